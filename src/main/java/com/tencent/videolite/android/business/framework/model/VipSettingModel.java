/*
 * Recycler list model that wraps one VipSettingItemData and creates a VipSettingItem for it,
 * passing itself to the item it builds.
 */
package com.tencent.videolite.android.business.framework.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.bean.VipSettingItemData;
import com.tencent.videolite.android.business.framework.model.item.VipSettingItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import n.z.h0.a.b0.o.d.e;

public class VipSettingModel extends SimpleModel<VipSettingItemData> {
    /**
     * Public login flag, false until a caller sets it; nothing in this class sets or reads it.
     */
    public boolean isLogin;
    public VipSettingModel(VipSettingItemData vipSettingItemData) {
        super(vipSettingItemData);
        // super runs first, as Java requires, so any redirect sees an already constructed base
        // model.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2431, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, vipSettingItemData);
        }
    }

    @Override
    public e createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2431, (short) 2);
        if (redirector != null) {
            return (e) redirector.redirect((short) 2, this);
        }
        // Each call builds a new VipSettingItem bound to this model unless a redirector supplies
        // the item instead.
        return new VipSettingItem(this);
    }
}
