package com.tencent.videolite.android.business.portraitlive;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentActivity;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveDefGuideBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMulTabView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveReservationView;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.business.webview.interact.H5InteractActivity;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;
import java.util.Map;
import app.common.ObserverHub;
import app.live.comment.portrait.PortraitLiveHelper;
import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.LivePollListener;
import app.video.base.core.feature.portrait.listener.LiveStatusMgr;
import player.selection.SelectionListener;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.dlna.ServiceRegistry;
import app.dlna.DlnaController;
import app.config.flags.KvConfig;
import ads.toast.FreeAdsManager;

public class PortraitLiveFragment extends CommonFragment implements PortraitLiveDetailListener, LivePollListener, PortraitAdListener, PortraitLiveHost, LiveBottomPortraitView.LiveBottomListener, LiveStatusMgr.LiveStatusProvider, PortraitLiveMsgCommentLayout.PublishCommentCallback, PortraitLiveMsgFragment.CommentSwitchCallback, ReportParamsFactory, ObserverHub.Observer2, SelectionListener {
    public PortraitLivePlayMgr livePlayerMgr;
    public ClearScreenModel clearScreenModel;
    public View rootView;
    public ViewGroup playContainer;
    public PortraitLiveTopView liveTopView;
    public PortraitLiveBubbleView bubbleView;
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;
    public PortraitLiveDefGuideBubbleView defGuideBubbleView;
    public LiveBottomPortraitView liveBottomPortraitView;
    public PortraitLiveMulTabView mulTabView;
    public PortraitLiveGestureView likeView;
    public ViewGroup followFloatContainer;
    public PortraitLiveReservationView liveReservationView;
    public VideoLiveBundleBean bundleBean;
    public LiveDetailResponse detailResponse;
    public Map<String, String> playerReportMap;
    public JoinLotteryView joinLotteryView;
    public RedPacketRainView redPacketRainView;
    public NewLiveMessageServer liveMessageServer;
    public FloatOutsideView followGuideParent;
    /**
     * One-shot guard for initFollowGuideDialog; it is never reset here.
     */
    public boolean hasInitFollowGuideDialog;
    public LinearLayout multiCameraTip;
    /**
     * While false, initFollowGuideDialog returns without showing anything.
     */
    public boolean isSelected;

    private void hideSharePosterViewActivity() {
        Activity currentActivity = CommonLifeCycle.getTopActivity();
        // 当前为分享海报页面时将其关闭
        if (currentActivity instanceof H5InteractActivity) {
            String url = ((H5InteractActivity) currentActivity).getmSchemeUrl();
            // A null or empty URL never closes the page. Prefix matching means URLs with extra
            // query parameters still match.
            if (!TextUtils.isEmpty(url)
                    && (url.startsWith("https://m.videoapp.example/static/anode_test/live/ticket.html")
                    || url.startsWith("https://m.videoapp.example/static/live/ticket.html")
                    || url.startsWith("https://m.videoapp.example/static/live/ticket_concert.html")
                    || url.startsWith("https://m.videoapp.example/static/anode_test/live/ticket_concert.html"))) {
                currentActivity.finish();
            }
        }
    }



    /**
     * Clears product, cover, multi-camera tip and definition guide overlays together.
     */
    private void hideShowingDialog() {
        hideProductView();
        hideCoverViews();
        UIHelper.setVisibility(multiCameraTip, View.GONE);
        hideDefinitionGuideBubble();

    }

    /**
     * Folds the brief only when it is unfolded. A missing top view is skipped.
     */
    private void hideTopBriefView() {
        if (liveTopView != null) {
            if (!liveTopView.isBriefFolded()) {
                liveTopView.foldBriefContentView();
            }
        }
    }


    private void hideViewsWhenChangingStatus() {
        hideTopBriefView();
        hideCoverViews();
    }

    /**
     * Shows the follow guide at most once per fragment, and only while selected, with a live
     * activity and a loaded detailResponse.
     */
    private void initFollowGuideDialog() {
        if (!isSelected) {
            return;
        }

        if (!hasInitFollowGuideDialog && getActivity() != null && !getActivity().isFinishing()
                && detailResponse != null
        ) {
            // The flag is set before showing, so a call made during showLiveGuide does not show
            // the guide a second time.
            hasInitFollowGuideDialog = true;
            //关注引导浮层
            FollowGuideMgr.getInstance().showLiveGuide(getActivity(),
                    followFloatContainer, bundleBean.pid, followGuideParent);

            // The target id is set only when the actor has follow info. Otherwise the guide is
            // shown without one.
            if (detailResponse != null && detailResponse.actorItem != null && detailResponse.actorItem.followInfo != null) {
                FollowGuideMgr.getInstance().setTargetId(detailResponse.actorItem.followInfo.dataKey);
            }
        }
    }

