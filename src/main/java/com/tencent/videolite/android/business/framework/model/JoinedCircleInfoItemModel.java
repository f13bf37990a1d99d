/*
 * Wraps one JoinedCircleItem together with two ints, sum and index, and builds a
 * JoinedCircleInfoItem from the model. The constructor and createItem defer to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.JoinedCircleInfoItem;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.JoinedCircleItem;

/**
 * 个人圈子海报模块
 */
public class JoinedCircleInfoItemModel extends SimpleModel<JoinedCircleItem> {

    public int sum;
    public int index;

    public JoinedCircleInfoItemModel(JoinedCircleItem tag, int sum, int index) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2414, (short) 1);
        if (redirector != null) {
            // Four arguments are passed as one Object array with the ints boxed. The early return
            // that follows leaves sum and index at 0 whenever a redirector handles construction.
            redirector.redirect((short) 1, new Object[]{this, tag, Integer.valueOf(sum), Integer.valueOf(index)});
            return;
        }
        // Both values are stored as given; nothing here checks that index is below sum or that
        // either is non-negative.
        this.sum = sum;
        this.index = index;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2414, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new JoinedCircleInfoItem(this);
    }
}
