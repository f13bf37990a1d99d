/*
 * Implements the send step of AbsHttpTask with OkHttp. sendRequest builds a Request from the
 * RequestData (tags, URL with query parameters, headers and body) and checks for cancellation. It
 * then runs the call synchronously under a partial wake lock, copies the code, headers and body
 * into the ResponseData, and reports the outcome through TaskCallback. Task-level exceptions are
 * rethrown to run(); any other exception leads to onFailure when no response arrived and to
 * onSuccess when one did. execute() hands the task itself to the global executor, so the whole
 * request chain runs off the calling thread.
 */
package com.tencent.videolite.android.component.network.impl.base;

import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;
import com.tencent.videolite.android.component.network.api.BadHttpException;
import com.tencent.videolite.android.component.network.impl.exception.HttpCancelException;
import com.tencent.videolite.android.component.network.impl.exception.HttpPackageRequestException;
import com.tencent.videolite.android.component.network.impl.exception.HttpParseResponseException;
import com.tencent.videolite.android.component.network.impl.exception.HttpRequestException;
import com.tencent.videolite.android.component.network.impl.exception.HttpServerException;
import com.tencent.videolite.android.component.network.impl.exception.NetworkUnavailableException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.common.AppInitializer;
import app.task.registry.HttpGlobalConfig;
import app.net.retry.OkHttpClientPool;
import app.http.task.BaseRequest;
import app.http.task.CredentialPair;
import app.http.task.RequestData;
import app.http.task.ResponseData;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP over OkHttp
 */
public abstract class AbsOkHttpTask extends AbsRouteTask {

    public static final String TAG = "NetworkModule_AbsOkHttpTask";

    /**
     * 当前的 OkHttp 请求
     */
    public Call mCall;
    /**
     * Held only during one send; acquireLock creates it and releaseLock sets it back to null.
     */
    public PowerManager.WakeLock wakeLock;