    /**
     * A ViewStub can be inflated only once, because it removes itself from the tree. A second call
     * would find no stub, so this must run once, after livePlayerMgr exists.
     */
    private void initJoinLotteryView() {
        joinLotteryView = (JoinLotteryView) ((ViewStub) rootView.findViewById(R.id.stub_join_lottery)).inflate();
        joinLotteryView.setUniqueKey(getUniqueKey());
        joinLotteryView.setPid(bundleBean.pid);
        joinLotteryView.setPlayerReporter(livePlayerMgr.getPlayerReporter());
    }

    /**
     * bundleBean and liveMsgCommentLayout must be set before this runs. The comment layout
     * receives the server created here.
     */
    private void initLiveMessageServe() {
        liveMessageServer = new NewLiveMessageServer(bundleBean.pid);
        liveMsgCommentLayout.setLiveMessageServer(liveMessageServer);
    }

    /**
     * Sets up the player manager and wires its callbacks. liveTopView, bubbleView,
     * defGuideBubbleView and bundleBean must already be set, and this must run before
     * initJoinLotteryView, which reads the player reporter from livePlayerMgr.
     */
    private void initLivePlayerMgr() {
        livePlayerMgr = new PortraitLivePlayMgr(playContainer, this);
        livePlayerMgr.setLiveBundle(bundleBean);
        livePlayerMgr.setListener(new PortraitLivePlayMgr.PortraitLiveListener() {
            @Override
            public void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState state) {
                // Prompts fire only when the definition animation reaches END; all other states
                // are ignored.
                if (state == DefinitionAnimationEvent.AnimationState.END) {
                    // A pending toastContent takes priority over the paid and VIP prompts. It is
                    // cleared after display so it shows only once.
                    if (!TextUtils.isEmpty(toastContent)) {
                        KvConfig.showVipFreeAd.set(true);
                        FreeAdsManager.getInstance().display(toastContent);
                        showPendingToast();
                        toastContent = "";
                    } else {
                        // 按付费、会员状态弹出对应提示
                        if (livePlayerMgr != null) {
                            // The paid-content prompt needs every link in the chain to be
                            // non-null, a true check result, a single-pay video and a nonzero end
                            // time. isNeedShowToast is cleared so the prompt fires once until it
                            // is set again.
                            if (getPlayerContext() != null && getPlayerContext().getVideoInfo() != null
                                    && getPlayerContext().getVideoInfo().getCheckVidInfo() != null && getPlayerContext().getVideoInfo().getCheckVidInfo().isResult()
                                    && getPlayerContext().getVideoInfo().isSinglePayVideo()
                                    && getPlayerContext().getVideoInfo().getCheckVidInfo().getEnd_time() != 0) {
                                if (isNeedShowToast) {
                                    isNeedShowToast = false;
                                    FreeAdsManager.getInstance().display("正在为您播放付费内容");
                                }
                            } else if (livePlayerMgr.getVipPopStatus() == 1) {
                                if (!TextUtils.isEmpty(vidToast)) {
                                    if (!(getPlayerContext() == null || getPlayerContext().getVideoInfo() == null
                                            || getPlayerContext().getVideoInfo().getCheckVidInfo() == null
                                            || !getPlayerContext().getVideoInfo().isSingleVipVideo())) {
                                        return;
                                    }
                                    KvConfig.vipUserPlayVipVideo.set(true);
                                    FreeAdsManager.getInstance().display(vidToast);
                                    vidToast = "";
                                }
                            } else if (livePlayerMgr.getVipPopStatus() == 2) {
                                if (!TextUtils.isEmpty(definitionToast)) {
                                    KvConfig.vipUserPlayVipDefinition.set(true);
                                    FreeAdsManager.getInstance().display(definitionToast);
                                    definitionToast = "";
                                }
                            }

                        }
                    }
                }
            }

            @Override
            public void onCastStateChanged(boolean isCasting) {
                FragmentActivity activity = getActivity();
                // Casting stores the jump info as current, while stopping stores it as pending.
                // Both use type 1, this activity's class and playerExtras. The container is shown
                // before onMultiCameraOpened and hidden only after onMultiCameraClosed.
                if (isCasting) {
                    if (activity != null) {
                        DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(1, activity.getClass(), playerExtras);
                        ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(pageJumpInfo);
                    }
                    UIHelper.setVisibility(multiCameraContainer, View.VISIBLE);
                    onMultiCameraOpened();
                } else {
                    if (activity != null) {
                        DlnaController.PageJumpInfo pageJumpInfo = new DlnaController.PageJumpInfo(1, activity.getClass(), playerExtras);
                        ServiceRegistry.getInstance(DlnaController.class).setPendingJumpInfo(pageJumpInfo);
                    }
                    onMultiCameraClosed();
                    UIHelper.setVisibility(multiCameraContainer, View.GONE);
                }

            }

            @Override
            public void onCameraInfoDismissed() {
                // Falls back to the first camera's stream. A null or empty camera list leaves the
                // stream unchanged.
                if (multiCameraInfoModel != null && multiCameraInfoModel.getCameraList() != null &&
                        multiCameraInfoModel.getCameraList().size() > 0) {
                    switchStreamInfo(((LiveCameraInfo) multiCameraInfoModel.getCameraList().get(0)).streamInfo);
                }
            }

            @Override
            public void onShowMultiVideoDialog() {
                PortraitLiveFragment.this.showMultiVideoDialog(ScreenMode.FULL_SCREEN);
            }

            @Override
            public void onStartLoadMultiCamera() {
                if (multiCameraInfoModel != null) {
                    multiCameraInfoModel.loadData();
                }
            }

            @Override
            public void onSelectCamera(LiveStreamInfo streamInfo) {
                // The new stream is stored before the select view and camera list are updated, so
                // both read it. switchStream runs last, after the list has been refreshed.
                curLiveStreamInfo = streamInfo;
                multiCameraSelectView.setSelectStreamInfo(curLiveStreamInfo);
                livePlayerMgr.updateCameraList(multiCameraInfoModel.getCameraList(), selectedCameraName, multiCameraAutoPlay);
                livePlayerMgr.postGlobalEvent(new MultiVideoTipDataEvent(multiCameraSelected));
                if (livePlayerMgr != null) {
                    livePlayerMgr.switchStream();
                }
            }

            @Override
            public void onShoppingEntranceClick() {
                showShopping();
            }

            @Override
            public void onRequestSharePoster() {
                subscribeShare(SubscribeShareApi.Source.SHARE);
            }

            @Override
            public void onOverlayVisibility(boolean show) {
                // Camera data is reloaded only when the overlay becomes visible; hiding it does
                // nothing.
                if (show) {
                    if (multiCameraInfoModel != null) {
                        multiCameraInfoModel.loadData();
                    }
                }
            }

            @Override
            public void onClearModeChanged() {
                refreshMultiCameraTip();
            }

            @Override
            public void onLoadVideo() {
                // Loading a video always leaves clear-screen mode before the multi-camera UI is
                // reopened.
                setClearScreenFlag(false);
                onMultiCameraOpened();
            }

            @Override
            public void onAudioVisibleChanged(boolean visible) {
                UIHelper.setVisibility(multiCameraContainer, visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPlayingResumed() {
            }

            @Override
            public void onSWMoreClick() {
            }

            @Override
            public void onPictureInPictureModeChangedEvent(boolean isInPictureInPictureMode) {
            }

            @Override
            public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
            }
        });
        liveTopView.buildLivePlayerBridge(PortraitLiveFragment.this);
        bubbleView.attachPlayer(PortraitLiveFragment.this);
        // Guarded so a repeated player setup does not reinitialise the bubble with new data.
        if (!defGuideBubbleView.hasInit()) {
            defGuideBubbleView.setDataAndInitView(getPlayerContext(), clearScreenModel);
        }
        PortraitLiveHelper.attachPlayerContext(getPlayerContext(), getContext());
    }


    private void initPlayerReportMap() {
        // elapsedRealtime counts milliseconds since boot and is unaffected by clock changes. It is
        // stored as a string, e.g. "583201". put overwrites any earlier value, and the map must
        // already exist.
        playerReportMap.put("live_detail_page_create", SystemClock.elapsedRealtime() + "");
        playerReportMap.put("scene", "live_detail");
    }


    /**
     * This fragment supplies the report parameters for all five views, which must be non-null
     * here.
     */
    private void initPortraitReportParamsFactory() {
        liveBottomPortraitView.setPortraitReportParamsFactory(this);
        liveTopView.setReportParamsFactory(this);
        liveReservationView.setReportParamsFactory(this);
        mulTabView.setReportParamsFactory(this);
        likeView.setReportParamsFactory(this);
    }


    /**
     * Same single-inflate rule as the lottery stub. bundleBean must be set before this runs.
     */
    private void initRedPacketRainView() {
        redPacketRainView = (RedPacketRainView) ((ViewStub) rootView.findViewById(R.id.red_packet_rain_stub)).inflate();
        redPacketRainView.setBaseConfig(this, bundleBean.pid);
    }

}
