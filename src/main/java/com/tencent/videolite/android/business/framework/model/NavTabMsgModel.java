/*
 * Pairs a NavTabInfo with a RedDotInfo and builds a NavTabMsgItem from them. Both methods defer to
 * a PatchRedirectCenter redirector under class id 2427 when one exists.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.NavTabMsgItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;

import app.feed.model.SimpleItem;

public class NavTabMsgModel extends SimpleModel<NavTabInfo> {

    /**
     * Only the constructor sets redDotInfo, and it holds null if the caller passes null.
     */
    public RedDotInfo redDotInfo;
    /**
     * Unlike the other tab models, no constructor here takes a selected flag, so isSelected stays
     * false until a caller sets it.
     */
    public boolean isSelected;

    public NavTabMsgModel(NavTabInfo navTabInfo, RedDotInfo redDotInfo) {
        super(navTabInfo);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, navTabInfo, redDotInfo);
            // When the call is redirected, this early return skips storing redDotInfo, so the
            // field stays null.
            return;
        }
        this.redDotInfo = redDotInfo;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2427, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new NavTabMsgItem(this);
    }
}
