// Stand-in for ITVKHttpProcessor of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.api;

public interface ITVKHttpProcessor {
    default void getStream(java.lang.String a0, java.lang.Object a1, int a2, com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor.StreamListener a3) {}
    default void postAsync(java.lang.String a0, java.util.Map a1, byte[] a2, int a3, com.tencent.qqlive.tvkplayer.qqliveasset.feature.rtc.TVKRtcSdpExchangeFeature.RtcStopCgiCallback a4) {}
    default void requestAsync(java.lang.String a0, java.lang.Object a1, int a2, com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor.HttpCallback2 a3) {}
    default com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor.HttpResponse2 requestSync(java.lang.String a0, java.lang.Object a1, int a2) { return null; }
    public static interface HttpCallback2 {
        default void onFailure(java.io.IOException a0) {}
        default void onSuccess(com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor.HttpResponse2 a0) {}
    }
    public static class HttpResponse2 {
        public java.lang.Object getBody() { return null; }
        public java.lang.Object getData() { return null; }
        public java.lang.Object getHeaders() { return null; }
    }
    public static class ITVKHttpCallback {
        public void onFailure(java.io.IOException a0) {}
        public void onSuccess(com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor.TVKHttpResponse a0) {}
    }
    public static class ITVKHttpStreamCallback {
        public void onComplete() {}
        public void onData(byte[] a0, int a1) {}
        public void onHeaders(java.util.Map a0) {}
    }
    public static class InvalidResponseCodeException extends java.io.IOException {
        public static final java.util.Map<java.lang.String, java.util.List<java.lang.String>> headerFields = null;
        public InvalidResponseCodeException(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { }
        protected InvalidResponseCodeException() { }
    }
    public static class StreamListener {
        public void onData(byte[] a0, int a1) {}
        public void onFinish() {}
        public void onHeaders(java.util.Map<java.lang.String, java.util.List<java.lang.String>> a0) {}
    }
    public static class TVKHttpRequest {
        public static class Builder {
            public Builder(java.lang.Object a0, java.lang.String a1) { }
            protected Builder() { }
            public static void setTag(java.lang.String a0) {}
        }
        public static class HttpMethod {
            public static final java.lang.Object GET = null;
        }
    }
    public static class TVKHttpResponse {
        public TVKHttpResponse(java.lang.Object a0, java.lang.Object a1) { }
        protected TVKHttpResponse() { }
    }
}
