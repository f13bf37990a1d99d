package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoSizeEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * Stores the new video size in player info and forwards it as an event on the UI handler.
 */
public class MediaPlayerWrapper$18 implements ITVKMediaPlayer.OnVideoSizeChangedListener {
    public final MediaPlayerWrapper wrapper;

    public MediaPlayerWrapper$18(MediaPlayerWrapper mediaPlayerWrapper) {
        this.wrapper = mediaPlayerWrapper;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8175, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.wrapper);
        }
    }

    public void onVideoSizeChanged(ITVKMediaPlayer player, final int width, final int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8175, (short) 2);
        if (redirector != null) {
            // This redirector gets an Object array, so the int sizes are boxed.
            redirector.redirect((short) 2, new Object[]{this, player, Integer.valueOf(width), Integer.valueOf(height)});
            return;
        }
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.wrapper), "onVideoSizeChanged : width = " + width + ", height = " + height);
        PlayerContext playerContext = this.wrapper.mPlayerContext;
        // The size is written synchronously on the callback thread, so player info holds it before
        // the event is delivered. Only this write is guarded against a missing context.
        if (!(playerContext == null || playerContext.getPlayerInfo() == null)) {
            this.wrapper.mPlayerContext.getPlayerInfo().setVideoWidth(width);
            this.wrapper.mPlayerContext.getPlayerInfo().setVideoHeight(height);
        }
        this.wrapper.mUiHandler.post(
                new Runnable() {
                    // hot-patch hook for construction
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8174, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1,
                                    new Object[]{this, MediaPlayerWrapper$18.this, Integer.valueOf(width), Integer.valueOf(height)});
                        }
                    }

                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8174, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                        } else {
                            // width and height are captured finals, so each event carries the size
                            // from its own callback even when several arrive before the handler
                            // runs.
                            MediaPlayerWrapper$18.this.wrapper.mPlayerContext.getGlobalEventBus().post(new GetVideoSizeEvent(width, height));
                        }
                    }
                });
    }
}
