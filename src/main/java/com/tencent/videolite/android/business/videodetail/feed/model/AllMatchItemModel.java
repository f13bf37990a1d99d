/*
 * Wraps an Action as feed data and produces the AllMatchItem that renders it. The constructor
 * passes originData to SimpleModel, and createItem builds a new item bound to this model on each
 * call. If PatchRedirectCenter returns a redirector for either method, that redirector handles the
 * call, and for createItem its result is returned instead.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.AllMatchItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.feed.model.SimpleItem;

public class AllMatchItemModel extends SimpleModel<Action> {
    public AllMatchItemModel(Action originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5414, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5414, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new AllMatchItem(this);
    }
}
