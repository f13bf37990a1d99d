/*
 * Wraps a MyCommentItem record for the simple adapter and turns it into a PersonPostCommentItem,
 * which reads the record back through mModel.mOriginData when binding. Both methods first check
 * PatchRedirectCenter under class number 2900 and hand the call over when a redirector exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentItem;

import app.feed.model.SimpleItem;

public class PersonPostCommentItemModel extends SimpleModel<MyCommentItem> {
    public PersonPostCommentItemModel(MyCommentItem mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2900, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2900, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a fresh item that refers back to this same model.
        return new PersonPostCommentItem(this);
    }


}
