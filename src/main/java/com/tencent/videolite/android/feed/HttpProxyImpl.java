/*
 * Sends a request's inherited payload down one of three paths and forwards the results to the
 * inherited callback. A null payload is reported at once as a failure. A LocalRequest payload is
 * sent locally. Any other payload becomes a JceHttpPostTask run by HttpEngine. GET and POST both
 * report "not supported" on a new thread started through startHookedThread.
 */
package com.tencent.videolite.android.feed;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.model.LocalRequest;
import com.tencent.videolite.android.datamodel.model.LocalResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import refresh.ui.api.RequestBuilder;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class HttpProxyImpl extends RequestBuilder {
    public static final String TAG = "HttpProxyImpl";

    // Lets ThreadHooker take over the thread start; falls back to a plain start.
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startHookedThread(Thread thread) {
        // The hook reports whether it started the thread. Start is called here only when it did
        // not, because starting the same Thread twice throws IllegalThreadStateException.
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }

    public HttpProxyImpl() {
    }

    @Override
    public void execute() {
        // Nothing is started here: it cancels whichever HttpEngine request matches the inherited
        // requestType.
        HttpEngine.cancel(requestType);
    }

    @Override
    public RequestBuilder build() {
        // Returns a fresh builder, so payload, callback and lifecycle are not carried over.
        return new HttpProxyImpl();
    }

    @Override
    public int getDefaultRequestType() {
        // With no payload, no request is made: onComplete gets code -1, error type 4 and an empty
        // message, and 0 is returned.
        if (payload == null) {
            callback.onComplete(-1, 4, "", this, null, null, null);
            return 0;
        }
        if (payload instanceof LocalRequest) {
            LocalRequest localRequest = (LocalRequest) payload;
            localRequest.sendRequest(new LocalRequest.LocalRequestCallback() {
                // One LocalResponse per callback object. onSuccess stores the result in it, and
                // onFailed passes it along as is.
                public LocalResponse response = new LocalResponse();

                @Override
                public void onFailed(int errorCode) {
                    // For example, -800 gives error type 3; -801 gives type 2 and then onCancel,
                    // which runs after onComplete.
                    int errorType = errorCode == -800 ? 3 : 2;
                    String errorMsg = "错误代码:" + errorCode;
                    callback.onComplete(errorCode, errorType, errorMsg, HttpProxyImpl.this, localRequest, response, null);
                    if (errorCode == -801) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }

                @Override
                public void onSuccess(Object mObject) {
                    response.mObject = mObject;
                    callback.onSuccess(0, HttpProxyImpl.this, localRequest, response);
                }
            });
            // Returns 0 because the local path creates no HttpEngine request.
            return 0;
        }
        // The payload travels as the task's tag, and the request stays bound to the given
        // lifecycle with up to 15 retries. The value returned is whatever getRequestType reports
        // for the built request.
        return HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(payload)
                .setStatePending()
                .setLifecycle(lifecycle)
                .setMaxRetries(15)
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int taskType, RequestData requestData, ResponseData responseData) {
                        callback.onSuccess(taskType, HttpProxyImpl.this, requestData, responseData);
                    }

                    @Override
                    public void onFailure(int taskType, RequestData requestData, ResponseData responseData, Throwable e) {
                        e.printStackTrace();
                        // Same mapping as the local path, but keyed on taskType. The message is a
                        // fixed "network error, please check your network" text instead of the
                        // code.
                        int errorType = taskType == -800 ? 3 : 2;

                        callback.onComplete(taskType, errorType, "网络错误，请检查您的网络", HttpProxyImpl.this, requestData, responseData, e);
                        if (taskType == -801) {
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                    }
                })
                .setProgressListener(new BaseRequest.ProgressListener() {
                    @Override
                    public void onProgress(long bytesRead, long contentLength) {
                        // progress is not reported
                    }
                })
                .getRequestType();
    }

    @Override
    public int getGetRequestType() {
        // GET is unsupported: 0 returns at once, and onException fires later on the new thread. If
        // that first call throws, the catch calls onException again with a network-exception
        // message and the error.
        startHookedThread(new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    callback.onException(HttpProxyImpl.this, 0, "暂不支持", null);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onException(HttpProxyImpl.this, 0, "网络异常", e);
                }

            }
        }));
        return 0;
    }

    @Override
    public int getPostRequestType() {
        // POST behaves exactly like GET: an asynchronous "not supported" report and a return of 0.
        startHookedThread(new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    callback.onException(HttpProxyImpl.this, 0, "暂不支持", null);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onException(HttpProxyImpl.this, 0, "网络异常", e);
                }

            }
        }));
        return 0;
    }
}
