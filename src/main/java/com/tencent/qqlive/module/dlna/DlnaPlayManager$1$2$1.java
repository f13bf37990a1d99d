package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Notify callback for the success path of DlnaPlayManager$1. It reports status 0 with the
 * request's own isByUser flag.
 */
public class DlnaPlayManager$1$2$1 implements ListenerMgr.INotifyCallback {
    public final DlnaPlayManager$1$2 parent;

    public DlnaPlayManager$1$2$1(DlnaPlayManager$1$2 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10781, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void onNotify(Object o) {
        // The cast to DlnaPlayListener throws ClassCastException for any other entry type.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10781, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, o);
            return;
        }
        onNotify((DlnaPlayListener) o);
    }

    /**
     * A null listener throws NullPointerException at the call below unless a redirector handles
     * it.
     */
    public void onNotify(DlnaPlayListener dlnaPlayListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10781, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dlnaPlayListener);
            return;
        }
        dlnaPlayListener.onListenAudioResultChange(DlnaPlayManager.access$100(this.parent.parent.this$0), 0,
                this.parent.parent.isByUser);
    }
}
