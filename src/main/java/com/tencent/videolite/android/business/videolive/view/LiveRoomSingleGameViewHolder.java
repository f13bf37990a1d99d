/*
 * Binds one game entry, with two teams' avatars, names and scores plus status, date, time and
 * stage, into a RecyclerView row, and reports the row's exposure and clicks through
 * PageReportHelper. A caller builds the holder from a pid and an inflated row, then calls setData.
 * setData stores the item, attaches report parameters, sizes the two team columns from the
 * measured score width, and fills the left column, score line, date line and right column. It then
 * recolours all text for the current style and installs click handlers that open each team's
 * action. setSelect only changes the selected flag and the card background. Every method first
 * asks PatchRedirectCenter for a redirector keyed by this class id and a method index, and hands
 * the whole call to it when one exists.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.tencent.videolite.android.datamodel.cctvjce.GameTeamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveRoomGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.route2.ActionUtils;
import app.live.comment.ui.LiveBackgroundStyle;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;
import app.ui.util.FormatUtils;

/**
 * Holds the child views of one game row; a null pid marks the video case, and a non-null pid is
 * passed to LiveBackgroundStyle.isPortrait to choose between two colour schemes.
 */
public final class LiveRoomSingleGameViewHolder extends RecyclerView.ViewHolder {
    /**
     * Size constants are always passed through AppUtils.dip2px before use; measureScoreWidth
     * counts BIG_SCORE_MARGIN, SMALL_SCORE_MARGIN and LEFT_MARGIN twice each, once on either side
     * of the score line.
     */
    public static final float BIG_SCORE_MARGIN = 8.0f;
    public static Companion Companion;
    public static final float LEFT_MARGIN = 4.0f;
    /**
     * Default width of each team column; getMaxScoreWidth subtracts it twice from the screen
     * width, and handleScoreWidth falls back to it when the scores fit.
     */
    public static final float LEFT_WIDTH = 110.0f;
    /**
     * Row layout resource id, assigned in the static block and read or replaced through Companion;
     * it is static, so a change affects every holder.
     */
    public static int LAYOUT;
    /**
     * MARGIN and PADDING are each subtracted twice, for both sides of the card, in
     * getMaxScoreWidth and in the shrunken column width of handleScoreWidth.
     */
    public static final float MARGIN = 8.0f;
    public static final float PADDING = 12.0f;
    public static final float SMALL_SCORE_MARGIN = 1.0f;
    public Context context;
    public ViewGroup container;
    public TextView date;
    public TextView gameStage;
    public TextView gameStatus;
    public ViewGroup gameStoreContainer;
    /**
     * Selection flag written by setSelected and setSelect; only setSelect also repaints the
     * background.
     */
    public boolean isSelected;
    /**
     * Item currently bound; setData assigns it before any handle method runs, because each of them
     * reads this field rather than a parameter.
     */
    public ONALiveRoomGameItem item;
    /**
     * Used as item_id in report parameters when no vid is given, and a null value makes
     * isVideoType return true.
     */
    public String pid;
    public TextView time;
    /**
     * The two team columns; handleScoreWidth resizes them and setData makes each one clickable.
     */
    public View leftContainer;
    public View rightContainer;
    public LiteImageView avatarFirst;
    public LiteImageView avatarFirstSmall;
    public TextView nameFirst;
    public TextView nameFirstSmall;
    public TextView scoreFirstSmall;
    public TextView scoreFirst;
    public TextView scoreSecond;
    public TextView scoreSecondSmall;
    public LiteImageView avatarSecond;
    public LiteImageView avatarSecondSmall;
    public TextView nameSecond;
    public TextView nameSecondSmall;
    public TextView scoreSplit;

    static {
        // When a redirector answers for index 47, this block assigns neither Companion nor LAYOUT,
        // so they keep their defaults of null and zero.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 47);
        if (redirector != null) {
            redirector.redirect((short) 47);
        } else {
            Companion = new Companion();
            LAYOUT = R.layout.item_live_room_single_game;
        }
    }

