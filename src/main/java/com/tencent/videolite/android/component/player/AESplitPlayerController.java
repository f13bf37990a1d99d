/*
 * Keeps split-screen windows from playing at the same time by pausing, or for multi-live players
 * muting, players that belong to other activities when one starts. Registered players are kept as
 * keys of two WeakHashMaps used as weak sets, all mapped to the shared VALUE.
 * playWithMutexStrategy registers a player and then runs mutexPlay over PlayerContexts and
 * mutexPlaySimplePlayer over simple players. removePlayer drops an activity's contexts and then
 * tries to resume a paused portrait live in the remaining windows. Every method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands it the call and skips its
 * own body.
 */
package com.tencent.videolite.android.component.player;

import android.app.Activity;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.multiliveplayer.event.AEMutePlayerEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitPlayBtnVisibilityEvent;
import com.tencent.videolite.android.component.player.simpleplayer.api.SimplePlayerApi;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import app.icc.IccLogger;
import app.activity.util.ActivityMonitor;
import app.split.SplitScreenHelper;
import app.net.util.NetworkUtil;
import app.config.flags.AppContextHolder;

import kotlin.jvm.JvmStatic;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分屏场景下的全局播放器控制器
 * 用于解决分屏场景下多个播放器同时播放的问题
 * 对外暴露接口：
 * 1.互斥播放：{@link #playWithMutexStrategy(PlayerContext)}、{@link #playWithMutexStrategy(SimplePlayerApi)}
 * 暂停其他窗口中正在播放的播放器
 * 2.登记播放器到控制器：{@link #putPlayer(Activity, PlayerContext)}
 * 3.移除某个Activity下的播放器：{@link #removePlayer(Activity)}
 */
public final class AESplitPlayerController {
    public static final String TAG = "AESplitPlayerController";
    public static final AESplitPlayerController INSTANCE;

    /**
     * Shared dummy value, so that each map only records which players are registered.
     */
    public static final Object VALUE;
    /**
     * Weak keys let a PlayerContext that is no longer referenced elsewhere drop out on its own;
     * removePlayer removes the contexts of an activity explicitly.
     */
    public static final WeakHashMap<PlayerContext, Object> playerContexts;
    /**
     * Filled only by playWithMutexStrategy(SimplePlayerApi); nothing in this class removes
     * entries, so they leave only through the weak keys.
     */
    public static final WeakHashMap<SimplePlayerApi, Object> simplePlayers;

    static {
        // When a redirector is returned, the redirected initializer runs instead and all four
        // static fields are left null here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
            INSTANCE = null;
            VALUE = null;
            playerContexts = null;
            simplePlayers = null;
        } else {
            INSTANCE = new AESplitPlayerController();
            VALUE = new Object();
            playerContexts = new WeakHashMap<>();
            simplePlayers = new WeakHashMap<>();
        }
    }

    public AESplitPlayerController() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The gate is whether split screen is supported for the application context, not whether the
     * screen is split right now.
     */
    private boolean isActive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // 只在分屏场景下才起效
        return SplitScreenHelper.isSplitSupported(AppContextHolder.getAppContext());
    }

    /**
     * A multi-live player is muted rather than paused; the check on the current mute state means
     * AEMutePlayerEvent is posted only when it goes from unmuted to muted, and only if the player
     * has an activity.
     */
    private void muteQuataVanPlayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, playerContext);
            return;
        }
        // 多层直播在此非活状态下不暂停
        // 需要静音
        if (!playerContext.getMediaPlayerApi().getOutputMute() && playerContext.getActivity() != null) {
            playerContext.getMediaPlayerApi().setOutputMute(true);
            EventBus.getDefault().post(new AEMutePlayerEvent(playerContext.getActivity()));
        }
    }

    /**
     * Applied to one registered context: players in the requesting activity (compared by
     * reference), players that are casting and players not in a playing state are left alone.
     */
    private void mutexForEachPlayer(Map.Entry<PlayerContext, ?> it, Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, it, activity);
            return;
        }
        if (it.getKey().getActivity() == activity) {
            return;
        }
        PlayerContext playerContext = it.getKey();
        if (playerContext.isCasting()) {
            return;
        }
        if (PlayerState.isPlayingState(playerContext.getPlayerInfo().getState())) {
            IccLogger.logVerbose(TAG, "pause player:  act = " + it.getKey() + " playerContext = " + playerContext);
            // A multi-live player returns after muting, so it keeps playing silently and no
            // portrait button event is posted for it.
            if (playerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.MULTI_LIVE_VIDEO) {
                muteQuataVanPlayer(playerContext);
                return;
            }
            EventBus globalEventBus = playerContext.getGlobalEventBus();
            // Pausing with PAUSING_BY_USER is the state that needResumePlayPortraitLive later
            // looks for, so a portrait live paused here can be resumed when another window is
            // removed.
            playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
            // 竖屏播放时需要更新图标状态
            globalEventBus.post(new UpdatePortraitPlayBtnVisibilityEvent());
        }
    }

    /**
     * Repeats the isActive gate itself, while mutexPlaySimplePlayer does not and relies on its
     * callers having checked it.
     */
    private void mutexPlay(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, activity);
            return;
        }
        if (!isActive()) {
            return;
        }
        for (Map.Entry<PlayerContext, ?> it : playerContexts.entrySet()) {
            INSTANCE.mutexForEachPlayer(it, activity);
        }
    }

    private void mutexPlaySimplePlayer(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, activity);
            return;
        }
        for (Map.Entry<SimplePlayerApi, ?> it : simplePlayers.entrySet()) {
            SimplePlayerApi simplePlayer = it.getKey();
            if (simplePlayer == null) {
                continue;
            }
            // Compared by reference, so only a simple player whose context is that same activity
            // object is spared.
            if (simplePlayer.getContext() == activity) {
                continue;
            }
            if (simplePlayer.isPlaying()) {
                simplePlayer.pausePlay();
            }
        }
    }

    /**
     * True only when every condition holds: foreground, active, live video, state exactly
     * PAUSING_BY_USER, and Wi-Fi. For example, a foreground live paused by the user on mobile data
     * gives false, and so does a null VideoInfo.
     */
    private boolean needResumePlayPortraitLive(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, this, playerContext);
        }
        boolean needResumePlayLive = false;
        if (playerContext.getPlayerInfo().isPlayerForeground() && playerContext.getPlayerInfo().isActive()) {
            VideoInfo videoInfo = playerContext.getVideoInfo();
            boolean isLive = videoInfo != null && videoInfo.isLive();
            needResumePlayLive = isLive && playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_USER && NetworkUtil.isWifi();
        }
        return needResumePlayLive;
    }

    private void playPortraitLive(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, playerContext);
            return;
        }
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        // A video that is neither live nor time-shifted simply starts again.
        if (!videoInfo.isLive() && !videoInfo.isTimeShift()) {
            playerContext.getMediaPlayerApi().startPlay();
            return;
        }
        int liveStatus = videoInfo.getLiveStatus();
        // Only live statuses 2 and 5 lead to an action; any other status leaves the player paused.
        if (liveStatus == 2
                || liveStatus == 5) {
            if (liveStatus == 5) {
                playerContext.getMediaPlayerApi().restartPlay();
                return;
            }
            // With the live progress bar shown, status 2 asks for a seek-back position through a
            // RESTART_SEEK event instead of restarting directly.
            if (playerContext.isLiveProgressBarStatus()) {
                playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
            } else {
                playerContext.getMediaPlayerApi().restartPlay();
            }
        }
    }

    /**
     * 恢复处于前台的竖屏直播
     */
    private void tryResumePortraitLive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // 仅处理竖屏直播：处于前台且活跃、被用户暂停，并且当前为Wi-Fi网络时恢复播放
        for (Map.Entry<PlayerContext, ?> it : playerContexts.entrySet()) {
            PlayerContext playerContext = it.getKey();
            if (playerContext.getPlayerInfo().getPlayerStyle() == PlayerStyle.PORTRAIT_LIVE_VIDEO
                    && INSTANCE.needResumePlayPortraitLive(playerContext)) {
                // Every matching context is resumed, so one call can restart several portrait live
                // players.
                INSTANCE.playPortraitLive(playerContext);
            }
        }
    }

    /**
     * Registers the simple player even if no activity can be found afterwards, in which case
     * nothing is paused.
     */
    @JvmStatic
    public static void playWithMutexStrategy(@Nullable SimplePlayerApi simplePlayerApi) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, simplePlayerApi);
            return;
        }
        if (!INSTANCE.isActive()) {
            return;
        }
        if (simplePlayerApi == null) {
            return;
        }
        simplePlayers.put(simplePlayerApi, VALUE);
        Context context = simplePlayerApi.getContext();
        final Activity actTemp;
        // A simple player whose context is not an Activity, such as an application context, is
        // treated as belonging to the current top activity.
        if (context instanceof Activity) {
            actTemp = (Activity) context;
        } else {
            actTemp = ActivityMonitor.getTopActivity();
        }
        if (actTemp == null) {
            return;
        }
        Activity activity = actTemp;
        // Both kinds of players are paused, except those tied to the resolved activity, which
        // includes this player when its own context is that activity.
        INSTANCE.mutexPlay(activity);
        INSTANCE.mutexPlaySimplePlayer(activity);
    }

    /**
     * The activity argument is only logged; matching later uses playerContext.getActivity().
     */
    @JvmStatic
    public static void putPlayer(@NotNull Activity activity, @NotNull PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, activity, playerContext);
            return;
        }
        if (!INSTANCE.isActive()) {
            return;
        }
        IccLogger.logVerbose(TAG, "putPlayer: act = " + activity + " playerContext = " + playerContext);
        // Putting the same context again only overwrites VALUE, so it is never registered twice.
        playerContexts.put(playerContext, VALUE);
    }

    /**
     * Does nothing for a null activity or when split screen is unsupported.
     */
    @JvmStatic
    public static void removePlayer(@Nullable Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, activity);
            return;
        }
        if (!INSTANCE.isActive()) {
            return;
        }
        if (activity == null) {
            return;
        }
        IccLogger.logVerbose(TAG, "removePlayer: act = " + activity);
        // 遍历出所有吻合的players，然后将其移除
        for (Iterator<Map.Entry<PlayerContext, Object>> it_movePlayerMap = playerContexts.entrySet().iterator(); it_movePlayerMap.hasNext(); ) {
            Map.Entry<PlayerContext, Object> it = it_movePlayerMap.next();
            if (it.getKey().getActivity() == activity) {
                it_movePlayerMap.remove();
            }
        }

        // Runs after the removal so that the players of the activity being removed are not
        // resumed.
        INSTANCE.tryResumePortraitLive();
    }

    /**
     * 登记播放器，并暂停其他窗口中正在播放的播放器
     */
    @JvmStatic
    public static void playWithMutexStrategy(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6531, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, playerContext);
            return;
        }
        if (!INSTANCE.isActive()) {
            return;
        }
        // A null context, or one without an activity, is neither registered nor used to pause
        // others.
        Activity activity = playerContext == null ? null : playerContext.getActivity();
        if (activity == null) {
            return;
        }
        // Registration comes first; the new context is then skipped by mutexPlay because its
        // activity matches.
        putPlayer(activity, playerContext);
        INSTANCE.mutexPlay(activity);
        INSTANCE.mutexPlaySimplePlayer(activity);
    }
}
