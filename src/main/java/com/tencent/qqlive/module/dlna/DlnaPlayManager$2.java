package com.tencent.qqlive.module.dlna;

import com.pelvania.tvclould.param.PSBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;

/**
 * Cloud callback for one request. It is built like DlnaPlayManager$1: an error leads to status 2
 * and success to status 0. Here the error is not logged.
 */
public class DlnaPlayManager$2 implements CloudBaseCallback {
    public final boolean isByUser;
    public final DlnaPlayManager this$0;

    public DlnaPlayManager$2(DlnaPlayManager dlnaPlayManager, boolean z) {
        this.this$0 = dlnaPlayManager;
        this.isByUser = z;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10801, (short) 1);
        if (redirector != null) {
            // The constructor continues after redirecting, so both fields are always set.
            redirector.redirect((short) 1, new Object[]{this, this.this$0, Boolean.valueOf(this.isByUser)});
        }
    }

    @Override // com.tencent.qqlive.module.cloud.CloudBaseCallback
    public void onError(int code, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10801, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, code, msg);
            return;
        }
        // Listeners are notified by posting through access$300, not on the callback's thread.
        DlnaPlayManager.access$300(this.this$0).post(new DlnaPlayManager$2$1(this));
    }

    @Override
    public void onSuccess(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10801, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, o);
            return;
        }
        // A non-PSBean result throws ClassCastException before anything is posted. A null result
        // passes the cast.
        onSuccess((PSBean) o);
    }

    public void onSuccess(PSBean pSBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10801, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, pSBean);
            return;
        }
        // Every successful result posts the same task, whatever the bean holds.
        DlnaPlayManager.access$300(this.this$0).post(new DlnaPlayManager$2$2(this));
    }
}
