/*
 * Wraps a DateLabelFormatter as a row model and, on createItem, builds a PeltaVioTimeLineItem
 * bound to this model. Both the constructor and createItem look up a redirector from
 * PatchRedirectCenter; when one is found, createItem returns its result cast to SimpleItem, and
 * the constructor forwards itself and the data after the superclass has received them.
 */
package com.tencent.videolite.android.peltavio.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.peltavio.item.PeltaVioTimeLineItem;

import app.feed.model.SimpleItem;
import app.peltavio.gamecenter.DateLabelFormatter;

/**
 * Row model wrapping a DateLabelFormatter, rendered by PeltaVioTimeLineItem.
 */
public class PeltaVioTimeLineModel extends SimpleModel<DateLabelFormatter> {

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16410, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        return new PeltaVioTimeLineItem(this);
    }

    public PeltaVioTimeLineModel(DateLabelFormatter data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16410, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, data);
        }
    }
}
