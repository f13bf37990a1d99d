/*
 * Holds one detail tab's data plus its display state (selection, tab count, a title string and a
 * temp value) and builds the list item that renders it. The constructor and createItem first look
 * up a redirector under id 5716; when one exists it handles the call and the local body is
 * skipped.
 */
package com.tencent.videolite.android.business.videodetail.tab.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.tab.item.DetailTabItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DetailTabInfo;

import app.feed.model.SimpleItem;

public class DetailTabModel extends SimpleModel<DetailTabInfo> {

    public boolean isSelected;
    public int     tabSize;
    public String  allTabTitle;
    public int     temp;

    public DetailTabModel(DetailTabInfo dataObject, boolean isSelected, int tabSize, String s, int temp) {
        super(dataObject);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5716, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, dataObject, Boolean.valueOf(isSelected), Integer.valueOf(tabSize),
                    s, Integer.valueOf(temp));
            // Returning here skips every field assignment below, so the fields keep Java defaults
            // unless the redirector sets them.
            return;
        }
        // temp defaults to 4; a caller passing 0 keeps 4, while any other value, such as 2,
        // replaces it.
        this.temp = 4;
        this.isSelected = isSelected;
        this.tabSize = tabSize;
        allTabTitle = s;
        if (temp != 0)
            this.temp = temp;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5716, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new DetailTabItem bound to this model.
        return new DetailTabItem(this);
    }
}
