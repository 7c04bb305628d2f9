/*
 * Abstract expandable header for contract detail sections: it inflates a shared layout into
 * itself, rounds the card's top corners once in init, and on each bind() reshapes the card and
 * swaps the arrow icon from a stored expanded flag. expandState only records the flag, so it must
 * be called before bind for the look to change. Subclasses override bind, call super first, then
 * set the title.
 */
package mm.com.merkurworld.soldator.ui.contracts.details.epoxy.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ContractDetailsHeaderBinding

abstract class ContractDetailsHeader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to false, so a header bound without a call to expandState draws collapsed.
     */
    private var exapdedState: Boolean = false

    protected val binding: ContractDetailsHeaderBinding

    init {
        binding = ContractDetailsHeaderBinding.inflate(LayoutInflater.from(context), this)
        // Top corners start at 20 * 5 = 100 with the rest square; bind later overwrites the top
        // sizes with 20, so this radius only shows before the first bind.
        val model = ShapeAppearanceModel.builder()
                .setAllCorners(CornerFamily.ROUNDED, 0F)
                .setTopLeftCorner(CornerFamily.ROUNDED, CORNER_RADIUS * 5)
                .setTopRightCorner(CornerFamily.ROUNDED, CORNER_RADIUS * 5)
                .build()
        binding.cardView.shapeAppearanceModel = model
    }

    fun expandState(state: Boolean) {
        exapdedState = state
    }

    /**
     * Sets the listener on the whole header view, so a tap anywhere on it fires; passing null
     * removes the listener.
     */
    fun onHeaderExpanded(onClickListener: View.OnClickListener?) {
        this.setOnClickListener(onClickListener)
    }

    open fun bind() {
        // Copies the current model so the corner families set in init stay while only the sizes
        // change.
        val mut = ShapeAppearanceModel.Builder(binding.cardView.shapeAppearanceModel)

        mut.setTopLeftCornerSize(CORNER_RADIUS)
        mut.setTopRightCornerSize(CORNER_RADIUS)

        // Expanded gives top 20 and bottom 0; collapsed gives all four corners 20.
        if (exapdedState) {
            mut.setBottomLeftCornerSize(0F)
            mut.setBottomRightCornerSize(0F)
            binding.cardView.shapeAppearanceModel = mut.build()
        } else { // close state
            mut.setBottomLeftCornerSize(CORNER_RADIUS)
            mut.setBottomRightCornerSize(CORNER_RADIUS)
            binding.cardView.shapeAppearanceModel = mut.build()
        }

        binding.ivArrow.setImageResource(
                if (exapdedState) R.drawable.icon_dropdown_list_open
                else R.drawable.icon_dropdown_list_closed
        )
    }

    companion object {
        private const val CORNER_RADIUS = 20f
    }
}
