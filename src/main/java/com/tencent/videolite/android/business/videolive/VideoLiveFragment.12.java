package com.tencent.videolite.android.business.videolive;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.model.LiveDetailModel;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.view.LiveBeforeTimeView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveBuyVipView;
import com.tencent.videolite.android.business.videolive.view.LiveNoticeView;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.business.videolive.view.MultiCameraSelectView;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.MultiVideoDialog;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareApi;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerDialogManager;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.live.comment.portrait.ReportParamsFactory;
import app.config.flags.KvConfig;
import app.live.detail.ad.LiveDetailAd;
import base.common.video.app.business.live.comment.PublishLiveCommentDialog;
import base.common.video.app.business.live.comment.banner.InteractiveBannerBridge;
import app.live.fold.LiveAdaptiveFoldProxy;
import app.videolive.mutex.MutexManager;
import base.common.video.app.business.live.notice.CloseNoticeEvent;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.comment.ui.SeebackConstants;
import app.live.room.routing.AiShareManager;
import app.live.room.routing.LiveCommentExposure;
import app.live.room.routing.LiveTabLayoutHelper;
import base.common.video.app.business.multi.event.JumpNewLivePageEvent;
import app.quatavan.player.QuataVanPlayerMgr;
import app.player.videoinfo.FloatH5Dialog;
import base.common.video.app.business.player.event.ClearScreenEvent;
import app.pridaza.PridaZaFetcher;
import app.operation.SubscribeConfigManager;
import app.impression.report.LiveWatchReporter;
import app.activity.ConsumableBackManager;
import base.common.video.app.event.live.LeaveStopLiveEvent;
import app.ws.receiver.JceMessageReceiver;
import app.home.cache.FullScreenHelper;

/**
 * Live detail page. It wires the player, the multi-camera and multi-player views, the comment tabs
 * and the overlays. It subscribes to EventBus and to SubscribeConfigManager, and it provides the
 * report parameters.
 */
