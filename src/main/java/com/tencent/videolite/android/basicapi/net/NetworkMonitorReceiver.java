/*
 * Reacts to system connectivity broadcasts by moving the work onto an IO thread. There, a
 * connectivity-change intent that carries network info makes NetworkUtil dispatch a change and
 * refresh its network state. Every method first asks PatchRedirectCenter for a redirector; if one
 * is returned, the call goes to it and the local body is skipped. A per-instance lock serializes
 * the IO-thread work of broadcasts that overlap.
 */
package com.tencent.videolite.android.basicapi.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.component.log.LogTools;

import app.net.util.NetworkUtil;

/**
 * check the net work state, refresh
 */
public class NetworkMonitorReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = "FK_NETWORK";
    /**
     * Monitor that guards the dispatch-and-refresh step; the constructor creates it only on the
     * local path.
     */
    public Object lock;

    public NetworkMonitorReceiver() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11584, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        } else {
            this.lock = new Object();
        }
    }

    /**
     * Static accessor that lets the anonymous Runnable reach the lock through the same patch check
     * as the other methods.
     */
    public static Object getLock(NetworkMonitorReceiver networkMonitorReceiver) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11584, (short) 3);
        if (iPatchRedirector != null) {
            return iPatchRedirector.redirect((short) 3, networkMonitorReceiver);
        }
        return networkMonitorReceiver.lock;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11584, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, intent);
            return;
        }
        // Only logging happens on the receiving thread; the inspection and refresh are posted to
        // the IO pool so onReceive returns quickly.
        LogTools.logInfo2("FK_NETWORK", "NetworkMonitorReceiver intent=" + intent);
        ThreadManager.getInstance().execIo(new Runnable() {
            {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11583, (short) 1);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 1, this, NetworkMonitorReceiver.this, intent);
                }
            }

            @Override // java.lang.Runnable
            public void run() {
                IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(11583, (short) 2);
                if (patchRedirector != null) {
                    patchRedirector.redirect((short) 2, this);
                    return;
                }
                // Intents with any other action are ignored after the log line above.
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    // Holding the receiver's lock keeps two queued broadcasts from dispatching and
                    // refreshing at the same time.
                    synchronized (NetworkMonitorReceiver.getLock(NetworkMonitorReceiver.this)) {
                        LogTools.logInfo2("FK_NETWORK", "CONNECTIVITY_ACTION, onReceive 1");
                        // Broadcasts without the network-info extra change nothing.
                        if (((NetworkInfo) intent.getParcelableExtra("networkInfo")) != null) {
                            LogTools.logInfo2("FK_NETWORK", "CONNECTIVITY_ACTION, onReceive 2");
                            NetworkUtil.dispatchChange(3);
                            NetworkUtil.refreshNetwork();
                        }
                    }
                }
            }
        });
    }
}
