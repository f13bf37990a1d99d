/*
 * Describes one outgoing HTTP request, built from a BaseRequest and a numeric id, which task code
 * then reads through getters. The constructor reads each value from the request once, so the
 * object keeps its own references afterwards. Only body and cacheKey have setters, and release()
 * clears just the body. As in the other classes here, each getter, setter and the constructor
 * first ask PatchRedirectCenter for a redirector. When one is returned, the member delegates to it
 * and skips the local field access.
 */
package app.http.task;

import androidx.lifecycle.Lifecycle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.security.KeyStore;
import java.util.HashMap;

public class RequestData implements Releasable {
    public String url;

    public int timeout;

    /**
     * Comes from the constructor argument, not from the request; getId and getRequestId both
     * return it.
     */
    public int requestId;

    /**
     * Chosen in the constructor: the request's user data when that is non-null, otherwise its tag,
     * so it can be the same object as the tag field.
     */
    public Object payload;

    public HashMap<String, String> headers;

    public HashMap<String, String> params;

    public Object tag;

    public HashMap<String, String> cookies;

    public HashMap<String, String> extras;

    public String method;

    /**
     * The callback here and the progress listener below are the objects the request returned,
     * stored as they are.
     */
    public BaseRequest.RequestCallback callback;

    public int maxRetries;

    public Lifecycle lifecycle;

    /**
     * Same object the request returned; CredentialPair.isValid tells whether both of its strings
     * are set.
     */
    public CredentialPair credentials;

    public KeyStore keyStore;

    public boolean secure;

    public BaseRequest.ProgressListener listener;

    /**
     * The constructor never sets this, so it is null until setBody runs, and release() sets it
     * back to null.
     */
    public byte[] body;

    /**
     * Starts equal to url and changes only through setCacheKey.
     */
    public String cacheKey;

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.url;
    }

    public int getTimeout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 3);
        // The redirector returns an Object, so int getters unbox its Integer result.
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 3, this)).intValue();
        }
        return this.timeout;
    }

    public int getRequestId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return this.requestId;
    }

    /**
     * Delegates to getRequestId, so a redirector installed for that getter also decides what this
     * returns.
     */
    public int getId() {
        return getRequestId();
    }

    /**
     * Delegates to getPayload, so it returns the user data or tag picked in the constructor.
     */
    public Object getRequestBody() {
        return getPayload();
    }

    /**
     * On the local path this is null only when both the request's user data and its tag were null.
     */
    public Object getPayload() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 17);
        if (redirector != null) {
            return redirector.redirect((short) 17, this);
        }
        return this.payload;
    }

    public HashMap<String, String> getHeaders() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 5);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 5, this);
        }
        return this.headers;
    }

    public HashMap<String, String> getParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 6);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 6, this);
        }
        return this.params;
    }

    public Object getTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 7);
        if (redirector != null) {
            return redirector.redirect((short) 7, this);
        }
        return this.tag;
    }

    public HashMap<String, String> getCookies() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 8);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 8, this);
        }
        return this.cookies;
    }

    public HashMap<String, String> getExtras() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 9);
        if (redirector != null) {
            return (HashMap) redirector.redirect((short) 9, this);
        }
        return this.extras;
    }

    public CredentialPair getCredentials() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 10);
        if (redirector != null) {
            return (CredentialPair) redirector.redirect((short) 10, this);
        }
        return this.credentials;
    }

    public KeyStore getKeyStore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 11);
        if (redirector != null) {
            return (KeyStore) redirector.redirect((short) 11, this);
        }
        return this.keyStore;
    }

    public boolean isSecure() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 12, this)).booleanValue();
        }
        return this.secure;
    }

    public String getMethod() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 13);
        if (redirector != null) {
            return (String) redirector.redirect((short) 13, this);
        }
        return this.method;
    }

    public BaseRequest.RequestCallback getCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 15);
        if (redirector != null) {
            return (BaseRequest.RequestCallback) redirector.redirect((short) 15, this);
        }
        return this.callback;
    }

    public int getMaxRetries() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 14);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 14, this)).intValue();
        }
        return this.maxRetries;
    }

    public Lifecycle getLifecycle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 22);
        if (redirector != null) {
            return (Lifecycle) redirector.redirect((short) 22, this);
        }
        return this.lifecycle;
    }

    public BaseRequest.ProgressListener getListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 16);
        if (redirector != null) {
            return (BaseRequest.ProgressListener) redirector.redirect((short) 16, this);
        }
        return this.listener;
    }

    public byte[] getBody() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 21);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 21, this);
        }
        return this.body;
    }

    /**
     * Keeps the array reference as given, so later writes to the caller's array show through
     * getBody.
     */
    public void setBody(byte[] body) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, body);
        } else {
            this.body = body;
        }
    }

    /**
     * Replaces the url-based default; a null argument makes getCacheKey return null.
     */
    public void setCacheKey(String cacheKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, cacheKey);
        } else {
            this.cacheKey = cacheKey;
        }
    }

    public String getCacheKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 19);
        if (redirector != null) {
            return (String) redirector.redirect((short) 19, this);
        }
        return this.cacheKey;
    }

    public RequestData(BaseRequest request, int requestId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 1);
        // With a redirector the constructor returns here, leaving every field at its default of
        // null, 0 or false.
        if (redirector != null) {
            redirector.redirect((short) 1, this, request, requestId);
            return;
        }
        // Each field below is filled once from a request getter; nothing in this class reads the
        // request again.
        this.requestId = requestId;
        this.timeout = request.getState();
        this.url = request.getUrl();
        this.headers = request.getQueryParams();
        this.params = request.getHeaders();
        this.tag = request.getTag();
        this.cookies = request.getFlags();
        this.extras = request.getFormParams();
        this.credentials = request.getCredentials();
        this.keyStore = request.getKeyStore();
        this.secure = request.isAllowRetry();
        this.method = request.getRequestName();
        this.maxRetries = request.getMaxRetries();
        this.callback = request.getCallback();
        this.listener = request.getProgressListener();
        // Callers hand the request struct over as the tag (setTag/setRequest) or as user data.
        this.payload = request.getUserData() != null ? request.getUserData() : request.getTag();
        // Because the key defaults to the url, requests with equal urls get equal keys until
        // setCacheKey is called.
        this.cacheKey = this.url;
        this.lifecycle = request.getLifecycle();
    }

    /**
     * Drops only the body; url, maps, callbacks and the other fields stay readable after release.
     */
    @Override // app.http.task.Releasable
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10471, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this);
        } else {
            this.body = null;
        }
    }
}
