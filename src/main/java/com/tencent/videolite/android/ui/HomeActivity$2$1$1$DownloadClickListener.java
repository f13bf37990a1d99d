/*
 * Positive-button listener for the update dialog built in HomeActivity$2$1$1. It ignores the
 * dialog and button index and calls the activity's jumpDownload.
 */
package com.tencent.videolite.android.ui;

import android.content.DialogInterface;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class HomeActivity$2$1$1$DownloadClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity$2$1$1 parent;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15542, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dialogInterface, i);
            return;
        }
        // Three steps up reach the activity: the dialog task, then the time-sync callback, then
        // HomeActivity$2, whose homeActivity field is used.
        this.parent.parent.parent.homeActivity.jumpDownload();
    }

    public HomeActivity$2$1$1$DownloadClickListener(HomeActivity$2$1$1 dialogTask) {
        this.parent = dialogTask;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15542, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, dialogTask);
        }
    }
}
