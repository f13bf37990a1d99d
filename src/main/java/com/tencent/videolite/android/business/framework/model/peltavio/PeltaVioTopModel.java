/*
 * Feed model for a match game list entry that carries its filter, timestamps, page item id and
 * scheme parameter. createItem hands the model, its filter and the isSingle flag to a new
 * PeltaVioTopItem. Calls go through a PatchRedirectCenter redirector under class id 3343 when one
 * exists.
 */
package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.GameListFilter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameListItem;

import app.feed.model.SimpleItem;

public class PeltaVioTopModel extends SimpleModel<ONAMatchGameListItem> {
    /**
     * date, isHideTitle and needShowLine are not set by the constructor, so they stay null or
     * false until something else assigns them.
     */
    public String date;
    public long firstTimestamp;
    public long secondTimestamp;
    public String pageItemId;
    public GameListFilter filter;
    public boolean isSingle;
    public boolean isHideTitle;
    public String schemeParam;
    public boolean needShowLine;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3343, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // The filter and isSingle are passed as arguments as well as being fields on the model
        // that is also passed.
        return new PeltaVioTopItem(this, filter, isSingle);
    }

    public PeltaVioTopModel(ONAMatchGameListItem tag, long firstTimestamp, long secondTimestamp, String pageItemId, GameListFilter filter,
                               boolean isSingle, String schemeParam) {
        super(tag);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3343, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tag, Long.valueOf(firstTimestamp), Long.valueOf(secondTimestamp),
                    pageItemId, filter, Boolean.valueOf(isSingle), schemeParam);
            // Returning here skips every assignment below, leaving all fields except the tag at
            // their defaults.
            return;
        }
        this.filter = filter;
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
        this.pageItemId = pageItemId;
        this.isSingle = isSingle;
        this.schemeParam = schemeParam;
    }
}
