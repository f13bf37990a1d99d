/*
 * Handles the player's preparing callback by moving the player context into VIDEO_PREPARING on the
 * UI thread and stamping the preparing time in the report map. The state checks run when the
 * posted runnable executes, so a state reached while the post was queued still decides whether the
 * callback is ignored.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class VideoPreparingListener implements ITVKMediaPlayer.OnVideoPreparingListener {
    public final MediaPlayerWrapper wrapper;

    public VideoPreparingListener(MediaPlayerWrapper wrapper) {
        this.wrapper = wrapper;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8156, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, wrapper);
        }
    }

    @Override
    public void onVideoPreparing(final ITVKMediaPlayer player) {
        // When a redirector is registered for id 8156, slot 2, it handles the call and nothing is
        // posted.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8156, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, player);
        }
        else {
            wrapper.mUiHandler.post(new Runnable() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(8155, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this, VideoPreparingListener.this);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector runRedirector = PatchRedirectCenter.getRedirector(8155, (short) 2);
                    if (runRedirector != null) {
                        runRedirector.redirect((short) 2, this);
                    }
                    else {
                        // During an ad phase the signal is dropped without logging, and
                        // VIDEO_PREPARING is not posted over the ad state.
                        if (PlayerState.inADProcess(wrapper.mPlayerContext.getPlayerInfo().getState())) {
                            return;
                        }
                        // States ordered after TRY_PLAY_TIMEOUT are also kept, but this case is
                        // logged.
                        if (wrapper.mPlayerContext.getPlayerInfo().getState().isAfterState(PlayerState.TRY_PLAY_TIMEOUT)) {
                            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", wrapper.TAG, "ignore onVideoPreparing, currentState = " + wrapper.mPlayerContext.getPlayerInfo().getState() + " " + wrapper);
                            return;
                        }
                        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", wrapper.TAG, "onVideoPreparing  " + wrapper);
                        wrapper.mPlayerContext.postPlayerState(PlayerState.VIDEO_PREPARING);
                        if (wrapper.mPlayerContext.getVideoInfo() != null && wrapper.mPlayerContext.getVideoInfo().getReportMap() != null) {
                            // Stored as a string of SystemClock.elapsedRealtime milliseconds, a
                            // monotonic clock, so it compares with other elapsedRealtime stamps
                            // but not with wall-clock time.
                            wrapper.mPlayerContext.getVideoInfo().getReportMap().put("player_preparing", "" + SystemClock.elapsedRealtime());
                        }

                    }
                }
            });
        }
    }
}
