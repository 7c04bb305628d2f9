/*
 * General-information section header that applies the shared expand and collapse styling, then
 * sets a fixed title from resources; it has no props.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.ModelView
import mm.com.merkurworld.soldator.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ContractGeneralHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ContractDetailsHeader(context, attrs, defStyleAttr) {

    override fun bind() {
        // super runs first so the shape and arrow are set before the title.
        super.bind()
        binding.tvSelectItem.text = context.getString(R.string.general_information_title)
    }
}
