/*
 * Hosts an embedded H5 card on top of H5BaseView. Every constructor runs initWebView, which makes
 * the inner web view transparent and hides its scrollbars. It also installs a
 * ContainerWebViewClient built from the base view's messageHandler, opens schema URLs through an
 * ACTION_VIEW intent, and finally calls onPause(true). The loading, progress, error and content
 * overrides switch between the h5_view_bg background, the web view container and the loading
 * proxy. dispatchTouchEvent decides whether a drag stays in the web view or goes to the parent,
 * based on which axis the drag mostly moves along.
 */
package com.tencent.videolite.android.business.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.H5BaseView;
import com.tencent.videolite.android.webview.H5LoadAnimView;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;

public class CardContainerWebView extends H5BaseView {

    /**
     * Size of the float_Loading_h5 view in dp, which initLoadingViews converts to pixels with
     * AppUtils.dip2px on every call.
     */
    public static final float LOADING_WIDTH_DP = 50;
    public static final float LOADING_HEIGHT_DP = 25;
    private static final String TAG = CardContainerWebView.class.getSimpleName();

    /**
     * Set on ACTION_DOWN in view-local coordinates, so that each ACTION_MOVE can measure how far
     * the drag has gone since the finger went down.
     */
    public float touchStartX, touchStartY;

    public CardContainerWebView(Context context) {
        super(context);
        initWebView();
    }

