/*
 * Shows one tab of search results as a vertical list driven by a RefreshManager, which
 * initRefreshManager builds in onActivityCreated from the views bound in initView. Data arrives in
 * one of two ways: insertDataFromResponse turns a SearchResponse handed over in the fragment
 * arguments into list models when this tab is the selected one, and otherwise reInsertData falls
 * back to loadDataWhenShow, which asks the manager for a network request. Every request is built
 * in createHttp on the one shared mSearchRequest, and doParseForNetWork writes the next
 * pageContext and business context back onto that same object after each response. Item filter
 * events cut the list at the event's position, append a SearchEmptyModel placeholder and request
 * again. Every method and callback here first asks PatchRedirectCenter for a redirector and, when
 * one is returned, hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.NoopCommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.RecommendActorModel;
import com.tencent.videolite.android.business.framework.model.SearchBigPosterModel;
import com.tencent.videolite.android.business.framework.model.SearchEmptyModel;
import com.tencent.videolite.android.business.framework.model.SearchJingPinModel;
import com.tencent.videolite.android.business.framework.model.item.SearchTVChannelItemListModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerViewFixMemLeak;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ONAEmptyResultItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONARichTitleItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASearchCorrectionItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchPageInnerJumpEvent;
import com.tencent.videolite.android.datamodel.model.SearchParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.fragment.lifecycle.FragmentLifecycleRegistry;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.pagelist.state.DataParser;
import app.pagelist.state.DataParser.ParseResult;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.route.SchemeRouter;
import app.player.callback.HeaderChangeListener;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * A tab page fragment whose list state, request object and load flag all live on the instance, so
 * one instance serves exactly one tab's search.
 */
public class SearchResultTvFragment extends CommonFragment {

    static {
        // TAG receives the simple class name only when no redirector is returned for id 36; when
        // the call is redirected, TAG is left null here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 36);
        if (redirector != null) {
            redirector.redirect((short) 36);
        } else {
            TAG = SearchResultTvFragment.class.getSimpleName();
        }
    }

    /**
     * Used as the log tag when a returned item cannot be decoded.
     */
    public static String TAG;
    /**
     * These four views are bound in initView and then passed to RefreshManager as its list,
     * content, loading and empty views, so they must be bound before initRefreshManager runs.
     */
    public SwipeToLoadLayout stlSearchResultTV;
    public ImpressionRecyclerViewFixMemLeak rvChannelProgram;
    public LoadingFlashView tvLoadingInclude;
    public NoopCommonEmptyView tvEmptyInclude;

    public FragmentActivity mContext;
    /**
     * One request object is reused for every request of this tab; createHttp overwrites the search
     * fields each time, while pageContext and businessContextMap carry paging state from one
     * response to the next.
     */
    public SearchRequest mSearchRequest;
    /**
     * Response passed in under "key_tab_result_to_fragment"; when this tab is the selected one it
     * supplies the first page, and in mode 1003 it seeds pageContext when the request has none.
     */
    public SearchResponse mSearchResponseFromViewPagerFragment;
    public View mRootView;
    public SearchParams searchParams;
    /**
     * Pager position read from "pager_pos", -1 when the argument is absent; compared with the
     * index of the selected nav tab to decide whether the handed-over response belongs to this
     * tab.
     */
    public int whichFragment;
    public RefreshManager mRefreshManager;
    /**
     * Placeholder appended after a filter event; created on the first event and then reused, with
     * its flags and size rewritten on each event.
     */
    public SearchEmptyModel searchEmptyModel;
    public List<RecommendActorModel> recommendActorListModels;
    /**
     * Guards the footer and data-source edits made in the filter event handler.
     */
    public Object lock;
    /**
     * Collects footer items moved out of the data source by filter events; stays null until the
     * first event.
     */
    public List<SimpleItem> footerList;
    /**
     * Set to true once any parsed item is a SearchTVChannelItemListModel, after which the list's
     * layout manager refuses vertical scrolling; no code here sets it back to false.
     */
    public boolean hasChannelItemList;
    public HeaderChangeListener onChangeHeaderListener;
    /**
     * Starts as ColorUtils.INVALID and is what doHeadColorChange passes to the header listener.
     */
    public Integer headColor;
    /**
     * Holds the data source taken from the manager when insertDataFromResponse fills the list.
     */
    public SectionedItemList mSimpleDataBuilder;

