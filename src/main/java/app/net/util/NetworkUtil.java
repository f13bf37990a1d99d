/*
 * Works out the device's current connection kind from the Android connectivity, Wi-Fi and
 * telephony services, caches it as a NetworkState, and answers queries from that cache. Most
 * queries go through getNetInfo, which calls refreshNetwork only while the cached apn is still
 * UN_DETECT. refreshNetwork calls buildNetInfo, which chooses the Wi-Fi, Ethernet or mobile path;
 * the mobile path runs fillMobileInfo, then fillMobileApn and the per-operator fill methods, and
 * buildNetInfo also sets the shared networkAvailable flag. After each rebuild, refreshNetwork
 * compares the old and new apn and Wi-Fi SSID and reports connects, disconnects and changes to
 * ApnNotifier. Callers set netType, overrideFlag and the single change listener as plain static
 * fields. The class also offers IPv6-only detection, host formatting and a Wi-Fi signal level.
 */
package app.net.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.videolite.android.aop.NetWorkInfoHook;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.basicapi.net.NetType;
import com.tencent.videolite.android.component.log.LogTools;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import app.common.AppInitializer;

/**
 * Every field is static, so one cached state and one listener are shared by the whole process.
 */
public class NetworkUtil {
    public static final String TAG = "FK_NETWORK";

    /**
     * These are the coarse codes getNetworkTypeCode returns. Their numbers do not give an order;
     * getNetworkTypeLevel maps them to a separate ranking.
     */
    public static final byte TYPE_NONE = 0;
    public static final byte TYPE_CMNET_GROUP = 1;
    public static final byte TYPE_CT_GROUP = 2;
    public static final byte TYPE_WIFI = 3;
    public static final byte TYPE_OTHER = 4;
    public static final byte TYPE_LTE = 5;
    public static final byte TYPE_NR = 55;

    /**
     * getSimOperatorType returns these codes from the operator string prefix. OPERATOR_UNKNOWN
     * covers empty, null or unmatched strings.
     */
    public static final int OPERATOR_CM = 0;
    public static final int OPERATOR_CU = 1;
    public static final int OPERATOR_CT = 2;
    public static final int OPERATOR_UNKNOWN = -1;

    public static final int SIGNAL_LEVEL_GOOD = 1;
    public static final int SIGNAL_LEVEL_FAIR = 2;
    public static final int SIGNAL_LEVEL_POOR = 3;

    /**
     * Receives whatever value is passed to dispatchChange. Only one listener is held at a time.
     */
    public interface NetworkChangeListener {
        void onNetworkTypeChanged(int netType);
    }

    /**
     * buildNetInfo rewrites this on every refresh. It becomes true when an active, available
     * NetworkInfo is found or when the connectivity lookup throws, and false otherwise. It starts
     * true, so callers see a connection before the first refresh.
     */
    public static boolean networkAvailable = true;
    /**
     * Each refreshNetwork replaces this object as a whole. getNetInfo refreshes it lazily while
     * its apn is UN_DETECT.
     */
    public static NetworkState cachedNetInfo = new NetworkState();
    public static NetworkChangeListener listener;

    public static boolean hasNetworkConnection() {
        return networkAvailable;
    }

    /**
     * Refreshes when there is no cache or the cached apn is undetected or no-network, so a lost
     * connection is checked again on every call. It then answers from networkAvailable, which that
     * refresh has just updated.
     */
    public static boolean isNetworkReady() {
        if (cachedNetInfo == null || cachedNetInfo.apn == APN.UN_DETECT || cachedNetInfo.apn == APN.NO_NETWORK) {
            refreshNetwork();
        }
        return hasNetworkConnection();
    }

    public static boolean isNetworkAvailable() {
        return isNetworkReady();
    }

    /**
     * Counts both the undetected and the no-network apn as having no connection.
     */
    public static boolean isNoNetwork() {
        APN apn = getApn();
        return apn == APN.UN_DETECT || apn == APN.NO_NETWORK ? true : false;
    }

