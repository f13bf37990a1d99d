/*
 * Upgrade state listener for HomeActivity. For each change that is not BACKGROUND, it lets
 * UpgradeImplPresenter handle the status first, then posts a HomeActivity$15$1 so the channel ad
 * check follows that handling. It shares the activity's bigThan15 flag with HomeActivity$2$1$1.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.upgrade.constants.Status;
import com.tencent.videolite.android.upgradeimpl.UpgradeImplPresenter;

import app.upgrade.callback.UpgradeStateListener;
import app.upgrade.callback.UpgradeStatusProvider;

public class HomeActivity$15 implements UpgradeStateListener {
    public final HomeActivity homeActivity;

    @Override
    public void onUpgradeStateChanged(UpgradeStatusProvider upgradeStatusProvider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16039, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, upgradeStatusProvider);
            return;
        }
        // Skipped while bigThan15 is set, which HomeActivity$2$1$1 sets before its
        // forced update dialog. The ad check is posted after handleUpgradeStatus returns, so it
        // sees the state that call leaves.
        if (upgradeStatusProvider.getStatus() != Status.BACKGROUND && !this.homeActivity.bigThan15) {
            // The status provider goes to the presenter's static handler, so the outcome is kept
            // in UpgradeImplPresenter state, not in this listener.
            UpgradeImplPresenter.handleUpgradeStatus(upgradeStatusProvider);
            HandlerUtils.post(new HomeActivity$15$1(this));
        }
    }

    /**
     * The activity reference is stored before the redirector check, and the redirector receives
     * that same activity.
     */
    public HomeActivity$15(HomeActivity activity) {
        this.homeActivity = activity;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16039, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, activity);
        }
    }
}
