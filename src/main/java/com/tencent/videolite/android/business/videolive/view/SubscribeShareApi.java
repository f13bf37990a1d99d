package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;

import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;

import org.json.JSONObject;

/**
 * JS API of the live room's subscribe/share H5 panel. The page may hide the panel, ask whether it
 * shows, and turn the host's touch handling off; the host tells the page why it was opened.
 */
public class SubscribeShareApi extends BusinessCommonJSApi {

    public static final String EVENT_PAGE_SHOW = "onPageShow";

    /**
     * Why the panel was opened; the value is what the page receives.
     */
    public enum Source {
        SUBSCRIBE("subscribe"),
        SHARE("share");

        private final String value;

        Source(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public interface SubscribeCallback {
        void hideView();

        boolean isViewVisible();

        void setScrollEnabled(boolean enabled);
    }

    private SubscribeCallback subscribeCallback;

    public SubscribeShareApi(Activity activity) {
        super(activity);
    }

    public void setSubscribeCallBack(SubscribeCallback callback) {
        this.subscribeCallback = callback;
    }

    /**
     * Tells the page it is shown, and for what.
     */
    public void callPageShow(Source source) {
        JSONObject args = new JSONObject();
        try {
            args.put("source", source == null ? "" : source.getValue());
        } catch (Exception ignored) {
            // a string value cannot fail
        }
        callH5Event(EVENT_PAGE_SHOW, args.toString());
    }

    @JsApiMethod
    public void hideView(JsCallback callback) {
        if (subscribeCallback != null) {
            subscribeCallback.hideView();
        }
        callbackToH5(callback, "{\"errCode\":0, \"errMsg\":\"\"}");
    }

    @JsApiMethod
    public void isViewVisible(JsCallback callback) {
        boolean visible = subscribeCallback != null && subscribeCallback.isViewVisible();
        callbackToH5(callback, "{\"errCode\":0, \"errMsg\":\"\", \"result\":" + visible + "}");
    }

    @JsApiMethod
    public void setScrollEnabled(JSONObject params, JsCallback callback) {
        if (subscribeCallback != null) {
            subscribeCallback.setScrollEnabled(params != null && params.optBoolean("enabled", true));
        }
        callbackToH5(callback, "{\"errCode\":0, \"errMsg\":\"\"}");
    }
}
