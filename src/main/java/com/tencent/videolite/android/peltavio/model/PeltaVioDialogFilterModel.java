/*
 * Holds one ONAFilterTabItem as a row model and builds a PeltaVioDialogFilterItem for it on
 * createItem, carrying a public map of selected filter values for that item to read. Both the
 * constructor and createItem look up a redirector from PatchRedirectCenter first and forward the
 * call when one exists.
 */
package com.tencent.videolite.android.peltavio.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAFilterTabItem;
import com.tencent.videolite.android.peltavio.item.PeltaVioDialogFilterItem;

import java.util.Map;
import java.util.Set;

import app.feed.model.SimpleItem;

/**
 * Row model wrapping one ONAFilterTabItem; each instance produces a PeltaVioDialogFilterItem.
 */
public class PeltaVioDialogFilterModel extends SimpleModel<ONAFilterTabItem> {

    /**
     * Selected values grouped by string key; the constructor never sets it, so it stays null until
     * a caller assigns it.
     */
    public Map<String, Set<String>> mSelectFilterItems;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16411, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        return new PeltaVioDialogFilterItem(this);
    }

    public PeltaVioDialogFilterModel(ONAFilterTabItem data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16411, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, data);
        }
    }
}
