/*
 * Web page activity whose look is driven by intent extras: page style, transparency, status-bar
 * covering and status-bar style are read in onCreate before the base class builds the window, so
 * the chosen theme can still take effect. After the base setup, the inner web view gets its
 * settings, transparent pages get a full-size window and a bottom-padding fix for the navigation
 * bar, and the subtitle is filled from the page URL. updateStyle then uses the same flags to hide
 * bars or clear backgrounds through H5StyleHelper. Transparent pages open and close with no
 * animation, and getSchemeUrl rebuilds a deep link that reopens the page.
 */
package com.tencent.videolite.android.business.webview.interact;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.pelvania.watermark.WatermarkDetectorHelper;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.activity.H5BaseActivity;
import com.tencent.videolite.android.business.framework.ui.titlebar.IconBackView;
import com.tencent.videolite.android.business.framework.ui.titlebar.SubTitleView;

import java.net.URLEncoder;

import app.live.room.routing.ProductUtils;
import app.home.cache.FullScreenHelper;

/**
 * 描述：可交互的 WebView Activity
 */
public class H5InteractActivity extends H5BaseActivity {

    public static final String IMG_SCHEME = "ysplocal";
    public static final String IMG_FILE_PATH = "cwjyimages/";
    public static final String TAG = "H5InteractActivity";
    public SubTitleView subTitleView;

    // 获取设置前先设置安全的 WebViewClient
    public static WebSettings getX5WebSettings(WebView webView) {
        WebViewHooker.setX5SafeWebViewClient(webView);
        return webView.getSettings();
    }

    private void fixNavBar() {
        // Each inset change posts a check to the container so that it runs after layout, when the
        // measured height is current. Only a container as tall as the screen gets bottom padding:
        // the navigation bar height while the keyboard shows, otherwise 0. The insets are returned
        // unchanged, so normal inset handling still runs.
        getWindow().getDecorView().setOnApplyWindowInsetsListener((v, insets) -> {
            if (container != null) {
                container.post(() -> {
                    if (UIHelper.getScreenHeight() == container.getMeasuredHeight()) {
                        container.setPadding(0, 0, 0, UIHelper.isKeyboardShowing(H5InteractActivity.this) ? UIHelper.getNavigationBarHeight(H5InteractActivity.this) : 0);
                    }
                });
            }
            return insets;
        });
    }

    public H5StyleHelper h5StyleHelper = new H5StyleHelper();

    /**
     * H5 页面 帮助类
     * 拆分H5的style的逻辑
     */
    public class H5StyleHelper {
        public static final String STYLE_KEY = "style";
        public static final String FULL_SCREEN_VALUE = "fullScreen";
        public static final String TRANSPARENT_KEY = "isTransparent";
        public static final String TRANSPARENT_TRUE_VALUE = "true";
        public static final String COVER_STATUS_BAR_KEY = "isCoverStatusBar";
        public static final String COVER_STATUS_BAR_TRUE_VALUE = "true";
        public static final String STATUS_BAR_STYLE_KEY = "status_bar_style";

        /**
         * Each view is checked for null because the layout may not contain it.
         */
        public void hideBars() {
            if (titleBar != null) {
                titleBar.setVisibility(View.GONE);
            }
            if (h5View != null) {
                h5View.setNeedOverScroll(false);
            }
            if (navigationBar != null) {
                navigationBar.setVisibility(View.GONE);
            }
        }

        /**
         * Both the wrapper and the inner web view are cleared, since either one's own background
         * would still cover what lies behind the page.
         */
        public void makeBackgroundTransparent() {
            if (h5View != null && h5View.getInnerWebview() != null) {
                h5View.setBackgroundColor(Color.TRANSPARENT);
                h5View.getInnerWebview().setBackgroundColor(Color.TRANSPARENT);
            }
        }

        private void setDefaultTheme() {
            setTheme(R.style.AppTheme);
            // A failed orientation request is ignored so the page still opens.
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception ignored) {
            }
        }

