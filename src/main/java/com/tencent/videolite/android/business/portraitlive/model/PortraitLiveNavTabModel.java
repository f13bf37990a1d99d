/*
 * Holds the data for one tab of the portrait live navigation bar: the wrapped LiveTabInfo plus
 * layout inputs (tab count, combined title text, selection, even-spacing threshold, background
 * style) that PortraitLiveNavTabItem reads when it binds. createItem turns the model into that
 * item for the adapter.
 */
package com.tencent.videolite.android.business.portraitlive.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.portraitlive.model.item.PortraitLiveNavTabItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.LiveTabInfo;

import app.feed.model.SimpleItem;

public class PortraitLiveNavTabModel extends SimpleModel<LiveTabInfo> {

    public int tabSize;
    public String allTabTitle;
    public boolean isSelected;
    /**
     * Highest tab count still spaced evenly across the width; above it the item switches to fixed
     * outer-edge spacing. A constructor argument of 0 keeps this default of 4.
     */
    public int temp = 4;
    public int backgroundStyle;//1为黑色，其他为白色
    /**
     * Not set by the constructor; when true the item measures against the fixed design width
     * instead of the screen.
     */
    public boolean isPlayerMultiTab;

    public PortraitLiveNavTabModel(LiveTabInfo data, boolean isSelected, int tabSize, String allTabTitle, int temp,
                                   int backgroundStyle) {
        super(data);
        // When a redirector is registered for this id, construction is handed to it and none of
        // the fields below are assigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4713, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data, Boolean.valueOf(isSelected), Integer.valueOf(tabSize),
                    allTabTitle, Integer.valueOf(temp), Integer.valueOf(backgroundStyle));
            return;
        }
        this.isSelected = isSelected;
        this.tabSize = tabSize;
        this.allTabTitle = allTabTitle;
        if (temp != 0) {
            this.temp = temp;
        }
        this.backgroundStyle = backgroundStyle;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4713, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new PortraitLiveNavTabItem(this);
    }
}
