/*
 * Relays play-schedule callbacks into the hosting feed fragment, reading and changing its fields
 * directly. For casting, onUserCastBegin gives the feed list and a details request to DlnaPlayMgr
 * and sets isCastPage, onCastStateChanged stores page jump info on the DlnaController, and
 * onQuitCast clears that info, clears the continue-cast data and resets the flag. When playback
 * ends, the fragment leaves full screen and, after a short delay, loads either an ad or the next
 * page. Ad callbacks defer to the host's ad view and gating, and the end of a definition animation
 * shows at most one pending toast.
 */
package com.tencent.videolite.android.business.videodetail.tab.ui;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.business.videodetail.VideoDetailCastView;
import com.tencent.videolite.android.business.videodetail.play.DetailPlaySchedule;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailsRequest;

import app.ui.util.DeviceUtils;
import app.config.flags.KvConfig;
import app.dlna.DlnaController;
import app.dlna.ServiceRegistry;
import app.ui.util.TimeUtils;
import app.feed.player.detail.PlayerBase;
import ads.toast.FreeAdsManager;

import org.greenrobot.eventbus.EventBus;

// Every callback first asks the hot-patch center whether a patched implementation takes over.
public class FeedPlayScheduleCallback implements DetailPlaySchedule.PlayScheduleCallback {
    /**
     * Hosting fragment whose fields every callback reads or changes; it is shared state, not a
     * copy.
     */
    private final DetailFeedBaseFragment host;

