/*
 * Header bar of a live page that shows a back button, the host's avatar, name, corner labels,
 * watch count and a follow button. setData stores a LiveDetailResponse and bindData renders it.
 * Follow state is read from and written to CacheHolder's cache by dataKey, and the same detail
 * object is kept in step so later clicks see the latest value. followObserver is registered while
 * the view is attached and re-renders the button after login, logout or follow results. Clicks are
 * also passed to EventCollector, and the follow button carries ReportCenter element ids and
 * params.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.app.Activity;
import android.content.Context;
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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.live.comment.ui.LiveBackgroundStyle;
import app.route2.ActionUtils;
import app.ui.mark.MarkLabel;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.net.util.NetworkUtil;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 直播页头部
 */
public class LiveTopView extends RelativeLayout {
    /**
     * Kept from initView so click handlers can call Activity.onBackPressed and start login with
     * it.
     */
    public Context context;
    public ImageView backIcon;
    public SimpleDraweeView avatarView;
    public TextView nameView;
    public LinearLayout followLayout;
    public ImageView followIcon;
    public TextView followText;
    public TextView watchNumText;
    public MarkLabelView posterLabel;
    /**
     * Last response passed to setData; null until then, and the click handlers and observer
     * callbacks check it before use.
     */
    public LiveDetailResponse detail;
    /**
     * Passed to LiveBackgroundStyle to pick text colours and reported as "pid"; it is read when
     * the follow button is drawn, so set it before setData for the colours and report to match.
     */
    public String pid;

    public LiveTopView(Context context) {
        super(context);
        initView(context);
    }

