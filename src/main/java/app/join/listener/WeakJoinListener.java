/*
 * Wraps another JoinListener behind a WeakReference and forwards each of the four callbacks to it
 * while it is still reachable, so registering the wrapper does not by itself keep the real
 * listener alive. Every method first checks its patch redirector; a registered redirector takes
 * the call and the forwarding is skipped. Once the wrapped listener has been collected, callbacks
 * are silently dropped.
 */
package app.join.listener;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.ref.WeakReference;

public class WeakJoinListener extends JoinListener {
    /**
     * Only the non-redirected constructor branch assigns this; the referent must be held strongly
     * somewhere else or it can be cleared at any garbage collection.
     */
    public WeakReference<JoinListener> listenerRef;

    public WeakJoinListener(JoinListener joinListener) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9016, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, joinListener);
        } else {
            this.listenerRef = new WeakReference<>(joinListener);
        }
    }

    @Override // app.join.listener.JoinListener
    public void syncUpdateUI(String str, int i2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9016, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this, str, Integer.valueOf(i2));
            return;
        }
        // Reading the reference once into a local keeps the listener reachable for the whole call,
        // so it cannot be cleared between the null check and the forward.
        JoinListener joinListener = this.listenerRef.get();
        if (joinListener != null) {
            joinListener.syncUpdateUI(str, i2);
        }
    }

    @Override // app.join.listener.JoinListener
    public void joinFail(String str, int i2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9016, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, this, str, Integer.valueOf(i2));
            return;
        }
        JoinListener joinListener = this.listenerRef.get();
        if (joinListener != null) {
            joinListener.joinFail(str, i2);
        }
    }

    @Override // app.join.listener.JoinListener
    public void joinSuccess(String str, int i2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9016, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, str, Integer.valueOf(i2));
            return;
        }
        JoinListener joinListener = this.listenerRef.get();
        if (joinListener != null) {
            joinListener.joinSuccess(str, i2);
        }
    }

    @Override // app.join.listener.JoinListener
    public void dataUpdateSuccess() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9016, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, this);
            return;
        }
        JoinListener joinListener = this.listenerRef.get();
        if (joinListener != null) {
            joinListener.dataUpdateSuccess();
        }
    }
}
