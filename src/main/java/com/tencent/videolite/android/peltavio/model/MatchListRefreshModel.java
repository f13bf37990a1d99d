/*
 * Wraps a plain string as a list row model whose createItem builds a MatchListRefreshItem bound to
 * this model. Each method first asks PatchRedirectCenter for a redirector; when one is returned
 * the call is forwarded to it, and createItem returns that result instead of building the item.
 */
package com.tencent.videolite.android.peltavio.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.peltavio.item.MatchListRefreshItem;

import app.feed.model.SimpleItem;

public class MatchListRefreshModel extends SimpleModel<String> {

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16415, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        return new MatchListRefreshItem(this);
    }

    public MatchListRefreshModel(String data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16415, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, data);
        }
    }
}
