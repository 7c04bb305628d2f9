/*
 * Shows a list of what's-new items, each as a cover image loaded by Glide with a 500 ms
 * cross-fade. Every bind sets a click listener that passes the bound item to ldOnClick and also
 * reports that item to onItemChange.
 */
package mm.com.merkurworld.soldator.ui.whatsnew

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.soldator.core.entities.whatsnew.WhatNewReponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import mm.com.merkurworld.soldator.R

class WhatsNewAdapter(
    private val whatsNewList: List<WhatNewReponse>,
    private val ldOnClick: (WhatNewReponse) -> Unit
) : RecyclerView.Adapter<WhatsNewAdapter.ViewHolder>() {
    inner class ViewHolder(private val v: View) : RecyclerView.ViewHolder(v) {
        private val image = v.findViewById<ImageView>(R.id.iv_whats_new_image)
        fun bind(details: WhatNewReponse) {
            // Reassigned on each bind so that a recycled holder reports its current item, not an
            // earlier one.
            itemView.setOnClickListener {
                ldOnClick(details)
            }

            // Fires on every bind, including rebinds of the same item when it scrolls back into
            // view.
            onItemChange(details)
            Glide.with(v)
                .load(details.cover)
                .transition(DrawableTransitionOptions.withCrossFade(500))
                .into(image);
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.whats_new_adapter_item, parent, false))
    }

    override fun getItemCount() = whatsNewList.size

    /**
     * A no-op until replaced; it can be assigned after construction because bind reads it at call
     * time.
     */
    var onItemChange: (WhatNewReponse) -> Unit = {}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(whatsNewList[position])

    }
}
