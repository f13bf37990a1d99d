package com.tencent.videolite.android.basicapi.net;

/**
 * Kind of the current network connection (access point), as NetworkUtil detects it.
 */
public enum APN {
    UN_DETECT,
    NO_NETWORK,
    WIFI,
    ETHERNET,
    CMWAP,
    CMNET,
    UNIWAP,
    UNINET,
    WAP3G,
    NET3G,
    CTWAP,
    CTNET,
    LTE,
    NR,
    UNKNOW_WAP,
    UNKNOWN
}
