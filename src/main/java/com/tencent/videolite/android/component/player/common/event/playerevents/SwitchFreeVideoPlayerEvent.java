package com.tencent.videolite.android.component.player.common.event.playerevents;

import kotlin.Metadata;

import android.opengl.GLSurfaceView;

import com.calrorio.player.IMFreeViewPlayer;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\b\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bR\u0011\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u000f", d2 = {"Lcom/tencent/videolite/android/component/player/common/event/playerevents/SwitchFreeVideoPlayerEvent;", "", "view", "Landroid/opengl/GLSurfaceView;", "videoType", "Lcom/calrorio/player/IMFreeViewPlayer$FVVideoType;", "restoreMediaPlay", "", "(Landroid/opengl/GLSurfaceView;Lcom/calrorio/player/IMFreeViewPlayer$FVVideoType;Z)V", "getRestoreMediaPlay", "()Z", "getVideoType", "()Lcom/calrorio/player/IMFreeViewPlayer$FVVideoType;", "getView", "()Landroid/opengl/GLSurfaceView;", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class SwitchFreeVideoPlayerEvent {
    @NotNull
    public GLSurfaceView view;
    @NotNull
    public IMFreeViewPlayer.FVVideoType videoType;

    public boolean restoreMediaPlay;

    public final boolean getRestoreMediaPlay() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7546, (short) 4);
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
            iPatchRedirector.redirect((short) 1, new Object[]{this, view, videoType, Boolean.valueOf(restoreMediaPlay)});
            return;
        }
        this.view = view;
        this.videoType = videoType;
        this.restoreMediaPlay = restoreMediaPlay;
    }
}
