/*
 * Model for the "more" entry. It holds an OWGFunctionalItem payload with no extra fields, and
 * createItem maps it to a MoreItem. The constructor and createItem both check PatchRedirectCenter
 * first and delegate to any redirector found.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.OWGFunctionalItem;

import app.feed.model.SimpleItem;
import app.videodetail.item.MoreItem;

/**
 * 更多组件
 */
public class OWGMoreItemModel extends SimpleModel<OWGFunctionalItem> {

    public OWGMoreItemModel(OWGFunctionalItem mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5437, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5437, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this model.
        return new MoreItem(this);
    }
}
