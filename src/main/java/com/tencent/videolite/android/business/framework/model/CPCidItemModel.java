/*
 * Wraps CPCidData and produces a CPCidItem from createItem. The model carries two public fields,
 * allText and itemSize, which the constructor never sets, so they hold null and 0 until a caller
 * assigns them. Both methods defer to a PatchRedirectCenter redirector when one is returned for
 * this class's key.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.CPCidItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;

import app.feed.model.SimpleItem;

public class CPCidItemModel extends SimpleModel<CPCidData> {

    public String allText;
    public int itemSize;

    public CPCidItemModel(CPCidData data) {
        super(data);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2394, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2394, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new CPCidItem(this);
    }
}
