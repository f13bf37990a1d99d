/*
 * Wraps an ONADetailFollowActorItem and chooses which follow-actor card renders it. createItem
 * returns the co-creation variant when the actor list counts as having multiple actors, and the
 * single-actor card otherwise. Both cards receive this same model. A registered redirector
 * replaces the body of either method.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.follow.DetailFollowCoCreationActorsItem;
import com.tencent.videolite.android.business.framework.model.item.DetailFollowActorItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailFollowActorItem;

import app.feed.model.SimpleItem;
import app.follow.loop.view.FollowHelper;

public class DetailFollowActorModel extends SimpleModel<ONADetailFollowActorItem> {

    /**
     * Public and not read or written inside this class, so any value comes from callers after
     * construction.
     */
    public String vid;

    public DetailFollowActorModel(ONADetailFollowActorItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5416, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5416, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // FollowHelper decides what counts as multiple; the list is read from mOriginData without
        // a null check here.
        if (FollowHelper.hasMultipleActors(mOriginData.followActorList)) {
            return new DetailFollowCoCreationActorsItem(this);
        }
        return new DetailFollowActorItem(this);
    }
}
