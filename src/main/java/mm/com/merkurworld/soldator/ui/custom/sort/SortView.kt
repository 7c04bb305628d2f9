/*
 * A custom ConstraintLayout that inflates a sort selector made of a label, an arrow and a
 * collapsible list of sort options. Tapping the view opens or closes the list and rotates the
 * arrow. Picking an option reports it through onItemClick, shows its name in the label and
 * collapses the list.
 */
package mm.com.merkurworld.soldator.ui.custom.sort

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldator.core.enums.SortCriteria
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.SortViewLayoutBinding

class SortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read on every item tap rather than captured once, so a handler assigned after construction
     * still receives the chosen SortMethod; defaults to a no-op.
     */
    var onItemClick: (SortMethod) -> Unit = { _ -> }

    val sortMethods: List<SortMethod> = listOf(
        SortMethod(resources.getString(R.string.label_sort_by_name), SortCriteria.NAME),
        SortMethod(resources.getString(R.string.label_sort_by_closest), SortCriteria.RANGE)
    )

    private val binding: SortViewLayoutBinding =
        SortViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below sortMethods and binding, which setupFavoriteSort reads.
     */
    init {
        initViews()
    }

    private fun initViews() {
        setupFavoriteSort()
    }

    private fun setupFavoriteSort() {
        binding.apply {
            tvSelectSort.text = resources.getString(R.string.label_sort_by)
            val adapter = FavoriteSortAdapter(sortMethods)
            adapter.onItemClick = {
                onItemClick.invoke(it)
                tvSelectSort.text = it.name
                closeSortList()
            }

            // Tapping the view toggles the sort list open or closed
            setOnClickListener {
                if (rvSortListLayout.visibility == View.VISIBLE) {
                    closeSortList()
                    ivArrow.animate().rotation(0f).setDuration(300).start()
                } else {
                    ivArrow.animate().rotation(180f).setDuration(300).start()
                    rvSortListLayout.visibility = View.VISIBLE
                    viewSeparator.visibility = View.VISIBLE
                }
            }

            with(rvSortList) {
                layoutManager = LinearLayoutManager(context)
                // Inside with, the unqualified adapter resolves to the local FavoriteSortAdapter,
                // while this.adapter is the RecyclerView's own property.
                this.adapter = adapter
            }
        }
    }

    private fun closeSortList() {
        with(binding) {
            rvSortListLayout.visibility = View.GONE
            viewSeparator.visibility = View.GONE
            ivArrow.animate().rotation(0.5f).start()
        }
    }
}
