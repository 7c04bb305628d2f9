/*
 * Shows one what's-new item: its info text, plus its gallery in a view pager with an indicator.
 * The item travels through the fragment arguments as Gson JSON. The secondary constructor writes
 * it, and it is read lazily on first use, so the no-argument constructor can restore it when the
 * fragment is recreated.
 */
package mm.com.merkurworld.soldator.ui.whatsnew

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.Gson

import com.soldator.core.entities.whatsnew.WhatNewReponse

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentWhatsNewDetailsBinding
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

/**
 * Shows a what's-new item's gallery in a pager with an indicator, plus its info text.
 * */

class WhatsNewDetailsFragment() :
    BaseFragment(R.layout.fragment_whats_new_details, ScreenTitles.WHATSNEW) {

    /**
     * Use this constructor when creating the fragment; one built with the empty constructor has no
     * arguments, and requireArguments throws when details is read.
     */
    constructor(details: WhatNewReponse) : this() {
        arguments = bundleOf("details" to Gson().toJson(details))
    }

    /** Kept in the arguments as JSON, so the item is restored when the fragment is recreated. */
    private val details by lazy { Gson().fromJson(requireArguments().getString("details"), WhatNewReponse::class.java) }
    private val bindings: FragmentWhatsNewDetailsBinding by viewBinding(FragmentWhatsNewDetailsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pager setup reads details, so the item is decoded here on the first view creation.
        setupViewPager()
        bindings.whatsnewInfo.text = details.info
    }

    private fun setupViewPager() {
        val detailAdapter = WhatsNewGalleryAdapter(
            requireActivity(),
            details.gallery
        )
        // The adapter is set first, so the indicator is attached to a pager that already has its
        // pages.
        bindings.vpWhatsNewGallery.apply {
            adapter = detailAdapter
        }
        //setup indicator
        bindings.indicatorView.apply {
            // Margin and selected width come from getDimension as floats, while the height uses a
            // whole pixel offset.
            val margin = resources.getDimension(R.dimen.dp_8)
            val dimen = resources.getDimension(R.dimen.indicator_selected_width)
            setSliderHeight(resources.getDimensionPixelOffset(R.dimen.dp_6))
            setSliderWidth(margin, dimen)
            setupWithViewPager(bindings.vpWhatsNewGallery)
        }
    }
}
