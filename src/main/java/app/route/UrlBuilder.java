/*
 * Appends query parameters to a URL string held in the url field; each call changes that field and
 * returns the same builder for chaining. addParam routes text-like values to appendEncodedParam
 * and other objects to appendJsonParam, which serialises through RouterConfig's JSON proxy and
 * then encodes. Both paths end in appendRawParam, which does the actual append. Calls with an
 * empty url, empty name or empty value leave the URL unchanged.
 */
package app.route;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {
    public String url;

    public UrlBuilder(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10555, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, url);
            return;
        }
        this.url = url;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10555, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return this.url;
    }

    /**
     * Returns the current url; the builder stays usable, so more parameters can be added after
     * building.
     */
    public String build() {
        return getUrl();
    }

    public UrlBuilder addParam(String name, Object value) {
        // Strings, numbers and booleans go as text (SchemeRouter.parseValue reads them so); other objects as JSON.
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return appendEncodedParam(name, String.valueOf(value));
        }
        return appendJsonParam(name, value);
    }

    public UrlBuilder appendParam(String name, Object value) {
        return addParam(name, value);
    }

    public UrlBuilder appendRawParam(String name, String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10555, (short) 2);
        if (redirector != null) {
            return (UrlBuilder) redirector.redirect((short) 2, this, name, val);
        }
        if (!TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(val)) {
            if (this.url.contains("&" + name + "=" + val)) {
                return this;
            } else if (this.url.contains("?" + name + "=" + val)) {
                return this;
            } else {
                if (this.url.contains("?")) {
                    this.url = this.url + "&" + name + "=" + val;
                } else {
                    this.url = this.url + "?" + name + "=" + val;
                }

                return this;
            }
        } else {
            return this;
        }
    }

    public UrlBuilder appendEncodedParam(String name, String val) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10555, (short) 4);
        if (redirector != null) {
            return (UrlBuilder) redirector.redirect((short) 4, this, name, val);
        }
        if (!TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(val)) {
            try {
                // Encodes as form data in UTF-8, so a space becomes + and & becomes %26; the
                // duplicate check in appendRawParam then compares the encoded text.
                val = URLEncoder.encode(val, "UTF-8");
                return this.appendRawParam(name, val);
            } catch (UnsupportedEncodingException e) {
                LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "appendEncodedParams", "URLEncoder#encode failed", e);
                return this;
            }
        } else {
            return this;
        }
    }

    public UrlBuilder appendJsonParam(String name, Object value) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10555, (short) 3);
        if (redirector != null) {
            return (UrlBuilder) redirector.redirect((short) 3, this, name, value);
        }
        if (!TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(name) && value != null) {
            String jsonStr = null;

            try {
                jsonStr = RouterConfig.getJsonProxy().toJson(value);
            } catch (Exception e) {
                LogTools.dispatchReportWithThrowable("SimpleTracer", "event_action_exception", "appendParams", "JSONProxy#toJson failed", e);
            }

            // If serialisation throws, jsonStr stays null and appendEncodedParam treats it as
            // empty, so the parameter is dropped rather than written as null.
            return this.appendEncodedParam(name, jsonStr);
        } else {
            return this;
        }
    }
}
