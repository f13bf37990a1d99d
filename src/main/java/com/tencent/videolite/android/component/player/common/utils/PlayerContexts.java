/*
 * Holds two null-tolerant checks on a PlayerContext: whether its video lists multiple followed
 * actors, and whether its root view is the smooth-player root view. The INSTANCE singleton and the
 * @JvmStatic methods allow both instance-style and static calls.
 */
package com.tencent.videolite.android.component.player.common.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget.SmoothPlayerRootView;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.follow.loop.view.FollowHelper;

public final class PlayerContexts {
    @NotNull
    public static final PlayerContexts INSTANCE;

    static {
        // INSTANCE is left null whenever a redirector is returned here; otherwise one instance is
        // created when the class is initialized.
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
            // A null context or null video info passes null to FollowHelper.hasMultipleActors, so
            // that method decides how null is handled.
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
            // True only for a SmoothPlayerRootView or a subclass of it; a null root view fails
            // instanceof and gives false.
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
