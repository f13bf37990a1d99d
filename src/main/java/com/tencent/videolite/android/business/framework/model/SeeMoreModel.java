/*
 * Wraps an Action as a list model whose createItem yields a SeeMoreItem. The constructor and
 * createItem first check for a redirector under class id 2449.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.SeeMoreItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.feed.model.SimpleItem;

public class SeeMoreModel extends SimpleModel<Action> {

    public SeeMoreModel(Action item) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2449, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item);
        }
    }

    /**
     * The redirector's result is cast to SimpleItem, so returning any other type throws a
     * ClassCastException here. Without a redirector, a new SeeMoreItem is built on each call.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2449, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new SeeMoreItem(this);
    }

}
