/*
 * Renders one top tab of a search results tab strip in a RecyclerView and sends analytics events
 * for it. createHolder builds a ViewHolder that caches the label, indicator, root and triangle
 * views. bindView styles those views from the SearchTopTabModel, wires the click handler and logs
 * an impression. Clicks and impressions both go through report, and the two events differ only in
 * their event name. Every method first asks PatchRedirectCenter for a redirector under class id
 * 3099 and its own method index; when one exists the call is forwarded there and any local body is
 * skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;

public class SearchTopTabItem extends SimpleItem<SearchTopTabModel> {

    public static final String TAG = "SearchTopTabItem";

    public SearchTopTabItem(SearchTopTabModel pModel) {
        super(pModel);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3099, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, pModel);
        }
    }

    /**
     * Has no local behaviour, so the action map only matters when a patch redirector is registered
     * for index 8.
     */
    @Override
    public void bindAction(HashMap<Integer, Object> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3099, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, map);
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3099, (short) 3);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 3, this, view);
        }
        return new ViewHolder(view);
    }

    /**
     * Casts the holder to this class's ViewHolder, so the holder passed in must have been made by
     * createHolder.
     */
    @Override
    public void bindView(RecyclerView.ViewHolder viewHolder, int i, List list) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3099, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, viewHolder, Integer.valueOf(i), list});
            return;
        }
        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();

        // With a new/hot sort menu the label shows the first selected filter option instead of the
        // tab name. If no option is selected, the label keeps whatever text the holder showed
        // before. A null newHotInfo or an empty filter list falls back to tabName.
        if (mModel.hasNewHot && mModel.newHotInfo != null && !mModel.newHotInfo.sortFilters.isEmpty()) {
            for (FilterOption filterOption : mModel.newHotInfo.sortFilters) {
                if(filterOption.isSelected){
                    holder.topTextView.setText(filterOption.optionName);
                    break;
                }
            }
        } else {
            holder.topTextView.setText(mModel.mOriginData.tabName);
        }

        // Both branches set the text color, the indicator visibility and both tints, so a recycled
        // holder never keeps the previous tab's selection styling.
        if (mModel.mOriginData.select) {
            holder.topTextView.setTextColor(mModel.selectColor);
            UIHelper.setViewVisibility(holder.indicatorView, View.VISIBLE);
            holder.newHotTriangle.setImageTintList(ColorStateList.valueOf(mModel.selectColor));
            holder.indicatorView.setImageTintList(ColorStateList.valueOf(mModel.selectColor));
        } else {
            holder.topTextView.setTextColor(mModel.unSelectColor);
            UIHelper.setViewVisibility(holder.indicatorView, View.GONE);
            holder.newHotTriangle.setImageTintList(ColorStateList.valueOf(mModel.unSelectColor));
            holder.indicatorView.setImageTintList(ColorStateList.valueOf(mModel.unSelectColor));
        }
        // The triangle shows only when hasNewHot is set: the red up drawable when newHotUP is
        // true, otherwise the gray down one. Its tint was already applied above.
        if (mModel.hasNewHot) {
            UIHelper.setViewVisibility(holder.newHotTriangle, View.VISIBLE);
            if (mModel.newHotUP) {
                holder.newHotTriangle.setImageResource(R.drawable.red_triangle_up);
            } else {
                holder.newHotTriangle.setImageResource(R.drawable.gray_triangle_down);
            }
        } else {
            UIHelper.setViewVisibility(holder.newHotTriangle, View.GONE);
        }
        // A click first logs a click event with the same fields as the impression, then passes the
        // view to the adapter's item click listener, then to EventCollector.
        holder.itemRootView.setOnClickListener(view->{
            IPatchRedirector clickRedirector = PatchRedirectCenter.getRedirector(3099, (short) 9);
            if (clickRedirector != null) {
                clickRedirector.redirect((short) 9, this, view);
                return;
            }
            report(mModel,true);
            getOnItemClickListener().onClick(view);
            EventCollector.getInstance().onViewClicked(view);
        });
        // An impression is reported on every bind, so rebinding the same position logs it again.
        report(mModel,false);
    }

    /**
     * Builds a udf_kv map of tab and search fields plus a cur_pg page context, puts the common
     * params beside udf_kv at the top level, and sends the result as event "clck" or "imp".
     */
    private void report(SearchTopTabModel pModel, boolean click) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3099, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, pModel, Boolean.valueOf(click)});
            return;
        }
        try {
            Map<String, Object> map = new HashMap<>();

            map.put("tabid", pModel.mOriginData.tabDataKey);

            // qid and result_num are parsed from the tab's impression reportParams. String
            // concatenation turns a missing key into the text "null" instead of dropping it.
            Map<String, String> reportParams = ImpressionHelper.parseReportParams(pModel.mOriginData.impression.reportParams);
            map.put("qid", "" + reportParams.get("qid"));
            map.put("result_num", "" + reportParams.get("result_num"));
            // query is added only when searchParams is set, so impressions without a search
            // keyword omit the key entirely.
            if (pModel.searchParams != null) {
                map.put("query", pModel.searchParams.keyWord);
            }
            map.put("eid", "search_result_tab");

            Map<String, Object> values = new HashMap<>();
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();

            // The page context records the previous page id, the page depth and the current page
            // id, with ref_pg nested inside cur_pg.
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", "" + ReportCenter.getPageDepth());
            cur_pg.put("pgid", "" + PageIdProvider.getPageId());
            map.put("cur_pg", cur_pg);

            values.put("udf_kv", map);
            // Common params are merged after udf_kv, so a common key also named udf_kv would
            // replace the map built above.
            values.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues(click ? "clck" : "imp", values, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null unless patched; this item's impression and click events are sent by report
     * instead.
     */
    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3099, (short) 4);
        if (redirector != null) {
            return redirector.redirect((short) 4, this);
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3099, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_pop_top_search_tab;
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3099, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return ItemViewTypes.SEARCH_TOP_TAB;
    }

    /**
     * Looks up the four views once per inflated layout. When a redirector under class id 3098
     * exists, the lookups are skipped and the fields stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView topTextView;
        public ImageView indicatorView;
        public ViewGroup itemRootView;
        public ImageView newHotTriangle;

        public ViewHolder(View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3098, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            topTextView = itemView.findViewById(R.id.top_text);
            itemRootView = itemView.findViewById(R.id.item_root_view);
            indicatorView = itemView.findViewById(R.id.tab_selected_indicator_view);
            newHotTriangle = itemView.findViewById(R.id.new_hot_triangle);

        }
    }
}
