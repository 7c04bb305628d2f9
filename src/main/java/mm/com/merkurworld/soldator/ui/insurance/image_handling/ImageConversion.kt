/*
 * Writes a resized copy of an image to app-private storage. resizeImage asks ImageResizer for a
 * scaled bitmap, which is also rotated for camera shots, and compresses it as JPEG at quality 80
 * into a new file under filesDir. It returns that file's Uri.
 */
package mm.com.merkurworld.soldator.ui.insurance.image_handling

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class ImageConversion(
    private val context: Context,
    private val imageResizer: ImageResizer
) {
    fun resizeImage(image: Uri, camera: Boolean = false): Uri {
        val imageName = getFileName() + "_photo_after" + ".JPEG"
        val file = File(storageDir(context), imageName)
        val outStream = FileOutputStream(file)
        val photoBitMap = imageResizer.resizeTakenImage(image, camera)

        try {
            photoBitMap.compress(
                Bitmap.CompressFormat.JPEG,
                80,
                outStream
            )
            Log.d("IMGAESRESIZE", "image size:" + (photoBitMap.byteCount / 1024) + " ")
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        return Uri.fromFile(file)
    }

    fun storageDir(context: Context): String {
        return context.filesDir.toString() + "/"
    }

    private fun getFileName(): String {
        // A random UUID gives each output file a distinct name, so results from earlier calls are
        // not overwritten.
        return "ImageMerkur_${UUID.randomUUID()}"
    }

}
