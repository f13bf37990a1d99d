package com.tencent.videolite.android.component.player.portraitplayer.controller.clear;

import android.content.Context;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\u0018\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u0007H&\u00a8\u0006\b"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/controller/clear/PortraitClearModeListener;", "", "onPortraitClearModeChanged", "", "context", "Landroid/content/Context;", "clearMode", "Lcom/tencent/videolite/android/component/player/portraitplayer/controller/clear/PortraitClearMode;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface PortraitClearModeListener {
    void onPortraitClearModeChanged(@NotNull Context context, @NotNull PortraitClearMode portraitClearMode);
}
