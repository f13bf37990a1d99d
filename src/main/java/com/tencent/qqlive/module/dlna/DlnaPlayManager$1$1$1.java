package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Notify callback for the error path of DlnaPlayManager$1. Each registered DlnaPlayListener gets
 * status 2 and the isByUser flag captured by the request that failed.
 */
public class DlnaPlayManager$1$1$1 implements ListenerMgr.INotifyCallback {
    public final DlnaPlayManager$1$1 parent;

    public DlnaPlayManager$1$1$1(DlnaPlayManager$1$1 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10779, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void onNotify(Object o) {
        // The Object overload casts to DlnaPlayListener, so an entry of any other type throws
        // ClassCastException.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10779, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, o);
            return;
        }
        onNotify((DlnaPlayListener) o);
    }

    /**
     * A null listener throws NullPointerException at the call below unless a redirector takes the
     * call first.
     */
    public void onNotify(DlnaPlayListener dlnaPlayListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10779, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dlnaPlayListener);
            return;
        }
        dlnaPlayListener.onListenAudioResultChange(DlnaPlayManager.access$100(this.parent.parent.this$0), 2,
                this.parent.parent.isByUser);
    }
}
