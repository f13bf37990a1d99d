/*
 * Wraps a String and builds a CNTeamMedalFirstItem for it; that item never reads the string.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class CNTeamMedalFirstModel extends SimpleModel<String> {

    public CNTeamMedalFirstModel(String data) {
        super(data);
    }


    @Override
    public SimpleItem createItem() {
        return new CNTeamMedalFirstItem(this);
    }
}
