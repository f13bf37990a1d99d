/*
 * Binds one sports match card in a feed list. It shows two teams' names, scores and avatars, plus
 * a date, a time or status line, and either a subscribe button or a stage and state label.
 * bindView hands the model's match data to bindGameData, which fills every view in a fixed order
 * and then calls layoutContainers to size the two team columns and bindColors to set colors.
 * Impressions and clicks go through reportClick, using the parameter maps built by buildCardParams
 * and buildTeamsParams. Team columns open their own actions, and the whole card forwards to the
 * list's item click listener.
 */
package com.tencent.videolite.android.business.videodetail.feed.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videodetail.feed.model.AIGameVerticalModel;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.GameTeamInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONALiveRoomGameItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;
import app.ui.util.FormatUtils;

/**
 * The dp constants are converted to pixels with AppUtils.dip2px at each use, so layout math
 * follows the device density.
 */
public class AIGameVerticalItem extends SimpleItem<AIGameVerticalModel> {
    /**
     * Default width of each team column, and also the width budget that layoutContainers checks
     * the scores against.
     */
    public static final float ITEM_WIDTH_DP = 110.0f;
    public static final float MARGIN_SMALL = 8.0f;
    public static final float MARGIN_LARGE = 12.0f;
    public static final float SPACING_TINY = 4.0f;
    public static final float DIVIDER_WIDTH = 1.0f;
    public static final float SCORE_SPACING = 8.0f;

