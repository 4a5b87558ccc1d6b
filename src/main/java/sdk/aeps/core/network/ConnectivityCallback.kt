/*
 * Uses postValue because ConnectivityManager calls these methods off the main thread. A posted
 * value reaches observers later on the main thread, and quick successive changes may collapse into
 * the last one.
 */
package sdk.aeps.core.network

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData

/**
 * Publishes true when a network comes up and false when it is lost.
 */
class ConnectivityCallback(private val connectionLiveData: MutableLiveData<Boolean>) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        connectionLiveData.postValue(true)
    }

    override fun onLost(network: Network) {
        connectionLiveData.postValue(false)
    }
}
