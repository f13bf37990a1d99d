/*
 * Holds an ONACommunityPostDetailItem and a mutable upload id for the feed list. createItem turns
 * the model into a CommunityPostDetailCardItem bound to this model. That item reads the upload id
 * through getUploadId on every bind.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityPostDetailItem;

import app.feed.model.SimpleItem;

public class CommunityPostDetailCardItemModel extends SimpleModel<ONACommunityPostDetailItem> {

    public String uploadId;

    public CommunityPostDetailCardItemModel(ONACommunityPostDetailItem item) {
        super(item);
        // Hotfix hook: a registered patch replaces the method body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2642, (short) 1);
        if (redirector != null) {
            // The patch runs after super(item). Because nothing follows, the constructor does the
            // same whether or not a patch is present.
            redirector.redirect((short) 1, this, item);
        }
    }

    public String getUploadId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2642, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Null until setUploadId is called.
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2642, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, uploadId);
            return;
        }
        // Takes effect on the card's next bind, even when it is set after createItem.
        this.uploadId = uploadId;
    }

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2642, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        // Each call builds a new card item, and that item parses the post content again in its
        // constructor.
        return new CommunityPostDetailCardItem(this);
    }
}
