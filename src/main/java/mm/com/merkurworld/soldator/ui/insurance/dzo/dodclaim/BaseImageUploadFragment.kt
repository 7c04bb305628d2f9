/*
 * Base class for claim screens that collect images and PDFs. Subclasses add ClaimDataItem entries
 * to fileList, which is sent to claimsFilesAdapter on resume and after each deletion. For upload,
 * the list is turned either into FileItem objects typed as image or PDF, or into Base64 strings
 * read from each item's path. The camera and storage checks return true when permission is
 * granted; otherwise they start an EasyPermissions request and return false, so callers must wait
 * for the permission result before trying again.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim

import android.Manifest
import android.util.Base64
import android.util.Log
import com.soldator.core.FileItem
import com.soldator.core.FileType
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimDataItem
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimDataType
import mm.com.merkurworld.soldator.ui.insurance.claims.ClaimsFilesAdapter
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseImageUploadFragment(
        id: Int, title: ScreenTitles = ScreenTitles.EMPTY
) :
        BaseFragment(id, title) {

    protected var claimsFilesAdapter: ClaimsFilesAdapter? = null
    /**
     * Request codes passed to EasyPermissions; the result callback uses these values to tell the
     * two requests apart.
     */
    protected val CAMERA_PERMISION = 5
    protected val FILE_PERMISSION = 6

    protected var fileList: MutableList<ClaimDataItem> = mutableListOf()
    /**
     * Reads each item's uri path in list order, and a null path throws at the !! assertion.
     */
    protected fun takeImagesAsBase64() = fileList.map { it.uri.path }.map {
        convertToBase64(it!!)
    }

    protected fun takeImages() = fileList.map {
        Log.d("SENDINGPDF", "takeImages uri: ${it.uri.path}")
        // Every type other than IMAGE is sent as PDF.
        FileItem(
                file = File(it.uri.path),
                type = if (it.type == ClaimDataType.IMAGE) FileType.IMAGE else FileType.PDF
        )
    }

    protected fun checkCameraPermissions(): Boolean {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            return true
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    this,
                    "Need camera for taking documents. External storage for PDF files",
                    CAMERA_PERMISION,
                    Manifest.permission.CAMERA
            )
            return false
        }
    }

    protected fun checkPDFPermissions(): Boolean {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Log.d("CHECKPDFPERSM", "have perm")
            return true
        } else {
            Log.d("CHECKPDFPERSM", "ask perm")
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    this,
                    "Need External storage for PDF files",
                    FILE_PERMISSION,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            )
            return false
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the adapter so that items added while the screen was away are shown.
        claimsFilesAdapter?.submitList(fileList)
    }

    protected fun deleteSelected(claimDataItem: ClaimDataItem) {
        // Removes the first item equal to the argument, then resubmits the list.
        fileList.remove(claimDataItem)
        claimsFilesAdapter?.submitList(fileList)
    }

    fun convertToBase64(fileName: String): String {
        val inputStream: InputStream = FileInputStream(fileName) //You can get an inputStream using any IO API
        val bytes: ByteArray
        // Copies the file in 8192-byte chunks; if an IOException occurs, the bytes read before it
        // are still encoded.
        val buffer = ByteArray(8192)
        var bytesRead: Int
        val output = ByteArrayOutputStream()
        try {
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        bytes = output.toByteArray()
        // Base64.DEFAULT breaks the output into lines of 76 characters.
        val encodedString = Base64.encodeToString(bytes, Base64.DEFAULT)
        return encodedString
    }
}
