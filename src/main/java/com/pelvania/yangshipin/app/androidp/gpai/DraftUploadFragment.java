/*
 * Shows a vertically scrolling, paged list of items fetched with TopicListRequest. The lifecycle
 * sets it up in order: onCreate stores the context, onCreateView inflates the layout and finds the
 * list views, and onViewCreated builds a RefreshManager and fires the first load. The
 * RefreshManager calls back into an anonymous DataParser. That parser fills in the request's
 * paging contexts for each request type and hands responses to doParseForNetWork, which decodes
 * TemplateItems into ItemServerInfo rows. State shared between requests is the last server Paging,
 * the reused request object and the isDataEmpty flag. Every method first asks PatchRedirectCenter
 * for a redirector and, when one is returned, delegates the call to it.
 */
package com.pelvania.yangshipin.app.androidp.gpai;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.TopicListResponse;

import java.util.List;

import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import trace.TraceHub;

/**
 * The fields below are filled in lifecycle order, and initRefreshManager depends on two of them:
 * swipe_target must already hold a LinearLayoutManager (from initView) and mContext must be set
 * (from initData).
 */
public class DraftUploadFragment extends CommonFragment {
    /**
     * Tag for the verbose logs written while parsing responses and decoding items.
     */
    public static final String TAG = "DraftUploadFragment";

    /**
     * The empty view, list, swipe layout and loading placeholder are looked up in initView and
     * then handed to the RefreshManager, which switches between them.
     */
    public CommonEmptyView empty_include;
    public Context mContext;
    public ImpressionRecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LoadingPlaceHolderView loading_include;
    /**
     * Stays null until initRefreshManager runs in onViewCreated, which is why the scroll
     * listener's onLoadMore checks it for null.
     */
    public RefreshManager mRefreshManager;
    /**
     * Created lazily on the first createHttp call and then reused; each later request only
     * rewrites its paging contexts.
     */
    public TopicListRequest topicListRequest;
    /**
     * The paging returned by the last successful server response; createHttp reads its
     * refreshContext and pageContext to build the next request.
     */
    public Paging paging;
    /**
     * Set to true when a response yields no usable items and the parser reports failure.
     */
    public boolean isDataEmpty;

    public View mRootView;

    private TopicListRequest createOperationPageListRequest() {
        // When a redirector is registered for this pair of numbers, it produces the result and the
        // local body below is skipped; every method in this class follows the same pattern.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 11);
        if (redirector != null) {
            return (TopicListRequest) redirector.redirect((short) 11, this);
        }
        // The empty dataKey and a fresh Paging give a request whose contexts start at their
        // defaults; createHttp then sets the contexts per request type before sending.
        TopicListRequest request = new TopicListRequest();
        request.dataKey = "";
        request.paging = new Paging();
        return request;
    }

