/*
 * Renders one row in a list of replies to and likes on the user's comments. MyReplyCommentModel
 * wraps a MyReplyItem, createHolder looks up the row's views, and bindView fills them from mModel
 * on each bind. Type 1 rows take their comment and time from replyComment; type 2 rows take them
 * from likeItem and hide the comment body. Clicks on the row go to SimpleItem's item click
 * listener, while clicks on the title view dispatch the comment's own Action. Every method first
 * asks PatchRedirectCenter for a redirector and forwards the call when one is returned; most then
 * skip their own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MyReplyItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.datamodel.cctvjce.VideoLikeItem;

import java.util.HashMap;
import java.util.List;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.TimeUtil;
import app.route2.ActionUtils;

public class MyReplyCommentItem extends SimpleItem<MyReplyCommentModel> {

    /**
     * 修改角度圆角设置
     *
     * @param imageView          待修改的控件
     * @param topLeftRadius      左上角角度大小
     * @param topRightRadius     右上角角度大小
     * @param bottomRightRadius  右下角角度大小
     * @param bottomLeftRadius   左下角角度大小
     */
    private void updateImageRoundParams(SimpleDraweeView imageView, float topLeftRadius, float topRightRadius,
                                        float bottomRightRadius, float bottomLeftRadius) {
        // When a redirector exists it receives the same arguments, boxed, and the Fresco rounding
        // below is not applied.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, imageView, Float.valueOf(topLeftRadius), Float.valueOf(topRightRadius),
                    Float.valueOf(bottomRightRadius), Float.valueOf(bottomLeftRadius));
            return;
        }
        // Radii run clockwise from top-left, so bindView's call with (r, 0, 0, r) rounds only the
        // left edge of the comment image.
        RoundingParams rp = RoundingParams.fromCornersRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
        // This replaces the hierarchy's whole rounding setting, so rounding left on a recycled
        // view is overwritten each time.
        imageView.getHierarchy().setRoundingParams(rp);
    }

    public MyReplyCommentItem(MyReplyCommentModel model) {
        // The model is stored by SimpleItem before the redirector is consulted, so a redirector
        // cannot stop that from happening.
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Without a redirector nothing is registered and actionMap is left as it was.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, actionMap);
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, holder, Integer.valueOf(position), payloads});
            return;
        }

        // The cast depends on createHolder having built this class's ViewHolder for the same view
        // type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no model or no origin data, the content views keep whatever an earlier bind left in
        // them, but the click listeners below are still attached.
        if (mModel != null && mModel.mOriginData != null) {
            MyReplyItem item = mModel.mOriginData;

            // An isRead value of 1 shows the red dot; any other value, including 0, hides it.
            if (item.isRead == 1) {
                viewHolder.redPonint.setVisibility(View.VISIBLE);
            } else {
                viewHolder.redPonint.setVisibility(View.GONE);
            }

            VideoComment replyComment = item.replyComment;
            // Stays 0 for a type 2 item without likeItem, or for any type other than 1 or 2, and
            // the relative time below is then formatted from 0.
            long alterTime = 0L;
            // 对应回复的哪种类型的评论
            if (item.type == 1) {
                // Type 1 is a reply: the header reads "replied to your comment" and the reply's
                // own time is shown.
                viewHolder.replayUserAction.setText("回复了你的评论");
                if (replyComment!=null){
                    alterTime = replyComment.time;
                }
            }else if (item.type == 2) {
                // Type 2 is a like: the liked comment replaces replyComment and the like time is
                // used; if likeItem is null, item.replyComment is kept.
                viewHolder.replayUserAction.setText("赞了你的评论");
                VideoLikeItem likeItem = item.likeItem;
                if (likeItem != null) {
                    replyComment = likeItem.videoComment;
                    alterTime = likeItem.likeTime;
                }
            }

            // Everything below is skipped when no comment was found, leaving time, content, image
            // and title from an earlier bind.
            if (replyComment!=null){
                CommentUserInfo userinfo = null;
                // Only type 1 takes the user from the comment's author; every other type reads
                // likeItem.userInfo, so with no likeItem no user is shown.
                if (item.type == 1) {
                    userinfo = replyComment.userinfo;
                } else {
                    VideoLikeItem likeItem = item.likeItem;
                    if (likeItem != null) {
                        userinfo = likeItem.userInfo;
                    }
                }
                // Without user info, the avatar and name views are not updated at all.
                if (userinfo!=null){
                    //头像
                    ImageRequestBuilder2.create()
                            .loadString(viewHolder.headImage, userinfo.headImgUrl)
                            .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                            .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                            .setCircleCrop()
                            .execute();

                    //用户名
                    if (!TextUtils.isEmpty(userinfo.nickname)) {
                        viewHolder.replayUserName.setText(userinfo.nickname);
                    }else{
                        // Fallback name shown when the nickname is null or empty.
                        viewHolder.replayUserName.setText("～星河网友");
                    }

                    //姓名调整
                    viewHolder.replayUserName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                            .OnGlobalLayoutListener() {
                        {
                            // The listener's instance initializer reports its creation, with the
                            // outer item and holder, under a separate redirector key.
                            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2864, (short) 1);
                            if (initRedirector != null) {
                                initRedirector.redirect((short) 1, this, MyReplyCommentItem.this, viewHolder);
                            }
                        }

                        @Override
                        public void onGlobalLayout() {
                            IPatchRedirector layoutRedirector = PatchRedirectCenter.getRedirector(2864, (short) 2);
                            if (layoutRedirector != null) {
                                layoutRedirector.redirect((short) 2, this);
                                return;
                            }
                            // The listener is removed on its first call, so the width check runs
                            // once per bind; otherwise the setLayoutParams calls below would start
                            // another layout and call it again.
                            viewHolder.replayUserName.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            ViewGroup.LayoutParams layoutParams = viewHolder.replayUserName.getLayoutParams();
                            int width = viewHolder.replayUserName.getWidth();
                            // The cap is 45% of the screen width, e.g. 486 px on a 1080 px wide
                            // screen.
                            int maxWidth = (int) (UIHelper.getContextScreenWidth(viewHolder.replayUserName.getContext()) *
                                    0.45);

                            // A name that reaches the cap is pinned to exactly maxWidth. A
                            // narrower one goes back to WRAP_CONTENT, which also undoes a width
                            // pinned during an earlier bind of this recycled view.
                            if (width >= maxWidth) {
                                layoutParams.width = maxWidth;
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                viewHolder.replayUserName.setLayoutParams(layoutParams);
                            } else {
                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                viewHolder.replayUserName.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }

                //时间展示
                viewHolder.replayUserTime.setText(TimeUtil.formatRelativeTime(alterTime, replyComment.serverTime));

                //评论内容
                if (replyComment.richtype==0){
                    // Text is replaced only for richtype 0; for any other value the view keeps its
                    // previous text.
                    viewHolder.commentContent.setText(new String(replyComment.content));
                }

                // 评论内容显示
                if (item.type == 2) {
                    //赞的不显示评论内容
                    viewHolder.commentContent.setVisibility(View.GONE);
                }else {
                    // Visibility is set on both branches because holders are reused between like
                    // rows and reply rows.
                    viewHolder.commentContent.setVisibility(View.VISIBLE);
                }

                // 评论图片
                ImageRequestBuilder2.create().loadString(viewHolder.comment_url, replyComment.image).execute();
                // 评论图片圆角设置
                float diffRoundRadius = UIHelper.dpToPx(viewHolder.itemView.getContext(), 6.0F);
                // 6 dp on the two left corners and 0 on the right ones.
                updateImageRoundParams(viewHolder.comment_url, diffRoundRadius, 0, 0, diffRoundRadius);

                //评论标题
                ONAViewHelper.bindTextInfo(viewHolder.comment_des, replyComment.title);
            }
        }

        // This is attached on every bind, even when the model is missing, and replaces any
        // listener from an earlier bind.
        viewHolder.container.setOnClickListener(getOnItemClickListener());
        // The title's listener rereads mModel at click time instead of using values captured
        // during this bind.
        viewHolder.comment_des.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(2865, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, MyReplyCommentItem.this, viewHolder);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(2865, (short) 2);
                if (clickRedirector != null) {
                    clickRedirector.redirect((short) 2, this, v);
                    return;
                }
                //点击执行评论的跳转动作
                if (mModel != null && mModel.mOriginData!=null){
                    // The comment is chosen as bindView chooses it: the reply, or for type 2 the
                    // liked comment when likeItem exists.
                    MyReplyItem item = mModel.mOriginData;
                    VideoComment comment = item.replyComment;
                    if (item.type == 2) {
                        VideoLikeItem likeItem = item.likeItem;
                        if (likeItem != null) {
                            comment = likeItem.videoComment;
                        }
                    }

                    if (comment!=null){
                        Action action = comment.action;
                        // The navigation target is whatever the comment's Action describes,
                        // started with the context of the same holder's content view.
                        ActionUtils.dispatchAction(viewHolder.commentContent.getContext(), action);
                    }
                }
                // The click is reported to EventCollector after dispatch, and also when no comment
                // was found.
                EventCollector.getInstance().onViewClicked(v);
            }
        });

    }

    @Override
    public void bindElement(View rootView, HashMap<View, String> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, rootView, map);
            return;
        }
        // Without a redirector, element binding is left entirely to SimpleItem.
        super.bindElement(rootView, map);
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_myrepley_comment;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return ItemViewTypes.MY_REPLY_COMMENT;
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 9);
        if (redirector != null) {
            return redirector.redirect((short) 9, this);
        }
        // These rows report no impression data.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2867, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, itemView);
        }
        return new ViewHolder(itemView);
    }

    /**
     * Each view is looked up once when the holder is built so that bindView can reuse it;
     * redPonint holds the red_dot view and comment_url the comment image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ViewGroup container;
        public LiteImageView headImage;
        public TextView replayUserName;
        public TextView replayUserAction;
        public TextView replayUserTime;
        public TextView commentContent;
        public LiteImageView comment_url;
        public TextView comment_des;
        public TextView  redPonint;


        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2866, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                // On this path the fields stay null unless the redirector sets them.
                return;
            }
            container = (ViewGroup) itemView.findViewById(R.id.container_item);
            headImage = (LiteImageView) itemView.findViewById(R.id.head_image);
            replayUserName = (TextView) itemView.findViewById(R.id.replay_user_name);
            replayUserAction = (TextView) itemView.findViewById(R.id.replay_user_action);
            replayUserTime = (TextView) itemView.findViewById(R.id.replay_user_time);
            commentContent = (TextView) itemView.findViewById(R.id.comment_content);
            comment_url = (LiteImageView) itemView.findViewById(R.id.comment_url);
            comment_des = (TextView) itemView.findViewById(R.id.comment_des);
            redPonint=(TextView) itemView.findViewById(R.id.red_dot);
        }

    }

}
