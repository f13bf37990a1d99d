/*
 * Model for a list of matches. Beside the ONAMatchItemList payload it carries two public settings,
 * hasAllMatchItem and marginTopDP, and createItem turns the model into a MatchItemListItem. The
 * constructor and createItem each check PatchRedirectCenter first.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchItemList;

import app.feed.model.SimpleItem;
import app.videodetail.item.MatchItemListItem;

public class MatchItemListModel extends SimpleModel<ONAMatchItemList> {
    /**
     * Never set in this class, so it stays false unless a caller assigns it.
     */
    public boolean hasAllMatchItem;

    public int marginTopDP;

    public MatchItemListModel(ONAMatchItemList mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5433, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
            return;
        }
        // Explicitly 0. If the redirector takes the call instead, the field keeps Java's default,
        // which is also 0.
        marginTopDP = 0;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5433, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new MatchItemListItem(this);
    }
}
