/*
 * Forwards the player's video-prepared event. It logs the event under the owning wrapper's serial
 * number, then posts a task to the wrapper's UI handler that calls the wrapper listener's
 * onVideoPrepared, so the listener runs from that handler's queue and not inline in this callback.
 */
package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.videolite.android.component.log.LogTools;

public class MediaPlayerWrapper$4 implements ITVKMediaPlayer.OnVideoPreparedListener {
    public final MediaPlayerWrapper wrapper;

    public MediaPlayerWrapper$4(MediaPlayerWrapper mediaPlayerWrapper) {
        this.wrapper = mediaPlayerWrapper;
        // The wrapper field is assigned before the redirector check, so it is set whether or not a
        // redirector takes over the constructor.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8187, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) mediaPlayerWrapper);
        }
    }

    @Override
    public void onVideoPrepared(ITVKMediaPlayer iTVKMediaPlayer) {
        // When a redirector is registered it handles the event, and the return skips both the log
        // and the listener post.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8187, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) iTVKMediaPlayer);
            return;
        }
        LogTools.dispatchAction("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.getSerialNo(this.wrapper), "onVideoPrepared  " + this.wrapper);
        // The posted task reads mListener only when it runs, so it uses whatever listener the
        // wrapper holds at that moment.
        this.wrapper.mUiHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MediaPlayerWrapper$4.this.wrapper.mListener.onVideoPrepared();
            }
        });
    }
}
