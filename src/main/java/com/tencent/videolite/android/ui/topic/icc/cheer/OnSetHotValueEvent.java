package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.Nullable;

import app.icc.registry.Event;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/ui/topic/icc/cheer/OnSetHotValueEvent;", "Lcom/elvomex/icc/event/Event;", "hotValue", "", "(Ljava/lang/String;)V", "getHotValue", "()Ljava/lang/String;", "app__defaultRelease"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
