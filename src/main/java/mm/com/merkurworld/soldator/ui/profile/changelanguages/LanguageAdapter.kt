/*
 * Shows language names in a RecyclerView and reports taps through onItemClick. Submitted lists are
 * diffed by DiffCallback, and each bound row shows only the item's name.
 */
package mm.com.merkurworld.soldator.ui.profile.changelanguages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mm.com.merkurworld.soldator.databinding.CountryAdapterItemBinding

class LanguageAdapter :
    ListAdapter<LanguageItem, LanguageAdapter.ItemViewholder>(DiffCallback()) {
    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns it.
     */
    var onItemClick: ((LanguageItem) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewholder(
        CountryAdapterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: ItemViewholder, position: Int) =
        holder.bind(getItem(position))

    inner class ItemViewholder(val binding: CountryAdapterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageItem) {
            binding.apply {
                tvCountryName.text = item.name
            }
            // The listener is reset on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    /**
     * Both checks compare only name, so items that differ only in code or selected count as
     * unchanged and are not rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<LanguageItem>() {
        override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) =
            oldItem.name.contentEquals(newItem.name)

        override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) =
            oldItem.name.contentEquals(newItem.name)

    }
}
