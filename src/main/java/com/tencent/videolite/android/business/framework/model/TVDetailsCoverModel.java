/*
 * Wraps a CoverData as a list model with a maxLine setting, and createItem builds a
 * TVDetailsConverItem around this model. Each member first consults a redirector keyed by id 2456.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.TVDetailsConverItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;

import app.feed.model.SimpleItem;

public class TVDetailsCoverModel extends SimpleModel<CoverData> {
    /**
     * Starts at 0. setMaxLine is the only method here that changes it, and there is no getter, so
     * readers use the public field.
     */
    public int maxLine;

    public TVDetailsCoverModel(CoverData originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2456, (short) 1);
        if (redirector != null)
            redirector.redirect((short) 1, this, originData);
    }

    @Override
    public SimpleItem createItem() {
        // createItem uses index 3 and setMaxLine uses 2; the indices do not follow source order.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2456, (short) 3);
        if (redirector != null)
            return (SimpleItem) redirector.redirect((short) 3, this);
        return new TVDetailsConverItem(this);
    }

    public void setMaxLine(int maxLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2456, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(maxLine));
            return;
        }
        this.maxLine = maxLine;
    }
}
