/*
 * Listens for Android audio focus changes for one MediaPlayerWrapper. Each callback logs the
 * change, adding the player state when the context and player info exist, then posts a
 * MediaPlayerWrapper$22$1 through HandlerUtils.post, which handles the change with the same
 * focusChange value.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.media.AudioManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class MediaPlayerWrapper$22 implements AudioManager.OnAudioFocusChangeListener {
    public final MediaPlayerWrapper wrapper;

    public MediaPlayerWrapper$22(MediaPlayerWrapper wrapper) {
        this.wrapper = wrapper;
        // A redirector for id 8184, slot 1 is told about construction after the wrapper field is
        // set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8184, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.wrapper);
        }
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public void onAudioFocusChange(int focusChange) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8184, (short) 2);
        if (redirector != null) {
            // A redirector for slot 2 replaces the callback, so neither logging nor posting
            // happens.
            redirector.redirect((short) 2, this, focusChange);
            return;
        }
        PlayerContext playerContext = this.wrapper.mPlayerContext;
        // A null context or null player info only drops the state from the log; the runnable is
        // still posted.
        if (playerContext == null || playerContext.getPlayerInfo() == null) {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", "", "onAudioFocusChange: focusChange = " + focusChange);
        } else {
            LogTools.dispatchVerboseEvent("PlayerTracer", "PlayerTrace_Main_MediaPlayer", "", "onAudioFocusChange: focusChange = " + focusChange + " playerState = " + this.wrapper.mPlayerContext.getPlayerInfo().getState());
        }
        HandlerUtils.post(new MediaPlayerWrapper$22$1(this, focusChange));
    }
}
