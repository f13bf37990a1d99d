/*
 * Wraps one of two browser engines, the platform android.webkit.WebView or the X5
 * com.tencent.smtt.sdk.WebView, inside a FrameLayout and exposes one API that forwards each call
 * to whichever engine is active. The engine is chosen once in initWebView from the constructor
 * argument, the XML coretype attribute or the static default, and recorded in mCoreType;
 * attachMttWebView and attachSysWebView can later swap in another view and change that type.
 * Almost every method branches on getCoreType(): the MTT value goes to mMttWebView, any other
 * value goes to mSysWebView, and a null target yields a neutral result such as false, 0 or null.
 * Chrome and view clients are cached in fields so they can be reapplied after a swap, and a JS API
 * object is bridged in through the injected chrome clients. Settings access and most page loads go
 * through static hook methods that call WebViewHooker before the real WebView call.
 */
package com.tencent.qqlive.module.jsapi.webview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Picture;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.tencent.qqlive.module.jsapi.R;
import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.webclient.mtt.MttInjectedChromeClient;
import com.tencent.qqlive.module.jsapi.webclient.sys.InjectedChromeClient;
import com.tencent.qqlive.module.jsapi.websetting.IWebSetting;
import com.tencent.qqlive.module.jsapi.websetting.MttWebSetting;
import com.tencent.qqlive.module.jsapi.websetting.SysWebSetting;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.videolite.android.aop.WebViewHooker;

import java.util.Map;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * Each setup path clears the children and adds one engine view. Both view fields can be non-null
 * after an attach swap, so routing always goes by mCoreType rather than by which field is set.
 */
public class CustomWebView extends FrameLayout {
    /**
     * 使用系统的WebView
     */
    public static final int CORE_TYPE_SYSTEM = 0;

    /**
     * 使用X5内核的WebView
     */
    public static final int CORE_TYPE_MTT = 1;

    /**
     * 不指定内核, 使用默认方式(从XML设置)参考 default_core_type
     */
    public static final int CORE_TYPE_NULL = -1;

    public static final String Tag = "CustomWebView";

    /**
     * 0:使用系统内核
     * 1:使用MTT内核
     */
    public static int default_core_type = CORE_TYPE_SYSTEM;

    /**
     * Starts at CORE_TYPE_NULL and is replaced by initWebView with the chosen type. An XML value
     * other than -1, 0 or 1 is kept as is and is then routed like the system core, because most
     * methods only test for CORE_TYPE_MTT.
     */
    public int mCoreType = CORE_TYPE_NULL;

    /**
     * Set by initWebView or attachMttWebView; it stays null when the system core was chosen and no
     * X5 view was attached.
     */
    public WebView mMttWebView;

    /**
     * Set by initWebView or attachSysWebView; it stays null when the X5 core was chosen and no
     * system view was attached.
     */
    public android.webkit.WebView mSysWebView;

    /**
     * Cached X5 view client, reapplied by attachMttWebView and cleared by destroy.
     */
    public com.tencent.smtt.sdk.WebViewClient mMttWebViewClient;

    /**
     * Cached system view client, reapplied by attachSysWebView and cleared by destroy.
     */
    public android.webkit.WebViewClient mSysWebViewClient;

    /**
     * Cached X5 chrome client. It is either the injected client built in initWebView or
     * setJsApiInterface, or whatever was passed to the X5 setWebChromeClient.
     */
    public com.tencent.smtt.sdk.WebChromeClient mMttChromeClient;

    /**
     * Cached system chrome client, with the same sources as the X5 one but for the system engine.
     */
    public android.webkit.WebChromeClient mSysChromeClient;

    /**
     * JS API object bridged into pages. It comes from loadJsApiInterface during construction or
     * from setJsApiInterface later.
     */
    public BaseJsApi mWebAppInterface;


    public static boolean isDebug = false;

    /**
     * No attributes and no explicit type, so the core falls back to default_core_type.
     */
    public CustomWebView(Context context) {
        super(context);
        initWebView(context, null, CORE_TYPE_NULL);
    }

