/*
 * Wraps one web view obtained from the shared WebCreatorManager creator and configures it for H5
 * pages. The constructor stores the scrollbar flag, then setupWebView fetches the wrapper, applies
 * settings, user agent, download forwarding and cookie sync, and afterwards a TBS download retry
 * interval is set. Over-scroll events from the view pass through an inner callback that reads the
 * scrollEnabled, overScrollAllowed and scrollCallback fields on each event, so the setters change
 * behaviour without rebuilding the view. Most other public methods forward to the CustomWebView or
 * its underlying X5 WebView and log exceptions instead of throwing them. History helpers read a
 * copy of the back/forward list, and destroy detaches the clients and hands the wrapper back to
 * the creator through recycle.
 */
package app.h5.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqlive.module.jsapi.websetting.IWebSetting;
import com.tencent.qqlive.module.jsapi.webview.CustomMttWebView;
import com.tencent.qqlive.module.jsapi.webview.CustomWebView;
import com.tencent.qqlive.module.jsapi.webview.OverScrollByCallBack;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.ExceptionHelper;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.H5Utils;
import com.tencent.videolite.android.webview.webcreator.CustomWebViewWrapper;

import app.common.AppHolder;
import app.h5.webcreator.WebCreatorManager;

public class H5ViewManager {
    public static final String TAG = "H5ViewManager";

    /**
     * Set once in setupWebView from the wrapper; the forwarding methods dereference it without a
     * null check, so they rely on the constructors having run setupWebView first.
     */
    public CustomWebView webView;

    /**
     * Kept so that destroy can return this same wrapper to the creator's recycle.
     */
    public CustomWebViewWrapper webViewWrapper;

    /**
     * Null by default; while it is null the over-scroll callback forwards nothing, even when
     * over-scroll is allowed.
     */
    public OverScrollCallback scrollCallback;

    // 默认能够滚动，用于区分OverScroll
    public boolean scrollEnabled = true;

    // 是否显示滚动条,默认显示
    public boolean showScrollbar = true;

    // 默认不允许OverScroll
    public boolean overScrollAllowed = false;

    // 下载监听
    public DownloadListener downloadListener = null;

    /**
     * Delegates with over-scroll disabled and showScrollbar true, so the vertical track drawable
     * is left as it is.
     */
    public H5ViewManager(Context context, boolean isX5, String userAgent) {
        this(context, isX5, userAgent, false, true);
    }

    /**
     * showScrollbar must be assigned before initWebView, because setupWebView reads it to decide
     * whether to clear the X5 vertical track; hideScrollBar is stored unchanged, so passing false
     * is what removes the track.
     */
    public H5ViewManager(Context context, boolean isX5, String userAgent, boolean everScrollEable,
            boolean hideScrollBar) {
        this.showScrollbar = hideScrollBar;
        initWebView(context, isX5, userAgent, everScrollEable);
    }

    private void initWebView(Context context, boolean isX5, String userAgent, boolean everScrollEable) {
        setupWebView(context, isX5, userAgent, everScrollEable);
        // setRetryIntervalInSeconds is a static TbsDownloader call on the application context, so
        // it is an SDK-wide setting applied again on every construction rather than a setting of
        // this view.
        TbsDownloader.setRetryIntervalInSeconds(AppHolder.provide(), 1000);
    }

