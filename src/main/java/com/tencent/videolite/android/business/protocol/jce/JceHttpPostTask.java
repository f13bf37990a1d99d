/*
 * Sends JCE-encoded commands over HTTP POST and decodes the JCE reply into a typed struct. The
 * static JceService set through init supplies URLs, headers, command checks, class names and a
 * response hook. packageRequestBytes builds and encodes the RequestCommand into the request body
 * and records the JCE class path. parseResponse later joins that path with the response class name
 * to unpack the body. Failures are thrown as BadHttpException subclasses with distinct codes,
 * which the exception handlers record on the JceTrace before calling onFailure. init must be
 * called before requests are packaged, since packageRequestBytes throws -862 while the service is
 * null.
 */
package com.tencent.videolite.android.business.protocol.jce;

import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.network.api.BadHttpException;
import com.tencent.videolite.android.component.network.impl.base.AbsOkHttpTask;
import com.tencent.videolite.android.component.network.impl.exception.HttpCancelException;
import com.tencent.videolite.android.component.network.impl.exception.HttpPackageRequestException;
import com.tencent.videolite.android.component.network.impl.exception.HttpParseResponseException;
import com.tencent.videolite.android.component.network.impl.exception.HttpRequestException;
import com.tencent.videolite.android.component.network.impl.exception.NetworkUnavailableException;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.QQVideoJCECmd;
import com.tencent.videolite.android.datamodel.cctvjce.RequestCommand;
import com.tencent.videolite.android.datamodel.cctvjce.ResponseCommand;
import com.tencent.videolite.android.datamodel.cctvjce.ResponseHead;

import app.config.flags.AppContextHolder;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.net.trace.RequestTracer;
import app.core.base.common.protocol.impl.jce.JceService;
import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import app.core.base.common.protocol.impl.jce.codec.JceWrapper;
import app.network.config.JceTrace;
import app.net.util.NetworkUtil;
import app.net.socket.JceSocketClient;

public class JceHttpPostTask extends AbsOkHttpTask {
    public static final String TAG = "NetworkModule_JceHttpPostTask";
    /**
     * Shared by every task; set through init and read by the instance methods.
     */
    public static JceService sJceImpl;
    /**
     * Package prefix for the response struct, filled in packageRequestBytes and read in
     * parseResponse, so both must run on the same instance in that order.
     */
    public String mJceClazzPath;

    public JceHttpPostTask(final RequestData request) {
        super(request);
        mJceClazzPath = "";
    }

    public static void init(final JceService jceImpl) {
        sJceImpl = jceImpl;
    }

    private void handleRepHeadErr(final ResponseHead repHead) throws BadHttpException {
        if (repHead == null) {
            throw new HttpParseResponseException(-870, "HttpResponse jce response head is null");
        }
        int errCode;
        // Shifts the server head error into its own range: 5 becomes 3000005 and -5 becomes
        // -3000005. A zero code would give -3000000, but the caller only invokes this for a null
        // head or a non-zero code.
        if (repHead.errCode > 0) {
            errCode = repHead.errCode + 3000000;
        } else {
            errCode = repHead.errCode - 3000000;
        }
        throw new HttpParseResponseException(errCode, "HttpResponse jce response head errCode not OK : " + errCode);
    }

    private void handleJceResponseErr(final int err) throws BadHttpException {
        // Shift the decoder's error into its own code range; zero means no specific code
        int errCode;
        // For example, a decoder value of 3 becomes 1000003 and -3 becomes -1000003.
        if (err > 0) {
            errCode = err + 1000000;
        } else if (err < 0) {
            errCode = err - 1000000;
        } else {
            errCode = -861;
        }
        throw new HttpParseResponseException(errCode, "HttpResponse jce response parse err \uff1a " + errCode);
    }

    private boolean isHtmlPage(final String contentType) {
        // Any value starting with "text" in any letter case matches, such as text/html.
        return contentType != null && contentType.toLowerCase().startsWith("text");
    }

    @Override
    public RequestTracer createTraceInfo(final RequestData request) {
        // The trace URL comes from the JCE service for this payload, not from the request URL.
        return new JceTrace(request.getRequestId() + "", sJceImpl.getRequestUrl(request.getPayload()));
    }