    /**
     * Any non-empty default proxy host counts as a proxy. fillMobileInfo uses this to choose the
     * WAP-style apn values.
     */
    public static boolean isProxySet() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    public static boolean isWifi() {
        return getApn() == APN.WIFI;
    }

    /**
     * UNINET and UNIWAP fall in this group, and so do the values that fillApnForUnicom and the
     * fallback branch of fillApnForCt produce.
     */
    public static boolean isCmNetwork() {
        APN apn = getApn();
        return apn == APN.CMNET || apn == APN.CMWAP || apn == APN.UNINET || apn == APN.UNIWAP;
    }

    /**
     * WAP3G and NET3G also fall in this group, so the 3G results of fillApnForGsm and
     * fillApnForUnicom are reported as TYPE_CT_GROUP by getNetworkTypeCode.
     */
    public static boolean isCtNetwork() {
        APN apn = getApn();
        return apn == APN.CTWAP || apn == APN.CTNET || apn == APN.WAP3G || apn == APN.NET3G;
    }

    public static boolean isLte() {
        APN apn = getApn();
        return apn == APN.LTE;
    }

    public static boolean isNr() {
        APN apn = getApn();
        return apn == APN.NR;
    }

    public static boolean isOverrideFlag() {
        return overrideFlag;
    }

    public static NetType getNetType() {
        return netType;
    }

    /**
     * Stores the value as given. On Nougat and later, isNetworkAvailable(boolean) answers only
     * from this value.
     */
    public static void setNetType(NetType type) {
        netType = type;
    }

