package com.tencent.videolite.android.webview;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import com.tencent.qqlive.module.jsapi.webview.CustomWebView;
import com.tencent.qqlive.modules.login.LoginLog;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.videolite.android.aop.WebViewHooker;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.h5.view.X5Environment;
import app.h5.view.H5ViewManager;

/**
 * H5 Utils
 */
public class H5Utils {

    public static final String LOG_TAG                        = "NEW_LOGIN_H5Utils";
    public static final String  JS_BRIDGE_NAME                 = "TenvideoJSBridge";
    public static final String  JS_MESSAGE_HANDLER             = "_handleMessageFromQQLive";
    public static final String  JAVASCRIPT_PREFIX              = "javascript:";
    /**
     * Each ';'-separated cookie pair is written once for each of these six hosts, so both bare and
     * dot-prefixed forms get it.
     */
    public static final String[] COOKIE_DOMAINS =
            new String[] {"videoapp.example", ".videoapp.example", ".qq.com", "qq.com", ".myqcloud.com", "myqcloud.com"};
    /**
     * Serialises syncCookies so that a clear and the writes that follow it do not interleave with
     * another sync.
     */
    public static final Object LOCK = new Object();

    public H5Utils() {

    }
    
    /**
     * The message is spliced raw into a javascript: URL, so it must already be a valid JS
     * expression. For example, {a:1} becomes
     * javascript:TenvideoJSBridge._handleMessageFromQQLive({a:1}). A null manager does nothing,
     * and load failures are swallowed.
     */
    public static void sendMessageToJs(H5ViewManager h5ViewManager, String message) {
        if (h5ViewManager != null) {
            String params = "javascript:" + JS_BRIDGE_NAME + "." + JS_MESSAGE_HANDLER
                    + "(" + message + ")";
            LogTools.logVerbose2(LOG_TAG, params);
            try {
                h5ViewManager.loadPageSafely(params);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 清除X5和系统WebView的cookie
     */
    @SuppressWarnings("deprecation")
    public static void clearCookies() {
        // Empties both the X5 store and the platform store. Any failure is logged and not
        // rethrown.
        try {
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
            android.webkit.CookieManager.getInstance().removeAllCookie();
        } catch (Exception e) {
            LoginLog.e(LOG_TAG, e);
        }
    }

    /**
     * 同步cookie
     */
    public static void syncCookies(Context context, WebView webview) {
        if (context == null) {
            return;
        }
        synchronized (LOCK) {
            // When logged out, the old cookies are removed first so the logged-out string written
            // below replaces any earlier session values.
            boolean isLoggedIn = X5Environment.getHostCallbacks().isLoggedIn();
            if (!isLoggedIn) { // 如果没有登录，那么把cookie都清掉先。
                clearCookies();
            }
            String cookie = getCookieString(isLoggedIn);

            // 先同步系统的
            syncSystemCookies(cookie, context);
            syncX5Cookies(cookie, context, webview);
        }
    }

    /**
     * 生成要同步的cookie内容
     *
     * @param isLogin true：已登录，false：未登录
     */
    public static String getCookieString(boolean isLogin) {
        // The logged-in string is the base pairs followed directly by the host's cached value. The
        // base part ends in ';', so the two join cleanly.
        String cookie = "";
        if (!isLogin) {
            cookie = getLoggedOutCookie();
        } else {
            cookie = getBaseCookie() + X5Environment.getHostCallbacks().getCachedValue();
        }

        LoginLog.e(LOG_TAG, "isLogin=" + isLogin + ", " + " cookie length : " + cookie.length());
        return cookie;
    }

    /**
     * Gives two pairs, each closed by ';', for example "video_alverex=<channel>;guid=<guid>;".
     */
    public static String getBaseCookie() {
        return "video_alverex=" + X5Environment.getHostCallbacks().getChannelId() + ";"
                + "guid=" + X5Environment.getHostCallbacks().getGuid() + ";";
    }

    public static String getLoggedOutCookie() {
        // Adds the marker pair, for example "video_alverex=5;guid=abc;main_login=none;".
        return getBaseCookie() + "main_login=none;";
    }

    /**
     * 同步x5的cookie
     */
    public static void syncX5Cookies(String cookie, Context context, WebView webview) {
        try {
            // The sync manager is created before any writes because levels below Lollipop persist
            // through syncManager.sync().
            com.tencent.smtt.sdk.CookieSyncManager syncManager = com.tencent.smtt.sdk.CookieSyncManager.createInstance(context.getApplicationContext());
            com.tencent.smtt.sdk.CookieManager instance = com.tencent.smtt.sdk.CookieManager.getInstance();
            instance.setAcceptCookie(true);

            if (webview != null) {
                try {
                    // Third-party acceptance is set on the given view only. A failure here is
                    // printed and the cookie writes still go ahead.
                    instance.setAcceptThirdPartyCookies(webview, true);
                    LoginLog.e(LOG_TAG, "WebView is X5 ? = " + X5Environment.isX5Used());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A trailing ';' gives no final empty piece with String.split, so "a=1;b=2;" yields
            // two pairs. Empty or '='-less pieces left after that are skipped by the check below.
            String[] split = cookie.split(";");
            for (String domain : COOKIE_DOMAINS) {
                for (String value : split) {
                    // 只有cookie值存在，key=value这样的才set进去，否则会出现value为空的cookie
                    if (!TextUtils.isEmpty(value.trim()) && value.contains("=")) {
                        instance.setCookie(domain, value);
                    }
                }
                // Persists after each domain's batch. Lollipop and later use flush(), and older
                // levels use the sync manager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    instance.flush();
                } else {
                    syncManager.sync();
                }

            }

            // The result only reports whether any cookie is now readable for the primary host. It
            // does not check individual pairs.
            LoginLog.e(LOG_TAG, "sync X5 WebView cookie result : "
                    + !TextUtils.isEmpty(instance.getCookie("videoapp.example")));

        } catch (Exception e) {
            LoginLog.e(LOG_TAG, e);
        }
    }

    /**
     * 同步系统的cookie
     */
    public static void syncSystemCookies(String cookie, Context context) {
        try {
            // Mirrors syncX5Cookies for the platform store, minus the third-party setting. A null
            // context throws here, and that exception is caught and logged.
            android.webkit.CookieSyncManager syncManager = android.webkit.CookieSyncManager.createInstance(context.getApplicationContext());
            android.webkit.CookieManager instance = android.webkit.CookieManager.getInstance();
            instance.setAcceptCookie(true);
            String[] split = cookie.split(";");
            for (String domain : COOKIE_DOMAINS) {
                for (String value : split) {
                    // 只有cookie值存在，key=value这样的才set进去，否则会出现value为空的cookie
                    if (!TextUtils.isEmpty(value.trim()) && value.contains("=")) {
                        instance.setCookie(domain, value);
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    instance.flush();
                } else {
                    syncManager.sync();
                }

            }

            LoginLog.e(LOG_TAG, "sync system WebView cookie result : "
                    + !TextUtils.isEmpty(instance.getCookie("videoapp.example")));

        } catch (Exception e) {
            LoginLog.e(LOG_TAG, e);
        }
    }


    /**
     * Logs the primary host's cookies from both stores, and any exception is ignored.
     */
    public static void logCookies(String logPrefix) {

        try {
            String x5WebViewCookie = com.tencent.smtt.sdk.CookieManager.getInstance().getCookie("videoapp.example");

            LoginLog.e(LOG_TAG, logPrefix + " get X5 WebView cookie : " + x5WebViewCookie);
            String systemWebViewCookie = android.webkit.CookieManager.getInstance().getCookie("videoapp.example");
            LoginLog.e(LOG_TAG, logPrefix + " get system WebView cookie : " + systemWebViewCookie);
        } catch (Exception e) {

        }
    }

    /**
     * API 17 上无障碍服务开启时，通过反射将其状态置为关闭
     */
    public static void fixAccessibilityState(Context context) {
        // Only acts on API 17 with a context. If accessibility is enabled, it calls the hidden
        // setState(int) with 0 through reflection, and any reflection failure is printed.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) && context != null) {
            try {
                AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                boolean isEnabled = accessibilityManager.isEnabled();
                if (!isEnabled) {
                    return;
                }
                Method method = accessibilityManager.getClass().getDeclaredMethod("setState", int.class);
                method.setAccessible(true);
                method.invoke(accessibilityManager, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除全部cookies
     */
    @SuppressWarnings("deprecation")
    public static void clearAllCookies(Context context) {

        if (context == null) {
            return;
        }

        // Clears the X5 store after creating its sync manager, first from the application context
        // and then from the given context.
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(context.getApplicationContext());
        com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();

        com.tencent.smtt.sdk.CookieSyncManager.createInstance(context);
        com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
    }

    /**
     * The suffix test needs a dot, so "v.qq.com" matches, while "qq.com" and "notqq.com" do not. A
     * URL without a host returns false.
     */
    public static boolean isQqDomain(String url){
        String host = Uri.parse(url).getHost();
        if (host != null){
            return host.endsWith(".qq.com");
        }
        return false;
    }

    /**
     * KitKat 及以上通过 evaluateJavascript 执行，否则以 loadUrl 加载
     */
    public static void evaluateJsOnCustomWebView(final CustomWebView view, final String jsString) {
        // Null views and empty scripts are ignored. On KitKat and later the call is posted to the
        // view's message queue, and below KitKat the script is loaded as a URL.
        if (view != null && !TextUtils.isEmpty(jsString)) {
            if (AndroidUtils.hasKitKat()) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (AndroidUtils.hasKitKat()) {
                            view.evaluateJavascript(jsString, null, null);
                        }
                    }
                });
            } else {
                loadUrlWithReferer(view, jsString);
            }
        }
    }

    /**
     * KitKat 及以上通过 evaluateJavascript 执行，否则以 loadUrl 加载
     */
    public static void evaluateJsOnWebView(final WebView view, final String jsString) {
        // Same flow as evaluateJsOnCustomWebView but for an X5 WebView, using the two-argument
        // evaluateJavascript with no result callback.
        if (view != null && !TextUtils.isEmpty(jsString)) {
            if (AndroidUtils.hasKitKat()) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (AndroidUtils.hasKitKat()) {
                            view.evaluateJavascript(jsString, null);
                        }
                    }
                });
            } else {

                loadUrlWithRefererWebView(view, jsString);
            }
        }
    }

