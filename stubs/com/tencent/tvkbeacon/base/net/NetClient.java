// Stand-in for NetClient of the player report SDK, which is not served: only the members the app calls; with no engine behind it every call fails.
package com.tencent.tvkbeacon.base.net;

import com.tencent.tvkbeacon.base.net.call.Callback;
import com.tencent.tvkbeacon.base.net.call.HttpRequest;

public class NetClient {
    private static final NetClient INSTANCE = new NetClient();

    public static NetClient getInstance() { return INSTANCE; }

    public Call newCall(HttpRequest request) { return new Call(request); }

    public static class Call {
        public final HttpRequest request;

        Call(HttpRequest request) { this.request = request; }

        public void enqueue(Callback<BResponse> callback) {
            if (callback != null) {
                NetException exception = new NetException();
                exception.errorMsg = "report network unavailable";
                callback.onFailure(exception);
            }
        }
    }
}
