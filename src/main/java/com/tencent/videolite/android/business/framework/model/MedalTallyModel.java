/*
 * Wraps an ONAMedalTallyItem so a recycler list can create a MedalTallyItem for it. The model adds
 * no fields of its own.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.MedalTallyItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMedalTallyItem;

import app.feed.model.SimpleItem;

public class MedalTallyModel extends SimpleModel<ONAMedalTallyItem> {

    public MedalTallyModel(ONAMedalTallyItem t) {
        super(t);
        // Class id 2423 with index 1 identifies this constructor to PatchRedirectCenter. By the
        // time the redirect receives the receiver and the data object, the super constructor has
        // already run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2423, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, t);
        }
    }

    @Override
    public SimpleItem createItem() {
        // A redirector's return value is cast to SimpleItem. Otherwise each call makes a new
        // MedalTallyItem.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2423, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new MedalTallyItem(this);
    }
}
