package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0005\u00a8\u0006\u0006"}, d2 = {"Lcom/tencent/videolite/android/ui/topic/icc/cheer/OnCheerUpEnabledEvent;", "Lcom/elvomex/icc/event/Event;", "isEnabled", "", "(Z)V", "()Z", "app__defaultRelease"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
