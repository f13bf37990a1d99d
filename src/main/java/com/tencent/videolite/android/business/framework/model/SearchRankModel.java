/*
 * Wraps an ONARankItem so the list can build a SearchRankItem from it. The constructor and
 * createItem first check for a redirector under class id 2445, using indices 1 and 2.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.SearchRankItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONARankItem;

import app.feed.model.SimpleItem;

public class SearchRankModel extends SimpleModel<ONARankItem> {

    public SearchRankModel(ONARankItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2445, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    /**
     * Each call returns a new SearchRankItem bound to this model. A redirector's return value is
     * cast to SimpleItem, so it must return one.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2445, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SearchRankItem(this);
    }


}
