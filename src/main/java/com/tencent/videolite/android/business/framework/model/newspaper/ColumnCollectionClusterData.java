package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0011\u0012\n\u0010\u0002\u001a\u0006\u0012\u0002\b\u00030\u0003\u00a2\u0006\u0002\u0010\u0004R\u0015\u0010\u0002\u001a\u0006\u0012\u0002\b\u00030\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007", d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/ColumnCollectionClusterData;", "", "stickyModel", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "(Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;)V", "getStickyModel", "()Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
