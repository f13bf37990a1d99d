package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.topic.utils.TrendStyle;

import org.jetbrains.annotations.NotNull;

import app.icc.registry.Event;

@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/tencent/videolite/android/ui/topic/icc/cheer/OnCheerTrendUpdateEvent;", "Lcom/elvomex/icc/event/Event;", "style", "Lcom/tencent/videolite/android/ui/topic/utils/TrendStyle;", "(Lcom/tencent/videolite/android/ui/topic/utils/TrendStyle;)V", "getStyle", "()Lcom/tencent/videolite/android/ui/topic/utils/TrendStyle;", "app__defaultRelease"}, k = 1, mv = {1, 8, 0}, xi = 48)
public final class OnCheerTrendUpdateEvent implements Event {
    @NotNull
    public TrendStyle style;

    @NotNull
    public final TrendStyle getStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18710, (short) 2);
        if (redirector != null) {
            return (TrendStyle) redirector.redirect((short) 2, (Object) this);
        }
        return this.style;
    }

    public OnCheerTrendUpdateEvent(@NotNull TrendStyle trendStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18710, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, trendStyle);
            return;
        }
        this.style = trendStyle;
    }
}
