/*
 * List model for one selectable comment option. It holds the text with a selection flag, report
 * string and pid, and createItem wraps it in an OptionalCommentItem for the recycler adapter.
 */
package com.tencent.videolite.android.business.videolive.model;

import com.tencent.videolite.android.business.videolive.model.item.OptionalCommentItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class OptionalCommentModel extends SimpleModel<String> {

    public String report;
    public boolean select;
    public String pid;

    @Override
    public SimpleItem createItem() {
        return new OptionalCommentItem(this);
    }

    public OptionalCommentModel(String content, boolean select, String report, String pid) {
        super(content);
        this.report = report;
        this.select = select;
        this.pid = pid;
    }
}
