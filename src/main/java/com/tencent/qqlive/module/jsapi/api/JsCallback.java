/*
 * Sends a Java result back to page JavaScript by calling the injected object's callback function
 * with a callback id, permanence flag, encoding flag, data, hasNext flag and page index. Each
 * instance targets one host, held weakly. A system or X5 WebView is reached through a javascript:
 * URL, while a JavascriptEvaluator receives the values directly. apply encodes the data and, when
 * a positive page size is set, splits it into ordered pages. Unless setPermanent(true) is called
 * first, a second apply throws.
 */
package com.tencent.qqlive.module.jsapi.api;

import android.net.Uri;
import android.webkit.WebView;

import com.tencent.qqlive.module.jsapi.JSAPILog;
import com.tencent.qqlive.module.jsapi.utils.JSApiUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class JsCallback {
    public static final String TAG = "JSAPI-CALLBACK";
    /**
     * Placeholders in order: injected name, callback id, permanent flag, encode flag, data
     * literal, hasNext, page index; a JS error inside the callback is caught in the page.
     */
    public static final String CALLBACK_JS_FORMAT = "javascript:try {%s.callback(%d, %d ,%b ,%s, %b, %d);}catch(e){}";
    /**
     * 131072 characters per page, used when a negative page size is passed to a constructor.
     */
    public static final int DEFAULT_SIZE = 128 * 1024; //128K

    //webView的弱引用，用于JS回调
    public WeakReference<WebView> mWebViewRef;
    public WeakReference<com.tencent.smtt.sdk.WebView> mMttWebViewRef;
    public WeakReference<JavascriptEvaluator> mJavascriptEvaluatorRef;
    //注入的名称
    public String mInjectedName;
    //回调id
    public int mIndex;
    //是否可持续回调
    public int mIsPermanent;
    //用于控制是否分包
    public int mPageSize = DEFAULT_SIZE;
    /**
     * Pages of the latest paged apply; cleared and rebuilt on each one.
     */
    public ArrayList<Page> mPages = new ArrayList<Page>();
    //用于标志JsCallback后续是否能继续调用回调（即允许单个JsCallback分多次调用）
    public boolean mCouldGoOn = true;

    /**
     * Runs a javascript: URL on whichever host reference is set; a collected host or a failure
     * while loading is ignored.
     */
    private void execJs(final String jsUrl) {
        if (mWebViewRef != null) {
            WebView webView = mWebViewRef.get();
            if (webView != null) {
                try {
                    JSApiUtils.loadJavaScript(webView, jsUrl);
                } catch (Exception e) {
                }
            }
        } else if (mMttWebViewRef != null) {
            com.tencent.smtt.sdk.WebView webView = mMttWebViewRef.get();
            if (webView != null) {
                try {
                    JSApiUtils.loadJavaScript(webView, jsUrl);
                } catch (Exception e) {
                }
            }
        } else if (mJavascriptEvaluatorRef != null) {
            JavascriptEvaluator javaEva = mJavascriptEvaluatorRef.get();
            if (javaEva != null) {
                try {
                    javaEva.evaluateJavascript(jsUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //仅通过JavascriptEvaluator回调时为true
    private boolean isVn() {
        // Checks the one reference that is set; a collected WebView or a collected evaluator both
        // give false.
        if (mWebViewRef != null) {
            WebView webView = mWebViewRef.get();
            if (webView != null) {
                return false;
            }
        } else if (mMttWebViewRef != null) {
            com.tencent.smtt.sdk.WebView webView = mMttWebViewRef.get();
            if (webView != null) {
                return false;
            }
        } else if (mJavascriptEvaluatorRef != null) {
            JavascriptEvaluator eva = mJavascriptEvaluatorRef.get();
            if (eva != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过JavascriptEvaluator调用js的callback方法
     */
    private void loadVnJs(String injectedName, int callbackId, int isPermanent,
                          boolean useEncodeUri, String callbackDatas, boolean hasNext, int pageIndex) {
        // Called only when isVn is true, so the evaluator reference is set; the arguments go over
        // as separate values, so no quoting is added.
        JavascriptEvaluator javaEva = mJavascriptEvaluatorRef.get();
        if (javaEva != null) {
            try {
                javaEva.call(injectedName, "callback", callbackId, isPermanent, useEncodeUri, callbackDatas, hasNext, pageIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 供java回调js
     *
     * @param data
     * @throws JsCallbackException 等同于applyIfNeedEncode(true,data)
     */
    public void apply(Object data) throws JsCallbackException {
        applyIfNeedEncode(true, data);
    }

    /**
     * 供java回调js
     *
     * @param isEncodeUri
     * @param data
     * @throws JsCallbackException WebView已回收或非持续回调被多次调用时抛出
     */
    public void applyIfNeedEncode(boolean isEncodeUri, Object data) throws JsCallbackException {
        // Throws if the host was collected, and then if a one-shot callback was already used.
        if ((mWebViewRef != null && mWebViewRef.get() != null) || (mMttWebViewRef != null && mMttWebViewRef.get() != null) || (mJavascriptEvaluatorRef != null && mJavascriptEvaluatorRef.get() != null)) {
            if (!mCouldGoOn) {
                throw new JsCallbackException("the JsCallback isn't permanent,cannot be called more than once");
            }
        } else {
            throw new JsCallbackException("the WebView related to the JsCallback has been recycled");
        }
        boolean isVn = isVn();
        boolean isFixEncode = false;
        // Below KitKat, && binds tighter than ||, so X5 cores with version 36200 to 36499, or
        // 36541 and above, get the data encoded twice.
        if (!JSApiUtils.hasKitKat()) {
            //低版本系统上部分X5内核版本需要两次编码
            if (mMttWebViewRef != null) {
                com.tencent.smtt.sdk.WebView mttWebview = mMttWebViewRef.get();
                if (mttWebview != null && mttWebview.getX5WebViewExtension() != null) {
                    int tbsCoreVersion = com.tencent.smtt.sdk.WebView.getTbsCoreVersion(mttWebview.getContext());
                    if (tbsCoreVersion >= 36200 && tbsCoreVersion < 36500 || tbsCoreVersion >= 36541) {
                        isFixEncode = true;
                    }
                }
            }
        }
        // URI encoding is applied for WebView hosts only; the evaluator path sends raw text.
        boolean useEncodeUri = !isVn;
        int isPermanent = mIsPermanent;
        int callbackId = mIndex;
        StringBuilder callbackValues = new StringBuilder();
        String callbackValue = "";
        boolean isString = data instanceof String;
        // Set before sending, so a failed send still uses up a one-shot callback.
        mCouldGoOn = mIsPermanent > 0;
        boolean hasNext = false;
        int pageIndex = 0;
        // A page size of 0 sends everything as one message with hasNext false and page index 0.
        if (mPageSize <= 0) {
            if (useEncodeUri) {
                if (isFixEncode)
                    callbackValue = Uri.encode(Uri.encode(String.valueOf(data)));
                else
                    callbackValue = Uri.encode(String.valueOf(data));
            } else {
                callbackValue = callbackValues.append(String.valueOf(data)).toString();
            }
            // For WebView hosts a String is wrapped in quotes to form a JS string literal; other
            // data, e.g. a JSON object's text or a number, is inserted bare as JS code.
            if (isString && !isVn) {
                callbackValue = useEncodeUri ? "\"" + callbackValue + "\"" : "'" + callbackValue + "'";
            }
            if (!isVn) {
                String execJs = String.format(CALLBACK_JS_FORMAT, this.mInjectedName, callbackId, isPermanent, useEncodeUri, callbackValue, hasNext, pageIndex);
                try {
                    JSAPILog.i(TAG, execJs);
                } catch (Exception e) {
                }
                execJs(execJs);
            } else {
                loadVnJs(this.mInjectedName, callbackId, isPermanent, useEncodeUri, callbackValue, hasNext, pageIndex);
            }
        } else {//需要进行分页处理
            String value = String.valueOf(data);
            // Integer division comes first: 300 characters at 128 per page gives 300/128 = 2, and
            // 2.5 rounds to 3 pages covering 0–128, 128–256 and 256–300. Empty data still makes
            // one empty page.
            int totalPageSize = Math.round(value.length() / mPageSize + 0.5f);
            int total_size = value.length();
            mPages.clear();
            for (int i = 0; i < totalPageSize; i++) {
                int startIndex = i * mPageSize;
                int endIndex = startIndex + mPageSize;
                String subValue = value.substring(startIndex, endIndex < total_size ? endIndex : total_size);
                // Each page is encoded after splitting, so the page size counts raw characters and
                // an encoded page can be longer.
                if (useEncodeUri) {
                    if (isFixEncode)
                        subValue = Uri.encode(Uri.encode(subValue));
                    else
                        subValue = Uri.encode(subValue);
                }
                if (isString && !isVn) {
                    subValue = useEncodeUri ? "\"" + subValue + "\"" : "'" + subValue + "'";
                }
                Page page = new Page(i < totalPageSize - 1, subValue, i);//最后一页hasNext为false
                mPages.add(page);
            }
            for (Page page : mPages) {
                if (isVn) {
                    loadVnJs(this.mInjectedName, callbackId, isPermanent, useEncodeUri, page.content.toString(), false, 0);
                } else {
                    String execJs = String.format(CALLBACK_JS_FORMAT, this.mInjectedName, callbackId, isPermanent, useEncodeUri, page.content.toString(), page.hasNext, page.pageIndex);
                    try {
                        JSAPILog.i(TAG, execJs);
                    } catch (Exception e) {
                    }
                    execJs(execJs);
                }
            }
        }

    }

    /**
     * Must be called before apply, since apply copies this flag into mCouldGoOn; left at 0, a
     * second apply throws.
     */
    public void setPermanent(boolean isPermanent) {
        this.mIsPermanent = (isPermanent ? 1 : 0);
    }

    /**
     * Negative page sizes fall back to DEFAULT_SIZE, while 0 is kept and turns off splitting.
     */
    public JsCallback(WebView webView, String injectedName, int index, int callbackPageSize) {
        mWebViewRef = new WeakReference<WebView>(webView);
        mInjectedName = injectedName;
        mIndex = index;
        mPageSize = callbackPageSize;
        if (mPageSize < 0) {
            mPageSize = DEFAULT_SIZE;
        }
    }

    /**
     * Replies go through evaluator.call instead of javascript: URLs; the page size rules match the
     * WebView constructor.
     */
    public JsCallback(JavascriptEvaluator evaluator, String injectedName, int index, int callbackPageSize) {
        mJavascriptEvaluatorRef = new WeakReference<JavascriptEvaluator>(evaluator);
        mInjectedName = injectedName;
        mIndex = index;
        mPageSize = callbackPageSize;
        if (mPageSize < 0) {
            mPageSize = DEFAULT_SIZE;
        }
    }

    /**
     * X5 host; this is the only host for which the double-encoding check applies.
     */
    public JsCallback(com.tencent.smtt.sdk.WebView webView, String injectedName, int index, int callbackPageSize) {
        mMttWebViewRef = new WeakReference<com.tencent.smtt.sdk.WebView>(webView);
        mInjectedName = injectedName;
        mIndex = index;
        mPageSize = callbackPageSize;
        if (mPageSize < 0) {
            mPageSize = DEFAULT_SIZE;
        }
    }


    /**
     * One slice of the data, with its position and whether more slices follow.
     */
    public static class Page {

        public boolean hasNext;
        public String content;
        public int pageIndex;

        public Page(boolean hasNext, String content, int pageIndex) {
            this.hasNext = hasNext;
            this.content = content;
            this.pageIndex = pageIndex;
        }
    }

    /**
     * Thrown by apply when the host is gone or a one-shot callback is reused.
     */
    public static class JsCallbackException extends Exception {

        public JsCallbackException(String detailMessage) {
            super(detailMessage);
        }
    }
}
