/*
 * Wraps an inflated layout holding a text input layout and an edit text, and sets the hint, input
 * type and optional password toggle once from XML attributes during construction. The text
 * property always reads the edit text's current content and writes straight into it. An error
 * state (none, success, or error with a message) is kept in a field and saved together with the
 * text through a custom saved state. The child views are left out of the normal per-id save, so
 * several instances on one screen do not overwrite each other on restore.
 */
package mm.com.merkurworld.soldator.ui.custom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.TextInputViewBinding

/**
 * Reusable input view. Hint, required mark, input type and password toggle are read from its attributes.
 * Features:
 *
 *       _1.create Edit Text with Nested Text Input Layout
 *
 *       _2.can set success ,error and none
 */
class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views are already children of this view
     * before the init block below runs.
     */
    private val binding: TextInputViewBinding =
        TextInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var _inputRequired = false
    private var _allowToggleVisibility = false
    private var _hint = ""
    private var _inputType = 0

    /**
     * The getter always returns the edit text's live content, so typed input is seen without going
     * through the setter; the setter pushes the value into the edit text.
     */
    var text = ""
        get() = binding.editText.text.toString()
        set(value) {
            field = value
            binding.editText.setText(value)
        }

    /**
     * Kept so onSaveInstanceState can save it; it is changed only by setError.
     */
    private var textInputErrorState: TextInputErrorState = TextInputErrorState.NONE


    init {
        // Attributes are read by styleable index, and the typed array is recycled after the last
        // read.
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextInputView)
        _inputRequired = typeArray.getBoolean(2, false)
        _hint = typeArray.getString(R.styleable.TextInputView_hint) ?: ""
        _allowToggleVisibility = typeArray.getBoolean(0, false)
        // Falls back to plain text when the attribute is absent.
        _inputType = typeArray.getInt(3,
            EditorInfo.TYPE_CLASS_TEXT)
        typeArray.recycle()
        // Applied only once, since these fields are not changed after construction.
        applyStyles()
    }

    private fun applyStyles() {
        with(binding) {
            // With hint "Email" and the required flag set, this shows "Email*"; a missing hint
            // attribute with the flag set shows just "*".
            editText.hint = "$_hint${if (_inputRequired) "*" else ""}"
            // Changing the input type resets the typeface, so restore it afterwards
            val old = editText.typeface
            editText.inputType = _inputType
            editText.typeface = old
            // The end icon is switched to the password toggle with the selector drawable only when
            // the flag is set; otherwise the layout keeps its own end icon settings.
            if (_allowToggleVisibility) {
                textInputLayout.endIconMode = END_ICON_PASSWORD_TOGGLE
                textInputLayout.endIconDrawable =  ResourcesCompat.getDrawable(context.resources, R.drawable.show_password_selector, null)
            }
        }
    }

    /**
     * Records the state before dispatching, so a later save stores whatever the last call passed
     * in.
     */
    private fun setError(stateTextInput: TextInputErrorState) {
        textInputErrorState = stateTextInput
        // ERROR is matched with is because each instance carries its own message; NONE and SUCCESS
        // are single objects matched by equality.
        when (stateTextInput) {
            TextInputErrorState.NONE -> editTextStateNone()
            TextInputErrorState.SUCCESS -> editTextStateSuccess()
            is TextInputErrorState.ERROR -> editTextStateError(stateTextInput)
        }

    }

    private fun editTextStateNone() {

    }

    private fun editTextStateError(state: TextInputErrorState.ERROR) {

    }

    private fun editTextStateSuccess() {

    }

    /**
     * Parcelable so it can be written inside SavedState; each subtype has its own CREATOR, found
     * through the class that writeParcelable records in the parcel.
     */
    sealed class TextInputErrorState : Parcelable {
        data class ERROR(
            val error: String
        ) : TextInputErrorState() {
            override fun describeContents(): Int = 0
            /**
             * Writes only the message; the creator reads it back with !!, so a null read throws.
             */
            override fun writeToParcel(parcel: Parcel,flags: Int) = parcel.writeString(error)

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ERROR?> {
                    override fun createFromParcel(parcel: Parcel) = ERROR(parcel.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<ERROR>(size)
                }
            }
        }

        object NONE : TextInputErrorState() {
            override fun describeContents(): Int = 0
            /**
             * Writes one int that the creator reads and discards, which keeps writes and reads in
             * step; the creator returns this same object, so equality checks still match after
             * restore.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR = object : Parcelable.Creator<NONE?> {
                override fun createFromParcel(parcel: Parcel) = NONE.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<NONE>(size)
            }
        }

        object SUCCESS : TextInputErrorState() {
            override fun describeContents(): Int = 0
            /**
             * Uses the same scheme as NONE.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

            @JvmField
            val CREATOR = object : Parcelable.Creator<SUCCESS?> {
                override fun createFromParcel(parcel: Parcel) = SUCCESS.also { parcel.readInt() }
                override fun newArray(size: Int) = arrayOfNulls<SUCCESS>(size)
            }
        }
    }
    override fun onSaveInstanceState(): Parcelable? {
        // Bundles the superclass state with the live text and the last error state.
        return SavedState(super.onSaveInstanceState(),text,textInputErrorState)
    }

    /**
     * The children are saved and restored only through SavedState: their ids repeat in every
     * TextInputView, so their own states would overwrite one another.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a SavedState is unpacked: its base state goes to the superclass first, then the
        // error state and the text are restored; any other state goes straight to the superclass.
        if(state is SavedState) {
            super.onRestoreInstanceState(state.baseState)
            setError(state.textInputErrorText)
            // Goes through the text setter, which writes the value into the edit text.
            text = state.inputText
        }else{
            super.onRestoreInstanceState(state)
        }
    }

    private class SavedState(
        val baseState: Parcelable?, val inputText: String, val textInputErrorText: TextInputErrorState) : BaseSavedState(baseState) {

        override fun describeContents(): Int = 0
        /**
         * The order here must match the reads in createFromParcel: base state, then text, then
         * error state.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(baseState,flags)
            parcel.writeString(inputText)
            parcel.writeParcelable(textInputErrorText,flags)
        }
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Uses this class's loader to find the TextInputErrorState subtypes; the !! calls
                // make a missing text or error state throw.
                override fun createFromParcel(parcel: Parcel) = SavedState(parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader),parcel.readString()!!,parcel.readParcelable<TextInputErrorState>(SavedState::class.java.classLoader)!!)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
