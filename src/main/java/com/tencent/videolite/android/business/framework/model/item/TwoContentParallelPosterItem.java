/*
 * Renders one feed entry as a rounded poster with a first and third text line and optional mark
 * labels. The second-line slot shows either the plain second line or a tappable topic chip, chosen
 * by whether the model's first topic carries a feed item. The adapter-facing overrides supply the
 * layout, view type, impression object, click action and element id. bindView fills a ViewHolder
 * whose views are looked up once in its constructor. When the chip is shown, bindView sends an
 * exposure report and the chip's listener sends a click report, both built from the topic's
 * impression parameters plus page and session parameters.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoContentParallelPosterItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicFeedItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import app.route2.ActionUtils;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import n.z.h0.a.v2.report.ReportCenter;

public class TwoContentParallelPosterItem extends SimpleItem<ONATwoContentParallelPosterItem> {

    public static final String TAG = "";

    public TwoContentParallelPosterItem(ONATwoContentParallelPosterItem model) {
        super(model);
    }

    @Override
    public Object getImpression() {
        // Without a decorPoster there is no impression object to hand back, so null is returned.
        if (mModel.decorPoster != null) {
            return mModel.decorPoster.poster.impression;
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ona_two_content_parallel_poster_item;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> actions) {
        if (mModel.decorPoster != null) {
            // The key is the container's view id, the same view that bindView gives
            // getOnItemClickListener() at its end.
            actions.put(R.id.container, mModel.decorPoster.poster.action);
        }
    }

    @Override
    public void bindElement(View itemView, HashMap<View, String> elementXmap) {
        super.bindElement(itemView, elementXmap);
        // Tags the whole item view with the element id video_bar after the superclass has added
        // its own entries; the same string is used as eid in the topic reports below.
        elementXmap.put(itemView, "video_bar");
    }

    private TopicFeedItem getTopicFeedItem() {
        // A null or empty topicList, or a null first element, throws and is caught, so each of
        // those cases ends as null, just like a first topic with no feed item.
        try {
            return mModel.topicList.get(0).topicFeedItem;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        if (mModel.decorPoster != null) {
            // Uses the same placeholder drawable while loading and on error, both stretched with
            // FIT_XY, and rounds the corners by 6 dp.
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(viewHolder.poster, mModel.decorPoster.poster.imageUrl)
                    .setRoundedCorners(AppUtils.dip2px(6.0f))
                    .execute();

            // Labels show only for a non-empty decorList; the else branch hides them again because
            // a recycled holder may still show labels from an earlier item.
            if (mModel.decorPoster.decorList != null && mModel.decorPoster.decorList.size() > 0) {
                viewHolder.posterMarklabel.setVisibility(View.VISIBLE);
                viewHolder.posterMarklabel.setLabelAttr(ONAViewHelper.buildDecorList(mModel.decorPoster.decorList));
            } else {
                viewHolder.posterMarklabel.setVisibility(View.GONE);
            }

            // Exactly one of secondLine and topic_view ends up visible, depending on whether this
            // lookup finds a topic feed item.
            TopicFeedItem topicFeedItem = getTopicFeedItem();
            if (topicFeedItem != null) {
                UIHelper.setViewVisibility(viewHolder.secondLine, View.GONE);
                UIHelper.setViewVisibility(viewHolder.topic_view, View.VISIBLE);

                // The exposure report sits in a try with an empty catch, so a parse error or
                // missing impression data drops only the report and binding goes on. It is sent
                // each time bindView runs for an item with a topic.
                try {
                    Map<String, Object> dtParams = new HashMap<>();
                    // Parsed impression params are copied in first, so the fixed eid and
                    // click_target written next replace any keys of the same name.
                    Map<String, ?> impReportParams = ImpressionHelper.parseReportParams(getTopicFeedItem().impression.reportParams);
                    for (Map.Entry<String, ?> entry : impReportParams.entrySet()) {
                        dtParams.put(entry.getKey(), entry.getValue());
                    }
                    dtParams.put("eid","video_bar");
                    dtParams.put("click_target","5");
                    //注册页面公参
                    Map<String, Object> globalParams = new HashMap<>();
                    Map<String, Object> custom_params = new HashMap<>();
                    Map<String, Object> ref_pg = new HashMap<>();
                    // cur_pg becomes a nested map, for example {ref_pg={pgid=previous id},
                    // pg_stp="3", pgid=current id} at page depth 3; depth and current id are
                    // turned into strings by concatenating an empty string.
                    ref_pg.put("pgid", ReportCenter.getPrePageId());
                    custom_params.put("ref_pg", ref_pg);
                    custom_params.put("pg_stp", ReportCenter.getPageDepth()+"");
                    custom_params.put("pgid", PageIdProvider.getPageId() + "");
                    dtParams.put("cur_pg",custom_params);
                    // All item values sit under the single key udf_kv; session common params are
                    // merged at the top level afterwards, so a common key named udf_kv would
                    // replace this map.
                    globalParams.put("udf_kv",dtParams);
                    //注册session公共参数
                    globalParams.putAll(ReportCenter.getReportProvider().getCommonParams());

                    //This is an exposure event
                    MTAReport.reportWithKeyValues("imp",
                            globalParams,
                            "");
                } catch (Exception e) {
                }
                ONAViewHelper.bindTextInfo(viewHolder.topic_view, topicFeedItem.content);
                // The chip gets an 11 dp rounded outline and a fixed background color on each
                // bind, after its text is set.
                UIHelper.setRoundRectOutline(viewHolder.topic_view, UIHelper.dpToPx(viewHolder.topic_view.getContext(), 11.0f));
                viewHolder.topic_view.setBackgroundColor(viewHolder.topic_view.getContext().getResources().getColor(R.color.color_f1f1f3));
            } else {
                UIHelper.setViewVisibility(viewHolder.secondLine, View.VISIBLE);
                UIHelper.setViewVisibility(viewHolder.topic_view, View.GONE);
                ONAViewHelper.bindTextInfo(viewHolder.secondLine, mModel.decorPoster.poster.secondLine);
            }
            // The listener is set on every bind, whichever branch ran, and it looks the topic up
            // again through getTopicFeedItem at click time instead of using the local
            // topicFeedItem.
            viewHolder.topic_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Navigation is dispatched first; the report that follows repeats the exposure
                    // report's parameters under the event name clck, and its failures are
                    // swallowed the same way.
                    ActionUtils.dispatchAction(
                            view.getContext(),
                            getTopicFeedItem().action);
                    try {
                        Map<String, Object> dtParams = new HashMap<>();
                        Map<String, ?> impReportParams = ImpressionHelper.parseReportParams(getTopicFeedItem().impression.reportParams);
                        for (Map.Entry<String, ?> entry : impReportParams.entrySet()) {
                            dtParams.put(entry.getKey(), entry.getValue());
                        }
                        dtParams.put("eid","video_bar");
                        dtParams.put("click_target","5");
                        //注册页面公参
                        Map<String, Object> globalParams = new HashMap<>();
                        Map<String, Object> custom_params = new HashMap<>();
                        Map<String, Object> ref_pg = new HashMap<>();
                        ref_pg.put("pgid", ReportCenter.getPrePageId());
                        custom_params.put("ref_pg", ref_pg);
                        custom_params.put("pg_stp", ReportCenter.getPageDepth()+"");
                        custom_params.put("pgid", PageIdProvider.getPageId() + "");
                        dtParams.put("cur_pg",custom_params);
                        globalParams.put("udf_kv",dtParams);
                        //注册session公共参数
                        globalParams.putAll(ReportCenter.getReportProvider().getCommonParams());

                        //This is a click event
                        MTAReport.reportWithKeyValues("clck",
                                globalParams,
                                "");
                    } catch (Exception e) {
                    }
                    // The view-report collector is told of the click last, after navigation and
                    // the report.
                    EventCollector.getInstance().onViewClicked(view);

                }
            });
            // First and third lines are bound in both branches; only the second-line slot depends
            // on the topic.
            ONAViewHelper.bindTextInfo(viewHolder.firstLine, mModel.decorPoster.poster.firstLine);
            ONAViewHelper.bindTextInfo(viewHolder.thirdLine, mModel.decorPoster.poster.thirdLine);
            // Taps elsewhere on the card go to the base item's listener, separate from the chip's
            // own listener.
            viewHolder.container.setOnClickListener(getOnItemClickListener());
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getViewType() {
        // RecyclerView shares recycled holders among items with the same view type, so this value
        // must be unique to items that use this layout and ViewHolder.
        return 28;
    }

    /**
     * Caches the layout's views once per holder, so bindView does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout    container;
        public LiteImageView     poster;
        public MarkLabelView     posterMarklabel;
        public TextView          firstLine;
        public TextView          secondLine;
        public TextView          topic_view;
        public TextView          thirdLine;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            poster = itemView.findViewById(R.id.poster);
            posterMarklabel = itemView.findViewById(R.id.poster_marklabel);
            firstLine = itemView.findViewById(R.id.first_line);
            secondLine = itemView.findViewById(R.id.second_line);
            topic_view = itemView.findViewById(R.id.topic_view);
            thirdLine = itemView.findViewById(R.id.third_line);
        }
    }
}
