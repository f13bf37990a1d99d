/*
 * Pauses and resumes a bound player as its host fragment and the app move between foreground and
 * background, through one shared manager built lazily by a factory. onFragmentPaused stores the
 * player in mPlayer, pauses it with the PAUSING_BY_HOST state when it is playing and not casting,
 * and may then post an event to show the last frame. onFragmentResumed reads the player state and
 * decides whether to resume, restart or leave playback alone. onSwitchFront later uses the stored
 * mPlayer to restart live or time-shift streams, and unbind clears it. Every method first asks
 * PatchRedirectCenter for a redirector and, if one is returned, hands the call to it instead of
 * running its own body.
 */
package com.tencent.videolite.android.component.player.host;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.ShowLastFrameBitmapBgEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;
import com.tencent.videolite.android.component.player.utils.DefinitionHelper;

import java.util.List;

import app.eventbus.index.SingletonFactory;
import app.net.util.NetworkUtil;

public class DranoZoHostLifecycleMgr extends BaseHostLifecycleMgr {

    /**
     * Assigned in the static initializer when no redirector is present; getInstance obtains the
     * shared manager through its get().
     */
    public static SingletonFactory<DranoZoHostLifecycleMgr> sInstance;

    /**
     * Player from the most recent onFragmentPaused. checkIsTopActivity, playerIsActive,
     * showLastFrameBitmapBg and onSwitchFront read it, and unbind sets it back to null.
     */
    public Player mPlayer;