    private void setupWebView(Context context, boolean isX5, String userAgent, boolean everScrollEable) {
        // overScrollCallBack
        this.overScrollAllowed = everScrollEable;
        // Forwarding needs all three gates plus the view pulled above its top (scrollY < 0) and
        // moving further down or holding (deltaY <= 0): scrollY -20 with deltaY -5 is forwarded,
        // scrollY -20 with deltaY 3 is not. The callback returns false in every case, whether or
        // not it forwarded.
        OverScrollByCallBack overScrollCallBack = new OverScrollByCallBack() {

            // 是否允许overscroll
            @Override
            public boolean overScrollBy(int scrollX, int scrollY, int deltaX, int deltaY, int scrollRangeX,
                    int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                // 总控制必须要overScroll
                if (overScrollAllowed && scrollEnabled && scrollCallback != null) {
                    // 仅仅获取向下实时状态
                    if (scrollY < 0 && deltaY <= 0) {
                        scrollCallback.onOverScrollBy(scrollX, scrollY, deltaX, deltaY, scrollRangeX, scrollRangeY,
                                maxOverScrollX, maxOverScrollY, isTouchEvent);
                    }
                }
                return false;
            }
        };

        // 通过工厂创建
        webViewWrapper = WebCreatorManager.getInstance()
                .getCreator()
                .obtainWrapper(context);

        // Every later step in this method configures this view, so the wrapper has to be obtained
        // before any settings are applied.
        webView = webViewWrapper.getCustomWebView();

        //不显示滚动条
        if (!showScrollbar) {
            // The cast expects the underlying view to be a CustomMttWebView; the track is cleared
            // only when the X5 extension is available, otherwise the scrollbar stays as it is.
            CustomMttWebView customMttWebView = (CustomMttWebView) webView.getWebView();
            IX5WebViewExtension x5WebViewExtension = customMttWebView.getX5WebViewExtension();
            if (x5WebViewExtension != null) {
                x5WebViewExtension.setVerticalTrackDrawable(null);
            }
        }

        webView.setScrollByCallBack(overScrollCallBack);

        // 首先禁用了黑色的overscroll背景
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // When settings are null, none of the settings or user-agent changes below are applied,
        // while the search-box removal, download listener and cookie sync after this block still
        // run.
        IWebSetting webSettings = webView.getSettings();
        if (webSettings != null) {
            // Pages load without the HTTP cache, while the app cache and database storage
            // configured below stay enabled.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            /** 页面内容自适应屏幕宽度，设置更大的布局来填充屏幕 **/
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setAllowFileAccess(true);
            /** 开启 database storage API 功能 **/
            webSettings.setDatabaseEnabled(true);
            /** 开启 view里 Zoom功能 **/
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);

            /** 文本缩放 **/
            webSettings.setTextZoom(100);
            webSettings.setDisplayZoomControls(false);

            /** 本应用可以handleWebView js脚本 **/
            webSettings.setJavaScriptEnabled(true);
            /** 设置可以被显示的屏幕控制 **/
            webSettings.setUseWideViewPort(true);
            /** 可以使用Application缓存API **/
            webSettings.setAppCacheEnabled(true);
            /** 是否可以在同一窗体下打开多个窗体 **/
            webSettings.setSupportMultipleWindows(false);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

            // getDir creates each private directory under the app data folder if it is missing, so
            // each path exists before it is handed to the settings.
            String appCachePath = context.getDir("appcache", Context.MODE_PRIVATE)
                    .getPath();
            webSettings.setAppCachePath(appCachePath);
            String dbPath = context.getDir("databases", Context.MODE_PRIVATE)
                    .getPath();
            webSettings.setDatabasePath(dbPath);
            String geolocationDbPath = context.getDir("geolocation", Context.MODE_PRIVATE)
                    .getPath();
            webSettings.setGeolocationDatabasePath(geolocationDbPath);
            webSettings.setLoadWithOverviewMode(true);

            // Together with setAllowFileAccess(true) above, file URLs can be loaded, but scripts
            // in them cannot reach other file URLs or content from other origins.
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);

