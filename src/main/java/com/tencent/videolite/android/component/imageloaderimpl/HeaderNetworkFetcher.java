/*
 * Fetches images over OkHttp for the Fresco pipeline and reports each load. fetch builds a GET
 * request with no-store cache control, a fixed refer header and an optional Range header, then
 * hands it to fetchWithRequest. fetchWithRequest enqueues the call, cancels it when the pipeline
 * asks, passes the body stream to the pipeline callback and sends a report. The fetch state
 * carries submitTime, responseTime and fetchCompleteTime, which the request, the OkHttp callbacks,
 * onFetchCompletion, getExtraMap and the report share. Successful loads are reported only at the
 * sampled rate, while failures are always reported.
 */
package com.tencent.videolite.android.component.imageloaderimpl;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher;
import com.tencent.qqlive.module.videoreport.utils.ThreadUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.ProducerContext;
import app.config.flags.RemoteConfig;
import app.image.loader.HostConnectionRegistry;
import n.z.h0.a.v2.report.ReportCenter;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HeaderNetworkFetcher extends OkHttpNetworkFetcher {
    public static final String TAG = "HeaderNetworkFetcher";
    public Call.Factory callFactory;
    public Executor executor;
    /**
     * Percentage of successful loads to report. It stays 100 unless the OkHttpClient constructor
     * reads remote config.
     */
    public int sampleRate = 100;

    public HeaderNetworkFetcher(OkHttpClient okHttpClient) {
        // The client's dispatcher executor is reused, so cancellations moved off the main thread
        // run on OkHttp's own pool.
        this(okHttpClient, okHttpClient.dispatcher().executorService());

        // Only this constructor reads the remote ratio. The (Call.Factory, Executor) constructor
        // keeps the default of 100.
        readSampleRate();
    }

    public HeaderNetworkFetcher(Call.Factory callFactory, Executor executor) {
        super(callFactory, executor);
        this.callFactory = callFactory;
        this.executor = executor;
    }

    private void readSampleRate() {
        sampleRate = RemoteConfig.getInt("image_load_log", "ratio", 100);
        // Values outside 1..100 fall back to 100, so 0 or 150 both mean report every success.
        if (sampleRate <= 0 || sampleRate > 100) {
            sampleRate = 100;
        }
        LogTools.logInfo2(TAG, "ratio = " + sampleRate);
    }

    @Override
    public OkHttpNetworkFetcher.OkHttpNetworkFetchState createFetchState(Consumer<EncodedImage> consumer,
                                 ProducerContext producerContext) {
        return new OkHttpNetworkFetcher.OkHttpNetworkFetchState(consumer, producerContext);
    }

    @Override
    public void fetch(final OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, final NetworkFetcher.Callback callback) {
        // Start of the timeline that getExtraMap and buildAndSendReport measure from.
        fetchState.submitTime = SystemClock.elapsedRealtime();
        final Uri uri = fetchState.getUri();
        final Request request;
        try {
            Request.Builder requestBuilder = new Request.Builder()
                    .cacheControl(new CacheControl.Builder().noStore().build())
                    .url(uri.toString())
                    .get();
            requestBuilder.addHeader("refer", "app-referer.example");
            final com.facebook.imagepipeline.common.BytesRange byteRange = fetchState.getContext().getImageRequest().getBytesRange();
            if (byteRange != null) {
                requestBuilder.addHeader("Range", byteRange.toHttpRangeHeaderValue());
            }
            request = requestBuilder.build();
            fetchWithRequest(fetchState, callback, request);
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    // 发起请求，并把结果和耗时交给回调与上报
    @Override
    public void fetchWithRequest(final OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, final NetworkFetcher.Callback callback, final Request request) {
        // callFactory is the field set in the constructor, so calls made here and in the
        // superclass use the same factory.
        final Call call = callFactory.newCall(request);
        fetchState.getContext().addCallbacks(new com.facebook.imagepipeline.producers.BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                // 主线程上不直接取消，交给执行器处理
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    call.cancel();
                } else {
                    getExecutor(HeaderNetworkFetcher.this).execute(new Runnable() {
                        @Override
                        public void run() {
                            call.cancel();
                        }
                    });
                }
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override public void onResponse(Call call, Response response) throws IOException {
                // The response arrived, which ends the queue time in getExtraMap and the
                // iFrameTime in the report.
                fetchState.responseTime = SystemClock.elapsedRealtime();
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful()) {
                        notifyFailure(HeaderNetworkFetcher.this, call, new IOException("Unexpected HTTP code " + response), callback);
                        return;
                    }

                    com.facebook.imagepipeline.common.BytesRange byteRange =
                            com.facebook.imagepipeline.common.BytesRange.fromContentRangeHeader(
                                    response.header("Content-Range"));
                    // A range from 0 to Integer.MAX_VALUE covers the whole image, so it is not
                    // recorded as a partial response.
                    if (byteRange != null
                            && !(byteRange.from == 0
                            && byteRange.to == Integer.MAX_VALUE)) {
                        fetchState.setResponseBytesRange(byteRange);
                        fetchState.setOnNewResultStatusFlags(8);
                    }

                    long contentLength = body.contentLength();
                    // OkHttp reports -1 when the length is unknown, and 0 is passed on in that
                    // case.
                    if (contentLength < 0) {
                        contentLength = 0;
                    }
                    callback.onResponse(body.byteStream(), (int) contentLength);
                    String reqId = response.header("request-id", "");
                    // The success report is sent after the pipeline callback has taken the stream.
                    reportLoad(HeaderNetworkFetcher.this, request, fetchState, reqId, "1", "");

                } catch (Exception e) {
                    notifyFailure(HeaderNetworkFetcher.this, call, e, callback);
                } finally {
                    // The body is closed on every path, including the non-success early return,
                    // after the callback has read the stream.
                    body.close();
                }
            }

            @Override public void onFailure(Call call, IOException e) {

                fetchState.responseTime = SystemClock.elapsedRealtime();
                notifyFailure(HeaderNetworkFetcher.this, call, e, callback);
                // A failure report always carries "0" and the exception message, with an empty
                // request-id.
                reportLoad(HeaderNetworkFetcher.this, request, fetchState, "", "0", e.getMessage());
            }
        });
    }

    /**
     * A cancelled call reports cancellation instead of an error, so cancellations requested by the
     * pipeline are not counted as failures.
     */
    private void handleFailure(Call call, Exception e, NetworkFetcher.Callback callback) {
        if (call.isCanceled()) {
            callback.onCancellation();
        } else {
            callback.onFailure(e);
        }
    }

    public static void notifyFailure(HeaderNetworkFetcher fetcher, Call call, Exception e,
                                      NetworkFetcher.Callback callback) {
        fetcher.handleFailure(call, e, callback);
    }

    public static void reportLoad(HeaderNetworkFetcher fetcher, Request request, OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, String reqId, String isSuccess, String errorMsg) {
        fetcher.postReport(request, fetchState, reqId, isSuccess, errorMsg);
    }

    public static void sendReport(HeaderNetworkFetcher fetcher, Request request, OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, String reqId, String isSuccess, String errorMsg) {
        fetcher.buildAndSendReport(request, fetchState, reqId, isSuccess, errorMsg);
    }

    public static Executor getExecutor(HeaderNetworkFetcher fetcher) {
        return fetcher.executor;
    }

    public static final String FETCH_TIME = "fetch_time";
    public static final String TOTAL_TIME = "total_time";
    public static final String QUEUE_TIME = "queue_time";
    public static final String IMAGE_SIZE = "image_size";

    @Override
    public Map<String, String> getExtraMap(OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, int byteSize) {
        Map<String, String> extraMap = new HashMap<>(4);
        // For example, submit 1000, response 1200 and complete 1500 give a queue time of 200, a
        // fetch time of 300 and a total of 500 milliseconds.
        extraMap.put(QUEUE_TIME, Long.toString(fetchState.responseTime - fetchState.submitTime));
        extraMap.put(FETCH_TIME, Long.toString(fetchState.fetchCompleteTime - fetchState.responseTime));
        extraMap.put(TOTAL_TIME, Long.toString(fetchState.fetchCompleteTime - fetchState.submitTime));
        extraMap.put(IMAGE_SIZE, Integer.toString(byteSize));
        return extraMap;
    }

    @Override
    public void onFetchCompletion(OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, int byteSize) {
        // Sets the end time that getExtraMap and the report subtract from.
        fetchState.fetchCompleteTime = SystemClock.elapsedRealtime();
    }


    private void buildAndSendReport(Request request, OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, String reqId, String isSuccess, String errorMsg) {
        // Without a request, fetch state or URL there is nothing to identify the load, so no
        // report is sent.
        if (request == null) {
            return;
        }

        String imgUrl = request.url().toString();

        if (fetchState == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        Map<String, String> params = new HashMap<>();

        params.put("isSuccess", isSuccess);
        long loadEnd = fetchState.fetchCompleteTime;
        long loadStart = fetchState.submitTime;
        long loadTime = loadEnd - loadStart;
        long iFrameTime = fetchState.responseTime - loadStart;
        // Both durations are clamped to 0..30000 ms, so a loadTime of -5 becomes 0 and one of
        // 45000 becomes 30000.
        long validLoadTime = Math.max(0, Math.min(30000L, loadTime));
        long validIFrameTime = Math.max(0, Math.min(30000L, iFrameTime));

        params.put("loadTime", "" + (long) validLoadTime);
        params.put("iFrameTime", "" + (long) validIFrameTime);

        params.put("imageUrl", imgUrl);
        params.put("error_msg", errorMsg);
        params.put("request-id", reqId);
        // Adds the connection details recorded for this URL by the shared registry.
        params.put("ResolveIp", HostConnectionRegistry.getInstance().getConnectionInfo(imgUrl));

        // Common parameters are added last, so they overwrite any key above that has the same
        // name.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());

        if ("1".equals(isSuccess)) {
            params.put("sampleRate", sampleRate + "");
            Random rand = new Random();
            // nextInt(100) returns 0..99, so a sampleRate of 30 reports about 30% of successes,
            // and 100 reports all of them.
            if (rand.nextInt(100) < sampleRate) {
                MTAReport.reportMap("image_load_log", params);
            }
        } else {
            // Failures bypass sampling and are labelled with a rate of 100.
            params.put("sampleRate", "100");
            MTAReport.reportMap("image_load_log", params);
        }
        LogTools.logInfo2(TAG, "image_load_log :" + params);
    }

    private void postReport(Request request, OkHttpNetworkFetcher.OkHttpNetworkFetchState fetchState, String reqId, String isSuccess, String errorMsg) {
        // When called off the main thread, the report is built and sent inline. When called on the
        // main thread, the work moves to a background task.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            buildAndSendReport(request, fetchState, reqId, isSuccess, errorMsg);
        } else {
            ThreadUtils.execTask(new Runnable() {
                @Override
                public void run() {
                    sendReport(HeaderNetworkFetcher.this, request, fetchState, reqId, isSuccess, errorMsg);
                }
            });
        }
    }
}
