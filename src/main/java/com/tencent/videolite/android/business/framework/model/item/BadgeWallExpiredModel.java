/*
 * Model for the badge wall's expired state, carrying only a String tag. createItem builds a
 * BadgeExpiredItem bound to this model, unless a redirector registered for that method index
 * returns the item instead.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

public class BadgeWallExpiredModel extends SimpleModel<String> {
    public BadgeWallExpiredModel(String tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2849, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2849, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new BadgeExpiredItem(this);
    }
}
