package com.tencent.qqlive.modules.vb.playerplugin.impl;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 暂停信息，包括暂停类型
 */
@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\b\u0018\0B\u000f\u0012\u0006\u0010\u0002\u001a\u00020\u0001\u00a2\u0006\u0004\b\b\u0010\u0007R\"\u0010\u0002\u001a\u00020\u00018\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\u0002\u0010\u0003\u001a\u0004\b\u0004\u0010\u0005\"\u0004\b\u0006\u0010\u0007\u00a8\u0006\t"},
        d2 = {"Lcom/tencent/qqlive/modules/vb/playerplugin/impl/PauseInfo;", "Lcom/tencent/qqlive/modules/vb/playerplugin/impl/PauseType;", "pauseType", "Lcom/tencent/qqlive/modules/vb/playerplugin/impl/PauseType;", "getPauseType", "()Lcom/tencent/qqlive/modules/vb/playerplugin/impl/PauseType;", "setPauseType", "(Lcom/tencent/qqlive/modules/vb/playerplugin/impl/PauseType;)V", "<init>", "vmtplayer_release"},
        pn = "",
        xi = 0,
        xs = ""
)
public final class PauseInfo {
    @NotNull
    public PauseType pauseType;

    @NotNull
    public final PauseType getPauseType() {
        return this.pauseType;
    }

    public final void setPauseType(@NotNull PauseType pauseType) {
        Intrinsics.checkNotNullParameter(pauseType, "<set-?>");
        this.pauseType = pauseType;
    }

    public PauseInfo(@NotNull PauseType pauseType) {
        Intrinsics.checkNotNullParameter(pauseType, "pauseType");
        this.pauseType = pauseType;
    }
}
