// Stand-in for HttpDataSource of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

public class HttpDataSource {
    public void addTransferListener(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpTransferListener a0) {}
    public static class Factory {
        public com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource createDataSource(int a0, com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource.RequestInfo a1) { return null; }
    }
    public static class InvalidResponseCodeException extends java.io.IOException {
        public java.lang.Object headerFields;
        public java.lang.Object responseCode;
        public java.lang.Object responseMessage;
    }
    public static class RequestInfo {
    }
}
