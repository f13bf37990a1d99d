/*
 * Renders one search-result card for a sports match from an ONASearchOlympicMatchItem and lets the
 * user book or cancel a reminder for it. setData stores the item in the shared item field, then
 * fills the tag strip, the match rows, the tips bar and the action buttons, wires the click
 * listeners and shows or hides the bottom divider. A booking click goes through checkLoginAndBook,
 * an optional login dialog and trulyBookOrCancle, which sends a BookActionRequest. On success it
 * updates the item's status, broadcasts a SearchBookStateChangedEvent and posts a redraw of the
 * buttons. Each card subscribes to EventBus while attached, so a booking made in one card also
 * flips the status of other cards with the same reservation dataKey. Each method first asks
 * PatchRedirectCenter for a redirector under its own ids and, when one is returned, hands the call
 * to it and skips its own body.
 */
package com.tencent.videolite.android.business.framework.model.item;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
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
import java.util.Map;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.ui.util.DebounceClickListener;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.TimeUtil;
import app.ai.digest.markdown.PageIdProvider;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * A LinearLayout that inflates item_search_olympic_match into itself. It holds the bound item so
 * that click listeners and EventBus callbacks can read the latest data.
 */
@Deprecated
public class SearchOlympicMatchItemView extends LinearLayout {

    public static final String TAG = "SearchOlympicMatchItemView";

    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000. isIn5Minute compares the time left to
     * a start against this value.
     */
    public static final long MINUTE_5 = 5 * 60 * 1000L;

    /**
     * Background styles passed to updateBtnName: 0 gives a transparent background with light gray
     * text, 1 a gray rounded background with darker gray text, and 2 a red rounded background with
     * white text.
     */
    public static final int BG_TRAN = 0;
    public static final int BG_GRAY = 1;
    public static final int BG_RED = 2;

    //主体
    public LinearLayout container;

    //标签栏区
    public LinearLayout      tagBox;
    public TextView          tagTitle;
    public LiteImageView     tagFlag;
    public View              tagVerticalDivider;
    public TextView          tagDesc;
    public LinearLayout      matchInfo;
    public LiteImageView     matchVIP;
    public TextView          matchDate;
    public TextView          matchHour;
    public TextView          matchDesc;
    public RelativeLayout    teamA;
    public RelativeLayout    teamB;
    public LinearLayout      singleTeamInfo;
    public LiteImageView     teamAIcon;
    public TextView          teamAName;
    public TextView          teamAGoal;
    public LiteImageView     teamBIcon;
    public TextView          teamBName;
    public TextView          teamBGoal;
    public View              verticalDivider;
    public TextView          matchName;
    public TextView          matchGoToDetail;
    public LiveIconView      matchLiveBtnBox;
    public TextView          matchBookBtn;
    public TextView          matchWatchCount;
    public TextView          dyBtn;
    public LinearLayout      matchTipsBox;
    public TextView          matchTips;
    public ImageView         matchTipsArrow;

    /**
     * Bottom divider, toggled by showLine from the needShowHLine flag given to setData.
     */
    public View hLine;

    /**
     * The item from the last setData call, or null before the first one. Listeners registered in
     * setOnClickListeners and the EventBus handler read this field when they run, so they always
     * act on the current binding. The onSuccess path of a booking writes its status.
     */
    public ONASearchOlympicMatchItem item;

