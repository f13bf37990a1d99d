/*
 * Holds one channel tab's data: the ChannelItem as origin data, whether the tab is selected, the
 * total tab count and the selected channel id. createItem turns the model into its
 * PortraitTabIndicatorItem, which reads the title and isSelected when bound. The colour fields
 * start as ColorUtils.INVALID. As in the item, each method first hands off to a redirector from
 * PatchRedirectCenter when one exists.
 */
package com.tencent.videolite.android.business.videodetail.portrait.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.business.videodetail.portrait.item.PortraitTabIndicatorItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import app.feed.model.SimpleItem;

public class PortraitTabIndicatorModel extends SimpleModel<ChannelItem> {


    /**
     * Each call builds a new item that holds this model, so flipping isSelected here shows up on
     * that item's next bind.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6251, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new PortraitTabIndicatorItem(this);
    }


    /**
     * Both colours are set to ColorUtils.INVALID in the constructor and are assigned nowhere else
     * in this class.
     */
    public int selectColor;
    public int unSelectColor;
    public boolean isSelected;
    public int allIndicatorCount;
    public String selectChannelId;


    public PortraitTabIndicatorModel(ChannelItem channel, boolean isSelected, int allIndicatorCount, String selectChannelId) {
        // The channel goes to super; the item later reads its title as mModel.mOriginData.title.
        super(channel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6251, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, channel, Boolean.valueOf(isSelected), Integer.valueOf(allIndicatorCount),
                    selectChannelId);
            return;
        }
        selectColor = ColorUtils.INVALID;
        unSelectColor = ColorUtils.INVALID;
        this.isSelected = isSelected;
        this.allIndicatorCount = allIndicatorCount;
        this.selectChannelId = selectChannelId;
    }
}
