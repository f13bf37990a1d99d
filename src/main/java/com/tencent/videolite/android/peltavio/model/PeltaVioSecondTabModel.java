/*
 * Holds one ONAGameCenterTabItem as a row model and builds a PeltaVioSecondTabItem on createItem,
 * carrying a public map of selected filter values for that item to read. Each method first looks
 * up a redirector from PatchRedirectCenter and forwards the call when one is found.
 */
package com.tencent.videolite.android.peltavio.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.peltavio.item.PeltaVioSecondTabItem;

import java.util.Map;
import java.util.Set;

import app.feed.model.SimpleItem;

public class PeltaVioSecondTabModel extends SimpleModel<ONAGameCenterTabItem> {

    /**
     * Keyed selected values; left null by the constructor until a caller assigns it.
     */
    public Map<String, Set<String>> mSelectFilterItems;

    @Override
    public SimpleItem createItem() {
        // A registered redirector supplies the item instead of PeltaVioSecondTabItem.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16412, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        return new PeltaVioSecondTabItem(this);
    }

    public PeltaVioSecondTabModel(ONAGameCenterTabItem data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16412, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, data);
        }
    }
}
