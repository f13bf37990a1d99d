/*
 * Model for the post-count row, holding the same kind of CommunityPersonHomeHeaderItem record as
 * UserPageHeaderModel; UserPagePosterNumItem reads only its postNum field. createItem builds that
 * item around this model unless a PatchRedirectCenter redirector is registered, in which case the
 * redirector's result is returned.
 */
package com.tencent.videolite.android.userpage.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityPersonHomeHeaderItem;
import com.tencent.videolite.android.userpage.item.UserPagePosterNumItem;

import app.feed.model.SimpleItem;

public class UserPagePosterNumModel extends SimpleModel<CommunityPersonHomeHeaderItem> {
    public UserPagePosterNumModel(CommunityPersonHomeHeaderItem data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9792, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) data);
        }
    }

    /**
     * Each call creates a new item that shares this model, so a changed record shows on the item's
     * next bind.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9792, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return new UserPagePosterNumItem(this);
    }
}
