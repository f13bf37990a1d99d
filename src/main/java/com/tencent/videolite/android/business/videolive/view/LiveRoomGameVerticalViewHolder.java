/*
 * Binds one game entry (two teams with names, avatars and scores, plus date, time, stage, status
 * text and a subscribe button) into a RecyclerView row, and reports impressions and clicks.
 * setData is the entry point: it stores the item, reports an impression, sizes both team columns
 * from the measured score width, fills texts and avatars, attaches click handlers, and picks one
 * of two colour palettes from pid. The click handlers build report maps through getReportParams or
 * getReportLeftParams and send them through report, then either post a GameItemSelectedEvent or
 * dispatch a team Action. Each method and constructor first asks PatchRedirectCenter for a
 * redirector and, when one is returned, hands the call to it and skips its own body. The item, pid
 * and isSelected fields are the state shared by binding, click handling and selection colouring.
 */
package com.tencent.videolite.android.business.videolive.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.GameTeamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveRoomGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;
import app.ui.util.FormatUtils;
import com.tencent.videolite.android.business.videolive.event.GameItemSelectedEvent;
import app.live.comment.ui.LiveBackgroundStyle;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import app.image.request.ImageRequestBuilder2;
import app.route2.ActionUtils;

/**
 * Row holder created with an optional pid and an inflated itemView; the views it fills are looked
 * up once in the constructor and reused on every later setData call.
 */
public final class LiveRoomGameVerticalViewHolder extends RecyclerView.ViewHolder {
    /**
     * Layout dimensions in dp. handleScoreWidth, getMaxScoreWidth and measureScoreWidth write
     * these same values as literals instead of reading the constants, so editing a constant here
     * does not change the width math.
     */
    public static final float BIG_SCORE_MARGIN = 8.0f;
    @NotNull
    public static final Companion Companion;
    public static final float LEFT_MARGIN = 4.0f;
    public static final float LEFT_WIDTH = 110.0f;
    public static final float MARGIN = 8.0f;
    public static final float PADDING = 12.0f;
    public static final float SMALL_SCORE_MARGIN = 1.0f;
    /**
     * Layout resource id for this row, assigned in the static block and readable or writable
     * through Companion.getLAYOUT and Companion.setLAYOUT.
     */
    public static int LAYOUT;

    @NotNull
    public LiteImageView avatarFirst;

    @NotNull
    public LiteImageView avatarFirstSmall;

    @NotNull
    public LiteImageView avatarSecond;

    @NotNull
    public LiteImageView avatarSecondSmall;

    @NotNull
    public ViewGroup container;

    @NotNull
    public Context context;

    @NotNull
    public TextView date;

    @NotNull
    public TextView gameStage;

    @NotNull
    public ViewGroup gameStageContainer;

    @NotNull
    public TextView gameState;
    /**
     * Read by the whole-row click handler to decide whether to post a selection event; written by
     * setSelect, which also recolours the container, and by setSelected, which only sets the flag.
     */
    public boolean isSelected;

    /**
     * Set by setData, refreshBookStatus and setItem; measureScoreWidth reads it, so it has to hold
     * the current item before the column widths are computed.
     */
    @Nullable
    public ONALiveRoomGameItem item;

    @NotNull
    public View leftContainer;

    @NotNull
    public TextView nameFirst;

    @NotNull
    public TextView nameFirstSmall;

    @NotNull
    public TextView nameSecond;

    @NotNull
    public TextView nameSecondSmall;

    /**
     * A null pid makes isVideoType true, which picks the dark-text palette and the video-style
     * selection colours. In live-style report maps the pid is sent as item_id.
     */
    @Nullable
    public String pid;

    @NotNull
    public View rightContainer;

    @NotNull
    public TextView scoreFirst;

    @NotNull
    public TextView scoreFirstSmall;

    @NotNull
    public TextView scoreSecond;

    @NotNull
    public TextView scoreSecondSmall;

    @NotNull
    public TextView scoreSplit;

    @NotNull
    public Button subscribeBtn;

    @NotNull
    public ViewGroup subscribeContainer;

    @NotNull
    public TextView time;

