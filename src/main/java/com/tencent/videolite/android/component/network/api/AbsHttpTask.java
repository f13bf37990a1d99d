/*
 * Runs one HTTP request as a Runnable with a bounded retry chain and leaves the transport steps to
 * subclasses. run() creates a ResponseData with -1 codes, and requestChain then packages the
 * request, resolves its address and sends it. The callback either parses the response or, on
 * failure, re-enters requestChain with one fewer retry. A BadHttpException goes to
 * dealInternalException and any other exception goes to dealUncaughtException, while release()
 * runs last to drop the task from TaskRegistry and free both data objects. Every method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands the call to it and skips its
 * own body.
 */
package com.tencent.videolite.android.component.network.api;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.impl.LCObserver;

import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.http.task.TaskRegistry;

/**
 * AbsHttpTask is the base class of the task that send HTTP request. Subclasses decide how
 * {@link #execute()} schedules the task.
 */
public abstract class AbsHttpTask implements Runnable {

    /**
     * Starting retry budget passed to requestChain; with 2 a request can be sent up to three times
     * (budgets 2, 1 and 0) before the last failure is parsed.
     */
    public static final int mRetryNum = 2;
    public static final int IP_ARRAY_SIZE = 6;
    public RequestData mRequest;
    public LCObserver lcObserver;
    /**
     * Volatile because cancel() may run on another thread, for example from LCObserver on destroy,
     * while the request runs on an executor thread.
     */
    public volatile boolean mIsCanceled;
    /**
     * Created fresh in run(), so it stays null until the task starts running.
     */
    public ResponseData response;

    public AbsHttpTask(RequestData mRequest) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10468, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mRequest);
            return;
        }
        // Host marker used in onFailure: a request whose cache key contains it is parsed at once
        // and never retried.
        cosHost = "error-log-bucket.storage.example";
        this.mRequest = mRequest;

        // The observer is created only when the request supplies a lifecycle; otherwise the task
        // stops only through a direct cancel() call.
        if (mRequest.getLifecycle() != null) {
            lcObserver = new LCObserver(this, mRequest.getLifecycle());
        }

        // The task stays registered under the request id until release() removes it in run()'s
        // finally block.
        TaskRegistry.putTask(mRequest.getRequestId(), this);
    }

    public String cosHost;

    /**
     * 模板方法：对http请求的重试控制，如果重试数组都失败了再回调上层
     */
    private void requestChain(final int retries) throws BadHttpException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10468, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, retries);
            return;
        }

        // Every attempt, retries included, repeats packaging and address resolution before
        // sending, so both steps must tolerate running again on the same request.
        packageRequestBytes(mRequest);

        findFasterAddress(mRequest);

        // In AbsOkHttpTask the callback fires synchronously inside sendRequest, so a retry nests
        // within the current call stack rather than being scheduled.
        sendRequest(mRequest, response, new TaskCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10466, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AbsHttpTask.this, retries);
                }
            }

            @Override
            public void onSuccess() throws BadHttpException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10466, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this);
                    return;
                }
                // A completed transfer goes straight to parsing, and parse errors propagate as
                // BadHttpException up to run().
                parseResponse(mRequest, response);
            }

            @Override
            public void onFailure() throws BadHttpException {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10466, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // 一个host最多重试2次
                String urlStr = "parseFail----mRequest.getRealUrl()->>>>>>>>" + mRequest.getCacheKey();

                // This check comes before the retry budget, so a matching request is parsed as
                // failed even with retries left.
                if (!TextUtils.isEmpty(mRequest.getCacheKey()) && mRequest.getCacheKey().contains(cosHost)) {
                    parseResponse(mRequest, response);
                    return;
                }

                // Example: run() starts at 2, and failures then call requestChain(1) and
                // requestChain(0); at 0, retries - 1 is -1, so the failed response is parsed
                // instead of being sent a fourth time.
                if (retries - 1 < 0) {
                    parseResponse(mRequest, response);
                } else {
                    requestChain(retries - 1);
                }
            }
        });
    }

    /**
     * 释放资源
     */
    public void release(RequestData request, ResponseData response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10468, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, request, response);
            return;
        }
        // The registry entry is removed first so the id no longer resolves to this task; the
        // request and response data are freed after that.
        TaskRegistry.removeTask(request.getRequestId());

        request.release();
        response.release();
    }

    /**
     * 取消任务
     */
    public void cancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10468, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        mIsCanceled = true;
    }

    /**
     * 执行请求链，结束后释放资源
     */
    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10468, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Error and status codes start at -1 so handlers can tell that no HTTP response has
        // overwritten them.
        response = new ResponseData();
        response.setErrorCode(-1);
        response.setStatusCode(-1);
        try {
            requestChain(mRetryNum);
        } catch (BadHttpException e) {
            dealInternalException(e, mRequest, response);
            e.printStackTrace();
        } catch (Exception e) {
            dealUncaughtException(e, mRequest, response);
            e.printStackTrace();
        } finally {
            // Runs on success and on both exception paths, so the registry entry and the data are
            // freed whichever way the chain ends.
            release(mRequest, response);
        }
    }

    /**
     * 用于拼接http请求的参数
     */
    public abstract void packageRequestBytes(RequestData request) throws BadHttpException;

    /**
     * 用于发送http请求
     */
    public abstract void sendRequest(RequestData request, ResponseData response, TaskCallback callback) throws BadHttpException;

    /**
     * 用于解析http响应
     */
    public abstract void parseResponse(RequestData request, ResponseData response) throws BadHttpException;

    /**
     * 用于处理内部异常
     */
    public abstract void dealInternalException(BadHttpException exception, RequestData request, ResponseData response);

    /**
     * 用于处理未捕获的异常
     */
    public abstract void dealUncaughtException(Exception exception, RequestData request, ResponseData response);

    /**
     * 用于查找快速ip地址
     */
    public abstract void findFasterAddress(RequestData request) throws BadHttpException;

    /**
     * 具体任务发给线程处理时，由子类来处理，实现子类可以采用Executor、thread等
     */
    public abstract void execute();

    /**
     * Completion hooks for sendRequest: onSuccess leads to parsing, and onFailure counts the
     * attempt against the retry budget.
     */
    public interface TaskCallback {
        void onSuccess() throws BadHttpException;

        void onFailure() throws BadHttpException;
    }
}