    public CardContainerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public CardContainerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    public CardContainerWebView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWebView();
    }

    /**
     * Runs before each hideErrorView and showProgress update. It puts the view back into its
     * loading look: the style switches to 2 only when the current proxy is not already an
     * H5LoadAnimView, the background is shown, the loader is sized to 50 by 25 dp, and any error
     * tips are made invisible.
     */
    private void initLoadingViews() {
        if (!(getLoadingProxy() instanceof H5LoadAnimView)) {
            setLoadingStyle(2);
        }
        UIHelper.setViewVisibility((FrameLayout) findViewById(R.id.h5_view_bg), VISIBLE);
        UIHelper.setLayoutSize((H5LoadAnimView) findViewById(R.id.float_Loading_h5), AppUtils.dip2px(LOADING_WIDTH_DP), AppUtils.dip2px(LOADING_HEIGHT_DP));
        if (getErrorTipsView() != null) {
            getErrorTipsView().setVisibility(INVISIBLE);
        }
    }

    private void initWebView() {
        // Without an inner web view, none of the setup below runs, including the client, the
        // listener and the pause.
        if (getInnerWebview() == null) {
            return;
        }
        getInnerWebview().setBackgroundColor(getResources().getColor(R.color.transparent));
        if (getInnerWebview().getView() != null) {
            getInnerWebview().getView().setHorizontalScrollBarEnabled(false);
            getInnerWebview().getView().setVerticalScrollBarEnabled(false);
            getInnerWebview().getView().setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        // 0: always allow mixed content
        getSafeSettings(getInnerWebview()).setMixedContentMode(0);
        // The client gets this view as its owner, with false and true passed as its showProgressBy
        // and closeWnsFlag arguments.
        getInnerWebview().setWebViewClient(new ContainerWebViewClient(this, messageHandler, false, true));
        // Only onStartSchema does any work; every other callback is empty, so those events are
        // ignored by this view.
        setH5LifeCycleListener(new LifeCycleListener() {
            @Override
            public void onOverrideUrl(Message msg) {
            }

            @Override
            public void onPageLoadProgress(Message msg) {
            }

            @Override
            public void onPageStarted(Message msg) {
            }

            @Override
            public void onPageFinished(Message msg, boolean isOverrideUrlLoading) {

            }

            @Override
            public void onPageRetry(Message msg) {
            }

            @Override
            public void onReceiveTitle(Message msg) {
            }

            @Override
            public void onReceiveError(Message msg) {
            }

            @Override
            public void onStartSchema(Message msg) {
                LogTools.logInfo2(TAG, "onStartSchema " + msg.obj);
                try {
                    // msg.obj must be a String. Any other type throws a ClassCastException, and so
                    // does a missing handling activity; both are caught below and only logged.
                    Uri uri = Uri.parse((String) msg.obj);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK is needed because getContext() is not guaranteed to be an Activity,
                    // and Android rejects starting an activity from a non-Activity context without
                    // this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } catch (Exception e) {

                    LogTools.logDebug2(TAG, e.getMessage());
                }

            }
        });
        // Called last, after the client and the listener are in place.
        onPause(true);
    }

    @Override
    public void showWebContent() {
        // The placeholder background is removed before the base class reveals the page, so it does
        // not stay layered over the content.
        UIHelper.setViewVisibility((FrameLayout) findViewById(R.id.h5_view_bg), GONE);
        super.showWebContent();
    }

    @Override
    public void hideErrorView() {
        // Returns the view to a fresh loading state: container visible and the loader reset to 0.
        initLoadingViews();
        if (getWebViewContainer() != null) {
            getWebViewContainer().setVisibility(VISIBLE);
        }
        if (getLoadingProxy() != null) {
            getLoadingProxy().loading(0);
        }
    }

    @Override
    public void showProgress(int progress) {
        initLoadingViews();
        if (getWebViewContainer() != null) {
            getWebViewContainer().setVisibility(VISIBLE);
        }
        if (getLoadingProxy() != null) {
            getLoadingProxy().loading(progress);
        }
        // Only a full load hides the background. For example, a progress of 60 updates the loader
        // but leaves h5_view_bg visible, while 100 hides it.
        if (progress == 100) {
            UIHelper.setViewVisibility((FrameLayout) findViewById(R.id.h5_view_bg), GONE);
        }
    }

    @Override
    public void showNoNetState() {
        // When there is no error tips view, the method still hides the web container and finishes
        // the loader.
        if (getErrorTipsView() != null) {
            TextView textTips1 = (TextView) getErrorTipsView().findViewById(R.id.text_tip);
            TextView textTips2 = (TextView) getErrorTipsView().findViewById(R.id.text_tip2);
            UIHelper.setViewVisibility(textTips1, GONE);
            UIHelper.setViewVisibility(textTips2, GONE);
            ((LinearLayout) getErrorTipsView().findViewById(R.id.center_layout)).setBackgroundColor(getResources().getColor(R.color.color_EFF2F6));
            ImageView iv = (ImageView) getErrorTipsView().findViewById(R.id.image);
            UIHelper.setLayoutSize(iv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setImageResource(R.drawable.h5_card_error);
            getErrorTipsView().setVisibility(View.VISIBLE);
        }
        // The web container is hidden whether or not the error view exists, so the error image is
        // what the user sees.
        UIHelper.setViewVisibility(getWebViewContainer(), View.GONE);
        if (getLoadingProxy() != null) {
            getLoadingProxy().finish();
        }
    }

    // Hooked call site: installs the safe web view client before handing out the settings.
    @HookPoint(value = "getSettings")
    @HookTarget(value = "com.tencent.smtt.sdk.WebView", scope = Scope.ALL_SELF)
    public static WebSettings getSafeSettings(WebView webView) {
        WebViewHooker.setX5SafeWebViewClient(webView);
        return webView.getSettings();
    }

    // Horizontal drags stay in the web view, vertical drags go to the parent.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = ev.getX();
                touchStartY = ev.getY();
                // Blocks parent interception from the start, so the first ACTION_MOVE reaches this
                // view and can decide which way the drag goes.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = ev.getX() - touchStartX;
                float distanceY = ev.getY() - touchStartY;
                // For example, dx 40 and dy 10 keeps the drag in the web view, while dx 10 and dy
                // 40 returns false and lets the parent intercept. An equal distance on both axes
                // also goes to the parent.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return super.dispatchTouchEvent(ev);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releases the lock when the gesture ends, so the parent is not left unable to
                // intercept the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public BaseJsApi getJsApiImpl() {
        return new BusinessCommonJSApi((Activity) getContext());
    }
}