    public LiveTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listeners are bound however
     * the view is created.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.live_top_view, this, true);
        backIcon = findViewById(R.id.back_iv);
        avatarView = findViewById(R.id.avatar_sv);
        nameView = findViewById(R.id.name_tv);
        followLayout = findViewById(R.id.follow_ll);
        followIcon = findViewById(R.id.follow_iv);
        followText = findViewById(R.id.follow_tv);
        watchNumText = findViewById(R.id.watch_num_tv);
        posterLabel = findViewById(R.id.poster_marklabel);
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Goes back only when the context is an Activity; the click is reported to EventCollector
        // in all cases.
        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar and name both open the host's action, and only when an action with a
                // non-empty url exists; otherwise the click is just reported.
                if (detail != null && detail.actorItem != null && detail.actorItem.actorItem != null
                        && detail.actorItem.actorItem.action != null && !TextUtils.isEmpty(
                        detail.actorItem.actorItem.action.url)) {
                    ActionUtils.dispatchAction(getContext(), detail.actorItem.actorItem.action);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        nameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail != null && detail.actorItem != null && detail.actorItem.actorItem != null
                        && detail.actorItem.actorItem.action != null && !TextUtils.isEmpty(
                        detail.actorItem.actorItem.action.url)) {
                    ActionUtils.dispatchAction(getContext(), detail.actorItem.actorItem.action);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        followLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network a toast is shown and the follow state is left as it is.
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(followIcon.getContext(), "当前网络不可用");
                } else {
                    toggleFollow();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Re-renders the follow button when login or follow state changes elsewhere; it is registered
     * only between onAttachedToWindow and onDetachedFromWindow.
     */
    public FollowListenerAdapter followObserver = new FollowListenerAdapter() {
        @Override
        public void loginUpdateSuccess() {
            super.loginUpdateSuccess();
            // Exceptions here are swallowed, so a login update that arrives before usable detail
            // data does not crash the listener.
            try {
                syncFollowState();
            } catch (Exception e) {
            }
        }

        @Override
        public void logoutUpdate() {
            super.logoutUpdate();
            try {
                // After logout the button is drawn as not followed (0); the cached state is not
                // read.
                setFollowState(0);
            } catch (Exception e) {
            }
        }

        @Override
        public void followFail(int action, String requestId, String dataKey) {
            // Matches by dataKey and then re-reads the cache, which puts back whatever state the
            // cache holds for this host.
            if (dataKey != null && detail != null
                    && dataKey.equals(detail.actorItem.followInfo.dataKey)) {
                syncFollowState();
            }
        }

        @Override
        public void followSuccess(String requestId, int action, int state) {
            // The requestId argument is compared with this host's dataKey; other hosts' results
            // are ignored.
            if (requestId != null && detail != null
                    && requestId.equals(detail.actorItem.followInfo.dataKey)) {
                syncFollowState();
            }
        }
    };

    /**
     * 设置观看人数
     */
    public void setWatchNumber(String number) {
        watchNumText.setText(number);
    }

    /**
     * 注册关注状态监听
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        FollowObserver.getInstance().registerObserver(followObserver);
    }

    /**
     * 解除关注状态监听
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FollowObserver.getInstance().unregisterObserver(followObserver);
    }

    /**
     * 设置头部数据
     */
    public void setData(LiveDetailResponse data) {
        // Replaces the earlier response and redraws right away; a null value is stored but leaves
        // the views as they were.
        this.detail = data;
        bindData();
    }

    /**
     * 设置 pid
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * 绑定数据，包括频道头像、关注、名字
     */
    private void bindData() {
        // Without detail or the nested actor item nothing is drawn, and the avatar, name and
        // labels keep their earlier content.
        if (this.detail == null) {
            return;
        }
        if (this.detail.actorItem == null || this.detail.actorItem.actorItem == null) {
            return;
        }

        // Loads the head URL into a circle crop with a circle placeholder; the later setError call
        // replaces the first error image with icon_placeholder.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_circle_place_holder_middle, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_middle, ImageView.ScaleType.FIT_XY)
                .loadString(avatarView, this.detail.actorItem.actorItem.headUrl)
                .setCircleCrop()
                .setError(R.drawable.icon_placeholder, ImageView.ScaleType.CENTER_CROP)
                .execute();
        // The follow button is drawn only when there is a dataKey to look up in the cache;
        // otherwise it keeps its layout default.
        if (this.detail.actorItem.followInfo != null
                && !TextUtils.isEmpty(this.detail.actorItem.followInfo.dataKey)) {
            syncFollowState();
        }

        // 主持人
        TextInfo nickNameTextInfo = this.detail.actorItem.actorItem.nickName;
        // A missing nickName shows an empty name rather than leaving the previous text.
        String name = (nickNameTextInfo != null) ? nickNameTextInfo.text : "";
        nameView.setText(name);

        // 角标
        if (this.detail.actorItem.actorItem.decorPoster != null
                && !Utils.isEmpty(this.detail.actorItem.actorItem.decorPoster.decorList)) {
            // Labels come from decorList through ONAViewHelper and are sized with an 8dp value; an
            // empty or missing list hides the label view.
            UIHelper.setViewVisibility(posterLabel, View.VISIBLE);
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(this.detail.actorItem.actorItem.decorPoster.decorList);
            posterLabel.setLabelAttr(markLabels, AppUIUtils.dip2px(8.0F));
        } else {
            UIHelper.setViewVisibility(posterLabel, View.GONE);
        }
    }

    /**
     * 同步关注状态
     */
    private void syncFollowState() {
        if (this.detail != null) {
            // A cache result of -1 means nothing is cached for this key, so the state from the
            // response is kept. Any other value is written back into detail so toggleFollow starts
            // from it.
            int state = CacheHolder.getCache().getFollowState(this.detail.actorItem.followInfo.dataKey);
            if (state != -1) {
                this.detail.actorItem.followInfo.state = state;
            }
            setFollowState(this.detail.actorItem.followInfo.state);
        }
    }

    /**
     * 设置关注状态
     *
     * @param state 关注状态 0：未关注 1：已关注
     */
    private void setFollowState(int state) {
        // Each redraw resets the element id to "follow", which undoes the "followed" id set by
        // reportFollowElement.
        ReportCenter.getReportProvider().setElementId(followLayout, "follow");
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("pid", pid);
        // Reads detail.actorItem.followInfo with no null check, so every caller needs detail with
        // follow info present.
        reportParams.put("owner_id", detail.actorItem.followInfo.dataKey);
        // Example: state 0 shows the plus icon and "关注" and reports state "2"; state 1 shows the
        // done icon and "已关注" and reports "1". Any other value only hides the icon, leaves the
        // text as it was and reports no state.
        if (state == 0) {
            followIcon.setVisibility(VISIBLE);
            followIcon.setImageResource(R.drawable.follow_plus);
            // Text is c6 on a normal top background and cb1 otherwise.
            if (LiveBackgroundStyle.hasNormalTopBg(pid)) {
                followText.setTextColor(getResources().getColor(R.color.c6));
            } else {
                followText.setTextColor(getResources().getColor(R.color.cb1));
            }
            followText.setText("关注");
            reportParams.put("state", "2");
        } else if (state == 1) {
            followIcon.setVisibility(VISIBLE);
            followIcon.setImageResource(R.drawable.follow_done);
            // A portrait top background gives c6, any other top background gives c6_80, and no top
            // background gives c3.
            if (LiveBackgroundStyle.hasTopBg(pid)) {
                if (LiveBackgroundStyle.hasPortraitTopBg(pid)) {
                    followText.setTextColor(getResources().getColor(R.color.c6));
                } else {
                    followText.setTextColor(getResources().getColor(R.color.c6_80));
                }
            } else {
                followText.setTextColor(getResources().getColor(R.color.c3));
            }
            followText.setText("已关注");
            reportParams.put("state", "1");
        } else {
            followIcon.setVisibility(GONE);
        }

        ReportCenter.getReportProvider().setElementParams(followLayout, reportParams);
    }

    /**
     * 切换关注状态
     */
    private void toggleFollow() {
        // When logged out, only the login dialog is shown. On success the cache is set to followed
        // (1) for this dataKey; the button is redrawn by the observer's loginUpdateSuccess.
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance()
                    .login(context, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            FollowStateBean followStateBean = new FollowStateBean(
                                    detail.actorItem.followInfo.dataKey, 1, false);
                            CacheHolder.getCache().updateState(followStateBean);
                        }
                    });
            return;
        }

        // The cache is read first so the decision uses the latest state, not the one from the
        // response.
        if (detail != null && detail.actorItem != null && detail.actorItem.followInfo != null
                && !TextUtils.isEmpty(detail.actorItem.followInfo.dataKey)) {
            // 同步缓存中的状态
            int state = CacheHolder.getCache().getFollowState(detail.actorItem.followInfo.dataKey);
            if (state != -1) {
                detail.actorItem.followInfo.state = state;
            }

            // A host that is already followed is not unfollowed here. The click opens the host's
            // action if there is one, and relabels the report element as "followed".
            if (detail.actorItem.followInfo.state == 1) {
                // 已关注时打开关联的页面
                if (detail != null && detail.actorItem != null && detail.actorItem.actorItem != null
                        && detail.actorItem.actorItem.action != null
                        && !TextUtils.isEmpty(detail.actorItem.actorItem.action.url)) {
                    reportFollowElement(followLayout, detail.actorItem.followInfo.dataKey);
                    ActionUtils.dispatchAction(getContext(), detail.actorItem.actorItem.action);
                }
            } else {
                // Only the cache and the button change here. Example: state 0 gives changeState 1,
                // the cache entry becomes 1 and the button shows "已关注". A state other than 0 or 1
                // is written back unchanged.
                int changeState;
                if (detail.actorItem.followInfo.state == 0) {
                    changeState = 1;
                } else if (detail.actorItem.followInfo.state == 1) {
                    changeState = 0;
                } else {
                    changeState = detail.actorItem.followInfo.state;
                }
                FollowStateBean followStateBean = new FollowStateBean(
                        detail.actorItem.followInfo.dataKey, changeState, false);
                CacheHolder.getCache().updateState(followStateBean);
                setFollowState(changeState);
            }
        }
    }

    /**
     * Sets the "followed" id with only owner_id as params, replacing the pid and state that
     * setFollowState attached.
     */
    private void reportFollowElement(ViewGroup viewGroup, String ownerId) {
        Map<String, String> reportData = new HashMap<>();
        reportData.put("owner_id", ownerId);
        ReportCenter.getReportProvider().setElementId(viewGroup, "followed");
        ReportCenter.getReportProvider().setElementParams(viewGroup, reportData);
    }
}
