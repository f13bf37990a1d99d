/*
 * Wraps a search CP ranking record and builds a SearchCpRankItem for it. Both methods first hand
 * the call to a redirector for key 2924 when one is found.
 */
package com.tencent.videolite.android.business.framework.model.item;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchCPRankItem;

import app.feed.model.SimpleItem;

public class SearchCPRankModel extends SimpleModel<ONASearchCPRankItem> {

    public SearchCPRankModel(ONASearchCPRankItem itemData) {
        super(itemData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2924, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemData);
        }
    }

    @NonNull
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2924, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The item gets this model, so it sees the same ONASearchCPRankItem.
        return new SearchCpRankItem(this);
    }
}
