/*
 * Wraps AIGameSharePoster data together with a page id, and creates the list item that binds and
 * reports it.
 */
package com.tencent.videolite.android.share.impl;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.AIGameSharePoster;

import app.feed.model.SimpleItem;

public class AIGameSharePosterModel extends SimpleModel<AIGameSharePoster> {

    /**
     * Sent as "pid" in the item's exposure report. It stays unset on the redirected constructor
     * path.
     */
    public String pid;

    public AIGameSharePosterModel(AIGameSharePoster data, String pid) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10831, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) data, (Object) pid);
        } else {
            this.pid = pid;
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10831, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, (Object) this);
        }
        // Each call returns a new item that wraps this model.
        return new AIGameSharePosterItem(this);
    }

}
