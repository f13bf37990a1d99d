/*
 * An OkHttp interceptor that looks for a BaseRequest.ProgressListener stored as a request tag.
 * Without one, the request passes through untouched. With one, the response is rebuilt around a
 * ProgressResponseBody, so progress is reported as the caller later reads the body. As in the
 * wrapped body, a patch redirector may take over either method.
 */
package app.net.interceptor;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.IOException;

import app.net.body.ProgressResponseBody;
import app.http.task.BaseRequest;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 进度拦截器，用于监听网络请求进度，回调到{@link BaseRequest.ProgressListener}。
 * 进度监听从{@link Request}的Tag中获取，然后封装到{@link ProgressResponseBody}中，实现下载进度监听。
 */
public class ProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10498, (short) 2);
        if (redirector != null) {
            return (Response) redirector.redirect((short) 2, this, chain);
        }
        Request request = chain.request();
        // Request.tag(Class) returns null when no tag of this type was attached.
        BaseRequest.ProgressListener listener = request.tag(BaseRequest.ProgressListener.class);

        // No need to monitor progress.
        if (listener == null) {
            return chain.proceed(request);
        }

        // Wrapping reads nothing, so no progress is reported until the caller consumes the new
        // body.
        Response response = chain.proceed(request);
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    /**
     * The constructor has no state to set up; it only lets a redirector run.
     */
    public ProgressInterceptor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10498, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