    public FeedPlayScheduleCallback(DetailFeedBaseFragment host) {
        this.host = host;
        // The patch call runs after the host is assigned, so a redirected constructor sees the
        // field already set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, host);
        }
    }

    @Override
    public void onUserCastBegin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
        } else {
            // An empty feed list means there is nothing to continue casting, so the manager is
            // left untouched.
            if (host.mDetailFeedVideoList.isEmpty()) {
                return;
            }
            // Old continue-cast data is cleared before the new list is set, so entries from an
            // earlier session are not mixed in.
            DlnaPlayMgr.getInstance().clearContinueCastData();
            DlnaPlayMgr.getInstance().setVideoList(host.mDetailFeedVideoList,
                    DlnaPlayMgr.ContinueCastType.FEED);
            host.isCastPage = true;
            // Built from the data center's current vid, cid and lid, so the cast side can ask for
            // the details of the video now playing; refreshContext and historyVid are sent empty.
            VideoDetailsRequest request = new VideoDetailsRequest();
            request.refreshContext = "";
            request.pageContext = host.pageContext;
            request.vid = host.mVideoDetailDataCenter.getCurrentVid();
            request.cid = host.mVideoDetailDataCenter.getCurrentCid();
            request.lid = host.mVideoDetailDataCenter.getCurrentLid();
            request.dataKey = host.dataKey;
            request.historyVid = "";
            // The session id is the current time in milliseconds, with the Android id appended
            // after an underscore when one exists, for example 12345 becomes "12345_" plus that
            // id.
            String sessionId = System.currentTimeMillis() + "";
            if (!TextUtils.isEmpty(DeviceUtils.getAndroidId())) {
                sessionId += "_" + DeviceUtils.getAndroidId();
            }
            request.sessionId = sessionId;
            request.serverFrom = host.mVideoDetailDataCenter.getServerFrom();
            request.expansionMap = host.mExpansionMap;
            DlnaPlayMgr.getInstance().setVideoDetailRequest(request);
        }
    }

    @Override
    public void onQuitCast() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        } else {
            // Resets the state set up by onUserCastBegin and onCastStateChanged: the jump info,
            // the continue-cast data and isCastPage.
            ServiceRegistry.getInstance(DlnaController.class).setJumpInfo((DlnaController.PageJumpInfo) null);
            DlnaPlayMgr.getInstance().clearContinueCastData();
            host.isCastPage = false;
        }
    }

    @Override
    public void onPlayerHideModeChanged(boolean isOutAppShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, isOutAppShow);
        } else {
            // A fragment without an ad view ignores this change.
            if (host.detailAdView == null) {
                return;
            }
            if (isOutAppShow) {
                host.detailAdView.showAd();
            } else {
                host.detailAdView.hideAd();
            }
        }
    }

    @Override
    public void onNextVideoReady() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            // Casting is enabled only when there is a non-empty feed list and a cast view to
            // enable. In every other case a CastHideEvent is posted, even if the cast view exists.
            if (host.mDetailFeedVideoList != null && !host.mDetailFeedVideoList.isEmpty() && host.mVideoDetailCastView != null) {
                host.mVideoDetailCastView.setCastEnabled(true);
            } else {
                EventBus.getDefault().post(new VideoDetailCastView.CastHideEvent());
            }
        }
    }

    @Override
    public void onNetworkConnected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        } else {
            // Passes 1004 to the refresh manager as the trigger for this refresh.
            host.mRefreshManager.triggerRefresh(1004);
        }
    }

    @Override
    public void onCastStateChanged() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        } else {
            FragmentActivity activity = host.getActivity();
            if (activity != null) {
                // Cast is disabled while the cast state changes; onNextVideoReady enables it again
                // once there is a list to cast.
                if (host.mVideoDetailCastView != null) {
                    host.mVideoDetailCastView.setCastEnabled(false);
                }
                DlnaController.PageJumpInfo pageJumpInfo;
                // A floating fragment cannot jump back to its own activity, so it looks up the
                // detail activity class by name instead. If that lookup fails, the exception is
                // only logged and que stays null, so the jump info is built with a null class.
                if (host.isFloatFragment) {
                    Class que = null;
                    try {
                        que = Class.forName("com.tencent.videolite.android.business" + ".videodetail.VideoDetailActivity");
                    } catch (Exception e) {
                        LogTools.logDebug2("DlnaManager", "无缝切换时候的");
                    }

                    // Both branches store jump info built from the bundle bean and post a new
                    // PlayerBase on the event bus. They differ only in the first argument (3 or 1)
                    // and in the class used.
                    pageJumpInfo = new DlnaController.PageJumpInfo(3, que, host.mVideoDetailBundleBean);
                    ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(pageJumpInfo);
                    EventBus.getDefault().post(new PlayerBase());
                } else {
                    pageJumpInfo = new DlnaController.PageJumpInfo(1, activity.getClass(), host.mVideoDetailBundleBean);
                    ServiceRegistry.getInstance(DlnaController.class).setJumpInfo(pageJumpInfo);
                    EventBus.getDefault().post(new PlayerBase());
                }
            }
        }
    }

    @Override
    public void onPlayComplete2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else {
            // Nothing happens when the activity is gone or finishing. In picture-in-picture mode
            // the end is only logged and no next item is loaded.
            if (host.getActivity() != null && !host.getActivity().isFinishing()) {
                if (PipControllerUtils.isInPip(host.getActivity())) {
                    LogTools.logInfo2(DetailFeedBaseFragment.eventName, "onVideoListPlayEnd isInPip");
                } else {
                    LogTools.logInfo2(DetailFeedBaseFragment.eventName, "onVideoListPlayEnd mIsFragmentVisibility " + "= " +
                            host.mIsFragmentVisibility);
                    // A hidden fragment does not move on to the next item.
                    if (!host.mIsFragmentVisibility) {
                        return;
                    }

                    // Any full-screen style, whether reported by the observer or by the host, is
                    // first switched back to PORTRAIT_SW.
                    if (PlayerScreenStyleObserver.isFullScreenLandscape() || PlayerScreenStyleObserver.isFullScreenPortrait() || host.isFullScreenMode()) {
                        host.mDetailPlaySchedule.getPlayerController().sendHostEvent(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
                    }

                    // The 300 ms delay comes after the screen-style request. The runnable checks
                    // visibility again because the fragment may be hidden during the delay, and it
                    // does nothing when load-more is off.
                    HandlerUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!host.mIsFragmentVisibility || !host.mRefreshManager.isLoadMoreEnabled()) {
                                return;
                            }
                            // isPlayEnd is set before either branch, so loadAd and loadNext both
                            // see that playback has ended.
                            host.isPlayEnd = true;
                            if (host.needShowAdView()) {
                                host.loadAd();
                            } else {
                                host.mRefreshManager.loadNext();
                            }
                        }
                    }, 300L);
                }
            }
        }
    }

    @Override
    public boolean needShowAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 8);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 8, this);
        } else {
            // Returns false when there is no bundle bean or when it asks to enter PiP. Otherwise
            // it returns false when a comment click is present and the current video's ad is a pro
            // ad, and in every other case it uses the host's needShowAdView.
            if (host.mVideoDetailBundleBean != null && !host.mVideoDetailBundleBean.needEnterPip) {
                if (!TextUtils.isEmpty(host.mVideoDetailBundleBean.commentClick) && host.detailAdView != null &&
                        host.mVideoDetailDataCenter != null && host.detailAdView.isProAd(host.mVideoDetailDataCenter
                        .getCurrentVideoDataByVid())) {
                    return false;
                }
                return host.needShowAdView();
            } else {
                return false;
            }
        }
    }

    @Override
    public void onPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        }
    }

    @Override
    public void showAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        } else {
            // Unlike the end-of-play path, this loads the ad at once, without checking visibility
            // or needShowAdView.
            host.loadAd();
        }
    }

    @Override
    public void onDefinitionAnimation(DefinitionAnimationEvent.AnimationState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5759, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, state);
        } else if (state == DefinitionAnimationEvent.AnimationState.END && host.mDetailPlaySchedule != null && !host
                .mDetailPlaySchedule.isOfflinePlay()) {
            // A pending free-ads toast takes priority over every other toast. If the activity is
            // finishing or destroyed, the toast is kept and no other toast is shown for this
            // event.
            if (!TextUtils.isEmpty(host.toastContent)) {
                if (host.getActivity() != null && !host.getActivity().isFinishing() && !host.getActivity()
                        .isDestroyed()) {
                    // The flag is set and the toast reported before the content is cleared, so the
                    // report still runs while the text is set.
                    KvConfig.showVipFreeAd.setValue(true);
                    FreeAdsManager.getInstance().display(host.toastContent);
                    host.reportFreeAds();
                    host.toastContent = "";
                }
            } else if (host.mDetailPlaySchedule != null) {
                // The long guard walks the player controller, context, video info and check info
                // without null gaps. It matches a single-pay video whose check succeeded and whose
                // end_time is non-zero.
                if (host.mDetailPlaySchedule.getPlayerController() != null && host.mDetailPlaySchedule.getPlayerController
                        ().getPlayerContext() != null && host.mDetailPlaySchedule.getPlayerController()
                        .getPlayerContext().getVideoInfo() != null && host.mDetailPlaySchedule.getPlayerController
                        ().getPlayerContext().getVideoInfo().getCheckVidInfo() != null && host.mDetailPlaySchedule
                        .getPlayerController().getPlayerContext().getVideoInfo().getCheckVidInfo().isResult() &&
                        host.mDetailPlaySchedule.getPlayerController().getPlayerContext().getVideoInfo()
                                .isSinglePayVideo() && host.mDetailPlaySchedule.getPlayerController()
                        .getPlayerContext().getVideoInfo().getCheckVidInfo().getEnd_time() != 0L) {
                    // isNeedShowToast makes the expiry toast show once until the host sets the
                    // flag again. The toast text includes end_time formatted by
                    // TimeUtils.formatDateTime.
                    if (host.isNeedShowToast) {
                        host.isNeedShowToast = false;
                        FreeAdsManager.getInstance().display("当前付费内容请在" + TimeUtils.formatDateTime(host.mDetailPlaySchedule
                                .getPlayerController().getPlayerContext().getVideoInfo().getCheckVidInfo()
                                .getEnd_time()) + "前观看");
                    }
                } else if (host.mDetailPlaySchedule.getVipPopState() == 1 && !TextUtils.isEmpty(
                        host.vidToast)) {
                    if (host.mDetailPlaySchedule.getPlayerController() != null && host.mDetailPlaySchedule
                            .getPlayerController().getPlayerContext() != null && host.mDetailPlaySchedule
                            .getPlayerController().getPlayerContext().getVideoInfo() != null && host.mDetailPlaySchedule
                            .getPlayerController().getPlayerContext().getVideoInfo().getCheckVidInfo() != null && host
                            .mDetailPlaySchedule.getPlayerController().getPlayerContext().getVideoInfo()
                            .isSingleVipVideo()) {
                        // For a single-VIP video the vid toast is skipped, and neither the flag
                        // nor vidToast is changed, so the toast stays pending.
                        return;
                    }

                    // Each branch sets its own KvConfig flag before displaying its toast, then
                    // clears the toast string.
                    KvConfig.vipUserPlayVipVideo.setValue(Boolean.TRUE);
                    FreeAdsManager.getInstance().display(host.vidToast);
                    host.vidToast = "";
                } else if (host.mDetailPlaySchedule.getVipPopState() == 2 && !TextUtils.isEmpty(
                        host.definitionToast)) {
                    KvConfig.vipUserPlayVipDefinition.setValue(Boolean.TRUE);
                    FreeAdsManager.getInstance().display(host.definitionToast);
                    host.definitionToast = "";
                }
            }
        }
    }
}
