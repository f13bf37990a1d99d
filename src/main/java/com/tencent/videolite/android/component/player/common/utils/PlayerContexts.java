package com.tencent.videolite.android.component.player.common.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.follow.loop.view.FollowHelper;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0007J\u0012\u0010\u0007\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0007\u00a8\u0006\b", d2 = {"Lcom/tencent/videolite/android/component/player/common/utils/PlayerContexts;",
        "", "()V", "isCoCreationActors", "", "playerContext",
        "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "isSmoothPlayer", "framework_release"}, k = 1, mv = {1,
        5, 1}, xi = 48)
public final class PlayerContexts {
    @NotNull
    public static final PlayerContexts INSTANCE;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7449, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            INSTANCE = null;
        } else {
            INSTANCE = new PlayerContexts();
        }
    }

    @JvmStatic
    public static final boolean isCoCreationActors(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7449, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) playerContext)).booleanValue();
        } else {
            VideoInfo videoInfo = playerContext != null ? playerContext.getVideoInfo() : null;
            return FollowHelper.hasMultipleActors(videoInfo != null ? videoInfo.getFollowActorItems() : null);
        }
    }

    @JvmStatic
    public static final boolean isSmoothPlayer(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7449, (short) 3);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 3, (Object) playerContext)).booleanValue();
        } else if (playerContext == null) {
            return false;
        } else {
            return playerContext.getPlayerRootView() instanceof SmoothPlayerRootView;
        }
    }

    public PlayerContexts() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7449, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
