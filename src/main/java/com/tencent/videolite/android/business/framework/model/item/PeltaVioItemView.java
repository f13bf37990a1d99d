/*
 * Renders one match entry in a match list and lets the user book, watch or open it. setData stores
 * the item and its context values, then fills the label row, the date column, the team or title
 * area, the sub-game list, the bottom tip and the status button. Click handlers, booking requests
 * and sub-game loading all read and change that stored item, for example its booking status,
 * expand flag and hasMore flag. A finished booking is broadcast on EventBus, and every attached
 * instance showing the same entry updates its button from that event. Report parameters are bound
 * to the views for exposure, and some clicks are reported directly.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.utils.ThreadUtils;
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
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GameLabelInfo;
import com.tencent.videolite.android.datamodel.cctvjce.GameListFilter;
import com.tencent.videolite.android.datamodel.cctvjce.GameTeamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONAMatchGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.SubGameListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SubGameListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.route.SchemeRouter;
import app.feed.model2.ParamsHolder;
import app.ai.digest.markdown.GameItemReporter;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageIdProvider;
import app.ai.digest.markdown.TimeUtil;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.ui.util.DebounceClickListener;
import app.lottie2.CenteredImageSpan;
import app.lottie2.NoOpClickableSpan;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A LinearLayout that inflates item_center_match into itself. It is meant to be bound with
 * setData, and can be bound again later, because each init step resets the views it controls.
 */
public class PeltaVioItemView extends LinearLayout {

    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000. isIn5Minute uses it as its upper
     * bound.
     */
    public static final long MINUTE_5 = 5 * 60 * 1000L;

    /**
     * Background styles for matchBookBtn, picked in updateBtnName. Status 2 passes the literal 1,
     * which equals BG_GRAY.
     */
    public static final int BG_TRAN = 0;
    public static final int BG_GRAY = 1;
    public static final int BG_RED = 2;

    public LinearLayout llNewTagBox;
    public View teamA;
    public LiteImageView teamAIcon;
    public TextView teamAName;
    public LinearLayout teamADoubleContainer;
    public LiteImageView teamAIconDouble;
    public TextView teamANameDouble;
    public TextView teamAGoal;

    public View teamB;
    public LiteImageView teamBIcon;
    public TextView teamBName;
    public LinearLayout teamBDoubleContainer;
    public LiteImageView teamBIconDouble;
    public TextView teamBNameDouble;
    public TextView teamBGoal;
    public View verticalDivider;

    public TextView matchName;
    public TextView matchDate, matchHour, matchDesc;
    public TextView matchWatchCount;
    public TextView matchBookBtn;
    public TextView dyBtn;
    public TextView matchTips, matchGoToDetail;
    public ImageView matchTipsArrow;
    public View hLine;
    public LiteImageView matchTipsPlayable;
    /**
     * Child list of sub-games. It is shown only when the item has subGameItems, and it is toggled
     * by the arrow on the match name.
     */
    public PeltaVioSubGameListView subGameView;
    public Context context;
    public LinearLayout singleTeamInfo;
    public LinearLayout matchTipsBox;
    public LinearLayout container;
    public LiteImageView matchVIP;
    /**
     * The item currently bound. Click lambdas and network callbacks read this field when they run,
     * so they always act on the latest item and not on the one present when they were created.
     */
    public ONAMatchGameItem item;
    public LiveIconView matchLiveBtnBox;
    /**
     * Main click action for the row: dispatch item.action and record the click. The match-name
     * span created in initSubGameArrow also calls it through this field.
     */
    public View.OnClickListener mainClickListener;
    /**
     * Set only by the four-argument setData. When true, a successful booking does not open the
     * jumpUrl from the response.
     */
    public boolean isSearch;
    /**
     * Filter sent with sub-game requests. setData replaces this default with the caller's object,
     * and loadMoreSubGames writes a parentGame entry into it.
     */
    public GameListFilter filter = new GameListFilter();
    public String pageItemId;
    /**
     * Selects the page id returned by getPageId, and the single flag (1 or 0) sent in
     * SubGameListRequest.
     */
    public boolean isSingle;

    public static final String TAG = "PeltaVioItemView";
    /**
     * 图片
     */
    public static final int SUB_GAME_ICON_SIZE_PX_HEIGHT = AppUIUtils.dip2px(24);
    /**
     * Arrow icon bounds in pixels, converted once when the class loads from 28×24 dp. They size
     * the CenteredImageSpan drawn after the match name.
     */
    public static final int SUB_GAME_ICON_SIZE_PX_WIDTH = AppUIUtils.dip2px(28);


    public PeltaVioItemView(Context context) {
        super(context);
        initView(context);
    }

    public PeltaVioItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PeltaVioItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public View parentView;

    /**
     * Inflates the layout with this view as the attached parent, then caches every child view. All
     * later binding goes through these fields, so the layout must define each of these ids.
     */
    private void initView(Context context) {
        this.context = context;
        // attachToRoot is true, so the layout's views become children of this LinearLayout. The
        // returned parentView is this view itself, and it is used as the report target in setData.
        parentView = LayoutInflater.from(context).inflate(R.layout.item_center_match, this, true);
        container = findViewById(R.id.container);
        llNewTagBox = findViewById(R.id.ll_new_tag_box);
        matchVIP = findViewById(R.id.match_vip);
        matchDate = findViewById(R.id.match_date);
        matchHour = findViewById(R.id.match_hour);
        matchDesc = findViewById(R.id.match_desc);
        teamA = findViewById(R.id.team_a);
        teamB = findViewById(R.id.team_b);
        teamAIcon = findViewById(R.id.team_a_icon);
        teamAName = findViewById(R.id.team_a_name);
        teamADoubleContainer = findViewById(R.id.team_a_double_container);
        teamAIconDouble = findViewById(R.id.team_a_icon_double);
        teamANameDouble = findViewById(R.id.team_a_name_double);

        teamAGoal = findViewById(R.id.team_a_goal);

        teamBIcon = findViewById(R.id.team_b_icon);
        teamBName = findViewById(R.id.team_b_name);
        teamBDoubleContainer = findViewById(R.id.team_b_double_container);
        teamBIconDouble = findViewById(R.id.team_b_icon_double);
        teamBNameDouble = findViewById(R.id.team_b_name_double);
        teamBGoal = findViewById(R.id.team_b_goal);

        verticalDivider = findViewById(R.id.vertical_divider);

        singleTeamInfo = findViewById(R.id.single_team_info);
        matchName = findViewById(R.id.match_name);

        matchGoToDetail = findViewById(R.id.match_go_to_detail);

        matchLiveBtnBox = findViewById(R.id.match_live_btn_box);
        matchBookBtn = findViewById(R.id.match_book_btn);
        matchWatchCount = findViewById(R.id.match_watch_count);
        dyBtn = findViewById(R.id.dy_btn);
        matchTipsBox = findViewById(R.id.match_tips_box);
        matchTipsPlayable = findViewById(R.id.match_tips_playable);
        matchTips = findViewById(R.id.match_tips);
        matchTipsArrow = findViewById(R.id.match_tips_arrow);
        hLine = findViewById(R.id.h_divider);
        subGameView = findViewById(R.id.sub_game_view);

    }

