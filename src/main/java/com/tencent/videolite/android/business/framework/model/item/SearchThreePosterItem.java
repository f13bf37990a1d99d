/*
 * Renders a search row of three poster slots from the model's origin data, and reports an
 * impression and a click per poster. bindView passes the first, second and third DecorPoster in
 * that order to the holder's init methods. Each init method loads the cover, rounds its corners,
 * fills the two text lines and shows or hides the corner labels. It then sends an "imp" report at
 * once and installs a click listener that sends "clck" and dispatches the poster's action.
 * bindAction separately maps each slot's container id to its action when that action has a
 * non-empty url. The second and third slots go INVISIBLE when their poster lacks such an action;
 * initFirst never changes the first slot's visibility.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.activity.SearchFilterInCardActivity;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;
import app.activity.util.ActivityMonitor;
import app.feed.model.SimpleItem;
import app.image.request.ImageRequestBuilder2;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 分列海报组合
 */
public class SearchThreePosterItem extends SimpleItem<SearchThreePosterItemModel> {

    public static final String TAG = "SearchThreePosterItem";

    public SearchThreePosterItem(SearchThreePosterItemModel model) {
        super(model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_three_column;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ThreePosterHolder(itemView);
    }

    @Override
    public Object getImpression() {
        // Returns null, so the item supplies no impression object of its own; each poster's
        // impression is reported from the holder instead.
        return null;
    }

    //点击事件
    @Override
    public void bindAction(HashMap<Integer, Object> actionMap) {
        // A slot gets an entry, keyed by its container layout id, only when its action exists and
        // has a non-empty url. For example, if the third action's url is empty, R.id.third_decor
        // is left out of the map.
        if (mModel.mOriginData.firstDecorPoster.poster.action != null
                && !TextUtils.isEmpty(mModel.mOriginData.firstDecorPoster.poster.action.url)) {//设置跳转事件
            actionMap.put(R.id.first_decor, mModel.mOriginData.firstDecorPoster.poster.action);
        }
        if (mModel.mOriginData.secondDecorPoster.poster.action != null
                && !TextUtils.isEmpty(mModel.mOriginData.secondDecorPoster.poster.action.url)) {//设置跳转事件
            actionMap.put(R.id.second_decor, mModel.mOriginData.secondDecorPoster.poster.action);
        }
        if (mModel.mOriginData.thirdDecorPoster.poster.action != null
                && !TextUtils.isEmpty(mModel.mOriginData.thirdDecorPoster.poster.action.url)) {//设置跳转事件
            actionMap.put(R.id.third_decor, mModel.mOriginData.thirdDecorPoster.poster.action);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> elementMap) {
        // Adds nothing to the inherited element binding.
        super.bindElement(view, elementMap);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder vh, int position, List payload) {
        // The cast relies on vh having been built by createHolder, which always returns a
        // ThreePosterHolder.
        ThreePosterHolder holder = (ThreePosterHolder) vh;
        holder.initFirst(mModel.mOriginData.firstDecorPoster);
        holder.initSecond(mModel.mOriginData.secondDecorPoster);
        holder.initThird(mModel.mOriginData.thirdDecorPoster);
    }

    @Override
    public int getViewType() {
        return 115;
    }

    /**
     * Caches five views for each of the three slots: the container layout, cover image, label
     * view, title and description.
     */
    public static class ThreePosterHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public LinearLayout firstDecor;
        public LiteImageView firstDecorCover;
        public MarkLabelView firstDecorCoverMark;
        public TextView firstTitle;
        public TextView firstDesc;
        public LinearLayout secondDecor;
        public LiteImageView secondDecorCover;
        public MarkLabelView secondDecorCoverMark;
        public TextView secondTitle;
        public TextView secondDesc;
        public LinearLayout thirdDecor;
        public LiteImageView thirdDecorCover;
        public MarkLabelView thirdDecorCoverMark;
        public TextView thirdTitle;
        public TextView thirdDesc;

        public ThreePosterHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);

            firstDecor = itemView.findViewById(R.id.first_decor);
            firstDecorCover = itemView.findViewById(R.id.first_decor_cover);
            firstDecorCoverMark = itemView.findViewById(R.id.first_decor_cover_mark);
            firstTitle = itemView.findViewById(R.id.first_title);
            firstDesc = itemView.findViewById(R.id.first_desc);

            secondDecor = itemView.findViewById(R.id.second_decor);
            secondDecorCover = itemView.findViewById(R.id.second_decor_cover);
            secondDecorCoverMark = itemView.findViewById(R.id.second_decor_cover_mark);
            secondTitle = itemView.findViewById(R.id.second_title);
            secondDesc = itemView.findViewById(R.id.second_desc);

            thirdDecor = itemView.findViewById(R.id.third_decor);
            thirdDecorCover = itemView.findViewById(R.id.third_decor_cover);
            thirdDecorCoverMark = itemView.findViewById(R.id.third_decor_cover_mark);
            thirdTitle = itemView.findViewById(R.id.third_title);
            thirdDesc = itemView.findViewById(R.id.third_desc);
        }

