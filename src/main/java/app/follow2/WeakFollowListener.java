/*
 * Wraps another FollowListenerAdapter behind a WeakReference and forwards followFail, the
 * three-argument followSuccess, loginUpdateSuccess and logoutUpdate to it. Registering this
 * wrapper therefore does not by itself keep the real listener reachable. Each forwarding method
 * first checks for a redirector and returns after using it; otherwise it reads the reference once
 * and drops the event if the target is gone. The four-argument followSuccess is inherited from the
 * base class and is not forwarded.
 */
package app.follow2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.ref.WeakReference;

public class WeakFollowListener extends FollowListenerAdapter {
    /**
     * Set in the constructor. Whoever created the wrapped listener must keep a strong reference to
     * it, or the garbage collector may clear this reference and later events are silently lost;
     * passing null drops every event.
     */
    public WeakReference<FollowListenerAdapter> listenerRef;

    @Override
    public void followFail(int i, String str, String str2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8961, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, Integer.valueOf(i), str, str2});
            return;
        }
        // The referent is read into a local, so the null check and the call use the same object
        // even if a collection happens in between.
        FollowListenerAdapter followListenerAdapter = this.listenerRef.get();
        if (followListenerAdapter != null) {
            followListenerAdapter.followFail(i, str, str2);
        }
    }

    @Override
    public void followSuccess(String str, int i, int i2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8961, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, str, Integer.valueOf(i), Integer.valueOf(i2)});
            return;
        }
        FollowListenerAdapter followListenerAdapter = this.listenerRef.get();
        if (followListenerAdapter != null) {
            followListenerAdapter.followSuccess(str, i, i2);
        }
    }

    @Override
    public void loginUpdateSuccess() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8961, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
            return;
        }
        FollowListenerAdapter followListenerAdapter = this.listenerRef.get();
        if (followListenerAdapter != null) {
            followListenerAdapter.loginUpdateSuccess();
        }
    }

    @Override
    public void logoutUpdate() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8961, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
            return;
        }
        FollowListenerAdapter followListenerAdapter = this.listenerRef.get();
        if (followListenerAdapter != null) {
            followListenerAdapter.logoutUpdate();
        }
    }

    public WeakFollowListener(FollowListenerAdapter followListenerAdapter) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8961, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, followListenerAdapter);
            return;
        }
        this.listenerRef = new WeakReference<>(followListenerAdapter);
    }
}
