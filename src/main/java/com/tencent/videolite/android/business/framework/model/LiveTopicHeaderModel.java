/*
 * Wraps an ONALiveTopicHeaderItem and creates the LiveTopicHeaderItem for it. Both methods defer
 * to a redirector from PatchRedirectCenter under class id 2419 when one exists.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.LiveTopicHeaderItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveTopicHeaderItem;

import app.feed.model.SimpleItem;

public class LiveTopicHeaderModel extends SimpleModel<ONALiveTopicHeaderItem> {
    /**
     * No code here sets pid, so it is null until a caller fills it in.
     */
    public String pid;

    public LiveTopicHeaderModel(ONALiveTopicHeaderItem t) {
        super(t);
        // This redirect does not return early, but nothing follows it, so the outcome is the same
        // either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2419, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, t);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2419, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new LiveTopicHeaderItem(this);
    }
}
