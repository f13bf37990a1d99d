/*
 * Shows a team's medal tally, a horizontally scrolling medal list and an entry for subscribing to
 * medal-change notices, all filled from one TeamMedalInfoItem. setData is the entry point: it
 * stores matchId, makes the view visible and hands the statistics, details and subscription parts
 * to three separate update methods. A subscribe click passes through network, notification-guide
 * and login checks in handleSubscribeClick before subscribeMedalChangeInfo sends the request, and
 * its callback posts the result to handleSubscribeResp. The subscribe button stays disabled while
 * a request is pending. matchId is shared state read by the list models and by both report
 * methods.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.item.CNTeamMedalFirstModel;
import com.tencent.videolite.android.business.framework.model.item.CNTeamMedalLastModel;
import com.tencent.videolite.android.business.framework.model.item.CNTeamMedalModel;
import com.tencent.videolite.android.business.framework.model.item.CNTeamMedalMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.MedalChangeSubscriptionInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MedalChangeSubscriptionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MedalChangeSubscriptionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MedalDetailsInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MedalInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TeamMedalInfoItem;
import com.tencent.videolite.android.datamodel.cctvjce.TeamMedalStatisticalInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.feed.model.SectionedItemList;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.net.util.NetworkUtil;
import app.dialog.SafeClickListener;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageReporter2;

public class CNTeamMedalInfoView extends FrameLayout {

    // 中国队奖牌信息
    public LinearLayout cnTeamMedalContainerView;
    public TextView teamTitle;
    public MedalIcNumView goldMedalView;
    public MedalIcNumView silverMedalView;
    public MedalIcNumView bronzeMedalView;
    public TextView medalCountNumTv;

    // 中国队奖牌榜数据
    public ImpressionRecyclerView cnMedalPosterList;
    public SimpleAdapter cnMedalPosterAdapter;

    // 奖牌变化订阅
    public RelativeLayout teamMedalSubscribeLayout;
    public TextView medalChangeSubscribeDesc;
    public TextView medalChangeSubscribeBtn;

    /**
     * Assigned only in setData, so it is null until the first successful setData call, and
     * anything built before then carries a null match id.
     */
    public String matchId;

    /**
     * Builds a new map on every call, with the constant key pair item_type = "match_id" and
     * item_id = the current matchId; both report methods send it.
     */
    private Map<String, Object> getPageParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("item_type", "match_id");
        params.put("item_id", matchId);
        return params;
    }


    /**
     * Each constructor calls initViews, so the child views are bound however the view is created.
     */
    public CNTeamMedalInfoView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CNTeamMedalInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CNTeamMedalInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The checks run in a fixed order and each one can stop the flow. If the device is offline, a
     * toast is shown and nothing else happens. If it is online but isPushGuideSuppressed returns
     * false, only the permission dialog appears and no request is sent. If the user is logged out,
     * the login dialog opens, and because only onSuccess is overridden, the subscription starts
     * only after a successful login.
     */
    private void handleSubscribeClick(String dataKey) {
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(getContext(), "请连接网络后再试");
            return;
        }

        if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog(ActivityMonitor.getCurrentActivity(), null);
            return;
        }

        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType type) {
                    subscribeMedalChangeInfo(dataKey);
                }
            });
        } else {
            subscribeMedalChangeInfo(dataKey);
        }
    }

    /**
     * Inflates the layout into this FrameLayout and binds every child view. The list uses a
     * horizontal LinearLayoutManager over an empty SectionedItemList, so later updates go through
     * the adapter's data builder.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.cn_team_medal_info_view, this);
        this.cnTeamMedalContainerView = findViewById(R.id.cn_team_medal_container_view);
        this.teamTitle = findViewById(R.id.team_title);
        this.goldMedalView = findViewById(R.id.gold_medal_view);
        this.silverMedalView = findViewById(R.id.silver_medal_view);
        this.bronzeMedalView = findViewById(R.id.bronze_medal_view);
        this.medalCountNumTv = findViewById(R.id.medal_count_num_tv);
        this.cnMedalPosterList = findViewById(R.id.cn_medal_poster_list);

        this.teamMedalSubscribeLayout = findViewById(R.id.team_medal_subscribe_view);
        this.medalChangeSubscribeDesc = findViewById(R.id.medal_change_subscribe_desc);
        this.medalChangeSubscribeBtn = findViewById(R.id.medal_change_subscribe_btn);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        cnMedalPosterList.setLayoutManager(llm);
        cnMedalPosterAdapter = new SimpleAdapter(cnMedalPosterList, new SectionedItemList());
        cnMedalPosterList.setAdapter(cnMedalPosterAdapter);

        // The view stays hidden until setData receives a non-null item.
        this.setVisibility(GONE);

        // The 12 dp corner radius is converted to pixels for the current display density.
        UIHelper.setRoundRectOutline(cnTeamMedalContainerView, UIHelper.dpToPx(getContext(), 12.0F));
    }

    /**
     * Returns without changes when the views are unbound or the item is null, so a view that was
     * never populated stays GONE. Each of the three sections decides its own visibility
     * independently.
     */
    public void setData(String matchId, TeamMedalInfoItem alfTeamMedalItem) {
        if (teamTitle == null || alfTeamMedalItem == null) {
            return;
        }
        // This assignment must come before updateCnTeamPosterList, because the medal and "more"
        // models capture matchId when they are built.
        this.matchId = matchId;
        this.setVisibility(VISIBLE);
        updateTeamMedalStatistics(alfTeamMedalItem.statisticalInfo);
        updateCnTeamPosterList(alfTeamMedalItem.detailsInfo);
        updateSubscribeView(alfTeamMedalItem.subscriptionInfo);
    }

    /**
     * The entry is hidden when the info is null, its datakey is empty, or the user is already
     * subscribed. A new listener replaces the old one on each call, and it captures this call's
     * subscriptionInfo.
     */
    private void updateSubscribeView(MedalChangeSubscriptionInfo subscriptionInfo) {
        if (subscriptionInfo == null || TextUtils.isEmpty(subscriptionInfo.datakey)) {
            teamMedalSubscribeLayout.setVisibility(GONE);
            return;
        }

        // 已经订阅过了，不展示订阅入口
        if (subscriptionInfo.isSubscribed) {
            teamMedalSubscribeLayout.setVisibility(GONE);
            return;
        }

        teamMedalSubscribeLayout.setVisibility(VISIBLE);
        medalChangeSubscribeDesc.setText(subscriptionInfo.title);
        medalChangeSubscribeBtn.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The click is reported right after handleSubscribeClick returns, whether or not
                // the checks let the subscription go ahead.
                handleSubscribeClick(subscriptionInfo.datakey);
                reportSubscribeClick();
            }
        });
    }

    /**
     * 更新奖牌榜数据，如果medalDetailsInfo为空或者为null，则不展示整个奖牌列表；
     *
     * @param medalDetailsInfo 奖牌榜详细信息
     */
    private void updateCnTeamPosterList(MedalDetailsInfo medalDetailsInfo) {
        if (medalDetailsInfo == null || medalDetailsInfo.medalInfoList == null || medalDetailsInfo.medalInfoList.size() == 0) {
            cnMedalPosterList.setVisibility(GONE);
            return;
        }

        cnMedalPosterList.setVisibility(VISIBLE);

        // 全量更新
        cnMedalPosterAdapter.getDataBuilder().clearContent();

        // The list always starts with a first model and ends with a last model, with the medal
        // models between them and an optional "more" model before the last one. For example, 3
        // medals plus a more action gives 6 items.
        cnMedalPosterAdapter.getDataBuilder().insertContentModel(0, new CNTeamMedalFirstModel(null));

        // Only the "more" model receives this flag. It becomes true as soon as any one medal has a
        // non-empty share URL.
        boolean hasShare = false;
        List medalInfoModels = new ArrayList<>();
        for (MedalInfo medalInfo : medalDetailsInfo.medalInfoList) {
            medalInfoModels.add(new CNTeamMedalModel(medalInfo, matchId));
            // 只要有一个奖牌有分享数据，就可以认为整个排行榜都可以进行分享
            if (!hasShare && medalInfo.shareAction != null && !TextUtils.isEmpty(medalInfo.shareAction.url)) {
                hasShare = true;
            }
        }
        // The medal models are appended after the first model at index 0, in the same order as
        // medalInfoList.
        cnMedalPosterAdapter.getDataBuilder().appendContentModels(medalInfoModels);

        // 如果"查看全部"的Action不为空，则新增次item
        if (medalDetailsInfo.moreAction != null && !TextUtils.isEmpty(medalDetailsInfo.moreAction.url)) {
            cnMedalPosterAdapter.getDataBuilder().appendContentModel(new CNTeamMedalMoreModel(medalDetailsInfo.moreAction, matchId, hasShare));
        }

        cnMedalPosterAdapter.getDataBuilder().appendContentModel(new CNTeamMedalLastModel(null));

        // The whole data set is rebuilt, so a full refresh is signalled. Scrolling back to
        // position 0 stops a refreshed list from keeping the old scroll offset.
        cnMedalPosterAdapter.notifyDataSetChanged();
        cnMedalPosterList.scrollToPosition(0);
    }

    /**
     * When the statistics are null this returns early, so the title, counts and total keep
     * whatever text they showed before.
     */
    private void updateTeamMedalStatistics(TeamMedalStatisticalInfo teamMedalStatisticalInfo) {
        if (teamMedalStatisticalInfo == null) {
            return;
        }

        teamTitle.setText(teamMedalStatisticalInfo.title);
        // Each medal row gets its own icon, count string and a fixed hex string.
        goldMedalView.setData(teamMedalStatisticalInfo.goldIcon,
                teamMedalStatisticalInfo.goldStr, "#602706");
        silverMedalView.setData(teamMedalStatisticalInfo.silverIcon,
                teamMedalStatisticalInfo.silverStr, "#747884");
        bronzeMedalView.setData(teamMedalStatisticalInfo.bronzeIcon,
                teamMedalStatisticalInfo.bronzeStr, "#803A31");

        medalCountNumTv.setText(teamMedalStatisticalInfo.totalMedalStr);
    }

    /**
     * The button is disabled before the request so repeat taps cannot queue more requests. It is
     * enabled again on a network failure or a non-zero errCode. If onSuccess gets a null response
     * or a result of another type, nothing is posted and the button stays disabled.
     */
    private void subscribeMedalChangeInfo(String dataKey) {
        medalChangeSubscribeBtn.setEnabled(false);
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(new MedalChangeSubscriptionRequest(dataKey))
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int code, RequestData request, ResponseData response, Throwable throwable) {
                        // 主线程执行
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                medalChangeSubscribeBtn.setEnabled(true);
                            }
                        });
                    }

                    @Override
                    public void onSuccess(int code, RequestData request, ResponseData response) {
                        if (response != null && response.getResult() instanceof MedalChangeSubscriptionResponse) {
                            // 主线程执行
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    handleSubscribeResp((MedalChangeSubscriptionResponse) response.getResult());
                                }
                            });
                        }
                    }
                })
                .getRequestType();
    }

    /**
     * 主线程执行
     */
    final void handleSubscribeResp(MedalChangeSubscriptionResponse response) {
        if (response.errCode == 0) {
            hideSubscribeLayout();
            reportSubscribeSuccess();
            ToastHelper.showShortToast(getContext(), "订阅成功，中国队奖牌变化时通知您");
        } else {
            medalChangeSubscribeBtn.setEnabled(true);
            ToastHelper.showShortToast(getContext(), response.errMessage);
        }
    }

    /**
     * After the entry becomes GONE, requestLayout asks for a new layout pass so the view's height
     * shrinks to fit.
     */
    private void hideSubscribeLayout() {
        teamMedalSubscribeLayout.setVisibility(GONE);
        requestLayout();
    }

    /**
     * Reports a click on the subscribe button for the medal-list page, with the match id as a page
     * parameter.
     */
    private void reportSubscribeClick() {
        PageReporter2.reportClickWithUdf("medal_subscribe", "page_medal_list", null, getPageParams());
    }

    /**
     * Recorded as an impression of the success toast rather than as a click, with the same page
     * name and parameters as the click report.
     */
    private void reportSubscribeSuccess() {
        PageReporter2.reportImpressionWithUdf("toast_medal_subscribe_success", "page_medal_list", null, getPageParams());
    }
}
