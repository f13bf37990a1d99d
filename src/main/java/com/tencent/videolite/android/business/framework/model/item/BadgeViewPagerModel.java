/*
 * Model for a badge wall view pager, wrapping a BadgeVPBean. Its createItem builds the
 * BadgeWallVPItem that renders it, unless a registered redirector returns the item instead. The
 * public fields hold the host activity, current page index, head-info response and tab list, which
 * other code fills and reads.
 */
package com.tencent.videolite.android.business.framework.model.item;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.BadgeWallHeadInfoResponse;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.util.ArrayList;

public class BadgeViewPagerModel extends SimpleModel<BadgeVPBean> {
    public FragmentActivity parentActivity;
    public int currentPageIndex;
    public BadgeWallHeadInfoResponse headInfoResponse;
    public ArrayList<NavTabInfo> navTabInfos;

    public BadgeViewPagerModel(BadgeVPBean tag) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2841, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag);
        }
    }

    @Override
    public SimpleItem createItem() {
        // When a redirector is returned for this method index, its result is cast to SimpleItem
        // and used as the item, and no BadgeWallVPItem is built.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2841, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new BadgeWallVPItem(this);
    }
}
