/*
 * Carries one flag, whether picture-in-picture mode is active, as an event object; the value is
 * set in the constructor and read through the public field or its getter.
 */
package com.tencent.videolite.android.component.player;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class EnterPipCloseDialogEvent {
    public boolean isInPictureInPictureMode;

    /**
     * When a redirector is registered for id 6573 index 1, the flag is handed to it and the field
     * stays false.
     */
    public EnterPipCloseDialogEvent(boolean isInPictureInPictureMode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6573, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, isInPictureInPictureMode);
        } else {
            this.isInPictureInPictureMode = isInPictureInPictureMode;
        }
    }

    public boolean isInPictureInPictureMode() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6573, (short) 2);
        return iPatchRedirector != null ? ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue() : this.isInPictureInPictureMode;
    }
}