            // "default" keeps the engine's string, any other non-blank value replaces it, and null
            // or blank text gets " yangshipin/v" plus the app version appended to the current
            // string; for example "   " trims to length 0 and takes the append branch.
            if (isValidUserAgent(userAgent)) {
                if (!userAgent.equals("default")) {
                    webSettings.setUserAgentString(userAgent);
                }
            } else {
                webSettings.setUserAgentString(webSettings.getUserAgentString() + " yangshipin/v" + X5Environment.getAppVersion());
            }
        }

        // Runs whether or not settings were available: the search-box bridge is removed,
        // scrollbars are drawn inside the content, and downloads are routed through the listener
        // below.
        CustomMttWebView customMttWebView = (CustomMttWebView) webView.getWebView();
        removeSearchBoxBridge(customMttWebView);
        customMttWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // This listener is installed once and reads the downloadListener field at download time,
        // so setDownloadListener can swap or clear the target later; a null field drops the event.
        customMttWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                if (downloadListener != null) {
                    downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
                }
            }
        });
        // Cookies are synced last, after the view has been configured.
        H5Utils.syncCookies(customMttWebView.getContext(), customMttWebView);
    }

    /**
     * Removes the named JavaScript interface only on Honeycomb or later; a null view is ignored,
     * and any exception from the removal is logged, not thrown.
     */
    public static void removeSearchBoxBridge(CustomWebView webView) {
        if (AndroidUtils.hasHoneycomb()) {
            try {
                if (webView != null) {
                    webView.removeJavascriptInterface("searchBoxJavaBridge_");
                }
            } catch (Exception e) {
                LogTools.logVerbose2("AndroidUtils", ExceptionHelper.PrintStack(e));
            }
        }
    }

    /**
     * Same as the CustomWebView overload but for the SDK WebView; the lint suppression covers the
     * API level of removeJavascriptInterface, which the hasHoneycomb check guards at run time.
     */
    @SuppressLint("NewApi")
    public static void removeSearchBoxBridge(WebView webView) {
        if (AndroidUtils.hasHoneycomb()) {
            try {
                if (webView != null) {
                    webView.removeJavascriptInterface("searchBoxJavaBridge_");
                }
            } catch (Exception e) {
                LogTools.logVerbose2("AndroidUtils", ExceptionHelper.PrintStack(e));
            }
        }
    }

    /**
     * Returns true only when params and view are non-null, the X5 extension exists and
     * invokeMiscMethod("setVideoParams") completes without throwing; every other path returns
     * false.
     */
    public static boolean setVideoParams(WebView mWebView, Bundle params) {
        if (params == null) {
            return false;
        }
        if (mWebView == null) {
            return false;
        }
        //判断webview的x5 webview扩展是否能够调用
        IX5WebViewExtension x5WebViewExtension = mWebView.getX5WebViewExtension();
        if (x5WebViewExtension == null) {
            return false;
        }
        try {
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", params);
            LogTools.logInfo2("X5Test", "app call X5 invokeMiscMethod");
            return true;
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
        return false;
    }

    /**
     * 设置H5页面是否可以支持overScroll
     */
    public void setOverScrollAllowed(boolean overScroll) {
        overScrollAllowed = overScroll;
    }

    /**
     * Read by the over-scroll callback on each event; false stops forwarding without changing
     * overScrollAllowed.
     */
    public void setScrollEnabled(boolean appScrollEnable) {
        this.scrollEnabled = appScrollEnable;
    }

    public void setScrollCallback(OverScrollCallback callback) {
        this.scrollCallback = callback;
    }

    /**
     * Only the field is replaced; the listener attached in setupWebView keeps forwarding to
     * whatever this field holds.
     */
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    /**
     * Receives events only when the gates and the downward filter in setupWebView pass.
     */
    public interface OverScrollCallback {

        void onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
    }

    // 历史记录项的地址和标题
    public static class PageInfo {
        public String url;
        public String title;

        /**
         * Both fields start as empty strings, which is what callers get when no history item is
         * found.
         */
        public PageInfo() {
            this.url = "";
            this.title = "";
        }
    }

    /**
     * True for non-null text with at least one non-whitespace character: "  " gives false, " a "
     * gives true.
     */
    public static boolean isValidUserAgent(String userAgent) {
        return userAgent != null && userAgent.trim().length() > 0;
    }

    /**
     * Falls back to about:blank when H5Utils.isUrlValid rejects the URL; if that page becomes the
     * first history entry, canGoBack reports false.
     */
    public void loadPageSafely(final String backUpUrl) {
        if (H5Utils.isUrlValid(backUpUrl)) {
            loadUrl(backUpUrl);
        } else {
            loadUrl("about:blank");
        }
    }

    /**
     * Empty strings are skipped; otherwise the URL is handed to H5Utils.runJsOnCustomWebView, and
     * exceptions are logged.
     */
    private void loadUrl(final String backUpUrl) {
        if (!TextUtils.isEmpty(backUpUrl)) {
            try {
                H5Utils.runJsOnCustomWebView(webView, backUpUrl);
            } catch (Exception e) {
                LogTools.logVerboseException(TAG, e);
            }
        }
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    public void setWebChromeClient(WebChromeClient webChromeClient) {
        webView.setWebChromeClient(webChromeClient);
    }

    public CustomWebView getWebView() {
        return webView;
    }

    /**
     * Like the other thin wrappers here, exceptions from the view are logged at verbose level and
     * swallowed, so callers get no failure signal.
     */
    public void onPause() {
        try {
            webView.onPause();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void onResume() {
        try {
            webView.onResume();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void reload() {
        try {
            webView.reload();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    /**
     * Child views are removed only when the underlying view is a ViewGroup.
     */
    public void removeAllChildViews() {
        try {
            View view = webView.getWebView();
            if (view != null && view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            }
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    /**
     * resId is passed straight to setBackgroundColor as the colour value, then alpha (the Drawable
     * range 0 to 255) is applied to the resulting background drawable; exceptions here are printed
     * rather than logged.
     */
    public void setBackgroundColorAndAlpha(int resId, int alpha) {
        try {
            CustomWebView iWebView = webView;
            View view = iWebView.getWebView();
            if (view != null) {
                view.setBackgroundColor(resId);
                if (view.getBackground() != null) {
                    view.getBackground()
                            .setAlpha(alpha);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the flag to the underlying WebView and to its first child; only the child lookup is
     * inside the try, so the cast happens outside it.
     */
    public void setFocusableState(boolean focusable) {
        WebView webView = (WebView) this.webView.getWebView();
        if (webView != null) {
            webView.setFocusable(focusable);
            try {
                View v = webView.getChildAt(0);
                if (v != null) {
                    v.setFocusable(focusable);
                }
            } catch (Exception e) {
                LogTools.logVerboseException(TAG, e);
            }
        }
    }

    /**
     * autoPlay true clears the user-gesture requirement; below API 17, or with null settings,
     * nothing changes.
     */
    public void setAutoPlayEnabled(boolean autoPlay) {
        if (AndroidUtils.hasJellyBeanMR1()) {
            if (webView.getSettings() != null) {
                webView.getSettings()
                        .setMediaPlaybackRequiresUserGesture(!autoPlay);
            }
        }
    }

    /**
     * Same rules as in setupWebView, except that "default" becomes null and the isEmpty check then
     * skips the set, leaving the string unchanged; null or blank input appends the suffix to the
     * current string, so each such call appends it again.
     */
    public void setUserAgent(String userAgent) {
        try {
            if (isValidUserAgent(userAgent)) {
                if (userAgent.equals("default")) {
                    userAgent = null;
                }
            } else {
                userAgent = webView.getSettings()
                        .getUserAgentString() + " yangshipin/v" + X5Environment.getAppVersion();
            }
            if (!TextUtils.isEmpty(userAgent)) {
                webView.getSettings()
                        .setUserAgentString(userAgent);
            }
        } catch (Throwable e) {
            LogTools.logVerbose2(TAG, ExceptionHelper.PrintStack(e));
        }
    }

    public void setVisible(boolean visible) {
        try {
            webView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void stopLoading() {
        try {
            webView.stopLoading();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    /**
     * An oldest entry of about:blank makes this false whatever the view itself reports; that
     * history check runs outside the try.
     */
    public boolean canGoBack() {
        if (getFirstHistoryItem().url.equals("about:blank"))
            return false;
        try {
            return webView.canGoBack();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
            return false;
        }
    }

    public boolean canGoForward() {
        try {
            return webView.canGoForward();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
            return false;
        }
    }

    public void clearCache(boolean includeDiskFiles) {
        try {
            webView.clearCache(includeDiskFiles);
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void clearHistory() {
        try {
            webView.clearHistory();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void clearView() {
        try {
            webView.clearView();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    /**
     * Clients are detached before recycle, so the wrapper returned to the creator no longer points
     * at this caller's clients; webView and webViewWrapper stay set afterwards.
     */
    public void destroy() {
        try {
            setWebViewClient(null);
            setWebChromeClient(null);
            WebCreatorManager.getInstance()
                    .getCreator()
                    .recycle(webViewWrapper);
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void flingScroll(int vx, int vy) {
        try {
            WebView webView = (WebView) this.webView.getWebView();
            if (webView != null) {
                webView.flingScroll(vx, vy);
            }
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void freeMemory() {
        try {
            webView.freeMemory();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public PageInfo getCurrentHistoryItem() {
        PageInfo result = new PageInfo();
        WebView webView = (CustomMttWebView) this.webView.getWebView();
        if (webView != null) {
            // 只读取当前项，返回的PageInfo保持为空
            webView.copyBackForwardList().getCurrentItem();
        }
        return result;
    }

    /**
     * Reads index 0, the oldest entry, of a copied back/forward list; with no view or an empty
     * list the result keeps its empty strings.
     */
    public PageInfo getFirstHistoryItem() {
        PageInfo pg = new PageInfo();
        WebView webView = (CustomMttWebView) this.webView.getWebView();
        if (webView != null) {
            WebHistoryItem it = webView.copyBackForwardList().getItemAtIndex(0);
            if (it != null) {
                pg.url = it.getUrl();
                pg.title = it.getTitle();
                return pg;
            }
            return pg;
        }
        return pg;
    }

    /**
     * Returns "" instead of propagating an exception.
     */
    public String getTitle() {
        try {
            return webView.getTitle();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
            return "";
        }
    }

    public String getUrl() {
        try {
            // 结果不使用，始终返回空串
            webView.getUrl();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
        return "";
    }

    /**
     * Throwable is caught, so null settings also yield "".
     */
    public String getUserAgent() {
        try {
            return webView.getSettings()
                    .getUserAgentString();
        } catch (Throwable e) {
            LogTools.logVerboseException(TAG, e);
            return "";
        }
    }

    /**
     * Returns 0 when there is no underlying view.
     */
    public int getScrollY() {
        WebView webView = (CustomMttWebView) this.webView.getWebView();
        if (webView != null) {
            // SDK中已经提供滚动距离获取方法
            return webView.getWebScrollY();
        }
        return 0;
    }

    public void goBack() {
        try {
            webView.goBack();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void goForward() {
        try {
            webView.goForward();
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }

    public void goToFirstPage() {
        try {
            WebView webView = (WebView) this.webView.getWebView();
            if (webView != null) {
                // The offset is relative to the current entry: with 5 entries it is -4, which
                // lands on index 0 only when the current entry is the last one.
                int firstPosition = -webView.copyBackForwardList().getSize() + 1;
                webView.goBackOrForward(firstPosition);
            }
        } catch (Exception e) {
            LogTools.logVerboseException(TAG, e);
        }
    }
}
