/*
 * Wraps an ONAAtThisMomentListItem together with display and refresh settings held in public
 * fields, which callers fill in after construction. createItem builds an AtThisMomentListItem that
 * reads this model back, for example bgColor when the row is bound.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONAAtThisMomentListItem;

import app.feed.model.SimpleItem;

public class AtThisMomentListModel extends SimpleModel<ONAAtThisMomentListItem> {
    /**
     * Fallback background color, used by AtThisMomentListItem only when the item's own background
     * color is empty.
     */
    public String bgColor;
    public String channelId;
    public int index;
    public boolean isPolling;
    public String modId;
    public long pollingTime;
    public RefreshManager refreshManager;
    public String renderPattern;
    public String scene;
    public String tintColor;

    public AtThisMomentListModel(ONAAtThisMomentListItem onaItem) {
        super(onaItem);
        // The redirector is only notified, so the origin item is always passed to super.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2555, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) onaItem);
        }
    }

    @Override // com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2555, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, (Object) this);
        }
        // Each call builds a new row item bound to this same model instance, so every item created
        // shares its fields.
        return new AtThisMomentListItem(this);
    }
}
