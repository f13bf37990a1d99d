/*
 * Fans connectivity changes out to the NetworkSwitchManager listeners held as keys of a concurrent
 * map. As a broadcast receiver it drops its first broadcast, then hands itself to the shared
 * executor. Its run method checks IdProvider.isNetworkConnected and calls onNetworkAvailable or
 * onNetworkLost on every listener. The running flag stops another pass from being queued while one
 * is in progress. The networkAvailable flag is shared with NetworkStateCallback, which writes it
 * through setNetworkAvailable.
 */
package com.tencent.qimei.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.tencent.qimei.util.IdProvider;
import com.tencent.qimei.thread.AbstractExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Network status monitor
 */
public final class NetworkMonitor extends BroadcastReceiver implements Runnable{

    public static NetworkMonitor instance;
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Only the key set is read, as the listeners to notify.
     */
    public final Map<NetworkSwitchManager, String> listeners = new ConcurrentHashMap<>();
    public boolean ignoreFirstReceive = true;//The first broadcast received is skipped.

    public volatile boolean running = false;
    public volatile boolean networkAvailable = false;
    @Override
    @SuppressLint("MissingPermission")
    public void run() {
        // Set before notifying so that onReceive does not queue a second pass during this one.
        running = true;

        if(IdProvider.isNetworkConnected()){
            for(NetworkSwitchManager listener : listeners.keySet()){
                listener.onNetworkAvailable();
            }
        }else {
            for(NetworkSwitchManager listener : listeners.keySet()){
                listener.onNetworkLost();
            }
        }

        running = false;
    }

    public static NetworkMonitor getInstance() {
        // Lazily creates the shared monitor, checking again under the class lock so that two
        // threads cannot both construct one.
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the flag on the given monitor and returns the value passed in, so passing true
     * returns true.
     */
    public static boolean setNetworkAvailable(NetworkMonitor netWorkMonitor, boolean networkAvailable) {
        netWorkMonitor.networkAvailable = networkAvailable;
        return networkAvailable;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(ignoreFirstReceive){
            ignoreFirstReceive = false;
            return;
        }
        // A broadcast arriving while a pass is running is dropped rather than queued.
        if(!running) {
            AbstractExecutor.getInstance().execute(this);
        }
    }
}
