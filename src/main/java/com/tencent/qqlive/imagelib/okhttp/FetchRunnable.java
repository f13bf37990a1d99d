/*
 * Runs one OkHttp image request synchronously on an executor thread and reports the outcome to a
 * Fresco NetworkFetcher callback. ImageLibDispatcher queues and submits the runnable, then run
 * performs the blocking call. Every path through syncFetch ends by calling the dispatcher's
 * finished, so its running slot is released and queued work can start. The dispatcher also reads
 * getHost to cap requests per host and getCall to cancel.
 */
package com.tencent.qqlive.imagelib.okhttp;

import android.os.SystemClock;

import java.io.IOException;

import vendor.imaging.common.logging.ClearScreenModel;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runnable接口的实现类，实现异步请求网络图片功能
 */
public class FetchRunnable implements Runnable {
    public static final String TAG = "FetchRunnable";

    /**
     * Dispatcher that submitted this runnable; finished must receive this same instance, because
     * FetchRunnable does not override equals and removal from the running queue is by identity.
     */
    public ImageLibDispatcher mImageLibDispatcher;
    public Call                mCall;
    public OkHttpNetworkFetcher.OkHttpNetworkFetchState mOkHttpNetworkFetchState;
    public NetworkFetcher.Callback    mCallback;

    public FetchRunnable(ImageLibDispatcher imageLibDispatcher,
                         Call call,
                         OkHttpNetworkFetcher.OkHttpNetworkFetchState okHttpNetworkFetchState,
                         NetworkFetcher.Callback callback){
        mImageLibDispatcher = imageLibDispatcher;
        mCall = call;
        mOkHttpNetworkFetchState = okHttpNetworkFetchState;
        mCallback = callback;
    }

    /**
     * Asks the call itself which outcome applies: an exception after cancel() is reported as
     * cancellation, anything else as a failure carrying the exception.
     */
    private void handleException(Call call, Exception e, NetworkFetcher.Callback callback) {
        if (call.isCanceled()) {
            callback.onCancellation();
        } else {
            callback.onFailure(e);
        }
    }

    private void syncFetch(Call call,
                           final OkHttpNetworkFetcher.OkHttpNetworkFetchState okHttpNetworkFetchState,
                           final NetworkFetcher.Callback callback) {
        okHttpNetworkFetchState.getContext().notifyFetchStart();
        try {
            final Response response = call.execute();
            // Records when the response headers arrived, on the elapsed-realtime clock, in the
            // shared fetch state.
            okHttpNetworkFetchState.responseTime = SystemClock.elapsedRealtime();
            final ResponseBody body = response.body();
            try {
                // The early return for a non-2xx response still runs both finally blocks, so the
                // body is closed and the dispatcher slot is freed.
                if (!response.isSuccessful()) {
                    handleException(
                            call,
                            new IOException("Unexpected HTTP code " + response),
                            callback);
                    return;
                }

                // contentLength is -1 when the length is unknown; it is clamped to 0, and lengths
                // above Integer.MAX_VALUE do not fit the int cast.
                long contentLength = body.contentLength();
                if (contentLength < 0) {
                    contentLength = 0;
                }
                // onResponse must read the stream before it returns, because the finally block
                // closes the body right afterward.
                callback.onResponse(body.byteStream(), (int) contentLength);
            } catch (Exception e) {
                handleException(call, e, callback);
            } finally {
                // Close errors are only logged, so they cannot replace the outcome already sent to
                // the callback.
                try {
                    body.close();
                } catch (Exception e) {
                    ClearScreenModel.error(TAG, "Exception when closing response body", e);
                }
            }
        } catch (Exception e) {
            handleException(call, e, callback);
        } finally {
            // Runs on success, early return and exception alike, so a completed request never
            // keeps counting against the limits.
            mImageLibDispatcher.finished(this);
        }
    }

    /**
     * 返回Call对象，主要用于取消请求流程
     *
     * @return Call
     */
    public Call getCall() {
        return mCall;
    }

    /**
     * Returns an empty string when the call, request or URL is missing; do-while(false) acts as a
     * block each check can break out of. All runnables without a host therefore share one per-host
     * count.
     */
    public String getHost() {
        String host = "";
        do {
            if (mCall == null) {
                break;
            }

            Request request = mCall.request();
            if (request == null) {
                break;
            }

            HttpUrl url = request.url();
            if (url == null || url.host() == null) {
                break;
            }

            host = url.host();
        } while (false);

        return host;
    }

    @Override
    public void run() { syncFetch(mCall, mOkHttpNetworkFetchState, mCallback); }
}
