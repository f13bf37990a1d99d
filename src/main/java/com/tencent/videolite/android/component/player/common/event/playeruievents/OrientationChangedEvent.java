/*
 * Deprecated event carrying an Orientation, stored by the constructor and read through
 * getOrientation, each first offered to a PatchRedirectCenter redirector.
 */
package com.tencent.videolite.android.component.player.common.event.playeruievents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.Orientation;

@Deprecated
public class OrientationChangedEvent {
    public Orientation mOrientation;

    public Orientation getOrientation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6799, (short) 2);
        if (redirector != null) {
            return (Orientation) redirector.redirect((short) 2, this);
        }
        return mOrientation;
    }

    /**
     * The Orientation is stored as given with no null check, so getOrientation can return null
     * when the caller passes null.
     */
    public OrientationChangedEvent(Orientation orientation) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6799, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, orientation);
            return;
        }
        mOrientation = orientation;
    }
}
