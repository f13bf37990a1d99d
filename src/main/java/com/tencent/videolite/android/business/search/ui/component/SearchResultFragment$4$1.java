/*
 * Runnable that SearchResultFragment$4 posts to the main handler when a failed response carries a
 * non-zero error code. While a filter position is recorded, it clears the loading and empty flags
 * on the fragment's shared SearchEmptyModel. It then redraws the list from the current data
 * source, so the placeholder leaves its loading state.
 */
package com.tencent.videolite.android.business.search.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;

public class SearchResultFragment$4$1 implements Runnable {
    public final SearchResultFragment$4 this$1;

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(85, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // -1 means no filter selection is in progress, so nothing is changed or redrawn.
        if (SearchResultFragment.access$600(this.this$1.this$0) != -1) {
            SearchEmptyModel searchEmptyModel = this.this$1.this$0.searchEmptyModel;
            if (searchEmptyModel != null) {
                searchEmptyModel.isLoadingInSearchFilterMatchResult = false;
                searchEmptyModel.isEmptyInSearchFilterMatchResult = false;
            }

            SearchResultFragment.access$2900(this.this$1.this$0).updateData(SearchResultFragment.access$2800(this.this$1.this$0).getDataSource());
        }

    }

    public SearchResultFragment$4$1(SearchResultFragment$4 parser) {
        this$1 = parser;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(85, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$1);
        }
    }
}
