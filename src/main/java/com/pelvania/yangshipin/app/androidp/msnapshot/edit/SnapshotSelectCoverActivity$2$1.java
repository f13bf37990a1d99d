package com.pelvania.yangshipin.app.androidp.msnapshot.edit;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import app.album.permission.EventReporter;

/**
 * Runs on the IO thread posted by the confirm click, so both the report and the outer activity
 * call happen off the main thread.
 */
public class SnapshotSelectCoverActivity$2$1 implements Runnable {
    public final SnapshotSelectCoverActivity$2 this$1;

    public SnapshotSelectCoverActivity$2$1(SnapshotSelectCoverActivity$2 snapshotSelectCoverActivity$2) {
        this.this$1 = snapshotSelectCoverActivity$2;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(540, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, this.this$1);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        // When a redirector is registered for this id it replaces the whole body, so neither the
        // report nor the activity call runs.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(540, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
            return;
        }
        // The event is reported before the activity call, so it is sent even if that call throws.
        EventReporter.reportEvent("confirm", "clck", new HashMap<>(), "page_selectcover");
        this.this$1.this$0.confirm();
    }
}
