/*
 * Renders a search-result card with a rich title bar, one row of filter options for each filter
 * item, and a horizontal list of poster results. It re-queries the search service when the user
 * picks a filter option. A filter click passes a one-second debounce, records the option in
 * filterResult keyed by filterItemKey, shows the loading animation and sends a SearchRequest whose
 * tagFilterValue is built from every recorded choice. The response callbacks post to HandlerUtils,
 * which swaps the list for new poster models or for an empty or error state. The right title and
 * enter button open a full filter page through a routed URL carrying the same choices, and both
 * click paths send click reports built from impression params and ReportCenter page data.
 */
package com.tencent.videolite.android.business.framework.model.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FilterOption;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoFilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.image.request.ImageRequestBuilder2;
import app.route.UrlBuilder;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.ai.digest.markdown.PageIdProvider;
import app.route2.ActionUtils;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.impression.report.ImpressionHelper;
import app.config.flags.KvConfig;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * The raw List and SimpleItem types in initDataList raise unchecked warnings, which this
 * suppresses.
 */
@SuppressWarnings("unchecked")
public class SearchInCardFilterItem extends SimpleItem<SearchInCardFilterItemModel> {

    public static final String TAG = "SearchInCardFilterItem";
    /**
     * Time in milliseconds of the last accepted filter click; -1 means none yet, which lets the
     * first click through the debounce.
     */
    public long debounceStart;
    /**
     * Value kept from the last request chain; -1 means nothing was sent, so requestNewListData
     * skips the cancel step.
     */
    public int reqId;
    /**
     * Chosen option per filterItemKey; it is created once per item and bindView does not clear it,
     * so choices carry over to later requests and to the filter page URL.
     */
    public HashMap<String, FilterOption> filterResult;
    /**
     * Set by createHolder to the latest holder; bindView and the helpers use the holder passed to
     * them instead.
     */
    public MatchHolder holder;

    public SearchInCardFilterItem(SearchInCardFilterItemModel model) {
        super(model);
        debounceStart = -1;
        reqId = -1;
        filterResult = new HashMap<>();
    }

    @Override
    public int getViewType() {
        return 113;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search_in_card_filter_box;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        holder = new MatchHolder(itemView);
        return holder;
    }

    @Override
    public void bindView(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Binds the title, then the filter rows, then the default results; because defaultDatas is
        // rebound on every bind, a rebind shows the default list while filterResult keeps the
        // earlier choices.
        final MatchHolder mHolder = (MatchHolder) holder;
        SearchInCardFilterItemModel model = mModel;
        initRichTitle(mHolder);
        initFilterRow(mHolder);
        initDataList(mHolder, model.mOriginData.defaultDatas);
    }

    private void initFilterRow(final MatchHolder mHolder) {

        if (mModel.mOriginData.showSeparatorLine) {
            UIHelper.setViewVisibility(mHolder.hDivider, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mHolder.hDivider, View.GONE);
        }

        // Rows are rebuilt from scratch; clearing first keeps a rebind from stacking a second set
        // of rows.
        mHolder.filter_list.removeAllViews();
        for (int i = 0; i < mModel.mOriginData.filterItemList.size(); i++) {
            final VideoFilterItem filterItem = mModel.mOriginData.filterItemList.get(i);
            final SearchFilterRow searchFilterRow = new SearchFilterRow(mHolder.filter_list.getContext());
            searchFilterRow.setData(i, filterItem);
            // Each row gets its own listener that captures that row, so refreshUIAfterClick acts
            // only on the row that was tapped.
            searchFilterRow.setOnFilterItemClickListener(new SearchFilterRow.OnFilterItemClickListener() {
                @Override
                public void onClick(View view, int position, VideoFilterItem videoFilterItem, FilterOption filterOption) {
                    //防抖函数
                    if (debounceStart != -1 && System.currentTimeMillis() - debounceStart < 1000) {
                        return;
                    }
                    // The stamp is taken only for accepted clicks, so with a click accepted at
                    // 5000 ms, one at 5600 ms is dropped and one at 6100 ms is accepted.
                    debounceStart = System.currentTimeMillis();
                    searchFilterRow.refreshUIAfterClick();
                    // The choice must be in filterResult before requestNewListData reads it to
                    // build tagFilterValue.
                    gatherAllFilter(videoFilterItem, filterOption);
                    showLoading(mHolder);
                    requestNewListData(mHolder);
                    // Reporting runs after the request is sent, and reportClick swallows its own
                    // exceptions.
                    reportClick(mModel.mOriginData.filterItemList, filterOption);
                }
            });
            mHolder.filter_list.addView(searchFilterRow);
        }
    }

