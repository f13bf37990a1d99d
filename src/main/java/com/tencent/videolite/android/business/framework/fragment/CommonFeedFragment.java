/*
 * Shows a server-driven feed in a RecyclerView with pull-down refresh, automatic paging and item
 * click handling, and is meant to be subclassed through its many overridable hooks. Setup runs in
 * lifecycle order: onCreate reads the arguments, onCreateView inflates the layout, finds the
 * views, installs the layout manager and adds the scroll listener, and onActivityCreated builds
 * the RefreshManager. The manager's DataParser fills one reused FeedListRequest for each mode
 * (1001 pull-down, 1002 load more, 1003 initial load), and doParseForNetWork turns the
 * FeedListResponse into item models. The parser also stores the server's refreshContext and
 * pageContext in fields so the next request can send them back. A scroll-driven preload listener
 * and loadMore start further 1002 requests, and onDestroyView cancels any request still in flight.
 */
package com.tencent.videolite.android.business.framework.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.feed.FeedScrollListener;
import com.tencent.videolite.android.business.framework.feed.RecyclerViewNoBugLinearLayoutManager;
import com.tencent.videolite.android.business.framework.model.CircleInfoCardItemModel;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.AtThisMomentListModel;
import com.tencent.videolite.android.business.framework.model.item.CarTipsItem;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.community.CommunityImgCardLayoutContainer;
import com.tencent.videolite.android.business.framework.ui.community.CommunityVideoCardLayoutContainer;
import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.FeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONACarTipsItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACircleInfoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleImageCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityCircleVideoCardItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONALineItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONASpaceItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.FeedFragmentBundleBean;
import com.tencent.videolite.android.join.JoinStateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ads.impl.BannerAdHelper;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.feed.server.ItemServerInfo;
import app.feed.preload.PreloadStrategy;
import app.http.task.ResponseData;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.eventbus.index.log.api.LogHelper;
import app.pagelist.state.DataParser;
import app.jalteria.BuildInfoHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.task.registry.HttpEngine;
import join.cache.JoinManager;
import login.callback.LoginResultCallback;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.PrepareListener;
import refresh.ui.api.RequestBuilder;

/**
 * Base feed fragment; subclasses change behaviour by overriding the no-op or constant-returning
 * hooks rather than by replacing initRefreshManager.
 */
public class CommonFeedFragment extends CommonFragment implements CommonFeedFragmentIcc {
    public static final String TAG = "CommonFeedFragment";
    public Context mContext;
    public RefreshManager mRefreshManager;
    public FeedListRequest mFeedListRequest;
    public LoadingPlaceHolderView loading_include;
    public CommonEmptyView empty_include;
    public RefreshLinearHeader refreshLinearHeader;
    public ImpressionRecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public FeedFragmentBundleBean mFeedFragmentBundleBean;
    /**
     * Cursor from the last pull-down or initial response; createHttp sends it only with mode 1001,
     * so it starts empty until a response arrives.
     */
    public String refreshContext = "";
    /**
     * Paging cursor from the last response; createHttp sends it only with mode 1002, and both 1001
     * and 1003 responses overwrite it.
     */
    public String pageContext = "";
    public boolean hasPrePage = false;//是否有上一页
    /**
     * Set to true in onFragmentVisible and back to false in onFragmentInvisible.
     */
    public boolean fragmentVisible = false;
    /**
     * Read from the "load_data_first" argument in initData; it stays false when there are no
     * arguments.
     */
    public boolean loadDataOnCreate = false;//是否首次进入加载数据

    /**
     * Read from the "need_load_data_from_net" argument and true by default; initData is the only
     * place in this class that assigns it.
     */
    public boolean needReqFeedDataFromNet = true;// 本地是否请求数据接口
    public FeedScrollListener singleFeedScrollListener;
    public boolean mWillSelect = true;
    public View mRootView;
    public View headSpaceView;
    public View swipeTargetBgView;
    /**
     * Last first-visible position seen by the scroll listener; setHeadStyle fires only when this
     * value changes.
     */
    public int topVisibleItemPosition = 0;
    /**
     * Created in initView; onScrolled also fetches it from the RecyclerView when it is still null.
     */
    public RecyclerViewNoBugLinearLayoutManager mRecyclerLinearLayoutManager;
    /**
     * Never null: initData stores "" when the channel has no id.
     */
    public String mChannelId = "";
    public LoadingMoreModel loadingMoreModel;
    public GrayStateEnum grayStateEnum;

