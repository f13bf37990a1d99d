/*
 * Event carrying one int height, set at construction and read back through getHeight.
 */
package com.tencent.videolite.android.ui.topic.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

public final class OnHeaderHeightChangedEvent implements Event {
    public int height;

    public final int getHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16826, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return this.height;
    }

    public OnHeaderHeightChangedEvent(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16826, (short) 1);
        if (redirector != null) {
            // When a redirector exists it receives the height and the field is not assigned here,
            // so it stays 0 unless the redirector sets it.
            redirector.redirect((short) 1, this, height);
        } else {
            this.height = height;
        }
    }
}
