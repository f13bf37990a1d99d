package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCommentaryTabItem;

import app.feed.model.SimpleItem;

/**
 * One tab (bot) of the AI commentary list as a row of the position dialog. isSelected marks the tab
 * the list is showing; is4Land picks the landscape row.
 */
public class GameCommentaryTabPositionModel extends SimpleModel<ONAGameCommentaryTabItem> {
    public String pid;
    public String streamId;
    public boolean isSelected;
    public boolean is4Land;

    public GameCommentaryTabPositionModel(ONAGameCommentaryTabItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return is4Land ? new GameCommentaryTabPosition4LandItem(this) : new GameCommentaryTabPositionItem(this);
    }
}
