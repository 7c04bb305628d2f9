/*
 * Groups stateless Android helpers. They turn a vector drawable resource into a Google Maps
 * BitmapDescriptor, pick a country title string, switch the app locale, and convert between dp and
 * pixels.
 */
package mm.com.merkurworld.soldator

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import java.util.Locale

object Util {

    fun vectorToBitmap(context: Context, id: Int, color: Int): BitmapDescriptor {

        val vectorDrawable = ResourcesCompat.getDrawable(context.resources, id, null)
        // The bitmap takes the drawable's intrinsic size, and the bounds set below span the whole
        // canvas, so the vector fills the bitmap exactly.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        // A color of 0 leaves the drawable's own colors untinted.
        if (color != 0) {
            DrawableCompat.setTint(vectorDrawable, color)
        }
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    fun setStringResource(context: Context, countryName: String) : String {
        // Matching is exact and case-sensitive, so for example "Croatia" falls through to the
        // all-countries label.
        return when (countryName) {
            "slovenia" -> {
                context.resources.getString(R.string.country_title_sl)
            }
            "croatia" -> {
                context.resources.getString(R.string.country_title_hr)
            }
            "serbia" -> {
                context.resources.getString(R.string.country_title_rs)
            }
            else -> {
                context.resources.getString(R.string.button_filter_all_countries)
            }
        }
    }

    fun applySelectedLanguage(activity: Activity, language: String)  {
        val myLocale = Locale(language)
        val res = activity.baseContext
        val conf: Configuration = res.resources.configuration
        Locale.setDefault(myLocale)
        conf.setLocale(myLocale)
        // Both the base context and the application context get the new configuration, so strings
        // loaded through either one use the chosen language.
        res.resources.updateConfiguration(conf, res.resources.displayMetrics)
        res.applicationContext.resources.updateConfiguration(conf, res.resources.displayMetrics)
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        // densityDpi divided by the 160 dpi baseline gives the scale. At 480 dpi the scale is 3,
        // so 10 dp becomes 30 px, and convertPixelsToDp divides by the same factor.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

}
