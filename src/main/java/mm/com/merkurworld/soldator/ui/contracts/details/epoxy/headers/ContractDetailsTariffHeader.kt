/*
 * Tariff section header that keeps a number and a name from Epoxy model props and, after the
 * shared corner and arrow styling, formats both into the title.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import mm.com.merkurworld.soldator.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContractDetailsTariffHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ContractDetailsHeader(context, attrs, defStyleAttr) {

    private var number = 0
    private var name = ""


    @ModelProp
    fun number(number: Int) {
        this.number = number
    }

    @ModelProp
    fun name(name: String) {
        this.name = name
    }

    override fun bind() {
        super.bind()
        // number and name fill the format arguments in that order; until the props are set they
        // are 0 and an empty string.
        binding.tvSelectItem.text = context.getString(R.string.tarif_information_title, number, name)
    }
}
