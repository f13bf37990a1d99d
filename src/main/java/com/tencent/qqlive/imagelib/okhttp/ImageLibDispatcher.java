/*
 * Queues FetchRunnables and hands them to an executor while keeping two limits: total running
 * requests and running requests per host. execute adds to the ready queue. Every event that could
 * free or add capacity (a new request, a finished one, a changed limit) calls promoteAndExecute.
 * That method moves eligible runnables to the running queue under the instance lock and submits
 * them after releasing it. Both queues are guarded by this object's monitor.
 */
package com.tencent.qqlive.imagelib.okhttp;

import com.tencent.qqlive.imagelib.ImageLibConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import vendor.imaging.common.logging.ClearScreenModel;

/**
 * 网络请求调度器
 */
public class ImageLibDispatcher {
    public static final String TAG = "ImageLibDispatcher";
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Twice the processor count: 4 cores give 8, making the per-host default min(8, 5) = 5, while
     * 2 cores give 4 and 4.
     */
    public static final int DEFAULT_MAX_REQUESTS = CPU_COUNT >= 1 ? CPU_COUNT * 2 : 1;
    public static final int DEFAULT_MAX_REQUESTS_PER_HOST = Math.min(DEFAULT_MAX_REQUESTS, 5);
    public Executor mExecutor;
    public int maxRequests = DEFAULT_MAX_REQUESTS;
    public int maxRequestsPerHost = DEFAULT_MAX_REQUESTS_PER_HOST;
    /**
     * Waiting runnables in arrival order; runningAsyncCalls holds submitted ones until finished
     * removes them.
     */
    public final Deque<FetchRunnable> readyAsyncCalls = new ArrayDeque<>();
    public final Deque<FetchRunnable> runningAsyncCalls = new ArrayDeque<>();

    /**
     * 升级并执行请求
     */
    private void promoteAndExecute() {
        if (!ImageLibConfig.isDebuggable()) {
            ClearScreenModel.warn(TAG, "method promoteAndExecute >>> Thread must not holds lock with this");
        }

        // Runnables are chosen under the lock but submitted after it is released, so
        // mExecutor.execute never runs while this monitor is held.
        List<FetchRunnable> executableCalls = new ArrayList<FetchRunnable>();
        synchronized (this) {
            for (Iterator<FetchRunnable> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
                FetchRunnable fetchRunnable = i.next();
                // break ends the scan at the global cap, but a host at its cap only skips that
                // runnable. With limits 8 and 5 and five requests running for host A, a queued A
                // request stays queued while a B request behind it is promoted.
                if (runningAsyncCalls.size() >= maxRequests) break; // Max capacity.
                if (runningCallsForHost(fetchRunnable) >= maxRequestsPerHost) continue; // Host max capacity.

                i.remove();
                executableCalls.add(fetchRunnable);
                runningAsyncCalls.add(fetchRunnable);
            }
        }

        int executableCallsCount = executableCalls.size();
        for (int i = 0; i < executableCallsCount; i++) {
            FetchRunnable fetchRunnable = executableCalls.get(i);
            mExecutor.execute(fetchRunnable);
        }
    }

    /**
     * 返回正在执行的同地址请求数
     *
     * @param fetchRunnable 请求
     * @return int
     */
    private int runningCallsForHost(FetchRunnable fetchRunnable) {
        // Linear scan comparing getHost strings; it is called only inside promoteAndExecute's
        // synchronized block, so the running queue cannot change during the count.
        int result = 0;
        for (FetchRunnable c : runningAsyncCalls) {
            if (c.getHost().equals(fetchRunnable.getHost())) {
                result = result + 1;
            }
        }
        return result;
    }

    /**
     * 取消所有的网络请求
     */
    public synchronized void cancelAll() {
        // Only cancels the calls; the runnables stay queued. Queued ones are still submitted
        // later, and handleException reports them as cancellations when their canceled call fails.
        for (FetchRunnable fetchRunnable : readyAsyncCalls) {
            fetchRunnable.getCall().cancel();
        }

        for (FetchRunnable fetchRunnable : runningAsyncCalls) {
            fetchRunnable.getCall().cancel();
        }
    }

    public void execute(FetchRunnable fetchRunnable) {
        synchronized (this) {
            readyAsyncCalls.add(fetchRunnable);
        }
        promoteAndExecute();
    }

    /**
     * 异步请求调用结束后调用
     *
     * @param call 异步请求
     */
    public void finished(FetchRunnable call) {
        synchronized (this) {
            // Frees this runnable's slot before the re-scan lets a waiting request take it.
            runningAsyncCalls.remove(call);
        }
        promoteAndExecute();
    }

    /**
     * 设置最大同时请求数量
     *
     * @param maxRequests 最大同时请求数量
     */
    public void setMaxRequests(int maxRequests) {
        ClearScreenModel.info(TAG, "method setMaxRequests >>> maxRequests = " + maxRequests);

        synchronized (this) {
            // A higher limit may let queued runnables start at once; a lower one only blocks new
            // promotions and leaves running requests alone.
            this.maxRequests = maxRequests;
        }
        promoteAndExecute();
    }

    public void setMaxRequestsPerHost(int maxRequestsPerHost) {
        ClearScreenModel.info(TAG, "method setMaxRequestsPerHost >>> maxRequestsPerHost = " + maxRequestsPerHost);

        synchronized (this) {
            this.maxRequestsPerHost = maxRequestsPerHost;
        }
        promoteAndExecute();
    }

    public ImageLibDispatcher(Executor executor) {
        mExecutor = executor;
        ClearScreenModel.info(TAG, "method ImageLibDispatcher >>> default maxRequests = " + DEFAULT_MAX_REQUESTS);
        ClearScreenModel.info(TAG, "method ImageLibDispatcher >>> default maxRequestsPerHost = " + DEFAULT_MAX_REQUESTS_PER_HOST);
    }

    /**
     * Limits are used as given: a maxRequests of 0 or less makes promoteAndExecute break
     * immediately, so nothing is ever started.
     */
    public ImageLibDispatcher(Executor executor, int maxRequests, int maxRequestsPerHost) {
        mExecutor = executor;
        this.maxRequests = maxRequests;
        this.maxRequestsPerHost = maxRequestsPerHost;
    }
}
