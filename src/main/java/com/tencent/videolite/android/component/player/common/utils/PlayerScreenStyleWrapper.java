/*
 * Holds a pair of player screen styles for one page: the one shown now and the one shown just
 * before. PagePlayerScreenObserver creates one per Activity and sets current on the first report.
 * On each later report it copies current into last before overwriting current. Getters and setters
 * each check for a redirector first and, if one exists, return or act through it instead of the
 * field.
 */
package com.tencent.videolite.android.component.player.common.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;

import org.jetbrains.annotations.Nullable;

/**
 * title: 播放器样式包装类，记录前一个和当前的播放器样式
 * <p>
 */
public final class PlayerScreenStyleWrapper {

    /**
     * Null until a second style is reported for the page, since the first report sets only the
     * current style.
     */
    @Nullable
    public PlayerScreenStyle lastScreenStyle;

    /**
     * Null only before the first report; the observer's getPlayerScreenStyle returns this value.
     */
    @Nullable
    public PlayerScreenStyle currentScreenStyle;

    public PlayerScreenStyleWrapper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8337, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Nullable
    public final PlayerScreenStyle getLastScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8337, (short) 2);
        if (redirector != null) {
            return (PlayerScreenStyle) redirector.redirect((short) 2, this);
        }
        return this.lastScreenStyle;
    }

    @Nullable
    public final PlayerScreenStyle getCurrentScreenStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8337, (short) 4);
        if (redirector != null) {
            return (PlayerScreenStyle) redirector.redirect((short) 4, this);
        }
        return this.currentScreenStyle;
    }

    public final void setLastScreenStyle$framework_release(@Nullable PlayerScreenStyle lastScreenStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8337, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, lastScreenStyle);
            return;
        }
        this.lastScreenStyle = lastScreenStyle;
    }

    public final void setCurrentScreenStyle$framework_release(@Nullable PlayerScreenStyle currentScreenStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8337, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, currentScreenStyle);
            return;
        }
        this.currentScreenStyle = currentScreenStyle;
    }

}
