package com.tencent.videolite.android.business.portraitlive;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveFloatBallViewDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveH5VoteDetailDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMulTabView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveTipsView;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.Map;
import app.ai.digest.markdown.PageReporter2;
import app.live.comment.portrait.ReportParamsFactory;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitLivePollMgr;
import player.selection.SelectionListener;
import app.video.core.android.business.portraitlive.clearscreen.ClearScreenModel;
import app.live.comment.ui2.LiveReportHelper;
import app.quatavan.base.LiveSlotBase;
import app.portrait.live.ad.PortraitLiveAdMgr;
import app.videolive.mutex.MutexStrategy;

/**
 * Vertical live room page. It holds the live views, the ad manager and the latest poll and detail
 * responses, and answers the listener and host callbacks it implements.
 */
public class PortraitLiveFragment extends CommonFragment implements PortraitLiveDetailListener,
        LivePollListener, PortraitAdListener, PortraitLiveHost,
        LiveBottomPortraitView.LiveBottomListener, PortraitLivePollMgr.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback, PortraitLiveMsgFragment.CommentSwitchCallback,
        ReportParamsFactory, PageReporter2.Observer2, SelectionListener {
    private static final String TAG = "PortraitLiveFragment";

    public ClearScreenModel clearScreenModel;


    /**
     * 整个Fragment的根View
     */
    public View rootView;

    public PortraitLivePlayMgr livePlayerMgr;
    /**
     * 竖屏直播提示View
     */
    public PortraitLiveTipsView liveTipsView;
    /**
     * 直播间底部View
     */
    public LiveBottomPortraitView liveBottomPortraitView;

    /**
     * 直播间顶部View
     */
    public PortraitLiveTopView liveTopView;

    /**
     * 横向多视频切换View
     */
    public PortraitLiveMulTabView mulTabView;


    /**
     * Latest poll response. It stays null until the first poll, and several getters treat null as
     * "no data".
     */
    public LivePollResponse livePollResponse;

    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;

    /**
     * H5投票Dialog
     */
    public PortraitLiveH5VoteDetailDialog h5VoteDetailDialog;

    public PortraitLiveAdMgr liveAdMgr;

    public View bottomViewContainer;
    public View bottomViewContainerShade;

    /**
     * 直播间"点赞"动画view
     */
    public LiveLikeLottieView liveLikeLottieView;

    /**
     * 直播间多机位视图
     */
    public LiveStreamOverLookDialog liveStreamOverLookDialog;

    /**
     * 小球
     */
    public PortraitLiveFloatBallViewDialog floatBallViewDialog;

    /**
     * 抽奖
     **/
    public JoinLotteryView joinLotteryView;

    public LiveDetailResponse detailResponse;

    /**
     * Read by updateWatchNumVisible. Only the values 2, 4 and 5 change the watch count.
     */
    public int curLiveStatus;

    public VideoLiveBundleBean bundleBean;
    /**
     * 订阅分享浮层
     */
    public SubscribeShareView subscribeShareView;
    public boolean isOptionCommentShow;

    /**
     * 多直播切换Dialog
     */
    public MultiVideoDialog multiVideoDialog;

    /**
     * Gates whether loadAdIfNeed starts the ad.
     */
    public boolean isSelected;

    private void updateProductParentViewVisible() {
        // Every method starts this way. It looks up a redirector for class id 4659 and this
        // method's index. If one is found, it runs instead of the body below and the method
        // returns at once, so none of the checks below apply. Methods that return a boolean or int
        // unbox the redirector's result, so it must not return null there.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        View productParentView = rootView.findViewById(R.id.product_view_parent);
        MutexStrategy productMutexStrategy = getProductMutexStrategy();
        boolean mutexCanShow = false;
        // A missing mutex strategy counts as permission to show.
        if (productMutexStrategy == null || productMutexStrategy.canShow()) {
            mutexCanShow = true;
        }
        Configuration configuration = getResources().getConfiguration();
        boolean isFullscreen = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        LogTools.info(TAG, "updateProductParentViewVisible  orientation = " + configuration.orientation + ",mutexCanShow = " + mutexCanShow + ",clearMode = " + clearScreenModel.isClearMode());
        // Shown only in portrait, with the mutex allowing it and clear-screen mode off.
        // clearScreenModel must be set before this runs, because the log line above already reads
        // it.
        boolean visible = !isFullscreen && mutexCanShow && !clearScreenModel.isClearMode();
        boolean currentVisible = productParentView != null && productParentView.getVisibility() == View.VISIBLE;
        // A missing parent view counts as not visible. Returning early when nothing changes avoids
        // a refresh of the product item on every call.
        if (currentVisible == visible) {
            return;
        }
        UIHelper.setVisibility(productParentView, visible ? View.VISIBLE : View.GONE);
        // The item is refreshed only on the hidden-to-visible change, not when hiding.
        if (visible) {
            updateProductItem();
        }
    }

    private void updateRedPacketRainItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 87);
        if (redirector != null) {
            redirector.redirect((short) 87, this);
            return;
        }
        // Skipped when no poll has arrived or the poll has no red packet rain data.
        // getRedPacketRainView() must return a view.
        if (livePollResponse != null && livePollResponse.redPacketRain != null) {
            getRedPacketRainView().setData(livePollResponse.redPacketRain);
        }
    }


    private void updateSeekBarVisibility(boolean fullScreen) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, fullScreen);
            return;
        }
        PortraitLiveLayoutUtils.updateSeekBarVisibility(livePlayerMgr, fullScreen);
    }

    private void updateWatchNum(String num) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 96);
        if (redirector != null) {
            redirector.redirect((short) 96, this, num);
            return;
        }
        // Calls made before the top view exists are dropped, not queued.
        if (liveTopView == null) {
            return;
        }
        liveTopView.updateWatchNumView(num);
    }

    private void updateWatchNumVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 52);
        if (redirector != null) {
            redirector.redirect((short) 52, this);
            return;
        }
        // Nothing happens until the first poll response and the player manager both exist.
        if (livePollResponse == null || null == livePlayerMgr) {
            return;
        }
        // Only statuses 2, 5 and 4 update the count. Any other status leaves the player's count
        // unchanged.
        switch (curLiveStatus) {
            case 2:
            case 5:
                // Statuses 2 and 5 pass watchNum with an empty second value.
                livePlayerMgr.updateWatchNum(livePollResponse.watchNum, "");
                break;
            case 4:
                // Status 4 passes the review counts instead of watchNum.
                livePlayerMgr.updateWatchNum(livePollResponse.reviewPidCnt, livePollResponse.reviewVidCnt);
                break;
        }
    }


    /**
     * 投票成功后延迟360毫秒打开发布评论弹窗
     */
    final void voteSuccessShowDialog(final String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 147);
        if (redirector != null) {
            redirector.redirect((short) 147, this, title);
            return;
        }
        // The activity is checked only when posting. The delayed task itself does not check it
        // again.
        if (getActivity() == null) {
            return;
        }
        HandlerUtils.postDelayed(new Runnable() {
            {
                // This initializer uses a second id, 4648, for the anonymous Runnable. It passes
                // the fragment and title but does not return, so construction always completes.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4648, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this, title);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4648, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // Runs on the handler 360 ms after the vote. It passes 1 and the vote title.
                showPublishCommentDialog(1, title);
            }
        }, 360);
    }

    public void backKeyHideMulTab() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 141);
        if (redirector != null) {
            redirector.redirect((short) 141, this);
            return;
        }
        // Hides the tab only when it is visible, so a back press does nothing when the tab is
        // already hidden.
        if (isMulTabShowing()) {
            mulTabView.hide();
        }
    }

    @Override
    public boolean canComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 163);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 163, this);
        }
        // Comments are allowed only while the bottom view exists and reports its comment entry as
        // showing.
        return liveBottomPortraitView != null && liveBottomPortraitView.isCommentShowing();
    }

    @Override
    public Map<String, Object> createParamsMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 179);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 179, this);
        }
        // Prefers the player's report parameters once a player context has video info. Otherwise
        // it falls back to live parameters built from the pid, which requires bundleBean to be
        // set. detailResponse may still be null on this path.
        if (getPlayerContext() != null && getPlayerContext().getVideoInfo() != null) {
            return PlayerReportHelper.getPlayerCommonReportParams(getPlayerContext());
        }
        return LiveReportHelper.buildLiveParams(0, bundleBean.pid, detailResponse);
    }

    public void downBottomContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 196);
        if (redirector != null) {
            redirector.redirect((short) 196, this);
            return;
        }
        PortraitLiveLayoutUtils.updateBottomViewMargins(livePlayerMgr, bottomViewContainer, bottomViewContainerShade, liveLikeLottieView,
                true);
    }

    @Override
    public boolean getAICommentConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 160);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 160, this);
        }
        // True only for a non-empty list of AI comment buttons. A null poll, null info or empty
        // list all give false.
        return livePollResponse != null && livePollResponse.aiCommentInfo != null && livePollResponse.aiCommentInfo.commentButtons != null &&
                livePollResponse.aiCommentInfo.commentButtons.size() > 0;
    }

    @Override
    public int getCurLiveStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 162);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 162, this);
        }
        return curLiveStatus;
    }

    @Override
    public PlayerContext getPlayerContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 143);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 143, this);
        }
        // Null until the play manager exists, and callers here check for that.
        return livePlayerMgr == null ? null : livePlayerMgr.getPlayerContext2();
    }

    @Override
    public boolean hasGetLivePollResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 161);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 161, this);
        }
        // Used as the "first poll has arrived" flag. Once set, livePollResponse is never cleared
        // here.
        return livePollResponse != null;
    }

    public void hideJoinLotteryView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 140);
        if (redirector != null) {
            redirector.redirect((short) 140, this);
            return;
        }
        if (joinLotteryView != null) {
            joinLotteryView.hide();
        }
    }

    public void hideLiveStreamOverLookDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 32);
        if (redirector != null) {
            redirector.redirect((short) 32, this);
            return;
        }
        // Any exception thrown while dismissing is ignored, so hiding never fails the caller.
        try {
            if (liveStreamOverLookDialog != null && liveStreamOverLookDialog.isShowing()) {
                liveStreamOverLookDialog.dismissByAnim();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void hideOptionComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 168);
        if (redirector != null) {
            redirector.redirect((short) 168, this);
            return;
        }
        // The flag is cleared before the panel is hidden, so the panel code sees the new state.
        this.isOptionCommentShow = false;
        showOptionCommentPanel(false);
    }

    @Override
    public void hidePublishComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 144);
        if (redirector != null) {
            redirector.redirect((short) 144, this);
            return;
        }
        // Hides the publish box only when it is currently visible.
        if (liveMsgCommentLayout != null && isShowPublishComment()) {
            liveMsgCommentLayout.hidePublishComment();
        }
    }

    @Override
    public void hidePublishCommentDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 167);
        if (redirector != null) {
            redirector.redirect((short) 167, this);
            return;
        }
        // Same behaviour as hidePublishComment, kept for the callback interface.
        hidePublishComment();
    }

    @Override
    public void initAdData(LiveDetailResponse model) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 169);
        if (redirector != null) {
            redirector.redirect((short) 169, this, model);
            return;
        }
        // Order matters here. The response is stored and handed to the ad manager before the slot
        // and ads are loaded. Then the VIP and casting state are applied last, after loading.
        // model, liveAdMgr, bundleBean and livePlayerMgr must all be non-null.
        this.detailResponse = model;
        liveAdMgr.setLiveDetailResponse(detailResponse);
        // The ad slot is set from the pid only when the response carries stream info.
        if (detailResponse.liveOnInfo != null && detailResponse.liveOnInfo.streamInfo != null) {
            liveAdMgr.setAdSlot(bundleBean.pid);
        }
        liveAdMgr.loadAd(detailResponse.type2Ads, detailResponse.isAdOn);
        // With no VIP info the suppression flag is left as it was.
        if (detailResponse.vipInfo != null) {
            liveAdMgr.setSuppressed(detailResponse.vipInfo.isVip);
        }
        liveAdMgr.setLiveStreamInfo(null);
        //当前是否正在dlna投屏中
        liveAdMgr.setAdDisabled(livePlayerMgr.isCasting2());
    }

    public boolean isBriefContentShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 134);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 134, this);
        }
        // The brief counts as showing whenever it is not folded. A missing top view gives false.
        return liveTopView != null && !liveTopView.isBriefFolded();
    }

    public boolean isFloatBallViewDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 133);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 133, this);
        }
        // A null dialog counts as not showing. The same rule holds for the other is...Showing
        // checks below.
        return floatBallViewDialog == null ? false : floatBallViewDialog.isVisible();
    }

    public boolean isFollowGuideShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 137);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 137, this);
        }
        return FollowGuideMgr.getInstance().isDialogShowing();
    }

    public boolean isH5MultiCameraDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 135);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 135, this);
        }
        return liveStreamOverLookDialog == null ? false : liveStreamOverLookDialog.isShowing();
    }

    public boolean isH5VoteDetailDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 132);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 132, this);
        }
        return h5VoteDetailDialog == null ? false : h5VoteDetailDialog.isVisible();
    }

    public boolean isJoinLotteryViewShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 139);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 139, this);
        }
        return joinLotteryView != null && joinLotteryView.getVisibility() == View.VISIBLE;
    }

    public boolean isMulTabShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 131);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 131, this);
        }
        return mulTabView != null && mulTabView.getVisibility() == View.VISIBLE;
    }

    public boolean isQuataVanDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 138);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 138, this);
        }
        return multiVideoDialog != null && multiVideoDialog.isShow;
    }

    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 198);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 198, this);
        }
        return isSelected;
    }

    public boolean isShowPublishComment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 130);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 130, this);
        }
        return liveMsgCommentLayout != null && liveMsgCommentLayout.isPublishCommentVisible();
    }

    public boolean isSubscribeShareViewShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 136);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 136, this);
        }
        return subscribeShareView == null ? false : subscribeShareView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void loadAdIfNeed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 170);
        if (redirector != null) {
            redirector.redirect((short) 170, this);
            return;
        }
        // Without the detail response there is nothing to decide from, so this logs and returns.
        if (detailResponse == null) {
            LogTools.error(TAG, "loadAdIfNeed detailResponse == null");
            return;
        }
        // When an ad can show, the tips view is hidden and the background refreshed. Polling then
        // starts with the response's poll key. liveTipsView must be non-null here.
        if (needShowAd()) {
            liveTipsView.hide();
            updateLiveBg();
            startLivePoll(detailResponse.pollDataKey);
            // The ad itself starts only for the selected page. An unselected page still prepares
            // the background and polling.
            if (isSelected()) {
                liveAdMgr.startAd();
            }
        }
    }

    public boolean needBlockGuideView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 208);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 208, this);
        }
        // The opposite default to needShowAd. With no detail response or no ad manager, the guide
        // is blocked. Once both exist, it is blocked exactly when an ad can show.
        return detailResponse == null ? true : liveAdMgr == null ? true : liveAdMgr.canShowAd();
    }

    @Override
    public boolean needShowAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 166);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 166, this);
        }
        // No ad manager means no ad.
        return liveAdMgr == null ? false : liveAdMgr.canShowAd();
    }

    @Override
    public void onActionPageShowSharePoster(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 190);
        if (redirector != null) {
            redirector.redirect((short) 190, this, pid);
            return;
        }
        // The poster is shown only while this fragment is resumed and the pid is its own, so other
        // pages ignore the event.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && isEqualsPid(pid)) {
            showSharePoster(SubscribeShareApi.Source.SHARE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, savedInstanceState);
            return;
        }
        // super runs first so the activity is ready before the DLNA cast mode is resumed.
        super.onActivityCreated(savedInstanceState);
        resumeDlnaCastMode();
        // A new slot object is created and handed over on every activity creation.
        LiveSlotBase liveSlotBase = new LiveSlotBase();
        x.d.a.a_2.f().q(liveSlotBase);
    }

    @Override
    public void onClickSubscribe(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 189);
        if (redirector != null) {
            redirector.redirect((short) 189, this, pid);
            return;
        }
        // Ignores subscribe clicks for other pids.
        if (isEqualsPid(pid)) {
            showSharePoster(SubscribeShareApi.Source.SUBSCRIBE);
        }
    }
}
