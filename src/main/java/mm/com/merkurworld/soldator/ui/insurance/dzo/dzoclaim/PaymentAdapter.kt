/*
 * Shows payment options in a RecyclerView list, each row showing an option's name and passing taps
 * to a callback the host sets. DiffUtil matches old and new rows by id and rebinds a row when its
 * item no longer equals the old one.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.dzoclaim

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soldator.core.entities.profile.croatia.PaymentOptions

import mm.com.merkurworld.soldator.databinding.PaymentOptionsItemBinding

class PaymentAdapter  : ListAdapter<PaymentOptions.PaymentOptionsItem, PaymentAdapter.ItemViewholder>(DiffCallback()){

    /**
     * Starts as a no-op, so taps are ignored until the host assigns it. Rows read it at tap time,
     * so a later assignment reaches rows already bound.
     */
    var onItemClick : ((PaymentOptions.PaymentOptionsItem) -> Unit ) = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentAdapter.ItemViewholder {
        // The row is not attached here because RecyclerView attaches it itself.
        val binding = PaymentOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewholder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewholder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ItemViewholder(val binding: PaymentOptionsItemBinding)
        :RecyclerView.ViewHolder(binding.root){

        fun bind (item: PaymentOptions.PaymentOptionsItem){
            binding.apply {
                optionName.text = item.name
                // The listener is replaced on each bind, so a recycled row reports its newest
                // item.
                itemView.setOnClickListener { onItemClick.invoke(item) }
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PaymentOptions.PaymentOptionsItem>() {
        override fun areItemsTheSame(
            oldItem: PaymentOptions.PaymentOptionsItem,
            newItem: PaymentOptions.PaymentOptionsItem
        ): Boolean {
            // Same id means same row, so changed fields update that row in place instead of
            // removing and reinserting it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: PaymentOptions.PaymentOptionsItem,
            newItem: PaymentOptions.PaymentOptionsItem
        ): Boolean {
            return oldItem == newItem
        }

    }
}
