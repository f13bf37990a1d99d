/*
 * Listener passed to NotificationPermissionHelper2 when BusinessCommonJSApi$21 shows the
 * notification permission dialog. It keeps the runnable that created it in outer.
 */
package com.tencent.videolite.android.business.webview.interact.jsapi;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import app.ai.digest.markdown.NotificationPermissionHelper2;

public class BusinessCommonJSApi$21$1 implements NotificationPermissionHelper2.NotificationDialogListener {
    public final BusinessCommonJSApi$21 outer;

    public BusinessCommonJSApi$21$1(BusinessCommonJSApi$21 outer) {
        // Assigned before the redirector lookup because the lookup passes this.outer along with
        // this.
        this.outer = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6330, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }

    @Override
    public void showNotificationDialog(CommonDialog dialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6330, (short) 3);
        if (redirector != null) {
            // The dialog goes only to a redirector; with none, the call returns with no effect.
            redirector.redirect((short) 3, this, dialog);
        }
    }

    @Override
    public void onClick(int opera) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6330, (short) 2);
        if (redirector != null) {
            // Likewise, opera reaches only a redirector; without one the click has no effect here.
            redirector.redirect((short) 2, this, opera);
        }
    }
}
