/*
 * Handles the first rendered video frame on the UI handler. It announces the frame on the global
 * event bus and may post PAUSING_BY_USER when the WelsaRen helper accepts the context. It then
 * stamps render timing into the report map and sends at most one play-start report per report map,
 * using an "isReport" marker kept in that map.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.FirstFrameStartRenderEvent;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

import app.welsaren.WelsaRenHelper;
import app.ai.digest.markdown.PlayStartReporter;

public class FirstFrameRenderRunnable implements Runnable {

    public final PlayerInfoListener listener;

    public FirstFrameRenderRunnable(PlayerInfoListener listener) {
        this.listener = listener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8168, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.listener);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8168, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // The event is posted before any state change or reporting, so bus listeners hear about
        // the frame first.
        this.listener.wrapper.mPlayerContext.getGlobalEventBus().post(new FirstFrameStartRenderEvent());
        if (WelsaRenHelper.isWelsaRenEligible(this.listener.wrapper.mPlayerContext)) {
            this.listener.wrapper.mPlayerContext.postPlayerState(PlayerState.PAUSING_BY_USER);
        }
        if (this.listener.wrapper.mPlayerContext.getVideoInfo() != null && this.listener.wrapper.mPlayerContext.getVideoInfo().getReportMap() != null) {
            VideoInfo videoInfo = this.listener.wrapper.mPlayerContext.getVideoInfo();
            videoInfo.getReportMap().put("player_first_frame_render", SystemClock.elapsedRealtime() + "");
            // "play_state" is set to "1" each time a first frame renders, whether or not the
            // play-start report below is sent.
            videoInfo.getReportMap().put("play_state", "1");
            // Reports only when the style is not PORTRAIT_VIDEO, "isReport" is still empty, and
            // either the video is not prestrain or a "start_play_time" already exists. Example: a
            // landscape prestrain video with no "start_play_time" skips the report, but a
            // non-prestrain one reports.
            if (this.listener.wrapper.mPlayerContext.getPlayerInfo().getPlayerStyle() != PlayerStyle.PORTRAIT_VIDEO && ((!videoInfo.isPrestrain() || (videoInfo.isPrestrain() && !TextUtils.isEmpty((CharSequence) videoInfo.getReportMap().get("start_play_time")))) && TextUtils.isEmpty((CharSequence) videoInfo.getReportMap().get("isReport")))) {
                videoInfo.getReportMap().put("start_play_time", SystemClock.elapsedRealtime() + "");
                PlayStartReporter.reportPlayStart(videoInfo.getReportMap());
                // The marker makes later first-frame events for the same report map skip the
                // report, because the condition above requires "isReport" to be empty.
                videoInfo.getReportMap().put("isReport", "true");
            }
        }
    }
}
