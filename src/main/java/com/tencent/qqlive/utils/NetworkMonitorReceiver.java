/*
 * Reacts to connectivity broadcasts by asking AppNetworkUtils to refresh its network state.
 */
package com.tencent.qqlive.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitorReceiver extends BroadcastReceiver
{
	public static final String TAG = "NetworkMonitorReceiver";
	
	@Override
	public void onReceive(final Context context, final Intent intent) {
		// intent and context are final so that the runnable handed to ThreadManager's execIo can
		// read them. The action check and the refresh both happen inside that runnable, not in
		// onReceive itself.
		ThreadManager.getInstance().execIo(new Runnable(){
			@Override
			public void run() {
				final String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					final NetworkInfo netinfo =
						intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
					// Broadcasts without network info are ignored; the refresh notifies the
					// ApnNotifier listeners of a change.
					if (netinfo != null) {
						AppNetworkUtils.refreshNetwork();
					}
				}
			}
		});
	}
}
