/*
 * Tracks whether a network with internet capability over Wi-Fi or cellular is available. The flag
 * starts false, and the callback sets it to true on onAvailable and to false on onLost.
 */
package app.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkStateMonitor(context: Context) {

    val networkAvailable = MutableStateFlow(false)

    init {
        val builder = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                networkAvailable.value = true
            }

            override fun onLost(network: Network) {
                networkAvailable.value = false
            }
        }

        val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        // requestNetwork asks the system to bring up a matching network as well as reporting on
        // it.
        connectivityManager.requestNetwork(builder, callback)
    }
}
