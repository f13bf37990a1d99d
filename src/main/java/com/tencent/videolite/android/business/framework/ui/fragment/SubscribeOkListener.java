/*
 * Handles the dialog button labelled tv_program_subscribe_ok from TvProgramFragment$13. It only
 * reports a dialog_subscribe click with state "1" and does not touch the booking. A redirector for
 * id 4569 can take over the constructor and onClick, and in that case onClick returns before
 * reporting.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.content.DialogInterface;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;

import com.tencent.videolite.android.business.framework.report.ReportUtils;

public class SubscribeOkListener implements DialogInterface.OnClickListener {
    public final TvProgramFragment$13 this$1;

    public SubscribeOkListener(TvProgramFragment$13 tvProgramFragment$13) {
        this.this$1 = tvProgramFragment$13;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4569, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) tvProgramFragment$13);
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4569, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) dialogInterface, which);
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        // State "1" tells this choice apart from the cancel listener, which reports "0" under the
        // same event name.
        hashMap.put("state", "1");
        ReportUtils.reportClick("dialog_subscribe", hashMap);
    }
}
