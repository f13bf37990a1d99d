/*
 * Model for one channel indicator. It wraps a ChannelItem together with a selection flag, the
 * indicator count, the selected channel's id and a title for all channels. createItem turns the
 * model into a TvIndicatorItem unless a redirector supplies one.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.TvIndicatorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import app.feed.model.SimpleItem;

public class TvIndicatorModel extends SimpleModel<ChannelItem> {

    public int     selectColor;
    public int     unSelectColor;
    public boolean isGrayTheme;
    public float   progress;
    public boolean isSelected;
    public int     allIndicatorCount;
    public String  selectedChannelId;
    public String  selectedChannelName;
    public String  allChannelTitle;
    public int     temp;

    public TvIndicatorModel(ChannelItem initData, boolean isSelected, int allIndicatorCount, String selectedChannelId, String allChannelTitle, int temp) {
        super(initData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16451, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, initData, Boolean.valueOf(isSelected), Integer.valueOf(allIndicatorCount),
                    selectedChannelId, allChannelTitle, Integer.valueOf(temp));
            // Returning here skips every assignment below. When a redirector handles construction,
            // all extra fields keep Java defaults: 0, false or null.
            return;
        }
        // Both colours start as ColorUtils.INVALID. This constructor leaves progress, isGrayTheme
        // and selectedChannelName at 0, false and null.
        unSelectColor = selectColor = ColorUtils.INVALID;
        this.isSelected = isSelected;
        this.allIndicatorCount = allIndicatorCount;
        this.selectedChannelId = selectedChannelId;
        this.allChannelTitle = allChannelTitle;
        this.temp = temp;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16451, (short) 2);
        return redirector != null
                ? (SimpleItem) redirector.redirect((short) 2, this)
                : new TvIndicatorItem(this);
    }
}
