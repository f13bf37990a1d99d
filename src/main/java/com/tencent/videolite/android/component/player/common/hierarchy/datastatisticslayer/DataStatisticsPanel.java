/*
 * Shows a web page over the player, loaded from the current video's live suspender entry URL, and
 * lets that page open other player overlays. The web view sits in a view stub and is inflated and
 * configured on the first show that has entry info; later shows reuse it. Page links using the
 * player's switch-layer scheme are turned into overlay visibility events on the player event bus.
 * The close button posts the event that hides this overlay, hide blanks and clears the page, and
 * release destroys the web view.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.datastatisticslayer;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class DataStatisticsPanel extends BasePanel {

    public WebView mWebView;
    /**
     * Set once the stub has been inflated, so initWebView never inflates it twice; nothing resets
     * it.
     */
    public boolean isInflated;
    public ViewStub mViewStub;
    public ImageView ivClose;

    public DataStatisticsPanel(PlayerContext playerContext, int id, Layer layer) {
        super(playerContext, id, layer);
        isInflated = false;
        // Both views are looked up in the panel layout, so mPanelView must already be set by the
        // base constructor.
        mViewStub = mPanelView.findViewById(R.id.player_module_player_webView);
        ivClose = mPanelView.findViewById(R.id.iv_webView_close);

        // Closing posts a hide event for this overlay type instead of hiding the panel directly,
        // then reports the click to the event collector.
        ivClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DATA_STATISTICS, false));
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Inflates the stub and sets up the web view at most once; if the stub is missing or the view
     * already exists, it does nothing and leaves mWebView as it was.
     */
    private void initWebView() {
        if (!isInflated && mWebView == null && mViewStub != null) {
            View inflate = mViewStub.inflate();
            isInflated = true;
            mWebView = inflate.findViewById(R.id.webView);
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.getSettings().setJavaScriptEnabled(true); // 是否允许执行javascript脚本
            mWebView.setHorizontalScrollBarEnabled(false); // 不让WebView水平显示滚动条
            mWebView.setVerticalScrollBarEnabled(false); // 不让WebView垂直显示滚动条
            mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY); // 滚动条在WebView外侧覆盖显示
            // Initial scale is given in percent, so 100 renders the page unzoomed.
            mWebView.setInitialScale(100);
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.getSettings().setUseWideViewPort(true);
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.getSettings().setLoadWithOverviewMode(false);
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.getSettings().setDefaultTextEncodingName("utf-8");
            //调用google的searchbox漏洞，删除searchBoxJavaBridge_,accessibility,accessibilityTraversal
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
            mWebView.removeJavascriptInterface("accessibility");
            mWebView.removeJavascriptInterface("accessibilityTraversal");
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.getSettings().setSupportMultipleWindows(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                WebViewHooker.setX5SafeWebViewClient(mWebView);
                // 始终允许混合内容
                mWebView.getSettings().setMixedContentMode(0);
            }
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            // No caching, so each load fetches the page fresh from the network.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                // Returning true keeps the web view from loading the URL itself. Switch-layer
                // links are read for their layerType code and turned into events, plain http URLs
                // go to the base client, and any other URL is dropped.
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    // 防止加载网页时调起系统浏览器

                    if (url.contains("zalnetia://pelvania.com/PlayerSwitchLayer?layerType")) {
                        // For example, a link ending in layerType=9&from=page splits into a prefix
                        // and 9&from=page; the next split on & leaves 9, and case 9 posts a show
                        // event for the highlight overlay.
                        String[] split = url.split("layerType=");

                        if (split.length > 1) {
                            String[] split1 = split[1].split("&");

                            if (split1.length > 0) {

                                int anInt = Integer.parseInt(split1[0]);
                                // Codes 2 to 6, 8 and 9 open an overlay, code 1 hides this one,
                                // and any other code posts nothing.
                                switch (anInt) {
                                    case 8:
                                        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DATA_STATISTICS, true));
                                        break;
                                    case 9:
                                        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_HIGHLIGHT, true));
                                        break;
                                    case 2:
                                        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DEFINITION, true));
                                        break;
                                    case 3:
                                        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_VIDEO_SELECTION, true));
                                        break;
                                    case 1:
                                        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_DATA_STATISTICS, false));
                                        break;
                                    case 6:
                                        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_SPEED_PLAY, true));
                                        break;
                                    case 4:
                                        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_SHARE_MORE, true));
                                        break;
                                    case 5:
                                        getEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_MULTI_CAMERA_LIST, true));
                                        break;

                                }
                            }

                        }
                    } else if (AppUtils.isHttpUrl(url)) {

                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    return true;
                }

                // Returns true to mark the loss of the render process as handled.
                @Override
                public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
                    super.onRenderProcessGone(view, detail);
                    return true;
                }
            });
            mWebView.setWebChromeClient(new WebChromeClient());
            // Colour 0 makes the page area fully transparent, and the background drawable's alpha
            // is set to 2 out of 255, so the player stays visible behind the page.
            mWebView.setBackgroundColor(0);
            mWebView.getBackground().setAlpha(2);
        }
    }

    @Override
    public void hide() {
        // Loading an empty URL and clearing cache and history blanks the page before hiding, so
        // the next show starts from scratch; the web view itself is kept for reuse.
        if (mWebView != null) {
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.loadUrl("");
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
        super.hide();
    }

    @Override
    public void release() {
        // Unlike hide, this destroys the web view after clearing it, ending its use for this
        // panel.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
        }
        super.release();
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public void show() {
        // The base panel is shown first. The page is only set up and loaded when the video info
        // carries live suspender entry info, and that entry's suspenderUrl is loaded on every such
        // show.
        super.show();
        if (mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getLiveSuspenderEntryInfo() != null) {
            initWebView();
            WebViewHooker.setX5SafeWebViewClient(mWebView);
            mWebView.loadUrl(mPlayerContext.getVideoInfo().getLiveSuspenderEntryInfo().suspenderUrl);
        }
    }
}
