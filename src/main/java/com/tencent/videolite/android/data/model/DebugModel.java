/*
 * Model with no payload: its parent gets null, and its only job is to produce a DebugItem from
 * createItem.
 */
package com.tencent.videolite.android.data.model;

import app.feed.model.SimpleItem;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.DebugItem;

/**
 * 这是一个Debug使用的Model
 */
public class DebugModel extends SimpleModel {

    public DebugModel() {
        super(null);
        // A redirector returned for this constructor receives the new instance; there is nothing
        // else to run either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16503, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16503, (short) 2);
        // A redirector's result is cast to SimpleItem, so returning any other type would throw
        // ClassCastException.
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new DebugItem(this);
    }
}
