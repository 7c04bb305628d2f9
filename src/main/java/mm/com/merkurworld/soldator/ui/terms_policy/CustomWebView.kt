/*
 * Extends WebView with one callback that fires whenever a scroll leaves the page unable to move
 * further down.
 */
package mm.com.merkurworld.soldator.ui.terms_policy

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView for the legal pages that tells when the reader has scrolled to the end of the page, so
 * the screen can enable its accept button.
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * While this is null, reaching the bottom does nothing.
     */
    var onBottomReached: (() -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // canScrollVertically(1) asks about scrolling down, so false means the bottom. The check
        // runs only when the view scrolls.
        if (!canScrollVertically(1)) onBottomReached?.invoke()
    }
}
