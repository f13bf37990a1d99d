package com.tencent.videolite.android.business.videolive;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.H5VoteDetailDialog;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveCommentDialog;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.ProductView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateSellingInfoEvent;
import com.tencent.videolite.android.component.player.utils.PlayerReportHelper;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.ArrayList;
import java.util.Map;
import app.quatavan.base.LiveSlotBase;
import app.live.detail.ad.LiveDetailAd;
import app.live.comment.ui2.LiveCommentFloatView;
import app.live.comment.ui2.LiveReportHelper;
import app.live.fold.LiveAdaptiveFoldProxy;
import app.live.room.routing.LiveLotteryHelper;
import app.live.room.routing.ProductUtils;
import app.videolive.mutex.MutexStrategy;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.ReportParamsFactory;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.player.videoinfo.FloatH5Dialog;
import app.ui.util.DeviceUtils;
import x.d.a.a_2;

public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer2, ReportParamsFactory {

    public VideoLiveBundleBean bundleBean;

    public LiveVisitTipsViewGroup visitTipsViewGroup;

    public LiveBottomView bottomView;
    public LiveCommentTabFragment liveCommentTabFragment;
    public View rootView;
    public FloatH5Dialog floatH5Dialog;
    public JoinLotteryView joinLotteryView;
    public LiveStreamOverLookDialog liveStreamOverLookDialog;

    public int liveStatus;

    public MultiVideoDialog multiVideoDialog;
    public LivePlayerMgr livePlayerMgr;
    public LiveDetailResponse liveDetailResponse;
    public LinearLayout llMultiVideoHor;
    public boolean isShowMultiVideoBtn;
    public boolean isMultiVideo;
    public boolean isLand;
    public View liveRootView;
    public LivePollResponse livePollResponse;
    public MultiCameraSelectView multiCameraSelectView;
    public RecyclerView tabRecycleView;
    public boolean isOptionCommentShow;
    public int lastTabIndex;
    public int commentTabIndex;
    public LiveAdaptiveFoldProxy liveAdaptiveFoldProxy;

    public View productParentView;

    public LiveDetailAd liveAdMgr;

    public LiveCommentFloatView publishLiveCommentDialog;

    public H5VoteDetailDialog h5VoteDetailDialog;

    public HeightProvider heightProvider;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogTools.logInfo2("livestartplay", "onActivityCreated");
        // With no activity attached, cast mode is not resumed. It is resumed only when the DLNA
        // controller allows the jump for this page.
        if (getActivity() != null) {
            final DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(1, getActivity().getClass(), bundleBean);
            final boolean jumpAllowed = ServiceRegistry.getInstance(DlnaController.class).isJumpAllowed(pageJumpInfo);
            if (jumpAllowed) {
                livePlayerMgr.resumeCastMode();
            }
        }
        a_2.f().q(new LiveSlotBase());
    }

    private void updateJoinLotteryView() {
        // 从pollData中获取抽奖信息
        ArrayList<InteractInfo> list = livePollResponse.interactInfo;
        if (list == null || list.isEmpty()) {
            return;
        }
        // The first active entry wins. A null or empty list leaves the current interact info
        // unchanged, but a non-empty list without an active entry clears it with null.
        // livePollResponse must be non-null here.
        for (InteractInfo info : list) {
            if (LiveLotteryHelper.isActive(info)) {
                updateValidInteractInfo(info);
                return;
            }
        }
        livePlayerMgr.updateInteractInfo(null);
    }

    final void updateOptionCommentData(LivePollResponse pollData) {
        if (pollData == null || liveCommentTabFragment == null || pollData.presetCommentsInfo == null || pollData.presetCommentsInfo.presetComments == null || pollData.presetCommentsInfo.presetComments.size() == 0) {
            return;
        }
        liveCommentTabFragment.updateOptionComment(pollData.presetCommentsInfo.presetComments);
        if (bottomView != null) {
            if (pollData.presetCommentsInfo.presetComments.size() > 0) {
                bottomView.setCommentWordShow(true);
                liveCommentTabFragment.updateArrowMargin(bottomView.getCommentWordArrowLeft());
            } else if (!isOptionCommentShow) {
                bottomView.setCommentWordShow(false);
            }
        }
        // Product visibility is checked again 100 ms later, after the option-comment views have
        // been updated.
        HandlerUtils.postDelayed(new Runnable() {

            @Override
            public void run() {
                updateProductParentViewVisible();
            }
        }, 100L);
    }

    final void updateProductItem() {
        if (livePollResponse == null || livePlayerMgr == null) {
            return;
        }
        if (livePlayerMgr.getGlobalEventBus2() != null) {
            livePlayerMgr.getGlobalEventBus2().q(new UpdateSellingInfoEvent(livePollResponse.sellingInfo));
        }
        // The selling-info event is sent before this check, so listeners also hear when no product
        // is available, while the local view is hidden.
        if (!ProductUtils.hasAvailableProduct(livePollResponse.sellingInfo)) {
            hideProductView();
            return;
        }
        // The product view is obtained before visibility is updated, so the parent is shown with
        // its child already in place.
        getProductView();
        updateProductParentViewVisible();
        getProductView().setType(ProductView.Type.LIVE);
        getProductView().setSellingInfo(livePollResponse.sellingInfo);
    }

    private void updateProductParentViewVisible() {
        MutexStrategy productMutexStrategy = getProductMutexStrategy();
        boolean mutexCanShow = productMutexStrategy == null || productMutexStrategy.canShow();
        int orientation = getResources().getConfiguration().orientation;
        LogTools.logInfo2("VideoLiveFragment", "updateProductParentViewVisible  orientation = " + orientation + ",mutexCanShow = " + mutexCanShow);
        // The product area is shown only outside landscape, when the mutex strategy allows it (no
        // strategy counts as allowed) and while the comment tab is selected.
        boolean needShow = orientation != Configuration.ORIENTATION_LANDSCAPE && mutexCanShow && isCommentTabSelected();
        boolean isShow = productParentView != null && productParentView.getVisibility() == View.VISIBLE;
        // Nothing happens unless the visibility actually changes. This also ends the round trip
        // with updateProductItem, which calls back here: on the second pass the states already
        // match.
        if (needShow == isShow) {
            return;
        }
        UIHelper.setViewVisibility(productParentView, needShow ? View.VISIBLE : View.GONE);
        if (needShow) {
            updateProductItem();
        }
    }

    final void updateRedPacketRainItem() {
        // A ready promotional ad takes precedence, so the red packet rain is not updated.
        if (liveAdMgr != null && liveAdMgr.isProAdReady()) {
            LogTools.logInfo2("VideoLiveFragment", "updateRedPacketRainItem needShowProAd");
            return;
        }
        if (livePollResponse == null || livePollResponse.redPacketRain == null) {
            return;
        }
        getRedPacketRainView().setData(livePollResponse.redPacketRain);
    }

    private void updateRootView() {
        if (DeviceUtils.isPeum00Landscape(getActivity())) {
            // On this device in landscape, 180 dp of padding goes on each side. The tab list gets
            // the remaining short-side width. For example, a 1200 px short side at density 2 gives
            // 1200 - 360 - 360 = 480 px.
            UIHelper.setPaddingIfChanged(liveRootView, AppUtils.dip2px(180), 0, AppUtils.dip2px(180), 0);
            UIHelper.setLayoutSize(tabRecycleView,
                    UIHelper.getMinScreenSide(getContext()) - AppUtils.dip2px(180) - AppUtils.dip2px(180), -100);
        } else {
            UIHelper.setPaddingIfChanged(liveRootView, 0, 0, 0, 0);
        }
        // A new fold proxy is created on every call and replaces the previous one.
        liveAdaptiveFoldProxy = new LiveAdaptiveFoldProxy(getActivity(), rootView, bundleBean.pid, this::onMultiPlayerHeightChange);
    }

    private void updateVisitTipsViewVis(int targetPosition) {
        if (visitTipsViewGroup == null) {
            return;
        }
        int vis = View.GONE;
        // Tips are visible only on the comment tab while liveStatus is 2. setCanUserSee mirrors
        // the resulting visibility.
        if (targetPosition == commentTabIndex && liveStatus == 2) {
            vis = View.VISIBLE;
        }
        visitTipsViewGroup.setCanUserSee(vis != View.GONE);
        UIHelper.setViewVisibility(visitTipsViewGroup, vis);
    }

    private void updateMultiBtnVisible() {
        // This only acts in landscape when the multi-video button is enabled. Otherwise the row's
        // visibility is left as it is.
        if (!isShowMultiVideoBtn || !isLand) {
            return;
        }
        if (isMultiVideo) {
            // An impression is reported each time the row is shown for a multi-video live.
            reportMoreLive(1, "imp");
            UIHelper.setViewVisibility(llMultiVideoHor, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(llMultiVideoHor, View.GONE);
            if (livePlayerMgr == null || livePlayerMgr.getGlobalEventBus2() == null) {
                return;
            }
            livePlayerMgr.getGlobalEventBus2().q(new MultiVideoTipDataEvent(true));
        }
    }

    private void updateWatchNumVisible() {
        if (livePollResponse == null || livePlayerMgr == null) {
            return;
        }
        // For liveStatus 2 and 5 the live watch count is used with an empty second value. For 4
        // the review counts are used. Any other status leaves the count untouched.
        if (liveStatus == 2 || liveStatus == 5) {
            livePlayerMgr.updateWatchNum(livePollResponse.watchNum, "");
        } else if (liveStatus == 4) {
            livePlayerMgr.updateWatchNum(livePollResponse.reviewPidCnt, livePollResponse.reviewVidCnt);
        }
    }

    @Override
    public boolean hasGetLivePollResponse() {
        return livePollResponse != null;
    }

    @Override
    public boolean getAICommentConfig() {
        // True only when at least one AI comment button is present.
        if (livePollResponse != null && livePollResponse.aiCommentInfo != null && livePollResponse.aiCommentInfo.commentButtons != null
                && livePollResponse.aiCommentInfo.commentButtons.size() > 0) {
            return true;
        }
        return false;
    }

    public String getAICommentIcon() {
        // This returns an empty string instead of null when no icon is available.
        if (livePollResponse != null && livePollResponse.aiCommentInfo != null && livePollResponse.aiCommentInfo.commentIcon != null) {
            return livePollResponse.aiCommentInfo.commentIcon;
        }
        return "";
    }

    public String getPid() {
        return bundleBean.pid;
    }

    public String getSelectCameraId() {
        // This is null when there is no camera selector.
        if (multiCameraSelectView != null) {
            return multiCameraSelectView.getSelectCameraId();
        }
        return null;
    }

    public void hideJoinLottery() {
        if (joinLotteryView != null) {
            joinLotteryView.hide();
        }
    }

    public void hideLiveStreamOverLookPage() {
        // Any exception from dismissing is swallowed, so callers never fail here.
        try {
            if (liveStreamOverLookDialog != null && liveStreamOverLookDialog.isShowing()) {
                liveStreamOverLookDialog.dismissByAnim();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public boolean isCommentTabSelected() {
        // The comment tab counts as selected when the last tab index equals the comment tab index.
        return lastTabIndex == commentTabIndex;
    }

    public boolean isFloatBallH5Showing() {
        return floatH5Dialog != null && floatH5Dialog.isShowing();
    }

    public boolean isFollowGuideDialogShowing() {
        return FollowGuideMgr.getInstance().isDialogShowing();
    }

    public boolean isH5FloatShowing() {
        return h5VoteDetailDialog != null && h5VoteDetailDialog.isVisible();
    }

    public boolean isH5MultiCameraDialogShowing() {
        if (liveStreamOverLookDialog == null) {
            return false;
        }
        return liveStreamOverLookDialog.isShowing();
    }

    public boolean isJoinLotteryShowing() {
        return joinLotteryView != null && joinLotteryView.getVisibility() == View.VISIBLE;
    }

    public boolean isMoreLiveDialogShowing() {
        return multiVideoDialog != null && multiVideoDialog.isShow;
    }

    public boolean isPublishCommentShowing() {
        return publishLiveCommentDialog != null && publishLiveCommentDialog.isShowing();
    }

    @Override
    public void onActionPageShowSharePoster(String pid) {
        // The poster is shown only on the resumed page whose pid matches, so pages in the
        // background ignore the action.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && isEqualsPid(pid)) {
            showSharePoster(SubscribeShareApi.Source.SHARE);
        }
    }

    final void voteSuccessShowDialog(String tip) {
        if (getActivity() == null) {
            return;
        }
        // A new dialog is created on each call and replaces the previous reference.
        publishLiveCommentDialog = new LiveCommentDialog(getActivity(), this, getCommentFloatContainer(), heightProvider);
        ((LiveCommentDialog) publishLiveCommentDialog).showTip(tip);
        // Publish info and target id are set only when the detail response carries comment info.
        // Otherwise the dialog shows just the tip.
        if (liveDetailResponse != null && liveDetailResponse.publishLiveCommentInfo != null) {
            ((LiveCommentDialog) publishLiveCommentDialog).setPid(bundleBean.pid);
            ((LiveCommentDialog) publishLiveCommentDialog).setPublishInfo(liveDetailResponse.publishLiveCommentInfo, livePollResponse.aiCommentInfo);
            publishLiveCommentDialog.setTargetId(liveDetailResponse.publishLiveCommentInfo.commentId);
        }
        // Showing is skipped while the activity is finishing, though the listener below is still
        // attached.
        if (getActivity() != null && !getActivity().isFinishing()) {
            publishLiveCommentDialog.show();
        }
        if (liveCommentTabFragment != null) {
            publishLiveCommentDialog.setPublishListener(liveCommentTabFragment);
        }
    }

    @Override
    public Map<String, Object> createParamsMap() {
        // Player common params are used once the player has video info. Before that, params are
        // built from the pid and the detail response.
        if (getPlayerContext() != null && getPlayerContext().getVideoInfo() != null) {
            return PlayerReportHelper.getPlayerCommonReportParams(getPlayerContext());
        }
        return LiveReportHelper.buildLiveParams(0, bundleBean.pid, liveDetailResponse);
    }
}
