package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class AlbumTopicClusterData {
    public static final int INVALID_POSITION = -1;
    @NotNull
    public static Companion Companion;
    @NotNull
    public SimpleModel<?> stickyModel;
    @NotNull
    public List<SimpleModel<?>> childModels;
    @NotNull
    public Map<String, Integer> indexIdToPosition;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3383, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            Companion = new Companion(null);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3382, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3382, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    @NotNull
    public final List<SimpleModel<?>> getChildModels() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3383, (short) 3);
        if (redirector != null) {
            return (List) redirector.redirect((short) 3, this);
        }
        return this.childModels;
    }

    @NotNull
    public final Map<String, Integer> getIndexIdToPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3383, (short) 4);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 4, this);
        }
        return this.indexIdToPosition;
    }

    @NotNull
    public final SimpleModel<?> getStickyModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3383, (short) 2);
        if (redirector != null) {
            return (SimpleModel) redirector.redirect((short) 2, this);
        }
        return this.stickyModel;
    }

    public AlbumTopicClusterData(@NotNull SimpleModel<?> stickyModel, @NotNull List<? extends SimpleModel<?>> childModels, @NotNull Map<String, Integer> indexIdToPosition) {
        Intrinsics.checkNotNullParameter(stickyModel, "stickyModel");
        Intrinsics.checkNotNullParameter(childModels, "childModels");
        Intrinsics.checkNotNullParameter(indexIdToPosition, "indexIdToPosition");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3383, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, stickyModel, childModels, indexIdToPosition);
            return;
        }
        this.stickyModel = stickyModel;
        this.childModels = (List<SimpleModel<?>>) (List) childModels;
        this.indexIdToPosition = indexIdToPosition;
    }
}
