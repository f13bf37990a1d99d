package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
