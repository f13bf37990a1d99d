/*
 * Wraps one GoldenMomentItem as list data, and createItem turns it into a GoldenMomentScrollItem
 * that binds it. A hotfix redirector may take over either step.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.GoldenMomentItem;

import app.feed.model.SimpleItem;

public class GoldenMomentScrollSingleModel extends SimpleModel<GoldenMomentItem> {

    public GoldenMomentScrollSingleModel(GoldenMomentItem itemBitem) {
        super(itemBitem);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2721, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemBitem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2721, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item around this same model, so items made from one model share
        // its data.
        return new GoldenMomentScrollItem(this);
    }

}
