/*
 * Renders one match row in search results: the match info, both teams with score-bordered icons,
 * an optional tip bar, and a status-driven action area (live, replay, book, booked, ended, plus a
 * highlights button). A caller passes a SearchMatchScheduleItem to setData, which binds all parts
 * in order and keeps the item in searchMatchScheduleItem. Booking and cancelling go through
 * checkLoginAndBook, then trulyBookOrCancle, which sends a BookActionRequest. On success it flips
 * buttonsInfo.status between 3 and 4 and posts a SearchBookStateChangedEvent. Every attached row
 * registered on the default EventBus receives that event, so other rows with the same dataKey
 * update their own status and redraw too.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ButtonInfo;
import com.tencent.videolite.android.datamodel.cctvjce.SearchMatchScheduleItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.HashMap;
import java.util.Map;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.request.BasePostprocessor;
import app.route2.ActionUtils;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.impression.report.ImpressionHelper;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * 单场球队赛程
 */
public class SearchMatchTeamItem extends FrameLayout {

    /**
     * View references below are filled once by init from the inflated layout and are reused on
     * every setData call, so each binder must set visibility explicitly rather than assume a fresh
     * view.
     */
    public LinearLayout container;
    public LinearLayout matchInfo;
    public LiteImageView matchVip;
    public TextView matchDate;
    public TextView matchHour;
    public TextView matchDesc;
    public LinearLayout teamInfoBox1;
    public RelativeLayout teamA;
    public LiteImageView teamAIcon;
    public TextView teamAGoal;
    public TextView teamAName;
    public RelativeLayout teamB;
    public LiteImageView teamBIcon;
    public TextView teamBGoal;
    public TextView teamBName;
    public View verticalDivider;

    /**
     * Action-area views; refreshMatchItemStateUI hides all of these, then shows only the subset
     * that matches the current status.
     */
    public LiveIconView matchLiveBtnBox;
    public TextView matchBookBtn;
    public TextView matchWatchCount;
    public TextView dyBtn;

    public LinearLayout matchTipsBox;
    public TextView matchTips;
    public ImageView matchTipsArrow;

    public View gapLine;

    /**
     * Last bound item, kept so the event handler can compare dataKeys and redraw after a booking
     * change elsewhere; stays null until setData runs, and the handler ignores events until then.
     */
    public SearchMatchScheduleItem searchMatchScheduleItem;

    /**
     * All three constructors funnel into init, so a row built from code and one inflated from XML
     * end up with the same child views.
     */
    public SearchMatchTeamItem(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SearchMatchTeamItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchMatchTeamItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // every findViewById below searches that subtree; a missing id would leave its field null.
        LayoutInflater.from(context).inflate(R.layout.item_search_schedule_match, this, true);
        container = (LinearLayout) findViewById(R.id.container);
        matchInfo = (LinearLayout) findViewById(R.id.match_info);
        /*主客标识*/
        matchVip = (LiteImageView) findViewById(R.id.match_vip);
        matchDate = (TextView) findViewById(R.id.match_date);
        matchHour = (TextView) findViewById(R.id.match_hour);
        matchDesc = (TextView) findViewById(R.id.match_desc);
        teamInfoBox1 = (LinearLayout) findViewById(R.id.team_info_box1);
        teamA = (RelativeLayout) findViewById(R.id.team_a);
        teamAIcon = (LiteImageView) findViewById(R.id.team_a_icon);
        teamAGoal = (TextView) findViewById(R.id.team_a_goal);
        teamAName = (TextView) findViewById(R.id.team_a_name);
        teamB = (RelativeLayout) findViewById(R.id.team_b);
        teamBIcon = (LiteImageView) findViewById(R.id.team_b_icon);
        teamBGoal = (TextView) findViewById(R.id.team_b_goal);
        teamBName = (TextView) findViewById(R.id.team_b_name);
        verticalDivider = findViewById(R.id.vertical_divider);

        matchLiveBtnBox = (LiveIconView) findViewById(R.id.match_live_btn_box);
        matchBookBtn = (TextView) findViewById(R.id.match_book_btn);
        matchWatchCount = (TextView) findViewById(R.id.match_watch_count);
        dyBtn = (TextView) findViewById(R.id.dy_btn);

        matchTipsBox = (LinearLayout) findViewById(R.id.match_tips_box);
        matchTips = (TextView) findViewById(R.id.match_tips);
        matchTipsArrow = (ImageView) findViewById(R.id.match_tips_arrow);

        gapLine = (View) findViewById(R.id.gap_line);
    }

