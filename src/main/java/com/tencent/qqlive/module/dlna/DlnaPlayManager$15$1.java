package com.tencent.qqlive.module.dlna;

import com.pelvania.tvclould.param.PSBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;

/**
 * Callback for the resume request sent by DlnaPlayManager$15. Only success has an effect, and it
 * calls access$800 with 4.
 */
public class DlnaPlayManager$15$1 implements CloudBaseCallback {
    public final DlnaPlayManager$15 parent;

    public DlnaPlayManager$15$1(DlnaPlayManager$15 local) {
        this.parent = local;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10789, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }

    @Override
    public void onSuccess(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10789, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, o);
            return;
        }
        // Any result that is not a PSBean throws ClassCastException here.
        onSuccess((PSBean) o);
    }

    public void onSuccess(PSBean pSBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10789, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, pSBean);
            return;
        }
        // Every successful result leads to the same call, whatever the bean holds.
        DlnaPlayManager.access$800(this.parent.this$0, 4);
    }

    @Override // com.tencent.qqlive.module.cloud.CloudBaseCallback
    public void onError(int i, String str) {
        // Without a redirector an error is dropped. No state changes and no listener is told.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10789, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, i, str);
        }
    }
}
