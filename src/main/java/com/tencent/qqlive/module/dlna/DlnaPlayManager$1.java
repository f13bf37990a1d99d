package com.tencent.qqlive.module.dlna;

import com.pelvania.tvclould.param.PSBean;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.cloud.CloudBaseCallback;
import com.tencent.videolite.android.component.log.LogTools;

/**
 * Cloud callback for one listen request. isByUser is fixed at construction, so a later request
 * cannot change what this one reports. An error leads to status 2 and success leads to status 0.
 */
public class DlnaPlayManager$1 implements CloudBaseCallback {
    public final boolean isByUser;
    public final DlnaPlayManager this$0;

    public DlnaPlayManager$1(DlnaPlayManager manager, boolean z) {
        this.this$0 = manager;
        this.isByUser = z;
        // The constructor does not return after redirecting, so both fields are always assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10783, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, this.this$0, Boolean.valueOf(this.isByUser)});
        }
    }

    @Override // com.tencent.qqlive.module.cloud.CloudBaseCallback
    public void onError(int code, String msg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10783, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, code, msg);
            return;
        }
        // The error is logged here, and listeners are still notified afterwards.
        LogTools.logVerbose2(DlnaPlayManager.access$000(), "listenAudioVivid4CloudTvDevice onError, code = " + code + ", msg = " + msg);
        // Listeners are reached by posting through access$300, not on the thread that delivered
        // this callback.
        DlnaPlayManager.access$300(this.this$0).post(new DlnaPlayManager$1$1(this));
    }

    @Override
    public void onSuccess(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10783, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, o);
            return;
        }
        // A non-PSBean result throws ClassCastException before any notification. A null result
        // passes the cast.
        onSuccess((PSBean) o);
    }

    public void onSuccess(PSBean pSBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10783, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, pSBean);
            return;
        }
        DlnaPlayManager.access$300(this.this$0).post(new DlnaPlayManager$1$2(this));
    }
}
