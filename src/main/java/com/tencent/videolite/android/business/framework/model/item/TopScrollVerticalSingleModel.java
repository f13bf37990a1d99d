/*
 * Wraps a DecorPoster as the list model for one vertical poster and creates a
 * TopScrollVerticalPosterItem for itself. The maxLine and maxHeight fields default to 1 and -1
 * unless the three-argument constructor sets them.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

public class TopScrollVerticalSingleModel extends SimpleModel<DecorPoster> {
    public TopScrollVerticalSingleModel(DecorPoster poster) {
        super(poster);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3210, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, poster);
        }
    }

    public int maxLine = 1;
    public int maxHeight = -1;

    /**
     * Chains to the one-argument constructor first, so the superclass and redirector run before
     * the two limits replace their defaults.
     */
    public TopScrollVerticalSingleModel(DecorPoster poster, int maxLine, int maxHeight) {
        this(poster);
        this.maxLine = maxLine;
        this.maxHeight = maxHeight;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3210, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new TopScrollVerticalPosterItem(this);
    }
}
