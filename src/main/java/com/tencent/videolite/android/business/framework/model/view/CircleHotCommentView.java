/*
 * Shows the first comment of a community item as a hot comment, with its like count, avatar, text
 * with clickable nicknames, an optional image thumbnail, and a vertical list of the replies filed
 * under that comment's id in the item's replyList. setData is the entry point. It stores the
 * item's action, picks the first comment, tags the report elements, and then runs the like,
 * avatar, content and reply-list steps in that order, since each step reads the stored comment.
 * The inner adapter shares replyListComments, action and the text-building helpers with the outer
 * view. Nickname spans call back through onClick, which reports the click and then opens that
 * user's action.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ImageComment;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentCommentItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import java.util.ArrayList;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import app.ui.util.FormatUtils;
import app.ui.util.TextFormatUtils;
import app.lottie2.CommentUserSpan;
import app.lottie2.VerticalImageSpan;
import app.impression.report.ImpressionHelper;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 社区热评
 */
public class CircleHotCommentView extends LinearLayout implements CommentUserSpan.UserSpanClickListener {

    /**
     * The hot comment on show. It stays null until setData gets a non-empty list, so click
     * listeners check commentIsValid when clicked, not when attached.
     */
    public VideoComment videoComment;
    /**
     * Backing list for the adapter, which reads it directly. It is cleared and refilled by
     * setReplyListComments, and the adapter must be notified after any change.
     */
    public ArrayList<VideoComment> replyListComments;
    public ViewGroup container;
    public TextView likeNum;
    public LiteImageView commentAvatar;
    public TextView commentText;
    public LiteImageView commentImg;
    public RecyclerView replyCommentList;
    public ReplyListAdapter adapter;
    /**
     * Reply icon loaded once in init and shared by every reply row that needs it. Its bounds are
     * reset each time it is drawn into a span.
     */
    public Drawable replyDrawable;
    /**
     * Action taken from the current item. It is read at click time by the container and text
     * listeners, so before setData it is null.
     */
    public Action action;
    public Context context;

    public CircleHotCommentView(Context context) {
        this(context, null);
    }


