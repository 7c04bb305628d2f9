/*
 * Runs the app's start path end to end on the host against a stub server and saves a picture of
 * where it stops. The server is started when the class is constructed, and startAgainst points the
 * app at it. The splash is launched with the launcher's action and category. The loop then
 * launches whatever activity the current screen starts, until nothing new is started within the
 * wait. picture renders the last activity's window, with any showing dialog drawn centred over a
 * dimmed background.
 */
package mm.com.merkurworld.soldator

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import java.io.File
import mm.com.merkurworld.soldator.ui.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.InsurerStubServer

/**
 * The README's start command, not a test (Surefire's default patterns leave it out):
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * The host's part only: the stub server, then SplashActivity started as the launcher would, and the app
 * left to run its own start; each activity it starts is started in turn until none follows. Prints the
 * activity reached and saves a picture of its screen (with a dialog, if one shows) as target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    private val server = InsurerStubServer().apply { start(0) }

    @After fun tearDown() = stopApp(server)

    @Test fun start() {
        startAgainst(server)
        var screen: Activity = launch(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        while (true) {
            var next: Intent? = null
            try {
                // The wait ends early when an intent is started or a dialog shows; a dialog alone
                // leaves next null, which stops the loop.
                waitUntil("the app to start its next screen", 5000) {
                    next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                    next != null || ShadowDialog.getLatestDialog()?.isShowing == true
                }
            } catch (settled: AssertionError) {
            }
            // next ?: break exits once no activity was started; otherwise the started intent is
            // launched and becomes the current screen.
            screen = launch(next ?: break)
        }
        val file = File("target/app-start.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        picture(screen).compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        println("Reached: ${screen.javaClass.name}")
        println("Picture: ${file.absolutePath}")
    }

    private fun picture(activity: Activity): Bitmap {
        val root = activity.window.decorView
        // The bitmap is sized to the laid-out decor view; for 360 by 640 dp at xhdpi (2x) the
        // screen is 720 by 1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // An ARGB_8888 bitmap starts transparent, so views without a background would otherwise be
        // saved as see-through pixels.
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        // A dialog has its own window outside the activity's view tree, so it is measured, laid
        // out and drawn separately onto the same canvas.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
            canvas.drawARGB(120, 0, 0, 0)
            // Width is fixed at nine tenths of the screen, e.g. 720 * 9 / 10 = 648 pixels; the
            // height may grow up to the full screen.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(root.width * 9 / 10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST))
            dialog.layout(0, 0, dialog.measuredWidth, dialog.measuredHeight)
            // Centres the dialog: a 648 px wide dialog on a 720 px screen is shifted (720 - 648) /
            // 2 = 36 px to the right.
            canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        return bitmap
    }
}
