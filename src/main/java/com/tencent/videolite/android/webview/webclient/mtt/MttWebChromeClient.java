/*
 * Chrome client for the X5 web view that shows full-screen video in a host container, routes
 * alerts through an optional callback, and posts progress and titles to a Handler. The activity is
 * held weakly and checked before every window change. setFullScreenMode toggles window flags and
 * system bars, keeping isFullScreen in step so a repeated call with the same value does nothing.
 */
package com.tencent.videolite.android.webview.webclient.mtt;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.webview.CustomMttWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.webview.webclient.callback.WebChromeClientCallback;

import java.lang.ref.WeakReference;

import app.config.flags.AppContextHolder;
import app.h5.view.FileChooser;

public class MttWebChromeClient extends MttFileUploadInjectedChromeClient {

    /**
     * Weak so this client does not keep a finished activity alive; every use null-checks it.
     */
    public WeakReference<Activity> activityRef;

    public boolean isFullScreen;

    public WebChromeClientCallback mWebChromeClientCallback;

    public FrameLayout videoViewFullContainer;
    public Handler handler;
    public static boolean initX5Core = false;
    public CustomMttWebView webview;

    public MttWebChromeClient(Activity activity, String tag, BaseJsApi jsApi, Handler handler, FileChooser fileChooser) {
        super(activity, tag, jsApi, fileChooser);
        this.isFullScreen = false;
        // The handler must be non-null, since progress and title callbacks post to it without a
        // check.
        this.handler = handler;

        activityRef = new WeakReference<Activity>(activity);
    }

    private void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= 11) {
            Activity activity = activityRef.get();
            if (activity != null) {
                // Hides navigation and status bars; the sticky immersive flag lets a swipe show
                // them briefly without leaving this mode.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    private void setFullScreenMode(final boolean enable) {
        Activity activity = activityRef.get();
        // Does nothing when the state already matches or the activity is gone; isFullScreen is
        // then left unchanged.
        if (isFullScreen != enable && activity != null) {
            // full screen support
            if (enable) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= 11) {
                    // Each system UI visibility change re-applies the hidden bars while full
                    // screen is on.
                    activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if (enable) {
                                hideSystemBars();
                            }
                        }
                    });
                }
                hideSystemBars();

            } else {
                final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                // FLAG_FULLSCREEN is removed by editing the current attributes, leaving other
                // window flags as they were.
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                activity.getWindow().setAttributes(params);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                if (Build.VERSION.SDK_INT >= 11) {
                    // The listener is dropped first so showing the bars is not undone by
                    // hideSystemBars.
                    activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
                    showSystemUI();
                }
            }

            isFullScreen = enable;
        }
    }

    private void showSystemUI() {
        if (Build.VERSION.SDK_INT >= 11) {
            Activity activity = activityRef.get();
            if (activity != null) {
                // Keeps only the stable-layout flag, clearing the hide and immersive flags set by
                // hideSystemBars.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // hide video view
        Activity activity = activityRef.get();
        if (videoViewFullContainer != null && activity != null) {
            videoViewFullContainer.setVisibility(View.GONE);
            videoViewFullContainer.removeAllViews();
        }
    }

    @Override
    public boolean onJsAlert(com.tencent.smtt.sdk.WebView webview, String url, String message, JsResult result) {
        if (mWebChromeClientCallback != null
                && mWebChromeClientCallback.onMttJsAlert(webview, url, message, result)) {
            result.cancel();
            return true;
        }

        // Otherwise the message is shown as a long toast on the application context and confirmed
        // at once, so script continues.
        ToastHelper.showLongToast(AppContextHolder.getAppContext(), message);
        result.confirm();
        // Both branches return true, so the web view never shows its own alert dialog.
        return true;
    }

    @Override
    public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // Progress is posted as what 5 with the value in arg1; the receiver must match this code.
        Message message = handler.obtainMessage(5);
        message.arg1 = newProgress;
        message.sendToTarget();
    }

    @Override
    public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Title is posted as what 11 with the title string in obj.
        Message message = handler.obtainMessage(11);
        message.obj = title;
        message.sendToTarget();
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        Activity activity = activityRef.get();
        if (videoViewFullContainer != null && activity != null) {
            // Old children are removed first so the container holds only the current video view.
            videoViewFullContainer.removeAllViews();
            videoViewFullContainer.setVisibility(View.VISIBLE);
            videoViewFullContainer.addView(view);
        }
    }

    public void setVideoViewFullContainer(FrameLayout videoViewFullContainer) {
        this.videoViewFullContainer = videoViewFullContainer;
    }

    public void setWebChromeClientCallback(WebChromeClientCallback webChromeClientCallback) {
        mWebChromeClientCallback = webChromeClientCallback;
    }

    public void setWebview(View v) {
        // Other view types are ignored, leaving the field as it was.
        if (v instanceof CustomMttWebView)
            webview = (CustomMttWebView) v;
    }
}
