/*
 * Runnable that starts the network time fetch for HomeActivity. This is the first link of a chain
 * in which HomeActivity$2$1 receives the sync and HomeActivity$2$1$1 shows the update dialog.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.home.cache.NetTimeUtil;

public class HomeActivity$2 implements Runnable {
    public final HomeActivity homeActivity;

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15696, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The fetch result is not read here. HomeActivity$2$1 keeps a link back to this object so
        // later steps can reach homeActivity.
        NetTimeUtil.fetchNetTime(new HomeActivity$2$1(this));
    }

    public HomeActivity$2(HomeActivity activity) {
        this.homeActivity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15696, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.homeActivity);
        }
    }
}
