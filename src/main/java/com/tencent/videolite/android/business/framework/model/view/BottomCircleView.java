/*
 * Draws the bottom toolbar of a community post card: like, comment and share buttons, plus a stack
 * of at most three avatars of users who liked the post. setData copies a toolbar item into fields
 * and fills each button when state is 0; any other state shows a disabled placeholder toolbar
 * instead. Like state is held in mLikeStateBean, seeded from the server item and merged with the
 * like service cache in updateLikeView. The likeListener callbacks and a login observer keep it
 * current; both are registered on attach and removed on detach. Every click goes through onClick,
 * which notifies the host listener, sends analytics reports built from the card and toolbar
 * impression params, and runs the like, comment or share action.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import login.callback.LoginResultCallback;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommonCommunityCard;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityToolBarLikeUsersItem;
import com.tencent.videolite.android.datamodel.cctvjce.CommunityUserInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFullVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentImageItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentLiteVideoItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentTextItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityVoteItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.forward.bean.ForwardBean;
import com.tencent.videolite.android.like.LikeStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import app.like.core.LikeCacheBean;
import app.like.core.LikeCallback;
import app.like.core.WeakLikeCallback;
import app.like.core.LikeServiceFactory;
import app.like.core.LikeRequestBean;
import app.ui.util.FormatUtils;
import app.ui.util.CircleDebounceClickListener;
import lib.core.shared.module.business.feed.community.CommentClickEvent;
import app.ai.digest.markdown.LikeStateCache;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener so that all three button listeners can delegate to onClick, which
 * picks the action by view id.
 */
public class BottomCircleView extends LinearLayout implements View.OnClickListener {

    public Context context;
    /**
     * Avatar pile for likers. setIconData, addIcon and removeIcon keep its children in step with
     * the first three entries of likeUsers, and setLyAnimation puts a layout transition on it.
     */
    public PileLayout ivIconLikes;
    public RelativeLayout rlLike;
    public LinearLayout llTotal, llComment, llShare;
    public LiteImageView ivLike;
    public ImageView ivComment, ivShare;
    public TextView tvLikeTip, tvLikeNum, tvCommentNum, tvShareNum;

    /**
     * Lottie view layered over ivLike. onLikeClick shows it while the heart animation plays and
     * hides ivLike until the animation ends.
     */
    public LottieAnimationView lvLikeAnimation;
    public CommunityToolBarLikeUsersItem communityToolBarLikeUsersItem;
    public ShareItem shareItem;
    public BottomCircleListener bottomCircleListener;
    public CommentIconInfo commentIconInfo;
    public ShareIconInfo shareIconInfo;
    public LikeItem likeItem;
    public ONACommunityComponentToolbarItem onaCommunityComponentToolbarItem;
    /**
     * Parsed card components that getContent looks up with keys built as the component index, an
     * underscore and its itemType, for example "2_80" for index 2 with itemType 80.
     */
    public Map<String, Object> objectList;
    public CommonCommunityCard content;
    public ForwardItem forwardItem;
    /**
     * Also used by equals/hashCode and as the key for LikeStateCache reads and writes.
     */
    public String postId = "";
    /**
     * Local like state handed to the like service. setData replaces it on every bind that has a
     * non-null toolbar item, and the callbacks match their id against its id.
     */
    public LikeStateBean mLikeStateBean = new LikeStateBean();
    /**
     * Toolbar layout type copied from the item. 1 stretches the buttons and hides the avatars; 0
     * wraps the buttons and may show avatars; any other value leaves the layout params as they
     * were.
     */
    public int type;
    public ForwardBean forwardBean;
    /**
     * Cleared by addIcon and removeIcon before they change the avatar pile, and set back to true
     * by the transition listener's endTransition.
     */
    public boolean isTransitionFinish = true;//是否动画播放完成
    /**
     * -1 until setData runs. 0 means a normal interactive toolbar; any other value makes setData
     * and updateLikeView show the disabled placeholder through setState.
     */
    public int state = -1;

    public BottomCircleView(Context context) {
        super(context);
        init(context);
    }

