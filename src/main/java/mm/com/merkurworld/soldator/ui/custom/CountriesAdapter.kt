/*
 * Shows a fixed list of CountryData in a RecyclerView. Each row is inflated from itemLayout, and
 * bind fills the row's text from the item's string resource and reports taps through onItemClick.
 */
package mm.com.merkurworld.soldator.ui.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class CountriesAdapter(
    private val itemLayout: Int,
    private val countries: List<CountryData>
    ) : RecyclerView.Adapter<CountriesAdapter.ViewHolder>() {

    var onItemClick: (CountryData) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(countries[position])
    }

    override fun getItemCount(): Int {
        return countries.size
    }

    inner class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: CountryData) {
            (view as TextView).apply {
                text = context.resources.getString(item.stringResouceName)
                // The listener reads onItemClick only when tapped, so a callback assigned after
                // binding still takes effect.
                view.setOnClickListener {
                    onItemClick.invoke(item)
                }
            }
        }
    }
}
