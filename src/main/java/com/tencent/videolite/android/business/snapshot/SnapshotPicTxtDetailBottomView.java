/*
 * Renders the bottom toolbar of a picture-and-text detail page: an avatar and comment-entry box, a
 * comment count, a share button and a like control. A host calls bindData, which stores the target
 * id, reporting parameters and share item in fields and then refreshes each section in turn. The
 * click listeners set up at inflation read those same fields later, so a click before any bind
 * reports a null target id. Like handling is delegated to a SnapshotDetailLikeView built over the
 * like views. A login observer is registered at creation and only release unregisters it.
 */
package com.tencent.videolite.android.business.snapshot;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.AccountUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.ui.util.FormatUtils;
import app.route2.ActionUtils;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.ItemParamFilter;
import app.ai.digest.markdown.PageReporter2;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginCallback;
import app.share2.ShareManager;

/**
 * 图文页面的底部区域View
 *
 */

public class SnapshotPicTxtDetailBottomView extends FrameLayout {

    /**
     * part_type value that hides the avatar and comment-entry box and gives the width weight to
     * the comment and share areas; any other value keeps both visible and gives the weight to the
     * like area.
     */
    public static final int MODE_COMMENT_ONLY = 1;

    public View rootView;

    //左
    public LiteImageView userAvatarImg;
    public TextView commentEnterView;

    //中
    public ImageView commentImg;
    public TextView commentNumText;
    public RelativeLayout commentLayout;

    //右
    public RelativeLayout shareLayout;
    public ImageView shareImg;
    public TextView shareNumText;
    public RelativeLayout likeLayout;
    public LiteImageView likeImg;
    public TextView likeNumText;
    public LottieAnimationView circleLikeView;

    /**
     * Receives comment clicks; while it is null the clicks are still reported but go no further.
     */
    public CommentActionListener commentClickListener;
    /**
     * Built in bindViews over the like widgets; updateLike, resetLike and release all forward to
     * it.
     */
    public SnapshotDetailLikeView likeView;

    /**
     * Reporting parameters from bindData, copied into every click and impression map and also
     * passed through ItemParamFilter as the extra argument; may be null.
     */
    public Map<String, Object> extraParams;

    /**
     * Id of the shown item, sent as "targetid" in comment reports.
     */
    public String targetId;

    /**
     * Taken from the toolbar item in bindData; updateShare hides the button when its canShare is
     * false, and the share click hands it to ShareUtils.
     */
    public ShareItem shareItem;


