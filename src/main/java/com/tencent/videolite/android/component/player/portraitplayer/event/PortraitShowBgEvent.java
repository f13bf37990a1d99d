/*
 * Carries one Bitmap reference, which the constructor stores and getBitmap returns. Both defer to
 * a redirector when one is found for their index.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitShowBgEvent {
    public Bitmap bitmap;

    public Bitmap getBitmap() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7918, (short) 2);
        if (iPatchRedirector != null) {
            return (Bitmap) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.bitmap;
    }

    public PortraitShowBgEvent(Bitmap bitmap) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7918, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) bitmap);
        } else {
            // Only the reference is stored, not a copy, so any later change to the Bitmap is
            // visible through getBitmap, and null is accepted.
            this.bitmap = bitmap;
        }
    }
}
