/*
 * Wraps a String and builds a CNTeamMedalLastItem for it; that item's bindView never reads the
 * string.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class CNTeamMedalLastModel extends SimpleModel<String> {
    public CNTeamMedalLastModel(String obj) {
        super(obj);
    }

    @Override
    public SimpleItem createItem() {
        CNTeamMedalLastItem item = new CNTeamMedalLastItem(this);
        return item;
    }
}
