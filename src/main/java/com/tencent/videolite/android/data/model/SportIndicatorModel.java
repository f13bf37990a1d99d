/*
 * Channel tab model that passes all seven constructor arguments unchanged to IndicatorModel and,
 * when asked for its list item, wraps itself in an IndicatorItem. Both members first ask
 * PatchRedirectCenter for a redirector and hand the call to it when one exists.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;

import app.feed.model.SimpleItem;
import com.tencent.videolite.android.data.model.item.IndicatorItem;

public class SportIndicatorModel extends IndicatorModel {

    public SportIndicatorModel(ChannelItem tag, boolean isSelected, int allIndicatorCount, String selectChannelId, String allChannelTitle, int temp, boolean isEnableEdit) {
        super(tag, isSelected, allIndicatorCount, selectChannelId, allChannelTitle, temp, isEnableEdit);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18102, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag, Boolean.valueOf(isSelected), Integer.valueOf(allIndicatorCount),
                    selectChannelId, allChannelTitle, Integer.valueOf(temp), Boolean.valueOf(isEnableEdit));
        }
    }

    @Override
    public SimpleItem createItem(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18102, (short) 2);
        if (redirector != null) {
            // A registered redirector supplies the item instead, and its result is cast to
            // SimpleItem without a check.
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new IndicatorItem(this);
    }
}
