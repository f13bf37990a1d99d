package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.Nullable;

import app.icc.registry.Event;

public final class OnSetMyContributionEvent implements Event {
    @Nullable
    public String myContribution;

    public boolean isEnabled;

    @Nullable
    public final String getMyContribution() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18707, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, (Object) this);
        }
        return this.myContribution;
    }

    public final boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18707, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 4, (Object) this)).booleanValue();
        }
        return this.isEnabled;
    }

    // Default-argument constructor: bit 2 of the mask selects the default for isEnabled.
    public OnSetMyContributionEvent(String myContribution, boolean isEnabled, int mask, DefaultConstructorMarker marker) {
        this(myContribution, (mask & 2) != 0 ? false : isEnabled);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18707, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, myContribution, Boolean.valueOf(isEnabled), Integer.valueOf(mask), marker);
        }
    }

    public OnSetMyContributionEvent(@Nullable String myContribution, boolean isEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18707, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, myContribution, Boolean.valueOf(isEnabled)});
            return;
        }
        this.myContribution = myContribution;
        this.isEnabled = isEnabled;
    }
}
