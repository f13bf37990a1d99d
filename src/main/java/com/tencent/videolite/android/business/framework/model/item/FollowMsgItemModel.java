/*
 * Wraps one follow-message record and, when the list asks for an item, produces a FollowMsgItem
 * bound to this model.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFollowMsgItem;

import app.feed.model.SimpleItem;

/**
 * 关注消息列表项
 */
public class FollowMsgItemModel extends SimpleModel<ONAFollowMsgItem> {

    public FollowMsgItemModel(ONAFollowMsgItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new FollowMsgItem(this);
    }
}
