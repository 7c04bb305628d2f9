/*
 * Shows a list of categories, each with a Glide-loaded image and a name, tinting both green when
 * the category is selected and white otherwise. Tapping a row flips the isSelected flag on that
 * category entity itself, repaints the row and posts the same entity to the LiveData supplied by
 * the caller. updateCategories replaces the whole list. The view holder is an inner class, so it
 * uses the adapter's context for image loading and colours.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.persistance.database.entitites.CategoryEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ItemCategoryBinding

class CategoryAdapter(
    private val context: Context,
    private val ldCategorySelected: MutableLiveData<CategoryEntity>
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until updateCategories is called.
     */
    private var categories: List<CategoryEntity> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category)
    }

    fun updateCategories(listCategories: List<CategoryEntity>) {
        categories = listCategories
        // No diff is computed, so every visible row is rebound against the new list.
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(category: CategoryEntity) {
            // Caches both the source and the transformed image on disk, shows ic_other_pin if
            // loading fails, and cross-fades over 500 ms.
            Glide.with(context).asDrawable()
                .load(category.category_rebranded)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_other_pin)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(binding.ivCategoryImage)
            binding.tvCategoryName.text = category.name
            // Runs on every bind because a recycled holder still carries the previous row's
            // colours.
            setSelected(category)
            itemView.setOnClickListener {
                // Changes the entity held in the list, so the new state survives rebinding. For
                // example, tapping an unselected row sets the flag to true, turns the row green
                // and emits that entity.
                category.isSelected = !category.isSelected
                setSelected(category)
                ldCategorySelected.value = category
            }
        }

        private fun setSelected(category: CategoryEntity) {
            if (category.isSelected) {
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.green))
                // SRC_IN keeps the image's alpha but replaces its colours, so the icon becomes a
                // solid green silhouette.
                binding.ivCategoryImage.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.green),
                        BlendModeCompat.SRC_IN
                    )
            } else {
                binding.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.ivCategoryImage.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(context, R.color.white),
                        BlendModeCompat.SRC_IN
                    )
            }
        }
    }
}
