package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Keeps the deviceInfo captured at construction. The delayed step uses this same object.
 */
public class DlnaPlayManager$16 implements Runnable {
    public final DeviceInfo val$deviceInfo;
    public final DlnaPlayManager this$0;

    public DlnaPlayManager$16(DlnaPlayManager dlnaPlayManager, DeviceInfo deviceInfo) {
        this.this$0 = dlnaPlayManager;
        this.val$deviceInfo = deviceInfo;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10792, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, this.val$deviceInfo);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10792, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Both conditions must hold, and access$1100 must return exactly 0. Any other result
        // leaves state unchanged and schedules nothing.
        if (DlnaPlayManager.access$1000(this.this$0) && DlnaPlayManager.access$1100(this.this$0, this.val$deviceInfo) == 0) {
            DlnaPlayManager.access$800(this.this$0, 4);
            DlnaPlayManager.access$2802(this.this$0, false);
            DlnaPlayManager.access$2902(this.this$0, -1);
            // The fields above are already updated when the delayed step starts.
            DlnaPlayManager.access$3200(this.this$0).postDelayed(new DlnaPlayManager$16$1(this), 1000);
        }
    }
}
