/*
 * Shows an agreement page in a WebView inside an activity with a title bar. onCreate reads the
 * "url" and "title" extras, inflates the layout and looks up the WebView, title bar and error
 * view. It then runs initWebView to configure the WebView and install its Chrome and page clients,
 * runs initTitleBar to add a title and back button, and finally loads the URL. Every settings
 * access and the page load go through getSafeWebSettings and loadUrlSafely, which first pass the
 * WebView to WebViewHooker.setSafeWebViewClient. Back presses step back through the WebView's
 * history before finishing the activity. Each method first asks PatchRedirectCenter for a
 * redirector and, when one is returned, hands the call to it instead of running its own body.
 */
package com.tencent.videolite.android.ui.huawei;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.titlebar.BaseTitleBar;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.TitleView;
import com.tencent.videolite.android.reportapi.FontLockActivity;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookInsert;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import org.cybergarage.R;

/**
 * 查看协议详情页
 */
public class AgreementDetailActivity extends FontLockActivity {

    /**
     * Assigned in onCreate from the layout; onBackPressed checks it for null, while initWebView
     * and onCreate use it without a check.
     */
    public WebView mWebView;
    /**
     * Taken from the "url" intent extra; it is null when the extra is absent and is passed to
     * loadUrlSafely unchanged.
     */
    public String url;
    public BaseTitleBar mTitleBar;
    /**
     * Taken from the "title" extra and used only when the title bar has no title view yet.
     */
    public String title;
    /**
     * Found in onCreate and made visible by the page client's onReceivedError; nothing in this
     * class hides it again.
     */
    public ViewGroup errorView;

