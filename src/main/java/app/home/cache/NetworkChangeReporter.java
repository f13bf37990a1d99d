/*
 * Maps the active connection to a numeric net type and reports a "log_netchange" event each time
 * the NetworkUtil listener fires. The event records the previous and current type, carrier,
 * mobile-data state and the given status. registerNetworkListener installs that listener once, and
 * reportNetChange keeps lastNetType between calls so each event's before value is the previous
 * event's after value.
 */
package app.home.cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

import app.net.util.NetworkUtil;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

public class NetworkChangeReporter {

    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_2G = 2;
    public static final int NET_3G = 3;
    public static final int NET_4G = 4;
    /**
     * The 5G code is 55, not 5, so reports for that network carry 55.
     */
    public static final int NET_5G = 55;

    /**
     * -1000 marks that no report has been sent; the first report turns it into 0, so its
     * net_before is 0.
     */
    public static int lastNetType = -1000;

    public static void onNetworkChanged(int status) {
        reportNetChange(status);
    }

    public static int getNetType(Context context) {
        // Starts as NET_WIFI, which is what Wi-Fi connections end up returning.
        int netType = NET_WIFI;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() != ConnectivityManager.TYPE_WIFI) {
                int networkType = networkInfo.getType();
                // 非移动网络及未知的移动网络子类型均按 NET_WIFI 返回
                if (networkType != ConnectivityManager.TYPE_MOBILE) {
                    return netType;
                }
                int sunType = networkInfo.getSubtype();
                // GSM, GPRS, iDEN, EDGE, CDMA and 1xRTT subtypes count as 2G.
                if (sunType == TelephonyManager.NETWORK_TYPE_GSM || sunType == TelephonyManager.NETWORK_TYPE_GPRS || sunType == TelephonyManager.NETWORK_TYPE_IDEN || sunType == TelephonyManager.NETWORK_TYPE_EDGE || sunType == TelephonyManager.NETWORK_TYPE_CDMA || sunType == TelephonyManager.NETWORK_TYPE_1xRTT) {
                    netType = NET_2G;
                } else {
                    if (sunType == TelephonyManager.NETWORK_TYPE_TD_SCDMA || sunType == TelephonyManager.NETWORK_TYPE_EVDO_A || sunType == TelephonyManager.NETWORK_TYPE_UMTS || sunType == TelephonyManager.NETWORK_TYPE_EVDO_0 || sunType == TelephonyManager.NETWORK_TYPE_HSPA || sunType == TelephonyManager.NETWORK_TYPE_HSDPA || sunType == TelephonyManager.NETWORK_TYPE_HSUPA || sunType == TelephonyManager.NETWORK_TYPE_EVDO_B || sunType == TelephonyManager.NETWORK_TYPE_EHRPD || sunType == TelephonyManager.NETWORK_TYPE_HSPAP)
                        netType = NET_3G;
                    // LTE and IWLAN subtypes both count as 4G.
                    if (sunType == TelephonyManager.NETWORK_TYPE_LTE || sunType == TelephonyManager.NETWORK_TYPE_IWLAN) {
                        netType = NET_4G;
                    }
                    // Subtype 20 is mapped to NET_5G; because it is checked last, it wins over the
                    // earlier checks.
                    if (sunType == 20) {
                        netType = NET_5G;
                    }
                }
            }
        } else {
            // No active network at all gives NET_NONE.
            netType = NET_NONE;
        }
        return netType;
    }

    public static void registerNetworkListener() {
        // An existing listener is left in place, so calling this again never replaces it.
        if (NetworkUtil.listener == null) {
            NetworkUtil.listener = new NetworkUtil.NetworkChangeListener() {
                @Override
                public void onNetworkTypeChanged(int status) {
                    // Exceptions from reporting are swallowed so a failed report never escapes the
                    // network callback.
                    try {
                        NetworkChangeReporter.onNetworkChanged(status);
                    } catch (Exception e) {
                    }
                }
            };
        }
    }

    public static void reportNetChange(int status) {
        // Without cached network info nothing is reported and lastNetType stays unchanged.
        if (NetworkUtil.cachedNetInfo == null) return;
        if (lastNetType == -1000) {
            lastNetType = 0;
        }
        int currentNetType = getNetType(AppContextHolder.getContext());
        Map params = new HashMap<>();
        params.put("net_before", "" + lastNetType);
        params.put("net_after", "" + currentNetType);
        params.put("mobile_operator", "" + NetworkUtil.getSimOperatorType(NetworkUtil.cachedNetInfo.extraInfo));
        params.put("is_smooth", NetworkUtil.isMobileDataConnected() ? "1" : "0");
        // status is stored as an Integer, while the other parameters are strings.
        params.put("status", status);
        ReportCenter.getReportProvider().reportSimpleEvent("log_netchange", params);
        // Updated only after the event is sent, so the next report's net_before equals this
        // report's net_after.
        lastNetType = currentNetType;
    }
}
