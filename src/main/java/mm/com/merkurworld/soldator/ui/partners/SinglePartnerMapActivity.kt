/*
 * Shows one partner's places on a Google map. onCreate reads a Location and a PartnerEntity from
 * the "bundle" intent extra and asks the MapView for its map. onMapReady then drops a pin for each
 * of the partner's locations and animates the camera to the passed location. The activity forwards
 * each lifecycle call it overrides to the MapView, which needs them to draw and release its map.
 * vectorToBitmap turns the pin drawable into a marker icon.
 */
package mm.com.merkurworld.soldator.ui.partners

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.soldator.core.persistance.database.entitites.Location
import com.soldator.core.persistance.database.entitites.PartnerEntity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import mm.com.merkurworld.soldator.R
import mm.com.merkurworld.soldator.analytics.Analytics
import mm.com.merkurworld.soldator.analytics.ScreenNames
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.databinding.ActivitySinglePartnerMapBinding
import mm.com.merkurworld.soldator.ui.BaseLanguageActivity
import mm.com.merkurworld.soldator.ui.custom.AppToolbar

class SinglePartnerMapActivity : BaseLanguageActivity(ScreenTitles.MAPSINGLE), OnMapReadyCallback {

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so no locking is
     * needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySinglePartnerMapBinding.inflate(layoutInflater) }
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Both this and partner are set in onCreate and read in onMapReady, so they must be assigned
     * before the map callback runs.
     */
    private lateinit var location: Location
    private lateinit var partner: PartnerEntity
    /**
     * Left empty: this screen shows no progress indicator.
     */
    override fun showProgress(show: Boolean) {
    }

    override fun appToolbar(): AppToolbar {
        return binding.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The MapView must get the saved state before getMapAsync is called.
        binding.mapViewSingle.onCreate(savedInstanceState)
        binding.mapViewSingle.getMapAsync(this)
        val bundle = intent.getBundleExtra("bundle")
        // Both extras are required: a missing bundle or parcelable makes the !! throw a
        // NullPointerException, and the activity fails to start.
        location = bundle?.getParcelable("location")!!
        partner = bundle.getParcelable("partner")!!
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap.uiSettings.isCompassEnabled = true
        // Removes any earlier markers so that a repeated callback does not stack duplicate pins.
        googleMap.clear()
        // Adds one marker per partner location. Every marker gets the partner's nameLong as its
        // title and the passed location's text as its snippet; tint 0 keeps the drawable's own
        // colours.
        partner.locations!!.forEach { partnerLocation ->
            googleMap.addMarker(MarkerOptions().icon(vectorToBitmap(this, R.drawable.ic_map_pin, 0)).position(LatLng(partnerLocation.lat!!.toDouble(), partnerLocation.lng!!.toDouble())).title(partner.nameLong).snippet(this.location.toString()))
        }
        // Centres on the passed location, not on the markers; zoom 15 is roughly street level.
        val position: CameraPosition = CameraPosition.Builder()
                .target(LatLng(location.lat!!.toDouble(), location.lng!!.toDouble()))
                .zoom(15F)
                .build()
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    override fun onResume() {
        super.onResume()
        binding.mapViewSingle.onResume()
        Analytics.logScreen(ScreenNames.PARTNER_LOCATION_MAP)
    }

    override fun onStart() {
        super.onStart()
        binding.mapViewSingle.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapViewSingle.onStop()
    }

    /**
     * Pause and destroy reach the MapView before super, while start and resume reach it after
     * super.
     */
    override fun onPause() {
        binding.mapViewSingle.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.mapViewSingle.onDestroy()
        super.onDestroy()
    }

    /**
     * Draws the drawable at its intrinsic size, so a 48×48 vector gives a 48×48 ARGB_8888 bitmap.
     * A color of 0 means no tint, so fully transparent black cannot be requested as a tint.
     */
    fun vectorToBitmap(context: Context, @DrawableRes id: Int, @ColorInt color: Int): BitmapDescriptor? {
        val vectorDrawable = ResourcesCompat.getDrawable(context.resources, id, null)
        val bitmap = Bitmap.createBitmap(vectorDrawable!!.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without bounds the drawable keeps empty 0,0,0,0 bounds and draws nothing.
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        if (color != 0) {
            DrawableCompat.setTint(vectorDrawable, color)
        }
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)

    }

}
