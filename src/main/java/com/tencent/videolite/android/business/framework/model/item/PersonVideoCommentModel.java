/*
 * Wraps a VideoComment as the data for one comment row and creates the PersonVideoCommentItem that
 * renders it, so the item reads the comment back from this model's mOriginData.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import app.feed.model.SimpleItem;

public class PersonVideoCommentModel extends SimpleModel<VideoComment> {
    public PersonVideoCommentModel(VideoComment data) {
        super(data);
        // A hotfix patch may take over this method.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2903, (short) 1);
        // The redirector runs after super(data) without returning early, so the comment is already
        // stored when it runs.
        if (redirector != null) {
            redirector.redirect((short) 1, this, data);
        }
    }

    /**
     * Passing this model means the item and model share one VideoComment, and the item's view type
     * and layout come from PersonVideoCommentItem.
     */
    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2903, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new PersonVideoCommentItem(this);
    }
}
