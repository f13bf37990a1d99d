/*
 * Base presenter that holds a view and ties itself to that view's lifecycle. If the view is a
 * LifecycleOwner, the constructor registers the presenter as an observer, so the annotated hooks
 * are called as lifecycle events fire. ON_DESTROY unregisters it and drops the view reference, so
 * mView is null afterwards. Each hook can be replaced at runtime through the patch redirect
 * center.
 */
package com.tencent.videolite.android.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import n.z.h0.a.placeholder.Marker;

public abstract class BasePresenter<V extends Marker> implements LifecycleObserver {

    /**
     * Set once in the constructor and cleared on ON_DESTROY; code using it after destroy must
     * expect null.
     */
    public V mView;

    public BasePresenter(V view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9368, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, view);
            return;
        }
        this.mView = view;

        // Views that are not LifecycleOwners get no callbacks at all, and the hooks below then run
        // only if called by hand. The androidx addObserver call also brings a new observer up to
        // the owner's current state.
        if (mView instanceof LifecycleOwner) {
            ((LifecycleOwner) mView).getLifecycle().addObserver(this);
        }
    }

    /**
     * These hooks do nothing unless patched or overridden; they do not return after redirecting
     * because no default body follows.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9368, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9368, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9368, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9368, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9368, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, owner);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9368, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Unregistering has to happen before mView is cleared, because the view reference is
        // needed to reach its lifecycle.
        if (mView instanceof LifecycleOwner) {
            ((LifecycleOwner) mView).getLifecycle().removeObserver(this);
        }

        if (mView != null) {
            mView = null;
        }
    }

}
