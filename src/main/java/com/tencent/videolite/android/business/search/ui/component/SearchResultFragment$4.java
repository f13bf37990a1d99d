/*
 * Request and parse hooks that SearchResultFragment hands to its RefreshManager. createHttp fills
 * the fragment's single shared SearchRequest from the search params, tab ids and request mode,
 * then attaches it as the payload. Network parsing and the cleanup of each new page are forwarded
 * to the fragment. processFailed turns error responses into a redraw of the filter placeholder.
 * Every method first asks PatchRedirectCenter for a redirector and, when one is returned, passes
 * its arguments there instead of running its own body.
 */
package com.tencent.videolite.android.business.search.ui.component;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import n.z.h0.a.v2.report.ReportCenter;

public class SearchResultFragment$4 extends DataParser {
    public final SearchResultFragment this$0;

    @Override
    public void createHttp(RequestBuilder builder, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(86, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, builder, mode);
            return;
        }
        // Without search params the query fields keep whatever values the request already holds.
        // Only the mode-specific context handling below runs.
        if (SearchResultFragment.access$2400(this$0) != null) {
            SearchResultFragment.access$700(this$0).searchAction = SearchResultFragment.access$2400(this$0).action;
            SearchResultFragment.access$700(this$0).scene = SearchResultFragment.access$2400(this$0).scene;
            SearchResultFragment.access$700(this$0).keyWord = SearchResultFragment.access$2400(this$0).keyWord;
            // filterValue is rebuilt on every request. For example, verticalId 5, second tab 7 and
            // sort id 3 give tabid=5&tabid2=7&sort=3, while a null second tab or sort id leaves
            // its part out.
            SearchResultFragment.access$700(this$0).filterValue = "tabid=" + SearchResultFragment.access$2400(this$0).verticalId;
            if (SearchResultFragment.access$2500(this$0) != null) {
                SearchResultFragment.access$700(this$0).filterValue += "&tabid2=" + SearchResultFragment.access$2500(this$0);
            }

            if (SearchResultFragment.access$2600(this$0) != null) {
                SearchResultFragment.access$700(this$0).filterValue += "&sort=" + SearchResultFragment.access$2600(this$0);
            }

            SearchResultFragment.access$700(this$0).isNeedCorrect = SearchResultFragment.access$2400(this$0).needCorrection;
            ReportCenter.getReportProvider().setPageId(this$0, this$0.getPageId());
        }

        if (1001 == mode) {
            //每次下拉刷新 都要重置 pageContext
            SearchResultFragment.access$700(this$0).pageContext = "";
            // Any context map already on the request is kept. The one last stored on
            // SearchResultViewPagerFragment is used only when the request has none.
            if (SearchResultFragment.access$700(this$0).businessContextMap == null) {
                SearchResultFragment.access$700(this$0).businessContextMap = SearchResultViewPagerFragment.lastOneBusinessContextMap;
            }
        } else if (1002 != mode && 1003 == mode && SearchResultFragment.access$700(this$0).businessContextMap == null) {
            // The branch condition reduces to mode 1003, which the empty-view click and
            // loadDataWhenShow request. Mode 1002, used for load more and filtering, leaves both
            // pageContext and the context map unchanged, so paging continues from the last
            // response.
            SearchResultFragment.access$700(this$0).businessContextMap = SearchResultViewPagerFragment.lastOneBusinessContextMap;
        }

        // The same SearchRequest instance is sent each time, so fields set elsewhere travel with
        // it, such as tagFilterValue and isFilterTriggeredByUser from the filter listener.
        builder.setPayload(SearchResultFragment.access$700(this$0));
    }

    @Override
    public void dealNewPageDataAfterFilter(List<?> tempDataList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(86, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, tempDataList);
            return;
        }
        // Collapses back-to-back identical spacer items in the new page through clearCommentData.
        SearchResultFragment.access$2700(this$0, tempDataList);
    }

    @Override
    public boolean doParseForNetWork(int code, Object payload, List tempDataList, ParseResult callbacks, RequestBuilder requestBuilder, int requestMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(86, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, Integer.valueOf(code), payload, tempDataList, callbacks,
                    requestBuilder, Integer.valueOf(requestMode));
        }
        // The fragment's method receives the code as its first argument and this request mode as
        // its last.
        return this$0.doParseForNetWork(code, payload, tempDataList, callbacks, requestBuilder, requestMode);
    }

    @Override
    public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> list, ParseResult callbacks, int requestMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(86, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this, listRefreshHelper, list, callbacks, Integer.valueOf(requestMode));
        }
        // A non-zero errorCode, whether from a server error or the -2000 and -2001 empty cases,
        // posts the placeholder reset and returns false without calling super. Failures that leave
        // errorCode at 0 get the default DataParser handling.
        if (callbacks.errorCode != 0) {
            HandlerUtils.post(new SearchResultFragment$4$1(this));
            return false;
        } else {
            return super.processFailed(listRefreshHelper, list, callbacks, requestMode);
        }
    }

    public SearchResultFragment$4(SearchResultFragment fragment) {
        super();
        this$0 = fragment;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(86, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, fragment);
        }
    }

    @Override
    public boolean doParseForLocal(int code, Object payload, List tempDataList, ParseResult callbacks, RequestBuilder requestBuilder, int requestMode, ObjectCodec codec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(86, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, Integer.valueOf(code), payload, tempDataList, callbacks,
                    requestBuilder, Integer.valueOf(requestMode), codec);
        }
        // No local parsing happens here: it returns false and leaves tempDataList untouched.
        return false;
    }

    @Override
    public void onSetRequestingCallback(boolean requesting) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(86, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, requesting);
        }
    }
}
