/*
 * Wraps an ONA4KVideoDescribeItem as a list model and builds the K4VideoDescribeItem that renders
 * it. Both the constructor and createItem first ask PatchRedirectCenter for a redirector under
 * class id 2417. If one exists, it takes over the call.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.K4VideoDescribeItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONA4KVideoDescribeItem;

import app.feed.model.SimpleItem;

public class K4VideoDescribeModel extends SimpleModel<ONA4KVideoDescribeItem> {

    public K4VideoDescribeModel(ONA4KVideoDescribeItem t) {
        super(t);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2417, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, t);
        }
    }

    @Override
    public SimpleItem createItem() {
        // Index 2 must match the index passed to redirect. Without a redirector, each call returns
        // a new item wrapping this model; nothing is cached.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2417, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new K4VideoDescribeItem(this);
    }
}
