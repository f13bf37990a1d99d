/*
 * Holds one mutable pause type. Both the constructor and the setter reject null through Kotlin's
 * Intrinsics checks, which throw on a null argument.
 */
package com.tencent.qqlive.modules.vb.playerplugin.impl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 暂停信息，包括暂停类型
 */
public final class PauseInfo {
    @NotNull
    public PauseType pauseType;

    @NotNull
    public final PauseType getPauseType() {
        return this.pauseType;
    }

    public final void setPauseType(@NotNull PauseType pauseType) {
        // Writing the public field directly skips this null check, so pauseType can still end up
        // null.
        Intrinsics.checkNotNullParameter(pauseType, "<set-?>");
        this.pauseType = pauseType;
    }

    public PauseInfo(@NotNull PauseType pauseType) {
        Intrinsics.checkNotNullParameter(pauseType, "pauseType");
        this.pauseType = pauseType;
    }
}
