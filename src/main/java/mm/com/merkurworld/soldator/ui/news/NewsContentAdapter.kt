/*
 * Renders a news article body as a list of blocks, each either HTML text or an image URL.
 * getItemViewType maps each NewsContentItem to one of two view types, and onCreateViewHolder
 * inflates the matching binding. The holder's bind then either parses the HTML into a TextView
 * with clickable links or loads the URL with Glide. ListAdapter uses DiffCallback to work out
 * updates after submitList, comparing items by their content string.
 */
package mm.com.merkurworld.soldator.ui.news

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.com.merkurworld.soldator.databinding.ItemNewsContentBinding
import mm.com.merkurworld.soldator.databinding.ItemNewsImageBinding

class NewsContentAdapter : ListAdapter<NewsContentItem, NewsContentAdapter.ItemViewHolder>(DiffCallback()) {

    companion object {
        private const val TYPE_HTML = 0
        private const val TYPE_IMAGE = 1
    }

    /**
     * Any view type other than the two constants throws. Since getItemViewType returns only those
     * two, the else branch is reached only if that mapping changes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            TYPE_HTML -> {
                val binding = ItemNewsContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NewsContentViewHolder(binding)
            }
            TYPE_IMAGE -> {
                val binding = ItemNewsImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NewsImageContentViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        // content type "2" is an image, everything else is HTML
        return if (currentItem.newsContentTypeId.equals("2")) {
            TYPE_IMAGE
        } else {
            TYPE_HTML
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    abstract inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: NewsContentItem)
    }


    inner class NewsContentViewHolder(val binding : ItemNewsContentBinding) : ItemViewHolder(binding.root) {

        override fun bind(item: NewsContentItem) {
            itemView.apply {
                // LinkMovementMethod makes the URL spans produced by Html.fromHtml respond to
                // taps.
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24
                // (N), so older devices use the one-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.tvContent.text = Html.fromHtml(
                        item.content,
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    binding.tvContent.text = Html.fromHtml(item.content)
                }
            }
        }
    }

    inner class NewsImageContentViewHolder(val binding: ItemNewsImageBinding) : ItemViewHolder(binding.root) {

        override fun bind(item: NewsContentItem) {
            Glide
                .with(itemView.context)
                .load(item.content)
                .into(binding.tvContentImage)
        }

    }

    /**
     * Identity and contents are both judged by the content string alone. Two blocks with the same
     * text but different type ids therefore count as the same item, and no rebind is triggered.
     */
    class DiffCallback : DiffUtil.ItemCallback<NewsContentItem>() {
        override fun areItemsTheSame(oldItem: NewsContentItem, newItem: NewsContentItem): Boolean {
            return newItem.content.contentEquals(oldItem.content)
        }

        override fun areContentsTheSame(oldItem: NewsContentItem, newItem: NewsContentItem): Boolean {

            return oldItem.content.contentEquals(newItem.content)
        }
    }
}
