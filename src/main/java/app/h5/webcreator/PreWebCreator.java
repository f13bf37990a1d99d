/*
 * Keeps a list of idle WebView wrappers built on the context from AppHolder.provide() and hands
 * them out on request, rebinding each one to the caller's context. setup must run first: until a
 * builder is stored, obtainWrapper builds a new wrapper and recycle does nothing. Each recycled
 * wrapper is destroyed and a fresh idle one is added in its place, and lock guards taking from and
 * refilling the idle list.
 */
package app.h5.webcreator;

import android.content.Context;
import android.content.MutableContextWrapper;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.webview.CustomWebView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.webcreator.CustomWebViewWrapper;
import com.tencent.videolite.android.webview.webcreator.WebCreatorBuilder;

import java.util.ArrayList;
import java.util.List;

import app.common.AppHolder;

/**
 * Hands out WebViews from a list of pre-created instances.
 */
public class PreWebCreator extends BaseWebCreator {
    public static final String TAG = "PreWebCreator";

    /**
     * This is non-null only after setup; obtainWrapper and recycle use it just as a sign that
     * setup has run.
     */
    public WebCreatorBuilder builder;
    public Object lock;
    /**
     * Holds wrappers created ahead of time and not yet handed out; they are taken from the front
     * and refilled at the back.
     */
    public List<CustomWebViewWrapper> idleWrappers;


    public PreWebCreator() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9935, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
            return;
        }
        lock = new Object();
        idleWrappers = new ArrayList<>();
    }

    @Override
    public void setup(@NonNull WebCreatorBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9935, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, (Object) this, (Object) builder);
            return;
        }
        this.builder = builder;
        // setup is skipped when the idle list already holds at least the preload count. Otherwise
        // it adds the full count, not just the shortfall, so with 1 idle wrapper and a count of 3
        // the list grows to 4.
        if (idleWrappers.size() >= builder.getPreloadCount()) {
            return;
        }

        for (int i = 0; i < builder.getPreloadCount(); ++i) {
            CustomWebView webView = new CustomWebView(new MutableContextWrapper(AppHolder.provide()), 1);
            CustomWebViewWrapper wrapper = new CustomWebViewWrapper(webView);
            idleWrappers.add(wrapper);
            LogTools.v(TAG, "PreWebCreator prepare unUseWebViewList size: " + idleWrappers.size());
        }
    }

    @Override
    @NonNull
    public CustomWebViewWrapper obtainWrapper(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9935, (short) 3);
        if (redirector != null) {
            return (CustomWebViewWrapper) redirector.redirect((short) 3, (Object) this, (Object) context);
        }
        if (builder == null) {
            return createWrapper(context);
        }
        return acquireWrapper(context);
    }

    @Override
    public void recycle(CustomWebViewWrapper wrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9935, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this, (Object) wrapper);
            return;
        }
        // Null wrappers, wrappers without a WebView and calls made before setup are ignored, and
        // the wrapper is left undestroyed.
        if (builder != null && wrapper != null && wrapper.getWebView() != null) {
            recycleWrapper(wrapper);
        }
    }

    @NonNull
    private CustomWebViewWrapper acquireWrapper(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9935, (short) 4);
        if (redirector != null) {
            return (CustomWebViewWrapper) redirector.redirect((short) 4,
                (Object) this,
                (Object) context);
        }
        CustomWebViewWrapper wrapper = null;
        CustomWebView webView = null;
        synchronized (lock) {
            if (idleWrappers.size() >= 1) {
                wrapper = idleWrappers.remove(0);
                webView = wrapper.getWebView();
                // A reused view keeps its wrapper context, whose base is switched to the caller's
                // context; the cache and history are then cleared before the view is returned.
                Context ctx = webView.getContext();
                if (ctx instanceof MutableContextWrapper) {
                    ((MutableContextWrapper) ctx).setBaseContext(context);
                }
                clearWebView(webView);
                LogTools.v(TAG, "use PreWebCreator View, unUseWebViewList size: " + idleWrappers.size());

            }
        }
        // When the idle list is empty, a new wrapper is built outside the lock, so a caller still
        // gets a wrapper when the pool is used up or the preload count was zero.
        if (wrapper == null) {
            wrapper = createWrapper(context);
            LogTools.v(TAG, "un use PreWebCreator  unUseWebViewList size: " + idleWrappers.size());

        }
        return wrapper;
    }

    private void recycleWrapper(CustomWebViewWrapper wrapper) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9935, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) wrapper);
            return;
        }
        // The released WebView is replaced with a fresh one
        synchronized (lock) {
            // Each recycle raises the idle count by one, so recycling a wrapper this creator never
            // handed out also grows the pool.
            wrapper.destroy();
            CustomWebView webView = new CustomWebView(new MutableContextWrapper(AppHolder.provide()), 1);
            CustomWebViewWrapper newWrapper = new CustomWebViewWrapper(webView);
            idleWrappers.add(newWrapper);
        }
        LogTools.v(TAG, "release WebView unUseWebViewList size: " + idleWrappers.size());

    }

    private void clearWebView(CustomWebView webView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9935, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this, (Object) webView);
            return;
        }
        // The true argument also clears disk-cached files, and since the WebView cache is shared
        // across the app, this affects other views too.
        webView.clearCache(true);
        webView.clearHistory();
    }
}
