/*
 * Shows a list of ClaimOptions as tappable rows and passes the tapped option to onItemClick.
 * onCreateViewHolder inflates a row, onBindViewHolder hands the option at that position to bind,
 * and bind sets the row text from a string resource chosen per option.
 */
package mm.com.merkurworld.soldator.ui.insurance.dzo.history

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.databinding.ItemSortBinding
import mm.com.merkurworld.soldator.ui.insurance.dzo.ClaimOptions

class OptionsClaimsAdapter(private val sortList: List<ClaimOptions>) : RecyclerView.Adapter<OptionsClaimsAdapter.OptionsViewHolder>() {
    /**
     * Defaults to a no-op; rows read this property when tapped, so replacing it later also affects
     * rows already bound.
     */
    var onItemClick:(ClaimOptions)->Unit={}

    inner class OptionsViewHolder(private val binding: ItemSortBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ClaimOptions) = with(binding) {
            tvSortName.text = item.getNameFromStrings(binding.root.context)
            //set the on item click listener
            binding.root.setOnClickListener {
                onItemClick.invoke(item)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionsViewHolder {
        val binding = ItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionsViewHolder(binding)
    }

    override fun getItemCount() = sortList.size

    override fun onBindViewHolder(holder: OptionsViewHolder, position: Int) {
        holder.bind(sortList[position])
    }


    /**
     * DZO and DOD map to their own string resources; any other option gets an empty label.
     */
    private fun ClaimOptions.getNameFromStrings(context: Context): String {
        return when (this) {
          ClaimOptions.DZO->{
              context.getString(R.string.bonus_healt_insurance)
          }
            ClaimOptions.DOD-> {
               context.getString(R.string.additional_healt_insurance)
            }
            else -> ""
        }
    }
}
