package com.tencent.videolite.android.scan;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Hands an error code of the scan callback back to the activity.
 */
public class ScanActivity$2$1 implements Runnable {
    /**
     * The activity receives only this code; the error message passed to onError is not kept.
     */
    public final ScanActivity$2 parent;
    public final int code;

    public ScanActivity$2$1(final ScanActivity$2 parent, final int code) {
        this.parent = parent;
        this.code = code;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9492, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent, this.code);
        }
    }

    @Override
    public void run() {
        // When a redirector is registered for this slot it handles the call, and the activity is
        // not notified from here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9492, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The activity is reached through its static accessor, on the thread HandlerUtils.post
        // delivers to.
        parent.activity.onDeviceScanError(code);
    }
}
