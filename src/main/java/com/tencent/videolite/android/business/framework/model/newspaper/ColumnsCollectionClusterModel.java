package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J\f\u0010\u0005\u001a\u0006\u0012\u0002\b\u00030\u0006H\u0016\u00a8\u0006\u0007", d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/ColumnsCollectionClusterModel;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "Lcom/tencent/videolite/android/business/framework/model/newspaper/ColumnCollectionClusterData;", "tag", "(Lcom/tencent/videolite/android/business/framework/model/newspaper/ColumnCollectionClusterData;)V", "createItem", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ColumnsCollectionClusterModel extends SimpleModel<ColumnCollectionClusterData> {
    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3390, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new ColumnsCollectionClusterItem(this);
    }

    public ColumnsCollectionClusterModel(@Nullable ColumnCollectionClusterData data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3390, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }
}
