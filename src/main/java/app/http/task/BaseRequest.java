/*
 * Holds the settings of one network request (URL, query, form and header maps, flags, credentials,
 * key store, retry policy, callback, progress listener and lifecycle) behind setters that return
 * the same object, so calls can be chained. Most methods first ask PatchRedirectCenter for a
 * redirector under class number 10465 and their own method index. When one is returned, the call
 * and its arguments go to it and the body below is skipped. A request starts in STATE_PENDING, and
 * three setters move it between the state constants. Subclasses supply getRequestType, whose value
 * execute, send, start and enqueue return.
 */
package app.http.task;

import androidx.lifecycle.Lifecycle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseRequest {
    /**
     * The state setters write the literal numbers 1, 2 and 3 rather than these constants, so the
     * constants must keep these values for getState comparisons to match.
     */
    public static final int STATE_FINISHED = 3;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = 2;
    public static final int STATE_RUNNING = 1;
    /**
     * Shared by every request in the process; AtomicInteger keeps the counter consistent when
     * several threads ask for ids at once.
     */
    public static final AtomicInteger idGenerator;
    public boolean allowRetry;
    public RequestCallback callback;
    public CredentialPair credentials;
    /**
     * Used as a set: addFlag and setFlags store each name with the value "1", so a flag is
     * recorded by its key being present.
     */
    public HashMap<String, String> flags;
    public HashMap<String, String> formParams;
    /**
     * Filled by setProperty and setProperties and reduced by removeHeader; all three act on this
     * one map.
     */
    public HashMap<String, String> headers;
    public KeyStore keyStore;
    public Lifecycle lifecycle;
    public int maxRetries;
    public HashMap<String, String> queryParams;
    public String requestName;
    /**
     * Holds one of the STATE_ constants; the constructor sets STATE_PENDING, but if the
     * constructor is redirected the field keeps Java's default of 0.
     */
    public int state;
    public Object tag;
    public String url;
    public ProgressListener progressListener;
    public Object userData;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 45);
        if (redirector != null) {
            redirector.redirect((short) 45);
            idGenerator = null;
        } else {
            idGenerator = new AtomicInteger();
        }
    }

    /**
     * Returns the current counter value and then advances it, so the first three calls give 0, 1
     * and 2; after Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE.
     */
    public static int nextId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2);
        }
        return idGenerator.getAndIncrement();
    }

    /**
     * allowRetry starts true from the constructor, so this is mainly called with false, which
     * setSilent also does.
     */
    public BaseRequest setAllowRetry(boolean allow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 22);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 22, this, allow);
        }
        this.allowRetry = allow;
        return this;
    }

    /**
     * Adding the same flag twice still leaves one entry because the flag is the map key; a null
     * name is stored as HashMap's null key.
     */
    public BaseRequest addFlag(String value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 15);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 15, this, value);
        }
        this.flags.put(value, "1");
        return this;
    }

    /**
     * Merges rather than replaces: listed names are added and no existing flag is removed. Only
     * null drops every flag; for example, flags {a} then setFlags([b]) gives {a, b}, and
     * setFlags(null) gives {}.
     */
    public BaseRequest setFlags(ArrayList<String> flags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 14);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 14, this, flags);
        }
        if (flags != null) {
            for (String flag : flags) {
                this.flags.put(flag, "1");
            }
        } else {
            this.flags.clear();
        }
        return this;
    }

    public BaseRequest setProgressListener(ProgressListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 26);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 26, this, listener);
        }
        this.progressListener = listener;
        return this;
    }

    public BaseRequest setTag(Object tag) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 13);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 13, this, tag);
        }
        this.tag = tag;
        return this;
    }

    /**
     * A null name is ignored and a null value becomes an empty string, so this method never puts a
     * null value in the map; a repeated name overwrites the earlier value.
     */
    public BaseRequest addFormParam(String paramName, String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 18);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 18, this, paramName, val);
        }
        if (paramName != null) {
            if (val == null) {
                val = "";
            }
            this.formParams.put(paramName, val);
        }
        return this;
    }

    /**
     * Same merge rule as setFlags: entries in params overwrite ones with the same name and others
     * stay, while null clears the whole form map. Null values inside params are copied as they
     * are, unlike in addFormParam.
     */
    public BaseRequest setFormParams(HashMap<String, String> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 17);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 17, this, params);
        }
        if (params != null) {
            this.formParams.putAll(params);
        } else {
            this.formParams.clear();
        }
        return this;
    }

    /**
     * No check of the previous state is made, so the three state setters can be called in any
     * order, including back from finished to pending.
     */
    public BaseRequest setStateRunning() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 3);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 3, this);
        }
        this.state = 1;
        return this;
    }

    public BaseRequest setKeyStore(KeyStore keyStore) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 21);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 21, this, keyStore);
        }
        this.keyStore = keyStore;
        return this;
    }

    /**
     * A null argument is ignored rather than clearing the field, so once a lifecycle is set,
     * neither this method nor bindLifecycle can remove it.
     */
    public BaseRequest setLifecycle(Lifecycle lifecycle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 27);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 27, this, lifecycle);
        }
        if (lifecycle != null) {
            this.lifecycle = lifecycle;
        }
        return this;
    }

    /**
     * Writes into headers, not a separate property map; a null key is ignored and a null value is
     * stored as an empty string.
     */
    public BaseRequest setProperty(String key, String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 11);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 11, this, key, val);
        }
        if (key != null) {
            if (val == null) {
                val = "";
            }
            this.headers.put(key, val);
        }
        return this;
    }

    /**
     * Merges into headers or, when given null, clears every header, including those added by
     * setProperty.
     */
    public BaseRequest setProperties(HashMap<String, String> properties) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 10);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 10, this, properties);
        }
        if (properties != null) {
            this.headers.putAll(properties);
        } else {
            this.headers.clear();
        }
        return this;
    }

    public BaseRequest setStatePending() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 4);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 4, this);
        }
        this.state = 2;
        return this;
    }

    /**
     * Builds a new CredentialPair on every call, replacing any earlier one; null user or password
     * is swapped for an empty string first, so credentials are never null after this runs.
     */
    public BaseRequest setCredentials(String user, String password) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 20);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 20, this, user, password);
        }
        if (user == null) {
            user = "";
        }
        if (password == null) {
            password = "";
        }
        this.credentials = new CredentialPair(user, password);
        return this;
    }

    /**
     * Unlike removeQueryParam and removeFormParam there is no null guard; null goes straight to
     * HashMap.remove, which drops a null key if one was stored.
     */
    public BaseRequest removeFlag(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 16);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 16, this, name);
        }
        this.flags.remove(name);
        return this;
    }

    /**
     * A null name is ignored; removing a name that is absent leaves the map unchanged.
     */
    public BaseRequest removeQueryParam(String f) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 9);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 9, this, f);
        }
        if (f != null) {
            this.queryParams.remove(f);
        }
        return this;
    }

    public BaseRequest removeFormParam(String f) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 19);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 19, this, f);
        }
        if (f != null) {
            this.formParams.remove(f);
        }
        return this;
    }

    /**
     * True from construction until setAllowRetry(false) or setSilent is called.
     */
    public boolean isAllowRetry() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 38);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 38, this);
        }
        return this.allowRetry;
    }

    /**
     * Stored with no range check, so zero or negative values are kept as given.
     */
    public BaseRequest setMaxRetries(int maxRetries) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 24);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 24, this, maxRetries);
        }
        this.maxRetries = maxRetries;
        return this;
    }

    public BaseRequest setStateFinished() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 5);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 5, this);
        }
        this.state = 3;
        return this;
    }

    public BaseRequest setRequestName(String requestName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 23);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 23, this, requestName);
        }
        this.requestName = requestName;
        return this;
    }

    /**
     * Unlike the other setters it returns void, so it cannot sit inside a call chain.
     */
    public void setUserData(Object userData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, userData);
            return;
        }
        this.userData = userData;
    }

    /**
     * Removes from the same headers map that setProperty and setProperties fill.
     */
    public BaseRequest removeHeader(String f) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 12);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 12, this, f);
        }
        if (f != null) {
            this.headers.remove(f);
        }
        return this;
    }

    /**
     * Creates the four maps so the add, remove and set methods can use them without null checks.
     * allowRetry starts true and maxRetries 0, and url, credentials, callback and the other
     * references stay null until set; a redirected constructor skips all of this.
     */
    public BaseRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.state = STATE_PENDING;
        this.queryParams = new HashMap<>();
        this.headers = new HashMap<>();
        this.flags = new HashMap<>();
        this.formParams = new HashMap<>();
        this.allowRetry = true;
    }

    /**
     * Returns the live map, not a copy, so changes the caller makes appear in the request;
     * getFormParams, getQueryParams and getHeaders behave the same way.
     */
    public HashMap<String, String> getFlags() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 34);
        if (redirector != null) {
            return (HashMap<String, String>) redirector.redirect((short) 34, this);
        }
        return this.flags;
    }

    public Object getTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 33);
        if (redirector != null) {
            return redirector.redirect((short) 33, this);
        }
        return this.tag;
    }

    public HashMap<String, String> getFormParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 35);
        if (redirector != null) {
            return (HashMap<String, String>) redirector.redirect((short) 35, this);
        }
        return this.formParams;
    }

    public HashMap<String, String> getQueryParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 31);
        if (redirector != null) {
            return (HashMap<String, String>) redirector.redirect((short) 31, this);
        }
        return this.queryParams;
    }

    public RequestCallback getCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 41);
        if (redirector != null) {
            return (RequestCallback) redirector.redirect((short) 41, this);
        }
        return this.callback;
    }

    public KeyStore getKeyStore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 37);
        if (redirector != null) {
            return (KeyStore) redirector.redirect((short) 37, this);
        }
        return this.keyStore;
    }

    public Lifecycle getLifecycle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 44);
        if (redirector != null) {
            return (Lifecycle) redirector.redirect((short) 44, this);
        }
        return this.lifecycle;
    }

    public int getState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 29);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 29, this);
        }
        return this.state;
    }

    public HashMap<String, String> getHeaders() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 32);
        if (redirector != null) {
            return (HashMap<String, String>) redirector.redirect((short) 32, this);
        }
        return this.headers;
    }

    public ProgressListener getProgressListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 42);
        if (redirector != null) {
            return (ProgressListener) redirector.redirect((short) 42, this);
        }
        return this.progressListener;
    }

    public String getRequestName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 39);
        if (redirector != null) {
            return (String) redirector.redirect((short) 39, this);
        }
        return this.requestName;
    }

    /**
     * Each concrete subclass must supply this number; execute, send, start and enqueue all return
     * it.
     */
    public abstract int getRequestType();

    public Object getUserData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 43);
        if (redirector != null) {
            return redirector.redirect((short) 43, this);
        }
        return this.userData;
    }

    public int getMaxRetries() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 40);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 40, this);
        }
        return this.maxRetries;
    }

    public CredentialPair getCredentials() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 36);
        if (redirector != null) {
            return (CredentialPair) redirector.redirect((short) 36, this);
        }
        return this.credentials;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 30);
        if (redirector != null) {
            return (String) redirector.redirect((short) 30, this);
        }
        return this.url;
    }

    /**
     * Same null handling as addFormParam: a null name is ignored, a null value is stored as an
     * empty string, and a repeated name is overwritten.
     */
    public BaseRequest addQueryParam(String paramName, String paramValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 8);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 8, this, paramName, paramValue);
        }
        if (paramName != null) {
            if (paramValue == null) {
                paramValue = "";
            }
            this.queryParams.put(paramName, paramValue);
        }
        return this;
    }

    public BaseRequest setUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 6);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 6, this, url);
        }
        this.url = url;
        return this;
    }

    /**
     * A null argument clears all query parameters instead of adding nothing; otherwise params are
     * merged over the existing entries.
     */
    public BaseRequest addQueryParams(HashMap<String, String> params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 7);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 7, this, params);
        }
        if (params != null) {
            this.queryParams.putAll(params);
        } else {
            this.queryParams.clear();
        }
        return this;
    }

    /**
     * setRequest, setRequestData, request, body and setBody all store their argument as the tag,
     * so whichever is called last wins and getTag returns it.
     */
    public BaseRequest setRequest(Object request) {
        return setTag(request);
    }

    public BaseRequest setRequestData(Object request) {
        return setTag(request);
    }

    /**
     * build, applyDefaults, prepare and configure only set the state back to STATE_PENDING and
     * change no other field.
     */
    public BaseRequest build() {
        return setStatePending();
    }

    public BaseRequest applyDefaults() {
        return setStatePending();
    }

    /**
     * Returns the subclass's getRequestType value; send and start return the same number.
     */
    public int execute() {
        return getRequestType();
    }

    public int send() {
        return getRequestType();
    }

    // Further forms the callers use for the calls above.
    public BaseRequest request(Object request) {
        return setTag(request);
    }

    public BaseRequest body(Object request) {
        return setTag(request);
    }

    public BaseRequest setBody(Object request) {
        return setTag(request);
    }

    public BaseRequest prepare() {
        return setStatePending();
    }

    public BaseRequest configure() {
        return setStatePending();
    }

    public BaseRequest bindLifecycle(Lifecycle lifecycle) {
        return setLifecycle(lifecycle);
    }

    public BaseRequest callback(RequestCallback callback) {
        return setCallback(callback);
    }

    /**
     * A request that is not retried.
     */
    public BaseRequest setSilent() {
        return setAllowRetry(false);
    }

    public int start() {
        return send();
    }

    /**
     * Stores the callback before calling send, so the field is already set when send runs; passing
     * null clears any earlier callback.
     */
    public int enqueue(RequestCallback callback) {
        setCallback(callback);
        return send();
    }

    /**
     * The only place in this class that writes callback; callback and enqueue both go through it.
     */
    public BaseRequest setCallback(RequestCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10465, (short) 25);
        if (redirector != null) {
            return (BaseRequest) redirector.redirect((short) 25, this, callback);
        }
        this.callback = callback;
        return this;
    }

    /**
     * The bodies only forward to a redirector when one exists, so without one, or without an
     * overriding subclass, success and failure results are dropped.
     */
    public static class RequestCallback {
        public RequestCallback() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10463, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable error) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10463, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, Integer.valueOf(statusCode), requestData, responseData, error);
            }
        }

        public void onSuccess(int statusCode, RequestData requestData, ResponseData responseData) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10463, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(statusCode), requestData, responseData});
            }
        }
    }

    /**
     * Both arguments are long, so byte counts above Integer.MAX_VALUE fit.
     */
    public interface ProgressListener {
        void onProgress(long uploadedBytes, long totalBytes);
    }
}