    /**
     * Sends a user event right away through MTAReport. The udf_kv map holds the impression params,
     * the location and eid "game_item", plus a cur_pg map with the previous page id, page depth,
     * current page id, item_id and item_type. The common params are merged at the top level. Any
     * exception is swallowed, so a malformed impression never breaks a click.
     */
    private void report(ONAMatchGameItem item, String eid, String location) {
        try {
            Map<String, Object> map = new HashMap<>();
            Map<String, String> impressionMap = ImpressionHelper.parseReportParams(item.impression.reportParams);
            if (impressionMap != null) {
                map.putAll(impressionMap);
            }
            map.put("location", location);
            // The udf eid is always "game_item". The eid argument only sets the event name passed
            // to reportUserEvent, for example "clck" from the live button.
            map.put("eid", "game_item");
            Map<String, Object> map1 = new HashMap<>();
            Map<String, Object> map2 = new HashMap<>();
            map2.put("pgid", ReportCenter.getPrePageId());
            map1.put("ref_pg", map2);
            map1.put("pg_stp", ReportCenter.getPageDepth() + "");
            map1.put("pgid", ReportCenter.getCurPageId() + "");
            map1.put("item_id", pageItemId);
            map1.put("item_type", "game_tab");
            map.put("cur_pg", map1);
            Map<String, Object> reportMap = new HashMap<>();
            reportMap.put("udf_kv", map);
            reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportUserEvent(eid, reportMap, "");
        } catch (Exception e) {

        }

    }

