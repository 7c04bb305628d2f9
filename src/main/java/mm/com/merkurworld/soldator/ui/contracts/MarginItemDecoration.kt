/*
 * Resolves one spacing dimension to pixels when the decoration is built, and RecyclerView reads it
 * through getItemOffsets while laying out each item.
 */
package mm.com.merkurworld.soldator.ui.contracts

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mm.com.merkurworld.soldator.R

/**
 * Spaces the cards of a vertical list: a margin at both sides and below every item, and above the
 * first one.
 */
class MarginItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin = context.resources.getDimensionPixelSize(R.dimen.standard_spacing_from_component)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = margin
        outRect.right = margin
        outRect.bottom = margin
        // Only position 0 gets a top offset, so gaps between items come from bottom margins alone.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = margin
    }
}