        private void initFirst(DecorPoster decorPoster) {
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(firstDecorCover, decorPoster.poster.imageUrl).execute();
            // Rounds the cover's corners with a 6 dp radius, converted to pixels using the
            // application context.
            UIHelper.setRoundRectOutline(firstDecorCover, UIHelper.dpToPx(AppContextHolder.getContext(), 6.0f));
            ONAViewHelper.bindTextInfo(this.firstTitle, decorPoster.poster.firstLine);
            ONAViewHelper.bindTextInfo(this.firstDesc, decorPoster.poster.secondLine);
            // Labels show only for a non-empty decorList. Otherwise the view is set GONE, so
            // labels from an earlier binding of this recycled holder do not linger.
            if (decorPoster.decorList != null && decorPoster.decorList.size() > 0) {
                UIHelper.setViewVisibility(this.firstDecorCoverMark, View.VISIBLE);
                this.firstDecorCoverMark.setLabelAttr(ONAViewHelper.buildDecorList(decorPoster.decorList));
            } else {
                UIHelper.setViewVisibility(this.firstDecorCoverMark, View.GONE);
            }
            // The impression is sent on every bind, so binding the same position again reports it
            // again.
            reportItem("imp", decorPoster.poster.impression);
            // The listener is replaced on every bind and captures this decorPoster, so a click
            // always uses the poster bound most recently.
            firstDecor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportItem("clck", decorPoster.poster.impression);
                    ActionUtils.dispatchAction(firstDecor.getContext(), decorPoster.poster.action);
                }
            });
        }

        private void initSecond(DecorPoster decorPoster) {
            // The slot is filled only when the poster and its action exist and the action url is
            // non-empty. INVISIBLE, unlike GONE, keeps the slot's space in the layout.
            if (decorPoster != null && decorPoster.poster != null && decorPoster.poster.action != null && !TextUtils.isEmpty(decorPoster.poster.action.url)) {
                UIHelper.setViewVisibility(this.secondDecor, View.VISIBLE);
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(secondDecorCover, decorPoster.poster.imageUrl).execute();
                UIHelper.setRoundRectOutline(secondDecorCover, UIHelper.dpToPx(AppContextHolder.getContext(), 6.0f));
                ONAViewHelper.bindTextInfo(this.secondTitle, decorPoster.poster.firstLine);
                ONAViewHelper.bindTextInfo(this.secondDesc, decorPoster.poster.secondLine);
                if (decorPoster.decorList != null && decorPoster.decorList.size() > 0) {
                    UIHelper.setViewVisibility(this.secondDecorCoverMark, View.VISIBLE);
                    this.secondDecorCoverMark.setLabelAttr(ONAViewHelper.buildDecorList(decorPoster.decorList));
                } else {
                    UIHelper.setViewVisibility(this.secondDecorCoverMark, View.GONE);
                }
            } else {
                UIHelper.setViewVisibility(this.secondDecor, View.INVISIBLE);
            }
            // The report and the click listener are set after either branch, including when the
            // slot was made invisible.
            reportItem("imp", decorPoster.poster.impression);
            secondDecor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportItem("clck", decorPoster.poster.impression);
                    // The context comes from the first slot's view, which belongs to the same item
                    // view as this slot.
                    ActionUtils.dispatchAction(firstDecor.getContext(), decorPoster.poster.action);
                }
            });
        }

        private void initThird(DecorPoster decorPoster) {
            if (decorPoster != null && decorPoster.poster != null && decorPoster.poster.action != null && !TextUtils.isEmpty(decorPoster.poster.action.url)) {
                UIHelper.setViewVisibility(this.thirdDecor, View.VISIBLE);
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                        .loadString(thirdDecorCover, decorPoster.poster.imageUrl).execute();
                UIHelper.setRoundRectOutline(thirdDecorCover, UIHelper.dpToPx(AppContextHolder.getContext(), 6.0f));
                ONAViewHelper.bindTextInfo(this.thirdTitle, decorPoster.poster.firstLine);
                ONAViewHelper.bindTextInfo(this.thirdDesc, decorPoster.poster.secondLine);
                if (decorPoster.decorList != null && decorPoster.decorList.size() > 0) {
                    UIHelper.setViewVisibility(this.thirdDecorCoverMark, View.VISIBLE);
                    this.thirdDecorCoverMark.setLabelAttr(ONAViewHelper.buildDecorList(decorPoster.decorList));
                } else {
                    UIHelper.setViewVisibility(this.thirdDecorCoverMark, View.GONE);
                }
            } else {
                UIHelper.setViewVisibility(this.thirdDecor, View.INVISIBLE);
            }
            reportItem("imp", decorPoster.poster.impression);
            thirdDecor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportItem("clck", decorPoster.poster.impression);
                    ActionUtils.dispatchAction(firstDecor.getContext(), decorPoster.poster.action);
                }
            });
        }

        /**
         * Builds a nested map and sends it under eventName. udf_kv holds eid, the parsed
         * reportParams and cur_pg; cur_pg in turn holds ref_pg, pg_stp and pgid. The common
         * parameters are then merged at the top level. Any exception is caught and printed, so a
         * failed report does not stop binding.
         */
        private void reportItem(String eventName, Impression impression) {
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> jsonUdfKv = new HashMap<>();

            try {
                jsonUdfKv.put("eid", "video_bar");
                // Parsed keys go in after eid, so a reportParams entry named "eid" replaces
                // "video_bar".
                jsonUdfKv.putAll(ImpressionHelper.parseReportParams(impression.reportParams));

                Map<String, Object> curPgMap = new HashMap<String, Object>();

                Map<String, Object> jsonRefPg = new HashMap<>();
                // ref_pg is itself a map whose pgid holds the previous page id.
                jsonRefPg.put("pgid", ReportCenter.getPrePageId());

                curPgMap.put("ref_pg", jsonRefPg);
                // The depth is turned into a string by concatenation; a depth of 3 becomes "3".
                curPgMap.put("pg_stp", ReportCenter.getPageDepth() + "");

                // Inside SearchFilterInCardActivity, pgid is the fixed "video_page_search" instead
                // of the id that ReportCenter holds.
                if (ActivityMonitor.getTopActivity() instanceof SearchFilterInCardActivity) {
                    curPgMap.put("pgid", "video_page_search");
                } else {
                    curPgMap.put("pgid", ReportCenter.getCurPageId());
                }

                jsonUdfKv.put("cur_pg", curPgMap);
                params.put("udf_kv", jsonUdfKv);

                // The common parameters are merged last, so one with the key "udf_kv" would
                // replace the map built above.
                params.putAll(ReportCenter.getReportProvider().getCommonParams());

                MTAReport.reportWithKeyValues(eventName, params, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
