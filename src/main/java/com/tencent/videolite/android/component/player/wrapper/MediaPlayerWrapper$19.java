package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.videolite.android.component.log.LogTools;

/**
 * On seek completion, sets the output status on the UI handler.
 */
public class MediaPlayerWrapper$19 implements ITVKMediaPlayer.OnSeekCompleteListener {
    public final MediaPlayerWrapper wrapper;

    public MediaPlayerWrapper$19(MediaPlayerWrapper mediaPlayerWrapper) {
        this.wrapper = mediaPlayerWrapper;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8177, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.wrapper);
        }
    }

    public void onSeekComplete(ITVKMediaPlayer player) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8177, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, player);
            return;
        }
        // The position is read on the callback thread for the log only. Nothing else uses it.
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.wrapper), "onInfo: onSeekComplete : " + player.getCurrentPosition());
        this.wrapper.mUiHandler.post(
                new Runnable() {
                    // hot-patch hook for construction
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8176, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, MediaPlayerWrapper$19.this);
                        }
                    }

                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8176, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                        } else {
                            // statusOut 1 is set after every completed seek, whatever the current
                            // player state.
                            MediaPlayerWrapper$19.this.wrapper.mPlayerContext.getPlayerInfo().setStatusOut(1);
                        }
                    }
                });
    }
}
