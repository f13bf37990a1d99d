/*
 * Handles a filter selection on a card in the search result list. It cancels any request still
 * running, then records the card position and the chosen filters on the fragment's shared
 * SearchRequest. Everything after the card is replaced with a loading SearchEmptyModel placeholder
 * while the footer is stashed, and then mode 1002 is requested. The response returns through
 * SearchResultFragment.doParseForNetWork, which sees isFilterTriggeredByUser and fills the list
 * via updateFilterCardItem.
 */
package com.tencent.videolite.android.business.search.ui.component;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAEmptyResultItem;

import java.util.ArrayList;
import java.util.HashMap;

import app.task.registry.HttpEngine;

public class SearchResultFragment$FilterEventListener implements SimpleAdapter.OnEventListener {
    public final SearchResultFragment this$0;

    @Override
    public void onEvent(RecyclerView.ViewHolder viewHolder, int position, int eventType, Object payload) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(83, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, viewHolder, Integer.valueOf(position), Integer.valueOf(eventType), payload);
            return;
        }
        int lastRequestId = SearchResultFragment.access$300(this$0).getLastRequestId();
        // A request still running is cancelled so that its response cannot land after the list has
        // been cut. A request id of 0 skips the cancel.
        if (SearchResultFragment.access$400(this$0).isRequesting() && lastRequestId != 0) {
            HttpEngine.cancel(lastRequestId);
            SearchResultFragment.access$500(this$0).setRequesting2(false);
            if (this$0.searchEmptyModel != null) {
                this$0.searchEmptyModel.usedInSearchFilterMatchResult = true;
                this$0.searchEmptyModel.isLoadingInSearchFilterMatchResult = false;
            }
        }

        // payload must be the map from filter key to the FilterOption chosen. genFilterString
        // joins it into key=value pairs for tagFilterValue.
        HashMap selectionFilters = (HashMap) payload;
        SearchResultFragment.access$602(this$0, position);
        SearchResultFragment.access$700(this$0).tagFilterValue = SearchResultFragment.access$800(this$0, selectionFilters);
        SearchResultFragment.access$700(this$0).isFilterTriggeredByUser = true;
        // A title item is built on every event but used only when no placeholder exists yet. An
        // existing placeholder is reused with its flags reset below.
        ONAEmptyResultItem titleItem = new ONAEmptyResultItem();
        if (this$0.searchEmptyModel == null) {
            this$0.searchEmptyModel = new SearchEmptyModel(titleItem);
        }

        this$0.searchEmptyModel.usedInSearchFilterMatchResult = true;
        this$0.searchEmptyModel.isLoadingInSearchFilterMatchResult = true;
        // The placeholder takes the list view's current width and height.
        this$0.searchEmptyModel.customWidth = SearchResultFragment.access$900(this$0).getWidth();
        this$0.searchEmptyModel.customHeight = SearchResultFragment.access$1000(this$0).getHeight();
        this$0.searchEmptyModel.retryListener = new SearchResultFragment$FilterEventListener$RetryClickListener(this);

        // 暂存并移除 footer，截断到筛选卡片位置后追加空结果占位
        synchronized (this$0.lock) {
            if (this$0.footerList == null) {
                this$0.footerList = new ArrayList<>();
            }

            // addAll appends, so footers stashed by an earlier selection and not yet restored stay
            // in the list, with the current footers added after them. The delayed restore in
            // updateFilterCardItem puts them back and clears the list.
            this$0.footerList.addAll(SearchResultFragment.access$1400(this$0).getDataSource().getFooterItems());
            if (this$0.footerList.size() != 0) {
                SearchResultFragment.access$1500(this$0).getDataSource().clearFooter();
            }

            SearchResultFragment.access$1700(this$0).getDataSource().truncateList(SearchResultFragment.access$1600(this$0).getDataSource().getContentItems(), position);
            SearchResultFragment.access$1800(this$0).getDataSource().appendContentModel(this$0.searchEmptyModel);
        }

        SearchResultFragment.access$2000(this$0).updateData(SearchResultFragment.access$1900(this$0).getDataSource());
        SearchResultFragment.access$2100(this$0).requestWithMode(1002);
        // Marks the manager as requesting, so a further selection finds it busy and cancels this
        // request first.
        SearchResultFragment.access$2200(this$0).setRequesting2(true);
    }

    public SearchResultFragment$FilterEventListener(SearchResultFragment fragment) {
        this$0 = fragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(83, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment);
        }
    }


}