    static {
        // With a redirector for index 51, Companion stays null and LAYOUT keeps its default of 0.
        // Otherwise the companion is created and LAYOUT is set to the vertical game item layout.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 51);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 51);
            Companion = null;
        } else {
            Companion = new Companion(null);
            LAYOUT = R.layout.item_live_room_game_vertical;
        }
    }

    /**
     * Static accessors that Companion.getLAYOUT and Companion.setLAYOUT delegate to, so every
     * access reaches the single static LAYOUT field.
     */
    public static final int access$getLAYOUT$cp() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 49);
        if (patchRedirector != null) {
            return (Integer) patchRedirector.redirect((short) 49);
        }
        return LAYOUT;
    }

    public static final void access$setLAYOUT$cp(int layout) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 50);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 50, new Object[]{Integer.valueOf(layout)});
            return;
        }
        LAYOUT = layout;
    }

    // Narrows both team columns when the score texts do not fit between them.
    private final void handleScoreWidth() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 36);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 36, this);
            return;
        }
        // Example, assuming dip2px maps 1dp to 1px: on a 360px screen the limit is 360 - 220 - 16
        // - 24 = 100. A measured score width of 130 exceeds it, so each column becomes (360 - 130
        // - 16 - 24) / 2 = 95 instead of 110.
        int maxScoreWidth = getMaxScoreWidth();
        float scoreWidth = measureScoreWidth();
        if (scoreWidth > maxScoreWidth) {
            int width = (int) ((UIHelper.getContextScreenWidth(this.context) - scoreWidth - AppUtils.dip2px(8.0f) * 2
                    - AppUtils.dip2px(12.0f) * 2) / 2);
            UIHelper.setLayoutSize(this.leftContainer, width, -100);
            UIHelper.setLayoutSize(this.rightContainer, width, -100);
        } else {
            // When the scores fit, both columns return to the fixed 110dp width. This branch
            // matters because a recycled row may still carry a narrowed width from an earlier
            // item.
            UIHelper.setLayoutSize(this.leftContainer, AppUtils.dip2px(110.0f), -100);
            UIHelper.setLayoutSize(this.rightContainer, AppUtils.dip2px(110.0f), -100);
        }
    }

    /**
     * Space left for the score area between two 110dp team columns, after two 8dp margins and two
     * 12dp paddings are taken from the screen width. It can be negative on a narrow screen, and
     * then any score width exceeds it.
     */
    private final int getMaxScoreWidth() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 34);
        if (patchRedirector != null) {
            return (Integer) patchRedirector.redirect((short) 34, this);
        }
        return UIHelper.getContextScreenWidth(this.context) - AppUtils.dip2px(110.0f) * 2 - AppUtils.dip2px(8.0f) * 2
                - AppUtils.dip2px(12.0f) * 2;
    }

    /**
     * Sends one user event through MTAReport. The caller's userDef map gets a page block added, is
     * wrapped under udf_kv, and the public parameters from PageReportHelper's callback are merged
     * beside it at the top level.
     */
    private final void report(String eventKey, Map<String, Object> userDef) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 43);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 43, this, eventKey, userDef);
            return;
        }
        // curPage carries pgid (the current page id), pg_stp (the page step), and ref_pg, a nested
        // map that holds only the previous page's pgid.
        Map<String, Object> curPage = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        String prePageId = PageReportHelper.getPrePageId();
        refPage.put("pgid", prePageId);
        curPage.put("ref_pg", refPage);
        curPage.put("pg_stp", PageReportHelper.getPageStep());
        String curPageId = PageReportHelper.getCurPageId();
        curPage.put("pgid", curPageId);
        // This writes into the map the caller passed in, so the caller's map ends up holding
        // cur_pg after the call.
        userDef.put("cur_pg", curPage);
        Map<String, Object> params = new HashMap<>();
        params.put("udf_kv", userDef);
        // Public parameters are put after udf_kv, so a public key with the same name would replace
        // that entry.
        Map<String, String> publicParams = PageReportHelper.getCallback().getAllPublicParams();
        params.putAll(publicParams);
        MTAReport.reportUserEvent(eventKey, params, "");
    }

    /**
     * Estimates the pixel width of the whole score row: both main scores, both small scores and
     * the split dash, measured with each TextView's own paint, plus 2×1dp, 2×8dp and 2×4dp of
     * fixed spacing, which adds up to 26dp.
     */
    private final float measureScoreWidth() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 35);
        if (patchRedirector != null) {
            return (Float) patchRedirector.redirect((short) 35, this);
        }
        ONALiveRoomGameItem item = this.item;
        GameTeamInfo firstTeamInfo = item != null ? item.firstTeamInfo : null;
        GameTeamInfo secondTeamInfo = item != null ? item.secondTeamInfo : null;
        // Missing main scores are measured as empty strings. The small scores on the next lines
        // get no such default and go to getTextWidth as read.
        String firstScore = firstTeamInfo != null && firstTeamInfo.score1 != null ? firstTeamInfo.score1.text : null;
        if (firstScore == null) {
            firstScore = "";
        }
        String secondScore = secondTeamInfo != null && secondTeamInfo.score1 != null ? secondTeamInfo.score1.text : null;
        if (secondScore == null) {
            secondScore = "";
        }
        String firstSmallScore = firstTeamInfo != null && firstTeamInfo.score2 != null ? firstTeamInfo.score2.text : null;
        String secondSmallScore = secondTeamInfo != null && secondTeamInfo.score2 != null ? secondTeamInfo.score2.text : null;
        // The dash is measured with a fixed "-" rather than the split view's current text.
        float splitWidth = TextMeasureUtils.getTextWidth(this.scoreSplit, "-");
        return TextMeasureUtils.getTextWidth(this.scoreFirst, firstScore)
                + TextMeasureUtils.getTextWidth(this.scoreSecond, secondScore)
                + TextMeasureUtils.getTextWidth(this.scoreFirstSmall, firstSmallScore)
                + TextMeasureUtils.getTextWidth(this.scoreSecondSmall, secondSmallScore)
                + splitWidth + AppUtils.dip2px(1.0f) * 2 + AppUtils.dip2px(8.0f) * 2 + AppUtils.dip2px(4.0f) * 2;
    }

    /**
     * Shows and loads up to two team icons. The first icon goes into the large avatar and the
     * second into the small one; the small avatar is shown only when a second, different icon
     * exists.
     */
    private final void handleAvatar(GameTeamInfo gameTeamInfo, LiteImageView avatar, LiteImageView avatarSmall) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 40);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 40, this, gameTeamInfo, avatar, avatarSmall);
            return;
        }
        ArrayList<String> icons = gameTeamInfo != null ? gameTeamInfo.icons : null;
        int size = icons != null ? icons.size() : 0;
        // With no icon list, or an empty one, the method returns before touching visibility or
        // loading anything, so both views keep whatever state the previous bind gave this recycled
        // row.
        if (size <= 0) {
            return;
        }
        String firstIcon = icons.get(0);
        // With two or more icons, both avatars are shown unless both of the first two entries are
        // empty. Example: ["", "b"] shows both, the large avatar loads the empty first entry, and
        // the small one loads "b".
        if (size > 1) {
            String secondIcon = icons.get(1);
            if (TextUtils.isEmpty(firstIcon) && TextUtils.isEmpty(secondIcon)) {
                UIHelper.setViewVisibility(avatar, 8);
                UIHelper.setViewVisibility(avatarSmall, 8);
            } else {
                UIHelper.setViewVisibility(avatar, 0);
                UIHelper.setViewVisibility(avatarSmall, 0);
            }
        } else if (TextUtils.isEmpty(firstIcon)) {
            UIHelper.setViewVisibility(avatar, 8);
        } else {
            UIHelper.setViewVisibility(avatar, 0);
        }
        // The first icon is loaded on every path that reaches here, even when it is empty and the
        // avatar was just hidden. The placeholder and error drawables are the same match
        // placeholder.
        ImageRequestBuilder2.create().display(avatar, firstIcon, ImageView.ScaleType.CENTER_INSIDE).setPlaceholder(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER).setError(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER).loadString();
        // A duplicate second icon, for example ["a", "a"], hides the small avatar, so the same
        // picture is not shown twice.
        if (size > 1 && !TextUtils.equals(firstIcon, icons.get(1))) {
            UIHelper.setViewVisibility(avatarSmall, 0);
            ImageRequestBuilder2.create().display(avatarSmall, icons.get(1), ImageView.ScaleType.CENTER_INSIDE).setPlaceholder(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER).setError(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER).loadString();
            return;
        }
        UIHelper.setViewVisibility(avatarSmall, 8);
    }

    /**
     * Builds the report map for the whole card. Which shape it takes depends only on whether vid
     * is empty: empty vid gives the live shape with eid, and a non-empty vid gives the video shape
     * keyed by vid and cid.
     */
    private final Map<String, Object> getReportParams(String eid, ONALiveRoomGameItem item, int position, String chid, String vid, String cid) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 41);
        if (patchRedirector != null) {
            return (Map) patchRedirector.redirect((short) 41, this, eid, item, Integer.valueOf(position), chid, vid, cid);
        }
        Map<String, Object> params = new HashMap<>();
        // Live shape: item_type 2, item_id is the pid, video_idx is the adapter position, state is
        // the button text (or "" when missing), and location defaults to main_entrance.
        if (TextUtils.isEmpty(vid)) {
            params.put("eid", eid);
            params.put("item_id", this.pid);
            params.put("item_type", 2);
            params.put("chid", chid);
            params.put("video_idx", position);
            // item is dereferenced here and for epg_id in both branches, so callers must pass a
            // non-null item.
            TextInfo textInfo = item.buttonText;
            String state = textInfo == null ? null : textInfo.text;
            params.put("state", state == null ? "" : state);
            params.put("location", "main_entrance");
            params.put("epg_id", item.id);
        } else {
            params.put("item_id", vid);
            params.put("item_type", 1);
            params.put("cid", cid);
            params.put("epg_id", item.id);
        }
        return params;
    }

    /**
     * Same fields as the live shape of getReportParams, but always built whatever vid is, and with
     * location set to teams. It is used for the subscribe button and for the team columns.
     */
    private final Map<String, Object> getReportLeftParams(String eid, ONALiveRoomGameItem item, int position, String chid) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 42);
        if (patchRedirector != null) {
            return (Map) patchRedirector.redirect((short) 42, this, eid, item, Integer.valueOf(position), chid);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("item_id", this.pid);
        params.put("item_type", 2);
        params.put("chid", chid);
        params.put("video_idx", position);
        TextInfo textInfo = item.buttonText;
        String state = textInfo == null ? null : textInfo.text;
        params.put("state", state == null ? "" : state);
        params.put("location", "teams");
        params.put("epg_id", item.id);
        return params;
    }

    /**
     * Whole-row click. It reports a clck with location forced to main_entrance, so video-shape
     * maps, which lack location, carry one too.
     */
    public static final void setData$lambda$0(LiveRoomGameVerticalViewHolder holder, ONALiveRoomGameItem item, int position, String chid, String vid, String cid, View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 45);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 45, holder, item, Integer.valueOf(position), chid, vid, cid, view);
            return;
        }
        Map<String, Object> reportParams = holder.getReportParams("game_data_card_list", item, position, chid, vid, cid);
        reportParams.put("location", "main_entrance");
        holder.report("clck", reportParams);
        // A selection event carrying the item id is posted only while this row is not already
        // selected, so clicking the selected row again posts nothing.
        if (!holder.isSelected) {
            EventBus.getDefault().post(new GameItemSelectedEvent(item.id, true));
        }
        // Every click handler here ends by passing the clicked view to EventCollector.
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Subscribe button click. The shown handler only reports a clck with the teams-location map;
     * the label it shows changes through refreshBookStatus or the next setData.
     */
    public static final void setData$lambda$1(LiveRoomGameVerticalViewHolder holder, ONALiveRoomGameItem item, int position, String chid, View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 46);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 46, holder, item, Integer.valueOf(position), chid, view);
            return;
        }
        holder.report("clck", holder.getReportLeftParams("game_data_card_list_order", item, position, chid));
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Team click. The report shape follows whether vid is empty, then the first team's action
     * runs. A missing team info passes a null action to ActionUtils.
     */
    public static final void setData$lambda$2(String vid, LiveRoomGameVerticalViewHolder holder, ONALiveRoomGameItem item, int position, String chid, String cid, View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 47);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 47, vid, holder, item, Integer.valueOf(position), chid, cid, view);
            return;
        }
        if (TextUtils.isEmpty(vid)) {
            holder.report("clck", holder.getReportLeftParams("game_data_card_list_order", item, position, chid));
        } else {
            Map<String, Object> reportParams = holder.getReportParams("game_data_card_list", item, position, chid, vid, cid);
            reportParams.put("location", "teams");
            holder.report("clck", reportParams);
        }
        Context context = holder.context;
        GameTeamInfo firstTeamInfo = item.firstTeamInfo;
        ActionUtils.dispatchAction(context, firstTeamInfo != null ? firstTeamInfo.action : null);
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Right-column click, the mirror of setData$lambda$2: same report choice, but it dispatches
     * the second team's action.
     */
    public static final void setData$lambda$3(String vid, LiveRoomGameVerticalViewHolder holder, ONALiveRoomGameItem item, int position, String chid, String cid, View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 48);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 48, vid, holder, item, Integer.valueOf(position), chid, cid, view);
            return;
        }
        if (TextUtils.isEmpty(vid)) {
            holder.report("clck", holder.getReportLeftParams("game_data_card_list_order", item, position, chid));
        } else {
            Map<String, Object> reportParams = holder.getReportParams("game_data_card_list", item, position, chid, vid, cid);
            reportParams.put("location", "teams");
            holder.report("clck", reportParams);
        }
        Context context = holder.context;
        GameTeamInfo secondTeamInfo = item.secondTeamInfo;
        ActionUtils.dispatchAction(context, secondTeamInfo != null ? secondTeamInfo.action : null);
        EventCollector.getInstance().onViewClicked(view);
    }

    // Without a pid the holder is shown on a video page.
    private final boolean isVideoType() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 31);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 31, this);
        }
        return this.pid == null;
    }

    /**
     * Status codes 1, 5 and 7 show the subscribe area in place of the stage and state views; any
     * other code shows stage and state instead.
     */
    private final boolean needShowSubscribeBtn(int status) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 38);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 38, this, status);
        }
        return status == 1 || status == 5 || status == 7;
    }

    /**
     * Within the subscribe case, status 1 shows the play time as hour and minute, while 5 and 7
     * show the item's statusName text.
     */
    private final boolean isSubscribeStatus(int status) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 37);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 37, this, status);
        }
        return status == 1;
    }

    /**
     * Status 3 selects the dimmed game-state text colour in either palette.
     */
    private final boolean isAfterStatus(int status) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 39);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 39, this, status);
        }
        return status == 3;
    }

    /**
     * Replaces the stored item and updates only the button label. Click handlers set by setData
     * keep the item they were created with, and no other view is redrawn.
     */
    public final void refreshBookStatus(@NotNull ONALiveRoomGameItem item) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 33);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 33, this, item);
            return;
        }
        this.item = item;
        if (item.isSubscribed) {
            this.subscribeBtn.setText("\u5df2\u9884\u7ea6");
        } else {
            this.subscribeBtn.setText("\u9884\u7ea6");
        }
    }

    /**
     * All getters below return their field unchanged when no redirector is present.
     */
    @NotNull
    public final LiteImageView getAvatarFirst() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 7);
        if (patchRedirector != null) {
            return (LiteImageView) patchRedirector.redirect((short) 7, this);
        }
        return this.avatarFirst;
    }

    @NotNull
    public final LiteImageView getAvatarFirstSmall() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 8);
        if (patchRedirector != null) {
            return (LiteImageView) patchRedirector.redirect((short) 8, this);
        }
        return this.avatarFirstSmall;
    }

    @NotNull
    public final LiteImageView getAvatarSecond() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 22);
        if (patchRedirector != null) {
            return (LiteImageView) patchRedirector.redirect((short) 22, this);
        }
        return this.avatarSecond;
    }

    @NotNull
    public final LiteImageView getAvatarSecondSmall() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 23);
        if (patchRedirector != null) {
            return (LiteImageView) patchRedirector.redirect((short) 23, this);
        }
        return this.avatarSecondSmall;
    }

    @NotNull
    public final ViewGroup getContainer() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 6);
        if (patchRedirector != null) {
            return (ViewGroup) patchRedirector.redirect((short) 6, this);
        }
        return this.container;
    }

    @NotNull
    public final Context getContext() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 3);
        if (patchRedirector != null) {
            return (Context) patchRedirector.redirect((short) 3, this);
        }
        return this.context;
    }

    @NotNull
    public final TextView getDate() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 11);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 11, this);
        }
        return this.date;
    }

    @NotNull
    public final TextView getGameStage() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 13);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 13, this);
        }
        return this.gameStage;
    }

    @NotNull
    public final ViewGroup getGameStageContainer() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 14);
        if (patchRedirector != null) {
            return (ViewGroup) patchRedirector.redirect((short) 14, this);
        }
        return this.gameStageContainer;
    }

    @NotNull
    public final TextView getGameState() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 19);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 19, this);
        }
        return this.gameState;
    }

    /**
     * May be null before the first setData or after setItem(null).
     */
    @Nullable
    public final ONALiveRoomGameItem getItem() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 27);
        if (patchRedirector != null) {
            return (ONALiveRoomGameItem) patchRedirector.redirect((short) 27, this);
        }
        return this.item;
    }

    @NotNull
    public final View getLeftContainer() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 4);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 4, this);
        }
        return this.leftContainer;
    }

    @NotNull
    public final TextView getNameFirst() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 9);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 9, this);
        }
        return this.nameFirst;
    }

    @NotNull
    public final TextView getNameFirstSmall() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 10);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 10, this);
        }
        return this.nameFirstSmall;
    }

    @NotNull
    public final TextView getNameSecond() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 24);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 24, this);
        }
        return this.nameSecond;
    }

    @NotNull
    public final TextView getNameSecondSmall() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 25);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 25, this);
        }
        return this.nameSecondSmall;
    }

    /**
     * Null here means the row is treated as video type.
     */
    @Nullable
    public final String getPid() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 2);
        if (patchRedirector != null) {
            return (String) patchRedirector.redirect((short) 2, this);
        }
        return this.pid;
    }

    @NotNull
    public final View getRightContainer() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 5);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 5, this);
        }
        return this.rightContainer;
    }

    @NotNull
    public final TextView getScoreFirst() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 16);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 16, this);
        }
        return this.scoreFirst;
    }

    @NotNull
    public final TextView getScoreFirstSmall() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 15);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 15, this);
        }
        return this.scoreFirstSmall;
    }

    @NotNull
    public final TextView getScoreSecond() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 17);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 17, this);
        }
        return this.scoreSecond;
    }

    @NotNull
    public final TextView getScoreSecondSmall() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 18);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 18, this);
        }
        return this.scoreSecondSmall;
    }

    @NotNull
    public final TextView getScoreSplit() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 26);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 26, this);
        }
        return this.scoreSplit;
    }

    @NotNull
    public final Button getSubscribeBtn() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 21);
        if (patchRedirector != null) {
            return (Button) patchRedirector.redirect((short) 21, this);
        }
        return this.subscribeBtn;
    }

    @NotNull
    public final ViewGroup getSubscribeContainer() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 20);
        if (patchRedirector != null) {
            return (ViewGroup) patchRedirector.redirect((short) 20, this);
        }
        return this.subscribeContainer;
    }

    @NotNull
    public final TextView getTime() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 12);
        if (patchRedirector != null) {
            return (TextView) patchRedirector.redirect((short) 12, this);
        }
        return this.time;
    }

    /**
     * Reflects the last setSelect or setSelected call; false until one of them runs.
     */
    public final boolean isSelected() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 29);
        if (patchRedirector != null) {
            return (Boolean) patchRedirector.redirect((short) 29, this);
        }
        return this.isSelected;
    }

    /**
     * Binds one item at one adapter position. chid, vid and cid are kept only for reporting and
     * are captured by the click handlers. Each call sends at least one impression, and sends more
     * when the subscribe area or a team column qualifies.
     */
    public final void setData(@NotNull ONALiveRoomGameItem item, int position, @Nullable String chid, @Nullable String vid, @Nullable String cid) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 44);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 44, this, item, Integer.valueOf(position), chid, vid, cid);
            return;
        }
        // The lambda captures the item parameter, not the field, so a later refreshBookStatus or
        // setItem does not change what this handler reports.
        this.itemView.setOnClickListener(view -> setData$lambda$0(this, item, position, chid, vid, cid, view));
        // Stored before handleScoreWidth, because measureScoreWidth reads this.item rather than
        // the parameter.
        this.item = item;
        report("imp", getReportParams("game_data_card_list", item, position, chid, vid, cid));
        handleScoreWidth();
        // Rounds the card corners to 6dp; the game state and subscribe button get 4dp further
        // down.
        UIHelper.setRoundRectOutline(this.container, AppUtils.dip2px(6.0f));
        GameTeamInfo firstTeamInfo = item.firstTeamInfo;
        GameTeamInfo secondTeamInfo = item.secondTeamInfo;
        ArrayList<TextInfo> firstNames;
        TextInfo firstNameInfo;
        String firstName;
        // Any missing link in firstTeamInfo.names[0].text leaves the first name as "".
        if (firstTeamInfo == null || (firstNames = firstTeamInfo.names) == null || (firstNameInfo = firstNames.get(0)) == null
                || (firstName = firstNameInfo.text) == null) {
            firstName = "";
        }
        this.nameFirst.setText(firstName);
        int firstNameCount = firstTeamInfo != null && firstTeamInfo.names != null ? firstTeamInfo.names.size() : 0;
        // A second name entry shows the small name line and limits the main name to one line.
        // Without it, the small line is removed and the main name may wrap to two lines.
        if (firstNameCount > 1) {
            UIHelper.setViewVisibility(this.nameFirstSmall, 0);
            TextInfo firstSmallNameInfo = firstTeamInfo.names.get(1);
            String firstSmallName;
            if (firstSmallNameInfo == null || (firstSmallName = firstSmallNameInfo.text) == null) {
                firstSmallName = "";
            }
            this.nameFirstSmall.setText(firstSmallName);
            this.nameFirst.setMaxLines(1);
        } else {
            UIHelper.setViewVisibility(this.nameFirstSmall, 8);
            this.nameFirst.setMaxLines(2);
        }
        // The play time is formatted by FormatUtils with the M月d日 pattern for the date, and
        // separately as hour and minute for the time view.
        this.date.setText(FormatUtils.formatDate(item.playTime, "M月d日"));
        TextInfo gameStageInfo = item.gameStage;
        String gameStageText;
        if (gameStageInfo == null || (gameStageText = gameStageInfo.text) == null) {
            gameStageText = "";
        }
        this.gameStage.setText(gameStageText);
        int status = item.status;
        // Subscribe case: stage and state views are hidden and the subscribe container is shown.
        if (needShowSubscribeBtn(status)) {
            // A second impression, with the order eid, is sent only when the subscribe area is
            // shown. It still goes through getReportParams, so a non-empty vid gives the video
            // shape without that eid.
            report("imp", getReportParams("game_data_card_list_order", item, position, chid, vid, cid));
            UIHelper.setViewVisibility(this.subscribeContainer, 0);
            UIHelper.setViewVisibility(this.gameStageContainer, 8);
            UIHelper.setViewVisibility(this.gameState, 8);
            // Example: status 1 shows the play time, status 5 shows statusName.text, which may be
            // null.
            if (isSubscribeStatus(status)) {
                this.time.setText(FormatUtils.formatHourMinute(item.playTime));
            } else {
                TextInfo statusName = item.statusName;
                this.time.setText(statusName != null ? statusName.text : null);
            }
        } else {
            // Outside the subscribe statuses the time always shows the play time, and the stage
            // and state views are shown again.
            this.time.setText(FormatUtils.formatHourMinute(item.playTime));
            UIHelper.setViewVisibility(this.subscribeContainer, 8);
            UIHelper.setViewVisibility(this.gameStageContainer, 0);
            UIHelper.setViewVisibility(this.gameState, 0);
        }
        // The listener is attached on every bind, even when the subscribe container is hidden.
        this.subscribeBtn.setOnClickListener(view -> setData$lambda$1(this, item, position, chid, view));
        TextInfo firstScoreInfo;
        String firstScore;
        // Main scores fall back to "" when the team, score1 or its text is missing, so the view is
        // cleared rather than left with a previous item's score.
        if (firstTeamInfo == null || (firstScoreInfo = firstTeamInfo.score1) == null || (firstScore = firstScoreInfo.text) == null) {
            firstScore = "";
        }
        this.scoreFirst.setText(firstScore);
        TextInfo secondScoreInfo;
        String secondScore;
        if (secondTeamInfo == null || (secondScoreInfo = secondTeamInfo.score1) == null || (secondScore = secondScoreInfo.text) == null) {
            secondScore = "";
        }
        this.scoreSecond.setText(secondScore);
        String firstSmallScore = firstTeamInfo != null && firstTeamInfo.score2 != null ? firstTeamInfo.score2.text : null;
        // Small scores are shown only when non-empty; otherwise the view is removed from layout.
        if (!TextUtils.isEmpty(firstSmallScore)) {
            this.scoreFirstSmall.setText(firstSmallScore);
            UIHelper.setViewVisibility(this.scoreFirstSmall, 0);
        } else {
            UIHelper.setViewVisibility(this.scoreFirstSmall, 8);
        }
        String secondSmallScore = secondTeamInfo != null && secondTeamInfo.score2 != null ? secondTeamInfo.score2.text : null;
        if (!TextUtils.isEmpty(secondSmallScore)) {
            this.scoreSecondSmall.setText(secondSmallScore);
            UIHelper.setViewVisibility(this.scoreSecondSmall, 0);
        } else {
            UIHelper.setViewVisibility(this.scoreSecondSmall, 8);
        }
        // The state label uses buttonText, the same text that the report maps send as state.
        TextInfo buttonText = item.buttonText;
        String gameStateText;
        if (buttonText == null || (gameStateText = buttonText.text) == null) {
            gameStateText = "";
        }
        this.gameState.setText(gameStateText);
        UIHelper.setRoundRectOutline(this.gameState, AppUtils.dip2px(4.0f));
        // Each team's icons go to its own large and small avatar pair; see handleAvatar for the
        // cases that leave visibility unchanged.
        handleAvatar(item.firstTeamInfo, this.avatarFirst, this.avatarFirstSmall);
        handleAvatar(item.secondTeamInfo, this.avatarSecond, this.avatarSecondSmall);
        UIHelper.setRoundRectOutline(this.subscribeBtn, AppUtils.dip2px(4.0f));
        ArrayList<TextInfo> secondNames;
        TextInfo secondNameInfo;
        String secondName;
        if (secondTeamInfo == null || (secondNames = secondTeamInfo.names) == null || (secondNameInfo = secondNames.get(0)) == null
                || (secondName = secondNameInfo.text) == null) {
            secondName = "";
        }
        this.nameSecond.setText(secondName);
        int secondNameCount = secondTeamInfo != null && secondTeamInfo.names != null ? secondTeamInfo.names.size() : 0;
        if (secondNameCount > 1) {
            UIHelper.setViewVisibility(this.nameSecondSmall, 0);
            TextInfo secondSmallNameInfo = secondTeamInfo.names.get(1);
            String secondSmallName;
            if (secondSmallNameInfo == null || (secondSmallName = secondSmallNameInfo.text) == null) {
                secondSmallName = "";
            }
            this.nameSecondSmall.setText(secondSmallName);
            this.nameSecond.setMaxLines(1);
        } else {
            UIHelper.setViewVisibility(this.nameSecondSmall, 8);
            this.nameSecond.setMaxLines(2);
        }
        // Same two labels as refreshBookStatus; the two places must stay in step.
        if (item.isSubscribed) {
            this.subscribeBtn.setText("\u5df2\u9884\u7ea6");
        } else {
            this.subscribeBtn.setText("\u9884\u7ea6");
        }
        Action firstAction;
        CharSequence firstUrl;
        // The left column gets a click handler, report binding and its own impression only when
        // the first team's action has a non-empty url. Otherwise this bind attaches no listener to
        // it.
        if (firstTeamInfo != null && (firstAction = firstTeamInfo.action) != null && (firstUrl = firstAction.url) != null
                && firstUrl.length() != 0) {
            report("imp", getReportLeftParams("game_data_card_list_order", item, position, chid));
            PageReportHelper.getCallback().bindReportView(this.leftContainer);
            this.leftContainer.setOnClickListener(view -> setData$lambda$2(vid, this, item, position, chid, cid, view));
        }
        Action secondAction;
        CharSequence secondUrl;
        // Same rule for the right column with the second team's action. When both qualify, two
        // team impressions are sent on top of the card impression.
        if (secondTeamInfo != null && (secondAction = secondTeamInfo.action) != null && (secondUrl = secondAction.url) != null
                && secondUrl.length() != 0) {
            report("imp", getReportLeftParams("game_data_card_list_order", item, position, chid));
            PageReportHelper.getCallback().bindReportView(this.rightContainer);
            this.rightContainer.setOnClickListener(view -> setData$lambda$3(vid, this, item, position, chid, cid, view));
        }
        // Live rooms (pid set) that LiveBackgroundStyle does not report as portrait get the c6
        // palette on a black_45 state background. Video rows and portrait live rooms fall through
        // to the color_1d1b28 palette on black_5.
        if (!isVideoType() && !LiveBackgroundStyle.isPortrait(this.pid)) {
            this.gameState.setBackgroundColor(this.context.getResources().getColor(R.color.black_45));
            // Status 3 uses the dimmer c6_45 for the state text. Date, time and stage use c6_60
            // while scores and names use full c6.
            if (isAfterStatus(status)) {
                this.gameState.setTextColor(this.context.getResources().getColor(R.color.c6_45));
            } else {
                this.gameState.setTextColor(this.context.getResources().getColor(R.color.c6));
            }
            this.scoreFirst.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.scoreSecond.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.scoreSplit.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.scoreFirstSmall.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.scoreSecondSmall.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.nameFirst.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.nameSecond.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.nameFirstSmall.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.nameSecondSmall.setTextColor(this.context.getResources().getColor(R.color.c6));
            this.date.setTextColor(this.context.getResources().getColor(R.color.c6_60));
            this.time.setTextColor(this.context.getResources().getColor(R.color.c6_60));
            this.gameStage.setTextColor(this.context.getResources().getColor(R.color.c6_60));
            // The return keeps the dark palette below from overwriting these colours.
            return;
        }
        // In the dark palette every text, including date, time and stage, uses color_1d1b28; only
        // the status-3 state text uses its translucent variant.
        this.gameState.setBackgroundColor(this.context.getResources().getColor(R.color.black_5));
        if (isAfterStatus(status)) {
            this.gameState.setTextColor(this.context.getResources().getColor(R.color.color_731D1B28));
        } else {
            this.gameState.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        }
        this.scoreFirst.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.scoreSecond.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.scoreSplit.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.scoreFirstSmall.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.scoreSecondSmall.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.nameFirst.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.nameSecond.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.nameFirstSmall.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.nameSecondSmall.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.date.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.time.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
        this.gameStage.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
    }

    /**
     * Stores the item without rebinding any view or listener.
     */
    public final void setItem(@Nullable ONALiveRoomGameItem item) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 28);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 28, this, item);
            return;
        }
        this.item = item;
    }

    /**
     * Sets the flag and recolours the container. Video or portrait rows use c6 when selected and
     * c1_4 otherwise; other live rows use c6_25 and c6_8.
     */
    public final void setSelect(boolean select) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 32);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 32, this, select);
            return;
        }
        this.isSelected = select;
        if (select) {
            // Each selected branch returns so that the unselected colours below are not applied.
            if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
                this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c6));
                return;
            } else {
                this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c6_25));
                return;
            }
        }
        if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
            this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c1_4));
        } else {
            this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c6_8));
        }
    }

    /**
     * Changes only the flag. The container keeps its current colour, so callers that need the
     * highlight must use setSelect.
     */
    public final void setSelected(boolean selected) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 30);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 30, this, selected);
            return;
        }
        this.isSelected = selected;
    }

    /**
     * The layout must contain every id looked up below. When a redirector is present, the body is
     * skipped and every view field stays null.
     */
    public LiveRoomGameVerticalViewHolder(@Nullable String pid, @NotNull View itemView) {
        super(itemView);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6870, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, pid, itemView);
            return;
        }
        // pid is fixed for the holder's lifetime; it decides the palette and selection colours and
        // is sent as item_id in live reports.
        this.pid = pid;
        this.context = itemView.getContext();
        // The two team columns are kept as plain views because they are only resized, bound for
        // reporting and given click listeners.
        this.leftContainer = itemView.findViewById(R.id.left_container);
        this.rightContainer = itemView.findViewById(R.id.right_container);
        this.container = (ViewGroup) itemView.findViewById(R.id.container);
        this.avatarFirst = (LiteImageView) itemView.findViewById(R.id.avatar_first);
        this.avatarFirstSmall = (LiteImageView) itemView.findViewById(R.id.avatar_first_small);
        this.nameFirst = (TextView) itemView.findViewById(R.id.name_first);
        this.nameFirstSmall = (TextView) itemView.findViewById(R.id.name_first_small);
        this.date = (TextView) itemView.findViewById(R.id.date);
        this.time = (TextView) itemView.findViewById(R.id.time);
        this.gameStage = (TextView) itemView.findViewById(R.id.game_stage);
        this.gameStageContainer = (ViewGroup) itemView.findViewById(R.id.game_stage_container);
        this.scoreFirstSmall = (TextView) itemView.findViewById(R.id.score_first_small);
        this.scoreFirst = (TextView) itemView.findViewById(R.id.score_first);
        this.scoreSecond = (TextView) itemView.findViewById(R.id.score_second);
        this.scoreSecondSmall = (TextView) itemView.findViewById(R.id.score_second_small);
        this.gameState = (TextView) itemView.findViewById(R.id.game_state);
        this.subscribeContainer = (ViewGroup) itemView.findViewById(R.id.subscribe_container);
        this.subscribeBtn = (Button) itemView.findViewById(R.id.subscribe_btn);
        this.avatarSecond = (LiteImageView) itemView.findViewById(R.id.avatar_second);
        this.avatarSecondSmall = (LiteImageView) itemView.findViewById(R.id.avatar_second_small);
        this.nameSecond = (TextView) itemView.findViewById(R.id.name_second);
        this.nameSecondSmall = (TextView) itemView.findViewById(R.id.name_second_small);
        this.scoreSplit = (TextView) itemView.findViewById(R.id.score_split);
    }

    /**
     * Static-style access to LAYOUT through the Companion instance created in the static block.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6869, (short) 1);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 1, this);
            }
        }

        /**
         * The marker argument is not read; this constructor delegates to the no-argument one
         * before its own redirector check.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6869, (short) 4);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 4, this, marker);
            }
        }

        /**
         * Reads and writes go through the access$ statics, so they share the one LAYOUT field.
         */
        public final int getLAYOUT() {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6869, (short) 2);
            if (patchRedirector != null) {
                return (Integer) patchRedirector.redirect((short) 2, this);
            }
            return LiveRoomGameVerticalViewHolder.access$getLAYOUT$cp();
        }

        public final void setLAYOUT(int layout) {
            IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(6869, (short) 3);
            if (patchRedirector != null) {
                patchRedirector.redirect((short) 3, this, layout);
                return;
            }
            LiveRoomGameVerticalViewHolder.access$setLAYOUT$cp(layout);
        }
    }
}
