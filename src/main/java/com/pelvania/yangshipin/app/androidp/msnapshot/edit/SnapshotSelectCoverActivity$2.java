package com.pelvania.yangshipin.app.androidp.msnapshot.edit;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.ThreadManager;

/**
 * Click handler for the confirm action. It hands the work to the IO pool and returns without
 * waiting.
 */
public class SnapshotSelectCoverActivity$2 implements View.OnClickListener {
    public final SnapshotSelectCoverActivity this$0;

    public SnapshotSelectCoverActivity$2(SnapshotSelectCoverActivity this$0) {
        this.this$0 = this$0;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(541, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this$0);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(541, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, v);
            return;
        }
        // The work is queued rather than run inline, so the click returns at once and the runnable
        // may finish after this method.
        ThreadManager.getInstance().execIo(new SnapshotSelectCoverActivity$2$1(this));
        // This is forwarded on the main thread right after queuing, without waiting for the queued
        // work.
        EventCollector.getInstance().onViewClicked(v);
    }
}
