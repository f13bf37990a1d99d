/*
 * Holds one ONAGameFilterItem as a row model and, on createItem, builds a PeltaVioMainFilterItem
 * bound to this model. The constructor passes the data to the superclass before any redirect
 * check, so the superclass receives it whether or not PatchRedirectCenter returns a redirector.
 */
package com.tencent.videolite.android.peltavio.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameFilterItem;
import com.tencent.videolite.android.peltavio.item.PeltaVioMainFilterItem;

import app.feed.model.SimpleItem;

/**
 * Row model wrapping one ONAGameFilterItem, rendered by PeltaVioMainFilterItem.
 */
public class PeltaVioMainFilterModel extends SimpleModel<ONAGameFilterItem> {

    public PeltaVioMainFilterModel(ONAGameFilterItem data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16416, (short) 1);
        if (iPatchRedirector != null) {
            // Nothing follows this call, so the constructor ends the same way with or without a
            // redirector.
            iPatchRedirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        // A registered redirector supplies the item and PeltaVioMainFilterItem is not created.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16416, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        return new PeltaVioMainFilterItem(this);
    }
}
