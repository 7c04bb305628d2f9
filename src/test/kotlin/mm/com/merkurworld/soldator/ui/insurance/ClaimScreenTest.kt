package mm.com.merkurworld.soldator.ui.insurance

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.navigation.fragment.NavHostFragment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.signIn
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import stubserver.InsurerStubServer

/**
 * The claims tab of a signed-in account against the stub server, driven as a user would; the camera,
 * the gallery and the document picker answer as a device's would.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class ClaimScreenTest {
    protected val server = InsurerStubServer().apply { start(0) }
    protected lateinit var activity: MainContentActivity
    private lateinit var controller: ActivityController<MainContentActivity>

    @Before fun setUpServer() {
        System.setProperty("soldator.server", server.baseUrl())
    }

    @After fun tearDown() {
        // FileProvider keeps its roots in a static map, which would point at the previous test's files
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        stopKoin()
        server.stop()
        System.clearProperty("soldator.server")
    }

    protected fun openClaims(email: String, password: String, country: String) {
        val main = signIn(email, password, country)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        controller = Robolectric.buildActivity(MainContentActivity::class.java, main).setup()
        activity = controller.get()
        val claimsTab = activity.findViewById<View>(R.id.bottomNavigation).findViewById<View>(R.id.claimsFragment)
        waitUntil { claimsTab.isShown }
        claimsTab.performClick()
        waitUntil { activity.findViewById<View?>(R.id.claims_dod)?.visibility == View.VISIBLE }
    }

    protected fun nav() =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    protected fun click(id: Int) {
        waitUntil { activity.findViewById<View?>(id)?.isShown == true }
        activity.findViewById<View>(id).performClick()
    }

    protected fun text(id: Int) = activity.findViewById<TextView?>(id)?.text?.toString()

    protected fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView?>(id)?.text?.toString()

    /** The device turned: the activity is recreated from its saved state. */
    protected fun rotate() {
        activity = controller.recreate().get()
    }

    /** +, then a source in FileSourceDialog (the device turned while it shows, if [turn]); returns what the app started for its result. */
    private fun chooseSource(source: Int, turn: Boolean = false): Intent {
        click(R.id.add_photo)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View?>(source)?.isShown == true }
        if (turn) {
            rotate()
            waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View?>(source)?.isShown == true }
        }
        ShadowDialog.getLatestDialog().findViewById<View>(source).performClick()
        var started: IntentForResult? = null
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null }
        return started!!.intent
    }

    /** The camera app writes a JPEG to the Uri it was given and reports OK; if [turn], the device turns while the source dialog and the camera show. */
    protected fun takePhoto(turn: Boolean = false) {
        val intent = chooseSource(R.id.cameraPick, turn)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        activity.contentResolver.openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(jpeg()) }
        if (turn) rotate()
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
    }

    /** The gallery hands back a content Uri of its own. */
    protected fun pickFromGallery() {
        val intent = chooseSource(R.id.galleryPick)
        assertEquals(Intent.ACTION_GET_CONTENT, intent.action)
        deliver(intent, Uri.parse("content://media/external/images/media/41"), jpeg())
    }

    /** The document picker hands back a document Uri with a persistable read grant. */
    protected fun pickPdf(bytes: ByteArray) {
        val intent = chooseSource(R.id.pdfPick)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, intent.action)
        deliver(intent, Uri.parse("content://com.android.providers.downloads.documents/document/77"), bytes)
    }

    private fun deliver(intent: Intent, picked: Uri, bytes: ByteArray) {
        shadowOf(activity.contentResolver).registerInputStreamSupplier(picked) { bytes.inputStream() }
        val result = Intent().setData(picked).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, result)
    }

    protected fun jpeg(): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it)
    }.toByteArray()
}

/** A one-page PDF. */
val PDF = ("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n" +
    "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 200 200]>> endobj\ntrailer <</Root 1 0 R>>\n%%EOF\n").toByteArray()
