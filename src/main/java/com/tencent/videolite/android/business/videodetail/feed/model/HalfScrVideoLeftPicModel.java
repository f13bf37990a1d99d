/*
 * Left-picture video model for the half-screen view. It keeps VideoLeftPicModel's handling of the
 * VideoData and changes only createItem, which returns a HalfScrVideoLeftPicItem. The constructor
 * and createItem each check PatchRedirectCenter first and delegate to any redirector found.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.feed.model.SimpleItem;
import app.videodetail.item.HalfScrVideoLeftPicItem;

public class HalfScrVideoLeftPicModel extends VideoLeftPicModel {
    public HalfScrVideoLeftPicModel(VideoData rawData) {
        super(rawData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5431, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rawData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5431, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this model.
        return new HalfScrVideoLeftPicItem(this);
    }
}
