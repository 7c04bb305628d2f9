/*
 * Shows one contract as a row. It inflates its own layout into itself, takes an item model, and
 * fills the title and role text from that model when bind is called.
 */
package mm.com.merkurworld.soldator.ui.contracts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import mm.com.merkurworld.soldator.databinding.ContractItemBinding

class ContractView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ContractItemBinding.inflate(LayoutInflater.from(context),this)
    /**
     * Must be set before bind, which reads it; reading it unset throws.
     */
    lateinit var itemModel: ContractItem

    fun onItemClicked(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun bind(){
        binding.run {
            tvTitle.text = itemModel.title
            tvRole.text = itemModel.subtitle
        }
    }

}
