/*
 * Reacts to the host fragment's pause and resume callbacks for the active player. From the current
 * PlayerState it decides whether to pause, resume or reload playback, and does so through the
 * attached PureHostLifecyclePlugin. On pause it pauses only a player that reports playing and is
 * not already in a pausing state, giving PAUSING_BY_HOST as the reason. On resume it picks an
 * action from the state and, for carrier and no-network states, from whether the network is Wi-Fi.
 * Inactive players and a null state are logged and ignored, and each method may first be handed to
 * a redirector from PatchRedirectCenter.
 */
package com.tencent.videolite.android.component.player.pureplayer.plugin;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.plugin.lifecycle.BaseHostLifecyclePluginReceiver;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.trace.PlayerTracer;

import app.net.util.NetworkUtil;

public class PureHostLifecyclePluginReceiver extends BaseHostLifecyclePluginReceiver<PureHostLifecyclePlugin> {

    public static final String TAG = "PureHostLifecyclePluginReceiver";

    @Override
    public void onFragmentPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8017, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // The base receiver runs first in both callbacks, before the active-player check, so its
        // handling happens even for an inactive player.
        super.onFragmentPause();
        if (!isActivePlayer()) {
            LogTools.logInfo2(TAG, "onFragmentPause !isActive");
            return;
        }
        PlayerState state = getPlayerState();
        if (state == null) {
            LogTools.logVerbose2(TAG, "onFragmentPause playerState == null");
            return;
        }
        // Both checks are required: a player that is not playing, or whose state
        // PlayerState.isPausingState already counts as pausing, gets no new pause request.
        if (getContext().getPlayerInfo().isPlaying()
                && !PlayerState.isPausingState(state)) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentPaused pause player, state : " + state + ", isPlaying : " + getContext().getPlayerInfo().isPlaying());
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentPaused pause player, state : " + getPlayerState() + ", isPlaying : " + getContext().getPlayerInfo().isPlaying());
            // The reason is the name of PAUSING_BY_HOST, the one state that onFragmentResume
            // resumes with no further condition.
            requestPause(PlayerState.PAUSING_BY_HOST.name());
        }
    }

    @Override
    public void onFragmentResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8017, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        super.onFragmentResume();
        if (!isActivePlayer()) {
            LogTools.logInfo2(TAG, "onFragmentResume !isActive");
            return;
        }
        PlayerState state = getPlayerState();
        if (state == null) {
            LogTools.logVerbose2(TAG, "onFragmentResume playerState == null");
            return;
        }
        // A host pause always resumes, and a carrier pause resumes only on Wi-Fi. Carrier
        // interception or a no-network error reloads the video, also only on Wi-Fi. Both
        // background interceptions resume. Any other state, for example PAUSING_BY_CARRIER while
        // not on Wi-Fi, leaves the player untouched.
        if (state == PlayerState.PAUSING_BY_HOST) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + state);
            resumeAfterPause();
        } else if (state == PlayerState.PAUSING_BY_CARRIER
                && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed resume player, state : " + state + ", isWifi : " + NetworkUtil.isWifi());
            resumeAfterPause();
        } else if ((state == PlayerState.INTERCEPT_BY_CARRIER
                || state == PlayerState.ERROR_NO_NET)
                && NetworkUtil.isWifi()) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + state + ", isWifi : " + NetworkUtil.isWifi());
            restartPlay();
        } else if (state == PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND
                || state == PlayerState.INTERCEPT_START_PLAY_BY_BACKGROUND) {
            PlayerTracer.trace("PlayerTrace_Main_HostLifecycle", "", "onFragmentResumed start player, state : " + state);
            resumeAfterPause();
        }
    }

    /**
     * Resuming posts a play request through the plugin; it does not reload the video.
     */
    private void resumeAfterPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8017, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        mAttachedPlugin.requestPlay();
    }

    /**
     * Reloads the current video through the plugin, which does nothing when it has no video info.
     */
    private void restartPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8017, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        mAttachedPlugin.requestRestartPlay();
    }

    /**
     * Private wrapper that only forwards the reason to the plugin's public requestPause.
     */
    private void requestPause(String reason) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8017, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, reason);
            return;
        }
        mAttachedPlugin.requestPause(reason);
    }

    public PureHostLifecyclePluginReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8017, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
