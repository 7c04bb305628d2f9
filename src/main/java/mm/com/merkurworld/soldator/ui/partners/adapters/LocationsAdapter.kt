/*
 * Binds Location records to RecyclerView rows that show street, city and country, phone, email and
 * an optional web link, with a divider between rows. The host passes data in through setLocations
 * and handles taps by assigning the four callback properties. Each tap hands back either the bound
 * location or one of its fields.
 */
package mm.com.merkurworld.soldator.ui.partners.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.persistance.database.entitites.Location
import mm.com.merkurworld.soldator.constants.CountriesConstants
import mm.com.merkurworld.soldator.databinding.ItemLocationBinding

class LocationsAdapter : RecyclerView.Adapter<LocationsAdapter.LocationsViewHolder>() {

    private var locationsList: List<Location> = emptyList()

    /**
     * Each callback defaults to a no-op, so taps do nothing until the host assigns one. The row
     * listeners read the property when tapped, so reassigning it later also affects rows that are
     * already bound.
     */
    var onLocationClick: (Location) -> Unit = {}
    var onEmailClick: (String) -> Unit = {}
    var onNumberClick: (String) -> Unit = {}
    var onWebLinkClick: (String?) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLocationBinding.inflate(inflater, parent, false)
        return LocationsViewHolder(binding)
    }

    override fun getItemCount(): Int = locationsList.size

    override fun onBindViewHolder(holder: LocationsViewHolder, position: Int) {
        val item = locationsList[position]
        // The divider appears under every row except the last: with 3 items, positions 0 and 1 get
        // it and position 2 does not, and a single item never gets one.
        holder.bind(item, itemCount > 1 && position != itemCount - 1)

    }

    fun setLocations(locations: List<Location>) {
        locationsList = locations
        // Rebinds every row, because no per-item change is worked out.
        notifyDataSetChanged()
    }

    inner class LocationsViewHolder(val binding: ItemLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(location: Location, showDivider: Boolean) {
            with(binding) {
                // Visibility is set in both branches because a recycled holder keeps the state of
                // the row it showed before. INVISIBLE keeps the divider's space in the layout.
                if (showDivider) divider.visibility = View.VISIBLE else divider.visibility = View.INVISIBLE
                // Set location data
                tvStreetNo.text = "${location.street} ${location.streetNo},"
                tvCityCountry.text =
                    "${location.city}, ${with(CountriesConstants) { location.country.setStringFromCountryCode(itemView.context) }}"
                tvNumber.text = location.phone
                tvEmail.text = location.email
                // isEmpty treats null and empty the same way, so the link text and its icon are
                // hidden in both cases.
                if (!TextUtils.isEmpty(location.linkHref)) {
                    tvLink.text = location.linkHref
                    tvLink.visibility = View.VISIBLE
                    linkIcon.visibility = View.VISIBLE
                } else {
                    tvLink.visibility = View.GONE
                    linkIcon.visibility = View.GONE
                }
                // Set click listeners
                tvEmail.setOnClickListener { onEmailClick(location.email) }
                tvNumber.setOnClickListener { onNumberClick(location.phone) }
                tvLink.setOnClickListener { onWebLinkClick(location.linkHref) }
                tvCityCountry.setOnClickListener { onLocationClick(location) }
                tvStreetNo.setOnClickListener { onLocationClick(location) }
            }
        }
    }

}
