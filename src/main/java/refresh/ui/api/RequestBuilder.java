/*
 * Fluent, mutable description of one network request. Callers chain setters that fill public
 * fields (URL, method, params, headers, payload, callback, lifecycle, tag, cache flag, timeout)
 * and return this. Subclasses supply build, execute and the request-type numbers for each method.
 * Each setter and accessor first asks PatchRedirectCenter for a redirector; when one is returned,
 * the call is handed to it and the local body is skipped. resolveRequestType reads method, so
 * setUrlAndMethod must run before it for the type to match the chosen method.
 */
package refresh.ui.api;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

/**
 * 抽象列表 接口请求类
 */
public abstract class RequestBuilder {

    /**
     * These names are compared case-sensitively in resolveRequestType, so only these exact
     * lowercase strings select the get or post type.
     */
    public static final String GET_METHOD = "get";
    public static final String POST_METHOD = "post";

    /**
     * get请求参数
     */
    public HashMap<String, String> queryParams;
    /**
     * post请求参数
     */
    public HashMap<String, String> formParams;
    /**
     * Written by both setUrlAndMethod and setUrl.
     */
    public String url;
    public String method;
    /**
     * Written only by resolveRequestType; it holds Java's default 0 until that runs.
     */
    public int requestType;
    public HashMap<String, String> headers;
    public RequestCallback callback;
    public Lifecycle lifecycle;
    public boolean cacheEnabled;
    public Object tag;
    /**
     * Request body object, set by setPayload or by its alias setRequest.
     */
    public Object payload;
    /**
     * Stored as given; no unit or range check is applied here.
     */
    public long timeout;


    /**
     * 业务模块中自定义接口需要实现 get 和 post请求方式对应的requestType
     */
    public abstract int getGetRequestType();

    /**
     * Used by resolveRequestType when method is exactly "post".
     */
    public abstract int getPostRequestType();

    /**
     * Fallback type for any other method string, null included.
     */
    public abstract int getDefaultRequestType();

    public RequestBuilder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Reached only when no redirector took the constructor.
        this.queryParams = new HashMap<>();
        this.formParams = new HashMap<>();
        this.headers = new HashMap<>();
    }

    public RequestBuilder addQueryParam(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 4);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 4, this, key, value);
        }
        // put overwrites, so adding the same key twice keeps the second value; HashMap also
        // accepts a null key or value.
        queryParams.put(key, value);
        return this;
    }

    public RequestBuilder addQueryParams(HashMap<String, String> queryParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 5);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 5, this, queryParams);
        }
        // Merges into the existing map instead of replacing it. Entries from the argument win on
        // key clashes, and a null argument throws NullPointerException.
        this.queryParams.putAll(queryParams);
        return this;
    }

    public RequestBuilder addFormParam(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 6);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 6, this, key, value);
        }
        formParams.put(key, value);
        return this;
    }

    public RequestBuilder addFormParams(HashMap<String, String> formParams) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 7);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 7, this, formParams);
        }
        this.formParams.putAll(formParams);
        return this;
    }

    /**
     * method is stored unnormalised, so resolveRequestType sees exactly this string.
     */
    public RequestBuilder setUrlAndMethod(String url, String method) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 3);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 3, this, url, method);
        }
        this.url = url;
        this.method = method;
        return this;
    }

    public RequestBuilder addHeader(String key, String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 8);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 8, this, key, value);
        }
        headers.put(key, value);
        return this;
    }

    public RequestBuilder addHeaders(HashMap<String, String> headers) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 9);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 9, this, headers);
        }
        this.headers.putAll(headers);
        return this;
    }

    public RequestBuilder setPayload(Object payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 2);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 2, this, payload);
        }
        this.payload = payload;
        return this;
    }

    /**
     * An alias with no redirector check of its own; setPayload performs that check.
     */
    public RequestBuilder setRequest(Object request) {
        return setPayload(request);
    }

    public RequestBuilder setLifecycle(Lifecycle lifecycle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 14);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 14, this, lifecycle);
        }
        this.lifecycle = lifecycle;
        return this;
    }

    public RequestBuilder setCallback(RequestCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 13);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 13, this, callback);
        }
        this.callback = callback;
        return this;
    }

    public RequestBuilder setTag(Object tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 12);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 12, this, tag);
        }
        this.tag = tag;
        return this;
    }

    public RequestBuilder setCacheEnabled(boolean cacheEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 10);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 10, this, cacheEnabled);
        }
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public RequestBuilder setTimeout(long timeout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 11);
        if (redirector != null) {
            return (RequestBuilder) redirector.redirect((short) 11, this, timeout);
        }
        this.timeout = timeout;
        return this;
    }

    /**
     * Returns a RequestBuilder, so the result can still be chained.
     */
    public abstract RequestBuilder build();

    public abstract void execute();


    public void resolveRequestType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Example: "get" yields getGetRequestType() and "post" yields getPostRequestType(). "GET",
        // "put" or null all fall through to getDefaultRequestType(). equals is called on the
        // constant, so a null method returns false instead of throwing.
        if (GET_METHOD.equals(method)) {
            requestType = getGetRequestType();
        } else if (POST_METHOD.equals(method)) {
            requestType = getPostRequestType();
        } else {
            requestType = getDefaultRequestType();
        }
    }

    /**
     * Unlike setUrlAndMethod, this returns nothing and leaves method untouched, so it cannot be
     * chained.
     */
    public void setUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, url);
            return;
        }
        this.url = url;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17, this);
        }
        return url;
    }

    public int getRequestType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 18);
        if (redirector != null) {
            // The redirected result is unboxed to int, so a null from the redirector would throw
            // NullPointerException.
            return (Integer) redirector.redirect((short) 18, this);
        }
        return requestType;
    }

    public Object getTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10890, (short) 19);
        if (redirector != null) {
            return redirector.redirect((short) 19, this);
        }
        return tag;
    }

    /**
     * Held in the callback field through setCallback; onComplete's throwable may be null, as its
     * annotation allows.
     */
    public interface RequestCallback {
        void onSuccess(
            int requestType,
            RequestBuilder requestBuilder,
            Object rawData,
            Object error);

        void onComplete(
            int requestType,
            int result,
            String msg,
            RequestBuilder requestBuilder,
            Object parseData,
            Object fullResponse,
            @Nullable Throwable throwable);

        void onCancel();

        /**
         * 服务端返回数据失败
         *
         * @param builder
         * @param httpStatusCode
         * @param errorMsg
         */
        void onFailure(RequestBuilder builder, int httpStatusCode, String errorMsg);

        /**
         * 请求中出现异常，如解析数据失败
         *
         * @param builder
         * @param errorCode
         * @param errorMsg
         * @param e
         */
        void onException(RequestBuilder builder, int errorCode, String errorMsg, Exception e);
    }

}
