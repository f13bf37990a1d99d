/*
 * Fragment that shows a vertical feed loaded page by page from the network through a
 * RefreshManager. onCreate turns the route arguments into a SecondaryFeedBean. onCreateView
 * inflates the layout, binds the views and sets a vertical-only layout manager. onActivityCreated
 * builds the manager and sends the first request. One request object is created lazily and reused,
 * and each good response writes paging contexts back into it, so later requests carry the server's
 * paging state. Decoded items become list rows, and removeItem edits those rows on the main
 * thread.
 */
package com.tencent.videolite.android.business.framework.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.SecondaryFeedListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SecondaryFeedListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.model.SecondaryFeedBean;

import java.util.List;

import app.route.SchemeRouter;
import app.pagelist.state.DataParser;
import app.http.task.ResponseData;
import app.feed.server.ItemServerInfo;
import app.feed.model.SectionedItemList;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import refresh.ui.api.LoadCallbackAdapter;

public class SecondaryFeedFragment extends CommonFragment {

    public static final String TAG = "CommonFeedFragment";
    public View mRootView;
    /**
     * The four view fields are bound in findView from the inflated layout and stay null until
     * onCreateView has run.
     */
    public ImpressionRecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LoadingFlashView loading_include;
    public CommonEmptyView empty_include;

    public Context mContext;
    public RefreshManager mRefreshManager;

    /**
     * Created on the first createHttp call and reused for every later request; doParseForNetWork
     * writes paging state into it, so it relies on createHttp having run first.
     */
    public SecondaryFeedListRequest mSecondaryFeedListRequest;
    public SecondaryFeedBean mSecondaryFeedBean;

