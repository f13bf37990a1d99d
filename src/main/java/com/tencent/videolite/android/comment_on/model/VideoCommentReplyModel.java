/*
 * Model for a reply to a video comment: it passes the comment to SimpleModel, keeps the canComment
 * flag and creates the VideoCommentReplyItem that renders it.
 */
package com.tencent.videolite.android.comment_on.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.comment_on.item.VideoCommentReplyItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import app.feed.model.SimpleItem;

/**
 * 视频回复评论Model
 */
public class VideoCommentReplyModel extends SimpleModel<VideoComment> {
    public boolean canComment;

    /**
     * Not assigned in this class, so it stays null unless set from outside.
     */
    public String reportObjectType;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6422, (short) 2);
        if (redirector != null) {
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new VideoCommentReplyItem(this);
    }

    public VideoCommentReplyModel(VideoComment comment, boolean canComment) {
        super(comment);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6422, (short) 1);
        if (redirector != null) {
            // The arguments go as an explicit Object array. On redirect, the early return leaves
            // canComment at false.
            redirector.redirect((short) 1, new Object[]{this, comment, Boolean.valueOf(canComment)});
            return;
        }
        this.canComment = canComment;
    }
}
