// Stand-in for HttpExecutor of the player SDK's http client, which is not served: runs a request over HttpURLConnection.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpExecutor {
    private final HttpDataSource.Factory mFactory;

    public HttpExecutor(HttpDataSource.Factory factory) {
        mFactory = factory;
    }

    public Response execute(Request request) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final Map<String, List<String>>[] headers = new Map[1];
        execute(request, new StreamCallback() {
            @Override
            public void onHeaders(Map<String, List<String>> h) {
                headers[0] = h;
            }

            @Override
            public void onData(byte[] data, int size) {
                out.write(data, 0, size);
            }

            @Override
            public void onComplete() {
            }
        });
        return new Response(headers[0], out.toByteArray());
    }

    public void execute(Request request, StreamCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            if (request.timeoutMs > 0) {
                conn.setConnectTimeout(request.timeoutMs);
                conn.setReadTimeout(request.timeoutMs);
            }
            if (request.headers != null) {
                for (Map.Entry<String, String> e : request.headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (request.method == Request.METHOD_POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                try {
                    if (request.body != null) {
                        os.write(request.body);
                    }
                } finally {
                    os.close();
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new HttpDataSource.InvalidResponseCodeException(code, conn.getResponseMessage(),
                        conn.getHeaderFields());
            }
            callback.onHeaders(conn.getHeaderFields());
            InputStream in = conn.getInputStream();
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    callback.onData(buf, n);
                }
            } finally {
                in.close();
            }
            callback.onComplete();
        } finally {
            conn.disconnect();
        }
    }
}
