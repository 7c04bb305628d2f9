/*
 * Exposes network availability as a LiveData of Boolean. A system network callback is registered
 * while the LiveData has active observers and unregistered when it has none. The callback tracks
 * the set of available networks. Any new network posts true at once, while losing the last one
 * posts false only after a 2-second delay.
 */
package mm.com.merkurworld.soldator.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import java.util.Collections

import androidx.lifecycle.LiveData

class ConnectivityMonitor(private val context: Context): LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Synchronized because the callbacks run on a ConnectivityManager thread rather than the main
     * thread.
     */
    private val availableNetworks: MutableSet<Network> = Collections.synchronizedSet(HashSet<Network>())

    /**
     * Tied to the Looper of the thread that creates this object.
     */
    private val handler = Handler()
    /**
     * Uses postValue because it can run off the main thread.
     */
    private val sender = Runnable {
        postValue(false)
    }

    override fun onActive() {
        super.onActive()
        registerNetworkCallback()
    }

    override fun onInactive() {
        super.onInactive()
        try {
            networkCallback?.let { connectivityManager.unregisterNetworkCallback(it) }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun registerNetworkCallback(){
        // A request with several transport types matches a network that has any one of them.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()
        connectivityManager.registerNetworkCallback(networkRequest, connectivityManagerCallback())
    }

    private fun connectivityManagerCallback() : ConnectivityManager.NetworkCallback{
        // Cleared on every registration so networks left from an earlier active period cannot keep
        // the value true.
        availableNetworks.clear()
        networkCallback = object : ConnectivityManager.NetworkCallback(){
            override fun onLost(network: Network) {
                super.onLost(network)
                availableNetworks.remove(network)
                // Example: Wi-Fi and cellular are both up and Wi-Fi is lost, so cellular remains
                // and nothing is posted. When cellular is lost too, false is posted 2000 ms later,
                // unless onAvailable fires first and cancels it.
                if (availableNetworks.isEmpty()) handler.postDelayed(sender, 2000)
            }

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                availableNetworks.add(network)
                handler.removeCallbacks(sender)
                postValue(true)
            }
        }
        return networkCallback as ConnectivityManager.NetworkCallback
    }
}
