/*
 * A RecyclerView adapter that renders one card per partner. Each row loads the logo with Glide
 * using a 500 ms crossfade, shows the long name and headline, and forwards card taps to
 * onItemClick. The data comes from setPartners, which replaces the list reference and forces a
 * full rebind.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import mm.com.merkurworld.soldator.databinding.ItemPartnerBinding

class PartnersAdapter(private val context: Context) : RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder>() {
    /**
     * Assigning this directly does not notify the RecyclerView, while setPartners both assigns and
     * notifies.
     */
    var mPartners: List<PartnerEntity> = emptyList()
        set
    /**
     * The default ignores taps. The value is read when a card is tapped, so replacing it later
     * also affects rows already bound.
     */
    var onItemClick: (PartnerEntity) -> Unit = { _ -> }

    inner class PartnerViewHolder(val binding: ItemPartnerBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(partner: PartnerEntity) {
            Glide
                    .with(context)
                    .load(partner.logo)
                    .apply(RequestOptions())
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.ivPartnerImage)

            binding.tvPartnerTitle.text = partner.nameLong
            binding.tvPartnerType.text = partner.headline
            // The listener is set again on every bind, so a recycled card reports the partner now
            // bound to it.
            binding.cvRoot.setOnClickListener {
                onItemClick.invoke(partner)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val binding = ItemPartnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return PartnerViewHolder(binding)
    }

    override fun getItemCount() = mPartners.size


    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        // The position indexes mPartners, whose size is what getItemCount reports.
        holder.bind(mPartners[position])
    }
    public fun setPartners(partners: List<PartnerEntity>){
        this.mPartners = partners;
        notifyDataSetChanged()

    }
}
