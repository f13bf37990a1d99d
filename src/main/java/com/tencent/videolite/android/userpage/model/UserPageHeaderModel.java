/*
 * Model for the user page header row, holding a CommunityPersonHomeHeaderItem that
 * UserPageHeaderItem reads back through mOriginData and passes to the header view. createItem
 * returns a new UserPageHeaderItem bound to this model, or whatever a PatchRedirectCenter
 * redirector returns when one is registered.
 */
package com.tencent.videolite.android.userpage.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomeHeaderItem;
import com.tencent.videolite.android.userpage.item.UserPageHeaderItem;

import app.feed.model.SimpleItem;

public class UserPageHeaderModel extends SimpleModel<CommunityPersonHomeHeaderItem> {
    public UserPageHeaderModel(CommunityPersonHomeHeaderItem data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9791, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) data);
        }
    }

    /**
     * Each call builds a fresh item around the same model instance.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9791, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return new UserPageHeaderItem(this);
    }
}
