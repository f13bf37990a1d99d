/*
 * Wraps one ONABadgeWallDetailItem for a SimpleAdapter list; BadgeWallDetailListItem creates one
 * per badge in a section. createItem turns it into a BadgeWallDetailItem, which reads the badge
 * back through mModel.mOriginData. A registered redirector can take over the constructor and can
 * supply a different item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONABadgeWallDetailItem;

public class BadgeWallDetailModel extends SimpleModel<ONABadgeWallDetailItem> {
    public BadgeWallDetailModel(ONABadgeWallDetailItem tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2847, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2847, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new BadgeWallDetailItem(this);
    }
}
