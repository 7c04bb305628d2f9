/*
 * Shows one contract's general details as a card whose top corners are square and bottom corners
 * rounded. The caller assigns contractGeneralInfo and then calls bind(), which fills every text
 * field: contractType and paymentFreq turn codes into localized strings, and toNewDate formats
 * dates according to the injected countryResolver. The address, premium, balance, debt and
 * paid-until rows appear only when whatRole resolves the contract's role to POLICY_HOLDER.
 * shouldShow works apart from bind() and only toggles the content layout's visibility.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.soldator.core.network.countries.SouthTyrolSpecialCase
import com.soldator.core.uidata.ContractDetails
import com.google.android.material.shape.ShapeAppearanceModel
import java.text.SimpleDateFormat
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.app_logic.Role
import mm.com.merkurworld.soldator.app_logic.whatRole
import mm.com.merkurworld.soldator.databinding.ContractGeneralinfoItemBinding
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show
import mm.com.merkurworld.soldator.utils.toNewDate
import mm.com.merkurworld.soldator.utils.extenions.currencyFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Suppresses the lint warning about building setText values by concatenation, which bind() does
 * for the address and amount rows.
 */
@SuppressLint("SetTextI18n")
class ContractGeneralInfoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Inflating with attachToParent true adds the layout as a child of this ConstraintLayout, so
     * no separate addView call is needed.
     */
    private val binding =
        ContractGeneralinfoItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Koin resolves this lazily on first access; bind() passes its isSouthTyrol() result to every
     * toNewDate call and also uses it to choose the fallback text for the end date.
     */
    val countryResolver : SouthTyrolSpecialCase by inject()
    /**
     * The builder starts from the card's current shape model, so only the four corner sizes change
     * and the other shape settings are kept.
     */
    init {
        // Square top corners, rounded bottom corners
        binding.cardView.shapeAppearanceModel = ShapeAppearanceModel.Builder(binding.cardView.shapeAppearanceModel)
            .setTopLeftCornerSize(0f)
            .setTopRightCornerSize(0f)
            .setBottomLeftCornerSize(CORNER_RADIUS)
            .setBottomRightCornerSize(CORNER_RADIUS)
            .build()
    }

    @JvmOverloads
    fun shouldShow(show: Boolean = false) {
        if (show) {
            binding.contentLayout.show()
        } else {
            binding.contentLayout.hide()
        }
    }

    /**
     * This must be assigned before bind() runs, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var contractGeneralInfo: ContractDetails

    fun bind() {
        binding.apply {
            tvContractNumber.text = contractGeneralInfo.contractNumber.toString()
            tvContractType.text = contractType(contractGeneralInfo.contractClass)
            tvContractSubtitle.text = contractGeneralInfo.subtitleForPolicy ?: "/"
            tvContractStart.text = contractGeneralInfo.contractBegin.toNewDate(countryResolver.isSouthTyrol()) ?: "/"
            // Both branches format the date the same way and differ only in the fallback: a
            // missing expiration date shows "Unbefristet" for South Tyrol and "/" otherwise.
            if(countryResolver.isSouthTyrol()){
                tvContractEnd.text =     contractGeneralInfo.expectedExpirationDate.toNewDate(countryResolver.isSouthTyrol())
                    ?: "Unbefristet"
            }else{
                tvContractEnd.text =     contractGeneralInfo.expectedExpirationDate.toNewDate(countryResolver.isSouthTyrol())
                    ?: "/"
            }

            // Each branch sets the visibility of every role-dependent label and value explicitly,
            // so a view bound again for another role does not keep the earlier state. The else
            // branch only hides these rows and leaves their old text in place.
            if (whatRole(contractGeneralInfo.role) == Role.POLICY_HOLDER) {
                // When deliveryAddress is null, each template part becomes the text "null", so the
                // row reads "null, null null".
                tvContractAddress.text =
                    "${contractGeneralInfo.deliveryAddress?.streetFirstLine}, ${contractGeneralInfo.deliveryAddress?.postalNumber} ${contractGeneralInfo.deliveryAddress?.place}"
                tvContractAddress.visibility = View.VISIBLE

                // A missing amount falls back to "/", and the currency is still appended, giving
                // "/ " followed by maincurrency. The balance row below uses balancecurrency
                // instead.
                tvContractPremium.text = (contractGeneralInfo.totalPremiumWithTax?.currencyFormat()
                    ?: "/") + " ${contractGeneralInfo.maincurrency}"
                tvContractPremium.visibility = View.VISIBLE

                tvContractAnual.text = (contractGeneralInfo.annualWrittenPremium?.currencyFormat()
                    ?: "/") + " ${contractGeneralInfo.maincurrency}"
                tvContractAnual.visibility = View.VISIBLE

                tvContractBalance.text = (contractGeneralInfo.contractBalance?.currencyFormat()
                    ?: "/") + " ${contractGeneralInfo.balancecurrency}"
                tvContractBalance.visibility = View.VISIBLE

                // formatBalanceString returns null when the balance is null, and a TextView shows
                // a null text as empty.
                tvContractBalanceState.text = formatBalanceString()
                tvContractBalanceState.visibility = View.VISIBLE

                tvContractDebt.text = contractGeneralInfo.debitUntil.toNewDate(countryResolver.isSouthTyrol()) ?: "/"
                tvContractDebt.visibility = View.VISIBLE

                tvContractPaid.text = contractGeneralInfo.premiumPaidUntil.toNewDate(countryResolver.isSouthTyrol()) ?: "/"
                tvContractPaid.visibility = View.VISIBLE


                labelDeliveryAddress.visibility = View.VISIBLE
                labelTotalPreminum.visibility = View.VISIBLE
                labelAnnualPremium.visibility = View.VISIBLE
                labelContractBalance.visibility = View.VISIBLE
                labelDebt.visibility = View.VISIBLE
                labelPremiumPaid.visibility = View.VISIBLE

            } else {
                labelDeliveryAddress.visibility = View.GONE
                labelTotalPreminum.visibility = View.GONE
                labelAnnualPremium.visibility = View.GONE
                labelContractBalance.visibility = View.GONE
                labelDebt.visibility = View.GONE
                labelPremiumPaid.visibility = View.GONE


                tvContractAddress.visibility = View.GONE
                tvContractPremium.visibility = View.GONE
                tvContractAnual.visibility = View.GONE
                tvContractBalance.visibility = View.GONE
                tvContractBalanceState.visibility = View.GONE
                tvContractDebt.visibility = View.GONE
                tvContractPaid.visibility = View.GONE
            }
            // The payment frequency is set after the role branch, so it is filled for every role.
            tvContractFrequency.text = paymentFreq(contractGeneralInfo.paymentFrequency)
        }
    }

    /**
     * This reads the sign of contractBalance as a Double. For example, -12.5 gives "(" plus the
     * overpaid string plus ")", 3.0 gives the debt string in parentheses, 0.0 gives an empty
     * string, and a null balance gives null.
     */
    private fun formatBalanceString(): String? {
        return contractGeneralInfo.contractBalance?.toDouble()?.let {
            if (it < 0) {
                "(" + context.getString(R.string.contract_overpaid) + ")"
            } else if (it > 0) {
                "(" + context.getString(R.string.contract_debt) + ")"
            } else {
                ""
            }
        }
    }

    private fun convertDate(original: String): String {
        val inputDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputDateFormat = SimpleDateFormat("dd.MM.yyyy.")
        val date = inputDateFormat.parse(original)
        return outputDateFormat.format(date)
    }

    // Code is the number of payments per year, 0 meaning a single payment
    private fun paymentFreq(code: String?): String {
        // If no branch returns, the code falls through to "/". That covers null and any unlisted
        // code, for example "3" or "6".
        when (code) {
            "4" -> return context.getString(R.string.payment_quarterly)
            "12" -> return context.getString(R.string.payment_monthly)
            "0" -> return context.getString(R.string.payment_single)
            "1" -> return context.getString(R.string.payment_yearly)
            "2" -> return context.getString(R.string.payment_halfyearly)
        }
        return "/"
    }

    /**
     * Maps the contract class code to a localized type name. For example, "2" gives type_life.
     * Codes not listed here, such as "8", and null fall through to "/".
     */
    private fun contractType(code: String?): String {
        when (code) {
            "1" -> return context.getString(R.string.type_health)
            "2" -> return context.getString(R.string.type_life)
            "3" -> return context.getString(R.string.type_accident)
            "4" -> return context.getString(R.string.type_property)
            "5" -> return context.getString(R.string.type_liability)
            "6" -> return context.getString(R.string.type_legal)
            "7" -> return context.getString(R.string.type_transportation)
            "9" -> return context.getString(R.string.type_package)
            "10" -> return context.getString(R.string.type_assistance)
            "11" -> return context.getString(R.string.type_hull)
            "12" -> return context.getString(R.string.type_travel)
            "13" -> return context.getString(R.string.type_unit)
        }
        return "/"
    }

    companion object {
        /**
         * Passed as a raw pixel size and applied to both bottom corners, while the top corners are
         * set to 0.
         */
        private const val CORNER_RADIUS = 20f
    }
}
