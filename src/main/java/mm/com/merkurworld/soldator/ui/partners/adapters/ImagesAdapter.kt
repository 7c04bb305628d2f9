/*
 * Shows a list of ImageEntity media in a RecyclerView and loads each image with Glide into its
 * row's image view. setImages swaps the whole list and rebinds every row. Each bind shows the
 * row's loading indicator. The Glide listener hides it again once the request succeeds or fails.
 */
package mm.com.merkurworld.soldator.ui.partners.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.persistance.database.entitites.ImageEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.wang.avi.AVLoadingIndicatorView
import mm.com.merkurworld.soldator.databinding.ImageItemBinding

/**
 * Glide requests made through Glide.with are scoped to this context's lifecycle.
 */
class ImagesAdapter(private val context: Context) : RecyclerView.Adapter<ImagesAdapter.ImagesViewHolder>() {
    private var imagesList: List<ImageEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesViewHolder {
        val binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagesViewHolder(binding)
    }

    override fun getItemCount(): Int = imagesList.size

    override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
        holder.bind(imagesList[position])
    }

    fun setImages(images: List<ImageEntity>) {
        imagesList = images
        this.notifyDataSetChanged()
    }

    inner class ImagesViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val loader: AVLoadingIndicatorView = binding.pbLoadingImages
        fun bind(image: ImageEntity) {
            // Shown again on every bind because a recycled holder may have hidden it for an
            // earlier image.
            loader.visibility = View.VISIBLE
            Glide.with(context)
                    .load(image.media)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            loader.visibility = View.GONE
                            // Returning false lets Glide carry on with its normal handling, such
                            // as showing an error drawable if one is set.
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            loader.visibility = View.GONE
                            // false lets Glide put the drawable into the view and run the
                            // cross-fade itself.
                            return false
                        }
                    })
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.ivImage)
        }
    }
}
