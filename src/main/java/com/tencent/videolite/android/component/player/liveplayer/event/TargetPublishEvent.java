/*
 * Event carrying one targetPublish string. Its getter and constructor use redirector id 7624 with
 * indexes 2 and 1.
 */
package com.tencent.videolite.android.component.player.liveplayer.event;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TargetPublishEvent {
    public String targetPublish;

    public String getTargetPublish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7624, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Reached only when no redirector is registered for index 2. This returns the same value
        // as reading the public field directly.
        return targetPublish;
    }

    public TargetPublishEvent(String targetPublish) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7624, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, targetPublish);
            // Skips the assignment, so targetPublish stays null unless the redirector fills it in.
            return;
        }
        this.targetPublish = targetPublish;
    }
}
