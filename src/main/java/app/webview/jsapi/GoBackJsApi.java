/*
 * Exposes goBackOrClose to web pages through the JS API framework and forwards it to a native
 * GoBackListener that is set with setListener. dispatchPageShow sends a pageShow event to the page
 * with a success payload.
 */
package app.webview.jsapi;

import android.app.Activity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;

/**
 * 标签页退出关闭控制
 */
public class GoBackJsApi extends BusinessCommonJSApi {

	public GoBackListener listener;

    public GoBackJsApi(Activity activity) {
        super(activity);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6308, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }

	public void setListener(GoBackListener listener) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6308, (short) 3);
		if (redirector != null) {
			redirector.redirect((short) 3, this, listener);
			return;
		}
		this.listener = listener;
	}

	public void dispatchPageShow() {
	   IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6308, (short) 4);
	   if (redirector != null) {
	       redirector.redirect((short) 4, this);
	       return;
	   }
	   // The payload formats to {"errCode":0, "errMsg":"", "result":{}}; result is an empty JSON
	   // object, not a string.
	   super.callH5Event("pageShow", String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", "{}"));
    }

	@Override
	@JsApiMethod
	public void goBackOrClose(JsCallback jsCallback) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6308, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, this, jsCallback);
			return;
		}
		try {
			// With no listener set, the call returns without acting and without calling back.
			if (listener != null) {
				listener.onGoBack();
			}
		} catch (Exception e){
         	// callbackToH5 is reached only when the listener throws; a normal return sends nothing
         	// back.
         	callbackToH5(jsCallback, "");
		}
    }

	public interface GoBackListener { // 退出页面的实现方法
		void onGoBack();
	}
}
