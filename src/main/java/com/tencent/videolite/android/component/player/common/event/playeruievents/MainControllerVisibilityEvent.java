/*
 * Event carrying an int type that the query methods compare against the EventType constants. The
 * event can ask for show, hide, an auto-hide refresh or keep-show. Each method first offers its
 * call to a PatchRedirectCenter redirector under its own index.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MainControllerVisibilityEvent {
    public int type;

    public int getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6797, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return type;
    }

    /**
     * True for NEED_SHOW and also for KEEP_SHOW through needKeepShow. For example, type 4 makes
     * needShow and needKeepShow true, while needHide and needRefreshAutoHide stay false.
     */
    public boolean needShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6797, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return type == EventType.NEED_SHOW || needKeepShow();
    }

    /**
     * Only NEED_HIDE matches here; KEEP_SHOW is not treated as the opposite of hide, it simply is
     * not a hide.
     */
    public boolean needHide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6797, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return type == EventType.NEED_HIDE;
    }

    public boolean needRefreshAutoHide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6797, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return type == EventType.REFRESH_AUTO_HIDE;
    }

    public boolean needKeepShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6797, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return type == EventType.KEEP_SHOW;
    }

    /**
     * The parameter is a plain int, so any value is accepted; an unknown value such as 0 makes all
     * four query methods return false.
     */
    public MainControllerVisibilityEvent(int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6797, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, type);
            return;
        }
        this.type = type;
    }

    /**
     * Source-retained annotation whose constants name the four types; since the field is a plain
     * int, nothing forces callers to use only these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
        int NEED_SHOW = 1;
        int NEED_HIDE = 2;
        int REFRESH_AUTO_HIDE = 3;
        int KEEP_SHOW = 4;
    }
}