    /**
     * Looks up every child view once per inflated card so that rebinding a recycled card needs no
     * further lookups; the first and second fields mirror each other for the two teams.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public TextView date;
        public TextView time;
        public LiteImageView avatarFirstSmall;
        public LiteImageView avatarFirst;
        public TextView nameFirst;
        public TextView nameFirstSmall;
        public TextView scoreFirstSmall;
        public TextView scoreFirst;
        public TextView scoreSplit;
        public TextView scoreSecond;
        public TextView scoreSecondSmall;
        public LiteImageView avatarSecondSmall;
        public LiteImageView avatarSecond;
        public TextView nameSecond;
        public TextView nameSecondSmall;
        public TextView gameState;
        public ViewGroup subscribeContainer;
        public Button subscribeBtn;
        public ViewGroup gameStageContainer;
        public TextView gameStage;
        public View leftContainer;
        public View rightContainer;

        /**
         * All ids must exist in item_live_room_game_vertical, because bindGameData uses every
         * field without null checks and findViewById gives null for a missing id.
         */
        public ViewHolder(View view) {
            super(view);
            leftContainer = view.findViewById(R.id.left_container);
            rightContainer = view.findViewById(R.id.right_container);
            container = view.findViewById(R.id.container);
            date = view.findViewById(R.id.date);
            time = view.findViewById(R.id.time);
            avatarFirstSmall = view.findViewById(R.id.avatar_first_small);
            avatarFirst = view.findViewById(R.id.avatar_first);
            nameFirst = view.findViewById(R.id.name_first);
            nameFirstSmall = view.findViewById(R.id.name_first_small);
            scoreFirstSmall = view.findViewById(R.id.score_first_small);
            scoreFirst = view.findViewById(R.id.score_first);
            scoreSplit = view.findViewById(R.id.score_split);
            scoreSecond = view.findViewById(R.id.score_second);
            scoreSecondSmall = view.findViewById(R.id.score_second_small);
            avatarSecondSmall = view.findViewById(R.id.avatar_second_small);
            avatarSecond = view.findViewById(R.id.avatar_second);
            nameSecond = view.findViewById(R.id.name_second);
            nameSecondSmall = view.findViewById(R.id.name_second_small);
            gameState = view.findViewById(R.id.game_state);
            subscribeContainer = view.findViewById(R.id.subscribe_container);
            subscribeBtn = view.findViewById(R.id.subscribe_btn);
            gameStageContainer = view.findViewById(R.id.game_stage_container);
            gameStage = view.findViewById(R.id.game_stage);
        }
    }

    public AIGameVerticalItem(AIGameVerticalModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        // Must be the layout whose ids the ViewHolder constructor looks up.
        return R.layout.item_live_room_game_vertical;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View hostView) {
        return new ViewHolder(hostView);
    }

    @Override
    public void bindView(final RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder vh = (ViewHolder) holder;
        // Only the first payload is checked; any non-null one makes this a partial update, and the
        // method returns without touching the views.
        Object payload = payloads == null || payloads.isEmpty() ? null : payloads.get(0);
        if (payload != null) {
            return;
        }
        // A model without match data leaves the holder as it was last bound.
        final ONALiveRoomGameItem gameItem = mModel.mOriginData;
        if (gameItem == null) {
            return;
        }
        bindGameData(vh, gameItem);
    }

    private void bindGameData(final ViewHolder vh, final ONALiveRoomGameItem gameItem) {
        // An impression event is sent each time the card is bound, so a card scrolled off and back
        // is reported again.
        reportClick("imp", buildCardParams("game_data_card_list", gameItem));

        // Rounds the card corners to 6dp; this runs on each bind, so recycled holders always get
        // the outline.
        UIHelper.setRoundRectOutline(vh.container, AppUtils.dip2px(6.0f));

        // First team name
        String nameFirst = gameItem.firstTeamInfo != null
                && gameItem.firstTeamInfo.names != null
                && !gameItem.firstTeamInfo.names.isEmpty()
                ? gameItem.firstTeamInfo.names.get(0).text : "";
        // The text of the first name entry may itself be null, so it is turned into an empty
        // string a second time.
        vh.nameFirst.setText(nameFirst != null ? nameFirst : "");

        // First team small name
        if (gameItem.firstTeamInfo != null
                && gameItem.firstTeamInfo.names != null
                && gameItem.firstTeamInfo.names.size() > 1) {
            UIHelper.setViewVisibility(vh.nameFirstSmall, View.VISIBLE);
            String nameFirstSmall = gameItem.firstTeamInfo.names.get(1).text;
            vh.nameFirstSmall.setText(nameFirstSmall != null ? nameFirstSmall : "");
            // A second name entry takes its own line, so the main name is cut to one line here and
            // allowed two lines otherwise, which keeps the block the same height.
            vh.nameFirst.setMaxLines(1);
        } else {
            UIHelper.setViewVisibility(vh.nameFirstSmall, View.GONE);
            vh.nameFirst.setMaxLines(2);
        }

        // Date
        vh.date.setText(FormatUtils.formatDate(gameItem.playTime, "M月d日"));

        // Stage
        String gameStage = gameItem.gameStage != null
                ? gameItem.gameStage.text : "";
        // A missing stage object or a null stage text both show as an empty string.
        vh.gameStage.setText(gameStage != null ? gameStage : "");

        // Status
        int status = gameItem.status;
        // Status 1, 5 and 7 show the subscribe area and hide the stage and state label. Within
        // these, status 1 shows the play time as hour and minute, while 5 and 7 show the
        // statusName text instead. Every other status shows the play time, the stage and the state
        // label.
        if (isSubscribableStatus(status)) {
            UIHelper.setViewVisibility(vh.subscribeContainer, View.VISIBLE);
            UIHelper.setViewVisibility(vh.gameStageContainer, View.GONE);
            UIHelper.setViewVisibility(vh.gameState, View.GONE);
            if (isScheduledStatus(status)) {
                vh.time.setText(FormatUtils.formatHourMinute(gameItem.playTime));
            } else {
                String timeText = gameItem.statusName != null
                        ? gameItem.statusName.text : "";
                vh.time.setText(timeText != null ? timeText : "");
            }
        } else {
            vh.time.setText(FormatUtils.formatHourMinute(gameItem.playTime));
            UIHelper.setViewVisibility(vh.subscribeContainer, View.GONE);
            UIHelper.setViewVisibility(vh.gameStageContainer, View.VISIBLE);
            UIHelper.setViewVisibility(vh.gameState, View.VISIBLE);
        }

        // The label follows isSubscribed for every status, even when the subscribe area is hidden.
        vh.subscribeBtn.setText(gameItem.isSubscribed ? "已预约" : "预约");

        // Score
        String score1 = gameItem.firstTeamInfo != null
                && gameItem.firstTeamInfo.score1 != null
                ? gameItem.firstTeamInfo.score1.text : "";
        // score1 is the main score on each side; a missing team or score shows as an empty string.
        vh.scoreFirst.setText(score1 != null ? score1 : "");

        String score2 = gameItem.secondTeamInfo != null
                && gameItem.secondTeamInfo.score1 != null
                ? gameItem.secondTeamInfo.score1.text : "";
        vh.scoreSecond.setText(score2 != null ? score2 : "");

        // Score small
        String scoreSmall1 = gameItem.firstTeamInfo != null
                && gameItem.firstTeamInfo.score2 != null
                ? gameItem.firstTeamInfo.score2.text : null;
        // TextUtils.isEmpty covers both null and "", so the secondary score view shows only when
        // there is real text.
        if (!TextUtils.isEmpty(scoreSmall1)) {
            vh.scoreFirstSmall.setText(scoreSmall1);
            UIHelper.setViewVisibility(vh.scoreFirstSmall, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(vh.scoreFirstSmall, View.GONE);
        }

        String scoreSmall2 = gameItem.secondTeamInfo != null
                && gameItem.secondTeamInfo.score2 != null
                ? gameItem.secondTeamInfo.score2.text : null;
        if (!TextUtils.isEmpty(scoreSmall2)) {
            vh.scoreSecondSmall.setText(scoreSmall2);
            UIHelper.setViewVisibility(vh.scoreSecondSmall, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(vh.scoreSecondSmall, View.GONE);
        }

        // Game state label
        String gameStateText = gameItem.buttonText != null
                ? gameItem.buttonText.text : "";
        // The state label takes its text from buttonText, whatever the status; it is only visible
        // on the non-subscribable branch above.
        vh.gameState.setText(gameStateText != null ? gameStateText : "");

        UIHelper.setRoundRectOutline(vh.gameState, AppUtils.dip2px(SPACING_TINY));

        // Avatars
        loadTeamAvatars(gameItem.firstTeamInfo, vh.avatarFirst, vh.avatarFirstSmall);
        // Each team gets a large avatar from its first icon and an optional small one from its
        // second.
        loadTeamAvatars(gameItem.secondTeamInfo, vh.avatarSecond, vh.avatarSecondSmall);

        UIHelper.setRoundRectOutline(vh.subscribeBtn, AppUtils.dip2px(4));

        // Second team name
        String nameSecond = gameItem.secondTeamInfo != null
                && gameItem.secondTeamInfo.names != null
                && !gameItem.secondTeamInfo.names.isEmpty()
                ? gameItem.secondTeamInfo.names.get(0).text : "";
        vh.nameSecond.setText(nameSecond != null ? nameSecond : "");

        // Second team small name
        if (gameItem.secondTeamInfo != null
                && gameItem.secondTeamInfo.names != null
                && gameItem.secondTeamInfo.names.size() > 1) {
            UIHelper.setViewVisibility(vh.nameSecondSmall, View.VISIBLE);
            String nameSecondSmall = gameItem.secondTeamInfo.names.get(1).text;
            vh.nameSecondSmall.setText(nameSecondSmall != null ? nameSecondSmall : "");
            vh.nameSecond.setMaxLines(1);
        } else {
            UIHelper.setViewVisibility(vh.nameSecondSmall, View.GONE);
            vh.nameSecond.setMaxLines(2);
        }

        // Column widths depend on this item's own score strings, so they are reset on every bind
        // and a recycled holder never keeps another match's widths. Colors come last because they
        // depend on the selection state and status.
        layoutContainers(vh, gameItem);
        bindColors(vh, status);

        // Team click actions
        if (gameItem.firstTeamInfo != null && gameItem.firstTeamInfo.action != null
                && !TextUtils.isEmpty(gameItem.firstTeamInfo.action.url)) {
            // The left column becomes tappable only when the first team has an action with a
            // non-empty url. A tap sends a click event with location "teams" and then dispatches
            // that action.
            vh.leftContainer.setClickable(true);
            vh.leftContainer.setOnClickListener(v -> {
                reportClick("clck", buildTeamsParams("game_data_card_list", gameItem));
                ActionUtils.dispatchAction(vh.itemView.getContext(), gameItem.firstTeamInfo.action);
            });
        } else {
            vh.leftContainer.setClickable(false);
        }

        if (gameItem.secondTeamInfo != null && gameItem.secondTeamInfo.action != null
                && !TextUtils.isEmpty(gameItem.secondTeamInfo.action.url)) {
            // Same as the left column, but for the second team's action.
            vh.rightContainer.setClickable(true);
            vh.rightContainer.setOnClickListener(v -> {
                reportClick("clck", buildTeamsParams("game_data_card_list", gameItem));
                ActionUtils.dispatchAction(vh.itemView.getContext(), gameItem.secondTeamInfo.action);
            });
        } else {
            vh.rightContainer.setClickable(false);
        }

        // A tap elsewhere on the card sends a click with location "main_entrance" and then calls
        // the item click listener, if one is set.
        vh.itemView.setOnClickListener(v -> {
            reportClick("clck", buildCardParams("game_data_card_list", gameItem));
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onClick(v);
            }
        });
    }

    /**
     * Sets every text color on each bind so a recycled holder never keeps colors from an earlier
     * item.
     */
    private void bindColors(ViewHolder vh, int status) {
        // The card background uses c6 when the model is selected and c1_4 otherwise.
        if (mModel.isSelected()) {
            vh.container.setBackgroundColor(vh.itemView.getContext().getResources().getColor(R.color.c6));
        } else {
            vh.container.setBackgroundColor(vh.itemView.getContext().getResources().getColor(R.color.c1_4));
        }
        vh.gameState.setBackgroundColor(vh.itemView.getContext().getResources().getColor(R.color.black_5));
        // Only status 3 gives the state label the color_731D1B28 text color; all other texts
        // always use color_1d1b28.
        if (isFinishedStatus(status)) {
            vh.gameState.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_731D1B28));
        } else {
            vh.gameState.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        }
        vh.scoreFirst.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.scoreSecond.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.scoreSplit.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.scoreFirstSmall.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.scoreSecondSmall.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.nameFirst.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.nameSecond.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.nameFirstSmall.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.nameSecondSmall.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.date.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.time.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
        vh.gameStage.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.color_1d1b28));
    }

    /**
     * Puts icons[0] in the large view and icons[1] in the small view, but only when the second
     * icon differs from the first. For example, ["a","a"] shows just the large avatar, and
     * ["a","b"] shows both.
     */
    private void loadTeamAvatars(GameTeamInfo gameTeamInfo, LiteImageView imageView, LiteImageView smallImageView) {
        int size = gameTeamInfo != null && gameTeamInfo.icons != null ? gameTeamInfo.icons.size() : 0;
        // With no icon list, or an empty one, nothing is loaded and neither view's visibility is
        // changed.
        if (size <= 0) {
            return;
        }
        // This first sets visibility from whether the icons are empty; the small view's final
        // state is decided again after the large image is loaded.
        if (size > 1) {
            String s1 = gameTeamInfo.icons.get(0);
            String s2 = gameTeamInfo.icons.get(1);
            if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) {
                UIHelper.setViewVisibility(imageView, View.GONE);
                UIHelper.setViewVisibility(smallImageView, View.GONE);
            } else {
                UIHelper.setViewVisibility(imageView, View.VISIBLE);
                UIHelper.setViewVisibility(smallImageView, View.VISIBLE);
            }
        } else {
            String s = gameTeamInfo.icons.get(0);
            if (TextUtils.isEmpty(s)) {
                UIHelper.setViewVisibility(imageView, View.GONE);
            } else {
                UIHelper.setViewVisibility(imageView, View.VISIBLE);
            }
        }

        // The first icon is always requested once the list is non-empty. The placeholder drawable
        // shows while it loads and when it fails.
        ImageRequestBuilder2.create().loadStringWithScale(imageView, gameTeamInfo.icons.get(0), ImageView.ScaleType.CENTER_INSIDE)
                .setPlaceholder(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER)
                .setError(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER).execute();
        // TextUtils.equals treats two nulls as equal, so two null icons also keep the small view
        // hidden.
        if (size > 1 && !TextUtils.equals(gameTeamInfo.icons.get(0), gameTeamInfo.icons.get(1))) {
            UIHelper.setViewVisibility(smallImageView, View.VISIBLE);
            ImageRequestBuilder2.create().loadStringWithScale(smallImageView, gameTeamInfo.icons.get(1), ImageView.ScaleType.CENTER_INSIDE)
                    .setPlaceholder(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER)
                    .setError(R.drawable.bg_ai_match_place_holder, ImageView.ScaleType.FIT_CENTER).execute();
            return;
        }
        // Reached with one icon, or with two identical icons.
        UIHelper.setViewVisibility(smallImageView, View.GONE);
    }

    // Narrows the team columns when the scores need more room than the default width leaves.
    private void layoutContainers(ViewHolder vh, ONALiveRoomGameItem gameItem) {
        // The budget is the screen width minus two default columns, two small margins and two
        // large paddings. At a scale of 3 px per dp on a 1080px screen: itemW = 330, marginTotal =
        // 48, paddingTotal = 72, so halfRemain = 1080 - 660 - 48 - 72 = 300.
        int itemW = AppUtils.dip2px(ITEM_WIDTH_DP);
        int marginTotal = AppUtils.dip2px(MARGIN_SMALL) * 2;
        int paddingTotal = AppUtils.dip2px(MARGIN_LARGE) * 2;
        int halfRemain = UIHelper.getContextScreenWidth(vh.itemView.getContext()) - (itemW * 2) - marginTotal - paddingTotal;

        String s1 = gameItem.firstTeamInfo != null && gameItem.firstTeamInfo.score1 != null
                ? gameItem.firstTeamInfo.score1.text : "";
        String s2 = gameItem.secondTeamInfo != null && gameItem.secondTeamInfo.score1 != null
                ? gameItem.secondTeamInfo.score1.text : "";

        String score1_2 = gameItem.firstTeamInfo != null && gameItem.firstTeamInfo.score2 != null
                ? gameItem.firstTeamInfo.score2.text : null;

        String score2_2 = gameItem.secondTeamInfo != null && gameItem.secondTeamInfo.score2 != null
                ? gameItem.secondTeamInfo.score2.text : null;

        // The width of the "-" separator is measured with the scoreSplit view's text style, so it
        // matches how it is drawn.
        float scoreSplitWidth = TextMeasureUtils.measureTextWidth(vh.scoreSplit, "-");
        // Each score is measured with the view that displays it. The secondary scores are passed
        // as they are, even when null, and fixed dp allowances for dividers, margins and gaps are
        // added on top.
        float scoresTotal = TextMeasureUtils.measureTextWidth(vh.scoreFirst, s1 == null ? "" : s1)
                + TextMeasureUtils.measureTextWidth(vh.scoreSecond, s2 == null ? "" : s2)
                + TextMeasureUtils.measureTextWidth(vh.scoreFirstSmall, score1_2)
                + TextMeasureUtils.measureTextWidth(vh.scoreSecondSmall, score2_2)
                + scoreSplitWidth
                + (2 * AppUtils.dip2px(DIVIDER_WIDTH))
                + 2 * AppUtils.dip2px(MARGIN_SMALL)
                + 2 * AppUtils.dip2px(4);

        // If the scores need more than the budget, the columns share what is left. With the
        // numbers above and scoresTotal = 360, remainW = (1080 - 360 - 48 - 72) / 2 = 300, so each
        // column drops from 330 to 300px. Otherwise both columns go back to the default width.
        if (scoresTotal > halfRemain) {
            int remainW = (int) (((UIHelper.getContextScreenWidth(vh.itemView.getContext()) - scoresTotal) - marginTotal - paddingTotal) / 2.0f);
            UIHelper.setLayoutSize(vh.leftContainer, remainW, -100);
            UIHelper.setLayoutSize(vh.rightContainer, remainW, -100);
        } else {
            UIHelper.setLayoutSize(vh.leftContainer, AppUtils.dip2px(ITEM_WIDTH_DP), -100);
            UIHelper.setLayoutSize(vh.rightContainer, AppUtils.dip2px(ITEM_WIDTH_DP), -100);
        }
    }

    /**
     * Parameters for events on the whole card; these differ from buildTeamsParams only in the
     * location value.
     */
    private Map<String, Object> buildCardParams(String eid, ONALiveRoomGameItem gameItem) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("item_id", mModel.getVid());
        params.put("item_type", 1);
        params.put("cid", mModel.getCid());
        params.put("location", "main_entrance");
        params.put("epg_id", gameItem.id);
        return params;
    }

    /**
     * Parameters for taps on a team column, with location "teams".
     */
    private Map<String, Object> buildTeamsParams(String eid, ONALiveRoomGameItem gameItem) {
        Map<String, Object> params = new HashMap<>();
        params.put("eid", eid);
        params.put("item_id", mModel.getVid());
        params.put("item_type", 1);
        params.put("cid", mModel.getCid());
        params.put("location", "teams");
        params.put("epg_id", gameItem.id);
        return params;
    }

    /**
     * Nests the referring page id, the page step and the current page id under "cur_pg" inside the
     * caller's map. That map is then wrapped as "udf_kv", merged with the common report
     * parameters, and sent under eventKey.
     */
    private void reportClick(String eventKey, Map<String, Object> userDef) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", PageReportHelper.getRefPageId());
        params.put("ref_pg", refPg);
        params.put("pg_stp", PageReportHelper.getPageStep());
        params.put("pgid", PageReportHelper.getPageId());
        // This changes the map passed in; every caller here builds a new map per event, so no map
        // is reused.
        userDef.put("cur_pg", params);

        Map<String, Object> param = new HashMap<>();
        param.put("udf_kv", userDef);
        param.putAll(PageReportHelper.getInstance().getCommonParams());
        MTAReport.reportUserEvent(eventKey, param, "");
    }

    @Override
    public int getViewType() {
        return ItemViewTypes.AI_GAME_VERTICAL;
    }

    private boolean isSubscribableStatus(int status) {
        // Status codes 1, 5 and 7 choose the subscribe layout in bindGameData.
        return status == 1 || status == 5 || status == 7;
    }

    private boolean isScheduledStatus(int status) {
        // Status 1 shows the formatted play time instead of the statusName text.
        return status == 1;
    }

    private boolean isFinishedStatus(int status) {
        // Status 3 gets the other state label text color in bindColors.
        return status == 3;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Nothing to bind.
    }

    @Override
    public Object getImpression() {
        // Returns no impression object; the impression event is sent from bindGameData instead.
        return null;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
}
