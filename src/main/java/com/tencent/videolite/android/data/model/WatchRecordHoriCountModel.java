/*
 * List model that wraps a single Integer and produces a WatchRecordHoriCountItem for it. The value
 * is passed to SimpleModel before the redirect check runs. createItem builds the item from this
 * model unless a redirector returns one instead.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.WatchRecordHoriCountItem;

import app.feed.model.SimpleItem;

public class WatchRecordHoriCountModel extends SimpleModel<Integer> {

    public WatchRecordHoriCountModel(Integer initData) {
        super(initData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16450, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, initData);
        }
    }


    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16450, (short) 2);

        return redirector != null
                ? (SimpleItem) redirector.redirect((short) 2, this)
                : new WatchRecordHoriCountItem(this);
    }
}