    public BottomCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BottomCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the toolbar layout into this LinearLayout and then looks up its children.
     * setLyAnimation must come after ivIconLikes is found because it dereferences it.
     * setClickListener must come last because it needs rlLike, llComment and llShare.
     */
    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.bottom_circle_view, this);
        ivIconLikes = (PileLayout) findViewById(R.id.bottom_circle_like_icon);
        setLyAnimation();
        tvLikeTip = (TextView) findViewById(R.id.bottom_circle_like_tip_tv);
        rlLike = (RelativeLayout) findViewById(R.id.bottom_circle_like_rl);
        lvLikeAnimation = (LottieAnimationView) findViewById(R.id.bottom_circle_like_lv);
        llTotal = (LinearLayout) findViewById(R.id.bottom_circle_total);
        this.ivLike = findViewById(R.id.bottom_circle_like_iv);
        this.tvLikeNum = findViewById(R.id.bottom_circle_like_tv);
        this.llComment = findViewById(R.id.bottom_circle_comment_ll);
        this.ivComment = findViewById(R.id.bottom_circle_comment_iv);
        this.tvCommentNum = findViewById(R.id.bottom_circle_comment_tv);
        this.llShare = findViewById(R.id.bottom_circle_share_ll);
        this.ivShare = findViewById(R.id.bottom_circle_share_iv);
        this.tvShareNum = findViewById(R.id.bottom_circle_share_tv);
        setClickListener();
    }

    /**
     * Each button gets its own CircleDebounceClickListener wrapping this view, so taps reach
     * onClick through that wrapper.
     */
    public void setClickListener() {
        rlLike.setOnClickListener(new CircleDebounceClickListener(this));
        llComment.setOnClickListener(new CircleDebounceClickListener(this));
        llShare.setOnClickListener(new CircleDebounceClickListener(this));
    }

    /**
     * The five fields are assigned before the null check. A null toolbar item still updates
     * postId, state, content and objectList, but it leaves the views and the previous like bean
     * untouched.
     */
    public void setData(ONACommunityComponentToolbarItem onaCommunityComponentToolbarItem, String postId, int state, CommonCommunityCard content, Map<String, Object> objectList) {
        this.onaCommunityComponentToolbarItem = onaCommunityComponentToolbarItem;
        this.postId = postId;
        this.state = state;
        this.content = content;
        this.objectList = objectList;
        if (onaCommunityComponentToolbarItem == null) {
            return;
        }
        // A fresh bean drops like state from the previously bound post before setLikeStateData
        // copies in the new item.
        this.mLikeStateBean = new LikeStateBean();
        setLikeStateData(onaCommunityComponentToolbarItem.likeItem);
        this.type = onaCommunityComponentToolbarItem.type;
        // Any non-zero state shows the disabled placeholder and returns early, so placeholder
        // toolbars never reach the impression binding at the end.
        if (state != 0) {
            setState(this.type);
            return;
        } else {
            // Re-enables the buttons, because setState may have disabled them during an earlier
            // bind.
            rlLike.setClickable(true);
            llComment.setClickable(true);
            llShare.setClickable(true);
            this.communityToolBarLikeUsersItem = onaCommunityComponentToolbarItem.likeUserItem;
            this.shareItem = onaCommunityComponentToolbarItem.shareItem;
            this.forwardItem = onaCommunityComponentToolbarItem.forwardItem;
            // Type 1 hides the avatar area and stretches the buttons. Type 0 shows the avatars
            // only when a like-users item exists and its showState is non-zero; otherwise the area
            // stays INVISIBLE and keeps its space.
            if (type == 1) {
                setLayout(View.GONE);
            } else if (type == 0) {
                if (communityToolBarLikeUsersItem == null) {
                    setLayout(View.INVISIBLE);
                } else {
                    if (communityToolBarLikeUsersItem.showState == 0) {
                        setLayout(View.INVISIBLE);
                    } else {
                        setLayout(View.VISIBLE);
                        // If the local cache marks this post as liked and a user id is stored, the
                        // current user is put at the front of likeUsers unless already listed, so
                        // their avatar shows even when the server list lacks it. This changes the
                        // model item in place.
                        if (LikeStateCache.getInstance().isLiked(postId) && !KvConfig.userId.get().isEmpty()) {
                            CommunityUserInfoItem communityUserInfoItem = new CommunityUserInfoItem();
                            communityUserInfoItem.headUrl = KvConfig.userHeadurl.get();
                            communityUserInfoItem.userId = KvConfig.userId.get();
                            Action action = new Action();
                            action.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + KvConfig.userId.get();
                            communityUserInfoItem.action = action;
                            if (communityToolBarLikeUsersItem.likeUsers == null) {
                                communityToolBarLikeUsersItem.likeUsers = new ArrayList<>();
                            }
                            boolean hasAuthor = false;

                            // Linear scan by userId that stops at the first match.
                            for (int i = 0; i < communityToolBarLikeUsersItem.likeUsers.size(); i++) {
                                if (communityToolBarLikeUsersItem.likeUsers.get(i).userId.equals(KvConfig.userId.get())) {
                                    hasAuthor = true;
                                    break;
                                }
                            }
                            if (!hasAuthor) {
                                communityToolBarLikeUsersItem.likeUsers.add(0, communityUserInfoItem);
                            }
                        }
                        // Only the first three entries become avatars; see setIconData.
                        setIconData(communityToolBarLikeUsersItem.likeUsers);
                    }
                }
            }
            // setLikeData reads the bean fields that setLikeStateData filled earlier in this
            // method.
            setLikeData(onaCommunityComponentToolbarItem.likeItem);
            setCommentData(onaCommunityComponentToolbarItem.commentIconInfo);
            setShareData(onaCommunityComponentToolbarItem.shareIconInfo);

        }
        // Only reached on the state 0 path.
        ImpressionHelper.bindImpressionToView(this, onaCommunityComponentToolbarItem.impression);
    }

    /**
     * Builds the disabled placeholder. It makes all three buttons unclickable, applies the same
     * type-based layout, resets each icon to its normal drawable with color c3 and a fixed default
     * label, and forces all three buttons visible whatever the item's isShow flags say. A type
     * other than 0 or 1 leaves the layout unchanged.
     */
    private void setState(int type) {
        rlLike.setClickable(false);
        llComment.setClickable(false);
        llShare.setClickable(false);
        if (type == 1) {
            setLayout(View.GONE);
        } else if (type == 0) {
            setLayout(View.INVISIBLE);
        }

        ivLike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_community_heart_normal));
        // A fixed default label replaces the count; the comment and share buttons below get the
        // same treatment.
        tvLikeNum.setText("\u559c\u6b22");
        tvLikeNum.setTextColor(getResources().getColor(R.color.c3));

        ivComment.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_community_comment_normal));
        tvCommentNum.setText("\u8bc4\u8bba");
        tvCommentNum.setTextColor(getResources().getColor(R.color.c3));

        ivShare.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_community_share_normal));
        tvShareNum.setText("\u5206\u4eab");
        tvShareNum.setTextColor(getResources().getColor(R.color.c3));

        UIHelper.setViewVisibility(rlLike, View.VISIBLE);
        UIHelper.setViewVisibility(llComment, View.VISIBLE);
        UIHelper.setViewVisibility(llShare, View.VISIBLE);
    }

    // GONE stretches the three buttons evenly; otherwise they wrap their content
    private void setLayout(int visible) {
        // One LayoutParams instance is shared by all three buttons. In stretch mode, width 0 with
        // weight 1 splits the row equally. In wrap mode each button gets a 12dp left margin. The
        // same visibility value is then passed on to the avatar pile: GONE frees its space,
        // INVISIBLE keeps it.
        ViewGroup.LayoutParams params = llTotal.getLayoutParams();
        if (visible == View.GONE) {
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            rlLike.setLayoutParams(params1);
            llComment.setLayoutParams(params1);
            llShare.setLayoutParams(params1);
        } else {
            params.width = LayoutParams.WRAP_CONTENT;
            params.height = LayoutParams.WRAP_CONTENT;
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params1.leftMargin = AppUtils.dip2px(12);
            rlLike.setLayoutParams(params1);
            llComment.setLayoutParams(params1);
            llShare.setLayoutParams(params1);
        }
        setIconVisible(visible);
    }

    /**
     * The avatar pile and the tip text are always shown or hidden together.
     */
    private void setIconVisible(int visible) {
        UIHelper.setViewVisibility(ivIconLikes, visible);
        UIHelper.setViewVisibility(tvLikeTip, visible);
    }

    /**
     * Rebuilds the avatar pile from scratch. It clears the children and inflates one item_praise
     * view per user, capped at three: with five users, only the first three appear. Each avatar
     * loads its head URL with a circular border and a placeholder, and one impression report is
     * sent per avatar. A null or empty list clears the pile and makes it INVISIBLE.
     */
    private void setIconData(List<CommunityUserInfoItem> communityUserInfoItems) {
        if (communityUserInfoItems != null && communityUserInfoItems.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            this.ivIconLikes.removeAllViews();
            int size = communityUserInfoItems.size();
            if (size>3){
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                CommunityUserInfoItem communityUserInfoItem = communityUserInfoItems.get(i);
                LiteImageView praiseView = (LiteImageView) inflater.inflate(R.layout.item_praise, this.ivIconLikes, false);
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                        .loadString(praiseView, communityUserInfoItem.headUrl)
                        .setCircleBorder()
                        .execute();
                UIHelper.setRoundRectOutline(praiseView, AppUtils.dip2px(12));
                praiseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap opens the user's action URL, notifies the host and reports a click
                        // only when the URL is non-empty. EventCollector is told about every tap.
                        Action action = communityUserInfoItem.action;
                        if (action != null && !TextUtils.isEmpty(action.url)) {
                            ActionUtils.openUrl(context, communityUserInfoItem.action.url);
                            if (bottomCircleListener != null) {
                                bottomCircleListener.onHeadIconClick();
                            }
                            report("like_head", "", communityUserInfoItem.userId, "clck");
                        }
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
                this.ivIconLikes.addView(praiseView);
                report("like_head", "", communityUserInfoItem.userId, "imp");
            }
            // Reads the description from the field rather than the parameter. If the description
            // is null, the previous tip text stays.
            TextInfo description = this.communityToolBarLikeUsersItem.description;
            if (description != null) {
                tvLikeTip.setText(description.text);
            }
        } else {
            this.ivIconLikes.removeAllViews();
            setIconVisible(View.INVISIBLE);
        }
    }

    /**
     * With no stored user id, the work is deferred 200 ms and the id is read again inside the
     * runnable; if it is still empty, nothing changes. The runnable also stops when there is no
     * like-users item or its showState is 0.
     */
    private void updateIconData(int isLike) {
        int delay = 0;
        String userId = KvConfig.userId.get();
        if (userId.isEmpty()) {
            delay = 200;
        }
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (KvConfig.userId.get().isEmpty()) {
                    return;
                }
                if (communityToolBarLikeUsersItem == null) {
                    return;
                }
                if (communityToolBarLikeUsersItem.showState == 0) {
                    return;
                }
                if (communityToolBarLikeUsersItem.likeUsers == null) {
                    communityToolBarLikeUsersItem.likeUsers = new ArrayList<>();
                }
                // Removes the current user from likeUsers and records the index, so that
                // removeIcon can drop the matching child. This works because the pile mirrors the
                // first three list entries. Example: list [A, me, B, C] with pile A, me, B becomes
                // list [A, B, C] with removeIndex 1.
                int removeIndex = -1;
                for (int i = 0; i < communityToolBarLikeUsersItem.likeUsers.size(); i++) {
                    String userId = communityToolBarLikeUsersItem.likeUsers.get(i).userId;
                    if (userId.equals(KvConfig.userId.get())) {
                        communityToolBarLikeUsersItem.likeUsers.remove(i);
                        removeIndex = i;
                        break;
                    }
                }
                // drop the current user's avatar if shown
                removeIcon(removeIndex);
                // put the current user's avatar first when liked
                if (isLike == LikeStateBean.STATE_LIKE) {
                    CommunityUserInfoItem communityUserInfoItem = new CommunityUserInfoItem();
                    communityUserInfoItem.headUrl = KvConfig.userHeadurl.get();
                    communityUserInfoItem.userId = KvConfig.userId.get();
                    Action action = new Action();
                    action.url = "zalnetia://pelvania.com/UserHomePageActivity?dataKey=" + KvConfig.userId.get();
                    communityUserInfoItem.action = action;
                    communityToolBarLikeUsersItem.likeUsers.add(0, communityUserInfoItem);
                    addIcon(communityUserInfoItem);
                }
                // Written last, so a later setData for this post adds or omits the current user to
                // match.
                LikeStateCache.getInstance().setLikeState(postId, isLike);
            }
        }, delay);
    }

    /**
     * -1 means the user was not in the list. An index at or past the child count means their
     * avatar was not shown, for example at list position 4, so the pile stays as it is.
     */
    private void removeIcon(int removeIndex) {
        if (removeIndex == -1) {
            return;
        }
        if (removeIndex >= this.ivIconLikes.getChildCount()) {
            return;
        }
        if (ivIconLikes == null) {
            return;
        }
        if (communityToolBarLikeUsersItem == null) {
            return;
        }
        // Cleared before the removal starts the pile's layout transition; endTransition sets it
        // true again.
        isTransitionFinish = false;
        ivIconLikes.removeViewAt(removeIndex);
        // The list has already lost the user, so index 2 is the first entry that was not shown
        // before. Continuing the example, C is appended, giving A, B, C.
        if (communityToolBarLikeUsersItem.likeUsers.size() >= 3) {
            CommunityUserInfoItem communityUserInfoItem = communityToolBarLikeUsersItem.likeUsers.get(2);
            LiteImageView praiseView = (LiteImageView) LayoutInflater.from(context).inflate(R.layout.item_praise, this.ivIconLikes, false);
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                    .loadString(praiseView, communityUserInfoItem.headUrl)
                    .setCircleBorder()
                    .execute();
            UIHelper.setRoundRectOutline(praiseView, AppUtils.dip2px(12));
            praiseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Action action = communityUserInfoItem.action;
                    if (action != null && !TextUtils.isEmpty(action.url)) {
                        ActionUtils.openUrl(context, communityUserInfoItem.action.url);
                        if (bottomCircleListener != null) {
                            bottomCircleListener.onHeadIconClick();
                        }
                        report("like_head", "", communityUserInfoItem.userId, "clck");
                    }
                    EventCollector.getInstance().onViewClicked(view);
                }
            });
            this.ivIconLikes.addView(praiseView);
            report("like_head", "", communityUserInfoItem.userId, "imp");
        }
        // Hides the pile once its last avatar is removed.
        if (this.ivIconLikes.getChildCount() == 0) {
            setIconVisible(View.INVISIBLE);
        }
    }

    /**
     * Shows the pile and inserts the new avatar at the front. If the pile already has exactly
     * three children, the last one is removed first, so the pile never grows past three.
     */
    private void addIcon(CommunityUserInfoItem communityUserInfoItem) {
        if (ivIconLikes == null) {
            return;
        }
        setIconVisible(View.VISIBLE);
        isTransitionFinish = false;
        LiteImageView praiseView = (LiteImageView) LayoutInflater.from(context).inflate(R.layout.item_praise, this.ivIconLikes, false);
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .loadString(praiseView, communityUserInfoItem.headUrl)
                .setCircleBorder()
                .execute();
        UIHelper.setRoundRectOutline(praiseView, AppUtils.dip2px(12));
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Action action = communityUserInfoItem.action;
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    ActionUtils.openUrl(context, communityUserInfoItem.action.url);
                    if (bottomCircleListener != null) {
                        bottomCircleListener.onHeadIconClick();
                    }
                    report("like_head", "", communityUserInfoItem.userId, "clck");
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        if (this.ivIconLikes.getChildCount() == 3) {
            this.ivIconLikes.removeViewAt(2);
        }
        this.ivIconLikes.addView(praiseView, 0);
        report("like_head", "", communityUserInfoItem.userId, "imp");
    }

    public void setOnBottomClickListener(BottomCircleListener bottomCircleListener) {
        this.bottomCircleListener = bottomCircleListener;
    }

    /**
     * Stores the info even when it is null, so shareClick sees the current value; a null leaves
     * the button's visibility as it was. The label uses firstValue when it is set, the fixed
     * default text when count is 0, and otherwise the short formatted count. An impression is
     * reported only when the button is shown.
     */
    private void setShareData(ShareIconInfo shareIconInfo) {
        this.shareIconInfo = shareIconInfo;
        if (shareIconInfo == null) {
            return;
        }
        if (shareIconInfo.isShow) {
            if (!TextUtils.isEmpty(shareIconInfo.firstValue)) {
                tvShareNum.setText(shareIconInfo.firstValue);
            } else {
                if (shareIconInfo.count == 0) {
                    tvShareNum.setText("\u5206\u4eab");
                } else {
                    tvShareNum.setText(FormatUtils.formatCountShort(shareIconInfo.count));
                }
            }
            report("share", "", "", "imp");
            // showStyle 1 gives the muted icon and color c3, and shareClick ignores taps in that
            // style. Any other style uses the detail share icon.
            if (shareIconInfo.showStyle == 1) {
                ivShare.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_community_share_normal));
                tvShareNum.setTextColor(getResources().getColor(R.color.c3));
            } else {
                ivShare.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_detail_share));
                tvShareNum.setTextColor(getResources().getColor(R.color.color_1d1b28));
            }
            UIHelper.setViewVisibility(llShare, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(llShare, View.GONE);
        }

    }

    /**
     * Follows the same label, style and impression rules as setShareData. showStyle 1 also makes
     * commentClick ignore taps.
     */
    private void setCommentData(CommentIconInfo commentIconInfo) {
        this.commentIconInfo = commentIconInfo;
        if (commentIconInfo == null) {
            return;
        }
        if (commentIconInfo.isShow) {
            if (!TextUtils.isEmpty(commentIconInfo.firstValue)) {
                tvCommentNum.setText(commentIconInfo.firstValue);
            } else {
                if (commentIconInfo.count == 0) {
                    tvCommentNum.setText("\u8bc4\u8bba");
                } else {
                    tvCommentNum.setText(FormatUtils.formatCountShort(commentIconInfo.count));
                }
            }
            report("comment", "", "", "imp");
            UIHelper.setViewVisibility(llComment, View.VISIBLE);
            if (commentIconInfo.showStyle == 1) {
                ivComment.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_community_comment_normal));
                tvCommentNum.setTextColor(getResources().getColor(R.color.c3));
            } else {
                ivComment.setImageDrawable(context.getResources().getDrawable(R.drawable.comment_default));
                tvCommentNum.setTextColor(getResources().getColor(R.color.color_1d1b28));
            }
        } else {
            UIHelper.setViewVisibility(llComment, View.GONE);
        }

    }

    /**
     * Copies the server like fields into the bean. Only a state of 0 is written, as STATE_UNLIKE,
     * into both the item and the bean. A null item leaves likeItem and the bean as they were.
     */
    private void setLikeStateData(LikeItem likeItem) {
        if (likeItem == null) {
            return;
        }
        this.likeItem = likeItem;
        this.mLikeStateBean.id = likeItem.id;
        this.mLikeStateBean.type = likeItem.type;
        this.mLikeStateBean.from = likeItem.from;
        this.mLikeStateBean.likeNum = likeItem.likeNum;
        this.mLikeStateBean.isShow = likeItem.isShow;
        this.mLikeStateBean.firstValue = likeItem.firstValue;
        if (likeItem.state == 0) {
            likeItem.state = ((byte) LikeStateBean.STATE_UNLIKE);
            this.mLikeStateBean.state = ((byte) LikeStateBean.STATE_UNLIKE);
        }
    }

    /**
     * May set likeItem to null, after which likeClick ignores taps. Sends a like impression
     * carrying the current like state.
     */
    private void setLikeData(LikeItem likeItem) {
        this.likeItem = likeItem;
        updateLikeView();
        updateLikeReportParams("imp");
    }

    /**
     * A showStyle of 1 makes the button inert. Logged in, the like service toggles directly.
     * Otherwise a login dialog opens, and after a successful login the toggle runs on the main
     * thread only if the bean's state is still 0. The click report is sent for every login result.
     */
    private void likeClick() {
        if (this.likeItem == null) {
            return;
        }
        if (likeItem.showStyle == 1) {
            return;
        }
        if (LoginServer.getInstance().isLoggedIn()) {
            LikeServiceFactory.getService().syncState(context, mLikeStateBean);
        } else {
            LoginResultCallback loginResultCallback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(mLikeStateBean!=null&&mLikeStateBean.state == 0){
                                LikeServiceFactory.getService().syncState(context, mLikeStateBean);
                            }

                        }
                    });
                    report("like", "", "", "clk");
                }

                @Override
                public void onFailed(LoginType loginType, int code, String msg) {
                    report("like", "", "", "clk");
                }

                @Override
                public void onCancel() {
                    report("like", "", "", "clk");
                }
            };
            // The login dialog's result comes back through the callback above; every outcome sends
            // the like click report.
            LoginServer.getInstance().login(context, "", 0, LoginPageType.LOGIN_DIALOG, loginResultCallback);
        }
    }

    /**
     * showStyle 1 ignores the tap. A non-empty action URL is opened as a route. Otherwise,
     * including when commentIconInfo is null, a CommentClickEvent is posted on the default
     * EventBus for whichever subscriber handles comments.
     */
    private void commentClick() {
        if (this.commentIconInfo != null && commentIconInfo.showStyle == 1) {
            return;
        }
        if (this.commentIconInfo != null && commentIconInfo.action != null && !TextUtils.isEmpty(commentIconInfo.action.url)) {
            ActionUtils.openUrl(context, commentIconInfo.action.url);
            return;
        }
        EventBus.getDefault().post(new CommentClickEvent());
    }

    /**
     * Does nothing without a shareItem. The card's impression params are attached to the share
     * item as its tag, and then the share sheet opens with the forward bean from getContent. The
     * context is cast to Activity, so the view must be created with an Activity context.
     */
    private void shareClick() {
        if (shareIconInfo != null && shareIconInfo.showStyle == 1) {
            return;
        }
        if (shareItem != null) {
            if (content != null && content.impression != null) {
                Map<String, String> params = ImpressionHelper.parseReportParams(content.impression.reportParams);
                if (params != null) {
                    shareItem.setTag(params);
                }
            }
            ShareUtils.shareWithChannels((Activity) context, getContent(), shareItem, null);
        }
    }

    /**
     * Builds a ForwardBean only when the forward item is shown and both content and objectList are
     * present; otherwise it returns null and also stores null in the field. Author name and poster
     * action come from the card.
     */
    private ForwardBean getContent() {
        if (forwardItem != null && forwardItem.isShow) {
            if (content == null || objectList == null) {
                forwardBean = null;
                return forwardBean;
            }
            forwardBean = new ForwardBean();
            forwardBean.forwardId = forwardItem.forwardId;
            forwardBean.forwardType = forwardItem.forwardType;
            forwardBean.forwardName = content.posterName;
            forwardBean.posterActionUrl = content.posterActionUrl;

            // The circle id and name are copied only when both are non-empty.
            if (!TextUtils.isEmpty(forwardItem.circleId) && !TextUtils.isEmpty(forwardItem.circleName)) {
                forwardBean.circleId = forwardItem.circleId;
                forwardBean.circleName = forwardItem.circleName;
            }

            ArrayList<ONACommunityComponentTextItem> onaCommunityComponentTextItemList = new ArrayList<>();

            // Each component's parsed object is fetched with the key index_itemType. Text items
            // are collected in order. For image and video items, a later component overwrites
            // fields set by an earlier one, so the last one wins.
            for (int i = 0; i < content.componentList.size(); i++) {
                TemplateItem templateItem = content.componentList.get(i);
                switch (templateItem.itemType) {
                    case 81:
                        ONACommunityComponentTextItem onaCommunityComponentTextItem = (ONACommunityComponentTextItem) objectList.get(i + "_" + templateItem.itemType);
                        if (onaCommunityComponentTextItem != null) {
                            onaCommunityComponentTextItemList.add(onaCommunityComponentTextItem);
                        }
                        break;
                    case 80:
                        ONACommunityComponentImageItem onaCommunityComponentImageItem = (ONACommunityComponentImageItem) objectList.get(i + "_" + templateItem.itemType);
                        if (onaCommunityComponentImageItem != null) {
                            forwardBean.forwardImg = onaCommunityComponentImageItem.images;
                        }
                        break;
                    case 84:
                        ONACommunityComponentFullVideoItem onaCommunityComponentFullVideoItem = (ONACommunityComponentFullVideoItem) objectList.get(i + "_" + templateItem.itemType);
                        if (onaCommunityComponentFullVideoItem != null) {
                            forwardBean.forwardVideoImg = onaCommunityComponentFullVideoItem.poster;
                            forwardBean.forwardVideoUrl = onaCommunityComponentFullVideoItem.videoInfo;
                        }
                        break;
                    case 83:
                        ONACommunityComponentLiteVideoItem onaCommunityComponentLiteVideoItem = (ONACommunityComponentLiteVideoItem) objectList.get(i + "_" + templateItem.itemType);
                        if (onaCommunityComponentLiteVideoItem != null) {
                            forwardBean.forwardVideoImg = onaCommunityComponentLiteVideoItem.poster;
                            forwardBean.forwardVideoUrl = onaCommunityComponentLiteVideoItem.videoInfo;
                        }
                        break;
                    // Sets the local vote drawable and the vote item even if the lookup returned
                    // null.
                    case 170:
                        ONACommunityVoteItem onaCommunityVoteItem = (ONACommunityVoteItem) objectList.get(i + "_" + templateItem.itemType);
                        forwardBean.localImage = R.drawable.vote;
                        forwardBean.onaCommunityVoteItem = onaCommunityVoteItem;
                        break;
                    default:
                        break;
                }
            }
            forwardBean.forwardContent = onaCommunityComponentTextItemList;
        } else {
            forwardBean = null;
        }
        return forwardBean;
    }

    /**
     * Posts to the main looper, so the view changes run on the UI thread whichever thread the like
     * callback uses. Logged out, the default icon is always shown. Logged in, STATE_LIKE gives the
     * active icon in red and anything else the default icon.
     */
    private void updateLikeIconAndNum(byte likeServer, long num, String tip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoginServer.getInstance().isLoggedIn()) {
                    updateLikeIconAndNum(R.drawable.like_default, R.color.c1, num, tip);
                    return;
                }
                if (likeServer == LikeStateBean.STATE_LIKE) {
                    updateLikeIconAndNum(R.drawable.like_act_close, R.color.color_d7000f, num, tip);
                } else {
                    updateLikeIconAndNum(R.drawable.like_default, R.color.c1, num, tip);
                }
            }
        });
    }

    /**
     * Plays the Lottie heart only when no server icon is set up for the liked state. ivLike is
     * hidden while it plays and shown again in onAnimationEnd. Each call adds another listener to
     * the same animation view.
     */
    private void onLikeClick() {
        if (TextUtils.isEmpty(getServerUrl(LikeStateBean.STATE_LIKE))) {
            UIHelper.setViewVisibility(lvLikeAnimation, View.VISIBLE);
            UIHelper.setViewVisibility(ivLike, View.INVISIBLE);
            lvLikeAnimation.setAnimation("xin.json");
            lvLikeAnimation.playAnimation();
            lvLikeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    UIHelper.setViewVisibility(lvLikeAnimation, View.INVISIBLE);
                    UIHelper.setViewVisibility(ivLike, View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    /**
     * Returns an empty string unless likeItem has likeIconInfo with both iconId and scene set.
     * Otherwise the like service builds a cache key from those two values, the requested state and
     * 0, and updateLikeIconAndNum loads that string as an image source.
     */
    private String getServerUrl(byte likeServer) {
        if (this.likeItem == null) {
            return "";
        }

        if (this.likeItem.likeIconInfo == null) {
            return "";
        }

        if (TextUtils.isEmpty(this.likeItem.likeIconInfo.iconId) || TextUtils.isEmpty(this.likeItem.likeIconInfo.scene)) {
            return "";
        }

        return LikeServiceFactory.getService().buildCacheKey(new LikeRequestBean(this.likeItem.likeIconInfo.iconId, this.likeItem.likeIconInfo.scene, likeServer, (byte) 0));
    }

    /**
     * Updates the like icon, text color and count text.
     * @param iconId           local icon resource
     * @param textColorId      text color resource
     * @param num              like count
     * @param firstValue       text shown instead of the count when not empty
     */
    private void updateLikeIconAndNum(int iconId, int textColorId, long num, String firstValue) {
        // With no bean, an empty bean id or a hidden like item, the whole like button is hidden
        // and nothing else changes.
        if (mLikeStateBean == null || TextUtils.isEmpty(mLikeStateBean.id) || !mLikeStateBean.isShow) {
            UIHelper.setViewVisibility(rlLike, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(rlLike, View.VISIBLE);

        if (ivLike == null || tvLikeNum == null) {
            return;
        }
        if (likeItem == null) {
            return;
        }
        // The muted style ignores iconId and textColorId and always shows the normal heart in c3.
        if (likeItem.showStyle == 1) {
            ivLike.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_community_heart_normal));
            tvLikeNum.setTextColor(getResources().getColor(R.color.c3));
        } else {
            // The default icon resource selects the unliked server icon; any other resource
            // selects the liked one. When a server icon exists, it replaces the local resource,
            // with a transparent placeholder while loading.
            String iconUrl = iconId == R.drawable.like_default ? getServerUrl(LikeStateBean.STATE_UNLIKE) : getServerUrl(LikeStateBean.STATE_LIKE);
            if (TextUtils.isEmpty(iconUrl)) {
                ivLike.setImageResource(iconId);
            } else {
                ImageRequestBuilder2.create()
                        .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .loadString(ivLike, iconUrl)
                        .execute();
            }
            tvLikeNum.setTextColor(getResources().getColor(textColorId));
        }
        if (!TextUtils.isEmpty(firstValue)) {
            tvLikeNum.setText(firstValue);
            return;
        }
        // A positive threshold hides small counts. For example, with a threshold of 10, a count of
        // 7 shows the default label and a count of 12 shows the formatted count. Without a
        // threshold, a count of 0 or an empty formatted string also falls back to the label.
        int thresholdVal = likeItem.thresholdVal;

        if (thresholdVal > 0) {
            if (num < thresholdVal) {
                tvLikeNum.setText("\u559c\u6b22");
                return;
            } else {
                tvLikeNum.setText(FormatUtils.formatCountShort(num));
                return;
            }
        }

        if (num == 0) {
            tvLikeNum.setText("\u559c\u6b22");
            return;
        }

        if (FormatUtils.formatCountShort(num).isEmpty()) {
            tvLikeNum.setText("\u559c\u6b22");
            return;
        }

        tvLikeNum.setText(FormatUtils.formatCountShort(num));
    }

    /**
     * Sends a like report with state "1" for liked and "0" otherwise, using the key passed in. The
     * like service cache entry takes precedence over the bean. Nothing is sent when the bean has
     * no id or is hidden.
     */
    private void updateLikeReportParams(String clk) {
        if (TextUtils.isEmpty(mLikeStateBean.id) || !mLikeStateBean.isShow) {
            return;
        }
        if (LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id) != null) {
            LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id);
            if (cacheBean != null) {
                if (cacheBean.state == LikeStateBean.STATE_LIKE) {
                    report("like", "1", "", clk);
                } else {
                    report("like", "0", "", clk);
                }
                return;
            }
        }

        if (mLikeStateBean.state == LikeStateBean.STATE_LIKE) {
            report("like", "1", "", clk);
        } else {
            report("like", "0", "", clk);
        }
    }

    /**
     * Refreshes the like view from the cached like state.
     */
    final void updateLikeView() {
        // A non-zero state redraws the disabled placeholder instead.
        if (this.state != 0) {
            setState(this.type);
            return;
        }
        // Logged out, the cache is ignored and the server count is shown with the default icon.
        // Because an empty firstValue is passed, the count text is always used.
        if (!LoginServer.getInstance().isLoggedIn()) {
            updateLikeIconAndNum(R.drawable.like_default, R.color.c1, mLikeStateBean.likeNum, "");
            return;
        }

        if (TextUtils.isEmpty(mLikeStateBean.id) || !mLikeStateBean.isShow) {
            UIHelper.setViewVisibility(rlLike, View.GONE);
            return;
        }

        UIHelper.setViewVisibility(rlLike, View.VISIBLE);

        // The cache supplies the state. The count only goes up: -1 in the cache is skipped. For
        // example, bean 10 with cache 11 becomes 11, while cache 9 leaves 10. firstValue is
        // cleared so that the count replaces the server's text.
        if (LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id) != null) {
            LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id);

            mLikeStateBean.state = cacheBean.state;
            if (cacheBean.likeNum != -1 && cacheBean.likeNum > mLikeStateBean.likeNum) {
                mLikeStateBean.likeNum = cacheBean.likeNum;
            }
            mLikeStateBean.firstValue = "";
        }
        if (mLikeStateBean.state == LikeStateBean.STATE_LIKE) {
            updateLikeIconAndNum(R.drawable.like_act_close, R.color.color_d7000f, mLikeStateBean.likeNum, mLikeStateBean.firstValue);
        } else {
            updateLikeIconAndNum(R.drawable.like_default, R.color.c1, mLikeStateBean.likeNum, mLikeStateBean.firstValue);
        }

        // Writes the merged bean back to the like service cache.
        LikeServiceFactory.getService().cacheLikeState(mLikeStateBean);
    }


    /**
     * Animator for avatars entering the pile: scale from 2 down to 1, fade in, and slide from
     * 400px to the right. Targets are null because the layout transition applies the animator to
     * each child.
     */
    private Animator getAppearingAnimation() {

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator listAnim1 = ObjectAnimator.ofFloat(null, "ScaleX", 2f, 1f);
        ObjectAnimator listAnim2 = ObjectAnimator.ofFloat(null, "ScaleY", 2f, 1f);
        ObjectAnimator listAnim3 = ObjectAnimator.ofFloat(null, "Alpha", 0f, 1f);
        ObjectAnimator listAnim4 = ObjectAnimator.ofFloat(null, "translationX", 400, 0);
        set.playTogether(listAnim1, listAnim2, listAnim3, listAnim4);

        return set;
    }

    /**
     * Reverse of the appearing animator: shrink to 0, fade out, and slide 400px to the right.
     */
    private Animator getDisappearingAnimation() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator listAnim1 = ObjectAnimator.ofFloat(null, "ScaleX", 1f, 0f);
        ObjectAnimator listAnim2 = ObjectAnimator.ofFloat(null, "ScaleY", 1f, 0f);
        ObjectAnimator listAnim3 = ObjectAnimator.ofFloat(null, "Alpha", 1f, 0f);
        ObjectAnimator listAnim4 = ObjectAnimator.ofFloat(null, "translationX", 0, 400);
        set.playTogether(listAnim1, listAnim2, listAnim3, listAnim4);
        return set;
    }

    /**
     * Appearing lasts 0 ms, so new avatars appear immediately; disappearing lasts 500 ms. The
     * start delay is zeroed for CHANGE_DISAPPEARING, the shift of the remaining children. The
     * listener's endTransition sets isTransitionFinish back to true.
     */
    private void setLyAnimation() {
        LayoutTransition transition01 = new LayoutTransition();
        transition01.setAnimator(LayoutTransition.APPEARING, getAppearingAnimation());
        transition01.setDuration(LayoutTransition.APPEARING, 0);
        transition01.setStartDelay(LayoutTransition.APPEARING, 0);

        transition01.setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnimation());
        transition01.setDuration(LayoutTransition.DISAPPEARING, 500);
        transition01.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);

        transition01.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                isTransitionFinish = true;
            }
        });
        this.ivIconLikes.setLayoutTransition(transition01);
    }

    /**
     * The host listener is called before each action. The share click report follows shareClick,
     * while the comment report comes before commentClick. The like report runs before likeClick,
     * so it carries the state from before the toggle. EventCollector sees every click.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bottom_circle_share_ll) {
            if (bottomCircleListener != null) {
                bottomCircleListener.onShare();
            }
            shareClick();
            report("share", "", "", "clck");
        } else if (view.getId() == R.id.bottom_circle_comment_ll) {
            if (bottomCircleListener != null) {
                bottomCircleListener.onComment();
            }
            report("comment", "", "", "clck");
            commentClick();
        } else if (view.getId() == R.id.bottom_circle_like_rl) {
            if (bottomCircleListener != null) {
                bottomCircleListener.onLike();
            }
            updateLikeReportParams("clck");
            likeClick();
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Builds a nested report. udf_kv holds eid plus the impression params, with vuserid and state
     * added only when non-empty. cur_pg holds the page depth and id, plus ref_pg with the previous
     * page id. Common params sit at the top level. The map is sent under the event key passed as
     * clck. Nothing is sent when no impression params exist.
     */
    private void report(String eid, String state, String vuserid, String clck) {
        Map<String, String> reportParams = getReport();
        if(reportParams == null){
            return;
        }
        if(!TextUtils.isEmpty(vuserid)){
            reportParams.put("vuserid",vuserid);
        }
        if(!TextUtils.isEmpty(state)){
            reportParams.put("state",state);
        }
        Map<String, Object> reportParams2 = new HashMap<>();
        Map<String, Object> reportParams3 = new HashMap<>();
        reportParams3.put("eid", eid);
        reportParams3.putAll(reportParams);
        Map<String, Object> reportParams4 = new HashMap<>();
        Map<String, Object> reportParams5 = new HashMap<>();
        reportParams5.put("pgid", ReportCenter.getPrePageId());
        reportParams4.put("ref_pg", reportParams5);
        reportParams4.put("pg_stp", ReportCenter.getPageDepth() + "");
        reportParams4.put("pgid", ReportCenter.getCurPageId() + "");
        reportParams3.put("cur_pg", reportParams4);
        reportParams2.put("udf_kv", reportParams3);
        reportParams2.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(clck, reportParams2, "");
    }

    /**
     * With no card impression, only the toolbar params are used. Otherwise the card params are
     * overlaid with the toolbar params, and the toolbar wins on duplicate keys. For example, card
     * {a:1, b:2} plus toolbar {b:3} gives {a:1, b:3}. Returns null when neither impression yields
     * params.
     */
    private Map<String, String> getReport() {
        Map<String, String> reportParams = null;
        if (content == null || content.impression  == null ) {
            if(onaCommunityComponentToolbarItem != null && onaCommunityComponentToolbarItem.impression != null) {
                reportParams = ImpressionHelper.parseReportParams(onaCommunityComponentToolbarItem.impression.reportParams);
            }
        }
        if (content != null && content.impression  != null ){
            reportParams = ImpressionHelper.parseReportParams(content.impression.reportParams);
            if(onaCommunityComponentToolbarItem != null && onaCommunityComponentToolbarItem.impression != null) {
                Map<String, String> reportParamsToolbar = ImpressionHelper.parseReportParams(onaCommunityComponentToolbarItem.impression.reportParams);
                if (reportParamsToolbar != null) {
                    if (reportParams == null) {
                        reportParams = new HashMap<>();
                    }
                    reportParams.putAll(reportParamsToolbar);
                }
            }
        }
        return reportParams;
    }

    /**
     * Host hooks that onClick and the avatar taps call before their own handling.
     */
    public interface BottomCircleListener {
        void onLike();

        void onComment();

        void onShare();

        void onHeadIconClick();
    }

    /**
     * Two views count as equal when they hold the same postId; hashCode uses the same field, so
     * the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || BottomCircleView.class != o.getClass()) return false;
        BottomCircleView typeItem = (BottomCircleView) o;
        return Objects.equals(postId, typeItem.postId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(postId);
    }

    /**
     * Receives like service callbacks. Each callback acts only when its id matches this bean.
     * syncUpdateUI plays the heart for a like, writes the count to the bean and the model,
     * refreshes the icon, and updates the avatars unless the pile is GONE.
     */
    public LikeCallback  likeListener = new LikeCallback() {
        @Override
        public void syncUpdateUI(int code, final String id2, final long numLike, final byte likeServer) {
            if (isCurLikeListener(id2)) {
                if (likeServer == LikeStateBean.STATE_LIKE) {
                    onLikeClick();
                }
                mLikeStateBean.likeNum = numLike;
                onaCommunityComponentToolbarItem.likeItem.likeNum = numLike;
                updateLikeIconAndNum(likeServer, numLike, "");
                if (ivIconLikes.getVisibility() == View.GONE) {
                    return;
                }
                updateIconData(likeServer);
            }
        }

        @Override
        public void likeSuccess(int code, final String id2, final long numLike, final byte likeServer) {
            if (isCurLikeListener(id2)) {
                // On success, only the state is recorded and an impression with the new state is
                // reported; the count shown by syncUpdateUI stays.
                mLikeStateBean.state = likeServer;
                onaCommunityComponentToolbarItem.likeItem.state = likeServer;
                updateLikeReportParams("imp");
            }
        }

        @Override
        public void likeFail(int code, final String id2, final long numLike, final byte likeServer) {
            if (isCurLikeListener(id2)) {
                // On failure, the count and state from the callback replace both the bean's and
                // the model's values, and the icon and avatars are redrawn to match.
                mLikeStateBean.likeNum = numLike;
                mLikeStateBean.state = likeServer;
                onaCommunityComponentToolbarItem.likeItem.likeNum = numLike;
                onaCommunityComponentToolbarItem.likeItem.state = likeServer;
                updateLikeIconAndNum(likeServer, numLike, "");
                updateLikeReportParams("imp");
                if (ivIconLikes.getVisibility() == View.GONE) {
                    return;
                }
                updateIconData(likeServer);
            }
        }
    };
    /**
     * This wrapper, not likeListener itself, is what onAttachedToWindow registers and
     * onDetachedFromWindow removes, so both must use this same instance.
     */
    public WeakLikeCallback likeListenerWrapper = new WeakLikeCallback(likeListener);

    // whether the callback's id belongs to this view's like item
    private boolean isCurLikeListener(String id){
        // A bean with an empty id never matches any callback.
        if (mLikeStateBean == null) {
            return false;
        }
        return !TextUtils.isEmpty(mLikeStateBean.id) && mLikeStateBean.id.equals(id);
    }

    /**
     * A successful login (code 0) or any logout redraws the like button, so the icon follows the
     * login state.
     */
    public LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onLogin(LoginType type, int code, String msg) {
            super.onLogin(type, code, msg);
            if (code == 0) {
                updateLikeView();
            }
        }

        @Override
        public void onLogout(LoginType type, int code) {
            super.onLogout(type, code);
            updateLikeView();
        }
    };

    /**
     * Registers the like callback, redraws from the cache, then observes login.
     * onDetachedFromWindow removes both, and the add and remove calls must stay paired.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LikeServiceFactory.getService().addCallback(likeListenerWrapper);
        updateLikeView();

        LoginServer.getInstance().registerObserver2(loginCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LikeServiceFactory.getService().removeCallback(likeListenerWrapper);

        LoginServer.getInstance().unregisterObserver2(loginCallback);
    }

    /**
     * Creates a new main-looper Handler on each call. It posts even when already on the main
     * thread, so the runnable runs after the current work finishes.
     */
    private void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

}
