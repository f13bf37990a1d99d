/*
 * Wraps one VideoData so the list adapter builds a DetailsVideoLeftPicItem for it; the constructor
 * and createItem each hand the call to a PatchRedirectCenter redirector first when one is
 * registered.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoLeftPicItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.feed.model.SimpleItem;

public class VideoLeftPicModel extends SimpleModel<VideoData> {
    public VideoLeftPicModel(VideoData videoData) {
        super(videoData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5447, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5447, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The item receives this model rather than the raw VideoData, so it reads the video
        // through the model.
        return new DetailsVideoLeftPicItem(this);
    }
}
