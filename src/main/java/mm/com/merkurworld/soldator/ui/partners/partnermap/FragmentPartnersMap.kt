/*
 * Shows partners' locations as clustered markers on a Google Map, with a swipeable card pager kept
 * in step with the map. Partner lists from the view model's uiState go to setMarkersOnMap, which
 * rebuilds locationsDTO, mapClusterList and partnersList; only after onMapReady has stored the map
 * and built the cluster manager does it also push markers and a new card adapter. Tapping a marker
 * scrolls to the card with the same coordinates, selecting a card animates the camera to it, and
 * tapping a card opens partner details. A favorites toggle narrows markers and cards together, and
 * category and search input are forwarded to the view model.
 */
package mm.com.merkurworld.soldator.ui.partners.partnermap

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.soldator.core.Countries
import com.soldator.core.entities.partner.LocationDTO
import com.soldator.core.persistance.database.entitites.Location
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.soldator.core.tracking.EventSender
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.baseui.BaseFragment
import mm.com.merkurworld.soldator.databinding.FragmentPartnersMapBinding
import mm.com.merkurworld.soldator.ui.LifestyleSharedViewModel
import mm.com.merkurworld.soldator.ui.partners.PartnerMapViewModel
import mm.com.merkurworld.soldator.utils.extenions.viewBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives the map asynchronously through onMapReady, and through onMapClick hides the cards when
 * the map itself is tapped.
 */
