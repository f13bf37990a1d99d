package com.tencent.videolite.android.business.badge.part.model;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J\f\u0010\u0005\u001a\u0006\u0012\u0002\b\u00030\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/tencent/videolite/android/business/badge/part/model/PointExchangeModel;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "Lcom/tencent/videolite/android/business/badge/part/model/PointExchangeData;", "tag", "(Lcom/tencent/videolite/android/business/badge/part/model/PointExchangeData;)V", "createItem", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
