/*
 * Network probes, each returning a short string: proxy and VPN flags ("1" or "0"), the first local
 * IPv4 or IPv6 address, the active network type and the HTTP user agent. Each method catches its
 * own failures and returns a sentinel such as "CK_N", "CK_PE" or "CK_PN", so callers always get a
 * value and never an exception. getNetworkType checks ACCESS_NETWORK_STATE through
 * PermissionChecker before it touches ConnectivityManager. No state is shared between the methods.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;

import org.json.JSONObject;

public class NetworkInfoUtil {
    public static String getProxyFlag() {
        String str = "0";
        try {
            String property = System.getProperty("http.proxyHost");
            String property2 = System.getProperty("http.proxyPort");
            // A missing port is treated as -1, so a proxy host without a port still reports "0".
            if (property2 == null) {
                property2 = "-1";
            }
            if (property != null) {
                // A port that is not a number makes parseInt throw; the catch leaves the flag at
                // "0".
                if (Integer.parseInt(property2) != -1) {
                    str = "1";
                }
            }
        } catch (Throwable th) {
        }
        return str;
    }

    // Only the first address of the first interface is examined.
    public static String getLocalIpv4() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                if (inetAddresses.hasMoreElements()) {
                    InetAddress nextElement = inetAddresses.nextElement();
                    // If the first address is a loopback address or an IPv6 address, the method
                    // returns "CK_N" and does not look at any other address.
                    if (!nextElement.isLoopbackAddress() && (nextElement instanceof Inet4Address)) {
                        return nextElement.getHostAddress().replace("=", "").replace("&", "");
                    }
                }
            }
            return "CK_N";
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    /**
     * Only the first address of the first interface is examined, so the set holds at most one
     * entry. The JSON is therefore either "{}" or {"0":"<address>"}.
     */
    public static String getLocalIpv6Json() {
        HashSet<String> hashSet = new HashSet<>();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                if (inetAddresses.hasMoreElements()) {
                    InetAddress nextElement = inetAddresses.nextElement();
                    if (!nextElement.isLoopbackAddress() && (nextElement instanceof Inet6Address)) {
                        hashSet.add(nextElement.getHostAddress());
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            int i = 0;
            JSONObject jsonObject = new JSONObject();
            for (String str : hashSet) {
                if (str != null) {
                    // Keys count up from "0" in the set's iteration order, skipping null entries.
                    jsonObject.put(Integer.toString(i), str);
                    i++;
                }
            }
            return jsonObject.toString();
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getNetworkType(Context context) {
        try {
            // The permission check runs first. A null context makes checkPermissions catch the
            // exception and return false, so a null context gives "CK_PN" and the "CK_OTHER"
            // branch below is not reached for it.
            if (!PermissionChecker.checkPermissions(context, new String[]{"android.permission.ACCESS_NETWORK_STATE"})) {
                return "CK_PN";
            }
            if (context == null) {
                return "CK_OTHER";
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager == null) {
                // An empty string, not a sentinel, marks a missing ConnectivityManager.
                return "";
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return "CK_OTHER";
            }
            if (!activeNetworkInfo.isConnected()) {
                return "CK_NONET";
            }
            // Type 1 is ConnectivityManager.TYPE_WIFI. Every other connected type, ethernet
            // included, is reported as "Mobile Network".
            return activeNetworkInfo.getType() == 1 ? "WiFi" : "Mobile Network";
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    public static String getUserAgent() {
        try {
            // A missing http.agent property makes replace throw on null, which is caught as
            // "CK_PE".
            return System.getProperty("http.agent").replace("=", "").replace("&", "");
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    public static String getVpnFlag() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces == null) {
                return "0";
            }
            // Collections.list copies the enumeration so it can be walked with for-each.
            for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                if (networkInterface.isUp() && networkInterface.getInterfaceAddresses().size() != 0
                        && ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName()))) {
                    return "1";
                }
            }
            return "0";
        } catch (Throwable th) {
            return "CK_PE";
        }
    }
}
