/*
 * Holds one NavigationItem for a tab indicator row in the details feed, together with an
 * Impression, and builds a DetailsTopTabIndicatorItem for it. Its constructor and createItem each
 * check PatchRedirectCenter under 5423 first and hand off to the redirector if one is returned.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsTopTabIndicatorItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.NavigationItem;

import app.feed.model.SimpleItem;

public class DetailsTopTabIndicatorModel extends SimpleModel<NavigationItem> {

    /**
     * Set only by the constructor here; it stays null when the constructor is redirected, because
     * that path returns before the assignment.
     */
    public Impression mNavImpression;

    public DetailsTopTabIndicatorModel(NavigationItem originData, Impression ipn) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5423, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData, ipn);
            return;
        }
        this.mNavImpression = ipn;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5423, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Creates a new item on each call, bound to this model.
        return new DetailsTopTabIndicatorItem(this);
    }
}
