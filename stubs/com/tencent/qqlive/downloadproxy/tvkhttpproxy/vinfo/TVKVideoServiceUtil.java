// Stand-in for TVKVideoServiceUtil of the download proxy SDK, which is not served: sends its CGI GET requests through OkHttp and answers on the main thread.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.Response;
import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.VolleyError;
import com.tencent.qqlive.multimedia.tvkcommon.thirdparties.http.h;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class TVKVideoServiceUtil {
    private static final TVKVideoServiceUtil INSTANCE = new TVKVideoServiceUtil();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static TVKVideoServiceUtil getInstance() { return INSTANCE; }

    /** GET url?params with the headers; the body or the failure goes to the listeners. attempt and tag label the request. */
    public void addToRequestQueue(int attempt, String tag, String url, h params, Map<String, String> headers,
            final Response.Listener<String> listener, final Response.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder().url(params == null ? url : url + "?" + params).tag(tag + "#" + attempt);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> errorListener.onErrorResponse(new VolleyError(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final int code = response.code();
                        main.post(() -> errorListener.onErrorResponse(new VolleyError(new VolleyError.NetworkResponse(code))));
                        return;
                    }
                    final String body = response.body() != null ? response.body().string() : "";
                    main.post(() -> listener.onResponse(body));
                } catch (IOException e) {
                    main.post(() -> errorListener.onErrorResponse(new VolleyError(e)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
