// Stand-in for TDNetworkChangeMonitor of the offline download SDK, which is not served: watches connectivity and reports status 1 none, 2 wifi, 3 mobile (0 before the first reading).
package com.tencent.qqlive.offlinedownloader.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public class TDNetworkChangeMonitor {
    public interface OnNetStatusChangeListener {
        void onStatusChanged(int oldNetStatus, int newNetStatus, int oldNetSubType, int newNetSubType);
    }

    private static final TDNetworkChangeMonitor INSTANCE = new TDNetworkChangeMonitor();
    private static volatile int sNetStatus;
    private static volatile int sNetSubType;
    private final CopyOnWriteArrayList<OnNetStatusChangeListener> listeners = new CopyOnWriteArrayList<>();
    private Context appContext;

    public static TDNetworkChangeMonitor getInstance() {
        return INSTANCE;
    }

    public static int getNetworkStatus() {
        return sNetStatus;
    }

    public synchronized void init(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        update();
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                update();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void addOnNetStatusChangeListener(OnNetStatusChangeListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    private void update() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int status;
        int subType = 0;
        if (info == null || !info.isConnected()) {
            status = 1;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            status = 2;
        } else {
            status = 3;
            subType = info.getSubtype();
        }
        int oldStatus = sNetStatus;
        int oldSubType = sNetSubType;
        sNetStatus = status;
        sNetSubType = subType;
        if (oldStatus != status || oldSubType != subType) {
            for (OnNetStatusChangeListener listener : listeners) {
                listener.onStatusChanged(oldStatus, status, oldSubType, subType);
            }
        }
    }
}
