/*
 * Wraps an ONAMatchFilterLeftPicItem as a selectable filter model that builds the
 * MatchFilterLeftPicItem row. createItem copies the filter id, the id list and the title into the
 * fields inherited from MatchFilterModel before creating the row. On the plain path those getters
 * therefore return null until createItem has run. getType reports the list type string.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchFilterLeftPicItem;

import app.feed.model.SimpleItem;

public class MatchFilterLeftPicItemModel extends MatchFilterModel<ONAMatchFilterLeftPicItem> {

    public MatchFilterLeftPicItemModel(ONAMatchFilterLeftPicItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2834, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2834, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call overwrites filterId, filterIds and name from mOriginData, replacing any value
        // set earlier through setFilterId or setName.
        this.filterId = mOriginData.filterId;
        this.filterIds = mOriginData.filterIds;
        this.name = mOriginData.title;
        return new MatchFilterLeftPicItem(this);
    }

    @Override
    public String getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2834, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Resolves to "list" when the static block in MatchFilterModel ran without a redirector.
        return MatchFilterModel.LEFT_PIC_FILTER_TYPE;
    }
}
