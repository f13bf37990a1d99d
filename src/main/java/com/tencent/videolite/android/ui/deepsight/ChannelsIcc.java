package com.tencent.videolite.android.ui.deepsight;

import app.icc.binding.PayloadMarker;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/tencent/videolite/android/ui/deepsight/ChannelsIcc;", "Lcom/elvomex/icc/api/IccService;", "getCurrentModId", "", "app__defaultRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public interface ChannelsIcc extends PayloadMarker {
    @NotNull
    String getCurrentModId();
}
