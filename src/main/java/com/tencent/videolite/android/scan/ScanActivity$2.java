package com.tencent.videolite.android.scan;

import app.eventbus.index.log.api.LogHelper;

import com.pelvania.tvclould.param.ScanBean;
import com.pelvania.tvclould.result.BaseCallback;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

/**
 * Callback of the device QR scan request; the outcome is posted back to the activity.
 */
public class ScanActivity$2 implements BaseCallback {
    public final ScanActivity activity;
    public final String message;
    public final boolean success;

    /**
     * The fields are assigned before the redirector is consulted, so they are set even when it
     * takes over. The scan response never changes them.
     */
    public ScanActivity$2(final ScanActivity activity, final boolean success, final String message) {
        this.activity = activity;
        this.success = success;
        this.message = message;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9494, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[] {this, activity, Boolean.valueOf(success), message});
        }
    }

    public void deviceQrScanned(final ScanBean data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9494, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, data);
            return;
        }
        // A null data throws here, before anything is posted. The response fields are only logged
        // and do not affect which activity method runs.
        LogHelper.logDebug("TVCloudModule", "deviceQrScanned onSuccess " + data.getQrcode_state() + " | " + data.isScan_result());
        HandlerUtils.post(new ScanActivity$2$2(this));
    }

    @Override
    public void onError(final int code, final String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9494, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, code, message);
            return;
        }
        // Only the code is forwarded; the activity is reached through HandlerUtils.post rather
        // than directly.
        HandlerUtils.post(new ScanActivity$2$1(this, code));
    }

    @Override
    public void onSuccess(final Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9494, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, data);
            return;
        }
        // Throws ClassCastException if the result is not a ScanBean.
        deviceQrScanned((ScanBean) data);
    }
}
