/*
 * Wraps a single VideoData as a list model whose createItem yields an FSVideoEpisodeHoriItem bound
 * to it. Both the constructor and createItem first hand the call to a PatchRedirectCenter
 * redirector when one exists.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FSVideoEpisodeHoriItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import app.feed.model.SimpleItem;

public class FSVideoEpisodeHoriModel extends SimpleModel<VideoData> {


    public FSVideoEpisodeHoriModel(VideoData videoData) {
        super(videoData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5550, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5550, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a fresh item that holds this same model.
        return new FSVideoEpisodeHoriItem(this);
    }
}
