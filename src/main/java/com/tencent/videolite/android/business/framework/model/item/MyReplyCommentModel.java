/*
 * Wraps one MyReplyItem as list data. createItem builds a MyReplyCommentItem, which reads the
 * wrapped item back as mOriginData when it binds. Both methods forward to a redirector when
 * PatchRedirectCenter returns one.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MyReplyItem;

import app.feed.model.SimpleItem;

public class MyReplyCommentModel extends SimpleModel<MyReplyItem> {

    public MyReplyCommentModel(MyReplyItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2868, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2868, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call returns a new item bound to this same model.
        return new MyReplyCommentItem(this);
    }
}
