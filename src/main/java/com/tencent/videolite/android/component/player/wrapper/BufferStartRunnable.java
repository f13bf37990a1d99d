/*
 * Counterpart of the buffer-end task, run on the UI handler when the player reports that buffering
 * has begun. It stops the video tick, records the start time in the report map and moves the
 * player context to PLAYING_BUFFERING. A registered redirector for this class's id takes over the
 * constructor's extra step and the whole run body.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class BufferStartRunnable implements Runnable {

    public final PlayerInfoListener listener;

    public BufferStartRunnable(PlayerInfoListener listener) {
        this.listener = listener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8164, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8164, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            // The tick is stopped before the state is posted, so it does not advance while the
            // player is buffering.
            this.listener.wrapper.stopTick();
            PlayerContext playerContext = this.listener.wrapper.mPlayerContext;
            if (!(playerContext == null || playerContext.getVideoInfo() == null || this.listener.wrapper.mPlayerContext.getVideoInfo().getReportMap() == null)) {
                // The "player_buffer_start" stamp is written only when the context, video info and
                // report map all exist. The value is elapsed real time in milliseconds as a
                // string.
                this.listener.wrapper.mPlayerContext.getVideoInfo().getReportMap().put("player_buffer_start", SystemClock.elapsedRealtime() + "");
            }
            this.listener.wrapper.mPlayerContext.postPlayerState(PlayerState.PLAYING_BUFFERING);
        }
    }
}
