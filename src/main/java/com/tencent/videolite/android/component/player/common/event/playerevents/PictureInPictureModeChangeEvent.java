/*
 * Reports whether picture-in-picture mode is on. The constructor stores the flag, or hands it to a
 * redirector, and the getter reads it back the same way.
 */
package com.tencent.videolite.android.component.player.common.event.playerevents;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PictureInPictureModeChangeEvent {
    public boolean mIsInPictureInPictureMode;

    public boolean isInPictureInPictureMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6738, (short) 2);
        if (redirector != null) {
            // The redirector's result is unboxed, so it must be a non-null Boolean.
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        return this.mIsInPictureInPictureMode;
    }

    public PictureInPictureModeChangeEvent(boolean mIsInPictureInPictureMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6738, (short) 1);
        if (redirector != null) {
            // Using if/else here has the same effect as an early return: with a redirector the
            // field stays false.
            redirector.redirect((short) 1, this, Boolean.valueOf(mIsInPictureInPictureMode));
        } else {
            this.mIsInPictureInPictureMode = mIsInPictureInPictureMode;
        }
    }
}
