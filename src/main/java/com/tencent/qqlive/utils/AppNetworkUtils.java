/*
 * Sorts the device's current connection into an APN value with details and keeps the latest result
 * in the static netInfo. getNetInfo(Context) asks ConnectivityManager for the active network and
 * labels Wi-Fi and Ethernet directly. Other connections get a mobile APN built from the telephony
 * network type, the SIM operator code and whether a default proxy is set. refreshNetwork swaps in
 * a new snapshot and reports changes to ApnNotifier. The zero-argument getNetInfo and
 * isNetworkActive refresh only in the states they check, so other readers see the last snapshot
 * until a refresh runs. The is2G to isWifi checks and getGroupNetType all classify that cached
 * APN, while the Wi-Fi and telephony helpers read system services directly.
 */
package com.tencent.qqlive.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.videolite.android.aop.NetWorkInfoHook;

import com.tencent.videolite.android.basicapi.net.APN;

import app.net.util.ApnNotifier;

import java.util.List;

public class AppNetworkUtils {

    /**
     * Group codes returned by getGroupNetType. The numbers are labels and do not follow generation
     * order: 4g is 5 and unknown is 4.
     */
    public static final byte GROUP_NETTYPE_2g = 1;

    public static final byte GROUP_NETTYPE_3g = 2;

    public static final byte GROUP_NETTYPE_WIFI = 3;

    public static final byte GROUP_NETTYPE_UNKNOWN = 4;

    public static final byte GROUP_NETTYPE_4g = 5;

    public static final byte GROUP_NETTYPE_5g = 6;

    /**
     * 运营商相关常量
     */
    public static final int OPERATOR_CHINA_MOBILE = 0;
    public static final int OPERATOR_CHINA_UNICOM = 1;
    public static final int OPERATOR_CHINA_TELECOM = 2;
    public static final int OPERATOR_UNKNOWN = -1;

    public static final String TAG = "AppNetworkUtils";
    /**
     * Written by every getNetInfo(Context) call. It is false when there is no active network or it
     * is unavailable, and true otherwise, including when the connectivity lookup throws.
     */
    public static boolean isNetworkActive = true;

    /**
     * Static initializers run in textual order, so this one runs while sAppContext is still null.
     * getAppContext therefore gets a context through AndroidUtils.getCurrentApplication.
     */
    public static NetInfo netInfo = getNetInfo(getAppContext());

    /**
     * Only setIsHotWifi writes this flag; nothing in this class detects hotspots.
     */
    public static boolean isHotSpotWifi = false;

    /**
     * 5G NR 状态常量，ServiceState#getNrState 为 systemApi，通过反射读取
     */
    public static final int NR_STATE_CONNECTED = 3;
    public static final int NR_STATE_NOT_RESTRICTED = 2;

    /**
     * 应用 Context，为空时由 getAppContext 通过当前 Application 补齐，也可通过 setAppContext 设置
     */
    public static Context sAppContext = UtilsConfig.getAppContext();

