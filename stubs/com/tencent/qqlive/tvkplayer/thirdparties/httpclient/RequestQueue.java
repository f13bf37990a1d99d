// Stand-in for RequestQueue of the player SDK's http client, which is not served: runs queued requests on a thread pool.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestQueue {
    private final HttpExecutor mExecutor;
    private final ThreadPoolExecutor mPool;

    public RequestQueue(HttpExecutor executor, int corePoolSize, int maxPoolSize) {
        mExecutor = executor;
        mPool = new ThreadPoolExecutor(corePoolSize, Math.max(corePoolSize, maxPoolSize), 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    public void start() {
        mPool.prestartCoreThread();
    }

    public void add(final Request request) {
        mPool.execute(new Runnable() {
            @Override
            public void run() {
                Response response;
                try {
                    response = mExecutor.execute(request);
                } catch (IOException e) {
                    if (request.listener != null) {
                        request.listener.onError(request, e);
                    }
                    return;
                }
                if (request.listener != null) {
                    request.listener.onResponse(request, response);
                }
            }
        });
    }
}
