/*
 * Event carrying two flags for the like control: whether it is visible and whether the user has
 * already liked.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdateLikeStateEvent {
    public boolean visible;
    public boolean hasLiked;

    /**
     * The method shares its name with the field, which Java allows. Its redirector index is 3,
     * while isVisible uses 2.
     */
    public boolean hasLiked() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7627, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return hasLiked;
    }

    public boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7627, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return visible;
    }

    public UpdateLikeStateEvent(boolean visible, boolean hasLiked) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7627, (short) 1);
        if (redirector != null) {
            // The two flags are boxed into an Object array after this. If the redirector handles
            // the call, both fields stay false.
            redirector.redirect((short) 1, new Object[]{this, Boolean.valueOf(visible), Boolean.valueOf(hasLiked)});
            return;
        }
        this.visible = visible;
        this.hasLiked = hasLiked;
    }
}
