package com.pelvania.yangshipin.app.androidp.gpai;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SelectCoverActivity$2$1
implements Runnable {
    public final SelectCoverActivity$2 this$1;

    public SelectCoverActivity$2$1(SelectCoverActivity$2 this$1) {
        // this$1 is set before the redirector check, so a redirector already sees it filled.
        this.this$1 = this$1;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(288, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, this$1);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(288, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this);
            return;
        }
        // Runs on the thread chosen by ThreadManager.execIo in SelectCoverActivity$2, not the main
        // thread.
        this.this$1.this$0.confirm();
    }
}
