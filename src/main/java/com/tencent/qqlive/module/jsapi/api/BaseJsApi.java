/*
 * Default JavaScript bridge for an H5 page. It holds weak references to the host Activity, to one
 * of two WebView types and to a JavascriptEvaluator. Outgoing calls go to the system WebView when
 * it is present and fall back to the other WebView. Incoming @JsApiMethod handlers reply through
 * JsCallback with a JSON envelope of errCode, errMsg and result. Activity state changes become
 * named events pushed to the page, and onDestroy marks the object dead for
 * isAttachedActivityAlive.
 */
package com.tencent.qqlive.module.jsapi.api;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * jsapi默认实现
 */
public class BaseJsApi implements JsApiInterface {
    public static final String TAG = "BaseJsApi";

    /**
     * errMsg is inserted between quotes as given, and result is inserted as raw JSON text.
     */
    public static final String RESULT_FORMAT = "{\"errCode\":%d, \"errMsg\":\"%s\", \"result\":%s}";
    public static final String RESULT_ERROR_PARAM = "{\"errCode\":1, \"errMsg\":\"param error\", \"result\":{}}";
    public static final String RESULT_ERROR_APP = "{\"errCode\":1, \"errMsg\":\"app error\", \"result\":{}}";
    public static final String RESULT_NORMAL = "{\"errCode\":0, \"errMsg\":\"\", \"result\":{}}";

    // 平台在activity状态发生变化时调用notifyActivityState通知 webview 或 api的对象
    public static final int ACTIVITY_STATE_FOREGROUND_TO_BACKGROUND = 1;
    public static final int ACTIVITY_STATE_BACKGROUND_TO_FOREGROUND = 2;

    /**
     * Weak references keep this object from holding the Activity or WebViews alive; the getters
     * return null once they are collected.
     */
    public WeakReference<Activity> activityRef;
    public WeakReference<WebView> mttWebViewRef;
    public WeakReference<android.webkit.WebView> sysWebViewRef;
    public WeakReference<JavascriptEvaluator> mJavascriptEvaluatorRef;

    /**
     * Event names the page registered through registListener; the set drops duplicates.
     */
    public HashSet<String> listeners = new HashSet<>();
    public boolean isDestroy = false;

