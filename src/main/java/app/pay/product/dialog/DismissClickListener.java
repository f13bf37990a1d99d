/*
 * Click listener that dismisses the SinglePayDialog it was built with, unless a redirector for
 * class id 4583 takes over the call.
 */
package app.pay.product.dialog;

import android.content.DialogInterface;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.pay.ui.dialog.SinglePayDialog;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final SinglePayDialog dialog;

    public DismissClickListener(SinglePayDialog dialog) {
        this.dialog = dialog;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4583, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, dialog);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4583, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dialog, which);
            return;
        }
        // This uses the stored field, not the DialogInterface argument that shadows its name. So
        // the pay dialog is dismissed whatever button index arrives in which.
        this.dialog.dismiss();
    }
}
