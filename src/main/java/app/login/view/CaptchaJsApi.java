/*
 * Exposes verifyCaptcha to page script through the JsApiMethod annotation on top of GoBackJsApi.
 * It relays the captcha_ticket and rand_str values it receives to a CaptchaCallback set with
 * setCaptchaCallback. The callback must be set before the script calls, since results that arrive
 * without one are dropped.
 */
package app.login.view;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;

import org.json.JSONObject;

import app.webview.jsapi.GoBackJsApi;

public class CaptchaJsApi extends GoBackJsApi {
    /**
     * Null until setCaptchaCallback runs; a later call replaces it.
     */
    public CaptchaCallback captchaCallback;

    public interface CaptchaCallback {
        void onCaptchaResult(String str, String str2);
    }

    public CaptchaJsApi(Activity activity) {
        super(activity);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9272, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, activity);
        }
    }

    public void setCaptchaCallback(CaptchaCallback captchaCallback2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9272, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, captchaCallback2);
        } else {
            this.captchaCallback = captchaCallback2;
        }
    }

    @JsApiMethod
    public void verifyCaptcha(JSONObject jSONObject, JsCallback jsCallback) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9272, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jSONObject, jsCallback);
        } else if (jSONObject != null) {
            try {
                // getString throws when either key is missing, so the catch below prints the stack
                // trace and the callback is never called. A null payload is ignored as well.
                String string = jSONObject.getString("captcha_ticket");
                String string2 = jSONObject.getString("rand_str");
                jSONObject.getString("rand_str");
                if (this.captchaCallback != null) {
                    // The ticket is passed first and the random string second.
                    this.captchaCallback.onCaptchaResult(string, string2);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
