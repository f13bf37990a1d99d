/*
 * Ties an AbsHttpTask to an androidx Lifecycle so that the task is cancelled when the lifecycle's
 * owner is destroyed. The constructor registers the observer with the lifecycle. On ON_DESTROY it
 * calls task.cancel() and then removes itself, so it acts on at most one destroy event.
 */
package com.tencent.videolite.android.component.network.impl;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.network.api.AbsHttpTask;

/**
 * Description: Lifecycle Observer
 */
public class LCObserver implements LifecycleObserver {

    public Lifecycle lifecycle;
    public AbsHttpTask task;

    public LCObserver(AbsHttpTask task, Lifecycle lifecycle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10479, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, task, lifecycle);
            return;
        }
        this.task = task;
        this.lifecycle = lifecycle;
        // With a null lifecycle the observer is never attached, and onDestroy is then never
        // delivered.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10479, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (null != task) {
            task.cancel();
        }
        if (null != lifecycle) {
            // Unregistering drops the lifecycle's reference to this observer and, through it, the
            // lifecycle's reference to the task.
            lifecycle.removeObserver(this);
        }
    }
}
