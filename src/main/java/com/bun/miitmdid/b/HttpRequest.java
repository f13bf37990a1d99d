/*
 * Describes one HTTP request, made of a URL, a method, header, parameter and cookie maps, a
 * Callback listener and an opaque tag, and it nests the Response type that carries an outcome. The
 * instance overloads of a return HttpRequest, so calls can be chained. The static overloads take a
 * request and return its Response, Callback or a string. Response stores the body, the error and
 * the status code together.
 */
package com.bun.miitmdid.b;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

@Keep
public class HttpRequest {
    /**
     * Static, so every request in the process shares this one flag.
     */
    @Keep
    public static boolean sDebug;
    @Keep
    public String url;
    @Keep
    public String method;
    @Keep
    public Map<String, String> headers;
    @Keep
    public Map<String, String> params;
    @Keep
    public Map<String, String> cookies;
    @Keep
    public Callback listener;
    @Keep
    public Object tag;

    @Keep
    public HttpRequest(Context context) {
        // The defaults are method GET, empty maps so entries can be added at once, and a null URL,
        // listener and tag. When a redirector is present, the early return skips all of these
        // defaults.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15055, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
            return;
        }
        url = null;
        listener = null;
        tag = null;
        headers = new HashMap<>();
        params = new HashMap<>();
        cookies = new HashMap<>();
        method = "GET";
    }

    @Keep
    public native HttpRequest a();

    @Keep
    public native HttpRequest a(@NonNull String paramString);

    @Keep
    public native HttpRequest a(Callback paramCallback);

    @Keep
    public native HttpRequest a(Object paramObject);

    @Keep
    public native HttpRequest a(@NonNull String paramString1, @NonNull String paramString2);

    @Keep
    public native HttpRequest a(Map<String, String> paramMap);

    @Keep
    public static native HttpRequest a(@NonNull Context paramContext);

    @Keep
    public static native void b(@NonNull String paramString);

    @Keep
    public static native Response b(HttpRequest paramHttpRequest);

    @Keep
    public static native Response c(HttpRequest paramHttpRequest);

    @Keep
    public static native Callback d(HttpRequest paramHttpRequest);

    @Keep
    public static native String a(HttpRequest paramHttpRequest);

    @Keep
    private native String d();

    @Keep
    private native Response b();

    @Keep
    private native Response c();

    @Keep
    private native void a(HttpURLConnection paramHttpURLConnection);

    /**
     * Its one method takes an Exception, an int and a String, the same three kinds of value that
     * Response holds.
     */
    @Keep
    public interface Callback {
        @Keep
        void a(Exception paramException, int paramInt, String paramString);
    }

    /**
     * This class is inner, not static, so a Response needs an enclosing HttpRequest, and its
     * constructor passes HttpRequest.this to the redirector along with the three values.
     */
    @Keep
    public class Response {
        @Keep
        public String body;
        @Keep
        public Exception error;
        @Keep
        public int statusCode;

        @Keep
        public Response(String paramString, Exception paramException, int paramInt) {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15054, (short) 1);
            if (iPatchRedirector != null) {
                // The int status is boxed with Integer.valueOf because it goes to redirect next to
                // object arguments.
                iPatchRedirector.redirect((short) 1, this, HttpRequest.this, paramString, paramException, Integer.valueOf(paramInt));
                return;
            }
            body = paramString;
            error = paramException;
            statusCode = paramInt;
        }

        @Keep
        public static native String c(Response paramResponse);

        @Keep
        public static native int b(Response paramResponse);

        @Keep
        public static native Exception a(Response paramResponse);
    }
}
