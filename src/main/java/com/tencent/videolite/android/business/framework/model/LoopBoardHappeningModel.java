/*
 * Wraps an ONAHappeningLoopBoardItem with two display flags and creates a LoopBoardHappeningItem
 * for it. All three methods check PatchRedirectCenter under class id 2421 first, and a redirector,
 * if found, handles the call.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardHappeningItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAHappeningLoopBoardItem;

import app.feed.model.SimpleItem;

public class LoopBoardHappeningModel extends SimpleModel<ONAHappeningLoopBoardItem> {

    /**
     * Neither constructor sets isGray, so it stays false unless a caller assigns it.
     */
    public boolean isGray = false;
    public boolean isShow;

    public LoopBoardHappeningModel(ONAHappeningLoopBoardItem t) {
        super(t);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2421, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, t);
        }
    }

    /**
     * The one-argument constructor leaves isShow false. This one stores the given value unless the
     * call is redirected, in which case the early return skips the assignment.
     */
    public LoopBoardHappeningModel(ONAHappeningLoopBoardItem t, boolean isShow) {
        super(t);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2421, (short) 2);
        if (redirector != null) {
            // The explicit Object array passes the same values as the varargs form used elsewhere:
            // this, then t, then the boxed flag.
            redirector.redirect((short) 2, new Object[]{this, t, Boolean.valueOf(isShow)});
            return;
        }
        this.isShow = isShow;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2421, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        return new LoopBoardHappeningItem(this);
    }
}
