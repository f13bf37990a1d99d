/*
 * Carries one highlight point together with the program id, stream id and source id that its row
 * needs for reports. When the adapter asks for an item, it makes the matching HighLightItem.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.highlight;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ShiftPointData;

import app.feed.model.SimpleItem;

public class HighLightModel extends SimpleModel {
    public ShiftPointData highLightBean;
    public String pid;
    public String refEid;
    public String streamId;

    public HighLightModel(ShiftPointData shiftPointData, String pid, String streamId, String refEid) {
        // The point goes to the base model and is also kept, typed, in highLightBean, which both
        // the item and the panel read.
        super(shiftPointData);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6927, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, shiftPointData, pid, streamId, refEid);
            return;
        }
        this.highLightBean = shiftPointData;
        this.pid = pid;
        this.streamId = streamId;
        this.refEid = refEid;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6927, (short) 2);
        // Each call builds a new item over this same model.
        return redirector != null ? (SimpleItem) redirector.redirect((short) 2, (Object) this) : new HighLightItem(this);
    }
}
