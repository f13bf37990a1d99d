// Stand-in for VolleyError of the multimedia SDK's HTTP client, which is not served: a failed request, with the server's reply (a, status code a.a) when one came.
package com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http;

public class VolleyError extends Exception {
    public final NetworkResponse a;

    public VolleyError(NetworkResponse response) {
        super("HTTP " + response.a);
        this.a = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        this.a = null;
    }

    public static class NetworkResponse {
        public final int a;

        public NetworkResponse(int statusCode) {
            this.a = statusCode;
        }

        @Override
        public String toString() {
            return "NetworkResponse{statusCode=" + a + "}";
        }
    }
}
