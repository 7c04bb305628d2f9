/*
 * Decodes an image from a content Uri and scales it to fit a 2000x2000 box while keeping its
 * aspect ratio, rotating it by 90 degrees when it came from the camera. resizeTakenImage opens the
 * stream through the ContentResolver, decodes it, and passes the bitmap to resizePhoto. The last
 * decoded and resized bitmaps stay in fields, so an instance keeps state between calls.
 */
package mm.com.merkurworld.soldator.ui.insurance.image_handling

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.InputStream

class ImageResizer(private val context: Context) {
    private val maxHeight = 2000
    private val maxWidth = 2000
    private lateinit var selectedImageBitMap: Bitmap
    private lateinit var imageInBitMapAfterResize: Bitmap
    private val baos = ByteArrayOutputStream()

    @Throws(FileNotFoundException::class)
    fun resizeTakenImage(selectedImage: Uri, camera: Boolean): Bitmap {
        // openInputStream throws FileNotFoundException when the provider cannot open the Uri, and
        // the !! throws if it returns null.
        val imageStream: InputStream = context.contentResolver?.openInputStream(selectedImage)!!
        selectedImageBitMap = BitmapFactory.decodeStream(imageStream)
        imageInBitMapAfterResize = resizePhoto(selectedImageBitMap,camera)
        imageInBitMapAfterResize.compress(Bitmap.CompressFormat.JPEG, 0, baos)

        return imageInBitMapAfterResize
    }

    private fun resizePhoto(image: Bitmap, isFromCamera: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(90f)
        if (maxHeight > 0 && maxWidth > 0) {
            val width = image.width
            val height = image.height
            var finalMaxWidth = maxWidth
            var finalMaxHeight = maxHeight
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = finalMaxWidth.toFloat() / finalMaxHeight.toFloat()
            var finalWidth = finalMaxWidth
            var finalHeight = finalMaxHeight
            // Both limits are 2000, so ratioMax is 1. A 4000x3000 image (ratio 1.333) takes the
            // else branch and becomes 2000x1500, while a 3000x4000 image (ratio 0.75) keeps height
            // 2000 and gets width 1500. Smaller images are scaled up the same way, so 1000x500
            // becomes 2000x1000.
            if (ratioMax > ratioBitmap) {
                finalWidth = (finalMaxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (finalMaxWidth.toFloat() / ratioBitmap).toInt()
            }
            val imageResizeForImp =
                Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
            return if (isFromCamera) {
                // Rotating after scaling swaps width and height, so a 2000x1500 camera image comes
                // out as 1500x2000.
                Bitmap.createBitmap(
                    imageResizeForImp,
                    0,
                    0,
                    imageResizeForImp.width,
                    imageResizeForImp.height,
                    matrix,
                    true
                )
            } else {
                imageResizeForImp
            }
        } else {
            throw RuntimeException()
        }
    }
}
