/*
 * Wraps an ONADetailsVideoLeftPicList as a feed model that builds a DetailsVideoLeftPicListItem
 * and reports which video to highlight. The highlighted vid is not stored; it is pulled on demand
 * from a CidVidProvider set through setHighlightVidProvider, so it follows whatever that provider
 * returns at the time of each call. Each method checks PatchRedirectCenter under 5425 first and
 * defers to a redirector if one is returned.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoLeftPicListItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoLeftPicList;

import app.feed.model.SimpleItem;
import app.videodetail.model.CidVidProvider;

public class DetailsVideoLeftPicListModel extends SimpleModel<ONADetailsVideoLeftPicList> {

    /**
     * Null until setHighlightVidProvider is called; getHighlightVid checks for that.
     */
    public CidVidProvider provider;

    public DetailsVideoLeftPicListModel(ONADetailsVideoLeftPicList onaDetailsVideoLeftPicList) {
        super(onaDetailsVideoLeftPicList);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5425, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, onaDetailsVideoLeftPicList);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5425, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DetailsVideoLeftPicListItem(this);
    }

    /**
     * Replaces any earlier provider; passing null makes getHighlightVid return an empty string
     * again.
     */
    public void setHighlightVidProvider(CidVidProvider provider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5425, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, provider);
            return;
        }
        this.provider = provider;
    }

    public String getHighlightVid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5425, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        // With no provider the result is "" rather than null, so callers can compare it without a
        // null check.
        if (provider == null) {
            return "";
        }
        // Read on each call, not cached, so a change on the provider's side shows up on the next
        // call.
        return provider.provideVid();
    }
}
