package com.tencent.videolite.android.business.framework.ui.sticky;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One page of a sticky pager: the module it loads and, optionally, the item to locate in it.
 * Pages are cached by modId.
 */
public final class StickyPageBundle {
    @NotNull
    public String modId;
    @NotNull
    public String scene;
    @NotNull
    public String channelId;
    @Nullable
    public String targetId;

    public StickyPageBundle(@Nullable String modId, @Nullable String scene, @Nullable String channelId, @Nullable String targetId) {
        this.modId = modId == null ? "" : modId;
        this.scene = scene == null ? "" : scene;
        this.channelId = channelId == null ? "" : channelId;
        this.targetId = targetId;
    }

    @NotNull
    public String getModId() {
        return modId;
    }
}
