package com.tencent.videolite.android.comment_on.icc;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.icc.registry.Event;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0005\u00a8\u0006\u0006", d2 = {"Lcom/tencent/videolite/android/comment_on/icc/UpdateSortTypeVisibilityEvent;", "Lcom/elvomex/icc/event/Event;", "isVisible", "", "(Z)V", "()Z", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class UpdateSortTypeVisibilityEvent implements Event {
    public boolean isVisible;

    public UpdateSortTypeVisibilityEvent(boolean isVisible) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6389, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, isVisible);
            return;
        }
        this.isVisible = isVisible;
    }

    public final boolean isVisible() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6389, (short) 2);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 2, this)).booleanValue();
        }
        return this.isVisible;
    }
}
