/*
 * Bundles a GLSurfaceView, an IMFreeViewPlayer.FVVideoType and a restoreMediaPlay flag for a
 * switch to the free-view player. Under id 7546, index 1 is the constructor, 2 the view getter, 3
 * the video-type getter and 4 the flag getter. Each checks for a redirector first and reads or
 * writes the public fields only when none is returned.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;


import android.opengl.GLSurfaceView;

import com.calrorio.player.IMFreeViewPlayer;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

public final class SwitchFreeVideoPlayerEvent {
    @NotNull
    public GLSurfaceView view;
    @NotNull
    public IMFreeViewPlayer.FVVideoType videoType;

    public boolean restoreMediaPlay;

    public final boolean getRestoreMediaPlay() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7546, (short) 4);
        // The redirector's result is cast to Boolean and unboxed.
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 4, this)).booleanValue() : this.restoreMediaPlay;
    }

    @NotNull
    public final IMFreeViewPlayer.FVVideoType getVideoType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7546, (short) 3);
        return iPatchRedirector != null ? (IMFreeViewPlayer.FVVideoType) iPatchRedirector.redirect((short) 3, this) : this.videoType;
    }

    @NotNull
    public final GLSurfaceView getView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7546, (short) 2);
        return iPatchRedirector != null ? (GLSurfaceView) iPatchRedirector.redirect((short) 2, this) : this.view;
    }

    public SwitchFreeVideoPlayerEvent(@NotNull GLSurfaceView view, @NotNull IMFreeViewPlayer.FVVideoType videoType, boolean restoreMediaPlay) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7546, (short) 1);
        if (iPatchRedirector != null) {
            // The flag is boxed with Boolean.valueOf so it fits the Object array passed to
            // redirect.
            iPatchRedirector.redirect((short) 1, new Object[]{this, view, videoType, Boolean.valueOf(restoreMediaPlay)});
            // Returning here leaves view and videoType null and restoreMediaPlay false unless the
            // redirector assigns them.
            return;
        }
        this.view = view;
        this.videoType = videoType;
        this.restoreMediaPlay = restoreMediaPlay;
    }
}
