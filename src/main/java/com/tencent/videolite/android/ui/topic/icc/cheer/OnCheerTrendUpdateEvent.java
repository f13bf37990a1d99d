package com.tencent.videolite.android.ui.topic.icc.cheer;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.topic.utils.TrendStyle;

import org.jetbrains.annotations.NotNull;

import app.icc.registry.Event;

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
