/*
 * Runs when access$1000 reports true and tries to connect the media controller to the captured
 * device, with one retry if that fails. If the connection succeeds, it updates the manager through
 * access$2802, access$2902 and access$800. It then posts a DlnaPlayManager$18$1 through
 * access$3200, delayed by 1000, which finishes the work with the same device.
 */
package com.tencent.qqlive.module.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class DlnaPlayManager$18 implements Runnable {
    public final DeviceInfo val$deviceInfo;
    public final DlnaPlayManager this$0;

    public DlnaPlayManager$18(DlnaPlayManager dlnaPlayManager, DeviceInfo deviceInfo) {
        this.this$0 = dlnaPlayManager;
        this.val$deviceInfo = deviceInfo;
        // The fields are set before the redirector lookup, so a patch gets the stored manager and
        // device.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10795, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0, this.val$deviceInfo);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10795, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        if (DlnaPlayManager.access$1000(this.this$0)) {
            // Starting at true means a first-attempt success needs no second call; otherwise the
            // retry's result replaces it.
            boolean connectResult = true;
            boolean isConnected = DlnaHelper.getMediaController().connectDevice(this.val$deviceInfo.getDevice());
            // retry once if the first attempt fails
            if (!isConnected) {
                connectResult = DlnaHelper.getMediaController().connectDevice(this.val$deviceInfo.getDevice());
            }
            // If both attempts fail, nothing is updated and no follow-up is posted.
            if (connectResult) {
                DlnaPlayManager.access$2802(this.this$0, true);
                DlnaPlayManager.access$2902(this.this$0, -1);
                DlnaPlayManager.access$800(this.this$0, 5);
                DlnaPlayManager.access$3200(this.this$0).postDelayed(new DlnaPlayManager$18$1(this), 1000);
            }
        }
    }
}
