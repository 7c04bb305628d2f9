/*
 * Shows one partner's details. It reads a partner id string from the fragment arguments, asks the
 * view model to load it, then observes the view model's ui state as LiveData tied to the view
 * lifecycle. A details state fills the image, name, category, HTML info and two lists, and wires
 * the click handlers. A favorite-updated state only swaps the heart icon. Taps on the favorite
 * button go to the view model, and the result comes back through the same observer.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View

import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.soldator.core.extensions.launchActivity
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import org.koin.androidx.viewmodel.ext.android.viewModel

import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentPartnerDetailsBinding
import mm.com.merkurworld.soldator.ui.partners.PartnerDetailsViewModel.LatestPartnerUiState
import mm.com.merkurworld.soldator.ui.partners.adapters.BenefitsAdapter
import mm.com.merkurworld.soldator.ui.partners.adapters.LocationsAdapter
import mm.com.merkurworld.soldator.utils.extenions.viewBinding

class PartnerDetailsFragment :
    BaseFragment(R.layout.fragment_partner_details, ScreenTitles.EMPTY) {

    private val binding by viewBinding(FragmentPartnerDetailsBinding::bind)
    private val mViewModel: PartnerDetailsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the "partner" argument is absent, getPartner is never called.
        val id = arguments?.getString("partner")
        val benefit = arguments?.getBoolean("benefit", false)
        var bundle = Bundle()

        id?.let {
            mViewModel.getPartner(it)
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding is only touched while the view exists.
        mViewModel.uiState.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is LatestPartnerUiState.Error -> TODO()
                is LatestPartnerUiState.FavoriteUpdated -> setFavorite(it.updated)
                is LatestPartnerUiState.PartnerDetails -> {
                    val partner = it.partner
                    // Only the first gallery item's media is loaded; a null or empty gallery gives
                    // Glide a null model.
                    Glide.with(this).load(partner.gallery?.firstOrNull()?.media)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .into(binding.ivImage)
                    binding.tvPartnerName.text = partner.nameLong
                    bundle.putParcelable("partner", partner)
                    binding.partnerCategory.text = partner.categoryName
                    // Listeners are set again on every details emission, so the favorite button
                    // always sends the most recently delivered partner.
                    setOnClickListeners(partner)
                    setFavorite(partner)
                    setBenefits(partner)
                    setInfo(partner)
                    setLocations(partner)
                }
                else -> {}
            }
        }
    }

    private fun setBenefits(partner: PartnerEntity) {
        // A fresh adapter is built on each call and replaces any earlier one; it is given the view
        // model's language.
        val adapter = BenefitsAdapter(mViewModel.language())
        partner.benefits?.let { adapter.setBenefits(benefitsEntities = it)
        }
        // The link text from the adapter is parsed unchanged and handed to whichever app handles
        // ACTION_VIEW for it.
        adapter.onLinkClick = {
            val uri: Uri = Uri.parse(it)
            val webPage = Intent(Intent.ACTION_VIEW, uri)
            startActivity(webPage)
        }
        binding.rvBenefits.also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
    }

    private fun setInfo(partner: PartnerEntity) {
        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N), so
        // older devices take the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvPartnerInfo.text = Html.fromHtml(
                partner.info,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            binding.tvPartnerInfo.text = Html.fromHtml(partner.info)
        }
    }

    private fun setLocations(partner: PartnerEntity) {
        val adapter = LocationsAdapter()
        partner.locations?.let { adapter.setLocations(locations = it) }
        binding.rvLocations.also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter
        }
        // The tapped location and the whole partner travel inside a nested Bundle under the extra
        // "bundle", so the map activity must read them from there.
        adapter.onLocationClick = {
            val intent = Intent(context, SinglePartnerMapActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("location", it)
            bundle.putParcelable("partner", partner)
            intent.putExtra("bundle", bundle)
            requireActivity().launchActivity(intent)
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // required.
        adapter.onNumberClick = {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$it")
            startActivity(intent)
        }
        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
        adapter.onEmailClick = {
            val uri: Uri = Uri.parse("mailto:$it")
            val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
            startActivity(Intent.createChooser(emailIntent,""))
        }
        adapter.onWebLinkClick = {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(it)
            startActivity(intent)
        }
    }

    private fun setOnClickListeners(partner: PartnerEntity) {
        // The view model answers with a FavoriteUpdated state, which the observer turns into an
        // icon change.
        binding.addFavorites.setOnClickListener() {
            Log.d("FVORTEUPDATE", "setOnClickListener")
            mViewModel.setFavorite(partner)
        }
        binding.floatingCloseButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Used for FavoriteUpdated states, where the view model reports the new favorite value
     * directly.
     */
    private fun setFavorite(updated:Boolean){
        if(updated){
            binding.addFavorites.setImageDrawable(resources.getDrawable(R.drawable.favorite_enabled))
        }else{
            binding.addFavorites.setImageDrawable(resources.getDrawable(R.drawable.favorite_disabled))

        }
    }

    /**
     * Used when details first arrive, taking the icon state from the entity's isFavorite flag.
     */
    private fun setFavorite(partner: PartnerEntity){
        if(partner.isFavorite){
            binding.addFavorites.setImageDrawable(resources.getDrawable(R.drawable.favorite_enabled))
        }else{
            binding.addFavorites.setImageDrawable(resources.getDrawable(R.drawable.favorite_disabled))

        }
    }
}
