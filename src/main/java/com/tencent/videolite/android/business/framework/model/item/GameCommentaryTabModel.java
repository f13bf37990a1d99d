/*
 * Holds one commentary tab's data plus the context the tab view needs. pid and streamId go into
 * report events, and gameStatus and isWhiteStyle pick icons and colours. createItem wraps the
 * model in a GameCommentaryTabItem.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCommentaryTabItem;

import app.feed.model.SimpleItem;

public class GameCommentaryTabModel extends SimpleModel<ONAGameCommentaryTabItem> {
    public String  pid;
    public String  streamId;
    public int     gameStatus;//比赛状态，用于判断Tab里图标的显示
    public boolean isWhiteStyle;//是否为白色模式
    public GameCommentaryTabModel(ONAGameCommentaryTabItem data) {
        super(data);
    }

    @Override
    public SimpleItem createItem() {
        return new GameCommentaryTabItem(this);
    }
}
