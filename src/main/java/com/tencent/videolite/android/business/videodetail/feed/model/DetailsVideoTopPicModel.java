/*
 * Wraps a single VideoData as a feed model that builds a DetailsVideoTopPicItem, with a public
 * maxLine value for the item to read. The constructor and createItem both consult
 * PatchRedirectCenter under 5428 first and use a redirector's handling when one is returned.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoTopPicItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.feed.model.SimpleItem;

public class DetailsVideoTopPicModel extends SimpleModel<VideoData> {

    /**
     * Never assigned in this class, so it stays 0 until a caller sets it.
     */
    public int maxLine;

    public DetailsVideoTopPicModel(VideoData sourceData) {
        super(sourceData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5428, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, sourceData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5428, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsVideoTopPicItem(this);
    }
}
