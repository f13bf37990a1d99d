// Stand-in for TVKCommParams of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.baseinfo;

public class TVKCommParams {
    public static final boolean httpDnsAddress = false;
    public static final java.lang.CharSequence httpDnsHost = null;
    public static java.lang.Object getApplicationContext() { return null; }
    public static int getOttFlag() { return 0; }
    public static java.lang.Object getStaGuid() { return null; }
}