        private void setTransparentTheme() {
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
            setTheme(R.style.H5TransparentActivity);
            try {
                // On API 26 the platform can reject a fixed orientation for a translucent
                // activity, so the request is skipped there; on other versions any exception is
                // swallowed.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public H5InteractActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_interact_h5;
    }

    /**
     * Each flag is true only when its extra exactly matches the expected value ("fullScreen" or
     * "true"); a missing or different extra gives false. statusBarStyle may stay null.
     */
    private void getIntentStyle() {
        if (getIntent() != null) {
            String styleValue = getIntent().getStringExtra(H5StyleHelper.STYLE_KEY);
            isFullScreen = !TextUtils.isEmpty(styleValue) && H5StyleHelper.FULL_SCREEN_VALUE.equals(styleValue);
            String transparent = getIntent().getStringExtra(H5StyleHelper.TRANSPARENT_KEY);
            isTransparent = !TextUtils.isEmpty(transparent) && H5StyleHelper.TRANSPARENT_TRUE_VALUE.equals(transparent);
            String coverStatusBar = getIntent().getStringExtra(H5StyleHelper.COVER_STATUS_BAR_KEY);
            isCoverStatusBar = !TextUtils.isEmpty(coverStatusBar) && H5StyleHelper.COVER_STATUS_BAR_TRUE_VALUE.equals(coverStatusBar);
            statusBarStyle = getIntent().getStringExtra(H5StyleHelper.STATUS_BAR_STYLE_KEY);
        }
    }

    @Override
    public void updateStyle() {
        if (isFullScreen) {
            h5StyleHelper.hideBars();
        }
        if (isTransparent) {
            h5StyleHelper.makeBackgroundTransparent();
        }
    }

    private void handleSubTitleLogic() {
        // A null or empty subtitle hides the subtitle line. subTitleView is created in
        // initTitleBar only when a title bar exists, so this needs that bar.
        String subTitleText = ProductUtils.getSubTitleForUrl(getmSchemeUrl());
        if (TextUtils.isEmpty(subTitleText)) {
            subTitleView.setSubtitleVisibility(View.GONE);
        } else {
            subTitleView.setSubtitleVisibility(View.VISIBLE);
            subTitleView.setSubtitleText(subTitleText);
        }
    }

    @Override
    public String getPageId() {
        return "page_webview";
    }

    @Override
    public boolean needDefaultFullScreen() {
        return false;
    }

    private void initStyle() {
        getIntentStyle();
        if (isTransparent) {
            h5StyleHelper.setTransparentTheme();
        } else {
            h5StyleHelper.setDefaultTheme();
        }
        //沉浸式样式处理
        if (isCoverStatusBar) {
            FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
        }
        // Later calls win: with isCoverStatusBar true and style "light", the mode is set to 2 and
        // then to 1. Only when neither a known style nor cover is requested is the default
        // full-screen adjustment left to the base class.
        if (TextUtils.equals(statusBarStyle, "light")) {
            FullScreenHelper.getInstance().setTransparentStatusBar(this, 1);
        } else if (TextUtils.equals(statusBarStyle, "dark")) {
            FullScreenHelper.getInstance().setTransparentStatusBar(this, 2);
        } else {
            if (!isCoverStatusBar) {
                needAdjustFullscreenStyle = true;
            }
        }
    }

    @Override
    public void findWebview() {
        h5View = (H5InteractView) findViewById(R.id.h5_view);
    }

    @Override
    public synchronized void initTitleBar() {
        if (titleBar != null) {
            subTitleView = new SubTitleView(this);
            titleBar.setTitleView(subTitleView.setTitleText(getPageName()));
            // The back button closes the page and then reports the click to the event collector.
            titleBar.setBackView(new IconBackView(this).setIcon(getBackIcon()).setOnBackClickListener(v -> {
                finish();
                EventCollector.getInstance().onViewClicked(v);
            }));
        }
    }

    @Override
    public boolean needRegisterScreenShot() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate creates the window content, otherwise it
        // would not apply to this page.
        initStyle();
        super.onCreate(savedInstanceState);
        initWebView();
        if (isTransparent && getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            fixNavBar();
        }
        handleSubTitleLogic();
    }

    private void initWebView() {
        // h5View is used without a null check, so it must already be assigned when this runs.
        if (h5View.getInnerWebview() == null) {
            return;
        }
        WebSettings webSettings = getX5WebSettings(h5View.getInnerWebview());
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);// https 页面中允许加载 http 图片等被动内容
    }

    @Override
    public void finish() {
        super.finish();
        if (isTransparent) {
            // Called after super.finish so the close runs without animation, matching the opening
            // set in setTransparentTheme.
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        }
    }

    @Override
    public String getSchemeUrl() {
        // Only the full-screen style is carried into the link; transparency and status-bar extras
        // are not, so a reopened page uses their defaults.
        if (isFullScreen) {
            return "zalnetia://pelvania.com/H5InteractActivity?url=" + URLEncoder.encode(getmSchemeUrl()) + "&" + H5StyleHelper.STYLE_KEY + "=" + H5StyleHelper.FULL_SCREEN_VALUE;
        }
        return "zalnetia://pelvania.com/H5InteractActivity?url=" + URLEncoder.encode(getmSchemeUrl());
    }


    @Override
    public void onStop() {
        super.onStop();
        WatermarkDetectorHelper.getInstance().stopDetect(null);
    }
}
