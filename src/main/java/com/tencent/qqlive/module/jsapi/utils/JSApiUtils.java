/*
 * Builds JavaScript snippets and runs them in either a platform android.webkit.WebView or an smtt
 * WebView, with most helpers overloaded for both view types. Event publishing and function calls
 * assemble a script string and hand it to loadJavaScript. On KitKat and later, loadJavaScript
 * posts evaluateJavascript to the view; on older levels it applies a WebViewHooker client and
 * calls loadUrl. Smaller helpers read an asset as UTF-8 text, get the URL or reload with a null
 * guard, and report the API-level checks the chrome client relies on.
 */
package com.tencent.qqlive.module.jsapi.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.videolite.android.aop.WebViewHooker;

import java.io.IOException;
import java.io.InputStream;

public class JSApiUtils {
    public final static String TAG = "JSApiUtils";
    public static boolean isDebug;
    public final static String JAVASCRIPT_PREFIX = "javascript:";
    public final static String JSAPI_ROOT_NAME = "TenvideoJSBridge";
    public final static String JSAPI_JS_EVENT_HANDLER = "_handleMessageFromQQLive";
    /**
     * Script that creates and dispatches a bubbling, cancelable HTML event. Callers fill
     * $eventName and $element with String.replace, which substitutes every occurrence, so one call
     * fills all three name slots. The else branches use createEventObject and fireEvent for pages
     * without document.createEvent.
     */
    public final static String JS_PULISH_EVENT_TEMPLATE = "var event;if (document.createEvent) {"
                                                                   + "event = document.createEvent(\"HTMLEvents\");"
                                                                   + "event.initEvent(\"$eventName\", true, true);"
                                                                   + "} else {"
                                                                   + "event = document.createEventObject();"
                                                                   + "event.eventType = \"$eventName\";}"
                                                                   + "event.eventName = \"$eventName\";"
                                                                   + "if (document.createEvent) {"
                                                                   + "$element.dispatchEvent(event);"
                                                                   + "} else {"
                                                                   + "$element.fireEvent(event.eventType, event);}";

    /**
     * Does nothing for a null view; otherwise calls the bridge handler named by JSAPI_ROOT_NAME
     * and JSAPI_JS_EVENT_HANDLER with json pasted in unquoted, so json must already be a valid
     * JavaScript expression such as {"a":1}.
     */
    public static void publishEventToH5(WebView webView, String json) {

        if (webView == null) {
            return;
        }

        String js = JAVASCRIPT_PREFIX + JSAPI_ROOT_NAME + "." + JSAPI_JS_EVENT_HANDLER + "(" + json + ")";
        JSAPILog.d(TAG, js);
        // Any exception from loading is logged and swallowed, so a failed publish never reaches
        // the caller.
        try {
            loadJavaScript(webView, js);
        } catch (Exception e) {
            JSAPILog.e(TAG, e);
        }
    }

    /**
     * Same script and error handling as the platform overload, but for the smtt WebView.
     */
    public static void publishEventToH5(com.tencent.smtt.sdk.WebView webView,
                                        String json) {

        if (webView == null) {
            return;
        }

        String js = JAVASCRIPT_PREFIX + JSAPI_ROOT_NAME + "." + JSAPI_JS_EVENT_HANDLER + "(" + json + ")";
        JSAPILog.d(TAG, js);
        try {
            loadJavaScript(webView, js);
        } catch (Exception e) {
            JSAPILog.e(TAG, e);
        }
    }

    /**
     * Dispatches a DOM event named eventName on document. The name is inserted inside
     * double-quoted JavaScript strings as it is, so a name containing a quote would break the
     * script.
     */
    public static void publishDocumentEventToH5(WebView webView, final String eventName) {
        if (webView != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("if (document.createEvent) { event = document.createEvent(\"HTMLEvents\");");
            builder.append("event.initEvent(\"").append(eventName).append("\", true, true);");
            builder.append("  } else {");
            builder.append("    event = document.createEventObject();");
            builder.append("    event.eventType = \"").append(eventName).append("\";");
            builder.append("  }");
            builder.append("");
            builder.append("  event.eventName = \"").append(eventName).append("\";");
            builder.append("");
            builder.append("  if (document.createEvent) {");
            builder.append("    document.dispatchEvent(event);" + "} else {");
            builder.append("document.fireEvent(event.eventType, event);");
            builder.append("  }");

            // The script sent is the template with $eventName set to eventName and $element set to
            // document.
            loadJavaScript(webView, JAVASCRIPT_PREFIX + JS_PULISH_EVENT_TEMPLATE.replace("$eventName", eventName)
                    .replace("$element", "document"));
        }
    }

