/*
 * Model for a single medal entry. It holds the OWGGetMedalItem payload through SimpleModel with no
 * extra fields, and createItem maps it to an OWGGetMedalViewItem. Both the constructor and
 * createItem ask PatchRedirectCenter for a redirector first and delegate the call when one is
 * returned.
 */
package com.tencent.videolite.android.business.videodetail.feed.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.OWGGetMedalViewItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.OWGGetMedalItem;

import app.feed.model.SimpleItem;

/**
 * 勋章组件数据 OWGGetMedalItem 对应的 model
 */
public class OWGGetMedalItemModel extends SimpleModel<OWGGetMedalItem> {

    public OWGGetMedalItemModel(OWGGetMedalItem mOriginData) {
        super(mOriginData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5436, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, mOriginData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5436, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new view item bound to this model.
        return new OWGGetMedalViewItem(this);
    }

}
