/*
 * NetTimeUtil callback created by HomeActivity$2. When sync reports back, it moves straight to the
 * update dialog task without checking any time value.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.home.cache.NetTimeUtil;

public class HomeActivity$2$1 implements NetTimeUtil.TimeSyncCallback {
    public final HomeActivity$2 parent;

    @Override
    public void onTimeSynced() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15526, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // runOnUiThread makes the dialog task run on the activity's UI thread, whatever thread
        // NetTimeUtil calls back on.
        this.parent.homeActivity.runOnUiThread(new HomeActivity$2$1$1(this));
    }

    public HomeActivity$2$1(HomeActivity$2 homeActivity$2) {
        this.parent = homeActivity$2;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15526, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, homeActivity$2);
        }
    }
}
