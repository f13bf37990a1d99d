/*
 * Runs on the UI handler when the player reports that buffering has ended. It resumes the video
 * tick, stamps the end time into the video's report map and moves the player context to PLAYING.
 * If a redirector is registered for this class's id, the constructor hands it the new instance and
 * run hands it the whole body instead of executing it.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;

public class BufferEndRunnable implements Runnable {

    public final PlayerInfoListener listener;

    public BufferEndRunnable(PlayerInfoListener listener) {
        this.listener = listener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8165, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8165, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
        } else {
            // The tick is resumed before the state change, so it is already running when PLAYING
            // is posted.
            this.listener.wrapper.mVideoTick.resume();
            PlayerContext playerContext = this.listener.wrapper.mPlayerContext;
            // The report map is optional, so each link in the chain is checked first. The stamp
            // uses elapsed real time in milliseconds as a string, the same clock and format as the
            // buffer-start stamp.
            if (!(playerContext == null || playerContext.getVideoInfo() == null || this.listener.wrapper.mPlayerContext.getVideoInfo().getReportMap() == null)) {
                this.listener.wrapper.mPlayerContext.getVideoInfo().getReportMap().put("player_buffer_end", SystemClock.elapsedRealtime() + "");
            }
            this.listener.wrapper.mPlayerContext.postPlayerState(PlayerState.PLAYING);
        }
    }
}