    public BaseJsApi() {
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    @Override
    public void rebindAttachedContext(Activity activity) {
        // A null Activity is ignored and the previous binding is kept.
        if (activity != null) {
            activityRef = new WeakReference<>(activity);
        }
    }

    public void attachWebView(WebView wv) {
        // Passing the WebView already attached is a no-op. Passing null while one is attached
        // detaches it.
        if (wv == getMttWebView())
            return;
        mttWebViewRef = new WeakReference<>(wv);
    }

    public void attachWebView(android.webkit.WebView wv) {
        if (wv == getSysWebView())
            return;
        sysWebViewRef = new WeakReference<>(wv);
    }

    public void attachJavascriptEvaluator(JavascriptEvaluator javascriptEvaluator) {
        if (javascriptEvaluator == getJavascriptEvaluator())
            return;
        mJavascriptEvaluatorRef = new WeakReference<>(javascriptEvaluator);
    }

    public JavascriptEvaluator getJavascriptEvaluator() {
        return mJavascriptEvaluatorRef != null ? mJavascriptEvaluatorRef.get() : null;
    }

    public WebView getMttWebView() {
        return mttWebViewRef != null ? mttWebViewRef.get() : null;
    }

    public android.webkit.WebView getSysWebView() {
        return sysWebViewRef != null ? sysWebViewRef.get() : null;
    }

    public void reload() {
        // The system WebView takes precedence; if neither WebView is alive, nothing happens.
        if (getSysWebView() != null)
            JSApiUtils.reload(getSysWebView());
        else if (getMttWebView() != null)
            JSApiUtils.reload(getMttWebView());
    }

    public String getUrl() {
        if (getSysWebView() != null)
            return JSApiUtils.getUrl(getSysWebView());
        else if (getMttWebView() != null)
            return JSApiUtils.getUrl(getMttWebView());
        // null when neither WebView is still attached.
        return null;
    }

    @Override
    public boolean isAttachedActivityAlive() {
        // Once onDestroy has run, this stays false even if the Activity is still alive.
        if (isDestroy) {
            return false;
        }
        Activity activity = getActivity();
        // The Activity counts as gone when it has been collected or is finishing.
        return !(activity == null || activity.isFinishing());
    }

    public void callJSFunction(String method) {
        if (TextUtils.isEmpty(method)) {
            return;
        }

        if (getSysWebView() != null)
            JSApiUtils.callJSFunction(getSysWebView(), method);
        else if (getMttWebView() != null) {
            JSApiUtils.callJSFunction(getMttWebView(), method);
        }
    }

    public void callJSFunction(String method, String jsonObject) {
        if (TextUtils.isEmpty(method)) {
            return;
        }

        if (getSysWebView() != null)
            JSApiUtils.callJSFunction(getSysWebView(), method, jsonObject);
        else if (getMttWebView() != null) {
            JSApiUtils.callJSFunction(getMttWebView(), method, jsonObject);
        }
    }

    @JsApiMethod
    public void registListener(JSONObject message, JsCallback callback) {
        // An empty or missing eventName is not stored, but the page still gets a success reply.
        if (message != null && message.has("eventName")) {
            String eventName = message.optString("eventName");
            if (!TextUtils.isEmpty(eventName))
                listeners.add(eventName);
        }
        callbackSuccessToH5(callback);
    }
    public boolean isExistListener(String listenerName) {
        return this.listeners.contains(listenerName);
    }
    public void clearListener() {
        this.listeners.clear();
    }

    public void publishMessageToH5(H5Message h5Message) {
        if (h5Message != null) {
            if (getSysWebView() != null)
                JSApiUtils.publishEventToH5(getSysWebView(), h5Message.toString());
            else if (getMttWebView() != null) {
                JSApiUtils.publishEventToH5(getMttWebView(), h5Message.toString());
            }
        }
    }

    /**
     * 直接向H5端调用webview的destroy
     */
    public void destoryWebview() {
        publishMessageToH5(new H5Message(H5Message.TYPE_EVENT, "destoryWebView"));
    }
    //接收H5发送过来的消息
    @JsApiMethod
    public void onDestoryWebView(JSONObject message, JsCallback callback) {
        // Only logs; no reply is sent through callback.
        JSAPILog.d(TAG, "onDestoryWebView " + this + " , message  = " + message.toString());
    }

    /**
     * 记录H5传来的版本号，并回传客户端的jsapi版本
     */
    @JsApiMethod
    public void setVersion(JSONObject message, JsCallback callback) {
        if (message != null) {
            // optInt gives 0 and optString gives "" when the key is missing.
            int iVersion = message.optInt("version");
            String sVersionName = message.optString("versionName");

            // These are static fields, so the last page to call setVersion sets them for every
            // instance.
            Version.Version = iVersion;
            Version.VersionName = sVersionName;

            try {
                JSONObject json = new JSONObject();
                json.put("versionName", "1.1.1");
                json.put("version", 11);
                // Replies with this client's fixed JS API version. A null message gets no reply at
                // all.
                callbackToH5(callback, 0, "", json.toString());//错误码为0,代表OK
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A null callback is ignored, and JsCallbackException is printed, not rethrown; the other
     * static helpers do the same.
     */
    public static void doCallbackParamError(JsCallback callback) {
        if (callback == null)
            return;
        try {
            callback.apply(RESULT_ERROR_PARAM);
        } catch (JsCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public static void doCallbackAppErro(JsCallback callback) {
        if (callback == null)
            return;
        try {
            callback.apply(RESULT_ERROR_APP);
        } catch (JsCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public static void doCallbackSuccessToH5(JsCallback callback) {
        if (callback == null)
            return;
        try {
            callback.apply(RESULT_NORMAL);
        } catch (JsCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public static void doCallbackToH5(JsCallback callback, int errorCode, String errorMsg, String result) {
        if (callback == null)
            return;
        try {
            // Empty or null result becomes {}, so errorCode 0 with errorMsg "" gives {"errCode":0,
            // "errMsg":"", "result":{}}.
            String innerResult = TextUtils.isEmpty(result) ? "{}" : result;
            callback.apply(String.format(RESULT_FORMAT, errorCode, errorMsg, innerResult));
        } catch (JsCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }


    public void callbackParamError(JsCallback callback) {
        doCallbackParamError(callback);
    }

    public void callbackAppErro(JsCallback callback) {
        doCallbackAppErro(callback);
    }

    public void callbackSuccessToH5(JsCallback callback) {
        doCallbackSuccessToH5(callback);
    }

    public void callbackToH5(JsCallback callback, String result) {
        if (callback == null)
            return;
        try {
            callback.apply(result);
        } catch (JsCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public void callbackToH5(JsCallback callback, int erroCode) {
        if (callback == null)
            return;
        try {
            // Sends the bare integer, not the JSON envelope.
            callback.apply(erroCode);
        } catch (JsCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    public void callbackToH5(JsCallback callback, int errorCode, String errorMsg, String result) {
        doCallbackToH5(callback, errorCode, errorMsg, result);
    }

    public void callbackToH5InCompatible(JsCallback callback, String result){
        // Builds the standard envelope, then copies each top-level key of result onto the envelope
        // root as well. For example result {"a":1} gives
        // {"errCode":0,"errMsg":"","result":{"a":1},"a":1}. A result key named errCode or errMsg
        // overwrites the envelope's own. If result is not a JSON object, the parse error is
        // swallowed and the unmerged envelope is sent.
        String format = String.format(RESULT_FORMAT, 0, "", TextUtils.isEmpty(result) ? "{}" : result);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(format);
                JSONObject rObj = new JSONObject(result);
                Iterator<String> keys = rObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    json.put(key, rObj.opt(key));
                }
                format = json.toString();
            } catch (JSONException e) {
            }
        }
        callbackToH5(callback, format);
    }

    public void callbackToH5WithOutEncode(JsCallback callback, String result) {
        if (callback == null)
            return;
        try {
            // The result is applied with the encode flag set to false.
            callback.applyIfNeedEncode(false, result);
        } catch (JsCallback.JsCallbackException e) {
            e.printStackTrace();
        }
    }

    /**
     * 内部组件切换tab或到后台或回到前台时回调
     */
    public void notifyActivityState(int state) {
        String methodName = null;
        // Unknown states publish nothing here and nothing in notifyPageState.
        if (ACTIVITY_STATE_FOREGROUND_TO_BACKGROUND == state) {
            methodName = "onAppEnterBackground";
        } else if (ACTIVITY_STATE_BACKGROUND_TO_FOREGROUND == state) {
            methodName = "onAppEnterForeground";
        }
        if (methodName != null)
            publishMessageToH5(new H5Message(H5Message.TYPE_EVENT, methodName));
        // Always follows with the page-level event, so going to the background publishes
        // onAppEnterBackground and then onPageDisappear.
        notifyPageState(state);
    }

    /**
     * 内部组件切换tab或到后台或回到前台时回调
     */
    public void notifyPageState(int state) {
        String methodName = null;
        if (ACTIVITY_STATE_FOREGROUND_TO_BACKGROUND == state) {
            methodName = "onPageDisappear";
        } else if (ACTIVITY_STATE_BACKGROUND_TO_FOREGROUND == state) {
            methodName = "onPageAppear";
        }
        if (methodName != null)
            publishMessageToH5(new H5Message(H5Message.TYPE_EVENT, methodName));
    }

    /**
     * 页面销毁或这次浏览结束时回调
     */
    public void onDestroy() {
        // Only sets the flag; references and registered listeners are left as they are.
        this.isDestroy = true;
    }
}
