/*
 * Wraps one ONATVRightPosterItem as a list model whose createItem builds a TVRightPosterItem bound
 * to this model. Both members first consult a redirector keyed by id 2459.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.TVRightPosterItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVRightPosterItem;

import app.feed.model.SimpleItem;

public class TVRightPosterModel extends SimpleModel<ONATVRightPosterItem> {

    public TVRightPosterModel(ONATVRightPosterItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2459, (short) 1);
        if (redirector != null)
            redirector.redirect((short) 1, this, originData);
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2459, (short) 2);
        // A redirected call returns the redirector's object cast to SimpleItem instead of building
        // a new item.
        if (redirector != null)
            return (SimpleItem) redirector.redirect((short) 2, this);
        return new TVRightPosterItem(this);
    }
}
