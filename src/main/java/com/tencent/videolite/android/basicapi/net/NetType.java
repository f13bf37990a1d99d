package com.tencent.videolite.android.basicapi.net;

/**
 * Kind of the default network: none, wifi, a WAP proxy mobile network, or any other mobile one.
 */
public enum NetType {
    NONE,
    WIFI,
    CMWAP,
    AUTO;
}
