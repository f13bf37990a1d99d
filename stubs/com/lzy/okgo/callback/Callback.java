// Stand-in for the okgo HTTP library (com.lzy.net:okgo, not served): receives a request's progress and result on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface Callback<T> {

    /** Turns the raw OkHttp response into the result (runs on the worker thread). */
    T convertResponse(okhttp3.Response response, Progress progress) throws Exception;

    void downloadProgress(Progress progress);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
