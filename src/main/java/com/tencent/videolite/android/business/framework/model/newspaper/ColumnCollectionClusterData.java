package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ColumnCollectionClusterData {
    @NotNull
    public SimpleModel<?> stickyModel;

    @NotNull
    public final SimpleModel<?> getStickyModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3387, (short) 2);
        if (redirector != null) {
            return (SimpleModel) redirector.redirect((short) 2, this);
        }
        return this.stickyModel;
    }

    public ColumnCollectionClusterData(@NotNull SimpleModel<?> stickyModel) {
        Intrinsics.checkNotNullParameter(stickyModel, "stickyModel");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3387, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, stickyModel);
            return;
        }
        this.stickyModel = stickyModel;
    }
}
