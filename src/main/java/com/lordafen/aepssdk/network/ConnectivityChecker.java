/*
 * Tracks whether the device is online while an observed lifecycle is resumed. On resume it
 * publishes the current connected state to connectionLiveData, then registers networkCallback for
 * networks with internet capability; on pause it unregisters it. callbackRegistered pairs each
 * register with exactly one unregister, so repeated resume or pause events neither register twice
 * nor unregister a callback that is not registered.
 */
package com.lordafen.aepssdk.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import sdk.aeps.core.network.ConnectivityCallback;

public final class ConnectivityChecker implements LifecycleObserver {
    /**
     * True only between a successful register and the matching unregister; both lifecycle methods
     * read and flip it.
     */
    public boolean callbackRegistered;
    public MutableLiveData<Boolean> connectionLiveData;
    public ConnectivityCallback networkCallback;
    /**
     * None of these three is assigned here, so the owner must set them before the first ON_RESUME.
     */
    public ConnectivityManager connectivityManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void startMonitoringConnectivity() {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network at all counts as offline, the same as a network that exists but is not
        // connected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // setValue is the main-thread form, which fits because lifecycle events arrive on the main
        // thread.
        connectionLiveData.setValue(isConnected);

        // A callback is registered at every resume, online or not, so later drops are published
        // too.
        if (!callbackRegistered) {
            // Watch networks with internet access come up and go down
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
            callbackRegistered = true;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void stopMonitoringConnectivity() {
        if (callbackRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
            callbackRegistered = false;
        }
    }
}
