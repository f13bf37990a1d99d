package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Notify callback for the success path of DlnaPlayManager$2. It reports status 0.
 */
public class DlnaPlayManager$2$2$1 implements ListenerMgr.INotifyCallback {
    public final DlnaPlayManager$2$2 parent;

    public DlnaPlayManager$2$2$1(DlnaPlayManager$2$2 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10799, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void onNotify(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10799, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, o);
            return;
        }
        // The cast throws ClassCastException if an entry is not a DlnaPlayListener.
        onNotify((DlnaPlayListener) o);
    }

    public void onNotify(DlnaPlayListener dlnaPlayListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10799, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dlnaPlayListener);
            return;
        }
        // The third argument is fixed to true here, while the error path forwards the request's
        // isByUser.
        dlnaPlayListener.onListenAudioResultChange(DlnaPlayManager.access$100(this.parent.parent.this$0), 0, true);
    }
}