    /**
     * Hides the bottom separator; showLine is the counterpart, and the caller picks one per row
     * (for example for the last row of a list).
     */
    public void hideLine() {
        UIHelper.setViewVisibility(gapLine, GONE);
    }

    /**
     * Requires data.leftInfo, firstTeamInfo and secondTeamInfo to be non-null, since their members
     * are read directly.
     */
    private void initMatchInfo(final SearchMatchScheduleItem data) {

        //1.设置主客标识
        if (Utils.isEmpty(data.decors) || Utils.isEmpty(data.decors.get(0))) {
            // The badge is hidden both when decors is empty and when its first entry is empty;
            // only the first decor is ever shown.
            UIHelper.setViewVisibility(matchVip, GONE);
        } else {
            UIHelper.setViewVisibility(matchVip, VISIBLE);
            ImageRequestBuilder2.create()
                    .loadString(matchVip, data.decors.get(0))
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .execute();
        }

        //2.日期、时间、描述
        ONAViewHelper.bindTextInfo(matchDate, data.leftInfo.firstLine);
        // First, second and third lines of leftInfo map to date, hour and description in that
        // order.
        ONAViewHelper.bindTextInfo(matchHour, data.leftInfo.secondLine);
        ONAViewHelper.bindTextInfo(matchDesc, data.leftInfo.thirdLine);

        //3.球队信息
        //a队
        initTeamInfo(teamAIcon, data.firstTeamInfo.icon, teamAName, data.firstTeamInfo.name, teamAGoal, data.firstTeamInfo.score);
        //b队
        initTeamInfo(teamBIcon, data.secondTeamInfo.icon, teamBName, data.secondTeamInfo.name, teamBGoal, data.secondTeamInfo.score);

        // The divider becomes VISIBLE only when both score objects exist and both have non-empty
        // text; a single missing score, e.g. 2 vs empty, gives INVISIBLE.
        final TextInfo leftScore = data.firstTeamInfo.score;
        final TextInfo rightScore = data.secondTeamInfo.score;
        if (leftScore != null && rightScore != null && !TextUtils.isEmpty(leftScore.text) && !TextUtils.isEmpty(rightScore.text)) {
            UIHelper.setViewVisibility(verticalDivider, VISIBLE);
        } else {
            //保证球队图标的位置不会因为有没有分数而发生移位
            UIHelper.setViewVisibility(verticalDivider, INVISIBLE);
        }
    }


    /**
     * 初始化球队信息
     *
     * @param teamIcon   球队图标
     * @param teamIconUrl  图标字符串
     * @param teamName   球队名
     * @param teamNameTxt 名字txt
     * @param goals      分数(主客)
     * @param goalsTxt   分数txt
     */
    private void initTeamInfo(LiteImageView teamIcon, String teamIconUrl, TextView teamName, TextInfo teamNameTxt, TextView goals, TextInfo goalsTxt) {
        // teamIconUrl is passed straight to Uri.parse, which throws on null, so callers must
        // supply a non-null string (an empty one parses to an empty Uri and falls back to the
        // failure image).
        Uri uri = Uri.parse(teamIconUrl);
        // Postprocessor runs on the decoded bitmap and paints only edge pixels with a fixed
        // colour, giving a one-pixel border; for a 4x4 bitmap it repaints 12 pixels and leaves the
        // inner 2x2 untouched.
        BasePostprocessor grayPostprocessor = new BasePostprocessor() {
            @Override
            public String getName() {
                return "GrayMeshPostprocessor";
            }

            @Override
            public void process(Bitmap bitmap) {
                // 绕图片一圈
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    for (int y = 0; y < bitmap.getHeight(); y++) {
                        // The loop visits every pixel but writes only those on the first or last
                        // row or column; for a 1-pixel-wide bitmap every pixel matches.
                        if (x == 0 || y == 0 || x == bitmap.getWidth() - 1 || y == bitmap.getHeight() - 1) {
                            bitmap.setPixel(x, y, Color.parseColor("#E9E9E9"));
                        }
                    }
                }
            }
        };

