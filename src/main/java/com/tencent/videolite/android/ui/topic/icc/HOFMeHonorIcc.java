package com.tencent.videolite.android.ui.topic.icc;

import app.icc.binding.PayloadMarker;

/**
 * The "my honor" part of a hall-of-fame topic page, found through ICC by the page around it.
 */
public interface HOFMeHonorIcc extends PayloadMarker {

    void refresh();

    void setModulePageParams(String channelId, String modId, String scene);

    void setVisible(boolean visible);
}
