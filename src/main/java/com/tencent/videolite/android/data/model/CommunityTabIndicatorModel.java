/*
 * Wraps a ChannelItem with selection state for one tab and builds a CommunityTabIndicatorItem from
 * it in createItem. The constructor stores the selection flag, the total indicator count and the
 * selected channel id. The progress, red dot and colour fields are public and left for callers to
 * set afterwards. The constructor and createItem both ask PatchRedirectCenter for a redirector
 * first; if one is returned, they hand the call to it and skip their own body.
 */
package com.tencent.videolite.android.data.model;

import app.feed.model.SimpleItem;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.CommunityTabIndicatorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

public class CommunityTabIndicatorModel extends SimpleModel<ChannelItem> {
    public boolean isSelected;

    public boolean isShowRedDot;

    public String selectChannelId;

    public float progress;

    public int allIndicatorCount;

    public int selectColor;

    public int unSelectColor;

    public CommunityTabIndicatorModel(ChannelItem item, boolean isSelected, int allIndicatorCount, String selectChannelId) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16445, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item, Boolean.valueOf(isSelected), Integer.valueOf(allIndicatorCount),
                    selectChannelId);
            return;
        }
        // Both colours start as ColorUtils.INVALID and keep that value until a caller assigns
        // them. This runs only when no redirector was found.
        unSelectColor = selectColor = ColorUtils.INVALID;
        this.isSelected = isSelected;
        this.allIndicatorCount = allIndicatorCount;
        this.selectChannelId = selectChannelId;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16445, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // A new item is built around this model on every call, so the item reads the model's
        // current field values.
        return new CommunityTabIndicatorItem(this);
    }
}
