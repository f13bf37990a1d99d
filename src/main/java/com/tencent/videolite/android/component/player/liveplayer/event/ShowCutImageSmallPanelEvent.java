/*
 * Carries a captured image to the code that shows the small cut-image panel: the bitmap, the path
 * it came from and whether it is a screenshot. The constructor and each getter first ask
 * PatchRedirectCenter for a redirector under id 7620 and their own index (constructor 1, getters 2
 * to 4), and hand the call to it when one is returned.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowCutImageSmallPanelEvent {
    public String imageUrl;
    public Bitmap bitmap;
    public boolean isScreenShot;

    public Bitmap getBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7620, (short) 2);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 2, this);
        }
        return bitmap;
    }

    public String getImageUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7620, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return imageUrl;
    }

    public  boolean isScreenShot(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7620, (short) 4);
        if (redirector != null) {
            // The redirector must return a Boolean here, because its result is unboxed for the
            // primitive return.
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return isScreenShot;
    }

    public ShowCutImageSmallPanelEvent(Bitmap bitmap, String path, boolean isScreenShot) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7620, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, bitmap, path, Boolean.valueOf(isScreenShot)});
            return;
        }
        // The path argument is stored as imageUrl, so getImageUrl returns the path the caller
        // passed. When a redirector took the call, none of these fields is set here.
        this.imageUrl = path;
        this.bitmap = bitmap;
        this.isScreenShot = isScreenShot;
    }
}
