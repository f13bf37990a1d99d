/*
 * Renders the header of a post detail page: author avatar, name, VIP badge, decoration labels,
 * publish time and a follow button. setData binds an item and reads any cached follow state before
 * deciding whether the follow button shows. While attached, the view listens on the shared follow
 * observer, so follow changes made elsewhere update the button. Tapping follow sends a request
 * (after a login dialog if needed), shows a followed label, and schedules a reset one second later
 * that shrinks and hides the button. mIsUpdateSuccess is false during that window, which keeps
 * observer callbacks from changing visibility mid-animation; a failure callback restores the
 * button.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentFollowHeaderItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.TimeUtil;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import n.z.h0.a.v2.report.ReportCenter;

public class PostDetailHeaderView extends LinearLayout implements View.OnClickListener {
    public ImageView ivVipIcon;
    public TextView mAttention;
    /**
     * Set by setData from the bound item; its followInfo.state is overwritten by cache reads and
     * by matching observer callbacks, so it is the single source the button state is drawn from.
     */
    public FollowActorItem mFollowActorItem;
    public MarkLabelView mMarkLabelView;
    public String mPostId;
    public TextView mPostTime;
    public LiteImageView mUserIcon;
    public TextView mUserName;
    public ONACommunityComponentFollowHeaderItem onaCommunityComponentFollowHeaderItem;
    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow, so it only
     * receives follow events while the view is on screen.
     */
    public FollowListenerAdapter iFollowListener;
    /**
     * Posted by attention() with a one-second delay and removed on detach or follow failure; the
     * same instance must be used for posting and removing.
     */
    public Runnable runnable;

    public PostDetailHeaderView(Context context) {
        // The chained three-argument constructor has already done all setup, so the patch redirect
        // here has no early return; a patch only adds to what ran.
        this(context, null);
        // Hotfix hook: an installed patch may take over the method body.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public PostDetailHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PostDetailHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attrs, Integer.valueOf(defStyleAttr));
            // Returning here skips creating the listener and runnable and inflating the layout, so
            // a patch for this slot must do that work itself.
            return;
        }
        // Starts true so observer callbacks may refresh the button until the user taps follow.
        this.mIsUpdateSuccess = true;
        this.iFollowListener = new FollowListenerAdapter() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3618, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, PostDetailHeaderView.this);
                }
            }

            @Override
            public void followSuccess(String dataKey, int state, int userType) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3618, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this, dataKey, Integer.valueOf(state), Integer.valueOf(userType));
                } else if (dataKey != null && PostDetailHeaderView.this.mFollowActorItem != null && PostDetailHeaderView.this.mFollowActorItem.followInfo != null && !TextUtils.isEmpty(PostDetailHeaderView.this.mFollowActorItem.followInfo.dataKey) && dataKey.equals(PostDetailHeaderView.this.mFollowActorItem.followInfo.dataKey)) {
                    PostDetailHeaderView.this.mFollowActorItem.followInfo.state = state;
                    if (PostDetailHeaderView.this.mIsUpdateSuccess) {
                        PostDetailHeaderView.this.updateAttentionState();
                    }
                }
            }

            @Override
            public void followFail(int errCode, String msg, String dataKey) {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3618, (short) 3);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 3, this, Integer.valueOf(errCode), msg, dataKey);
                } else if (dataKey != null && PostDetailHeaderView.this.mFollowActorItem != null && PostDetailHeaderView.this.mFollowActorItem.followInfo != null && !TextUtils.isEmpty(PostDetailHeaderView.this.mFollowActorItem.followInfo.dataKey) && dataKey.equals(PostDetailHeaderView.this.mFollowActorItem.followInfo.dataKey)) {
                    // The stored state is not changed on failure, so updateAttentionState shows or
                    // hides the button from the old state; the lines after it then restore the
                    // unfollowed look, colour and clickability.
                    PostDetailHeaderView.this.updateAttentionState();
                    PostDetailHeaderView.this.mAttention.setCompoundDrawables(null, null, null, null);
                    PostDetailHeaderView.this.mAttention.setText("+ 关注");
                    PostDetailHeaderView.this.mAttention.setTextColor(PostDetailHeaderView.this.getResources().getColor(R.color.color_d7000f));
                    // Cancelling the pending reset keeps the shrink animation from hiding the
                    // button that was just restored.
                    HandlerUtils.removeCallbacks(PostDetailHeaderView.this.runnable);
                    PostDetailHeaderView.this.mIsUpdateSuccess = true;
                    PostDetailHeaderView.this.mAttention.setEnabled(true);
                }
            }
        };
        // Kept as one instance so HandlerUtils.removeCallbacks can cancel exactly the object that
        // was posted.
        this.runnable = new ResetAttentionRunnable();
        init(context);
    }

    /**
     * Runs one second after a follow tap: it animates the follow button's scale from its current
     * size to zero over 300 ms, then EndAction finishes the reset.
     */
    private class ResetAttentionRunnable implements Runnable {

        {
            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3621, (short) 1);
            if (initRedirector != null) {
                initRedirector.redirect((short) 1, this, PostDetailHeaderView.this);
            }
        }

        /**
         * Completes the reset after the shrink animation: the button ends hidden but back in its
         * unfollowed look, enabled, and open to observer updates again.
         */
        private class EndAction implements Runnable {

            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3620, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ResetAttentionRunnable.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3620, (short) 2);
                if (iPatchRedirector != null) {
                    iPatchRedirector.redirect((short) 2, this);
                    return;
                }
                // Scale is set back to 1 before hiding, otherwise a later call that makes the
                // button visible would show it at zero size.
                PostDetailHeaderView.this.mAttention.setScaleX(1.0f);
                PostDetailHeaderView.this.mAttention.setScaleY(1.0f);
                // 8 is View.GONE, the value this class uses to hide views; 0 is View.VISIBLE.
                UIHelper.setViewVisibility(PostDetailHeaderView.this.mAttention, 8);
                PostDetailHeaderView.this.mAttention.setCompoundDrawables(null, null, null, null);
                PostDetailHeaderView.this.mAttention.setText("+ 关注");
                PostDetailHeaderView.this.mAttention.setTextColor(PostDetailHeaderView.this.getResources().getColor(R.color.color_d7000f));
                PostDetailHeaderView.this.mIsUpdateSuccess = true;
                PostDetailHeaderView.this.mAttention.setEnabled(true);
            }
        }

        @Override
        public void run() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3621, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this);
                return;
            }
            ViewCompat.animate(PostDetailHeaderView.this.mAttention).scaleX(0.0f).scaleY(0.0f).setDuration(300).withEndAction(new EndAction()).start();
        }
    }

    private void init(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }
        // Inflates with this layout as the root, so the children attach directly here and the
        // lookups below search this view's own tree.
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_detail_header, this);
        this.mUserIcon = (LiteImageView) view.findViewById(R.id.user_icon);
        this.mUserName = (TextView) view.findViewById(R.id.user_name);
        this.mPostTime = (TextView) view.findViewById(R.id.post_time);
        this.mAttention = (TextView) view.findViewById(R.id.attention);
        this.ivVipIcon = (ImageView) view.findViewById(R.id.vip_icon);
        this.mMarkLabelView = (MarkLabelView) view.findViewById(R.id.icon_mark_label_view);
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        super.onAttachedToWindow();
        // Follow changes made while detached were not heard, so on reattach the state is re-read
        // from the shared cache; a cached value of -1 is treated as absent and the item's own
        // state is kept.
        FollowObserver.getInstance().registerObserver(this.iFollowListener);
        if (this.mFollowActorItem != null && this.mFollowActorItem.followInfo != null) {
            int state = CacheHolder.getCache().getFollowState(this.mFollowActorItem.followInfo.dataKey);
            if (state != -1) {
                this.mFollowActorItem.followInfo.state = state;
            }
            setAttentionState();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this);
            return;
        }
        super.onDetachedFromWindow();
        FollowObserver.getInstance().unregisterObserver(this.iFollowListener);
        // Removing the pending reset stops it from firing after detach; the listener is dropped so
        // the observer no longer calls into this view.
        HandlerUtils.removeCallbacks(this.runnable);
    }

    public void setData(ONACommunityComponentFollowHeaderItem onaItem, String postId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, onaItem, postId);
            return;
        }
        // Stored first because reportData, called further down, sends it as object_id.
        this.mPostId = postId;
        this.onaCommunityComponentFollowHeaderItem = onaItem;
        if (onaItem != null) {
            // The name is set only when non-empty; otherwise the TextView keeps whatever text it
            // already had.
            if (onaItem.followInfo != null && onaItem.followInfo.actorItem != null && onaItem.followInfo.actorItem.nickName != null && !TextUtils.isEmpty(onaItem.followInfo.actorItem.nickName.text)) {
                this.mUserName.setText(onaItem.followInfo.actorItem.nickName.text);
            }
            if (onaItem.isVip) {
                UIHelper.setViewVisibility(this.ivVipIcon, 0);
            } else {
                UIHelper.setViewVisibility(this.ivVipIcon, 8);
            }
            // publishTimestamp is treated as seconds: it is compared with the current time in
            // seconds, and multiplied by 1000 for formatDay. For example, a timestamp of 1000
            // passes 1,000,000 ms to formatDay when the relative format returns empty.
            String time = TimeUtil.formatRelativeTime(onaItem.publishTimestamp, System.currentTimeMillis() / 1000);
            if (TextUtils.isEmpty(time)) {
                time = TimeUtil.formatDay(onaItem.publishTimestamp * 1000L);
            }
            this.mPostTime.setText(time);
            this.mFollowActorItem = onaItem.followInfo;
            if (this.mFollowActorItem != null) {
                if (this.mFollowActorItem.followInfo != null) {
                    // Same cache lookup as on attach, so a freshly bound item shows the latest
                    // known state rather than the one in the data.
                    int state = CacheHolder.getCache().getFollowState(this.mFollowActorItem.followInfo.dataKey);
                    if (state != -1) {
                        this.mFollowActorItem.followInfo.state = state;
                    }
                    // Only called when followInfo is non-null, because setAttentionState reads
                    // followInfo.dataKey without checking.
                    setAttentionState();
                }
                if (this.mFollowActorItem.actorItem != null) {
                    // The avatar is circle-cropped, uses the placeholder drawable both while
                    // loading and on error, and is clipped with a 16 dp rounded outline.
                    ImageRequestBuilder2.create().setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).loadString(this.mUserIcon, this.mFollowActorItem.actorItem.headUrl).setCircleCrop().execute();
                    UIHelper.setRoundRectOutline(this.mUserIcon, AppUIUtils.dip2px(16.0f));
                    DecorPoster decorPoster = this.mFollowActorItem.actorItem.decorPoster;
                    // The label row is hidden when there is no decor poster or its list is empty;
                    // otherwise the decor entries are turned into labels sized at 12 dp.
                    if (decorPoster == null || Utils.isEmpty(decorPoster.decorList)) {
                        UIHelper.setViewVisibility(this.mMarkLabelView, 8);
                    } else {
                        ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(this.mFollowActorItem.actorItem.decorPoster.decorList);
                        this.mMarkLabelView.setLabelAttr(markLabels, AppUtils.dip2px(12.0f));
                        UIHelper.setViewVisibility(this.mMarkLabelView, 0);
                    }
                }
            }
            // Reporting tags and impression bindings are applied only when an item is bound; the
            // follow button and the name each get their own element id.
            reportData("follow", this.mAttention);
            ReportCenter.getReportProvider().bindExposure(this);
            ImpressionHelper.bindImpressionToView(this, onaItem.impression);
            ImpressionHelper.bindImpressionToView(this.mUserIcon, onaItem.accountImpression);
            ReportCenter.getReportProvider().bindExposure(this.mUserName);
            reportData("user_account", this.mUserName);
        }
        // Click listeners are attached even when onaItem is null, so taps still reach onClick,
        // which checks its own fields before acting.
        this.mAttention.setOnClickListener(this);
        this.mUserName.setOnClickListener(this);
        this.mUserIcon.setOnClickListener(this);
        this.mPostTime.setOnClickListener(this);
        this.ivVipIcon.setOnClickListener(this);
    }

    /**
     * Tags a view for reporting with an element id and a parameter map holding eid, the post id as
     * object_id, and owner_id whenever the actor item exists.
     */
    private void reportData(String eid, final View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 12);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 12, this, eid, view);
            return;
        }
        ReportCenter.getReportProvider().setElementId(view, eid);
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("object_id", this.mPostId);
        if (!(this.mFollowActorItem == null || this.mFollowActorItem.actorItem == null)) {
            params.put("owner_id", this.mFollowActorItem.followInfo);
        }
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    /**
     * Hides the follow button when the followed key equals the logged-in user's id, so users
     * cannot follow themselves; otherwise visibility follows the stored state. Callers must ensure
     * mFollowActorItem and its followInfo are non-null.
     */
    private void setAttentionState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
        } else if (this.mFollowActorItem.followInfo.dataKey.equals(KvConfig.userId.get())) {
            UIHelper.setViewVisibility(this.mAttention, 8);
        } else {
            updateAttentionState();
        }
    }

    private void updateAttentionState() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        // State 0 shows the button, states 1 and 3 hide it, and any other value leaves its
        // visibility unchanged.
        int followState = this.mFollowActorItem.followInfo.state;
        if (followState == 0) {
            UIHelper.setViewVisibility(this.mAttention, 0);
        } else if (followState == 1) {
            UIHelper.setViewVisibility(this.mAttention, 8);
        } else if (followState == 3) {
            UIHelper.setViewVisibility(this.mAttention, 8);
        }
    }

    /**
     * False from a follow tap until EndAction or followFail sets it back; while false,
     * followSuccess stores the state but does not touch visibility.
     */
    public boolean mIsUpdateSuccess;

    private void attention() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this);
        } else if (this.mFollowActorItem != null && this.mFollowActorItem.followInfo != null) {
            // The request carries the current dataKey, state and user type; the button below
            // switches to the followed label at once, before any result arrives, and followFail
            // undoes it.
            CacheHolder.getCache().requestFollow(new FollowStateBean(this.mFollowActorItem.followInfo.dataKey, this.mFollowActorItem.followInfo.state, false), this.mFollowActorItem.followInfo.userType);
            this.mAttention.setText("已关注");
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_followed);
            // The icon is drawn 16 dp square, shifted up 2 px to line up with the text, with 3 dp
            // padding before the label.
            drawable.setBounds(0, -2, AppUIUtils.dip2px(16.0f), AppUIUtils.dip2px(16.0f));
            this.mAttention.setCompoundDrawables(drawable, null, null, null);
            this.mAttention.setCompoundDrawablePadding(AppUIUtils.dip2px(3.0f));
            this.mAttention.setTextColor(getResources().getColor(R.color.c3));
            this.mIsUpdateSuccess = false;
            // After one second, ResetAttentionRunnable shrinks and hides the button.
            HandlerUtils.postDelayed(this.runnable, 1000);
        }
    }

    @Override
    public void onClick(View v) {
        final View view = v;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3622, (short) 10);
        if (iPatchRedirector == null) {
            if (view.getId() == R.id.attention) {
                if (LoginServer.getInstance().isLoggedIn()) {
                    // Disabled before the request so repeated taps cannot send duplicate follows;
                    // EndAction or followFail re-enables it.
                    this.mAttention.setEnabled(false);
                    attention();
                } else {
                    // When logged out, a login dialog opens and the follow runs only in onSuccess;
                    // no other login outcome is handled here, so the button stays enabled then.
                    LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        {
                            IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(3619, (short) 1);
                            if (initRedirector != null) {
                                initRedirector.redirect((short) 1, this, PostDetailHeaderView.this);
                            }
                        }

                        @Override
                        public void onSuccess(LoginType type) {
                            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(3619, (short) 2);
                            if (iPatchRedirector != null) {
                                iPatchRedirector.redirect((short) 2, this, type);
                                return;
                            }
                            PostDetailHeaderView.this.attention();
                            PostDetailHeaderView.this.mAttention.setEnabled(false);
                        }
                    });
                }
            } else if (view.getId() == R.id.user_icon) {
                // The avatar, the name and the time all open the author's action, and do nothing
                // when the actor item or its action is absent.
                if (!(this.mFollowActorItem == null || this.mFollowActorItem.actorItem == null || this.mFollowActorItem.actorItem.action == null)) {
                    ActionUtils.dispatchAction(getContext(), this.mFollowActorItem.actorItem.action);
                }
            } else if (view.getId() == R.id.user_name || view.getId() == R.id.post_time) {
                if (!(this.mFollowActorItem == null || this.mFollowActorItem.actorItem == null || this.mFollowActorItem.actorItem.action == null)) {
                    ActionUtils.dispatchAction(getContext(), this.mFollowActorItem.actorItem.action);
                }
            } else if (view.getId() == R.id.vip_icon && this.onaCommunityComponentFollowHeaderItem != null) {
                // The VIP badge opens the header item's vipAction, provided an item has been
                // bound.
                ActionUtils.dispatchAction(getContext(), this.onaCommunityComponentFollowHeaderItem.vipAction);
            }
            // Every click is passed to the event collector after it is handled, whichever view was
            // tapped.
            EventCollector.getInstance().onViewClicked(view);
            return;
        }
        // With a patch installed, the whole click handling, including the event collector call, is
        // left to the patch.
        iPatchRedirector.redirect((short) 10, this, view);
    }
}
