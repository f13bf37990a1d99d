/*
 * Static wrappers that forward to AppNetworkUtils; the availability methods all return
 * isNetworkActive's answer, and isNetworkUnavailable returns its negation.
 */
package com.tencent.videolite.android.basicapi.net;

import android.content.Context;

import com.tencent.qqlive.utils.AppNetworkUtils;

/**
 * Short network checks over the state AppNetworkUtils keeps.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        return AppNetworkUtils.isNetworkActive();
    }

    /**
     * Alias of isNetworkAvailable.
     */
    public static boolean isNetWorkAvailable() {
        return isNetworkAvailable();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkUnavailable() {
        return !isNetworkAvailable();
    }

    /**
     * Takes no context and, unlike isWifiConnected, does not also check that the network is
     * connected.
     */
    public static boolean isWifi() {
        return AppNetworkUtils.isWifi();
    }

    /**
     * Wifi counts only when the context also reports a connected network.
     */
    public static boolean isWifiConnected(Context context) {
        return AppNetworkUtils.isNetworkConnected(context) && AppNetworkUtils.isWifi();
    }

    public static boolean isMobileNetwork(Context context) {
        return AppNetworkUtils.isMobileNetwork(context);
    }

    public static APN getCurrentApn() {
        return AppNetworkUtils.getApn();
    }
}
