/*
 * Holds one search "check out more" record and builds its SearchCheckOutMoreItem. Both the
 * constructor and createItem first hand the call to a redirector for key 2928 when one is found.
 */
package com.tencent.videolite.android.business.framework.model.item;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchCheckOutMoreItem;

import app.feed.model.SimpleItem;

public class SearchCheckOutMoreModel extends SimpleModel<ONASearchCheckOutMoreItem> {

    public SearchCheckOutMoreModel(ONASearchCheckOutMoreItem itemData) {
        super(itemData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2928, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemData);
        }
    }

    @NonNull
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2928, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The item reads fullListText and fullAction from this model's mOriginData when it binds.
        return new SearchCheckOutMoreItem(this);
    }
}
