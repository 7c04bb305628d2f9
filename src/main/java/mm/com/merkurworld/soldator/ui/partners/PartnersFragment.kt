/*
 * Shows the partner list and connects it to the view model: UI state and loading events drive the
 * adapter and the progress indicator, while the category label, search box, sort picker, favorites
 * toggle and navigation buttons send user actions back. A category change, a non-distance sort
 * pick, a search edit that deletes text and the LifestyleFetched state all end in setPartners.
 * Choosing distance sort first passes through a location permission check, which may instead
 * finish later in onPermissionsGranted.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.Manifest
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldator.core.enums.SortCriteria
import com.soldator.core.tracking.EventSender
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentPartnersBinding
import mm.com.merkurworld.soldator.ui.MainContentActivity
import mm.com.merkurworld.soldator.utils.EventObserver
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pub.devrel.easypermissions.EasyPermissions

class PartnersFragment : BaseFragment(R.layout.fragment_partners, ScreenTitles.PARTNERS, true),
    EasyPermissions.PermissionCallbacks {
    private val binding by viewBinding(FragmentPartnersBinding::bind)
    private val partnerViewModel: PartnerViewModel by viewModel()
    /**
     * Request code passed to EasyPermissions; results come back through
     * onRequestPermissionsResult.
     */
    private val LOCATION_PERMISION = 2
    /**
     * Assigned in setupPartnerList; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterList: PartnersAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers only once the view lifecycle is at least STARTED, which happens after
        // onViewCreated returns, so adapterList is assigned before the Success branch can run.
        partnerViewModel.uiState.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is PartnerViewModel.LatestPartnerUiState.Error -> {}
                is PartnerViewModel.LatestPartnerUiState.Success -> {
                    adapterList.setPartners(it.partners)
                }
                // This state does not render anything itself; it only asks the view model to
                // rebuild the partner list.
                PartnerViewModel.LatestPartnerUiState.LifestyleFetched -> onFetched()
                PartnerViewModel.LatestPartnerUiState.None -> {}
            }
        }
        binding.categoryLabel.onClose = { partnerViewModel.resetCategories() }
        // The cast assumes the host activity is MainContentActivity; any other host throws
        // ClassCastException here.
        partnerViewModel.loading.observe(viewLifecycleOwner, EventObserver {
            (activity as MainContentActivity).showProgress(it)
        })
        setOnClickListeners()
        initalSetup()
    }

    private fun onFetched() {
        Log.d("TIMESTAMPLOAD", "onFetched setP")
        partnerViewModel.setPartners()
    }


    private fun initalSetup() {
        // A null category hides the label, and lifestyleDisabled hides it even when a category
        // exists; only a non-null category reloads the partners.
        partnerViewModel.watchCategory().observe(viewLifecycleOwner) {
            binding.categoryLabel.visibility = if (it != null) View.VISIBLE else View.GONE
            if (partnerViewModel.lifestyleDisabled()) {
                binding.categoryLabel.visibility = View.GONE
            }

            if (it != null) {
                binding.categoryLabel.setCategories(it)
                Log.d("TIMESTAMPLOAD", "watchCategory setP")
                partnerViewModel.setPartners()
            }

        }
        setupPartnerList()
        setupPartnerSearch()
        setupSort()
    }


    private fun setupSort() {
        // Distance sort is applied here only if permission is already held; otherwise
        // checkPermissions starts an asynchronous request and onPermissionsGranted sets the
        // criterion later, while a denial leaves the previous criterion in place.
        binding.svPartners.onItemClick = {
            if (it.method == SortCriteria.RANGE) {
                if (checkPermissions()) {
                    partnerViewModel.setSortCrteria(it.method)
                    partnerViewModel.sortByLocation(this@PartnersFragment)
                }
            } else {
                partnerViewModel.setSortCrteria(it.method)
                Log.d("TIMESTAMPLOAD", "setupSort setP")
                partnerViewModel.setPartners()
            }
        }
    }


    private fun setupPartnerList() {
        adapterList = PartnersAdapter(requireActivity())
        binding.rvPartners.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@PartnersFragment.adapterList
        }
        // The click logs an event with the partner id, then navigates, passing the same id under
        // the "partner" key.
        adapterList.onItemClick = {
            partnerViewModel.logEventWitOpt(EventSender.ON_PARTNER_CLICKED, it.id)
            val bundle = bundleOf("partner" to it.id)
            findNavController().navigateSafe(
                R.id.partnersFragment,
                R.id.action_from_partner_to_partnerDetails,
                bundle
            )
        }
    }

    private fun setupPartnerSearch() {

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            // onTextChanged's count is the number of newly inserted characters, so any deletion
            // resets the sort, not only clearing the field. For example, "abc" to "ab" gives
            // before=1 and count=0, which sets NAME order and reloads after the search call.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit searches again with the current country code.
                partnerViewModel.searchPartners(text.toString(), partnerViewModel.getCountryCode())
                if (count == 0) {
                    partnerViewModel.setSortCrteria(SortCriteria.NAME)
                    Log.d("TIMESTAMPLOAD", "setupPartnerSearch setP")
                    partnerViewModel.setPartners()
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    private fun setOnClickListeners() {
        binding.enableFavorites.setOnClickListener {
            // The toggle runs first, so the icon below reflects the new state read back from the
            // view model.
            partnerViewModel.switchFavorites()
            if (partnerViewModel.isFavoriteEnabled())
                binding.enableFavorites.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.favorite_enabled,
                        null
                    )
                )
            else
                binding.enableFavorites.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.favorite_disabled,
                        null
                    )
                )
        }

        binding.mapView.setOnClickListener {
            findNavController().navigateSafe(
                R.id.partnersFragment,
                R.id.action_partnersFragment_to_fragmentPartnersMap
            )
        }
        binding.iconFilter.setOnClickListener {
            findNavController().navigateSafe(
                R.id.partnersFragment,
                R.id.action_from_partner_to_categories_bottom_menu
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a details screen logs the screen again.
        Analytics.logScreen(ScreenNames.PARTNERS_LIST)
    }

    /*
    Returns true if location permissions are granted,
    otherwise requests them and returns false.
     */
    private fun checkPermissions(): Boolean {
        // hasPermissions requires every listed permission, so holding only coarse location still
        // triggers a request.
        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        if (EasyPermissions.hasPermissions(requireContext(), *locationPermissions)) {
            return true
        } else {
            EasyPermissions.requestPermissions(
                this,
                "Some rationael",
                LOCATION_PERMISION,
                *locationPermissions
            )
            // The request is asynchronous; false tells the caller not to sort yet.
            return false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    /**
     * requestCode is not checked; the only request this fragment makes is the location one, so a
     * grant completes the deferred distance sort.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        partnerViewModel.setSortCrteria(SortCriteria.RANGE)
        partnerViewModel.sortByLocation(this)
    }

    /**
     * Nothing happens on denial; the sort criterion stays as it was.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }
}
