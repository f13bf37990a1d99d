/*
 * Wraps one CircleHomeLoopBoardItem so the feed can turn it into a CircleHomePageLoopBoardItem
 * card through createItem. The constructor and createItem both defer first to a
 * PatchRedirectCenter redirector under class number 2626 when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CircleHomeLoopBoardItem;

import app.feed.model.SimpleItem;

public class CircleHomePageLoopBoardItemModel extends SimpleModel<CircleHomeLoopBoardItem> {
    public CircleHomePageLoopBoardItemModel(CircleHomeLoopBoardItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2626, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2626, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call makes a new item that shares this model and its CircleHomeLoopBoardItem.
        return new CircleHomePageLoopBoardItem(this);
    }
}
