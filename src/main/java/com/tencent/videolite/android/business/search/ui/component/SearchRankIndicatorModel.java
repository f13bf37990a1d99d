/*
 * Wraps a NavTabInfo as a feed model. Its createItem produces the SearchRankIndicatorItem that
 * draws it, passing itself so the item reads the tab data back through the model. Both methods
 * defer to a redirector under class id 78 when one is registered.
 */
package com.tencent.videolite.android.business.search.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import app.feed.model.SimpleItem;

public class SearchRankIndicatorModel extends SimpleModel<NavTabInfo> {

    public SearchRankIndicatorModel(NavTabInfo data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(78, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(78, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchRankIndicatorItem(this);
    }
}
