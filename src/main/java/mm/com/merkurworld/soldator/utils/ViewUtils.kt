package mm.com.merkurworld.soldator.utils

import android.view.View
import android.widget.EditText

/**
 * Some view extension functions
 */

/**
 * Disable view
 */
fun View.disable() {
  // Half alpha gives a visual cue that the view no longer takes input.
  alpha = 0.5f
  isEnabled = false
  isClickable = false
}
/**
 * Enable view
 */
fun View.enable() {
  alpha = 1.0f
  isEnabled = true
  isClickable = true
}
/**
 * Hide view
 */
fun View.hide() {
  // GONE also frees the view's layout space, unlike INVISIBLE.
  visibility = View.GONE
}
/**
 * Show view
 */
fun View.show() {
  visibility = View.VISIBLE
}
/**
 * Get editText text
 */
fun EditText.text() = text.toString()
