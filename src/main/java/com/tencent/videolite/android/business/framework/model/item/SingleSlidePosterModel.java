/*
 * Wraps one DecorPoster as a SimpleModel and produces a SingleSlidePosterItem for it. The item
 * then reads the poster's decorList and poster through mModel.mOriginData. The constructor and
 * createItem each consult PatchRedirectCenter under id 3117 first and defer to a redirector when
 * one is returned.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import app.feed.model.SimpleItem;

public class SingleSlidePosterModel extends SimpleModel<DecorPoster> {

    public SingleSlidePosterModel(DecorPoster onaSingleSlidePoster) {
        super(onaSingleSlidePoster);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3117, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) onaSingleSlidePoster);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3117, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, (Object) this);
        }
        // A new item is made on each call, and it holds this model rather than the DecorPoster
        // itself.
        return new SingleSlidePosterItem(this);
    }
}
