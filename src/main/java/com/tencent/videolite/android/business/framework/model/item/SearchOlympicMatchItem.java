/*
 * Renders one match card in search results from an ONASearchOlympicMatchItem and lets the user
 * book or cancel a booking for it. bindView fills four areas in order: the tag row, the match body
 * (a two-side layout or a single-entry layout chosen by uiType), the tips row, and the status
 * buttons driven by buttonsInfo.status, then sets report data. A book tap goes through
 * checkLoginAndBook, then trulyBookOrCancle, which sends a BookActionRequest. On success it flips
 * status between 3 and 4, posts a SearchBookStateChangedEvent and redraws the buttons. The item
 * listens on EventBus only between attached and detached, so other cards with the same dataKey
 * apply the same change to their own status.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.model.view.LiveIconView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchOlympicMatchItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.TimeUtil;
import app.impression.report.ImpressionHelper;
import app.feed.model.SimpleItem;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DebounceClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 奥运赛事卡片
 */
public class SearchOlympicMatchItem extends SimpleItem<SearchOlympicMatchItemModel> {

    public static final String TAG = "SearchMatchItem";

    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000), the window used by isIn5Minute.
     */
    public static final long MINUTE_5 = 5 * 60 * 1000;

    /**
     * Set by createHolder, so it points at the holder created most recently for this item;
     * bindElement and the event handler use it because they receive no holder argument.
     */
    public MatchHolder holder;

    public SearchOlympicMatchItem(SearchOlympicMatchItemModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // Fixed view type id for this card.
        return 100;
    }

    @Override
    public Object getImpression() {
        // Casts mOriginData to ONASearchOlympicMatchItem, so the model must hold that type or this
        // throws ClassCastException.
        return ((ONASearchOlympicMatchItem)mModel.mOriginData).impression;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_olympic_match;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(@NonNull View view) {
        holder = new MatchHolder(view);
        return holder;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        // A view id is registered only when its action has a non-empty URL, so the card body and
        // the highlights button get no action from this map when the URL is blank.
        if (mModel.mOriginData.action != null && !TextUtils.isEmpty(mModel.mOriginData.action.url)) {
            map.put(R.id.container, mModel.mOriginData.action);
        }
        if (mModel.mOriginData.buttonsInfo.highlightsButton != null && !TextUtils
                .isEmpty(mModel.mOriginData.buttonsInfo.highlightsButton.action.url)) {
            map.put(R.id.dy_btn, mModel.mOriginData.buttonsInfo.highlightsButton.action);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {
        super.bindElement(view, map);
        // All three puts share one try block: a null impression, operationAction, detailAction or
        // holder throws, and the puts after the failing one are skipped while the earlier ones
        // stay in the map.
        try {
            map.put(view, mModel.mOriginData.impression.reportKey);
            map.put(holder.matchTipsBox, mModel.mOriginData.operationAction.reportKey);
            map.put(holder.matchGoToDetail, mModel.mOriginData.detailAction.reportKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindView(RecyclerView.ViewHolder h, int position, List datas) {
        // The parameter holder shadows the field, so binding always uses the holder being bound.
        // initMatchInfo runs after initTagInfo because it sets tagDesc visibility per uiType after
        // initTagInfo has bound its text.
        MatchHolder holder = (MatchHolder) h;
        initTagInfo(holder);
        initMatchInfo(holder);
        initTipsInfo(holder);
        refreshMatchItemStateUI(holder);
        report(holder);
    }

    /**
     * 赛事分组模块
     */
    private void initTagInfo(MatchHolder holder) {
        //标签模块
        if (TextUtils.isEmpty(mModel.mOriginData.nationalFlagUrl) &&
                TextUtils.isEmpty(mModel.mOriginData.competitionName.text) &&
                TextUtils.isEmpty(mModel.mOriginData.competitionType.text)) {
            // The whole tag box is hidden only when the flag URL and both text fields are empty;
            // with a flag URL missing but a name present, the box shows while only the flag and
            // its divider are hidden.
            UIHelper.setViewVisibility(holder.tagBox, View.GONE);
        } else {
            UIHelper.setViewVisibility(holder.tagBox, View.VISIBLE);
            if (TextUtils.isEmpty(mModel.mOriginData.nationalFlagUrl)) {
                UIHelper.setViewVisibility(holder.tagFlag, View.GONE);
                UIHelper.setViewVisibility(holder.tagVerticalDivider, View.GONE);
            } else {
                UIHelper.setViewVisibility(holder.tagFlag, View.VISIBLE);
                UIHelper.setViewVisibility(holder.tagVerticalDivider, View.VISIBLE);

                // Transparent placeholder and error images mean a slow or failed flag load leaves
                // the slot blank instead of showing a default picture.
                ImageRequestBuilder2.create().setError(
                        R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(holder.tagFlag, mModel.mOriginData.nationalFlagUrl, ImageView.ScaleType.FIT_XY)
                        .execute();
            }
            //赛事标题
            ONAViewHelper.bindTextInfo(holder.tagTitle, mModel.mOriginData.competitionType);
            //赛事描述
            ONAViewHelper.bindTextInfo(holder.tagDesc, mModel.mOriginData.competitionName);
        }

        //VIP标签
        if (Utils.isEmpty(mModel.mOriginData.decors) || Utils.isEmpty(mModel.mOriginData.decors.get(0))) {
            // Only the first decors entry is used; the badge is hidden when the list is empty or
            // that first string is empty.
            UIHelper.setViewVisibility(holder.matchVIP, View.GONE);
        } else {
            UIHelper.setViewVisibility(holder.matchVIP, View.VISIBLE);
            ImageRequestBuilder2.create().setError(
                    R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(holder.matchVIP, mModel.mOriginData.decors.get(0), ImageView.ScaleType.FIT_XY)
                    .execute();
        }
    }

    /**
     * 赛事信息模块
     */
    private void initMatchInfo(MatchHolder holder) {
        ONAViewHelper.bindTextInfo(holder.matchDate, mModel.mOriginData.date);
        ONAViewHelper.bindTextInfo(holder.matchHour, mModel.mOriginData.time);
        // uiType 1 shows both sides with icons, names and scores; uiType 2 shows a single name
        // with an optional detail button. Any other value changes none of these views, so they
        // keep whatever visibility the holder had before.
        if (mModel.mOriginData.uiType == 1) {
            UIHelper.setViewVisibility(holder.teamA, View.VISIBLE);
            UIHelper.setViewVisibility(holder.teamB, View.VISIBLE);
            UIHelper.setViewVisibility(holder.singleTeamInfo, View.GONE);
            UIHelper.setViewVisibility(holder.tagDesc, View.VISIBLE);
            initTeamInfo(holder.teamAIcon, mModel.mOriginData.firstTeamInfo.icon, holder.teamAName, mModel.mOriginData.firstTeamInfo.name, holder.teamAGoal,
                    mModel.mOriginData.firstTeamInfo.score);
            initTeamInfo(holder.teamBIcon, mModel.mOriginData.secondTeamInfo.icon, holder.teamBName, mModel.mOriginData.secondTeamInfo.name, holder.teamBGoal,
                    mModel.mOriginData.secondTeamInfo.score);
            if (TextUtils.isEmpty(mModel.mOriginData.firstTeamInfo.score.text)
                    && TextUtils.isEmpty(mModel.mOriginData.secondTeamInfo.score.text)) {
                // INVISIBLE rather than GONE keeps the divider's space, so the two sides stay in
                // place while neither score is set.
                UIHelper.setViewVisibility(holder.verticalDivider, View.INVISIBLE);//选手未开始时竖线隐藏
            } else {
                UIHelper.setViewVisibility(holder.verticalDivider, View.VISIBLE);
            }
        } else if (mModel.mOriginData.uiType == 2) {
            UIHelper.setViewVisibility(holder.teamA, View.GONE);
            UIHelper.setViewVisibility(holder.teamB, View.GONE);
            UIHelper.setViewVisibility(holder.verticalDivider, View.GONE);
            UIHelper.setViewVisibility(holder.tagDesc, View.GONE);
            UIHelper.setViewVisibility(holder.singleTeamInfo, View.VISIBLE);
            ONAViewHelper.bindTextInfo(holder.matchName, mModel.mOriginData.competitionName);
            // The detail button appears only when detailAction has a URL. The click listener reads
            // mModel again at tap time instead of capturing the action now.
            if (!TextUtils.isEmpty(mModel.mOriginData.detailAction.url)) {
                UIHelper.setViewVisibility(holder.matchGoToDetail, View.VISIBLE);
                holder.matchGoToDetail.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (mModel != null && mModel.mOriginData != null) {
                            ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData.detailAction);
                        }
                    }
                });
                // Rounds the detail button's corners to a 2dp radius.
                UIHelper.setRoundRectOutline(holder.matchGoToDetail, AppUIUtils.dip2px(2));
            } else {
                UIHelper.setViewVisibility(holder.matchGoToDetail, View.GONE);
            }
        }
    }

    /**
     * 赛事提示信息
     */
    private void initTipsInfo(MatchHolder holder) {
        // The tips row depends on operationInfo text alone; the arrow then shows only when
        // operationAction has a URL, so a row can show text without an arrow.
        if (TextUtils.isEmpty(mModel.mOriginData.operationInfo.text)) {
            UIHelper.setViewVisibility(holder.matchTipsBox, View.GONE);
        } else {
            UIHelper.setViewVisibility(holder.matchTipsBox, View.VISIBLE);
            ONAViewHelper.bindTextInfo(holder.matchTips, mModel.mOriginData.operationInfo);
            if (TextUtils.isEmpty(mModel.mOriginData.operationAction.url)) {
                UIHelper.setViewVisibility(holder.matchTipsArrow, View.GONE);
            } else {
                UIHelper.setViewVisibility(holder.matchTipsArrow, View.VISIBLE);
            }

            // The tap is wrapped in DebounceClickListener and checks the URL again, so a tips row
            // without a URL does nothing when tapped.
            holder.matchTipsBox.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (mModel != null && mModel.mOriginData != null
                            && mModel.mOriginData.operationAction != null && !TextUtils.isEmpty(mModel.mOriginData.operationAction.url)) {
                        ActionUtils.dispatchAction(v.getContext(), mModel.mOriginData.operationAction);
                    }
                }
            }));
        }

    }

    /**
     * 选手队伍信息
     */
    private void initTeamInfo(LiteImageView teamIcon, String teamIconUrl, TextView teamName, TextInfo teamNameInfo,
            TextView teamGoal, TextInfo teamGoalInfo) {
        // An empty icon URL hides the icon; the name and score below are still bound either way.
        if (TextUtils.isEmpty(teamIconUrl)) {
            UIHelper.setViewVisibility(teamIcon, View.GONE);
        } else {
            UIHelper.setViewVisibility(teamIcon, View.VISIBLE);
            Uri uri = Uri.parse(teamIconUrl);
            // 给图标画一圈灰色边框
            com.facebook.imagepipeline.request.BasePostprocessor blurPostprocessor = new com.facebook.imagepipeline.request.BasePostprocessor() {
                @Override
                public void process(Bitmap bitmap) {
                    // Visits every pixel but writes only those where x or y is on the first or
                    // last row or column.
                    for (int x = 0; x < bitmap.getWidth(); x++) {
                        for (int y = 0; y < bitmap.getHeight(); y++) {
                            if (x == 0 || y == 0 || x == bitmap.getWidth() - 1 || y == bitmap.getHeight() - 1) {
                                int color = Color.parseColor("#E9E9E9");
                                bitmap.setPixel(x, y, color);
                            }
                        }
                    }
                }

                @Override
                public String getName() {
                    // Fixed name Fresco uses to identify this postprocessor.
                    return "GrayMeshPostprocessor";
                }
            };

            //设置规范
            com.facebook.drawee.generic.GenericDraweeHierarchyBuilder hb = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(teamIcon.getResources());
            hb.setProgressBarImage(R.drawable.gray_flag, ScalingUtils.ScaleType.FIT_XY);
            hb.setPlaceholderImage(R.drawable.gray_flag, ScalingUtils.ScaleType.FIT_XY);
            hb.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            teamIcon.setHierarchy(hb.build());

            //设置url
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setPostprocessor(blurPostprocessor)
                    .build();
            // Passing the old controller lets Fresco reuse it when a recycled view is rebound,
            // instead of building a new one each time.
            com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(teamIcon.getController())
                    .build();
            teamIcon.setController(controller);
        }
        ONAViewHelper.bindTextInfo(teamName, teamNameInfo);
        ONAViewHelper.bindTextInfo(teamGoal, teamGoalInfo);
        // Applies the Oswald asset font in bold to the score on every bind.
        teamGoal.setTypeface(AndroidUtils.createTypeface(teamGoal.getContext(), "fonts/Oswald-Medium.ttf"), Typeface.BOLD);
    }

    /**
     * 赛事状态信息
     */
    final void refreshMatchItemStateUI(MatchHolder holder) {
        // All four status views are hidden first, so a recycled holder from a card in another
        // state shows none of its old buttons; each case below turns on only its own.
        UIHelper.setViewVisibility(holder.matchLiveBtnBox, View.GONE);
        UIHelper.setViewVisibility(holder.matchBookBtn, View.GONE);
        UIHelper.setViewVisibility(holder.matchWatchCount, View.GONE);
        UIHelper.setViewVisibility(holder.dyBtn, View.GONE);

        // Status codes: 3 waiting, 4 booked, 1 live, 2 replay, 6 ended, as labelled on each case.
        // Any other value leaves all four views hidden.
        switch (mModel.mOriginData.buttonsInfo.status) {
            case 3://待播
                UIHelper.setViewVisibility(holder.matchBookBtn, View.VISIBLE);
                // Waiting state: red button whose tap starts the book flow, with the tip text
                // shown next to it.
                updateBtnName(holder, "预约", MatchHolder.BG_RED);
                holder.matchBookBtn.setClickable(true);
                holder.matchBookBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkLoginAndBook(holder);
                    }
                });
                UIHelper.setViewVisibility(holder.matchWatchCount, View.VISIBLE);
                ONAViewHelper.bindTextInfo(holder.matchWatchCount, mModel.mOriginData.buttonsInfo.tipInfo);
                break;
            case 4://已预约
                UIHelper.setViewVisibility(holder.matchBookBtn, View.VISIBLE);
                // Booked state: same tap handler, gray style. trulyBookOrCancle chooses cancel
                // because status is 4.
                updateBtnName(holder, "已预约", MatchHolder.BG_GRAY);
                holder.matchBookBtn.setClickable(true);
                holder.matchBookBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkLoginAndBook(holder);
                    }
                });
                break;
            case 1://直播
                UIHelper.setViewVisibility(holder.matchLiveBtnBox, View.VISIBLE);
                UIHelper.setViewVisibility(holder.matchWatchCount, View.VISIBLE);
                ONAViewHelper.bindTextInfo(holder.matchWatchCount, mModel.mOriginData.buttonsInfo.tipInfo);
                // In the live state the live icon opens the card's main action rather than a
                // separate live action.
                holder.matchLiveBtnBox.setOnLiveClickListener(new LiveIconView.OnLiveClickListener() {
                    @Override
                    public void onLiveClick(View view) {
                        //直播跳转
                        ActionUtils.dispatchAction(view.getContext(), mModel.mOriginData.action);
                    }
                });
                break;
            case 2://回放
                UIHelper.setViewVisibility(holder.matchBookBtn, View.VISIBLE);
                // updateBtnName already prefers customButtonTitle, so this choice only matters
                // when that title is empty, and the button then reads the default replay label.
                updateBtnName(holder, TextUtils.isEmpty(mModel.mOriginData.buttonsInfo.customButtonTitle) ?
                        "回放" : mModel.mOriginData.buttonsInfo.customButtonTitle, MatchHolder.BG_GRAY);
                UIHelper.setViewVisibility(holder.matchWatchCount, View.VISIBLE);
                ONAViewHelper.bindTextInfo(holder.matchWatchCount, mModel.mOriginData.buttonsInfo.tipInfo);
                break;
            case 6://结束
                UIHelper.setViewVisibility(holder.matchBookBtn, View.VISIBLE);
                updateBtnName(holder, TextUtils.isEmpty(mModel.mOriginData.buttonsInfo.customButtonTitle) ?
                        "已结束" : mModel.mOriginData.buttonsInfo.customButtonTitle, MatchHolder.BG_TRAN);
                break;
            default:
                break;
        }

        //直播、回放和结束状态下，有按钮文案时展示集锦按钮
        if (mModel.mOriginData.buttonsInfo.highlightsButton != null &&
                !TextUtils.isEmpty(mModel.mOriginData.buttonsInfo.highlightsButton.button.text)) {
            // The highlights button needs both non-empty button text and status 1, 2 or 6; in
            // waiting or booked states it stays hidden even with text.
            if (mModel.mOriginData.buttonsInfo.status == 1
                    || mModel.mOriginData.buttonsInfo.status == 2
                    || mModel.mOriginData.buttonsInfo.status == 6) {
                ONAViewHelper.bindButtonInfo(holder.dyBtn, mModel.mOriginData.buttonsInfo.highlightsButton);
                UIHelper.setRoundRectOutline(holder.dyBtn, AppUIUtils.dip2px(4));
                UIHelper.setViewVisibility(holder.dyBtn, View.VISIBLE);
            }
        }
    }

    /**
     * 检查登录状态并预约/取消预约
     */
    private void checkLoginAndBook(MatchHolder holder) {
        // Login is requested only when the user is logged out and the button sits in an Activity
        // context; otherwise the request goes out directly.
        if (!LoginServer.getInstance().isLoggedIn() && (holder.matchBookBtn.getContext() instanceof Activity)) {
            LoginServer.getInstance().login(holder.matchBookBtn.getContext(), "", 1, LoginPageType.LOGIN_DIALOG,
                    new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType type) {
                            // Only onSuccess is overridden here, so booking continues after a
                            // successful login with the same holder. Other login outcomes trigger
                            // nothing from this code.
                            super.onSuccess(type);
                            trulyBookOrCancle(holder);
                        }
                    });
        } else {
            trulyBookOrCancle(holder);
        }
    }

    /**
     * bgType picks background and text color: BG_TRAN, BG_GRAY or BG_RED. Any other value leaves
     * the background and color unchanged. The label is customButtonTitle when set, otherwise
     * oldName.
     */
    private void updateBtnName(MatchHolder holder, String oldName, int bgType) {
        switch (bgType) {
            case MatchHolder.BG_TRAN:
                holder.matchBookBtn.setBackgroundResource(com.pelvania.yangshipin.app.androidp.framework.R.drawable.transparent);
                holder.matchBookBtn.setTextColor(Color.parseColor("#FFC2C4CB"));
                break;
            case MatchHolder.BG_GRAY:
                holder.matchBookBtn.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
                holder.matchBookBtn.setTextColor(Color.parseColor("#FF747884"));
                break;
            case MatchHolder.BG_RED:
                holder.matchBookBtn.setBackgroundResource(R.drawable.bg_red_radius_4dip);
                holder.matchBookBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(mModel.mOriginData.buttonsInfo.customButtonTitle)) {
            holder.matchBookBtn.setText(mModel.mOriginData.buttonsInfo.customButtonTitle);
        } else {
            holder.matchBookBtn.setText(oldName);
        }
    }

    /**
     * Parses the time with pattern "yy-MM-dd HH:mm:ss" and is true only when it lies strictly
     * between now and five minutes ahead. For example, a start 3 minutes away gives 180000 <
     * 300000, so true; a past start gives a negative difference, so false. An empty string returns
     * false.
     */
    private boolean isIn5Minute(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            long start = TimeUtil.parseTimeMillis(dateString, "yy-MM-dd HH:mm:ss");
            long mistiming = start - System.currentTimeMillis();
            return mistiming > 0 && mistiming < MINUTE_5;
        } else {
            return false;
        }

    }

    /**
     * Tags the tips row with click_target 5 and the detail button with click_target 6, each
     * carrying its own action's reportKey and parsed params. A failure at any step skips the
     * remaining ones.
     */
    private void report(MatchHolder holder) {
        try {
            ReportCenter.getReportProvider().setElementId(holder.matchTipsBox, mModel.mOriginData.operationAction.reportKey);
            Map<String, String> reportParams = ImpressionHelper.parseReportParams(mModel.mOriginData.operationAction.reportParams);
            reportParams.put("click_target", "5");
            ReportCenter.getReportProvider().setElementParams(holder.matchTipsBox, reportParams);
            ReportCenter.getReportProvider().setElementId(holder.matchGoToDetail, mModel.mOriginData.detailAction.reportKey);
            Map<String, String> reportParams2 = ImpressionHelper.parseReportParams(mModel.mOriginData.detailAction.reportParams);
            reportParams2.put("click_target", "6");
            ReportCenter.getReportProvider().setElementParams(holder.matchGoToDetail, reportParams2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void trulyBookOrCancle(MatchHolder holder) {
        TextView btn = holder.matchBookBtn;
        // The request callbacks also use this button for context, so there is nothing to do
        // without it.
        if (btn == null) {
            return;
        }

        // When booking from the waiting state and the push guide is not suppressed, the permission
        // dialog is shown and this call returns without sending anything. The user then has to tap
        // again to book.
        if (mModel.mOriginData.buttonsInfo.status == 3 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) btn.getContext(), null);
            return;
        }
        // Click report for book and cancel taps: impression params plus eid and click_target 4,
        // and a cur_pg map holding the previous page id, page depth and current page id, merged
        // with the common params. Exceptions are swallowed, so reporting never stops the request
        // below.
        if (mModel.mOriginData.buttonsInfo.status == 3
                || mModel.mOriginData.buttonsInfo.status == 4) {
            try {
                Map<String, Object> udfKVMap = new HashMap<>();
                Map<String, String> reportParams = ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams);
                for (Map.Entry<String, String> entry : reportParams.entrySet()) {
                    udfKVMap.put(entry.getKey(), entry.getValue());
                }
                udfKVMap.put("eid", "video_bar");
                udfKVMap.put("click_target", "4");
                Map<String, Object> readMap = new HashMap<>();
                Map<String, Object> curPage = new HashMap<>();
                Map<String, Object> refPage = new HashMap<>();
                refPage.put("pgid", ReportCenter.getPrePageId());
                curPage.put("ref_pg", refPage);
                curPage.put("pg_stp", (ReportCenter.getPageDepth()) + "");
                curPage.put("pgid", (PageIdProvider.getPageId()) + "");
                udfKVMap.put("cur_pg", curPage);
                readMap.put("udf_kv", udfKVMap);
                readMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues("clck", readMap, "");
            } catch (Exception e) {

            }
        }

        BookActionRequest bookRequest = new BookActionRequest();
        bookRequest.type = 0;
        // state is 1 (book) for any status except 4, and 0 (cancel) only for 4. For example,
        // status 3 sends state 1.
        bookRequest.state = mModel.mOriginData.buttonsInfo.status != 4 ?
                1 : 0;//1是预约,0是取消
        bookRequest.dataKey = mModel.mOriginData.buttonsInfo.reservationInfo.dataKey;
        bookRequest.belong_channel = mModel.mOriginData.buttonsInfo.reservationInfo.channel;
        // The request object travels as the task tag. The callbacks update mModel and redraw
        // through the holder captured here.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(bookRequest)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int err, RequestData requestData, ResponseData responseData, Throwable e) {
                        super.onFailure(err, requestData, responseData, e);
                        // Only error code -800 produces a network-error toast; other failures
                        // leave the UI and status unchanged.
                        if (err == -800) {//网络异常
                            if (btn != null) {
                                ToastHelper.showShortToast(btn.getContext(),
                                        "网络错误，请检查您的网络");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(int httpStatusCode, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(httpStatusCode, requestData, responseData);
                        BookActionResponse bookResponse = (BookActionResponse) responseData.getResult();
                        if (bookResponse != null && btn != null) {
                            // A non-zero errCode shows the server's errMsg and leaves status as it
                            // was.
                            if (bookResponse.errCode != 0) {
                                ToastHelper.showShortToast(btn.getContext(), bookResponse.errMsg);
                            } else {
                                // A cancel (state 0) returns status to 3 and a booking sets it to
                                // 4, so the next redraw shows the opposite button.
                                if (bookRequest.state == 0) {//取消预约成功
                                    mModel.mOriginData.buttonsInfo.status = 3;
                                    ToastHelper.showShortToastRes(btn.getContext(),
                                            R.string.book_cancel);
                                } else {
                                    mModel.mOriginData.buttonsInfo.status = 4;
                                    ToastHelper.showShortToastRes(btn.getContext(),
                                            R.string.book_success);
                                }
                                SearchBookStateChangedEvent musicBookEvent = new SearchBookStateChangedEvent();
                                musicBookEvent.dataKey = bookRequest.dataKey;
                                // The flag is 1 after a cancel and 0 after a booking, which
                                // matches the checks in onSearchBookStateChangedEvent.
                                musicBookEvent.isBookedOrCanceled = bookRequest.state == 0 ? 1 : 0;
                                org.greenrobot.eventbus.EventBus.getDefault().post(musicBookEvent);
                                // The redraw goes through HandlerUtils.post instead of running
                                // directly inside the network callback.
                                HandlerUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshMatchItemStateUI(holder);
                                    }
                                });
                            }
                        }
                    }
                }).send();
    }

    @Subscribe
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        // Ignores events without a dataKey, items without booking info, and events for a different
        // dataKey.
        if (event == null || TextUtils.isEmpty(event.dataKey) || mModel == null || mModel.mOriginData == null
                || mModel.mOriginData.buttonsInfo.reservationInfo == null || !event.dataKey.equals(
                mModel.mOriginData.buttonsInfo.reservationInfo.dataKey)) {
            return;
        }
        // Moves only from 3 to 4 on a booking (flag 0) and from 4 to 3 on a cancel (flag 1). This
        // card's own event arrives after its status has already flipped, so it matches neither
        // branch and changes nothing.
        if (mModel.mOriginData.buttonsInfo.status == 3) {
            if (event.isBookedOrCanceled == 0) {
                mModel.mOriginData.buttonsInfo.status = 4;
            }
        } else if (mModel.mOriginData.buttonsInfo.status == 4) {
            if (event.isBookedOrCanceled == 1) {
                mModel.mOriginData.buttonsInfo.status = 3;
            }
        }
        // Redraws through the field holder, which is null if createHolder has not run yet.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (holder != null) {
                    refreshMatchItemStateUI(holder);
                }
            }
        });
    }

    /**
     * Looks up every child view once when the holder is created. BG_* are the style codes accepted
     * by updateBtnName.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder {

        public static final int BG_GRAY = 1;
        public static final int BG_RED = 2;
        public static final int BG_TRAN = 0;

        public LinearLayout container;
        public LinearLayout tagBox;
        public TextView tagTitle;
        public View tagVerticalDivider;
        public LiteImageView tagFlag;
        public LiteImageView matchVIP;
        public TextView tagDesc;
        public LinearLayout matchInfo;
        public TextView matchDate;
        public TextView matchHour;
        public TextView matchDesc;
        public RelativeLayout teamA;
        public RelativeLayout teamB;
        public LiteImageView teamAIcon;
        public TextView teamAName;
        public TextView teamAGoal;
        public LiteImageView teamBIcon;
        public TextView teamBName;
        public TextView teamBGoal;
        public View verticalDivider;
        public LinearLayout singleTeamInfo;
        public TextView matchName;
        public TextView matchGoToDetail;
        public LiveIconView matchLiveBtnBox;
        public TextView matchBookBtn;
        public TextView matchWatchCount;
        public TextView dyBtn;
        public LinearLayout matchTipsBox;
        public TextView matchTips;
        public ImageView matchTipsArrow;

        public MatchHolder(View view) {
            super(view);

            container = view.findViewById(R.id.container);
            tagBox = view.findViewById(R.id.tag_box);
            // The tag box's 2dp rounded outline is set here once, since it does not depend on the
            // bound data.
            UIHelper.setRoundRectOutline(tagBox, AppUIUtils.dip2px(2));
            tagTitle = view.findViewById(R.id.tag_title);
            tagVerticalDivider = view.findViewById(R.id.tag_vertical_divider);
            tagFlag = view.findViewById(R.id.tag_flag);
            matchVIP = view.findViewById(R.id.match_vip);
            tagDesc = view.findViewById(R.id.tag_desc);
            matchInfo = view.findViewById(R.id.match_info);
            matchDate = view.findViewById(R.id.match_date);
            matchHour = view.findViewById(R.id.match_hour);
            matchDesc = view.findViewById(R.id.match_desc);
            teamA = view.findViewById(R.id.team_a);
            teamB = view.findViewById(R.id.team_b);
            teamAIcon = view.findViewById(R.id.team_a_icon);
            teamAName = view.findViewById(R.id.team_a_name);
            teamAGoal = view.findViewById(R.id.team_a_goal);
            teamBIcon = view.findViewById(R.id.team_b_icon);
            teamBName = view.findViewById(R.id.team_b_name);
            teamBGoal = view.findViewById(R.id.team_b_goal);
            verticalDivider = view.findViewById(R.id.vertical_divider);
            singleTeamInfo = view.findViewById(R.id.single_team_info);
            matchName = view.findViewById(R.id.match_name);
            matchGoToDetail = view.findViewById(R.id.match_go_to_detail);
            matchLiveBtnBox = view.findViewById(R.id.match_live_btn_box);
            matchBookBtn = view.findViewById(R.id.match_book_btn);
            matchWatchCount = view.findViewById(R.id.match_watch_count);
            dyBtn = view.findViewById(R.id.dy_btn);
            matchTipsBox = view.findViewById(R.id.match_tips_box);
            matchTips = view.findViewById(R.id.match_tips);
            matchTipsArrow = view.findViewById(R.id.match_tips_arrow);
        }
    }

    @Override
    public void attached(RecyclerView.ViewHolder holder) {
        super.attached(holder);
        // Registers only while the view is attached, so cards off screen miss booking events.
        // Registration must be paired with the unregister in detached.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void detached(RecyclerView.ViewHolder holder) {
        // Unregisters before the base detach so no event reaches this item after its view leaves
        // the screen.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.detached(holder);
    }
}
