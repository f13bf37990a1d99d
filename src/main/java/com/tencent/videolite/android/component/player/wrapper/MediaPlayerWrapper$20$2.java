package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerState;

/**
 * Pre-ad prepared handling, run on the UI handler. adDuration is used only for logging.
 */
public class MediaPlayerWrapper$20$2 implements Runnable {
    public final MediaPlayerWrapper$20 listener;
    public final long adDuration;

    public MediaPlayerWrapper$20$2(MediaPlayerWrapper$20 listener, long adDuration) {
        this.listener = listener;
        this.adDuration = adDuration;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8180, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, this.listener, Long.valueOf(this.adDuration)});
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8180, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Checked first, so a paused ad returns without logging or any state change.
        if (this.listener.wrapper.mPlayerContext.getPlayerInfo().getState() == PlayerState.PAUSING_AD) {
            return;
        }
        // Prepare events arriving once the state is past TRY_PLAY_TIMEOUT are dropped, so nothing
        // below runs and the ad is not started.
        if (this.listener.wrapper.mPlayerContext.getPlayerInfo().getState().isAfterState(PlayerState.TRY_PLAY_TIMEOUT)) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.wrapper), "ignore onPreAdPrepared, current state = " + this.listener.wrapper.mPlayerContext.getPlayerInfo().getState());
            return;
        }
        // In the background the ad is not started; INTERCEPT_START_PLAY_AD_BY_BACKGROUND is posted
        // instead.
        if (!this.listener.wrapper.mPlayerContext.getPlayerInfo().isPlayerForeground()) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.wrapper), "onInfo: onPreAdPrepared, pause play : state=" + this.listener.wrapper.mPlayerContext.getPlayerInfo().getState() + ", isForeground=" + this.listener.wrapper.mPlayerContext.getPlayerInfo().isPlayerForeground());
            this.listener.wrapper.mPlayerContext.postPlayerState(PlayerState.INTERCEPT_START_PLAY_AD_BY_BACKGROUND);
            return;
        }
        // PRE_AD_PREPARED is posted before the media player calls below.
        this.listener.wrapper.mPlayerContext.postPlayerState(PlayerState.PRE_AD_PREPARED);
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.listener.wrapper), "onInfo: onPreAdPrepared, start play AD, adDuration : " + this.adDuration);
        this.listener.wrapper.mMediaPlayer.onRealTimeInfoChange(4, true);
        MediaPlayerWrapper.access$400(this.listener.wrapper);
    }
}
