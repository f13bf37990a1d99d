/*
 * Adds a request trace and address resolution on top of AbsHttpTask. The constructor builds the
 * RequestTracer through createTraceInfo and rejects a null one. findFasterAddress runs before each
 * send in requestChain. It stops cancelled tasks, fills an empty cache key with a fallback URL and
 * passes the final address to the trace.
 */
package com.tencent.videolite.android.component.network.impl.base;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.component.network.api.BadHttpException;
import com.tencent.videolite.android.component.network.impl.exception.HttpCancelException;

import app.task.registry.HttpGlobalConfig;
import app.net.trace.RequestTracer;
import app.http.task.RequestData;

/**
 * 与具体框架无关的路由层：发送请求前确定请求地址，并记录到 traceInfo
 */
public abstract class AbsRouteTask extends AbsHttpTask {

    /**
     * 请求客户端的 traceInfo
     */
    public RequestTracer mTraceInfo;

    public AbsRouteTask(RequestData request) {
        super(request);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10484, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, request);
            return;
        }
        // Called from the constructor, so a subclass implementation runs before that subclass's
        // field initializers and constructor body and should rely only on the request argument.
        mTraceInfo = createTraceInfo(request);
        if (mTraceInfo == null) {
            throw new IllegalArgumentException("TraceInfo must not be null");
        }
    }

    @Override
    public void findFasterAddress(RequestData request) throws BadHttpException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10484, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, request);
            return;
        }
        // 已取消则抛出取消异常
        if (mIsCanceled) {
            // Uses the same -801 code as the check in AbsOkHttpTask.sendRequest, so both
            // cancellation points produce the same error.
            throw new HttpCancelException(-801, "HttpRequest has canceled");
        }

        // An empty cache key takes the URL set while packaging the request (a JCE command's server),
        // else the global base URL, which setHttpUrl then parses.
        if (TextUtils.isEmpty(request.getCacheKey())) {
            request.setCacheKey(TextUtils.isEmpty(request.getUrl()) ? HttpGlobalConfig.getBaseUrl() : request.getUrl());
        }

        // Runs on every attempt; because only an empty key is replaced above, a retry reuses and
        // re-reports the address chosen on the first attempt.
        mTraceInfo.setEvent(request.getCacheKey());
    }

    public abstract RequestTracer createTraceInfo(RequestData request);
}
