/*
 * Binds a HorizontalSettingItemData to a MyHorizontalItem in a recycler list, with no extra state.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.MyHorizontalItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class MyHorizontalItemModel extends SimpleModel<HorizontalSettingItemData> {
    /**
     * super runs with the data before the redirector under class id 2424, index 1, is consulted,
     * so a redirected construction still passes through SimpleModel's constructor first.
     */
    public MyHorizontalItemModel(HorizontalSettingItemData horizontalSettingItemData) {
        super(horizontalSettingItemData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2424, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, horizontalSettingItemData);
        }
    }

    @Override
    public SimpleItem createItem() {
        // Index 2 of class 2424. Without a redirector, each call returns a new MyHorizontalItem
        // wrapping this model.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2424, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new MyHorizontalItem(this);
    }
}