public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener,
        SubscribeConfigManager.Observer2, ReportParamsFactory {

    public LiveBottomView bottomView;
    public VideoLiveBundleBean bundleBean;
    public long createTime;
    public FloatH5Dialog floatH5Dialog;
    public HeightProvider heightProvider;
    public boolean isOptionCommentShow;
    public LiveDetailAd liveAdMgr;
    public LiveAdaptiveFoldProxy liveAdaptiveFoldProxy;
    public LiveBeforeTimeView liveBeforeTimeView;
    public LiveBuyVipView liveBuyVipView;
    public LiveCommentTabFragment liveCommentTabFragment;
    public LiveDetailModel liveDetailModel;
    public LiveDetailResponse liveDetailResponse;
    public NewLiveMessageServer liveMessageServer;
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;
    public LivePlayerMgr livePlayerMgr;
    public View liveRootView;
    public LiveBuySingleVipView liveVip;
    public LiveWatchReporter liveWatchReport;
    public LinearLayout llMultiVideoHor;
    public LinearLayout llTip;
    public MultiCameraSelectView multiCameraSelectView;
    public QuataVanPlayerMgr quataVanPlayerMgr;
    public QuataVanPlayerContainerView multiPlayerContainer;
    public MultiVideoDialog multiVideoDialog;
    public int mutexId;
    public LiveNoticeView noticeView;
    public PublishLiveCommentDialog publishLiveCommentDialog;
    public RedPacketRainView redPacketRainView;
    public View rootView;
    public SubscribeShareView subscribeShareView;
    public RecyclerView tabRecycleView;
    public SimpleAdapter tabSimpleAdapter;
    public ViewGroup top;
    public LiveVisitTipsViewGroup visitTipsViewGroup;
    public boolean isFirstVisible;
    public boolean isClickNoticeClose;
    public int lastTabIndex;
    public boolean shouldReportStart;
    public boolean isShowMultiVideoBtn;
    public boolean isMultiVideo;// 是否是多路
    public boolean isLand;
    public boolean isFirstOri;
    public PlayerScreenStyleObserver.PlayerScreenStyleListener afterPlayerScreenStyleListener;
    public Map<String, String> playerReportMap;
    public InteractiveBannerBridge interactiveBannerBridge;
    public Runnable autoHideOptionCommentRunnable;
    public ConsumableBackManager.ConsumeListener onListener;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LogTools.logInfo2("livestartplay", "onCreateView");
        rootView = inflater.inflate(R.layout.videolive_business_layout_videolive_fragment, container, false);
        liveRootView = rootView.findViewById(R.id.video_live_root);
        LogTools.logInfo2("livestartplay", "onCreateView inflate");
        init(rootView);
        LogTools.logInfo2("livestartplay", "onCreateView init");
        // This runs after init(rootView), so the player manager is built on views that are already
        // inflated. initAfterPlayerMgr needs livePlayerMgr to exist.
        initLivePlayerMgr();
        initAfterPlayerMgr();
        LogTools.logInfo2("livestartplay", "onCreateView initLivePlayerMgr");
        PridaZaFetcher.fetchPridaZa();
        loadDetailData();
        LogTools.logInfo2("livestartplay", "onCreateView loadDetailData");
        // bundleBean must be set by this point. Its pid keys both the watch reporter and the
        // message server.
        liveWatchReport = new LiveWatchReporter(bundleBean.pid, 500103);
        liveMessageServer = new NewLiveMessageServer(bundleBean.pid);
        updateRootView();
        KvConfig.defaultEnabled = false;
        KvConfig.defaultVisible = false;
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        heightProvider = new HeightProvider(getActivity()).showPopup();
        LogTools.logInfo2("livestartplay", "onCreate");
        // The creation time is kept as a decimal string from elapsedRealtime. For example, 123456
        // ms since boot is stored as "123456". Because it does not follow wall-clock changes, it
        // can be compared with other elapsedRealtime stamps.
        playerReportMap.put("live_detail_page_create", "" + SystemClock.elapsedRealtime());
        playerReportMap.put("scene", "live_detail");
        LogTools.logInfo2("VideoLiveFragment", "parseParam valid:" + parseParam());
        EventBus.getDefault().register(this);
        SubscribeConfigManager.getInstance().registerObserver(this);
        ConsumableBackManager.getInstance().registerObserver(onListener);
        shouldReportStart = true;
        // 1、创建策略组
        mutexId = hashCode();
        MutexManager.createStrategies(mutexId);
        setMutexViewListener();
        AudioTimerDialogManager.getInstance().setQuataVanPlayerPlaying(false);
        // This registration is keyed by hashCode(). AiShareManager.unregister in onDestroyView
        // uses the same key, so pid is needed only here.
        AiShareManager.register(hashCode(), bundleBean.pid);
        createTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new ClearScreenEvent());
        PlayerScreenStyleObserver.getInstance().removeListener(afterPlayerScreenStyleListener);
        if (liveBuyVipView != null) {
            liveBuyVipView.unregisterListeners();
        }
        CommentRecordHelper.Companion.getLazyInstance().clearComment();
        unObserveLiveMsg();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        liveAdaptiveFoldProxy.release();
        FollowGuideMgr.getInstance().destroy();
        noticeView.stop();
        liveVip.onDetach();

        interactiveBannerBridge = null;
        hideVoteDialog();
        if (liveDetailResponse != null) {
            // The live status goes into the reporter before reportPlayStop, so the stop report
            // carries the mapped seeback status. If there is no detail response, the stop report
            // goes out without it.
            final int statusValue = SeebackConstants.mapSeebackType(liveDetailResponse.liveStatus);
            if (liveWatchReport != null) {
                liveWatchReport.setLiveStatus(statusValue);
            }
        }
        if (liveWatchReport != null) {
            liveWatchReport.reportPlayStop();
        }
        livePlayerMgr.release();
        if (liveAdMgr != null) {
            liveAdMgr.clearAd();
        }
        stopLivePoll();
        stopMultiCameraPoll();
        // The listeners are detached so that later callbacks cannot reach a fragment whose views
        // are gone.
        if (bottomView != null) {
            bottomView.setLiveBottomViewListener(null);
        }
        if (liveDetailModel != null) {
            liveDetailModel.setCallback(null);
        }
        if (liveBeforeTimeView != null) {
            liveBeforeTimeView.release();
        }
        if (floatH5Dialog != null) {
            floatH5Dialog.onDestroy();
        }
        if (publishLiveCommentDialog != null) {
            publishLiveCommentDialog.release();
        }
        if (multiPlayerContainer != null) {
            multiPlayerContainer.removeAllViews();
        }
        if (quataVanPlayerMgr != null) {
            quataVanPlayerMgr.release();
        }
        if (null != visitTipsViewGroup) {
            visitTipsViewGroup.pause();
        }
        if (subscribeShareView != null) {
            subscribeShareView.destroy();
        }

        if (redPacketRainView != null) {
            redPacketRainView.destroy();
        }
        LiveCommentExposure.removeExposed(bundleBean.pid);
        // This is paired with createStrategies in onCreate.
        MutexManager.releaseStrategies(mutexId);
        hideLiveStreamOverLookDialogImmediately();
        // EventBus, SubscribeConfigManager and ConsumableBackManager are registered in onCreate
        // and unregistered here, when the view is torn down, not in onDestroy.
        EventBus.getDefault().unregister(this);
        SubscribeConfigManager.getInstance().unregisterObserver(this);
        ConsumableBackManager.getInstance().unregisterObserver(onListener);
        AiShareManager.unregister(hashCode());
    }

    @Override
    public void onClickSubscribe(String pid) {
        if (isEqualsPid(pid)) {
            showSharePoster(SubscribeShareApi.Source.SUBSCRIBE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This is cleared on every pause, so the next resume is not treated as the first visible
        // one.
        isFirstVisible = false;

        pauseAd();
        if (floatH5Dialog != null) {
            floatH5Dialog.onPause();
        }
        hideCommentDialogImmediately();
        // Receiving Jce messages is paused while the fragment is not in the foreground.
        JceMessageReceiver.getInstance().pause();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        if (isInPictureInPictureMode) {
            hideProductView();
        }
        liveAdaptiveFoldProxy.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (multiPlayerContainer != null) {
            multiPlayerContainer.applyOrientation(newConfig.orientation);
        }
        if (quataVanPlayerMgr != null) {
            quataVanPlayerMgr.onOrientationChanged(newConfig.orientation);
        }
        updateProductParentViewVisible();

        hideLiveStreamOverLookDialogImmediately();
        // Picture-in-picture is handled as landscape. It hides the top area, bottom bar, overlays
        // and dialogs even if the reported orientation is portrait.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || PipControllerUtils.isInPip(getActivity())) {
            isLand = true;
            hideRedPacketRainView();
            hideCommentDialogImmediately();
            hideVoteDialog();
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (floatH5Dialog != null && floatH5Dialog.isShowing()) {
                    floatH5Dialog.hide();
                }
            }
            UIHelper.setViewVisibility(top, View.GONE);
            UIHelper.setViewVisibility(bottomView, View.GONE);
            // isFirstOri limits this to the first landscape change that happens after the detail
            // response and the player manager both exist. It is cleared before the call, so the
            // actor follow info is passed once.
            if (liveDetailResponse != null && livePlayerMgr != null && isFirstOri) {
                isFirstOri = false;
                livePlayerMgr.setActorFollowInfo(liveDetailResponse.actorItem);
            }
            UIHelper.setViewVisibility(subscribeShareView, View.GONE);
        } else {
            if (multiCameraSelectView != null) {
                multiCameraSelectView.moveToSelectPosition();
            }
            isLand = false;
            if (liveMultiCameraInfoModel != null) {
                liveMultiCameraInfoModel.startLoad();
            }
            UIHelper.setViewVisibility(top, View.VISIBLE);
            // The bottom bar comes back only when the last selected tab is the comment tab. On
            // other tabs it stays hidden.
            if (isCommentTab(lastTabIndex)) {
                UIHelper.setViewVisibility(bottomView, View.VISIBLE);
            }
            // 竖屏时延迟恢复状态栏样式
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable can run after the fragment is gone, so it checks availability
                    // first. Style 2 is used for pids with a portrait background style, and style
                    // 1 is used otherwise.
                    if (!isFragmentUnavailable(VideoLiveFragment.this)) {
                        if (getBundleBean(VideoLiveFragment.this) != null && LiveBackgroundStyle.isPortraitStyle(getBundleBean(VideoLiveFragment.this).pid)) {
                            FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 2);
                        } else {
                            FullScreenHelper.getInstance().setTransparentStatusBar(getActivity(), 1);
                        }
                    }
                }
            }, 100L);
        }
        // 横屏和竖屏都需要适配
        if (isShowMultiVideoBtn) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (isMultiVideo) {
                    reportMoreLive(1, "imp");
                    UIHelper.setViewVisibility(llMultiVideoHor, View.VISIBLE);
                } else {
                    UIHelper.setViewVisibility(llMultiVideoHor, View.GONE);
                    if (livePlayerMgr != null && livePlayerMgr.getGlobalEventBus() != null) {
                        livePlayerMgr.getGlobalEventBus().post(new MultiVideoTipDataEvent(true));
                    }
                }
            } else {
                UIHelper.setViewVisibility(llMultiVideoHor, View.GONE);
            }
        } else {
            // Without the button, a single-path live posts the tip event with false. A multi-path
            // live posts nothing here.
            if (!isMultiVideo) {
                if (livePlayerMgr != null && livePlayerMgr.getGlobalEventBus() != null) {
                    livePlayerMgr.getGlobalEventBus().post(new MultiVideoTipDataEvent(false));
                }
            }
        }
        // Any open multi-video dialog and the tip row are closed on every configuration change,
        // whatever the new orientation.
        if (multiVideoDialog != null) {
            multiVideoDialog.dismiss();
        }
        if (llTip != null) {
            UIHelper.setViewVisibility(llTip, View.GONE);
        }

        liveAdaptiveFoldProxy.onConfigurationChanged(newConfig);

        TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
        LiveTabLayoutHelper.refreshTabLayout(tabRecycleView, tabSimpleAdapter);
    }

    @Subscribe
    public void onLeaveStopLiveEvent(LeaveStopLiveEvent event) {
        // In picture-in-picture mode the event is ignored, so playback continues in the small
        // window.
        if (PipControllerUtils.isInPip(getActivity())) {
            return;
        }
        if (livePlayerMgr != null) {
            // The main player is paused with the host reason, and every multi-live player is
            // paused as well.
            livePlayerMgr.pause(PlayerState.PAUSING_BY_HOST);
        }
        if (quataVanPlayerMgr != null) {
            quataVanPlayerMgr.pauseAll();
        }
        hideCommentDialog();
    }

    /**
     * 跳转新直播页面时释放多路播放器
     */
    @Subscribe
    public void onJumpNewLivePageEvent(JumpNewLivePageEvent event){
        if (quataVanPlayerMgr != null) {
            quataVanPlayerMgr.releaseAllPlayers();
        }
    }

    @Override
    public void onOptionCommentWordClick() {
        if (liveCommentTabFragment == null) {
            return;
        }
        // Any pending auto-hide is cancelled before the toggle, so it cannot undo the change the
        // user just made.
        HandlerUtils.removeCallbacks(autoHideOptionCommentRunnable);
        // The flag flips even when the panel refuses the change. The word's alpha follows the
        // returned result, not the flag.
        isOptionCommentShow = !isOptionCommentShow;
        boolean changeSuccess = liveCommentTabFragment.showOptionCommentPanel(isOptionCommentShow);
        if (bottomView != null) {
            bottomView.setCommentWordAlpha(changeSuccess);
        }
    }

    @Override
    public void onLikeClick() {
        if (liveCommentTabFragment != null) {
            liveCommentTabFragment.onLikeClick();
        }
    }

    /**
     * The ad is resumed when the red-packet rain overlay goes away.
     */
    public void onRedPacketRainHide() {
        resumeAd();
    }

    @Subscribe
    public void onCloseNotice(CloseNoticeEvent event) {
        isClickNoticeClose = false;
    }

}
