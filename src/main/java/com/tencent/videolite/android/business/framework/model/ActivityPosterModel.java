/*
 * Holds a DecorPoster as a list model and turns it into an ActivityPosterItem when createItem
 * runs. Each method checks PatchRedirectCenter under this class's key and, if a redirector is
 * returned, uses its result in place of the local body.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.ActivityPosterItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import app.feed.model.SimpleItem;

public class ActivityPosterModel extends SimpleModel<DecorPoster> {

    public ActivityPosterModel(DecorPoster data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2392, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2392, (short) 2);
        if (redirector != null) {
            // The redirector's return value is cast to SimpleItem, so it must return a SimpleItem
            // or null, or the cast throws ClassCastException.
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new ActivityPosterItem(this);
    }
}
