/*
 * Applies pause and resume rules to multi-live player hosts, with special handling for
 * picture-in-picture. When the host fragment pauses while in PiP the player keeps running and is
 * paused only once the fragment stops; outside PiP it is paused on pause. On resume, each branch
 * that restarts playback calls restartPlay, whatever the video type. Unlike the other manager, no
 * player reference is kept between calls. unbind keeps a host's player list when it holds more
 * than two players and removes only QuataVanPlayerImpl instances that report hasRelease. Every
 * method first tries a PatchRedirectCenter redirector and skips its own body when one is returned.
 */
package com.tencent.videolite.android.component.player.host;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.Player;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.multiliveplayer.QuataVanPlayerImpl;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.SingletonFactory;
import app.net.util.NetworkUtil;

public class QuataVanHostLifecycleMgr extends BaseHostLifecycleMgr {

    /**
     * Assigned in the static initializer when no redirector is present; getInstance reads the
     * shared manager through get().
     */
    public static SingletonFactory<QuataVanHostLifecycleMgr> sInstance;

    public static QuataVanHostLifecycleMgr getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 2);
        return redirector != null ? (QuataVanHostLifecycleMgr) redirector.redirect((short) 2) : sInstance.get();
    }

    // Collects the multi-live players that have already been released
    private List<Player> getReleasePlayerList(List<Player> list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 12);
        if (redirector != null) {
            return (List) redirector.redirect((short) 12, this, list);
        }
        // A null input yields an empty list. Only QuataVanPlayerImpl instances reporting
        // hasRelease are collected.
        List<Player> releaseList = new ArrayList<>();
        if (list == null) {
            return releaseList;
        }
        for (Player player : list) {
            if ((player instanceof QuataVanPlayerImpl) && ((QuataVanPlayerImpl) player).hasRelease()) {
                releaseList.add((QuataVanPlayerImpl) player);
            }
        }
        return releaseList;
    }

    /**
     * Pauses only a playing player that is not already in a pausing state, tagging it
     * PAUSING_BY_HOST. onFragmentPaused calls it outside PiP and onFragmentStopped calls it inside
     * PiP.
     */
    private void onPausedStopPlayer(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, playerContext);
        } else if (playerContext.getMediaPlayerApi().isPlaying() && !PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentPaused pause player, state : " + playerContext.getPlayerInfo().getState() + ", isPlaying : " + playerContext.getMediaPlayerApi().isPlaying());
            playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_HOST);
        }
    }

    /**
     * Does nothing without video info. Otherwise playback always restarts with restartPlay,
     * including on-demand video, unlike the other manager's startPlay.
     */
    private void resumeAfterPause(PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, playerContext);
            return;
        }
        if (playerContext.getVideoInfo() == null) {
            return;
        }
        playerContext.getMediaPlayerApi().restartPlay();
    }

    @Override
    public void onFragmentPaused(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, player, playerContext, fragment);
            return;
        }
        super.onFragmentPaused(player, playerContext, fragment);
        // In PiP the pause is skipped so the small window keeps playing. The matching pause
        // happens in onFragmentStopped.
        if (!PipControllerUtils.isInPip(playerContext)) {
            onPausedStopPlayer(playerContext);
        } else {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentPaused: isInPip");
        }
    }

    @Override
    public void onFragmentResumed(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull final Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, player, playerContext, fragment);
            return;
        }
        super.onFragmentResumed(player, playerContext, fragment);
        playerContext.getMediaPlayerApi();
        // A host pause is resumed only outside PiP. In PiP the player is left in its current
        // state.
        if (playerContext.getPlayerInfo().getState() == PlayerState.PAUSING_BY_HOST) {
            if (!PipControllerUtils.isInPip(playerContext)) {
                PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + playerContext.getPlayerInfo().getState());
                resumeAfterPause(playerContext);
            }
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
            // STOP_PLAY always restarts here; no layer is checked first.
            resumeAfterPause(playerContext);
        }
        // Runs after any state branch and returns a full-screen landscape stream to landscape
        // style.
        if (playerContext.getPlayerInfo().isFullScreen() && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isLandscapeStreamRatio()) {
            AppUtils.switchScreenStyle(playerContext.getActivity(), true);
        }
    }

    @Override
    public void onFragmentStopped(@NonNull Player player, @NonNull PlayerContext playerContext, @NonNull Fragment fragment) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, player, playerContext, fragment);
            return;
        }
        super.onFragmentStopped(player, playerContext, fragment);
        // The pause that onFragmentPaused skipped for PiP happens here. Outside PiP the player was
        // already handled on pause, so nothing more is needed.
        if (PipControllerUtils.isInPip(playerContext)) {
            LogTools.logVerbose2("HostLifecycleMgr", "onFragmentStopped: isInPip");
            onPausedStopPlayer(playerContext);
        }
    }

    public QuataVanHostLifecycleMgr() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onSwitchBackground() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        super.onSwitchBackground();
    }

    @Override
    public void onSwitchFront() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        super.onSwitchFront();
    }

    @Override
    public boolean interceptReleaseDirtyData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 13);
        // Returns true whenever no redirector is present.
        return redirector != null ? ((Boolean) redirector.redirect((short) 13, this)).booleanValue() : true;
    }

    @Override
    public synchronized void bind(@NonNull Fragment fragment, @NonNull Player player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, fragment, player);
        } else {
            super.bind(fragment, player);
        }
    }

    @Override
    public List<Player> unbind(@NonNull Fragment fragment, @NonNull Class cls) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 11);
        if (redirector != null) {
            return (List) redirector.redirect((short) 11, this, fragment, cls);
        }
        // Host data is keyed by the fragment's hashCode, the same key used in the removal below.
        LifecycleData<?> lifecycleData = mLifecycleDataHashMap.get(fragment.hashCode());
        if (lifecycleData == null) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "unbind", "unbind, no data host : " + fragment.hashCode());
            // Returns null when the fragment has no bound data.
            return null;
        }
        List<Player> players = lifecycleData.mPlayerMap.get(cls);
        // With more than two players only the released ones are dropped
        if (players == null || players.size() > 2) {
            List<Player> releasePlayerList = getReleasePlayerList(players);
            if (players != null) {
                players.removeAll(releasePlayerList);
            }
            return players;
        }
        // With one or two players the class entry and the whole host entry are removed, the shared
        // playerList is cleared, and the removed list is returned to the caller.
        List<Player> removedPlayers = lifecycleData.mPlayerMap.remove(cls);
        mLifecycleDataHashMap.remove(Integer.valueOf(fragment.hashCode()));
        ArrayList<Player> playerList = this.playerList;
        if (playerList != null) {
            playerList.clear();
        }
        return removedPlayers;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7593, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17);
        } else {
            sInstance = new SingletonFactory<QuataVanHostLifecycleMgr>() {

                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7592, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public QuataVanHostLifecycleMgr create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7592, (short) 2);
                    return redirector != null ? (QuataVanHostLifecycleMgr) redirector.redirect((short) 2, this, args) : new QuataVanHostLifecycleMgr();
                }
            };
        }
    }
}
