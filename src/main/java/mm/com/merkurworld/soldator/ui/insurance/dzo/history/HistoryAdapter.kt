/*
 * Shows claims history items as RecyclerView rows, each with its name and, only when the adapter
 * is built with isSouthTyrol true, its status title. Lists given to the ListAdapter are diffed by
 * DiffCallback, which matches rows by id and rebinds a matched row when the two items are not
 * equal. Row taps go to onItemClick, which the owner assigns.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.entities.profile.croatia.ClaimsHistory.ClaimsHistoryItem
import mm.com.merkurworld.soldator.databinding.HistoryItemBinding

class HistoryAdapter(private val isSouthTyrol: Boolean) :
    ListAdapter<ClaimsHistoryItem, HistoryAdapter.ItemViewholder>(DiffCallback()) {

    /**
     * The click lambda reads this property at tap time, so assigning it after rows are bound still
     * reaches those rows.
     */
    var onItemClick: (ClaimsHistoryItem) -> Unit = {}

    inner class ItemViewholder(val binding: HistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ClaimsHistoryItem) = itemView.run {
            binding.tvTitle.text = item.name

            // The status line is only shown for South Tyrol
            if (isSouthTyrol) {
                binding.tvStatus.isVisible = true
                binding.tvStatus.text = item.statusTitle
            } else {
                binding.tvStatus.isVisible = false
            }

            // Set again on every bind, so a recycled row reports the item it now shows, not an
            // earlier one.
            setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ClaimsHistoryItem>() {
        override fun areItemsTheSame(oldItem: ClaimsHistoryItem, newItem: ClaimsHistoryItem) =
            oldItem.id == newItem.id

        /**
         * Uses the item's equals, so any difference that equals detects causes the row to be
         * rebound.
         */
        override fun areContentsTheSame(oldItem: ClaimsHistoryItem, newItem: ClaimsHistoryItem) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewholder {
        val binding =
            HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewholder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewholder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
