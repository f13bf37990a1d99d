package com.tencent.videolite.android.business.framework.model.peltavio;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;

import app.feed.model.SimpleItem;

/**
 * 看球底部留白的模型
 */
public class PeltaVioBottomModel extends SimpleModel<ONASpaceItem> {

    /**
     * These are stored from the constructor; nothing in this model or in PeltaVioBottomItem
     * reads them.
     */
    public long firstTimestamp;
    public long secondTimestamp;
    /**
     * The constructor does not set this, so it is false until a caller sets it.
     * PeltaVioBottomItem hides its container when it is true.
     */
    public boolean isHideTitle;

    public PeltaVioBottomModel(ONASpaceItem obj, long firstTimestamp, long secondTimestamp) {
        super(obj);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3333, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1,
                    new Object[]{this, obj, Long.valueOf(firstTimestamp), Long.valueOf(secondTimestamp)});
            return;
        }
        this.firstTimestamp = firstTimestamp;
        this.secondTimestamp = secondTimestamp;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3333, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new PeltaVioBottomItem(this);
    }

}
