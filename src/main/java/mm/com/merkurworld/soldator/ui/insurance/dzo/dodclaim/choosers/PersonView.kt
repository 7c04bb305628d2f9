/*
 * Shows one PersonItem as a clickable row built from PersonItemViewBinding.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dodclaim.choosers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import mm.com.merkurworld.soldator.databinding.PersonItemViewBinding

class PersonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this view as the parent puts the inflated views inside this ConstraintLayout.
     */
    private val binding: PersonItemViewBinding =
        PersonItemViewBinding.inflate(LayoutInflater.from(context), this)

    fun onItemClicked(click: View.OnClickListener?) {
        setOnClickListener(click)
    }

    /**
     * Must be assigned before bind() reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemModel: PersonItem
    fun bind() {
        binding.tvPerson.text = itemModel.name
    }
}
