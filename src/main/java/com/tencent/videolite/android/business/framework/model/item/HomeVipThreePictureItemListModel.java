/*
 * Wraps an ONAVipThreePictureItem as a feed model whose createItem produces a
 * HomeVipThreePictureItemListItem bound to it. The constructor and createItem both check first for
 * a redirector under class id 2732, and createItem returns the redirector's result when one is
 * present.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAVipThreePictureItem;

import app.feed.model.SimpleItem;

public class HomeVipThreePictureItemListModel extends SimpleModel<ONAVipThreePictureItem> {

    public HomeVipThreePictureItemListModel(ONAVipThreePictureItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2732, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2732, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // A fresh item per call, constructed with this model.
        return new HomeVipThreePictureItemListItem(this);
    }

}
