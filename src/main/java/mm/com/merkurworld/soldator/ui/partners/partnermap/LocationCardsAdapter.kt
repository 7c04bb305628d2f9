/*
 * Supplies ViewPager pages, one card per LocationDTO, each showing title, address, a partner image
 * and a tinted category icon, and reports card taps through onItemClick. Each page's key object is
 * its root view: instantiateItem adds and returns it, isViewFromObject matches it, and destroyItem
 * removes it. The list passed to the constructor is cleared and refilled in place by setItems.
 */
package mm.com.merkurworld.soldator.ui.partners.partnermap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.viewpager.widget.PagerAdapter
import com.soldator.core.entities.partner.LocationDTO
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ItemViewPagerLocationBinding

class LocationCardsAdapter(
    private val locationDetails: MutableList<LocationDTO>,
    private val context: Context,
) : PagerAdapter() {

    var onItemClick: (LocationDTO) -> Unit = {}
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(context)
        // The view is inflated without being attached and is added to the container explicitly
        // below, as PagerAdapter requires of instantiateItem.
        val binding = ItemViewPagerLocationBinding.inflate(inflater, container,false)
        val locationDetail = locationDetails[position]

        binding.tvLocationTitle.text = locationDetail.title
        binding.tvLocationAddress.text = locationDetail.address

        // SRC_IN with white turns every opaque pixel of the icon white. Because the filter is set
        // on the ImageView, this also applies to the ic_map_pin fallback.
        binding.ivLocationLogo.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, R.color.white),
                BlendModeCompat.SRC_IN
            )
        )

        // Load partner logo
        Glide.with(context)
            .load(locationDetail.logo)
            .apply(RequestOptions())
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(binding.ivLocationImage)

        // ic_map_pin is shown if loading the category icon fails.
        Glide.with(context).load(locationDetail.iconRebranded).error(R.drawable.ic_map_pin).into(binding.ivLocationLogo)


        binding.cardViewRoot.setOnClickListener {
            onItemClick(locationDetail)
        }


        container.addView(binding.root)

        // Returning the root makes it the key that isViewFromObject and destroyItem work with.
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return locationDetails.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the root view as the key.
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Clears and refills the same list. getItemPosition returns POSITION_NONE, so existing pages
     * are recreated on notifyDataSetChanged and visible cards show the new data.
     */
    fun setItems(filteredItems: List<LocationDTO>) {
        this.locationDetails.clear()
        this.locationDetails.addAll(filteredItems)
        notifyDataSetChanged()
    }
}
