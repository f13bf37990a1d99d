/*
 * Tells listeners to leave casting, with a flag saying whether the earlier player should be
 * restored afterwards.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 仅退出投屏
 */
public class QuitCastVideoEvent {
    /**
     * The initializer runs before either constructor body, so the no-argument form, and any
     * redirected construction, leaves this true.
     */
    public boolean restoreMediaPlay = true; //退出投屏后是否需要恢复原有的播放器

    public QuitCastVideoEvent(boolean restoreMediaPlay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6747, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, restoreMediaPlay);
            return;
        }
        this.restoreMediaPlay = restoreMediaPlay;
    }

    /**
     * Builds the default event: only the redirector lookup happens here, which keeps
     * restoreMediaPlay at true.
     */
    public QuitCastVideoEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6747, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
    }

    public boolean isRestoreMediaPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6747, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return restoreMediaPlay;
    }
}
