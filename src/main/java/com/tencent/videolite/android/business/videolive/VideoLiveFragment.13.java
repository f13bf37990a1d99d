package com.tencent.videolite.android.business.videolive;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.view.HeightProvider;
import com.tencent.videolite.android.business.videodetail.ad.DetailAdView;
import com.tencent.videolite.android.business.videodetail.followguide.FloatOutsideView;
import com.tencent.videolite.android.business.videolive.bean.LiveFloatType;
import com.tencent.videolite.android.business.videolive.play.LivePlayerMgr;
import com.tencent.videolite.android.business.videolive.utils.RedPacketRainUtils;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveCommentDialog;
import com.tencent.videolite.android.business.videolive.view.LiveOverLookJsApi;
import com.tencent.videolite.android.business.videolive.view.LiveStreamOverLookDialog;
import com.tencent.videolite.android.business.videolive.view.LiveTopView;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.DlnaDeviceRenameEvent;
import com.tencent.videolite.android.component.player.common.mgr.AudioTimerDialogManager;
import com.tencent.videolite.android.component.player.common.mgr.TimerChooseDialogManager;
import com.tencent.videolite.android.component.player.common.ui.EditDlnaDeviceNameDialog;
import com.tencent.videolite.android.component.player.common.utils.PlayerUtils;
import com.tencent.videolite.android.component.player.liveplayer.event.LiveCallBackToPositionEvent;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.multiliveplayer.event.SwitchQuataVanPlayerEvent;
import com.tencent.videolite.android.datamodel.cctvjce.InteractInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveStreamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import java.util.List;
import java.util.Map;

import app.route.UrlBuilder;
import app.ui.util.NumberParser;
import model.TripleHolder;
import app.operation.SubscribeConfigManager;
import app.live.room.routing.TabSchemeUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.quatavan.player.QuataVanPlayerMgr;
import app.player.videoinfo.FloatH5Dialog;
import app.video.model.track.EmptyMarker;
import app.video.model.track.FloatLiveInfo;
import app.video.model.track.PlaybackTracker;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;
import app.live.fold.LiveAdaptiveFoldProxy;
import app.live.room.routing.AiShareManager;
import app.live.room.routing.LiveShoppingLauncher;
import app.live.room.routing.LiveTabLayoutHelper;
import app.live.comment.ui2.OptionalCommentDialog;
import app.live.comment.ui2.LiveCommentFloatView;
import app.home.cache.FullScreenHelper;
import app.activity.util.ActivityMonitor;
import app.config.flags.AppContextHolder;

/**
 * 直播、视界直播详情页
 */
