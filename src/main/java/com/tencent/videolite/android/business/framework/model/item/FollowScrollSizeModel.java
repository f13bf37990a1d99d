/*
 * Pairs an ONAActorListItem with a follower count and turns them into a FollowScrollSizeItem that
 * carries that count.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAActorListItem;

import app.feed.model.SimpleItem;

public class FollowScrollSizeModel extends SimpleModel<ONAActorListItem> {

    /**
     * Passed to each item createItem builds; left 0 when a redirector handles construction, since
     * the constructor returns before assigning it.
     */
    public int mCount;
    public FollowScrollSizeModel(ONAActorListItem originData, int count) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2707, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData, count);
            return;
        }
        this.mCount = count;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2707, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call creates a new item sharing this model; the item keeps its own int copy of
        // mCount, so later changes to mCount do not reach items already built.
        return new FollowScrollSizeItem(this,mCount);
    }
}
