package com.tencent.videolite.android.business.framework.model.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\n\u0002\u0010$\n\u0002\u0010\u000e\n\u0002\u0010\b\n\u0002\b\t\u0018\0 \u00112\u00020\u0001:\u0001\u0011B7\u0012\n\u0010\u0002\u001a\u0006\u0012\u0002\b\u00030\u0003\u0012\u0010\u0010\u0004\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00030\u0005\u0012\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007\u00a2\u0006\u0002\u0010\nR\u001b\u0010\u0004\u001a\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u00030\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001d\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\t0\u0007\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0015\u0010\u0002\u001a\u0006\u0012\u0002\b\u00030\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0012", d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterData;", "", "stickyModel", "Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "childModels", "", "indexIdToPosition", "", "", "", "(Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;Ljava/util/List;Ljava/util/Map;)V", "getChildModels", "()Ljava/util/List;", "getIndexIdToPosition", "()Ljava/util/Map;", "getStickyModel", "()Lcom/tencent/videolite/android/component/simperadapter/recycler/model/SimpleModel;", "Companion", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/videolite/android/business/framework/model/newspaper/AlbumTopicClusterData$Companion;", "", "()V", "INVALID_POSITION", "", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
