/*
 * Wraps an ONAMatchFilterTopPicItem as a selectable filter model that builds the
 * MatchFilterTopPicItem row. createItem fills the inherited filter id, the id list and the name
 * from the origin data, then creates the row. getType reports the cell type string.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchFilterTopPicItem;

import app.feed.model.SimpleItem;

public class MatchFilterTopPicItemModel extends MatchFilterModel<ONAMatchFilterTopPicItem> {

    public MatchFilterTopPicItemModel(ONAMatchFilterTopPicItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2838, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2838, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call overwrites filterId, filterIds and name from mOriginData, including values set
        // earlier through setFilterId or setName.
        this.filterId = mOriginData.filterId;
        this.filterIds = mOriginData.filterIds;
        this.name = mOriginData.title;
        return new MatchFilterTopPicItem(this);
    }

    @Override
    public String getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2838, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Resolves to "cell" when MatchFilterModel's static block ran without a redirector.
        return MatchFilterModel.TOP_PIC_FILTER_TYPE;
    }
}
