// Stand-in for HttpUtils of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.utils;

public class HttpUtils {
    public static void get(java.lang.String a0, java.util.Map a1, com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.Response.Listener a2, com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.Response.ErrorListener a3) {}
}
