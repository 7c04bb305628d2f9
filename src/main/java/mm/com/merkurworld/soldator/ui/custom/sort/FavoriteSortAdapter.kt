/*
 * Shows a fixed list of sort methods as one row per item, labelled with its name, and reports the
 * tapped item through a replaceable callback.
 */
package mm.com.merkurworld.soldator.ui.custom.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mm.com.merkurworld.soldator.databinding.ItemSortPartnersBinding

class FavoriteSortAdapter(private val sortList: List<SortMethod>
) : RecyclerView.Adapter<FavoriteSortAdapter.SortViewHolder>() {

    /**
     * Defaults to doing nothing; each row's click listener reads this property when tapped, so
     * replacing it later still takes effect.
     */
    var onItemClick: (SortMethod) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val binding = ItemSortPartnersBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SortViewHolder(binding)
    }

    override fun getItemCount(): Int = sortList.size

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.bind(sortList[position])
    }

    inner class SortViewHolder(
        private val binding: ItemSortPartnersBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SortMethod) {
            binding.tvSortName.text = item.name
            // Each bind replaces the previous listener, so a recycled row reports the item it now
            // shows.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
