/*
 * OkGo callback that turns the raw HTTP response into text and passes the outcome to the
 * AdFetchCallback held by the request. A request without a callback ends silently.
 */
package app.ad.loader;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Reads the response of an {@link AdListRequest} as text and hands it, or the error, to the request's callback.
 */
public class AdListRequestCallback implements Callback<String> {

    public final AdListRequest request;

    public AdListRequestCallback(AdListRequest request) {
        this.request = request;
    }

    @Override
    public String convertResponse(okhttp3.Response response, Progress progress) throws Exception {
        // A response without a body gives "" rather than null.
        return response.body() != null ? response.body().string() : "";
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (request.callback != null) {
            request.callback.onSuccess(response.body());
        }
    }

    @Override
    public void onError(Response<String> response) {
        if (request.callback != null) {
            // Passes on the status code and message of the failed response.
            request.callback.onError(response.code(), response.message());
        }
    }

    @Override
    public void onFinish() {
    }
}
