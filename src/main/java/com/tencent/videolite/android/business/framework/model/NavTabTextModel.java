/*
 * Models a text navigation tab from a NavTabInfo plus its selection state, a label string and the
 * tab count, and creates a NavTabTextItem for it. Both methods check PatchRedirectCenter under
 * class id 2428 first.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.NavTabTextItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import app.feed.model.SimpleItem;

public class NavTabTextModel extends SimpleModel<NavTabInfo> {

    public boolean isSelected;
    public String allTabText;
    /**
     * No constructor sets selectedNum, so it stays an empty string until a caller assigns it. The
     * default of 2 for tabCount remains only when a redirected construction skips the assignment
     * below.
     */
    public String selectedNum = "";
    public int tabCount = 2;

    /**
     * The text argument is stored in allTabText. A redirected call skips all three assignments,
     * leaving isSelected false, allTabText null and tabCount 2.
     */
    public NavTabTextModel(NavTabInfo navTabInfo, boolean selected, String text, int tabCount) {
        super(navTabInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2428, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, navTabInfo, Boolean.valueOf(selected), text,
                    Integer.valueOf(tabCount));
            return;
        }
        isSelected = selected;
        allTabText = text;
        this.tabCount = tabCount;
    }

    @Override
    public SimpleItem createItem() {
        // Index 2 of class 2428. Without a redirector, each call returns a new NavTabTextItem
        // wrapping this model.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2428, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new NavTabTextItem(this);
    }
}
