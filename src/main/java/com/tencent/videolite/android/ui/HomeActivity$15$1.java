/*
 * Runnable posted by HomeActivity$15 just after UpgradeImplPresenter.handleUpgradeStatus. It
 * cancels the channel ad through ChannelAdUtil when the presenter's static dialogState is 1.
 */
package com.tencent.videolite.android.ui;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.upgradeimpl.UpgradeImplPresenter;
import com.tencent.videolite.android.util.ChannelAdUtil;

public class HomeActivity$15$1 implements Runnable {
    public final HomeActivity$15 parent;

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15552, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Only the value 1 is acted on, and for any other dialogState the channel ad is left alone
        // and nothing is logged.
        if (UpgradeImplPresenter.dialogState == 1) {
            ChannelAdUtil.getInstance().cancelAd();
            LogTools.logVerbose2("ChannelAdUtil", "升级弹窗显示 removeRunnableAndDismiss");
        }
    }

    public HomeActivity$15$1(HomeActivity$15 outer) {
        this.parent = outer;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15552, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.parent);
        }
    }
}
