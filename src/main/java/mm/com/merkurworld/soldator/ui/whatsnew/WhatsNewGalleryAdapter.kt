/*
 * Binds a list of gallery entries to image items and loads each entry's media into its image view
 * with Glide. The adapter keeps the list it is given and maps each position straight onto it. Each
 * bind shows the liWhatsNew view and starts a request. The request listener hides that view again
 * whether the load succeeds or fails.
 */
package mm.com.merkurworld.soldator.ui.whatsnew

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.entities.whatsnew.GalleryEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import mm.com.merkurworld.soldator.databinding.WhatsNewGalleryItemBinding

class WhatsNewGalleryAdapter(
    private val activity: FragmentActivity,
    private val images: List<GalleryEntity>
) :
    RecyclerView.Adapter<WhatsNewGalleryAdapter.GalleryViewHolder>() {

    inner class GalleryViewHolder(val binding: WhatsNewGalleryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are reused for other positions, so visibility goes back to VISIBLE before every
         * new request.
         */
        fun bind(data: GalleryEntity) {
            binding.liWhatsNew.visibility = View.VISIBLE
            Glide.with(activity.baseContext)
                .load(data.media)
                .apply(RequestOptions())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.liWhatsNew.visibility =
                            View.GONE
                        // Returning false leaves Glide to handle the failure on the target in its
                        // usual way.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.liWhatsNew.visibility =
                            View.GONE
                        // Returning false lets Glide put the drawable into ivWhatsNewImage and run
                        // the 500 ms cross-fade.
                        return false
                    }

                })
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.ivWhatsNewImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GalleryViewHolder(
            WhatsNewGalleryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * The item count equals the list size, so the index in onBindViewHolder always stays within
     * images.
     */
    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        holder.bind(images[position])
    }
}
