/*
 * Wraps the same ONACPHeaderItem payload as the actor header, but its createItem yields a
 * FollowRecommendItem, which shows the payload's recommendItemList as a horizontal strip. As in
 * the other models, a PatchRedirectCenter redirector under class id 4951 takes over the
 * constructor or createItem when present.
 */
package com.tencent.videolite.android.business.publicperson.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.publicperson.view.FollowRecommendItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACPHeaderItem;

import app.feed.model.SimpleItem;

public class FollowRecommendModel extends SimpleModel<ONACPHeaderItem> {

    public FollowRecommendModel(ONACPHeaderItem mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4951, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4951, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        } else {
            // The new item reads this model's payload during bindView.
            return new FollowRecommendItem(this);
        }
    }
}
