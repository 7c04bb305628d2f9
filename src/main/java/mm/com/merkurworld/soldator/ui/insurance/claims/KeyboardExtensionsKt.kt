/*
 * Helpers that convert dp to pixels and detect or toggle the soft keyboard, using the activity's
 * content view and the InputMethodManager.
 */
package mm.com.merkurworld.soldator.ui.insurance.claims

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.getRootView(): View {
    return findViewById(android.R.id.content)
}
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
/**
 * Treats the keyboard as shown when the window's visible frame is shorter than the content view by
 * more than 50dp. For example, at density 2.75, 50dp is 137.5px and rounds to 138, so a 700px gap
 * counts as open and a 100px gap does not.
 */
fun FragmentActivity.isKeyboardOpen(): Boolean {
    val visibleBounds = Rect()
    this.getRootView().getWindowVisibleDisplayFrame(visibleBounds)
    val heightDiff = getRootView().height - visibleBounds.height()
    val marginOfError = Math.round(this.convertDpToPx(50F))
    return heightDiff > marginOfError
}

fun FragmentActivity.isKeyboardClosed(): Boolean {
    return !this.isKeyboardOpen()
}

fun EditText.showKeyboard() {
    // The safe cast makes the call do nothing when the service is not an InputMethodManager.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}
