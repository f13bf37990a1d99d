/*
 * Runnable that clears the circle-tab tip. It turns off the tip flag and URL on the
 * circleTabConfigModel held by outer.this$0, then sets tvHomeTabRefresh to visibility 8.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.data.model.HomeTabModel;

public class HomeActivity$26$1 implements Runnable {
    public final HomeActivity$26 outer;

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15561, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The model may be absent, and in that case only the visibility change below happens.
        HomeTabModel homeTabModel = this.outer.this$0.circleTabConfigModel;
        if (homeTabModel != null) {
            homeTabModel.isShowCircleTip = false;
            homeTabModel.circleTipUrl = "";
        }
        // This runs even when the model is null, so the refresh view always gets visibility 8.
        UIHelper.setViewVisibility(this.outer.this$0.tvHomeTabRefresh, 8);
    }

    public HomeActivity$26$1(HomeActivity$26 homeActivity$26) {
        this.outer = homeActivity$26;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15561, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.outer);
        }
    }
}
