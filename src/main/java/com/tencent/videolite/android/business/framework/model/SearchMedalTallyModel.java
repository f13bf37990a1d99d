/*
 * Adapts an ONASearchMedalTallyItem for the list by unwrapping its inner tallyItem into a
 * MedalTallyModel and handing that to a SearchMedalTallyItem. Both the constructor and createItem
 * first check for a redirector under class id 2444.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.SearchMedalTallyItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMedalTallyItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchMedalTallyItem;

import app.feed.model.SimpleItem;

public class SearchMedalTallyModel extends SimpleModel<ONASearchMedalTallyItem> {
    public SearchMedalTallyModel(ONASearchMedalTallyItem mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2444, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2444, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a fresh MedalTallyModel. Its origin data is then cast to
        // ONAMedalTallyItem and the title is capped at one line, so that origin data and its title
        // must be non-null or this step throws.
        MedalTallyModel model = new MedalTallyModel(mOriginData.tallyItem);
        ((ONAMedalTallyItem)model.mOriginData).title.maxLines = 1;
        return new SearchMedalTallyItem(model);
    }


}
