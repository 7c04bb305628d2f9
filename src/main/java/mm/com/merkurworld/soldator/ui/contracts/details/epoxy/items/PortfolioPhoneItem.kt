/*
 * Shows one phone number and passes taps on it to a caller-supplied action, together with that
 * number.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import mm.com.merkurworld.soldator.databinding.ContractPortfolioPhoneItemBinding

class PortfolioPhoneItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set before bind(), and the click handler reads it again at tap time.
     */
    lateinit var phoneNumber: String
    private var phoneNumberCall: ((String) -> Unit)? = null

    private val binding = ContractPortfolioPhoneItemBinding.inflate(LayoutInflater.from(context), this)

    fun bind() {
        binding.tvPortfolioPhone.text = phoneNumber
        binding.tvPortfolioPhone.setOnClickListener { itemClicked() }
    }

    /**
     * The action is read only when a tap happens, so it can be set or replaced after bind(). With
     * a null action, taps do nothing.
     */
    fun setClickAction(action: ((String) -> Unit)?) {
        phoneNumberCall = action
    }

    private fun itemClicked() {
        phoneNumberCall?.let { it(phoneNumber) }
    }

}
