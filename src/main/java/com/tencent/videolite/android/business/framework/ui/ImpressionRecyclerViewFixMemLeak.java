/*
 * Extends ImpressionRecyclerView so that, when its Context is a LifecycleOwner, the view observes
 * that lifecycle and drops its adapter on ON_DESTROY, and so that any LinearLayoutManager set on
 * it recycles its children when the view leaves the window. The observer is registered by init,
 * which only the three-argument constructor calls; the other two constructors reach it by
 * chaining. The observer is removed on destroy or on window detach, whichever comes first, so
 * after a detach onDestroy no longer runs for this view. Every constructor and method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands the call to it and skips the
 * rest of its body.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 销毁时显式将 adapter 置为 null，并让 LinearLayoutManager 在 detach 时回收子 view，以减少内存泄漏
 */
public class ImpressionRecyclerViewFixMemLeak extends ImpressionRecyclerView {

    public static final String TAG = "ImpressionRecyclerViewFixMemLeak";

    public ImpressionRecyclerViewFixMemLeak(Context context) {
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3955, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public ImpressionRecyclerViewFixMemLeak(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3955, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public ImpressionRecyclerViewFixMemLeak(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3955, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            // Returning here also skips init, so a construction that is redirected registers no
            // lifecycle observer.
            return;
        }
        init(context);
    }

    private void init(final Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3955, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // A Context that is not a LifecycleOwner, such as the application context, gets no
        // observer, so onDestroy is never triggered automatically for it.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3955, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Dropping the adapter releases this view's reference to it once the owner is destroyed.
        // The observer is then removed so the lifecycle stops holding this view.
        this.setAdapter(null);
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3955, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        super.onDetachedFromWindow();
        // Removing the observer here as well means a view that has left the window is no longer
        // referenced by the lifecycle, even if the owner lives on.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3955, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, layout);
            return;
        }
        super.setLayoutManager(layout);
        if (layout instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layout;
            // With this flag, the LinearLayoutManager removes its child views and puts them in the
            // recycled-view pool when the RecyclerView is detached from the window.
            linearLayoutManager.setRecycleChildrenOnDetach(true);
        }
    }
}
