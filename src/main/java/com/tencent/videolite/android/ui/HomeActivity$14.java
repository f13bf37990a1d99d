/*
 * Lottery tip fetch callback for HomeActivity. It does no work in onComplete beyond posting a
 * HomeActivity$14$1, which then selects the starting tab.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.ui.view.LotteryTipView;

public class HomeActivity$14 implements LotteryTipView.FetchCallback {
    public final HomeActivity homeActivity;

    @Override
    public void onComplete() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15369, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The tab choice is passed to HandlerUtils.post instead of running inside the callback, so
        // it runs in a later handler turn.
        HandlerUtils.post(new HomeActivity$14$1(this));
    }

    public HomeActivity$14(HomeActivity activity) {
        this.homeActivity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15369, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }
}
