/*
 * Renders a search-result filter bar as one list item and turns option taps into filter events and
 * click reports. SearchFilterItemModel wraps an ONASearchFilterItem, and on each bind its
 * filterItemList is rebuilt into one SearchFilterRow per VideoFilterItem inside the holder's
 * container. A tap from any row must pass a one-second debounce shared by all rows. It then
 * records the option under the row's filterItemKey in filterResult, hands the whole map to the
 * item's event listener, and sends a click report. Every method first asks PatchRedirectCenter for
 * a redirector under class id 2942 and its own index; if one is returned, it takes the call and
 * the body below is skipped.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchFilterItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed.model.SimpleItem;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;

public class SearchFilterItem extends SimpleItem<SearchFilterItemModel> {

    public static final String TAG = "SearchFilterItem";
    /**
     * Time in milliseconds of the last accepted option click, or -1 before any click. It is shared
     * by every row of this item, so the debounce window spans rows.
     */
    public long debounceStart;
    /**
     * Latest chosen option per filterItemKey, with one entry per key. bindView never clears it, so
     * choices last for the life of this item, and the whole map is passed to the event listener on
     * each accepted click.
     */
    public HashMap<String, FilterOption> filterResult;

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return R.layout.item_search_filter;
    }

    public SearchFilterItem(SearchFilterItemModel model) {
        super(model);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, model);
            return;
        }
        // -1 marks that no click has been accepted yet, so the first click is never debounced.
        debounceStart = -1L;
        filterResult = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 4);
        if (redirector != null) {
            return (RecyclerView.ViewHolder) redirector.redirect((short) 4, this, view);
        }
        return new FilterHolder(view);
    }

    @Override
    public Object getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 3);
        if (redirector != null) {
            return redirector.redirect((short) 3, this);
        }
        return null;
    }

    @Override
    public void bindAction(HashMap<Integer, Object> attachMap) {
        // Apart from the redirector this method has no behaviour, and the attach map is ignored.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, attachMap);
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, view, map);
            return;
        }
        super.bindElement(view, map);
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List payloads) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, holder, position, payloads});
            return;
        }
        // Both branches empty the container first, so rows from a previously bound model never
        // remain when the holder is reused. An empty or null list leaves the bar blank.
        FilterHolder mHolder = (FilterHolder) holder;
        List<VideoFilterItem> videoFilterItemList = mModel.mOriginData.filterItemList;
        if (videoFilterItemList != null && videoFilterItemList.size() > 0) {
            mHolder.container.removeAllViews();
            initFilterList(mHolder, videoFilterItemList);
        }else {
            mHolder.container.removeAllViews();
        }
    }

    private void initFilterList(FilterHolder mHolder, List<VideoFilterItem> videoFilterItemList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, mHolder, videoFilterItemList);
            return;
        }
        if(videoFilterItemList != null && videoFilterItemList.size() > 0){
            for (int i = 0; i < videoFilterItemList.size(); i++) {
                VideoFilterItem videoFilterItem = videoFilterItemList.get(i);
                // A new row view is built for each filter group on every bind; rows from earlier
                // binds are not reused.
                SearchFilterRow searchFilterRow = new SearchFilterRow(mHolder.container.getContext());
                searchFilterRow.setData(i,videoFilterItem);
                searchFilterRow.setOnFilterItemClickListener(new SearchFilterRow.OnFilterItemClickListener() {
                    {
                        // Runs when the listener is created. The redirector here receives the
                        // outer item, holder and list, but since there is no return it does not
                        // stop construction.
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2940, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, SearchFilterItem.this, mHolder, videoFilterItemList);
                        }
                    }

                    @Override
                    public void onClick(View view,int whichRow, VideoFilterItem videoFilterItem, FilterOption filterOption) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2940, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, view, whichRow, videoFilterItem, filterOption);
                            return;
                        }
                        // ignore clicks arriving within one second of the previous one
                        if(debounceStart != -1L){
                            long cur = System.currentTimeMillis();
                            // Example: with the last accepted click at 10,000 ms, a click at
                            // 10,400 gives 400 and is dropped, while one at 11,200 gives 1,200 and
                            // passes. Dropped clicks leave debounceStart unchanged, so the window
                            // runs from the last accepted click.
                            long time = cur -debounceStart;
                            if(time < 1000){
                                return ;
                            }
                        }
                        debounceStart = System.currentTimeMillis();
                        // The map is updated before onEvent so the listener sees this click's
                        // choice, and the report runs last. By the time this runs, the option
                        // adapter's listener has already moved isSelected within the row, and
                        // genFilterString reads those flags.
                        gatherAllFilter(videoFilterItem,filterOption);
                        getOnEventListener().onEvent(mHolder.itemView, filterResult);
                        reportClick(videoFilterItemList,filterOption);
                    }
                });
                mHolder.container.addView(searchFilterRow);
            }
        }
    }

    /**
     * Synchronized on the item. A group with an empty or null filterItemKey is not recorded, and a
     * repeat click in the same group replaces its earlier option.
     */
    private synchronized void gatherAllFilter(VideoFilterItem videoFilterItem,FilterOption clickFilterOption) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, videoFilterItem, clickFilterOption);
            return;
        }
        if (filterResult != null && !TextUtils.isEmpty(videoFilterItem.filterItemKey)) {
            filterResult.put(videoFilterItem.filterItemKey, clickFilterOption);
        }
    }

    /**
     * Sends one "clck" report, and only for options that carry non-empty impression reportParams.
     * Any exception while building or sending is printed and swallowed, so reporting cannot break
     * the click path.
     */
    private void reportClick(List<VideoFilterItem> sourceList,FilterOption clickFilterOption) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, sourceList, clickFilterOption);
            return;
        }
        if(clickFilterOption != null
                && clickFilterOption.impression != null
                && !TextUtils.isEmpty(clickFilterOption.impression.reportParams)){
            Map<String, Object> params = new HashMap<>();
            Map<String,Object> udfParams = new HashMap<>();
            try {
                udfParams.put("keyword", clickFilterOption.optionName);
                udfParams.put("keyword_all", genFilterString(sourceList));
                udfParams.put("eid", "query_filter_bar");
                // keyword_type, query and qid come from the option's own reportParams. The "" +
                // concatenation turns a missing qid into the text "null", while the other two stay
                // null.
                Map<String, String> map = ImpressionHelper.parseReportParams(clickFilterOption.impression.reportParams);
                udfParams.put("keyword_type", map.get("keyword_type"));
                udfParams.put("query", map.get("query"));
                udfParams.put("qid", "" + map.get("qid"));
                // cur_pg nests the previous page id under ref_pg, holds the page depth as a
                // string, and holds the current page id.
                Map<String, Object> udfPage = new HashMap<>();
                Map<String, Object> refPg = new HashMap<>();
                refPg.put("pgid", ReportCenter.getPrePageId());
                udfPage.put("ref_pg", refPg);
                udfPage.put("pg_stp", ""+ReportCenter.getPageDepth());
                udfPage.put("pgid", PageIdProvider.getPageId());
                udfParams.put("cur_pg", udfPage);
                params.put("udf_kv", udfParams);
                // Common parameters are merged at the top level next to udf_kv, and would replace
                // it if they held the same key.
                params.putAll(ReportCenter.getReportProvider().getCommonParams());
                MTAReport.reportWithKeyValues("clck", params, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins with "&", in row order, the name of the first selected option in each group; a group
     * with no selection adds an empty segment. Example: "Movie" selected, nothing in the second
     * group and "Latest" in the third builds "Movie&&Latest&", and the trailing "&" is then
     * removed to give "Movie&&Latest". An empty list yields "".
     */
    private String genFilterString(List<VideoFilterItem> sourceList){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, this, sourceList);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (VideoFilterItem videoFilterItem : sourceList) {
            List<FilterOption> optionList = videoFilterItem.optionList;
            for (int i = 0; i < optionList.size(); i++) {
                FilterOption filterOption = optionList.get(i);
                if(filterOption.isSelected){
                    stringBuilder.append(filterOption.optionName);
                    break;
                }
            }
            stringBuilder.append("&");
        }
        if(stringBuilder.length() != 0){
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        }
        return stringBuilder.toString();
    }

    /**
     * Holds the LinearLayout with id container from item_search_filter, into which bindView adds
     * one row per filter group.
     */
    public static class FilterHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public FilterHolder(@NonNull View itemView) {
            super(itemView);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2941, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, itemView);
                return;
            }
            container = itemView.findViewById(R.id.container);
        }
    }

    @Override
    public int getViewType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2942, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this);
        }
        return 101;
    }
}