    /**
     * Reloads the avatar on login, logout and expiry so the left image tracks the current account;
     * each callback posts the reload 500 ms later instead of running it inline.
     */
    public LoginCallback loginListener = new LoginCallback() {
        @Override
        public void onLogin(@NonNull LoginType type, int resultCode, String errMsg) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAvatar();
                }
            }, 500);
        }

        @Override
        public void onLogout(@NonNull LoginType type, int resultCode) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAvatar();
                }
            }, 500);
        }

        @Override
        public void onOverdue(@NonNull LoginType type) {
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAvatar();
                }
            }, 500);
        }
    };

    /**
     * Every constructor ends in initView, so the layout, listeners and login observer exist as
     * soon as the view is created.
     */
    public SnapshotPicTxtDetailBottomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SnapshotPicTxtDetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SnapshotPicTxtDetailBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this FrameLayout as the parent attaches the layout, so the findViewById
        // calls in bindViews find its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.pai_pic_txt_bottom_view, this);
        bindViews();
        loadAvatar();
        // Stays registered until release is called.
        LoginServer.getInstance().registerObserver2(loginListener);
    }

    private void bindViews() {
        userAvatarImg = findViewById(R.id.user_avatar_img);
        commentEnterView = findViewById(R.id.pai_comment_enter_view);
        commentLayout = findViewById(R.id.pai_comment_layout);
        commentImg = findViewById(R.id.pai_comment_img);
        commentNumText = findViewById(R.id.comment_num_tv);
        shareLayout = findViewById(R.id.pai_share_layout);
        shareImg = findViewById(R.id.pai_share_img);
        shareNumText = findViewById(R.id.share_num_tv);
        likeLayout = findViewById(R.id.pai_like_layout);
        likeImg = findViewById(R.id.pai_like_img);
        likeNumText = findViewById(R.id.like_num_tv);
        circleLikeView = findViewById(R.id.bottom_circle_like_lv);

        // Like state and its animation are owned by this helper, not by this view's own listeners.
        likeView = new SnapshotDetailLikeView(getContext(), likeLayout, likeImg, likeNumText, circleLikeView);

        userAvatarImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Logged out, the avatar opens the login dialog; logged in, it opens the user's
                // own home page keyed by vuid, and nothing happens if the user info or its account
                // info is null.
                if (!LoginServer.getInstance().isLoggedIn()) {
                    LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG);
                } else {
                    AccountUserInfoWrapper user = AccountManager.getInstance().getUserInfoWrapper();
                    if (user != null && user.accountUserInfo != null) {
                        String url = String.format("zalnetia://pelvania.com/UserHomePageActivity?dataKey=%s", user.accountUserInfo.vuid);
                        ActionUtils.openUrl(getContext(), url);
                    }
                }
            }
        });

        commentEnterView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A new map per click keeps the added keys out of the caller's extraParams map.
                Map<String, Object> params = new HashMap<>();
                if (extraParams != null && extraParams.size() > 0) {
                    params.putAll(extraParams);
                }
                // Same three keys as the comment_bar impression in updateCommentEntry, so click
                // and impression carry matching fields.
                params.put("object_type", "6");
                params.put("targetid", targetId);
                params.put("comment_owner_id", AccountManager.getInstance().getInnerId());
                PageReporter2.reportClickWithUdf("comment_bar", "page_snapshot", params,
                        ItemParamFilter.filterItemParams(extraParams));
                if (commentClickListener != null) {
                    commentClickListener.onCommentEnterClick();
                }
            }
        });

        commentLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 评论点击上报
                Map<String, Object> params = new HashMap<>();
                // Copying is skipped for a null or empty extraParams, leaving only targetid in the
                // map.
                if (extraParams != null && extraParams.size() > 0) {
                    params.putAll(extraParams);
                }
                params.put("targetid", targetId);
                PageReporter2.reportClickWithUdf("comment", "page_snapshot", params,
                        ItemParamFilter.filterItemParams(extraParams));
                if (commentClickListener != null) {
                    commentClickListener.onCommentLayoutClick();
                }
            }
        });

        shareLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 分享点击上报
                Map<String, Object> params = new HashMap<>();
                if (extraParams != null && extraParams.size() > 0) {
                    params.putAll(extraParams);
                }
                // The share click report carries only the copied extraParams, with no targetid.
                PageReporter2.reportClickWithUdf("share", "page_snapshot", params,
                        ItemParamFilter.filterItemParams(extraParams));
                Context context = getContext();
                // Sharing needs a live Activity; if the context is not one, or it is finishing or
                // destroyed, the click is reported but ShareUtils.share is not called.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        ShareUtils.share(activity, shareItem);
                    }
                }
            }
        });
    }

    /**
     * 更新评论框
     */
    private void updateCommentEntry(int mode) {
        // Comment-only mode hides the entry box and sends no comment_bar impression; the other
        // branch shows it and reports the impression.
        if (MODE_COMMENT_ONLY == mode) {
            UIHelper.setViewVisibility(userAvatarImg, View.GONE);
            UIHelper.setViewVisibility(commentEnterView, View.GONE);
        } else {
            UIHelper.setViewVisibility(userAvatarImg, View.VISIBLE);
            UIHelper.setViewVisibility(commentEnterView, View.VISIBLE);
            Map<String, Object> params = new HashMap<>();
            if (extraParams != null && extraParams.size() > 0) {
                params.putAll(extraParams);
            }
            params.put("object_type", "6");
            params.put("targetid", targetId);
            params.put("comment_owner_id", AccountManager.getInstance().getInnerId());
            PageReporter2.reportImpressionWithUdf("comment_bar", "page_snapshot", params,
                    ItemParamFilter.filterItemParams(extraParams));
        }

        // Weights are reapplied in both modes so a rebind with a different part_type resets the
        // layout.
        updateLayoutWeights(mode);
    }

    /**
     * 更新评论icon图标-总论坛评论数
     */
    private void updateCommentIcon(CommentIconInfo commentIconInfo) {
        // Returning here skips the impression report, so a hidden comment icon is never reported
        // as shown.
        if (!commentIconInfo.isShow) {
            UIHelper.setViewVisibility(commentLayout, View.GONE);
            return;
        }

        UIHelper.setViewVisibility(commentLayout, View.VISIBLE);
        // 评论曝光/上报
        Map<String, Object> params = new HashMap<>();
        if (extraParams != null && extraParams.size() > 0) {
            params.putAll(extraParams);
        }
        params.put("targetid", targetId);
        PageReporter2.reportImpressionWithUdf("comment", "page_snapshot", params,
                ItemParamFilter.filterItemParams(extraParams));

        if (commentNumText != null && commentIconInfo != null) {

            // showStyle 1 selects the community comment icon with color c3; every other value uses
            // the default icon and color_1d1b28.
            if (commentIconInfo.showStyle == 1) {
                commentImg.setImageDrawable(getContext().getResources()
                        .getDrawable(R.drawable.icon_community_comment_normal));
                commentNumText.setTextColor(getResources().getColor(R.color.c3));
            } else {
                commentImg.setImageDrawable(getContext().getResources()
                        .getDrawable(R.drawable.comment_default));
                commentNumText.setTextColor(getResources().getColor(R.color.color_1d1b28));
            }

            // Label precedence: a non-empty firstValue wins; otherwise a count of 0 or below shows
            // "评论", and a positive count such as 12 goes through FormatUtils.formatCountShort.
            if (!TextUtils.isEmpty(commentIconInfo.firstValue)) {
                commentNumText.setText(commentIconInfo.firstValue);
            } else {
                if (commentIconInfo.count <= 0) {
                    commentNumText.setText("评论");
                } else {
                    commentNumText.setText(FormatUtils.formatCountShort(commentIconInfo.count));
                }
            }
        }
    }

    /**
     * 更新喜欢
     */
    private void updateLike(LikeItem likeItem) {
        // A null likeItem leaves the like view with whatever it was bound to before.
        if (likeItem != null) {
            likeView.bind(likeItem, extraParams);
        }
    }

    /**
     * 更新分享
     */
    private void updateShare(ShareIconInfo shareIconInfo) {
        // Three checks run in order and each hides the button and returns before the impression
        // report: sharing unavailable, icon info marking it hidden, or the share item refusing
        // sharing; a null shareIconInfo or shareItem does not hide it.
        if (!ShareManager.getShareApi().isAvailable()) {
            UIHelper.setViewVisibility(shareLayout, View.GONE);
            return;
        }

        if (shareIconInfo != null && !shareIconInfo.isShow) {
            UIHelper.setViewVisibility(shareLayout, View.GONE);
            return;
        }

        if (shareItem != null && !shareItem.canShare) {
            UIHelper.setViewVisibility(shareLayout, View.GONE);
            return;
        }

        // 分享曝光/上报
        Map<String, Object> map = new HashMap<>();
        if (extraParams != null && extraParams.size() > 0) {
            map.putAll(extraParams);
        }
        PageReporter2.reportImpressionWithUdf("share", "page_snapshot", map,
                ItemParamFilter.filterItemParams(extraParams));

        // Visibility is set back to VISIBLE here because an earlier bind may have hidden the
        // button.
        UIHelper.setViewVisibility(shareLayout, View.VISIBLE);

        // With a null shareIconInfo the button shows but its label keeps its previous text;
        // otherwise firstValue, then "分享" for a count of 0 or below, then the short-formatted
        // count.
        if (shareIconInfo != null) {
            if (!TextUtils.isEmpty(shareIconInfo.firstValue)) {
                shareNumText.setText(shareIconInfo.firstValue);
            } else {
                if (shareIconInfo.count <= 0) {
                    shareNumText.setText("分享");
                } else {
                    shareNumText.setText(FormatUtils.formatCountShort(shareIconInfo.count));
                }

            }
        }
    }

    /**
     * 加载头像
     */
    private void loadAvatar() {
        // url stays null when there is no user wrapper or no account info, and the image request
        // below is issued anyway.
        String url = null;
        AccountUserInfoWrapper user = AccountManager.getInstance().getUserInfoWrapper();
        if (user != null) {
            AccountUserInfo accountUserInfo = user.accountUserInfo;
            if (accountUserInfo != null) {
                url = accountUserInfo.strHead;
            }
        }
        // Uses a 100 px corner radius with center-crop for the avatar, and the same circular
        // drawable for both the placeholder and error images.
        ImageRequestBuilder2.create()
                .setRoundedCorners(100F)
                .setCacheEnabled(true)
                .loadStringWithScale(userAvatarImg, url, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                .execute();
    }

    /**
     * 更新布局权重
     */
    private void updateLayoutWeights(int mode) {
        // Each cast requires the layout's parent to be a LinearLayout, or a ClassCastException
        // follows; setLayoutParams is called after each change so the new weight is applied.
        boolean isCommentOnly = (MODE_COMMENT_ONLY == mode);
        LinearLayout.LayoutParams commentParms = (LinearLayout.LayoutParams) commentLayout.getLayoutParams();
        // Comment-only: comment 1, share 1, like 0; any other mode: comment 0, share 0, like 1.
        commentParms.weight = (isCommentOnly ? 1 : 0);
        commentLayout.setLayoutParams(commentParms);

        LinearLayout.LayoutParams shareParams = (LinearLayout.LayoutParams) shareLayout.getLayoutParams();
        shareParams.weight = (isCommentOnly ? 1 : 0);
        shareLayout.setLayoutParams(shareParams);

        LinearLayout.LayoutParams likeParams = (LinearLayout.LayoutParams) likeLayout.getLayoutParams();
        likeParams.weight = (isCommentOnly ? 0 : 1);
        likeLayout.setLayoutParams(likeParams);
    }

    /**
     * 重置like状态
     */
    public void resetLike() {
        // Forwards to the like helper's autoLikeIfNeeded; does nothing if the helper is absent.
        if (likeView != null) {
            likeView.autoLikeIfNeeded();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Undoes the registration in initView; without it the login server keeps calling this
        // listener, which reloads this view's avatar after it is gone.
        LoginServer.getInstance().unregisterObserver2(loginListener);
        if (likeView != null) {
            likeView.release();
        }
    }

    /**
     * 填充数据
     */
    public void bindData(String targetId, int part_type, ONACommunityComponentToolbarItem toolbarItem, Map<String, Object> extraParams) {
        // A null toolbar item returns before any field is stored, so the previous binding stays in
        // place.
        if (toolbarItem == null) {
            return;
        }
        // Fields are stored before the update calls because updateCommentEntry, updateCommentIcon
        // and updateShare read them for reports and share checks.
        this.extraParams = extraParams;
        this.targetId = targetId;
        this.shareItem = toolbarItem.shareItem;

        updateCommentEntry(part_type);
        // The avatar is reloaded on every bind, not only on login changes.
        loadAvatar();
        updateLike(toolbarItem.likeItem);
        updateCommentIcon(toolbarItem.commentIconInfo);
        updateShare(toolbarItem.shareIconInfo);
    }

    public void setCommentClickListener(CommentActionListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    /**
     * Implemented by the host; onCommentLayoutClick fires from the comment count area and
     * onCommentEnterClick from the comment-entry box, each after its click report.
     */
    public interface CommentActionListener {
        void onCommentLayoutClick();

        void onCommentEnterClick();
    }
}
