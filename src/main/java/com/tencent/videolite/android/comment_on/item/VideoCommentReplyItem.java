/*
 * Binds one reply row of a comment list from a VideoCommentReplyModel: avatar, nickname, relative
 * time, badges, a text or image body, the like icon and count, and a row of bottom icon tags.
 * bindView drives the flow: it fills the user block and like state, parses the comment into a
 * text, image or unsupported form, attaches the item click listener to the tappable views, then
 * posts a runnable that tags views for reporting. Like state and count come first from a
 * SessionKey kept in likeCache under the target id and comment id, and otherwise from the server
 * fields liked and up; the count shown is then written back to that cache. Every method first asks
 * PatchRedirectCenter for a redirector under its own id pair and, when one is returned, hands it
 * the call and skips its own body. The posted runnable and the image click listener reach the
 * private helpers through public static forwarders.
 */
package com.tencent.videolite.android.comment_on.item;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.comment.bean.CommentLikeStateBean;
import com.tencent.videolite.android.comment_on.model.VideoCommentReplyModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconImage;
import com.tencent.videolite.android.datamodel.cctvjce.ImageComment;
import com.tencent.videolite.android.datamodel.cctvjce.LikeIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.like.LikeStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.eventbus.index.ApiProvider;
import app.comment.CommentService;
import app.model.comment.SessionKey;
import app.comment.entity.CommentImageItem;
import app.comment.entity.CommentItem;
import app.comment.entity.CommentTextItem;
import app.comment.entity.UnsupportedComment;
import app.comment2.CommentParser;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import n.z.h0.a.v2.report.ReportCenter;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.ui.util.CircleDebounceClickListener;
import app.ui.util.FormatUtils;
import app.ui.util.TextFormatUtils;
import app.ui.mark.MarkLabel;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;

/**
 * List item for a single reply. Its view type is TYPE_VIDEO_COMMENT_REPLY and its layout is
 * item_video_comment_reply. bindView casts the holder it receives to the ViewHolder built by
 * createHolder, so the two must stay paired.
 */
public class VideoCommentReplyItem extends SimpleItem<VideoCommentReplyModel> {

    /**
     * Tag for every verbose log line written by this item.
     */
    public static final String TAG = "VideoCommentReplyItem";

    /**
     * Caches the row's child views once per holder. likeIv and likeLv are assigned in the
     * constructor but declared in the AnimViewHolder parent.
     */
    public static class ViewHolder extends VideoCommentItem.AnimViewHolder {
        public SimpleDraweeView avatar;
        public SimpleDraweeView writerAvatar;
        public TextView name;
        public TextView time;
        public ViewGroup expandLl;

        public TextView content;

        public LinearLayout llImage;

        public LiteImageView commentImg;

        public LinearLayout llTimeReply;

        public TextView likeNum;
        public TextView reply;
        public FrameLayout likeFl;

        public MarkLabelView markLabelView;

        public ImageView vipImageView;

        public LinearLayout llBottomTags;

        public ViewHolder(View itemView) {
            super(itemView);
            // When a redirector is returned, the redirect call replaces the lookups below and none
            // of these fields are assigned here.
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6419, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }

