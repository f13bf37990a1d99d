package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlbumTopicClusterModel extends SimpleModel<AlbumTopicClusterData> {
    @Nullable
    public Function0<Unit> mockStickyFunc;

    @Override
    @NotNull
    public SimpleItem<?> createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3386, (short) 4);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 4, this);
        }
        return new AlbumTopicClusterItem(this);
    }

    @Nullable
    public final Function0<Unit> getMockStickyFunc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3386, (short) 2);
        if (redirector != null) {
            return (Function0) redirector.redirect((short) 2, this);
        }
        return this.mockStickyFunc;
    }

    public final void setMockStickyFunc(@Nullable Function0<Unit> mockStickyFunc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3386, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, mockStickyFunc);
            return;
        }
        this.mockStickyFunc = mockStickyFunc;
    }

    public AlbumTopicClusterModel(@NotNull AlbumTopicClusterData tag) {
        super(tag);
        Intrinsics.checkNotNullParameter(tag, "tag");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3386, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }
}
