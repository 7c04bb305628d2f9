/*
 * Reads the platform LocationManager and pushes locations into a conflated broadcast channel that
 * keeps only the newest value. getLocation first sends the freshest last known fix. It then
 * registers one shared listener on every enabled provider. stopLoactionUpdate removes that
 * listener from all providers at once.
 */
package mm.com.merkurworld.soldator.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import pub.devrel.easypermissions.EasyPermissions

/**
 * Delivers the device's location to [locationChannel] from the platform location providers,
 * once the location permissions are granted.
 */
class LocationService(private val context: Context) {

    val REQUEST_CHECK_SETTINGS = 0x1

    /**
     * The channel is conflated, so a slow reader sees only the latest location, and trySend from
     * the listener never suspends.
     */
    val locationChannel = ConflatedBroadcastChannel<Location>()

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val listener = LocationListener { location -> locationChannel.trySend(location) }

    /**
     * Sends the last known location at once, then keeps sending updates until
     * [stopLoactionUpdate]; does nothing without the location permissions.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(fragment: Fragment) {
        val perms = arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        // hasPermissions requires every listed permission, so coarse access alone is not enough.
        // The fragment supplies only the context.
        if (!EasyPermissions.hasPermissions(fragment.requireContext(), *perms)) return
        // Passing true limits the list to enabled providers. With none enabled, nothing is sent
        // and nothing is registered.
        val providers = locationManager.getProviders(true)
        // Providers without a cached fix are skipped, and among the rest the fix with the greatest
        // time is the newest.
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { locationChannel.trySend(it) }
        providers.forEach {
            // Updates arrive on the main thread, with a minimum of 10 seconds and 10 metres
            // between them.
            locationManager.requestLocationUpdates(it, 10_000L, 10f, listener, Looper.getMainLooper())
        }
    }

    fun stopLoactionUpdate() {
        // One listener serves every provider, so this single call stops all of them.
        locationManager.removeUpdates(listener)
    }
}
