package com.tencent.videolite.android.business.portraitlive;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveFloatBallViewDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.utils.RedPacketRainUtils;
import com.tencent.videolite.android.business.videolive.view.FloatBallViewDialog;
import com.tencent.videolite.android.business.videolive.view.JoinLotteryView;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.PortraitLiveHelper;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.ad.PortraitLiveAdMgr;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitLivePollMgr;
import player.selection.SelectionListener;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import player.event.BooleanValue;
import app.live.room.routing.AiShareManager;
import app.live.room.routing.TabSchemeUtils;
import app.video.model.track.EmptyMarker;
import app.video.model.track.FloatLiveInfo;
import app.video.model.track.PlaybackTracker;
import app.video.model.track.UrlHolder;
import app.live.interactive.WindowRect;
import app.config.flags.AppContextHolder;

/**
 * Portrait live page: hosts the player, comments, ads and polling. Selection is driven by
 * onSelected/onUnselected, and the event-bus handlers act only while isSelected is true.
 */
public class PortraitLiveFragment extends CommonFragment implements
        PortraitLiveDetailListener,
        LivePollListener,
        PortraitAdListener,
        PortraitLiveHost,
        LiveBottomPortraitView.LiveBottomListener,
        PortraitLivePollMgr.LiveStatusProvider,
        PortraitLiveMsgCommentLayout.PublishCommentCallback,
        PortraitLiveMsgFragment.CommentSwitchCallback,
        ReportParamsFactory,
        SubscribeConfigManager.Observer2,
        SelectionListener {

    public View bottomViewContainer;
    public VideoLiveBundleBean bundleBean;
    // 清屏状态 model
    public ClearScreenModel clearScreenModel;
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    //浮球弹框
    public PortraitLiveFloatBallViewDialog floatBallViewDialog;
    public boolean isOptionCommentShow;
    public boolean isPublishCommentVisible;
    public boolean isSelected;
    public JoinLotteryView joinLotteryView;
    public PortraitLiveGestureView likeView;
    public PortraitLiveAdMgr liveAdMgr;
    public LiveBottomPortraitView liveBottomPortraitView;
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;
    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;
    public LiveOverLookJsApi.LiveOverLookJsCallback liveOverLookJsCb;
    public PortraitLivePlayMgr livePlayerMgr;
    public LivePollResponse livePollResponse;
    public LiveStreamOverLookDialog liveStreamOverLookDialog;
    public PortraitLiveTopView liveTopView;
    public SubscribeShareView subscribeShareView;
    public ViewStub webViewViewStub;
    public boolean isFirstVisible;
    public boolean needShowMultiCamTip;
    public boolean needShowMultiCamGuide;
    public Map<String, String> playerReportMap;
    //浮球弹框回调
    public FloatBallViewDialog.FloatBallListener floatBallListener;

    @Override
    public void onOptionCommentWordClick() {
        // Without a non-empty preset comment list, the click does nothing and isOptionCommentShow
        // keeps its value.
        if (null != liveMsgCommentLayout
                && null != liveBottomPortraitView
                && null != livePollResponse
                && null != livePollResponse.presetCommentsInfo
                && null != livePollResponse.presetCommentsInfo.presetComments
                && livePollResponse.presetCommentsInfo.presetComments.size() != 0) {

            // Each click toggles the panel. It is forced closed when the bottom comment area is
            // not showing, so the panel can only open alongside it.
            isOptionCommentShow = !isOptionCommentShow;
            if (!liveBottomPortraitView.isCommentShowing()) {
                isOptionCommentShow = false;
            }
            showOptionCommentPanel(isOptionCommentShow);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstVisible = false;
        pauseAd();
        // The publish panel is hidden only while the activity is still alive, not when the pause
        // is part of finishing or destruction.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            hidePublishComment();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // 进入画中画模式，隐藏弹框
        if (isInPictureInPictureMode) {
            hideShowingDialog();
        }
    }

    @Override
    public void onPublishCommentVisibleChange(int height) {
        // The argument is compared with View.VISIBLE, not used as a height. Any other value takes
        // the hidden branch and restores the bottom bar.
        if (height == View.VISIBLE) {
            isPublishCommentVisible = true;
            likeView.interceptLikeAnimation(true);
            liveBottomPortraitView.setVisibility(View.GONE);
            hideLikeLottieView4PublishComment();
            PortraitLiveLayoutUtils.updateBottomMarginForState(livePlayerMgr, bottomViewContainer, true);
        } else {
            isPublishCommentVisible = false;
            likeView.interceptLikeAnimation(false);
            // The bottom bar comes back 100 ms later, while the like animation and bottom margin
            // are restored at once. The runnable re-checks the field because the view may be gone
            // by then.
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (liveBottomPortraitView != null) {
                        liveBottomPortraitView.setVisibility(View.VISIBLE);
                    }
                }
            }, 100);
            showLikeLottieView4PublishComment();
            PortraitLiveLayoutUtils.updateBottomMarginForState(livePlayerMgr, bottomViewContainer, false);
        }
    }

    @Override
    public void onPublishOptionComment(LiveComment liveComment) {
        liveMsgCommentLayout.sendLiveComment(liveComment);
    }

    public void onRedPacketRainHide() {
        PortraitLiveLayoutUtils.resumeLivePlayIfPaused(getPlayerContext());

        resumeAd();
    }

    /**
     * Every overlay that could cover the rain is closed and the ad paused. onRedPacketRainHide
     * resumes play and the ad.
     */
    public void onRedPacketRainShow() {
        // 红包雨显示时隐藏其他浮层
        hideSharePosterView();
        hideSharePosterViewActivity();
        hidePublishComment();
        hideMultiVideoDialog();
        hideTopBriefView();
        RedPacketRainUtils.INSTANCE.onRainShow();
        TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
        hideLiveStreamOverLookDialogImmediately();
        hideGuideView();
        hideFloatBallViewDialog();
        hideH5VoteDetailDialog();
        backKeyHideMulTab();
        pauseAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause clears isFirstVisible, so the display time is written only before the first
        // pause. The value is elapsedRealtime as a decimal string, e.g. "5234871".
        if (isFirstVisible) {
            playerReportMap.put("live_detail_page_displayed", "" + SystemClock.elapsedRealtime());
        }
        EventBus.getDefault()
                .post(new BooleanValue(true));
        // livePlayerMgr must already exist here; it is not null-checked.
        livePlayerMgr.resumeIfPaused();

        resumeAd();
    }

    @Override
    public void onSelected() {
        if (isSelected) return;
        isSelected = true;
        doOnSelected(false);
    }

    @Subscribe
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent event) {
        // A rejected event also clears the stored dialog. A dialog built below stays stored even
        // when the activity state stops it from being shown.
        if (event == null || TextUtils.isEmpty(event.oldName) || !isSelected()) {
            editDlnaDeviceNameDialog = null;
            return;
        }

        editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(event.deviceUdn,
                event.oldName, event.isCloudDevice, null);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getFragmentManager() == null) {
            return;
        }
        editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
    }

    @Override
    public void onShowMultiCamClick(boolean multiCamershow) {
        if (multiCamershow) {
            hideMultiCamWithAnimate();
        } else {
            showMultiCamWithAnimate();
        }

        // The hit-review tip follows only the first hide after showMultiCamGuide armed it. It is
        // delayed 200 ms after the hide animation starts.
        if (needShowMultiCamTip && multiCamershow) {
            needShowMultiCamTip = false;
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showHitReviewLiveTip();
                }
            }, 200);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSubscribeConfigSuccess(String key_pid, String value_url) {
        if (!isEqualsPid(key_pid)) {
            return;
        }

        if (TextUtils.isEmpty(value_url)) {
            return;
        }

        // A ViewStub can be inflated only once, so the inflated view is kept in subscribeShareView
        // and later calls reuse it. It starts hidden (GONE) until shown elsewhere.
        if (subscribeShareView == null && webViewViewStub != null) {
            SubscribeShareView shareView = (SubscribeShareView) webViewViewStub.inflate();
            UIHelper.setViewVisibility(shareView, View.GONE);
            subscribeShareView = shareView;
        }

        if (subscribeShareView != null) {
            subscribeShareView.loadUrl(value_url);
        }

        // The pid is bound under this fragment's hashCode, so each fragment instance has its own
        // entry. bundleBean must be set by this point.
        AiShareManager.bindPid(this.hashCode(), bundleBean.pid);
    }

    @Subscribe
    public void onSwitchLiveCameraEvent(final UrlHolder holder) {
        // Camera switches apply only to the selected fragment whose activity is on top. holder
        // must not be null.
        if (!isSelected || !isCurTopActivity()) {
            return;
        }
        String camera = TabSchemeUtils.getSwitchCameraValue(holder.getUrl());
        switchLiveCamera(camera);
    }

    @Override
    public void onUnselected(final int reason) {
        // Repeated unselect calls are ignored, and onSelected has the same guard, so the two
        // always alternate. Clearing isSelected also makes the event-bus handlers below ignore
        // their events.
        if (!isSelected) return;

        unObserveLiveMsg();
        isSelected = false;
        liveAdMgr.stopAd();
        liveAdMgr.resetAd();
        livePlayerMgr.setPlayerActive(false);
        // Position goes back to 0, so the next selection does not resume at the old position.
        livePlayerMgr.setCurrentPosition2(0);
        PortraitLiveHelper.resetTopView(liveTopView, getPlayerContext());
        // While casting, playback is left running; only local playback is paused.
        if (!livePlayerMgr.isCasting2()) {
            livePlayerMgr.pauseByUser();
        }
        pauseLivePoll();
        if (liveMultiCameraInfoModel != null) {
            liveMultiCameraInfoModel.stopLoad();
        }
        PortraitLiveHelper.resetClearScreen(clearScreenModel);
        liveMsgCommentLayout.pause();
        hideSharePosterView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBundleBean();
        setFullScreenStyle();
        UIHelper.setPaddingIfChanged(liveTopView, -100,
                UIHelper.getStatusBarHeight(AppContextHolder.getAppContext()), -100, -100);
        addHeightListener();
    }

    @Override
    public void postEvent(Object event) {
        // Events are dropped silently when there is no player context or no global bus.
        if (livePlayerMgr != null && livePlayerMgr.getPlayerContext2() != null &&
                livePlayerMgr.getPlayerContext2().getGlobalEventBus() != null) {
            livePlayerMgr.getPlayerContext2().getGlobalEventBus()
                    .post(event);
        }
    }

    @Subscribe
    public void refreshLiveOverLookPage(EmptyMarker marker) {
        refreshLiveOverLookPage();
    }

    public void reportScroll(int operation) {
        PortraitLiveHelper.reportGesture(livePlayerMgr, operation);
    }

    public void resetShowSoftKeyboard() {
        liveMsgCommentLayout.resetShowSoftKeyboard();
    }

    @Override
    public void setCommentSwitchOff(boolean commentSwitchOff) {
        if (liveBottomPortraitView == null) {
            return;
        }
        liveBottomPortraitView.setCommentSwitchOff(commentSwitchOff);
    }

    @Subscribe
    public void showFloatDialog(FloatLiveInfo liveInfo) {
        // While a float dialog is held, further events are ignored, so dialogs never stack. Only
        // the selected fragment reacts.
        if (floatBallViewDialog != null) {
            return;
        }

        if (!isSelected) {
            return;
        }

        if (getFragmentManager() == null) {
            return;
        }
        String jumpUrl = liveInfo.getRoomId();
        floatBallViewDialog = new PortraitLiveFloatBallViewDialog();
        floatBallViewDialog.setFloatBallListener(floatBallListener);
        // The dialog gets 70% of the screen height, e.g. 2400 px gives 1680 px. The cast
        // truncates.
        int floatHeight = (int) (UIHelper.getContextScreenHeight(getContext()) * 0.7F);
        Bundle bundle = new Bundle();
        bundle.putInt("live_ball_window", floatHeight);
        bundle.putString("ball_jump_url", jumpUrl);
        bundle.putSerializable("LiveFloatType", liveInfo.getFloatType());
        floatBallViewDialog.setArguments(bundle);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getFragmentManager() == null) {
            return;
        }
        floatBallViewDialog.show(getFragmentManager(), "PortraitLiveFragment");
    }

    @Override
    public void showJoinLotteryView(@NonNull WindowRect entryViewRect) {
        if (joinLotteryView == null) {
            initJoinLotteryView();
        }
        joinLotteryView.setEntryViewLocation(entryViewRect);
    }

    @Subscribe
    public void showLiveOverLookLandDialog(PlaybackTracker tracker) {
        // Nothing is shown when another live activity is on top, an H5 multi-camera dialog is
        // open, or no page URL can be built.
        if (isCurTopAnotherLiveActivity() || isH5MultiCameraDialogShowing()) {
            return;
        }
        String playbackUrl = createOverLookPageUrl();
        if (TextUtils.isEmpty(playbackUrl)) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // 375 dp in pixels, e.g. 1125 px at density 3.
        int dialogWidth = UIHelper.dpToPx(getContext(), 375);
        liveStreamOverLookDialog = LiveStreamOverLookDialog
                .createLandDialog(getActivity(), dialogWidth, playbackUrl, liveOverLookJsCb);
        liveStreamOverLookDialog.show();
    }

    /**
     * This runs at most once, since needShowMultiCamGuide is cleared at the end. It also arms the
     * one-time tip shown when the multi-camera panel is next hidden.
     */
    public void showMultiCamGuide() {
        if (!needShowMultiCamGuide) {
            return;
        }

        needShowMultiCamTip = true;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveBottomPortraitView != null) {
                    liveBottomPortraitView.showMultiCamTip();
                }
            }
        }, 200);

        // The second tip, at 5.4 s, appears only if isPauseStatus holds and no H5 multi-camera
        // dialog is showing at that moment.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveBottomPortraitView == null || !isPauseStatus || isH5MultiCameraDialogShowing()) {
                    return;
                }
                liveBottomPortraitView.showMultiCamTip();
            }
        }, 5400);
        needShowMultiCamGuide = false;
    }
}
