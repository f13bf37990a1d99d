/*
 * Wraps one SpeedChooseDialogManager.SpeedItem as a list model, and createItem turns it into a
 * SpeedChooseItem bound to this model. Both members first consult a redirector keyed by id 2451.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.SpeedChooseItem;
import com.tencent.videolite.android.component.player.common.mgr.SpeedChooseDialogManager;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import app.feed.model.SimpleItem;

public class SpeedChooseModel extends SimpleModel<SpeedChooseDialogManager.SpeedItem> {
    public SpeedChooseModel(SpeedChooseDialogManager.SpeedItem originData) {
        super(originData);
        // super has already stored the SpeedItem by this point. The redirector is only notified,
        // with no early return, because no local body follows.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2451, (short) 1);
        if (redirector != null)
            redirector.redirect((short) 1, this, originData);
    }


    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2451, (short) 2);
        if (redirector != null)
            return (SimpleItem) redirector.redirect((short) 2, this);
        return new SpeedChooseItem(this);
    }
}