public class VideoLiveFragment extends CommonFragment
        implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer2,
        ReportParamsFactory {

    public Map<String, String> playerReportMap;
    public QuataVanPlayerMgr quataVanPlayerMgr;
    public boolean isFirstVisible;
    public LiveCommentTabFragment liveCommentTabFragment;
    public ViewGroup playContainer;
    public ViewGroup floatContainer;
    public LiveTopView topView;
    public HeightProvider heightProvider;
    public LiveBottomView bottomView;
    public DetailAdView detailAdView;
    public int liveStatus;
    public int playerHeight; // 播放器高度px
    public List<LiveTabInfo> tabList;
    public SubscribeShareView subscribeShareView;
    public ViewStub webViewViewStub;


    public boolean isMultiVideo;
    public EditDlnaDeviceNameDialog editDlnaDeviceNameDialog;
    public FloatH5Dialog.Releasable floatBallListener; // 悬浮球监听
    public ViewGroup floatH5Container;
    public FloatOutsideView floatOutsideView; // 悬浮球外部区域view
    public FloatH5Dialog floatH5Dialog; // 悬浮球
    public LiveStreamInfo curLiveStreamInfo;
    public VideoInfo curLiveVideoInfo;
    public LiveStreamOverLookDialog liveStreamOverLookDialog; // 在看dialog
    public LiveCommentFloatView publishLiveCommentDialog;
    public LiveDetailResponse liveDetailResponse;
    public QuataVanPlayerContainerView multiPlayerContainer;

    public LiveOverLookJsApi.LiveOverLookJsCallback liveOverLookJsCb;
    public QuataVanPlayerMgr.OnPlayersChangedListener onUpdateListListener;
    public QuataVanPlayerMgr.OnMainStreamChangedListener quataVanPlayerListener;

    public VideoLiveBundleBean bundleBean;
    public boolean isOptionCommentShow;
    public LiveAdaptiveFoldProxy liveAdaptiveFoldProxy;
    public String liveOverLookPageUrl;
    public LivePlayerMgr livePlayerMgr;
    public LivePollResponse livePollResponse;

    public void onRedPacketRainShow() {
        // When a redirector is registered for this method id, the call is handed to it and the
        // body below is skipped. Every method in this class starts the same way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, this);
            return;
        }
        hideSharePosterView();
        hideVoteDialog();
        hideCommentDialogImmediately();
        hideMoreVideoDialog();
        // Every overlay the page may be showing is closed and the ad is paused while the rain is
        // shown.
        RedPacketRainUtils.INSTANCE.notifyRainShow();
        TimerChooseDialogManager.getInstance().hideTimerChooseDialog();
        hideLiveStreamOverLookDialogImmediately();
        pauseAd();
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        super.onResume();
        LogTools.logInfo2("livestartplay", "onResume");
        resumeAd();
        // isFirstVisible is not cleared here, so each resume while it stays true overwrites the
        // exposure time (elapsedRealtime in ms).
        if (isFirstVisible) { // 曝光上报
            playerReportMap.put("live_detail_page_displayed",
                    String.valueOf(SystemClock.elapsedRealtime()));
        }
        // Multi-players are resumed only when the manager reports that it is reloading.
        if (isMultiVideo && quataVanPlayerMgr != null) {
            if (quataVanPlayerMgr.isReloading()) {
                quataVanPlayerMgr.resumePlayback();
            }
        }

        if (floatH5Dialog != null) {
            floatH5Dialog.resumeWeb();
        }

        recallSoftKeyboard();
    }

    @x.d.a.j_2
    public void onSeekForLivePositionEvent(TripleHolder tripleHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 160);
        if (redirector != null) {
            redirector.redirect((short) 160, this, tripleHolder);
            return;
        }
        // 如果在后台不处理
        if (ActivityMonitor.getTopActivity() != getHostActivity()) {
            return;
        }
        // In multi-video mode the single live player is not driven, so seek events are not
        // applied.
        if (isMultiVideo) {
            return;
        }
        final String pid = tripleHolder.first;
        final String streamId = tripleHolder.second;
        // Missing or unparsable position text becomes 0, and the check below then drops the event.
        final long position = NumberParser.parseLongOrDefault(tripleHolder.third, 0L);
        if (position == 0L) {
            return;
        }
        // Seeking only proceeds when liveStatus is 2; any other status drops the event.
        if (liveStatus != 2) {
            return;
        }
        if (!hasShiftInfo(streamId, position)) {
            return;
        }
        // The seek is forwarded only when both the pid and the stream id match what this page is
        // playing. TextUtils.equals treats two nulls as equal, and bundleBean and
        // curLiveStreamInfo must be non-null here.
        if (TextUtils.equals(pid, bundleBean.pid) && TextUtils.equals(streamId,
                curLiveStreamInfo.streamId)) {
            if (livePlayerMgr != null && livePlayerMgr.getGlobalEventBus2() != null) {
                livePlayerMgr.getGlobalEventBus2().q(new LiveCallBackToPositionEvent(position));
            }
        }
    }

    @x.d.a.j_2
    public void onShowInputDialogEvent(DlnaDeviceRenameEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 190);
        if (redirector != null) {
            redirector.redirect((short) 190, this, event);
            return;
        }
        // A null event or a rename event clears the dialog reference. Only a non-rename event
        // builds a new dialog.
        if (event == null || event.isRename) {
            editDlnaDeviceNameDialog = null;
            return;
        }
        editDlnaDeviceNameDialog = new EditDlnaDeviceNameDialog(event.deviceUdn, event.oldName,
                event.isCloudDevice, null);
        // The dialog is kept in the field even when it cannot be shown because the activity is
        // finishing or there is no fragment manager.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            if (getFragmentManager() == null) {
                return;
            }
            editDlnaDeviceNameDialog.show(getFragmentManager(), "editDlnaDeviceNameDialog");
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        super.onStop();
    }

    @Override
    public void onSubscribeConfigSuccess(String pid, String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 167);
        if (redirector != null) {
            redirector.redirect((short) 167, this, pid, url);
            return;
        }
        if (isEqualsPid(pid) && !TextUtils.isEmpty(url)) {
            // The stub is inflated at most once. After that subscribeShareView is non-null and the
            // stub is never inflated again. The inflated view starts hidden, and only its page is
            // loaded.
            if (subscribeShareView == null && webViewViewStub != null) {
                subscribeShareView = (SubscribeShareView) webViewViewStub.inflate();
                UIHelper.setVisibility(subscribeShareView, View.GONE);
            }
            if (subscribeShareView != null) {
                subscribeShareView.loadUrl(url);
            }
            // The share binding is keyed by this fragment's hashCode and uses the page's own pid,
            // not the callback argument.
            AiShareManager.bindPid(hashCode(), bundleBean.pid);
        }
    }

    @x.d.a.j_2
    public void onSwitchLiveCameraEvent(UrlHolder urlHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 162);
        if (redirector != null) {
            redirector.redirect((short) 162, this, urlHolder);
            return;
        }
        // Camera switches are applied only while this page is the top activity.
        if (!isCurTopActivity()) {
            return;
        }
        String camera = TabSchemeUtils.getSwitchCameraValue(urlHolder.getUrl());
        switchLiveCamera(camera);
    }

    @x.d.a.j_2
    public void onSwitchLiveTabEvent(TitleHolder titleHolder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 161);
        if (redirector != null) {
            redirector.redirect((short) 161, this, titleHolder);
            return;
        }
        if (titleHolder == null) {
            return;
        }
        int tabIndex = TabSchemeUtils.findTabIndex(tabList, titleHolder.getTitle());
        // -1 means no tab matched the title, so the current tab is kept.
        if (tabIndex != -1) {
            switchNavTab(tabIndex, false);
        }
    }

    @x.d.a.j_2
    public void onSwitchMainLivePlayerEvent(SwitchQuataVanPlayerEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 163);
        if (redirector != null) {
            redirector.redirect((short) 163, this, event);
            return;
        }
        // Only main-player switches refresh the page, and the page uses the manager's current main
        // stream id. quataVanPlayerMgr must be non-null at that point.
        if (!event.isMainPlayer) {
            return;
        }
        if (!isCurTopActivity()) {
            return;
        }
        final String newMainStreamId = quataVanPlayerMgr.getMainPlayerStreamId();
        if (!TextUtils.isEmpty(newMainStreamId)) {
            final String url = createOverLookPageUrl(newMainStreamId);
            refreshLiveOverLookPage(url);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
            @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        FullScreenHelper.getInstance()
                .setTransparentStatusBar(getHostActivity(), 1);
        final int marginTop = UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
        // Only the top margin is meant to change. It pushes the top view below the status bar,
        // which was made transparent just above.
        UIHelper.setMargins(topView, -100, marginTop, -100, -100);
        // livePlayerMgr and liveAdaptiveFoldProxy must already be set when the view is created.
        livePlayerMgr.setAdView3(detailAdView);
        liveAdaptiveFoldProxy.bindFoldListener();
    }

    @x.d.a.j_2
    public void refreshLiveOverLookPage(EmptyMarker emptyMarker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 188);
        if (redirector != null) {
            redirector.redirect((short) 188, this, emptyMarker);
            return;
        }
        final String url = createOverLookPageUrl();
        refreshLiveOverLookPage(url);
    }

    @x.d.a.j_2
    public void showFloatDialog(FloatLiveInfo floatLiveInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 182);
        if (redirector != null) {
            redirector.redirect((short) 182, this, floatLiveInfo);
            return;
        }
        // Without a fragment manager, no float dialog is created.
        if (getFragmentManager() == null) {
            return;
        }
        floatH5Dialog = new FloatH5Dialog(getHostActivity(),
                floatH5Container, floatOutsideView);
        floatH5Dialog.setDestroyListener(floatBallListener);
        // 悬浮球距离顶部距离
        int topMargin = UIHelper.getScreenHeight(getContext()) - playerHeight + UIHelper.getStatusBarHeight(
                getContext());
        String roomId = floatLiveInfo.getRoomId();
        floatH5Dialog.bindData(topMargin, roomId, floatLiveInfo.getFloatType());
        floatH5Dialog.show();
    }

    @x.d.a.j_2
    public void showLiveOverLookLandDialog(PlaybackTracker tracker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 185);
        if (redirector != null) {
            redirector.redirect((short) 185, this, tracker);
            return;
        }
        if (!isCurTopActivity()) {
            return;
        }
        // The land dialog is not opened over an H5 multi-camera dialog or when no page URL can be
        // built.
        if (isH5MultiCameraDialogShowing()) {
            return;
        }

        String curOverLookUrl = createOverLookPageUrl();
        if (TextUtils.isEmpty(curOverLookUrl)) {
            return;
        }
        // A finishing or destroyed activity cannot host a dialog.
        if (getHostActivity() == null || getHostActivity().isFinishing() || getHostActivity().isDestroyed()) {
            return;
        }

        // The dialog height is 375 dp converted to px, for example 1125 px at a density of 3.
        int contentHeight = UIHelper.dp2px(getContext(), 375.0F);
        liveStreamOverLookDialog = LiveStreamOverLookDialog.createLandDialog(
                getHostActivity(), contentHeight, curOverLookUrl, liveOverLookJsCb);
        liveStreamOverLookDialog.show();
    }

    @Override
    public void showPublishCommentDialog(int type, Object extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 153);
        if (redirector != null) {
            redirector.redirect((short) 153, this, type, extra);
            return;
        }
        // Type 2 builds the optional comment dialog and type 1 builds the live comment dialog. Any
        // other type returns without changing the current dialog.
        if (type == 2) {
            publishLiveCommentDialog = new OptionalCommentDialog(getHostActivity(),
                    floatContainer);
            if (liveDetailResponse != null && liveDetailResponse.publishLiveCommentInfo != null) {
                publishLiveCommentDialog.setTargetId(
                        liveDetailResponse.publishLiveCommentInfo.commentId);
            }
            if (liveDetailResponse != null) {
                ((OptionalCommentDialog) publishLiveCommentDialog).bind(
                        liveDetailResponse.publishLiveCommentInfo, bundleBean.pid);
            }
        } else if (type == 1) {
            ViewGroup commentFloatContainer = getCommentFloatContainer();
            // The live comment dialog needs a host container; without one, nothing is shown.
            if (commentFloatContainer == null) {
                return;
            }

            publishLiveCommentDialog = new LiveCommentDialog(getHostActivity(),
                    this, commentFloatContainer, heightProvider);
            if (liveDetailResponse != null && liveDetailResponse.publishLiveCommentInfo != null) {
                publishLiveCommentDialog.setTargetId(
                        liveDetailResponse.publishLiveCommentInfo.commentId);
            }

            if (liveDetailResponse != null
                    && liveDetailResponse.publishLiveCommentInfo != null) {
                ((LiveCommentDialog) publishLiveCommentDialog).setPid(bundleBean.pid);
                ((LiveCommentDialog) publishLiveCommentDialog).bindCommentInfo(
                        liveDetailResponse.publishLiveCommentInfo,
                        livePollResponse == null ? null : livePollResponse.aiCommentInfo);
                ((LiveCommentDialog) publishLiveCommentDialog).setExtra(extra);
            }
        } else {
            return;
        }

        // The dialog is shown only while the activity is alive, but the listener and panel updates
        // below still run.
        if (getHostActivity() != null && !getHostActivity().isFinishing()) {
            publishLiveCommentDialog.show();
        }

        // Opening a publish dialog hides the option comment panel and resets its shown flag.
        if (liveCommentTabFragment != null) {
            publishLiveCommentDialog.setPublishListener(liveCommentTabFragment);
            isOptionCommentShow = false;
            liveCommentTabFragment.showOptionCommentPanel(false);
            if (bottomView != null) {
                bottomView.setCommentWordAlpha(false);
            }
        }
    }

    @Override
    public void showShopping() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 156);
        if (redirector != null) {
            redirector.redirect((short) 156, this);
            return;
        }
        // Every level down to the action URL is null-checked before the shopping page is opened.
        if (livePollResponse != null
                && livePollResponse.sellingInfo != null
                && livePollResponse.sellingInfo.actionUrl != null) {
            LiveShoppingLauncher.INSTANCE.openPageWithType(getContext(),
                    livePollResponse.sellingInfo.actionUrl.url, LiveFloatType.Type.PRODUCT);
        }
    }

    public void switchQuataVanMode(VideoInfo liveVideoInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, liveVideoInfo);
            return;
        }
        // The multi-video flag is set before the status check. If the live status is not 2, the
        // flag stays set, yet no multi-player is started, and single-stream handlers such as the
        // seek event will still ignore their events.
        isMultiVideo = true;
        if (liveStatus != 2) {
            return;
        }
        VideoInfo currentVideoInfo = null;
        // The single player is stopped and deactivated, and its current stream is captured as a
        // VideoInfo so it can become the first multi-player. If there is no player manager, a null
        // VideoInfo is added.
        if (livePlayerMgr != null) {
            livePlayerMgr.stop();
            livePlayerMgr.setActive2(false);
            currentVideoInfo = livePlayerMgr.applyStreamToVideo(curLiveVideoInfo,
                    curLiveStreamInfo);
        }

        // Only the first switch creates the manager and adds the existing stream ahead of the new
        // one; later calls just add another player. liveDetailResponse must be non-null on this
        // first pass.
        if (quataVanPlayerMgr == null) {
            quataVanPlayerMgr = new QuataVanPlayerMgr(this, multiPlayerContainer);
            quataVanPlayerMgr.setBackgroundUrl(liveDetailResponse.posterUrl);
            quataVanPlayerMgr.setMainStreamListener(quataVanPlayerListener);
            quataVanPlayerMgr.addLivePlayer(currentVideoInfo);
            quataVanPlayerMgr.setPlayersListener(onUpdateListListener);
        }
        quataVanPlayerMgr.addLivePlayer(liveVideoInfo);
        // The multi-player container replaces the single player container, so only one of the two
        // is visible.
        multiPlayerContainer.setVisibility(View.VISIBLE);
        playContainer.setVisibility(View.GONE);
        updateMultiBtnVisible();
        AudioTimerDialogManager.getInstance().setQuataVanPlayerPlaying(true);
    }

    public boolean tryShowJoinLotteryView(String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 75);
        if (redirector != null) {
            // The redirected variant must return a Boolean, because its result is unboxed as this
            // method's return value.
            return (Boolean) redirector.redirect((short) 75, this, pid);
        }
        // Returns true only when a lottery view or overlay was actually shown. A fragment that is
        // not resumed never shows one.
        if (!isResumed() || getHostActivity() == null) {
            return false;
        }
        // Portrait uses the in-page join view unless the fragment is idle. Other orientations use
        // the player overlay unless the player disables that popup.
        if (getHostActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (LiveTabLayoutHelper.isFragmentIdle(this)) {
                return false;
            }
            getJoinLotteryViewSafely().show();
        } else {
            if (PlayerUtils.isJoinLotteryPopupDisable(livePlayerMgr.getPlayerContext(),
                    multiPlayerContainer)) {
                return false;
            }
            livePlayerMgr.showLotteryOverlay();
        }
        return true;
    }

    public void updateValidInteractInfo(InteractInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 73);
        if (redirector != null) {
            redirector.redirect((short) 73, this, info);
            return;
        }
        // Without a player manager, neither the interact info nor the join view is updated.
        if (livePlayerMgr == null) {
            return;
        }
        livePlayerMgr.updateInteractInfo(info);
        updateJoinLotteryView(info);
    }

    private void refreshLiveOverLookPage(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 189);
        if (redirector != null) {
            redirector.redirect((short) 189, this, url);
            return;
        }
        // The page is refreshed only inside an already showing dialog; otherwise the URL is
        // dropped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (getHostActivity() == null || getHostActivity().isFinishing() || getHostActivity().isDestroyed()) {
            return;
        }
        if (liveStreamOverLookDialog != null && liveStreamOverLookDialog.isShowing()) {
            liveStreamOverLookDialog.refreshPage(url);
        }
    }

    private String createOverLookPageUrl(String newMainStreamId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 187);
        if (redirector != null) {
            return (String) redirector.redirect((short) 187, this, newMainStreamId);
        }
        // Returns null when no base URL is known, and callers treat an empty result as "do
        // nothing".
        if (TextUtils.isEmpty(liveOverLookPageUrl)) {
            return null;
        }

        UrlBuilder urlBuilder = new UrlBuilder(liveOverLookPageUrl);

        if (bundleBean != null) {
            // pid is appended only when bundle data exists, while the stream id is always
            // appended.
            urlBuilder = urlBuilder.appendRawParam("pid", bundleBean.pid);
        }

        urlBuilder = urlBuilder.appendRawParam("streamid", newMainStreamId);
        return urlBuilder.getUrl();
    }

    private void updateJoinLotteryView(InteractInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5862, (short) 74);
        if (redirector != null) {
            redirector.redirect((short) 74, this, info);
            return;
        }
        getJoinLotteryViewSafely().updateData(info);
    }
}
