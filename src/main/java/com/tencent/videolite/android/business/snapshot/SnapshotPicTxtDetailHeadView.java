/*
 * Builds the header of a snapshot picture-and-text detail page: back button, author avatar and
 * name, certification badge, medal icon, follow button and a share/more button. Construction
 * inflates the layout, wires every click handler and registers followObserver with the
 * FollowObserver singleton, and release() undoes only that registration. setData supplies ids and
 * the report parameters used by every click and exposure report, so it should run before bindData
 * or any tap. bindData fills the author views and decides the follow button's state. A follow goes
 * out through CacheHolder, and the observer callbacks re-read the cached state and refresh the
 * button.
 */
package com.tencent.videolite.android.business.snapshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.image.request.ImageRequestBuilder2;
import app.ai.digest.markdown.ItemParamFilter;
import app.ai.digest.markdown.PageReporter2;
import app.dialog.SafeClickListener;
import app.route2.ActionUtils;

public class SnapshotPicTxtDetailHeadView extends FrameLayout {
    public View headerView;
    public ImageView backButton;
    public LiteImageView authorHeadImg;
    public LinearLayout authorInfoLayout;
    public TextView authorNameTv;
    public TextView authorFansNumTv;
    public LinearLayout attentionLayout;
    public ImageView attentionIcon;
    public TextView attentionTv;
    public ImageView shareButton;
    public FollowActorItem followActorItem;
    public String snapshotId;
    public String authorUid;
    public ReportItem reportItem;
    public ShareItem shareItem;
    public FavoriteItem favoriteItem;
    public boolean isMedalVip;
    public Action action;
    public ImageView medalVipImg;
    public LiteImageView vipCertificationImg;
    /**
     * Makes the three exposure reports fire only on the first bindData, however often the view is
     * re-bound.
     */
    public boolean hasReported = false;
    // Set when the user logs in from the follow button; the follow request is then sent on the next bind.
    public boolean followPending = false;

    /**
     * This map is shared with FollowClickListener and passed both raw and through ItemParamFilter
     * to each report call; setData is the only method here that assigns it.
     */
    public Map<String, Object> reportParams;

    /**
     * Every constructor runs this, so the views and listeners exist before setData or bindData can
     * be called.
     */
    private void initView(Context context) {
        // Inflating with this view as root attaches the layout to it and returns the root, so
        // headerView is this view and the lookups below search its children.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_pai_pic_txt_detail_header, this);
        bindViews();
    }

