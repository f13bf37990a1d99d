/*
 * Wraps a topic record for the publish topic list; it holds no state of its own, and each
 * createItem call returns a new PublishTopicListItem bound to this model.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.PublishTopicListItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.TopicInfo;

public class PublishTopicListModel extends SimpleModel<TopicInfo> {

    public PublishTopicListModel(TopicInfo tag) {
        super(tag);
    }

    @Override
    public SimpleItem<?> createItem() {
        return new PublishTopicListItem(this);
    }
}
