/*
 * Wraps a portrait-style player built inside a host fragment and forwards the Player interface
 * calls to it, skipping each call once the inner player is gone. It listens on that player's event
 * bus and reacts to state changes, screen-style changes, key presses, casting and
 * picture-in-picture. From the same interaction state it decides whether the current video should
 * loop or the host list should move to the next item. Starting playback is deferred:
 * startPlayVideo and checkPreparedRunnable poll every 20 ms until the player is past preparing and
 * hasPrepared, set by onUpdatePlayerStateEvent, is true. The lock field keeps loadVideo from
 * interleaving with release clearing the player.
 */
package com.tencent.videolite.android.business.videodetail.portrait.player;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterSeriesFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.PlayReportHelper;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.PlayerBuilder;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DismissPortraitEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.KeyDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.NewContinueCastBeginEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PictureInPictureModeChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.PlayNextSwitchChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.BackClickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.hierarchy.speed.SpeedPlaySelectedEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.longvideo_player.event.PlayNextVideoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerLayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.OnPortraitSeekingEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitUIEvent;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.watchrecordimpl.HistoryTriggerImpl;

import java.util.List;

import app.touch.BoolStateSubject;
import app.ui.util.OemUtils;
import app.config.flags.KvConfig;
import app.ai.digest.markdown.PlayStartReporter;
import app.zalrezo.model.IndexHolder;
import app.split.SplitScreenHelper;
import app.videodetail.layer.VideoSelectionLayerInjector;
import app.config.flags.AppContextHolder;
import videodetail.portrait.state.ToggleState;
import videodetail.portrait.player.PortraitPlayerManager;
import videodetail.portrait.player.PlayerSpeedCache;
import portrait.player.PortraitPlayerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortraitPlayerMgr implements Player {

    /**
     * Log tag used by the prepare-check and start-play log lines.
     */
    public static final String TAG = "Portrait_PortraitPlayerMgr";

    /**
     * Polling interval in milliseconds for checkPreparedRunnable, also used as the delay before
     * the schema seek position is disabled.
     */
    public static final int PREPARE_CHECK_DELAY_MS = 20;
    /**
     * Fragment given to the constructor; loopback and auto-advance branch on its type, and some
     * paths cast it to CommonFragment or PortraitCenterCommonFragment.
     */
    public Fragment hostFragment;

    /**
     * Inner player created in createPlayer and set to null in release under lock; nearly every
     * delegating method checks it for null first.
     */
    public Player player;

    /**
     * Vid recorded when startPlay is actually issued; a later pausing state with a different vid
     * marks hasPrepared stale.
     */
    public String currentVid;

    /**
     * Monitor held by loadVideo and by release while it clears player, so a load never runs
     * halfway through release.
     */
    public Object lock = new Object();
    /**
     * Set true on VIDEO_PREPARED and false when a pausing state reports a vid other than
     * currentVid; startPlayVideo won't start until it is true.
     */
    public boolean hasPrepared;



    /**
     * Works out whether the media player should loop the current video rather than end, and passes
     * it to setLoopback. In portrait an open float view or dialog forces looping; otherwise any
     * transient interaction (clear mode, PiP, seeking, scroll drag, long press) loops, and the
     * host page's next-item rule is ORed in. In landscape it loops only when there is no next
     * video. Example: series page, album switch on, getDataCount() == 1 gives true even with no
     * interaction.
     */
    public void updateLoopback() {
        // Without a media player API there is nothing to configure, so the previous loopback
        // setting stays.
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getMediaPlayerApi() == null) {
            return;
        }
        // The initial value is replaced on every branch below.
        boolean loopback = true;
        if (!isLandscape()) {
            // Floating views or dialogs over the page keep the video looping so completion never
            // scrolls away under them.
            if (((CommonFragment)hostFragment).getFloatViewAndDialogCount() > 0) {
                loopback = true;
            } else {
                // While the user is interacting with the video, looping stops PLAY_COMPLETION from
                // moving the list.
                loopback = PortraitClears.isClearMode(player.getPlayerContext()) ||
                        PipControllerUtils.isInPip(player.getPlayerContext()) ||
                        (player.getPlayerContext().getVideoInfo() != null
                                && player.getPlayerContext().getVideoInfo().isPortraitBarIsSeeking()) ||
                        player.getPlayerContext().getPlayerInfo().isPortraitScrollDragging() ||
                        PortraitLongPressStatus.isLongPressIng(player.getPlayerContext().getPlayerInfo().getPortraitLongPressStatus());

                if (hostFragment instanceof PortraitCenterSeriesFragment && (Boolean) KvConfig.isPortraitCidPlayNextSwitch.getValue()) { //专辑页开关打开
                    // && binds tighter than ||, so this reads: one item only, OR (looping
                    // disallowed AND video info present AND no next data).
                    loopback |= ((PortraitCenterSeriesFragment)hostFragment).getDataCount() == 1
                            || !((PortraitCenterSeriesFragment)hostFragment).isCanLoopPlay() && player.getPlayerContext() != null
                            && player.getPlayerContext().getVideoInfo() != null && !player.getPlayerContext().getVideoInfo().isHasNextData();
                } else if (hostFragment instanceof PortraitCenterFragment && (Boolean) KvConfig.isPortraitPlayNextSwitch.getValue()) {//相关推荐开关
                    // Related-recommend page: loop when video info is missing or reports no next
                    // data.
                    loopback |= (player == null || player.getPlayerContext() == null || player.getPlayerContext().getVideoInfo() == null || !player.getPlayerContext().getVideoInfo().isHasNextData());
                } else {
                    // Switch off or another host type: loop, overriding the interaction flags
                    // computed above.
                    loopback = true;
                }
            }
        } else if (!hasNextVideo2()) {
            loopback = true;
        } else {
            loopback = false;
        }
        if (player != null) {
            // Start 0 and end -1 are passed to setLoopback as given.
            player.getPlayerContext().getMediaPlayerApi().setLoopback(loopback, 0, -1);
        }
    }


    /**
     * Posts a task that clears allowSeekToSchemaPosition after PREPARE_CHECK_DELAY_MS; the
     * VideoInfo is captured, so the flag is cleared on that object even if the player has moved to
     * another video.
     */
    private void disableSchemaSeekDelayed(final VideoInfo videoInfo) {
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (videoInfo != null) {
                    videoInfo.setAllowSeekToSchemaPosition(false); //禁用接口播放位置
                }
            }
        }, PREPARE_CHECK_DELAY_MS);
    }

    /**
     * Runs when the portrait style is applied: turns off VR dual vision, restores the definition,
     * recomputes loopback, and only then leaves casting, which may reload and start playback.
     */
    private void resetPortraitState() {
        disableVrDualVision();
        PortraitPlayerHelper.restoreDefinition(player);
        updateLoopback();
        restoreCastingPlayback(); //退出当前投屏视频，切换到正常视频流
    }

    /**
     * Only acts while casting: reloads the current video, clears the center flag, switches to the
     * VOD media player and clears the casting mark for this host. An active player then loads
     * again so the video goes to the switched player, and starts.
     */
    private void restoreCastingPlayback() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().isCasting()) {
            loadVideo(player.getPlayerContext().getVideoInfo());
            PortraitPlayerHelper.setCenterFragmentFlag(player, false);
            player.getPlayerContext().getMediaPlayerApi().switchVideoMediaPlayer(); //手动切换到Vod
            PortraitPlayerManager.getInstance().setCasting(hostFragment, false);
            if (player.isActive()) {
                loadVideo(player.getPlayerContext().getVideoInfo());
                startPlayVideo();
            }
        }
    }

    /**
     * Clears VR dual vision only when it is set, so the context isn't written when nothing
     * changes.
     */
    private void disableVrDualVision() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().isVrDualVision()) {
            player.getPlayerContext().setVrDualVision(false);
        }
    }

    /**
     * Continue-cast data is cleared on every call; for portrait videos the next-list data is then
     * built from the parent, which must be a PortraitDetailCommonFragment for the cast to succeed.
     */
    private void handleUserCastContinue(boolean isVideoPortrait) {
        DlnaPlayMgr.getInstance().clearContinueCastData();
        if (isVideoPortrait && player != null && hostFragment != null && hostFragment.getParentFragment() != null) {
            DlnaPlayMgr.getInstance().portraitDlnaNextListData((PortraitDetailCommonFragment) hostFragment.getParentFragment());
        }
    }

    /**
     * Smooth-scrolls the host list to index; does nothing unless the host is a center fragment,
     * and does no bounds check.
     */
    private void scrollFragmentTo(int index) {
        PortraitCenterCommonFragment centerFrg = getCenterFragment();
        if (centerFrg == null) {
            return;
        }
        centerFrg.smoothScrollToPosition(index);
    }

    /**
     * Starts playback, which may only schedule the prepare check, and sets the speed ratio on the
     * media player straight away either way.
     */
    private void applyPlaySpeed(float speed) {
        startPlayVideo();
        player.getPlayerContext().getMediaPlayerApi().setPlaySpeedRatio(speed);
    }

    /**
     * Forwards the new style to the parent detail fragment, only when the parent is a
     * PortraitDetailCommonFragment.
     */
    private void notifyFeedScreenStyleChanged(PlayerScreenStyle newPlayerScreenStyle) {
        if (hostFragment != null && hostFragment.getParentFragment() instanceof PortraitDetailCommonFragment) {
            ((PortraitDetailCommonFragment) hostFragment.getParentFragment()).
                    handleZalreZoScreenStyleChangedIfNeed(newPlayerScreenStyle);
        }
    }

    /**
     * Posts the style to every other manager registered for the same host fragment; this instance
     * is skipped and managers whose context is null are passed over.
     */
    private void broadcastScreenStyle(PlayerScreenStyle style) {
        List<PortraitPlayerMgr> players = PortraitPlayerManager.getInstance().getPlayers(hostFragment);
        for (PortraitPlayerMgr innerPlayer : players) {
            if (innerPlayer != this) {
                PlayerContext innerPlayCtx = innerPlayer.getPlayerContext();
                if (innerPlayCtx != null) {
                    innerPlayCtx.postPlayerScreenStyle(style);
                }
            }
        }
    }



    /**
     * Adjusts the PLAYER layer view for the style, then reports the style to the list. Landscape
     * sets bottom padding 0 and recomputes loopback. Portrait sets bottom padding to 40dp, adds
     * the status bar height for a landscape-ratio stream on a full-screen device, uses 0 in PiP,
     * then resets portrait state. Example at density 3 with a 72px status bar: 120 + 72 = 192px,
     * or 0 in PiP.
     */
    private void applyScreenStyle(PlayerScreenStyle style) {
        // Without player info or a layer hierarchy there is no view to pad, so neither padding nor
        // notification happens.
        if (player == null || player.getPlayerContext() == null || player.getPlayerContext().getPlayerInfo() == null || player.getPlayerContext().getPlayerHierarchy() == null){
            return;
        }

        Layer layer = player.getPlayerContext().getPlayerHierarchy().getLayer(LayerType.PLAYER);
        if(layer == null){
            return;
        }
        View rootView = layer.getLayerView();
        if (style == PlayerScreenStyle.LANDSCAPE_LW) {
            UIHelper.setPaddingIfChanged(rootView, -100, -100, -100, 0);
            updateLoopback();
        } else if (style == PlayerScreenStyle.PORTRAIT_LW) {
            // Only used to extend the bottom padding; the top padding itself is not set here.
            int paddingTop = 0;
            if (PlayerScreenUtils.isFullScreenMobile()) {
                paddingTop = UIHelper.getStatusBarHeight(AppContextHolder.getContext());
            }
            int paddingBottom = AppUtils.dip2px(40f);
            if (player != null && player.getPlayerContext() != null &&
                    player.getPlayerContext().getVideoInfo() != null &&
                    player.getPlayerContext().getVideoInfo().isLandscapeStreamRatio()) {  //以防万一，状态栏高度
                paddingBottom += paddingTop;
            }
            paddingBottom = PipControllerUtils.isInPip(player.getPlayerContext()) ? 0 : paddingBottom;
            UIHelper.setPaddingIfChanged(rootView, -100, -100, -100, paddingBottom);
            resetPortraitState();
        }

        // Runs for every style that got past the guards, including styles that changed no padding
        // above.
        notifyScreenStyleChanged(style);
    }

    /**
     * Landscape scrolls the center list to its offset position and dispatches true to
     * BoolStateSubject; any other non-null style dispatches false.
     */
    private void notifyScreenStyleChanged(PlayerScreenStyle style) {
        if (style == null) {
            return;
        }
        PortraitCenterCommonFragment centerFrg = getCenterFragment();
        if (style == PlayerScreenStyle.LANDSCAPE_LW) {
            if (centerFrg != null) {
                centerFrg.scrollToPositionWithOffset();
            }
            BoolStateSubject.getInstance().dispatchState(true);
        } else {
            BoolStateSubject.getInstance().dispatchState(false);
        }
    }

    /**
     * True only when each link from player through context to VideoInfo is present.
     */
    private boolean hasVideoInfo() {
        return player != null && player.getPlayerContext() != null &&
                player.getPlayerContext().getVideoInfo() != null;
    }

    /**
     * Same null chain, ending at player info.
     */
    private boolean hasPlayerInfo() {
        return player != null && player.getPlayerContext() != null &&
                player.getPlayerContext().getPlayerInfo() != null;
    }

    /**
     * Same null chain, ending at the media player API.
     */
    private boolean hasMediaPlayerApi() {
        return player != null && player.getPlayerContext() != null &&
                player.getPlayerContext().getMediaPlayerApi() != null;
    }

    /**
     * True when the host center fragment is showing its first feed video or the player info is
     * active; player and context are read without a null check.
     */
    private boolean isFirstFeedOrActive() {
        boolean b = hostFragment instanceof PortraitCenterCommonFragment ?
                ((PortraitCenterCommonFragment) hostFragment).isFirstFeedVideoShow() : false;
        return b || player.getPlayerContext().getPlayerInfo().isActive();
    }

    /**
     * Reads the state through getPlayerContext only after hasPlayerInfo has confirmed the chain.
     */
    private boolean isAfterPreparing() {
        return hasPlayerInfo() &&
                PlayerState.isAfterPreparingState(getPlayerContext().getPlayerInfo().getState());
    }

    private boolean isNoNetError() {
        return hasPlayerInfo() &&
                PlayerState.isNoNetError(getPlayerContext().getPlayerInfo().getState());
    }

    /**
     * Landscape counterpart of the next-data checks in updateLoopback.
     */
    private boolean hasNextVideo2() {
        return hasVideoInfo() && player.getPlayerContext().getVideoInfo().hasNextVideo();
    }

    /**
     * Aligns the player's style with the activity orientation. PiP skips syncing altogether. The
     * style becomes landscape when the activity is landscape, or when the player is already
     * landscape and PlayerScreenStyleObserver is enabled, in which case that orientation is
     * applied to the activity again. A style is posted only when it differs from the player's
     * current one.
     */
    private void syncScreenStyle() {
        if (getPlayerContext() == null || getPlayerContext().getPlayerInfo() == null) {
            return;
        }
        Activity activity = getPlayerContext().getActivity();
        if ((SplitScreenHelper.isSplitSupported(activity) || OemUtils.isGoogleDevice())
                && PipControllerUtils.isInPip(activity)) {
            return;
        }
        // In picture-in-picture the window shape says nothing about the wanted style, so no sync
        // happens.
        if (PipControllerUtils.isInPip(activity)) {
            //画中画时不需要同步
            return;
        }

        PlayerScreenStyle screenStyle = PlayerScreenStyle.PORTRAIT_LW;
        if (PlayerScreenObserver.isLandscapeLW(activity)) {
            screenStyle = PlayerScreenStyle.LANDSCAPE_LW;
        }
        // An already-landscape player stays landscape while the observer is enabled, even if the
        // activity currently reads portrait.
        if (getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW && PlayerScreenStyleObserver.isEnabled()) {
            screenStyle = PlayerScreenStyle.LANDSCAPE_LW;
            PlayerScreenStyleObserver.getInstance().applyOrientation(getPlayerContext().getActivity());
        }

        if (getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == screenStyle) {
            //屏幕和播放器一致
            return;
        }

        if (getPlayerContext() == null || getPlayerContext().getPlayerInfo() == null || getPlayerContext().getPlayerHierarchy() == null) {
            return;
        }
        // The style reaches the player through its context rather than by calling applyScreenStyle
        // directly.
        getPlayerContext().postPlayerScreenStyle(screenStyle);

    }

    /**
     * Removes any pending tick first so only one rewind chain runs, marks long-press backward in
     * player info, and schedules the first tick one second later.
     */
    private void startLongPressBackward() {
        HandlerUtils.removeCallbacks(fastBackwardRunnable);
        if (getPlayerContext() == null || getPlayerContext().getPlayerInfo() == null) {
            return;
        }

        getPlayerContext().getPlayerInfo().setLongPressFastBackward(true);
        HandlerUtils.postDelayed(fastBackwardRunnable, 1000);
    }

    /**
     * Rewind tick: while playing, seeks 3000 ms back, clamped at 0, then reschedules itself
     * through startLongPressBackward. Example: at 2000 ms it seeks to max(0, -1000) = 0. The chain
     * also continues while paused, just without seeking, until stopLongPressBackward removes it or
     * video info is null.
     */
    public Runnable fastBackwardRunnable = new Runnable() {
        @Override
        public void run() {
            if (getPlayerContext().getVideoInfo() != null) {
                if (PlayerState.isPlayingState(playerOf(PortraitPlayerMgr.this).getPlayerContext().getPlayerInfo().getState())) {
                    int time = (int) getPlayerContext().getVideoInfo().getCurrentPosition() - 3 * 1000;
                    getPlayerContext().getMediaPlayerApi().seekToAccuratePos(Math.max(0, time));
                }
                startLongPressBackward();
            }
        }
    };


    /**
     * Polling loop posted by startPlayVideo: re-posts itself every 20 ms until the player is past
     * preparing, has no no-net error and hasPrepared is set. It then starts playback unless the
     * error layer is showing or the state is TRY_PLAY_TIMEOUT. pause and release remove it.
     */
    public Runnable checkPreparedRunnable = new Runnable() {
        @Override
        public void run() {
            LogTools.logInfo2(TAG, "checkPreparedRunnable: hasPrepared = " + hasPrepared);
            if (!isAfterPreparing() || isNoNetError() || !hasPrepared) {
                HandlerUtils.postDelayed(checkRunnableOf(PortraitPlayerMgr.this), PREPARE_CHECK_DELAY_MS);
            } else {
                if(playerOf(PortraitPlayerMgr.this) != null && playerOf(PortraitPlayerMgr.this).getPlayerContext() != null && playerOf(PortraitPlayerMgr.this).getPlayerContext().getPlayerInfo()!= null
                        && !playerOf(PortraitPlayerMgr.this).getPlayerContext().isErrorLayer()
                && playerOf(PortraitPlayerMgr.this).getPlayerContext().getPlayerInfo().getState()!= PlayerState.TRY_PLAY_TIMEOUT){
                    // startPlayVideo checks readiness again, so the conditions are re-tested on
                    // this call.
                    startPlayVideo();
                }

                // Removes any duplicate copy still queued, so only one poll ends the loop.
                HandlerUtils.removeCallbacks(checkRunnableOf(PortraitPlayerMgr.this));
            }
        }
    };

    /**
     * Targets lastPosition + 1: smooth scroll in portrait, direct jump in landscape; the upper
     * bound is left to the fragment.
     */
    private void scrollToNextItem() {
        PortraitCenterCommonFragment centerFragment = getCenterFragment();
        if (centerFragment == null) {
            return;
        }

        if (!isLandscape()) {
            centerFragment.smoothScrollToPosition(centerFragment.getLastPosition() + 1);
        } else {
            centerFragment.scrollToPos(centerFragment.getLastPosition() + 1);
        }
    }

    /**
     * Falls back to 0 when the host is not a center fragment.
     */
    private int getCurrentIndex() {
        PortraitCenterCommonFragment centerFrg = getCenterFragment();
        if (centerFrg == null) {
            return 0;
        }
        return centerFrg.getLastPosition();
    }

    private PortraitCenterCommonFragment getCenterFragment() {
        PortraitCenterCommonFragment centerFrg = hostFragment instanceof PortraitCenterCommonFragment ?
                (PortraitCenterCommonFragment) hostFragment : null;
        return centerFrg;
    }


    /**
     * Builds a portrait surface-view player with the video selection layer injected, the portrait
     * style and no cache. It starts inactive, so nothing plays until setActive or startPlayVideo.
     */
    private void createPlayer(ViewGroup container, Fragment fragment) {

        //初始化播放器
        player = PlayerBuilder.newBuilder()
                .host(fragment)
                .container(container)
                .style(PlayerStyle.PORTRAIT_VIDEO)
                .playerLayerType(PlayerLayerType.SURFACE_VIEW)
                .addLayerInjector(new VideoSelectionLayerInjector())
                .playerScreenStyle(PlayerScreenStyle.PORTRAIT_LW)
                .cache(false)
                .build();

        player.setActive(false);
        // Registers this object so the @Subscribe handlers below get the player's events; release
        // unregisters it.
        player.registerPlayerEventBus(this);
        //接入存储进度管理器
        HistoryTriggerImpl.getInstance().onPositionChanged(this.hashCode());
        HistoryTriggerImpl.getInstance().onCountChanged(this.hashCode());
        // Syncs right after creation so a landscape activity is reflected at once.
        syncScreenStyle();
    }

    /**
     * Guards with hasVideoInfo but reads the style from player info; with no VideoInfo the answer
     * is false, so the portrait rules apply.
     */
    private boolean isLandscape() {
        return hasVideoInfo() &&
                player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    /**
     * Reads the style from the center fragment's own player context, not from this manager's
     * player.
     */
    private boolean isFragmentLandscape() {
        PortraitCenterCommonFragment centerFrg = getCenterFragment();
        return centerFrg != null && centerFrg.getPlayerContext() != null &&
                centerFrg.getPlayerContext().getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.LANDSCAPE_LW;
    }

    /**
     * hostFragment is assigned before createPlayer so the field is already in place while the
     * player is built and synced.
     */
    public PortraitPlayerMgr(@NonNull ViewGroup container, Fragment fragment) {

        hostFragment = fragment;

        createPlayer(container, fragment);
    }

    /**
     * Fixed sequence id of 0.
     */
    @Override
    public int getSeqId() {
        return 0;
    }

    /**
     * Audio loading is not handled by this wrapper.
     */
    @Override
    public void loadAudio(String url, long pos) {
    }

    /**
     * Under lock, adds the page UUID report parameters, loads the video into the inner player and
     * unmutes output. The screen-style sync is posted to the handler so it runs after this load
     * returns. Portrait loopback is recomputed even when videoInfo is null; landscape loopback is
     * recomputed in applyScreenStyle.
     */
    @Override
    public void loadVideo(VideoInfo videoInfo) {
        synchronized (lock) {
            if (videoInfo != null && player != null) {
                videoInfo.addPlayerReportParamMap(PlayReportHelper.getPlayPageUUIDMap(player));

                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        syncScreenStyle();
                    }
                });
                player.loadVideo(videoInfo);
                if (hasMediaPlayerApi()) {
                    player.getPlayerContext().getMediaPlayerApi().setOutputMute(false);
                }
            }
            if (!isLandscape()) {
                updateLoopback();
            }
        }
    }

    /**
     * Sends a host event that tells the portrait UI to hide the poster for this video.
     */
    public void hidePosterUi(VideoInfo videoInfo) {
        if (player != null) {
            UpdatePortraitUIEvent updatePortraitUIEvent = new UpdatePortraitUIEvent(videoInfo);
            updatePortraitUIEvent.hidePoster = true;
            player.sendHostEvent(updatePortraitUIEvent);
        }
    }

    /**
     * URL loading is not handled by this wrapper.
     */
    @Override
    public void loadVideo(String url) {
    }

    /**
     * Reloads the current video when the user asked, when the host paused it before it was
     * prepared, after an error, or when a non-audio definition differs from the saved portrait
     * definition. It then applies the cached speed and starts. Example: saved HD, current SD, so
     * it reloads with HD. A cached speed of 0 or less falls back to 1.0.
     */
    public void refreshPlayback(boolean isFromUser) {
        if (!hasMediaPlayerApi()) {
            return;
        }

        boolean isStopByHost = player.getPlayerContext().getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST;
        if (isFromUser || (isStopByHost && !hasPrepared) ||
                PlayerState.isErrorState(player.getPlayerContext().getPlayerInfo().getState()) ||
                (player.getPlayerContext().getCurrentDefinition() != DefinitionBean.AUDIO &&
                        PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition() != null &&
                        player.getPlayerContext().getCurrentDefinition() != PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition()) //清晰度不等于上次选择的清晰度
        ) {
            // Writes the saved portrait definition onto the VideoInfo before reloading, whichever
            // condition caused the reload.
            player.getPlayerContext().getVideoInfo().setCurrentDefinition(PlayerConfigMgr.INSTANCE.getPortraitSelectedDefinition());
            loadVideo(player.getPlayerContext().getVideoInfo());
        }

        float speed = 1.0f;
        if (hostFragment instanceof PortraitCenterCommonFragment) {
            // The key is the detail fragment's hash; onSpeedPlaySelectedEvent stores speeds only
            // for pages with a collection id.
            speed = PlayerSpeedCache.getInstance().getSpeed(((PortraitCenterCommonFragment) hostFragment).getPortraitDetailFrgHashCode());
        }

        applyPlaySpeed(speed > 0 ? speed : 1.0f);

    }

    @Override
    public PlayerContext getPlayerContext() {
        // Null once release has run.
        if (player == null) {
            return null;
        }
        return player.getPlayerContext();
    }

    @Override
    public boolean isActive() {
        if (player == null) {
            return false;
        }
        return player.isActive();
    }

    @Override
    public boolean isPlayerEnable() {
        // Reports only whether the inner player still exists, not whether it can play.
        return player != null;
    }

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    @Override
    public void pause() {
        pause(PlayerState.PAUSING_BY_USER);
    }

    /**
     * Deactivates before pausing, and removes any pending prepare check so a queued start can't
     * resume playback after the pause.
     */
    @Override
    public void pause(PlayerState playerState) {
        if (player == null) {
            return;
        }

        player.setActive(false);
        player.pause(playerState);
        HandlerUtils.removeCallbacks(checkPreparedRunnable);
        LogTools.logInfo2(TAG, "pause: hasPrepared = " + hasPrepared);
    }

    @Override
    public void recycleToPool() {
    }

    /**
     * Cancels the prepare poll and the rewind chain first, so neither can run on a released
     * player. Then it flushes the watch record and releases the inner player.
     */
    @Override
    public void release() {

        HandlerUtils.removeCallbacks(checkPreparedRunnable);
        stopLongPressBackward();

        //退出当前页面需要记录数据
        LogTools.logInfo2("WatchRecordLogic", "uploadWatchRecord when video back");
        HistoryTriggerImpl.getInstance().onRecordRemoved(this.hashCode());
        HistoryTriggerImpl.getInstance().onProgressChanged(this.hashCode());


        if (player != null) {
            player.setActive(false);
            player.unregisterPlayerEventBus(this);
            player.release();
            // Nulled under lock so a concurrent loadVideo sees either the live player or null.
            synchronized (lock) {
                player = null;
            }

        }
    }

    @Override
    public void resume() {
        if (player == null) {
            return;
        }
        player.resume();
    }


    @Override
    public void sendHostEvent(Object event) {
        if (player != null && event != null) {
            player.sendHostEvent(event);
        }
    }

    @Override
    public void setActive(boolean active) {
        if (player != null) {
            player.setActive(active);
        }
    }


    /**
     * Deactivates and stops the media player; does nothing when the media player API is missing.
     */
    @Override
    public void stop() {
        if (player != null && player.getPlayerContext() != null && player.getPlayerContext().getMediaPlayerApi() != null) {
            player.setActive(false);
            player.getPlayerContext().getMediaPlayerApi().stopPlay();
        }
    }

    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase view) {
        if (player != null) {
            player.updatePlayerVideoView(view);
        }
    }


    @Override
    public void updateReportParam(String key, String value) {
        if (player != null) {
            player.updateReportParam(key, value);
        }
    }

    /**
     * Posts a style request on the global event bus, only when it differs from the player's
     * current style.
     */
    public void requestScreenStyle(PlayerScreenStyle screenStyle) {
        if (getPlayerContext() == null || getPlayerContext().getPlayerInfo() == null || getPlayerContext().getPlayerHierarchy() == null) {
            return;
        }
        PlayerContext playerContext = getPlayerContext();
        if (playerContext.getPlayerInfo().getPlayerScreenStyle() == screenStyle) {
            //屏幕和播放器状态一致
            return;
        }
        playerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(screenStyle));
    }

    /**
     * Marks the player active even when start is deferred, so the later start goes ahead once
     * preparing is done. currentVid is updated only when startPlay is actually issued.
     */
    public void startPlayVideo() {
        if (!hasMediaPlayerApi()) {
            return;
        }

        LogTools.logInfo2(TAG, "startPlayVideo: hasPrepared = " + hasPrepared + "," +
                "" + currentVid);
        player.setActive(true);

        // 播放器未准备好时延迟重试
        if (!isAfterPreparing() || isNoNetError() || !hasPrepared) {
            HandlerUtils.postDelayed(checkPreparedRunnable, PREPARE_CHECK_DELAY_MS);
            return;
        }

        currentVid = player.getPlayerContext().getVid();
        player.getPlayerContext().getMediaPlayerApi().startPlay();
        // Clears any poll still queued, since playback has now started.
        HandlerUtils.removeCallbacks(checkPreparedRunnable);
    }

    /**
     * Static accessors that read or call members of the given manager; the inner runnables reach
     * this instance's state through them.
     */
    public static void syncScreenStyleOf(PortraitPlayerMgr mgr) {
        mgr.syncScreenStyle();
    }

    public static boolean hasPreparedOf(PortraitPlayerMgr mgr) {
        return mgr.hasPrepared;
    }

    public static boolean isAfterPreparingOf(PortraitPlayerMgr mgr) {
        return mgr.isAfterPreparing();
    }

    public static boolean isNoNetErrorOf(PortraitPlayerMgr mgr) {
        return mgr.isNoNetError();
    }

    public static Player playerOf(PortraitPlayerMgr mgr) {
        return mgr.player;
    }

    public static Runnable checkRunnableOf(PortraitPlayerMgr mgr) {
        return mgr.checkPreparedRunnable;
    }

    public static void startLongPressBackwardOf(PortraitPlayerMgr mgr) {
        mgr.startLongPressBackward();
    }

    @Override
    public void registerPlayerEventBus(Object object) {
    }

    @Override
    public void unregisterPlayerEventBus(Object object) {
    }

    /**
     * The seeking flag feeds updateLoopback, so a seek start or end changes looping.
     */
    @Subscribe
    public void OnPortraitSeekingEvent(final OnPortraitSeekingEvent event) {
        updateLoopback();
    }
    @Subscribe
    public void onBackClickEvent(BackClickEvent event) {
        // A back click posts an IndexHolder on the default EventBus; the player is not touched
        // here.
        EventBus.getDefault().post(new IndexHolder());
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // Only state 1 switches the center list into cast mode; leaving cast mode is handled by
        // onQuitCastVideoEvent.
        if (event.getState() == 1) {
            PortraitCenterCommonFragment topFrg = getCenterFragment();
            if (topFrg != null) {
                topFrg.onCastVideoMode(true);
            }
        }
    }

    @Subscribe
    public void onKeyDownEvent(KeyDownEvent event) {
        // D-pad navigation applies only while the center fragment's player is not landscape.
        if (isFragmentLandscape()) {
            return;
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            scrollFragmentTo(getCurrentIndex() + 1);
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            // Up stops at the first item: from index 0 the computed -1 returns without scrolling;
            // Down has no upper bound here.
            int prevIndex = getCurrentIndex() - 1;
            if (prevIndex < 0) {
                return;
            }
            scrollFragmentTo(prevIndex);
        }
    }

    @Subscribe
    public void onPictureInPictureModeChangeEvent(PictureInPictureModeChangeEvent event) {
        if (player != null && player.getPlayerContext() != null) {
            // Inactive players ignore PiP changes so only the visible player relayouts.
            if (!player.getPlayerContext().getPlayerInfo().isActive()) {
                return;
            }
            // Entering PiP forces the portrait layout; leaving re-applies the style stored in
            // player info; loopback is then recomputed because PiP is one of its inputs.
            if (event.isInPictureInPictureMode()) { //进入小窗
                applyScreenStyle(PlayerScreenStyle.PORTRAIT_LW);
            } else { //从小窗退出
                applyScreenStyle(player.getPlayerContext().getPlayerInfo().getPlayerScreenStyle());
            }
            updateLoopback();
        }
    }

    @Subscribe
    public void onPlayNextSwitchChangeEvent(PlayNextSwitchChangeEvent event) {
        updateLoopback();
    }

    @Subscribe
    public void onPlayNextVideoEvent(PlayNextVideoEvent event) {
        scrollToNextItem();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Applies the new style locally, then pushes it to the sibling managers of the same host.
        applyScreenStyle(event.newPlayerScreenStyle);
        broadcastScreenStyle(event.newPlayerScreenStyle);
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        PortraitCenterCommonFragment topFrg = getCenterFragment();
        if (topFrg != null) {
            topFrg.onCastVideoMode(false);
        }
    }

    @Subscribe
    public void onSpeedPlaySelectedEvent(SpeedPlaySelectedEvent event) {
        if (hostFragment instanceof PortraitCenterCommonFragment) {
            PortraitCenterCommonFragment frg = (PortraitCenterCommonFragment) hostFragment;
            // Speeds are cached only for collection pages, keyed by the detail fragment hash that
            // refreshPlayback reads.
            if (!TextUtils.isEmpty(frg.getCollectionId())) {
                PlayerSpeedCache.getInstance().setSpeed(frg.getPortraitDetailFrgHashCode(), event.getSpeed());
            }
        }
    }

    /**
     * Main player-state handler: tracks hasPrepared, reports the first playing state, decides what
     * happens at completion and dismisses on timeout or error. A missing player, context or
     * VideoInfo ends it without changes.
     */
    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (player == null) {
            return;
        }
        PlayerContext ctx = player.getPlayerContext();
        if (ctx == null) {
            return;
        }
        VideoInfo videoInfo = ctx.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        PlayerState playerState = event.getPlayerState();
        if (PlayerState.isPausingState(playerState)) {
            // A pause on a vid other than the last started one means the player moved to another
            // video, so hasPrepared is cleared and the next start waits for VIDEO_PREPARED.
            if (currentVid != null && !TextUtils.equals(currentVid, videoInfo.getVid())) {
                hasPrepared = false;
            }
        }

        if (playerState == PlayerState.VIDEO_PREPARED) {
            hasPrepared = true;
        } else if (playerState == PlayerState.PLAYING) {
            // Reporting and schema handling apply only to the portrait video style.
            if (ctx.getPlayerInfo().getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO) {
                return;
            }
            // The isReport marker makes the play-start report go out once per report map; it is
            // written after the check so later PLAYING states skip it.
            if (TextUtils.isEmpty((CharSequence) videoInfo.getReportMap().get("isReport"))) {
                videoInfo.getReportMap().put("play_state", "1");
                PlayStartReporter.reportPlayStart(videoInfo.getReportMap());
            }
            videoInfo.getReportMap().put("isReport", "true");
            // Once playback has begun, the schema start position is turned off after the short
            // delay.
            if (videoInfo.canUseSchemaPosition()) {
                disableSchemaSeekDelayed(videoInfo);
            }
        } else if (playerState == PlayerState.PLAY_COMPLETION) { //播放结束
            // Portrait completion: auto-advance when the page's switch is on, the player is not in
            // PiP and nothing floats over the page. Otherwise a casting session marks DLNA
            // complete and refreshes playback; in all other cases nothing is done here.
            if (!isLandscape()) {
                if (hostFragment instanceof PortraitCenterSeriesFragment && (Boolean) KvConfig.isPortraitCidPlayNextSwitch.getValue() && !PipControllerUtils.isInPip(player.getPlayerContext()) && ((CommonFragment)hostFragment).getFloatViewAndDialogCount() == 0) { //专辑页开关打开
                    scrollToNextItem();
                    return;
                }
                if (!(hostFragment instanceof PortraitCenterSeriesFragment) && (Boolean) KvConfig.isPortraitPlayNextSwitch.getValue() && !PipControllerUtils.isInPip(player.getPlayerContext()) && ((CommonFragment)hostFragment).getFloatViewAndDialogCount() == 0) {//相关推荐开关
                    scrollToNextItem();
                    return;
                }
                if (ctx.isCasting()) {
                    PortraitCenterCommonFragment centerFrg = getCenterFragment();
                    if (centerFrg != null) {
                        centerFrg.dlnaComplete();
                    }
                    refreshPlayback(false);
                }
                return;
            }

            if (!isLandscape()) {
                return;
            }
            // Landscape completion: move to the next item when there is one; otherwise quit
            // casting if active, restart the current video and start it again.
            if (hasNextVideo2()) {
                scrollToNextItem();
            } else {
                if (hasMediaPlayerApi()) {
                    if (ctx.isCasting()) {
                        player.sendHostEvent(new QuitCastVideoEvent());
                    }
                    ctx.getMediaPlayerApi().restartPlay();
                    startPlayVideo();
                }
            }
        } else if (playerState == PlayerState.TRY_PLAY_TIMEOUT || PlayerState.isErrorState(playerState)) {
            EventBus.getDefault().post(new DismissPortraitEvent());
        }
    }

    @Subscribe
    public void onUserClickCastVideo(NewContinueCastBeginEvent event) {
        // Forwards whether the cast video is portrait, which decides whether the next-list data is
        // filled.
        handleUserCastContinue(event.isVideoPortrait());
    }

    @Subscribe
    public void setBackWardStepPlay(ToggleState state) {
        // An enabled state stops the rewind chain; a disabled state starts it.
        if (state.getEnabled()) {
            stopLongPressBackward();
        } else {
            startLongPressBackward();
        }
    }

    /**
     * Removes any pending rewind tick and clears the long-press backward flag; release calls it
     * before releasing the player.
     */
    public void stopLongPressBackward() {
        HandlerUtils.removeCallbacks(fastBackwardRunnable);
        if (getPlayerContext() == null || getPlayerContext().getPlayerInfo() == null) {
            return;
        }

        getPlayerContext().getPlayerInfo().setLongPressFastBackward(false);
    }
}
