package com.tencent.videolite.android.ui.topic.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.elvomex.icc.event.IccEvent;

public final class OnClearPageEvent implements IccEvent {
    public OnClearPageEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16825, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
