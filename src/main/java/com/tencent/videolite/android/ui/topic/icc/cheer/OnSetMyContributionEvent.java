package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.Nullable;

import app.icc.registry.Event;

@Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0019\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0004\u0010\u0007R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\t\u00a8\u0006\n"}, d2 = {"Lcom/tencent/videolite/android/ui/topic/icc/cheer/OnSetMyContributionEvent;", "Lcom/elvomex/icc/event/Event;", "myContribution", "", "isEnabled", "", "(Ljava/lang/String;Z)V", "()Z", "getMyContribution", "()Ljava/lang/String;", "app__defaultRelease"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