    public AbsOkHttpTask(RequestData request) {
        super(request);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, request);
        }
    }

    /**
     * 构建请求，包括请求行、请求头、请求体
     */
    @Override
    public void sendRequest(final RequestData request, final ResponseData response, @NonNull final TaskCallback callback) throws BadHttpException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, request, response, callback);
            return;
        }
        final Request.Builder builder = new Request.Builder();
        // The trace object is stored as the untyped tag, and build() sets it again below; setTag
        // keys the progress listener by its class, so both tags coexist.
        builder.tag(mTraceInfo);
        // 请求标签
        setTag(builder, request);

        // 请求行
        setHttpUrl(builder, request);

        // 请求报头
        setHttpHeader(builder, request);

        // 请求体
        setHttpBody(builder, request);

        // Last cancellation check before network I/O; a cancel that arrives after this point is
        // handled by mCall.cancel() in cancel().
        if (mIsCanceled) {
            throw new HttpCancelException(-801, "HttpRequest has canceled");
        }
        mCall = OkHttpClientPool.getClient(request).newCall(builder.tag(mTraceInfo).build());
        acquireLock(request);
        Response okResponse = null;
        try {
            long start = System.currentTimeMillis();
            // Blocks until the response headers arrive. A cancelled call or a network error throws
            // an IOException here and leaves okResponse null, which leads to onFailure below and
            // so to a retry.
            okResponse = mCall.execute();
            // The HTTP code is stored as the error code; this method does not set the status code.
            response.setErrorCode(okResponse.code());

            // Headers are flattened into a map, so for a repeated name the later value overwrites
            // the earlier one.
            Map<String, String> headers = new HashMap<>(okResponse.headers().size());

            for (int i = 0; i < okResponse.headers().size(); i++) {
                String name = okResponse.headers().name(i);
                String value = okResponse.headers().value(i);
                headers.put(name, value);
            }
            response.setHeaders(headers);
            // Content-Type: image/jpeg
            response.setReason(headers.get("Content-Type"));
            // The body is read before the status check, so error responses still carry their body.
            readResponse(request, response, okResponse.body());

            // Any code other than 200, other 2xx codes included, throws HttpServerException, which
            // the catch below rethrows to run() without a retry; a 302 is first recorded on the
            // trace.
            if (okResponse.code() != 200) {
                if (okResponse.code() == 302) {
                    mTraceInfo.onRedirect(1);
                }
                throw new HttpServerException(okResponse.code(), "http code not 200");
            }
            callback.onSuccess();
        } catch (Exception e) {
            LogTools.logInfo2("HttpLogger", "AbsOkHttpTask----sendRequest()----catch------->>>" + e);
            LogTools.logInfo2("HttpLogger", "AbsOkHttpTask----sendRequest()----response------->>>" + okResponse);
            if (e instanceof HttpParseResponseException
                    || e instanceof HttpCancelException
                    || e instanceof HttpPackageRequestException
                    || e instanceof HttpRequestException
                    || e instanceof HttpServerException
                    || e instanceof NetworkUnavailableException) {
                // 请求已取消、请求不合法或网络异常时直接抛出，不走回调
                throw (BadHttpException) e;
            } else {
                // Other exceptions lead to a retry only when no response was received; if a
                // response exists, it is passed on for parsing.
                if (okResponse == null) {
                    callback.onFailure();
                } else {
                    callback.onSuccess();
                }
            }
        } finally {
            // Runs on every exit so the wake lock is not kept after the call; the response is
            // closed, and any error from closing it is ignored.
            releaseLock(request);
            try {
                if (okResponse != null) {
                    okResponse.close();
                }
            } catch (Exception e) {
            }
        }
    }

    public void acquireLock(RequestData request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, request);
            return;
        }
        PowerManager pm = (PowerManager) AppInitializer.getContext().getSystemService(Context.POWER_SERVICE);
        // A lock is created only when this task holds none, so repeated calls do not stack locks.
        if (pm != null && wakeLock == null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getSimpleName());
            // The lock is not reference-counted, so a single release() frees it; the 60 000 ms
            // timeout lets the system drop it if releaseLock is never reached.
            wakeLock.setReferenceCounted(false);
            try {
                wakeLock.acquire(60 * 1000);
            } catch (Exception ignored) {
            }
        }
    }

    public void releaseLock(RequestData request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, request);
            return;
        }
        try {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            // Cleared even when the lock had already timed out, so the next send creates a new
            // one.
            wakeLock = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * 用解析后的返回值填充response
     */
    public void readResponse(RequestData request, ResponseData response, ResponseBody body) throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, request, response, body);
            return;
        }
        if (body != null) {
            // bytes() loads the whole body into memory; a null body leaves the response body
            // unset.
            response.setBody(body.bytes());
        }
    }

    /**
     * 设置请求方式
     */
    public void setHttp(Request.Builder builder, RequestData request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, builder, request);
            return;
        }
        builder.get();
    }

    /**
     * 请求体
     */
    public void setHttpBody(Request.Builder builder, RequestData request) throws BadHttpException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, builder, request);
            return;
        }
        if (0 == request.getTimeout()) {
            LogTools.dispatchReport("NetTracer", TAG, "setHttpBody", "you must set http method");
        }
        switch (request.getTimeout()) {
            case 1:
                // set get method
                builder.get();
                break;
            case 2:
                // POST：优先使用字节体，否则使用表单参数
                if (null != request.getBody()) {
                    builder.post(RequestBody.create(MediaType.parse("application/octet-stream"), request.getBody()));
                } else {
                    HashMap<String, String> params = request.getExtras();
                    if (null != params && !params.isEmpty()) {
                        FormBody.Builder formBuilder = new FormBody.Builder();
                        for (Map.Entry<String, String> entry : params.entrySet()) {
                            formBuilder.add(entry.getKey(), entry.getValue());
                        }
                        builder.post(formBuilder.build());
                    }
                }
                break;
            case 3:
                // PUT：上传文件
                CredentialPair credentials = request.getCredentials();
                // Case 3 needs valid credentials: the first value becomes the media type and the
                // second is the path of the file to upload, else -802 is thrown.
                if (null == credentials || !credentials.isValid()) {
                    throw new HttpRequestException(-802, "PUT method err, param invalid");
                }
                builder.put(RequestBody.create(MediaType.parse(credentials.getFirst()), new File(credentials.getSecond())));
                break;
        }
    }

    public void setHttpHeader(Request.Builder builder, RequestData request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, builder, request);
            return;
        }
        HashMap<String, String> headers = request.getHeaders();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry entry : headers.entrySet()) {
                try {
                    // header() replaces any earlier value with the same name, and any entry that
                    // is not a String is skipped by the catch below.
                    builder.header((String) entry.getKey(), (String) entry.getValue());
                } catch (ClassCastException e) {
                    // ignore
                }
            }
        }
    }

    public void setHttpUrl(Request.Builder builder, RequestData request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, builder, request);
            return;
        }
        // HttpUrl.parse returns null for a string it cannot parse, so an invalid cache key makes
        // newBuilder() throw a NullPointerException, which reaches run() as an uncaught exception.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(request.getCacheKey())
                .newBuilder();

        HashMap<String, String> params = request.getParams();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each entry is appended as an encoded query parameter, and any query already
                // present in the URL is kept.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        builder.url(urlBuilder.build());
    }

    public void setTag(Request.Builder builder, RequestData request) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, builder, request);
            return;
        }
        if (null != request.getListener()) {
            // Keyed by the listener class, so it does not replace the untyped trace tag.
            builder.tag(BaseRequest.ProgressListener.class, request.getListener());
        }
    }

    /**
     * 任务取消，首先调用父类的，再取消 call
     */
    @Override
    public void cancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // The flag is set first, so if the in-flight call fails from this cancel, the retry it
        // triggers stops in findFasterAddress.
        super.cancel();
        if (null != mCall) {
            mCall.cancel();
        }
    }

    @Override
    public void execute() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        executeWithThreadHook(HttpGlobalConfig.getExecutor(), this);
    }

    @HookPoint("execute")
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist(
            {"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
                    "com.tencent.videolite.android.aop.ThreadHooker"}
    )
    public static void executeWithThreadHook(ExecutorService executorService, Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10483, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, executorService, runnable);
            return;
        }
        // ThreadHooker gets the first chance to schedule the runnable, and the executor runs it
        // directly only when ThreadHooker returns false.
        if (!ThreadHooker.execute(executorService, runnable)) {
            executorService.execute(runnable);
        }
    }
}
