/*
 * Holds one HTTP response's codes, reason, headers, raw body and decoded result, each filled
 * through a setter after construction. The constructor sets nothing, so the ints start at 0 and
 * the references at null until the setters run. Getters, setters and the constructor hand off to a
 * PatchRedirectCenter redirector when one is returned, and release() frees only the body.
 */
package app.http.task;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Map;

public class ResponseData implements Releasable {
    /**
     * Stays 0 until setErrorCode runs and is kept apart from statusCode, which has its own setter.
     */
    public int errorCode;

    public String reason;

    public byte[] body;

    public Map<String, String> headers;

    /**
     * Object form of the response, set with setResult and null until then.
     */
    public Object result;

    public int statusCode;

    /**
     * Null before setBody and again after release().
     */
    @Nullable
    public byte[] getBody() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 10);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 10, this);
        }
        return this.body;
    }

    /**
     * Null until setHeaders; the map is stored and returned as the same reference.
     */
    @Nullable
    public Map<String, String> getHeaders() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 8);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 8, this);
        }
        return this.headers;
    }

    public int getErrorCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return this.errorCode;
    }

    @Nullable
    public String getReason() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.reason;
    }

    public int getStatusCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 6);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 6, this)).intValue();
        }
        return this.statusCode;
    }

    // Forms the callers use for the decoded result.
    public Object getData() {
        // Goes through getResult, so a redirector installed for getResult also changes what each
        // of these three returns.
        return getResult();
    }

    public Object getResponse() {
        return getResult();
    }

    public Object getResponseBody() {
        return getResult();
    }

    /**
     * Null until setResult runs; the three aliases above return this same value.
     */
    @Nullable
    public Object getResult() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 12);
        if (redirector != null) {
            return redirector.redirect((short) 12, this);
        }
        return this.result;
    }

    /**
     * Stores the array reference itself; release() later sets the field back to null without
     * touching the array.
     */
    public void setBody(byte[] body) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, body);
        } else {
            this.body = body;
        }
    }

    public void setResult(Object result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, result);
        } else {
            this.result = result;
        }
    }

    public void setReason(String reason) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, reason);
        } else {
            this.reason = reason;
        }
    }

    public void setStatusCode(int statusCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, statusCode);
        } else {
            this.statusCode = statusCode;
        }
    }

    public void setHeaders(Map<String, String> headers) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, headers);
        } else {
            this.headers = headers;
        }
    }

    public void setErrorCode(int errorCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, errorCode);
        } else {
            this.errorCode = errorCode;
        }
    }

    /**
     * Clears the body field only, so headers, codes, reason and result stay readable after release
     * while getBody returns null.
     */
    @Override // app.http.task.Releasable
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        } else {
            this.body = null;
        }
    }

    /**
     * On the local path nothing is assigned, so a new instance starts with zero codes and null
     * references.
     */
    public ResponseData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10472, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
