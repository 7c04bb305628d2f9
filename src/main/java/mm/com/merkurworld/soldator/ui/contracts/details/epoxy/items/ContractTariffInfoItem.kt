/*
 * Shows a card that lists the contract's insured-person details in a nested Epoxy list. Epoxy sets
 * the details list and the visibility flag, then calls bind, which attaches the controller to
 * detailsList and passes it the list. The controller's mapper turns each entry into one
 * InsuredPersonItemModel_ row. The card has square top corners, and its bottom corners are rounded
 * by CORNER_RADIUS pixels.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.items

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import kotlin.random.Random
import mm.com.merkurworld.soldator.baseui.BaseEpoxyController
import mm.com.merkurworld.soldator.databinding.ContractTariffinfoItemBinding
import mm.com.merkurworld.soldator.ui.contracts.details.ContractDetailsInsuranceData
import mm.com.merkurworld.soldator.utils.hide
import mm.com.merkurworld.soldator.utils.show

@SuppressLint("SetTextI18n")
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContractTariffInfoItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ContractTariffinfoItemBinding =
        ContractTariffinfoItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One controller serves this view for its whole life, and bind gives it fresh data each time.
     */
    private val controller: BaseEpoxyController<List<ContractDetailsInsuranceData.ContractDetailsInsuranceDetails>> =
        BaseEpoxyController(::mapToListItems)

    @set:ModelProp
    lateinit var contractDetailsResponse: List<ContractDetailsInsuranceData.ContractDetailsInsuranceDetails>

    /**
     * Each entry becomes one row with that entry as its details prop, and an empty list gives no
     * rows.
     */
    private fun mapToListItems(data: List<ContractDetailsInsuranceData.ContractDetailsInsuranceDetails>): List<EpoxyModel<*>> {
        return data.map {
            InsuredPersonItemModel_()
                .id(Random.nextLong())
                .details(it)
        }
    }

    init {
        // Only the bottom corners of the card are rounded
        with(binding.cardView) {
            shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setTopLeftCornerSize(0f)
                .setTopRightCornerSize(0f)
                .setBottomLeftCornerSize(CORNER_RADIUS)
                .setBottomRightCornerSize(CORNER_RADIUS)
                .build()
        }
    }

    /**
     * This prop is optional, and if it is left unset the content is hidden.
     */
    @JvmOverloads
    @ModelProp
    fun shouldShow(show: Boolean = false) {
        with(binding.contentLayout) { if (show) this.show() else this.hide() }
    }

    @AfterPropsSet
    fun bind() {
        // Epoxy calls this only after all props are applied, so contractDetailsResponse is already
        // set here.
        binding.detailsList.setController(controller)
        controller.setData(contractDetailsResponse)
    }

    companion object {
        private const val CORNER_RADIUS: Float = 20f
    }
}
