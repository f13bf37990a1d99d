/*
 * Wraps a ChannelItem with selection state for one live channel indicator and builds a
 * LiveIndicatorItem from it in createItem. The constructor stores the selection flag, the total
 * indicator count, an all-channel title and temp. Unlike IndicatorModel, it has no selected
 * channel id, red dot flag or edit flag. The progress, colour and isGrayTheme fields are public
 * and left for callers. The constructor and createItem defer to a redirector from
 * PatchRedirectCenter whenever one is returned.
 */
package com.tencent.videolite.android.data.model;

import app.feed.model.SimpleItem;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.LiveIndicatorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

public class LiveIndicatorModel extends SimpleModel<ChannelItem> {
    public boolean isSelected;

    public String allChannelTitle;

    public int temp;

    public float progress;

    public int allIndicatorCount;

    public int selectColor;

    public int unSelectColor;

    public boolean isGrayTheme;

    public LiveIndicatorModel(ChannelItem item, boolean isSelected, int allIndicatorCount, String allChannelTitle, int temp) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16498, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item, Boolean.valueOf(isSelected), Integer.valueOf(allIndicatorCount),
                    allChannelTitle, Integer.valueOf(temp));
            return;
        }
        // Both colours start as ColorUtils.INVALID until a caller assigns them.
        unSelectColor = selectColor = ColorUtils.INVALID;
        this.isSelected = isSelected;
        this.allIndicatorCount = allIndicatorCount;
        this.allChannelTitle = allChannelTitle;
        this.temp = temp;

    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16498, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call creates a new LiveIndicatorItem bound to this model.
        return new LiveIndicatorItem(this);
    }
}
