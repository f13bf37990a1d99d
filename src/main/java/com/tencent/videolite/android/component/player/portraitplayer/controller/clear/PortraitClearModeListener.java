package com.tencent.videolite.android.component.player.portraitplayer.controller.clear;

import android.content.Context;


import org.jetbrains.annotations.NotNull;

public interface PortraitClearModeListener {
    void onPortraitClearModeChanged(@NotNull Context context, @NotNull PortraitClearMode portraitClearMode);
}
