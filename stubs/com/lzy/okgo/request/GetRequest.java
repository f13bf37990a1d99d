// Stand-in for the okgo HTTP library (com.lzy.net:okgo, not served): a GET request, run through OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;

    public GetRequest(String url) {
        this.url = url;
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * isReplace is ignored and each key keeps one value; in okgo, passing false appends another
     * value for the key instead of replacing it.
     */
    public GetRequest<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    /** Runs the request on OkHttp's threads; the callback hears of progress and the result on the main thread. */
    public void execute(final Callback<T> callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliverError(callback, new IOException("bad url " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(urlBuilder.build()).tag(tag).get().build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final int code = response.code();
                        final String message = response.message();
                        MAIN.post(() -> {
                            callback.onError(Response.<T>error(code, message, new IOException("HTTP " + code)));
                            callback.onFinish();
                        });
                        return;
                    }
                    Progress progress = new Progress();
                    progress.url = url;
                    final T body = callback.convertResponse(response, progress);
                    final int code = response.code();
                    final String message = response.message();
                    MAIN.post(() -> {
                        // downloadProgress comes once, after the whole body is written, whereas
                        // okgo posts it repeatedly while the download runs.
                        callback.downloadProgress(progress);
                        callback.onSuccess(Response.success(body, code, message));
                        callback.onFinish();
                    });
                } catch (Exception e) {
                    deliverError(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(Callback<T> callback, Throwable e) {
        MAIN.post(() -> {
            callback.onError(Response.<T>error(-1, String.valueOf(e.getMessage()), e));
            callback.onFinish();
        });
    }
}
