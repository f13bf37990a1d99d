// Stand-in for VolleyError of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http;

public class VolleyError {
    public boolean a;
    public java.lang.Object getCause() { return null; }
}
