/*
 * Extensions that resize a DialogFragment's window as a percentage of the whole screen or stretch
 * it across the screen width. Each one works on the live dialog window, so it changes nothing
 * until the dialog exists.
 */
package mm.com.merkurworld.soldator.utils.extenions

import android.content.res.Resources
import android.graphics.Rect
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Width comes from the system display metrics, not the app window: with 1080 px and 90, 0.9 × 1080
 * = 972 px wide, with the height wrapping its content.
 */
fun DialogFragment.setWidthPercent(percentage: Int) {
    val percents = percentage.toFloat() / 100
    val dm = Resources.getSystem().displayMetrics
    val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
    val percentWidth = rect.width() * percents
    // If the dialog or its window is null, the safe calls skip the resize silently.
    dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}

/**
 * Same sums on the height: 2000 px and 50 give 1000 px, while the width fills the parent.
 */
fun DialogFragment.setHeightPercent(percentage: Int) {
    val percents = percentage.toFloat() / 100
    val dm = Resources.getSystem().displayMetrics
    val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
    val percentHeight = rect.height() * percents
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, percentHeight.toInt())
}

/**
 * Sets the width to fill the parent and lets the height wrap the content.
 */
fun DialogFragment.setFullScreen() {
    dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
}
