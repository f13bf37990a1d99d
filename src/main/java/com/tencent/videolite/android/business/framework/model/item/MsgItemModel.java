/*
 * Wraps one ONAMsgItem as list data and, through createItem, produces the MsgCenterItem that
 * renders it; that item reads the message back from this model's mOriginData. The constructor and
 * createItem first check PatchRedirectCenter under id 2861, and createItem returns the
 * redirector's result instead when one exists.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMsgItem;

import app.feed.model.SimpleItem;

public class MsgItemModel extends SimpleModel<ONAMsgItem> {
    public MsgItemModel(ONAMsgItem oNAMsgItem) {
        super(oNAMsgItem);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2861, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, oNAMsgItem);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2861, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        return new MsgCenterItem(this);
    }
}
