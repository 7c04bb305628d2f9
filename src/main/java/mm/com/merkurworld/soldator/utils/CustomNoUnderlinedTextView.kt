/*
 * A TextView whose link spans draw without an underline. It installs a Spannable.Factory, so each
 * Spannable the view builds from its text routes every setSpan through SpannableNoUnderline. That
 * class swaps each URLSpan for a subclass that switches underlining off after the normal link
 * styling.
 */
package mm.com.merkurworld.soldator.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomNoUnderlinedTextView : AppCompatTextView {

    constructor(context: Context) : super(context, null) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    private fun init() {
        setSpannableFactory(Factory.instance)
    }

    private class Factory : Spannable.Factory() {
        override fun newSpannable(source: CharSequence): Spannable {
            return SpannableNoUnderline(source)
        }

        companion object {
            /**
             * One shared instance is enough because the factory holds no state.
             */
            val instance = Factory()
        }
    }

    private class SpannableNoUnderline(source: CharSequence) : SpannableString(source) {
        override fun setSpan(what: Any, start: Int, end: Int, flags: Int) {
            // Only URLSpans are replaced. The copy keeps the original url, so clicking still opens
            // the same link, and all other spans pass through unchanged.
            super.setSpan(if (what is URLSpan) UrlSpanNoUnderline(what) else what, start, end, flags)
        }
    }

    private class UrlSpanNoUnderline(src: URLSpan) : URLSpan(src.url) {

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Runs after super, so the link colour it sets is kept and only the underline is
            // removed.
            ds.isUnderlineText = false
        }
    }
}
