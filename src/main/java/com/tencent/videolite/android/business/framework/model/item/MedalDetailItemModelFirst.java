/*
 * A data-less model that builds a MedalDetailItemFirst row. The constructor passes null as the
 * original data, since that row binds nothing from it. Both methods defer to a hot-patch
 * redirector when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class MedalDetailItemModelFirst extends SimpleModel<Object> {

    public MedalDetailItemModelFirst() {
        super(null);
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2850, (short) 1);
        if (localRedirector != null) {
            localRedirector.redirect((short) 1, this);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector localRedirector = PatchRedirectCenter.getRedirector(2850, (short) 2);
        if (localRedirector != null) {
            return (SimpleItem) localRedirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this same model.
        return new MedalDetailItemFirst(this);
    }
}
