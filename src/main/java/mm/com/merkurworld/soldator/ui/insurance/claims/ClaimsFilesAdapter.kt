/*
 * Shows a claim's attached files in a RecyclerView, choosing an image row or a PDF row from each
 * item's type. getItemViewType maps the type to a view-type number, and onCreateViewHolder
 * inflates the matching binding for that number. onBindViewHolder then hands the item to that
 * holder's bind. Delete buttons flip the item's selected flag in place and report the item through
 * onItemClick, and the add cell reports its position through addPhoto, so the host sets both
 * callbacks before clicks arrive.
 */
package mm.com.merkurworld.soldator.ui.insurance.claims

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mm.com.merkurworld.soldator.databinding.ItemAddPhotoBinding
import mm.com.merkurworld.soldator.databinding.ItemPdfFileBinding
import mm.com.merkurworld.soldator.databinding.ItemPhotoListBinding

class ClaimsFilesAdapter
    : ListAdapter<ClaimDataItem, ClaimsFilesAdapter.ItemViewholder>(DiffCallback()) {
    // Called with the item after its selected flag has been toggled; the default does nothing.
    var onItemClick: (ClaimDataItem) -> Unit = {}
    // Receives the adapter position of the tapped add cell.
    var addPhoto: (Int) -> Unit = {}

    inner class ItemImageViewholder(val binding: ItemPhotoListBinding) : ItemViewholder(binding.root) {
        override fun bind(item: ClaimDataItem) {
            binding.photoItem.setImageURI(item.uri)

            binding.deletePhoto.setOnClickListener {
                // Changes the item object held in the current list, so the host sees the new flag
                // on the same object it submitted.
                item.selected = !item.selected
                onItemClick(item)
            }
        }
    }

    inner class ItemPDFViewholder(val binding: ItemPdfFileBinding) : ItemViewholder(binding.root) {
        override fun bind(item: ClaimDataItem) {
            binding.deletePdf.setOnClickListener {
                item.selected = !item.selected
                onItemClick(item)
            }
        }
    }

    // Trailing "add" cell: asks the host to add a file at this position
    inner class ItemAddViewholder(val binding: ItemAddPhotoBinding) : ItemViewholder(binding.root) {
        override fun bind(item: ClaimDataItem) {
            itemView.setOnClickListener {
                addPhoto(adapterPosition)
                // Rebinds this cell after the host has handled the add request.
                notifyItemChanged(adapterPosition)
            }
        }
    }

    abstract inner class ItemViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: ClaimDataItem)
    }

    // These numbers must match the branches in onCreateViewHolder: IMAGE gives 0 and PDF gives 1.
    override fun getItemViewType(position: Int) = when {
        getItem(position).type == ClaimDataType.IMAGE ->
            0
        getItem(position).type == ClaimDataType.PDF ->
            1
        else ->
            2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewholder {

        return when (viewType) {
            0 -> {
                val binding = ItemPhotoListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemImageViewholder(binding)
            }
            1 -> {
                val binding = ItemPdfFileBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemPDFViewholder(binding)
            }
            else -> {
                val binding = ItemAddPhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemAddViewholder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ItemViewholder, position: Int) {
        val item = getItem(position)

        holder.bind(item)

        val selected = item.selected
    }

    // ListAdapter skips diffing when the same list instance is submitted again. Copying into a new
    // ArrayList makes every call diff, even when the caller changed its own list and submits it
    // again.
    override fun submitList(list: List<ClaimDataItem>?) {
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    class DiffCallback : DiffUtil.ItemCallback<ClaimDataItem>() {
        override fun areItemsTheSame(oldItem: ClaimDataItem, newItem: ClaimDataItem): Boolean {
            return oldItem.uri == newItem.uri
        }

        /**
         * Contents count as equal whenever the uri matches, so a change to selected alone does not
         * trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: ClaimDataItem, newItem: ClaimDataItem): Boolean {
            return oldItem.uri == newItem.uri
        }
    }
}
