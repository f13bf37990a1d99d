/*
 * PayloadMarker contract with a single request to select the newest tab.
 */
package com.tencent.videolite.android.ui.topic.icc;

import app.icc.binding.PayloadMarker;

public interface TopicPagesIcc extends PayloadMarker {
    void selectNewestTab();
}
