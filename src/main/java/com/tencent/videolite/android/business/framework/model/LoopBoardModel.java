/*
 * Wraps an ONALoopBoardItem with display flags and builds a LoopBoardItem from it. Every method
 * starts by checking PatchRedirectCenter under class id 2422.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.LoopBoardItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALoopBoardItem;

import app.feed.model.SimpleItem;

public class LoopBoardModel extends SimpleModel<ONALoopBoardItem> {

    public boolean isShow;
    /**
     * isVisible is the only flag that starts true, and no constructor changes it, so a caller must
     * clear it directly.
     */
    public boolean isVisible = true;
    /**
     * mIsPerspective is filled from the isPerspective argument. With the one-argument constructor,
     * isShow, mIsPerspective and isGray all stay false.
     */
    public boolean mIsPerspective = false;
    public boolean isGray = false;

    public LoopBoardModel(ONALoopBoardItem t) {
        super(t);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2422, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, t);
        }
    }

    /**
     * Stores all three flags. When a redirector exists, it instead passes them boxed in the order
     * isShow, isPerspective, isGray and returns without storing them.
     */
    public LoopBoardModel(ONALoopBoardItem t, boolean isShow, boolean isPerspective, boolean isGray) {
        super(t);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2422, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, t, Boolean.valueOf(isShow), Boolean.valueOf(isPerspective),
                    Boolean.valueOf(isGray));
            return;
        }
        this.isShow = isShow;
        this.mIsPerspective = isPerspective;
        this.isGray = isGray;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2422, (short) 3);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 3, this);
        }
        // Builds a new LoopBoardItem on each call; the model does not keep a reference to it.
        return new LoopBoardItem(this);
    }
}