    /**
     * A missing setting defaults to 0, so the result is false unless the stored value is exactly
     * 1.
     */
    public static boolean IsAirModeOn(Context ctx) {
        boolean premode = Settings.System.getInt(ctx.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;
        return premode;
    }

    /**
     * Can trigger refreshNetwork through getNetInfo while the cache is still undetected.
     */
    public static APN getApn() {
        return getNetInfo().apn;
    }

    public static Context getAppContext() {
        // Returns the first context stored, because setAppContext never replaces a non-null one.
        if (sAppContext != null) {
            return sAppContext;
        }

        Application app = AndroidUtils.getCurrentApplication();
        if (app != null) {
            setAppContext(app);
        }

        return sAppContext;
    }

    /**
     * Unlike getApn, this never refreshes; it returns UN_DETECT only when no snapshot exists.
     */
    public static APN getCacheApn() {
        if (null != netInfo) {
            return netInfo.apn;
        } else {
            return APN.UN_DETECT;
        }
    }

    /**
     * Checks run from Wi-Fi downward, so Wi-Fi wins over any mobile label. For APN.LTE, isWifi and
     * is5G fail and is4G returns GROUP_NETTYPE_4g (5). Each check reads the APN again through
     * getApn.
     */
    public static int getGroupNetType() {
        if (isWifi()) {
            return GROUP_NETTYPE_WIFI;
        } else if (is5G()) {
            return GROUP_NETTYPE_5g;
        } else if (is4G()) {
            return GROUP_NETTYPE_4g;
        } else if (is3G()) {
            return GROUP_NETTYPE_3g;
        } else if (is2G()) {
            return GROUP_NETTYPE_2g;
        } else {
            return GROUP_NETTYPE_UNKNOWN;
        }
    }

    public static boolean getIsHotWifi() {
        return isHotSpotWifi;
    }

    /**
     * Fills the given object in place and returns it. NR and LTE are decided from the network type
     * alone; older types also need the operator code, and isWap picks the WAP variant. For
     * example, operator code 46001 with UMTS and no proxy maps to OPERATOR_CHINA_UNICOM and then
     * APN.NET3G. An unmatched operator code gives UNKNOWN or UNKNOW_WAP for any type.
     */
    public static NetInfo getMobileNetInfo(Context context, NetInfo netInfo) {
        netInfo.isWap = AppNetworkUtils.isWap();
        netInfo.networkOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
        // network type 描述apn的类型，eg：3g还是4g
        int networkType = getNetWorkType(context);
        netInfo.networkType = networkType;

        if (networkType == TelephonyManager.NETWORK_TYPE_NR) {
            netInfo.apn = APN.NR;
            return netInfo;
        }

        if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
            netInfo.apn = APN.LTE;
            return netInfo;
        }

        // Every case ends in break, so no branch falls through into the next.
        switch (getSimOperator(netInfo.networkOperator)) {
            case OPERATOR_CHINA_MOBILE: {
                if (networkType == TelephonyManager.NETWORK_TYPE_GPRS
                        || networkType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    if (netInfo.isWap) {
                        netInfo.apn = APN.CMWAP;
                    } else {
                        netInfo.apn = APN.CMNET;
                    }
                    break;
                } else if (networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || networkType == TelephonyManager.NETWORK_TYPE_HSPA
                        || networkType == TelephonyManager.NETWORK_TYPE_HSPAP
                        || networkType == TelephonyManager.NETWORK_TYPE_HSUPA
                        || networkType == TelephonyManager.NETWORK_TYPE_EHRPD) {
                    if (netInfo.isWap) {
                        netInfo.apn = APN.WAP3G;
                    } else {
                        netInfo.apn = APN.NET3G;
                    }
                    break;
                } else {
                    if (netInfo.isWap) {
                        netInfo.apn = APN.UNKNOW_WAP;
                    } else {
                        netInfo.apn = APN.UNKNOWN;
                    }
                    break;
                }
            }
            case OPERATOR_CHINA_UNICOM: {
                if (networkType == TelephonyManager.NETWORK_TYPE_GPRS
                        || networkType == TelephonyManager.NETWORK_TYPE_EDGE) {
                    if (netInfo.isWap) {
                        netInfo.apn = APN.UNIWAP;
                    } else {
                        netInfo.apn = APN.UNINET;
                    }
                    break;
                } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                        || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || networkType == TelephonyManager.NETWORK_TYPE_HSPA
                        || networkType == TelephonyManager.NETWORK_TYPE_HSPAP
                        || networkType == TelephonyManager.NETWORK_TYPE_HSUPA
                        || networkType == TelephonyManager.NETWORK_TYPE_EHRPD) {
                    if (netInfo.isWap) {
                        netInfo.apn = APN.WAP3G;
                    } else {
                        netInfo.apn = APN.NET3G;
                    }
                    break;
                } else {
                    if (netInfo.isWap) {
                        netInfo.apn = APN.UNKNOW_WAP;
                    } else {
                        netInfo.apn = APN.UNKNOWN;
                    }
                    break;
                }

            }
            case OPERATOR_CHINA_TELECOM: {
                if (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                    if (netInfo.isWap) {
                        netInfo.apn = APN.CTWAP;
                    } else {
                        netInfo.apn = APN.CTNET;
                    }
                    break;
                } else {
                    // Under OPERATOR_CHINA_TELECOM, any type other than the three EVDO ones is
                    // labelled UNIWAP or UNINET, which is2G counts as 2G.
                    if (netInfo.isWap) {
                        netInfo.apn = APN.UNIWAP;
                    } else {
                        netInfo.apn = APN.UNINET;
                    }
                    break;
                }
            }
            case OPERATOR_UNKNOWN:
            default: {
                if (netInfo.isWap) {
                    netInfo.apn = APN.UNKNOW_WAP;
                } else {
                    netInfo.apn = APN.UNKNOWN;
                }
                break;
            }
        }
        return netInfo;
    }


    /**
     * Synchronized on the class. The snapshot is rebuilt only while its apn is UN_DETECT;
     * otherwise the cached one is returned, so changes appear only after refreshNetwork runs.
     */
    public synchronized static NetInfo getNetInfo() {
        if (netInfo.apn == APN.UN_DETECT) {
            refreshNetwork();
        }

        return netInfo;
    }

    public static NetworkInfo getNetWorkInfo() {
        return getNetInfo().networkInfo;
    }

    @SuppressLint("MissingPermission")
    public static int getNetWorkType(Context context) {
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        if (context == null) {
            return 0;
        }
        try {
            TelephonyManager phone = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (phone == null) {
                return 0;
            }
            networkType = NetWorkInfoHook.getNetworkType(phone);
            if (networkType != TelephonyManager.NETWORK_TYPE_LTE) {
                return networkType;
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Android 10.0 之前同以前方式处理
                return networkType;
            }
            // Android 10.0 之后5g和4g返回同个状态，需要额外处理，这里需要的权限和4g一样
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // 没有这个权限只能当成4g
                return networkType;
            }
            ServiceState serviceState = phone.getServiceState();
            if (serviceState == null) {
                // 无法得到service state只能当成4g
                return networkType;
            }
            // SystemApi，无法直接调用，走反射
            int nrState = (int) SystemReflectUtil.invokeMethod("android.telephony.ServiceState",
                    "getNrState", serviceState, new Class[0], new Object[0]);
            if (nrState == NR_STATE_NOT_RESTRICTED || nrState == NR_STATE_CONNECTED) {
                return TelephonyManager.NETWORK_TYPE_NR;
            }
            // 高于android 10，上述拿NR网络制式状态失败仍然返回4g
            return networkType;
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return networkType;
    }

    /**
     * Matches the operator code exactly. Null, empty or unlisted codes give OPERATOR_UNKNOWN, and
     * three codes share OPERATOR_CHINA_MOBILE; for example, "46007" returns 0.
     */
    public static int getSimOperator(String sim) {
        if (!TextUtils.isEmpty(sim)) {
            if (sim.equals("46000") || sim.equals("46002") || sim.equals("46007")) {
                return OPERATOR_CHINA_MOBILE;
            } else if (sim.equals("46001")) {
                return OPERATOR_CHINA_UNICOM;
            } else if (sim.equals("46003")) {
                return OPERATOR_CHINA_TELECOM;
            }
        }

        return OPERATOR_UNKNOWN;
    }

    /**
     * Has three outcomes: the BSSID; an empty string when the manager gives no connection info; or
     * null when there is no WifiManager or the lookup throws.
     */
    public static String getWifiBSSID(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            try {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    return info.getBSSID();
                }
                return "";
            } catch (Throwable e) {
            }
        }
        return null;

    }

    /**
     * Returns a level from 0 to 100. A null context, a failed lookup or missing connection info
     * gives 0. On ICS and later the platform scales RSSI into 101 levels; before that, RSSI is
     * mapped linearly between -100 and -55 dBm.
     */
    public static int getWifiNetStrength(Context context) {
        if (context == null) {
            return 0;
        }

        WifiInfo info = null;
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            info = wifi.getConnectionInfo();
        } catch (Throwable e) {
            return 0;
        }

        if (info == null)
            return 0;

        int rssi = info.getRssi();

        int level = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                // If calculateSignalLevel throws, level stays 0.
                level = WifiManager.calculateSignalLevel(info.getRssi(), 101);
            } catch (Throwable e) {
            }
        } else {
            final int MIN_RSSI = -100;
            final int MAX_RSSI = -55;

            if (rssi <= MIN_RSSI) // Lowest supported RSSI
                level = 0;
            else if (rssi >= MAX_RSSI) // Highest supported RSSI
                level = 100;
            else {
                // Worked example: an rssi of -70 gives (-70 + 100) * 100 / 45 = 66.67, which is
                // truncated to 66.
                float input = MAX_RSSI - MIN_RSSI;
                float output = 100;
                float result = (rssi - MIN_RSSI) * output / input;
                level = (int) result;
            }
        }
        return level;
    }

    /**
     * Has the same three outcomes as getWifiBSSID: the SSID, an empty string when there is no
     * info, or null when there is no manager or the lookup fails.
     */
    public static String getWifiSSID(Context context) {

        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            try {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    return info.getSSID();
                }
                return "";
            } catch (Throwable e) {
            }
        }
        return null;

    }

    public static boolean is2G() {
        final APN apn = getApn();

        // Includes UNINET and UNIWAP, which getMobileNetInfo also assigns to non-EVDO types under
        // OPERATOR_CHINA_TELECOM.
        if (apn == APN.CMNET || apn == APN.CMWAP || apn == APN.UNINET || apn == APN.UNIWAP) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean is3G() {
        final APN apn = getApn();

        // Covers the EVDO labels CTWAP and CTNET and the HSPA-family labels WAP3G and NET3G.
        if (apn == APN.CTWAP || apn == APN.CTNET || apn == APN.WAP3G || apn == APN.NET3G) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean is4G() {
        return getApn() == APN.LTE;
    }

    public static boolean is5G() {
        return getApn() == APN.NR;
    }

    /**
     * 返回指定的wifi名字的配置信息
     *
     * @param SSID wifi的名字
     * @return 如果为null，则表示没有这样的配置信息
     */
    public static WifiConfiguration isConfigedTargetWifi(String SSID, Context context) {

        // A null or empty name returns null before the Wi-Fi service is touched.
        if (TextUtils.isEmpty(SSID)) {
            return null;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        List<WifiConfiguration> configedWifiList = wifiManager.getConfiguredNetworks();

        if (null != configedWifiList) {
            for (WifiConfiguration config : configedWifiList) {
                if (null == config) {
                    continue;
                }
                // The match is exact and case-sensitive, so the argument must be in the same form
                // as WifiConfiguration.SSID. The platform stores that in double quotes for
                // plain-text names. Null entries are skipped and the first match wins.
                if (null != config.SSID && config.SSID.equals(SSID)) {
                    return config;
                }
            }
        }

        return null;

    }

    public static boolean isMobile() {
        return isMobileNetwork(null);
    }

    /**
     * Reads the cached NetworkInfo. Returns true only when it is connected and its type is one of
     * the five mobile types, so Wi-Fi, Ethernet or a disconnected network give false.
     */
    public static boolean isMobileNetwork(Context context) {
        NetworkInfo net = getNetWorkInfo();
        if (net != null && net.isConnected()) {
            int type = net.getType();
            return type == ConnectivityManager.TYPE_MOBILE
                    || type == ConnectivityManager.TYPE_MOBILE_DUN
                    || type == ConnectivityManager.TYPE_MOBILE_HIPRI
                    || type == ConnectivityManager.TYPE_MOBILE_MMS
                    || type == ConnectivityManager.TYPE_MOBILE_SUPL;
        }

        return false;
    }

    /**
     * Refreshes while the cache is undetected or offline, so an offline state is rechecked on
     * every call. A cached connected state is returned without any check.
     */
    public static boolean isNetworkActive() {
        if (netInfo.apn == APN.UN_DETECT || netInfo.apn == APN.NO_NETWORK) {
            refreshNetwork();
        }

        return isNetworkActive;
    }

    /**
     * Reads the cached NetworkInfo, which can lag behind the device until the next refresh.
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = getNetWorkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isWap() {
        // A non-empty system default proxy host is taken to mean a WAP connection.
        String proxy = Proxy.getDefaultHost();
        if (!TextUtils.isEmpty(proxy)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWifi() {
        return getApn() == APN.WIFI;
    }


    /**
     * Swaps in a fresh snapshot and tells ApnNotifier about changes. NO_NETWORK to any APN is a
     * connect, any APN to NO_NETWORK is a disconnect, and other APN changes are connectivity
     * changes. With the APN unchanged, only Wi-Fi to Wi-Fi reports a change, and only when the
     * previous SSID was non-empty and differs. For example, SSID a to b gives
     * notifyConnectivityChanged(WIFI, WIFI), while an unchanged mobile APN reports nothing.
     */
    public static void refreshNetwork() {
        // The old values are read before the replacement so the comparison can see both states.
        APN lastApn = netInfo.apn;
        String lastSSID = netInfo.ssid;
        netInfo = AppNetworkUtils.getNetInfo(getAppContext());

        if (lastApn != netInfo.apn) {
            if (lastApn == APN.NO_NETWORK) {
                // 从无网络到有网络通知
                ApnNotifier.getInstance().notifyConnected(netInfo.apn);
            } else if (netInfo.apn == APN.NO_NETWORK) {
                // 从有网络到无网络，断网通知
                ApnNotifier.getInstance().notifyDisconnected(lastApn);
            } else {
                // 网络切换通知  apn变了
                ApnNotifier.getInstance().notifyConnectivityChanged(lastApn, netInfo.apn);
            }
        } else if (lastApn == APN.WIFI
                && netInfo.apn == APN.WIFI
                && !TextUtils.isEmpty(lastSSID)
                && !lastSSID.equals(netInfo.ssid)) {
            // 网络切换通知  wifi 的 ssid 变了
            ApnNotifier.getInstance().notifyConnectivityChanged(lastApn, netInfo.apn);
        }
    }

    /**
     * Only the first context sticks. A context that is not an Application is swapped for its
     * application context, so the static field holds the app-wide one.
     */
    public static void setAppContext(Context ctx) {
        if (sAppContext == null) {
            if (ctx instanceof Application) {
                sAppContext = ctx;
            } else {
                Context applicationContext = ctx.getApplicationContext();
                if (applicationContext != null) {
                    sAppContext = applicationContext;
                }
            }
        }
    }

    public static void setIsHotWifi(boolean isHotWifi) {
        isHotSpotWifi = isHotWifi;
    }

    /**
     * Builds a new NetInfo on each call and, as a side effect, sets the static isNetworkActive. If
     * the connectivity lookup throws, networkInfo stays null, the network is marked active, and
     * the mobile path decides the APN.
     */
    public static NetInfo getNetInfo(final Context context) {
        NetInfo netInfo = new NetInfo();
        NetworkInfo networkInfo = null;

        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (conn != null) {
                networkInfo = conn.getActiveNetworkInfo();
            }

            netInfo.networkInfo = networkInfo;

            // No active network, or one that is not available, yields NO_NETWORK at once without
            // reading SSID or telephony data.
            if (networkInfo == null || !networkInfo.isAvailable()) {
                isNetworkActive = false;
                netInfo.apn = APN.NO_NETWORK;
                return netInfo;
            }
        } catch (Exception e) {
        }

        isNetworkActive = true;

        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            netInfo.apn = APN.WIFI;
            // SSID and BSSID are best effort. A failure is printed, and the snapshot still returns
            // as WIFI without them.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            if (wifi != null) {
                try {
                    WifiInfo info = wifi.getConnectionInfo();
                    if (info != null) {
                        netInfo.bssid = info.getBSSID();
                        netInfo.ssid = info.getSSID();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            return netInfo;
        } else if (networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            netInfo.apn = APN.ETHERNET;
            return netInfo;
        } else {
            // Anything that is not Wi-Fi or Ethernet, including a null NetworkInfo after a caught
            // failure, goes through the telephony classification.
            getMobileNetInfo(context, netInfo);
            return netInfo;
        }

    }
}
