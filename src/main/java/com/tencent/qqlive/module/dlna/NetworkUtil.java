/*
 * Network helpers for DLNA discovery. isWifi and getWifiSsid report the current Wi-Fi state and
 * swallow any failure into false or "". openMulticastLock acquires a Wi-Fi multicast lock and a
 * Wi-Fi lock, and uses the static flag hasOpenMulticastLock to skip repeats once the multicast
 * lock is held.
 */
package com.tencent.qqlive.module.dlna;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

public class NetworkUtil {

    public final static String TAG = "NetworkUtil";

    public static boolean hasOpenMulticastLock = false;

    public static boolean isWifi(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();

            // Only the active network is checked; any exception, such as a missing service,
            // returns false.
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Throwable e) {
        }
        return false;
    }

    public static String getWifiSsid(Context context) {
        String ssid = "";

        Context appContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);

        try {
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    ssid = wifiInfo.getSSID();

                    // When the platform hides the SSID it reports "<unknown ssid>". The network id
                    // stands in, e.g. id 3 gives "network_id_3", so callers still get a
                    // per-network key.
                    if ("<unknown ssid>".equals(ssid)) {
                        ssid = "network_id_" + wifiInfo.getNetworkId();
                    }
                }
            }
        } catch (Throwable e) {

        }

        // getSSID can return null; it is normalised so the result is never null, and thrown errors
        // also leave "".
        if (ssid == null) {
            ssid = "";
        }

        DlnaLog.i(TAG, "isWifi:" + isWifi(context) + " ssid:" + ssid);

        return ssid;
    }

    public static void openMulticastLock(Context context) {
        // The flag is set only after a successful acquire, so a failed attempt lets a later call
        // try again.
        if (hasOpenMulticastLock) {
            return;
        }

        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);

        try {
            WifiManager.MulticastLock multicastLock =
                    manager.createMulticastLock("multicastLock");
            // A multicast lock lets the Wi-Fi stack deliver multicast packets, which UPnP
            // discovery relies on.
            multicastLock.setReferenceCounted(true);
            multicastLock.acquire();

            hasOpenMulticastLock = true;
        } catch (Throwable e) {
            DlnaLog.e(TAG, e);
        }

        try {
            WifiManager.WifiLock wifiLock = null;

            // WIFI_MODE_FULL_HIGH_PERF exists from API 12; older devices fall back to
            // WIFI_MODE_FULL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                wifiLock = manager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                        "wifiLock");

            } else {
                wifiLock = manager.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifiLock");
            }

            wifiLock.setReferenceCounted(true);
            wifiLock.acquire();
        } catch (Throwable e) {
            DlnaLog.e(TAG, e);
        }
    }
}
