/*
 * Wraps a host object of type T together with the lifecycle manager that attaches players to it.
 * Binding passes the wrapped host and the player itself, while unbinding passes the host and only
 * the player's class. Each method first asks PatchRedirectCenter for a redirector under class id
 * 7584 and its own method id; when one is returned, the call goes to it and the normal body is
 * skipped.
 */
package com.tencent.videolite.android.component.player.host;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.Player;

public abstract class Host<T> {

    public T mHost;
    public HostLifecycleMgr<T> mHostLifecycleMgr;

    public Host(T host, HostLifecycleMgr<T> hostLifecycleMgr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7584, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, host, hostLifecycleMgr);
            return;
        }
        this.mHost = host;
        this.mHostLifecycleMgr = hostLifecycleMgr;
    }

    public abstract Activity getActivity();

    public abstract int getId();

    public void bindLifeCycle(@NonNull Player player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7584, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, player);
        } else {
            this.mHostLifecycleMgr.bind(this.mHost, player);
        }
    }

    /**
     * Returns the wrapped host as is, whatever T is.
     */
    public T getFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7584, (short) 2);
        if (redirector != null) {
            return (T) redirector.redirect((short) 2, this);
        }
        return this.mHost;
    }

    public void unbindLifeCycle(@NonNull Player player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7584, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, player);
        } else {
            // The list returned by unbind is dropped here.
            this.mHostLifecycleMgr.unbind(this.mHost, player.getClass());
        }
    }
}
