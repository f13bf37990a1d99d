/*
 * Model for the card-list module: it wraps an ONATVCircleCardListItem, carries channel and program
 * ids set by the caller, and creates a TVCircleCardListItem to render itself. Each accessor
 * forwards to a redirector when PatchRedirectCenter returns one, and otherwise reads or writes the
 * public field directly.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVCircleCardListItem;

import app.feed.model.SimpleItem;

public class TVCircleCardListModel extends SimpleModel<ONATVCircleCardListItem> {

    /**
     * Public and also exposed through a getter and setter; it stays null until it is set.
     */
    public String channelId;

    public String programId;

    public TVCircleCardListModel(ONATVCircleCardListItem originData) {
        super(originData);
        // The constructor has no body of its own after super, so a redirector here is only
        // notified.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3180, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, (Object) this, (Object) originData);
        }
    }

    public String getChannelId() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3180, (short) 1);
        return patchRedirector != null ? (String) patchRedirector.redirect((short) 1, (Object) this)
                : channelId;
    }

    public void setChannelId(String channelId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3180, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, (Object) this, (Object) channelId);
        } else {
            // Without a redirector the value is stored as given, null included.
            this.channelId = channelId;
        }
    }

    public String getProgramId() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3180, (short) 3);
        return patchRedirector != null ? (String) patchRedirector.redirect((short) 3, (Object) this)
                : programId;
    }

    public void setProgramId(String programId) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(3180, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, (Object) this, (Object) programId);
        } else {
            this.programId = programId;
        }
    }

    /**
     * Each call returns a new TVCircleCardListItem bound to this model.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector patchRedirector =
                PatchRedirectCenter.getRedirector(3180, (short) 6);
        return patchRedirector != null ? (SimpleItem) patchRedirector.redirect((short) 6, (Object) this)
                : new TVCircleCardListItem(this);
    }
}
