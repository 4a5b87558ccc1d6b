/*
 * Tests ConnectivityChecker as a lifecycle observer under Robolectric's ConnectivityManager
 * shadow. When resumed, it publishes the current connection state into connectionLiveData and
 * registers its network callback; below RESUMED the callback is unregistered. After each
 * onAvailable or onLost call the main looper is idled before the LiveData is read.
 */
package com.lordafen.aepssdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;

import sdk.aeps.core.network.ConnectivityCallback;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityCheckerTest {
    private final ConnectivityManager connectivityManager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    private final ShadowConnectivityManager shadow = shadowOf(connectivityManager);

    /**
     * Wires the checker's fields by hand: the LiveData, a ConnectivityCallback feeding it, and the
     * shadowed manager. It then attaches the checker to a lifecycle whose owner is the registry
     * itself; the one-element array lets the lambda refer to the registry before it is assigned.
     */
    private LifecycleRegistry observed(ConnectivityChecker checker) {
        checker.connectionLiveData = new MutableLiveData<>();
        checker.networkCallback = new ConnectivityCallback(checker.connectionLiveData);
        checker.connectivityManager = connectivityManager;
        LifecycleRegistry[] registry = new LifecycleRegistry[1];
        registry[0] = new LifecycleRegistry(() -> registry[0]);
        registry[0].addObserver(checker);
        return registry[0];
    }

    @Test
    public void offlineItWatchesForTheNetworkWhileResumed() {
        // A null active network makes the checker start from offline once resumed.
        shadow.setActiveNetworkInfo(null);
        ConnectivityChecker checker = new ConnectivityChecker();
        LifecycleRegistry lifecycle = observed(checker);

        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(false, checker.connectionLiveData.getValue());
        assertTrue(shadow.getNetworkCallbacks().contains(checker.networkCallback));

        checker.networkCallback.onAvailable(ShadowNetwork.newInstance(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, checker.connectionLiveData.getValue());
        checker.networkCallback.onLost(ShadowNetwork.newInstance(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, checker.connectionLiveData.getValue());

        // Dropping from RESUMED to STARTED must unregister the callback, leaving none in the
        // shadow.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertTrue(shadow.getNetworkCallbacks().isEmpty());
    }

    @Test
    public void onlineItPublishesTrueAndALaterLoss() {
        // With the shadow's default active network left in place, resuming publishes true.
        ConnectivityChecker checker = new ConnectivityChecker();
        observed(checker).setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(true, checker.connectionLiveData.getValue());

        // The loss is delivered to every registered callback instead of reading the checker's own
        // field.
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, checker.connectionLiveData.getValue());
    }
}
