/*
 * Wraps a ChannelItem with the selection state for one channel indicator and builds an
 * IndicatorItem from it in createItem. The constructor stores the selection flag, the total
 * indicator count, the selected channel id, an all-channel title, the temp value and the edit
 * flag. The progress, red dot, colour and isGrayTheme fields are public and set later by callers.
 * The constructor and createItem first look up a redirector from PatchRedirectCenter; if one is
 * found, they pass the call to it and return without running their own body.
 */
package com.tencent.videolite.android.data.model;

import app.feed.model.SimpleItem;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.IndicatorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

public class IndicatorModel extends SimpleModel<ChannelItem> {
    public boolean isSelected;

    public boolean isShowRedDot;

    public String selectChannelId;

    public String allChannelTitle;

    public int temp;

    public float progress;

    public int allIndicatorCount;

    public int selectColor;

    public int unSelectColor;

    public boolean isEnableEdit;    // 是否支持频道编辑

    public boolean isGrayTheme;

    public IndicatorModel(ChannelItem item, boolean isSelected, int allIndicatorCount, String selectChannelId, String allChannelTitle, int temp, boolean isEnableEdit) {
        super(item);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16449, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, item, Boolean.valueOf(isSelected), Integer.valueOf(allIndicatorCount),
                    selectChannelId, allChannelTitle, Integer.valueOf(temp), Boolean.valueOf(isEnableEdit));
            return;
        }
        // Both colours start as ColorUtils.INVALID until assigned. isEnableEdit is set false here,
        // but its final value is the constructor argument assigned at the end.
        unSelectColor = selectColor = ColorUtils.INVALID;
        this.isEnableEdit = false;
        this.isSelected = isSelected;
        this.allIndicatorCount = allIndicatorCount;
        this.selectChannelId = selectChannelId;
        this.allChannelTitle = allChannelTitle;
        this.temp = temp;
        this.isEnableEdit = isEnableEdit;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16449, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call creates a new IndicatorItem bound to this model.
        return new IndicatorItem(this);
    }
}
