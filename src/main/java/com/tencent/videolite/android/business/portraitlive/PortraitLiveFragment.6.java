package com.tencent.videolite.android.business.portraitlive;

import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveDefGuideBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveReservationView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveTipsView;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videolive.model.LiveMultiCameraInfoModel;
import com.tencent.videolite.android.business.videolive.model.LiveMultiVideoModel;
import com.tencent.videolite.android.component.player.liveplayer.event.MultiVideoTipDataEvent;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.LiveBeforeInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveEndInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveOnInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoStreamInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;

import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.PortraitLiveHelper;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveDetailObserver;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.PortraitLivePollMgr;
import player.selection.SelectionListener;
import n.z.h0.a.v2.report.ReportCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PortraitLiveFragment extends CommonFragment implements PortraitLiveDetailListener, LivePollListener,
        PortraitAdListener, PortraitLiveHost, LiveBottomPortraitView.LiveBottomListener,
        PortraitLivePollMgr.LiveStatusProvider, PortraitLiveMsgCommentLayout.PublishCommentCallback,
        PortraitLiveMsgFragment.CommentSwitchCallback, ReportParamsFactory, SubscribeConfigManager.Observer2,
        SelectionListener {

    public VideoLiveBundleBean bundleBean;
    public Map<String, String> extrasBundleMap;

    public ViewGroup playContainer;
    public LinearLayout multiCameraTip;
    public LinearLayout llMultiCamera;
    public ImageView showMultiCameraIv;
    public PortraitLiveGestureView likeView;
    public PortraitLivePlayMgr livePlayerMgr;
    public LiveBottomPortraitView liveBottomPortraitView;
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;
    public PortraitLiveTopView liveTopView;
    public View dlnaBackground;
    public View bottomViewContainer;
    public View bottomViewContainerShade;
    public PortraitLiveDefGuideBubbleView defGuideBubbleView;
    public boolean isPublishCommentVisible;
    public LiveDetailResponse detailResponse;
    public PortraitLiveReservationView liveReservationView;
    public boolean hasLoadDetailSuc;
    public PortraitLiveTipsView liveTipsView;
    public Map<String, String> playerReportMap;

    public LiveMultiCameraInfoModel liveMultiCameraInfoModel;
    public View h5MultiCameraEnterView;
    public boolean isFirst;
    public boolean isSelected;

    public ClearScreenModel clearScreenModel;

    public PlayerScreenStyleObserver.PlayerScreenStyleListener afterPlayerScreenStyleListener;

    /**
     * Each tap does only one thing, checked in this order: close the comment input, then close the
     * multi-camera panel, then toggle clear screen. The early returns keep a tap that closes
     * something from also toggling the screen.
     */
    private void likeViewOnClick() {
        // When a redirector is registered for this method index, it takes the whole call and the
        // body below is skipped. The same pattern opens every method here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this);
            return;
        }
        if (isPublishCommentVisible) {
            hidePublishComment();
            return;
        }
        if (liveBottomPortraitView != null && liveBottomPortraitView.isMultiCamShown()) {
            liveBottomPortraitView.performMultiCamClick();
            return;
        }
        // Clear screen toggles only in portrait and only while a context is attached. In landscape
        // the tap falls through and does nothing.
        if (clearScreenModel != null && getContext() != null
                && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            clearScreenModel.toggleClearScreen();
            // The seek bar shows exactly when the screen is not cleared, so this must read the
            // state after the toggle.
            updateSeekBarVisibility(!clearScreenModel.isClearScreen());
            if (likeView != null) {
                likeView.reportGestureEvent();
            }
            if (liveTopView != null) {
                liveTopView.updateBriefFoldedViewBg();
            }
            if (bottomViewContainerShade != null) {
                PortraitLiveLayoutUtils.setViewVisibilityByState(bottomViewContainerShade, false,
                        livePlayerMgr, clearScreenModel);
            }
            if (defGuideBubbleView != null && defGuideBubbleView.getVisibility() == View.VISIBLE) {
                UIHelper.setViewVisibility(defGuideBubbleView, View.GONE);
            }
            UIHelper.setViewVisibility(multiCameraTip, View.GONE);
        }
    }

    /**
     * This assumes detailResponse, playerReportMap, livePlayerMgr and both multi-camera entry
     * views are already set, because none of them is null-checked.
     */
    private void liveAfterStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 80);
        if (redirector != null) {
            redirector.redirect((short) 80, this);
            return;
        }
        // The screen-style listener is removed and the style reset only outside full screen. In
        // full screen the listener stays registered.
        if (!PlayerScreenStyleObserver.isFullScreen()) {
            PlayerScreenStyleObserver.getInstance().removeListener(afterPlayerScreenStyleListener);
            livePlayerMgr.resetScreenStyle();
        }
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        // This is set before loading so that the report map already carries it when playback
        // starts. The before, on, review and time-shift paths do the same.
        playerReportMap.put("ad_state", "1");
        loadAfterVideo();
        UIHelper.setViewVisibility(liveReservationView, View.GONE);
        PortraitLiveHelper.postSelectedEvent(PortraitLiveHelper.getFragmentPosition(this));
        livePlayerMgr.setActorItem(detailResponse.actorItem);
        // After the live ends, all multi-camera UI and polling are torn down. The review and
        // time-shift paths repeat the same sequence.
        stopMultiCameraPoll();
        showMultiCameraIv.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        UIHelper.setViewVisibility(llMultiCamera, View.GONE);
        downBottomContainer();
        PortraitLiveLayoutUtils.resetBottomLayout(getContext(), bottomViewContainer, liveMsgCommentLayout,
                dlnaBackground, 0);
        if (liveTopView != null) {
            liveTopView.hideAudio();
            liveTopView.hideDlna();
        }
    }

    /**
     * With a preview vid, the preview plays and the VIP prompt is off. Without one, only the
     * poster shows and the VIP prompt is on.
     */
    private void liveBeforeStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 76);
        if (redirector != null) {
            redirector.redirect((short) 76, this);
            return;
        }
        LiveBeforeInfo liveBeforeInfo = detailResponse.liveBeforeInfo;
        if (liveBeforeInfo != null && liveBeforeInfo.beforeVideoInfo != null
                && !TextUtils.isEmpty(liveBeforeInfo.beforeVideoInfo.vid)) {
            playerReportMap.put("ad_state", "1");
            loadBeforeVideo();
            livePlayerMgr.setActorItem(detailResponse.actorItem);
            updateLiveBuyVip(false);
        } else {
            livePlayerMgr.setShareItem(detailResponse.shareItem);
            livePlayerMgr.handleLiveStatus(1, null, detailResponse.posterUrl, "", detailResponse.decorList);
            updatePlayerParams(true);
            updateBottomContainerHeight();
            updateLiveBuyVip(true);
        }
        liveReservationView.setDataAndUpdateView(detailResponse, bundleBean.pid);
        liveReservationView.setVisibility(View.VISIBLE);
        // liveBeforeInfo may be null. In that case the reservation view is still shown, but
        // without a countdown or a booking state.
        if (liveBeforeInfo != null) {
            liveReservationView.setLeftTime(liveBeforeInfo.serverTime, liveBeforeInfo.liveStartTime);
            liveReservationView.setBookState(liveBeforeInfo.bookState);
        }
        // Status polling runs only for the selected page, so pages that are off screen do not
        // poll.
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        initFollowGuideDialog();
    }

    private void liveOnStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 79);
        if (redirector != null) {
            redirector.redirect((short) 79, this);
            return;
        }
        UIHelper.setViewVisibility(liveReservationView, View.GONE);
        // liveOnInfo is dereferenced without a check, so a live-on response must carry it.
        LiveOnInfo liveOnInfo = detailResponse.liveOnInfo;
        playerReportMap.put("ad_state", "1");
        loadOnVideo();
        // Only the live-on state loads camera info. loadMultiCameraInfo also returns early when
        // the page is not selected.
        loadMultiCameraInfo(liveOnInfo.multiCameraKey);
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        livePlayerMgr.setActorItem(detailResponse.actorItem);
        initFollowGuideDialog();
    }

    private void liveReviewStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 81);
        if (redirector != null) {
            redirector.redirect((short) 81, this);
            return;
        }
        playerReportMap.put("ad_state", "1");
        loadReviewVideo();
        livePlayerMgr.setActorItem(detailResponse.actorItem);
        UIHelper.setViewVisibility(liveReservationView, View.GONE);
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        stopMultiCameraPoll();
        showMultiCameraIv.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        UIHelper.setViewVisibility(llMultiCamera, View.GONE);
        initFollowGuideDialog();
    }

    private void liveTimeShiftStatusChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 82);
        if (redirector != null) {
            redirector.redirect((short) 82, this);
            return;
        }
        playerReportMap.put("ad_state", "1");
        loadTimeShiftVideo();
        livePlayerMgr.setActorItem(detailResponse.actorItem);
        UIHelper.setViewVisibility(liveReservationView, View.GONE);
        if (isSelected()) {
            startLivePoll(detailResponse.pollDataKey);
        }
        stopMultiCameraPoll();
        showMultiCameraIv.setVisibility(View.GONE);
        h5MultiCameraEnterView.setVisibility(View.GONE);
        hideLiveStreamOverLookDialogImmediately();
        livePlayerMgr.hideMultiCameraList();
        UIHelper.setViewVisibility(llMultiCamera, View.GONE);
        initFollowGuideDialog();
    }

    private void loadAfterVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 71);
        if (redirector != null) {
            redirector.redirect((short) 71, this);
            return;
        }
        // The player is stopped before the ended view is applied. With no liveEndInfo, the review
        // action is null and the end text is "".
        if (detailResponse != null && livePlayerMgr != null) {
            LiveEndInfo liveEndInfo = detailResponse.liveEndInfo;
            Action liveReviewAction = null;
            if (liveEndInfo != null) {
                liveReviewAction = liveEndInfo.liveReviewAction;
            }
            livePlayerMgr.stopPlayer();
            livePlayerMgr.handleLiveStatus(3, liveReviewAction, detailResponse.posterUrl,
                    liveEndInfo != null ? liveEndInfo.liveEndText : "", detailResponse.decorList);
            updatePlayerParams(true);
        }
    }

    private void loadBeforeVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 69);
        if (redirector != null) {
            redirector.redirect((short) 69, this);
            return;
        }
        if (detailResponse != null && livePlayerMgr != null) {
            LiveBeforeInfo liveBeforeInfo = detailResponse.liveBeforeInfo;
            if (liveBeforeInfo != null) {
                VideoStreamInfo beforeVideoInfo = liveBeforeInfo.beforeVideoInfo;
                if (beforeVideoInfo != null) {
                    // A preview plays only when the vid is non-empty. A null or empty vid leaves
                    // the player untouched.
                    if (!TextUtils.isEmpty(beforeVideoInfo.vid)) {
                        // These keys must be in the map before playPreview, because the same map
                        // is passed to it.
                        playerReportMap.put("live_type", "2");
                        playerReportMap.put("live_pid", bundleBean.pid);
                        livePlayerMgr.playPreview(detailResponse,
                                bundleBean.pid, liveBeforeInfo.beforeVideoInfo,
                                detailResponse.title, detailResponse.screenFlag, detailResponse.shareItem,
                                detailResponse.posterUrl, detailResponse.favoriteItem, detailResponse.reportItem,
                                playerReportMap);

                        //开始上报视频
                        ReportCenter.getReportProvider().setElementId(playContainer, "video_preview");
                        Map<String, Object> params = new HashMap<>();
                        params.put("video_id", liveBeforeInfo.beforeVideoInfo.vid);
                        ReportCenter.getReportProvider().setElementParams(playContainer, params);
                    }
                }
            }
        }
    }

    /**
     * A null bundleBean sends no request. The loading view appears only until the first successful
     * load, so later refreshes keep the current content on screen.
     */
    private void loadDetailData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 98);
        if (redirector != null) {
            redirector.redirect((short) 98, this);
            return;
        }
        if (bundleBean != null) {

            if (!hasLoadDetailSuc) {
                liveTipsView.showLoading();
            }
            getDetailObserver().requestDetail(getUniqueKey(), bundleBean.pid, bundleBean.type, bundleBean.serverFrom,
                    extrasBundleMap);
        }
    }

    private void loadMulTabView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 59);
        if (redirector != null) {
            redirector.redirect((short) 59, this);
            return;
        }
        // The tab strip and the player's tab view are shown only when hasMultiTab accepts the tab
        // list. Otherwise nothing is hidden or changed.
        if (PortraitLiveLayoutUtils.hasMultiTab(detailResponse.tabList)) {
            liveBottomPortraitView.setMultiTabVisibility(View.VISIBLE);
            livePlayerMgr.showMultiTab(this, detailResponse, bundleBean.pid);
        }
    }

    private void loadMultiCameraInfo(String multiCameraKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 44);
        if (redirector != null) {
            redirector.redirect((short) 44, this, multiCameraKey);
            return;
        }
        // An unselected page records no timestamp and starts no load.
        if (!isSelected()) {
            return;
        }
        // elapsedRealtime is monotonic, so start and end can be subtracted even if the wall clock
        // changes. Every call overwrites the start value.
        playerReportMap.put("live_detail_camera_start", "" + SystemClock.elapsedRealtime());
        // The model is built once, with the first key it receives. Later calls reuse it, so a
        // different multiCameraKey passed afterwards is not used.
        if (liveMultiCameraInfoModel == null) {
            liveMultiCameraInfoModel = new LiveMultiCameraInfoModel(multiCameraKey);
            liveMultiCameraInfoModel.setCallback(new LiveMultiCameraInfoModel.CameraInfoCallback() {
                {
                    // This runs when the anonymous callback is constructed and is forwarded to a
                    // redirector if one is registered.
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4630, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, PortraitLiveFragment.this);
                    }
                }

                @Override
                public void onCameraInfoLoaded(int result, ArrayList<LiveCameraInfo> arrayList, boolean liveOverLookFlag, String liveOverLookPageUrl) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4630, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this, Integer.valueOf(result), arrayList,
                                Boolean.valueOf(liveOverLookFlag), liveOverLookPageUrl);
                        return;
                    }
                    // The end time is written only while isFirst is true, which is at most once.
                    // Later callbacks leave it unchanged.
                    if (isFirst) {
                        isFirst = false;
                        playerReportMap.put("live_detail_camera_end", "" + SystemClock.elapsedRealtime());
                    }
                    // The overlook URL and flag are stored even when the result is non-zero.
                    PortraitLiveFragment.this.liveOverLookPageUrl = liveOverLookPageUrl;
                    PortraitLiveFragment.this.liveOverLookFlag = liveOverLookFlag;
                    // Only result 0 with a non-null list changes the UI. Any other result leaves
                    // the camera UI as it was.
                    if (result == 0 && arrayList != null) {
                        // With zero or one camera there is nothing to switch between, so the
                        // entrance is hidden and an open camera panel is closed.
                        if (arrayList.size() <= 1) {
                            multiCameraSelectView.setShowH5OverLookEnter(false);
                            if (isMultiCameraShowing) {
                                hideMultiCamera();
                            }
                            UIHelper.setViewVisibility(multiCameraEntranceIv, View.GONE);
                        } else {
                            // The overlook entry needs both the flag and a non-empty URL. Its
                            // position is updated only when it changes to visible, not on every
                            // callback.
                            if (liveOverLookFlag && !TextUtils.isEmpty(liveOverLookPageUrl)) {
                                if (liveOverLookEnterView.getVisibility() != View.VISIBLE) {
                                    liveOverLookEnterView.setVisibility(View.VISIBLE);
                                    updateLiveOverLookPos(true);
                                }
                                multiCameraSelectView.setShowH5OverLookEnter(true);
                            } else {
                                liveOverLookEnterView.setVisibility(View.GONE);
                                multiCameraSelectView.setShowH5OverLookEnter(false);
                            }
                            UIHelper.setViewVisibility(multiCameraEntranceIv, View.VISIBLE);
                            multiCameraSelectView.setPid(bundleBean.pid);
                            // When setDataList returns false, the list is shrunk. Both steps are
                            // skipped while detailResponse is null.
                            if (detailResponse != null
                                    && !multiCameraSelectView.setDataList(arrayList, detailResponse.quataVanFlag)) {
                                shrinkMultiCameraList();
                            }
                            addMultiCameraListListener(arrayList);
                            showMultiCamGuide();
                        }
                        // The player's camera list is updated on every successful result,
                        // including a single-camera one.
                        livePlayerMgr.updateMultiCameraList(arrayList, PortraitLiveFragment.this.liveOverLookPageUrl,
                                PortraitLiveFragment.this.liveOverLookFlag);
                    }
                }
            });
        }
        // Each call starts a new load, even when the model already existed.
        liveMultiCameraInfoModel.startLoad();
    }

    private void loadMultiVideo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 60);
        if (redirector != null) {
            redirector.redirect((short) 60, this);
            return;
        }
        // A new model is created on every call. Nothing is cached between loads.
        new LiveMultiVideoModel(bundleBean.pid).load(new LiveMultiVideoModel.MultiVideoCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(4632, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PortraitLiveFragment.this);
                }
            }

            @Override
            public void onResult(int result, boolean showMultiVideoBtn) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4632, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(result), Boolean.valueOf(showMultiVideoBtn)});
                    return;
                }
                // The flag is stored first and then pushed to both the top view and the player.
                // livePlayerMgr is null-checked here, but liveTopView is not.
                isShowMultiVideoBtn = showMultiVideoBtn;
                liveTopView.setMoreLiveStatus(isShowMultiVideoBtn);
                if (livePlayerMgr != null) {
                    livePlayerMgr.sendPlayerEvent(new MultiVideoTipDataEvent(isShowMultiVideoBtn));
                }
            }
        });
    }
}
