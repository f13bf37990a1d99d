/*
 * List model that wraps a string-to-string LinkedTreeMap, the map type Gson builds for JSON
 * objects, and produces its view item. The constructor passes the map to SimpleModel before any
 * redirect check runs. createItem returns a SearchFilterOptionItem bound to this model unless a
 * redirector supplies the item.
 */
package com.tencent.videolite.android.data.model;

import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.SearchFilterOptionItem;

import app.feed.model.SimpleItem;

public class SearchFilterOptionModel extends SimpleModel<LinkedTreeMap<String, String>> {
    public SearchFilterOptionModel(LinkedTreeMap<String, String> initData) {
        super(initData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16457, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, initData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16457, (short) 2);
        return redirector != null
                ? (SimpleItem) redirector.redirect((short) 2, this)
                : new SearchFilterOptionItem(this);
    }
}
