package com.tencent.videolite.android.ui.topic.icc.cheer;


import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerInfo;

import org.jetbrains.annotations.Nullable;

import app.icc.binding.PayloadMarker;

public interface CheerIcc extends PayloadMarker {
    void cheerUp();

    void login();

    void setPlayerInfo(@Nullable TopicPlayerInfo playerInfo);
}
