/*
 * Adapts a perspective carousel record to the shared loop-board display.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALoopBoardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPerspectiveLoopBoardItem;

/**
 * 轮播图，转换为 LoopBoardModel 后由 LoopBoardItem 展示
 */
public class PerspectiveLoopBoardItemModel extends SimpleModel<ONAPerspectiveLoopBoardItem> {

    public boolean isGray = false;
    /**
     * Left false by the one-argument constructor.
     */
    public boolean isShow;

    public PerspectiveLoopBoardItemModel(ONAPerspectiveLoopBoardItem tag) {
        super(tag);
    }

    public PerspectiveLoopBoardItemModel(ONAPerspectiveLoopBoardItem tag, boolean isShow) {
        super(tag);
        this.isShow = isShow;
    }

    @Override
    public SimpleItem<?> createItem() {

        // Each createItem call builds a fresh loop-board record that shares only the board list
        // and more-action references with the tag. It wraps that record in a LoopBoardModel with
        // isShow, a fixed true flag and isGray, and returns a LoopBoardItem bound to that model
        // rather than to this one.
        ONALoopBoardItem item = new ONALoopBoardItem();
        item.boardList = getTag().boardList;
        item.moreAction = getTag().moreAction;
        LoopBoardModel loopBoardModel = new LoopBoardModel(item, isShow, true, isGray);

        return new LoopBoardItem(loopBoardModel);
    }
}
