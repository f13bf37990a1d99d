/*
 * Renders one search-result card: a vertical colour gradient behind a large poster with marks and
 * a title, an optional horizontal row of latest-episode posters, an optional title row whose arrow
 * opens a search panel, and an optional circle entry. bindView reads everything from
 * mModel.mOriginData on each bind and rebuilds the episode row from scratch, using
 * createScrollViewItem for each cell. ViewHolder looks up the child views once, and bindView casts
 * the holder it receives back to that class. bindAction separately maps the poster and circle view
 * ids to their click actions, while the episode cells and the arrow get listeners directly in
 * bindView.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.SearchBigPosterModel;
import com.tencent.videolite.android.business.framework.ui.EpisodeItemView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.ui.mark.MarkLabel;
import app.activity.util.ActivityMonitor;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.route.SchemeRouter;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 大海报 item
 */

public class SearchBigPosterItem extends SimpleItem<SearchBigPosterModel> {

    public SearchBigPosterItem(SearchBigPosterModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        // RecyclerView reuses holders by this value, so the ViewHolder cast in bindView relies on
        // no other item type returning 99 with a different layout.
        return 99;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_big_poster_item;
    }

    @Override
    public Object getImpression() {
        // No null checks here, so mOriginData.poster and its inner poster must both be set
        // whenever impressions are read.
        return mModel.mOriginData.poster.poster.impression;
    }