    public SecondaryFeedFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // findView must run before initView, because initView sets the layout manager on
        // swipe_target.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        findView();
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mContext is already set when initView builds the layout
        // manager with it.
        initData();
    }

    private void initData() {
        mContext = getActivity();
        // The bean may be null; createRequest then leaves type and dataKeyMap at their defaults.
        mSecondaryFeedBean = SchemeRouter.parseBundle(getArguments(), SecondaryFeedBean.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the views exist, since the manager setup uses swipe_target and the layout
        // manager that initView installed.
        initRefreshManager();
    }


    /**
     * 是否需要缓存刷新头
     */
    public boolean isNeedCacheHeader() {
        return false;
    }

    public boolean isNeedCache() {
        return false;
    }

    /**
     * 是否需要使用刷新头如下拉刷新
     */
    public boolean isNeedEnableHeader() {
        return true;
    }

    public void initRefreshManagerCacheSetting() {

        if (mRefreshManager == null) {
            return;
        }

        if (!isNeedCache()) {
            return;
        }

    }

    private void initRefreshManager() {

        // The cast only holds because initView installed a LinearLayoutManager. The null check is
        // needed because the listener is attached before mRefreshManager is assigned. Mode 1002 is
        // sent only while load-more is enabled, which doParseForNetWork sets from hasNextPage.
        swipe_target.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) swipe_target.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (mRefreshManager != null && mRefreshManager.isLoadMoreEnabled()) {
                    mRefreshManager.requestWithMode(1002);
                }
            }
        });
        RefreshLinearHeader header = new RefreshLinearHeader(getActivity());

        mRefreshManager = new RefreshManager();

        mRefreshManager.setRecyclerView(swipe_target)
                .setSwipeLayout(swipe_to_load_layout)
                .setHeader(header)
                .setLoadingView(loading_include)
                .setEmptyView(empty_include)
                .setLoadingModel(new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing),
                        mContext.getString(R.string.refresh_footer_empty),
                        mContext.getString(R.string.refresh_footer_retry),
                        1))
                .setPageSize(5)
                .setLoadCallback(new LoadCallbackAdapter() {

                    @Override
                    public void refreshMoreSuccess(List data) {
                    }

                    @Override
                    public void refreshMoreFail() {

                    }

                    @Override
                    public void loadMoreSuccess(List data) {

                    }
                })
                .setRefreshEnabled(true)
                .setAutoLoadMore(true)
                .setParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {

                        // Lazy creation keeps one request object, so the paging contexts written
                        // back by the parser carry over to the next call.
                        if (mSecondaryFeedListRequest == null) {
                            mSecondaryFeedListRequest = createRequest();
                        }

                        requestBuilder.setPayload(mSecondaryFeedListRequest);

                        // Mode 1001 clears pageContext and mode 1002 clears refreshContext, so
                        // each of those requests sends only one of the two contexts. Any other
                        // mode, such as the initial 1003, sends both as they stand.
                        if (mode == 1001) {
                            mSecondaryFeedListRequest.pageContext = "";
                        } else if (mode == 1002) {
                            mSecondaryFeedListRequest.refreshContext = "";
                        }
                    }

                    @Override
                    public boolean doParseForNetWork(int tryCounts, Object resultObject, List datalist, ParseResult resultInfo, RequestBuilder elem, int mode) {
                        // Delegates to the fragment method so a subclass can override parsing in
                        // one place.
                        return SecondaryFeedFragment.this.doParseForNetWork(tryCounts, resultObject, datalist, resultInfo, elem, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int tryCounts, Object resultObject, List dataList, ParseResult resultInfo, RequestBuilder requestElem, int mode, ObjectCodec objectCodec) {
                        // No local data is parsed; returning false reports nothing loaded from the
                        // codec.
                        return false;
                    }

                    @Override
                    public void onSetRequestingCallback(final boolean isRequesting) {

                    }
                })
                .setItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int modeType, int position) {
                    }
                });

        initRefreshManagerCacheSetting();
        // Components are initialised after all setters and the cache hook, and only then is the
        // first request sent with mode 1003.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);
    }

    public boolean doParseForNetWork(int tryCounts, Object object, List dataList, DataParser.ParseResult parseResult, RequestBuilder elem, int mode) {
        // Any non-zero tryCounts is treated as a failure without reading the response, and false
        // is returned.
        if (tryCounts != 0) {
            parseResult.success = false;
        } else {
            // The casts assume the result is a ResponseData wrapping a SecondaryFeedListResponse.
            ResponseData responseData = (ResponseData) object;
            SecondaryFeedListResponse mFeedListResponse = (SecondaryFeedListResponse) responseData.getResult();

            // A server error becomes errorType 2. For example, errMsg "busy" with errCode 5 gives
            // the message "busy errorcode=5".
            if (mFeedListResponse.errCode != 0) {//错误码不为0，则返回错误码的提示语
                parseResult.success = false;
                parseResult.errorCode = mFeedListResponse.errCode;
                parseResult.errorMsg = mFeedListResponse.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            }

            // Paging state is copied back before the data check, so even an empty page updates the
            // contexts used by the next request.
            mSecondaryFeedListRequest.refreshContext = mFeedListResponse.paging.refreshContext;
            mSecondaryFeedListRequest.pageContext = mFeedListResponse.paging.pageContext;
            mSecondaryFeedListRequest.businessContextMap = mFeedListResponse.businessContextMap;
            // Load-more is enabled only when hasNextPage is exactly 1; any other value disables
            // it.
            mRefreshManager.setLoadMoreEnabled2(mFeedListResponse.paging.hasNextPage == 1);

            // An empty page counts as success only when a 1002 request reaches the end
            // (hasNextPage 0). Any other empty case fails with -2000, errorType 1 and the "no
            // data" message.
            if (Utils.isEmpty(mFeedListResponse.data)) {
                if (mFeedListResponse.paging.hasNextPage == 0 && mode == 1002) {
                    parseResult.success = true;
                } else {
                    parseResult.success = false;
                    parseResult.errorCode = -2000;
                    parseResult.errorMsg = "暂无数据";
                    parseResult.errorType = 1;
                }
                return parseResult.success;
            }

            for (int i = 0; i < mFeedListResponse.data.size(); i++) {
                TemplateItem item = mFeedListResponse.data.get(i);
                // Each item is decoded with its itemType turned into a string key; for example,
                // itemType 3 looks up "3".
                ObjectCodec parserCodec = mRefreshManager.getObjectCodec();
                ItemServerInfo feedInfo = null;
                try {
                    feedInfo = (ItemServerInfo) parserCodec.decode(item, item.itemType + "");
                } catch (Throwable throwable) {
                    LogTools.logVerbose2(TAG, "parse error  itemType = " + item.itemType);
                }

                if (feedInfo != null) {
                    dataList.add(feedInfo);
                }
            }

            // This is the same end-of-list rule as above, but it is applied after decoding. For
            // example, four items with none decodable and hasNextPage 1 fail with -2001, which
            // tells this case apart from the empty-response -2000.
            if (dataList.size() == 0) {
                if (mFeedListResponse.paging.hasNextPage == 0 && mode == 1002) {
                    parseResult.success = true;
                } else {
                    parseResult.success = false;
                    parseResult.errorCode = -2001;
                    parseResult.errorMsg = "暂无数据";
                    parseResult.errorType = 1;
                }
            } else {
                parseResult.success = true;
            }
        }
        return parseResult.success;
    }

    /**
     * Copies type and dataKeyMap from the route bean into a fresh request; the paging contexts
     * start at the request's own defaults.
     */
    public SecondaryFeedListRequest createRequest() {
        SecondaryFeedListRequest secondaryFeedListRequest = new SecondaryFeedListRequest();
        if (mSecondaryFeedBean != null) {
            secondaryFeedListRequest.type = mSecondaryFeedBean.type;
            secondaryFeedListRequest.dataKeyMap = mSecondaryFeedBean.dataKeyMap;
        }

        return secondaryFeedListRequest;
    }

    public void findView() {
        swipe_target = mRootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loading_include = mRootView.findViewById(R.id.loading_include);
        empty_include = mRootView.findViewById(R.id.empty_include);
    }

    public int getLayoutId() {

        return R.layout.fragment_common_secondary_feed;
    }

    public void initView() {
        // 禁止列表横向滚动
        swipe_target.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
    }

    public void removeItem(SimpleModel object) {
        // Throws when called off the main thread, because the list and adapter state are changed
        // here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("this method must be called in main thread");
        }
        // Does nothing once the activity is gone or finishing, or before the manager has a list.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mRefreshManager != null && mRefreshManager.getSectionedItemList() != null) {
                SectionedItemList sectionedItemList = mRefreshManager.getSectionedItemList();
                sectionedItemList.removeContentModel(object);
                // The edited list is passed back to the manager after the model is removed.
                mRefreshManager.setSectionedItemList(sectionedItemList);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipe_target != null) {
            // Paired with onResume: the recycler view is told it is hidden while the fragment is
            // paused and visible again when it resumes.
            swipe_target.setIsVisibility(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (swipe_target != null) {
            swipe_target.setIsVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public String getPageId() {
        // Fixed page id returned to the page framework for this screen.
        return "home_channel_subordpage";
    }
}
