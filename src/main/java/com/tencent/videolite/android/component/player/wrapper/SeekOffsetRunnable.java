/*
 * Turns a timestamp reported by the player into a playback offset on the UI thread. The timestamp
 * is stored as the live TS time. The offset is then set by stream type, checked in order: TV live,
 * then live, then time shift. Other kinds of video keep only the TS time.
 */
package com.tencent.videolite.android.component.player.wrapper;

import app.ui.util.ServerTimeClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class SeekOffsetRunnable implements Runnable {

    public final PlayerInfoListener listener;
    /**
     * Produced by the wrapper's getTimeWithAdd from the info callback's String extra.
     */
    public final long time;


    public SeekOffsetRunnable(PlayerInfoListener listener, long time) {
        this.listener = listener;
        this.time = time;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8163, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, this.listener, Long.valueOf(this.time)});
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8163, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        VideoInfo videoInfo = this.listener.wrapper.mPlayerContext.getVideoInfo();
        if (videoInfo != null) {
            videoInfo.setLiveVideoTsTime(this.time);
            if (videoInfo.isTvLive()) {
                // With no position yet, server time stands in for the current position. Otherwise
                // the position is multiplied by 1000 before subtracting.
                if (videoInfo.getCurrentPosition() <= 0) {
                    videoInfo.setOffsetTime(ServerTimeClock.getCurrentTime() - this.time);
                } else {
                    videoInfo.setOffsetTime((videoInfo.getCurrentPosition() * 1000) - this.time);
                }
                // Offsets below -30000 are reset to zero. Example: position 100 and time 131000
                // give 100000 - 131000 = -31000, so the offset becomes 0. Time 130000 gives
                // exactly -30000, which is kept.
                if (videoInfo.getOffsetTime() < -30000) {
                    videoInfo.setOffsetTime(0L);
                }
            } else if (videoInfo.isLive()) {
                videoInfo.setOffsetTime(videoInfo.getCurrentTotalPosition() - this.time);
            } else if (videoInfo.isTimeShift()) {
                videoInfo.setOffsetTime(videoInfo.getSeekBackPos() - this.time);
            }
        }
    }
}
