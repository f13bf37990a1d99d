/*
 * List model that wraps one WatchRecordUiData and produces a WatchRecordHoriItem. The constructor
 * passes the data to SimpleModel first and only then offers the call to a redirector. createItem
 * returns the redirector's item when one exists, and otherwise a new WatchRecordHoriItem bound to
 * this model.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.data.model.item.WatchRecordHoriItem;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;

import app.feed.model.SimpleItem;

public class WatchRecordHoriModel extends SimpleModel<WatchRecordUiData> {

    public WatchRecordHoriModel(WatchRecordUiData initData) {
        super(initData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16448, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, initData);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16448, (short) 2);

        return redirector != null
                ? (SimpleItem) redirector.redirect((short) 2, this)
                : new WatchRecordHoriItem(this);
    }
}