    /**
     * Binds report data to a view instead of sending an event. It sets the page params on the host
     * Activity, sets element id "game_item", and attaches the impression params plus the location
     * as element params. Exposure binding is optional. setData calls it with exposure false on the
     * root, and label views and buttons call it with true.
     */
    private void report(View view, ONAMatchGameItem item, boolean exposure, String location) {
        try {
            Map<String, String> udfKV = ImpressionHelper.parseReportParams(item.impression.reportParams);
            // The impression map is copied into a new map so that the location can be added. If
            // parseReportParams returns null, this throws, and the catch only prints the trace.
            Map<String, Object> map = new HashMap<>(udfKV);
            map.put("location", location);

            Map<String, Object> pageParams = new HashMap<>();
            pageParams.put("item_id", pageItemId);
            pageParams.put("item_type", "game_tab");
            setPageParams(pageParams);
            ReportCenter.getReportProvider().setElementId(view, "game_item");
            ReportCenter.getReportProvider().setElementParams(view, map);
            if (exposure) {
                ReportCenter.getReportProvider().bindExposure(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page params can only be attached to an Activity, so nothing happens when the view's context
     * is some other Context or when the map is empty.
     */
    private void setPageParams(Map<String, Object> data) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (data != null && !data.isEmpty()) {
                ReportCenter.getReportProvider().setPageParams(activity, data);
            }
        }
    }

    //初始化数据
    public void setData(ONAMatchGameItem item, boolean isLineVisible, String pageItemId, String schemeParam) {
        // Variant used by search. It marks this view as a search item, and passes no filter, no
        // single flag and no saved scroll offsets.
        isSearch = true;
        setData(item, isLineVisible, pageItemId, null, false, null, schemeParam);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no space.
     */
    public void showLine(boolean isLineVisible) {
        UIHelper.setViewVisibility(hLine, isLineVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Passed through unchanged into SubGameListRequest.
     */
    public String schemeParam;

    /**
     * Stores the binding state first, because the init helpers and the listeners they create read
     * the fields and not only the argument. Order matters: initMatchInfo writes the plain match
     * title, and initSubGames may then replace it with the arrow span for combat 2 items.
     * refreshMatchItemStateUI must also run after initSubGames, because it ends with
     * switchShowState, which shows or hides the sub-game list according to item.expand.
     */
    public void setData(ONAMatchGameItem item, boolean isLineVisible, String pageItemId, GameListFilter filter, boolean isSingle, HashMap<String, Integer> subRvOffSets, String schemeParam) {
        this.schemeParam = schemeParam;
        this.item = item;
        this.filter = filter;
        this.pageItemId = pageItemId;
        this.isSingle = isSingle;
        // Reads item.centerInfo.matchTitle.text without null checks, so the item must carry a
        // match title here.
        LogTools.logVerbose2(TAG, "setData" + item.centerInfo.matchTitle.text);
        initTagInfo(item);
        initMatchInfo(item);
        initSubGames(item, subRvOffSets);
        initTipsInfo(item);
        refreshMatchItemStateUI(item);
        setOnClickListeners();
        showLine(isLineVisible);
        // Binds report params to the whole item with no exposure. Exposure is bound separately on
        // container in setOnClickListeners.
        report(parentView, item, false, null);
    }

    /**
     * Hides the list when there are no sub-games. Otherwise it hands the list, the game id to
     * scroll to, and the saved offsets to subGameView. An item already marked expanded also
     * triggers loadMoreSubGames, which does nothing once hasMore is false.
     */
    private void initSubGames(ONAMatchGameItem item, HashMap<String, Integer> rvOffSet) {
        if (item == null || subGameView == null) return;
        if (item.subGameItems == null || item.subGameItems.isEmpty()) {
            UIHelper.setViewVisibility(subGameView, View.GONE);
            return;
        }
        subGameView.setData(item.subGameItems, item.locateGameID, pageItemId, rvOffSet, item.gameID);
        if (item.expand) {
            loadMoreSubGames(rvOffSet);
        }
        // Only combat 2 items, which show a single title, get the expand arrow and the fold
        // report. The false argument marks it as a non-click report that carries the current
        // expand state.
        if (item.combat == 2) {
            initSubGameArrow(item, rvOffSet);//赛事名称后添加箭头icon
            GameItemReporter.reportChildFold(item, false, item.expand, pageItemId, getPageId());
        }

    }

    /**
     * Builds a label image that is 16 dp high, with a 2 dp right margin. Its width keeps the
     * server's aspect ratio.
     */
    @NonNull
    private LiteImageView getImgTag(GameLabelInfo info) {
        Context context = getContext();
        LiteImageView imageView = new LiteImageView(context);
        LayoutParams layoutParams;
        // A zero width or height would make the ratio useless or divide by zero, so the label
        // falls back to a 16×16 dp square.
        if (info.height == 0 || info.width == 0) {
            layoutParams = new LayoutParams(AppUIUtils.dip2px(16),
                    AppUIUtils.dip2px(16));
        } else {
            // 标签有宽高时按比例计算宽度
            int realWidth = (int) (info.width / (float) info.height * AppUIUtils.dip2px(16));
            // Example: a label of 40×20 with dip2px(16) = 48 px gives (40 / 20f) × 48 = 96 px wide
            // and 48 px high. The cast to int truncates any fraction.
            layoutParams = new LayoutParams(realWidth,
                    AppUIUtils.dip2px(16));
        }
        // The 2 dp right margin spaces out consecutive labels in llNewTagBox.
        layoutParams
                .setMargins(0, 0, AppUIUtils.dip2px(2), 0);
        imageView.setLayoutParams(layoutParams);
        ImageRequestBuilder2.create()
                .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(imageView, info.iconUrl, ImageView.ScaleType.FIT_XY)
                .execute();

        return imageView;
    }

    /**
     * Builds a text label that is 16 dp high and wraps its width. It shows one ellipsized line of
     * info.title on a rounded background.
     */
    @NonNull
    private TextView getTagTv(GameLabelInfo info) {
        TextView tagTextView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                AppUIUtils.dip2px(16));
        layoutParams.setMargins(0, 0, AppUIUtils.dip2px(2), 0);
        tagTextView.setLayoutParams(layoutParams);
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.d10));
        tagTextView.setPadding(AppUIUtils.dip2px(4), 0, AppUIUtils.dip2px(4), 0);
        tagTextView.setText(info.title);
        tagTextView.setGravity(Gravity.CENTER);
        tagTextView.setMaxLines(1);
        tagTextView.setEllipsize(TextUtils.TruncateAt.END);
        tagTextView.setTextColor(Color.parseColor("#1D1B28"));
        tagTextView.setBackground(ResourcesCompat.getDrawable(getResources(),
                R.drawable.bg_corner2_eff2f6_circle, null));
        return tagTextView;
    }

    /**
     * Rebuilds the label row from item.labels. An icon URL takes priority over a title, and a
     * label with neither is skipped. Views are removed first only when labels exist. When the list
     * is empty, the whole row is hidden instead.
     */
    private void initTagInfo(ONAMatchGameItem item) {
        if (Utils.isEmpty(item.labels)) {
            UIHelper.setViewVisibility(llNewTagBox, GONE);
        } else {
            UIHelper.setViewVisibility(llNewTagBox, VISIBLE);
            llNewTagBox.removeAllViews();
            for (GameLabelInfo info : item.labels) {
                if (!TextUtils.isEmpty(info.iconUrl)) {
                    ImageView imageView = getImgTag(info);
                    // Image labels dispatch their action directly. Text labels go through jump,
                    // which may post an event instead of navigating.
                    imageView.setOnClickListener(v -> {
                        ActionUtils.dispatchAction(v.getContext(), info.action);
                        EventCollector.getInstance().onViewClicked(v);
                    });
                    // Each label view gets exposure bound under location "sports_entrance" before
                    // it is added.
                    report(imageView, item, true, "sports_entrance");
                    llNewTagBox.addView(imageView);
                } else if (!TextUtils.isEmpty(info.title)) {
                    TextView tagTextView = getTagTv(info);
                    tagTextView.setOnClickListener(v -> {
                        jump(v, info);
                        EventCollector.getInstance().onViewClicked(v);
                    });
                    report(tagTextView, item, true, "sports_entrance");
                    llNewTagBox.addView(tagTextView);
                }
            }
        }


    }

    /**
     * Appends the match title as a grey one-line text after any label views. It is called only for
     * combat 1 items, after initTagInfo has filled the row, and it makes the row visible even when
     * there were no labels.
     */
    private void initTagDescription(ONAMatchGameItem item) {
        if (item.centerInfo != null && item.centerInfo.matchTitle != null && !TextUtils.isEmpty(item.centerInfo.matchTitle.text)) {
            TextView tagTextView = new TextView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            tagTextView.setLayoutParams(layoutParams);
            tagTextView.setMinHeight(AppUIUtils.dip2px(16));
            ONAViewHelper.bindTextInfo(tagTextView, item.centerInfo.matchTitle);
            layoutParams.setMargins(0, 0, AppUIUtils.dip2px(2), 0);
            tagTextView.setMaxLines(1);
            tagTextView.setGravity(Gravity.CENTER_VERTICAL);
            tagTextView.setTextColor(Color.parseColor("#747884"));
            // The row is forced visible here, because initTagInfo hides it when there are no
            // labels.
            UIHelper.setViewVisibility(llNewTagBox, VISIBLE);
            llNewTagBox.addView(tagTextView);
        }
    }

    /**
     * 赛事名称的文本后加一个向上或者向下的箭头小icon，也要能点击
     */
    private void initSubGameArrow(ONAMatchGameItem item, HashMap<String, Integer> rvOffSet) {
        // LinkMovementMethod is required for the ClickableSpans below to receive taps. The
        // transparent highlight hides the default press color.
        matchName.setMovementMethod(LinkMovementMethod.getInstance());
        matchName.setHighlightColor(Color.TRANSPARENT);

        // One space is appended so that the arrow image span can replace a character of its own at
        // the end. Example: title "Cup" gives "Cup " with length 4, and the arrow covers index 3.
        String str = item.centerInfo.matchTitle.text;
        String gangStr = str + " ";
        SpannableStringBuilder spanStr = new SpannableStringBuilder(gangStr);
        CenteredImageSpan imageSpan = getSubGameArrowImageSpan();
        spanStr.setSpan(imageSpan, gangStr.length() - 1, gangStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping the title part runs the row's main click. mainClickListener is read at tap time,
        // so it works even though setOnClickListeners assigns it after this method.
        NoOpClickableSpan clickableSpan1 = new NoOpClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (mainClickListener != null) {
                    mainClickListener.onClick(widget);
                }
            }
        };
        // Tapping the arrow loads sub-games, if more are pending, flips item.expand, reports the
        // fold change and redraws the arrow. getSubGameArrowImageSpan reads item.expand, so it
        // must be called after the toggle to point the new way.
        NoOpClickableSpan clickableSpan2 = new NoOpClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                loadMoreSubGames(rvOffSet);
                item.expand = !item.expand; //切换状态
                GameItemReporter.reportChildFold(item, true, item.expand, pageItemId, getPageId());
                //重新更新span
                CenteredImageSpan imageSpan = getSubGameArrowImageSpan();
                spanStr.setSpan(imageSpan, gangStr.length() - 1, gangStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                matchName.setText(spanStr);
                // Shows or hides subGameView to match the new expand state.
                switchShowState();
            }
        };

        //点击赛事名称的ClickableSpan，和点击最后2个字符（含箭头）的展开span
        int compat = gangStr.length() - 2;
        // The title span ends two characters before the end, and the arrow span takes those last
        // two. For "Cup " the title span is [0,2) and the arrow span [2,4), covering "p" and the
        // arrow. A one-character title gives compat 0, so the title span is empty and the whole
        // string toggles.
        spanStr.setSpan(clickableSpan1, 0, compat > 0 ? compat : 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(clickableSpan2, gangStr.length() - 2, gangStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        matchName.setText(spanStr);
    }

    /**
     * Chooses the up arrow when the item is expanded and the down arrow when it is collapsed, with
     * bounds of 28×24 dp in pixels. It reads the item field, not a parameter.
     */
    @NonNull
    private CenteredImageSpan getSubGameArrowImageSpan() {
        Drawable arrowImg = getResources().getDrawable(item.expand ? R.drawable.sub_game_up_28_24 : R.drawable.sub_game_down_28_24);
        arrowImg.setBounds(0, 0, SUB_GAME_ICON_SIZE_PX_WIDTH, SUB_GAME_ICON_SIZE_PX_HEIGHT);
        return new CenteredImageSpan(arrowImg);
    }

    /**
     * Applies item.expand to the sub-game list. When shown, the adapter is refreshed and the saved
     * scroll position is restored, so the list reappears where it was left.
     */
    private void switchShowState() {
        if (item.expand) {
            LogTools.logVerbose2(TAG, "switchShowState：show" + item.centerInfo.matchTitle.text);
            UIHelper.setViewVisibility(subGameView, View.VISIBLE);
            subGameView.notifyRV();
            subGameView.restoreRecyclerViewPosition();
        } else {
            LogTools.logVerbose2(TAG, "switchShowState：hide" + item.centerInfo.matchTitle.text);
            UIHelper.setViewVisibility(subGameView, View.GONE);
        }
    }

    /**
     * Requests the full sub-game list for this item once. The filter is narrowed to parentGame =
     * [gameID] and sent with the single flag and the scheme param. On success, the list is
     * replaced on the UI thread and exposure is traversed again. hasMore is then cleared, so later
     * expands reuse the loaded list. A failure only prints the trace and leaves hasMore set, so
     * the next expand retries.
     */
    private void loadMoreSubGames(HashMap<String, Integer> rvOffSet) {
        if (!item.hasMore) return;
        ArrayList<String> categories = new ArrayList<>();
        categories.add(item.gameID);
        if (filter.gameFieldFilter == null) {
            filter.gameFieldFilter = new HashMap<>();
        }
        // This writes into the filter object passed to setData, so the caller's filter keeps this
        // parentGame entry afterwards.
        filter.gameFieldFilter.put("parentGame", categories);
        SubGameListRequest request = new SubGameListRequest(filter, isSingle ? 1 : 0, schemeParam);
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int reqId, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(reqId, requestData, responseData);
                        if (responseData != null && responseData.getResult() instanceof SubGameListResponse) {
                            SubGameListResponse response = (SubGameListResponse) responseData.getResult();
                            // The callback may arrive off the main thread, so the view update is
                            // posted to the UI thread.
                            ThreadUtils.runOnUiThread(() -> {
                                if (response != null && response.subGameItemMap != null && subGameView != null) {
                                    // Only the entry keyed by this item's gameID is used. A null
                                    // locate id is passed, so no specific child is scrolled to
                                    // this time.
                                    if (item != null && response.subGameItemMap.get(item.gameID) != null) {
                                        item.subGameItems = response.subGameItemMap.get(item.gameID);
                                        subGameView.setData(item.subGameItems, null, pageItemId, rvOffSet, item.gameID);
                                        ReportCenter.getReportProvider().traverseExposure();
                                    }
                                }
                            });
                        }
                        // Set once onSuccess runs, even when the result was not a
                        // SubGameListResponse.
                        item.hasMore = false;
                    }


                    @Override
                    public void onFailure(int reqId, RequestData requestData, ResponseData responseData, Throwable error) {
                        error.printStackTrace();
                    }
                }).send();
    }

    /**
     * Shows the bottom tip box when the tip has text. The arrow appears only when the tip has an
     * action URL, and the icon only when one is given. The ic_playable drawable is shown if the
     * icon load fails.
     */
    private void initTipsInfo(ONAMatchGameItem item) {
        if (item.bottomInfo != null && !TextUtils.isEmpty(item.bottomInfo.text.text)) {
            UIHelper.setViewVisibility(matchTipsBox, View.VISIBLE);
            ONAViewHelper.bindTextInfo(matchTips, item.bottomInfo.text);

            if (item.bottomInfo.action != null && !TextUtils.isEmpty(item.bottomInfo.action.url)) {
                UIHelper.setViewVisibility(matchTipsArrow, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(matchTipsArrow, View.GONE);
            }

            if (item.bottomInfo.icon != null && !TextUtils.isEmpty(item.bottomInfo.icon)) {
                UIHelper.setViewVisibility(matchTipsPlayable, View.VISIBLE);
                ImageRequestBuilder2.create()
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setError(R.drawable.ic_playable, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(matchTipsPlayable, item.bottomInfo.icon, ImageView.ScaleType.FIT_XY)
                        .execute();
            } else {
                UIHelper.setViewVisibility(matchTipsPlayable, View.GONE);
            }
            // Debounced click on the tip. The tip's own action wins and is reported. Otherwise the
            // item's main action is used. If neither has a URL, only the click is recorded.
            matchTipsBox.setOnClickListener(new DebounceClickListener(view -> {
                if (item.bottomInfo != null && item.bottomInfo.action != null && !TextUtils.isEmpty(item.bottomInfo.action.url)) {
                    GameItemReporter.reportGameItemText(item, true, pageItemId, getPageId());
                    ActionUtils.dispatchAction(view.getContext(), item.bottomInfo.action);
                } else if (item.action != null && !TextUtils.isEmpty(item.action.url)) {
                    ActionUtils.dispatchAction(view.getContext(), item.action);
                }
                EventCollector.getInstance().onViewClicked(view);
            }));
            // The tip exposure is reported only when the tip is actionable, matching the clicks
            // that get reported above.
            if (item.bottomInfo != null && item.bottomInfo.action != null && !TextUtils.isEmpty(item.bottomInfo.action.url)) {
                GameItemReporter.reportGameItemText(item, false, pageItemId, getPageId());
            }

        } else {
            UIHelper.setViewVisibility(matchTipsBox, View.GONE);
        }
    }

    /**
     * Fills the left date column (decor image and three text lines) and the center area. combat 1
     * shows two teams. combat 2 shows a single title with an optional detail link. Any other value
     * changes neither area, so the views keep their previous visibility.
     */
    private void initMatchInfo(ONAMatchGameItem item) {
        if (item == null) return;
        if (!Utils.isEmpty(item.leftInfo.decorUrl)) {
            UIHelper.setViewVisibility(matchVIP, VISIBLE);
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(matchVIP, item.leftInfo.decorUrl, ImageView.ScaleType.CENTER_INSIDE)
                    .execute();
        } else {
            UIHelper.setViewVisibility(matchVIP, GONE);
        }

        ONAViewHelper.bindTextInfo(matchDate, item.leftInfo.firstLine);
        ONAViewHelper.bindTextInfo(matchHour, item.leftInfo.secondLine);
        ONAViewHelper.bindTextInfo(matchDesc, item.leftInfo.thirdLine);


        if (item.combat == 1) {//1是1v1
            UIHelper.setViewVisibility(teamA, VISIBLE);
            UIHelper.setViewVisibility(teamB, VISIBLE);
            UIHelper.setViewVisibility(singleTeamInfo, GONE);

            initTagDescription(item);
            initTeamInfo(teamAIcon, teamAName, teamAIconDouble, teamANameDouble, teamADoubleContainer, teamAGoal,
                    item.centerInfo.firstTeamInfo);
            initTeamInfo(teamBIcon, teamBName, teamBIconDouble, teamBNameDouble, teamBDoubleContainer, teamBGoal,
                    item.centerInfo.secondTeamInfo);
            // INVISIBLE keeps the divider's space, so the layout does not shift when neither team
            // has a score yet.
            if (TextUtils.isEmpty(item.centerInfo.firstTeamInfo.score.text)
                    && TextUtils.isEmpty(item.centerInfo.secondTeamInfo.score.text)) {
                UIHelper.setViewVisibility(verticalDivider, View.INVISIBLE);
            } else {
                UIHelper.setViewVisibility(verticalDivider, View.VISIBLE);
            }
        } else if (item.combat == 2) {
            UIHelper.setViewVisibility(teamA, GONE);
            UIHelper.setViewVisibility(teamB, GONE);
            UIHelper.setViewVisibility(verticalDivider, GONE);
            UIHelper.setViewVisibility(singleTeamInfo, VISIBLE);
            ONAViewHelper.bindTextInfo(matchName, item.centerInfo.matchTitle);
            // The detail link is shown only when detailAction has a URL. Its touch area is
            // enlarged by 2 dp on each side.
            if (item.centerInfo.detailAction != null && !TextUtils.isEmpty(item.centerInfo.detailAction.url)) {
                UIHelper.setViewVisibility(matchGoToDetail, VISIBLE);
                matchGoToDetail.setOnClickListener(v -> {
                    ActionUtils.dispatchAction(v.getContext(), item.centerInfo.detailAction);
                    EventCollector.getInstance().onViewClicked(v);
                });
                UIHelper.expandTouchArea(matchGoToDetail, AppUIUtils.dip2px(2), AppUIUtils.dip2px(2), AppUIUtils.dip2px(2), AppUIUtils.dip2px(2));
            } else {
                UIHelper.setViewVisibility(matchGoToDetail, GONE);
            }
        }
    }

    /**
     * Fills one team side. There are three cases. With two icons and two names that share one
     * icon, a single icon is shown with "name0 | name1". With two different icons, both icon and
     * name pairs are shown in one line each. With only one of each, that icon and name are shown.
     * If icons or names are null or empty, the name and icon views are left unchanged.
     */
    private void initTeamInfo(LiteImageView icon, TextView name, LiteImageView doubleIcon, TextView doubleName,
                              LinearLayout doubleViewGroup, TextView goal, GameTeamInfo team) {

        // If the team has an action without a URL, the tap falls back to the item's action. In
        // every other case team.action is dispatched as is.
        View.OnClickListener listener = v -> {
            if (team.action != null && TextUtils.isEmpty(team.action.url)) {
                if (item != null) {
                    ActionUtils.dispatchAction(v.getContext(), item.action);
                }
            } else {
                ActionUtils.dispatchAction(v.getContext(), team.action);
            }
            EventCollector.getInstance().onViewClicked(v);
        };

        ONAViewHelper.bindTextInfo(goal, team.score);
        // The score uses a bundled Oswald font asset in bold.
        goal.setTypeface(AndroidUtils.createTypeface(goal.getContext(), "fonts/Oswald-Medium.ttf"), Typeface.BOLD);
        if (team.icons != null && team.names != null && !team.icons.isEmpty() && !team.names.isEmpty()) {
            // Both lists need at least two entries. Otherwise only index 0 is used, even when one
            // list is longer.
            if (team.icons.size() > 1 && team.names.size() > 1) {
                String iconLink0 = team.icons.get(0);
                TextInfo nameStr0 = team.names.get(0);
                String iconLink1 = team.icons.get(1);
                TextInfo nameStr1 = team.names.get(1);
                // TextUtils.equals treats two nulls as equal, so two missing icons also take the
                // merged path.
                if (TextUtils.equals(iconLink0, iconLink1)) { // 如果图标相同
                    UIHelper.setViewVisibility(doubleViewGroup, GONE);
                    PeltaVioItemView.showIcon(icon, iconLink0);
                    ONAViewHelper.bindTextInfo(name, nameStr0);
                    // bindTextInfo has already applied the first name. Only the text is then
                    // replaced by the merge, for example "A" and "B" become "A | B", and it may
                    // wrap over several lines.
                    String mergeName = nameStr0.text + " | " + nameStr1.text;
                    name.setText(mergeName);
                    name.setMaxLines(Integer.MAX_VALUE);
                    icon.setOnClickListener(listener);
                    name.setOnClickListener(listener);
                } else {
                    UIHelper.setViewVisibility(doubleViewGroup, VISIBLE);
                    PeltaVioItemView.showIcon(icon, iconLink0);
                    PeltaVioItemView.showIcon(doubleIcon, iconLink1);
                    icon.setOnClickListener(listener);
                    name.setOnClickListener(listener);
                    doubleIcon.setOnClickListener(listener);
                    doubleName.setOnClickListener(listener);
                    ONAViewHelper.bindTextInfo(name, nameStr0);
                    ONAViewHelper.bindTextInfo(doubleName, nameStr1);
                    name.setMaxLines(1);
                    doubleName.setMaxLines(1);
                }
            } else {
                // The double container is hidden so that a view reused from a two-team binding
                // does not keep showing the second pair.
                UIHelper.setViewVisibility(doubleViewGroup, GONE);
                String iconLink = team.icons.get(0);
                TextInfo nameStr = team.names.get(0);
                PeltaVioItemView.showIcon(icon, iconLink);
                icon.setOnClickListener(listener);
                name.setOnClickListener(listener);
                ONAViewHelper.bindTextInfo(name, nameStr);
                name.setMaxLines(Integer.MAX_VALUE);
            }
        }
    }


    /**
     * Rebuilds the right-side button area from entranceInfo.status. Everything is hidden and the
     * book button is made non-clickable first, so a reused view never keeps the previous status's
     * controls. It is called from setData and, through HandlerUtils, after booking changes.
     */
    private void refreshMatchItemStateUI(ONAMatchGameItem item) {
        UIHelper.setViewVisibility(matchLiveBtnBox, GONE);
        UIHelper.setViewVisibility(matchBookBtn, GONE);
        matchBookBtn.setClickable(false);
        UIHelper.setViewVisibility(matchWatchCount, GONE);
        UIHelper.setViewVisibility(dyBtn, GONE);
        switch (item.entranceInfo.status) {
            // Status 1 shows the live icon at 56×28 dp with the tip count. It binds exposure, and
            // its click sends a "clck" report before dispatching item.action.
            case 1:
                UIHelper.setViewVisibility(matchLiveBtnBox, VISIBLE);
                matchLiveBtnBox.updateLayout(UIHelper.dpToPx(getContext(), 56),
                        UIHelper.dpToPx(getContext(), 28));
                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                ONAViewHelper.bindTextInfo(matchWatchCount, item.entranceInfo.tipInfo);
                report(matchLiveBtnBox, item, true, "first_btn");
                matchLiveBtnBox.setOnLiveClickListener(new LiveIconView.OnLiveClickListener() {
                    @Override
                    public void onLiveClick(View v) {
                        report(item, "clck", "first_btn");
                        ActionUtils.dispatchAction(v.getContext(), item.action);
                    }
                });
                break;
            // Status 2 shows a non-clickable button using the custom title or the default text, in
            // the gray style (1 equals BG_GRAY), together with the tip count.
            case 2:
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                updateBtnName(item,
                        TextUtils.isEmpty(item.entranceInfo.customButtonTitle) ? "回放" :
                                item.entranceInfo.customButtonTitle,
                        1);
                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                ONAViewHelper.bindTextInfo(matchWatchCount, item.entranceInfo.tipInfo);
                break;
            // Statuses 3 and 4 are the two bookable states. Both make the button clickable and run
            // checkLoginAndBook, which books from 3 and cancels from 4. Only status 3 also shows
            // the tip count.
            case 3:
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                updateBtnName(item, "预约", BG_RED);
                matchBookBtn.setClickable(true);
                matchBookBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkLoginAndBook(item);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                ONAViewHelper.bindTextInfo(matchWatchCount, item.entranceInfo.tipInfo);
                break;
            case 4:
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                updateBtnName(item, "已预约", BG_GRAY);
                matchBookBtn.setClickable(true);
                matchBookBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkLoginAndBook(item);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
            // Status 6 shows a non-clickable transparent button. Status 5 and unknown values leave
            // everything hidden.
            case 6:
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                updateBtnName(item,
                        TextUtils.isEmpty(item.entranceInfo.customButtonTitle) ? "已结束" :
                                item.entranceInfo.customButtonTitle,
                        BG_TRAN);
                break;
        }
        // The highlights button is shown only for statuses 1, 2 and 6, and only when its button
        // text is non-empty.
        if (item.entranceInfo.highlightsButton != null && !TextUtils.isEmpty(item.entranceInfo.highlightsButton.button.text)) {
            switch (item.entranceInfo.status) {
                case 1:
                case 2:
                case 6:
                    ONAViewHelper.bindButtonInfo(dyBtn, item.entranceInfo.highlightsButton);
                    UIHelper.expandTouchArea(dyBtn, AppUIUtils.dip2px(4), AppUIUtils.dip2px(4), AppUIUtils.dip2px(4), AppUIUtils.dip2px(4));
                    UIHelper.setViewVisibility(dyBtn, VISIBLE);
                    break;
            }
        }

        // Keeps the sub-game list in line with item.expand after every refresh.
        switchShowState();
    }

    /**
     * Applies the background and text color for btnStatus and then sets the label. For statuses 2
     * and 6, a non-empty customButtonTitle replaces defaultTxt. An unknown btnStatus keeps the
     * current background.
     */
    private void updateBtnName(ONAMatchGameItem item, String defaultTxt, int btnStatus) {
        switch (btnStatus) {
            case BG_RED:
                matchBookBtn.setBackgroundResource(R.drawable.bg_red_radius_4dip);
                matchBookBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                break;
            case BG_GRAY:
                matchBookBtn.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
                matchBookBtn.setTextColor(Color.parseColor("#FF747884"));
                break;
            case BG_TRAN:
                matchBookBtn.setBackgroundResource(R.drawable.transparent);
                matchBookBtn.setTextColor(Color.parseColor("#FFC2C4CB"));
                break;
        }
        if ((item.entranceInfo.status == 2 || item.entranceInfo.status == 6) && !TextUtils.isEmpty(item.entranceInfo.customButtonTitle)) {
            matchBookBtn.setText(item.entranceInfo.customButtonTitle);
        } else {
            matchBookBtn.setText(defaultTxt);
        }
    }


    /**
     * Before booking from status 3, the notification dialog is shown and booking stops there,
     * unless the push guide is suppressed. A logged-out user inside an Activity context is sent
     * through the login dialog, and booking continues only in the success callback. Otherwise it
     * books directly.
     */
    private void checkLoginAndBook(final ONAMatchGameItem item) {
        if (item.entranceInfo.status == 3 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            // The cast assumes the view's context is an Activity.
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) getContext(), null);
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn() && matchBookBtn.getContext() instanceof Activity) {
            LoginServer.getInstance().login(matchBookBtn.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType type) {
                    super.onSuccess(type);
                    trulyBookOrCancel(item);
                }
            });
        } else {
            trulyBookOrCancel(item);
        }
    }


    /**
     * Sends the booking toggle. For statuses 3 and 4, a "clck" event like the one in report(item,
     * …) is sent first, but with click_target "4" and the page id from PageIdProvider. The request
     * state is 1 to book (status 3) and 0 to cancel (status 4).
     */
    private void trulyBookOrCancel(ONAMatchGameItem item) {
        final TextView btn = matchBookBtn;
        if (btn == null) {
            return;
        }
        if (item.entranceInfo.status == 3 || item.entranceInfo.status == 4) {
            try {
                Map<String, Object> map = new HashMap<>();
                Map<String, String> impressionMap = ImpressionHelper.parseReportParams(item.impression.reportParams);
                // Iterates the parsed map directly. A null map would throw here and be swallowed
                // by the catch.
                for (Map.Entry<String, String> stringEntry : impressionMap.entrySet()) {
                    map.put(stringEntry.getKey(), stringEntry.getValue());
                }
                map.put("eid", "game_item");
                map.put("click_target", "4");
                map.put("location", "first_btn");
                Map<String, Object> map1 = new HashMap<>();
                Map<String, Object> map2 = new HashMap<>();
                map2.put("pgid", ReportCenter.getPrePageId());
                map1.put("ref_pg", map2);
                map1.put("pg_stp", ReportCenter.getPageDepth() + "");
                map1.put("pgid", PageIdProvider.getPageId() + "");
                map1.put("item_id", pageItemId);
                map1.put("item_type", "game_tab");
                map.put("cur_pg", map1);
                Map<String, Object> reportMap = new HashMap<>();
                reportMap.put("udf_kv", map);
                reportMap.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportUserEvent("clck", reportMap, "");
            } catch (Exception e) {

            }
        }
        BookActionRequest request = new BookActionRequest();
        request.type = 0;
        request.state = item.entranceInfo.status == 4 ? 0 : 1;
        request.dataKey = item.entranceInfo.reservationInfo.dataKey;
        request.belong_channel = item.entranceInfo.reservationInfo.channel;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request).build().setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int reqId, RequestData requestData, ResponseData responseData) {
                super.onSuccess(reqId, requestData, responseData);
                // On success, errCode 0 flips the status (cancel gives 3, book gives 4) and shows
                // a toast. Any other errCode shows the server's errMsg.
                BookActionResponse response = (BookActionResponse) responseData.getResult();
                if (response != null && btn != null) {
                    if (response.errCode != 0) {
                        ToastHelper.showShortToast(btn.getContext(), response.errMsg);
                    } else {
                        if (request.state == 0) {
                            item.entranceInfo.status = 3;
                            ToastHelper.showShortToastRes(btn.getContext(), R.string.book_cancel);
                        } else {
                            item.entranceInfo.status = 4;
                            ToastHelper.showShortToastRes(btn.getContext(), R.string.simple_book_success);
                        }
                        // isBookedOrCanceled is 1 for a cancel and 0 for a booking. This view also
                        // receives the event, but by then its status has already changed, so the
                        // handler makes no further change here.
                        SearchBookStateChangedEvent e = new SearchBookStateChangedEvent();
                        e.dataKey = request.dataKey;
                        e.isBookedOrCanceled = (request.state == 0) ? 1 : 0;
                        EventBus.getDefault().post(e);
                        // The UI refresh is posted through HandlerUtils instead of being run
                        // inside the network callback.
                        HandlerUtils.post(() -> {
                            refreshMatchItemStateUI(item);
                        });
                        // Only a new booking may open the response's jumpUrl, and never for an
                        // item bound as a search result.
                        if (request.state != 0 && !TextUtils.isEmpty(response.jumpUrl) && !isSearch) {
                            ActionUtils.openUrl(btn.getContext(), response.jumpUrl);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int reqId, RequestData requestData, ResponseData responseData, Throwable error) {
                super.onFailure(reqId, requestData, responseData, error);
                // Only failure code -800 shows a toast. Other failures pass silently.
                if (reqId == -800) {
                    ToastHelper.showShortToast(btn.getContext(), "网络错误，请检查您的网络");
                }
            }
        }).send();
    }

    /**
     * Wires the row click and the highlights button click, and binds their report params. Search
     * items (event id "video_bar") get no exposure on container, and instead send an explicit
     * click event on tap.
     */
    private void setOnClickListeners() {
        if (!isSearchPeltaVioItem()) {
            report(container, item, true, "main_entrance");
        }
        report(dyBtn, item, true, "second_btn");
        this.mainClickListener = v -> {
            if (isSearchPeltaVioItem()) {
                ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, container, ImpressionHelper.parseReportParamsAsObjects(item.impression.reportParams));
            }
            if (item != null && item.action != null && !TextUtils.isEmpty(item.action.url)) {
                ActionUtils.dispatchAction(v.getContext(), item.action);
            }
            EventCollector.getInstance().onViewClicked(v);
        };
        container.setOnClickListener(mainClickListener);
        // The highlights action is dispatched only when the action URL is non-empty. The click is
        // recorded either way.
        dyBtn.setOnClickListener(v -> {
            if (item != null && item.entranceInfo != null && item.entranceInfo.highlightsButton != null && !TextUtils.isEmpty(item.entranceInfo.highlightsButton.action.url)) {
                ActionUtils.dispatchAction(v.getContext(), item.entranceInfo.highlightsButton.action);
            }
            EventCollector.getInstance().onViewClicked(v);
        });
    }

    /**
     * Reads item.impression without a null check on item, so it must only be called after setData.
     */
    private boolean isSearchPeltaVioItem() {
        return item.impression != null && item.impression.reportEventId != null && item.impression.reportEventId.equals("video_bar");
    }


    /**
     * Matches an event to this item when the reservation dataKey or the extra data key is equal,
     * and the event's key is non-empty. Either match is enough.
     */
    private boolean isSameLive(SearchBookStateChangedEvent e) {
        if (e == null || item == null) {
            return false;
        }
        boolean dataKeyMatch = false;
        if (!TextUtils.isEmpty(e.dataKey) && item.entranceInfo != null &&
                item.entranceInfo.reservationInfo != null &&
                TextUtils.equals(e.dataKey, item.entranceInfo.reservationInfo.dataKey)) {
            dataKeyMatch = true;
        }
        boolean extraMatch = false;
        if (!TextUtils.isEmpty(e.extraDataKey) && TextUtils.equals(e.extraDataKey, item.extraDatakey)) {
            extraMatch = true;
        }
        return dataKeyMatch || extraMatch;
    }

    /**
     * Registering on attach and unregistering on detach limits booking events to views that are on
     * screen. Each attach needs a matching detach before the next register.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Applies a booking change made elsewhere, for example by another row for the same live entry.
     * It only moves 3 to 4 on a booking and 4 to 3 on a cancel. Any other status stays as it is,
     * and the UI is then refreshed on the main thread.
     */
    @Subscribe
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent e) {
        if (e == null || item == null) {
            return;
        }
        if (!isSameLive(e)) {
            return;
        }
        if (item.entranceInfo.status == 3 && e.isBookedOrCanceled == 0) {
            item.entranceInfo.status = 4;
        } else if (item.entranceInfo.status == 4 && e.isBookedOrCanceled == 1) {
            item.entranceInfo.status = 3;
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (item != null) {
                    refreshMatchItemStateUI(item);
                }
            }
        });

    }

    /**
     * True only when the time parsed with "yy-MM-dd HH:mm:ss" is in the future by less than 300000
     * ms. A past time, a time exactly 5 minutes ahead, or an empty string gives false.
     */
    private boolean isIn5Minute(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return false;
        }
        long diff = TimeUtil.parseTimeMillis(dateTime, "yy-MM-dd HH:mm:ss") - System.currentTimeMillis();
        return diff > 0 && diff < MINUTE_5;
    }

    /**
     * Loads a team icon cropped to a circle, with the gray_flag drawable as placeholder and error
     * image. An empty URL hides the view instead.
     */
    public static void showIcon(LiteImageView view, String imagecUrl) {
        if (!TextUtils.isEmpty(imagecUrl)) {
            UIHelper.setViewVisibility(view, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.gray_flag, ImageView.ScaleType.FIT_CENTER)
                    .setError(R.drawable.gray_flag, ImageView.ScaleType.FIT_CENTER)
                    .loadStringWithScale(view, imagecUrl, ImageView.ScaleType.FIT_CENTER)
                    .setCircleCrop()
                    .execute();
        } else {
            UIHelper.setViewVisibility(view, View.GONE);
        }
    }

    /**
     * Label URLs with this prefix are handled inside the current screen by jump, instead of being
     * dispatched as a normal action.
     */
    public static final String MATCH_CENTER_PAGE_ACTION = "zalnetia://pelvania.com/PeltaVioActivity";

    /**
     * Does nothing when the label has no action URL. URLs starting with MATCH_CENTER_PAGE_ACTION
     * have their query params parsed and posted on EventBus as a ParamsHolder. All other URLs go
     * to ActionUtils.
     */
    public static void jump(View v, GameLabelInfo gameLabelInfo) {
        if (gameLabelInfo.action != null && !TextUtils.isEmpty(gameLabelInfo.action.url)) {
            if (gameLabelInfo.action.url.startsWith(MATCH_CENTER_PAGE_ACTION)) {
                Map<String, String> params = SchemeRouter.parseQueryParams(Uri.parse(gameLabelInfo.action.url));
                ParamsHolder paramsHolder = new ParamsHolder(params);
                EventBus.getDefault().post(paramsHolder);
            } else {
                ActionUtils.dispatchAction(v.getContext(), gameLabelInfo.action);
            }
        }
    }

    /**
     * Page id used for fold and tip reports, chosen by the isSingle flag set in setData.
     */
    public String getPageId() {
        return isSingle ? "page_game_single" : "page_game";
    }
}
