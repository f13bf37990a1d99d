/*
 * Pushes ConnectivityManager callbacks into the shared NetworkMonitor. onAvailable sets the flag
 * and notifies listeners only on a change from unavailable to available. onLost always clears the
 * flag and notifies.
 */
package com.tencent.qimei.network;

import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;

import com.tencent.qimei.log.ErrorReporter;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStateCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }
    @Override
    public void onAvailable(@NonNull Network network) {
        // A repeat onAvailable while the flag is already true, for example for a second network,
        // notifies no one.
        if (!monitor.networkAvailable) {
            NetworkMonitor.setNetworkAvailable(monitor, true);
            ErrorReporter.log("QM", "current network switched to the available state");
            for(NetworkSwitchManager listener : monitor.listeners.keySet()){
                listener.onNetworkAvailable();
            }
        }
    }

    @Override
    public void onLost(@NonNull Network network) {
        // This is not guarded, so each lost network notifies listeners even when the flag is
        // already false.
        NetworkMonitor.setNetworkAvailable(monitor, false);
        ErrorReporter.log("QM", "current network lost");
        for(NetworkSwitchManager listener : monitor.listeners.keySet()){
            listener.onNetworkLost();
        }
    }
}
