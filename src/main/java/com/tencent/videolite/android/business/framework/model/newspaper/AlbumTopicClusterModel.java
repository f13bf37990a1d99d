package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0002\u0010\u0004J\f\u0010\f\u001a\u0006\u0012\u0002\b\u00030\rH\u0016R\"\u0010\u0005\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\b\u0010\t\"\u0004\b\n\u0010\u000b\u00a8\u0006\u000e", d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterModel;", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterData;", "tag", "(Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterData;)V", "mockStickyFunc", "Lkotlin/Function0;", "", "getMockStickyFunc", "()Lkotlin/jvm/functions/Function0;", "setMockStickyFunc", "(Lkotlin/jvm/functions/Function0;)V", "createItem", "Lcom/tencent/videolite/android/component/simperadapter/recycler/SimpleItem;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