    /**
     * Static accessor object for LAYOUT, kept in the shared Companion field.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6871, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Returns the shared static layout id unless the redirector for index 2 supplies a value.
         */
        public final int getLayout() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6871, (short) 2);
            if (redirector != null) {
                return (Integer) redirector.redirect((short) 2, this);
            }
            return LiveRoomSingleGameViewHolder.LAYOUT;
        }

        /**
         * Overwrites the static layout id for all holders created afterwards; it does not
         * re-inflate any existing row.
         */
        public final void setLayout(int layout) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6871, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, layout);
                return;
            }
            LiveRoomSingleGameViewHolder.LAYOUT = layout;
        }
    }

    /**
     * Plain accessor; like each getter below, it returns the field looked up in the constructor
     * unless a redirector answers for its own method index.
     */
    public final ViewGroup getContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 6);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 6, this);
        }
        return this.container;
    }

    public final Context getContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 3);
        if (redirector != null) {
            return (Context) redirector.redirect((short) 3, this);
        }
        return this.context;
    }

    public final String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.pid;
    }

    public final View getLeftContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 4);
        if (redirector != null) {
            return (View) redirector.redirect((short) 4, this);
        }
        return this.leftContainer;
    }

    public final View getRightContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 5);
        if (redirector != null) {
            return (View) redirector.redirect((short) 5, this);
        }
        return this.rightContainer;
    }

    public final LiteImageView getAvatarFirst() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 7);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 7, this);
        }
        return this.avatarFirst;
    }

    public final LiteImageView getAvatarFirstSmall() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 8);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 8, this);
        }
        return this.avatarFirstSmall;
    }

    public final TextView getNameFirst() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 9);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 9, this);
        }
        return this.nameFirst;
    }

    public final TextView getGameStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 10);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 10, this);
        }
        return this.gameStatus;
    }

    public final TextView getDate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 12);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 12, this);
        }
        return this.date;
    }

    public final TextView getTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 13);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 13, this);
        }
        return this.time;
    }

    public final TextView getGameStage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 14);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 14, this);
        }
        return this.gameStage;
    }

    public final ViewGroup getGameStoreContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 15);
        if (redirector != null) {
            return (ViewGroup) redirector.redirect((short) 15, this);
        }
        return this.gameStoreContainer;
    }

    public final TextView getScoreFirst() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 17);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 17, this);
        }
        return this.scoreFirst;
    }

    public final TextView getScoreSecond() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 18);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 18, this);
        }
        return this.scoreSecond;
    }

    public final LiteImageView getAvatarSecond() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 20);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 20, this);
        }
        return this.avatarSecond;
    }

    public final LiteImageView getAvatarSecondSmall() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 21);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 21, this);
        }
        return this.avatarSecondSmall;
    }

    public final TextView getNameSecond() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 22);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 22, this);
        }
        return this.nameSecond;
    }

    public final TextView getNameSecondSmall() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 23);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 23, this);
        }
        return this.nameSecondSmall;
    }

    public final TextView getScoreSplit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 24);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 24, this);
        }
        return this.scoreSplit;
    }

    /**
     * Returns the item last stored by setData or setItem, or null before either has run.
     */
    public final ONALiveRoomGameItem getItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 25);
        if (redirector != null) {
            return (ONALiveRoomGameItem) redirector.redirect((short) 25, this);
        }
        return this.item;
    }

    /**
     * Stores the item only; no view is refreshed until setData or a handle method reads it again.
     */
    public final void setItem(ONALiveRoomGameItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, item);
            return;
        }
        this.item = item;
    }

    public final TextView getNameFirstSmall() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 11);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 11, this);
        }
        return this.nameFirstSmall;
    }

    public final TextView getScoreFirstSmall() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 16);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 16, this);
        }
        return this.scoreFirstSmall;
    }

    public final TextView getScoreSecondSmall() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 19);
        if (redirector != null) {
            return (TextView) redirector.redirect((short) 19, this);
        }
        return this.scoreSecondSmall;
    }

    /**
     * Reports the flag without checking what background the container currently shows.
     */
    public final boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 27);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 27, this);
        }
        return this.isSelected;
    }

    /**
     * Sets the flag alone, unlike setSelect, which also paints the container background for the
     * new state.
     */
    public final void setSelected(boolean isSelected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, this, isSelected);
            return;
        }
        this.isSelected = isSelected;
    }

    /**
     * Saves pid and the row's context, then looks up every child view once so that binding never
     * searches the tree again; on the redirect path none of these fields is assigned.
     */
    public LiveRoomSingleGameViewHolder(String pid, View itemView) {
        super(itemView);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pid, itemView);
            return;
        }
        this.pid = pid;
        // Context comes from the row view, so resource and screen-width lookups later use the
        // inflating context.
        this.context = itemView.getContext();
        this.leftContainer = itemView.findViewById(R.id.left_container);
        this.rightContainer = itemView.findViewById(R.id.right_container);
        // Each findViewById result is cast directly, so a layout that gives one of these ids to a
        // different view type fails here with ClassCastException.
        this.container = (ViewGroup) itemView.findViewById(R.id.container);
        this.avatarFirst = (LiteImageView) itemView.findViewById(R.id.avatar_first);
        this.avatarFirstSmall = (LiteImageView) itemView.findViewById(R.id.avatar_first_small);
        this.nameFirst = (TextView) itemView.findViewById(R.id.name_first);
        this.gameStatus = (TextView) itemView.findViewById(R.id.game_status);
        this.nameFirstSmall = (TextView) itemView.findViewById(R.id.name_first_small);
        this.date = (TextView) itemView.findViewById(R.id.date);
        this.time = (TextView) itemView.findViewById(R.id.time);
        this.gameStage = (TextView) itemView.findViewById(R.id.game_stage);
        // The score container field is looked up by the game_score_container id and is shown or
        // hidden as a whole by handleFirstLine.
        this.gameStoreContainer = (ViewGroup) itemView.findViewById(R.id.game_score_container);
        this.scoreFirstSmall = (TextView) itemView.findViewById(R.id.score_first_small);
        this.scoreFirst = (TextView) itemView.findViewById(R.id.score_first);
        this.scoreSecond = (TextView) itemView.findViewById(R.id.score_second);
        this.scoreSecondSmall = (TextView) itemView.findViewById(R.id.score_second_small);
        this.avatarSecond = (LiteImageView) itemView.findViewById(R.id.avatar_second);
        this.avatarSecondSmall = (LiteImageView) itemView.findViewById(R.id.avatar_second_small);
        this.nameSecond = (TextView) itemView.findViewById(R.id.name_second);
        this.nameSecondSmall = (TextView) itemView.findViewById(R.id.name_second_small);
        this.scoreSplit = (TextView) itemView.findViewById(R.id.score_split);
    }

    /**
     * Builds a fresh map on each call for exposure and click reports; whether vid is empty picks
     * one of two key sets, and epg_id is item.id in both.
     */
    private final Map<String, Object> getReportParams(ONALiveRoomGameItem item, String chid, String vid, String cid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 41);
        if (redirector != null) {
            return (Map<String, Object>) redirector.redirect((short) 41, this, item, chid, vid, cid);
        }
        Map<String, Object> map = new HashMap<>();
        // Example: vid null or "" with pid "p1" gives item_id p1, item_type 2, chid and state; vid
        // "v9" gives item_id v9, item_type 1 and cid, and never adds chid or state.
        if (TextUtils.isEmpty(vid)) {
            map.put("item_id", this.pid);
            map.put("item_type", 2);
            map.put("chid", chid);
            TextInfo statusName = item.statusName;
            // A missing statusName or status text is reported as an empty string, so the state key
            // is never mapped to null.
            String state = statusName != null ? statusName.text : null;
            map.put("state", state == null ? "" : state);
            map.put("epg_id", item.id);
        } else {
            map.put("item_id", vid);
            map.put("item_type", 1);
            map.put("cid", cid);
            map.put("epg_id", item.id);
        }
        return map;
    }

    /**
     * Binds one item to the row; the order of the steps below matters because each handle method
     * reads this.item and the layout-size step must precede filling the views.
     */
    public final void setData(ONALiveRoomGameItem item, String chid, String vid, String cid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 42);
        if (redirector != null) {
            redirector.redirect((short) 42, this, item, chid, vid, cid);
            return;
        }
        // Assigned first because handleScoreWidth, the handle methods and hasScore all read this
        // field instead of taking the item as a parameter.
        this.item = item;
        // Tags the row with an element id and its parameters before exposeElement, so the exposure
        // report carries both.
        PageReportHelper.getInstance().setElementId(this.itemView, "game_data_card_single");
        PageReportHelper.getInstance().setElementParams(this.itemView, getReportParams(item, chid, vid, cid));
        PageReportHelper.getInstance().exposeElement(this.itemView);
        // Column widths are set from the raw score strings before the score views receive their
        // text, since measureScoreWidth measures strings through each view rather than the views'
        // current content.
        handleScoreWidth();
        // Clips the card to rounded corners of 6 units converted by dip2px.
        UIHelper.setRoundRectOutline(this.container, AppUtils.dip2px(6.0f));
        handleLeftContainer();
        handleFirstLine();
        handleSecondLine();
        handleRightContainer();
        // Runs after all text is set; it only changes text colours, so its position among the fill
        // steps does not affect content.
        handleLiveStyle();
        // The listener captures the item and ids passed to this call, not this.item, so a click
        // reports and dispatches the values from the binding that installed it.
        this.leftContainer.setOnClickListener(view -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(6872, (short) 43);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 43, this, item, chid, vid, cid, view);
                return;
            }
            PageReportHelper.getInstance().reportEvent("clck", this.leftContainer, getReportParams(item, chid, vid, cid));
            GameTeamInfo firstTeamInfo = item.firstTeamInfo;
            // Dispatches the first team's action, or null when the item has no first team.
            ActionUtils.dispatchAction(this.context, firstTeamInfo != null ? firstTeamInfo.action : null);
            // Forwards the click to EventCollector after the report and the dispatch.
            EventCollector.getInstance().onViewClicked(view);
        });
        this.rightContainer.setOnClickListener(view -> {
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(6872, (short) 44);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 44, this, item, chid, vid, cid, view);
                return;
            }
            // Mirrors the left listener for the right column, using the second team's action.
            PageReportHelper.getInstance().reportEvent("clck", this.rightContainer, getReportParams(item, chid, vid, cid));
            GameTeamInfo secondTeamInfo = item.secondTeamInfo;
            ActionUtils.dispatchAction(this.context, secondTeamInfo != null ? secondTeamInfo.action : null);
            EventCollector.getInstance().onViewClicked(view);
        });
    }

    /**
     * Chooses the width of both team columns: the default width when the measured scores fit in
     * the middle, otherwise an equal share of whatever the scores leave.
     */
    private final void handleScoreWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 33);
        if (redirector != null) {
            redirector.redirect((short) 33, this);
            return;
        }
        int maxScoreWidth = getMaxScoreWidth();
        float scoreWidth = measureScoreWidth();
        // Example with dip2px returning its input and a 360 screen: the max is 360-220-16-24 =
        // 100; a score width of 120 exceeds it, so each column gets (360-120-16-24)/2 = 100
        // instead of 110.
        if (scoreWidth > maxScoreWidth) {
            // Split the space left beside the scores evenly between both team containers
            int sideWidth = (int) ((UIHelper.getContextScreenWidth(this.context) - scoreWidth - AppUtils.dip2px(MARGIN) * 2
                    - AppUtils.dip2px(PADDING) * 2) / 2);
            // The -100 height argument is passed unchanged to UIHelper.setLayoutSize for both
            // columns in both branches.
            UIHelper.setLayoutSize(this.leftContainer, sideWidth, -100);
            UIHelper.setLayoutSize(this.rightContainer, sideWidth, -100);
            return;
        }
        // Scores fit, so both columns get LEFT_WIDTH, keeping the two sides symmetric.
        UIHelper.setLayoutSize(this.leftContainer, AppUtils.dip2px(LEFT_WIDTH), -100);
        UIHelper.setLayoutSize(this.rightContainer, AppUtils.dip2px(LEFT_WIDTH), -100);
    }

    /**
     * Sums the drawn widths of both main scores, both small scores and the separator, plus fixed
     * margins; a missing item, team or score counts as an empty string for the main scores.
     */
    private final float measureScoreWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 32);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 32, this);
        }
        ONALiveRoomGameItem item = this.item;
        GameTeamInfo firstTeamInfo = item == null ? null : item.firstTeamInfo;
        GameTeamInfo secondTeamInfo = item == null ? null : item.secondTeamInfo;
        String firstScore = (firstTeamInfo == null || firstTeamInfo.score1 == null) ? null : firstTeamInfo.score1.text;
        if (firstScore == null) {
            firstScore = "";
        }
        String secondScore = (secondTeamInfo == null || secondTeamInfo.score1 == null) ? null : secondTeamInfo.score1.text;
        if (secondScore == null) {
            secondScore = "";
        }
        // Small scores are not defaulted to "" here and go to the measuring helper as they are,
        // possibly null.
        String firstSmallScore = (firstTeamInfo == null || firstTeamInfo.score2 == null) ? null : firstTeamInfo.score2.text;
        String secondSmallScore = (secondTeamInfo == null || secondTeamInfo.score2 == null) ? null : secondTeamInfo.score2.text;
        // The separator is measured as the literal "-" in scoreSplit's paint, independent of the
        // text that view holds.
        float splitWidth = TextMeasureUtils.measureTextWidth(this.scoreSplit, "-");
        // Width of all score texts plus the separator and the margins around them
        return TextMeasureUtils.measureTextWidth(this.scoreFirst, firstScore)
                + TextMeasureUtils.measureTextWidth(this.scoreSecond, secondScore)
                + TextMeasureUtils.measureTextWidth(this.scoreFirstSmall, firstSmallScore)
                + TextMeasureUtils.measureTextWidth(this.scoreSecondSmall, secondSmallScore)
                + splitWidth + AppUtils.dip2px(SMALL_SCORE_MARGIN) * 2 + AppUtils.dip2px(BIG_SCORE_MARGIN) * 2
                + AppUtils.dip2px(LEFT_MARGIN) * 2;
    }

    /**
     * Middle space left for scores when both columns keep LEFT_WIDTH: screen width minus two
     * column widths, two margins and two paddings.
     */
    private final int getMaxScoreWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 31);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 31, this);
        }
        return UIHelper.getContextScreenWidth(this.context) - AppUtils.dip2px(LEFT_WIDTH) * 2 - AppUtils.dip2px(MARGIN) * 2
                - AppUtils.dip2px(PADDING) * 2;
    }

    /**
     * True only when pid is null; handleLiveStyle and setSelect use this to choose the same
     * colours as the portrait case.
     */
    private final boolean isVideoType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 29);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 29, this);
        }
        return this.pid == null;
    }

    /**
     * Sets the same colour on all thirteen text views; the video or portrait case uses one colour
     * resource and every other case uses a second one.
     */
    private final void handleLiveStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 40);
        if (redirector != null) {
            redirector.redirect((short) 40, this);
            return;
        }
        // isVideoType is checked first, so LiveBackgroundStyle.isPortrait receives a pid only when
        // it is non-null.
        if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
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
            this.gameStatus.setTextColor(this.context.getResources().getColor(R.color.color_1d1b28));
            return;
        }
        this.scoreFirst.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.scoreSecond.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.scoreSplit.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.scoreFirstSmall.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.scoreSecondSmall.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.nameFirst.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.nameSecond.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.nameFirstSmall.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.nameSecondSmall.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.date.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.time.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.gameStage.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
        this.gameStatus.setTextColor(this.context.getResources().getColor(R.color.color_F0F0F0));
    }

    /**
     * Fills the first team's column: avatars through handleAvatar, the first name in nameFirst
     * and, when there are at least two names, the second one in nameFirstSmall.
     */
    private final void handleLeftContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36, this);
            return;
        }
        ONALiveRoomGameItem item = this.item;
        handleAvatar(item == null ? null : item.firstTeamInfo, this.avatarFirst, this.avatarFirstSmall);
        GameTeamInfo teamInfo = item == null ? null : item.firstTeamInfo;
        ArrayList<TextInfo> names = teamInfo == null ? null : teamInfo.names;
        // The list is checked only for null before reading index 0.
        TextInfo firstName = names == null ? null : names.get(0);
        this.nameFirst.setText((firstName == null || firstName.text == null) ? "" : firstName.text);
        // A second name shows nameFirstSmall (visibility 0 is View.VISIBLE); otherwise it is
        // hidden with 8, View.GONE.
        if ((names == null ? 0 : names.size()) > 1) {
            UIHelper.setViewVisibility(this.nameFirstSmall, 0);
            TextInfo secondName = names.get(1);
            // A null second entry or null text shows as an empty string while the view stays
            // visible.
            this.nameFirstSmall.setText((secondName == null || secondName.text == null) ? "" : secondName.text);
            return;
        }
        UIHelper.setViewVisibility(this.nameFirstSmall, 8);
    }

    /**
     * Mirror of handleLeftContainer for the second team, writing into the right column's views.
     */
    private final void handleRightContainer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, this);
            return;
        }
        ONALiveRoomGameItem item = this.item;
        handleAvatar(item == null ? null : item.secondTeamInfo, this.avatarSecond, this.avatarSecondSmall);
        GameTeamInfo teamInfo = item == null ? null : item.secondTeamInfo;
        ArrayList<TextInfo> names = teamInfo == null ? null : teamInfo.names;
        TextInfo firstName = names == null ? null : names.get(0);
        this.nameSecond.setText((firstName == null || firstName.text == null) ? "" : firstName.text);
        if ((names == null ? 0 : names.size()) > 1) {
            UIHelper.setViewVisibility(this.nameSecondSmall, 0);
            TextInfo secondName = names.get(1);
            this.nameSecondSmall.setText((secondName == null || secondName.text == null) ? "" : secondName.text);
            return;
        }
        UIHelper.setViewVisibility(this.nameSecondSmall, 8);
    }

    /**
     * Shows one or two team icons: the first in the main avatar, and a second distinct icon in the
     * small avatar.
     */
    private final void handleAvatar(GameTeamInfo gameTeamInfo, LiteImageView avatar, LiteImageView avatarSmall) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 35);
        if (redirector != null) {
            redirector.redirect((short) 35, this, gameTeamInfo, avatar, avatarSmall);
            return;
        }
        ArrayList<String> icons = gameTeamInfo == null ? null : gameTeamInfo.icons;
        int size = icons == null ? 0 : icons.size();
        // With no icons the method returns before touching either view, so both avatars keep the
        // visibility and image from any earlier binding.
        if (size <= 0) {
            return;
        }
        // With two or more icons, both avatars are hidden only when the first two are both empty;
        // otherwise both are made visible before the checks below.
        if (size > 1) {
            if (TextUtils.isEmpty(icons.get(0)) && TextUtils.isEmpty(icons.get(1))) {
                UIHelper.setViewVisibility(avatar, 8);
                UIHelper.setViewVisibility(avatarSmall, 8);
            } else {
                UIHelper.setViewVisibility(avatar, 0);
                UIHelper.setViewVisibility(avatarSmall, 0);
            }
        } else {
            // With exactly one icon only the main avatar's visibility follows whether that icon is
            // empty.
            if (TextUtils.isEmpty(icons.get(0))) {
                UIHelper.setViewVisibility(avatar, 8);
            } else {
                UIHelper.setViewVisibility(avatar, 0);
            }
        }
        // The first icon always goes through the image request, with the same placeholder and
        // error drawable scaled FIT_CENTER.
        ImageRequestBuilder2.create().loadStringWithScale(avatar, icons.get(0), ImageView.ScaleType.CENTER_INSIDE)
                .setPlaceholder(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER)
                .setError(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER).execute();
        // The small avatar is only shown for a second, different icon
        if (size <= 1 || TextUtils.equals(icons.get(0), icons.get(1))) {
            // Example: icons ["a","a"] hides the small avatar here, after the branch above made it
            // visible; icons ["a","b"] goes on to load "b" into it.
            UIHelper.setViewVisibility(avatarSmall, 8);
            return;
        }
        UIHelper.setViewVisibility(avatarSmall, 0);
        ImageRequestBuilder2.create().loadStringWithScale(avatarSmall, icons.get(1), ImageView.ScaleType.CENTER_INSIDE)
                .setPlaceholder(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER)
                .setError(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER).execute();
    }

    /**
     * Chooses between the score line and the status text: statuses 1, 5 and 7 always show the
     * status name, while others show scores when both main scores exist.
     */
    private final void handleFirstLine() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 38);
        if (redirector != null) {
            redirector.redirect((short) 38, this);
            return;
        }
        ONALiveRoomGameItem item = this.item;
        Integer status = item != null ? item.status : null;
        // A null item or status also takes this branch, which writes the main scores (empty when
        // missing) before deciding which view to show.
        if (status == null || (status != 1 && status != 5 && status != 7)) {
            GameTeamInfo firstTeamInfo = item == null ? null : item.firstTeamInfo;
            String firstScore = (firstTeamInfo == null || firstTeamInfo.score1 == null) ? null : firstTeamInfo.score1.text;
            this.scoreFirst.setText(firstScore == null ? "" : firstScore);
            GameTeamInfo secondTeamInfo = item == null ? null : item.secondTeamInfo;
            String secondScore = (secondTeamInfo == null || secondTeamInfo.score1 == null) ? null : secondTeamInfo.score1.text;
            this.scoreSecond.setText(secondScore == null ? "" : secondScore);
            // Both main score texts must be non-empty to show the score container; one missing
            // score switches the row to the status text instead.
            if (hasScore()) {
                UIHelper.setViewVisibility(this.gameStoreContainer, 0);
                UIHelper.setViewVisibility(this.gameStatus, 8);
                String firstSmallScore = (firstTeamInfo == null || firstTeamInfo.score2 == null) ? null : firstTeamInfo.score2.text;
                // Each small score is shown only when its text is non-empty and is hidden
                // otherwise, independently of the other side.
                if (!TextUtils.isEmpty(firstSmallScore)) {
                    this.scoreFirstSmall.setText(firstSmallScore);
                    UIHelper.setViewVisibility(this.scoreFirstSmall, 0);
                } else {
                    UIHelper.setViewVisibility(this.scoreFirstSmall, 8);
                }
                String secondSmallScore = (secondTeamInfo == null || secondTeamInfo.score2 == null) ? null : secondTeamInfo.score2.text;
                if (!TextUtils.isEmpty(secondSmallScore)) {
                    this.scoreSecondSmall.setText(secondSmallScore);
                    UIHelper.setViewVisibility(this.scoreSecondSmall, 0);
                } else {
                    UIHelper.setViewVisibility(this.scoreSecondSmall, 8);
                }
            } else {
                UIHelper.setViewVisibility(this.gameStoreContainer, 8);
                UIHelper.setViewVisibility(this.gameStatus, 0);
                // Example: status 2 with buttonText "Go" and no scores shows "Go"; with an empty
                // or missing buttonText it falls through to the status name below.
                if (status != null && status == 2) {
                    TextInfo buttonText = item == null ? null : item.buttonText;
                    if (!(buttonText == null || buttonText.text == null || buttonText.text.length() == 0)) {
                        this.gameStatus.setText(buttonText.text);
                        return;
                    }
                }
                TextInfo statusName = item == null ? null : item.statusName;
                String statusText = statusName == null ? null : statusName.text;
                this.gameStatus.setText(statusText == null ? "" : statusText);
            }
            return;
        }
        // Reached only for statuses 1, 5 and 7: the score container is hidden and the status name,
        // or an empty string, is shown.
        UIHelper.setViewVisibility(this.gameStoreContainer, 8);
        UIHelper.setViewVisibility(this.gameStatus, 0);
        TextInfo statusName = item == null ? null : item.statusName;
        String statusText = statusName == null ? null : statusName.text;
        this.gameStatus.setText(statusText == null ? "" : statusText);
    }

    /**
     * True only when both teams' score1 texts are non-empty; any missing item, team, score or
     * empty text gives false.
     */
    private final boolean hasScore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 34);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 34, this);
        }
        ONALiveRoomGameItem item = this.item;
        GameTeamInfo firstTeamInfo = item == null ? null : item.firstTeamInfo;
        String firstScore = (firstTeamInfo == null || firstTeamInfo.score1 == null) ? null : firstTeamInfo.score1.text;
        if (!TextUtils.isEmpty(firstScore)) {
            ONALiveRoomGameItem secondItem = this.item;
            GameTeamInfo secondTeamInfo = secondItem != null ? secondItem.secondTeamInfo : null;
            if (!TextUtils.isEmpty((secondTeamInfo != null && secondTeamInfo.score1 != null) ? secondTeamInfo.score1.text : null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the date, stage and time line; with a null item no view is touched and earlier text
     * remains.
     */
    private final void handleSecondLine() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 39);
        if (redirector != null) {
            redirector.redirect((short) 39, this);
            return;
        }
        ONALiveRoomGameItem item = this.item;
        if (item != null) {
            int status = item.status;
            // For statuses 5 and 7 the time view shows the status name instead of the play time.
            boolean showStatus = status == 5 || status == 7;
            // The date is formatted from playTime with FormatUtils and a month-day pattern; the
            // time uses FormatUtils.formatHourMinute on the same value.
            this.date.setText(FormatUtils.formatDate(item.playTime, "M月d日"));
            TextInfo stageInfo = item.gameStage;
            String stage = stageInfo != null ? stageInfo.text : null;
            if (stage == null) {
                stage = "";
            }
            // A missing stage shows as an empty string, so no earlier stage text remains.
            this.gameStage.setText(stage);
            if (showStatus) {
                TextInfo statusName = item.statusName;
                String statusText = null;
                if (statusName != null) {
                    statusText = statusName.text;
                }
                if (statusText == null) {
                    statusText = "";
                }
                this.time.setText(statusText);
            } else {
                this.time.setText(FormatUtils.formatHourMinute(item.playTime));
            }
        }
    }

    /**
     * Stores the selection and paints the container with one of four colour resources, chosen by
     * selected state and by the video or portrait check.
     */
    public final void setSelect(boolean select) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6872, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30, this, select);
            return;
        }
        this.isSelected = select;
        if (select) {
            if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
                // Selected rows use separate colour resources for the video or portrait case and
                // for the other case.
                this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c6));
            } else {
                this.container.setBackgroundColor(this.context.getResources().getColor(R.color.color_14F0F0F0));
            }
        } else if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
            // Unselected rows likewise use one resource for the video or portrait case and another
            // for the remaining case.
            this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c1_4));
        } else {
            this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c6_8));
        }
    }
}