    /**
     * A later pick for the same filterItemKey replaces the earlier one; items with an empty key
     * are not recorded and so never reach the request.
     */
    private synchronized void gatherAllFilter(VideoFilterItem item, FilterOption result) {
        if (filterResult != null && !TextUtils.isEmpty(item.filterItemKey)) {
            filterResult.put(item.filterItemKey, result);
        }
    }

    /**
     * Joins the choices as key=optionValue pairs split by '&'. For example, year→2020 and area→cn
     * give year=2020&area=cn or the reverse, since HashMap order is not fixed. An empty map gives
     * an empty string, and a null key or optionValue throws NullPointerException through
     * requireNonNull.
     */
    private String genFilterString(HashMap<String, FilterOption> filterResult) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, FilterOption>> iterator = filterResult.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FilterOption> entry = iterator.next();
            String key = Objects.requireNonNull(entry.getKey());
            sb.append(key)
                    .append("=")
                    .append(Objects.requireNonNull(entry.getValue().optionValue))
                    .append("&");
        }
        // Drops the trailing '&'; the length check keeps an empty builder from throwing on index
        // -1.
        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);//删除最后一个字符
        }
        return sb.toString();
    }

    /**
     * Builds the keyword_all report value from the rows' isSelected flags: the first selected
     * optionName per row, with '&' after every row, so rows choosing Movie, nothing and 2020 give
     * Movie&&2020.
     */
    private String genFilterString(List<VideoFilterItem> filterItems) {
        StringBuilder sb = new StringBuilder();
        for (VideoFilterItem videoFilterItem : filterItems) {
            List<FilterOption> filterOptions = videoFilterItem.optionList;
            for (int i = 0; i < filterOptions.size(); i++) {
                FilterOption filterOption = filterOptions.get(i);
                if (filterOption.isSelected) {
                    sb.append(filterOption.optionName);
                    break;
                }
            }
            sb.append("&");
        }
        if (sb.length() != 0) {
            sb.deleteCharAt(sb.length() - 1);//删除最后一个字符
        }
        return sb.toString();
    }

    private void requestNewListData(final MatchHolder mHolder) {
        // Cancels the previous request if HttpEngine still holds it, so only the newest filter
        // request stays pending.
        if (reqId != -1) {
            if (HttpEngine.hasTask(reqId)) {
                HttpEngine.cancel(reqId);
            }
        }

        // Copies the card's search context and adds the user-triggered flag and a tagFilterValue
        // from every choice so far, not just the latest click.
        SearchRequest request = new SearchRequest();
        request.isEvvivo = false;
        request.keyWord = mModel.mOriginData.keyWord;
        request.scene = mModel.mOriginData.scene;
        request.searchAction = mModel.mOriginData.searchAction;
        request.businessContextMap = mModel.mOriginData.businessContextMap;
        request.filterValue = mModel.mOriginData.filterValue;
        request.isNeedCorrect = mModel.mOriginData.isNeedCorrect;
        request.isFilterTriggeredByUser = true;
        request.requestType = 1;
        request.tagFilterValue = genFilterString(filterResult);
        request.moduleType = mModel.mOriginData.moduleType;
        // reqId keeps the value returned at the end of the chain, and the next call passes it to
        // hasTask and cancel.
        reqId = HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int requestType, RequestData requestData, ResponseData responseData, Throwable throwable) {
                        super.onFailure(requestType, requestData, responseData, throwable);
                        // A requestType of -800 is passed as isNetError, which selects the
                        // no-network text and icon; every other failure gets the generic error
                        // state.
                        showError(mHolder, requestType == -800);
                    }

                    @Override
                    public void onSuccess(int requestType, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(requestType, requestData, responseData);
                        SearchResponse response = (SearchResponse) responseData.getResult();
                        // A nonzero errCode is handled like a failure, but always with the generic
                        // error state.
                        if (response.errCode != 0) {//服务器错误
                            showError(mHolder, false);
                        } else {
                            showData(mHolder, response);
                        }
                    }
                }).getRequestType();
    }

    /**
     * Turns each TemplateItem into a model via Jce2ModelUtils, keyed by its itemType as a string,
     * and keeps only models whose item is a SearchPosterItem; null models and other item types are
     * dropped. A new adapter replaces the old one on every call, and an empty list yields an empty
     * adapter.
     */
    private void initDataList(final MatchHolder mHolder, List<TemplateItem> defaultDatas) {

        List simpleModels = new ArrayList<>();
        for (int i = 0; i < defaultDatas.size(); i++) {
            TemplateItem templateItem = defaultDatas.get(i);
            SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(templateItem, templateItem.itemType + "");
            if (model != null) {
                SimpleItem simpleItem = model.createItem();
                if (simpleItem instanceof SearchPosterItem) {
                    simpleModels.add(((SearchPosterItem) simpleItem).getModel());
                }
            }
        }

        mHolder.filterListContent.setAdapter(new SimpleAdapter(mHolder.filterListContent, new SectionedItemList().appendContentModels(simpleModels)));
        mHolder.filterListContent.getAdapter().notifyDataSetChanged();
    }

    private void showData(final MatchHolder mHolder, final SearchResponse response) {
        // Posted through HandlerUtils so the view changes happen outside the request callback.
        // Empty data sets the list INVISIBLE, which keeps its space, and shows the empty icon and
        // the fixed no-results text; otherwise the empty state is hidden and the list is rebuilt.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                hideLoading(mHolder);
                if (Utils.isEmpty(response.data)) {
                    UIHelper.setViewVisibility(mHolder.filterListContent, View.INVISIBLE);
                    UIHelper.setViewVisibility(mHolder.emptyTips, View.VISIBLE);
                    UIHelper.setViewVisibility(mHolder.emptyTipsText, View.VISIBLE);
                    ImageRequestBuilder2.create().loadString(mHolder.emptyTips, "res:///" + R.drawable.empty_white).execute();
                    mHolder.emptyTipsText.setText("没找到相关结果");
                } else {
                    UIHelper.setViewVisibility(mHolder.filterListContent, View.VISIBLE);
                    UIHelper.setViewVisibility(mHolder.emptyTips, View.GONE);
                    UIHelper.setViewVisibility(mHolder.emptyTipsText, View.GONE);
                    initDataList(mHolder, response.data);
                }
            }
        });

    }


    private void showError(final MatchHolder mHolder, final boolean isNetError) {
        // Like showData, this is posted through HandlerUtils; it always hides the loading
        // animation and the list, then picks the network or generic text and icon.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mHolder == null) {
                    return;
                }
                hideLoading(mHolder);
                UIHelper.setViewVisibility(mHolder.filterListContent, View.INVISIBLE);
                UIHelper.setViewVisibility(mHolder.emptyTips, View.VISIBLE);
                UIHelper.setViewVisibility(mHolder.emptyTipsText, View.VISIBLE);
                if (isNetError) {
                    mHolder.emptyTipsText.setText(mHolder.itemView.getContext().getResources().getString(R.string.no_net_title));
                    ImageRequestBuilder2.create().loadString(mHolder.emptyTips, "res:///" + R.drawable.no_net_white).execute();
                } else {
                    mHolder.emptyTipsText.setText(mHolder.itemView.getContext().getResources().getString(R.string.error_title));
                    ImageRequestBuilder2.create().loadString(mHolder.emptyTips, "res:///" + R.drawable.error_white).execute();
                }
            }
        });
    }

    private void showLoading(MatchHolder mHolder) {
        UIHelper.setViewVisibility(mHolder.loadingAnim, View.VISIBLE);
        // The only place the animation starts; only the posted showData or showError runnables
        // stop it, through hideLoading.
        mHolder.loadingAnim.playAnimation();
    }

    private void hideLoading(MatchHolder mHolder) {
        UIHelper.setViewVisibility(mHolder.loadingAnim, View.GONE);
        mHolder.loadingAnim.cancelAnimation();
    }

    private void initRichTitle(final MatchHolder mHolder) {
        // A title height of 0 keeps the layout's own height; any other value is taken as dp and
        // converted to pixels.
        if (mModel.mOriginData.title.height != 0) {
            UIHelper.setLayoutSize(mHolder.container, -100, AppUIUtils.dip2px(mModel.mOriginData.title.height));
        }
        String bgColor = mModel.mOriginData.title.bgColor;
        mHolder.container.setBackgroundColor(ColorUtils.parseColor(bgColor));
        ONAViewHelper.bindTextInfo(mHolder.leftTitle, mModel.mOriginData.title.leftTitleInfo);
        // With a left icon URL, the left title is bound a second time with the fallback-colour
        // variant, replacing the plain binding above.
        if (!TextUtils.isEmpty(mModel.mOriginData.title.leftIconUrl)) {
            ONAViewHelper.bindTextInfoWithFallbackColor(mHolder.leftTitle, mModel.mOriginData.title.leftTitleInfo, mModel.mOriginData.title.leftIconUrl);
        }

        // Without a right icon, the right title shows only when it has non-empty text; with an
        // icon, the icon replaces both the right title and the enter button.
        if (TextUtils.isEmpty(mModel.mOriginData.title.rightIconUrl)) {
            UIHelper.setViewVisibility(mHolder.ivRightIcon, View.GONE);
            if (mModel.mOriginData.title.rightTitleInfo != null && !TextUtils.isEmpty(mModel.mOriginData.title.rightTitleInfo.text)) {
                UIHelper.setViewVisibility(mHolder.rightTitle, View.VISIBLE);
                ONAViewHelper.bindTextInfo(mHolder.rightTitle, mModel.mOriginData.title.rightTitleInfo);
            } else {
                UIHelper.setViewVisibility(mHolder.rightTitle, View.GONE);
            }
        } else {
            UIHelper.setViewVisibility(mHolder.enterBtn, View.GONE);
            UIHelper.setViewVisibility(mHolder.rightTitle, View.GONE);
            UIHelper.setViewVisibility(mHolder.ivRightIcon, View.VISIBLE);
            ImageRequestBuilder2.create()
                    .setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY)
                    .loadString(mHolder.ivRightIcon, mModel.mOriginData.title.rightIconUrl).execute();
        }

        // Shared by rightTitle and enterBtn: it reports the click, then routes to the full filter
        // page with the card's search context and the current choices from genFilterString.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportMoreClick();
                Action action = new Action();
                UrlBuilder buider = ActionUtils.createBaseUrlBuilder("SearchFilterInCardActivity")
                        .appendRawParam("keyWord", mModel.mOriginData.keyWord)
                        .appendRawParam("scene", mModel.mOriginData.scene)
                        .appendRawParam("searchAction", mModel.mOriginData.searchAction + "")
                        .appendJsonParam("businessContextMap", mModel.mOriginData.businessContextMap)
                        .appendEncodedParam("filterValue", mModel.mOriginData.filterValue)
                        .appendRawParam("isNeedCorrect", mModel.mOriginData.isNeedCorrect + "")
                        .appendRawParam("moduleType", mModel.mOriginData.moduleType)
                        .appendRawParam("page_type", mModel.mOriginData.page_type)
                        .appendRawParam("page_id", mModel.mOriginData.page_id)
                        .appendRawParam("title", mModel.mOriginData.title.leftTitleInfo.text)
                        .appendEncodedParam("filterResultString", genFilterString(filterResult));

                action.url = buider.getUrl();
                // The filter rows themselves are not in the URL; they are stored in
                // KvConfig.filterItemList before dispatch.
                KvConfig.filterItemList.setValue(mModel.mOriginData.filterItemList);
                ActionUtils.dispatchAction(view.getContext(), action);
                EventCollector.getInstance().onViewClicked(view);
            }
        };
        mHolder.rightTitle.setOnClickListener(onClickListener);
        mHolder.enterBtn.setOnClickListener(onClickListener);
        // Runs after the right-side branch, so hasMore decides the enter button's visibility even
        // when the icon branch hid it.
        if (mModel.mOriginData.hasMore) {
            UIHelper.setViewVisibility(mHolder.enterBtn, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mHolder.enterBtn, View.GONE);
        }
    }


    /**
     * Looks up every view of the card once per holder.
     */
    public static class MatchHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView leftTitle;
        public TextView rightTitle;
        public ImageView enterBtn;
        public LiteImageView ivRightIcon;
        public View hDivider;

        public LinearLayout filter_list;

        public ImpressionRecyclerView filterListContent;

        public LoadingFlashView loadingAnim;
        public LiteImageView emptyTips;
        public TextView emptyTipsText;


        public MatchHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            leftTitle = itemView.findViewById(R.id.left_title);
            rightTitle = itemView.findViewById(R.id.right_title);

            enterBtn = itemView.findViewById(R.id.enter_btn);
            ivRightIcon = itemView.findViewById(R.id.iv_right_icon);
            // Starts visible; initRichTitle sets the final state on each bind.
            UIHelper.setViewVisibility(enterBtn, View.VISIBLE);

            hDivider = itemView.findViewById(R.id.h_divider);
            filter_list = itemView.findViewById(R.id.filter_list);

            filterListContent = itemView.findViewById(R.id.filter_list_content);
            // Horizontal poster list; the item animator is removed so each adapter swap in
            // initDataList redraws without change animations.
            filterListContent.setLayoutManager(new LinearLayoutManager(filterListContent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            filterListContent.setItemAnimator(null);

            loadingAnim = itemView.findViewById(R.id.loading_anim);
            emptyTips = itemView.findViewById(R.id.empty_tips);
            emptyTipsText = itemView.findViewById(R.id.empty_tips_text);

        }
    }

    /**
     * 上报点击
     */
    private void reportClick(List<VideoFilterItem> filterItems, FilterOption item) {
        // No report is sent when the option has no impression or its reportParams are empty.
        if (item == null || item.impression == null) {
            return;
        }
        if (TextUtils.isEmpty(item.impression.reportParams)) {
            return;
        }
        Map<String, Object> pageParam = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        try {
            udf_kv.put("keyword", item.optionName);
            udf_kv.put("keyword_all", genFilterString(filterItems));
            udf_kv.put("eid", "query_filter_bar");
            Map<String, String> params = ImpressionHelper.parseReportParams(item.impression.reportParams);
            // Parsed impression params go in after the fixed keys, so a param named keyword or eid
            // would replace them.
            udf_kv.putAll(params);

            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
            cur_pg.put("pgid", PageIdProvider.getPageId());
            udf_kv.put("cur_pg", cur_pg);
            pageParam.put("udf_kv", udf_kv);
            // Common params go at the top level beside udf_kv, not inside it.
            pageParam.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", pageParam, "");
        } catch (Exception e) {
            // Any exception while building or sending the report is printed and swallowed, so the
            // click itself still completes.
            e.printStackTrace();
        }

    }

    /**
     * Same shape as reportClick but with eid video_bar and the card's own impression; it has no
     * early checks, so a missing impression ends in the catch with no report.
     */
    private void reportMoreClick() {
        Map<String, Object> pageParam = new HashMap<>();
        Map<String, Object> udf_kv = new HashMap<>();
        try {
            udf_kv.put("eid", "video_bar");
            Map<String, String> params = ImpressionHelper.parseReportParams(mModel.mOriginData.impression.reportParams);
            udf_kv.putAll(params);

            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, String> ref_pg = new HashMap<>();
            ref_pg.put("pgid", ReportCenter.getPrePageId());
            cur_pg.put("ref_pg", ref_pg);
            cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
            cur_pg.put("pgid", PageIdProvider.getPageId());
            udf_kv.put("cur_pg", cur_pg);
            pageParam.put("udf_kv", udf_kv);
            pageParam.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", pageParam, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindElement(View view, HashMap<View, String> dtElements) {
        super.bindElement(view, dtElements);
        // Tags the card view with the same video_bar id that reportMoreClick sends as eid.
        dtElements.put(view, "video_bar");
    }

    @Override
    public Object getImpression() {
        // Exposes the card's impression, the same one reportMoreClick parses for its params.
        return mModel.mOriginData.impression;
    }
}
