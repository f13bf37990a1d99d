// Stand-in for CgiReporter of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkplayer.report;

public class CgiReporter {
    public static void reportError(int a0, java.lang.String a1, com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.VolleyError a2, java.lang.Object a3, int a4) {}
    public static void reportSuccess(java.lang.Object a0, int a1, java.lang.String a2, int a3, int a4, int a5, int a6) {}
}
