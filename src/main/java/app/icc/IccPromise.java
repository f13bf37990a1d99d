/*
 * Resolves an Icc service of a given class for a view and hands it to a callback, waiting for the
 * view to enter a window if needed. Callers set the service class and view, attach callbacks with
 * onEvent and onComplete, optionally call start(), then call run(). With no view, run() fires the
 * onComplete action; a started promise first posts to the view's message queue; otherwise it
 * delivers now or from an attach listener. Delivery looks the service up through the IccProvider
 * singleton and passes it to onEvent's listener, or runs the onComplete action when nothing is
 * found.
 */
package app.icc;

import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.binding.BindAction;
import app.icc.binding.PayloadMarker;
import app.icc.binding.ObserverBinder;
import app.icc.binding.PayloadListener;

/**
 * Icc Promise implementation
 * Provides fluent API for event binding
 */
public class IccPromise<T extends PayloadMarker> implements ObserverBinder<T> {

    public View view;
    public Class<T> serviceClass;
    /**
     * Runs when there is no view or the lookup returns null; it is not called after a successful
     * delivery.
     */
    public BindAction failureCallback;
    public PayloadListener<T> callback;
    /**
     * Set by start() and never reset, including by clear(); it makes run() go through view.post
     * first.
     */
    public boolean deferred;

    public IccPromise() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Set the service class to bind
     */
    public IccPromise<T> setServiceClass(Class<T> serviceClass) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 2);
        if (redirector != null) {
            return (IccPromise) redirector.redirect((short) 2, this, serviceClass);
        }
        this.serviceClass = serviceClass;
        return this;
    }

    /**
     * Set the view for context binding
     */
    public IccPromise<T> setView(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 3);
        if (redirector != null) {
            return (IccPromise) redirector.redirect((short) 3, this, view);
        }
        this.view = view;
        return this;
    }

    @Override
    public ObserverBinder<T> onEvent(PayloadListener<T> callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 4);
        if (redirector != null) {
            return (ObserverBinder) redirector.redirect((short) 4, this, callback);
        }
        this.callback = callback;
        return this;
    }

    @Override
    public ObserverBinder<T> onComplete(BindAction action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 5);
        if (redirector != null) {
            return (ObserverBinder) redirector.redirect((short) 5, this, action);
        }
        this.failureCallback = action;
        return this;
    }

    @Override
    public ObserverBinder<T> start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 6);
        if (redirector != null) {
            return (ObserverBinder) redirector.redirect((short) 6, this);
        }
        this.deferred = true;
        return this;
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Checked first, so with no view the onComplete action runs even if start() was called.
        if (view == null) {
            if (failureCallback != null) {
                failureCallback.run();
            }
            return;
        }
        // Example: start() then run() on an attached view posts a runnable; when the looper runs
        // it, waitForAttach finds the view attached and delivers.
        if (deferred) {
            postToView(view);
            return;
        }
        waitForAttach();
    }

    @NonNull
    private View.OnAttachStateChangeListener createAttachListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 9);
        if (redirector != null) {
            return (View.OnAttachStateChangeListener) redirector.redirect((short) 9, this);
        }
        return new View.OnAttachStateChangeListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(12700, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, IccPromise.this);
                }
            }

            @Override
            public void onViewAttachedToWindow(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(12700, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, v);
                    return;
                }
                // Delivers before removing the listener, so if deliver throws, the listener stays
                // registered.
                IccPromise.deliverFromAttach(IccPromise.this);
                v.removeOnAttachStateChangeListener(this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(12700, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, v);
                }
            }
        };
    }

    private void waitForAttach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // An attached view delivers synchronously; otherwise the listener delivers on the next
        // attach and removes itself.
        if (view.isAttachedToWindow()) {
            deliver();
        } else {
            view.addOnAttachStateChangeListener(createAttachListener());
        }
    }

    private void postToView(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view);
            return;
        }
        // View.post runs the runnable on the view's UI thread after messages already queued, so
        // delivery on this path is never synchronous with run().
        view.post(() -> waitForAttach());
    }

    private void deliver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // findEvent returns the service or null; null takes the onComplete path, otherwise the
        // listener receives the instance.
        T iccService = IccProvider.getInstance().findEvent(view, serviceClass);
        if (iccService == null) {
            if (failureCallback != null) failureCallback.run();
        } else {
            if (callback != null) callback.onReceive(iccService);
        }
    }

    /**
     * Clear all references held by the promise
     */
    public void clear() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Drops every reference the promise holds but leaves deferred unchanged; a later run()
        // then does nothing, since view and both callbacks are null.
        failureCallback = null;
        callback = null;
        serviceClass = null;
        view = null;
    }

    public static void deliverFromAttach(IccPromise promise) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12701, (short) 13);
        if (redirector != null) {
            redirector.redirect((short)13, (Object)promise);
            return;
        }
        // Static so the anonymous attach listener can call the private deliver().
        promise.deliver();
    }
}
