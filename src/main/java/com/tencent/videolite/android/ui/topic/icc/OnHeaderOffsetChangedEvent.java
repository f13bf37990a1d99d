/*
 * Event carrying one int offset, set at construction and read back through getOffset.
 */
package com.tencent.videolite.android.ui.topic.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

public final class OnHeaderOffsetChangedEvent implements Event {
    public int offset;

    public final int getOffset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16823, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, this)).intValue();
        }
        return this.offset;
    }

    public OnHeaderOffsetChangedEvent(int offset) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16823, (short) 1);
        if (redirector != null) {
            // When a redirector exists it receives the offset and the field is not assigned here,
            // so it stays 0 unless the redirector sets it.
            redirector.redirect((short) 1, this, offset);
        } else {
            this.offset = offset;
        }
    }
}