            // Every id looked up here must exist in item_video_comment_reply. A missing id yields
            // null, and that null surfaces later when bindView touches the view.
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
            markLabelView = itemView.findViewById(R.id.mlv_reply_comment);
            writerAvatar = itemView.findViewById(R.id.writer_avatar);
            llTimeReply = itemView.findViewById(R.id.ll_time_reply);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            content = (TextView) itemView.findViewById(R.id.content);
            llImage = (LinearLayout) itemView.findViewById(R.id.ll_image);
            commentImg = (LiteImageView) itemView.findViewById(R.id.comment_img);
            likeNum = (TextView) itemView.findViewById(R.id.like_num);
            likeFl = itemView.findViewById(R.id.like_fl);
            reply = (TextView) itemView.findViewById(R.id.reply);
            // Inherited fields. setLikeIcon loads the like icon into likeIv.
            likeIv = (LiteImageView) itemView.findViewById(R.id.like_iv);
            likeLv = itemView.findViewById(R.id.like_lv);
            expandLl = (ViewGroup) itemView.findViewById(R.id.expand_ll);
            vipImageView = itemView.findViewById(R.id.vip);
            llBottomTags = itemView.findViewById(R.id.ll_bottom_tags);
        }
    }

    /**
     * Service that acts as the like cache. findComment reads a SessionKey for a target id and
     * comment id, and setCallback stores a new one. bindLikeState and updateLikeCache depend on it
     * being set by the constructor.
     */
    public CommentService likeCache;

    public VideoCommentReplyItem(VideoCommentReplyModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        // model and model.mOriginData must both be non-null at this point, since both are
        // dereferenced to log the server's like count and like flag. mOriginData is cast to
        // VideoComment here.
        LogTools.logVerbose2(TAG, "VideoCommentReplyItem: 点赞优化 下发点赞数 "
                + ((VideoComment) model.mOriginData).up + " 下发点赞态 " + ((VideoComment) model.mOriginData).liked);
        // Resolved once per item instance and reused on every bind.
        likeCache = ApiProvider.getFeatureConfig();
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        // Every id that ViewHolder looks up must be present in this layout.
        return R.layout.item_video_comment_reply;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        // bindView depends on this exact type through its cast.
        return new VideoCommentReplyItem.ViewHolder(itemView);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int layoutPosition, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, viewHolder, Integer.valueOf(layoutPosition), list});
            return;
        }
        // The cast holds only for holders built by createHolder.
        final VideoCommentReplyItem.ViewHolder holder = (VideoCommentReplyItem.ViewHolder) viewHolder;
        // With no model or origin data the method returns before touching any view. A recycled
        // holder then keeps whatever the previous item bound into it.
        if (mModel == null || mModel.mOriginData == null) return;

        // The avatar, name, like state, time and badges are bound only when userinfo is present.
        // bindLikeState sits inside this block, so a reply without userinfo gets no like icon or
        // count update.
        if (mModel.mOriginData.userinfo != null) {
            // The same small circular drawable is used as both placeholder and error image. The
            // avatar is cached and drawn with a circle border.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(holder.avatar, mModel.mOriginData.userinfo.headImgUrl)
                    .setCacheEnabled(true)
                    .setCircleBorder()
                    .execute();

            holder.name.setText(mModel.mOriginData.userinfo.nickname);

            bindLikeState(mModel.mOriginData.likeIconInfo, holder);
            // Both the comment time and the server time from the payload go into
            // formatRelativeTime.
            holder.time.setText(TextFormatUtils.formatRelativeTime(mModel.mOriginData.time, mModel.mOriginData.serverTime));
            // The title icon is shown only for userinfo.type 1 and is loaded from titleIconUrl.
            // Every other type hides it, so a recycled holder never keeps a stale icon.
            if (mModel.mOriginData.userinfo.type == 1) {
                holder.writerAvatar.setVisibility(View.VISIBLE);
                ImageRequestBuilder2.create()
                        .loadString(holder.writerAvatar, mModel.mOriginData.userinfo.titleIconUrl)
                        .setCacheEnabled(true)
                        .execute();
            } else {
                holder.writerAvatar.setVisibility(View.GONE);
            }

            // Decor labels appear only when decorPoster exists and its decorList is non-empty.
            // ONAViewHelper converts the list to MarkLabels, and the view is given a size of 10dp
            // converted to pixels.
            if (mModel.mOriginData.userinfo.decorPoster != null && !Utils.isEmpty(mModel.mOriginData.userinfo.decorPoster.decorList)) {
                UIHelper.setViewVisibility(holder.markLabelView, View.VISIBLE);
                ArrayList<MarkLabel> cormetLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.userinfo.decorPoster.decorList);
                holder.markLabelView.setLabelAttr(cormetLabels, AppUIUtils.dip2px(10.0F));
            } else {
                UIHelper.setViewVisibility(holder.markLabelView, View.GONE);
            }

            // The VIP badge is shown or hidden on every bind, so a recycled holder never keeps a
            // badge it shouldn't.
            if (mModel.mOriginData.userinfo.isVip) {
                UIHelper.setViewVisibility(holder.vipImageView, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(holder.vipImageView, View.GONE);
            }
        }

        // The parser yields a text, image or unsupported item. Any other result falls through all
        // three branches below, and content keeps its earlier text and visibility.
        CommentItem data = CommentParser.parseComment(mModel.mOriginData);

        // The image is hidden before the branches run, so text and unsupported replies never show
        // a stale image from a recycled holder. Only bindImageContent turns it back on.
        holder.commentImg.setVisibility(View.GONE);
        if (data instanceof CommentTextItem) {
            CommentTextItem comment = (CommentTextItem) data;
            // The reply prefix with the parent's nickname is added only when a parent user exists
            // and the parent id is non-empty and differs from rootid. For example, parent "c2"
            // with rootid "c1" gets the prefix, while parent "c1" equal to rootid shows plain
            // text. Html.fromHtml renders the font tag, and the nickname passes through
            // normalizeDirection before it is inserted.
            if (mModel.mOriginData.parentuserinfo != null && !TextUtils.isEmpty(mModel.mOriginData.parent) && !TextUtils.equals(mModel.mOriginData.parent, mModel.mOriginData.rootid)) {
                Spanned spanned = Html.fromHtml(
                        "回复 <font color=#747884>"
                                + TextFormatUtils.normalizeDirection(mModel.mOriginData.parentuserinfo.nickname)
                                + "</font> " + comment.text);
                holder.content.setText(spanned);
            } else {
                holder.content.setText(comment.text);
            }
            UIHelper.setViewVisibility(holder.content, View.VISIBLE);
        } else if (data instanceof CommentImageItem) {
            CommentImageItem commentImageItem = (CommentImageItem) data;
            bindImageContent(holder, commentImageItem);
        } else if (data instanceof UnsupportedComment) {
            UnsupportedComment comment = (UnsupportedComment) data;
            // Replies the parser cannot handle get fixed placeholder text instead of a body.
            holder.content.setText("不支持的评论格式");
            UIHelper.setViewVisibility(holder.content, View.VISIBLE);
        }

        // Eight views share getOnItemClickListener(), each wrapped in a new
        // CircleDebounceClickListener, so fresh wrappers are built on every bind. The comment
        // image is not in this list because bindImageContent gives it its own preview listener.
        holder.vipImageView.setOnClickListener(new CircleDebounceClickListener(getOnItemClickListener()));
        holder.expandLl.setOnClickListener(new CircleDebounceClickListener(getOnItemClickListener()));
        holder.content.setOnClickListener(new CircleDebounceClickListener(getOnItemClickListener()));
        holder.llTimeReply.setOnClickListener(new CircleDebounceClickListener(getOnItemClickListener()));
        holder.llImage.setOnClickListener(new CircleDebounceClickListener(getOnItemClickListener()));
        holder.likeIv.setOnClickListener(new CircleDebounceClickListener(getOnItemClickListener()));
        holder.avatar.setOnClickListener(new CircleDebounceClickListener(getOnItemClickListener()));
        holder.name.setOnClickListener(new CircleDebounceClickListener(getOnItemClickListener()));

        // The reply entry is visible only when the model's canComment flag is set.
        if (mModel.canComment) {
            UIHelper.setViewVisibility(holder.reply, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(holder.reply, View.GONE);
        }

        bindBottomTags(holder);

        // Reporting setup is posted through HandlerUtils instead of running inline, so it runs
        // after bindView returns. The instance initializer hands the outer item and the holder to
        // the redirector when one exists.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6416, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoCommentReplyItem.this, holder);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6416, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // Tags the avatar and name as user-info elements, reports like exposure on likeFl
                // with the model's reportObjectType, and then tags and reports the reply entry.
                // getItemModel and getItemData both return mModel.
                bindUserInfo(VideoCommentReplyItem.this, holder.avatar);
                bindUserInfo(VideoCommentReplyItem.this, holder.name);
                VideoCommentItem.reportLikeExposure("imp",
                        ((VideoCommentReplyModel) getItemModel(VideoCommentReplyItem.this)).reportObjectType,
                        holder.likeFl, (SimpleModel) getItemData(VideoCommentReplyItem.this));
                bindReplyImpression(VideoCommentReplyItem.this, holder.reply);
            }
        });

    }

    /**
     * Rebuilds the bottom icon row from commentIconList.
     */
    private void bindBottomTags(ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder);
            return;
        }
        // The old icons are removed first because holders are reused. Without this, icons from
        // earlier binds would pile up in the row.
        holder.llBottomTags.removeAllViews();

        ArrayList<CommentIconImage> tags = mModel.mOriginData.commentIconList;
        // A null or empty list hides the whole row.
        if (Utils.isEmpty(tags)) {
            UIHelper.setViewVisibility(holder.llBottomTags, View.GONE);
        } else {
            UIHelper.setViewVisibility(holder.llBottomTags, View.VISIBLE);
            for (int i = 0; i < tags.size(); i++) {
                CommentIconImage tag = tags.get(i);
                // Each tag gets a new LiteImageView sized from the tag's width and height,
                // converted from dp.
                ImageView imageView = new LiteImageView(holder.itemView.getContext());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUIUtils.dip2px(tag.width), AppUIUtils.dip2px(tag.height));
                imageView.setLayoutParams(layoutParams);
                // Every icon except the first gets iconMarginPx as its first padding value, which
                // spaces consecutive icons apart. For example, three tags give the second and
                // third icons that padding.
                if (i != 0) {
                    UIHelper.setPaddingIfChanged(imageView, VideoCommentItem.iconMarginPx, -100, -100, -100);
                }
                ImageRequestBuilder2.create().loadString(imageView, tag.markImageUrl).execute();
                holder.llBottomTags.addView(imageView);
            }
        }
    }

    /**
     * Opens the full-screen preview for one image comment. It does nothing when the comment or the
     * view is null, or when the view's context is not an Activity, since the launcher needs an
     * Activity.
     */
    private void openImagePreview(final ImageComment comment, View commentImg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, comment, commentImg);
            return;
        }
        if (comment == null || commentImg == null) return;
        Context context = commentImg.getContext();
        if (!(context instanceof Activity)) return;
        // commentImg is cast to SimpleDraweeView, so the view passed in must be one. The preview
        // starts at index 0, which matches the single-entry list from getUrlList.
        PreviewLauncher.getInstance().openPreview((Activity) context, (SimpleDraweeView) commentImg, 0, new PreviewDataSource() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6418, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoCommentReplyItem.this, comment);
                }
            }

            @Override
            public ArrayList<PreviewImgInfo> getUrlList() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6418, (short) 2);
                if (redirector1 != null) {
                    return (ArrayList) redirector1.redirect((short) 2, this);
                }
                // The preview list holds exactly one entry: the large image string, zero width and
                // height, and an empty string.
                ArrayList<PreviewImgInfo> imgs = new ArrayList<>();
                imgs.add(new PreviewImgInfo(comment.lagerImageStr, 0, 0, ""));
                return imgs;
            }

            @Override
            public ArrayList<String> getPathList() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6418, (short) 3);
                if (redirector1 != null) {
                    return (ArrayList) redirector1.redirect((short) 3, this);
                }
                // No local paths are supplied, so the preview has only the URL list.
                return null;
            }

            @Override
            public String getPostId() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6418, (short) 4);
                if (redirector1 != null) {
                    return (String) redirector1.redirect((short) 4, this);
                }
                // No post id is supplied.
                return "";
            }
        });
    }

    /**
     * Tags the comment image with element id comment_pic and five ids from the comment. It is
     * skipped when the model, origin data or userinfo is missing, because comment_owner_id comes
     * from userinfo.
     */
    private void bindImageElement(View elemntView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, elemntView);
            return;
        }
        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.userinfo == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("comment_owner_id", mModel.mOriginData.userinfo.vuid);
        params.put("targetid", mModel.mOriginData.targetId);
        params.put("commentid", mModel.mOriginData.commentId);
        params.put("object_id", mModel.mOriginData.objectId);
        params.put("vid", mModel.mOriginData.vid);
        ReportCenter.getReportProvider().setElementId(elemntView, "comment_pic");
        ReportCenter.getReportProvider().setElementParams(elemntView, params);
    }

    /**
     * Tags the reply entry as comment_reply and reports an imp event at once, unlike the other two
     * element helpers, which only tag the view.
     */
    private void reportReplyImpression(View elementView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, elementView);
            return;
        }

        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.userinfo == null) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("comment_owner_id", mModel.mOriginData.userinfo.vuid);
        params.put("targetid", mModel.mOriginData.targetId);
        params.put("commentid", mModel.mOriginData.commentId);
        params.put("object_id", mModel.mOriginData.objectId);
        params.put("vid", mModel.mOriginData.vid);

        // item_id and item_type are added only when reportObjectType is non-empty. For example, a
        // reportObjectType of "video" adds item_type "video" and item_id equal to objectId, giving
        // seven params instead of five.
        if (!TextUtils.isEmpty(mModel.reportObjectType)) {
            params.put("item_id", mModel.mOriginData.objectId);
            params.put("item_type", mModel.reportObjectType);
        }

        ReportCenter.getReportProvider().setElementId(elementView, "comment_reply");
        ReportCenter.getReportProvider().setElementParams(elementView, params);
        ReportCenter.getReportProvider().reportEvent("imp", elementView, params);

    }

    /**
     * Tags the avatar or name view as comment_user_info with the same five ids. It is skipped
     * without userinfo.
     */
    private void bindUserInfoElement(View elemntView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, elemntView);
            return;
        }
        if (mModel == null || mModel.mOriginData == null || mModel.mOriginData.userinfo == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("comment_owner_id", mModel.mOriginData.userinfo.vuid);
        params.put("targetid", mModel.mOriginData.targetId);
        params.put("commentid", mModel.mOriginData.commentId);
        params.put("object_id", mModel.mOriginData.objectId);
        params.put("vid", mModel.mOriginData.vid);
        ReportCenter.getReportProvider().setElementId(elemntView, "comment_user_info");
        ReportCenter.getReportProvider().setElementParams(elemntView, params);
    }

    /**
     * Public static forwarder used by the posted runnable in bindView.
     */
    public static void bindUserInfo(VideoCommentReplyItem videoCommentReplyItem, View elemntView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, videoCommentReplyItem, elemntView);
            return;
        }
        videoCommentReplyItem.bindUserInfoElement(elemntView);
    }

    /**
     * Returns mModel as an Object. bindView casts it to VideoCommentReplyModel to read
     * reportObjectType.
     */
    public static Object getItemModel(VideoCommentReplyItem videoCommentReplyItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 22);
        if (redirector != null) {
            return redirector.redirect((short) 22, videoCommentReplyItem);
        }
        return videoCommentReplyItem.mModel;
    }

    /**
     * Also returns mModel. bindView casts it to SimpleModel for the like exposure report.
     */
    public static Object getItemData(VideoCommentReplyItem videoCommentReplyItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 23);
        if (redirector != null) {
            return redirector.redirect((short) 23, videoCommentReplyItem);
        }
        return videoCommentReplyItem.mModel;
    }

    /**
     * Forwarder that tags the reply entry and reports its impression.
     */
    public static void bindReplyImpression(VideoCommentReplyItem videoCommentReplyItem, View elemntView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, videoCommentReplyItem, elemntView);
            return;
        }
        videoCommentReplyItem.reportReplyImpression(elemntView);
    }

    /**
     * Forwarder used by the comment image click listener.
     */
    public static void openImagePreviewFor(VideoCommentReplyItem videoCommentReplyItem, ImageComment comment, View commentImg) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25, videoCommentReplyItem, comment, commentImg);
            return;
        }
        videoCommentReplyItem.openImagePreview(comment, commentImg);
    }

    /**
     * Builds the string that setLikeIcon loads as the like icon. When iconId and scene are both
     * present, it is the like service's cache key for a request made of iconId, scene, the given
     * state and 0. Otherwise it returns an empty string, which makes setLikeIcon fall back to its
     * default drawable.
     */
    private String getLikeIconUrl(LikeIconInfo likeIconInfo, byte likeState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, new Object[]{this, likeIconInfo, Byte.valueOf(likeState)});
        }
        if (likeIconInfo != null && !TextUtils.isEmpty(likeIconInfo.iconId) && !TextUtils.isEmpty(likeIconInfo.scene)) {
            return LikeServiceFactory.getService()
                    .buildCacheKey(new LikeRequestBean(likeIconInfo.iconId, likeIconInfo.scene, likeState, (byte) 0));
        }
        return "";
    }

    /**
     * Binds an image reply: the optional text, reporting tags, the thumbnail and the
     * click-to-preview listener. If the holder, the item or its image is null, it returns early,
     * and commentImg stays hidden as bindView left it.
     */
    private void bindImageContent(final ViewHolder holder, final CommentImageItem imageItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, holder, imageItem);
            return;
        }
        if (holder == null) return;
        if (imageItem == null) return;
        if (imageItem.image == null) return;
        // Uses the same reply-to-reply test as the text branch in bindView. Here the prefix is
        // shown even when the image has no text.
        if (mModel.mOriginData.parentuserinfo != null && !TextUtils.isEmpty(mModel.mOriginData.parent) && !TextUtils.equals(mModel.mOriginData.parent, mModel.mOriginData.rootid)) {
            // Null or empty text becomes an empty string, so the HTML ends after the nickname.
            String text = imageItem.text != null && !imageItem.text.isEmpty() ? imageItem.text : "";
            Spanned spanned = Html.fromHtml(
                    "回复 <font color=#747884>"
                            + TextFormatUtils.normalizeDirection(mModel.mOriginData.parentuserinfo.nickname)
                            + "</font> " + text);
            UIHelper.setViewVisibility(holder.content, View.VISIBLE);
            holder.content.setText(spanned);
        } else {
            // Without a prefix, content is shown only when the image carries text. Otherwise
            // content is hidden, so the row shows just the image.
            if (imageItem.text != null && !imageItem.text.isEmpty()) {
                UIHelper.setViewVisibility(holder.content, View.VISIBLE);
                holder.content.setText(imageItem.text);
            } else {
                UIHelper.setViewVisibility(holder.content, View.GONE);
            }
        }

        // Sets the reporting tags before the image is made visible.
        bindImageElement(holder.commentImg);

        holder.commentImg.setVisibility(View.VISIBLE);
        // Loads the small image string with 3dp rounded corners. The same rounded placeholder
        // covers both the loading and the error state.
        ImageRequestBuilder2.create()
                .loadString(holder.commentImg, imageItem.image.smallImageStr)
                .setError(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_radius_place_holder, ImageView.ScaleType.FIT_XY)
                .setRoundedCorners(AppUtils.dip2px(3.0F))
                .execute();

        // The initializer hands the outer item and the image item to the redirector when one
        // exists.
        holder.commentImg.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6417, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, VideoCommentReplyItem.this, imageItem);
                }
            }

            @Override
            public void onClick(View view) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(6417, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, view);
                    return;
                }
                // Opens the preview with the ImageComment, whose large image string the preview
                // shows. It then passes the click to EventCollector whether or not the preview
                // opened.
                if (imageItem != null && imageItem.image != null) {
                    openImagePreviewFor(VideoCommentReplyItem.this, imageItem.image, view);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * Colors the like count. A cached like type wins over the server's flag. Without a cached
     * state, liked 1 uses color_d7000f and liked 0 uses c1. Any other liked value leaves the color
     * from the previous bind.
     */
    private void setLikeNumColor(final ViewHolder holder, final SessionKey sessionKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, holder, sessionKey);
            return;
        }
        Context context = holder.itemView.getContext();
        if (sessionKey != null && sessionKey.type == CommentLikeStateBean.LIKE_TYPE_LIKE) {
            holder.likeNum.setTextColor(context.getResources().getColor(R.color.color_d7000f));
        } else if (sessionKey != null && sessionKey.type == CommentLikeStateBean.LIKE_TYPE_UNLIKE) {
            holder.likeNum.setTextColor(context.getResources().getColor(R.color.c1));
        } else {
            if (mModel.mOriginData.liked == 1) {
                holder.likeNum.setTextColor(context.getResources().getColor(R.color.color_d7000f));
            } else if (mModel.mOriginData.liked == 0) {
                holder.likeNum.setTextColor(context.getResources().getColor(R.color.c1));
            }
        }
    }

    /**
     * Applies like state in a fixed order: look up the cached entry, set the icon, and then, only
     * if upIsShow, set the count color, set the count text and write the result back to the cache.
     * When upIsShow is false, the count text and color are not touched at all, and the cache is
     * not updated.
     */
    private void bindLikeState(final LikeIconInfo likeIconInfo, final ViewHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, likeIconInfo, holder);
            return;
        }
        boolean isShow = mModel.mOriginData.upIsShow;

        // Looked up once and shared by every step below, so the icon, color and count all agree on
        // one cached entry.
        SessionKey sessionKey = likeCache.findComment(mModel.mOriginData.targetId, mModel.mOriginData.commentId);
        LogTools.logVerbose2(TAG, "setLikeState:  点赞优化 设置二级评论状态");
        setLikeState(likeIconInfo, holder, sessionKey);

        if (!isShow) {
            LogTools.logVerbose2(TAG, "setLikeState: 点赞优化 后台下发不显示点赞数 ------------------------------------");
            return;
        }

        setLikeNumColor(holder, sessionKey);

        long timestamp = bindLikeNum(holder, sessionKey);

        updateLikeCache(sessionKey, timestamp);
    }

    /**
     * Sets the count text and returns the value to store in the cache, or -1 to skip storing. A
     * cached value is used only when it is positive and larger than up. For example, cache 12 with
     * up 10 shows 12 and returns 12, while cache 5 with up 10 and no upFirstValue shows 10 and
     * returns 10.
     */
    private long bindLikeNum(ViewHolder holder, SessionKey sessionKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 14);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 14, this, holder, sessionKey);
        }
        long timestamp = 0;
        LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 二级评论 绑定 * 更新点赞数");
        if (sessionKey != null) {
            LogTools.logVerbose2(TAG, "setLikeNum: 点赞优化 二级评论 缓存数 " + sessionKey.timestamp);
        } else {
            LogTools.logVerbose2(TAG, "setLikeNum: 点赞优化 二级评论 下发数 " + mModel.mOriginData.up);
        }
        if (sessionKey != null && sessionKey.timestamp > mModel.mOriginData.up && sessionKey.timestamp > 0) {
            holder.likeNum.setText(FormatUtils.formatCountShort(sessionKey.timestamp));
            timestamp = sessionKey.timestamp;
            LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 二级评论 绑定 * 更新点赞数 缓存数大于下发数 " + sessionKey.timestamp);
        } else {
            if (mModel.mOriginData.up > 0) {
                // When the server sends upFirstValue, that string is shown as-is. The method
                // returns -1 so updateLikeCache writes nothing, because the string is not a
                // number.
                if (!TextUtils.isEmpty(mModel.mOriginData.upFirstValue)) {
                    holder.likeNum.setText(mModel.mOriginData.upFirstValue);
                    timestamp = -1;
                } else {
                    holder.likeNum.setText(FormatUtils.formatCountShort(mModel.mOriginData.up));
                    timestamp = mModel.mOriginData.up;
                }
                LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 二级评论 绑定 * 更新点赞数 使用下发数 " + timestamp);
            } else {
                // 下发没有点赞数，则清空
                holder.likeNum.setText("");
                LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 二级评论 绑定 * 更新点赞数 空 ");
            }
        }
        return timestamp;
    }

    /**
     * Chooses the like icon. A cached LIKE or UNLIKE type wins. Otherwise the server's liked value
     * is used, where 0 means unliked and 1 means liked. Any other value leaves the icon from the
     * previous bind.
     */
    private void setLikeState(LikeIconInfo likeIconInfo, final ViewHolder holder, SessionKey sessionKey) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, likeIconInfo, holder, sessionKey);
            return;
        }
        if (sessionKey != null && sessionKey.type == CommentLikeStateBean.LIKE_TYPE_LIKE) {
            setLikeIcon(likeIconInfo, holder, LikeStateBean.STATE_LIKE, R.drawable.like_act_close);
            LogTools.logVerbose2(TAG, "setLikeState: 点赞优化 二级评论 获取缓存状态为 已点赞");
        } else if (sessionKey != null && sessionKey.type == CommentLikeStateBean.LIKE_TYPE_UNLIKE) {
            setLikeIcon(likeIconInfo, holder, LikeStateBean.STATE_UNLIKE, R.drawable.like_default);
            LogTools.logVerbose2(TAG, "setLikeState: 点赞优化 二级评论 获取缓存状态为 未点赞");
        } else {
            if (mModel.mOriginData.liked == 0) {
                setLikeIcon(likeIconInfo, holder, LikeStateBean.STATE_UNLIKE, R.drawable.like_default);
                LogTools.logVerbose2(TAG, "setLikeState: 点赞优化 二级评论 无缓存状态  下发状态为 未点赞");
            } else if (mModel.mOriginData.liked == 1) {
                setLikeIcon(likeIconInfo, holder, LikeStateBean.STATE_LIKE, R.drawable.like_act_close);
                LogTools.logVerbose2(TAG, "setLikeState: 点赞优化 二级评论 无缓存状态  下发状态为 已点赞");
            }

        }
    }

    /**
     * With no icon key, the given local drawable is shown. Otherwise the key is loaded with a
     * transparent placeholder and error image, so neither a loading nor a failed load shows the
     * default icon.
     */
    private void setLikeIcon(LikeIconInfo likeIconInfo, final ViewHolder holder, byte likeState, int defaultIconId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, likeIconInfo, holder, Byte.valueOf(likeState), Integer.valueOf(defaultIconId));
            return;
        }
        String likeIconUrl = getLikeIconUrl(likeIconInfo, likeState);
        if (TextUtils.isEmpty(likeIconUrl)) {
            holder.likeIv.setImageResource(defaultIconId);
        } else {
            ImageRequestBuilder2.create()
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadString(holder.likeIv, likeIconUrl)
                    .execute();
        }
    }

    /**
     * Stores the shown count and like type back into the cache, but only when the count is not
     * negative and the user is logged in. The type comes from the cached entry when one exists.
     * Otherwise liked 0 maps to UNLIKE, and any other liked value maps to LIKE. For example, no
     * cached entry, liked 1 and up 7 store a LIKE entry with value 7.
     */
    private void updateLikeCache(SessionKey sessionKey, long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, sessionKey, Long.valueOf(timestamp)});
            return;
        }
        if (timestamp >= 0 && LoginServer.getInstance().isLoggedIn()) {
            byte type = sessionKey != null ? sessionKey.type : mModel.mOriginData.liked == 0 ? CommentLikeStateBean.LIKE_TYPE_UNLIKE : CommentLikeStateBean.LIKE_TYPE_LIKE;
            LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 更新缓存 点赞数量与状态");
            likeCache.setCallback(new SessionKey(mModel.mOriginData.targetId, mModel.mOriginData.commentId, timestamp, type));
            LogTools.logVerbose2(TAG, "updateLikeText: 点赞优化 二级评论 -------------------------------------- 状态 " + type + " 数量 " + timestamp);
        }
    }

    /**
     * Has no body of its own beyond the redirector check.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, actionMap);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 18);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 18, this);
        }
        // Must match the view type the adapter uses to pick this item's layout and holder.
        return ItemViewTypes.TYPE_VIDEO_COMMENT_REPLY;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6420, (short) 20);
        if (redirector != null) {
            return redirector.redirect((short) 20, this);
        }
        // Returns null, so this item supplies no impression object of its own.
        return null;
    }

}