    private void bindViews() {
        backButton = headerView.findViewById(R.id.back_and_finish_btn);
        authorHeadImg = headerView.findViewById(R.id.author_head_img);
        authorInfoLayout = headerView.findViewById(R.id.author_info_layout);
        authorNameTv = headerView.findViewById(R.id.author_name_tv);
        authorFansNumTv = headerView.findViewById(R.id.author_fans_num_tv);
        attentionLayout = headerView.findViewById(R.id.attention_layout);
        attentionIcon = headerView.findViewById(R.id.attention_ic_img);
        attentionTv = headerView.findViewById(R.id.attention_tv);
        shareButton = headerView.findViewById(R.id.share_detail_btn);
        vipCertificationImg = headerView.findViewById(R.id.snapshot_vip_certification_img);
        medalVipImg = headerView.findViewById(R.id.snapshot_medal_vip_img);
        // Only an Activity context that is not already finishing or destroyed gets finished; any
        // other context makes the tap do nothing.
        backButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Context context = getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.finish();
                    }
                }
            }
        });
        // The name and the avatar share the same behaviour: a user_account click report, then the
        // actor's action when actor data is bound. The report is sent even when there is nothing
        // to open.
        authorNameTv.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PageReporter2.reportClickWithUdf("user_account", "page_snapshot", reportParams, ItemParamFilter.filterItemParams(reportParams));
                if (followActorItem != null && followActorItem.actorItem != null)
                    ActionUtils.dispatchAction(getContext(), followActorItem.actorItem.action);
            }
        });
        authorHeadImg.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PageReporter2.reportClickWithUdf("user_account", "page_snapshot", reportParams, ItemParamFilter.filterItemParams(reportParams));
                if (followActorItem != null && followActorItem.actorItem != null)
                    ActionUtils.dispatchAction(getContext(), followActorItem.actorItem.action);
            }
        });
        // The more click is reported first; the dialog opens only for a live Activity context.
        shareButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PageReporter2.reportClickWithUdf("more", "page_snapshot", reportParams, ItemParamFilter.filterItemParams(reportParams));
                Context context = getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    showMoreDialog();
                }
            }
        });
        attentionLayout.setOnClickListener(new FollowClickListener(this));
        // Unlike the other handlers this is a plain OnClickListener, so it has no double-click
        // guard and passes the click to EventCollector itself.
        medalVipImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action != null)
                    ActionUtils.dispatchAction(getContext(), action);
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // The observer is an inner object that refers back to this view; release() is the only
        // place it is unregistered.
        FollowObserver.getInstance().registerObserver(followObserver);
    }

    public SnapshotPicTxtDetailHeadView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SnapshotPicTxtDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SnapshotPicTxtDetailHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only stores the values and changes no views, so the ids and params take effect on the next
     * click, report or bindData.
     */
    public void setData(String snapshotId, String authorUid, ReportItem reportItem, Map<String, Object> reportParams) {
        this.snapshotId = snapshotId;
        this.authorUid = authorUid;
        this.reportItem = reportItem;
        this.reportParams = reportParams;
    }

    /**
     * All fields are assigned first because getAuthorAnchorImgUrl and refreshFollowState read them
     * rather than the parameters.
     */
    public void bindData(FollowActorItem actorItem, ShareItem shareItem, FavoriteItem favoriteItem, boolean isMedalVip, Action action) {
        this.followActorItem = actorItem;
        this.shareItem = shareItem;
        this.favoriteItem = favoriteItem;
        this.isMedalVip = isMedalVip;
        this.action = action;
        if (isMedalVip) {
            medalVipImg.setVisibility(VISIBLE);
        } else {
            medalVipImg.setVisibility(GONE);
        }
        // Without actor data the avatar, name and intro views keep whatever they showed before.
        if (actorItem != null && actorItem.actorItem != null) {
            ImageRequestBuilder2.create()
                                .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                                .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                                .loadString(authorHeadImg, actorItem.actorItem.headUrl)
                                .setCircleBorder()
                                .setCacheEnabled(true)
                                .setCornerRadius(UIHelper.dpToPx(getContext(), 32.0f), Color.parseColor("#E6E6E6"), UIHelper.dpToPx(getContext(), 0.5f))
                                .execute();
            ONAViewHelper.bindTextInfo(authorFansNumTv, actorItem.actorItem.introduction);
            ONAViewHelper.bindTextInfo(authorNameTv, actorItem.actorItem.nickName);
        }
        // A null or empty badge URL hides the certification image, so a missing decor list means
        // no badge.
        String imgUrl = getAuthorAnchorImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            vipCertificationImg.setVisibility(VISIBLE);
            ImageRequestBuilder2.create()
                                .setError(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                                .setPlaceholder(R.drawable.bg_circle_place_holder, ImageView.ScaleType.FIT_XY)
                                .loadString(vipCertificationImg, imgUrl)
                                .setCircleBorder()
                                .setCacheEnabled(true)
                                .setCornerRadius(UIHelper.dpToPx(getContext(), 32.0f), Color.parseColor("#E6E6E6"), UIHelper.dpToPx(getContext(), 0.5f))
                                .execute();
        } else {
            vipCertificationImg.setVisibility(GONE);
        }
        // This may send the deferred follow request when followPending is true, which is why the
        // flag is cleared only after it.
        refreshFollowState();
        if (!hasReported) {
            reportUserAccountExposure();
            reportFollowExposure();
            reportMoreExposure();
            hasReported = true;
        }
        // Clearing the flag here means a pending follow is sent by at most one bindData, even if
        // the login callback set it long before.
        followPending = false;
    }

    /**
     * Takes only the first decor's mark image. It returns null when the actor, decor poster or
     * list is missing, the list is empty or the first entry is null.
     */
    private String getAuthorAnchorImgUrl() {
        if (followActorItem != null && followActorItem.actorItem != null
                && followActorItem.actorItem.decorPoster != null
                && followActorItem.actorItem.decorPoster.decorList != null
                && followActorItem.actorItem.decorPoster.decorList.size() > 0) {
            Decor decor = followActorItem.actorItem.decorPoster.decorList.get(0);
            if (decor != null) {
                return decor.markImageUrl;
            }
        }
        return null;
    }

    /**
     * The share item is tagged with the snapshot id so the share flow knows which item it is.
     */
    private void showMoreDialog() {
        if (shareItem != null) {
            Map<String, String> tag = new HashMap<>();
            tag.put("item_type", "snapshot_id");
            tag.put("item_id", snapshotId);
            shareItem.setTag(tag);
        }

        // The author counts as self only when logged in and authorUid equals the stored USER_ID;
        // when logged out this is false without reading the config.
        boolean isSelfAuthor = LoginServer.getInstance().isLoggedIn() ? TextUtils.equals(authorUid, (CharSequence) KvConfig.USER_ID.get()) : false;
        MoreUtils.shareWithFavoriteAndReport(getContext(), null, shareItem, favoriteItem, reportItem, 0, isSelfAuthor, snapshotId, "", true, 1);
    }

    public void hideShareButton() {
        UIHelper.setViewVisibility(shareButton, GONE);
    }

    private void reportUserAccountExposure() {
        PageReporter2.reportImpressionWithUdf("user_account", "page_snapshot", reportParams, ItemParamFilter.filterItemParams(reportParams));
    }

    private void reportFollowExposure() {
        PageReporter2.reportImpressionWithUdf("follow", "page_snapshot", reportParams, ItemParamFilter.filterItemParams(reportParams));
    }

    private void reportMoreExposure() {
        PageReporter2.reportImpressionWithUdf("more", "page_snapshot", reportParams, ItemParamFilter.filterItemParams(reportParams));
    }

    // Shrinks the follow button away after a successful follow, then resets it for later use.
    public Runnable hideAnimTask = new Runnable() {
        @Override
        public void run() {
            if (attentionLayout == null)
                return;
            // Scales the button to zero over 300 ms. The end action puts the scale back to 1
            // before hiding it, so a later VISIBLE shows it at full size, and restores the enabled
            // not-followed look.
            ViewCompat.animate(attentionLayout).scaleX(0f)
                                    .scaleY(0f)
                                    .setDuration(300L)
                                    .withEndAction(new Runnable() {
                                        @Override
                                        public void run() {
                                            attentionLayout.setScaleX(1f);
                                            attentionLayout.setScaleY(1f);
                                            UIHelper.setViewVisibility(attentionLayout, GONE);
                                            showNotFollowed();
                                        }
                                    })
                                    .start();
        }
    };

    /**
     * Disabling the button here stops a second tap during the two seconds before hideAnimTask
     * runs.
     */
    private void showFollowed() {
        attentionTv.setText("已关注");
        attentionTv.setTextColor(getResources().getColor(R.color.c3));
        attentionIcon.setImageResource(R.drawable.snapshot_attention_already);
        attentionLayout.setEnabled(false);
        attentionLayout.setBackgroundResource(R.drawable.bg_snapshot_attention_already);
    }

    private void showNotFollowed() {
        attentionTv.setText("关注");
        attentionTv.setTextColor(getResources().getColor(R.color.color_d7000f));
        attentionIcon.setImageResource(R.drawable.snapshot_attention);
        attentionLayout.setEnabled(true);
        attentionLayout.setBackgroundResource(R.drawable.bg_snapshot_attention);
    }

    /**
     * Checks run in a fixed order and the first match wins: logged out shows an enabled button;
     * own post hides it; follow state 1 or 3 hides it; any other state shows it; no follow info
     * hides it. For example, a logged-in viewer with authorUid "a", inner id "b" and state 0 sees
     * an enabled button. If followPending is also true, the button is disabled and the request is
     * sent.
     */
    private void refreshFollowState() {
        if (!LoginServer.getInstance().isLoggedIn()) {
            attentionLayout.setVisibility(VISIBLE);
            showNotFollowed();
            return;
        }
        // The own-author check uses AccountManager's inner id, while showMoreDialog compares
        // against KvConfig.USER_ID.
        if (!TextUtils.isEmpty(authorUid) && TextUtils.equals(authorUid, AccountManager.getInstance().getInnerId())) {
            attentionLayout.setVisibility(GONE);
            return;
        }
        if (followActorItem != null && followActorItem.followInfo != null) {
            if (followActorItem.followInfo.state == 1 || followActorItem.followInfo.state == 3) {
                attentionLayout.setVisibility(GONE);
            } else {
                attentionLayout.setVisibility(VISIBLE);
                showNotFollowed();
                if (followPending && LoginServer.getInstance().isLoggedIn()) {
                    attentionLayout.setEnabled(false);
                    CacheHolder.getCache().requestFollow(new FollowStateBean(followActorItem.followInfo.dataKey, followActorItem.followInfo.state, false), followActorItem.followInfo.userType);
                }
            }
        } else {
            attentionLayout.setVisibility(GONE);
        }
    }

    /**
     * Callbacks for other authors are ignored by matching originId against this author's dataKey.
     * The state is then re-read from CacheHolder instead of taken from the callback arguments.
     */
    public FollowListenerAdapter followObserver = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String originId, int followStatus, int followFrom) {
            if (originId != null && followActorItem != null && followActorItem.followInfo != null && originId.equals(followActorItem.followInfo.dataKey)) {
                followActorItem.followInfo.state = CacheHolder.getCache().getFollowState(followActorItem.followInfo.dataKey);
                // A state other than 1 or 3 just redraws the button. Otherwise the followed look
                // is shown for 2000 ms before hideAnimTask shrinks it away.
                if (followActorItem.followInfo.state != 1 && followActorItem.followInfo.state != 3) {
                    refreshFollowState();
                } else {
                    // Removing a queued task first means a second success restarts the two-second
                    // delay instead of running the hide animation twice.
                    HandlerUtils.removeCallbacks(hideAnimTask);
                    showFollowed();
                    HandlerUtils.postDelayed(hideAnimTask, 2000L);
                }
            }
        }

        // The cached state is re-read and the button redrawn. Then the disable set by the click
        // listener or a pending follow is undone, whichever refresh branch ran.
        @Override
        public void followFail(int errCode, String errMsg, String originId) {
            if (originId != null && followActorItem != null && followActorItem.followInfo != null && originId.equals(followActorItem.followInfo.dataKey)) {
                followActorItem.followInfo.state = CacheHolder.getCache().getFollowState(followActorItem.followInfo.dataKey);
                refreshFollowState();
                attentionLayout.setEnabled(true);
            }
        }
    };

    /**
     * Unregisters the follow observer so this view stops receiving follow callbacks. A
     * hideAnimTask already posted to HandlerUtils is not removed here.
     */
    public void release() {
        FollowObserver.getInstance().unregisterObserver(followObserver);
    }
}