    /**
     * javascript: 开头的执行脚本，否则以 loadUrl 加载
     */
    public static void runJsOnCustomWebView(final CustomWebView view, final String jsString) {
        // Routes by scheme: javascript: strings are evaluated, and anything else is navigated to
        // with a Referer.
        if (view != null && !TextUtils.isEmpty(jsString)) {
            if(isJavascriptUrl(jsString)){
                evaluateJsOnCustomWebView(view, jsString);
            }else{
                loadUrlWithReferer(view, jsString);
            }

        }
    }

    /**
     * javascript: 开头的执行脚本，否则以 loadUrl 加载
     */
    public static void runJsOnWebView(final WebView view, final String jsString) {
        if (view != null && !TextUtils.isEmpty(jsString)) {
            if(isJavascriptUrl(jsString)){
                evaluateJsOnWebView(view, jsString);
            }else{
                loadUrlWithRefererWebView(view, jsString);
            }

        }
    }

    /**
     * The current page URL is sent as the Referer. On releases 4.4.3 and 4.4.4 the header key
     * carries a trailing space.
     */
    public static void loadUrlWithReferer(CustomWebView view, String url) {
        Map<String, String> hashMap = new HashMap<String, String>();
        if (("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE))) {
            hashMap.put("Referer ", view.getUrl());
        } else {
            hashMap.put("Referer", view.getUrl());
        }
        view.loadUrl(url, hashMap);
    }

    public static void loadUrlWithRefererWebView(WebView view, String url) {
        Map<String, String> hashMap = new HashMap<>();
        if (("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE))) {
            hashMap.put("Referer ", view.getUrl());
        } else {
            hashMap.put("Referer", view.getUrl());
        }
        // Goes through loadUrlSafely so the hooked WebViewClient is installed before navigation.
        loadUrlSafely(view, url, hashMap);
    }

    public static void loadUrlSafely(WebView webView, String url, Map extra) {
        WebViewHooker.setX5SafeWebViewClient(webView);
        webView.loadUrl(url, extra);
    }

    public static boolean isUrlValid(String url) {
        boolean valid = true;
        if (TextUtils.isEmpty(url)) {
            valid = false;
        } else {
            String lowerUrl = url.toLowerCase().trim();
            if (lowerUrl.startsWith("file:///android_asset")) {
                valid = true;
            } else if (lowerUrl.startsWith("file://")) {
                String realPath = getLocalFilePath(url);
                LogTools.logInfo2(LOG_TAG,"realPath  : " + realPath);
                valid = realPath.startsWith("");
            } else {
                valid = true;
            }
        }
        LogTools.logInfo2(LOG_TAG, "checkUrlValid : checkResult: " + valid + " url: " + url);
        return valid;
    }

    public static boolean isUriValid(Uri uri) {
        return uri != null && isUrlValid(uri.toString());
    }

    public static String getLocalFilePath(String url) {
        String retPath = "";
        try {
            Uri uri = Uri.parse(url);
            String fileUrl = uri.getPath();
            if (!Utils.isEmpty(fileUrl)) {
                File file = new File(fileUrl);
                if (file.exists()) {
                    retPath = file.getCanonicalPath();
                }
            }
        } catch (Exception e) {
            LogTools.logVerboseException(LOG_TAG,e);
        }
        return retPath;
    }

    public static String stripUrlParams(String url) {

        if (url != null) {
            String[] arr = url.split("\\?");
            arr = arr[0].split("#");
            url = arr[0];
            if (url.startsWith("file://")) {
                url = url.substring(7);
            }
        }

        return url;
    }

    public static boolean isLocalFileExists(String url) {
        String fileurl = getLocalFilePath(url);
        File file = new File(fileurl);
        return file.exists();
    }

    public static boolean isJavascriptUrl(String url) {

        // "javascript:" is 11 characters, so a string with nothing after the prefix is rejected.
        // The prefix is compared case-insensitively.
        if (url.length() <= 11) {
            return false;
        }

        final String prefix = url.trim().substring(0, 11);

        return prefix.toLowerCase().equals("javascript:");
    }

    public static boolean isFileUrl(String url) {

        return url != null && url.trim().toLowerCase().startsWith("file://");
    }

    public static boolean isMissingLocalFile(String url) {


        return isFileUrl(url) && !isLocalFileExists(url);

    }
}
