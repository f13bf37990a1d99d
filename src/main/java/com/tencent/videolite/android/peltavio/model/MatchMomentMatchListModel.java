/*
 * Adapter model that wraps an ONAMatchMomentMatchListItem and, through createItem, produces a
 * MatchMomentMatchListItem bound to this model, unless a PatchRedirectCenter redirector supplies
 * the item instead.
 */
package com.tencent.videolite.android.peltavio.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchMomentMatchListItem;
import com.tencent.videolite.android.peltavio.item.MatchMomentMatchListItem;

import java.util.ArrayList;

public class MatchMomentMatchListModel extends SimpleModel<ONAMatchMomentMatchListItem> {

    /**
     * Not assigned anywhere in this class; holders of the model set and read it directly.
     */
    public int type;
    /**
     * Public and initially null; this class never allocates the list.
     */
    public ArrayList<String> tabIDs;

    public MatchMomentMatchListModel(ONAMatchMomentMatchListItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17075, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(17075, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // A new item is created on each call, and each one holds a reference back to this model.
        return new MatchMomentMatchListItem(this);
    }
}
