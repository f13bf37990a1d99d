/*
 * Reacts to network changes for one player. Connectivity callbacks are re-posted through
 * HandlerUtils into onChange, which records the APN and then decides whether to toast, pause
 * behind a mobile-data prompt, resume or restart play, or broadcast network events. Separately,
 * buffering updates arm a delayed CheckNetRunnable that stops play and shows a no-network error if
 * NetworkUtil.isMobileDataConnected is false once the delay ends. mLastMobileApn, mIsBuffering and
 * mCheckNetRunnable hold state between calls, and release must run to unregister the listener and
 * cancel the pending check.
 */
package com.tencent.videolite.android.component.player.common.event.eventmanagers;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.net.APN;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.AdNotNetRestartEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.CutVideoNetWorkPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowUseMobileCarrierEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TvNetworkChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.mobilecard.FreeCarrierHelper;
import com.tencent.videolite.android.component.player.common.mobilecard.MobileCardMgr;
import com.tencent.videolite.android.component.player.error.PlayerErrorInfo;
import com.tencent.videolite.android.component.player.event.BaseEventMgr;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import app.config.flags.AppContextHolder;
import app.common.AppHolder;
import app.net.util.ApnNotifier;
import app.net.util.NetworkUtil;
import app.config.flags.KvConfig;
import portrait.player.PortraitPlayerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NetworkEventMgr extends BaseEventMgr {

    /**
     * Delay in milliseconds between entering PLAYING_BUFFERING and the network check.
     */
    public static final int NETWORK_DETECT_INTERVAL = 3000; // ms
    /**
     * True while a check is pending for the current buffering stretch, so repeated buffering
     * events do not post the runnable again.
     */
    public volatile boolean mIsBuffering;
    /**
     * Created once in the constructor and reused for every post and removeCallbacks, so removal
     * matches the queued instance.
     */
    public CheckNetRunnable mCheckNetRunnable;
    /**
     * Last APN seen while on a mobile network, compared by onMobileApnChange to detect a move to a
     * different mobile APN.
     */
    public APN mLastMobileApn;

    /**
     * Every callback defers onChange through HandlerUtils.post instead of running it on the
     * notifier's calling thread.
     */
    public ApnNotifier.ApnListener mConnectivityChangeListener = new ApnNotifier.ApnListener() {
        @Override
        public void onConnected(final APN apn) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    onChange(apn);
                }
            });
        }

        @Override
        public void onDisconnected(final APN apn) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    onChange(apn);
                }
            });
        }

        @Override
        public void onConnectivityChanged(final APN oldApn, final APN newApn) {
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    // Skips the change when the context already holds newApn, e.g. after
                    // onConnected has already delivered it.
                    if (mPlayerContext.getCurrentAPN() != newApn) {
                        onChange(newApn);
                    }
                }
            });
        }
    };

    public NetworkEventMgr(PlayerContext context) {
        super(context);
        // The global notifier keeps this listener until release removes it.
        ApnNotifier.getInstance().addListener(mConnectivityChangeListener);
        mCheckNetRunnable = new CheckNetRunnable(this);
    }

    final void onChange(APN apn) {
        if (hasReleased()) {
            return;
        }
        // The APN is stored before the background and casting returns, so the context stays
        // current even when the change is otherwise ignored.
        mPlayerContext.setCurrentAPN(apn);
        if (mPlayerContext.getPlayerInfo() != null && !mPlayerContext.getPlayerInfo().isActive()) { // 后台时不处理网络切换
            return;
        }
        if (mPlayerContext.isCasting()) {
            return ;
        }
        boolean isMobileNetwork = NetworkUtil.isMobileNetworkType(mPlayerContext.getContext());
        // True only on a mobile network with a non-null APN that differs from mLastMobileApn. For
        // example, last null and new APN X gives true, which clears allow-mobile so the user is
        // asked again.
        boolean isSwitchToMobile = isMobileNetwork && onMobileApnChange(apn);
        if (isSwitchToMobile) {
            PlayerConfigMgr.INSTANCE.setAllowMobile(false);
        }
        if (isMobileNetwork) {
            // Updated only after the comparison above; doing it earlier would make every switch
            // look unchanged.
            mLastMobileApn = apn;
        }
        // When the carrier helper reports it handled the change, nothing below runs.
        if (FreeCarrierHelper.handleSwitchVideoStreamByCarrier(mPlayerContext)) {
            return ;
        }
        boolean allowMobile = PlayerConfigMgr.INSTANCE.isAllowMobile();
        boolean isMobileDataConnected = NetworkUtil.isMobileDataConnected();
        // Prompt path: mobile network, mobile use not allowed by the user, and no valid free card.
        if (isMobileNetwork && !allowMobile && !MobileCardMgr.getInstance().isFreeValid()) {
            // With auto-play on mobile allowed, play is never paused; at most one toast is shown
            // while playing, then the flag is cleared.
            if (PlayerConfigMgr.INSTANCE.isAllowAutoPlayInMobile()) {
                if (PlayerConfigMgr.INSTANCE.needShow4GPlayToast() && PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState())) {
                    LogTools.logVerbose2("onChange", "您正在使用移动流量播放");
                    ToastHelper.showShortToast(mPlayerContext.getContext(), "您正在使用移动流量播放");
                    PlayerConfigMgr.INSTANCE.setNeedShow4GPlayToast(false);
                }
                return;
            }
            if (isShowingCutVideo()) {
                return;
            }
            // 切换为竖屏4G流量弹出提示
            boolean landscapeStream = false;
            // landscapeStream holds the negation of isLandscapeStreamRatio and stays false when
            // there is no video info.
            if (mPlayerContext.getVideoInfo() != null) {
                landscapeStream = !mPlayerContext.getVideoInfo().isLandscapeStreamRatio();
            }
            // In PORTRAIT_LW with that flag, a one-time toast replaces the prompt and also allows
            // mobile, so later changes skip the prompt. It returns either way, so play is not
            // paused.
            if (mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW && landscapeStream) {
                if (PlayerConfigMgr.INSTANCE.getPortrait4GPlayToast()) {
                    ToastHelper.showShortToast(AppHolder.provide(), StringUtils.getString(R.string.player_module_use_mobile_toast));
                    PlayerConfigMgr.INSTANCE.setPortrait4GPlayToast(false);
                    PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                    PlayerConfigMgr.INSTANCE.setShowFreeUITips(false); // 不需要再弹出免流提示
                }
                return;
            }
            // The guards below leave play untouched in error, non-playing or non-pausing states,
            // UGC small screen, carrier pause scenes and offline play.
            if (PlayerState.isErrorState(mPlayerContext.getPlayerInfo().getState())) { // 错误状态，比如：无网络，则忽略移动流量弹窗
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_Network", "", "in error state, ignore carrier layer : " + mPlayerContext.getPlayerInfo().getState());
                return;
            }
            if (!PlayerState.isPlayingState(mPlayerContext.getPlayerInfo().getState()) && !PlayerState.isPausingState(mPlayerContext.getPlayerInfo().getState())) {
                LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_Network", "", "not in playing state, ignore carrier layer : " + mPlayerContext.getPlayerInfo().getState());
                return;
            }
            if (isUGCSw()) {
                return;
            }
            if (FreeCarrierHelper.interceptPauseScene(mPlayerContext)) {
                return;
            }
            if (isOffline()) { // 播放离线剧集, 不需要弹出移动网络
                return;
            }
            // The prompt is posted before pausing. PAUSING_BY_CARRIER is the state the connected
            // branch below resumes with startPlay.
            mEventBus.post(new ShowUseMobileCarrierEvent(true));
            mPlayerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_CARRIER);
        } else {
            // Reached on Wi-Fi or when mobile use is allowed or free. Only foreground or
            // picture-in-picture players react.
            if (!mPlayerContext.getPlayerInfo().isPlayerForeground() && !PipControllerUtils.isInPip(mPlayerContext)) {
                // 非前台，非画中画不处理
                return;
            }
            if (isMobileDataConnected) {
                // 从其他状态恢复到播放状态的逻辑
                if (isShowingCutVideo()) { // 视频切画提示
                    mPlayerContext.getGlobalEventBus().post(new CutVideoNetWorkPlayEvent(true));
                    return;
                }
                // Recovers from the no-network error or the carrier intercept.
                if (mPlayerContext.getPlayerInfo().getState() == PlayerState.ERROR_NO_NET || mPlayerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER) {
                    // adNotPlayed posts AdNotNetRestartEvent as a side effect, and because of the
                    // short-circuit it runs only for TV live.
                    if (isTvLive() && adNotPlayed()) { // 广告未播放，需要重拉
                        return;
                    }
                    if (mPlayerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) {  // 竖屏
                        if (mPlayerContext.getPlayerInfo().isActive()) {
                            PortraitPlayerHelper.startFragmentPlay(mPlayerContext);
                        }
                    } else {
                        mPlayerContext.getMediaPlayerApi().restartPlay();
                    }
                } else if (mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_CARRIER) {
                    mPlayerContext.getMediaPlayerApi().startPlay();
                }
                // NetworkChangeEvent goes out only when KvConfig.scratchFlag is set, with 1 in the
                // connected branch and 2 in the other. TvNetworkChangeEvent is always posted with
                // the same values.
                if (KvConfig.scratchFlag) {
                    mPlayerContext.getGlobalEventBus().post(new NetworkChangeEvent(1));
                }

                // 给TV直播使用的
                mPlayerContext.getGlobalEventBus().post(new TvNetworkChangeEvent(1));
            } else {
                if (KvConfig.scratchFlag) {
                    mPlayerContext.getGlobalEventBus().post(new NetworkChangeEvent(2));
                }

                // 给TV直播使用的
                mPlayerContext.getGlobalEventBus().post(new TvNetworkChangeEvent(2));

                if (isShowingCutVideo()) { // 隐藏切画提示
                    mPlayerContext.getGlobalEventBus().post(new CutVideoNetWorkPlayEvent(false));
                }
            }
        }
    }

    /**
     * Returns true, after asking for a restart event, only when the video has ad info whose ad has
     * not played yet.
     */
    private boolean adNotPlayed() {
        // 直播广告没有播放，需要重拉
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getAdItemInfo() != null
                && !mPlayerContext.getVideoInfo().getAdItemInfo().isHasPlayed()) {
            mPlayerContext.getGlobalEventBus().post(new AdNotNetRestartEvent());
            return true;
        }
        return false;
    }

    /**
     * 是否播放离线剧集
     */
    public boolean isOffline() {
        // True only for a video whose play type is OFFLINE; a missing context or video info gives
        // false.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null && mPlayerContext.getVideoInfo().getPlayType() == PlayType.OFFLINE) {
            return true;
        }
        return false;
    }

    public boolean isTvLive() {
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            return mPlayerContext.getVideoInfo().isTvLive();
        }
        return false;
    }

    /**
     * 是否为小屏下卡片类型为 3 的播放
     */
    public boolean isUGCSw() {
        // Requires video info, a non-null screen style, playable card type 3 and a small screen.
        // getPlayerInfo is assumed non-null here.
        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null
                && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != null
                && mPlayerContext.getVideoInfo().getPlayableCardType() == 3
                && mPlayerContext.getPlayerInfo().isSmallScreen()) {
            return true;
        }
        return false;
    }

    /**
     * 启用了移动网络
     */
    private boolean onMobileApnChange(APN apn) {
        // Re-checks the mobile network type itself, so it is false on non-mobile networks
        // regardless of the APN.
        return NetworkUtil.isMobileNetworkType(mPlayerContext.getContext()) && apn != null && apn != mLastMobileApn;
    }

    /**
     * 是不是多视频视频
     */
    private boolean isMultiLveVideo() {
        if (mPlayerContext != null && mPlayerContext.getPlayerStyle() == PlayerStyle.MULTI_LIVE_VIDEO) {
            return true;
        }
        return false;
    }

    /**
     * 视频提示是否显示
     */
    private boolean isShowingCutVideo() {
        // Checks whether the CUT_VIDEO layer is showing, and gives false when there is no
        // hierarchy.
        if (mPlayerContext != null && mPlayerContext.getPlayerHierarchy() != null &&
                mPlayerContext.getPlayerHierarchy().isLayerShowing(LayerType.CUT_VIDEO)) {
            return true;
        }
        return false;
    }

    /**
     * For example, buffering at t=0 queues a check for t=3000 ms, and further buffering events do
     * nothing. Any other state cancels the check and clears the flag, so buffering shorter than
     * the interval never triggers it.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (event.getPlayerState() == PlayerState.PLAYING_BUFFERING) {
            if (!mIsBuffering) {
                mIsBuffering = true;
                HandlerUtils.postDelayed(mCheckNetRunnable, NETWORK_DETECT_INTERVAL);
            }
        } else {
            HandlerUtils.removeCallbacks(mCheckNetRunnable);
            mIsBuffering = false;
        }
    }

    /**
     * Static so it reaches the manager only through mEventMgr, which release clears.
     */
    public static class CheckNetRunnable implements Runnable {

        public NetworkEventMgr mEventMgr;

        public CheckNetRunnable(NetworkEventMgr eventmgr) {
            this.mEventMgr = eventmgr;
        }

        @Override
        public void run() {
            // A check that fires after release, or after the manager was detached, does nothing.
            if (mEventMgr == null || mEventMgr.hasReleased()) {
                return;
            }
            PlayerContext context = mEventMgr.mPlayerContext;
            // Acts only when NetworkUtil.isMobileDataConnected returns false and a video is
            // loaded; otherwise the check ends without rescheduling.
            if (!NetworkUtil.isMobileDataConnected()) {
                if (context != null && context.getVideoInfo() != null) {
                    HandlerUtils.removeCallbacks(mEventMgr.mCheckNetRunnable);
                    // The current position is saved as the jump start so that a later restart
                    // resumes there. A position of 0 or less is not saved.
                    long currentPositon = mEventMgr.mPlayerContext.getMediaPlayerApi().getCurrentPosition();
                    VideoInfo videoInfo = mEventMgr.mPlayerContext.getVideoInfo();
                    if (videoInfo != null && currentPositon > 0) {
                        videoInfo.setJumpStart(currentPositon);
                    }
                    // Play is stopped before the error state is published, so the error shows for
                    // a stopped player.
                    mEventMgr.mPlayerContext.getMediaPlayerApi().stopPlay();
                    mEventMgr.showNetworkError();
                }
            }
        }

        public void release() {
            mEventMgr = null;
        }
    }

    /**
     * Publishes ERROR_NO_NET with matching error info on both the player bus and the default
     * EventBus. onChange restarts play from this state when connectivity returns.
     */
    private void showNetworkError() {
        PlayerState playerState = PlayerState.ERROR_NO_NET;
        mPlayerContext.getPlayerInfo().setState(playerState);
        String playerTipStr = AppContextHolder.getAppContext().getString(R.string.player_module_net_error_tip);
        PlayerErrorInfo errorInfo = new PlayerErrorInfo(30001, 100001, playerState, playerTipStr);
        mPlayerContext.getPlayerInfo().setPlayerErrorInfo(errorInfo);
        mPlayerContext.getGlobalEventBus().post(new UpdatePlayerStateEvent(playerState));
        EventBus.getDefault().post(new PlayerStateEvent(playerState));
    }

    /**
     * Unregisters first, then cancels any queued check and detaches the runnable, so a check that
     * still fires returns at its released guard.
     */
    @Override
    public void release() {
        super.release();
        ApnNotifier.getInstance().removeListener(mConnectivityChangeListener);
        HandlerUtils.removeCallbacks(mCheckNetRunnable);
        mCheckNetRunnable.release();
    }
}
