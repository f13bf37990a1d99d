/*
 * Holds one WatchRecordUiData together with a display string, and produces the WatchTimeSortItem
 * that shows that string in a row.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordUiData;

import app.feed.model.SimpleItem;

public class WatchTimeSortModel extends SimpleModel<WatchRecordUiData> {
    /**
     * Not assigned by this class; WatchTimeSortItem.bindView reads it on each bind, so a value set
     * later appears on the next bind.
     */
    public String time;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3284, (short) 2);
        // Each call returns a new item wrapping this same model, unless a redirector supplies the
        // item instead.
        return iPatchRedirector != null ? (SimpleItem) iPatchRedirector.redirect((short) 2, (Object) this) : new WatchTimeSortItem(this);
    }

    public WatchTimeSortModel(WatchRecordUiData watchRecordUiData) {
        super(watchRecordUiData);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3284, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) watchRecordUiData);
        }
    }
}
