/*
 * Describes a page switch in the portrait player's pager by carrying two player contexts, one for
 * the page left and one for the page now selected. Either may be null, so receivers must check
 * each before using it. Every member first asks PatchRedirectCenter for a redirector, and if one
 * is returned it takes its result from the redirector rather than from the public fields.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.jetbrains.annotations.Nullable;

/**
 * 竖屏播放器 ViewPage 切换事件
 */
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

    /**
     * Takes the previous context first and the current one second, the reverse of the field
     * declaration order. A redirected call returns before either field is set, leaving both null.
     */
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
