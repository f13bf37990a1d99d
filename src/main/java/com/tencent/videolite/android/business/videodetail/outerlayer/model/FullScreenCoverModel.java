/*
 * Wraps a CoverData for the full-screen cover list and produces a FullScreenCoverItem that binds
 * it. The constructor and createItem each first defer to a PatchRedirectCenter redirector when one
 * exists.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FullScreenCoverItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;

import app.feed.model.SimpleItem;

public class FullScreenCoverModel extends SimpleModel<CoverData> {

    public FullScreenCoverModel(CoverData data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5552, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5552, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The item reads this model's CoverData for the date and poster title, so that data must
        // be present when the item binds.
        return new FullScreenCoverItem(this);
    }
}
