/*
 * Cover model for the half-screen view. It keeps DetailsCoverModel's data handling and changes
 * only createItem, which returns a HalfScrCoverItem. The constructor and createItem each check
 * PatchRedirectCenter first and delegate to any redirector found.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;

import app.feed.model.SimpleItem;
import app.videodetail.item.HalfScrCoverItem;

public class HalfScrCoverModel extends DetailsCoverModel {
    public HalfScrCoverModel(CoverData mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5430, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5430, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this model.
        return new HalfScrCoverItem(this);
    }
}
