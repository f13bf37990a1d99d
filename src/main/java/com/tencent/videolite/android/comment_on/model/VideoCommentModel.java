/*
 * Holds a top-level video comment together with its reply list, reply paging, source tag and
 * whether commenting is allowed, and creates the VideoCommentItem that renders it. The comment
 * goes to SimpleModel through super, and the other values land in public fields. reportObjectType
 * is not set in this class, so it stays null unless assigned from outside.
 */
package com.tencent.videolite.android.comment_on.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.comment_on.item.VideoCommentItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import java.util.ArrayList;

import app.feed.model.SimpleItem;

/**
 * 视频评论Model
 */
public class VideoCommentModel extends SimpleModel<VideoComment> {
    public boolean canComment;
    public ArrayList<VideoComment> replyComment;
    public Paging replyPaging;

    public String reportObjectType;
    public String serverFrom;

    @Override
    public SimpleItem createItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6421, (short) 2);
        if (redirector != null) {
            // When redirected, the redirector's return value becomes the item, cast to SimpleItem.
            return (SimpleItem) redirector.redirect((short) 2, this);
        }
        return new VideoCommentItem(this);
    }

    public VideoCommentModel(VideoComment comment, ArrayList<VideoComment> replyComment, Paging replyPaging, String serverFrom, boolean canComment) {
        super(comment);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6421, (short) 1);
        if (redirector != null) {
            // canComment is boxed because the redirect takes Object arguments. After a redirect
            // the method returns early, so serverFrom, replyComment and replyPaging stay null and
            // canComment stays false.
            redirector.redirect((short) 1, this, comment, replyComment, replyPaging, serverFrom,
                    Boolean.valueOf(canComment));
            return;
        }
        this.serverFrom = serverFrom;
        this.replyComment = replyComment;
        this.replyPaging = replyPaging;
        this.canComment = canComment;
    }
}
