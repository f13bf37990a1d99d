/*
 * Gives the no-tab follow page its own layout, hides the refresh header, turns off overscroll and
 * pulls the loading view up by the title and status bar height. While the feed scrolls, it tracks
 * the total vertical offset. Once that offset passes the title height, it swaps which of two title
 * bars is shown and switches full-screen mode from dark to light. It also marks the header model
 * as belonging to the no-tab page.
 */
package com.tencent.videolite.android.business.publicperson;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.util.FullScreens;


import app.eventbus.index.log.api.LogHelper;
import org.jetbrains.annotations.Nullable;

public final class NewFollowActorNoTabFragment extends FollowActorNoTabFragment {
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4947, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return R.layout.fragment_new_follow_actor_no_tab;
    }

    @Override
    public void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4947, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        super.initRefreshManager();
        this.refreshLinearHeader.setVisibility(View.GONE);
        this.swipe_target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Only the second margin is derived: minus the status bar height minus TITLE_HEIGHT; the
        // other three are -100.
        UIHelper.setMargins(this.loading_include, -100, -UIHelper.getStatusBarHeight(getContext()) - TITLE_HEIGHT, -100, -100);
    }

    @Override
    public void onFeedsScrolled(@Nullable RecyclerView recyclerView, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4947, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, recyclerView, dy);
            return;
        }
        // totalDy sums every scroll delta and is reset to 0 whenever the list cannot scroll up, so
        // any drift in the sum is cleared at the top.
        totalDy += dy;

        boolean canScrollUp = recyclerView.canScrollVertically(-1);

        if (!canScrollUp) {
            this.totalDy = 0;
        }
        LogHelper.logInfo("FollowActorFragment", "viewScrollY == " + this.totalDy);
        // The threshold grows by the status bar height when full-screen mode is enabled.
        int titleHeightLimit = TITLE_HEIGHT;
        if (FullScreens.isEnabled()) {
            titleHeightLimit += UIHelper.getStatusBarHeight(this.getContext());
        }
        if (totalDy >= titleHeightLimit) {
            // alpha grows by 1 per 100 pixels past the threshold and is not clamped here. With a
            // 160-pixel threshold, totalDy 210 gives 0.5 and 360 gives 2.0.
            alpha = (float) (totalDy - titleHeightLimit) / 100.0F;
            mTitleLayout.setVisibility(View.VISIBLE);
            mTitleLayoutCommon.setVisibility(View.INVISIBLE);
            // reportTopFollow runs on every scroll event past the threshold, not only when the
            // threshold is crossed.
            reportTopFollow();
            isDarkFullScreen = false;
            FullScreens.setLightFullScreenModeWithDefaults(getActivity(), null, 2, null);
        } else {
            mTitleLayout.setVisibility(View.GONE);
            mTitleLayoutCommon.setVisibility(View.VISIBLE);
            isDarkFullScreen = true;
            FullScreens.setDarkFullScreenModeWithDefaults(getActivity(), null, 2, null);
        }

    }

    @Override
    public void initActorHeaderModel(@Nullable String headerPic) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4947, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, headerPic);
            return;
        }
        super.initActorHeaderModel(headerPic);
        // Set after the base method runs, so it applies to the model as the base left it.
        mActorHeaderModel.inNoTabFollow = true;
    }

    public NewFollowActorNoTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4947, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Does nothing beyond the redirector check.
     */
    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4947, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }
}
