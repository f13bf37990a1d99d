// Stand-in for Response of the multimedia SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http;

public class Response {
    public static class ErrorListener {
        public void onErrorResponse(com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.VolleyError a0) {}
    }
    public static class Listener<T0> {
        public void onResponse(java.lang.String a0) {}
    }
}
