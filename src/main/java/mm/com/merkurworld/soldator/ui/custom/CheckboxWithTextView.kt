package mm.com.merkurworld.soldator.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.CheckboxWithTextViewBinding

/***
 * Custom view with a checkbox and a text which displays two types of string,
 * a non clickable text, and a clickable text. Due to the
 * nature of the logic in it we need a way to make only
 * a section of the text to be clickable. A section is
 * determined by the provided _clickableText.
 *
 * The clickable text requires a callback to pass in
 * using onTextCLiked = {} from whatever that is
 * using this custom view.
 *
 * @property _text identifies the provied text which
 * essentially is the entire text.
 * @property _clickableText identifies a small portion
 * of the provided _text.
 *
 * Whatever the click callback of the clickable text
 * should go into onTextCLiked function block.
 *
 */
class CheckboxWithTextView : LinearLayout {

    /**
     * Inflated in the property initializer, so the binding exists before the constructor body
     * reads attributes and wires the checkbox.
     */
    private val binding: CheckboxWithTextViewBinding = CheckboxWithTextViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    private var _text = ""
    private var _clickableText = ""
    private val defaultTextColor = R.color.white
    var onTextCLiked: () -> Unit = { }
    var checkBoxClick: (Boolean) -> Unit = { }

    private var textColor = 0

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.CheckboxWithTextView
        )

        // A missing attribute falls back to an empty string; an empty clickable text matches at
        // index 0 with length 0, so no visible link appears.
        _text = attributes.getString(R.styleable.CheckboxWithTextView_text) ?: ""
        _clickableText = attributes.getString(R.styleable.CheckboxWithTextView_clickableText) ?: ""

        textColor = attributes.getColor(R.styleable.CheckboxWithTextView_textColor,
            resources.getColor(defaultTextColor, null))
        // Must come after every read from the typed array; recycle returns it to a shared pool.
        attributes.recycle()

        // Reports the state after the click has toggled it, so callers get the new value.
        binding.checkbox.setOnClickListener {
            this.checkBoxClick.invoke(binding.checkbox.isChecked)
        }

        applyStyles()
    }

    private fun applyStyles() {
        binding.textview.text = generateClickableString()
        // Without LinkMovementMethod the ClickableSpan never receives touches.
        binding.textview.movementMethod = LinkMovementMethod.getInstance()

        // Removes the highlight box drawn over the span while it is pressed.
        binding.textview.highlightColor = Color.TRANSPARENT
        binding.textview.setTextColor(textColor)

        binding.checkbox.backgroundTintList = ColorStateList.valueOf(textColor)

        binding.textview.setOnClickListener {
            // A tap on the link sets a selection on the text; -1 at both ends means the tap landed
            // outside the span, so only then does the checkbox toggle.
            if (binding.textview.selectionStart == -1 &&
                binding.textview.selectionEnd == -1) {
                binding.checkbox.toggle()
                this.checkBoxClick.invoke(binding.checkbox.isChecked)
            }
        }
    }

    private fun generateClickableString(): Spannable {
        val spanBuilder = SpannableString(_text)
        // Only the first occurrence of the clickable text is linked; if it is absent (-1) the text
        // stays plain.
        val clickableTextLocation = spanBuilder.indexOf(_clickableText)

        if (clickableTextLocation >= 0) {
            // For "Accept the terms" with "terms", start 11 plus length 5 gives end 16, exclusive.
            val clickableTextEnd = clickableTextLocation + _clickableText.length

            spanBuilder.setSpan(UnderlineSpan(),
                clickableTextLocation,
                clickableTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            spanBuilder.setSpan(TextClickableSpan { this.onTextCLiked() },
                clickableTextLocation,
                clickableTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Applied after the clickable span so the link keeps the view's colour instead of the
            // default link colour.
            spanBuilder.setSpan(ForegroundColorSpan(textColor),
                clickableTextLocation,
                clickableTextEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spanBuilder
    }

    fun isChecked(): Boolean {
        return binding.checkbox.isChecked
    }

    /**
     * Only the checkbox is disabled; tapping the text can still toggle it and fire the link.
     */
    fun disableClick() {
        binding.checkbox.isEnabled = false
    }

    fun setCheck(checked: Boolean) {
        this.binding.checkbox.isChecked = checked
    }

    class TextClickableSpan(val callback: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            callback.invoke()
        }
    }
}
