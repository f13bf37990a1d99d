/*
 * Process-wide singleton that turns system connectivity broadcasts into calls on registered
 * NetworkChangeListener objects. startObserve must be called once with any Context before
 * listeners hear anything. Registration and fan-out are delegated to a ListenerMgr, so listeners
 * are deduplicated by reference and notified from a snapshot.
 */
package com.tencent.qqlive.module.dlna;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tencent.videolite.android.component.log.LogTools;

public class NetworkObserver {

    public static NetworkObserver _instance;

    public interface NetworkChangeListener {
        void onChanged(Context context);
    }

    /**
     * Makes startObserve register at most one receiver per instance; later calls return at once.
     */
    public boolean mHasStartObserve;
    public ListenerMgr<NetworkChangeListener> mListenerMgr;

    public NetworkObserver() {
        mHasStartObserve = false;
        mListenerMgr = new ListenerMgr<NetworkChangeListener>();
    }

    public static synchronized NetworkObserver getInstance() {
        if (_instance == null) {
            _instance = new NetworkObserver();
        }
        return _instance;
    }

    public void startObserve(Context context) {
        if (mHasStartObserve) {
            return;
        }
        mHasStartObserve = true;

        NetworkReceiver receiver = new NetworkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registering on the application context keeps the receiver independent of the caller's
        // own lifetime.
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    public void register(NetworkChangeListener l) {
        mListenerMgr.register(l);
    }

    public void unregister(NetworkChangeListener l) {
        mListenerMgr.unregister(l);
    }

    public void notifyChanged(final Context context) {
        mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<NetworkChangeListener>() {
            @Override
            public void onNotify(NetworkChangeListener networkChangeListener) {
                networkChangeListener.onChanged(context);
            }
        });
    }

    /**
     * Non-static inner class, so onReceive reaches the enclosing instance's notifyChanged and its
     * listeners.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        public static final String TAG = "NetworkReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts with any other action are ignored.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                LogTools.logVerbose2(TAG, "onReceive: 投屏闪动 通知网络变化");
                notifyChanged(context);
            }
        }
    }
}
