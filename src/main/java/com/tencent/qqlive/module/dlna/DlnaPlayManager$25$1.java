package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Notify callback that passes the parent's val$audioPositionInfo to each listener. Every listener
 * receives the same object captured when the parent was built.
 */
public class DlnaPlayManager$25$1 implements ListenerMgr.INotifyCallback {
    public final DlnaPlayManager$25 parent;

    public DlnaPlayManager$25$1(DlnaPlayManager$25 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10807, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void onNotify(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10807, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, o);
            return;
        }
        // The cast throws ClassCastException for an entry that is not a DlnaPlayListener.
        onNotify((DlnaPlayListener) o);
    }

    public void onNotify(DlnaPlayListener dlnaPlayListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10807, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dlnaPlayListener);
            return;
        }
        // A null listener throws NullPointerException here unless a redirector handles it first.
        dlnaPlayListener.onAudioPositionInfoChange(DlnaPlayManager.access$100(this.parent.this$0), this.parent.val$audioPositionInfo);
    }
}
