/*
 * Wraps one SettingItemData for the recycler adapter, and createItem makes the NormalSettingItem
 * that binds it to a row.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.NormalSettingItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

public class SettingModel extends SimpleModel<SettingItemData> {

    public SettingModel(SettingItemData o) {
        super(o);
    }


    @Override
    public SimpleItem createItem() {
        return new NormalSettingItem(this);
    }
}
