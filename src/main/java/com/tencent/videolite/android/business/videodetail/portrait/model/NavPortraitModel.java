/*
 * Model for a navigation row that keeps its NavItem in its own field rather than as origin data,
 * along with a selection flag. createItem returns a new NavPortraitItem that reads this model.
 */
package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.videolite.android.business.videodetail.portrait.item.NavPortraitItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;

import app.feed.model.SimpleItem;

public class NavPortraitModel extends SimpleModel {
    public boolean isSelect;
    public NavItem navItem;

    public NavPortraitModel(NavItem navItem) {
        // Passes null to the parent, so mOriginData stays null and the NavItem is reached only
        // through navItem and getNavItem.
        super(null);
        this.navItem = navItem;
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        return new NavPortraitItem(this);
    }

    public NavItem getNavItem() {
        return this.navItem;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    /**
     * Replaces the stored item in place; a row already bound shows the change only after it is
     * bound again.
     */
    public void setNavItem(NavItem navItem) {
        this.navItem = navItem;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