    public static void callJSFunction(WebView webView, String jsFunctionName) {
        JSAPILog.i(TAG, "callJSFunction " + jsFunctionName);
        // The try/catch in the script means a missing or throwing page function fails silently in
        // the page. A null view is handled by loadJavaScript.
        String js = "javascript:try{" + jsFunctionName + "();}catch(e){}";
        loadJavaScript(webView, js);
    }

    public static void callJSFunction(WebView webView, String jsFunctionName, String param) {
        JSAPILog.i(TAG, "callJSFunction " + jsFunctionName + " param: " + param);
        // The param is percent-encoded with Uri.encode and placed in single quotes, so "a b"
        // arrives as a%20b and the page function must decode it itself.
        String js = "javascript:try{" + jsFunctionName + "('" + Uri.encode(param) + "');}catch(e){}";
        loadJavaScript(webView, js);
    }

    /**
     * Same as the platform overloads above, but for the smtt WebView.
     */
    public static void callJSFunction(com.tencent.smtt.sdk.WebView webView, String jsFunctionName) {
        JSAPILog.i(TAG, "callJSFunction " + jsFunctionName);
        String js = "javascript:try{" + jsFunctionName + "();}catch(e){}";
        loadJavaScript(webView, js);
    }

    public static void callJSFunction(com.tencent.smtt.sdk.WebView webView, String jsFunctionName, String param) {
        JSAPILog.i(TAG, "callJSFunction " + jsFunctionName + " param: " + param);
        String js = "javascript:try{" + jsFunctionName + "('" + Uri.encode(param) + "');}catch(e){}";
        loadJavaScript(webView, js);
    }

    /**
     * Reads the asset with a single read into a buffer sized by available() and decodes it as
     * UTF-8. It returns "" if opening or reading throws, and the finally block closes the stream
     * in either case.
     */
    public static String getFromAssets(Context context, String fileName) {
        InputStream inputStream = null;

        try {
            inputStream = context.getResources().getAssets().open(fileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * A null view or an empty script makes this a no-op.
     */
    public static void loadJavaScript(WebView webView, final String javaScript) {
        if (webView == null || TextUtils.isEmpty(javaScript)) {
            return;
        }
        // On API 19 and later the call is wrapped in a Runnable posted to the view, so it runs on
        // the view's message queue rather than the calling thread. The null callback discards the
        // script's result.
        if (hasKitKat()) {
            webView.post(new Runnable() {

                @Override
                public void run() {
                    if (hasKitKat()) {
                        webView.evaluateJavascript(javaScript, null);
                    }
                }
            });
        } else {
            // Below API 19 the script is loaded as a javascript: URL through loadUrl, after
            // WebViewHooker.setSafeWebViewClient has been applied to the view.
            WebViewHooker.setSafeWebViewClient(webView);
            webView.loadUrl(javaScript);
        }
    }

    /**
     * Mirrors the platform overload for the smtt WebView, using setX5SafeWebViewClient before
     * loadUrl.
     */
    public static void loadJavaScript(com.tencent.smtt.sdk.WebView webView, final String javaScript) {
        if (webView == null || TextUtils.isEmpty(javaScript)) {
            return;
        }
        if (hasKitKat()) {
            webView.post(new Runnable() {

                @Override
                public void run() {
                    if (hasKitKat()) {
                        webView.evaluateJavascript(javaScript, null);
                    }
                }
            });
        } else {
            WebViewHooker.setX5SafeWebViewClient(webView);
            webView.loadUrl(javaScript);
        }
    }

    /**
     * Returns null for a null view instead of throwing.
     */
    public static String getUrl(com.tencent.smtt.sdk.WebView webView) {
        if (webView != null) {
            return webView.getUrl();
        }
        return null;
    }

    public static void reload(com.tencent.smtt.sdk.WebView webView) {
        if (webView != null) {
            webView.reload();
        }
    }

    public static String getUrl(WebView webView) {
        if (webView != null) {
            return webView.getUrl();
        }
        return null;
    }

    public static void reload(WebView webView) {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * KitKat is API 19, the first level with WebView.evaluateJavascript.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean shouldUseJavaInterface() {
        if (Build.VERSION.SDK_INT >= 17) {
            return true;
        } else {
            return false;
        }
    }
}
