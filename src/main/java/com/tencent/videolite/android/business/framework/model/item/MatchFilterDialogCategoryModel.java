/*
 * Wraps a ProjItem for the category list and adds whether that category is selected; createItem
 * pairs the model with MatchFilterDialogCategoryItem, which reads isSelected when it binds.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ProjItem;

import app.feed.model.SimpleItem;

/**
 * @Description 赛事中心顶部分类
 */
public class MatchFilterDialogCategoryModel extends SimpleModel<ProjItem> {
    /**
     * Stays false unless the two-argument constructor is used or the field is set later.
     */
    public boolean isSelected = false;

    public MatchFilterDialogCategoryModel(ProjItem projItem) {
        super(projItem);
    }

    public MatchFilterDialogCategoryModel(ProjItem projItem, boolean isSelected) {
        super(projItem);
        this.isSelected = isSelected;
    }


    @Override
    public SimpleItem createItem() {
        return new MatchFilterDialogCategoryItem(this);
    }
}
