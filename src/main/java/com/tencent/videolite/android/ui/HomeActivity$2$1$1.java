/*
 * Runnable run on the UI thread once network time has synced. It raises HomeActivity's bigThan15
 * flag, then shows a dialog that cannot be dismissed by an outside touch and whose one button
 * leads to jumpDownload.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

public class HomeActivity$2$1$1 implements Runnable {
    public final HomeActivity$2$1 parent;

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15699, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The flag is set before the dialog is built, so from here HomeActivity$15 ignores every
        // later upgrade-state change.
        this.parent.parent.homeActivity.bigThan15 = true;
        // Only one button is added, and DownloadClickListener holds this task to reach the
        // activity for jumpDownload.
        new CommonDialog.Builder(this.parent.parent.homeActivity).setContentText("更新提示").setCanceledOnTouchOutside(false).setFlag(Boolean.TRUE)
                .setMessage("您当前使用的是内测版本，内测期已结束，请下载最新版本")
                .setButton(-1, "前往下载", new HomeActivity$2$1$1$DownloadClickListener(this)).show();
    }

    public HomeActivity$2$1$1(HomeActivity$2$1 callback) {
        this.parent = callback;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15699, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }
}