    /**
     * 检测是否只存在ipv6
     * @return 是：只存在ipv6地址
     * 否：存在ipv4地址或不存在ipv6地址
     */
    public static boolean isIpv6Only() {
        // Walks every address of every interface and skips loopback and link-local ones. The first
        // remaining IPv4 address ends the scan with false. Otherwise the result is whether any
        // IPv6 address was seen, and a SocketException while listing gives false.
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
            boolean hasIpv6 = false;
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    String hostAddress = inetAddress.getHostAddress();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        /**
                         * inetAddress.isLinkLocalAddress()会把[169.254.0.0–169.254.255.255]都过滤掉
                         */
                        if (IpAddressUtils.isIpv4Address(hostAddress)) {
                            return false;
                        } else if (IpAddressUtils.isIpv6Address(hostAddress)) {
                            hasIpv6 = true;
                        }
                    }
                }
            }
            // Reached only when no usable IPv4 address exists. The result is also false when there
            // were no usable addresses at all.
            return hasIpv6;
        } catch (SocketException e) {
            return false;
        }
    }

    /**
     * 是IPv4 return ipv4,如果本机是纯ipv6，则对ipv4地址映射为ipv6
     * 是ipv6则返回[ipv6]
     * 否则原样输出
     */
    public static String formatHost(String host){
        // A null or empty host is returned unchanged.
        if(TextUtils.isEmpty(host)) {
            return host;
        }
        if(IpAddressUtils.isIpv4Address(host) && isIpv6Only()) {// 如果是ipv4 且本机仅有ipv6，则进行地址映射
            return "[64:ff9b::" + host + "]";
        } else if (IpAddressUtils.isIpv6Address(host)){
            return "[" + host + "]";
        }
        return host;
    }


    /**
     * On Nougat or later the argument is ignored, and any stored netType other than NONE means the
     * network is available. Earlier versions return the argument unchanged.
     */
    public static boolean isNetworkAvailable(boolean netWorkState){
        if(NetworkMonitor.isAndroidNougatOrLater()){
            NetType netType = NetworkUtil.getNetType();
            LogTools.logInfo(TAG, "isNetworkAvailable netType =" + netType);
            if (netType != NetType.NONE) {
                return true;
            }else{
                return false;
            }
        }else{
            return netWorkState;
        }
    }
    /**
     * Lets isMobileDataConnected force at most one refresh while disconnected. refreshNetwork
     * clears it when the apn moves away from NO_NETWORK.
     */
    public static boolean mobileRefreshed = false;

    /**
     * @return boolean, 检测网络是否联通
     */
    public static boolean isMobileDataConnected() {
        boolean res = true;
        // networkInfo is captured before the possible refresh, so res reflects the earlier cached
        // state. The refresh only helps later calls.
        NetworkInfo networkInfo = NetworkUtil.getNetworkInfo();
        if(!mobileRefreshed && (networkInfo == null || !networkInfo.isConnected())) {
            LogTools.logInfo(TAG, "isMobileisConnected refreshNetwork");
            NetworkUtil.refreshNetwork();
            mobileRefreshed = true;
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            res = false;
            LogTools.logInfo(TAG, "isMobileisConnected ret = false,netWorkInfo = " + (networkInfo == null ? "null": networkInfo.toString()));
        }
        // res is the raw connected state. On Nougat or later, isNetworkAvailable replaces it with
        // the answer from netType.
        boolean fixRes = isNetworkAvailable(res);
        LogTools.logInfo(TAG, "isMobileisConnected res =" + res + ",fixRes = " + fixRes);
        return fixRes;
    }

    /**
     * 是否是移动网络，包括4G/3G/2G、联通/电信/移动
     */
    public static boolean isMobileNetworkType(Context context) {
        NetworkInfo activeNetwork = null;
        Context appContext = AppInitializer.getContext();
        try {
            ConnectivityManager conn = (ConnectivityManager) appContext.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = conn == null ? null : conn.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return false;
        }
        int networkType = activeNetwork.getType();
        // Only the mobile family of connection types counts. Wi-Fi, Ethernet and all other types
        // return false.
        return networkType == ConnectivityManager.TYPE_MOBILE_DUN
                || networkType == ConnectivityManager.TYPE_MOBILE_HIPRI
                || networkType == ConnectivityManager.TYPE_MOBILE_SUPL
                || networkType == ConnectivityManager.TYPE_MOBILE_MMS
                || networkType == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 主动刷新网络状态
     */
    public static void refreshNetwork() {
        // Keeps the previous apn and SSID (held in host) to compare after the rebuild. With no
        // prior cache both stay null, and any new apn counts as a change.
        APN lastApn = null;
        String lastSsid = null;
        if (cachedNetInfo != null) {
            lastApn = cachedNetInfo.apn;
            lastSsid = cachedNetInfo.host;
        }
        // buildNetInfo returns a brand-new object, so a NetworkState a caller fetched earlier
        // keeps the old values.
        cachedNetInfo = buildNetInfo(AppInitializer.getContext());

        LogTools.logInfo(TAG, "refreshNetwork 1, netInfo.apn = "
                + cachedNetInfo.apn + ", lastApn = " + lastApn + ", state = "
                + (cachedNetInfo.networkInfo == null ? "null" : cachedNetInfo.networkInfo.getState())
                +",lastSsid = "+lastSsid+",ssid = "+cachedNetInfo.host);

        // When the apn changes, leaving NO_NETWORK reports a connect and re-arms the one-time
        // refresh in isMobileDataConnected. Entering NO_NETWORK reports a disconnect with the old
        // apn. Any other switch, such as WIFI to LTE, reports both values.
        if (lastApn != cachedNetInfo.apn) {
            LogTools.logInfo(TAG, "refreshNetwork 2, netInfo.apn = "
                    + cachedNetInfo.apn + ", lastApn = " + lastApn);
            if (lastApn == APN.NO_NETWORK) {
                ApnNotifier.getInstance().notifyConnected(cachedNetInfo.apn);
                mobileRefreshed = false;
            } else if (cachedNetInfo.apn == APN.NO_NETWORK) {
                ApnNotifier.getInstance().notifyDisconnected(lastApn);
            } else {
                ApnNotifier.getInstance().notifyConnectivityChanged(lastApn, cachedNetInfo.apn);
            }
        } else if (cachedNetInfo.apn == APN.WIFI && !TextUtils.isEmpty(lastSsid) && !lastSsid.equals(cachedNetInfo.host)) {
            LogTools.logInfo(TAG, "refreshNetwork 3, netInfo.apn = " + cachedNetInfo.apn + ", lastApn = " + lastApn);
            ApnNotifier.getInstance().notifyConnectivityChanged(lastApn, cachedNetInfo.apn);
        } else {
            // Staying in NO_NETWORK sends a disconnect notice with NO_NETWORK as the apn on every
            // refresh.
            if (lastApn == APN.NO_NETWORK) {
                ApnNotifier.getInstance().notifyDisconnected(lastApn);
            }
        }

    }

    /**
     * Both accessors go through getNetInfo. They refresh only while the apn is UN_DETECT, and
     * after that they return cached data until something calls refreshNetwork.
     */
    public static APN getApn() {
        return getNetInfo().apn;
    }

    public static NetworkInfo getNetworkInfo() {
        return getNetInfo().networkInfo;
    }

    /**
     * Ranks the type code: none 0, Wi-Fi 1, CM group 2, CT group 3, LTE 4, NR 5. TYPE_OTHER
     * matches no case and keeps 99.
     */
    public static int getNetworkTypeLevel() {
        int netLevel = 99;
        switch (getNetworkTypeCode()) {
            case TYPE_NONE:
                netLevel = 0;
                break;
            case TYPE_WIFI:
                netLevel = 1;
                break;
            case TYPE_CMNET_GROUP:
                netLevel = 2;
                break;
            case TYPE_CT_GROUP:
                netLevel = 3;
                break;
            case TYPE_LTE:
                netLevel = 4;
                break;
            case TYPE_NR:
                netLevel = 5;
                break;
        }
        return netLevel;
    }

    /**
     * Each check reads the cache again through getApn. Apn values matched by none of the checks,
     * such as ETHERNET, UNKNOWN or UNKNOW_WAP, give TYPE_OTHER.
     */
    public static int getNetworkTypeCode() {
        if (isWifi()) {
            return TYPE_WIFI;
        } else if (isNr()) {
            return TYPE_NR;
        } else if (isLte()) {
            return TYPE_LTE;
        } else if (isCtNetwork()) {
            return TYPE_CT_GROUP;
        } else if (isCmNetwork()) {
            return TYPE_CMNET_GROUP;
        } else if (isNoNetwork()) {
            return TYPE_NONE;
        } else {
            return TYPE_OTHER;
        }

    }

    public static void setOverrideFlag(boolean b) {
        overrideFlag = b;
    }

    /**
     * Reads the system airplane-mode setting. A missing setting defaults to 0 and counts as off.
     */
    public static boolean isAirplaneModeOn(final Context context) {
        return Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;
    }

    /**
     * overrideFlag is only stored and returned here. netType starts as NONE, so on Nougat or later
     * isNetworkAvailable(boolean) reports no network until setNetType is called.
     */
    public static boolean overrideFlag = false;
    public static NetType netType = NetType.NONE;

    /**
     * Matches the operator string against fixed five-digit prefixes. Null, empty or unmatched
     * input gives OPERATOR_UNKNOWN, and every call is also sent through LogTools.dispatchAction.
     */
    public static int getSimOperatorType(String operator) {
        LogTools.dispatchAction("SimpleTracer", "FK_NETWORK", "getSimOperator", "operater = " + operator);
        if (!TextUtils.isEmpty(operator)) {
            if (operator.startsWith("46000") || operator.startsWith("46002")
                    || operator.startsWith("46007") || operator.startsWith("46008")) {
                return OPERATOR_CM;
            } else if (operator.startsWith("46001")
                    || operator.startsWith("46009") || operator.startsWith("46006")) {
                return OPERATOR_CU;
            } else if (operator.startsWith("46003") || operator.startsWith("46005")
                    || operator.startsWith("46011")) {
                return OPERATOR_CT;
            }
        }

        return OPERATOR_UNKNOWN;
    }

    @NonNull
    public static NetworkState fillMobileApn(NetworkState netInfo, boolean useProxy, String operator, int subType) {
        // The NR and LTE subtypes win regardless of operator or proxy. Other subtypes are resolved
        // per operator; an unknown operator gives UNKNOW_WAP with a proxy and UNKNOWN without. The
        // passed object is changed and returned.
        if (subType == TelephonyManager.NETWORK_TYPE_NR) {
            netInfo.apn = APN.NR;
            return netInfo;
        } else if (subType == TelephonyManager.NETWORK_TYPE_LTE) {
            netInfo.apn = APN.LTE;
            return netInfo;
        }
        switch (NetworkUtil.getSimOperatorType(operator)) {
            case OPERATOR_CM:
                return fillApnForGsm(netInfo, useProxy, subType);
            case OPERATOR_CU:
                return fillApnForUnicom(netInfo, useProxy, subType);
            case OPERATOR_CT:
                return fillApnForCt(netInfo, useProxy, subType);
            default:
                if (useProxy) {
                    netInfo.apn = APN.UNKNOW_WAP;
                } else {
                    netInfo.apn = APN.UNKNOWN;
                }
                return netInfo;
        }
    }

    /**
     * 2G subtypes map to CMWAP or CMNET, and the listed 3G subtypes map to WAP3G or NET3G. Every
     * other subtype, including UMTS, maps to UNKNOW_WAP or UNKNOWN. The proxy flag always selects
     * the WAP variant.
     */
    @NonNull
    public static NetworkState fillApnForGsm(NetworkState netInfo, boolean withProxy, int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                if (withProxy) {
                    netInfo.apn = APN.CMWAP;
                } else {
                    netInfo.apn = APN.CMNET;
                }
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA: // 3g 3.5G
            case TelephonyManager.NETWORK_TYPE_HSUPA: // 3g 3.5G
            case TelephonyManager.NETWORK_TYPE_HSPA: // 3g 3.5G
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                if (withProxy) {
                    netInfo.apn = APN.WAP3G;
                } else {
                    netInfo.apn = APN.NET3G;
                }
                break;
            default:
                if (withProxy) {
                    netInfo.apn = APN.UNKNOW_WAP;
                } else {
                    netInfo.apn = APN.UNKNOWN;
                }
                break;
        }
        return netInfo;
    }

    /**
     * Only the EVDO subtypes give CTWAP or CTNET. Every other subtype falls back to UNIWAP or
     * UNINET, which isCmNetwork then counts in the CM group.
     */
    @NonNull
    public static NetworkState fillApnForCt(NetworkState netInfo, boolean withProxy, int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                if (withProxy) {
                    netInfo.apn = APN.CTWAP;
                } else {
                    netInfo.apn = APN.CTNET;
                }
                break;
            default:
                if (withProxy) {
                    netInfo.apn = APN.UNIWAP;
                } else {
                    netInfo.apn = APN.UNINET;
                }
                break;
        }
        return netInfo;
    }

    /**
     * Works like fillApnForGsm, except that 2G maps to UNIWAP or UNINET and UMTS joins the 3G set.
     * For example, HSPA with a proxy gives WAP3G.
     */
    @NonNull
    public static NetworkState fillApnForUnicom(NetworkState netInfo, boolean withProxy, int subType) {
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                if (withProxy) {
                    netInfo.apn = APN.UNIWAP;
                } else {
                    netInfo.apn = APN.UNINET;
                }
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA: // 3g 3.5G
            case TelephonyManager.NETWORK_TYPE_HSUPA: // 3g 3.5G
            case TelephonyManager.NETWORK_TYPE_HSPA: // 3g 3.5G
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                if (withProxy) {
                    netInfo.apn = APN.WAP3G;
                } else {
                    netInfo.apn = APN.NET3G;
                }
                break;
            default:
                if (withProxy) {
                    netInfo.apn = APN.UNKNOW_WAP;
                } else {
                    netInfo.apn = APN.UNKNOWN;
                }
                break;
        }
        return netInfo;
    }

    /**
     * The class lock serializes the check and refresh made through here. Only UN_DETECT triggers a
     * refresh; unlike isNetworkReady, a NO_NETWORK apn is not checked again.
     */
    public static synchronized NetworkState getNetInfo() {
        if (cachedNetInfo.apn == APN.UN_DETECT) {
            refreshNetwork();
        }
        return cachedNetInfo;
    }

    /**
     * Returns null when there is no Wi-Fi service or getConnectionInfo throws, and an empty string
     * when there is no connection info. Otherwise it returns the SSID exactly as WifiInfo reports
     * it.
     */
    public static String getWifiSsid(Context context) {
        String reSsid = null;
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr != null) {
            try {
                WifiInfo info = wifiMgr.getConnectionInfo();
                reSsid = info == null ? "" : info.getSSID();
            } catch (Throwable e) {
            }
        }
        return reSsid;
    }

    /**
     * Groups the RSSI into five levels, 0 to 4, using calculateSignalLevel. -1 means there is no
     * Wi-Fi service, no connection info, or an error occurred.
     */
    public static int getWifiSignalLevel() {
        WifiManager wifiMgr = (WifiManager) AppInitializer.getContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr != null) {
            try {
                WifiInfo info = wifiMgr.getConnectionInfo();
                if (info != null) {
                    int rssi = info.getRssi();
                    int level = WifiManager.calculateSignalLevel(rssi, 5);
                    return level;
                }
            } catch (Throwable e) {
            }
        }
        return -1;
    }

    public static NetworkState buildNetInfo(Context context) {
        NetworkState netInfo = new NetworkState();
        try {
            ConnectivityManager conn = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            netInfo.networkInfo = conn == null ? null : conn.getActiveNetworkInfo();
            // A missing or unavailable active network ends the method early with NO_NETWORK, and
            // networkAvailable becomes false.
            if (netInfo.networkInfo != null && netInfo.networkInfo.isAvailable()) {
                networkAvailable = true;
            } else {
                networkAvailable = false;
                netInfo.apn = APN.NO_NETWORK;
                return netInfo;
            }
        } catch (Exception e) {
            // When the lookup throws, networkAvailable becomes true and classification carries on
            // with whatever networkInfo holds. A null networkInfo here leads to the mobile path.
            networkAvailable = true;
        }

        // For Wi-Fi, ip holds the BSSID and host holds the SSID. refreshNetwork compares host to
        // spot a switch between networks while the apn stays WIFI.
        if (netInfo.networkInfo != null && netInfo.networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            netInfo.apn = APN.WIFI;
            WifiManager wifiMgr = (WifiManager) AppInitializer.getContext()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                try {
                    WifiInfo info = wifiMgr.getConnectionInfo();
                    if (info != null) {
                        netInfo.ip = info.getBSSID();
                        netInfo.host = info.getSSID();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (netInfo.networkInfo != null && netInfo.networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            netInfo.apn = APN.ETHERNET;
        } else {
            // Anything that is neither Wi-Fi nor Ethernet, including a null networkInfo, is
            // classified through telephony.
            return fillMobileInfo(context, netInfo);
        }
        return netInfo;
    }

    public static NetworkState fillMobileInfo(Context context, NetworkState netInfo) {
        // The connected field is filled with whether a proxy is set, not with connectivity, and
        // fillMobileApn later uses it as the proxy flag. extraInfo keeps the raw operator string.
        netInfo.connected = NetworkUtil.isProxySet();
        LogTools.logVerbose("NetworkUtil", "getMobileNetInfo");
        TelephonyManager tel = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tel.getNetworkOperator();
        netInfo.extraInfo = operator;

        // Without READ_PHONE_STATE the subtype is not read: the apn becomes UNKNOW_WAP and the
        // subtype -1. With the permission, NetWorkInfoHook supplies the subtype and fillMobileApn
        // chooses the apn.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            netInfo.apn = APN.UNKNOW_WAP;
            netInfo.subtype = -1;
        } else {
            netInfo.subtype = NetWorkInfoHook.getNetworkType(tel);
            return NetworkUtil
                    .fillMobileApn(netInfo, netInfo.connected, operator, netInfo.subtype);
        }

        return netInfo;
    }


    /**
     * 
     * 设置网络变化监听
     */
    public static void setNetworkChangeListener(NetworkChangeListener observer) {
        // Replaces any earlier listener; passing null removes it.
        listener = observer;
    }


    /**
     * Calls the registered listener on the caller's thread, and does nothing when no listener is
     * set.
     */
    public static void dispatchChange(int newNetType) {
        if(listener != null) {
            listener.onNetworkTypeChanged(newNetType);
        }
    }

}
