/*
 * Shows news entries as cover images in a RecyclerView. Glide loads each coverImg with a 500 ms
 * cross-fade, and taps on the image are reported to the onItemClick callback. A null list counts
 * as empty, so the adapter shows no rows instead of failing.
 */
package mm.com.merkurworld.soldator.ui.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.persistance.database.entitites.NewsEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.imageview.ShapeableImageView
import mm.com.merkurworld.soldator.R

class NewsAdapter(private val news: List<NewsEntity>?) :
    RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {
    /**
     * Defaults to a no-op. Holders read this property when a click happens, so a callback assigned
     * after binding still reaches rows that are already shown.
     */
    var onItemClick: (NewsEntity?) -> Unit = {}

    inner class NewsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        private var image: ShapeableImageView

        init {
            image = view.findViewById(R.id.iv_news_image)

        }

        fun bind(news: NewsEntity?) {

            Glide
                .with(view)
                .load(news?.coverImg) // pass url to image
                .transition(DrawableTransitionOptions.withCrossFade(500)) // animate
                .into(image)

            // Each bind replaces the listener, so a recycled holder reports the item it currently
            // shows.
            image.setOnClickListener {
                onItemClick(news)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.news_adapter_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return news?.size ?: 0
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(news?.get(position))
    }
}
