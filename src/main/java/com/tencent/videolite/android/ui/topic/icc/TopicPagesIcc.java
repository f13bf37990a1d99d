package com.tencent.videolite.android.ui.topic.icc;

import com.elvomex.icc.api.IccService;

public interface TopicPagesIcc extends IccService {
    void selectNewestTab();
}
