/*
 * Sends the request once and catches any IOException. It then retries while no response has been
 * obtained. Retries only happen for requests with no body or with a body of positive length. The
 * number of retries is capped by HttpGlobalConfig.getReadTimeout(). A RequestTracer found as the
 * request tag is told the current attempt number. If every attempt fails, the last IOException is
 * thrown.
 */
package app.net.retry;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.task.registry.HttpGlobalConfig;
import app.net.trace.RequestTracer;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求重试拦截器
 */
public final class RetryInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        IOException ioException = null;
        Request request = chain.request();
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            ioException = e;
        }

        RequestBody requestBody = request.body();
        // True for body-less requests such as GET, and for bodies that report a length above 0; a
        // body of length 0 or of unknown length (-1) gets only the first attempt.
        boolean isHasBody = requestBody == null || requestBody.contentLength() > 0;
        if (isHasBody) {
            int retryCount = 0;
            RequestTracer tracer = null;
            if (request.tag() instanceof RequestTracer) {
                tracer = (RequestTracer) request.tag();
            }

            // With a cap of 3, a request that keeps failing is sent at most 4 times: the first
            // call plus 3 retries.
            while (response == null && retryCount < HttpGlobalConfig.getReadTimeout()) {
                retryCount++;
                if (tracer != null) {
                    // The tracer holds the latest retry number, 1 on the first retry.
                    tracer.setRetryCount(retryCount);
                }

                try {
                    response = chain.proceed(request);
                } catch (IOException exception) {
                    ioException = exception;
                }
            }
        }

        if (response == null) {
            if (ioException != null) {
                // The exception from the most recent attempt is the one rethrown.
                throw ioException;
            } else {
                throw new IOException(ioException);
            }
        }
        return response;
    }
}
