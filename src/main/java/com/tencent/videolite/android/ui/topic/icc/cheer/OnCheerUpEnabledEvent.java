package com.tencent.videolite.android.ui.topic.icc.cheer;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

public final class OnCheerUpEnabledEvent implements Event {

    public boolean isEnabled;

    public final boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18711, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return this.isEnabled;
    }

    public OnCheerUpEnabledEvent(boolean isEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18711, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Boolean.valueOf(isEnabled));
            return;
        }
        this.isEnabled = isEnabled;
    }
}
