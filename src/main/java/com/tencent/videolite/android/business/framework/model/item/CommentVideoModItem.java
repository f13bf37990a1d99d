/*
 * Binds one feed card built from a search result model: a poster with up to four text lines, an
 * optional highlight line, a row of action buttons, an optional live-entry strip, a list of
 * episode tiles and an optional circle card. The whole card is rebound only when the model carries
 * a main poster; each optional section is shown or hidden from its own data on every bind. Because
 * the card's views are recycled, bindView first clears the child views it added last time and then
 * rebuilds the buttons and episode tiles. ViewHolder looks up all child views once, and bindView,
 * bindAction and getImpression all read the same model.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SearchJingPinModel;
import com.tencent.videolite.android.business.framework.ui.EpisodeItemView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.InteractionButtonInfo;

import java.util.HashMap;
import java.util.List;

import app.image.request.ImageRequestBuilder2;
import app.feed.model.SimpleItem;
import app.ui.util.UriUtils2;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

public class CommentVideoModItem
        extends SimpleItem<SearchJingPinModel> {
    /**
     * Passed as the tag argument to the verbose trace logged in bindView.
     */
    public final static String TAG = "";
    //圆角半径
    public static final float POSTER_RADIUS = 6f;

    public CommentVideoModItem(SearchJingPinModel dataModel) {
        super(dataModel);
    }

    /**
     * Fills the map with one action per section, keyed by the id of the view that section uses. A
     * section whose data is null adds no entry, so the map holds between zero and three actions.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> datas) {
        if (mModel.mOriginData.poster != null) {
            datas.put(R.id.container, mModel.mOriginData.poster.poster.action);
        }
        if (mModel.mOriginData.actionItem != null) {
            datas.put(R.id.living_box, mModel.mOriginData.actionItem.action);
        }

        if (mModel.mOriginData.circlePoster != null) {
            datas.put(R.id.circle_go_watch, mModel.mOriginData.circlePoster.poster.action);
        }
    }

    /**
     * Keeps the entries added by the base class, then maps the whole item view to the element id
     * "video_bar".
     */
    @Override
    public void bindElement(View itemView, HashMap<View, String> datas) {
        super.bindElement(itemView, datas);
        datas.put(itemView, "video_bar");
    }

    /**
     * Everything below runs only when the model has a main poster. Without one, the holder keeps
     * whatever the previous bind left in it.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder holder, final int position, List payloads) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (mModel.mOriginData.poster != null) {
            // The holder may be recycled from another position. Hiding the dynamic boxes, zeroing
            // their margins and removing their children stops buttons and episode tiles from
            // piling up across binds; each box is made visible again only if this model fills it.
            UIHelper.setViewVisibility(viewHolder.btnBox, View.GONE);
            UIHelper.setViewVisibility(viewHolder.episodeBoxHorizontalBox, View.GONE);
            UIHelper.setMargins(viewHolder.episodeBoxHorizontalBox, 0, 0, 0, 0);
            UIHelper.setViewVisibility(viewHolder.episodeBoxVerticalBox, View.GONE);
            UIHelper.setMargins(viewHolder.episodeBoxVerticalBox, 0, 0, 0, 0);
            viewHolder.btnBox.removeAllViews();
            viewHolder.episodeBoxHorizontalBox.removeAllViews();
            viewHolder.episodeBoxVerticalBox.removeAllViews();

            // picUiType 1 gives a wide 135x76 dp poster without the background mark image; any
            // other value gives a tall 120x170 dp poster with the image shown.
            if (mModel.mOriginData.picUiType == 1) {
                UIHelper.setLayoutSize(viewHolder.poster, AppUtils.dip2px(135), AppUtils.dip2px(76));
                UIHelper.setViewVisibility(viewHolder.bgMarkLabel, View.GONE);
            } else {
                UIHelper.setLayoutSize(viewHolder.poster, AppUtils.dip2px(120), AppUtils.dip2px(170));
                UIHelper.setViewVisibility(viewHolder.bgMarkLabel, View.VISIBLE);
            }

            ImageRequestBuilder2.create()
                    .loadString(viewHolder.poster, mModel.mOriginData.poster.poster.imageUrl)
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setRoundedCorners(AppUtils.dip2px(POSTER_RADIUS))
                    .execute();
            // Clips the poster view itself to the same radius, so the placeholder and error
            // drawables also get rounded corners.
            UIHelper.setRoundRectOutline(viewHolder.poster, AppUIUtils.dip2px(POSTER_RADIUS));

            // A missing impression or a parse failure only prints the stack trace, so the rest of
            // the card still binds.
            try {
                ReportCenter.getReportProvider().setElementId(viewHolder.poster, mModel.mOriginData.poster.poster.impression.reportKey);
                ReportCenter.getReportProvider().setElementParams(viewHolder.poster, ImpressionHelper.parseReportParams(mModel.mOriginData.poster.poster.impression.reportParams));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The mark label shows only for a non-empty decor list; a null or empty list hides it
            // so a recycled label does not keep stale marks.
            if (mModel.mOriginData.poster.decorList != null && mModel.mOriginData.poster.decorList.size() > 0) {
                viewHolder.posterMarklabel.setVisibility(View.VISIBLE);
                viewHolder.posterMarklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList));
            } else {
                viewHolder.posterMarklabel.setVisibility(View.GONE);
            }
            LogTools.dispatchVerboseEvent("SimpleTracer", CommentVideoModItem.class.getSimpleName(), TAG,
                    "mModel = " + mModel.mOriginData.poster.poster.firstLine.text + "-" +
                            mModel.mOriginData.poster.poster.secondLine.text + "-" +
                            mModel.mOriginData.poster.poster.thirdLine.text + "-" + position
            );
            ONAViewHelper.bindTextInfo(viewHolder.firstLine, mModel.mOriginData.poster.poster.firstLine);
            ONAViewHelper.bindTextInfo(viewHolder.secondLine, mModel.mOriginData.poster.poster.secondLine);
            ONAViewHelper.bindTextInfo(viewHolder.thirdLine, mModel.mOriginData.poster.poster.thirdLine);


            // The container gets the item's shared click listener from the base class.
            viewHolder.container.setOnClickListener(getOnItemClickListener());

            //高能点title前面icon是否展示控制
            if (TextUtils.isEmpty(mModel.mOriginData.fourthLineIconUrl)) {
                UIHelper.setViewVisibility(viewHolder.highGoodIcon, View.GONE);
            } else {
                UIHelper.setViewVisibility(viewHolder.highGoodIcon, View.VISIBLE);
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.highGoodIcon, mModel.mOriginData.fourthLineIconUrl)
                        .execute();
            }

            ONAViewHelper.bindTextInfo(viewHolder.highGoodLine, mModel.mOriginData.poster.poster.fourthLine);
            // The listener is attached on every bind whatever fourthLineAction holds. The arrow
            // below is what shows whether that action has a non-empty url.
            viewHolder.highGoodLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionUtils.dispatchAction(view.getContext(), mModel.mOriginData.fourthLineAction);
                    EventCollector.getInstance().onViewClicked(view);
                }
            });

            if (mModel.mOriginData.fourthLineAction != null && !TextUtils.isEmpty(mModel.mOriginData.fourthLineAction.url)) {
                UIHelper.setViewVisibility(viewHolder.highGoodArrow, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(viewHolder.highGoodArrow, View.GONE);
            }

            // Builds one bold, rounded TextView per button entry. Each one dispatches its own
            // action when clicked and reports the click to the event collector.
            if (mModel.mOriginData.buttonInfoList != null && mModel.mOriginData.buttonInfoList.size() > 0) {
                for (int i = 0; i < mModel.mOriginData.buttonInfoList.size(); i++) {
                    // Final so the click listener created in this iteration keeps its own entry.
                    final InteractionButtonInfo interactionButtonInfo = mModel.mOriginData.buttonInfoList.get(i);
                    TextView button = new TextView(viewHolder.btnBox.getContext());
                    LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Adds a 14 dp gap after every button except the last, so the row has no
                    // trailing space. With three buttons, only the first two get the margin.
                    if (i < mModel.mOriginData.buttonInfoList.size() - 1) {
                        btnLp.rightMargin = AppUtils.dip2px(14);
                    }
                    btnLp.gravity = Gravity.BOTTOM;
                    button.setTextSize(AppUtils.dip2px(12));
                    ONAViewHelper.bindTextInfo(button, interactionButtonInfo.buttonInfo.button);
                    button.setPadding(AppUtils.dip2px(12), AppUtils.dip2px(6), AppUtils.dip2px(12), AppUtils.dip2px(7));
                    UIHelper.setRoundRectOutline(button, AppUtils.dip2px(5));
                    button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // These report calls are not wrapped in a try block, unlike the poster and
                    // live-strip ones.
                    ReportCenter.getReportProvider().setElementId(button, interactionButtonInfo.impression.reportKey);
                    ReportCenter.getReportProvider().setElementParams(button, ImpressionHelper.parseReportParams(interactionButtonInfo.impression.reportParams));
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActionUtils.dispatchAction(view.getContext(), interactionButtonInfo.buttonInfo.action);
                            EventCollector.getInstance().onViewClicked(view);
                        }
                    });
                    UIHelper.setViewVisibility(viewHolder.btnBox, View.VISIBLE);
                    viewHolder.btnBox.addView(button, btnLp);

                    // Repeats for each button with the same result, because it depends only on
                    // picUiType. For picUiType 1 the right column is freed from the poster's
                    // bottom edge; otherwise it is bottom-aligned to the poster.
                    ViewGroup.LayoutParams rightLp = viewHolder.rightContainer.getLayoutParams();
                    if (rightLp instanceof RelativeLayout.LayoutParams) {
                        if (mModel.mOriginData.picUiType == 1) {
                            ((RelativeLayout.LayoutParams) rightLp).removeRule(RelativeLayout.ALIGN_BOTTOM);
                        } else {
                            ((RelativeLayout.LayoutParams) rightLp).addRule(RelativeLayout.ALIGN_BOTTOM, R.id.poster);
                        }
                    }
                    viewHolder.rightContainer.setLayoutParams(rightLp);
                }
            } else {
                UIHelper.setViewVisibility(viewHolder.btnBox, View.GONE);
            }

            // The live strip needs both an actionItem and a non-empty left title; otherwise it is
            // hidden.
            if (mModel.mOriginData.actionItem != null && !TextUtils.isEmpty(mModel.mOriginData.actionItem.leftTitle.text)) {
                UIHelper.setViewVisibility(viewHolder.livingBox, View.VISIBLE);
                try {
                    ReportCenter.getReportProvider().setElementId(viewHolder.livingBox, mModel.mOriginData.actionItem.impression.reportKey);
                    // Report parameters here are parsed with UriUtils2, while the poster and
                    // buttons use ImpressionHelper.
                    ReportCenter.getReportProvider().setElementParams(viewHolder.livingBox, UriUtils2.parseParamsToMap(mModel.mOriginData.actionItem.impression.reportParams));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(viewHolder.livingIcon, mModel.mOriginData.actionItem.iconUrl)
                        .execute();

                ONAViewHelper.bindTextInfo(viewHolder.livingWhere, mModel.mOriginData.actionItem.leftTitle);
                ONAViewHelper.bindTextInfo(viewHolder.livingGoWatch, mModel.mOriginData.actionItem.rightTile);
            } else {
                UIHelper.setViewVisibility(viewHolder.livingBox, View.GONE);
            }

            // uiType other than 1 stacks episode tiles vertically at full width. uiType 1 lays
            // them out in one horizontal row of fixed-size tiles.
            if (mModel.mOriginData.uiType != 1) {
                int episodeSize = mModel.mOriginData.videoList.size();
                if (episodeSize > 0) {
                    UIHelper.setViewVisibility(viewHolder.episodeBoxVerticalBox, View.VISIBLE);
                    UIHelper.setMargins(viewHolder.episodeBoxVerticalBox, 0, AppUtils.dip2px(8), 0, 0);
                    for (int i = 0; i < episodeSize; i++) {
                        InteractionButtonInfo interaction = mModel.mOriginData.videoList.get(i);
                        EpisodeItemView episoeItemView = new EpisodeItemView(viewHolder.btnBox.getContext());
                        // The first argument to setData depends on whether the entry has an
                        // interaction, with a different pair of values for each layout direction.
                        if (interaction.hasInteraction == 1) {
                            episoeItemView.setData(103, interaction, mModel.businessContextMap);
                        } else {
                            episoeItemView.setData(100, interaction, mModel.businessContextMap);
                        }
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Spaces the tiles 8 dp apart, with no margin under the last one, so the
                        // box's bottom lines up with the final tile.
                        if (i == episodeSize - 1) {
                            lp.bottomMargin = AppUtils.dip2px(0);
                        } else {
                            lp.bottomMargin = AppUtils.dip2px(8);
                        }
                        viewHolder.episodeBoxVerticalBox.addView(episoeItemView, lp);
                    }
                }
            } else {
                int episodeSize = mModel.mOriginData.videoList.size();
                if (episodeSize > 0) {
                    // Tile width is the screen width, minus 16 dp padding on each side and 10 dp
                    // for each of the episodeSize-1 gaps, shared equally between the tiles. At
                    // density 2 on a 720 px screen, 4 tiles give (720-64-60)/4 = 149 px, capped at
                    // 100 px. 8 tiles give (720-64-140)/8 = 64 px, which is under the cap and
                    // kept.
                    int episodeWidth = UIHelper.getContextScreenWidth(viewHolder.itemView.getContext()) - AppUtils.dip2px(16) * 2 - AppUtils.dip2px(10) * (episodeSize - 1);
                    episodeWidth = episodeWidth / episodeSize;
                    // Caps each tile at 50 dp, matching the fixed 50 dp tile height, so a row of
                    // few episodes does not stretch.
                    if (episodeWidth > AppUtils.dip2px(50)) {
                        episodeWidth = AppUtils.dip2px(50);
                    }

                    UIHelper.setViewVisibility(viewHolder.episodeBoxHorizontalBox, View.VISIBLE);
                    UIHelper.setMargins(viewHolder.episodeBoxHorizontalBox, 0, AppUtils.dip2px(8), 0, 0);
                    for (int i = 0; i < episodeSize; i++) {
                        InteractionButtonInfo interaction = mModel.mOriginData.videoList.get(i);
                        EpisodeItemView episoeItemView = new EpisodeItemView(viewHolder.btnBox.getContext());
                        if (interaction.hasInteraction == 1) {
                            episoeItemView.setData(202, interaction, mModel.businessContextMap);
                        } else {
                            episoeItemView.setData(200, interaction, mModel.businessContextMap);
                        }
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(episodeWidth, AppUtils.dip2px(50));
                        lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                        // A 10 dp end margin goes on every tile but the last, which matches the
                        // gap count used in the width formula above.
                        if (i != episodeSize - 1) {
                            lp.setMargins(0, 0, AppUtils.dip2px(10), 0);
                        }
                        viewHolder.episodeBoxHorizontalBox.addView(episoeItemView, lp);
                    }
                }
            }

            // The circle card needs a circlePoster with non-empty first-line text. Any exception
            // while binding it hides the card and clears its margin, the same as when there is no
            // data.
            try {
                if (mModel.mOriginData.circlePoster != null && !TextUtils.isEmpty(mModel.mOriginData.circlePoster.poster.firstLine.text)) {
                    UIHelper.setViewVisibility(viewHolder.circleGoWatch, View.VISIBLE);
                    UIHelper.setMargins(viewHolder.circleGoWatch, 0, AppUtils.dip2px(8), 0, 0);
                    // The outline clips the whole card to 6 dp corners, and the icon gets its own
                    // 6 dp rounding through the image request.
                    UIHelper.setRoundRectOutline(viewHolder.circleGoWatch, AppUtils.dip2px(6));
                    ImageRequestBuilder2.create()
                            .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                            .loadString(viewHolder.circleIcon, mModel.mOriginData.circlePoster.poster.imageUrl)
                            .setRoundedCorners(AppUtils.dip2px(6))
                            .execute();
                    ONAViewHelper.bindTextInfo(viewHolder.circleTitle, mModel.mOriginData.circlePoster.poster.firstLine);
                    ONAViewHelper.bindTextInfo(viewHolder.circleDesc, mModel.mOriginData.circlePoster.poster.secondLine);
                } else {
                    UIHelper.setViewVisibility(viewHolder.circleGoWatch, View.GONE);
                    UIHelper.setMargins(viewHolder.circleGoWatch, 0, 0, 0, 0);
                }
            } catch (Exception e) {
                UIHelper.setViewVisibility(viewHolder.circleGoWatch, View.GONE);
                UIHelper.setMargins(viewHolder.circleGoWatch, 0, 0, 0, 0);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ona_comment_video;
    }

    /**
     * Returns the main poster's impression object. It returns null when there is no poster or when
     * reading the nested fields throws.
     */
    @Override
    public Object getImpression() {
        try {
            if (mModel.mOriginData.poster != null) {
                return mModel.mOriginData.poster.poster.impression;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fixed view type shared by every instance of this item.
     */
    @Override
    public int getViewType() {
        return 6;
    }

    /**
     * Caches every child view of the item layout once per holder, so bindView only reads fields
     * and never searches the tree.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public ViewGroup container;
        public LiteImageView poster;
        public ImageView bgMarkLabel;
        public MarkLabelView posterMarklabel;
        public LinearLayout rightContainer;
        public TextView firstLine;
        public TextView secondLine;
        public TextView thirdLine;
        public LiteImageView highGoodIcon;
        public TextView highGoodLine;
        public ImageView highGoodArrow;
        public LinearLayout btnBox;
        public LinearLayout livingBox;
        public LiteImageView livingIcon;
        public TextView livingWhere;
        public TextView livingGoWatch;
        public LinearLayout episodeBoxHorizontalBox;
        public LinearLayout episodeBoxVerticalBox;
        public RelativeLayout circleGoWatch;
        public LiteImageView circleIcon;
        public TextView circleTitle;
        public TextView circleDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            // The container is cast to ViewGroup explicitly, while the other lookups rely on
            // findViewById's generic return type.
            container = (ViewGroup) itemView.findViewById(R.id.container);
            poster = itemView.findViewById(R.id.poster);
            bgMarkLabel = itemView.findViewById(R.id.bg_mark_label);
            posterMarklabel = itemView.findViewById(R.id.poster_marklabel);
            rightContainer = itemView.findViewById(R.id.right_container);
            firstLine = itemView.findViewById(R.id.first_line);
            secondLine = itemView.findViewById(R.id.second_line);
            thirdLine = itemView.findViewById(R.id.third_line);
            //高能点
            highGoodIcon = itemView.findViewById(R.id.high_good_icon);
            highGoodLine = itemView.findViewById(R.id.high_good_text);
            highGoodArrow = itemView.findViewById(R.id.high_good_action_arrow);
            // These containers are filled with child views at bind time rather than defined in the
            // layout.
            btnBox = itemView.findViewById(R.id.btn_box);
            livingBox = itemView.findViewById(R.id.living_box);
            livingIcon = itemView.findViewById(R.id.living_icon);
            livingWhere = itemView.findViewById(R.id.living_where);
            livingGoWatch = itemView.findViewById(R.id.living_go_watch);
            episodeBoxHorizontalBox = itemView.findViewById(R.id.episode_box_horizontal_box);
            episodeBoxVerticalBox = itemView.findViewById(R.id.episode_box_vertical_box);
            circleGoWatch = itemView.findViewById(R.id.circle_go_watch);
            circleIcon = itemView.findViewById(R.id.circle_icon);
            circleTitle = itemView.findViewById(R.id.circle_title);
            circleDesc = itemView.findViewById(R.id.circle_desc);
        }
    }
}
