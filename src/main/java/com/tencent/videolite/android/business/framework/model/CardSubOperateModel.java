/*
 * Wraps a PosterInfo and creates a CardSubOperateItem from it. The public fields width, margin and
 * curState are set by callers, and the constructor fills width and margin with -1 on its normal
 * path. When PatchRedirectCenter returns a redirector, it replaces each method's body.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CardSubOperateItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;

import app.feed.model.SimpleItem;

public class CardSubOperateModel extends SimpleModel<PosterInfo> {

    public float width;
    public float margin;

    /**
     * Never assigned in this class, so it starts as null.
     */
    public String curState;

    public CardSubOperateModel(PosterInfo data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2396, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
            return;
        }
        // The -1 defaults are set only on the unredirected path; the early return above skips
        // them, leaving both at 0.0f.
        width = -1;
        margin = -1;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2396, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CardSubOperateItem(this);
    }
}
