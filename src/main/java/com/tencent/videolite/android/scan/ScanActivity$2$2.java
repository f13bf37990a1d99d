package com.tencent.videolite.android.scan;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Posted from deviceQrScanned. The activity method is chosen by the success flag and message fixed
 * when the callback was built.
 */
public class ScanActivity$2$2 implements Runnable {
    public final ScanActivity$2 parent;

    public ScanActivity$2$2(final ScanActivity$2 parent) {
        this.parent = parent;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9493, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void run() {
        // A registered redirector replaces the whole body, so neither activity method runs here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9493, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (parent.success) {
            parent.activity.onDeviceScanned(parent.message);
        } else {
            parent.activity.onDeviceScanNotBound(parent.message);
        }
    }
}
