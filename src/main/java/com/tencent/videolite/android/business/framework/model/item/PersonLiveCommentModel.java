/*
 * Wraps a LiveComment record for the simple adapter and turns it into a PersonLiveCommentItem,
 * which reads the record back through mModel.mOriginData when binding. Both methods first check
 * PatchRedirectCenter under class number 2897 and hand the call over when a redirector exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;

import app.feed.model.SimpleItem;

public class PersonLiveCommentModel extends SimpleModel<LiveComment> {
    public PersonLiveCommentModel(LiveComment mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2897, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2897, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a fresh item that refers back to this same model.
        return new PersonLiveCommentItem(this);
    }


}
