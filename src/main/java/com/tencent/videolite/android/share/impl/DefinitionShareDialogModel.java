/*
 * A ShareDialogModel subtype that can hold a DefinitionBean and builds its list cell as a
 * DefinitionShareDialogItem. Only the ShareItem2 constructor assigns definitionBean; the id-based
 * and Parcel constructors assign nothing of their own after the super call. In every constructor
 * the superclass constructor runs before the PatchRedirectCenter check, so redirection cannot skip
 * it.
 */
package com.tencent.videolite.android.share.impl;

import android.os.Parcel;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.share.api.bean.SimpleShareItemType;

import app.feed.model.SimpleItem;
import app.share.model.ShareItem2;

public class DefinitionShareDialogModel extends ShareDialogModel {

    public DefinitionShareDialogModel(
            int requestId,
            int titleId,
            SimpleShareItemType shareItemType) {
        super(requestId, titleId, shareItemType);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9613, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, requestId, titleId, shareItemType);
        }
    }

    /**
     * Null unless the ShareItem2 constructor sets it. DefinitionShareDialogItem draws nothing for
     * a null bean.
     */
    public DefinitionBean definitionBean;

    public DefinitionShareDialogModel(ShareItem2 shareItem2, DefinitionBean definitionBean) {
        super(shareItem2);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9613, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, shareItem2, definitionBean);
            // Returning here skips the assignment below, which leaves definitionBean null.
            return;
        }
        this.definitionBean = definitionBean;
    }

    public DefinitionShareDialogModel(
            int requestId,
            int titleId,
            int iconBgId,
            SimpleShareItemType shareItemType) {
        super(requestId, titleId, iconBgId, shareItemType);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9613, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, requestId, titleId, iconBgId, shareItemType);
        }
    }

    public DefinitionShareDialogModel(Parcel in) {
        super(in);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9613, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, in);
        }
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9613, (short) 5);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 5, this);
        }
        // Passes this model, so the item reads definitionBean and mIconBgId from it each time a
        // cell is bound.
        return new DefinitionShareDialogItem(this);
    }
}