    public CircleHotCommentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The list is created before init so that the adapter built there counts a non-null list.
     */
    public CircleHotCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        replyListComments = new ArrayList<>();
        init(context);
    }

    /**
     * Appends placeholder text and then covers exactly those characters with an image span, so the
     * icon replaces the glyphs. The icon is square, sized by its intrinsic height. For example,
     * after a nickname of length 5 the span covers 5..8.
     */
    private void appendReplyImage(final SpannableStringBuilder contentBuilder) {
        int start = contentBuilder.length();
        contentBuilder.append("回复：");
        int size = replyDrawable.getIntrinsicHeight();
        replyDrawable.setBounds(0, 0, size, size);
        VerticalImageSpan imageSpan = new VerticalImageSpan(replyDrawable);
        contentBuilder.setSpan(imageSpan, start, contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private boolean commentIsValid() {
        return videoComment != null;
    }

    @NonNull
    private SpannableStringBuilder getCommentContent(final VideoComment comment, boolean isReplyComment) {
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        if (comment == null) {
            return contentBuilder;
        }

        if (comment.userinfo == null) {
            return contentBuilder;
        }
        // The builder is still empty here, so the nickname span starts at 0.
        int start = contentBuilder.length();
        String nickName = TextFormatUtils.normalizeDirection(comment.userinfo.nickname);
        if (!TextUtils.isEmpty(nickName)) {
            contentBuilder.append(nickName);
            CommentUserSpan span = new CommentUserSpan(comment.userinfo, comment, this);
            contentBuilder.setSpan(span, start, contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (isReplyComment) {
            // The icon and parent name appear only for replies to replies. getParentNickName also
            // returns null otherwise, so a direct reply shows just the author.
            if (isMultiReply(comment)) {
                appendReplyImage(contentBuilder);
            }
            int s = contentBuilder.length();
            String name = TextFormatUtils.normalizeDirection(getParentNickName(comment));
            if (!TextUtils.isEmpty(name)) {
                contentBuilder.append(name);
                // This span carries parentuserinfo, so tapping the second name opens the parent
                // author, not the reply's author.
                CommentUserSpan span = new CommentUserSpan(comment.parentuserinfo, comment, this);
                contentBuilder.setSpan(span, s, contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        contentBuilder.append("：");

        contentBuilder.append(getCommentText(comment));

        return contentBuilder;
    }


    /**
     * Gives "" when there is no content, so the append in getCommentContent never gets null.
     */
    private String getCommentText(VideoComment comment) {
        if (comment != null && comment.content != null) {
            return new String(comment.content);
        }
        return "";
    }

    /**
     * Returns the image part only when richtype marks an image comment. It can still be null if
     * the comment has none.
     */
    private ImageComment getImageComment(VideoComment comment) {
        if (isImageComment(comment)) {
            return comment.imageComment;
        }
        return null;
    }

    private String getParentNickName(VideoComment comment) {
        if (isMultiReply(comment)) {
            if (comment.parentuserinfo != null) {
                return comment.parentuserinfo.nickname;
            }
        }
        return null;
    }

    /**
     * Null when the comment or its impression is missing. That null is then passed as element
     * params and event params as it is.
     */
    private Map<String, Object> getReport(VideoComment comment) {
        if (comment != null && comment.impression != null) {
            return ImpressionHelper.parseReportParamsAsObjects(comment.impression.reportParams);
        }
        return null;
    }

    /**
     * Inflates the layout into this view and caches its children. The reply list gets a vertical
     * layout manager.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_hot_comment, this);
        container = findViewById(R.id.container);
        likeNum = findViewById(R.id.like_num);
        commentAvatar = findViewById(R.id.comment_avatar);
        commentText = findViewById(R.id.comment_text);
        commentImg = findViewById(R.id.comment_img);
        replyCommentList = findViewById(R.id.reply_comment_list);
        adapter = new ReplyListAdapter();
        replyCommentList.setAdapter(adapter);
        replyDrawable = context.getResources().getDrawable(R.drawable.icon_hot_comment_reply);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        replyCommentList.setLayoutManager(layoutManager);

        // Reads action when clicked, so it follows the latest setData.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击评论评论列表
                ActionUtils.dispatchAction(CircleHotCommentView.this.context, action);
            }
        });
    }

    /**
     * richtype 1 means image and 0 means text. Any other value matches neither check, so the
     * update paths leave the text and image views as they were.
     */
    private boolean isImageComment(VideoComment comment) {
        return comment != null && comment.richtype == 1;
    }

    /**
     * True only when parent and rootid are both set and differ, meaning the reply answers another
     * reply. For example, parent "c2" with rootid "c1" is true, while parent "c1" with rootid "c1"
     * is false.
     */
    private boolean isMultiReply(VideoComment comment) {
        return comment != null && !TextUtils.isEmpty(comment.parent)
                && !TextUtils.isEmpty(comment.rootid)
                && !TextUtils.equals(comment.parent, comment.rootid);
    }

    private boolean isTextComment(VideoComment comment) {
        return comment != null && comment.richtype == 0;
    }

    /**
     * Does nothing for a null user. Otherwise it dispatches that user's own action.
     */
    private void onClickUserInfo(CommentUserInfo userinfo) {
        if (userinfo == null) {
            return;
        }
        ActionUtils.dispatchAction(context, userinfo.action);
    }

    /**
     * Opens a one-image preview at index 0 from the large image string. The casts require the
     * view's context to be an Activity and the clicked view to be a SimpleDraweeView, or a
     * ClassCastException is thrown.
     */
    private void onImageClick(ImageComment imageComment, View view) {
        if (imageComment == null || view == null) {
            return;
        }
        PreviewLauncher.getInstance().openPreview((Activity) getContext(), (SimpleDraweeView) view, 0,
                new PreviewDataSource() {
                    @Override
                    public ArrayList<PreviewImgInfo> getUrlList() {
                        ArrayList<PreviewImgInfo> urlList = new ArrayList<>();
                        urlList.add(new PreviewImgInfo(imageComment.lagerImageStr, 0, 0, ""));
                        return urlList;
                    }

                    @Override
                    public ArrayList<String> getPathList() {
                        return null;
                    }

                    @Override
                    public String getPostId() {
                        return "";
                    }
                });
    }

    /**
     * The tag comes from the clicked CommentUserSpan. Only a VideoComment with an impression is
     * reported: the element is tagged as user info, then a "clck" event is sent with that
     * comment's params.
     */
    private void reportAvatar(View v, Object tag) {
        if (tag instanceof VideoComment) {
            VideoComment comment = (VideoComment) tag;
            if (comment == null || comment.impression == null) {
                return;
            }
            ReportCenter.getReportProvider().setElementId(v, "comment_user_info");
            ReportCenter.getReportProvider().setElementParams(v, getReport(comment));
            ReportCenter.getReportProvider().reportEvent("clck", v, getReport(comment));
        }
    }

    /**
     * Makes the list visible first, then hides it on each failed check. Rows are shown only when
     * replyList holds an entry under the hot comment's commentId. For example, commentId "c1" with
     * replyList {"c1": [r1, r2]} shows two rows.
     */
    private void setReplyListComments(ONACommunityComponentCommentItem item) {
        replyListComments.clear();
        if (item == null || item.comments == null || item.comments.size() == 0) {
            // This early return comes after the clear but before any notify, and visibility is
            // left unchanged.
            return;
        }
        UIHelper.setViewVisibility(replyCommentList, View.VISIBLE);
        Map<String, ArrayList<VideoComment>> replyList = item.replyList;
        if (replyList == null) {
            UIHelper.setViewVisibility(replyCommentList, View.GONE);
            return;
        }
        if (!commentIsValid() || TextUtils.isEmpty(videoComment.commentId)) {
            UIHelper.setViewVisibility(replyCommentList, View.GONE);
            return;
        }
        // Replies are grouped by the id of the comment they belong to, so only replies to the
        // first comment are shown.
        ArrayList<VideoComment> videoComments = replyList.get(videoComment.commentId);
        if (videoComments == null) {
            UIHelper.setViewVisibility(replyCommentList, View.GONE);
            return;
        }
        replyListComments.addAll(videoComments);
        adapter.notifyDataSetChanged();

    }

    /**
     * Loads the author's head image as a circle with a small placeholder. It is skipped entirely
     * when userinfo is null, so an earlier listener stays attached.
     */
    private void updateCommentAvatar() {
        if (!commentIsValid()) {
            return;
        }
        if (videoComment.userinfo != null) {
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(commentAvatar, videoComment.userinfo.headImgUrl)
                    .setCircleCrop()
                    .execute();
            // Rechecks and reads the field when clicked, so after a later setData it opens the
            // newer comment's author.
            commentAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转基本用户信息
                    if (commentIsValid()) {
                        onClickUserInfo(videoComment.userinfo);
                    }
                }
            });
        }
    }

    /**
     * Sets the comment text and shows or hides the thumbnail according to richtype.
     */
    private void updateCommentContent() {
        if (!commentIsValid()) {
            return;
        }
        // LinkMovementMethod is what lets taps on CommentUserSpan reach their click handler;
        // without it nicknames are not clickable.
        commentText.setMovementMethod(LinkMovementMethod.getInstance());
        commentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击评论内容进入评论列表
                ActionUtils.dispatchAction(context, action);
            }
        });
        if (isTextComment(videoComment)) {
            // 文本评论
            commentImg.setVisibility(View.GONE);
            commentText.setText(getCommentContent(videoComment, false));
        } else if (isImageComment(videoComment)) {
            // 图片评论
            commentText.setText(getCommentContent(videoComment, false));
            // If there is no image part, the method returns before changing commentImg's
            // visibility or its listener.
            ImageComment ic = getImageComment(videoComment);
            if (ic == null) {
                return;
            }
            commentImg.setVisibility(View.VISIBLE);
            ImageRequestBuilder2.create()
                    .loadString(commentImg, ic.smallImageStr)
                    .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUtils.dip2px(3f))
                    .execute();
            commentImg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击图片进入原图页
                    if (commentIsValid()) {
                        onImageClick(videoComment.imageComment, v);
                    }
                }
            });
        }
    }

    /**
     * Prefers the server's display string unless it is empty or "0", and otherwise formats the
     * numeric up count. If upIsShow is false, or both values are empty or zero, likeNum keeps its
     * previous text. For example, upFirstValue "12" gives "12赞".
     */
    private void updateCommentLikeNum() {
        if (!commentIsValid()) {
            return;
        }
        if (!videoComment.upIsShow) {
            return;
        }
        if (!TextUtils.isEmpty(videoComment.upFirstValue)
                && !TextUtils.equals("0", videoComment.upFirstValue)) {
            likeNum.setText(videoComment.upFirstValue + "赞");
        } else if (videoComment.up != 0) {
            likeNum.setText(FormatUtils.formatCountShort(videoComment.up) + "赞");
        }
    }

    @Override
    public void onClick(View view, Object tag, CommentUserInfo userinfo) {
        reportAvatar(view, tag);
        onClickUserInfo(userinfo);
    }

    /**
     * A null item or an empty comment list hides the whole view and leaves the other fields
     * unchanged.
     */
    public void setData(ONACommunityComponentCommentItem item) {
        if (item == null) {
            setVisibility(View.GONE);
            return;
        }
        if (item.comments == null || item.comments.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        action = item.action;
        setVisibility(View.VISIBLE);
        // 取第一条作为热评
        videoComment = item.comments.get(0);
        ReportCenter.getReportProvider().setElementId(container, "circle_hot_comments");
        ReportCenter.getReportProvider().setElementParams(container, getReport(videoComment));

        ReportCenter.getReportProvider().setElementId(commentImg, "comment_pic");
        ReportCenter.getReportProvider().setElementParams(commentImg, getReport(videoComment));
        ReportCenter.getReportProvider().setElementId(commentAvatar, "comment_user_info");
        ReportCenter.getReportProvider().setElementParams(commentAvatar, getReport(videoComment));

        // These steps run after the assignment above because each one reads videoComment.
        // setReplyListComments also needs it to look up replies.
        updateCommentLikeNum();
        updateCommentAvatar();
        updateCommentContent();
        setReplyListComments(item);
    }

    /**
     * Inner, non-static adapter, so it reads the outer view's reply list, action and comment
     * helpers directly.
     */
    public class ReplyListAdapter extends RecyclerView.Adapter<ReplyViewHolder> {

        @Override
        public int getItemCount() {
            return replyListComments.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ReplyViewHolder holder, int position) {
            // This local shadows the outer field, so every listener bound below acts on this
            // reply, not on the hot comment.
            final VideoComment videoComment = replyListComments.get(position);
            if (videoComment == null) {
                return;
            }
            ReportCenter.getReportProvider().setElementId(holder.commentImg, "comment_pic");
            ReportCenter.getReportProvider().setElementParams(holder.commentImg, getReport(videoComment));
            ReportCenter.getReportProvider().setElementId(holder.commentAvatar, "comment_user_info");
            ReportCenter.getReportProvider().setElementParams(holder.commentAvatar, getReport(videoComment));
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(holder.commentAvatar, videoComment.userinfo.headImgUrl)
                    .setCircleCrop()
                    .execute();
            holder.commentAvatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickUserInfo(videoComment.userinfo);
                }
            });
            holder.container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击评论评论列表
                    ActionUtils.dispatchAction(CircleHotCommentView.this.context, action);
                }
            });

            holder.commentText.setMovementMethod(LinkMovementMethod.getInstance());
            holder.commentText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击评论内容进入评论列表
                    ActionUtils.dispatchAction(CircleHotCommentView.this.context, action);
                }
            });
            if (isTextComment(videoComment)) {
                // 文本评论
                holder.commentImg.setVisibility(View.GONE);
                // Passing true adds the reply icon and parent name for replies to replies.
                holder.commentText.setText(getCommentContent(videoComment, true));
            } else if (isImageComment(videoComment)) {
                // 图片评论
                holder.commentText.setText(getCommentContent(videoComment, true));
                ImageComment ic = getImageComment(videoComment);
                if (ic == null) {
                    // Returning here skips the image listener and leaves the recycled row's image
                    // visibility as it was.
                    return;
                }
                holder.commentImg.setVisibility(View.VISIBLE);
                ImageRequestBuilder2.create()
                        .loadString(holder.commentImg, ic.smallImageStr)
                        .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                        .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                        .setRoundedCorners(AppUtils.dip2px(3f))
                        .execute();
                holder.commentImg.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击图片进入原图页
                        onImageClick(videoComment.imageComment, v);
                    }
                });
            }
        }

        @NonNull
        @Override
        public ReplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the row the RecyclerView's
            // layout params, and lets the RecyclerView add the row itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_hot_comment_reply, parent, false);
            return new ReplyViewHolder(v);
        }
    }

    /**
     * Holds one reply row's views, looked up once by id so binding does not search the row each
     * time.
     */
    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public LiteImageView commentAvatar;
        public TextView commentText;
        public LiteImageView commentImg;
        public View container;

        public ReplyViewHolder(@NonNull View itemView) {
            super(itemView);
            commentAvatar = itemView.findViewById(R.id.comment_avatar);
            commentText = itemView.findViewById(R.id.comment_text);
            commentImg = itemView.findViewById(R.id.comment_img);
            container = itemView.findViewById(R.id.container);
        }
    }

}
