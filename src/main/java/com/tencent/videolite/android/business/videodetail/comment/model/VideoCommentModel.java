/*
 * A list model for a top-level video comment that carries the comment's replies, the paging data
 * for those replies and a source string. It turns itself into a VideoCommentViewHolder when the
 * list needs a row.
 */
package com.tencent.videolite.android.business.videodetail.comment.model;

import com.tencent.videolite.android.business.videodetail.comment.item.VideoCommentViewHolder;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import java.util.ArrayList;

public class VideoCommentModel extends SimpleModel<VideoComment> {

    public ArrayList<VideoComment> replyComment;
    public Paging replyPaging;
    public String serverFrom;

    /**
     * The third argument is stored as replyPaging. The reply list reference is kept as given, not
     * copied, and any argument may be null.
     */
    public VideoCommentModel(VideoComment data, ArrayList<VideoComment> replyComment, Paging simpleReplyComment, String serverFrom) {
        super(data);
        this.serverFrom = serverFrom;
        this.replyComment = replyComment;
        this.replyPaging = simpleReplyComment;
    }


    @Override
    public SimpleItem createItem() {
        // Each call returns a new holder built from this model.
        return new VideoCommentViewHolder(this);
    }
}