    /**
     * An explicit CORE_TYPE_SYSTEM or CORE_TYPE_MTT wins; any other value, such as -1 or 7, is
     * ignored, and default_core_type is used.
     */
    public CustomWebView(Context context, int coreType) {
        super(context);
        initWebView(context, null, coreType);
    }

    /**
     * Used by layout inflation; the coretype attribute decides the core, and default_core_type is
     * used when it is absent.
     */
    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context, attrs, CORE_TYPE_NULL);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView(context, attrs, CORE_TYPE_NULL);
    }

    /**
     * Precedence is a valid coreType argument, then the XML coretype attribute, then
     * default_core_type. Example: XML coretype 1 with coreType -1 gives MTT; XML 1 with coreType 0
     * gives system; no attribute, coreType -1 and default_core_type 1 gives MTT.
     */
    private void initWebView(final Context context, AttributeSet attrs, int coreType) {
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomWebView);
            if (null != a) {
                // A missing attribute reads as CORE_TYPE_NULL, so the fallback below still
                // applies.
                mCoreType = a.getInt(R.styleable.CustomWebView_coretype, CORE_TYPE_NULL);
            }
            a.recycle();
        }
        // Only the two concrete types override; CORE_TYPE_NULL or any other argument leaves the
        // XML result in place.
        if (coreType == CORE_TYPE_SYSTEM || coreType == CORE_TYPE_MTT) {
            mCoreType = coreType;
        }
        // default_core_type is read only here, so changing the static later affects only views
        // built afterwards.
        if (mCoreType == CORE_TYPE_NULL) {
            mCoreType = default_core_type;
        }
        // MATCH_PARENT on both axes makes the engine view fill the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        // Resolved before the engine view is built. A null result means no injected chrome client
        // is installed here, and mMttChromeClient or mSysChromeClient stays null.
        mWebAppInterface = loadJsApiInterface();
        if (mCoreType == CORE_TYPE_MTT) {
            mMttWebView = new CustomMttWebView(context);
            removeAllViews();
            addView(mMttWebView, params);
            if (null != mWebAppInterface) {
                // The injected client is built with the bridge name and the JS API object, and
                // cached so attachMttWebView and setJsApiInterface can reuse it.
                mMttChromeClient = new MttInjectedChromeClient(context, "TenvideoJSBridge", mWebAppInterface);
                mMttWebView.setWebChromeClient(mMttChromeClient);
            }
        } else {
            // Mirrors the X5 branch for the system engine, which is also the branch for any core
            // type other than MTT.
            mSysWebView = new CustomSysWebView(context);
            removeAllViews();
            addView(mSysWebView, params);
            if (null != mWebAppInterface) {
                // Cached in mSysChromeClient so attachSysWebView and setJsApiInterface can reuse
                // it.
                mSysChromeClient = new InjectedChromeClient(context, "TenvideoJSBridge", mWebAppInterface);
                mSysWebView.setWebChromeClient(mSysChromeClient);
            }
        }
    }

    /**
     * Hook for subclasses that returns null here. It runs from the constructor, so an override
     * executes before the subclass's field initializers and constructor body and must not rely on
     * them.
     */
    public BaseJsApi loadJsApiInterface() {
        return null;
    }

    /**
     * Only the CustomMttWebView and CustomSysWebView types accept touch listeners. A plain engine
     * view passed to an attach method is skipped without any error.
     */
    public void addOnTouchListener(View.OnTouchListener mOnTouchListener) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView && mMttWebView instanceof CustomMttWebView) {
                ((CustomMttWebView) mMttWebView).addOnTouchListener(mOnTouchListener);
            }
        } else {
            if (null != mSysWebView && mSysWebView instanceof CustomSysWebView) {
                ((CustomSysWebView) mSysWebView).addOnTouchListener(mOnTouchListener);
            }
        }
    }

    /**
     * Swaps in an externally created X5 view. A null argument is a no-op; otherwise the children
     * are replaced by the new view, the core type becomes MTT, and any cached chrome and view
     * clients are applied to it.
     */
    public void attachMttWebView(WebView webView) {
        if (null == webView) {
            return;
        }
        if (isDebug) {
            getCoreType();
        }

        mMttWebView = webView;
        removeAllViews();
        addView(webView);
        // Set after addView, so every later call on this container routes to the new view.
        mCoreType = CORE_TYPE_MTT;
        // Clients stored by earlier setters or by initWebView carry over to the new view, so a
        // swap keeps existing callbacks.
        if (null != mMttChromeClient) {
            mMttWebView.setWebChromeClient(mMttChromeClient);
        }
        if (null != mMttWebViewClient) {
            mMttWebView.setWebViewClient(mMttWebViewClient);
        }
    }

    /**
     * System counterpart of attachMttWebView: a null argument is a no-op, otherwise the children
     * are replaced, the core type becomes SYSTEM, and cached clients are reapplied.
     */
    public void attachSysWebView(android.webkit.WebView webView) {
        if (null == webView) {
            return;
        }

        mSysWebView = webView;
        removeAllViews();
        addView(webView);
        mCoreType = CORE_TYPE_SYSTEM;
        if (null != mSysChromeClient) {
            mSysWebView.setWebChromeClient(mSysChromeClient);
        }
        if (null != mSysWebViewClient) {
            mSysWebView.setWebViewClient(mSysWebViewClient);
        }
        if (isDebug) {
            getCoreType();
        }
    }

    /**
     * The forwarding methods share one pattern: MTT routes to mMttWebView, any other core type
     * routes to mSysWebView, and a missing view gives false here.
     */
    public boolean canGoBack() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.canGoBack();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.canGoBack();
            }
        }
        return false;
    }

    /**
     * A negative steps value checks backward history and a positive one checks forward history;
     * false when no view exists.
     */
    public boolean canGoBackOrForward(int steps) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.canGoBackOrForward(steps);
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView .canGoBackOrForward(steps);
            }
        }
        return false;
    }

    public boolean canGoForward() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.canGoForward();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.canGoForward();
            }
        }
        return false;
    }

    public boolean canZoomIn() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.canZoomIn();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.canZoomIn();
            }
        }
        return false;
    }

    public boolean canZoomOut() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.canZoomOut();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.canZoomOut();
            }
        }
        return false;
    }

    /**
     * Returns null when the active engine has no view.
     */
    public Picture capturePicture() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.capturePicture();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.capturePicture();
            }
        }
        return null;
    }

    /**
     * Only the active engine's view is cleared; with no view this is a no-op.
     */
    public void clearCache(boolean includeDiskFiles) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.clearCache(includeDiskFiles);
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.clearCache(includeDiskFiles);
            }
        }
    }

    public void clearFormData() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.clearFormData();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.clearFormData();
            }
        }
    }

    public void clearHistory() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.clearHistory();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.clearHistory();
            }
        }
    }

    public void clearSslPreferences() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.clearSslPreferences();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.clearSslPreferences();
            }
        }
    }

    public void clearView() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.clearView();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.clearView();
            }
        }
    }

    /**
     * Replaces the container's own scroll step with the child's, so scroller-driven motion happens
     * inside the engine view.
     */
    @Override
    public void computeScroll() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.computeScroll();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.computeScroll();
            }
        }
    }

    /**
     * Clears all four cached clients first, so a later attach call will not reapply them. Only the
     * active engine's view is destroyed, and the view fields still reference it afterwards.
     */
    public void destroy() {
        mMttWebViewClient = null;
        mSysWebViewClient = null;
        mMttChromeClient = null;
        mSysChromeClient = null;
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.destroy();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.destroy();
            }
        }
    }

    /**
     * Both callback types are taken because only one is used: X5 gets mttValueCallback and the
     * system view gets sysValueCallback. Below API 19 the system path does nothing, so the script
     * does not run and the callback never fires.
     */
    public void evaluateJavascript(String script, ValueCallback<String> sysValueCallback, com.tencent.smtt.sdk.ValueCallback mttValueCallback) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.evaluateJavascript(script, mttValueCallback);
            }
        } else {
            if (null != mSysWebView) {
                if (Build.VERSION.SDK_INT >= 19) {
                    mSysWebView.evaluateJavascript(script, sysValueCallback);
                }
            }
        }
    }

    /**
     * Returns the match count, or 0 when no view exists.
     */
    public int findAll(String find) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.findAll(find);
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.findAll(find);
            }
        }
        return 0;
    }

    /**
     * Both branches require API 16; on older devices the call is dropped without falling back to
     * findAll.
     */
    public void findAllAsync(String find) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                if (Build.VERSION.SDK_INT >= 16) {
                    mMttWebView.findAllAsync(find);
                }
            }
        } else {
            if (null != mSysWebView) {
                if (Build.VERSION.SDK_INT >= 16) {
                    mSysWebView.findAllAsync(find);
                }
            }
        }
    }

    /**
     * Focus lookups on the container report the child's result, and null when no engine view
     * exists, without checking the container itself.
     */
    @Override
    public View findFocus() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.findFocus();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.findFocus();
            }
        }
        return null;
    }

    public void findNext(boolean forward) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.findNext(forward);
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.findNext(forward);
            }
        }
    }

    @Deprecated
    public void freeMemory() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.freeMemory();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.freeMemory();
            }
        }
    }

    /**
     * Returns 0 when no view exists.
     */
    public int getContentHeight() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getContentHeight();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.getContentHeight();
            }
        }
        return 0;
    }

    /**
     * Only the X5 view is queried; with the system core this returns 0 every time.
     */
    public int getContentWidth() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getContentWidth();
            }
        }
        return 0;
    }

    /**
     * Every forwarding method reads the type through this method, so an override changes the
     * routing of all of them at once.
     */
    public int getCoreType() {
        return mCoreType;
    }

    /**
     * Callers of getHandler on the container receive the engine view's handler, and null when no
     * view exists.
     */
    @Override
    public Handler getHandler() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getHandler();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.getHandler();
            }
        }
        return null;
    }

    /**
     * Returns the X5 HitTestResult type for both cores; the system result is wrapped in a new
     * WebView.HitTestResult on each call.
     */
    public WebView.HitTestResult getHitTestResult() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getHitTestResult();
            }
        } else {
            if (null != mSysWebView) {
                return new WebView.HitTestResult(mSysWebView.getHitTestResult());
            }
        }
        return null;
    }

    /**
     * Returns the same object that was injected into the chrome clients; it may be null.
     */
    public BaseJsApi getJsApi() {
        return mWebAppInterface;
    }

    /**
     * Only the X5 core answers; with any other core type this returns null.
     */
    public WebView.HitTestResult getMttHitTestResult() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getHitTestResult();
            }
        }
        return null;
    }

    public String getOriginalUrl() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getOriginalUrl();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.getOriginalUrl();
            }
        }
        return null;
    }

    /**
     * Loading progress from the engine, or 0 when no view exists.
     */
    public int getProgress() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getProgress();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.getProgress();
            }
        }
        return 0;
    }

    /**
     * Returns 0 when no view exists, so callers dividing by the scale must check for it.
     */
    public float getScale() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getScale();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.getScale();
            }
        }
        return 0;
    }

    /**
     * Wraps the engine settings in IWebSetting so callers use one settings API, with a new wrapper
     * each call. The raw settings come through the static hook methods, which call WebViewHooker
     * before getSettings. Unlike most methods here, it does not check the view for null first.
     */
    public IWebSetting getSettings() {
        if (getCoreType() == CORE_TYPE_MTT) {
            return new MttWebSetting(hookGetX5WebSettings(mMttWebView));
        } else {
            return new SysWebSetting(hookGetWebSettings(mSysWebView));
        }
    }

    /**
     * Checks for CORE_TYPE_SYSTEM exactly, so an unrecognized XML core type returns null here even
     * though other methods route it to the system view.
     */
    public android.webkit.WebView.HitTestResult getSysHitTestResult() {
        if (getCoreType() == CORE_TYPE_SYSTEM) {
            if (null != mSysWebView) {
                return mSysWebView.getHitTestResult();
            }
        }
        return null;
    }

    public String getTitle() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getTitle();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.getTitle();
            }
        }
        return null;
    }

    public String getUrl() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.getUrl();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.getUrl();
            }
        }
        return null;
    }

    /**
     * Reports the container's visibility, which setVisibility keeps in step with the child.
     */
    @Override
    public int getVisibility() {
        return super.getVisibility();
    }

    /**
     * Returns the active engine view as a plain View, possibly null; check getCoreType before
     * casting to either WebView class.
     */
    public View getWebView() {
        if (getCoreType() == CORE_TYPE_MTT) {
            return mMttWebView;
        } else {
            return mSysWebView;
        }
    }

    public void goBack() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.goBack();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.goBack();
            }
        }
    }

    public void goBackOrForward(int steps) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.goBackOrForward(steps);
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.goBackOrForward(steps);
            }
        }
    }

    public void goForward() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.goForward();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.goForward();
            }
        }
    }

    /**
     * The X5 view loads directly, while the system view goes through hookLoadData so WebViewHooker
     * runs first.
     */
    public void loadData(String data, String mimeType, String encoding) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.loadData(data, mimeType, encoding);
            }
        } else {
            if (null != mSysWebView) {
                hookLoadData(mSysWebView, data, mimeType, encoding);
            }
        }
    }

    /**
     * Same split as loadData: the X5 view loads directly and the system view goes through
     * hookLoadDataWithBaseURL.
     */
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        } else {
            if (null != mSysWebView) {
                hookLoadDataWithBaseURL(mSysWebView, baseUrl, data, mimeType, encoding, historyUrl);
            }
        }
    }

    /**
     * Both engines go through the hook methods. The map is handed to loadUrl as extra request
     * headers.
     */
    public void loadUrl(String url, Map<String, String> map) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                hookX5LoadUrl(mMttWebView, url, map);
            }
        } else {
            if (null != mSysWebView) {
                hookLoadUrl(mSysWebView, url, map);
            }
        }
    }

    /**
     * Both engines go through the hook methods, so WebViewHooker runs before every URL load.
     */
    public void loadUrl(String url) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                hookX5LoadUrl(mMttWebView, url);
            }
        } else {
            if (null != mSysWebView) {
                hookLoadUrl(mSysWebView, url);
            }
        }
    }

    /**
     * The system path requires API 11. Unlike onResume, exceptions here are not caught.
     */
    public void onPause() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.onPause();
            }
        } else {
            if (null != mSysWebView) {
                if (Build.VERSION.SDK_INT >= 11) {
                    mSysWebView.onPause();
                }
            }
        }
    }

    /**
     * Any Exception from either engine's onResume is printed and swallowed, so a failure leaves
     * the view unresumed without reaching the caller.
     */
    public void onResume() {
        try {
            if (getCoreType() == CORE_TYPE_MTT) {
                if (null != mMttWebView) {
                    mMttWebView.onResume();
                }
            } else {
                if (null != mSysWebView) {
                    if (Build.VERSION.SDK_INT >= 11) {
                        mSysWebView.onResume();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether the engine scrolled; false when no view exists.
     */
    public boolean pageDown(boolean bottom) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.pageDown(bottom);
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.pageDown(bottom);
            }
        }
        return false;
    }

    public boolean pageUp(boolean top) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.pageUp(top);
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.pageUp(top);
            }
        }
        return false;
    }

    /**
     * For the system WebView, pauseTimers is process-wide rather than per view, so pair it with
     * resumeTimers.
     */
    public void pauseTimers() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.pauseTimers();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.pauseTimers();
            }
        }
    }

    public void reload() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.reload();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.reload();
            }
        }
    }

    public void removeJavascriptInterface(String name) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.removeJavascriptInterface(name);
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.removeJavascriptInterface(name);
            }
        }
    }

    public void resumeTimers() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.resumeTimers();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.resumeTimers();
            }
        }
    }

    /**
     * Container scrolls move the child's content; the container's own scroll offset is not changed
     * by this method.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.scrollTo(x, y);
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.scrollTo(x, y);
            }
        }
    }

    /**
     * Takes the X5 listener type for both cores. For the system view it is wrapped in an
     * android.webkit.DownloadListener that forwards all five arguments unchanged.
     */
    public void setDownLoadListener(final DownloadListener downloadListener) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.setDownloadListener(downloadListener);
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.setDownloadListener(new android.webkit.DownloadListener() {
                    @Override
                    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                        downloadListener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
                    }
                });
            }
        }
    }

    /**
     * Stores the object first, so it is kept even when no view exists. It then reuses the cached
     * injected client through attachJSAPI, or replaces any other chrome client with a new injected
     * one, and installs it through setWebChromeClient. That call attaches the view and the JS API
     * again, so a plain chrome client set earlier is discarded.
     */
    public void setJsApiInterface(BaseJsApi jsApiInterface) {
        mWebAppInterface = jsApiInterface;
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                if (isDebug) {
                    if (null != mMttChromeClient) {
                        boolean isInjected = mMttChromeClient instanceof MttInjectedChromeClient;
                    }
                }
                if (null != mMttChromeClient && mMttChromeClient instanceof MttInjectedChromeClient) {
                    ((MttInjectedChromeClient) mMttChromeClient).attachJSAPI(mWebAppInterface, "TenvideoJSBridge");
                } else {
                    mMttChromeClient = new MttInjectedChromeClient(getContext(), "TenvideoJSBridge", mWebAppInterface);
                }
                // Resolves to the X5 overload because mMttChromeClient is declared with the X5
                // WebChromeClient type.
                setWebChromeClient(mMttChromeClient);
            }
        } else {
            if (null != mSysWebView) {
                if (isDebug) {
                    if (null != mSysChromeClient) {
                        boolean isInjected = mSysChromeClient instanceof InjectedChromeClient;
                    }
                }
                if (null != mSysChromeClient && mSysChromeClient instanceof InjectedChromeClient) {
                    ((InjectedChromeClient) mSysChromeClient).attachJSAPI(mWebAppInterface, "TenvideoJSBridge");
                } else {
                    mSysChromeClient = new InjectedChromeClient(getContext(), "TenvideoJSBridge", mWebAppInterface);
                }
                // Resolves to the android.webkit overload because mSysChromeClient has that
                // declared type.
                setWebChromeClient(mSysChromeClient);
            }
        }
    }

    /**
     * Only the custom view classes support scroll callbacks; other attached views are skipped.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                if (mMttWebView instanceof CustomMttWebView) {
                    ((CustomMttWebView)mMttWebView).setOnScrollChangedCallback(callback);
                }
            }
        } else {
            if (null != mSysWebView) {
                if (mSysWebView instanceof CustomSysWebView) {
                    ((CustomSysWebView)mSysWebView).setOnScrollChangedCallback(callback);
                }
            }
        }
    }

    /**
     * Applied to both the container and the child, so the two use the same scroll bar style.
     */
    @Override
    public void setScrollBarStyle(int style) {
        super.setScrollBarStyle(style);
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.setScrollBarStyle(style);
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.setScrollBarStyle(style);
            }
        }
    }

    /**
     * As with the scroll-changed callback, only the custom view classes accept this callback.
     */
    public void setScrollByCallBack(OverScrollByCallBack callBack) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                if (mMttWebView instanceof CustomMttWebView) {
                    ((CustomMttWebView)mMttWebView).setScrollByCallBack(callBack);
                }
            }
        } else {
            if (null != mSysWebView) {
                if (mSysWebView instanceof CustomSysWebView) {
                    ((CustomSysWebView)mSysWebView).setScrollByCallBack(callBack);
                }
            }
        }
    }

    /**
     * The child is updated first, then the container, so getVisibility on the container reports
     * the same value.
     */
    @Override
    public void setVisibility(int visibility) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.setVisibility(visibility);
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.setVisibility(visibility);
            }
        }
        super.setVisibility(visibility);
    }

    /**
     * Acts only when the core type is exactly CORE_TYPE_SYSTEM and a view exists; otherwise the
     * client is neither stored nor set. Storing it lets attachSysWebView reapply it, and a null
     * client clears both the field and the view's client.
     */
    public void setWebChromeClient(android.webkit.WebChromeClient client) {
        if (getCoreType() == CORE_TYPE_SYSTEM) {
            if (null != mSysWebView) {
                if (isDebug) {
                    if (null != mSysChromeClient) {
                        boolean isInjected = mSysChromeClient instanceof InjectedChromeClient;
                    }
                }
                mSysChromeClient = client;
                mSysWebView.setWebChromeClient(client);
                // An injected client needs the view and the current JS API bound to it. The API is
                // bound only when one is already set; otherwise setJsApiInterface binds it later.
                if (mSysChromeClient instanceof InjectedChromeClient) {
                    ((InjectedChromeClient) mSysChromeClient).attachWebView(mSysWebView);
                    if (null != mWebAppInterface) {
                        ((InjectedChromeClient) mSysChromeClient).attachJSAPI(mWebAppInterface, "TenvideoJSBridge");
                    }
                }
            }
        }
    }

    /**
     * Acts only for exactly CORE_TYPE_SYSTEM with a view present. The stored client is reapplied
     * by attachSysWebView.
     */
    public void setWebViewClient(android.webkit.WebViewClient client) {
        if (getCoreType() == CORE_TYPE_SYSTEM) {
            if (null != mSysWebView) {
                mSysWebViewClient = client;
                mSysWebView.setWebViewClient(client);
            }
        }
    }

    public void stopLoading() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebView.stopLoading();
            }
        } else {
            if (null != mSysWebView) {
                mSysWebView.stopLoading();
            }
        }
    }

    /**
     * Only the system view supports this, and only from API 21; with the X5 core the call is
     * ignored.
     */
    public void zoomBy(float zoomFactor) {
        if (getCoreType() != CORE_TYPE_MTT) {
            if (null != mSysWebView) {
                if (Build.VERSION.SDK_INT >= 21) {
                    mSysWebView.zoomBy(zoomFactor);
                }
            }
        }
    }

    public boolean zoomIn() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.zoomIn();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.zoomIn();
            }
        }
        return false;
    }

    public boolean zoomOut() {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                return mMttWebView.zoomOut();
            }
        } else {
            if (null != mSysWebView) {
                return mSysWebView.zoomOut();
            }
        }
        return false;
    }

    /**
     * Acts only for the MTT core with a view present; the stored client is reapplied by
     * attachMttWebView.
     */
    public void setWebViewClient(WebViewClient client) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                mMttWebViewClient = client;
                mMttWebView.setWebViewClient(client);
            }
        }
    }

    /**
     * Mirrors the system overload: it acts only for the MTT core with a view present, stores the
     * client, and binds the view and the current JS API when the client is injected.
     */
    public void setWebChromeClient(WebChromeClient client) {
        if (getCoreType() == CORE_TYPE_MTT) {
            if (null != mMttWebView) {
                if (isDebug) {
                    if (null != mMttChromeClient) {
                        boolean isInjected = mMttChromeClient instanceof MttInjectedChromeClient;
                    }
                }
                mMttChromeClient = client;
                mMttWebView.setWebChromeClient(client);
                if (mMttChromeClient instanceof MttInjectedChromeClient) {
                    ((MttInjectedChromeClient) mMttChromeClient).attachWebView(mMttWebView);
                    if (null != mWebAppInterface) {
                        ((MttInjectedChromeClient) mMttChromeClient).attachJSAPI(mWebAppInterface, "TenvideoJSBridge");
                    }
                }
            }
        }
    }


    /**
     * Static and annotated as a hook point for getSettings on android.webkit.WebView.
     * WebViewHooker.setSafeWebViewClient is invoked on the view before its settings are fetched
     * and returned.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "android.webkit.WebView")
    @HookPoint("getSettings")
    public static WebSettings hookGetWebSettings(android.webkit.WebView webview) {
        WebViewHooker.setSafeWebViewClient(webview);
        WebSettings mWebSettings = webview.getSettings();
        return mWebSettings;
    }

    /**
     * X5 counterpart: WebViewHooker.setX5SafeWebViewClient runs on the view before its X5 settings
     * are returned.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "com.tencent.smtt.sdk.WebView")
    @HookPoint("getSettings")
    public static com.tencent.smtt.sdk.WebSettings hookGetX5WebSettings(WebView webview) {
        WebViewHooker.setX5SafeWebViewClient(webview);
        com.tencent.smtt.sdk.WebSettings mWebSettings = webview.getSettings();
        return mWebSettings;
    }


    /**
     * Runs WebViewHooker's client setter on the system view, then loads the URL with the given
     * header map.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "android.webkit.WebView")
    @HookPoint("loadUrl")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void hookLoadUrl(android.webkit.WebView webView,final String url, Map map) {
        WebViewHooker.setSafeWebViewClient(webView);
        webView.loadUrl(url, map);
    }

    /**
     * X5 counterpart of the header-map load, with the X5 setter called first.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "com.tencent.smtt.sdk.WebView")
    @HookPoint("loadUrl")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void hookX5LoadUrl(WebView webView,String url, Map map) {
        WebViewHooker.setX5SafeWebViewClient(webView);
        webView.loadUrl(url, map);
    }

    /**
     * Same as the header-map version but loads the URL alone.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "android.webkit.WebView")
    @HookPoint("loadUrl")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void hookLoadUrl(android.webkit.WebView webView,final String url) {
        WebViewHooker.setSafeWebViewClient(webView);
        webView.loadUrl(url);
    }

    /**
     * X5 counterpart of the plain URL load.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "com.tencent.smtt.sdk.WebView")
    @HookPoint("loadUrl")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void hookX5LoadUrl(WebView webView,String url) {
        WebViewHooker.setX5SafeWebViewClient(webView);
        webView.loadUrl(url);
    }

    /**
     * Calls WebViewHooker, then delegates to hookX5LoadData, which takes the same
     * android.webkit.WebView and calls setSafeWebViewClient on it again before loadData.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "android.webkit.WebView")
    @HookPoint("loadData")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void hookLoadData(android.webkit.WebView webView,final String data, final String mimeType, final String encoding) {
        WebViewHooker.setSafeWebViewClient(webView);
        hookX5LoadData(webView, data, mimeType, encoding);
    }

    /**
     * Calls WebViewHooker, then delegates to hookX5LoadDataWithBaseURL, which repeats the setter
     * on the same system view before loading.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "android.webkit.WebView")
    @HookPoint("loadDataWithBaseURL")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void hookLoadDataWithBaseURL(android.webkit.WebView webView,String baseUrl, final String data, final String mimeType, String encoding, String historyUrl) {
        WebViewHooker.setSafeWebViewClient(webView);
        hookX5LoadDataWithBaseURL(webView, baseUrl, data, mimeType, encoding, historyUrl);
    }

    /**
     * Final step of the system loadData path: the setter runs, then the view loads the data.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "android.webkit.WebView")
    @HookPoint("loadData")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void hookX5LoadData(android.webkit.WebView webView,final String data, final String mimeType, final String encoding) {
        WebViewHooker.setSafeWebViewClient(webView);
        webView.loadData(data, mimeType, encoding);
    }

    /**
     * Final step of the system loadDataWithBaseURL path: the setter runs, then the view loads with
     * the base and history URLs.
     */
    @HookTarget(scope = Scope.ALL_SELF,
            value = "android.webkit.WebView")
    @HookPoint("loadDataWithBaseURL")
    @HookWhitelist("com.tencent.videolite.android.aop.WebViewHooker")
    public static void hookX5LoadDataWithBaseURL(android.webkit.WebView webView,String baseUrl, final String data, final String mimeType, String encoding, String historyUrl) {
        WebViewHooker.setSafeWebViewClient(webView);
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
