/*
 * Lists a partner's benefits in a RecyclerView. Each row shows the benefit's description and, when
 * the link fields are filled in, a link label picked by language. setBenefits replaces the whole
 * list and rebinds every row. The owner sets onLinkClick, which receives the benefit's linkHref
 * when an active link is tapped.
 */
package mm.com.merkurworld.soldator.ui.partners.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.persistance.database.entitites.BenefitEntity
import com.soldator.core.persistance.database.entitites.Location
import mm.com.merkurworld.soldator.databinding.ItemBenefitBinding

/**
 * A language of "en" picks linkTitleGlobal; any other value picks linkTitle.
 */
class BenefitsAdapter(private val language: String) : RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder>() {
    private var benefitsList: List<BenefitEntity> = emptyList()
    var onItemClick: (Location) -> Unit = {}
    var onLinkClick: (String) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsViewHolder {
        val binding = ItemBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitsViewHolder(binding)
    }

    override fun getItemCount(): Int = benefitsList.size

    override fun onBindViewHolder(holder: BenefitsViewHolder, position: Int) {
        // Every row but the last gets a divider: with 3 items, rows 0 and 1 show one and row 2
        // does not; a single item shows none.
        holder.bind(benefitsList[position], itemCount > 1 && position != itemCount - 1)
    }

    fun setBenefits(benefitsEntities: List<BenefitEntity>) {
        benefitsList = benefitsEntities
        this.notifyDataSetChanged()
    }

    inner class BenefitsViewHolder(val binding: ItemBenefitBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(benefitEntity: BenefitEntity, showDivider: Boolean) {
            // INVISIBLE keeps the divider's space, so every row keeps the same height.
            if (showDivider) binding.dividerBenefit.visibility = View.VISIBLE else binding.dividerBenefit.visibility = View.INVISIBLE

            // The link appears only when both titles are non-null and non-empty and linkHref is
            // non-null; otherwise the else branch hides it.
            if (benefitEntity.linkTitle != null && !benefitEntity.linkTitle?.contentEquals("")!! && benefitEntity.linkTitleGlobal != null && !benefitEntity.linkTitleGlobal?.contentEquals("")!! && benefitEntity.linkHref != null) {
                binding.tvBenefit.text = benefitEntity.loyaltyDescription.toString()
                binding.tvBenefitLink.visibility = View.VISIBLE
                if (language == "en")
                    binding.tvBenefitLink.text = benefitEntity.linkTitleGlobal.toString()
                else
                    binding.tvBenefitLink.text = benefitEntity.linkTitle.toString()
                // A linkInactive that is null or anything other than 1 counts as active; only 1
                // disables the link.
                if (benefitEntity.linkInactive == null || benefitEntity.linkInactive != 1) {
                    // This sets the flags to exactly the underline flag, which drops any other
                    // paint flags.
                    binding.tvBenefitLink.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                    binding.tvBenefitLink.setOnClickListener { _ ->
                        benefitEntity.linkHref?.let { onLinkClick(it) }
                    }
                } else {
                    // Clears only the underline bit and keeps the other paint flags.
                    binding.tvBenefitLink.setPaintFlags(binding.tvBenefitLink.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
                    // Holders are recycled, so a row that was earlier bound to an active link
                    // would otherwise keep its listener and stay clickable.
                    binding.tvBenefitLink.setOnClickListener(null)
                    binding.tvBenefitLink.isClickable = false
                }
            } else {
                // GONE, unlike INVISIBLE, frees the link's space in the row.
                binding.tvBenefitLink.visibility = View.GONE
                binding.tvBenefit.text = benefitEntity.loyaltyDescription.toString()
            }
        }
    }
}
