/*
 * Sets up the detail page's feed fragment once its activity exists. It binds the ad view and its
 * vertical pro ad to views in rootView, shows the player container and hooks two listeners onto
 * it: a touch release closes an open comment surface, and a layout check reacts to height changes.
 * It then builds the DetailPlaySchedule from the container, boxView, host, data center and report
 * map, hands it the ad view, and lets the base class run its own onActivityCreated last. Each
 * method first asks PatchRedirectCenter for a redirector under id 5088 and passes the call to it
 * when one exists.
 */
package com.tencent.videolite.android.business.videodetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.business.videodetail.tab.ui.DetailFeedBaseFragment;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.ui.VideoCommentDialog;
import com.tencent.videolite.android.component.log.LogTools;

public class DetailFeedFragment extends DetailFeedBaseFragment {

    public static final String TAG = "VideoDetailFragment";

    public DetailFeedFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5088, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A redirector for slot 3 replaces the whole setup below, including the call to
        // super.onActivityCreated.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5088, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        if (this.rootView == null) {
            LogTools.logVerbose2(TAG, "playerContainerView == null");
        }

        this.detailAdView = (DetailAdView) this.rootView.findViewById(R.id.detail_ad_view);
        // The pro ad view and its back button are looked up in the same root view as the ad view
        // itself.
        this.detailAdView.setProVerticalVideoAd(
                (ProVerticalVideoAd) rootView.findViewById(R.id.pro_ad),
                rootView.findViewById(R.id.iv_pro_vertical_back));
        this.playerContainer.setVisibility(View.VISIBLE);
        // PlayerContainerView calls this on every ACTION_UP it dispatches, so any tap or drag
        // release over the player closes at most one comment surface: the publish popup first,
        // otherwise the visible comment dialog.
        this.playerContainer.setPlayerContainerClickListener(new PlayerContainerView.PlayerContainerClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5086, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, DetailFeedFragment.this);
                }
            }

            @Override
            public void onContainerClick() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5086, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The popup counts as shown only while attached to a FragmentManager.
                // dismissAllowingStateLoss does not throw if state was already saved. The
                // reference is cleared so the next release falls through to the dialog branch.
                if (publishCommentPopupWindow != null && publishCommentPopupWindow.getFragmentManager() != null) {
                    publishCommentPopupWindow.dismissAllowingStateLoss();
                    publishCommentPopupWindow = null;
                } else if (videoCommentNewDialog != null && videoCommentNewDialog.isVisible()) {
                    videoCommentNewDialog.hide();
                }
            }
        });
        // Global layout fires on every layout pass of the view tree, not only when the container's
        // size changes.
        playerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5087, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, DetailFeedFragment.this);
                }
            }

            @Override
            public void onGlobalLayout() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5087, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Caching the last seen height in playerHeight means onPlayerHeightChange runs
                // once per real change; going from 600 to 0 px calls it once, and later passes at
                // 0 do nothing.
                if (playerHeight != playerContainer.getHeight()) {
                    playerHeight = playerContainer.getHeight();
                    onPlayerHeightChange();
                }
            }
        });
        // The schedule is built after the ad view lookup, so setAdView2 receives the same
        // DetailAdView bound above.
        this.mDetailPlaySchedule = new DetailPlaySchedule(playerContainer,
                boxView, host, mVideoDetailDataCenter, playerReportMap);
        this.mDetailPlaySchedule.setAdView2(detailAdView);
        // The base class runs only after the ad view, both listeners and the play schedule are
        // set.
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A slot 2 redirector supplies the view itself. Otherwise the base class inflates it, and
        // the result, which may be null, is passed with this fragment to FragmentCollector before
        // being returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5088, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, this, inflater, container, savedInstanceState);
        }
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        FragmentCollector.onAndroidXFragmentViewCreated(this, onCreateView);
        return onCreateView;
    }
}