        // The same gray_flag drawable serves as both loading and failure image, so a slow or
        // broken icon URL shows the flag; everything is stretched with FIT_XY.
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(teamIcon.getResources())
                        .setProgressBarImage(R.drawable.gray_flag, ScalingUtils.ScaleType.FIT_XY)
                        .setFailureImage(R.drawable.gray_flag, ScalingUtils.ScaleType.FIT_XY);
        builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        // The hierarchy is rebuilt on each bind, replacing whatever a previous setData left on
        // this recycled view.
        teamIcon.setHierarchy(builder.build());

        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri).setPostprocessor(grayPostprocessor).build();

        // Passing the current controller through setOldController lets Fresco reuse it instead of
        // allocating a new one on every rebind.
        PipelineDraweeController controller =
                (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request)
                        .setOldController(teamIcon.getController())
                        .build();

        teamIcon.setController(controller);
        ONAViewHelper.bindTextInfo(teamName, teamNameTxt);
        ONAViewHelper.bindTextInfo(goals, goalsTxt);

        // Score text uses a bundled font asset, loaded on each bind and forced bold.
        goals.setTypeface(AndroidUtils.createTypeface(goals.getContext(), "fonts/Oswald-Medium.ttf"),
                Typeface.BOLD);
    }


    /**
     * @des 设置标签的显示以及点击事件
     */
    private void initTipsInfo(final SearchMatchScheduleItem data) {
        // operationInfo and its text must be non-null; an empty tip text hides the whole tip bar
        // and skips the click setup, so an older listener may still be attached but is not
        // reachable while hidden.
        if (TextUtils.isEmpty(data.operationInfo.text.text)) {
            UIHelper.setViewVisibility(matchTipsBox, GONE);
            return;
        }
        UIHelper.setViewVisibility(matchTipsBox, VISIBLE);
        ONAViewHelper.bindTextInfo(matchTips, data.operationInfo.text);

        // The arrow only signals that a tap will navigate: it shows exactly when an action with a
        // non-empty url exists.
        final Action action = data.operationInfo.action;
        if (action == null || TextUtils.isEmpty(action.url)) {
            UIHelper.setViewVisibility(matchTipsArrow, GONE);
        } else {
            UIHelper.setViewVisibility(matchTipsArrow, VISIBLE);
        }

        // 点击内容
        matchTipsBox.setOnClickListener(new DebounceClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                final Action action = data.operationInfo.action;
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    ActionUtils.dispatchAction(view.getContext(), data.operationInfo.action);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        }));
    }

    /**
     * 点击整项
     */
    private void initWholeItemClick(final Action action) {
        // Replaces any earlier container listener. The action is captured at bind time, and a null
        // action or empty url makes the tap report-only.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (action != null && !TextUtils.isEmpty(action.url)) {
                    ActionUtils.dispatchAction(view.getContext(), action);
                }
                EventCollector.getInstance().onViewClicked(view);
            }
        });
    }

    /**
     * 刷新buttoninfo，包括预约状态，文字，颜色等
     */
    final void refreshMatchItemStateUI(final SearchMatchScheduleItem data) {
        // Everything starts hidden so a row reused from another status does not keep stale
        // buttons; each case below turns on only what it needs.
        UIHelper.setViewVisibility(matchLiveBtnBox, GONE);
        UIHelper.setViewVisibility(matchBookBtn, GONE);
        UIHelper.setViewVisibility(matchWatchCount, GONE);
        UIHelper.setViewVisibility(dyBtn, GONE);

        // 判断点击整项的行为
        switch (data.buttonsInfo.status) {
            case 1:
                UIHelper.setViewVisibility(matchLiveBtnBox, VISIBLE);
                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                ONAViewHelper.bindTextInfo(matchWatchCount, data.buttonsInfo.tipInfo);
                matchLiveBtnBox.setOnLiveClickListener(new LiveIconView.OnLiveClickListener() {
                    @Override
                    public void onLiveClick(View view) {
                        ActionUtils.dispatchAction(view.getContext(), data.action);
                    }
                });
                // In the live case both the live icon and the whole row dispatch data.action;
                // unlike the container, the live icon does not check the url first.
                initWholeItemClick(data.action);
                break;
            case 2:
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                //回放
                updateBtnName(data, TextUtils.isEmpty(data.buttonsInfo.customButtonTitle) ? "回放" : data.buttonsInfo.customButtonTitle, 1);
                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                ONAViewHelper.bindTextInfo(matchWatchCount, data.buttonsInfo.tipInfo);
                initWholeItemClick(data.action);
                break;
            case 3:
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                // Style 2 is the red background with white text. Tapping goes through the login
                // check and then sends a book request, since status 3 maps to request state 1.
                updateBtnName(data, "预约", 2);
                matchBookBtn.setClickable(true);
                matchBookBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkLoginAndBook(data);

                        EventCollector.getInstance().onViewClicked(view);
                    }
                });

                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                ONAViewHelper.bindTextInfo(matchWatchCount, data.buttonsInfo.tipInfo);
                initWholeItemClick(data.action);
                break;
            case 4:
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                // Same click path as status 3, but with status 4 trulyBookOrCancle sends state 0,
                // so tapping the grey button cancels the booking.
                updateBtnName(data, "已预约", 1);
                matchBookBtn.setClickable(true);
                // 设置热区内点击事件拦截
                matchBookBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkLoginAndBook(data);

                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
                initWholeItemClick(data.action);
                break;
            case 5:
                break;
            case 6:
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                String title = data.buttonsInfo.customButtonTitle;
                if (TextUtils.isEmpty(title)) {
                    title = "已结束";
                }
                // Style 0 is a transparent background with muted text; no click listener is set
                // here, so the button keeps whatever listener an earlier bind gave it.
                updateBtnName(data, title, 0);
                initWholeItemClick(data.action);
                break;
            default:
                break;
        }

        // highlightsButton.button must be non-null once highlightsButton exists; the button
        // appears only when its text is non-empty and the status is 1, 2 or 6.
        final ButtonInfo highlightsButton = data.buttonsInfo.highlightsButton;
        if (highlightsButton != null && !TextUtils.isEmpty(highlightsButton.button.text)) {
            // 直播 回放 结束时，需要根据 highlightsButton 的有无展示 集锦入口
            if (data.buttonsInfo.status == 1 || data.buttonsInfo.status == 2 || data.buttonsInfo.status == 6) {
                ONAViewHelper.bindButtonInfo(dyBtn, data.buttonsInfo.highlightsButton);
                // Clips the highlights button to a 4dp rounded rectangle, converted to pixels for
                // the current density.
                UIHelper.setRoundRectOutline(dyBtn, AppUIUtils.dip2px(4.0F));
                UIHelper.setViewVisibility(dyBtn, VISIBLE);

                dyBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // At tap time the handler re-checks the whole chain down to the action
                        // url, so a cleared highlights button turns the tap into a report-only
                        // click.
                        if (data.buttonsInfo != null && data.buttonsInfo.highlightsButton != null && data.buttonsInfo.highlightsButton.action != null && !TextUtils.isEmpty(data.buttonsInfo.highlightsButton.action.url)) {
                            ActionUtils.dispatchAction(view.getContext(), data.buttonsInfo.highlightsButton.action);
                        }

                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
            }
        }
    }

    /**
     * type chooses a style (0 transparent, 1 grey, 2 red); any other value leaves the previous
     * background and text colour. A non-empty customButtonTitle always wins over btnTxt, so e.g.
     * status 3 with a custom title shows that title in red.
     */
    private void updateBtnName(SearchMatchScheduleItem data, String btnTxt, int type) {
        switch (type) {
            case 0:
                matchBookBtn.setBackgroundResource(R.drawable.transparent);
                matchBookBtn.setTextColor(Color.parseColor("#FFC2C4CB"));
                break;
            case 1:
                matchBookBtn.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
                matchBookBtn.setTextColor(Color.parseColor("#FF747884"));
                break;
            case 2:
                matchBookBtn.setBackgroundResource(R.drawable.bg_red_radius_4dip);
                matchBookBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                break;
        }

        if (!TextUtils.isEmpty(data.buttonsInfo.customButtonTitle)) {
            matchBookBtn.setText(data.buttonsInfo.customButtonTitle);
        } else {
            matchBookBtn.setText(btnTxt);
        }
    }

    /**
     * Tags the tip bar with the operation action's report key and parsed params, plus click_target
     * "5". Any exception, such as a null action, is caught and printed so binding still finishes.
     */
    private void report(SearchMatchScheduleItem data) {
        try {
            ReportCenter
                    .getReportProvider()
                    .setElementId(matchTipsBox, data.operationInfo.action.reportKey);

            Map<String, String> map = ImpressionHelper.parseReportParams(data.operationInfo.action.reportParams);
            map.put("click_target", "5");

            ReportCenter
                    .getReportProvider()
                    .setElementParams(matchTipsBox, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters only loosely: the item is stored first so a booking event arriving mid-bind
     * finds it, and report runs last against the tip bar set up by initTipsInfo.
     */
    public void setData(SearchMatchScheduleItem data) {
        this.searchMatchScheduleItem = data;
        initMatchInfo(data);
        initTipsInfo(data);
        refreshMatchItemStateUI(data);
        report(data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, so detached rows miss booking events and recover
        // their state from their own data on the next setData; attach and detach calls must stay
        // paired, since the default EventBus rejects a second registration of the same subscriber.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the parent's teardown so no event is delivered to a view that is
        // being detached.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        // Ignores events until an item with reservation info is bound; buttonsInfo itself must be
        // non-null.
        if (event == null || TextUtils.isEmpty(event.dataKey) || searchMatchScheduleItem == null || searchMatchScheduleItem.buttonsInfo.reservationInfo == null) {
            return;
        }
        // Any row whose reservation dataKey matches reacts, including the row that made the
        // request. Its status was already flipped in onSuccess, so the checks below leave it
        // unchanged and only redraw it.
        if (event.dataKey.equals(searchMatchScheduleItem.buttonsInfo.reservationInfo.dataKey)) {
            // 确认是自己预约过的赛事，更新状态
            int curBookStatus = searchMatchScheduleItem.buttonsInfo.status;
            // Only the 3-to-4 and 4-to-3 transitions are applied. For example, a row at 3
            // receiving isBookedOrCanceled 0 moves to 4, while a row at 3 receiving 1 stays at 3.
            if (curBookStatus == 3) {
                if (event.isBookedOrCanceled == 0) {
                    // 正在预约，更新为已预约
                    searchMatchScheduleItem.buttonsInfo.status = 4;
                }
            } else if (curBookStatus == 4) {
                if (event.isBookedOrCanceled == 1) {
                    // 正在取消预约，更新为未预约
                    searchMatchScheduleItem.buttonsInfo.status = 3;
                }
            }
            // The redraw is deferred through HandlerUtils.post and re-reads the field when it
            // runs; it happens even when the status did not change.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    if (searchMatchScheduleItem != null) {
                        refreshMatchItemStateUI(searchMatchScheduleItem);
                    }
                }
            });
        }
    }

    public void showLine() {
        UIHelper.setViewVisibility(gapLine, VISIBLE);
    }

    /**
     * 预约or取消预约操作
     */
    private void checkLoginAndBook(SearchMatchScheduleItem data) {
        // Logs in first only when the user is logged out and the button's context is an Activity;
        // a logged-in user, or any non-Activity context, books straight away.
        if (!LoginServer.getInstance().isLoggedIn() && matchBookBtn.getContext() instanceof Activity) {
            // 先登录
            LoginServer.getInstance().login(matchBookBtn.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType lastLoginInfo) {
                    super.onSuccess(lastLoginInfo);
                    // Booking runs only from onSuccess, so a dismissed or failed login sends no
                    // request. The data captured at tap time is used, even if the row was rebound
                    // meanwhile.
                    trulyBookOrCancle(data);
                }
            });
        } else {
            trulyBookOrCancle(data);
        }
    }

    private void trulyBookOrCancle(SearchMatchScheduleItem data) {
        // 实际预约or取消预约操作
        if (matchBookBtn == null) {
            return;
        }
        // Only a new booking (status 3) is gated. When isPushGuideSuppressed returns false, a
        // notification permission dialog is shown and the method returns without sending a
        // request; cancelling is never gated.
        if (data.buttonsInfo.status == 3) {
            final boolean isSwitchOpen = NotificationPermissionHelper2.isPushGuideSuppressed();
            if (!isSwitchOpen) {
                // 通知栏开关未打开，展示弹窗
                NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) matchBookBtn.getContext(), null);
                return;
            }
        }

        // Click report for book or cancel. The parsed impression params are copied into a map
        // together with eid and click_target "4", and page info is nested under cur_pg. That map
        // becomes udf_kv next to the common params, and any failure is swallowed so the request
        // still goes out.
        if (data.buttonsInfo.status == 3 || data.buttonsInfo.status == 4) {
            try {
                // 执行点击视频预约or取消预约的标准化上报
                String idDesc = "video_bar";
                Map<String, Object> params = new HashMap<>();
                // data.impression must be non-null, or the report is silently skipped by the catch
                // below.
                Map<String, String> parsedParams = ImpressionHelper.parseReportParams(data.impression.reportParams);
                for(Map.Entry<String, String> entry : parsedParams.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
                params.put("eid", idDesc);
                params.put("click_target", "4");

                Map<String, Object> jsonObj = new HashMap<>();
                Map<String, Object> udfKv = new HashMap<>();
                Map<String, Object> refPg = new HashMap<>();
                refPg.put("pgid", ReportCenter.getPrePageId());
                udfKv.put("ref_pg", refPg);
                udfKv.put("pg_stp", "" + ReportCenter.getPageDepth());
                udfKv.put("pgid", "" + PageIdProvider.getPageId());
                params.put("cur_pg", udfKv);
                jsonObj.put("udf_kv", params);
                final Map<String, String> commonParams = ReportCenter.getReportProvider().getCommonParams();
                jsonObj.putAll(commonParams);
                MTAReport.reportWithKeyValues("clck", jsonObj, "");
            } catch (Exception e) {
            }
        }

        final BookActionRequest request = new BookActionRequest();
        request.type = 0;
        // Status 4 gives state 0 (cancel) and any other value gives 1 (book); only statuses 3 and
        // 4 reach here, through the button listeners.
        request.state = data.buttonsInfo.status == 4 ? 0 : 1; // 1：预约请求，0：取消预约
        // reservationInfo must be non-null here, since its dataKey and channel are read without a
        // check.
        request.dataKey = data.buttonsInfo.reservationInfo.dataKey;
        request.belong_channel = data.buttonsInfo.reservationInfo.channel;
        // The BookActionRequest travels as the task's tag; the callback below closes over both
        // request and data to apply the outcome.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int code, RequestData requestData, ResponseData responseData, Throwable error) {
                        super.onFailure(code, requestData, responseData, error);
                        // Only failure code -800 shows the network toast; other failure codes give
                        // no feedback and leave the status unchanged.
                        if (code == -800) {
                            if (matchBookBtn != null) {
                                ToastHelper.showShortToast(matchBookBtn.getContext(), "网络错误，请检查您的网络");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(int code, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(code, requestData, responseData);
                        final BookActionResponse response = (BookActionResponse) responseData.getResult();
                        if (response != null && matchBookBtn != null) {
                            // A non-zero errCode shows the server's errMsg and changes nothing
                            // locally.
                            if (response.errCode != 0) {
                                ToastHelper.showShortToast(matchBookBtn.getContext(), response.errMsg);
                            } else {
                                // Worked case: a booked row (status 4) sends state 0, so on
                                // success status becomes 3, the cancel toast shows, and the event
                                // carries isBookedOrCanceled 1.
                                if (request.state == 0) {
                                    data.buttonsInfo.status = 3;
                                    ToastHelper.showShortToastRes(matchBookBtn.getContext(), R.string.book_cancel);
                                } else {
                                    data.buttonsInfo.status = 4;
                                    ToastHelper.showShortToastRes(matchBookBtn.getContext(), R.string.book_success);
                                }
                                SearchBookStateChangedEvent changedEvent = new SearchBookStateChangedEvent();
                                changedEvent.dataKey = request.dataKey;
                                // The event flag inverts the request state: a book request (state
                                // 1) posts 0 and a cancel (state 0) posts 1, matching the values
                                // the subscriber checks.
                                changedEvent.isBookedOrCanceled = (request.state == 0 ? 1 : 0);
                                org.greenrobot.eventbus.EventBus.getDefault().post(changedEvent);
                                HandlerUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Redraws from the captured data object, which may differ
                                        // from the view's current searchMatchScheduleItem if the
                                        // row was rebound while the request was in flight.
                                        refreshMatchItemStateUI(data);
                                    }
                                });

                            }
                        }
                    }
                })
                .execute();
    }
}
