package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.videolite.android.component.log.LogTools;

/**
 * Pre-ad callbacks from the TVK player. The prepare callbacks hand their work to mUiHandler, so
 * player state is checked when that Runnable runs, not when the callback arrives.
 */
public class MediaPlayerWrapper$20 implements ITVKMediaPlayer.OnPreAdListener {
    public final MediaPlayerWrapper wrapper;

    public MediaPlayerWrapper$20(MediaPlayerWrapper wrapper) {
        this.wrapper = wrapper;
        // A constructor cannot return early, so the field is set first and the redirector only
        // observes construction.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8181, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.wrapper);
        }
    }

    @Override // com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnPreAdListener
    public void onPreAdPreparing(ITVKMediaPlayer iTVKMediaPlayer) {
        // When a redirector is present it takes over the whole method and the local body is
        // skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8181, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, iTVKMediaPlayer);
            return;
        }
        LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", MediaPlayerWrapper.access$100(this.wrapper), "onInfo: onPreAdPreparing");
        this.wrapper.mUiHandler.post(new MediaPlayerWrapper$20$1(this));
    }

    @Override // com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnPreAdListener
    public void onPreAdPrepared(ITVKMediaPlayer iTVKMediaPlayer, long adDuration) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8181, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, iTVKMediaPlayer, Long.valueOf(adDuration)});
            return;
        }
        this.wrapper.mUiHandler.post(new MediaPlayerWrapper$20$2(this, adDuration));
    }

    @Override // com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnPreAdListener
    public void onPreAdPlayCompleted(ITVKMediaPlayer iTVKMediaPlayer) {
        // Index 5 belongs to this method and 4 to onPreAdCloseClick; the index passed to redirect
        // must match the one given to getRedirector. Without a redirector both methods do nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8181, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, iTVKMediaPlayer);
        }
    }

    @Override // com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer.OnPreAdListener
    public void onPreAdCloseClick(ITVKMediaPlayer iTVKMediaPlayer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8181, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, iTVKMediaPlayer);
        }
    }
}
