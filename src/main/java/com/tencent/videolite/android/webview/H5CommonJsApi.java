/*
 * Exposes native actions to pages hosted in a web view, as the methods marked @JsApiMethod. Each
 * one takes the page's JSON parameters and/or a JsCallback, acts on the host Activity or the web
 * view, and answers through the callback, mostly as a JSON string with errCode, errMsg and result.
 * The host Activity is held only through a weak reference, so methods that need it read
 * getActivity() again on each call and skip the action or report an error when it is gone. Share
 * data pushed by the page is kept in mShareInfo, and native code reads it back through
 * getShareMessage.
 */
package com.tencent.videolite.android.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.jalmerex.TrafficToastHelper;
import app.config.flags.AppContextHolder;
import app.net.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class H5CommonJsApi extends BaseJsApi {
    public static final String TAG = H5CommonJsApi.class.getSimpleName();
    public static final int WX = 1;
    public static final int WX_FRIEND = 2;
    public static final int QQ = 3;
    public static final int SINA = 4;

    /**
     * Assigned by setActivity, which the constructor calls, so it is normally non-null; the
     * Activity inside it can still be cleared once collected, which is why every reader goes
     * through get() with a null check.
     */
    public WeakReference<Activity> activityRef;

    // 文章分享参数
    public JSONObject mShareInfo;
    public static final long ANIMATION_DELAY = 20;

    /**
     * Callbacks stored under a string uuid so a later native event can answer a page request.
     */
    public HashMap<String, JsCallback> mJsCallbackMap = new HashMap<String, JsCallback>();
    /**
     * Each callback is handed out at most once: the entry is removed, so a second call with the
     * same uuid, or an unknown uuid, returns null.
     */
    public JsCallback getAndRemoveCallBack(String uuid) {
        JsCallback callback = mJsCallbackMap.get(uuid);
        mJsCallbackMap.remove(uuid);
        return callback;
    }
    public HashMap<String, JSONObject> articleImgList = new HashMap<String, JSONObject>();

    public H5CommonJsApi(Activity activity) {
        setActivity(activity);
    }

    @Override
    public Activity getActivity() {
        return (activityRef != null) ? activityRef.get() : null;
    }

    /**
     * Replaces the weak reference and also passes the Activity to the inherited
     * rebindAttachedContext, so both stay on the same Activity.
     */
    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
        rebindAttachedContext(activity);
    }

    /**
     * True only when the Activity is still referenced and is neither destroyed nor finishing; a
     * cleared reference counts as not running.
     */
    public boolean isHostActivityRunning() {
        if (activityRef == null) {
            return false;
        }

        Activity activity = activityRef.get();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            return true;
        }
        return false;
    }

    @JsApiMethod
    public void toast(JSONObject param) {
        if (getActivity() == null || param == null || !param.has("content")) {
            return;
        }

        String content = param.optString("content");
        ToastHelper.showShortToast(getActivity(), content);
    }

    @JsApiMethod
    public void testCallback(JSONObject param, JsCallback callback) {
        if (callback == null || param == null) {
            return;
        }
        try {
            callback.apply(String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", param.optString("content")));
            callbackSuccessToH5(callback);
        } catch (JsCallback.JsCallbackException e) {
            e.printStackTrace();
            callbackParamError(callback);
        }
    }

    /**
     * Same check as the one-argument toast, but the page hears a param error on failure and
     * success after the toast is shown.
     */
    @JsApiMethod
    public void toast(JSONObject param, JsCallback callback) {
        if (getActivity() == null || param == null || !param.has("content")) {
            callbackParamError(callback);
            return;
        }

        String content = param.optString("content");
        ToastHelper.showShortToast(getActivity(), content);
        callbackSuccessToH5(callback);
    }

    @JsApiMethod
    public void isInstalled(JSONObject param, JsCallback callback) {
        if (callback == null) {
            return;
        }
        String pkgName = null;
        if (param != null && param.has("pkgName")) {
            pkgName = param.optString("pkgName");
        }
        String json;
        if (!TextUtils.isEmpty(pkgName)) {
            boolean installedBool = Utils.isInstalled(pkgName);
            String installed = "{\"installed\":" + installedBool + "}";
            json = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", installed);
        } else {
            json = "{\"errCode\":1, \"errMsg\":\"param error\", \"result\":{}}";
        }
        callbackToH5(callback, json);
    }

    /**
     * Any exception, including a failure inside callback.apply, is turned into an errCode 1 "app
     * error" reply.
     */
    @JsApiMethod
    public void getScreenSize(JsCallback callback) {
        //{"errCode":0, "errMsg":"", "result":{}}
        if (callback == null) {
            return;
        }
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("screenWidth", AppUIUtils.getScreenWidth());
            resultJson.put("screenHeight", AppUIUtils.getScreenHeight());
            String json = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", resultJson.toString());
            callback.apply(json);
        } catch (Exception e) {
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    @JsApiMethod
    public void writeLog(JSONObject param, JsCallback callback) {
        if (param == null) {
            return;
        }
        String content = param.optString("content");
        if (!TextUtils.isEmpty(content)) {
            LogTools.logInfo("H5WebView", content);
            callbackSuccessToH5(callback);
        } else {
            callbackParamError(callback);
        }
    }

    @JsApiMethod
    public void copyToClipBoard(JSONObject param, JsCallback callback) {
        if (param == null || !param.has("content")) {
            callbackParamError(callback);
            return;
        }

        String content = param.optString("content");
        try {
            AppUtils.setClipTxt(content);
        } catch (Exception e) {
            LogTools.logError(TAG, "复制链接" + e.getMessage());
        }
        callbackSuccessToH5(callback);
    }

    @JsApiMethod
    public void goBack(JsCallback callback) {
        WebView webView = getMttWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();

            if ("about:blank".equals(webView.getUrl())) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        } else {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
        callbackSuccessToH5(callback);
    }

    @JsApiMethod
    public void getJalmeRexInfoType(JsCallback callback) {
        LogTools.dispatchAction("SimpleTracer", TAG, "", "getJalmeRexInfoType");
        if (callback == null) {
            return;
        }
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("isJalmeRex", TrafficToastHelper.isJalmeRex());
            boolean netWorkReady = NetworkUtil.isNetworkReady();
            boolean isMobile = NetworkUtil.isMobileNetworkType(AppContextHolder.getAppContext());
            boolean isWifi = NetworkUtil.isWifi();
            // 0: 无网络或未知, 1: 移动网络, 2: WiFi
            int netWorkState = (!netWorkReady) ? 0 : (isWifi ? 2 : isMobile ? 1 : 0);
            resultJson.put("currentNetworkState", netWorkState);

            String json = String.format("{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}", 0, "", resultJson.toString());
            callback.apply(json);
        } catch (JsCallback.JsCallbackException | JSONException e) {
            callbackToH5(callback, "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}");
        }
    }

    @JsApiMethod
    public void refreshPage(JsCallback callback) {
        reload();
        callbackSuccessToH5(callback);
    }

    @JsApiMethod
    public void closeH5(JsCallback callback) {
        if (getActivity() == null || isInterceptCloseJsApi()) {
            callbackAppErro(callback);
        } else {
            getActivity().finish();
            callbackSuccessToH5(callback);
        }
    }

    /**
     * Override point: returning true makes closeH5 refuse to close. Here it always allows closing.
     */
    public boolean isInterceptCloseJsApi() {
        return false;
    }

    @JsApiMethod
    public void showH5(JsCallback callback) {
        WebView webView = getMttWebView();
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        callbackSuccessToH5(callback);
    }

    @JsApiMethod
    public void hideH5(JsCallback callback) {
        WebView webView = getMttWebView();
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        callbackSuccessToH5(callback);
    }

    @JsApiMethod
    public void isViewVisible(JsCallback callback) {
        String type = "0";
        if (getMttWebView() != null
                && getMttWebView().getX5WebViewExtension() != null) {
            int visible = getMttWebView().getVisibility();
            type = visible == View.VISIBLE ? "1" : "0";
        }
        if (getSysWebView() != null) {
            int visible = getSysWebView().getVisibility();
            type = visible == View.VISIBLE ? "1" : "0";
        }

        callbackToH5(callback, type);
    }

    @JsApiMethod
    public void getSharedItemInfo(JSONObject param, JsCallback callback) {
        mShareInfo = param;
    }

    /**
     * Returns the share data last pushed by the page, or null if none has been received.
     */
    public JSONObject getShareMessage() {
        return mShareInfo;
    }

}