    /**
     * 滑动展示列表的单个条目
     *
     * @param decorPoster 单条数据
     * @return 条目视图
     */
    private View createScrollViewItem(Context context, DecorPoster decorPoster) {
        // Inflated with a null parent, so the root's XML layout params are dropped; bindView
        // supplies LinearLayout.LayoutParams when it adds the cell.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_search_big_poster_list_item, null, false);
        LiteImageView liteImageView = linearLayout.findViewById(R.id.item_image);
        TextView textView = linearLayout.findViewById(R.id.item_title);
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(liteImageView, decorPoster.poster.imageUrl)
                .execute();
        // Clips the cell image to 4dp rounded corners, a smaller radius than the 6dp used on the
        // main poster.
        UIHelper.setRoundRectOutline(liteImageView, UIHelper.dpToPx(context, 4.0F));
        ONAViewHelper.bindTextInfo(textView, decorPoster.poster.firstLine);
        // Each cell gets its own listener capturing its DecorPoster, so a tap opens that episode's
        // action rather than the card's.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (decorPoster != null && decorPoster.poster != null) {
                    // Uses the clicked view's context, so the action is dispatched from whatever
                    // screen currently hosts the card.
                    ActionUtils.dispatchAction(v.getContext(), decorPoster.poster.action);
                }
            }
        });
        return linearLayout;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.container.getContext();

        // Color.parseColor throws on a null or unparseable string, and this runs outside any try
        // block, so beginColor and endColor must both be valid colour strings.
        int[] colors = new int[]{Color.parseColor(mModel.mOriginData.beginColor), Color.parseColor(mModel.mOriginData.endColor)};
        // beginColor is painted at the top of the card and endColor at the bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        viewHolder.container.setBackground(gradientDrawable);

        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                .loadString(viewHolder.poster, mModel.mOriginData.poster.poster.imageUrl)
                .execute();

        // Reporting is wrapped so a missing impression or a provider failure is only logged; the
        // rest of the card still binds.
        try {
            ReportCenter.getReportProvider().setElementId(viewHolder.poster, mModel.mOriginData.poster.poster.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(viewHolder.poster, ImpressionHelper.parseReportParams(mModel.mOriginData.poster.poster.impression.reportParams));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clips the poster container, which holds both poster and marks, so the image and its
        // corner labels share one 6dp rounded outline.
        UIHelper.setRoundRectOutline(viewHolder.posterContainer, UIHelper.dpToPx(context, 6.0F));

        // 海报标签
        if (mModel.mOriginData.poster.decorList != null) {
            // Shown whenever the list is non-null, including an empty list; only a null list hides
            // the mark view.
            ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(mModel.mOriginData.poster.decorList);
            viewHolder.posterMarklabel.setLabelAttr(markLabels);
            viewHolder.posterMarklabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.posterMarklabel.setVisibility(View.GONE);
        }

        ONAViewHelper.bindTextInfo(viewHolder.posterTitle, mModel.mOriginData.poster.poster.firstLine);

        // 最新一期列表
        if (mModel.mOriginData.videoList != null && mModel.mOriginData.videoList.size() > 0) {
            UIHelper.setViewVisibility(viewHolder.lastEpisodeList, View.VISIBLE);
            // Holders are reused, so old cells must be cleared first; otherwise each rebind would
            // append another copy of the row.
            viewHolder.lastEpisodeList.removeAllViews();
            int size = mModel.mOriginData.videoList.size();
            for (int i = 0; i < size; i++) {
                DecorPoster poster = mModel.mOriginData.videoList.get(i);
                View view = createScrollViewItem(context, poster);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins give 16dp at both row edges and 8dp gaps between cells; with three
                // items, item 0 gets left 16, item 1 left 8, item 2 left 8 and right 16. A single
                // item takes only the first branch, so it gets left 16 and no right margin.
                if (i == 0) {
                    layoutParams.leftMargin = UIHelper.dpToPx(context, 16.0F);
                } else if (i == size - 1) {
                    layoutParams.leftMargin = UIHelper.dpToPx(context, 8.0F);
                    layoutParams.rightMargin = UIHelper.dpToPx(context, 16.0F);
                } else {
                    layoutParams.leftMargin = UIHelper.dpToPx(context, 8.0F);
                }
                // A cell whose impression data is missing is still added to the row; only its
                // report tagging is skipped and logged.
                try{
                    ReportCenter.getReportProvider().setElementId(view, poster.poster.impression.reportKey);
                    ReportCenter.getReportProvider().setElementParams(view, ImpressionHelper.parseReportParams(poster.poster.impression.reportParams));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewHolder.lastEpisodeList.addView(view, layoutParams);
            }
        } else {
            UIHelper.setViewVisibility(viewHolder.lastEpisodeList, View.GONE);
        }

        // The title row is shown whenever the title object exists, independent of whether any
        // episode cells were built.
        if (mModel.mOriginData.title != null) {
            UIHelper.setViewVisibility(viewHolder.lastEpisode, View.VISIBLE);

            ONAViewHelper.bindTextInfo(viewHolder.lastEpisodeTitle, mModel.mOriginData.title.leftTitleInfo);
            ONAViewHelper.bindTextInfo(viewHolder.lastEpisodeDesc, mModel.mOriginData.title.rightTitleInfo);
            // Setting the listener on each bind replaces the one from a previous model, so the
            // arrow always acts on the current data.
            viewHolder.rightArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel opens unless both the top activity is SearchActivity and the title
                    // action's url path is SearchActivity; only that combination suppresses the
                    // tap.
                    if (!"SearchActivity".equals(ActivityMonitor.getTopActivity().getClass().getSimpleName()) ||
                            !"SearchActivity".equals(SchemeRouter.getPathFromUrl(mModel.mOriginData.title.action.url))) {
                        EpisodeItemView.showSearchPanel(v.getContext(), mModel.mOriginData.title.leftTitleInfo.text,
                                mModel.mOriginData.datakey, "0", mModel.paging,
                                mModel.mOriginData.title.impression, mModel.businessContextMap);
                    }
                }
            });
        } else {
            UIHelper.setViewVisibility(viewHolder.lastEpisode, View.GONE);
        }

        // The circle entry appears only when its poster has a non-empty image url; missing action
        // data alone does not hide it.
        if (mModel.mOriginData.circlePoster != null && mModel.mOriginData.circlePoster.poster != null
                    && !TextUtils.isEmpty(mModel.mOriginData.circlePoster.poster.imageUrl)) {
            UIHelper.setViewVisibility(viewHolder.circleGoWatch, View.VISIBLE);

            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.circleIcon, mModel.mOriginData.circlePoster.poster.imageUrl)
                    .execute();

            ONAViewHelper.bindTextInfo(viewHolder.circleTitle, mModel.mOriginData.circlePoster.poster.firstLine);
            ONAViewHelper.bindTextInfo(viewHolder.circleDesc, mModel.mOriginData.circlePoster.poster.secondLine);

            // Same 6dp rounded outline as the poster container, applied to the whole circle entry.
            UIHelper.setRoundRectOutline(viewHolder.circleGoWatch, UIHelper.dpToPx(context, 6.0F));
        } else {
            UIHelper.setViewVisibility(viewHolder.circleGoWatch, View.GONE);
        }
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // Keys are view ids, so the caller can attach each action to the matching view; the poster
        // gets no entry when its action or url is empty.
        if (mModel.mOriginData.poster.poster.action != null && !TextUtils.isEmpty(mModel.mOriginData.poster.poster.action.url)) {
            actionMap.put(R.id.poster, mModel.mOriginData.poster.poster.action);
        }

        // Mirrors the visibility test in bindView but also requires an action url, so a visible
        // circle entry with no action gets no click mapping.
        if (mModel.mOriginData.circlePoster != null && mModel.mOriginData.circlePoster.poster != null
                && mModel.mOriginData.circlePoster.poster.action != null && !TextUtils.isEmpty(mModel.mOriginData.circlePoster.poster.action.url)) {
            actionMap.put(R.id.circle_go_watch, mModel.mOriginData.circlePoster.poster.action);
        }
    }

    /**
     * Caches the card's child views once per holder so repeated binds avoid findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives the gradient background built from beginColor and endColor.
         */
        public RelativeLayout container;

        // 大海报
        public RelativeLayout posterContainer;  // 海报容器（包括海报和标签）
        public LiteImageView poster;
        public MarkLabelView posterMarklabel;
        public TextView posterTitle;

        // 最新一期
        public LinearLayout lastEpisode;
        public TextView lastEpisodeTitle;
        public TextView lastEpisodeDesc;
        public ImageView rightArrow;
        public LinearLayout lastEpisodeList;  // 最新一期滑动列表

        // 圈子
        public RelativeLayout circleGoWatch;
        public LiteImageView circleIcon;
        public TextView circleTitle;
        public TextView circleDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);

            posterContainer = itemView.findViewById(R.id.poster_container);
            // R.id.poster is also the key bindAction uses for the main poster's action.
            poster = itemView.findViewById(R.id.poster);
            posterMarklabel =  itemView.findViewById(R.id.poster_marklabel);
            posterTitle = itemView.findViewById(R.id.poster_title);

            lastEpisode = itemView.findViewById(R.id.search_last_episode);
            lastEpisodeTitle = itemView.findViewById(R.id.search_last_episode_title);
            lastEpisodeDesc = itemView.findViewById(R.id.search_last_episode_desc);
            rightArrow = itemView.findViewById(R.id.right_arrow);
            // The horizontal container that bindView empties and refills with one cell per
            // videoList entry.
            lastEpisodeList = itemView.findViewById(R.id.last_episode_item);

            // R.id.circle_go_watch is also the key bindAction uses for the circle action, and this
            // view's visibility gates the whole circle entry.
            circleGoWatch = itemView.findViewById(R.id.circle_go_watch);
            circleIcon = itemView.findViewById(R.id.circle_icon);
            circleTitle = itemView.findViewById(R.id.circle_title);
            circleDesc = itemView.findViewById(R.id.circle_desc);
        }
    }
}
