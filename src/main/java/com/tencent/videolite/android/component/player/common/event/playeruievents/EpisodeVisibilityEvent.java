/*
 * Event encoding a show or hide request as an int eventType, which needShow and needHide compare
 * against EPISODE_SHOW and EPISODE_HIDE.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class EpisodeVisibilityEvent {
    public int eventType;

    /**
     * Both queries test exact equality, so a type other than 1 or 2, such as 0, makes needShow and
     * needHide both return false.
     */
    public boolean needShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6789, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return eventType == EPISODE_SHOW;
    }

    public boolean needHide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6789, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return eventType == EPISODE_HIDE;
    }

    /**
     * Any int is accepted without checking; the value is only interpreted by the two query
     * methods.
     */
    public EpisodeVisibilityEvent(int eventType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6789, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, eventType);
            return;
        }
        this.eventType = eventType;
    }

    /**
     * With EpisodeVisibilityEvent(EPISODE_HIDE), needShow returns false and needHide returns true.
     */
    public static final int EPISODE_SHOW = 1;
    public static final int EPISODE_HIDE = 2;
}
