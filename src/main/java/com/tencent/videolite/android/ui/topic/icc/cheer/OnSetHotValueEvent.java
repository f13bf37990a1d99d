package com.tencent.videolite.android.ui.topic.icc.cheer;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.Nullable;

import app.icc.registry.Event;

public final class OnSetHotValueEvent implements Event {
    @Nullable
    public String hotValue;

    @Nullable
    public final String getHotValue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18709, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, (Object) this);
        }
        return this.hotValue;
    }

    public OnSetHotValueEvent(@Nullable String hotValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18709, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, hotValue);
            return;
        }
        this.hotValue = hotValue;
    }
}
