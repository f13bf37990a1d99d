/*
 * Binds one match card in a horizontal list. The card shows the time, the status, each team's
 * icons, names and two scores, and an arrow and background that mark the selected card. The
 * constructor looks up every child view once and stores the nullable pid. The pid picks the colour
 * palette everywhere: a null pid, or one that LiveBackgroundStyle.isPortrait accepts, gets the
 * first palette, and any other pid gets the second. setData fills the card, registers it for
 * exposure reporting and hands each team's layout to initRivalTeamInfo, while setSelect separately
 * sets the selection flag and restyles the background and arrow. A click reports the card and, if
 * it is not yet selected, posts a GameItemSelectedEvent on the default EventBus.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.GameTeamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveRoomGameItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.business.videolive.event.GameItemSelectedEvent;
import app.live.comment.ui.LiveBackgroundStyle;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;
import app.ui.util.FormatUtils;

public final class LiveRoomGameHorizontalViewHolder extends RecyclerView.ViewHolder {

    /**
     * Single instance, created in the static block, whose getter and setter read and write the
     * static LAYOUT.
     */
    public static final Companion Companion;
    /**
     * Layout resource for this card; it is static and mutable, so a change through the companion
     * is seen by every reader.
     */
    public static int LAYOUT = R.layout.item_live_room_game_horizontal;
    public ImageView arrow;
    public MaxWidthLinearLayout container;
    /**
     * Taken from itemView in the constructor; setSelect reads its colours through it.
     */
    public Context context;
    public LiteImageView firstTeamIcon;
    public LiteImageView firstTeamIconDouble;
    public TextView firstTeamName;
    public TextView firstTeamNameDouble;
    public TextView firstTeamPointsScore1;
    public TextView firstTeamPointsScore2;
    /**
     * Selection flag read by the click listener: setSelect writes it and restyles the card,
     * setSelected only writes it.
     */
    public boolean isSelected;
    /**
     * Null makes isVideoType true; otherwise it is the item_id reported for items without a vid
     * and the key passed to LiveBackgroundStyle.isPortrait.
     */
    @Nullable
    public String pid;
    public LiteImageView secondTeamIcon;
    public LiteImageView secondTeamIconDouble;
    public TextView secondTeamName;
    public TextView secondTeamNameDouble;
    public TextView secondTeamPointsScore1;
    public TextView secondTeamPointsScore2;
    public TextView state;
    public TextView time;

    public static final class Companion {
        public Companion() {
        }

        public final int getLAYOUT() {
            return LiveRoomGameHorizontalViewHolder.LAYOUT;
        }

        public final void setLAYOUT(int layout) {
            LiveRoomGameHorizontalViewHolder.LAYOUT = layout;
        }
    }

    static {
        Companion = new Companion();
    }

    // Items without a vid are reported with the pid and channel, the others with the vid and cid.
    private final Map<String, Object> getReportParams(ONALiveRoomGameItem item, int position, String chid, String vid, String cid) {
        // Example: with an empty vid and position 3 the map holds item_id=pid, item_type=2, chid,
        // video_idx=3, epg_id and state, which is an empty string when the status or its text is
        // missing. With vid v1 it holds item_id=v1, item_type=1, cid and epg_id, with no chid,
        // index or state.
        HashMap hashMap = new HashMap();
        if (TextUtils.isEmpty(vid)) {
            hashMap.put("item_id", this.pid);
            hashMap.put("item_type", 2);
            hashMap.put("chid", chid);
            hashMap.put("video_idx", Integer.valueOf(position));
            hashMap.put("epg_id", item.id);
            String stateText = null;
            TextInfo statusName = item.statusName;
            if (statusName != null) {
                stateText = statusName.text;
            }
            hashMap.put("state", stateText == null ? "" : stateText);
        } else {
            hashMap.put("item_id", vid);
            hashMap.put("item_type", 1);
            hashMap.put("cid", cid);
            hashMap.put("epg_id", item.id);
        }
        return hashMap;
    }

    /**
     * Lays out one side of the card in one of three forms: a single icon and name, two names
     * joined on one line under one icon, or two icons each with a name. The two-name forms need at
     * least two icons and two names; every form that binds content also puts the team's score2
     * into score. Example: icons [a, b] and names [X, Y] with a different from b show both icons
     * and both names.
     */
    private final void initRivalTeamInfo(LiteImageView teamIcon, TextView teamName, LiteImageView teamIconDouble, TextView teamNameDouble, TextView score, GameTeamInfo gameTeamInfo) {
        int iconCount;
        int nameCount;
        // A null list counts as zero entries, so the check below sends it to the single form.
        ArrayList<String> icons = gameTeamInfo.icons;
        if (icons != null) {
            iconCount = icons.size();
        } else {
            iconCount = 0;
        }
        ArrayList<TextInfo> names = gameTeamInfo.names;
        if (names != null) {
            nameCount = names.size();
        } else {
            nameCount = 0;
        }
        // Every bind first resets both names to wrap-content width (-2) and weight 0. A
        // RecyclerView holder is reused, so an earlier bind may have left width 0 and weight 1 on
        // either name.
        UIHelper.setLayoutSize(teamName, -2, -100);
        UIHelper.setLayoutSize(teamNameDouble, -2, -100);
        UIHelper.setLayoutWeight(teamName, 0.0f);
        UIHelper.setLayoutWeight(teamNameDouble, 0.0f);
        // With fewer than two icons or fewer than two names, the second icon and name are hidden.
        // If each list has at least one entry, the first icon and name are shown and the name
        // fills the remaining width (width 0, weight 1); if either list is empty, nothing more is
        // bound.
        if (iconCount <= 1 || nameCount <= 1) {
            UIHelper.setViewVisibility(teamIconDouble, 8);
            UIHelper.setViewVisibility(teamNameDouble, 8);
            if (!gameTeamInfo.icons.isEmpty() && !gameTeamInfo.names.isEmpty()) {
                showIcon(teamIcon, gameTeamInfo.icons.get(0));
                ONAViewHelper.bindTextInfo(teamName, gameTeamInfo.names.get(0));
                ONAViewHelper.bindTextInfo(score, gameTeamInfo.score2);
                UIHelper.setLayoutSize(teamName, 0, -100);
                UIHelper.setLayoutWeight(teamName, 1.0f);
                return;
            }
            return;
        }
        // Both lists hold at least two entries here, so indexes 0 and 1 exist; any later entries
        // are ignored.
        String firstIcon = gameTeamInfo.icons.get(0);
        TextInfo firstName = gameTeamInfo.names.get(0);
        String secondIcon = gameTeamInfo.icons.get(1);
        TextInfo secondName = gameTeamInfo.names.get(1);
        ONAViewHelper.bindTextInfo(score, gameTeamInfo.score2);
        // Two names under the same icon share one line.
        if (TextUtils.equals(firstIcon, secondIcon)) {
            UIHelper.setViewVisibility(teamIconDouble, 8);
            UIHelper.setViewVisibility(teamNameDouble, 8);
            showIcon(teamIcon, firstIcon);
            ONAViewHelper.bindTextInfo(teamName, firstName);
            // Overwrites the text bound on the line above with both names: names X and Y become X
            // | Y.
            teamName.setText(firstName.text + " | " + secondName.text);
            UIHelper.setLayoutSize(teamName, 0, -100);
            UIHelper.setLayoutWeight(teamName, 1.0f);
            return;
        }
        // Different icons: the second icon and its name are shown next to the first pair.
        UIHelper.setViewVisibility(teamIconDouble, 0);
        UIHelper.setViewVisibility(teamNameDouble, 0);
        showIcon(teamIcon, firstIcon);
        showIcon(teamIconDouble, secondIcon);
        ONAViewHelper.bindTextInfo(teamName, firstName);
        ONAViewHelper.bindTextInfo(teamNameDouble, secondName);
        // Names of up to three characters get their measured width, longer ones wrap or share the row by weight.
        if (firstName.text.length() <= 3 && secondName.text.length() <= 3) {
            UIHelper.setLayoutSize(teamName, (int) TextMeasureUtils.measureTextWidth(teamName, firstName.text), -100);
            UIHelper.setLayoutSize(teamNameDouble, (int) TextMeasureUtils.measureTextWidth(teamNameDouble, secondName.text), -100);
        } else if (firstName.text.length() > 3 && secondName.text.length() <= 3) {
            UIHelper.setLayoutSize(teamName, -2, -100);
            UIHelper.setLayoutSize(teamNameDouble, (int) TextMeasureUtils.measureTextWidth(teamNameDouble, secondName.text), -100);
        } else if (firstName.text.length() <= 3 && secondName.text.length() > 3) {
            UIHelper.setLayoutSize(teamName, (int) TextMeasureUtils.measureTextWidth(teamName, firstName.text), -100);
            UIHelper.setLayoutSize(teamNameDouble, -2, -100);
        } else {
            UIHelper.setLayoutSize(teamName, 0, -100);
            UIHelper.setLayoutSize(teamNameDouble, 0, -100);
            UIHelper.setLayoutWeight(teamName, 1.0f);
            UIHelper.setLayoutWeight(teamNameDouble, 1.0f);
        }
    }

    /**
     * True when the holder has no pid; combined with LiveBackgroundStyle.isPortrait it picks the
     * palette in setData and setSelect.
     */
    private final boolean isVideoType() {
        return this.pid == null;
    }

    /**
     * A null or empty URL hides the view (visibility 8, GONE). Otherwise the view is made visible
     * and the image loads fit-center with a fade-in, showing the gray flag while loading and on
     * error.
     */
    private final void showIcon(LiteImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            UIHelper.setViewVisibility(imageView, 8);
            return;
        }
        UIHelper.setViewVisibility(imageView, 0);
        ImageRequestBuilder2.create().setPlaceholder(R.drawable.gray_flag, ImageView.ScaleType.FIT_CENTER).setError(R.drawable.gray_flag, ImageView.ScaleType.FIT_CENTER).loadStringWithScale(imageView, url, ImageView.ScaleType.FIT_CENTER).setFadeIn(true).execute();
    }

    @NotNull
    public final ImageView getArrow() {
        return this.arrow;
    }

    @NotNull
    public final MaxWidthLinearLayout getContainer() {
        return this.container;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final LiteImageView getFirstTeamIcon() {
        return this.firstTeamIcon;
    }

    @NotNull
    public final LiteImageView getFirstTeamIconDouble() {
        return this.firstTeamIconDouble;
    }

    @NotNull
    public final TextView getFirstTeamName() {
        return this.firstTeamName;
    }

    @NotNull
    public final TextView getFirstTeamNameDouble() {
        return this.firstTeamNameDouble;
    }

    @NotNull
    public final TextView getFirstTeamPointsScore1() {
        return this.firstTeamPointsScore1;
    }

    @NotNull
    public final TextView getFirstTeamPointsScore2() {
        return this.firstTeamPointsScore2;
    }

    @Nullable
    public final String getPid() {
        return this.pid;
    }

    @NotNull
    public final LiteImageView getSecondTeamIcon() {
        return this.secondTeamIcon;
    }

    @NotNull
    public final LiteImageView getSecondTeamIconDouble() {
        return this.secondTeamIconDouble;
    }

    @NotNull
    public final TextView getSecondTeamName() {
        return this.secondTeamName;
    }

    @NotNull
    public final TextView getSecondTeamNameDouble() {
        return this.secondTeamNameDouble;
    }

    @NotNull
    public final TextView getSecondTeamPointsScore1() {
        return this.secondTeamPointsScore1;
    }

    @NotNull
    public final TextView getSecondTeamPointsScore2() {
        return this.secondTeamPointsScore2;
    }

    @NotNull
    public final TextView getState() {
        return this.state;
    }

    @NotNull
    public final TextView getTime() {
        return this.time;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Binds the item to this card; chid, vid and cid only feed the report parameters. The order is
     * reporting, texts, team layouts, palette colours and then the winner highlight. The highlight
     * must come last because it overrides score colours set by the palette. Selection background
     * and arrow visibility are left to setSelect.
     */
    public final void setData(@NotNull ONALiveRoomGameItem item, int position, @Nullable String chid, @Nullable String vid, @Nullable String cid) {
        PageReportHelper.getInstance().setElementId(this.itemView, "game_data_card_slide");
        // The parameters are built here for exposure and again inside the click listener from the
        // same arguments, so a click reports the same values.
        PageReportHelper.getInstance().setElementParams(this.itemView, getReportParams(item, position, chid, vid, cid));
        PageReportHelper.getInstance().registerElement(this.itemView);
        // The listener captures this bind's item and ids, and each bind replaces it, so a reused
        // card reports only the item it currently shows.
        this.itemView.setOnClickListener(view -> {
            PageReportHelper.getInstance().reportEvent("clck", this.itemView, getReportParams(item, position, chid, vid, cid));
            // Only a card that is not yet selected announces its selection.
            if (!this.isSelected) {
                // Only the item id and true are posted; this holder does not call setSelect
                // itself, so the new look depends on the event's subscribers.
                EventBus.getDefault().post(new GameItemSelectedEvent(item.id, true));
            }
            // The view reaches EventCollector after the click report and the event post.
            EventCollector.getInstance().onViewClicked(view);
        });
        // Caps the card width at 192 dp, converted to pixels.
        this.container.setMaxWidth(AppUtils.dip2px(192.0f));
        Context context = this.itemView.getContext();
        // The same palette test as the colour blocks below and setSelect: a null pid or portrait
        // style takes the white arrow image.
        if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
            this.arrow.setImageResource(R.drawable.icon_ai_tab_top_arrow_white);
        } else {
            this.arrow.setImageResource(R.drawable.icon_ai_tab_top_arrow);
        }
        // Rounds the container's outline with an 8 dp corner radius.
        UIHelper.setRoundRectOutline(this.container, AppUtils.dip2px(8.0f));
        TextView timeView = this.time;
        timeView.setText(FormatUtils.formatMonthDayTime(item.playTime));
        TextView stateView = this.state;
        TextInfo statusName = item.statusName;
        String emptyText = "";
        String stateText;
        // A missing status, or a status with no text, shows an empty string.
        if (statusName == null || (stateText = statusName.text) == null) {
            stateText = emptyText;
        }
        stateView.setText(stateText);
        TextView firstScoreView = this.firstTeamPointsScore1;
        GameTeamInfo firstScoreInfo = item.firstTeamInfo;
        // Each team's score1 goes into its PointsScore1 view here; score2 is bound by
        // initRivalTeamInfo into PointsScore2. A missing team info or score gives an empty string.
        TextInfo firstScore = firstScoreInfo != null ? firstScoreInfo.score1 : null;
        String firstScoreText = firstScore != null ? firstScore.text : null;
        firstScoreView.setText(firstScoreText != null ? firstScoreText : emptyText);
        TextView secondScoreView = this.secondTeamPointsScore1;
        GameTeamInfo secondScoreInfo = item.secondTeamInfo;
        TextInfo secondScore = secondScoreInfo != null ? secondScoreInfo.score1 : null;
        String secondScoreText = secondScore != null ? secondScore.text : null;
        secondScoreView.setText(secondScoreText != null ? secondScoreText : emptyText);
        LiteImageView firstTeamIcon = this.firstTeamIcon;
        TextView firstTeamName = this.firstTeamName;
        LiteImageView firstTeamIconDouble = this.firstTeamIconDouble;
        TextView firstTeamNameDouble = this.firstTeamNameDouble;
        TextView firstTeamPointsScore2 = this.firstTeamPointsScore2;
        GameTeamInfo firstTeamInfo = item.firstTeamInfo;
        // initRivalTeamInfo reads fields of the team info straight away, so both team infos must
        // be present when binding reaches this point.
        initRivalTeamInfo(firstTeamIcon, firstTeamName, firstTeamIconDouble, firstTeamNameDouble, firstTeamPointsScore2, firstTeamInfo);
        LiteImageView secondTeamIcon = this.secondTeamIcon;
        TextView secondTeamName = this.secondTeamName;
        LiteImageView secondTeamIconDouble = this.secondTeamIconDouble;
        TextView secondTeamNameDouble = this.secondTeamNameDouble;
        TextView secondTeamPointsScore2 = this.secondTeamPointsScore2;
        GameTeamInfo secondTeamInfo = item.secondTeamInfo;
        initRivalTeamInfo(secondTeamIcon, secondTeamName, secondTeamIconDouble, secondTeamNameDouble, secondTeamPointsScore2, secondTeamInfo);
        // The first palette uses color_1d1b28 for time and names, color_868994 for state and
        // color_969BA3 for all four scores. The other palette uses color_F0F0F0 for time and names
        // and c6_45 for state and the scores, except secondTeamPointsScore2, which takes
        // color_969BA3.
        if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
            this.time.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            this.state.setTextColor(context.getResources().getColor(R.color.color_868994));
            this.firstTeamName.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            this.firstTeamNameDouble.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            this.secondTeamName.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            this.secondTeamNameDouble.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            this.firstTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.color_969BA3));
            this.firstTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.color_969BA3));
            this.secondTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.color_969BA3));
            this.secondTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.color_969BA3));
        } else {
            this.time.setTextColor(context.getResources().getColor(R.color.color_F0F0F0));
            this.state.setTextColor(context.getResources().getColor(R.color.c6_45));
            this.firstTeamName.setTextColor(context.getResources().getColor(R.color.color_F0F0F0));
            this.firstTeamNameDouble.setTextColor(context.getResources().getColor(R.color.color_F0F0F0));
            this.secondTeamName.setTextColor(context.getResources().getColor(R.color.color_F0F0F0));
            this.secondTeamNameDouble.setTextColor(context.getResources().getColor(R.color.color_F0F0F0));
            this.firstTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.c6_45));
            this.firstTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.c6_45));
            this.secondTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.c6_45));
            this.secondTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.color_969BA3));
        }
        // Highlight the winner's scores, or both sides when there is none.
        int winingSide = item.winingSide;
        // winingSide 1 recolours the first team's two scores, 2 recolours the second team's, and
        // any other value, such as 0, recolours all four. The colour is color_1d1b28 in the first
        // palette and c6 in the other; scores not recoloured keep their palette colour.
        if (winingSide == 1) {
            if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
                this.firstTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
                this.firstTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
                // This return only skips the other palette's lines below, which are the last
                // statements of the method.
                return;
            }
            this.firstTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.c6));
            this.firstTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.c6));
        } else if (winingSide == 2) {
            if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
                this.secondTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
                this.secondTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
                return;
            }
            this.secondTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.c6));
            this.secondTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.c6));
        } else if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
            this.firstTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            this.firstTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            this.secondTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
            this.secondTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.color_1d1b28));
        } else {
            this.firstTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.c6));
            this.firstTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.c6));
            this.secondTeamPointsScore1.setTextColor(context.getResources().getColor(R.color.c6));
            this.secondTeamPointsScore2.setTextColor(context.getResources().getColor(R.color.c6));
        }
    }

    /**
     * Stores the flag and restyles the card. When selected, the background is c6 in the first
     * palette or c6_30 in the other, and the arrow is visible. When not selected, the background
     * is black_5 or c6_10 and the arrow is hidden (visibility 8).
     */
    public final void setSelect(boolean select) {
        this.isSelected = select;
        if (select) {
            if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
                this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c6));
            } else {
                this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c6_30));
            }
            UIHelper.setViewVisibility(this.arrow, 0);
            return;
        }
        if (isVideoType() || LiveBackgroundStyle.isPortrait(this.pid)) {
            this.container.setBackgroundColor(this.context.getResources().getColor(R.color.black_5));
        } else {
            this.container.setBackgroundColor(this.context.getResources().getColor(R.color.c6_10));
        }
        UIHelper.setViewVisibility(this.arrow, 8);
    }

    /**
     * Updates only the flag. The click listener sees the new value at once, but the background and
     * arrow stay as they are until setSelect runs.
     */
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Looks up each child by id and casts it, so each id must hold the matching view type, such as
     * a LiteImageView for icons and a MaxWidthLinearLayout for the container, or the cast throws
     * ClassCastException. An id that findViewById does not find leaves its field null.
     */
    public LiveRoomGameHorizontalViewHolder(@Nullable String pid, @NotNull View itemView) {
        super(itemView);
        // The pid is stored before any bind because setData, setSelect and the report parameters
        // all read it.
        this.pid = pid;
        View containerView = itemView.findViewById(R.id.container);
        this.container = (MaxWidthLinearLayout) containerView;
        View timeView = itemView.findViewById(R.id.time);
        this.time = (TextView) timeView;
        View stateView = itemView.findViewById(R.id.state);
        this.state = (TextView) stateView;
        View firstTeamIconView = itemView.findViewById(R.id.first_team_icon);
        this.firstTeamIcon = (LiteImageView) firstTeamIconView;
        View firstTeamIconDoubleView = itemView.findViewById(R.id.first_team_icon_double);
        this.firstTeamIconDouble = (LiteImageView) firstTeamIconDoubleView;
        View secondTeamIconView = itemView.findViewById(R.id.second_team_icon);
        this.secondTeamIcon = (LiteImageView) secondTeamIconView;
        View secondTeamIconDoubleView = itemView.findViewById(R.id.second_team_icon_double);
        this.secondTeamIconDouble = (LiteImageView) secondTeamIconDoubleView;
        View firstTeamNameView = itemView.findViewById(R.id.first_team_name);
        this.firstTeamName = (TextView) firstTeamNameView;
        View firstTeamNameDoubleView = itemView.findViewById(R.id.first_team_name_double);
        this.firstTeamNameDouble = (TextView) firstTeamNameDoubleView;
        View secondTeamNameView = itemView.findViewById(R.id.second_team_name);
        this.secondTeamName = (TextView) secondTeamNameView;
        View secondTeamNameDoubleView = itemView.findViewById(R.id.second_team_name_double);
        this.secondTeamNameDouble = (TextView) secondTeamNameDoubleView;
        View firstTeamPointsScore2View = itemView.findViewById(R.id.first_team_points_score2);
        this.firstTeamPointsScore2 = (TextView) firstTeamPointsScore2View;
        View firstTeamPointsScore1View = itemView.findViewById(R.id.first_team_points_score1);
        this.firstTeamPointsScore1 = (TextView) firstTeamPointsScore1View;
        View secondTeamPointsScore2View = itemView.findViewById(R.id.second_team_points_score2);
        this.secondTeamPointsScore2 = (TextView) secondTeamPointsScore2View;
        View secondTeamPointsScore1View = itemView.findViewById(R.id.second_team_points_score1);
        this.secondTeamPointsScore1 = (TextView) secondTeamPointsScore1View;
        View arrowView = itemView.findViewById(R.id.arrow);
        this.arrow = (ImageView) arrowView;
        Context context = itemView.getContext();
        this.context = context;
    }
}
