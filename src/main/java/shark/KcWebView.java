/*
 * A WebView subclass that sets itself up once at construction. It installs a download listener,
 * its own page and Chrome clients, and JavaScript, storage, geolocation, cookie and zoom settings,
 * and it appends the host package name and version code to the user agent. Navigation and download
 * events go to an optional WebViewEventDispatcher; while none is set, navigation isn't overridden
 * and downloads are dropped. JavaScript confirm dialogs are offered first to a JsBridge, which can
 * answer by loading a URL into this view. Page starts and download starts keep currentUrl up to
 * date, and startUrl keeps the first page start URL.
 */
package shark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class KcWebView extends WebView {

    /**
     * Bound to the main looper so the alert toast is posted to the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by onPageStarted only while it is still null or empty, so later navigations leave it
     * alone.
     */
    private String startUrl = null;
    /**
     * Updated on every page start, and set to getUrl() when a download begins; read through
     * getCurrentUrl().
     */
    private String currentUrl = null;

    public KcWebView(final Context context) {
        // Passes a zero byte; the other constructor never reads that argument.
        this(context, (byte) 0);
    }

    public KcWebView(final Context context, final byte unused) {
        super(context, null);
        // Field initializers such as zoomEnabled and mainHandler run right after super returns, so
        // _init sees their values even though they are declared further down.
        _init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void _init(final Context context) {

        // Stored first because the package name and the JsBridge below are both taken from this
        // context.
        this.context = context;

        // getPackageInfo declares a checked exception. Any throwable here ends init silently, so
        // every step after the failing one is skipped.
        try {

            // 下载监听
            this.setDownloadListener(new DownloadListener() {
                @Override
                public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, final long contentLength) {
                    // Records the page that triggered the download, which can differ from the
                    // download URL itself.
                    KcWebView.this.currentUrl = KcWebView.this.getUrl();
                    if (KcWebView.this.dispatcher != null) {
                        // Only the URL and content disposition are forwarded; the user agent, MIME
                        // type and length are not passed on.
                        KcWebView.this.dispatcher.onDownloadStart(url, contentDisposition);
                    }
                }
            });

            this.setWebViewClient(new ViewClient());
            this.setWebChromeClient(new ChromeClient());

            // webview 设置
            this.getSettings().setJavaScriptEnabled(true);
            this.getSettings().setDatabaseEnabled(true);
            this.getSettings().setDomStorageEnabled(true);
            this.getSettings().setUseWideViewPort(true);
            this.getSettings().setCacheMode(-1);
            // userAgent修改
            final String userAgentString = this.getSettings().getUserAgentString();
            final PackageManager packageManager = ContextHolder.getContext().getPackageManager();
            final String packageName = this.context.getPackageName();
            final int versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            // For example, a package "com.example.app" at version code 12 turns the agent into
            // "<default agent> com.example.app/12".
            this.getSettings().setUserAgentString(userAgentString + " " + packageName + "/" + versionCode);

            String osName = AndroidVersion.getOsName();
            // Zoom is turned on only when the OS name is known and does not start with "oms" in
            // any letter case.
            if (osName != null && !osName.toLowerCase().startsWith("oms") && this.zoomEnabled) {
                this.getSettings().setSupportZoom(true);
                this.getSettings().setBuiltInZoomControls(true);
            }

            // The bridge gets a callback that loads whatever URL it produces into this view;
            // onJsConfirm consults the same bridge.
            this.urlLoader = new JsBridge(this.context, new UrlCallback() {
                @Override
                public final void onUrlReady(final String url) {
                    KcWebView.this.loadUrl(url);
                }
            });

            // The geolocation database goes in the app's private "database" directory.
            final String path = ContextHolder.getContext().getDir("database", 0).getPath();
            this.getSettings().setGeolocationEnabled(true);
            this.getSettings().setGeolocationDatabasePath(path);


            // 允许混合使用http和https
            if (AndroidVersion.getSdkInt() >= 21) {
                this.getSettings().setMixedContentMode(2);
            }

            if (AndroidVersion.getSdkInt() >= 21) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            }

            // 移除系统注入的 JS 接口
            if (11 <= AndroidVersion.getSdkInt()) {
                this.removeJavascriptInterface("searchBoxJavaBridge_");
                this.removeJavascriptInterface("accessibility");
                this.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (final Throwable t) {
        }
    }

    /**
     * Package-private, and stays null if _init threw before the bridge was built.
     */
    JsBridge urlLoader;
    private boolean zoomEnabled = true;
    private WebViewEventDispatcher dispatcher;
    private Context context;

    /**
     * Callbacks read this field on every event, so it can be set or cleared at any time.
     */
    public void setWebViewEvenDispatcher(WebViewEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    private final class ViewClient extends WebViewClient {
        private ViewClient() {
        }

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            if (KcWebView.this.dispatcher != null) {
                // With no dispatcher the method returns false, and WebView then loads the URL
                // itself.
                return KcWebView.this.dispatcher.shouldOverrideUrlLoading(webView, url);
            }
            return false;
        }

        @Override
        public final void onPageFinished(final WebView v, final String url) {
            // An Exception from the base method is caught so page completion does not throw out of
            // the client.
            try {
                super.onPageFinished(v, url);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onPageStarted(final WebView v, final String startUrl, final Bitmap bitmap) {
            super.onPageStarted(v, startUrl, bitmap);
            // Example: a first start at A sets startUrl to A; a later start at B changes only
            // currentUrl.
            if (TextUtils.isEmpty(KcWebView.this.startUrl)) {
                KcWebView.this.startUrl = startUrl;
            }
            KcWebView.this.currentUrl = startUrl;
        }

        @Override
        public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public final void onReceivedSslError(final WebView webView, final SslErrorHandler sslErrorHandler, final SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public final void doUpdateVisitedHistory(final WebView webView, final String url, final boolean isReload) {
            super.doUpdateVisitedHistory(webView, url, isReload);
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            return super.onRenderProcessGone(view, detail);
        }
    }

    private final class ChromeClient extends WebChromeClient {

        public final void onReceivedTitle(final WebView webView, final String title) {
            super.onReceivedTitle(webView, title);
        }

        /**
         * Progress is ignored.
         */
        public final void onProgressChanged(final WebView webView, final int progress) {
        }

        public final boolean onJsConfirm(final WebView webView, final String url, final String message, final JsResult jsResult) {
            // The bridge takes the message only when it is non-empty, the bridge exists and
            // handleMessage returns true. In that case the dialog is confirmed without being
            // shown. Otherwise the result of the base handling is returned.
            if (TextUtils.isEmpty(message) || KcWebView.this.urlLoader == null || !KcWebView.this.urlLoader.handleMessage(url, message)) {
                if (super.onJsConfirm(webView, url, message, jsResult)) {
                    return true;
                }
            } else {
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return true;
            }
            return false;
        }

        public final boolean onJsAlert(final WebView webView, final String url, final String message, final JsResult jsResult) {
            // The toast is posted and the base alert handling still runs; its return value decides
            // whether WebView shows its own dialog.
            KcWebView.this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    Toast.makeText(ContextHolder.getContext(), message, 0).show();
                }
            });
            return super.onJsAlert(webView, url, message, jsResult);
        }

        public final void onShowCustomView(final View view, final CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
        }

        public final void onShowCustomView(final View view, final int requestedOrientation, final CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, requestedOrientation, customViewCallback);
        }

        public final void onHideCustomView() {
            super.onHideCustomView();
        }

        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Grants geolocation to every requesting origin without retaining the decision, and
            // does this before the base method runs.
            callback.invoke(origin, true, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
