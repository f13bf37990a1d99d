/*
 * Wraps an ONADetailsPastCoverListItem for a DetailsPastCoverListItem and reports which cover and
 * video should be highlighted. The highlight ids are not stored in the model. getHighlightCid and
 * getHighlightVid ask the CidVidProvider on every call, so they follow whatever the provider
 * reports at that moment. Until setHighlightCidProvider is called, both getters return an empty
 * string.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsPastCoverListItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsPastCoverListItem;

import app.feed.model.SimpleItem;
import app.videodetail.model.CidVidProvider;

public class DetailsPastCoverListModel extends SimpleModel<ONADetailsPastCoverListItem> {
    /**
     * Set only through setHighlightCidProvider, and null until then.
     */
    public CidVidProvider provider;

    public DetailsPastCoverListModel(ONADetailsPastCoverListItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5421, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5421, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsPastCoverListItem(this);
    }

    /**
     * Returns an empty string, not null, while no provider is set; otherwise it returns whatever
     * provideCid gives.
     */
    public String getHighlightCid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5421, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return provider == null ? "" : provider.provideCid();
    }


    /**
     * Same rule as getHighlightCid, using provideVid.
     */
    public String getHighlightVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5421, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return provider == null ? "" : provider.provideVid();
    }

    /**
     * Replaces any earlier provider. Passing null makes both getters return empty strings again.
     */
    public void setHighlightCidProvider(CidVidProvider provider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5421, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, provider);
            return;
        }
        this.provider = provider;
    }
}
