// Stand-in for HttpDataSource of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

public class HttpDataSource {
    public void addTransferListener(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpTransferListener a0) {}
    public static class Factory {
        public com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource createDataSource(int a0, com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource.RequestInfo a1) { return null; }
    }
    public static class InvalidResponseCodeException extends java.io.IOException {
        public final java.util.Map<java.lang.String, java.util.List<java.lang.String>> headerFields;
        public final int responseCode;
        public final java.lang.String responseMessage;
        public InvalidResponseCodeException(int responseCode, java.lang.String responseMessage,
                java.util.Map<java.lang.String, java.util.List<java.lang.String>> headerFields) {
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
            this.responseMessage = responseMessage;
            this.headerFields = headerFields;
        }
    }
    public static class RequestInfo {
    }
}
