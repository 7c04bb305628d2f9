/*
 * Renders text as a barcode bitmap of the given format and pixel size, using ZXing.
 */
package mm.com.merkurworld.soldator.utils

import android.graphics.Bitmap

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder

fun barcodeBitmap(text:String, format: BarcodeFormat, imgWidth: Int, imgHeight: Int) : Bitmap{
    // ZXing throws WriterException when the text cannot be encoded in the requested format.
    val bitMatrix = MultiFormatWriter().encode(text, format, imgWidth, imgHeight)
    val barcodeEncoder = BarcodeEncoder()
    return barcodeEncoder.createBitmap(bitMatrix)
}