    /**
     * Returns the WebView's WebSettings only after handing the WebView to
     * WebViewHooker.setSafeWebViewClient, so every settings change in initWebView repeats that
     * call; the annotations name WebView.getSettings as the hook point.
     */
    @HookPoint(value = "getSettings")
    @HookTarget(value = "android.webkit.WebView", scope = Scope.ALL_SELF)
    public static WebSettings getSafeWebSettings(WebView webView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15590, (short) 5);
        if (redirector != null) {
            return (WebSettings) redirector.redirect((short) 5, webView);
        }
        WebViewHooker.setSafeWebViewClient(webView);
        return webView.getSettings();
    }

    /**
     * Loads the URL after the same WebViewHooker.setSafeWebViewClient call that getSafeWebSettings
     * makes; onCreate makes the only loadUrl call in this class through it.
     */
    @HookWhitelist(value = "com.tencent.videolite.android.aop.WebViewHooker")
    @HookPoint(value = "loadUrl")
    @HookTarget(value = "android.webkit.WebView", scope = Scope.ALL_SELF)
    public static void loadUrlSafely(WebView webView, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15590, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, webView, url);
            return;
        }
        WebViewHooker.setSafeWebViewClient(webView);
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15590, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        // The extras are read after super.onCreate, and a missing extra leaves url or title null.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        setContentView(com.pelvania.yangshipin.app.androidp.R.layout.activity_agreement_detail);

        // The views must be looked up before initWebView and initTitleBar, because both
        // dereference mWebView and mTitleBar without null checks.
        mWebView = findViewById(com.pelvania.yangshipin.app.androidp.R.id.mWebView);
        mTitleBar = findViewById(com.pelvania.yangshipin.app.androidp.R.id.mTitleBar);
        errorView = findViewById(com.example.evvivo.R.id.error_view);

        // Settings and clients are installed before loadUrlSafely, so they are already in place
        // for the first load.
        initWebView();
        initTitleBar();

        loadUrlSafely(mWebView, url);
    }

    private void initWebView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15590, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Each setting calls getSafeWebSettings again instead of keeping one WebSettings
        // reference, so WebViewHooker.setSafeWebViewClient runs before every setter.
        getSafeWebSettings(mWebView)
                .setJavaScriptEnabled(true);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // An initial scale of 100 starts the page at 100 percent, and a wide viewport lets the
        // page's viewport meta tag set the layout width.
        mWebView.setInitialScale(100);
        getSafeWebSettings(mWebView)
                .setUseWideViewPort(true);
        getSafeWebSettings(mWebView)
                .setLoadWithOverviewMode(true);
        getSafeWebSettings(mWebView)
                .setLoadWithOverviewMode(false);
        getSafeWebSettings(mWebView)
                .setSaveFormData(true);
        getSafeWebSettings(mWebView)
                .setDomStorageEnabled(true);
        getSafeWebSettings(mWebView)
                .setDefaultTextEncodingName("utf-8");
        // Removes any JavaScript interfaces registered under these three names, so page scripts
        // cannot call into them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        getSafeWebSettings(mWebView)
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSafeWebSettings(mWebView)
                .setSupportMultipleWindows(true);
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSafeWebSettings(mWebView)
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A plain WebChromeClient is installed with no callbacks overridden.
        mWebView.setWebChromeClient(new WebChromeClient());

        // The page client sends a lost render process to handleRenderProcessGone and shows
        // errorView when a load fails.
        mWebView.setWebViewClient(new WebViewClient() {
            {
                // Instance initializer of the anonymous client; its redirector receives both the
                // client and the enclosing activity.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15583, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AgreementDetailActivity.this);
                }
            }

            // Delegates to handleRenderProcessGone, so this callback returns true unless a
            // redirector takes over one of the steps.
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15583, (short) 4);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 4, this, view, detail);
                }
                return handleRenderProcessGone(view, detail);
            }

            // This overload also reports failed subresource requests as well as the main page, so
            // any failed request makes errorView visible through UIHelper.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15583, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, view, request, error);
                    return;
                }
                super.onReceivedError(view, request, error);
                UIHelper.setViewVisibility(errorView, View.VISIBLE);
            }

            // Runs the default handling, then reports the lost render process as handled
            @HookTarget(value = "android.webkit.WebViewClient", scope = Scope.LEAF)
            @HookInsert(value = "onRenderProcessGone", mayCreateSuper = true)
            @HookWhitelist(value = "com.tencent.videolite.android.aop.SafeWebViewClient")
            public boolean handleRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15583, (short) 3);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 3, this, view, detail);
                }
                // The default WebViewClient result is discarded, and returning true keeps the app
                // process from being terminated after the renderer is lost.
                callSuperRenderProcessGone(view, detail);
                return true;
            }

            // Reaches WebViewClient.onRenderProcessGone through super, which bypasses this class's
            // own override and so cannot loop back into handleRenderProcessGone.
            public boolean callSuperRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15583, (short) 5);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 5, this, view, detail);
                }
                return super.onRenderProcessGone(view, detail);
            }
        });
    }

    /**
     * Adds only what the title bar lacks: a TitleView showing the title extra and a back icon.
     * Title or back views that are already set are kept.
     */
    public void initTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15590, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (mTitleBar.getTitleView() == null) {
            mTitleBar.setTitleView(new TitleView(this)
                    .setTitleText(title));
        }
        if (mTitleBar.getBackView() == null) {
            mTitleBar.setBackView(new IconBackView(this)
                    .setIcon(R.drawable.icon_black_back)
                    .setOnBackClickListener(new View.OnClickListener() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15585, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, AgreementDetailActivity.this);
                            }
                        }

                        @Override
                        public void onClick(View view) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15585, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this, view);
                                return;
                            }
                            // The back icon goes through onBackPressed, so it steps back through
                            // WebView history the same way the system back key does, and the click
                            // is then reported to EventCollector.
                            onBackPressed();
                            EventCollector.getInstance().onViewClicked(view);
                        }
                    }));
        }
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15590, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // The null check covers a back press before onCreate has assigned mWebView. Example: after
        // the start page and two followed links, two presses go back to the start page and a third
        // finishes the activity.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // activity 退出
            finish();
        }
    }

    /**
     * The constructor only consults the redirector; the fields are filled in onCreate.
     */
    public AgreementDetailActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15590, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