    /**
     * Stores the host activity as mContext, which initRefreshManager later uses to read the
     * loading-footer strings, so this must run in onCreate before the view is built.
     */
    private void initData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        } else {
            mContext = getActivity();
            getArguments();
        }
    }

    /**
     * Relies on mRootView having just been inflated, since every lookup goes through it.
     */
    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // These ids must exist in fragment_draft_feed, otherwise the fields stay null and
        // initRefreshManager fails when it uses swipe_target.
        swipe_target = mRootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loading_include = mRootView.findViewById(R.id.loading_include);
        empty_include = mRootView.findViewById(R.id.empty_include);
        // A vertical, non-reversed linear layout whose subclass refuses horizontal scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(264, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, DraftUploadFragment.this, DraftUploadFragment.this.mContext,
                            Integer.valueOf(LinearLayoutManager.VERTICAL), Boolean.valueOf(false));
                }
            }

            @Override
            public boolean canScrollHorizontally() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(264, (short) 2);
                if (redirector2 != null) {
                    return ((Boolean) redirector2.redirect((short) 2, this)).booleanValue();
                }
                return false;
            }
        };
        // initRefreshManager casts this manager back to LinearLayoutManager for its scroll
        // listener, so replacing it with another layout type would break that cast.
        swipe_target.setLayoutManager(layoutManager);
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 21);
        if (redirector != null) {
            return (String) redirector.redirect((short) 21, this);
        }
        // A fixed page id string for this screen.
        return "page_myvideo_upload";
    }

    /**
     * An extra gate checked in onLoadMore alongside RefreshManager.canLoadMore; because it returns
     * true, load-more is decided only by the manager's state, which doParseForNetWork sets from
     * hasNextPage.
     */
    public boolean isCanLoderMore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 9);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 9, this)).booleanValue();
        }
        return true;
    }

    @Override
    public boolean isViewPageFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 20);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 20, this)).booleanValue();
        }
        // Reports that this fragment is not used as a view-pager page.
        return false;
    }

    public void loadDataMoreSuccess() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    public void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, holder, Integer.valueOf(position), Integer.valueOf(id)});
        }
    }

    /**
     * Runs after onCreateView, so the views found in initView exist when the RefreshManager is
     * wired to them.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, bundle);
            return;
        }
        super.onViewCreated(view, bundle);
        // Sets up the refresh machinery and triggers the first request.
        initRefreshManager();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, isVisibleToUser);
        } else {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * Starting with a non-null Paging means createHttp can read paging contexts before any
     * response has arrived.
     */
    public DraftUploadFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.paging = new Paging();
            this.isDataEmpty = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bundle);
        } else {
            super.onCreate(bundle);
            // Runs after super.onCreate so the fragment is attached and getActivity returns the
            // host used as mContext.
            initData();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, layoutInflater, viewGroup, bundle);
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.mRootView = layoutInflater.inflate(R.layout.fragment_draft_feed, viewGroup, false);
        initView();
        // Reports the finished root view to FragmentCollector only after initView has bound the
        // child views.
        FragmentCollector.onAndroidXFragmentViewCreated(this, this.mRootView);
        return this.mRootView;
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
        } else {
            super.onDestroyView();
        }
    }

    @Override
    public void onPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
        } else {
            super.onPause();
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
        } else {
            super.onResume();
        }
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        } else {
            super.onStart();
        }
    }

    /**
     * Fills list from a server response and records the outcome in parseResult. A nonzero
     * transport result fails with no error code, and a nonzero errCode fails with errorType 2.
     * Otherwise the items are decoded, and an empty outcome becomes errorType 1 with code -2000
     * (no data at all) or -2001 (data present but nothing decoded). The one exception is a
     * load-more (1002) that reaches the last page: it counts as success even when empty.
     */
    public boolean doParseForNetWork(int resultCode, Object data, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int requestType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 12, this, Integer.valueOf(resultCode), data, list, parseResult, requestBuilder, Integer.valueOf(requestType))).booleanValue();
        }
        // Any nonzero resultCode is treated as failure without inspecting data.
        if (resultCode != 0) {
            parseResult.success = false;
            return false;
        }
        // Assumes data is a ResponseData holding a TopicListResponse; any other type throws
        // ClassCastException here.
        TopicListResponse response = (TopicListResponse) ((ResponseData) data).getResult();
        if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorType = 2;
            return false;
        }
        // Paging is stored before the emptiness checks, so even an empty page updates the contexts
        // that the next request will send.
        this.paging = response.paging;
        // Load-more stays enabled only while hasNextPage is exactly 1; for example, a page with
        // hasNextPage 0 turns it off, and the scroll listener then stops requesting.
        this.mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        if (Utils.isEmpty(response.data)) {
            // an empty last page while loading more still counts as success
            if (response.paging.hasNextPage == 0 && requestType == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            this.isDataEmpty = true;
            return false;
        }
        // Items that fail to decode are skipped, not fatal. For example, 3 items with one bad
        // itemType add 2 rows and the page still succeeds.
        for (int index = 0; index < response.data.size(); index++) {
            TemplateItem templateItem = response.data.get(index);
            ObjectCodec codec = this.mRefreshManager.getItemCodec();
            LogTools.logVerbose2(TAG, "doParseForNetWork  index: " + index + "  itemType = " + templateItem.itemType);
            ItemServerInfo itemInfo = doParseItem(codec, templateItem);
            if (itemInfo != null) {
                // Each row carries the item's groupId as its server id, and is allowed to repeat
                // only when the duplicate flag equals 1.
                itemInfo.setServerId(templateItem.groupId);
                itemInfo.setAllowDuplicate(templateItem.duplicate == 1);
                list.add(itemInfo);
            }
        }
        // Reached when the response had items but this loop added none, so the list is still empty
        // after decoding.
        if (list.size() == 0) {
            if ((response.paging.hasNextPage == 0) && requestType == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            this.isDataEmpty = true;
            return false;
        }
        // At least one decoded row was added to list.
        parseResult.success = true;
        return true;
    }

    /**
     * Decodes one TemplateItem with the codec, using its itemType rendered as a string as the key
     * (itemType 7 looks up "7"). Any Throwable, including an unknown key or a failed cast, is
     * logged and turned into null so the caller can skip the item.
     */
    public ItemServerInfo doParseItem(ObjectCodec objectCodec, TemplateItem templateItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 13);
        if (redirector != null) {
            return (ItemServerInfo) redirector.redirect((short) 13, this, objectCodec, templateItem);
        }
        try {
            return (ItemServerInfo) objectCodec.decode(templateItem, "" + templateItem.itemType);
        } catch (Throwable throwable) {
            LogTools.logVerbose2(TAG, "parse error  itemType = " + templateItem.itemType);
            return null;
        }
    }

    /**
     * Builds the RefreshManager, attaches it to the views from initView, installs the load-more
     * scroll listener and the parser callbacks, and ends by requesting the first page.
     */
    public void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(270, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        RefreshLinearHeader refreshLinearHeader = new RefreshLinearHeader(getActivity());
        this.mRefreshManager = new RefreshManager();
        // Reads back the manager set in initView; the cast succeeds only while initView installs a
        // LinearLayoutManager.
        final LinearLayoutManager scrollLayoutManager = (LinearLayoutManager) this.swipe_target.getLayoutManager();
        this.swipe_target.addOnScrollListener(new LinearOnScrollListener(scrollLayoutManager) {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(265, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, DraftUploadFragment.this, scrollLayoutManager);
                }
            }

            @Override
            public void onLoadMore() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(265, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this);
                    return;
                }
                // Requests the next page (1002) only when the manager exists, reports it can load
                // more, and the fragment allows it.
                if (DraftUploadFragment.this.mRefreshManager != null && DraftUploadFragment.this.mRefreshManager.canLoadMore() && DraftUploadFragment.this.isCanLoderMore()) {
                    DraftUploadFragment.this.mRefreshManager.requestData(1002);
                }
            }
        });
        // Configures the manager to pull-to-refresh with the linear header, auto-load more with a
        // footer built from three resource strings, preload 5 items ahead, and show the empty
        // view.
        this.mRefreshManager.setRecyclerView(this.swipe_target).setSwipeToLoadLayout(this.swipe_to_load_layout).setRefreshHeader(refreshLinearHeader).setLoadingView(this.loading_include).setEmptyView(this.empty_include).setRefreshEnabled(true).setAutoLoadMore(true).setLoadingMoreModel(new LoadingMoreModel(this.mContext.getString(R.string.refresh_footer_refreshing), this.mContext.getString(R.string.refresh_footer_empty), this.mContext.getString(R.string.refresh_footer_retry), 1)).setPreloadCount(5).setLoadCallback(new LoadCallbackAdapter() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(269, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, DraftUploadFragment.this);
                }
            }

            @Override
            public void loadMoreSuccess(List list) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(269, (short) 3);
                if (redirector2 != null) {
                    redirector2.redirect((short) 3, this, list);
                } else {
                    // Each successful load-more is forwarded to loadDataMoreSuccess on the
                    // fragment.
                    DraftUploadFragment.this.loadDataMoreSuccess();
                }
            }

            @Override
            public void refreshMoreFail() {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(269, (short) 4);
                if (redirector2 != null) {
                    redirector2.redirect((short) 4, this);
                }
            }

            @Override
            public void refreshMoreSuccess(List list) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(269, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, list);
                }
            }
        }).setFooterEnabled(true).setEmptyViewEnabled(true).setDataParser(new DataParser() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(268, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, DraftUploadFragment.this);
                }
            }

            @Override
            public void onSetRequestingCallback(boolean requesting) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(268, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, requesting);
                }
            }

            @Override
            public void createHttp(RequestBuilder requestBuilder, int requestType) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(268, (short) 4);
                if (redirector2 != null) {
                    redirector2.redirect((short) 4, this, requestBuilder, requestType);
                    return;
                }
                String pageContext = "";
                if (DraftUploadFragment.this.topicListRequest == null) {
                    DraftUploadFragment draftUploadFragment = DraftUploadFragment.this;
                    draftUploadFragment.topicListRequest = draftUploadFragment.createOperationPageListRequest();
                }
                // 1001 refresh, 1002 load more, 1003 first load
                if (requestType == 1001) {
                    // Falls back to an empty context if paging is null, which happens when a
                    // response carries null paging.
                    DraftUploadFragment.this.topicListRequest.paging.refreshContext = DraftUploadFragment.this.paging != null ? DraftUploadFragment.this.paging.refreshContext : "";
                    DraftUploadFragment.this.topicListRequest.paging.pageContext = "";
                } else if (requestType == 1002) {
                    DraftUploadFragment.this.topicListRequest.paging.refreshContext = "";
                    TopicListRequest request = DraftUploadFragment.this.topicListRequest;
                    if (DraftUploadFragment.this.paging != null) {
                        pageContext = DraftUploadFragment.this.paging.pageContext;
                    }
                    request.paging.pageContext = pageContext;
                } else if (requestType == 1003) {
                    DraftUploadFragment.this.topicListRequest.paging.refreshContext = "";
                    DraftUploadFragment.this.topicListRequest.paging.pageContext = "";
                }
                // The same request object is sent every time, so its contexts carry over unless a
                // branch above overwrites them.
                requestBuilder.setPayload(DraftUploadFragment.this.topicListRequest);
            }

            @Override
            public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> list, DataParser.ParseResult parseResult, int requestType) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(268, (short) 3);
                if (redirector2 != null) {
                    return ((Boolean) redirector2.redirect((short) 3, this, listRefreshHelper, list, parseResult, Integer.valueOf(requestType))).booleanValue();
                }
                // When a refresh comes back empty (errorType 1), the current rows are cleared
                // before the default handling, so the old items are removed rather than left on
                // screen. Server errors and load-more failures keep them.
                if (requestType == 1001 && parseResult != null && parseResult.errorType == 1) {
                    list.clear();
                }
                return super.processFailed(listRefreshHelper, list, parseResult, requestType);
            }

            @Override
            public boolean doParseForNetWork(int resultCode, Object data, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int requestType) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(268, (short) 6);
                if (redirector2 != null) {
                    return ((Boolean) redirector2.redirect((short) 6, this, Integer.valueOf(resultCode), data, list, parseResult, requestBuilder, Integer.valueOf(requestType))).booleanValue();
                }
                // Network responses are parsed by the fragment's own doParseForNetWork, which also
                // updates paging and the load-more flag.
                return DraftUploadFragment.this.doParseForNetWork(resultCode, data, list, parseResult, requestBuilder, requestType);
            }

            @Override
            public boolean doParseForLocal(int resultCode, Object data, List list, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int requestType, ObjectCodec objectCodec) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(268, (short) 5);
                if (redirector2 != null) {
                    return ((Boolean) redirector2.redirect((short) 5, this, Integer.valueOf(resultCode), data, list, parseResult, requestBuilder, Integer.valueOf(requestType), objectCodec)).booleanValue();
                }
                // Local parsing always reports failure here, so rows come only from network
                // responses.
                return false;
            }
        }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(267, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, DraftUploadFragment.this);
                }
            }

            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(267, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, new Object[]{this, viewHolder, Integer.valueOf(position), Integer.valueOf(id)});
                    return;
                }
                TraceHub.logTraceInfo("OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                if (DraftUploadFragment.this.getActivity() == null || DraftUploadFragment.this.getActivity().isFinishing()) {
                    return;
                }
                DraftUploadFragment.this.onItemClick(viewHolder, position, id);
            }
        }).setOnEventListener(new SimpleAdapter.OnEventListener() {
            {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(266, (short) 1);
                if (redirector2 != null) {
                    redirector2.redirect((short) 1, this, DraftUploadFragment.this);
                }
            }

            @Override
            public void onEvent(RecyclerView.ViewHolder viewHolder, int position, int eventId, Object eventData) {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(266, (short) 2);
                if (redirector2 != null) {
                    redirector2.redirect((short) 2, this, viewHolder, Integer.valueOf(position), Integer.valueOf(eventId), eventData);
                }
            }
        });
        // Auto refresh is off, so the initial data comes from the explicit first-load request
        // (1003) on the next line, which createHttp sends with both contexts cleared.
        this.mRefreshManager.setAutoRefresh(false);
        this.mRefreshManager.requestData(1003);
    }
}
