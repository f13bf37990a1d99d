package com.tencent.videolite.android.business.portraitlive;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.portraitlive.play.PortraitLivePlayMgr;
import com.tencent.videolite.android.business.portraitlive.view.LiveBottomPortraitView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveDefGuideBubbleView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveFloatBallViewDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveGestureView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveH5VoteDetailDialog;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveMsgCommentLayout;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveReservationView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveTipsView;
import com.tencent.videolite.android.business.portraitlive.view.topview.PortraitLiveTopView;
import com.tencent.videolite.android.business.videodetail.followguide.FollowGuideMgr;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveLikeLottieView;
import com.tencent.videolite.android.business.videolive.view.RedPacketRainView;
import com.tencent.videolite.android.business.videolive.view.SubscribeShareView;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.liveplayer.event.UpdateShoppingEntranceVisibilityEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import java.util.Map;
import ads.toast.FreeAdsManager;
import app.impression.report.LiveWatchReporter;
import app.pridaza.PridaZaFetcher;
import app.operation.SubscribeConfigManager;
import app.config.flags.KvConfig;
import app.ws.receiver.JceMessageReceiver;
import app.live.comment.portrait.PortraitLiveHelper;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.ad.PortraitLiveAdMgr;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitAdListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveDetailObserver;
import app.portrait.live.observer.PortraitLiveHost;
import app.portrait.live.observer.PortraitLivePollMgr;
import player.selection.SelectionListener;
import app.live.comment.ui.CommentKeys;
import app.live.comment.ui.SeebackConstants;
import app.live.room.routing.AiShareManager;
import app.live.room.routing.LiveCommentExposure;
import app.videolive.mutex.MutexManager;
import app.videodetail.holder.BareHolder;
import app.livecomment.Refreshable;
import model.Slider;

