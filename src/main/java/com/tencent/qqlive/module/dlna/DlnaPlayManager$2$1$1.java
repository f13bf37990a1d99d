package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Notify callback for the error path of DlnaPlayManager$2. It reports status 2 with the request's
 * captured isByUser flag.
 */
public class DlnaPlayManager$2$1$1 implements ListenerMgr.INotifyCallback {
    public final DlnaPlayManager$2$1 parent;

    public DlnaPlayManager$2$1$1(DlnaPlayManager$2$1 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10797, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void onNotify(Object o) {
        // The cast to DlnaPlayListener throws ClassCastException for any other entry type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10797, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, o);
            return;
        }
        onNotify((DlnaPlayListener) o);
    }

    /**
     * A null listener throws NullPointerException below unless a redirector handles the call.
     */
    public void onNotify(DlnaPlayListener dlnaPlayListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10797, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dlnaPlayListener);
            return;
        }
        dlnaPlayListener.onListenAudioResultChange(DlnaPlayManager.access$100(this.parent.parent.this$0), 2,
                this.parent.parent.isByUser);
    }
}
