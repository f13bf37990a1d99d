/*
 * Holds one tab's server item together with its selection state and report names, and creates the
 * MomentFeedTabItem that renders it.
 */
package com.tencent.videolite.android.business.dranozo.model;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMTabItem;

import app.feed.model.SimpleItem;

public class MomentFeedTabModel extends SimpleModel<ONAATMTabItem> {
    /**
     * 是否选中
     */
    public boolean isSelected;

    public int    allIndicatorCount;

    /**
     * tab的名字，日志上报用
     */
    public String tabName;
    /**
     * tab的ID，日志上报用
     */
    public String tabId;

    /**
     * isSelectedIndex becomes isSelected, which the item reads for color and bold text; tabName
     * and tabId go into exposure report params.
     */
    public MomentFeedTabModel(ONAATMTabItem onaooTabItem, int allIndicatorCount, boolean isSelectedIndex, String tabName, String tabId) {
        super(onaooTabItem);
        this.allIndicatorCount = allIndicatorCount;
        this.isSelected = isSelectedIndex;
        this.tabName = tabName;
        this.tabId = tabId;
    }

    @Override
    public SimpleItem createItem() {
        return new MomentFeedTabItem(this);
    }

}
