/*
 * Receives the video duration reported by the player on the UI thread. The Integer extra is
 * multiplied by 1000 into a long. A non-zero result is stored on the video info, logged and posted
 * on the global event bus as a GetVideoDurationEvent.
 */
package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class VideoDurationRunnable implements Runnable {

    public final PlayerInfoListener listener;
    /**
     * Expected to be an Integer, which the listener checks before posting this task.
     */
    public final Object extra;

    public VideoDurationRunnable(PlayerInfoListener listener, Object obj) {
        this.listener = listener;
        this.extra = obj;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8166, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener, this.extra);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8166, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The value is widened to long before multiplying, so large values cannot overflow int.
        // Example: 5400 becomes 5400000.
        long duration = ((long) ((Integer) this.extra).intValue()) * 1000;
        // A zero duration is dropped entirely: nothing is stored, logged or posted.
        if (duration != 0) {
            VideoInfo videoInfo = this.listener.wrapper.mPlayerContext.getVideoInfo();
            if (videoInfo != null) {
                videoInfo.setDuration(duration);
            }
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", this.listener.wrapper.TAG, "onInfo: PLAYER_INFO_RETURN_VIDEO_DURATION, total time = " + duration);
            // The event is posted even when there is no video info to store the duration on.
            this.listener.wrapper.mPlayerContext.getGlobalEventBus().post(new GetVideoDurationEvent(duration));
        }
    }
}
