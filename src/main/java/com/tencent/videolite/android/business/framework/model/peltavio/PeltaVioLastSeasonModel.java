/*
 * Wraps a LastSeasonEntry and builds the PeltaVioLastSeasonItem that displays it. The item reads
 * the entry's title on bind and its action on tap, both through this model.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.LastSeasonEntry;

import app.feed.model.SimpleItem;

/**
 * 看球上赛季入口的数据模型
 */
public class PeltaVioLastSeasonModel extends SimpleModel<LastSeasonEntry> {

    public PeltaVioLastSeasonModel(LastSeasonEntry obj) {
        super(obj);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3339, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, obj);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3339, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call makes a fresh item that holds this model as its data.
        return new PeltaVioLastSeasonItem(this);
    }

}