    /**
     * Fields are set here rather than at their declarations, so a redirected constructor returns
     * with all of them left at Java defaults (null lists, null lock).
     */
    public SearchResultTvFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        recommendActorListModels = new ArrayList<>();
        lock = new Object();
        footerList = null;
        headColor = ColorUtils.INVALID;
        // The observer shows the swipe layout when this fragment's pager page resumes and hides it
        // when the page pauses; it is registered in onAttach and unregistered in onDetach.
        lifeCycle = new FragmentLifecycleRegistry.FragmentLifecycleObserver() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(93, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultTvFragment.this);
                }
            }

            @Override
            public void onFragmentViewPageResumed(Fragment fragment) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(93, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, fragment);
                    return;
                }
                // The dispatcher reports pages of every fragment, so the identity check keeps
                // other fragments' events out; the null check covers callbacks that arrive before
                // initView has bound the layout.
                if (fragment == SearchResultTvFragment.this && SearchResultTvFragment.this.stlSearchResultTV != null) {
                    SearchResultTvFragment.this.stlSearchResultTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFragmentViewPagePaused(Fragment f) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(93, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, f);
                    return;
                }
                if (f == SearchResultTvFragment.this && SearchResultTvFragment.this.stlSearchResultTV != null) {
                    SearchResultTvFragment.this.stlSearchResultTV.setVisibility(View.GONE);
                }
            }
        };
        // One-shot guard: once either data path has loaded the list, reInsertData and
        // loadDataWhenShow do nothing.
        hadLoad = false;
    }

    @Override
    public void onAttach(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        super.onAttach(context);
        // Registration is tied to attach so the observer only receives pager events while this
        // fragment is attached.
        FragmentLifecycleRegistry.getDispatcher().registerObserver(this.lifeCycle);
    }

    @Override
    public void onDetach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Unregistered before super.onDetach so the dispatcher stops calling back into a fragment
        // that is being detached.
        FragmentLifecycleRegistry.getDispatcher().unregisterObserver(this.lifeCycle);
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate, before any view exists, so searchParams, whichFragment
        // and the handed-over response are ready when initRefreshManager and
        // insertDataFromResponse use them.
        initData();
    }

    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        this.mContext = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            // With no search params in the arguments this stays null, so createHttp copies no
            // search fields and getPageId returns the error page id.
            this.searchParams = (SearchParams) args.get("key_search_params_to_fragment");
            this.whichFragment = args.getInt("pager_pos", -1);
            if (args.containsKey("key_tab_result_to_fragment")) {
                this.mSearchResponseFromViewPagerFragment = (SearchResponse) args.get("key_tab_result_to_fragment");
            }
        }
        // The request is created only when none exists, so a second onCreate on the same instance
        // keeps the pageContext and filter state already stored on it.
        if (this.mSearchRequest == null) {
            this.mSearchRequest = new SearchRequest();
            this.mSearchRequest.isEvvivo = false;
            this.mSearchRequest.isFilterTriggeredByUser = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this, inflater, container, savedInstanceState);
        }
        // The root view is inflated once and reused if onCreateView runs again; initView still
        // re-binds the child views and layout manager on every call.
        if (this.mRootView == null) {
            this.mRootView = inflater.inflate(R.layout.fragment_search_result_tv, container, false);
        }
        initView();
        View rootView = this.mRootView;
        // Lets the report collector know the fragment view was created.
        FragmentCollector.onAndroidXFragmentViewCreated(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, savedInstanceState);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The manager is built here, after onCreateView, because it needs the bound views and
        // mContext.
        initRefreshManager();
    }

    private void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        this.mRefreshManager = new RefreshManager();
        // Wires content, list, loading and empty views plus a paging footer model built from three
        // footer strings, then sets empty type 1, hides the built-in empty view, and turns on
        // caching, automatic load-more and refresh before installing the parser and item listeners
        // below.
        this.mRefreshManager.setContentView(this.rvChannelProgram).setListView(this.stlSearchResultTV).setLoadingView(this.tvLoadingInclude).setEmptyView(this.tvEmptyInclude).setPageModel(new LoadingMoreModel(this.mContext.getString(R.string.refresh_footer_refreshing), this.mContext.getString(R.string.refresh_footer_empty), this.mContext.getString(R.string.refresh_footer_retry), 1)).setEmptyType(1).setPageCallback(new LoadCallbackAdapter() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(99, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultTvFragment.this);
                }
            }

            @Override
            public void refreshMoreSuccess(List list) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(99, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, list);
                }
            }

            @Override
            public void refreshMoreFail() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(99, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this);
                }
            }

            @Override
            public void loadMoreSuccess(List list) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(99, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, list);
                }
            }

            @Override
            public void loadMoreFail() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(99, (short) 5);
                if (redirector != null) {
                    redirector.redirect((short) 5, this);
                }
            }
        }).setShowEmpty(false).setCacheEnabled(true).setAutoLoadMore(true).setRefreshEnabled(true).setParser(new DataParser() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(98, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultTvFragment.this);
                }
            }

            @Override
            public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> list, ParseResult parseResult, int i) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(98, (short) 7);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 7, this, listRefreshHelper, list, parseResult, Integer.valueOf(i));
                } else if (parseResult.errorCode != 0) {
                    final DataParser parser = this;
                    HandlerUtils.post(new Runnable() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(97, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, parser);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(97, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                            }
                        }
                    });
                    return false;
                } else {
                    return super.processFailed(listRefreshHelper, list, parseResult, i);
                }
            }

            @Override
            public void createHttp(RequestBuilder builder, int requestMode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(98, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, builder, requestMode);
                    return;
                }
                // Search fields are copied into the shared request before every request, so
                // changes to searchParams take effect on the next call; for example verticalId 3
                // gives filterValue "tabid=3".
                if (SearchResultTvFragment.this.searchParams != null) {
                    SearchResultTvFragment.this.mSearchRequest.searchAction = SearchResultTvFragment.this.searchParams.action;
                    SearchResultTvFragment.this.mSearchRequest.scene = SearchResultTvFragment.this.searchParams.scene;
                    SearchResultTvFragment.this.mSearchRequest.keyWord = SearchResultTvFragment.this.searchParams.keyWord;
                    SearchResultTvFragment.this.mSearchRequest.filterValue = "tabid=" + SearchResultTvFragment.this.searchParams.verticalId;
                    SearchResultTvFragment.this.mSearchRequest.isNeedCorrect = SearchResultTvFragment.this.searchParams.needCorrection;
                    ReportCenter.getReportProvider().setPageId(SearchResultTvFragment.this, SearchResultTvFragment.this.getPageId());
                }
                // Mode 1001 clears pageContext so no paging position is sent, and fills
                // businessContextMap from the pager fragment's last map only when the request has
                // none yet.
                if (requestMode == 1001) {
                    SearchResultTvFragment.this.mSearchRequest.pageContext = "";
                    if (SearchResultTvFragment.this.mSearchRequest.businessContextMap == null) {
                        SearchResultTvFragment.this.mSearchRequest.businessContextMap = SearchResultViewPagerFragment.lastOneBusinessContextMap;
                    }
                } else if (requestMode == 1002) {
                } else {
                    if (requestMode == 1003) {
                        // Mode 1003 takes pageContext from the handed-over response only when the
                        // request has none, so a value from an earlier response is not
                        // overwritten.
                        if (TextUtils.isEmpty(SearchResultTvFragment.this.mSearchRequest.pageContext) && SearchResultTvFragment.this.mSearchResponseFromViewPagerFragment != null) {
                            SearchResultTvFragment.this.mSearchRequest.pageContext = SearchResultTvFragment.this.mSearchResponseFromViewPagerFragment.paging.pageContext;
                        }
                        if (SearchResultTvFragment.this.mSearchRequest.businessContextMap == null) {
                            SearchResultTvFragment.this.mSearchRequest.businessContextMap = SearchResultViewPagerFragment.lastOneBusinessContextMap;
                        }
                    }
                }
                // The same shared request object is set as payload for every mode.
                builder.setPayload(SearchResultTvFragment.this.mSearchRequest);
            }

            @Override
            public boolean doParseForLocal(int i, Object response, List list, ParseResult parseResult, RequestBuilder requestBuilder, int requestMode, ObjectCodec objectCodec) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(98, (short) 4);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 4, this, Integer.valueOf(i), response, list, parseResult, requestBuilder, Integer.valueOf(requestMode), objectCodec);
                }
                // Local data is never parsed here: every call that is not redirected returns
                // false.
                return false;
            }

            @Override
            public boolean doParseForNetWork(int i, Object response, List list, ParseResult parseResult, RequestBuilder requestBuilder, int requestMode) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(98, (short) 5);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 5, this, Integer.valueOf(i), response, list, parseResult, requestBuilder, Integer.valueOf(requestMode));
                }
                // Network parsing is done by the outer doParseForNetWork, which also updates the
                // fragment's request and paging state.
                return SearchResultTvFragment.this.doParseForNetWork(i, response, list, parseResult, requestBuilder, requestMode);
            }

            @Override
            public void dealNewPageDataAfterFilter(List<?> list) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(98, (short) 6);
                if (redirector != null) {
                    redirector.redirect((short) 6, this, list);
                } else {
                    // Each filtered page is passed through clearCommentData, which drops repeated
                    // identical spacer items.
                    SearchResultTvFragment.this.clearCommentData(list);
                }
            }

            @Override
            public void onSetRequestingCallback(boolean b) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(98, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, b);
                }
            }
        }).setItemClickListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(96, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultTvFragment.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int which) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(96, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(which)});
                } else {
                    SearchResultTvFragment.this.dealItemClick(holder, which);
                }
            }
        }).setItemLongClickListener(new SimpleAdapter.OnEventListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(95, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultTvFragment.this);
                }
            }

            @Override
            public void onEvent(RecyclerView.ViewHolder holder, int position, int eventCode, Object bundle) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(95, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, holder, Integer.valueOf(position), Integer.valueOf(eventCode), bundle);
                    return;
                }
                // A request still in flight is cancelled by id and the manager marked idle, so its
                // late response cannot fill the list after it has been cut; the placeholder is
                // marked as no longer loading.
                int lastRequestId = SearchResultTvFragment.this.mRefreshManager.getLastRequestId();
                if (SearchResultTvFragment.this.mRefreshManager.isRequesting() && lastRequestId != 0) {
                    HttpEngine.cancel(lastRequestId);
                    SearchResultTvFragment.this.mRefreshManager.setRequesting2(false);
                    if (SearchResultTvFragment.this.searchEmptyModel != null) {
                        SearchResultTvFragment.this.searchEmptyModel.usedInSearchFilterMatchResult = true;
                        SearchResultTvFragment.this.searchEmptyModel.isLoadingInSearchFilterMatchResult = false;
                    }
                }
                HashMap hashMap = (HashMap) bundle;
                // Marks the next request as user-triggered; doParseForNetWork sets this back to
                // false once a response without a server error arrives.
                SearchResultTvFragment.this.mSearchRequest.isFilterTriggeredByUser = true;
                ONAEmptyResultItem onaEmptyResultItem = new ONAEmptyResultItem();
                if (SearchResultTvFragment.this.searchEmptyModel == null) {
                    SearchResultTvFragment.this.searchEmptyModel = new SearchEmptyModel(onaEmptyResultItem);
                }
                SearchResultTvFragment.this.searchEmptyModel.usedInSearchFilterMatchResult = true;
                SearchResultTvFragment.this.searchEmptyModel.isLoadingInSearchFilterMatchResult = true;
                // The placeholder takes the list's current width and height so it fills the
                // visible area below the cut.
                SearchResultTvFragment.this.searchEmptyModel.customWidth = SearchResultTvFragment.this.rvChannelProgram.getWidth();
                SearchResultTvFragment.this.searchEmptyModel.customHeight = SearchResultTvFragment.this.rvChannelProgram.getHeight();
                final SimpleAdapter.OnEventListener eventListener = this;
                // Retry marks the placeholder as loading again, redraws from the current data
                // source and repeats the mode 1002 request.
                SearchResultTvFragment.this.searchEmptyModel.retryListener = new SearchEmptyModel.RetryListener() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(94, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, eventListener);
                        }
                    }

                    @Override
                    public void onRetryClick() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(94, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        SearchResultTvFragment.this.searchEmptyModel.isLoadingInSearchFilterMatchResult = true;
                        SearchResultTvFragment.this.mRefreshManager.loadData(SearchResultTvFragment.this.mRefreshManager.getDataSource());
                        SearchResultTvFragment.this.mRefreshManager.requestWithMode(1002);
                    }
                };
                // Footer removal, cutting the content at the event's position and appending the
                // placeholder run as one step under the lock, so the data source is never seen
                // half edited from this handler.
                synchronized (SearchResultTvFragment.this.lock) {
                    if (SearchResultTvFragment.this.footerList == null) {
                        SearchResultTvFragment.this.footerList = new ArrayList<>();
                    }
                    SearchResultTvFragment.this.footerList.addAll(SearchResultTvFragment.this.mRefreshManager.getDataSource().getFooterItems());
                    // The data source footer is cleared only when footerList holds items, so a
                    // data source with no footer is left untouched.
                    if (SearchResultTvFragment.this.footerList.size() != 0) {
                        SearchResultTvFragment.this.mRefreshManager.getDataSource().clearFooter();
                    }
                    SearchResultTvFragment.this.mRefreshManager.getDataSource().truncateList(SearchResultTvFragment.this.mRefreshManager.getDataSource().getContentItems(), position);
                    SearchResultTvFragment.this.mRefreshManager.getDataSource().appendContentModel(SearchResultTvFragment.this.searchEmptyModel);
                }
                // Order matters: the list is redrawn with the placeholder first, then the mode
                // 1002 request is sent, then the manager is marked as requesting so the next
                // filter event can cancel it.
                SearchResultTvFragment.this.mRefreshManager.loadData(SearchResultTvFragment.this.mRefreshManager.getDataSource());
                SearchResultTvFragment.this.mRefreshManager.requestWithMode(1002);
                SearchResultTvFragment.this.mRefreshManager.setRequesting2(true);
            }
        });
        // Empty-view titles are set before initComponents, and only then is the handed-over
        // response inserted, so the manager is fully set up before any data reaches it.
        initRefreshManagerEmptyViewSetting();
        this.mRefreshManager.initComponents(false);
        insertDataFromResponse();
    }

    /**
     * Called from outside with a request mode it does not use; for example, for a tab that is not
     * the selected one insertDataFromResponse returns false and loadDataWhenShow sends a mode 1003
     * request, while a tab already loaded does nothing.
     */
    public void reInsertData(int requestMode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, requestMode);
        } else if (!this.hadLoad && !insertDataFromResponse()) {
            loadDataWhenShow();
        }
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // View lookups must run after mRootView is inflated; initRefreshManager relies on every
        // one of these fields being set.
        this.stlSearchResultTV = (SwipeToLoadLayout) this.mRootView.findViewById(R.id.search_result_tv_stl);
        this.rvChannelProgram = (ImpressionRecyclerViewFixMemLeak) this.mRootView.findViewById(R.id.channel_program_content);
        this.tvLoadingInclude = (LoadingFlashView) this.mRootView.findViewById(R.id.tv_loading_include);
        // The loading view starts hidden and is only shown by loadDataWhenShow.
        this.tvLoadingInclude.setVisibility(View.GONE);
        this.tvEmptyInclude = (NoopCommonEmptyView) this.mRootView.findViewById(R.id.tv_empty_include);//应该是没有数据时显示的界面
        // Tapping the empty view re-requests with mode 1003; the null check covers taps before
        // onActivityCreated has built the manager.
        this.tvEmptyInclude.setOnClickListener(new View.OnClickListener() {//设置tvEmptyInclude的监听事件
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(100, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultTvFragment.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(100, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                } else {
                    if (SearchResultTvFragment.this.mRefreshManager != null) {
                        SearchResultTvFragment.this.mRefreshManager.requestWithMode(1003); //重新请求
                    }
                    EventCollector.getInstance().onViewClicked(v);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext, RecyclerView.VERTICAL, false) {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(101, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SearchResultTvFragment.this, SearchResultTvFragment.this.mContext, Integer.valueOf(1), Boolean.valueOf(false));
                }
            }

            @Override
            public boolean canScrollVertically() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(101, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this);
                }
                // Vertical scrolling is switched off for good once a channel item list model has
                // been parsed.
                return !SearchResultTvFragment.this.hasChannelItemList;
            }
        };
        this.rvChannelProgram.setLayoutManager(layoutManager);
    }

    private void initRefreshManagerEmptyViewSetting() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // These titles only apply when the manager exists, which is the case whenever this is
        // called from initRefreshManager.
        if (this.mRefreshManager != null) {
            this.mRefreshManager.setLoadFailTitle("暂无更多内容");
            this.mRefreshManager.setEndTitle("暂无更多内容");
            this.mRefreshManager.setErrorTitle("网络异常，请稍后再试");
        }
    }

    /**
     * Finds the index of the first nav tab with select set and compares it with this fragment's
     * pager position; for example tabs [false, true, false] with whichFragment 1 give true, and a
     * null handed-over response gives false.
     */
    private boolean currentTabDataIsViewpageBack() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        } else if (this.mSearchResponseFromViewPagerFragment == null) {
            return false;
        } else {
            int selectIndex = -1;
            for (int i = 0; i < this.mSearchResponseFromViewPagerFragment.navTabList.size(); i++) {
                if (this.mSearchResponseFromViewPagerFragment.navTabList.get(i).select) {
                    selectIndex = i;
                    break;
                }
            }
            return this.whichFragment == selectIndex;
        }
    }

    /**
     * Converts each TemplateItem of the handed-over response into a model, skipping items
     * Jce2ModelUtils cannot convert, and replaces the whole content of the data source with them;
     * returns false without touching the list when there is no response or it belongs to another
     * tab.
     */
    private boolean insertDataFromResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        } else if (this.mSearchResponseFromViewPagerFragment == null || !currentTabDataIsViewpageBack()) {
            return false;
        } else {
            List<SimpleModel> list = new ArrayList<>();
            for (int i = 0; i < this.mSearchResponseFromViewPagerFragment.data.size(); i++) {
                TemplateItem templateItem = this.mSearchResponseFromViewPagerFragment.data.get(i);
                SimpleModel model = (SimpleModel) Jce2ModelUtils.createModel(templateItem, "" + templateItem.itemType);

                if (model != null) {
                    // A group id equal to "groupId" in any letter case is replaced with "groupId_"
                    // plus a random float, for example "groupId_0.42", so models that share that
                    // literal id get distinct server ids now that duplicates are disallowed.
                    if ("groupId".equalsIgnoreCase(templateItem.groupId)) {
                        templateItem.groupId = "groupId_" + new Random().nextFloat();
                    }
                    model.setServerId(templateItem.groupId);
                    model.setAllowDuplicate(false);
                    // Both poster model types need the pager fragment's last business context map;
                    // the big poster model also gets the response's paging data.
                    if (model instanceof SearchJingPinModel) {
                        ((SearchJingPinModel) model).setBusinessContextMap(SearchResultViewPagerFragment.lastOneBusinessContextMap);
                    }
                    if (model instanceof SearchBigPosterModel) {
                        ((SearchBigPosterModel) model).setBusinessContextMap(this.mSearchResponseFromViewPagerFragment.paging, SearchResultViewPagerFragment.lastOneBusinessContextMap);
                    }
                    list.add(model);
                }
            }
            // Existing content is cleared before the new models are appended, so calling this
            // twice does not double the list.
            this.mSimpleDataBuilder = this.mRefreshManager.getDataSource();
            this.mSimpleDataBuilder.clearContent();
            this.mSimpleDataBuilder.appendContentModels(list);
            this.mRefreshManager.loadData(this.mSimpleDataBuilder);
            // pageContext and businessContextMap are only filled when empty, so the next page
            // request continues from this response.
            if (TextUtils.isEmpty(this.mSearchRequest.pageContext)) {
                this.mSearchRequest.pageContext = this.mSearchResponseFromViewPagerFragment.paging.pageContext;
            }
            if (this.mSearchRequest.businessContextMap == null) {
                this.mSearchRequest.businessContextMap = SearchResultViewPagerFragment.lastOneBusinessContextMap;
            }
            // Load-more is enabled only when hasNextPage is exactly 1; any other value turns it
            // off.
            this.mRefreshManager.setLoadMoreEnabled2(this.mSearchResponseFromViewPagerFragment.paging.hasNextPage == 1);
            this.hadLoad = true;
            return true;
        }
    }

    /**
     * Sends a mode 1003 request, scrolls the list to the top and shows the animated loading view;
     * hadLoad makes this a one-shot, and a null manager (before onActivityCreated) leaves hadLoad
     * false so a later call can still load.
     */
    private void loadDataWhenShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        if (!this.hadLoad && this.mRefreshManager != null) {
            this.mRefreshManager.requestWithMode(1003);
            this.rvChannelProgram.scrollToPosition(0);
            this.tvLoadingInclude.playAnimation();
            UIHelper.setViewVisibility(this.tvLoadingInclude, View.VISIBLE);
            this.hadLoad = true;
        }
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 19);
        if (redirector != null) {
            return (String) redirector.redirect((short) 19, this);
        } else if (this.searchParams != null) {
            // For example verticalId 7 gives "page_search_result_7"; without search params every
            // tab reports the same error page id.
            return "page_search_result_" + this.searchParams.verticalId;
        } else {
            return "page_search_result_error";
        }
    }

    /**
     * Fills the caller's list from a network response and reports the outcome through parseResult:
     * a non-zero resultCode fails with no error code set, a non-zero server errCode fails with
     * errorType 2, and otherwise paging state is saved and items are decoded.
     */
    final boolean doParseForNetWork(int resultCode, Object response, List list, ParseResult parseResult, RequestBuilder requestBuilder, int i1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this, Integer.valueOf(resultCode), response, list, parseResult, requestBuilder, Integer.valueOf(i1));
        } else if (resultCode != 0) {
            parseResult.success = false;
            return false;
        } else {
            SearchResponse searchResponse = (SearchResponse) ((ResponseData) response).getResult();
            if (searchResponse.errCode != 0) {
                parseResult.success = false;
                parseResult.errorCode = searchResponse.errCode;
                // The message appends the code, for example errMsg "busy" with errCode 5 gives
                // "busy errorcode=5".
                parseResult.errorMsg = searchResponse.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            }
            // Paging state is written before the empty-data checks, so even a response that ends
            // up reported as a failure still moves pageContext and the load-more flag forward.
            doReport();
            this.mSearchRequest.pageContext = searchResponse.paging.pageContext;
            this.mSearchRequest.businessContextMap = SearchResultViewPagerFragment.lastOneBusinessContextMap;
            this.mRefreshManager.setLoadMoreEnabled2(searchResponse.paging.hasNextPage == 1);
            this.mSearchRequest.isFilterTriggeredByUser = false;
            // No data counts as success only for a mode 1002 request with hasNextPage 0; every
            // other empty response fails with code -2000.
            if (Utils.isEmpty(searchResponse.data)) {
                if (searchResponse.paging.hasNextPage != 0 || i1 != 1002) {
                    parseResult.success = false;
                    parseResult.errorCode = -2000;
                    parseResult.errorMsg = "暂无数据";
                    parseResult.errorType = 1;
                    return false;
                }
                parseResult.success = true;
                return true;
            }
            int i2 = 0;
            while (i2 < searchResponse.data.size()) {
                TemplateItem item = (TemplateItem) searchResponse.data.get(i2);
                ObjectCodec objectCodec = this.mRefreshManager.getObjectCodec();
                ItemServerInfo model = null;
                try {
                    // Items are decoded with the manager's codec keyed by the item type as a
                    // string; any exception while handling one item is logged with its type and
                    // that item is left out, so one bad item does not fail the page.
                    model = (ItemServerInfo) objectCodec.decode(item, "" + item.itemType);
                    if ("groupId".equalsIgnoreCase(item.groupId)) {
                        item.groupId = "groupId_" + new Random().nextFloat();
                    }
                    if (model instanceof SearchTVChannelItemListModel) {
                        this.hasChannelItemList = true;
                    }
                    model.setServerId(item.groupId);
                    model.setAllowDuplicate(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogTools.logVerbose2(TAG, "parse error itemType = " + item.itemType);
                }
                if (model != null) {
                    list.add(model);
                }
                i2++;
            }
            // When items arrived but none could be decoded, the same rule as an empty response
            // applies, except the failure code is -2001, which tells the two cases apart.
            if (list.size() != 0) {
                parseResult.success = true;
                return true;
            } else if (searchResponse.paging.hasNextPage != 0 || i1 != 1002) {
                parseResult.success = false;
                parseResult.errorCode = -2001;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            } else {
                parseResult.success = true;
                return true;
            }
        }
    }

    /**
     * Sends a "search_request" event whose udf_kv value nests the current page id, page depth and,
     * under ref_pg, the previous page id, alongside the report provider's common params; any
     * exception is printed and swallowed so reporting cannot break response parsing.
     */
    public static void doReport() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20);
            return;
        }
        try {
            Map<String, Map<String, Object>> map = new HashMap<>();
            Map<String, Object> prePageInfo = new HashMap<>();
            prePageInfo.put("pgid", ReportCenter.getPrePageId());
            Map<String, Object> curPageInfo = new HashMap<>();
            curPageInfo.put("ref_pg", prePageInfo);
            curPageInfo.put("pg_stp", ReportCenter.getPageDepth() + "");
            curPageInfo.put("pgid", ReportCenter.getCurPageId() + "");
            map.put("cur_pg", curPageInfo);

            Map<String, Object> strRetainParamsMap = new HashMap<>();
            strRetainParamsMap.put("udf_kv", map);
            strRetainParamsMap.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("search_request", strRetainParamsMap, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 12 items carry an ONARichTitleItem tag whose action URL is read: a query with
     * from=searchPage, for example from=searchPage&tabId=2, posts a SearchPageInnerJumpEvent with
     * tabId "2", and any other URL is ignored. Type 42 items carry an ONASearchCorrectionItem and
     * post a new search for the tapped tip.
     */
    private void dealItemClick(RecyclerView.ViewHolder viewHolder, int action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, viewHolder, action);
            return;
        }
        switch (viewHolder.getItemViewType()) {
            case 12:
                Action action1 = ((ONARichTitleItem) viewHolder.itemView.getTag()).action;
                if (action1 != null && !TextUtils.isEmpty(action1.url)) {
                    Map<String, String> query = SchemeRouter.parseQueryParams(Uri.parse(action1.url));
                    boolean isRouterInner = "searchPage".equals(query.get("from"));
                    String tabId = query.get("tabId");
                    if (isRouterInner) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SearchPageInnerJumpEvent(tabId));
                        return;
                    }
                    return;
                }
                return;
            case 42:
                ONASearchCorrectionItem model = (ONASearchCorrectionItem) viewHolder.itemView.getTag();
                // Choosing the first tip also clears isNeedCorrect on the shared request; the
                // second tip leaves it as it is.
                if (action == R.id.text1) {
                    this.mSearchRequest.isNeedCorrect = false;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SearchDoSearchEvent(model.firstTip.searchKey, 1));
                    return;
                } else if (action == R.id.text2) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SearchDoSearchEvent(model.secondTip.searchKey, 1));
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Removes a spacer whose origin data is an ONASpaceItem with the same bgColor and height as
     * the item directly before it. previousData moves on even when an item is removed, so
     * [spacer(c,10), spacer(c,10), spacer(c,10), card] becomes [spacer, card]. Every element must
     * be a SimpleModel or the cast throws.
     */
    final void clearCommentData(List<?> list) {
        Object previousData = null;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, list);
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object currentData = ((SimpleModel) it.next()).mOriginData;
            if ((previousData instanceof ONASpaceItem) && (currentData instanceof ONASpaceItem)) {
                if (((ONASpaceItem) currentData).bgColor.equals(((ONASpaceItem) previousData).bgColor) && ((ONASpaceItem) currentData).height == ((ONASpaceItem) previousData).height) {
                    it.remove();
                }
            }
            previousData = currentData;
        }
    }

    /**
     * Decodes one item with the given codec; any Throwable is logged with the item type and null
     * is returned instead.
     */
    public ItemServerInfo doParseItem(ObjectCodec objectCodec, TemplateItem templateItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 13);
        if (redirector != null) {
            return (ItemServerInfo) redirector.redirect((short) 13, this, objectCodec, templateItem);
        }
        ItemServerInfo model = null;
        try {
            model = (ItemServerInfo) objectCodec.decode(templateItem, "" + templateItem.itemType);
        } catch (Throwable th) {
            LogTools.logVerbose2(TAG, "parse error itemType = " + templateItem.itemType);
        }
        return model;
    }

    /**
     * Notifies the header listener with the stored color and false; nothing happens until both a
     * listener has been set and headColor is non-null.
     */
    public void doHeadColorChange() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        if (this.headColor != null && this.onChangeHeaderListener != null) {
            this.onChangeHeaderListener.onHeaderVisibilityChanged(this.headColor, false);
        }
    }

    public void setOnChangeHeaderListener(HeaderChangeListener listListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(102, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this, listListener);
        } else {
            this.onChangeHeaderListener = listListener;
        }
    }

    /**
     * Created in the constructor and used as the key for register and unregister, so the same
     * instance must be passed to both.
     */
    public FragmentLifecycleRegistry.FragmentLifecycleObserver lifeCycle;
    /**
     * Set to true by insertDataFromResponse and loadDataWhenShow, and checked by reInsertData and
     * loadDataWhenShow to keep the initial load from running twice.
     */
    public boolean hadLoad;
}
