/*
 * Model for the footer row: it takes a String as origin data and creates a MatchFloatFooterItem
 * bound to itself.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class MatchFloatFooterModel  extends SimpleModel {
    public MatchFloatFooterModel(String originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3717, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    /**
     * Returns a new footer item on each call, unless the redirector for class 3717, method index
     * 2, supplies one.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3717, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new MatchFloatFooterItem(this);
    }
}
