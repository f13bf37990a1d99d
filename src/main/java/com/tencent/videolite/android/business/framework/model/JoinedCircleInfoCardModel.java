/*
 * Wraps an ONAJoinedCircleInfoCardItem and builds a JoinedCircleInfoCardItem for it. A
 * PatchRedirectCenter redirector takes over the constructor or createItem when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.JoinedCircleInfoCardItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAJoinedCircleInfoCardItem;

/**
 * 个人圈子海报模块
 */
public class JoinedCircleInfoCardModel extends SimpleModel<ONAJoinedCircleInfoCardItem> {

    public JoinedCircleInfoCardModel(ONAJoinedCircleInfoCardItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2413, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2413, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Unlike its neighbouring models, this item is built from getTag() rather than from the
        // model itself, so the item does not hold this model instance.
        return new JoinedCircleInfoCardItem(getTag());
    }
}
