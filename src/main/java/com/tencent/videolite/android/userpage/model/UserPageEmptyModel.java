/*
 * Model for the empty-page row. It wraps a String and carries three public fields, userId,
 * userState and isOwnerType, which callers set after construction and UserPageEmptyItem reads on
 * each bind. createItem wraps this model in that item unless a PatchRedirectCenter redirector
 * supplies the item instead.
 */
package com.tencent.videolite.android.userpage.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.userpage.item.UserPageEmptyItem;

import app.feed.model.SimpleItem;

public class UserPageEmptyModel extends SimpleModel<String> {
    public String userId;
    public int userState;
    public boolean isOwnerType;

    public UserPageEmptyModel(String data) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9790, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9790, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return new UserPageEmptyItem(this);
    }
}
