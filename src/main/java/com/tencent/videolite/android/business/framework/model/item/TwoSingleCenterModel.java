/*
 * Wraps one ONATwoSingleCenterItem as a list model for the nested adapter, and createItem builds
 * the TwoSingleCenterItem that renders it. The constructor and createItem each defer to a
 * PatchRedirectCenter redirector when one is registered, and createItem then returns the
 * redirector's result instead of a new item.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoSingleCenterItem;

import app.feed.model.SimpleItem;

public class TwoSingleCenterModel extends SimpleModel<ONATwoSingleCenterItem> {

    public TwoSingleCenterModel(ONATwoSingleCenterItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3269, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3269, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }

        return new TwoSingleCenterItem(this);
    }
}