    /**
     * Collapses runs of adjacent identical spacer items and, in a second pass, runs of identical
     * divider items, editing the list in place. Every element must be a SimpleModel or the cast
     * throws. Two items count as identical when their bgColor strings are equal and their heights
     * match. For example, spacers A(white,10), B(white,10), C(white,10) leave only A, while
     * A(white,10), B(white,20) keeps both.
     */
    private void clearCommentData(List<?> data) {
        // 移除相邻且相同的间距项和分隔线项
        List<?> items = data;
        Object topSpaceItem = null;
        Iterator<?> spaceItr = items.iterator();
        while (spaceItr.hasNext()) {
            SimpleModel model = (SimpleModel) spaceItr.next();
            // The previous item is remembered even when it was removed; because it equals the one
            // before it, a whole run still collapses to its first element.
            if (topSpaceItem instanceof ONASpaceItem) {
                Object o = model.mOriginData;
                if (o instanceof ONASpaceItem) {
                    if (((ONASpaceItem) o).bgColor.equals(((ONASpaceItem) topSpaceItem).bgColor)
                            && ((ONASpaceItem) o).height == ((ONASpaceItem) topSpaceItem).height) {
                        spaceItr.remove();
                    }
                }
            }
            // Updated for every item, so any other item type between two spacers breaks the run
            // and both spacers are kept.
            topSpaceItem = model.mOriginData;
        }

        Object topLineItem = null;

        // A second iterator walks the list left by the first pass, so spacers removed there no
        // longer separate dividers.
        Iterator<?> lineItr = items.iterator();
        while (lineItr.hasNext()) {
            SimpleModel model = (SimpleModel) lineItr.next();
            if (topLineItem instanceof ONALineItem) {
                Object o = model.mOriginData;
                if (o instanceof ONALineItem) {
                    ONALineItem onALineItem = (ONALineItem) o;
                    ONALineItem onALineItem2 = (ONALineItem) topLineItem;
                    if (onALineItem.bgColor.equals(onALineItem2.bgColor) && onALineItem.height == onALineItem2.height) {
                        lineItr.remove();
                    }
                }
            }
            topLineItem = model.mOriginData;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so the arguments and mContext are ready by the time
        // onCreateView and initRefreshManager need them.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // The order matters: findView must fill swipe_target before initView sets its layout
        // manager and before performanceMonitor adds the scroll listener, and onChildCreateView
        // runs last so subclasses see a fully set-up list.
        registerIcc(mRootView);
        findView();
        initView();
        performanceMonitor();
        onChildCreateView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView because the manager takes the views found earlier
        // and reads strings through mContext.
        initRefreshManager();
    }

    /**
     * Hook called from onScrolled with the new first-visible position each time that position
     * changes; it does nothing by default.
     */
    public void setHeadStyle(int firstVisibleItem) {
    }

    public void setHeadSpaceViewColor(int bgColor) {
        // Any exception while setting the color is swallowed, so a bad color never breaks the
        // caller.
        try {
            if (headSpaceView != null) {
                headSpaceView.setBackgroundColor(bgColor);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Subclasses that return true from refreshBySelfOnConfigurationChanged take over the
        // relayout; otherwise PlayerLayoutHelper refreshes the list for the new configuration.
        if (!refreshBySelfOnConfigurationChanged()) {
            PlayerLayoutHelper.refreshRecyclerView(getContext(), swipe_target);
        }
    }

    public boolean refreshBySelfOnConfigurationChanged() {
        return false;
    }

    /**
     * Sets the header spacer's height to the given pixel value; headSpaceView must have been found
     * by findView, or this throws.
     */
    private void setHeaderSpaceHeight(int height) {
        ViewGroup.LayoutParams lp = headSpaceView.getLayoutParams();
        lp.height = height;
        headSpaceView.setLayoutParams(lp);

    }

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser, boolean invokeForceable) {
        super.onVisibleToUserChanged(visibleToUser, invokeForceable);
        // swipe_target is null after onDestroyView, so visibility changes that come later are
        // ignored here.
        if (swipe_target != null) {
            swipe_target.setIsVisibility(visibleToUser);
        }
    }

    public void onChildCreateView() {

    }

    private void initData() {
        // Taken from the host activity; getLoadingMoreModel and initView read it later, so both
        // need the fragment to be attached.
        mContext = getActivity();
        // A subclass returning true skips argument parsing entirely, which leaves
        // mFeedFragmentBundleBean null, mChannelId empty and the load flags at their defaults.
        if (shouldInitCustomData()) {
            return;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFeedFragmentBundleBean = (FeedFragmentBundleBean) bundle.get("key_feed_bundle_bean");
            loadDataOnCreate = bundle.getBoolean("load_data_first", false);
            needReqFeedDataFromNet = bundle.getBoolean("need_load_data_from_net", true);
            if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
                // A null channel id is stored as "", so mChannelId is never null.
                mChannelId = mFeedFragmentBundleBean.channelItem.id == null ? "" : mFeedFragmentBundleBean.channelItem.id;
            }
        }
    }

    /**
     * Hook checked first in initData; returning true means the subclass fills the fields itself.
     */
    public boolean shouldInitCustomData() {
        return false;
    }

    public GrayStateEnum getGrayStateEnum() {
        return grayStateEnum;
    }

    /**
     * Subclasses that supply their own layout must keep the view ids that findView looks up.
     */
    public int getLayoutId() {
        return R.layout.fragment_common_feed;
    }

    /**
     * Passed to the RefreshManager's setEmptyType in initRefreshManager.
     */
    public int minCountToShowFooter() {
        return 5;
    }

    /**
     * Passed to the RefreshManager's setCacheEnabled in initRefreshManager.
     */
    public boolean getEnableFooter() {
        return true;
    }

    /**
     * Passed to the RefreshManager's setShowEmpty in initRefreshManager.
     */
    public boolean isNeedEnableHeader() {
        return true;
    }

    public boolean isNeedCacheHeader() {
        return false;
    }

    public boolean isNeedCache() {
        return false;
    }


    /**
     * Runs after the builder chain and before initComponents, and returns at once when the manager
     * does not exist yet.
     */
    public void initRefreshManagerCacheSetting() {
        if (mRefreshManager == null) {
            return;
        }
        if (!isNeedCache()) {
        }
    }

    public void initRefreshManager() {
        // Must come first because it attaches the preload listener to swipe_target; it adds
        // nothing when findView did not find that view.
        setPreloadListener();//初始化监听器
        refreshLinearHeader = getRefreshLinearHeader();
        PrepareListener prepareListener = new PrepareListener() {
            @Override
            public boolean onPrepare() {
                return false;
            }

            @Override
            public void onProgress(int progress) {
                // On each pull progress update the list gets an item view cache of 16 and loses
                // its item animator, and the header spacer is resized to the progress value.
                if (swipe_target != null) {
                    swipe_target.setItemViewCacheSize(16);
                    swipe_target.setItemAnimator(null);
                }
                onHeaderOffset(progress);
            }
        };
        // Built before the manager because the builder takes it as the paging footer model; it
        // reads strings through mContext.
        loadingMoreModel = getLoadingMoreModel();
        mRefreshManager = new RefreshManager();
        mRefreshManager
                .setPullListener(prepareListener)
                .setContentView(getRefreshView())
                .setListView(swipe_to_load_layout)
                .setErrorView(refreshLinearHeader)
                .setLoadingView(loading_include)
                .setCacheEnabled(getEnableFooter())
                .setEmptyView(empty_include)
                .setRefreshEnabled(true)
                .setPageModel(loadingMoreModel)
                .setEmptyType(minCountToShowFooter())
                .setShowEmpty(isNeedEnableHeader())
                .setAutoLoadMore(true)
                .setPageCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreFail() {
                        super.refreshMoreFail();
                        CommonFeedFragment.this.refreshFailNoMode();
                    }

                    @Override
                    public void refreshMoreFail(int mode, DataParser.ParseResult parseResult) {
                        CommonFeedFragment.this.pulldownRefreshHttpComeback(mode);
                        CommonFeedFragment.this.refreshFail(mode, parseResult);
                    }

                    @Override
                    public void refreshMoreSuccess(int mode, List items) {
                        CommonFeedFragment.this.pulldownRefreshHttpComeback(mode);
                        CommonFeedFragment.this.refreshMoreSuccess(mode, items);
                        CommonFeedFragment.this.refreshMoreSuccess();
                        CommonFeedFragment.this.refreshSuccess();
                    }

                    @Override
                    public void onRefreshMoreLoading() {
                        CommonFeedFragment.this.onRefreshMoreLoading();
                    }

                    // Only the three-argument loadMoreSuccess is forwarded; this failure callback
                    // and the single-list success callback are ignored.
                    @Override
                    public void loadMoreFail() {
                    }

                    @Override
                    public void loadMoreSuccess(List items) {
                    }

                    @Override
                    public void loadMoreSuccess(int mode, List items, List allItems) {
                        CommonFeedFragment.this.loadMoreSuccess(mode, items, allItems);
                    }


                })
                .setDataParser(new DataParser() {
            @Override
            public void createHttp(RequestBuilder httpRequestBuilder, int mode) {
                // A custom request bypasses everything below: the subclass payload is sent
                // unchanged, and no context fields or refresh_type are set.
                if (interceptByCustomRequest()) {
                    Object request = createCustomFeedRequest(mode);
                    httpRequestBuilder.setPayload(request);
                } else {
                    // One FeedListRequest is created lazily and reused for every request, so
                    // fields such as businessContextMap carry over from the previous response.
                    if (mFeedListRequest == null) {
                        mFeedListRequest = createFeedListRequest();
                    }
                    httpRequestBuilder.setPayload(mFeedListRequest);
                    if (mFeedListRequest.clientContextMap == null) {
                        mFeedListRequest.clientContextMap = new HashMap<>();
                    }
                    // handleRequest runs before the switch, so for modes 1001 to 1003 the switch
                    // overwrites any context values a subclass sets here.
                    handleRequest(mFeedListRequest);
                    // Each mode sends only its own cursor: 1001 sends refreshContext with an empty
                    // pageContext, 1002 sends pageContext with an empty refreshContext, and 1003
                    // sends both empty. Any other mode only tags refresh_type "init_loading" and
                    // keeps whatever contexts the previous request left.
                    switch (mode) {
                        case 1001://下拉刷新
                            mFeedListRequest.refreshContext = refreshContext;
                            mFeedListRequest.pageContext = "";
                            mFeedListRequest.clientContextMap.put("refresh_type", "pull_down");
                            break;
                        case 1002://加载更多
                            mFeedListRequest.refreshContext = "";
                            mFeedListRequest.pageContext = pageContext;
                            mFeedListRequest.clientContextMap.put("refresh_type", "load_more");
                            break;
                        case 1003://初始化刷新
                            mFeedListRequest.refreshContext = "";
                            mFeedListRequest.pageContext = "";
                            mFeedListRequest.clientContextMap.put("refresh_type", "init_loading");
                            break;
                        default:
                            mFeedListRequest.clientContextMap.put("refresh_type", "init_loading");
                            break;
                    }


                }
            }

            @Override
            public boolean doParseForNetWork(int requestType, Object response, List resultDataList, ParseResult parseResult,
                                             RequestBuilder httpRequestBuilder, int httpRequestMode) {
                // Any exception during parsing, such as a cast failure or a missing paging object,
                // is logged and turned into a false result without setting any error fields on
                // parseResult.
                try {
                    return CommonFeedFragment.this.doParseForNetWork(requestType, response, resultDataList, parseResult,
                            httpRequestBuilder, httpRequestMode);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogTools.logVerbose2("SimpleTracer", "doParseForNetWork:" + e.getMessage());
                    return false;
                }
            }

            @Override
            public boolean processFailed(ListRefreshHelper refreshHelper, List<?> resultDataList, ParseResult parseResult, int httpRequestMode) {
                return CommonFeedFragment.this.processFailed(refreshHelper, resultDataList, parseResult, httpRequestMode);
            }

            @Override
            public boolean doProcessFromCacheSuccess(ListRefreshHelper refreshHelper, List<?> resultDataList, List<?> originDataList, int size, Map<String, String> extraMap) {
                return CommonFeedFragment.this.doProcessFromCacheSuccess(refreshHelper, resultDataList, originDataList, size, extraMap);
            }

            @Override
            public boolean doParseForLocal(int requestType, Object response, List resultDataList,
                                           ParseResult parseResult, RequestBuilder requestBuilder, int responseMode, ObjectCodec parseCode) {
                // Local or cached parsing is never done here; it always returns false.
                return false;

            }

            @Override
            public void onSetRequestingCallback(boolean isRequesting) {
            }

            @Override
            public synchronized void dealNewPageDataAfterFilter(List<?> itemModels) {
                List<?> items = itemModels;
                clearCommentData(items);
            }

            @Override
            public boolean processSuccess(ListRefreshHelper refreshHelper, List<?> resultDataList, List<?> originDataList, int requestMode) {
                boolean isSuccess;
                // Custom-request subclasses handle success entirely in processSuccess, while feed
                // requests use the DataParser default; doAfterProcessSuccess runs after either
                // path.
                if (interceptByCustomRequest()) {
                    isSuccess = CommonFeedFragment.this.processSuccess(refreshHelper, resultDataList, originDataList, requestMode);
                } else {
                    isSuccess = super.processSuccess(refreshHelper, resultDataList, originDataList, requestMode);
                }
                doAfterProcessSuccess();
                return isSuccess;
            }

        }).setItemClickListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                LogTools.dispatchAction("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                // Clicks that arrive after the activity is gone or finishing are dropped, so
                // onItemClick always has a live activity.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LogTools.logVerbose2(TAG, "OnItemListener :: onClick - position: " + position + ", id:" + id);
                    onItemClick(holder, position, id);
                }
            }
        }).setItemLongClickListener(new SimpleAdapter.OnEventListener() {
            @Override
            public void onEvent(RecyclerView.ViewHolder holder, int position, int id, Object event) {
                onItemEvent(holder, position, id, event);
            }
        });
        initRefreshManagerCacheSetting();
        // Components are set up only after every setting above is in place; onRefreshManagerCreate
        // then lets subclasses use the finished manager.
        mRefreshManager.initComponents(false);
        //初始化完成后调用方法
        onRefreshManagerCreate();
    }

    /**
     * Decodes one template with the codec, keyed by its itemType as a string; for example,
     * itemType 12 is looked up as "12". Any Throwable is logged and turned into null, so
     * doParseForNetWork simply skips items it cannot decode.
     */
    public ItemServerInfo doParseItem(ObjectCodec codec, TemplateItem jceStruct) {
        ItemServerInfo o = null;
        try {
            o = (ItemServerInfo) codec.decode(jceStruct, jceStruct.itemType + "");
        } catch (Throwable e) {
            LogTools.logInfo2(TAG, "parse error  itemType = " + jceStruct.itemType);
        }
        return o;
    }


    /**
     * Turns a network response into item models and fills parseResult. It returns false at once
     * for custom-request subclasses, which must parse for themselves, and for any requestType
     * other than 0. The response must be a ResponseData wrapping a FeedListResponse.
     */
    public boolean doParseForNetWork(int requestType, Object response, List resultDataList, DataParser.ParseResult parseResult,
                                     RequestBuilder httpRequestBuilder, int httpRequestMode) {

        if (interceptByCustomRequest()) {
            LogTools.logInfo2(TAG, "please doParseForNetWork by self");
            return false;
        }
        if (requestType != 0) {
            parseResult.success = false;
            return false;
        }
        ResponseData res = (ResponseData) response;
        FeedListResponse feedListResponse = (FeedListResponse) res.getResult();
        // A server error is reported as errorType 2 with the code appended to the message; for
        // example, errMsg "busy" with errCode 5 gives "busy errorcode=5".
        if (feedListResponse.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = feedListResponse.errCode;
            parseResult.errorMsg = feedListResponse.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }
        // Load more updates only pageContext, so the refreshContext from the last pull-down or
        // initial load is still sent on the next pull-down. Any other mode leaves both cursors as
        // they were.
        if (httpRequestMode == 1001) {
            refreshContext = feedListResponse.paging.refreshContext;
            pageContext = feedListResponse.paging.pageContext;
        } else if (httpRequestMode == 1002) {
            pageContext = feedListResponse.paging.pageContext;
        } else if (httpRequestMode == 1003) {
            refreshContext = feedListResponse.paging.refreshContext;
            pageContext = feedListResponse.paging.pageContext;
        }
        // Copied onto the reused request so the next call sends the server's business context
        // back.
        mFeedListRequest.businessContextMap = feedListResponse.businessContextMap;
        // Only hasNextPage == 1 means more pages; any other value stops paging.
        mRefreshManager.setDataHasMore((feedListResponse.paging.hasNextPage == 1));

        // An empty page counts as success only on load more when the server reports no next page,
        // which is the normal end of the list. Every other empty response fails with -2000; for
        // example, a pull-down with no data fails even when hasNextPage is 0.
        if (Utils.isEmpty(feedListResponse.data)) {
            // 只在请求完且没有数据了才设置请求成功的值
            if (feedListResponse.paging.hasNextPage == 0 && httpRequestMode == 1002) {
                parseResult.success = true;
                return true;
            } else {
                parseResult.success = false;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < feedListResponse.data.size(); i++) {
            TemplateItem jceStruct = feedListResponse.data.get(i);
            ItemServerInfo model = doParseItem(mRefreshManager.getPageConfig(), jceStruct);
            if (model != null) {

                // Feed-embedded moment lists get a fixed scene, their index in the raw response
                // (skipped items still count), a reference to the manager, and polling turned off.
                if (model instanceof AtThisMomentListModel) {
                    AtThisMomentListModel atThisMomentListModel = (AtThisMomentListModel) model;
                    atThisMomentListModel.scene = "fresh_module";
                    atThisMomentListModel.index = i;
                    atThisMomentListModel.refreshManager = mRefreshManager;
                    atThisMomentListModel.isPolling = false;
                    //保存原始数据中的ChannelId字段
                    if (jceStruct.dataKeyMap != null) {
                        atThisMomentListModel.channelId = jceStruct.dataKeyMap.get("channel_id");
                        atThisMomentListModel.modId = jceStruct.dataKeyMap.get("modId");
                        atThisMomentListModel.bgColor = jceStruct.dataKeyMap.get("bgColor");
                        atThisMomentListModel.tintColor = jceStruct.dataKeyMap.get("tintColor");
                        atThisMomentListModel.renderPattern = jceStruct.dataKeyMap.get("render_pattern");

                        // autoFreshSec becomes the polling interval: "30" gives 30, while a
                        // missing, empty or non-numeric value gives 0.
                        long autoFresh = 0;
                        try {
                            String polling = jceStruct.dataKeyMap.get("autoFreshSec");
                            if (polling != null && !TextUtils.isEmpty(polling)) {
                                int po = Integer.parseInt(polling);
                                autoFresh = po;
                            }
                        } catch (NumberFormatException e) {
                        }
                        atThisMomentListModel.pollingTime = autoFresh;
                    }
                }
                builder.append(i).append("-").append(jceStruct.itemType).append(" | ");
                LogHelper.logInfo(TAG, "doParseForNetWork  index: " + i + "  itemType = " + jceStruct.itemType
                        + "   ServerId = " + jceStruct.groupId
                        + "    AllowDuplicate = " + jceStruct.duplicate);
                // groupId becomes the server id, and only duplicate == 1 allows duplicates.
                model.setServerId(jceStruct.groupId);
                model.setAllowDuplicate(jceStruct.duplicate == 1);
                resultDataList.add(model);
                // The hook runs after the model is already in resultDataList, so subclasses see
                // each kept model once, in response order.
                handleModel(model);
            }
        }
        LogTools.logVerbose2(TAG, "doParseForNetWork " + builder);

        // Reached when the response had data but none of it decoded; the same end-of-list rule
        // applies, and -2001 tells this case apart from the -2000 empty response.
        if (resultDataList.size() == 0) {
            // 只在请求完且没有数据了才设置请求成功的值
            if (feedListResponse.paging.hasNextPage == 0 && httpRequestMode == 1002) {
                parseResult.success = true;
                return true;
            } else {
                parseResult.success = false;
                parseResult.errorCode = -2001;
                parseResult.errorMsg = "暂无数据";
                parseResult.errorType = 1;
                return false;
            }
        }
        parseResult.success = true;
        return true;
    }

    public void onRefreshManagerCreate() {

    }

    public void doAfterProcessSuccess() {
    }

    public LoadingMoreModel getLoadingMoreModel() {
        // Uses mContext strings for the loading, empty and retry texts, so it needs the fragment
        // attached to an activity.
        return new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing), getLoadMoreEmptyTips(), mContext.getString(R.string.refresh_footer_retry), 1);
    }

    public String getLoadMoreEmptyTips() {
        return mContext.getString(R.string.refresh_footer_empty);
    }

    public View getRefreshView() {
        return swipe_target;
    }

    /**
     * Creates a new header on each call; initRefreshManager calls it once and passes the result to
     * setErrorView.
     */
    public RefreshLinearHeader getRefreshLinearHeader() {
        RefreshLinearHeader refreshErrorHeader = new RefreshLinearHeader(getActivity());
        return refreshErrorHeader;
    }

    public void loadMoreSuccess() {

    }

    public void loadMoreSuccess(int createMode, List resultListData, List originDataList) {

    }

    /**
     * Used only when interceptByCustomRequest returns true; the default reports failure.
     */
    public boolean processSuccess(ListRefreshHelper refreshHelper, List<?> resultDataList, List<?> originDataList, int requestMode) {
        return false;
    }

    public boolean doProcessFromCacheSuccess(ListRefreshHelper refreshHelper, List<?> resultDataList, List<?> originDataList, int size, Map<String, String> extraMap) {
        return false;
    }

    public void refreshSuccess() {

    }

    public void refreshMoreSuccess() {

    }

    public void onRefreshMoreLoading() {

    }

    public boolean processFailed(ListRefreshHelper refreshHelper, List<?> resultDataList, DataParser.ParseResult parseResult, int requestMode) {
        // Returns true only for errorCode -801; a null parseResult gives false.
        return parseResult != null && parseResult.errorCode == -801;

    }

    public void refreshFailNoMode() {

    }

    public void refreshMoreSuccess(int requestMode, List itemModels) {

    }

    public void pulldownRefreshHttpComeback(int requestMode) {
    }

    public void handleModel(ItemServerInfo itemModel) {

    }

    public void handleRequest(FeedListRequest feedRequest) {
    }

    public void refreshFail(int requestMode, DataParser.ParseResult parseResult) {
    }

    public void onHeaderOffset(int progress) {
        // The pull progress value becomes the spacer height in pixels, so progress 120 makes the
        // header space 120 px tall.
        setHeaderSpaceHeight(progress);
    }

    public void findView() {
        // All five views come from mRootView, so this must run after inflation and before
        // initView, performanceMonitor and initRefreshManager.
        swipe_target = mRootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loading_include = mRootView.findViewById(R.id.loading_include);
        empty_include = mRootView.findViewById(R.id.empty_include);
        headSpaceView = mRootView.findViewById(R.id.header_space_view);
    }

    /**
     * Switches the whole request path: when true, createHttp sends createCustomFeedRequest's
     * payload, processSuccess is delegated, and doParseForNetWork returns false.
     */
    public boolean interceptByCustomRequest() {
        return false;
    }

    public Object createCustomFeedRequest(int mode) {
        return null;
    }

    public FeedListRequest createFeedListRequest() {
        // Called once, lazily, from createHttp; the channel id is copied only when the arguments
        // carried a channel, and the scene comes from getFeedListRqScene.
        FeedListRequest feedRequest = new FeedListRequest();
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            feedRequest.channelId = mFeedFragmentBundleBean.channelItem.id;
            LogTools.logInfo2("2times", "createFeedListRequest: " + "频道:" + "--------发起网络请求---------" + mFeedFragmentBundleBean.channelItem.title);
        }

        feedRequest.scene = getFeedListRqScene();
        return feedRequest;
    }

    public String getFeedListRqScene() {
        return "";
    }

    public void onItemEvent(RecyclerView.ViewHolder holder, int position, int id, Object event) {
    }

    /**
     * Two independent checks run one after the other. First, the first button on view type 20
     * opens the login dialog when its action URL contains "LoginActivity" and otherwise dispatches
     * the action, tagging the button for reporting either way. Second, the item view's tag picks a
     * card handler.
     */
    public void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        if (holder.getItemViewType() == 20 && id == R.id.first_button) {
            CarTipsItem.ViewHolder viewHolder = (CarTipsItem.ViewHolder) holder;
            ONACarTipsItem onaCarTipsItem = (ONACarTipsItem) viewHolder.itemView.getTag();
            if (onaCarTipsItem != null && onaCarTipsItem.firstButton != null && onaCarTipsItem.firstButton.action != null) {
                String url = onaCarTipsItem.firstButton.action.url;
                if (!TextUtils.isEmpty(url) && url.contains("LoginActivity")) {
                    TextView textView = viewHolder.firstButton;
                    ReportCenter.getReportProvider().setElementId(textView, "login");
                    LoginServer.getInstance().login(mContext, "", 0, LoginPageType.LOGIN_DIALOG);
                } else {
                    ActionUtils.dispatchAction(holder.itemView.getContext(), onaCarTipsItem.firstButton.action);
                    TextView textView = viewHolder.firstButton;
                    ReportCenter.getReportProvider().setElementId(textView, "allaccount");
                }
            }
        }
        Object tagObj = holder.itemView.getTag();
        // Community cards dispatch their content action only when the item view is the matching
        // container class; otherwise the click is ignored.
        if (tagObj instanceof CommunityCircleVideoCardItemModel) {
            // 视频贴子
            if (!(holder.itemView instanceof CommunityVideoCardLayoutContainer)) {
                return;
            }
            CommunityCircleVideoCardItemModel itemModel = (CommunityCircleVideoCardItemModel) tagObj;
            if (itemModel.mOriginData != null && ((ONACommunityCircleVideoCardItem) itemModel.mOriginData).content != null
                    && ((ONACommunityCircleVideoCardItem) itemModel.mOriginData).content.action != null) {
                ActionUtils.dispatchAction(getActivity(), ((ONACommunityCircleVideoCardItem) itemModel.mOriginData).content.action);
            }
        } else if (tagObj instanceof CommunityCircleImageCardItemModel) {
            // 仅图文
            if (!(holder.itemView instanceof CommunityImgCardLayoutContainer)) {
                return;
            }
            CommunityCircleImageCardItemModel itemModel = (CommunityCircleImageCardItemModel) tagObj;
            if (itemModel.mOriginData != null && ((ONACommunityCircleImageCardItem) itemModel.mOriginData).content != null
                    && ((ONACommunityCircleImageCardItem) itemModel.mOriginData).content.action != null) {
                ActionUtils.dispatchAction(getActivity(), ((ONACommunityCircleImageCardItem) itemModel.mOriginData).content.action);
            }
        } else if (tagObj instanceof CircleInfoCardItemModel) {
            Object data = ((CircleInfoCardItemModel) tagObj).mOriginData;
            if (data == null) {
                return;
            }
            ONACircleInfoCardItem circleInfoCardItem = (ONACircleInfoCardItem) data;
            // The join-time label offers the quit dialog, logging in first when needed.
            if (id == R.id.my_circle_join_time_tv) {
                if (!LoginServer.getInstance().isLoggedIn()) {
                    LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            quiteCircle(circleInfoCardItem);
                        }
                    });
                } else {
                    quiteCircle(circleInfoCardItem);
                }
            } else if (id == R.id.my_circle_join_tv) {
                if (!LoginServer.getInstance().isLoggedIn()) {
                    LoginServer.getInstance().login(getContext(), "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            joinCircle(circleInfoCardItem);
                            mRefreshManager.requestWithMode(1003);
                        }
                    });
                } else {
                    joinCircle(circleInfoCardItem);
                }
            } else if (id == R.id.my_circle_rl) {
                ActionUtils.dispatchAction(holder.itemView.getContext(), circleInfoCardItem.iconAction);

            }
        }

    }

    /**
     * Shows a confirm dialog whose negative "退出" button passes a JoinStateBean built with
     * STATE_JOIN and the join timestamp to the join service. The positive "不退出" button has no
     * listener. The negative button is tagged for reporting as circle_quit_popup.
     */
    private void quiteCircle(ONACircleInfoCardItem item) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                JoinStateBean stateBean = new JoinStateBean(item.cirlceItem.circleId, JoinStateBean.STATE_JOIN, item.cirlceItem.name, item.cirlceItem.icon, item.iconAction, item.cirlceItem.joinTimestampNum);
                JoinManager.getJoinService().startJoin(getContext(), stateBean);
            }
        };
        View button = new CommonDialog.Builder(getContext())
                .setPriority(6)
                .setContentText("您已加入【" + item.cirlceItem.name + "】" + item.cirlceItem.joinTimestamp + "，退出后加入天数将清空，请谨慎操作")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "退出", listener).setButton(DialogInterface.BUTTON_POSITIVE, "不退出", (DialogInterface.OnClickListener) null)
                .setWindowAnimations(1)
                .setButtonTextSize(DialogInterface.BUTTON_POSITIVE, 1)
                .setButtonTextSize(DialogInterface.BUTTON_NEGATIVE, 1)
                .show()
                .getButton(DialogInterface.BUTTON_NEGATIVE);
        report(button, item.impression, "circle_quit_popup");
    }

    private void joinCircle(ONACircleInfoCardItem item) {
        // The bean is built with UNJOIN and a zero join timestamp, and the join service is started
        // with it right away, without a dialog.
        JoinStateBean stateBean = new JoinStateBean(item.cirlceItem.circleId, JoinStateBean.UNJOIN, item.cirlceItem.name, item.cirlceItem.icon, item.iconAction, 0L);
        JoinManager.getJoinService().startJoin(getContext(), stateBean);
    }


    private void report(View target, Impression impression, String elementId) {
        // With no impression nothing is tagged, so the view reports without element id or params.
        if (impression != null) {
            Map<String, String> params = ImpressionHelper.parseReportParams(impression.reportParams);
            ReportCenter.getReportProvider().setElementId(target, elementId);
            ReportCenter.getReportProvider().setElementParams(target, params);
        }
    }

    public void performanceMonitor() {
        // The listener field is set up when the fragment object is created, so it already exists
        // when onCreateView calls this.
        swipe_target.addOnScrollListener(listener);
    }

    public RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // The scene runs while scrolling and ends when scrolling stops.
            // BannerAdHelper.slideState is static, so the last feed to scroll sets it for all
            // feeds.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                BuildInfoHolder.getInfo().endScene(CommonFeedFragment.this.getClass().getSimpleName(), 128);
            } else {
                BuildInfoHolder.getInfo().beginScene(CommonFeedFragment.this.getClass().getSimpleName(), 128);
            }
            BannerAdHelper.slideState = newState;

            // Subclasses receive every scroll state after the scene and slideState updates.
            CommonFeedFragment.this.onScrollStateChanged(newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // initView normally sets this; the fallback covers subclasses whose initView installs
            // another manager, which must still be a RecyclerViewNoBugLinearLayoutManager.
            if (mRecyclerLinearLayoutManager == null) {
                mRecyclerLinearLayoutManager = (RecyclerViewNoBugLinearLayoutManager) recyclerView.getLayoutManager();
            }
            // findFirstVisibleItemPosition counts partly visible items, so the header style
            // follows the top edge of the list.
            int firstFindCompletelyVisibleItemPosition = mRecyclerLinearLayoutManager.findFirstVisibleItemPosition();
            if (firstFindCompletelyVisibleItemPosition != topVisibleItemPosition) {
                topVisibleItemPosition = firstFindCompletelyVisibleItemPosition;
                setHeadStyle(firstFindCompletelyVisibleItemPosition);
            }

            CommonFeedFragment.this.onScrolled(recyclerView, dx, dy);
        }
    };

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    public void onScrollStateChanged(int newStatte) {

    }

    /**
     * Asks for the next page (mode 1002) only when the manager exists, the server reported more
     * data and no request is running, so repeated preload triggers cannot start overlapping page
     * loads.
     */
    final void loadMore() {
        if (mRefreshManager == null) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "mRefreshManager == null");
            return;
        }
        if (!mRefreshManager.isDataHasMore()) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "mRefreshManager.isDataHasMore() = false");
            return;
        }
        if (!mRefreshManager.isRequesting()) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "************startRefresh************\n\n\n");
            mRefreshManager.requestWithMode(1002);
        } else {
            LogTools.dispatchVerboseEvent("SimpleTracer", "PreloadStrategy", "", "mRefreshManager is in requesting");
        }
    }

    @Override
    public String getPageId() {
        // Built from the channel id, for example "page_channel_abc"; without channel data it
        // returns null.
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            String key = "page_channel_" + mFeedFragmentBundleBean.channelItem.id;
            return key;
        }
        return null;
    }

    /**
     * Passed to the FeedScrollListener in setPreloadListener.
     */
    public long getDuration() {
        return 500L;
    }

    @Override
    public void onFragmentVisible(boolean isFirstVisible) {
        super.onFragmentVisible(isFirstVisible);
        fragmentVisible = true;

    }

    @Override
    public void onFragmentInvisible(boolean isFragmentGone) {
        super.onFragmentInvisible(isFragmentGone);
        fragmentVisible = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mRefreshManager != null) {
            // A request still running with a positive id is cancelled so its response does not
            // arrive after the view is gone.
            int requestId = mRefreshManager.getRequestId();
            // 取消尚未完成的请求
            if (mRefreshManager.isRequesting() && requestId > 0) {
                HttpEngine.cancel(requestId);
            }
        }
        // Nulling the views makes the null checks in onLoadMore and onVisibleToUserChanged skip
        // work after the view is destroyed.
        if (swipe_target != null) {
            swipe_target = null;
        }
        if (swipe_to_load_layout != null) {
            swipe_to_load_layout = null;
        }
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public ObjectCodec getDataParserProxy() {
        // Returns null until onActivityCreated has built the manager.
        if (mRefreshManager != null) {
            return mRefreshManager.getPageConfig();
        }
        return null;
    }

    public void setPreloadListener() {
        // Each call adds another listener, so it is meant to run once per view, which
        // initRefreshManager does.
        if (swipe_target != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) swipe_target.getLayoutManager();
            List<PreloadStrategy> list = PreloadStrategy.createStrategies();
            singleFeedScrollListener = new FeedScrollListener(layoutManager, list, getDuration()) {
                @Override
                public void onLoadMore() {
                    if (swipe_target != null) {
                        // Posting runs loadMore on a later main-thread loop pass instead of inside
                        // the scroll callback.
                        swipe_target.post(new Runnable() {
                            @Override
                            public void run() {
                                loadMore();
                            }
                        });
                    }
                }
            };
            swipe_target.addOnScrollListener(singleFeedScrollListener);
        }
    }

    public void setWillSelect(boolean willSelect) {
        mWillSelect = willSelect;
    }

    public void initView() {
        //新建布局管理器
        mRecyclerLinearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        if (swipe_target != null) {
            swipe_target.setLayoutManager(mRecyclerLinearLayoutManager);
            swipe_target.setItemAnimator(null);
        }

    }

    public ArrayList<SimpleItem> getFeedData() {
        // Returns the manager's current content items, or null before the manager or its data
        // source exists.
        if (mRefreshManager != null && mRefreshManager.getDataSource() != null) {
            return mRefreshManager.getDataSource().getContentItems();
        }
        return null;
    }

    public boolean isFollowOrSnapShotChannel() {
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            return ChannelItemListWrapper.isFollowOrSnapShotChannel(mFeedFragmentBundleBean.channelItem.id);
        }
        return false;
    }

    public boolean isCCTVOrWeiShiChannelOrK() {
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            // True when ChannelItemListWrapper.isWeiShiChannel accepts the channel id or
            // isKChannel is true; false without channel data.
            return (ChannelItemListWrapper.isWeiShiChannel(mFeedFragmentBundleBean.channelItem.id)
                    || ChannelItemListWrapper.isWeiShiChannel(mFeedFragmentBundleBean.channelItem.id)
                    || isKChannel());
        }
        return false;

    }

    public boolean isHappeningChannel() {
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            return ChannelItemListWrapper.isHappeningChannel(mFeedFragmentBundleBean.channelItem.id);
        }
        return false;
    }

    public boolean isKChannel() {
        if (mFeedFragmentBundleBean != null && mFeedFragmentBundleBean.channelItem != null) {
            // Unlike the other channel checks, this one tests the channel title rather than the
            // id.
            return ChannelItemListWrapper.is4KChannel(mFeedFragmentBundleBean.channelItem.title);
        }
        return false;
    }


    public void removeItem(SimpleModel itemModel) {
        // The data source may only change on the main thread; a call from any other thread throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("this method must be called in main thread");
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Removes the model from the manager's sectioned list and passes the same list back
        // through setDataSource; nothing happens before the manager or its data source exists.
        if (mRefreshManager != null && mRefreshManager.getDataSource() != null) {
            SectionedItemList sectionedItemList = mRefreshManager.getDataSource();
            sectionedItemList.removeContentModel(itemModel);
            mRefreshManager.setDataSource(sectionedItemList);
        }
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }
}
