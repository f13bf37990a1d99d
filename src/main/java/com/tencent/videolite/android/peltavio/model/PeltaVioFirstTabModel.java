/*
 * Holds one ONAGameCenterTabItem plus a filter view width and an item count, and builds a
 * PeltaVioFirstTabItem on createItem. The constructor and createItem each check
 * PatchRedirectCenter first and, when a redirector exists, forward the call to it. The two ints
 * are only stored here, for the built item to read.
 */
package com.tencent.videolite.android.peltavio.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAGameCenterTabItem;
import com.tencent.videolite.android.peltavio.item.PeltaVioFirstTabItem;

import java.util.Map;
import java.util.Set;

import app.feed.model.SimpleItem;

/**
 * @Description 赛程筛选类型类
 */
public class PeltaVioFirstTabModel extends SimpleModel<ONAGameCenterTabItem> {

    /**
     * Selected filter values keyed by string; not set here, so it is null until a caller assigns
     * it.
     */
    public Map<String, Set<String>> mSelectFilterItems;

    public int filterViewWidth;
    public int itemCount;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16414, (short) 2);
        if (iPatchRedirector != null) {
            return (SimpleItem) iPatchRedirector.redirect((short) 2, this);
        }
        return new PeltaVioFirstTabItem(this);
    }

    public PeltaVioFirstTabModel(ONAGameCenterTabItem data, int filterViewWidth, int itemCount) {
        super(data);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16414, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1,
                    new Object[]{this, data, Integer.valueOf(filterViewWidth), Integer.valueOf(itemCount)});
            // Returning here skips the two assignments below, so with a redirector both fields
            // stay 0 unless the redirector sets them.
            return;
        }
        this.filterViewWidth = filterViewWidth;
        this.itemCount = itemCount;
    }
}
