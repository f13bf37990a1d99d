/*
 * Handles the dialog button labelled tv_program_subscribe_cancel that TvProgramFragment$13 builds.
 * It asks the outer fragment to cancel the booking and then reports a dialog_subscribe click with
 * state "0". When PatchRedirectCenter returns a redirector for id 4570, the constructor and
 * onClick pass their arguments to it, and onClick then skips its own body.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.content.DialogInterface;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import com.tencent.videolite.android.business.framework.report.ReportUtils;

public class CancelSubscribeListener implements DialogInterface.OnClickListener {
    public final TvProgramFragment$13 this$1;

    public CancelSubscribeListener(TvProgramFragment$13 tvProgramFragment$13) {
        this.this$1 = tvProgramFragment$13;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4570, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) tvProgramFragment$13);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4570, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) dialogInterface, which);
            return;
        }
        TvProgramFragment$13 task = this.this$1;
        // The fragment and book code are read through the runnable captured at construction, so
        // the cancel targets the same booking the dialog was shown for.
        task.this$0.cancelSubscribe(task.val$bookCode);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("state", "0");
        ReportUtils.reportClick("dialog_subscribe", hashMap);
    }
}
