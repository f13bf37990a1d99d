/*
 * A list model for one reply comment that builds a VideoCommentReplyViewHolder as its row.
 */
package com.tencent.videolite.android.business.videodetail.comment.model;

import com.tencent.videolite.android.business.videodetail.comment.item.VideoCommentReplyViewHolder;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

public class VideoCommentReplyModel extends SimpleModel<VideoComment> {

    public VideoCommentReplyModel(VideoComment data) {
        super(data);
    }


    @Override
    public SimpleItem createItem() {
        // Each call returns a new holder built from this model.
        return new VideoCommentReplyViewHolder(this);
    }
}
