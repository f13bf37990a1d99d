package com.pelvania.yangshipin.app.androidp.gpai;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ThreadManager;

/**
 * Click listener for SelectCoverActivity that hands its work to ThreadManager instead of running
 * it on the UI thread.
 */
public class SelectCoverActivity$2
implements View.OnClickListener {
    public final SelectCoverActivity this$0;

    public SelectCoverActivity$2(SelectCoverActivity this$0) {
        this.this$0 = this$0;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(289, (short)1);
        if (redirector != null) {
            redirector.redirect((short)1, this, this$0);
        }
    }

    @Override
    public void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(289, (short)2);
        if (redirector != null) {
            redirector.redirect((short)2, this, view);
            return;
        }
        // onClick does not wait for the runnable. The click is reported whether or not it has run.
        ThreadManager.getInstance().execIo(new SelectCoverActivity$2$1(this));
        EventCollector.getInstance().onViewClicked(view);
    }
}
