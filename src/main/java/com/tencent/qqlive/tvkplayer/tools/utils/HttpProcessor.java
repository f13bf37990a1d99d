/*
 * Implements the player's HTTP client interface on top of an HttpExecutor and a RequestQueue.
 * Asynchronous GET and POST build a Request with a listener and add it to the shared requestQueue,
 * which the constructor starts. Synchronous GET and streaming GET instead run a new HttpExecutor
 * on the calling thread. In the async, sync and stream paths, a data-source
 * InvalidResponseCodeException is reported or rethrown as the interface's own
 * InvalidResponseCodeException with the same code, message and headers. One instance is shared
 * through getInstance.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpExecutor;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Request;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.RequestQueue;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Response;
import com.tencent.qqlive.tvkplayer.thirdparties.httpclient.StreamCallback;
import com.tencent.qqlive.tvkplayer.tools.http.HttpDataSourceFactory;
import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class HttpProcessor
        implements ITVKHttpProcessor
{
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile HttpProcessor sInstance;
    /**
     * Shared by the queue's executor and by the per-call executors of the sync and stream paths.
     */
    public final HttpDataSource.Factory dataSourceFactory;
    public final RequestQueue requestQueue;

    public HttpProcessor(HttpDataSource.Factory paramFactory)
    {
        // fall back to the default data source factory when none is given
        if (paramFactory == null)
        {
            dataSourceFactory = new HttpDataSourceFactory("qqlive");
        }
        else
        {
            dataSourceFactory = paramFactory;
        }
        // Started here, so the queue is already running before any enqueueAsync call can add to
        // it.
        requestQueue = new RequestQueue(new HttpExecutor(dataSourceFactory), 2, 4);
        requestQueue.start();
    }

    /**
     * Builds a Request whose listener is the only route back to the caller: a response becomes a
     * TVKHttpResponse for onSuccess, and an error goes to onFailure. The first int is the method
     * code, 1 from getAsync and 2 from postAsync, and the body is null for GET.
     */
    private void enqueueAsync(int paramInt, String paramString, Map<String, String> paramMap, byte[] paramArrayOfByte, int paramInt1, final ITVKHttpProcessor.ITVKHttpCallback paramCallback)
    {
        Request localRequest = new Request(paramInt, paramString, paramMap, paramArrayOfByte, paramInt1, new Request.ResponseListener() {
            @Override
            public void onResponse(Request paramAnonymousRequest, Response paramAnonymousResponse)
            {
                LogUtil.info("TVKPlayer[TVKHttpClient]", "onResponseReceived, requestUrl=" + paramAnonymousRequest.getUrl());
                paramCallback.onSuccess(new ITVKHttpProcessor.TVKHttpResponse(paramAnonymousResponse.headers, paramAnonymousResponse.body));
            }

            @Override
            public void onError(Request paramAnonymousRequest, IOException paramAnonymousIOException)
            {
                LogUtil.info("TVKPlayer[TVKHttpClient]", "onErrorResponse, requestUrl=" + paramAnonymousRequest.getUrl());
                IOException localObject = paramAnonymousIOException;
                // Converts the data-source status-code exception so that callers see only the
                // interface's type, keeping its code, message and headers; other IOExceptions pass
                // through unchanged.
                if ((paramAnonymousIOException instanceof HttpDataSource.InvalidResponseCodeException))
                {
                    HttpDataSource.InvalidResponseCodeException localException = (HttpDataSource.InvalidResponseCodeException)paramAnonymousIOException;
                    localObject = new ITVKHttpProcessor.InvalidResponseCodeException(localException.responseCode, localException.responseMessage, localException.headerFields);
                }
                paramCallback.onFailure(localObject);
            }
        });
        LogUtil.info("TVKPlayer[TVKHttpClient]", "httpMethodAsync, add request to queue, url=" + paramString);
        requestQueue.add(localRequest);
    }

    /**
     * Builds a Request with no listener and executes it directly with a new HttpExecutor,
     * bypassing requestQueue, so the result is ready when the call returns. Any IOException other
     * than a bad status code propagates unchanged.
     */
    private ITVKHttpProcessor.TVKHttpResponse executeSync(int paramInt1, String paramString, Map<String, String> paramMap, byte[] paramArrayOfByte, int paramInt2)
            throws IOException
    {
        Request localRequest = new Request(paramInt1, paramString, paramMap, paramArrayOfByte, paramInt2, null);
        try
        {
            Response localResponse = new HttpExecutor(dataSourceFactory).execute(localRequest);
            return new ITVKHttpProcessor.TVKHttpResponse(localResponse.headers, localResponse.body);
        }
        catch (HttpDataSource.InvalidResponseCodeException localException)
        {
            throw new ITVKHttpProcessor.InvalidResponseCodeException(localException.responseCode, localException.responseMessage, localException.headerFields);
        }
    }

    /**
     * Nothing is queued here: the request runs on the caller's thread, and the StreamCallback
     * relays headers, each data chunk with its length, and completion to the caller's callback as
     * the executor emits them.
     */
    private void enqueueStream(int paramInt1, String paramString, Map<String, String> paramMap, byte[] paramArrayOfByte, int paramInt2, final ITVKHttpProcessor.ITVKHttpStreamCallback paramStreamCallback)
            throws IOException
    {
        Request localRequest = new Request(paramInt1, paramString, paramMap, paramArrayOfByte, paramInt2, null);
        StreamCallback localStreamCallback = new StreamCallback()
        {
            @Override
            public void onComplete()
                    throws IOException
            {
                paramStreamCallback.onComplete();
            }

            @Override
            public void onHeaders(Map<String, List<String>> paramAnonymousMap)
                    throws IOException
            {
                paramStreamCallback.onHeaders(paramAnonymousMap);
            }

            @Override
            public void onData(byte[] paramAnonymousArrayOfByte, int paramAnonymousInt)
                    throws IOException
            {
                paramStreamCallback.onData(paramAnonymousArrayOfByte, paramAnonymousInt);
            }
        };
        try
        {
            new HttpExecutor(dataSourceFactory).execute(localRequest, localStreamCallback);
            return;
        }
        catch (HttpDataSource.InvalidResponseCodeException localException)
        {
            throw new ITVKHttpProcessor.InvalidResponseCodeException(localException.responseCode, localException.responseMessage, localException.headerFields);
        }
    }

    public static HttpProcessor getInstance()
    {
        return getInstance((HttpDataSource.Factory)null);
    }

    /**
     * The factory matters only to the call that creates the instance; later calls return the
     * existing instance and ignore their argument, so the first caller decides the data source.
     */
    public static HttpProcessor getInstance(HttpDataSource.Factory paramFactory)
    {
        if (sInstance == null) {
            synchronized (HttpProcessor.class)
            {
                // This second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (sInstance == null) {
                    sInstance = new HttpProcessor(paramFactory);
                }
            }
        }
        return sInstance;
    }

    @Override
    public void getAsync(@NonNull String paramString, @Nullable Map<String, String> paramMap, int paramInt, @NonNull ITVKHttpProcessor.ITVKHttpCallback paramCallback)
    {
        // Method code 1, with no body.
        enqueueAsync(1, paramString, paramMap, null, paramInt, paramCallback);
    }

    @Override
    public ITVKHttpProcessor.TVKHttpResponse getSync(@NonNull String paramString, @Nullable Map<String, String> paramMap, int paramInt)
            throws IOException
    {
        return executeSync(1, paramString, paramMap, null, paramInt);
    }

    @Override
    public void getStream(@NonNull String paramString, @Nullable Map<String, String> paramMap, int paramInt, @NonNull ITVKHttpProcessor.ITVKHttpStreamCallback paramStreamCallback)
            throws IOException
    {
        enqueueStream(1, paramString, paramMap, null, paramInt, paramStreamCallback);
    }

    @Override
    public void postAsync(@NonNull String paramString, @Nullable Map<String, String> paramMap, @Nullable byte[] paramArrayOfByte, int paramInt, @NonNull ITVKHttpProcessor.ITVKHttpCallback paramCallback)
    {
        // Method code 2, with the given body.
        enqueueAsync(2, paramString, paramMap, paramArrayOfByte, paramInt, paramCallback);
    }

    @Override
    public ITVKHttpProcessor.TVKHttpResponse executeRequest(@NonNull ITVKHttpProcessor.TVKHttpRequest paramRequest)
            throws IOException
    {
        LogUtil.error("TVKPlayer[TVKHttpClient]", "execute use okhttp");
        return null;
    }
}
