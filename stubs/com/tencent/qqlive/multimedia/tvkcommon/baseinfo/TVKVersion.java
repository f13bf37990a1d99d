// Stand-in for TVKVersion of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.baseinfo;

public class TVKVersion {
    public static java.lang.String getPlatform() { return null; }
    public static java.lang.String getPlayerVersion() { return null; }
    public static java.lang.Object getSdtfrom() { return null; }
}
