package com.tencent.videolite.android.business.badge.part.model;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PointExchangeModel extends SimpleModel<PointExchangeData> {
    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        // Hot-patch hook: a registered patch takes over this call.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2240, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return new PointExchangeItem(this);
    }

    public PointExchangeModel(@Nullable PointExchangeData pointExchangeData) {
        super(pointExchangeData);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2240, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, pointExchangeData);
        }
    }
}
