/*
 * Wraps an ONATVBigVideoItem and builds a TVBigVideoItem from both the raw data and this model.
 * Both members first consult a redirector keyed by id 2455.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.TVBigVideoItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVBigVideoItem;

import app.feed.model.SimpleItem;

public class TVBigVideoItemModel extends SimpleModel<ONATVBigVideoItem> {
    /**
     * Never set here, so it is false until a caller assigns it.
     */
    public boolean needShowPushInDownAnimation;


    public TVBigVideoItemModel(ONATVBigVideoItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2455, (short) 1);
        if (redirector != null)
            redirector.redirect((short) 1, this, originData);
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2455, (short) 2);
        if (redirector != null)
            return (SimpleItem) redirector.redirect((short) 2, this);
        // mOriginData is the object given to super in the constructor, passed alongside the model
        // itself.
        return new TVBigVideoItem(mOriginData, this);
    }
}