class FragmentPartnersMap :
    BaseFragment(
        R.layout.fragment_partners_map, ScreenTitles.PARTNERS
    ), OnMapReadyCallback, GoogleMap.OnMapClickListener {

    private val binding by viewBinding(FragmentPartnersMapBinding::bind)
    private val partnerMapViewModel by viewModel<PartnerMapViewModel>()
    /**
     * Owned by the activity, so this instance is shared with other fragments hosted in the same
     * activity.
     */
    private val lifestyleSharedViewModel by sharedViewModel<LifestyleSharedViewModel>(
        owner = {
            ViewModelOwner.from(
                requireActivity(),
                requireActivity()
            )
        }
    )

    /**
     * Card data, one entry per plotted location, sorted by mapOrder and handed to
     * LocationCardsAdapter; pager positions and marker lookups index into it.
     */
    private lateinit var locationsDTO: MutableList<LocationDTO>
    private lateinit var clusterManager: ClusterManager<MapClusterItem>
    private lateinit var googleMap: GoogleMap
    /**
     * Lower bound for the camera zoom when a card is selected: at a current zoom of 9 the camera
     * goes to 12, at 15 it stays at 15.
     */
    private var minClusterZoomLevel: Float = 12.00f
    /**
     * Set by the camera move listener; it stays 0 until the camera first moves, so the first card
     * selection uses minClusterZoomLevel.
     */
    private var zoomLevel: Float = 0f
    /**
     * Flips on each accepted favorites button press and picks the branch favoriteToggle runs.
     */
    private var isFavoriteClicked = false
    private var currentSelectedMarker: Marker? = null
    private lateinit var mapClusterList: MutableList<MapClusterItem>
    private lateinit var partnersList: ArrayList<PartnerEntity>
    private lateinit var locationsCardsAdapter: LocationCardsAdapter
    private var selectedCountryCode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // MapView needs its onCreate forwarded before the map is requested; getMapAsync later
        // calls onMapReady.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
        super.onViewCreated(view, savedInstanceState)

        binding.topAppBar.title = getString(ScreenTitles.PARTNERS.txtRes)
        binding.topAppBar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        selectedCountryCode = partnerMapViewModel.getSelectedCountry()

        setOnClickListeners()
        // These lists must exist before the uiState observer runs, because setMarkersOnMap clears
        // them first.
        locationsDTO = arrayListOf()
        mapClusterList = mutableListOf()
        partnersList = arrayListOf()

        // Only Success changes the map; Error and None leave the current markers and cards in
        // place.
        partnerMapViewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is PartnerMapViewModel.LatestPartnerUiState.Success ->
                    setMarkersOnMap(it.partners)

                is PartnerMapViewModel.LatestPartnerUiState.Error -> {}
                PartnerMapViewModel.LatestPartnerUiState.None -> {}
            }
        }

        // Each non-null category is passed to the view model's filter; null values are ignored.
        partnerMapViewModel.watchCategory().observe(viewLifecycleOwner) {
            if (it != null) {
                partnerMapViewModel.filterPartnersThroughCategories(it)
            }
        }

        setupPartnerSearch()
    }

    private fun setMarkersOnMap(partners: List<PartnerEntity>) {
        locationsDTO.clear()
        mapClusterList.clear()
        partnersList.clear()
        partnersList.addAll(partners)
        // Partners can arrive before the map is ready; in that case partnersList is filled but no
        // markers, cards or pager listener are built until onMapReady renders the stored list.
        if (this::googleMap.isInitialized) {
            // Centres the camera on the selected country, or on the world view for "all", before
            // markers are built.
            setZoomOnCategoryCountry(partnerMapViewModel.getSelectedCountry())
            for (partner in partners) {
                partner.locations?.forEach {
                    val partnerTitle = partner.nameLong ?: ""

                    Log.d("MAPLOATION", "locatiuon: ${it.country}")
                    Log.d("MAPLOATION", "partner: ${partnerMapViewModel.getSelectedCountry()}")

                    // "all" means no country filter; any location with coordinates is plotted.
                    if (partnerMapViewModel.getSelectedCountry() != "all") {
                        // When a single country is selected, locations of the partner titled
                        // "Merkur Standorte" are added regardless of country; locations without
                        // lat/lng are skipped.
                        if (it.lat != null && it.lng != null && (partnerTitle.contentEquals("Merkur Standorte") || it.country == partnerMapViewModel.getSelectedCountry())) {
                            setLocationAndMarker(partner, it, partnerTitle)
                        }
                    } else {
                        if (it.lat != null && it.lng != null) {
                            setLocationAndMarker(partner, it, partnerTitle)
                        }
                    }

                }
            }

            // Refresh Clusters
            clusterManager.clearItems()
            // Old items are cleared first, so re-rendering does not duplicate markers; cluster()
            // then redraws them.
            clusterManager.addItems(mapClusterList)
            clusterManager.cluster()

            // Sorting changes card order relative to marker order, which is why marker taps find
            // their card by coordinates.
            if (locationsDTO.size > 1) {
                locationsDTO.sortBy { it.mapOrder }
            }

            // A new adapter is built on each render so the pager shows the rebuilt list.
            locationsCardsAdapter = LocationCardsAdapter(locationsDTO, requireActivity())
            // Looks up the full partner by the card's partnerId, logs the click, then navigates to
            // details with the partner id as argument.
            locationsCardsAdapter.onItemClick = { locationDTO ->
                val partner = findPartnerFromLocation(locationDTO)
                lifestyleSharedViewModel.logMapPartnerClicked(partner.id)

                val bundle = bundleOf("partner" to partner.id)
                findNavController().navigateSafe(
                    R.id.fragmentPartnersMap,
                    R.id.action_fragmentPartnersMap_to_partnerDetailsFragment, bundle
                )
            }

            binding.vpLocationsOnMap.adapter = locationsCardsAdapter
            binding.vpLocationsOnMap.addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Moves the camera to the selected card's location, never zooming out below
                // minClusterZoomLevel.
                override fun onPageSelected(position: Int) {
                    val cameraZoom =
                        if (zoomLevel > minClusterZoomLevel) zoomLevel else minClusterZoomLevel

                    // locationsDTO is the adapter's own list, which the favorites filter narrows
                    // in place, so the pager position matches this list's position.
                    val location = locationsDTO[position]

                        val cameraPosition = CameraPosition.Builder()
                            .target(location.latLng)
                            .zoom(cameraZoom)
                            .build()
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

                }

            })
        }
    }

    /**
     * Adds a card and a cluster item for the same location, so the two lists grow in step; callers
     * check lat and lng for null first, which keeps the !! conversions from throwing.
     */
    private fun setLocationAndMarker(partner: PartnerEntity, location: Location, partnerTitle: String) {
        locationsDTO.add(partner.toLocationDTO(location))
        mapClusterList.add(
            MapClusterItem(
                LatLng(
                    location.lat!!.toDouble(),
                    location.lng!!.toDouble()
                ), partnerTitle, location.toString(), partner
            )
        )
    }

    private fun setOnClickListeners() {
        // Opens the category bottom menu, whose selection reaches this screen through
        // watchCategory.
        binding.iconFilter.setOnClickListener {
            findNavController().navigateSafe(
                R.id.fragmentPartnersMap,
                R.id.action_fragmentPartnersMap_to_categoriesBottomMenu
            )
        }

        binding.enableFavorites.setOnClickListener {
            // Before the first render on a ready map there is no cluster manager or adapter, so
            // the press is ignored and the flag is not flipped.
            if (!this::clusterManager.isInitialized || !this::locationsCardsAdapter.isInitialized) return@setOnClickListener
            lifestyleSharedViewModel.logEvent(EventSender.MAP_FAVORITES_OPEN)
            isFavoriteClicked = !isFavoriteClicked
            favoriteToggle(isFavoriteClicked)
        }
    }


    /**
     * Rebuilds markers and cards for favorites-only or full mode. With 5 locations of which 2
     * belong to favorite partners, turning it on leaves 2 markers and 2 cards; cards count only
     * when isFavorite is exactly true, so null counts as not favorite.
     */
    private fun favoriteToggle(isFavoriteClicked: Boolean) {
        if (isFavoriteClicked) {
            clusterManager.removeItems(mapClusterList)
            val filteredMarkers = mapClusterList.filter {
                it.partner.isFavorite
            }
            val filteredLocations = locationsDTO.filter {
                it.isFavorite == true
            }

            locationsCardsAdapter.setItems(filteredLocations)
            clusterManager.addItems(filteredMarkers)
            binding.enableFavorites.setImageResource(R.drawable.favorite_enabled)
        }
        else {
            locationsCardsAdapter.setItems(locationsDTO)

            // All items are removed before re-adding, so markers left over from favorites mode are
            // not doubled.
            clusterManager.removeItems(mapClusterList)
            clusterManager.addItems(mapClusterList)
            binding.enableFavorites.setImageResource(R.drawable.favorite_disabled)
        }
        // Redraws the clusters after either branch.
        clusterManager.cluster()
    }

    /**
     * Stores the map, builds the cluster manager and its listeners, then renders any partners that
     * arrived before the map was ready.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        // Keeps the user from zooming out below level 5.
        map.setMinZoomPreference(5f)
        clusterManager = ClusterManager(activity, map)
        clusterManager.renderer =
            MerkurClusterRenderer(requireActivity().applicationContext, map, clusterManager)
        // Returning true consumes cluster taps, so tapping a cluster does nothing.
        clusterManager.setOnClusterClickListener { true }

        // Shows the card pager and scrolls it to the card whose location matches the tapped item;
        // returning true stops the map's default marker handling.
        clusterManager.setOnClusterItemClickListener { item ->
            val renderer = clusterManager.renderer as MerkurClusterRenderer
            renderer.getMarker(item)
            binding.vpLocationsOnMap.visibility = View.VISIBLE

            // Returns -1 when no card matches; ViewPager clamps a negative item to the first card.
            val selectedCardIndex = findSelectedPartnerInList(item.position)
            binding.vpLocationsOnMap.setCurrentItem(selectedCardIndex, true)

            return@setOnClusterItemClickListener true
        }

        // The cluster manager re-clusters when the camera settles and receives marker taps, which
        // it passes to the item click listener above.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)
        map.setOnMapClickListener(this)

        map.setOnCameraMoveListener {
            zoomLevel = map.cameraPosition.zoom
        }

        // Renders partners that arrived before the map; toList() gives a copy because
        // setMarkersOnMap clears partnersList before refilling it.
        if (this::partnersList.isInitialized && partnersList.isNotEmpty()) {
            setMarkersOnMap(partnersList.toList())
        }
    }

    /**
     * Needs googleMap initialised. A country code is turned into a country and its coordinates via
     * Countries and shown at zoom 7; "all" uses the world coordinates at zoom 4.
     */
    private fun setZoomOnCategoryCountry(categoryCountry: String) {
        if (categoryCountry != "all") {
            val country = Countries.getSelectedCountryFromCode(categoryCountry)
            val latLng = Countries.getLatLngForCountry(country)

            val cameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(7.00f)
                .build()
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        } else {
            val worldLatLng = Countries.getLatLngForCountry("all")
            val cameraPosition = CameraPosition.Builder()
                .target(worldLatLng)
                .zoom(4.00f)
                .build()
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Linear search by exact LatLng equality; when two locations share coordinates the first card
     * in sorted order wins.
     */
    private fun findSelectedPartnerInList(latLng: LatLng): Int {
        locationsDTO.forEachIndexed { index, location ->
            if (location.latLng == latLng) {
                return index
            }
        }
        return -1
    }

    /**
     * Throws NullPointerException if no partner in partnersList has the card's partnerId.
     */
    private fun findPartnerFromLocation(locationDTO: LocationDTO): PartnerEntity {
        val partner = partnersList.firstOrNull { it.id == locationDTO.partnerId }

        return partner!!
    }

    /**
     * Forwards onResume to the MapView and logs the screen view on every resume.
     */
    override fun onResume() {
        binding.mapView.onResume()
        partnerMapViewModel.watchCategory().observe(viewLifecycleOwner) {
            if (it != null) {
                partnerMapViewModel.filterPartnersThroughCategories(it)
            }
        }

        Analytics.logScreen(ScreenNames.PARTNER_MAP)
        super.onResume()
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    /**
     * Every text change sends the whole current text to the view model, including an empty string
     * after the field is cleared.
     */
    private fun setupPartnerSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                partnerMapViewModel.searchPartners(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * The MapView's onStart is forwarded after the fragment's own.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Forwarding onDestroy here lets the MapView release its resources together with the
        // fragment's view.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
        // Empties the view model's partner list by country code whenever the screen is paused.
        partnerMapViewModel.ldPartnerByCountryCode.value = listOf()
    }

    /**
     * A tap on empty map hides the cards and returns the camera to the country or world view.
     */
    override fun onMapClick(latLng: LatLng) {
        binding.vpLocationsOnMap.visibility = View.GONE
        setZoomOnCategoryCountry(partnerMapViewModel.getSelectedCountry())
    }

    /**
     * Shifts each page against its scroll position so neighbouring cards peek in. With
     * viewPagerMargin 16px and offset 24px, off is 64, and a page at position 1 moves 64px left in
     * left-to-right layouts; in right-to-left layouts the shift is mirrored.
     */
    inner class ViewPagerTransformer : ViewPager.PageTransformer {

        override fun transformPage(page: View, position: Float) {
            val viewPager = page.parent as ViewPager
            val off = (resources.getDimensionPixelOffset(R.dimen.viewPagerMargin)
                    + resources.getDimensionPixelOffset(R.dimen.offset) * 2)

            val offset = position * -off

            if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        }

    }

    /**
     * ViewPager2 hosts its pages inside an inner RecyclerView, so the pager is two parents up.
     * Horizontal pagers apply the same right-to-left-aware X shift as above; vertical ones shift
     * along Y, without mirroring.
     */
    inner class ViewPager2PageTransformer : ViewPager2.PageTransformer {

        override fun transformPage(page: View, position: Float) {
            val viewPager2 = page.parent.parent as ViewPager2
            val off = (resources.getDimensionPixelOffset(R.dimen.viewPagerMargin)
                    + resources.getDimensionPixelOffset(R.dimen.offset) * 2)

            val offset = position * -off

            if (viewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(viewPager2) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }

    }

    companion object {
        const val COARSE_LOCATION_PERM = 100
    }
}