    /**
     * When a redirector exists, initView is skipped and every view field stays null until the
     * redirector fills it.
     */
    public SearchOlympicMatchItemView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
            initView(context);
    }

    public SearchOlympicMatchItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
            initView(context);
    }

    public SearchOlympicMatchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
            initView(context);
        }

    /**
     * Inflates the layout with this view as the attached root and caches every child view in the
     * public fields. It must run before setData, because all the binding methods dereference these
     * fields without null checks.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_search_olympic_match, this, true);

        container = findViewById(R.id.container);
        tagBox = findViewById(R.id.tag_box);
        // Gives the tag strip corners with a 2dp radius, converted to pixels for the current
        // screen density.
        UIHelper.setRoundRectOutline(tagBox, AppUIUtils.dip2px(2F));
        tagTitle = findViewById(R.id.tag_title);
        tagVerticalDivider = findViewById(R.id.tag_vertical_divider);
        tagFlag = findViewById(R.id.tag_flag);
        matchVIP = findViewById(R.id.match_vip);
        tagDesc = findViewById(R.id.tag_desc);
        matchInfo = findViewById(R.id.match_info);
        matchDate = findViewById(R.id.match_date);
        matchHour = findViewById(R.id.match_hour);
        matchDesc = findViewById(R.id.match_desc);
        teamA = findViewById(R.id.team_a);
        teamB = findViewById(R.id.team_b);
        teamAIcon = findViewById(R.id.team_a_icon);
        teamAName = findViewById(R.id.team_a_name);
        teamAGoal = findViewById(R.id.team_a_goal);
        teamBIcon = findViewById(R.id.team_b_icon);
        teamBName = findViewById(R.id.team_b_name);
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
        matchTips = findViewById(R.id.match_tips);
        matchTipsArrow = findViewById(R.id.match_tips_arrow);

        hLine = findViewById(R.id.h_divider);

    }

    /**
     * Shows or hides the bottom divider. It uses GONE rather than INVISIBLE, so a hidden divider
     * takes no space.
     */
    private void showLine(boolean isShow) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isShow);
            return;
        }
        UIHelper.setViewVisibility(hLine, isShow ? VISIBLE : GONE);
    }

    /**
     * Redraws the button area from item.buttonsInfo.status. It is called from setData, from the
     * EventBus handler and after a booking request succeeds. All four state views are hidden
     * first, so a card rebound from a different status keeps no stale button; the switch then
     * shows only the views the current status needs.
     */
    final void refreshMatchItemStateUI(ONASearchOlympicMatchItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, item);
            return;
        }
        UIHelper.setViewVisibility(matchLiveBtnBox, GONE);
        UIHelper.setViewVisibility(matchBookBtn, GONE);
        UIHelper.setViewVisibility(matchWatchCount, GONE);
        UIHelper.setViewVisibility(dyBtn, GONE);

        // Status 1 shows the live button and viewer count, 3 a red book button, 4 a gray booked
        // button, 2 a replay button, and 6 a transparent ended label. Any other status leaves all
        // four views hidden.
        switch (item.buttonsInfo.status) {
            case 1: //直播中
                UIHelper.setViewVisibility(matchLiveBtnBox, VISIBLE);
                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                // The watch-count text comes from buttonsInfo.tipInfo for statuses 1, 2 and 3.
                // Status 4 and status 6 leave it hidden.
                ONAViewHelper.bindTextInfo(matchWatchCount, item.buttonsInfo.tipInfo);

                // A live click opens item.action, the same action the card body opens. The item
                // used here is the parameter captured when the listener was created.
                matchLiveBtnBox.setOnLiveClickListener(new LiveIconView.OnLiveClickListener() {
                    {
                        // The instance initializer only passes the outer view and the captured
                        // item to a redirector. It never returns early, because constructing the
                        // listener must still complete.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3035, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this, item);
                        }
                    }

                    @Override
                    public void onLiveClick(View view) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3035, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this, view);
                            return;
                        }
                        ActionUtils.dispatchAction(view.getContext(), item.action);
                    }
                });

                break;
            case 3:  //预约按钮
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                // The title is a fallback. updateBtnName still prefers a non-empty
                // customButtonTitle, so with status 3 and an empty custom title the button reads
                // "预约" on a red background.
                updateBtnName(item, "预约", BG_RED);
                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                ONAViewHelper.bindTextInfo(matchWatchCount, item.buttonsInfo.tipInfo);
                matchBookBtn.setClickable(true);
                matchBookBtn.setOnClickListener(new OnClickListener() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3036, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this, item);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3036, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this, v);
                            return;
                        }
                        // The book and booked buttons share this path. trulyBookOrCancle later
                        // reads the status to decide between booking (status 3) and cancelling
                        // (status 4).
                        checkLoginAndBook(item);
                        // The click is passed to EventCollector after the booking flow has
                        // started, so the collector sees every tap whether or not booking goes
                        // ahead.
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
            case 4:  //已预约
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                updateBtnName(item, "已预约", BG_GRAY);
                matchBookBtn.setClickable(true);
                matchBookBtn.setOnClickListener(new OnClickListener() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3037, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this, item);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3037, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this, v);
                            return;
                        }
                        checkLoginAndBook(item);
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                break;
            case 2:  //回放
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                // The replay label falls back to "回放" only when customButtonTitle is empty. No
                // click listener is set for this status.
                updateBtnName(item, TextUtils.isEmpty(item.buttonsInfo.customButtonTitle) ? "回放" : item.buttonsInfo.customButtonTitle, BG_GRAY);
                UIHelper.setViewVisibility(matchWatchCount, VISIBLE);
                ONAViewHelper.bindTextInfo(matchWatchCount, item.buttonsInfo.tipInfo);
                break;
            case 6: //已结束,半透
                UIHelper.setViewVisibility(matchBookBtn, VISIBLE);
                // The ended state uses the transparent style, so the label shows as plain light
                // gray text and no button shape is drawn.
                updateBtnName(item, TextUtils.isEmpty(item.buttonsInfo.customButtonTitle) ? "已结束" : item.buttonsInfo.customButtonTitle, BG_TRAN);
                break;

        }

        // The highlights button shows only while live, in replay or ended (1, 2 or 6), and only
        // when its button text is non-empty. Once highlightsButton is non-null, its inner button
        // object is read without a null check.
        if (item.buttonsInfo.highlightsButton != null && !TextUtils.isEmpty(item.buttonsInfo.highlightsButton.button.text) &&
                (item.buttonsInfo.status == 1 || item.buttonsInfo.status == 2 || item.buttonsInfo.status == 6)) {
            ONAViewHelper.bindButtonInfo(dyBtn, item.buttonsInfo.highlightsButton);
            // Rounded corners with a 4dp radius are applied on each show, because this method may
            // run many times for the same view.
            UIHelper.setRoundRectOutline(dyBtn, AppUIUtils.dip2px(4F));
            UIHelper.setViewVisibility(dyBtn, VISIBLE);
        }
    }

    /**
     * Sets the book button's background and text colour from backgroundType, then its text. A type
     * other than 0, 1 or 2 leaves the background and colour as they were and only changes the
     * text.
     */
    private void updateBtnName(ONASearchOlympicMatchItem item, String title, int backgroundType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, new Object[]{this, item, title, Integer.valueOf(backgroundType)});
            return;
        }
        switch (backgroundType) {
            case BG_TRAN:
                matchBookBtn.setBackgroundResource(R.drawable.transparent);
                matchBookBtn.setTextColor(Color.parseColor("#FFC2C4CB"));
                break;
            case BG_GRAY:
                matchBookBtn.setBackgroundResource(R.drawable.bg_grey_radius_4dip);
                matchBookBtn.setTextColor(Color.parseColor("#FF747884"));
                break;
            case BG_RED:
                matchBookBtn.setBackgroundResource(R.drawable.bg_red_radius_4dip);
                matchBookBtn.setTextColor(Color.parseColor("#FFFFFFFF"));
                break;
        }
        // A non-empty server customButtonTitle always overrides the title argument. For example, a
        // custom title "提醒我" with status 3 shows "提醒我" on the red background, not "预约".
        String btnName = (!TextUtils.isEmpty(item.buttonsInfo.customButtonTitle)) ? item.buttonsInfo.customButtonTitle : title;
        matchBookBtn.setText(btnName);
    }

    /**
     * Fills the date and time, then picks one of two layouts by uiType: 1 shows two team rows and
     * 2 shows a single competition row. Any other uiType binds only the date and time and keeps
     * the visibilities from the previous binding.
     */
    private void initMatchInfo(ONASearchOlympicMatchItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, item);
            return;
        }
        ONAViewHelper.bindTextInfo(matchDate, item.date);
        ONAViewHelper.bindTextInfo(matchHour, item.time);

        if (item.uiType == 1) {
            UIHelper.setViewVisibility(teamA, VISIBLE);
            UIHelper.setViewVisibility(teamB, VISIBLE);
            UIHelper.setViewVisibility(singleTeamInfo, GONE);
            UIHelper.setViewVisibility(tagDesc, VISIBLE);

            // Team A uses firstTeamInfo and team B uses secondTeamInfo. Each row gets its icon,
            // name and score from initTeamInfo.
            initTeamInfo(teamAIcon, item.firstTeamInfo.icon, teamAName, item.firstTeamInfo.name, teamAGoal, item.firstTeamInfo.score);
            initTeamInfo(teamBIcon, item.secondTeamInfo.icon, teamBName, item.secondTeamInfo.name, teamBGoal, item.secondTeamInfo.score);

            // The score divider becomes INVISIBLE, not GONE, when both scores are empty, so the
            // team rows keep their positions. For example, two empty scores hide the divider,
            // while "2" and an empty score show it.
            if (TextUtils.isEmpty(item.firstTeamInfo.score.text) && TextUtils.isEmpty(item.secondTeamInfo.score.text)) {
                UIHelper.setViewVisibility(verticalDivider, INVISIBLE);
            } else {
                UIHelper.setViewVisibility(verticalDivider, VISIBLE);
            }

        } else if (item.uiType == 2) {
            UIHelper.setViewVisibility(teamA, GONE);
            UIHelper.setViewVisibility(teamB, GONE);
            UIHelper.setViewVisibility(verticalDivider, GONE);
            // The tag description is hidden in the single-row layout because the competition name
            // already shows in matchName. initTagInfo may have made it visible just before.
            UIHelper.setViewVisibility(tagDesc, GONE);

            UIHelper.setViewVisibility(singleTeamInfo, VISIBLE);

            ONAViewHelper.bindTextInfo(matchName, item.competitionName);

            // The "go to detail" link appears only when detailAction has a URL. item.detailAction
            // itself is assumed non-null.
            if (!TextUtils.isEmpty(item.detailAction.url)) {
                UIHelper.setViewVisibility(matchGoToDetail, VISIBLE);
                matchGoToDetail.setOnClickListener(new OnClickListener() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3030, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this, item);
                        }
                    }

                    @Override
                    public void onClick(View v) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3030, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this, v);
                            return;
                        }
                        // This check reads the captured parameter, not the field. A later setData
                        // replaces this listener on the next uiType 2 binding.
                        if (item != null) {
                            ActionUtils.dispatchAction(v.getContext(), item.detailAction);
                        }
                        EventCollector.getInstance().onViewClicked(v);
                    }
                });
                UIHelper.setRoundRectOutline(matchGoToDetail, AppUIUtils.dip2px(2F));
            } else {
                UIHelper.setViewVisibility(matchGoToDetail, GONE);
            }

        }

    }

    /**
     * Fills the tag strip (flag, type title, competition name) and the corner badge.
     */
    private void initTagInfo(ONASearchOlympicMatchItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, item);
            return;
        }

        // The whole strip is hidden only when all three sources are empty: flag URL, competition
        // name and competition type. If any one is present, the strip shows, and its empty parts
        // bind through bindTextInfo.
        if ((TextUtils.isEmpty(item.nationalFlagUrl) && TextUtils.isEmpty(item.competitionName.text) && TextUtils.isEmpty(item.competitionType.text))) {
            UIHelper.setViewVisibility(tagBox, GONE);
        } else {

            UIHelper.setViewVisibility(tagBox, VISIBLE);

            // With no flag URL, the flag and the divider next to it are both removed, so the type
            // title sits flush with the strip edge.
            if (TextUtils.isEmpty(item.nationalFlagUrl)) {
                UIHelper.setViewVisibility(tagFlag, GONE);
                UIHelper.setViewVisibility(tagVerticalDivider, GONE);
            } else {
                UIHelper.setViewVisibility(tagFlag, VISIBLE);
                UIHelper.setViewVisibility(tagVerticalDivider, VISIBLE);
                //加载图片
                ImageRequestBuilder2.create()
                        .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(tagFlag, item.nationalFlagUrl, ImageView.ScaleType.FIT_XY)
                        .execute();
            }
            ONAViewHelper.bindTextInfo(tagTitle, item.competitionType);
            ONAViewHelper.bindTextInfo(tagDesc, item.competitionName);
        }

        // Only the first decoration URL is used, and only when the list is non-empty and that
        // entry is non-empty. Otherwise the badge is removed.
        if (!Utils.isEmpty(item.decors) && !Utils.isEmpty(item.decors.get(0))) {
            UIHelper.setViewVisibility(matchVIP, VISIBLE);
            //加载图片
            ImageRequestBuilder2.create()
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadStringWithScale(matchVIP, item.decors.get(0), ImageView.ScaleType.FIT_XY)
                    .execute();
        } else {
            UIHelper.setViewVisibility(matchVIP, GONE);
        }

    }

    /**
     * Binds one team row. The icon is loaded through Fresco with a postprocessor that draws a gray
     * frame. The name and score text are bound, and the score gets a bold Oswald typeface. An
     * empty icon path hides the icon but still binds the text.
     */
    private void initTeamInfo(LiteImageView icon, String iconPath, TextView teamName, TextInfo textInfo, TextView teamGoal, TextInfo scoreInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, icon, iconPath, teamName, textInfo, teamGoal, scoreInfo);
            return;
        }
        if (TextUtils.isEmpty(iconPath)) {
            UIHelper.setViewVisibility(icon, GONE);
        } else {
            UIHelper.setViewVisibility(icon, VISIBLE);
            // The icon path is parsed as a URI and used directly as the Fresco image source.
            Uri uri = Uri.parse(iconPath);
            // Despite the variable name, this postprocessor paints only the bitmap's outermost
            // pixel ring in #E9E9E9 and leaves the inside unchanged.
            com.facebook.imagepipeline.request.BasePostprocessor gaussianBlurPostprocessor = new com.facebook.imagepipeline.request.BasePostprocessor() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3040, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this);
                    }
                }

                @Override
                public void process(Bitmap bitmap) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3040, (short) 3);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 3, this, bitmap);
                        return;
                    }
                    // Every pixel is visited, but only the edges are written. For a 100x60 bitmap,
                    // 6000 positions are checked and 2*100 + 2*58 = 316 border pixels are painted.
                    for (int x = 0; x < bitmap.getWidth(); x++) {
                        for (int y = 0; y < bitmap.getHeight(); y++) {
                            // Paint the one-pixel border of the bitmap gray.
                            if (x == 0 || y == 0 || x == bitmap.getWidth() - 1 || y == bitmap.getHeight() - 1) {

                                bitmap.setPixel(x, y, Color.parseColor("#E9E9E9"));
                            }
                        }
                    }
                }

                @Override
                public String getName() {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3040, (short) 2);
                    // Returns the fixed name "GrayMeshPostprocessor" unless a redirector provides
                    // one.
                    return redirector1 != null ? (String) redirector1.redirect((short) 2, this) : "GrayMeshPostprocessor";
                }
            };
            // A bundled gray_flag drawable is shown while loading and on failure, and all images
            // are stretched with FIT_XY to fill the icon bounds.
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(icon.getResources()).setProgressBarImage(R.drawable.gray_flag, ScalingUtils.ScaleType.FIT_XY).setFailureImage(R.drawable.gray_flag, ScalingUtils.ScaleType.FIT_XY);
            builder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
            icon.setHierarchy(builder.build());
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setPostprocessor(gaussianBlurPostprocessor).build();
            // Passing the view's current controller lets Fresco reuse it when the row is rebound,
            // instead of building a new one on each bind.
            PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(icon.getController()).build();

            icon.setController(draweeController);
        }

        ONAViewHelper.bindTextInfo(teamName, textInfo);
        ONAViewHelper.bindTextInfo(teamGoal, scoreInfo);
        // The typeface is created from the app's assets on each bind and applied together with the
        // BOLD style.
        teamGoal.setTypeface(AndroidUtils.createTypeface(teamGoal.getContext(), "fonts/Oswald-Medium.ttf"), Typeface.BOLD);
    }

    /**
     * Shows an optional tips bar from operationInfo. The bar is tappable when operationAction has
     * a URL.
     */
    private void initTipsInfo(ONASearchOlympicMatchItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, item);
            return;
        }
        // An empty operationInfo text hides the whole bar, whatever operationAction holds.
        if (TextUtils.isEmpty(item.operationInfo.text)) {
            UIHelper.setViewVisibility(matchTipsBox, GONE);
        } else {
            //处理操作栏信息
            UIHelper.setViewVisibility(matchTipsBox, VISIBLE);
            ONAViewHelper.bindTextInfo(matchTips, item.operationInfo);
            // The arrow shows only when the tip leads somewhere, so a tip with text but no URL
            // appears as a plain, arrowless bar.
            if (TextUtils.isEmpty(item.operationAction.url)) {
                UIHelper.setViewVisibility(matchTipsArrow, GONE);
            } else {
                UIHelper.setViewVisibility(matchTipsArrow, VISIBLE);
            }
            // The listener is wrapped in DebounceClickListener and replaced on each bind that
            // shows the bar.
            matchTipsBox.setOnClickListener(new DebounceClickListener(new OnClickListener() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3034, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this, item);
                    }
                }

                @Override
                public void onClick(View v) {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3034, (short) 2);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 2, this, v);
                        return;
                    }
                    // With no URL, a tap dispatches nothing but is still reported to
                    // EventCollector below.
                    if (item != null && item.operationAction != null && !TextUtils.isEmpty(item.operationAction.url)) {
                        ActionUtils.dispatchAction(v.getContext(), item.operationAction);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            }));
        }
    }

    /**
     * Replaces the listeners on the card body and the highlights button on every setData. Both
     * listeners read the item field when clicked, not a captured copy.
     */
    private void setOnClickListeners() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        container.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3029, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3029, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, v);
                    return;
                }
                // The card body navigates and reports only when item.action has a URL. report runs
                // after the dispatch, so any reporting failure cannot block the navigation.
                if (item != null && item.action != null && !TextUtils.isEmpty(item.action.url)) {
                    ActionUtils.dispatchAction(v.getContext(), item.action);
                    report(item);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        dyBtn.setOnClickListener(new OnClickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3033, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3033, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, v);
                    return;
                }
                // The highlights button dispatches only when its action URL is set. The button is
                // visible only under the conditions checked in refreshMatchItemStateUI.
                if (item != null && item.buttonsInfo != null && item.buttonsInfo.highlightsButton != null && !TextUtils.isEmpty(item.buttonsInfo.highlightsButton.action.url)) {
                    ActionUtils.dispatchAction(v.getContext(), item.buttonsInfo.highlightsButton.action);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

    }

    /**
     * Sends a "clck" user event for a card-body tap with click_target "0". Any exception while
     * building or sending it is caught and ignored.
     */
    private void report(ONASearchOlympicMatchItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, item);
            return;
        }
        try {
            Map<String, Object> udfReportMapTmp = new HashMap<>();
            // The item's impression reportParams are parsed into key-value pairs and copied in
            // first, so the fixed "eid" and "click_target" keys written after them win on a clash.
            udfReportMapTmp.putAll(ImpressionHelper.parseReportParams(item.impression.reportParams));
            udfReportMapTmp.put("eid", "video_bar");
            udfReportMapTmp.put("click_target", "0");
            Map<String, Object> reportInfoMapTmp = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            Map<String, Object> pgid = new HashMap<>();
            // The previous page id is wrapped in its own map under "ref_pg". The current page
            // depth and page id are stored as strings next to it under "cur_pg".
            pgid.put("pgid", ReportCenter.getPrePageId());

            udf_kv.put("ref_pg", pgid);
            udf_kv.put("pg_stp", ReportCenter.getPageDepth() + "");
            udf_kv.put("pgid", PageIdProvider.getPageId() + "");
            udfReportMapTmp.put("cur_pg", udf_kv);
            reportInfoMapTmp.put("udf_kv", udfReportMapTmp);
            // The event map holds "udf_kv" (impression params plus page info) together with the
            // report provider's common parameters at the top level.
            reportInfoMapTmp.putAll(ReportCenter.getReportProvider().getCommonParams());
            //上报到MTA
            MTAReport.reportUserEvent("clck", reportInfoMapTmp, "");
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        super.onAttachedToWindow();
        // Registering on attach is what lets onSearchBookStateChangedEvent receive booking
        // changes. A detached card receives none.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Unregistering happens before super.onDetachedFromWindow, so no event reaches a card that
        // is leaving the window.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, event);
            return;
        }

        // The event is ignored unless it carries a dataKey, a card is bound, the item has
        // reservation info and the keys match exactly. item.buttonsInfo itself is not
        // null-checked.
        if (event == null || TextUtils.isEmpty(event.dataKey) || item == null || item.buttonsInfo.reservationInfo == null || !event.dataKey.equals(item.buttonsInfo.reservationInfo.dataKey)) {
            return;
        }

        // isBookedOrCanceled 0 means a booking happened and 1 means a cancellation. So bookable
        // (3) becomes booked (4) on 0, and booked (4) becomes bookable (3) on 1. For this card's
        // own request the status was already changed in onSuccess, so neither branch matches and
        // only the redraw runs.
        if (item.buttonsInfo.status == 3 && event.isBookedOrCanceled == 0) {
            item.buttonsInfo.status = 4;
        } else if (item.buttonsInfo.status == 4 && event.isBookedOrCanceled == 1) {
            item.buttonsInfo.status = 3;
        }
        // The redraw runs later through HandlerUtils, reading the item field at that time, which
        // may by then hold a different item.
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3039, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3039, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                if (item != null) {
                    refreshMatchItemStateUI(item);
                }
            }
        });
    }

    /**
     * Binds a new item. The order matters only in that initMatchInfo's uiType 2 branch hides
     * tagDesc after initTagInfo has shown it.
     */
    public void setData(ONASearchOlympicMatchItem data, boolean needShowHLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, data, Boolean.valueOf(needShowHLine)});
            return;
        }
        // The field is set first so that listeners and EventBus callbacks from this point on see
        // the new item.
        this.item = data;
        initTagInfo(data);
        initMatchInfo(data);
        initTipsInfo(data);
        refreshMatchItemStateUI(data);
        // Listeners are rebuilt on each bind. Their bodies read the item field, so they also stay
        // correct if the item changes without a rebind.
        setOnClickListeners();
        showLine(needShowHLine);
    }

    /**
     * Returns true when the start time in dateStr is still in the future and less than five
     * minutes away. An empty string gives false.
     */
    private boolean isIn5Minute(String dateStr) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 20);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 20, this, dateStr)).booleanValue();
        }
        if (TextUtils.isEmpty(dateStr)) {
            return false;
        }
        // The string is parsed with the pattern "yy-MM-dd HH:mm:ss" into epoch milliseconds before
        // it is compared with the current clock.
        long startTime = TimeUtil.parseTimeMillis(dateStr, "yy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        long timeLeft = startTime - currentTime;

        // Both bounds are strict. A start 3 minutes away gives 180000 ms, which is under 300000
        // and so true. A start already past gives a negative value and false, and exactly 5
        // minutes away gives false.
        return timeLeft > 0 && timeLeft < MINUTE_5;
    }

    /**
     * 预约相关
     */
    private void checkLoginAndBook(ONASearchOlympicMatchItem item) {
        // When the user is logged out and the button's context is an Activity, a login dialog is
        // shown and booking continues only in its onSuccess callback. In every other case booking
        // starts at once.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, item);
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn() && matchBookBtn.getContext() instanceof Activity) {
                // Login is requested in the LOGIN_DIALOG page type, with an empty string and the
                // value 1 as the other arguments.
                LoginServer.getInstance().login(matchBookBtn.getContext(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3038, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this, item);
                        }
                    }

                    @Override
                    public void onSuccess(LoginType loginType) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3038, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, this, loginType);
                            return;
                        }
                        super.onSuccess(loginType);
                        // The item captured when the listener was created is booked, not the
                        // current field, so the card tapped before login is the one booked.
                        trulyBookOrCancle(item);
                    }
                });
        } else {
            trulyBookOrCancle(item);
        }
    }

    /**
     * Books or cancels the item's reservation according to its current status, reporting the tap
     * first. The response updates the status, shows a toast, broadcasts the change and redraws the
     * card.
     */
    private void trulyBookOrCancle(ONASearchOlympicMatchItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3041, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, item);
            return;
        }
        // The button is copied to a final local so the request callback can use it after this
        // method returns.
        final TextView matchBookBtn = this.matchBookBtn;
        if (matchBookBtn == null) {
            return;
        }

        // Booking from status 3 first checks the push guide. When the guide is not suppressed, the
        // notification permission dialog is shown and this call returns without sending a request.
        // The button's context is cast to Activity here.
        if (item.buttonsInfo.status == 3 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
            NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) matchBookBtn.getContext(), null);
            return;
        }
        // Only a book or cancel tap (status 3 or 4) is reported. The report shape matches
        // report(), but click_target is "4".
        if (item.buttonsInfo.status == 3 || item.buttonsInfo.status == 4) {
            try {
                Map udfReportMapTmp = new HashMap<>();
                for (Map.Entry str : ImpressionHelper.parseReportParams(item.impression.reportParams).entrySet()) {
                    udfReportMapTmp.put(str.getKey(), str.getValue());
                }
                udfReportMapTmp.put("eid", "video_bar");
                udfReportMapTmp.put("click_target", "4");
                Map<String, Object> reportInfoMapTmp = new HashMap<>();
                Map<String, Object> udf_kv = new HashMap<>();
                Map<String, Object> pgid = new HashMap<>();
                pgid.put("pgid", ReportCenter.getPrePageId());

                udf_kv.put("ref_pg", pgid);
                udf_kv.put("pg_stp", ReportCenter.getPageDepth() + "");
                udf_kv.put("pgid", PageIdProvider.getPageId() + "");
                udfReportMapTmp.put("cur_pg", udf_kv);
                reportInfoMapTmp.put("udf_kv", udfReportMapTmp);
                reportInfoMapTmp.putAll(ReportCenter.getReportProvider().getCommonParams());
                //上报到MTA
                MTAReport.reportUserEvent("clck", reportInfoMapTmp, "");
            } catch (Exception e) {

            }
        }
        final BookActionRequest request = new BookActionRequest();
        request.type = 0;
        // Status 4 (booked) sends state 0, a cancel request. Every other status sends state 1, a
        // book request.
        request.state = item.buttonsInfo.status == 4 ? 0 : 1;

        // reservationInfo is read without a null check. The request carries its dataKey and its
        // channel as belong_channel.
        request.dataKey = item.buttonsInfo.reservationInfo.dataKey;
        request.belong_channel = item.buttonsInfo.reservationInfo.channel;

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3032, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, SearchOlympicMatchItemView.this, matchBookBtn, request, item);
                        }
                    }

                    @Override
                    public void onSuccess(int index, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3032, (short) 2);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 2, new Object[]{this, Integer.valueOf(index), requestData, responseData});
                            return;
                        }
                        super.onSuccess(index, requestData, responseData);
                        BookActionResponse response = (BookActionResponse) responseData.getResult();

                        // A missing response stops the callback silently, so neither the status
                        // nor the UI changes.
                        if (response == null || matchBookBtn == null) {
                            return;
                        }

                        // A non-zero errCode shows the server's errMsg as a toast and leaves the
                        // item's status unchanged.
                        if (response.errCode != 0) {
                            ToastHelper.showShortToast(matchBookBtn.getContext(), response.errMsg);
                            return;
                        }

                        // The new status comes from the request that was sent, not from the
                        // response. A cancel (state 0) makes the item bookable (3) again, and a
                        // book (state 1) makes it booked (4).
                        if (request.state == 0) {
                            item.buttonsInfo.status = 3;
                            ToastHelper.showShortToastRes(matchBookBtn.getContext(), R.string.book_cancel);
                        } else {
                            item.buttonsInfo.status = 4;
                            ToastHelper.showShortToastRes(matchBookBtn.getContext(), R.string.book_success);
                        }

                        SearchBookStateChangedEvent stateChangedEvent = new SearchBookStateChangedEvent();
                        stateChangedEvent.dataKey = request.dataKey;
                        // The event value inverts the request state: state 1 (booked) gives 0 and
                        // state 0 (cancelled) gives 1. This is the encoding
                        // onSearchBookStateChangedEvent expects.
                        stateChangedEvent.isBookedOrCanceled = request.state != 0 ? 0 : 1;
                        // Broadcasting the change lets every attached card with the same dataKey
                        // flip its own status and redraw.
                        org.greenrobot.eventbus.EventBus.getDefault().post(stateChangedEvent);

                        // Passed to the patch hook of the refresh task below.
                        final Object callback = this;
                        // The redraw of this card is posted through HandlerUtils instead of being
                        // run on the callback's own thread.
                        HandlerUtils.post(new Runnable() {
                            {
                                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3031, (short) 1);
                                if (redirector2 != null) {
                                    redirector2.redirect((short) 1, this, callback);
                                }
                            }

                            @Override
                            public void run() {
                                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(3031, (short) 2);
                                if (redirector2 != null) {
                                    redirector2.redirect((short) 2, this);
                                    return;
                                }
                                //刷新本卡片
                                if (item != null) {
                                    refreshMatchItemStateUI(item);
                                }
                            }
                        });

                    }

                    @Override
                    public void onFailure(int index, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3032, (short) 3);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 3, this, Integer.valueOf(index), requestData, responseData, throwable);
                            return;
                        }
                        super.onFailure(index, requestData, responseData, throwable);
                        // Only failure index -800 shows a network-error toast. Any other failure
                        // leaves no visible sign and keeps the status unchanged.
                        if (index == -800) {
                            ToastHelper.showShortToast(matchBookBtn.getContext(), "网络错误，请检查您的网络");
                        }
                    }
                }).send();
    }

}
