/*
 * Lets NestedScrollView scrolling be switched off with isScrollable. While it is false, the view
 * stops intercepting its children's touches and declines gestures that begin on it.
 */
package mm.com.merkurworld.soldator.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class CustomNestedScrollView : NestedScrollView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    var isScrollable = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!isScrollable) return false
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Declining ACTION_DOWN means Android delivers no later events of that gesture here,
            // so only the down event needs the check.
            return isScrollable && super.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }
}
