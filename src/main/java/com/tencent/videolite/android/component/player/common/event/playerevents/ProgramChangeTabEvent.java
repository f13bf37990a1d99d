/*
 * Pairs a VideoInfo with a seek-back timestamp for a program tab change. The constructor (index 1)
 * and the two getters (indexes 2 and 3) each check for a redirector under id 7522 first and fall
 * back to the public fields only when none is returned.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.VideoInfo;

public class ProgramChangeTabEvent {

    public VideoInfo videoInfo;

    public long seekBackTimeStamp;

    public long getSeekBackTimeStamp() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7522, (short) 3);
        // The redirector's result is cast to Long and then unboxed to the primitive return type.
        return iPatchRedirector != null ? (Long) iPatchRedirector.redirect((short) 3, this) : this.seekBackTimeStamp;
    }

    public VideoInfo getVideoInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7522, (short) 2);
        return iPatchRedirector != null ? (VideoInfo) iPatchRedirector.redirect((short) 2, this) : this.videoInfo;
    }

    public ProgramChangeTabEvent(VideoInfo videoInfo, long seekBackTimeStamp) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7522, (short) 1);
        if (iPatchRedirector != null) {
            // The primitive timestamp is boxed with Long.valueOf so it can travel in the Object
            // array that redirect takes.
            iPatchRedirector.redirect((short) 1, new Object[]{this, videoInfo, Long.valueOf(seekBackTimeStamp)});
            // Returning here leaves videoInfo null and seekBackTimeStamp 0 unless the redirector
            // sets them.
            return;
        }
        this.videoInfo = videoInfo;
        this.seekBackTimeStamp = seekBackTimeStamp;
    }
}
