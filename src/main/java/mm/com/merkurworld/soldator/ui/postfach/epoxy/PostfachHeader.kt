/*
 * A group header row that reuses ContractDetailsHeader and shows the group title in its text view.
 * The controller sets its title, expand state and expand callback, and bind runs after all of them
 * are set.
 */
package mm.com.merkurworld.soldator.ui.postfach.epoxy

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers.ContractDetailsHeader

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PostfachHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ContractDetailsHeader(context, attrs, defStyleAttr) {

    @ModelProp
    lateinit var postFachHeader: String

    @AfterPropsSet
    override fun bind() {
        Log.d("BUILDMODEL", "PostfachHeader")
        // The parent's bind runs first and the title is written after it, so this text replaces
        // anything the parent puts in tvSelectItem.
        super.bind()
        binding.tvSelectItem.text = postFachHeader
    }
}
