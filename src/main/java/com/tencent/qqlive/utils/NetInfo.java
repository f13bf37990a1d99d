package com.tencent.qqlive.utils;

import android.net.NetworkInfo;

import com.tencent.videolite.android.basicapi.net.APN;

/**
 * A snapshot of the current network that AppNetworkUtils builds: access point type, whether it is
 * a WAP access point, the Wi-Fi ssid/bssid, and the mobile operator and network type.
 */
public class NetInfo {
    public APN apn = APN.UN_DETECT;
    public boolean isWap;
    public String ssid;
    public String bssid;
    public String networkOperator;
    public int networkType;
    public NetworkInfo networkInfo;
}
