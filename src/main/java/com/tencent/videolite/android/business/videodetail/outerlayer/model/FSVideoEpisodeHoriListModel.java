/*
 * Wraps a list of VideoData as one model whose item is an FSVideoEpisodeHoriListItem. It also
 * carries an optional CidVidProvider that supplies the video id to highlight. getHighlightVid
 * queries the provider on every call instead of caching its answer. As in the other models, each
 * method defers to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FSVideoEpisodeHoriListItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.List;

import app.feed.model.SimpleItem;
import app.videodetail.model.CidVidProvider;

public class FSVideoEpisodeHoriListModel extends SimpleModel<List<VideoData>> {


    /**
     * Null until setHighlightVidProvider is called. The field is public, so it can also be
     * assigned directly.
     */
    public CidVidProvider provider;

    public FSVideoEpisodeHoriListModel(List<VideoData> videoDatas) {
        super(videoDatas);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5549, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoDatas);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5549, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new item bound to this model.
        return new FSVideoEpisodeHoriListItem(this);
    }

    public String getHighlightVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5549, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // Without a provider, the method returns an empty string rather than null.
        if (provider == null) {
            return "";
        }
        return provider.provideVid();
    }

    public void setHighlightVidProvider(CidVidProvider highlightCid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5549, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, highlightCid);
            return;
        }
        // Replaces any earlier provider. Passing null makes getHighlightVid return an empty string
        // again.
        this.provider = highlightCid;
    }
}
