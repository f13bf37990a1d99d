package com.tencent.videolite.android.ui.topic.icc;

import com.elvomex.icc.event.EventIccService;

/**
 * What the topic home page activity offers the views inside it: the topic it shows and the link
 * that opened it.
 */
public interface TopicHomePageActivityIcc extends EventIccService {
    String getTopicId();

    String getOriginActionUrl();
}
