/*
 * Drives the claims tab of a Croatian account through the helpers of ClaimScreenTest. Each test
 * signs in with openClaims, then clicks through the hub, the card, the photo sources and the
 * payment step, and checks both the screens and what the stub server recorded. Photos come from
 * takePhoto or pickFromGallery, which answer the intents the app started as the camera or the
 * gallery would. waitUntil holds each step until a view or the server reaches the expected state,
 * and rotate recreates the activity to check that results and navigation outlast it.
 */
package mm.com.merkurworld.soldator.ui.insurance

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The claims of a Croatian account with DZO and DOD. */
class ClaimsCroatiaTest : ClaimScreenTest() {

    @Test fun hubShowsTheAllowedClaimsAndSendsTheHolderInfoOnce() {
        openClaims()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.claims_dzo).visibility)
        // The holder info is posted in the background after the hub opens, so the test waits for
        // the first request instead of reading the list at once.
        waitUntil { server.claimInfoRequests().isNotEmpty() }
        val info = server.claimInfoRequests()[0]
        // The first request alone must carry both program titles, the DZO one and the DOD one.
        assertEquals("DZO Plus", info.getAsJsonObject("dzo")["program_title"].asString)
        assertEquals("DOD Optimum", info.getAsJsonObject("dod")["program_title"].asString)

        // back on the hub from the card, the info is not sent again
        click(R.id.next_details)
        // A filled card number shows the card screen is in place, so the back press below returns
        // from the card to the hub.
        waitUntil { text(R.id.tvCardNumberDZO)?.isNotEmpty() == true }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.findViewById<View?>(R.id.claims_dzo)?.isShown == true }
        // The sleep lets any background send finish, and idling the main looper runs work it
        // posted, so a second info request would already be counted before the size check.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request: coming back to the hub must not post the holder info again.
        assertEquals(1, server.claimInfoRequests().size)
    }

    @Test fun dzoCardShowsTheCardAndABarcodeOfItsNumber() {
        openClaims()
        click(R.id.next_details)
        // Waiting for the exact number both waits for the load and checks the number the server
        // holds for this account.
        waitUntil { text(R.id.tvCardNumberDZO) == "DZO0001010101" }
        assertEquals("Ana Primjer", text(R.id.tvName))
        assertEquals("DZO Plus", text(R.id.tvType))
        assertEquals("110000101", text(R.id.tvPolicyNumber))
        // The barcode is read from the bitmap the ImageView draws; the cast requires the app to
        // set a BitmapDrawable.
        val barcode = (activity.findViewById<ImageView>(R.id.cardBarcode).drawable as BitmapDrawable).bitmap
        // decode must give the same string as the card number text, so the barcode carries the
        // number itself.
        assertEquals("DZO0001010101", decode(barcode))
    }

    @Test fun dzoClaimWithTwoPhotosIsSentToAValidAccount() {
        openClaims()
        click(R.id.claims_dzo)
        takePhoto()
        takePhoto()
        // Each takePhoto passes through the source dialog and the camera's answer, so two calls
        // must give two rows in the photo list.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvPhotoList).childCount == 2 }
        click(R.id.claim_continue)
        click(R.id.tv_select_item) // the payment options open from their header
        waitUntil { (activity.findViewById<RecyclerView?>(R.id.rv_list_items)?.childCount ?: 0) == 2 }
        activity.findViewById<RecyclerView>(R.id.rv_list_items).getChildAt(1).performClick() // payment to my account
        waitUntil { text(R.id.account_number)?.isNotEmpty() == true } // filled in from the DZO card
        activity.findViewById<TextView>(R.id.et_account_holder).text = "Ana Primjer"
        // Only the last digit differs from the number entered after the alert; the app refuses
        // this one and accepts that one.
        activity.findViewById<TextView>(R.id.account_number).text = "HR1210010051863000161"
        click(R.id.claim_continue)
        waitUntil { dialogText(android.R.id.message) != null }
        assertEquals(activity.getString(R.string.alert_message_dzo_iban_missing), dialogText(android.R.id.message))
        // Dismissing the alert leaves the payment form open for the corrected number.
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<TextView>(R.id.account_number).text = "HR1210010051863000160"
        click(R.id.claim_continue)
        waitUntil { dialogText(R.id.statusTitle) != null }
        assertEquals(activity.getString(R.string.alert_message_images_uploaded), dialogText(R.id.statusTitle))
        // single fails if the refused attempt had reached the server, so this also checks that the
        // alert stopped the send.
        val claim = server.claims().single()
        assertEquals(2, claim.getAsJsonArray("documents").size())
        // Option "2" is sent for the second payment row picked above.
        assertEquals("2", claim["option"].asString)
        assertEquals("HR1210010051863000160", claim["iban"].asString)

        rotate() // the result shows again and its close still leads to the claims
        // After recreation the latest dialog must be showing again with the same status title.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText(R.id.statusTitle) != null }
        assertEquals(activity.getString(R.string.alert_message_images_uploaded), dialogText(R.id.statusTitle))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeStatus).performClick()
        waitUntil { nav().currentDestination?.id == R.id.claimsFragment }
    }

    /** A photo taken with the device turned while the source dialog and the camera show is added. */
    @Test fun aPhotoTakenAcrossRotationsIsAdded() {
        openClaims()
        click(R.id.claims_dzo)
        // With turn, the activity is recreated twice, once while the source dialog shows and once
        // while the camera has the Uri, and the photo must still reach the list of the newest
        // activity.
        takePhoto(turn = true)
        waitUntil { activity.findViewById<RecyclerView?>(R.id.rvPhotoList)?.childCount == 1 }
    }

    @Test fun dodClaimByIndicationKeepsReceiptsAndMedicalDocumentsOnOneNotifiedClaim() {
        openClaims()
        click(R.id.claims_dod)
        // This path has two photo steps: receipts first, then medical documents on
        // indicationMedicalFragment.
        click(R.id.claims_dod_byIndication)
        takePhoto()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvPhotoList).childCount == 1 }
        click(R.id.claim_continue)
        waitUntil { nav().currentDestination?.id == R.id.indicationMedicalFragment }
        takePhoto()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvPhotoList).childCount == 1 }
        click(R.id.claim_continue)
        // The account number comes prefilled, so continuing needs no typing here.
        waitUntil { text(R.id.account_number)?.isNotEmpty() == true }
        click(R.id.claim_continue)
        waitUntil { dialogText(R.id.statusTitle) != null }

        assertEquals(activity.getString(R.string.alert_message_images_uploaded), dialogText(R.id.statusTitle))
        val claim = server.claims().single()
        // Both uploads belong to the one claim; each upload's parts object holds its group and
        // type ids.
        val uploads = claim.getAsJsonArray("uploads").map { it.asJsonObject.getAsJsonObject("parts") }
        // The receipt has empty ids; the medical document carries ZN and medical_log.
        assertEquals(listOf("" to "", "ZN" to "medical_log"),
            uploads.map { it["DzoClaimsGroupsCategories_id"].asString to it["DzoClaimsType_id"].asString })
        assertEquals(1, claim["notified"].asInt)
    }

    @Test fun dodClaimByChoiceIsSentWithItsCategory() {
        openClaims()
        click(R.id.claims_dod)
        click(R.id.claims_dod_byChoice)
        // The image comes from the gallery, read through the content Uri that pickFromGallery
        // registered.
        pickFromGallery()
        waitUntil { activity.findViewById<RecyclerView>(R.id.rvPhotoList).childCount == 1 }
        click(R.id.claim_continue)
        waitUntil { text(R.id.account_number)?.isNotEmpty() == true }
        click(R.id.claim_continue)
        waitUntil { dialogText(R.id.statusTitle) != null }

        assertEquals(activity.getString(R.string.alert_message_images_uploaded), dialogText(R.id.statusTitle))
        val claim = server.claims().single()
        // Unlike the indication path, category and type are fields of the claim itself.
        assertEquals("civil_defence", claim["DzoClaimsGroupsCategories_id"].asString)
        assertEquals("medical_claim", claim["DzoClaimsType_id"].asString)
        // The content type follows from the JPEG that the gallery handed back.
        assertEquals("image/jpeg", claim.getAsJsonArray("documents")[0].asJsonObject["content_type"].asString)
    }

    /**
     * Fixes one account and the country hr for every test here, and passes them to the base
     * class's openClaims.
     */
    private fun openClaims() = openClaims("ana.primjer@example.hr", "Primjer#2024", "hr")

    /**
     * Reads a barcode from a bitmap: its ARGB pixels are wrapped as a luminance source, binarized,
     * and the multi-format reader looks for any supported code; if none is found it throws, which
     * fails the test.
     */
    private fun decode(bitmap: Bitmap): String {
        // One int per pixel, for example 300 by 100 gives 30000 entries; the stride equals the
        // width, so rows lie back to back.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
