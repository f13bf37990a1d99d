package com.tencent.videolite.android.ui.topic.icc;

import app.icc.binding.PayloadMarker;

/**
 * The publish entry of a topic page, as the pages and sticky views drive it.
 */
public interface TopicPublishEntryIcc extends PayloadMarker {
    void bringToFont();

    void collapse();

    void expand();

    void setForbiddenTypeAndToast(int forbiddenType, String toast);

    void setTitle(String title);

    void setTopicId(String topicId);

    void setVisible(boolean visible);

    void setPageError(boolean pageError);

    void setInCommonFeeds(boolean inCommonFeeds);
}