    @Override
    public void dealInternalException(BadHttpException e, final RequestData request, final ResponseData response) {
        if (mIsCanceled && !(e instanceof HttpCancelException)) {
            e = new HttpCancelException(-801, "HttpRequest has canceled");
        }
        JceTrace traceInfo = (JceTrace) mTraceInfo;
        traceInfo.setErrCode(e.getErrCode());
        traceInfo.setBadHttpException(e);
        traceInfo.setEndElapsedTime(SystemClock.elapsedRealtime());
        traceInfo.setEndTime(System.currentTimeMillis());
        if (request == null || request.getCallback() == null) {
            // Without a callback the trace reports itself here; with a callback this method does
            // not call report.
            traceInfo.report();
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
        // Same fixed -6000 code for unexpected exceptions, even when a cancel exception replaced
        // the original.
        int errCode = -6000;
        JceTrace traceInfo = (JceTrace) mTraceInfo;
        traceInfo.setErrCode(errCode);
        traceInfo.setUncaughtException(ex);
        traceInfo.setEndElapsedTime(SystemClock.elapsedRealtime());
        traceInfo.setEndTime(System.currentTimeMillis());
        if (request == null || request.getCallback() == null) {
            return;
        }
        request.getCallback().onFailure(errCode, request, response, ex);
        CrashReport.postCatchedException(ex, Thread.currentThread());
    }

    @Override
    public void packageRequestBytes(final RequestData request) throws BadHttpException {
        mTraceInfo.setRequestId(request.getRequestId() + "");
        // The trace id is copied into the request-id header, and the same id seeds the
        // RequestCommand built below.
        request.getHeaders().put("request-id", mTraceInfo.getTraceId());
        // Feed list requests also tag the trace with their channel id.
        if (request.getPayload() instanceof FeedListRequest) {
            FeedListRequest request1 = (FeedListRequest) request.getPayload();
            mTraceInfo.setChannelId(request1.channelId);
        }
        // Checked after the header and channel steps, so those run even when the service is
        // missing and -862 is thrown.
        if (sJceImpl == null) {
            throw new HttpRequestException(-862, "JceImpl is null");
        }
        mTraceInfo.setStartElapsedTime(SystemClock.elapsedRealtime());
        mTraceInfo.setStartTime(System.currentTimeMillis());

        // An empty URL falls back to the service default, written straight into the request's url
        // field.
        if (TextUtils.isEmpty(request.getUrl())) {
            request.url = sJceImpl.getDefaultUrl();
        } else {
            sJceImpl.setUrl(request.getUrl());
        }
        mTraceInfo.setPackageStartTime(System.currentTimeMillis());
        // Captured here for parseResponse, which joins it with the response class name.
        mJceClazzPath = sJceImpl.getJceClassPath(request.getPayload());
        RequestCommand requestCommand = sJceImpl.createRequestCommand(mTraceInfo.getTraceId(), request.getPayload());
        // The order of checks decides which code wins: a null command gives -863, then a null head
        // or illegal command id gives -864, and only after those is the network checked (-800).
        if (requestCommand == null) {
            throw new HttpPackageRequestException(-863, "JceImpl create Command body is null" + request.getPayload());
        }
        if (requestCommand.head == null) {
            throw new HttpPackageRequestException(-864, "RequestCommand head is null");
        }
        requestCommand.head.requestId = request.getRequestId();
        if (!sJceImpl.isLegalCmd(requestCommand.head.cmdId)) {
            throw new HttpPackageRequestException(-864, "HttpRequest cmd is illegal");
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            throw new NetworkUnavailableException(-800, "Network not available");
        }
        ((JceTrace)mTraceInfo).setCmdId(requestCommand.head.cmdId);

        if (requestCommand.head != null) {
            requestCommand.head.requestId = request.getRequestId();
            // In debug builds only, a command whose id maps to a QQVideoJCECmd is passed to
            // JceSocketClient.sendRequest with the fixed value 2501, a label of the form
            // cmdId.name and true. The returned object replaces the command that gets encoded.
            if (AppContextHolder.isDebug()) {
                QQVideoJCECmd qqVideoJCECmd = QQVideoJCECmd.convert(requestCommand.head.cmdId);
                if (qqVideoJCECmd != null) {
                    requestCommand = (RequestCommand) JceSocketClient.sendRequest(requestCommand, 2501, requestCommand.head.cmdId + "." + qqVideoJCECmd.toString(), requestCommand.head.requestId, true);
                }
            }
        }
        // Encoding uses the possibly replaced command. Service headers are added after encoding,
        // and the bytes become the request body.
        byte[] encode = JceWrapper.encode(requestCommand, request.getRequestId());
        mTraceInfo.setPackageEndTime(System.currentTimeMillis());
        sJceImpl.fillHeaders(request.getHeaders());
        request.setBody(encode);
    }

    @Override
    public void parseResponse(final RequestData request, final ResponseData response) throws BadHttpException {
        JceTrace traceInfo = (JceTrace) mTraceInfo;
        // The stgw_request_id response header, when present, is stored as the server request id on
        // the trace.
        if (response.getHeaders() != null && response.getHeaders().containsKey("stgw_request_id")) {
            traceInfo.setServerRequestId(response.getHeaders().get("stgw_request_id"));
        }
        // Text replies are rejected with -820 before the body check, so a page body never reaches
        // the JCE decoder.
        if (isHtmlPage(response.getReason())) {
            LogTools.logInfo2(TAG, "isHtmlPage exception headers =" + response.getHeaders());
            throw new HttpParseResponseException(-820, "Receive Html format");
        }
        if (response.getBody() == null || response.getBody().length == 0) {
            throw new HttpParseResponseException(-840, "HttpResponse byte[] is null");
        }
        // One-element out parameter filled by decode. It stays 0 if decode writes nothing, and its
        // value becomes the error code when no command can be read.
        int[] outProtover = new int[1];
        traceInfo.setParseStartTime(System.currentTimeMillis());
        byte[] jceBytes;
        // Any Throwable from decode is swallowed; jceBytes becomes null and is still passed to
        // decodeCommand.
        try {
            jceBytes = JceWrapper.decode(response.getBody(), outProtover);
        } catch (Throwable t) {
            jceBytes = null;
        }
        ResponseCommand responseCommand = JceBodyEncoder.decodeCommand(jceBytes, ResponseCommand.class);
        if (responseCommand == null) {
            // handleJceResponseErr always throws, so the return is never reached.
            handleJceResponseErr(outProtover[0]);
            return;
        }
        ResponseHead rspHead = responseCommand.head;
        // The head error is traced before it is judged, so the trace keeps the server code even
        // when the request fails.
        if (rspHead != null) {
            traceInfo.setHeadErrCode(rspHead.errCode);
            // Same debug mechanism as on the request side, with false. rspHead still points at the
            // original head, so the check below uses it, while the body and cmdId come from the
            // replacement.
            if (AppContextHolder.isDebug()) {
                QQVideoJCECmd qqVideoJCECmd = QQVideoJCECmd.convert(responseCommand.head.cmdId);
                if (qqVideoJCECmd != null) {
                    responseCommand = (ResponseCommand) JceSocketClient.sendRequest(responseCommand, 2501, responseCommand.head.cmdId + "." + qqVideoJCECmd.toString(), responseCommand.head.requestId, false);
                }
            }
        }
        // Zero is the only passing errCode; handleRepHeadErr always throws.
        if (rspHead == null || rspHead.errCode != 0) {
            handleRepHeadErr(rspHead);
        }
        if (responseCommand.body == null || responseCommand.body.length == 0) {
            throw new HttpParseResponseException(-872, "HttpResponse jce response body is null");
        }
        String className = sJceImpl.getResponseClassName(responseCommand.head.cmdId);
        // The class name is joined to mJceClazzPath from packageRequestBytes, so a path a.b and
        // class C give a.b.C.
        JceStruct jceRspBody = JceBodyEncoder.unpackStruct(mJceClazzPath + "." + className, responseCommand.body, null);
        traceInfo.setParseEndTime(System.currentTimeMillis());
        if (jceRspBody == null) {
            throw new HttpParseResponseException(-862, "HttpResponse jce response body un package err" + responseCommand.body);
        }
        // The struct is set as the result and handed to sJceImpl.onResponse before the cancel
        // check, so the service hook runs even for a request that then ends in -801.
        response.setResult(jceRspBody);
        traceInfo.setBodyCode(JceBodyEncoder.computeBodyCode(jceRspBody));
        traceInfo.setErrCode(0);
        sJceImpl.onResponse(jceRspBody);
        if (mIsCanceled) {
            throw new HttpCancelException(-801, "HttpRequest has canceled");
        }
        mTraceInfo.setEndElapsedTime(SystemClock.elapsedRealtime());
        traceInfo.setEndTime(System.currentTimeMillis());
        if (request.getCallback() == null) {
            return;
        }
        request.getCallback().onSuccess(0, request, response);
    }
}
