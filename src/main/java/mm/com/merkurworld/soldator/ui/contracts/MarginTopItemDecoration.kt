/*
 * Resolves its dimension to pixels once at construction; getItemOffsets then sets only the top
 * offset, for every item including the first, and leaves the other sides unchanged.
 */
package mm.com.merkurworld.soldator.ui.contracts

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mm.com.merkurworld.soldator.R

/**
 * Leaves a small gap above every item, so headers and their expanded items stay apart.
 */
class MarginTopItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin = context.resources.getDimensionPixelSize(R.dimen.dp_8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = margin
    }
}
