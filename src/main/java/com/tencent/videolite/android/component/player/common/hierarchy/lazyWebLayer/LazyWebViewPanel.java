/*
 * A player panel that shows a web page in an X5 WebView, which is inflated from a ViewStub only
 * the first time the panel is shown with a non-empty URL. The constructor finds the stub and keeps
 * the DataConfigApi. On each show, the panel reads the URL, makes itself visible, inflates and
 * configures the WebView once through initView, fades it in and loads the URL. The two static
 * helpers route settings access and URL loading through WebViewHooker, and release clears and
 * destroys the WebView.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.lazyWebLayer;

import android.animation.Animator;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * 延时初始化WebView的Panel
 */
public class LazyWebViewPanel extends BasePanel {

    /**
     * Read on every show, so a URL that changes between shows is used the next time the panel
     * opens.
     */
    public DataConfigApi mConfigApi;


    /**
     * Null until initView inflates the stub; release and the load step in show check it before
     * use.
     */
    public WebView mWebView;
    public ViewStub mViewStub;

    /**
     * Guards against a second inflate, since a ViewStub can only be inflated once.
     */
    public boolean isInflated;

    /**
     * Hook point for WebView.getSettings: it applies WebViewHooker's safe client to the view
     * before returning its settings, so each settings call in initView passes through it.
     */
    @HookPoint("getSettings")
    @HookTarget(scope = Scope.ALL_SELF, value = "com.tencent.smtt.sdk.WebView")
    public static WebSettings getX5WebSettings(WebView webView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6935, (short) 3);
        if (redirector != null) {
            return (WebSettings) redirector.redirect((short) 3, webView);
        }
        WebViewHooker.setX5SafeWebViewClient(webView);
        return webView.getSettings();
    }

    /**
     * Hook point for WebView.loadUrl, with WebViewHooker whitelisted; the safe client is applied
     * right before the URL is loaded, and show loads its page only through this helper.
     */
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    @HookPoint("loadUrl")
    @HookTarget(scope = Scope.ALL_SELF, value = "com.tencent.smtt.sdk.WebView")
    public static void setX5SafeWebViewClientWhenLoadUrl(WebView webView, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6935, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, webView, url);
            return;
        }
        WebViewHooker.setX5SafeWebViewClient(webView);
        webView.loadUrl(url);
    }

    public LazyWebViewPanel(PlayerContext playerContext, int layoutId, Layer layer, DataConfigApi configApi) {
        super(playerContext, layoutId, layer);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6935, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, Integer.valueOf(layoutId), layer, configApi);
            return;
        }
        isInflated = false;
        // The panel layout must hold a stub with id lazy_webview_viewstub; if it does not,
        // findViewById returns null and initView does nothing.
        mViewStub = mPanelView.findViewById(R.id.lazy_webview_viewstub);
        mConfigApi = configApi;
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6935, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // A second show finds the WebView already inflated and skips straight past setup, reusing
        // the existing view.
        if (!isInflated && mWebView == null && mViewStub != null) {
            View webviewItemView = mViewStub.inflate();
            isInflated = true;
            // The stub's layout must contain a view with id webView, which all the settings below
            // are applied to.
            mWebView = webviewItemView.findViewById(R.id.webView);

            LazyWebViewPanel.getX5WebSettings(mWebView).setJavaScriptEnabled(true);// 设置使用够执行JS脚本
            mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示小方块
            mWebView.setVerticalScrollBarEnabled(false);// 垂直不显示小方块
            mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            mWebView.setInitialScale(100);
            LazyWebViewPanel.getX5WebSettings(mWebView).setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
            LazyWebViewPanel.getX5WebSettings(mWebView).setLoadWithOverviewMode(true);
            LazyWebViewPanel.getX5WebSettings(mWebView).setLoadWithOverviewMode(false);
            LazyWebViewPanel.getX5WebSettings(mWebView).setDefaultTextEncodingName("utf-8");
            // 移除系统默认注入的JS接口
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");

            LazyWebViewPanel.getX5WebSettings(mWebView).setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            LazyWebViewPanel.getX5WebSettings(mWebView).setSupportMultipleWindows(true);

            if (Build.VERSION.SDK_INT >= 21) {
                LazyWebViewPanel.getX5WebSettings(mWebView)
                        .setMixedContentMode(0);
            }

            // 不使用缓存
            LazyWebViewPanel.getX5WebSettings(mWebView).setCacheMode(2);
            mWebView.setWebViewClient(new WebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setBackgroundColor(0);// 背景设置成透明
            mWebView.getBackground().setAlpha(2);
        }
    }

    @Override
    public void hide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6935, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // The base hide runs first, then the panel view is forced to GONE so it neither shows nor
        // takes layout space.
        super.hide();
        mPanelView.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6935, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The base show runs before the checks, so with no config API or an empty URL the base
        // panel is still shown, but the panel view's visibility is untouched and no WebView is
        // created.
        super.show();
        if (mConfigApi == null) {
            return;
        }
        String webUrl = mConfigApi.getWebUrl();
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }
        // Made visible before initView, so the WebView is inflated into a panel that is already
        // showing.
        mPanelView.setVisibility(View.VISIBLE);
        initView();
        // Fades the WebView from fully transparent (0.0) to opaque (1.0) over 500 ms.
        AnimationUtils.animateAlpha(mWebView, 0.0f, 1.0f, 500L, new AnimationUtils.SimpleAnimatorListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6933, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, LazyWebViewPanel.this);
                }
            }

            // Only forwards to the base listener; nothing extra happens when the fade ends.
            @Override
            public void onAnimationEnd(Animator animation) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6933, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, animation);
                    return;
                }
                super.onAnimationEnd(animation);
            }
        }).start();
        // Loading starts while the fade runs, through the hook helper so the safe client is set
        // first.
        if (mWebView != null) {
            setX5SafeWebViewClientWhenLoadUrl(mWebView, webUrl);
        }
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6935, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Only the base reset runs; the WebView and the page it holds are kept.
        super.reset();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6935, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        super.release();
        // Skipped when the panel was never shown with a URL; otherwise the cache (including disk
        // files) and history are cleared before the view is destroyed.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
        }
    }

    /**
     * Supplies the page URL; a null or empty result stops show from inflating or loading anything.
     */
    public interface DataConfigApi {
        String getWebUrl();
    }
}