public class PortraitLiveFragment extends CommonFragment implements PortraitLiveDetailListener, LivePollListener, PortraitAdListener,
        PortraitLiveHost, LiveBottomPortraitView.LiveBottomListener, PortraitLivePollMgr.LiveStatusProvider, PortraitLiveMsgCommentLayout.PublishCommentCallback,
        PortraitLiveMsgFragment.CommentSwitchCallback, ReportParamsFactory, SubscribeConfigManager.Observer2, SelectionListener {
    public PortraitLivePlayMgr livePlayerMgr;
    public PortraitLiveAdMgr liveAdMgr;
    public PortraitLiveGestureView likeView;
    public LiveLikeLottieView liveLikeLottieView;
    public RedPacketRainView redPacketRainView;
    public ClearScreenModel clearScreenModel;

    public View rootView;
    public ViewGroup playContainer;
    public PortraitLiveTopView liveTopView;
    public PortraitLiveMsgCommentLayout liveMsgCommentLayout;
    public PortraitLiveReservationView liveReservationView;
    public PortraitLiveDefGuideBubbleView defGuideBubbleView;
    public PortraitLiveTipsView liveTipsView;
    public LiveBottomPortraitView liveBottomPortraitView;
    public View bottomViewContainer;
    public View bottomViewContainerShade;
    public SubscribeShareView subscribeShareView;
    public LiveWatchReporter liveWatchReport;
    public LiveBuySingleVipView liveSmallScreenVip;
    public boolean isSelected;
    public LinearLayout llMultiCamera;
    public LinearLayout multiCameraTip;
    public boolean shouldReportStart;
    public LivePollResponse livePollResponse;
    public LiveDetailResponse detailResponse;
    public boolean hasLoadDetailSuc;
    public boolean hasScrollMultiCamRcv;
    public int curLiveStatus;

    public String toastContent;
    public String vidToast;
    public String definitionToast;

    public JceMessageReceiver wsMsgReceiver;

    public PlayerScreenStyleObserver.PlayerScreenStyleListener afterPlayerScreenStyleListener;

    public VideoLiveBundleBean bundleBean;

    public PortraitLiveFloatBallViewDialog floatBallViewDialog;

    public PortraitLiveH5VoteDetailDialog h5VoteDetailDialog;

    public Map<String, String> playerReportMap;

    public long createTime;

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // When a redirector is registered for this method id, it handles the call with the same
        // arguments and the body below is skipped. Every method here and in the two Refreshable
        // classes starts with this check, each under its own id.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 110);
        if (redirector != null) {
            redirector.redirect((short) 110, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Only the selected page reacts to rotation. Pages that are not selected keep their layout
        // until they are selected.
        if (!isSelected) {
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The full-screen style is posted to run after this callback returns, not inline.
            HandlerUtils.post(() -> {
                setFullScreenStyle();
            });
        }

        if (clearScreenModel != null)
            clearScreenModel.onOrientationChanged(newConfig, getActivity());

        multiCameraTip.setVisibility(View.GONE);
        hideRedPacketRainView();

        PortraitLiveLayoutUtils.hidePublishCommentIfNeeded(newConfig.orientation, PortraitLiveFragment.this);

        PortraitLiveLayoutUtils.setScaleTypeForOrientation(livePlayerMgr.getPlayerContext2());

        PortraitLiveLayoutUtils.relayoutViews(livePlayerMgr, playContainer, liveSmallScreenVip);

        PortraitLiveLayoutUtils.resetSpeedIfNeeded(livePlayerMgr.getPlayerContext2());

        // The bottom shade gets the landscape flag. The final visibility also depends on the
        // player manager and the clear-screen state.
        PortraitLiveLayoutUtils.setViewVisibilityByState(bottomViewContainerShade, newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, livePlayerMgr, clearScreenModel);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The bundle arguments are parsed first, because the calls below read bundleBean, for
        // example bundleBean.pid here.
        parseBundleArgs();
        initPlayerReportMap();

        registerEventBus();
        // This is set before any detail callback can run, so the first success or failure reports
        // the play start.
        shouldReportStart = true;

        // The strategies are keyed by getUniqueKey() and released with the same key in
        // onDestroyView.
        MutexManager.createStrategies(getUniqueKey());
        setMutexViewListener();

        // It is registered under hashCode(), the same key onDestroyView passes to
        // AiShareManager.unbind.
        AiShareManager.register(hashCode(), bundleBean.pid);

        createTime = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 12);
        if (redirector != null) {
            return (View) redirector.redirect((short) 12, this, inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(R.layout.portrait_videolive_fragment, container, false);
        initViews();
        initPortraitReportParamsFactory();
        initLivePlayerMgr();
        PridaZaFetcher.fetchPridaZa();
        registerObservers();
        // Detail loading starts only after registerObservers, so its callbacks reach this
        // fragment. liveWatchReport is created after this call. A detail callback that runs before
        // it exists skips the start report but leaves shouldReportStart set, so a later callback
        // still reports it.
        loadDetailData();

        liveWatchReport = new LiveWatchReporter(bundleBean.pid, 500103);

        initLiveMessageServe();
        // These are static fields, written again on every view creation.
        KvConfig.defaultEnabled = false;
        KvConfig.defaultVisible = false;
        View rootView = this.rootView;
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 112);
        if (redirector != null) {
            redirector.redirect((short) 112, this);
            return;
        }
        super.onDestroy();
        x.d.a.a_2.f().q(new BareHolder());
        liveSmallScreenVip.onDetach();
        CommentRecordHelper.Companion.getLazyInstance().clearComment();
        // The saved comment for this room is removed by its key, CommentKeys.KEY_PREFIX followed
        // by the pid.
        CommentRecordHelper.Companion.getLazyInstance().removeComment(CommentKeys.KEY_PREFIX + bundleBean.pid);
        // This unregisters the same listener instance that was registered, so the field must not
        // be replaced while the fragment is alive.
        PlayerScreenStyleObserver.getInstance().unregister(afterPlayerScreenStyleListener);
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 113);
        if (redirector != null) {
            redirector.redirect((short) 113, this);
            return;
        }
        FollowGuideMgr.getInstance().destroy();
        liveMsgCommentLayout.destroy();

        // The dialog is dismissed with state loss allowed because the view can be torn down after
        // the state is saved. Any exception is only logged, so the rest of the teardown still
        // runs.
        if (h5VoteDetailDialog != null && !h5VoteDetailDialog.isHidden()) {
            if (getFragmentManager() != null) {
                try {
                    h5VoteDetailDialog.dismissAllowingStateLoss();
                } catch (Exception e) {
                    LogTools.logVerbose2("PortraitLiveFragment", "onDestroyView: " + e);
                }
            }
        }

        // 此时的 liveStatus 是页面最后展示的 liveStatus
        if (detailResponse != null) {
            int liveReportStatus = SeebackConstants.mapSeebackType(detailResponse.liveStatus);
            if (liveWatchReport != null) {
                liveWatchReport.setLiveStatus(liveReportStatus);
            }
        }
        // The player context is detached before the player is released.
        PortraitLiveHelper.detachPlayerContext(getPlayerContext(), getContext());
        livePlayerMgr.releasePlayer();

        if (liveAdMgr != null) {
            liveAdMgr.clearAd();
        }

        stopLivePoll();

        // 视图释放
        unregisterObservers();
        releaseViews();

        UIHelper.setViewVisibility(llMultiCamera, View.GONE);
        getPollObserver().destroy();
        stopMultiCameraPoll();

        if (liveBottomPortraitView != null) {
            liveBottomPortraitView.setLiveBottomViewListener(null);
            liveBottomPortraitView.stopTimers();
        }
        if (floatBallViewDialog != null && !floatBallViewDialog.isHidden()) {
            floatBallViewDialog.dismiss();
        }
        hideLiveStreamOverLookDialogImmediately();
        // The shared detail and poll instances are released by the same unique key only after the
        // observers are unregistered and polling has stopped.
        PortraitLiveDetailObserver.releaseInstance(getUniqueKey());
        PortraitLivePollMgr.releaseInstance(getUniqueKey());

        if (liveLikeLottieView != null) {
            liveLikeLottieView.removeAllViews();
        }
        if (subscribeShareView != null) {
            subscribeShareView.destroy();
        }
        if (redPacketRainView != null) {
            redPacketRainView.destroy();
        }
        x.d.a.a_2.f().A(this);
        LiveCommentExposure.removeExposed(bundleBean.pid);
        unObserveLiveMsg();
        // The receiver is dropped after unObserveLiveMsg has stopped delivery to it.
        wsMsgReceiver = null;
        MutexManager.releaseStrategies(getUniqueKey());
        AiShareManager.unbind(hashCode());
        // The superclass teardown runs last, so every view and manager above is still reachable
        // while it is released.
        super.onDestroyView();
    }

    @Override
    public void onGetPortraitLiveDetailFail(int errCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 58);
        if (redirector != null) {
            redirector.redirect((short) 58, this, errCode);
            return;
        }
        playerReportMap.put("live_detail_request_end", "" + SystemClock.elapsedRealtime());
        // The failure tips appear only if no detail has loaded yet. A failed refresh after a
        // success keeps the content already on screen.
        if (!hasLoadDetailSuc) {
            liveTipsView.setTextBlackStyle();
            liveTipsView.showFailTips();
            UIHelper.setViewVisibility(liveTopView, View.VISIBLE);
            liveTopView.bringToFront();
        }
        // The play start is reported once, by whichever detail callback arrives first with a
        // reporter present. The flag stays set if the reporter is still null.
        if (shouldReportStart) {
            if (liveWatchReport != null) {
                liveWatchReport.reportPlayStart();
                shouldReportStart = false;
            }
        }
    }

    @Override
    public void onGetPortraitLiveDetailSuccess(final LiveDetailResponse resp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 56);
        if (redirector != null) {
            redirector.redirect((short) 56, this, resp);
            return;
        }
        playerReportMap.put("live_detail_request_end", "" + SystemClock.elapsedRealtime());

        // The field is assigned before the null check, so a null response clears the previously
        // stored detail.
        detailResponse = resp;
        if (detailResponse == null || bundleBean == null) {
            return;
        }

        if (!hasLoadDetailSuc) {
            hasLoadDetailSuc = true;
        }
        liveTipsView.hideTips();

        updateLiveBg();

        if (isSelected()) {
            UIHelper.setViewVisibility(playContainer, View.VISIBLE);
            showGuideViewIfNeeded();
            if (getActivity() != null && detailResponse != null) {
                ((CommonActivity) getActivity()).setShareItem(detailResponse.shareItem);
            }
        }

        // The top and bottom bars and the definition guide are shown only on the selected page
        // when the landscape LW style is off.
        if (isSelected && !isLandscapeLwStyle()) {
            UIHelper.setViewVisibility(liveTopView, View.VISIBLE);
            UIHelper.setViewVisibility(bottomViewContainer, View.VISIBLE);
            defGuideBubbleView.setDataAndInitView(livePlayerMgr.getPlayerContext2(), clearScreenModel);
        }

        liveTopView.setPid(bundleBean.pid);
        liveTopView.setData(detailResponse);

        if (!isShowPublishComment()) {
            liveBottomPortraitView.setVisibility(View.VISIBLE);
        }
        liveBottomPortraitView.setPid(bundleBean.pid);
        liveBottomPortraitView.setData(resp);
        liveBottomPortraitView.setCommentIconVisibility();
        if (detailResponse != null && !TextUtils.isEmpty(detailResponse.lottieType)) {
            livePlayerMgr.updateLottieType(detailResponse.lottieType);
        }
        if (detailResponse != null && detailResponse.vipPowerItem != null) {
            // Each VIP toast is kept only when its KvConfig flag is off. The free-ad toast also
            // needs a non-empty text before FreeAdsManager is suppressed.
            if (!TextUtils.isEmpty(detailResponse.vipPowerItem.freeAdToast) && !(Boolean) KvConfig.showVipFreeAd.get()) {
                FreeAdsManager.getInstance().suppress();
                toastContent = detailResponse.vipPowerItem.freeAdToast;
            }
            if (!(Boolean) KvConfig.vipUserPlayVipVideo.get())
                vidToast = detailResponse.vipPowerItem.vidPowerToast;
            if (!(Boolean) KvConfig.vipUserPlayVipDefinition.get())
                definitionToast = detailResponse.vipPowerItem.definitionPowerToast;
        }
        // This runs before setLiveStatus2, so the player manager receives curLiveStatus as that
        // call leaves it.
        onDetailLiveStatusChange();
        livePlayerMgr.setLiveStatus2(curLiveStatus);
        livePlayerMgr.markCastBlocked();
        // The reporter gets the mapped status before reportPlayStart, so the start event carries
        // it. Later successes skip this block because the flag was cleared.
        int liveReportStatus = SeebackConstants.mapSeebackType(resp.liveStatus);
        if (shouldReportStart) {
            if (liveWatchReport != null) {
                liveWatchReport.setLiveStatus(liveReportStatus);
                liveWatchReport.reportPlayStart();
                shouldReportStart = false;
            }
        }

        updateLikeLottieType();
        setLiveBackgroundStyle();
        // The subscribe config is requested only when the detail carries a non-empty key.
        if (!TextUtils.isEmpty(resp.subscribeShareDataKey)) {
            SubscribeConfigManager.getInstance().requestSubscribeConfig(resp.subscribeShareDataKey, bundleBean.pid);
        }
    }

    @x.d.a.j_2
    public void onLeaveStopLiveEvent(Slider event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 148);
        if (redirector != null) {
            redirector.redirect((short) 148, this, event);
            return;
        }
        // In picture-in-picture mode playback continues. Otherwise it pauses as a host pause, but
        // only when the player context has video info.
        if (PipControllerUtils.isInPip(getActivity())) {
            return;
        }
        if (livePlayerMgr != null && !PortraitLiveLayoutUtils.hasNoVideoInfo(livePlayerMgr.getPlayerContext2())) {
            livePlayerMgr.pause(PlayerState.PAUSING_BY_HOST);
        }
    }

    @Override
    public void onLikeClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 119);
        if (redirector != null) {
            redirector.redirect((short) 119, this);
            return;
        }
        // A like tap does nothing while the screen is cleared or the lottie view is hidden.
        if (liveLikeLottieView == null || clearScreenModel.isClearScreen()
                || liveLikeLottieView.getVisibility() != View.VISIBLE) {
            return;
        }
        liveLikeLottieView.playNext();
    }

    @Override
    public void onLivePollFinish(int dataType, LivePollResponse liveResp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 83);
        if (redirector != null) {
            redirector.redirect((short) 83, this, dataType, liveResp);
            return;
        }
        // The response is stored before the early return, so livePollResponse always holds the
        // latest poll even when this pass applies nothing to the UI.
        livePollResponse = liveResp;
        // While an ad can be shown on the selected page, the whole poll result is left unapplied,
        // including the detail reload for a live status change.
        if (liveAdMgr.canShowAd() && isSelected()) {
            return;
        }

        reloadDetail4PollLiveStatusChange(dataType);

        // dataType picks which response fields are applied. A value outside 1 to 5 skips this
        // chain, but every update after it still runs.
        if (dataType == 1) {
            liveReservationView.setReserveNum(liveResp.subscribeNum, liveResp.pollTimeOut);
            liveReservationView.setLeftTime(liveResp.serverTime, liveResp.liveStartTime);
        } else if (dataType == 2) {
            livePlayerMgr.updateWatchNum(liveResp.watchNum, "");
            updateWatchNum(liveResp.watchNum);
            livePlayerMgr.updateShiftInfo(liveResp.shiftPointInfoMap, true);
            livePlayerMgr.setSuspenderEntry(liveResp.liveSuspenderEntryInfo);
        } else if (dataType == 3) {
            livePlayerMgr.updateLikeNum(null, "", false, null);
            liveBottomPortraitView.setLikeActionData(null, false, null, false);
            updateWatchNum(liveResp.watchNum);
        } else if (dataType == 4) {
            livePlayerMgr.updateWatchNum(liveResp.reviewPidCnt, liveResp.reviewVidCnt);
            updateWatchNum(liveResp.reviewPidCnt);
        } else if (dataType == 5) {
            // Playback, shift points and the suspender entry are updated only when the mapped
            // status equals 5. Watch numbers update regardless.
            if (SeebackConstants.mapSeebackType(liveResp.liveStatus) == 5) {
                livePlayerMgr.updateMobPlayback(liveResp.liveShiftInfo);
                livePlayerMgr.updateShiftInfo(liveResp.shiftPointInfoMap, true);
                livePlayerMgr.setSuspenderEntry(liveResp.liveSuspenderEntryInfo);
            }
            livePlayerMgr.updateWatchNum(liveResp.watchNum, "");
            updateWatchNum(liveResp.watchNum);
        }

        updateOptionCommentData(liveResp);

        // The two Refreshable callbacks cross-link the views. A refresh from the player manager
        // pushes the like item to the bottom view, and a refresh from the bottom view pushes it
        // back to the player manager. Both use the liveResp captured by this call, not a later
        // poll.
        livePlayerMgr.updateLikeNum(liveResp.likeItem, bundleBean.pid, false, new Refreshable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4634, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this, liveResp);
                }
            }

            @Override
            public void refresh() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4634, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                PortraitLiveFragment.this.liveBottomPortraitView.setLikeActionData(liveResp.likeItem, true, null, false);
            }
        });
        // Comments are switched off only when commentClose equals 1. Any other value leaves them
        // on.
        liveBottomPortraitView.setCommentSwitchOff(liveResp.commentClose == 1);
        liveBottomPortraitView.setLikeActionData(liveResp.likeItem, false, new Refreshable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4635, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PortraitLiveFragment.this, liveResp);
                }
            }

            @Override
            public void refresh() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4635, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                PortraitLiveFragment.this.livePlayerMgr.updateLikeNum(liveResp.likeItem, null, true, null);
            }
        }, false);
        // livePollResponse is the same object as liveResp here, so the shopping entry, the player
        // event and the bottom view all see the same sellingInfo.
        boolean hasSellingInfo = PortraitLiveHelper.hasSellingAction(livePollResponse.sellingInfo);
        liveBottomPortraitView.setSellingInfo(livePollResponse.sellingInfo);
        liveBottomPortraitView.updateShoppingEntry(hasSellingInfo);
        livePlayerMgr.getPlayerContext2().getGlobalEventBus().q(new UpdateShoppingEntranceVisibilityEvent(hasSellingInfo, livePollResponse.sellingInfo));

        updateProductItem();

        PortraitLiveLayoutUtils.interceptLikeAnimationForPoll(livePollResponse, likeView);

        updateLikeLottieViewType(liveResp);

        updateMoreLiveCarousel(liveResp);

        updateJoinLotteryView(liveResp);

        AiShareManager.updateShareState(bundleBean.pid, curLiveStatus, livePollResponse.isConfAIShare == 1);

        autoShowLiveBallDialog();

        updateRedPacketRainItem();
    }

    @Override
    public void onMultiCamScroll(int dx, int dy) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4659, (short) 157);
        if (redirector != null) {
            redirector.redirect((short) 157, new Object[]{this, Integer.valueOf(dx), Integer.valueOf(dy)});
            return;
        }
        // Zero-distance callbacks are ignored, so only a real scroll sets the flag.
        if (dx == 0 && dy == 0) {
            return;
        }
        hasScrollMultiCamRcv = true;
    }
}
