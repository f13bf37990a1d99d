package com.tencent.videolite.android.ui.topic.icc.cheer;

import kotlin.Metadata;

import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerInfo;

import org.jetbrains.annotations.Nullable;

import app.icc.binding.PayloadMarker;

@Metadata(d1 = {"\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&J\b\u0010\u0004\u001a\u00020\u0003H&J\u0012\u0010\u0005\u001a\u00020\u00032\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H&\u00a8\u0006\b"}, d2 = {"Lcom/tencent/videolite/android/ui/topic/icc/cheer/CheerIcc;", "Lcom/elvomex/icc/api/PayloadMarker;", "cheerUp", "", "login", "setPlayerInfo", "playerInfo", "Lcom/tencent/videolite/android/datamodel/cctvjce/TopicPlayerInfo;", "app__defaultRelease"}, k = 1, mv = {1, 8, 0}, xi = 48)
public interface CheerIcc extends PayloadMarker {
    void cheerUp();

    void login();

    void setPlayerInfo(@Nullable TopicPlayerInfo playerInfo);
}
