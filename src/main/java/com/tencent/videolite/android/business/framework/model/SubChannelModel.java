/*
 * List model for one SubChannelItem. createItem returns the item-package class of the same simple
 * name, written fully qualified because the data type SubChannelItem is already imported.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SubChannelItem;

import app.feed.model.SimpleItem;

public class SubChannelModel extends SimpleModel<SubChannelItem> {
    public boolean useAverage; // 是否使用平分之后的宽度
    public int averageSpace; // 平分之后的的边距个数
    /**
     * Not set by the constructor, so it stays 0 until a caller assigns it.
     */
    public int allIndicatorCount;

    public SubChannelModel(SubChannelItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2453, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // Defaults to using the evenly divided width with one margin; a redirected constructor
        // skips both, leaving false and 0.
        useAverage = true;
        averageSpace = 1;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2453, (short) 2);
        if (redirector != null)
            return (SimpleItem) redirector.redirect((short) 2, this);
        return new com.tencent.videolite.android.business.framework.model.item.SubChannelItem(this);
    }

}
