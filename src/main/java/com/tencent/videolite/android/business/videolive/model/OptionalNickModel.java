/*
 * List model for one nickname option. The text goes to SimpleModel, report and pid are stored, and
 * createItem wraps the model in an OptionalNickItem for the recycler adapter.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.videolite.android.business.videolive.model.item.OptionalNickItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class OptionalNickModel extends SimpleModel<String> {

    public String report;
    public boolean select;
    public String pid;

    @Override
    public SimpleItem createItem() {
        return new OptionalNickItem(this);
    }

    public OptionalNickModel(String content, boolean select, String report, String pid) {
        super(content);
        this.report = report;
        this.pid = pid;
    }

}
