package com.tencent.videolite.android.component.player.portraitplayer.event;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.jetbrains.annotations.Nullable;

/**
 * 竖屏播放器 ViewPage 切换事件
 */
@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0019\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0005R\u0013\u0010\u0004\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007\u00a8\u0006\t"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/event/OnPortraitViewPageSelectedEvent;", "", "lastPlayerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "currentPlayerContext", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;Lcom/tencent/videolite/android/component/player/meta/PlayerContext;)V", "getCurrentPlayerContext", "()Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "getLastPlayerContext", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class OnPortraitViewPageSelectedEvent {
    @Nullable
    public PlayerContext currentPlayerContext;
    @Nullable
    public PlayerContext lastPlayerContext;

    @Nullable
    public final PlayerContext getCurrentPlayerContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8904, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerContext) iPatchRedirector.redirect((short) 3, (Object) this);
        }
        return this.currentPlayerContext;
    }

    @Nullable
    public final PlayerContext getLastPlayerContext() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8904, (short) 2);
        if (iPatchRedirector != null) {
            return (PlayerContext) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.lastPlayerContext;
    }

    public OnPortraitViewPageSelectedEvent(@Nullable PlayerContext lastPlayerContext, @Nullable PlayerContext currentPlayerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8904, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, lastPlayerContext, currentPlayerContext);
            return;
        }
        this.lastPlayerContext = lastPlayerContext;
        this.currentPlayerContext = currentPlayerContext;
    }
}
