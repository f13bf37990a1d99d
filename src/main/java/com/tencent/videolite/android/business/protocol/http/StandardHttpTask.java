/*
 * Base OkHttp task that treats the response body as text and records timing and errors in a
 * StandardTrace. packageRequestBytes stamps the request id and start times, and parseResponse
 * turns the body bytes into a String result. The two exception handlers stamp end times and error
 * details before calling the callback's onFailure. The shared mIsCanceled flag turns any reported
 * failure into a -801 cancel exception, and makes parseResponse throw that exception instead of
 * calling onSuccess.
 */
package com.tencent.videolite.android.business.protocol.http;

import android.os.SystemClock;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.videolite.android.component.network.api.BadHttpException;
import com.tencent.videolite.android.component.network.impl.base.AbsOkHttpTask;
import com.tencent.videolite.android.component.network.impl.exception.HttpCancelException;
import com.tencent.videolite.android.component.network.impl.exception.HttpParseResponseException;

import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.net.trace.RequestTracer;
import app.core.base.common.protocol.impl.standard.StandardTrace;

public class StandardHttpTask extends AbsOkHttpTask {
    public static final String TAG = "NetworkModule_StandardHttpTask";

    public StandardHttpTask(final RequestData request) {
        super(request);
    }

    /**
     * The trace id is the request id turned into a string, paired with the request URL.
     */
    @Override
    public RequestTracer createTraceInfo(final RequestData request) {
        return new StandardTrace(request.getRequestId() + "", request.getUrl());
    }

    @Override
    public void dealInternalException(BadHttpException e, final RequestData request, final ResponseData response) {
        // Once cancelled, every internal error is reported as a -801 cancel, so the callback sees
        // the cancellation instead of a later network or parse error.
        if (mIsCanceled && !(e instanceof HttpCancelException)) {
            e = new HttpCancelException(-801, "HttpRequest has canceled");
        }
        mTraceInfo.setErrCode(e.getErrCode());
        mTraceInfo.setBadHttpException(e);
        // End times are stamped before the callback check, so the trace is complete even when no
        // callback is set.
        mTraceInfo.setEndElapsedTime(SystemClock.elapsedRealtime());
        mTraceInfo.setEndTime(System.currentTimeMillis());
        if (request == null || request.getCallback() == null) {
            return;
        }
        request.getCallback().onFailure(e.getErrCode(), request, response, e);
    }

    @Override
    public void dealUncaughtException(final Exception e, final RequestData request, final ResponseData response) {
        Exception ex = e;
        if (mIsCanceled && !(ex instanceof HttpCancelException)) {
            ex = new HttpCancelException(-801, "HttpRequest has canceled");
        }
        // Unexpected exceptions always report the fixed code -6000, even when the exception was
        // replaced by a cancel exception carrying -801.
        int errCode = -6000;
        mTraceInfo.setErrCode(errCode);
        mTraceInfo.setUncaughtException(ex);
        mTraceInfo.setEndElapsedTime(SystemClock.elapsedRealtime());
        mTraceInfo.setEndTime(System.currentTimeMillis());
        if (request == null || request.getCallback() == null) {
            return;
        }
        request.getCallback().onFailure(errCode, request, response, ex);
        // Crash reporting runs only after a callback was found and notified; with no callback the
        // exception is recorded in the trace alone.
        CrashReport.postCatchedException(ex, Thread.currentThread());
    }

    /**
     * Only records the request id and start times; no body is set here.
     */
    @Override
    public void packageRequestBytes(final RequestData request) throws BadHttpException {
        mTraceInfo.setRequestId(request.getRequestId() + "");
        mTraceInfo.setStartElapsedTime(SystemClock.elapsedRealtime());
        mTraceInfo.setStartTime(System.currentTimeMillis());
    }

    @Override
    public void parseResponse(final RequestData request, final ResponseData response) throws BadHttpException {
        // A null or zero-length body fails with -840 before any parse timing is recorded.
        if (response.getBody() == null || response.getBody().length == 0) {
            throw new HttpParseResponseException(-840, "HttpResponse byte[] is null");
        }
        mTraceInfo.setParseStartTime(System.currentTimeMillis());
        // Bytes are decoded with the platform default charset, as the String(byte[]) constructor
        // does.
        String resultData = new String(response.getBody());
        response.setResult(resultData);
        mTraceInfo.setParseEndTime(System.currentTimeMillis());
        // The cancel check follows parsing, so a cancelled request still gets its result set but
        // ends in a -801 exception instead of onSuccess.
        if (mIsCanceled) {
            throw new HttpCancelException(-801, "HttpRequest has canceled");
        }
        mTraceInfo.setEndElapsedTime(SystemClock.elapsedRealtime());
        mTraceInfo.setEndTime(System.currentTimeMillis());
        if (request.getCallback() == null) {
            return;
        }
        request.getCallback().onSuccess(0, request, response);
    }
}
