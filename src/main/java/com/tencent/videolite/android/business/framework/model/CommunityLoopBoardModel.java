/*
 * Wraps an ONACommunityLoopBoardItem and builds a CommunityLoopBoardItem from it. Of the two
 * constructors, one leaves isShow false and the other stores the given value. The three methods
 * consult PatchRedirectCenter with distinct indexes 1 to 3 under this class's key, and each defers
 * to a redirector when one is present.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CommunityLoopBoardItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityLoopBoardItem;

import app.feed.model.SimpleItem;

public class CommunityLoopBoardModel extends SimpleModel<ONACommunityLoopBoardItem> {
    public boolean isShow;

    public CommunityLoopBoardModel(ONACommunityLoopBoardItem data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2400, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    public CommunityLoopBoardModel(ONACommunityLoopBoardItem data, boolean isShow) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2400, (short) 2);
        if (redirector != null) {
            // Here the arguments go into an Object array with isShow boxed, unlike the
            // two-argument call in the first constructor; the return that follows skips the
            // assignment below.
            redirector.redirect((short) 2, new Object[]{this, data, Boolean.valueOf(isShow)});
            return;
        }
        // Runs only when not redirected; on the redirected path isShow remains false whatever the
        // argument was.
        this.isShow = isShow;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2400, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        return new CommunityLoopBoardItem(this);
    }
}
