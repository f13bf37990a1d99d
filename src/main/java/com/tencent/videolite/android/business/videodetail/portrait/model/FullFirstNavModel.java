package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.videolite.android.business.videodetail.portrait.item.FullFirstNavItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;

import app.feed.model.SimpleItem;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u000f\u0012\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0002\u0010\u0004J\f\u0010\n\u001a\u0006\u0012\u0002\b\u00030\u000bH\u0016R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\f", d2 = {"Lcom/tencent/videolite/android/business/videodetail/portrait/model/FullFirstNavModel;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "Lcom/tencent/videolite/android/datamodel/cctvjce/NavItem;", "item", "(Lcom/tencent/videolite/android/datamodel/cctvjce/NavItem;)V", "isSelect", "", "()Z", "setSelect", "(Z)V", "createItem", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class FullFirstNavModel extends SimpleModel<NavItem> {
    public boolean isSelect;

    public FullFirstNavModel(@Nullable NavItem navItem) {
        super(navItem);
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    @NotNull
    public SimpleItem<?> createItem() {
        return new FullFirstNavItem(this);
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
