/*
 * Retry action that SearchResultFragment$FilterEventListener attaches to the filter placeholder
 * SearchEmptyModel. On click it puts the placeholder back into its loading state, redraws the list
 * and requests mode 1002 again, the same mode the filter selection used.
 */
package com.tencent.videolite.android.business.search.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;

public class SearchResultFragment$FilterEventListener$RetryClickListener implements SearchEmptyModel.RetryListener {
    public final SearchResultFragment$FilterEventListener this$1;

    @Override
    public void onRetryClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(82, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        SearchResultFragment fragment = this.this$1.this$0;
        // Assumes searchEmptyModel is still set. The server-error path in doParseForNetWork does
        // not clear isFilterTriggeredByUser, so the response to this retry is again routed through
        // updateFilterCardItem.
        fragment.searchEmptyModel.isLoadingInSearchFilterMatchResult = true;
        SearchResultFragment.access$1200(fragment).updateData(SearchResultFragment.access$1100(this.this$1.this$0).getDataSource());
        SearchResultFragment.access$1300(this.this$1.this$0).requestWithMode(1002);
    }

    public SearchResultFragment$FilterEventListener$RetryClickListener(SearchResultFragment$FilterEventListener listener) {
        this$1 = listener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(82, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, listener);
        }
    }
}
