// Stand-in for CgiUrlConfig of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.config;

public class CgiUrlConfig {
    public static final java.lang.String liveMasterUrl = "livemasterurl";
    public static final java.lang.String liveReserveUrl = "livereserveurl";
}
