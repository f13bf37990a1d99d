package com.tencent.videolite.android.business.videolive;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.videolive.bean.LiveDescTabFragmentBean;
import com.tencent.videolite.android.business.videolive.bean.LiveTabInfoBean;
import com.tencent.videolite.android.business.videolive.model.LiveNavTabModel;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.LiveBeforeTimeView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveBuyVipView;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveInteractiveLoopLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.ReportParamsFactory;
import app.live.player.LivePlayerUtils;
import app.live.detail.ad.LiveDetailAd;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;

/**
 * Live detail page. The tab pager, the player state and the overlay views are driven by the latest
 * LiveDetailResponse and its liveStatus.
 */
public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer2, ReportParamsFactory {

    public LiveDetailAd liveAdMgr;
    public LiveDetailResponse liveDetailResponse;
    public LiveStreamInfo curLiveStreamInfo;
    public LivePlayerMgr livePlayerMgr;
    public PlayerScreenStyleObserver.PlayerScreenStyleListener afterPlayerScreenStyleListener;

    public Map<String, String> playerReportMap;
    public int lastTabIndex;
    public List<LiveNavTabModel> liveNavTabModels;
    public LiveBeforeTimeView liveBeforeTimeView;
    public LiveInteractiveLoopLayout liveInteractiveLoopLayout;
    public LiveBuyVipView liveBuyVipView;
    public View h5MultiCameraEnterView;
    public View multiCameraSelectViewDivider;
    public LiteImageView backgroundView;
    public LiveTabAdapter pagerAdapter;
    public List<Class<? extends Fragment>> fragmentClassList;
    public SSViewPager tabViewPager;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public MultiCameraSelectView multiCameraSelectView;
    public VideoLiveBundleBean bundleBean;
    public VideoInfo curLiveVideoInfo;
    public SubscribeShareView subscribeShareView;
    public int liveStatus;
    public RedPacketRainView redPacketRainView;

    /**
     * Rebuilds the tab pager from the server tab list. A null list returns early and keeps the
     * current tabs. Every handled tabType adds exactly one fragment class and one Bundle, so both
     * lists stay index-aligned. Unhandled types, such as 5, add neither.
     */
    private void initTabList(List<LiveTabInfo> liveTabInfos) {
        if (liveTabInfos == null)
            return;

        // Cleared in place because the same list instance is handed to the new LiveTabAdapter
        // below.
        fragmentClassList.clear();

        List<Bundle> bundleList = new ArrayList<>();
        for (int i = 0; i < liveTabInfos.size(); i++) {
            LiveTabInfo info = liveTabInfos.get(i);

            if (info == null)
                continue;

            switch (info.tabType) {
                case 1:
                    fragmentClassList.add(LiveCommentTabFragment.class);

                    LiveTabInfoBean commentBean = new LiveTabInfoBean(info);
                    commentBean.setVideoLiveBundleBean(bundleBean);
                    commentBean.setLiveDetailResponse(liveDetailResponse);
                    Bundle bundleComment = new Bundle();
                    bundleComment.putSerializable("key_live_tab_info_bean", commentBean);
                    bundleList.add(bundleComment);
                    break;
                case 2:
                    fragmentClassList.add(LiveDescriptionTabFragment.class);
                    Bundle bundle = new Bundle();
                    LiveDescTabFragmentBean liveDescTabFragmentBean = new LiveDescTabFragmentBean();
                    liveDescTabFragmentBean.liveDetailResponse = liveDetailResponse;
                    liveDescTabFragmentBean.videoLiveBundleBean = bundleBean;
                    // This tab type reads liveDetailResponse without a null check, so it must be
                    // set before the tabs are built.
                    liveDescTabFragmentBean.recommendFeedIsShow = !liveDetailResponse.hideRelateVideo;
                    bundle.putSerializable("LiveDescTabFragmentBean", liveDescTabFragmentBean);
                    bundleList.add(bundle);
                    break;
                case 3:
                    fragmentClassList.add(LiveH5TabFragment.class);
                    Bundle bundleH5 = new Bundle();
                    bundleH5.putSerializable("key_live_tab_info_bean", new LiveTabInfoBean(info));
                    bundleList.add(bundleH5);
                    break;
                case 4:
                    fragmentClassList.add(LiveCircleTabFragment.class);
                    Bundle circleBundle = new Bundle();
                    circleBundle.putString("circle_id", info.circleId);
                    // Types 4, 6 and 7 read bundleBean.pid, so bundleBean must be non-null here.
                    circleBundle.putString("pid", this.bundleBean.pid);
                    if (liveDetailResponse != null && liveDetailResponse.actorItem != null && liveDetailResponse.actorItem.followInfo != null) {
                        FollowInfo followInfo = liveDetailResponse.actorItem.followInfo;
                        circleBundle.putString("owner_id", followInfo.dataKey);
                    }
                    bundleList.add(circleBundle);
                    break;
                case 6:
                    fragmentClassList.add(LiveHighlightsTabFragment.class);
                    Bundle highlightsBundle = new Bundle();
                    highlightsBundle.putString("pid", this.bundleBean.pid);
                    bundleList.add(highlightsBundle);
                    break;
                case 7:
                    fragmentClassList.add(LiveTopicTabFragment.class);
                    Bundle topicBundle = new Bundle();
                    topicBundle.putString("topicId", info.topicId);
                    topicBundle.putString("pid", this.bundleBean.pid);
                    bundleList.add(topicBundle);
                    break;
            }
        }

        // The class list has already been rebuilt at this point. The adapter takes this fragment,
        // so it is only replaced while the fragment is attached.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        pagerAdapter = new LiveTabAdapter(this, fragmentClassList);
        pagerAdapter.setArgs(bundleList);
        tabViewPager.setAdapter(pagerAdapter);
        //最后呈现给用户的页面应该与用户上次停留的一致
        tabViewPager.setCurrentItem(lastTabIndex);
        // Removing before adding keeps repeated rebuilds from registering the page listener more
        // than once.
        tabViewPager.removeOnPageChangeListener(onPageChangeListener);
        tabViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    private void interactiveLoopLayoutVisibility(boolean visibility) {
        if (visibility) {
            liveInteractiveLoopLayout.setUserVisible(true);
        } else {
            liveInteractiveLoopLayout.setUserVisible(false);
        }
    }

    /**
     * True only when a new response moves liveStatus from 1 to 2, the ad has finished and an ad
     * may show. A null response or a null ad manager gives false.
     */
    private boolean interceptNotifyUi(LiveDetailResponse liveDetailResponse) {
        return liveDetailResponse != null && liveAdMgr != null && liveAdMgr.isAdFinished() && liveAdMgr.canShowAd()
                && liveStatus == 1
                && liveDetailResponse.liveStatus == 2;
    }

    final boolean isCommentTab(int position) {
        boolean flag = false;
        // Returns false for a null list, an empty list or a position at or past the end.
        // mOriginData must be a LiveTabInfo, or the cast throws.
        if (liveNavTabModels != null && liveNavTabModels.size() > 0 && position < liveNavTabModels.size()) {
            LiveNavTabModel liveNavTabModel = liveNavTabModels.get(position);
            if (liveNavTabModel != null && ((LiveTabInfo) liveNavTabModel.mOriginData).tabType == 1) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Compares by reference. A detached fragment, which has a null activity, is never the top.
     */
    private boolean isCurTopActivity() {
        Activity topActivity = ActivityMonitor.getTopActivity();
        FragmentActivity activity = getActivity();
        return activity != null && topActivity == activity;
    }

    /**
     * A null pid or a missing bundleBean never matches.
     */
    private boolean isEqualsPid(String pid) {
        return pid != null && bundleBean != null && pid.equals(bundleBean.pid);
    }

    /**
     * A non-empty URL from either source counts as an image background.
     */
    private boolean isImageStyleBackground() {
        return !TextUtils.isEmpty(getBackgroundUrl()) || !TextUtils.isEmpty(getTopBgImgUrl());
    }

    private boolean isRedPacketRainShowing() {
        return redPacketRainView != null && redPacketRainView.isShowing();
    }

    private boolean isShowingCutImage() {
        return getPlayerContext() != null && getPlayerContext().getPlayerHierarchy() != null && getPlayerContext().getPlayerHierarchy().isLayerShowing(LayerType.CUT_IMAGE);
    }

    private boolean isSubscribeShareViewShowing() {
        if (subscribeShareView == null) {
            return false;
        }
        return subscribeShareView.getVisibility() == View.VISIBLE;
    }

    private boolean isUserVisitTipsTurnOn() {
        return liveDetailResponse != null && liveDetailResponse.isUserEnterMsgOn;
    }

    /**
     * If the player is not portrait, it asks for the portrait style and registers
     * afterPlayerScreenStyleListener. The end-state video is not loaded in that branch.
     * onAfterChanged runs in both branches.
     */
    private void liveAfterStatusChanged() {
        if (!LivePlayerUtils.isPortraitLive(livePlayerMgr)) {
            PlayerScreenStyleObserver.getInstance().register(afterPlayerScreenStyleListener);
            livePlayerMgr.requestPortraitStyle();
        } else {
            // Every non-ad path records ad_state "1" in the report map before loading the video.
            playerReportMap.put("ad_state", String.valueOf(1));
            loadAfterVideo();
        }
        onAfterChanged();
    }

    /**
     * Needs liveDetailResponse, bundleBean, livePlayerMgr, playerReportMap and the countdown and
     * VIP views to be non-null.
     */
    private void liveBeforeStatusChanged() {
        liveBeforeTimeView.setDataKey(liveDetailResponse.bookDataKey);
        liveBeforeTimeView.setPid(bundleBean.pid);
        liveBeforeTimeView.setVisibility(View.VISIBLE);

        liveBuyVipView.setData(bundleBean.pid, liveDetailResponse);

        LiveBeforeInfo liveBeforeInfo = liveDetailResponse.liveBeforeInfo;
        // A pre-live video, with the ad first when allowed, plays only when it has a non-empty
        // vid. Otherwise the player shows status 1 with the poster and no video.
        if (liveBeforeInfo != null && liveBeforeInfo.beforeVideoInfo != null && !TextUtils.isEmpty(liveBeforeInfo.beforeVideoInfo.vid)) {
            if (liveAdMgr != null && liveAdMgr.canShowAd()) {
                liveAdMgr.startAd();
            } else {
                playerReportMap.put("ad_state", String.valueOf(1));
                loadBeforeVideo();
            }
            // Actor follow info is only passed to the player when a pre-live video exists.
            livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
        } else {
            livePlayerMgr.setShareData(liveDetailResponse.shareItem);
            livePlayerMgr.updateLiveStatus(1, null, liveDetailResponse.posterUrl, "", liveDetailResponse.decorList);
        }
        if (liveBeforeInfo != null) {
            // The countdown starts from the server's time rather than the device clock.
            liveBeforeTimeView.setLeftTime(liveBeforeInfo.serverTime, liveBeforeInfo.liveStartTime);
            liveBeforeTimeView.setBookState(liveBeforeInfo.bookState);
        }

        startLivePoll(liveDetailResponse.pollDataKey);
        loadTabView();
        startCommentLoop();
        initFollowGuideDialog();
        loadBannerView();
    }

    /**
     * liveOnInfo must be non-null, because multiCameraKey is read from it unconditionally after
     * the ad branch.
     */
    private void liveOnStatusChanged() {
        liveBeforeTimeView.setVisibility(View.GONE);
        UIHelper.setViewVisibility(liveBuyVipView, View.GONE);
        LiveOnInfo liveOnInfo = liveDetailResponse.liveOnInfo;
        if (liveAdMgr != null && liveAdMgr.canShowAd()) {
            if (multiCameraSelectView != null && liveDetailResponse != null && liveDetailResponse.liveOnInfo != null) {
                // The selected stream is pushed to the camera picker before the ad starts. In the
                // no-ad path, loadOnVideo handles the stream instead.
                this.multiCameraSelectView.setSelectStreamInfo(liveDetailResponse.liveOnInfo.streamInfo);
            }
            liveAdMgr.startAd();
        } else {
            playerReportMap.put("ad_state", String.valueOf(1));
            loadOnVideo();
        }
        loadMultiCameraInfo(liveOnInfo.multiCameraKey);
        startLivePoll(liveDetailResponse.pollDataKey);
        livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
        loadTabView();
        startCommentLoop();
        loadBannerView();
        initFollowGuideDialog();
        if (curLiveVideoInfo != null) {
            // A live stream starts with no seek-back offset.
            curLiveVideoInfo.setSeekBackPos(0L);
        }
    }

    /**
     * Same sequence as the time-shift handler. Multi-camera polling, views, dialog and list are
     * all torn down, so these views must be non-null.
     */
    private void liveReviewStatusChanged() {
        if (liveAdMgr != null && liveAdMgr.canShowAd()) {
            liveAdMgr.startAd();
        } else {
            playerReportMap.put("ad_state", String.valueOf(1));
            loadReviewVideo();
        }
        liveBeforeTimeView.setVisibility(View.GONE);
        UIHelper.setViewVisibility(liveBuyVipView, View.GONE);

        startLivePoll(liveDetailResponse.pollDataKey);
        livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);

        loadTabView();
        startCommentLoop();
        loadBannerView();
        stopMultiCameraPoll();
        multiCameraSelectView.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        multiCameraSelectViewDivider.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        initFollowGuideDialog();
    }

    /**
     * Mirrors liveReviewStatusChanged, but loads the time-shift video instead.
     */
    private void liveTimeShiftStatusChanged() {
        if (liveAdMgr != null && liveAdMgr.canShowAd()) {
            liveAdMgr.startAd();
        } else {
            playerReportMap.put("ad_state", String.valueOf(1));
            loadTimeShiftVideo();
        }

        liveBeforeTimeView.setVisibility(View.GONE);
        UIHelper.setViewVisibility(liveBuyVipView, View.GONE);

        startLivePoll(liveDetailResponse.pollDataKey);
        livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);

        loadTabView();
        startCommentLoop();
        loadBannerView();
        stopMultiCameraPoll();
        multiCameraSelectView.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        multiCameraSelectViewDivider.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        initFollowGuideDialog();
    }

    /**
     * Shows the ended state. It does nothing without a response or a player manager.
     */
    private void loadAfterVideo() {

        if (liveDetailResponse == null || livePlayerMgr == null) {
            return;
        }
        disMissDialog();

        Action liveReviewAction = null;
        if (liveDetailResponse.liveEndInfo != null) {
            liveReviewAction = liveDetailResponse.liveEndInfo.liveReviewAction;
        }
        // Playback is stopped before the player switches to status 3. The end text falls back to
        // "" when liveEndInfo is missing.
        livePlayerMgr.stop();
        livePlayerMgr.updateLiveStatus(3, liveReviewAction, liveDetailResponse.posterUrl,
                liveDetailResponse.liveEndInfo != null ? liveDetailResponse.liveEndInfo.liveEndText : "",
                liveDetailResponse.decorList);

        // No stream is current after the live has ended.
        this.curLiveStreamInfo = null;
    }

    /**
     * An empty background URL skips the load, leaving backgroundView unchanged. The listener
     * callbacks take no action.
     */
    private void loadBackground() {
        String bgUrl = getBackgroundUrl();
        if (TextUtils.isEmpty(bgUrl)) {
            return;
        }
        ImageRequestBuilder2.create().loadString(backgroundView, bgUrl).setListener(new ImageRequestBuilder2.ImageLoadListener() {
            @Override
            public void onStart(String key, ImageRequestBuilder2.ImageRequest request) {

            }

            @Override
            public void onSuccess(String key, ImageRequestBuilder2.ImageRequest request, ImageRequestBuilder2.LoadResult result, Bitmap bitmap) {

            }

            @Override
            public void onFailure(String key, ImageRequestBuilder2.ImageRequest request, ImageRequestBuilder2.LoadResult result) {

            }
        }).execute();
    }

}