    /**
     * Returns true when there is no player or context to compare, or when the player's activity is
     * the one CommonLifeCycle reports on top. onSwitchFront already requires a non-null player and
     * context before calling it, so in practice the activity comparison decides.
     */
    private boolean checkIsTopActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 8);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 8, this)).booleanValue();
        }
        if (this.mPlayer == null || this.mPlayer.getPlayerContext() == null || this.mPlayer.getPlayerContext().getActivity() == CommonLifeCycle.getTopActivity()) {
            return true;
        }
        return false;
    }

    public static DranoZoHostLifecycleMgr getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 2);
        return redirector != null ? (DranoZoHostLifecycleMgr) redirector.redirect((short) 2) : sInstance.get();
    }

    /**
     * Pauses only a player that is actually playing and is not already in a pausing state, so an
     * existing pausing state is kept as it is. The PAUSING_BY_HOST tag it sets is what
     * onFragmentResumed and onSwitchFront later look for when deciding to resume.
     */
    private void onPausedStopPlayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, playerContext);
        } else if (playerContext.getMediaPlayerApi().isPlaying() && !PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentPaused pause player, state : " + playerContext.getPlayerInfo().getState() + ", isPlaying : " + playerContext.getMediaPlayerApi().isPlaying());
            playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
        }
    }

    /**
     * False until onFragmentPaused has recorded a player, and false again after unbind. While it
     * is false, onFragmentResumed does only the base class work.
     */
    private boolean playerIsActive() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, this)).booleanValue();
        }
        return this.mPlayer != null && this.mPlayer.isActive();
    }

    private void resumeAfterPause(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext);
            return;
        }
        // Without video info nothing is started. Otherwise on-demand video continues with
        // startPlay rather than being restarted.
        VideoInfo videoInfo = playerContext.getVideoInfo();
        if (videoInfo == null) {
            return;
        }
        // Live and time-shift streams are restarted on switching to the front instead
        if (!videoInfo.isLive() && !videoInfo.isTimeShift()) {
            playerContext.getMediaPlayerApi().startPlay();
        }
    }

    /**
     * Runs right after onPausedStopPlayer, so a pause applied a moment earlier counts as a pausing
     * state. The event is posted on the global bus only when the player is paused, not casting and
     * not playing audio.
     */
    private void showLastFrameBitmapBg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        } else if (this.mPlayer != null && this.mPlayer.getPlayerContext() != null && this.mPlayer.getPlayerContext().getPlayerInfo() != null && PlayerState.isPausingState(this.mPlayer.getPlayerContext().getPlayerInfo().getState()) && !this.mPlayer.getPlayerContext().isCasting() && !this.mPlayer.getPlayerContext().getPlayerInfo().isAudioPlaying()) {
            this.mPlayer.getPlayerContext().getGlobalEventBus().post(new ShowLastFrameBitmapBgEvent());
        }
    }

    @Override
    public void onFragmentPaused(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, player, playerContext, fragment);
            return;
        }
        // The base class runs first, and then the player is recorded so that later foreground
        // switches and resumes can reach it.
        super.onFragmentPaused(player, playerContext, fragment);
        this.mPlayer = player;
        // While casting, both the host pause and the last-frame event are skipped, and playback
        // continues on the cast target.
        if (!player.getPlayerContext().isCasting()) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentPaused:isAudioVivid(playerContext) " + DefinitionHelper.isAudioVividDefinition(playerContext));
            onPausedStopPlayer(playerContext);
            showLastFrameBitmapBg();
        }
    }

    public DranoZoHostLifecycleMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onFragmentResumed(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull final Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, player, playerContext, fragment);
            return;
        }
        super.onFragmentResumed(player, playerContext, fragment);
        // Returning here also skips the full-screen orientation step at the end.
        if (!playerIsActive()) {
            return;
        }
        playerContext.getMediaPlayerApi();
        // A host pause always resumes. A carrier pause resumes only on Wi-Fi, and on mobile data
        // it stays paused.
        if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState());
            resumeAfterPause(playerContext);
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_CARRIER && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState() + ", isWifi : " + NetworkUtil.isWifi());
            resumeAfterPause(playerContext);
        } else if ((playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_BY_CARRIER || playerContext.getPlayerInfo().getState() == PlayerState.ERROR_NO_NET) && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState() + ", isWifi : " + NetworkUtil.isWifi());
            playerContext.postPlayerState(PlayerState.LOADING_VIDEO);
            if (playerContext.getVideoInfo() != null) {
                int liveStatus = playerContext.getVideoInfo().getLiveStatus();
                if (liveStatus == 2 || liveStatus == 5) {
                    if (liveStatus == 2) {
                        if (playerContext.isLiveProgressBarStatus()) {
                            playerContext.getGlobalEventBus().post(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.RESTART_SEEK));
                        } else {
                            playerContext.getMediaPlayerApi().restartPlay();
                        }
                    } else {
                        playerContext.getMediaPlayerApi().restartPlay();
                    }
                }
            }
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND || playerContext.getPlayerInfo().getState() == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + playerContext.getPlayerInfo().getState());
            resumeAfterPause(playerContext);
        } else if (playerContext.getPlayerInfo().getState() == PlayerState.STOP_PLAY) {
            // STOP_PLAY resumes unless the CHANGE_CAMERA layer is showing. A missing hierarchy
            // counts as not showing.
            if (playerContext.getPlayerHierarchy() == null || !playerContext.getPlayerHierarchy().isLayerShowing(LayerType.CHANGE_CAMERA)) {
                resumeAfterPause(playerContext);
            }
        }
        // Runs after whichever state branch was taken. It returns a full-screen player with a
        // landscape stream to landscape style on its activity.
        if (playerContext.getPlayerInfo().isFullScreen() && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isLandscapeStreamRatio()) {
            AppUtils.switchScreenStyle(playerContext.getActivity(), true);
        }
    }

    @Override
    public void onSwitchFront() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onSwitchFront();
        // Acts only when a player with video info was recorded and its activity is on top. For
        // example, a live stream paused by the host is restarted with restartPlay when the app
        // returns. On-demand video is left for onFragmentResumed.
        if (this.mPlayer != null && this.mPlayer.getPlayerContext() != null && this.mPlayer.getPlayerContext().getVideoInfo() != null && checkIsTopActivity()) {
            PlayerState state = this.mPlayer.getPlayerContext().getPlayerInfo().getState();
            if (state == PlayerState.PAUSING_BY_HOST || state == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
                VideoInfo videoInfo = this.mPlayer.getPlayerContext().getVideoInfo();
                if (videoInfo.isLive() || videoInfo.isTimeShift()) {
                    this.mPlayer.getPlayerContext().getMediaPlayerApi().restartPlay();
                }
            }
        }
    }

    @Override
    public List<Player> unbind(@NonNull Fragment fragment, @NonNull Class cls) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 11);
        if (redirector != null) {
            return (List) redirector.redirect((short) 11, this, fragment, cls);
        }
        // Cleared before the base unbind so that later foreground switches do not act on the
        // player of a detached fragment.
        this.mPlayer = null;
        return super.unbind(fragment, cls);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7591, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
        } else {
            // The factory's create builds a plain new manager when no redirector is present.
            sInstance = new SingletonFactory<DranoZoHostLifecycleMgr>() {

                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7590, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public DranoZoHostLifecycleMgr create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7590, (short) 2);
                    return redirector != null ? (DranoZoHostLifecycleMgr) redirector.redirect((short) 2, this, args) : new DranoZoHostLifecycleMgr();
                }
            };
        }
    }
}
