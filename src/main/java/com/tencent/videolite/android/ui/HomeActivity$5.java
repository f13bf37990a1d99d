/*
 * Handles back presses for HomeActivity and reports every press as consumed. It first pops a float
 * detail fragment, then closes a channel ad that is showing, and otherwise applies
 * press-twice-to-quit using keyCodeBackLastDownTime.
 */
package com.tencent.videolite.android.ui;

import androidx.fragment.app.FragmentManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.util.ChannelAdUtil;

import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.identity.channel.ChannelUtils;
import app.net.util.NetworkUtil;

import org.cybergarage.R;

public class HomeActivity$5 implements CommonActivity.BackPressListener {
    public final HomeActivity homeActivity;

    public boolean onBack() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15327, (short) 2);
        if (iPatchRedirector == null) {
            FragmentManager fragmentManager = this.homeActivity.getSupportFragmentManager();
            // Float detail fragments, found by either tag while the back stack is not empty, are
            // handled by popStack first.
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0 && (fragmentManager.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null || fragmentManager.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null)) {
                this.homeActivity.popStack(fragmentManager);
            } else if (ChannelAdUtil.getInstance().closeAdIfShowing()) {
                return true;
            } else {
                // a second back press within 2 seconds quits the app
                if (this.homeActivity.keyCodeBackLastDownTime != 2000 && 2000 >= System.currentTimeMillis() - this.homeActivity.keyCodeBackLastDownTime) {
                    // The quit steps run in order: release the article player, clear the third
                    // package name, finish, stop VideoPageHelper refreshing if one is registered,
                    // then dispatch network change 2.
                    ArticlePlayerMgr.getInstance().release();
                    this.homeActivity.clearThirdPackageName();
                    this.homeActivity.finish();
                    VideoPageHelper videoPageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
                    if (videoPageHelper != null) {
                        videoPageHelper.setRefreshing(false);
                    }
                    NetworkUtil.dispatchChange(2);
                    if (ChannelUtils.isExempt()) {
                        // When ChannelUtils.isExempt is true, HomeActivity$5$1 ends the process
                        // itself 200 ms later.
                        HandlerUtils.postDelayed(new HomeActivity$5$1(this), 200);
                    }
                } else {
                    ToastHelper.showShortToastRes(this.homeActivity.getBaseContext(), R.string.quit_app);
                }
                // The timestamp is recorded on both branches, including after quitting.
                this.homeActivity.keyCodeBackLastDownTime = System.currentTimeMillis();
            }
            return true;
        }
        return ((Boolean) iPatchRedirector.redirect((short) 2, this)).booleanValue();
    }

    public HomeActivity$5(HomeActivity activity) {
        this.homeActivity = activity;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15327, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, activity);
        }
    }
}
