/*
 * Adds location permission handling to BaseFragment through EasyPermissions. System permission
 * results are forwarded to EasyPermissions, which calls back onPermissionsGranted or
 * onPermissionsDenied on this fragment. On grant, a coroutine in the fragment's lifecycle scope
 * collects the location service's channel as a flow. When the location settings dialog returns
 * canceled for the service's request code, location updates are stopped.
 */
package mm.com.merkurworld.soldator.baseui

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mm.com.merkurworld.soldator.analytics.ScreenTitles
import mm.com.merkurworld.soldator.utils.Event
import mm.com.merkurworld.soldator.utils.LocationService
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseSortFragment(
    layout: Int,
    title_id: ScreenTitles,
    hideNavIcon: Boolean
) : BaseFragment(layout, title_id, hideNavIcon), EasyPermissions.PermissionCallbacks {

    /**
     * Must be set before any permission result arrives, or reading it throws.
     */
    private lateinit var locationService: LocationService

    enum class AdapterType { FAVORITE, PARTNER }

    private val LOCATION_PERMISION = 2

    private val _partnersSet = MutableLiveData<Event<Boolean>>()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The isInitialized check skips the service when it has not been assigned yet. Other
        // request codes or results pass through untouched.
        if (::locationService.isInitialized && requestCode == locationService.REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_CANCELED)
            locationService.stopLoactionUpdate()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This forwarding is what calls onPermissionsGranted or onPermissionsDenied below, with
        // this fragment as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Collection runs until lifecycleScope is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            locationService.locationChannel.asFlow().collect() {

            }
        }
    }

    private fun checkPermissions(): Boolean {
        val perms = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // Returns true only when both coarse and fine location are already held. Otherwise it
        // starts a request with code LOCATION_PERMISION and returns false, and the answer arrives
        // later through the callbacks.
        return if (EasyPermissions.hasPermissions(requireContext(), *perms))
            true
        else {
            EasyPermissions.requestPermissions(
                this,
                "Some rationael",
                LOCATION_PERMISION,
                *perms
            )
            false
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }
}
