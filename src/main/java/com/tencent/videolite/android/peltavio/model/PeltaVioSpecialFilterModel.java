/*
 * Wraps a string as a row model and builds a PeltaVioSpecialFilterItem on createItem. The
 * constructor passes the string to the superclass first, then forwards itself and the data to a
 * redirector from PatchRedirectCenter if one exists; nothing else runs after that check.
 */
package com.tencent.videolite.android.peltavio.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.peltavio.item.PeltaVioSpecialFilterItem;

import app.feed.model.SimpleItem;

public class PeltaVioSpecialFilterModel extends SimpleModel<String> {

    @Override
    public SimpleItem createItem() {
        // A registered redirector supplies the item instead of PeltaVioSpecialFilterItem.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16413, (short) 2);
        // The redirector's result is cast to SimpleItem, so it must be one or the cast throws.
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        return new PeltaVioSpecialFilterItem(this);
    }

    public PeltaVioSpecialFilterModel(String data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16413, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, data);
        }
    }
}
