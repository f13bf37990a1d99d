/*
 * Bridges the X5 engine's view callbacks back to a CustomMttWebView. The constructor keeps a weak
 * reference to the view and registers callbackClient on it. Both that client and this class's own
 * extension overrides for scrolling and touch end up in the view's matching tbs_ method. Each of
 * them does nothing, or returns false, once the view has been collected. The remaining extension
 * and chrome-client callbacks are stubs that mostly do nothing or return fixed values: null,
 * false, or true for permission requests.
 */
package com.tencent.qqlive.module.jsapi.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebChromeClientExtension;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebViewBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class X5WebViewEventHandler extends ProxyWebViewClientExtension implements IX5WebChromeClientExtension {
    /**
     * Field initializers run before the constructor body, so this client already exists when the
     * constructor registers it. Each forwarding method reads the weak reference once into a local,
     * so the view stays reachable between the null check and the call.
     */
    public WebViewCallbackClient callbackClient = new WebViewCallbackClient() {
        @Override
        public void computeScroll(View child) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                return;
            }
            mttWebView.tbs_computeScroll(child);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event, View child) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                // If the view has been collected, the event is reported as not handled.
                return false;
            }
            return mttWebView.tbs_dispatchTouchEvent(event, child);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event, View child) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                return false;
            }
            return mttWebView.tbs_onInterceptTouchEvent(event, child);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View child) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                return;
            }
            mttWebView.tbs_onOverScrolled(scrollX, scrollY, clampedX, clampedY, child);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View child) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                return;
            }
            mttWebView.tbs_onScrollChanged(l, t, oldl, oldt, child);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, View child) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                return false;
            }
            return mttWebView.tbs_onTouchEvent(event, child);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                    int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View child) {
            CustomMttWebView mttWebView = getMttWebView();
            if (mttWebView == null) {
                return false;
            }
            return mttWebView.tbs_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, child);
        }

        // Left empty, so invalidate requests from the engine are dropped here rather than
        // forwarded to the view.
        @Override
        public void invalidate() {
        }
    };

    /**
     * The view is held weakly, so this handler on its own does not keep it reachable. get()
     * returns null after collection, and each forwarding method in callbackClient checks for that.
     */
    public WeakReference<CustomMttWebView> webViewRef;

    /**
     * Returns null once the view has been collected; callers must check before use.
     */
    private CustomMttWebView getMttWebView() {
        return webViewRef.get();
    }

    public X5WebViewEventHandler(CustomMttWebView webView) {
        // The reference is set before registration, so a callback fired during
        // setWebViewCallbackClient already finds the view.
        webViewRef = new WeakReference<>(webView);
        webView.setWebViewCallbackClient(callbackClient);
    }

    @Override
    public void computeScroll(View view) {
        // This is the extension-side entry point. Delegating to callbackClient gives both routes
        // one code path, including its check for a collected view; the other overrides up to
        // overScrollBy do the same.
        callbackClient.computeScroll(view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return callbackClient.dispatchTouchEvent(event, view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return callbackClient.onInterceptTouchEvent(event, view);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY,
                               View view) {
        callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
        callbackClient.onScrollChanged(l, t, oldl, oldt, view);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event, View view) {
        return callbackClient.onTouchEvent(event, view);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
    }

    @Override
    public void onBackforwardFinished(int step) {

    }

    @Override
    public void onAllMetaDataFinished(IX5WebViewExtension webview, HashMap<String, String> data) {
    }

    @Override
    public void onHitTestResultForPluginFinished(IX5WebViewExtension webview, IX5WebViewBase.HitTestResult result, Bundle tag) {
        result.getData();
    }

    /**
     * Returns null for every command, so no miscellaneous call gets a result from this handler.
     */
    @Override
    public Object onMiscCallBack(String command, Bundle args) {
        return null;
    }

    /**
     * Returns false, and the runnable is not run here.
     */
    @Override
    public boolean onPageNotResponding(Runnable runnable) {
        return false;
    }

    @Override
    public void onPrintPage() {
    }

    /**
     * Returns true for every origin and resource, and the callback is not invoked in this method.
     */
    @Override
    public boolean onPermissionRequest(String origin, long resource, MediaAccessPermissionsCallback callback) {
        return true;
    }

    /**
     * Both password overloads return false and store nothing.
     */
    @Override
    public boolean onSavePassword(String schemeplusHost, String username, String password, boolean isReplace, Message resumeMsg) {
        return false;
    }

    @Override
    public boolean onSavePassword(ValueCallback<String> callback2, String value, String schemeplusHost, String username, String password, String oldPassword, boolean isReplace) {
        return false;
    }

    /**
     * Returns false, and favourites are not handled here.
     */
    @Override
    public boolean onAddFavorite(IX5WebViewExtension paramIX5WebViewExtension, String url, String title, JsResult result) {
        return false;
    }

    @Override
    public void onColorModeChanged(long color) {
    }

    /**
     * Read-mode data and hit-test results delivered to this handler are discarded.
     */
    @Override
    public void onPrepareX5ReadPageDataFinished(IX5WebViewExtension webView, HashMap<String, String> data) {

    }

    @Override
    public void onX5ReadModeAvailableChecked(HashMap<String, String> data) {

    }

    @Override
    public void onHitTestResultFinished(IX5WebViewExtension iX5WebViewExtension, IX5WebViewBase.HitTestResult hitTestResult) {

    }

    /**
     * Full-screen, video and flash requests from the engine are all ignored, and no view is added.
     */
    @Override
    public void exitFullScreenFlash() {
    }

    @Override
    public void h5videoExitFullScreen(String arg0) {
    }

    @Override
    public void h5videoRequestFullScreen(String arg0) {
    }

    @Override
    public void jsExitFullScreen() {
    }

    @Override
    public void jsRequestFullScreen() {
    }

    @Override
    public void requestFullScreenFlash() {
    }


    @Override
    public void addFlashView(View arg0, ViewGroup.LayoutParams arg1) {
    }

    /**
     * The file chooser callback is never invoked, so no file result is delivered from here.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri[]> arg0,
                                String arg1, String arg2) {
    }

    /**
     * These three getters return null, so no separate chrome client instance, loading progress
     * view or context is supplied.
     */
    @Override
    public Object getX5WebChromeClientInstance() {
        return null;
    }

    @Override
    public View getVideoLoadingProgressView() {
        return null;
    }

    @Override
    public Context getApplicationContex() {
        return null;
    }

    /**
     * Scale prompts are ignored.
     */
    @Override
    public void onPromptNotScalable(IX5WebViewExtension webView) {
    }

    @Override
    public void onPromptScaleSaved(IX5WebViewExtension webView) {
    }

    /**
     * Wake-lock requests are ignored. Nothing is acquired, so releaseWakeLock has nothing to undo.
     */
    @Override
    public void acquireWakeLock() {
    }

    @Override
    public void releaseWakeLock() {
    }
}
