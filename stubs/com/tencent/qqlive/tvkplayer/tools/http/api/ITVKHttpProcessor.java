// Stand-in for ITVKHttpProcessor of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.api;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ITVKHttpProcessor {
    void getAsync(String url, Map<String, String> headers, int timeoutMs, ITVKHttpCallback callback);

    TVKHttpResponse getSync(String url, Map<String, String> headers, int timeoutMs) throws IOException;

    void getStream(String url, Map<String, String> headers, int timeoutMs, ITVKHttpStreamCallback callback)
            throws IOException;

    void postAsync(String url, Map<String, String> headers, byte[] body, int timeoutMs, ITVKHttpCallback callback);

    TVKHttpResponse executeRequest(TVKHttpRequest request) throws IOException;

    default void requestAsync(String url, Map<String, String> headers, int timeoutMs, final HttpCallback2 callback) {
        getAsync(url, headers, timeoutMs, wrap(callback));
    }

    default HttpResponse2 requestSync(String url, Map<String, String> headers, int timeoutMs) throws IOException {
        return getSync(url, headers, timeoutMs);
    }

    default void postAsync(String url, Map<String, String> headers, byte[] body, int timeoutMs,
            final HttpCallback2 callback) {
        postAsync(url, headers, body, timeoutMs, wrap(callback));
    }

    default void getStream(String url, Map<String, String> headers, int timeoutMs, final StreamListener listener)
            throws IOException {
        getStream(url, headers, timeoutMs, new ITVKHttpStreamCallback() {
            @Override
            public void onHeaders(Map<String, List<String>> headerFields) throws IOException {
                listener.onHeaders(headerFields);
            }

            @Override
            public void onData(byte[] data, int size) throws IOException {
                listener.onData(data, size);
            }

            @Override
            public void onComplete() throws IOException {
                listener.onFinish();
            }
        });
    }

    static ITVKHttpCallback wrap(final HttpCallback2 callback) {
        if (callback instanceof ITVKHttpCallback) {
            return (ITVKHttpCallback) callback;
        }
        return new ITVKHttpCallback() {
            @Override
            public void onSuccess(HttpResponse2 response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailure(IOException e) {
                callback.onFailure(e);
            }
        };
    }

    interface HttpCallback2 {
        void onSuccess(HttpResponse2 response);

        void onFailure(IOException e);
    }

    interface ITVKHttpCallback extends HttpCallback2 {
    }

    interface ITVKHttpStreamCallback {
        void onHeaders(Map<String, List<String>> headerFields) throws IOException;

        void onData(byte[] data, int size) throws IOException;

        void onComplete() throws IOException;
    }

    interface StreamListener {
        void onHeaders(Map<String, List<String>> headerFields) throws IOException;

        void onData(byte[] data, int size) throws IOException;

        void onFinish() throws IOException;
    }

    class HttpResponse2 {
        protected final Map<String, List<String>> mHeaders;
        protected final byte[] mBody;

        public HttpResponse2(Map<String, List<String>> headers, byte[] body) {
            mHeaders = headers;
            mBody = body;
        }

        public Map<String, List<String>> getHeaders() {
            return mHeaders;
        }

        public byte[] getBody() {
            return mBody;
        }

        public byte[] getData() {
            return mBody;
        }
    }

    class TVKHttpResponse extends HttpResponse2 {
        public TVKHttpResponse(Map<String, List<String>> headers, byte[] body) {
            super(headers, body);
        }
    }

    class InvalidResponseCodeException extends IOException {
        public final int responseCode;
        public final String responseMessage;
        public final Map<String, List<String>> headerFields;

        public InvalidResponseCodeException(int responseCode, String responseMessage,
                Map<String, List<String>> headerFields) {
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
            this.responseMessage = responseMessage;
            this.headerFields = headerFields;
        }
    }

    class TVKHttpRequest {
        public enum HttpMethod {
            GET, POST
        }

        public final HttpMethod method;
        public final String url;
        public final String tag;
        public final int timeoutMs;

        TVKHttpRequest(Builder builder) {
            method = builder.method;
            url = builder.url;
            tag = builder.tag;
            timeoutMs = builder.timeoutMs;
        }

        public static class Builder {
            private final HttpMethod method;
            private final String url;
            private String tag;
            private int timeoutMs;

            public Builder(HttpMethod method, String url) {
                this.method = method;
                this.url = url;
            }

            public Builder setTag(String tag) {
                this.tag = tag;
                return this;
            }

            public Builder setTimeout(int timeoutMs) {
                this.timeoutMs = timeoutMs;
                return this;
            }

            public TVKHttpRequest build() {
                return new TVKHttpRequest(this);
            }
        }
    }
}
