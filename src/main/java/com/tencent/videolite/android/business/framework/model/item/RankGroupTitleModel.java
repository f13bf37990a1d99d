package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.RankGroupTitle;

import app.feed.model.SimpleItem;

/**
 * One tab of a rank box's group navigation; selected marks the current tab, isSearch the search
 * page style.
 */
public class RankGroupTitleModel extends SimpleModel<RankGroupTitle> {

    public boolean selected;
    public boolean isSearch;

    public RankGroupTitleModel(RankGroupTitle title) {
        super(title);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public SimpleItem<?> createItem() {
        return new RankGroupTitleItem(this);
    }
}
