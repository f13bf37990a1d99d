/*
 * Wraps an ONAMineTabVipItem and builds a MineTabVipItem to show it. MineTabVipItem renders only
 * from vipSettingItemData, not from the wrapped item. If that field is left null, the card binds
 * nothing.
 */
package com.tencent.videolite.android.minetab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.VipSettingItemData;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMineTabVipItem;

import app.feed.model.SimpleItem;

public class MineTabVipModel extends SimpleModel<ONAMineTabVipItem> {

    public boolean isLogin;

    public VipSettingItemData vipSettingItemData;

    /**
     * Sets neither isLogin nor vipSettingItemData; both keep their defaults until assigned from
     * outside.
     */
    public MineTabVipModel(ONAMineTabVipItem originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16526, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16526, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new MineTabVipItem(this);
    }
}
