/*
 * Application interceptor that builds a one-line description of each outgoing request: method,
 * URL, protocol, and any JceGodId header together with its looked-up command name. The line is
 * logged only when proceeding down the chain throws, and the exception is then rethrown. On
 * success the response is returned unchanged and the built text is discarded.
 */
package app.net.retry;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.QQVideoJCECmd;

import java.io.IOException;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Parses the header value as an int and maps it through QQVideoJCECmd.convert. A non-numeric
     * value throws NumberFormatException, and an unknown id yields null; in either case nothing is
     * appended after the id.
     */
    private void appendJceRequestName(StringBuilder builder, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10493, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, builder, value);
            return;
        }
        try {
            //通过JceGodId头的值查找QQVideo协议
            QQVideoJCECmd qqVideoJCECmd = QQVideoJCECmd.convert(Integer.parseInt(value));
            if (qqVideoJCECmd != null) {
                String cmdName = qqVideoJCECmd.toString();
                builder.append(">>>>>JceRequestName : ").append(cmdName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10493, (short) 2);
        if (redirector != null) {
            Object result = redirector.redirect((short) 2, this, chain);
            return result != null ? (Response) result : null;
        }
        StringBuilder builder = new StringBuilder();
        Request request = chain.request();
        Connection connection = chain.connection();
        // chain.connection() is null in an application interceptor, which is how OkHttpClientPool
        // adds this class, so the logged protocol falls back to HTTP_1_1 there.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        builder.append("--> ").append(request.method()).append(' ').append(request.url())
                .append(' ').append(protocol);

        Headers headers = request.headers();

        if (headers != null) {
            int length = headers.size();
            for (int i = 0; i < length; i++) {
                String headerName = headers.name(i);
                // Header names are matched case-insensitively. A repeated JceGodId header is
                // appended once per occurrence.
                if ("JceGodId".equalsIgnoreCase(headerName)) {
                    builder.append(">>>>>").append(headerName).append(": ").append(headers.value(i));
                    appendJceRequestName(builder, headers.value(i));
                }
            }
        }

        try {
            Response response = chain.proceed(request);
            return response;
        } catch (Exception e) {
            LogTools.logInfo("HttpLogger", builder.append(">>>>>HTTP FAILED: ").append(e).toString());
            throw e;
        }
    }

    public LoggingInterceptor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10493, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
