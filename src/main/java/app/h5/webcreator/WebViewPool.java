/*
 * Keeps a pool of CustomWebView wrappers so pages can reuse a prebuilt web view instead of
 * building one each time. setup stores the builder and fills the idle list. obtainWrapper then
 * takes an idle view, rebinds it to the caller's context and marks it in use, and recycle clears a
 * tracked view and returns it to the idle list. Until setup runs, builder stays null and the pool
 * is bypassed entirely. Both lists are guarded by one shared lock object.
 */
package app.h5.webcreator;

import android.content.Context;
import android.content.MutableContextWrapper;

import androidx.annotation.NonNull;

import app.common.AppHolder;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.jsapi.webview.CustomWebView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.webcreator.CustomWebViewWrapper;
import com.tencent.videolite.android.webview.webcreator.WebCreatorBuilder;

import java.util.ArrayList;
import java.util.List;

public class WebViewPool extends BaseWebCreator {

    public static final String TAG = "WebViewPool";

    /**
     * Monitor guarding moves between the two lists; it is created in the constructor unless the
     * redirector takes the constructor over.
     */
    public Object lock;

    /**
     * Wrappers handed out from the pool; recycle2 acts only on wrappers found here.
     */
    public List<CustomWebViewWrapper> inUseWebViews;
    /**
     * Ready wrappers, taken from index 0 and appended on recycle, so reuse goes first in, first
     * out.
     */
    public List<CustomWebViewWrapper> idleWebViews;
    /**
     * Set by setup; while it is null, obtainWrapper bypasses the pool and recycle ignores every
     * wrapper.
     */
    public WebCreatorBuilder builder;

    /**
     * Reuses the oldest idle wrapper when one exists, otherwise builds a new one through
     * createWrapper; a wrapper built that way is not added to inUseWebViews, so a later recycle
     * leaves it out of the pool.
     */
    @NonNull
    private CustomWebViewWrapper acquire(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9942, (short) 4);
        if (redirector != null) {
            return (CustomWebViewWrapper) redirector.redirect((short) 4, this, context);
        } else {
            CustomWebViewWrapper wrapper = null;
            synchronized (lock) {
                if (idleWebViews.size() >= 1) {
                    //从空闲中获取webview
                    wrapper = idleWebViews.remove(0);
                    CustomWebView cn = wrapper.getWebView();
                    Context oldContext = cn.getContext();
                    // Pooled views are built on a MutableContextWrapper around the application
                    // context; swapping its base lets a reused view run under the caller's
                    // context, for example an Activity.
                    if (oldContext instanceof MutableContextWrapper) {
                        ((MutableContextWrapper) oldContext).setBaseContext(context);
                    }
                    // Drops cache and history left by the previous page, so the next user starts
                    // with an empty back stack.
                    clearView(cn);
                    inUseWebViews.add(wrapper);
                    LogTools.v(TAG, "use WebViewPool View, unUseWebViewList size: " + idleWebViews.size() + " useWebViewList size: " + inUseWebViews.size());
                }
            }

            if (wrapper == null) {
                // The pool is empty, so a fresh wrapper is built outside the lock.
                wrapper = createWrapper(context);
                LogTools.v(TAG, "un use WebViewPool  unUseWebViewList size: " + idleWebViews.size() + " useWebViewList size: " + inUseWebViews.size());
            }
            return wrapper;
        }
    }

    /**
     * Moves a tracked wrapper back to idle in a fixed order: remove it from in-use, clear it, then
     * append it to idle, so under the lock a view is never on both lists; untracked wrappers are
     * ignored.
     */
    private void recycle2(CustomWebViewWrapper view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9942, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, view);
        } else {
            if (inUseWebViews.contains(view)) {
                synchronized (lock) {
                    //1、从激活的View列表中移除，2、清空View，3、添加到空闲列表中
                    inUseWebViews.remove(view);
                    view.clear();
                    idleWebViews.add(view);
                }
                LogTools.v(TAG, "release WebView unUseWebViewList size: " + idleWebViews.size() + " useWebViewList size: " + inUseWebViews.size());
            }
        }
    }

    private void clearView(CustomWebView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9942, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view);
        } else {
            view.clearCache(true);
            view.clearHistory();
        }
    }

    /**
     * Keeps the builder, then builds builder.getPoolSize() new views only if fewer idle views
     * exist than that size; when the idle list is already at or above the size, a repeated call
     * adds nothing.
     */
    @Override
    public void setup(@NonNull WebCreatorBuilder builder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9942, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, builder);
        } else {
            this.builder = builder;
            if (idleWebViews.size() >= builder.getPoolSize()) {
                return;
            }
            for (int i = 0; i < builder.getPoolSize(); i++) {
                // Each view wraps the application context in a MutableContextWrapper so that
                // acquire can later point it at the caller's context.
                CustomWebView webView = new CustomWebView(new MutableContextWrapper(AppHolder.provide()), 1);
                CustomWebViewWrapper wrapper = new CustomWebViewWrapper(webView);
                idleWebViews.add(wrapper);
                LogTools.v(TAG, "WebViewPool prepare unUseWebViewList size: " + idleWebViews.size());
            }
        }
    }

    /**
     * Ignored before setup, and for a null wrapper or one without a web view; otherwise handed to
     * recycle2.
     */
    @Override
    public void recycle(CustomWebViewWrapper webView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9942, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, webView);
        } else {
            if (builder == null || webView == null || webView.getWebView() == null) {
                return;
            }
            recycle2(webView);
        }
    }

    /**
     * Before setup, every call builds an unpooled wrapper; after setup, acquire serves the wrapper
     * from the pool.
     */
    @NonNull
    @Override
    public CustomWebViewWrapper obtainWrapper(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9942, (short) 3);
        if (redirector != null) {
            return (CustomWebViewWrapper) redirector.redirect((short) 3, this, context);
        } else {
            if (builder == null) {
                return createWrapper(context);
            } else {
                return acquire(context);
            }
        }
    }

    /**
     * When the redirector takes over, this returns before the lock and lists are created, leaving
     * their setup to the redirector.
     */
    public WebViewPool() {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9942, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        lock = new Object();
        inUseWebViews = new ArrayList<>();
        idleWebViews = new ArrayList<>();
    }
}
