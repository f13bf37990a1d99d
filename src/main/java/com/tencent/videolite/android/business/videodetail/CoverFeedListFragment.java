/*
 * Shows a paged list of covers, seeded from covers the data center already holds and extended in
 * both directions from the network. shouldInitCustomData reads the bundle bean and copies its
 * paging state, and setDataCenter must run before initRefreshManager or no covers are seeded.
 * initRefreshManager builds the refresh manager, adds the seed models, marks the cover whose cid
 * matches the data center's current cid and scrolls to it. Scroll callbacks request a page only
 * when the paging flags allow it, and each successful parse stores that direction's new context
 * and flag. A click on a cover posts its action on the default event bus.
 */
package com.tencent.videolite.android.business.videodetail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.TVDetailsCoverModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.data.CoverFeedFragmentBundleBean;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.feed.item.TVDetailsCoverListItemModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsCoverModel;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrCoverModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;
import com.tencent.videolite.android.datamodel.cctvjce.DetailCoverListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailCoverListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;

import app.player.videoinfo.ActionPosition;
import app.feed.model.SimpleItem;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CoverFeedListFragment extends CommonFeedFragment {

    /**
     * Found in findView and handed to the refresh manager as its loading view.
     */
    public LoadingFlashView loading_include;

    public CoverFeedFragmentBundleBean mCoverFeedFragmentBundleBean;// 保存Bundle数据
    /**
     * A private copy built in shouldInitCustomData; it stays null when the bundle has no paging,
     * and then createCustomFeedRequest returns null for every mode.
     */
    public Paging mPaging; // 分页数据
    /**
     * Replaced by a new object on each createCustomFeedRequest call that gets past the null check.
     */
    public DetailCoverListRequest mDetailCoverListRequest;
    /**
     * Supplies the seed covers and the current cid; set through setDataCenter.
     */
    public VideoDetailDataCenter mDataCenter;
    /**
     * Adapter position of the matching cover from the last highlight pass; -1 until a match is
     * found.
     */
    public int highlightPos = -1;


    /**
     * Walks the whole item list, selects each cover whose cid equals the current cid and clears
     * the others. The index counts every item, covers or not, so it matches adapter positions: for
     * [header, coverA, coverB] with coverB current, highlightPos becomes 2. If several covers
     * share the cid, the last one wins. The adapter is not notified here; moveToHighlightPos does
     * that.
     */
    private void highlightSelectedPos(SimpleAdapter simpleAdapter) {
        if (simpleAdapter == null) {
            return;
        }
        if (simpleAdapter.getDataBuilder() != null) {
            List<? extends SimpleItem> dataList = simpleAdapter.getDataBuilder().getItemList();
            int index = 0;
            Iterator<? extends SimpleItem> iter = dataList.iterator();
            while (iter.hasNext()) {
                SimpleItem appBaseItem = iter.next();
                if (appBaseItem.getViewType() == ItemViewTypes.COVER) {
                    SimpleItem holder = (SimpleItem) appBaseItem;
                    DetailsCoverModel detailsCoverModel = (DetailsCoverModel) holder.getModel();
                    CoverData vd = (CoverData) detailsCoverModel.mOriginData;
                    if (vd.cid.equals(mDataCenter.getCurrentCid())) {
                        appBaseItem.setSelected(true);
                        highlightPos = index;
                    } else {
                        appBaseItem.setSelected(false);
                    }
                }
                index ++;
            }
        }
    }

    /**
     * Re-runs the selection, tells the adapter so selected states redraw, then scrolls only when a
     * match exists. It does nothing when the list has no items.
     */
    private void moveToHighlightPos() {
        RecyclerView recyclerView = this.swipe_target;
        if (recyclerView == null) {
            return;
        }
        SimpleAdapter simpleAdapter = (SimpleAdapter)recyclerView.getAdapter();
        if (simpleAdapter != null && simpleAdapter.getDataBuilder() != null && !Utils.isEmpty(simpleAdapter.getDataBuilder().getItemList())) {
            highlightSelectedPos(simpleAdapter);
            simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
            if (highlightPos != -1) {
                RecyclerHelper.scrollToPositionIfLinear(this.swipe_target, highlightPos);
            }
        }
    }

    /**
     * Builds the request payload for the given mode, always carrying the bundle's dataKey. A mode
     * other than 1001 or 1002 gets a request with no page context. For example, mode 1001 with
     * hasPrePage 0 returns null.
     */
    @Override
    public Object createCustomFeedRequest(int mode) {
        if (mPaging == null) {
            return null;
        }
        mDetailCoverListRequest = new DetailCoverListRequest();
        // The bean cannot be null here, because mPaging is only created inside the bean null
        // check.
        mDetailCoverListRequest.dataKey = mCoverFeedFragmentBundleBean.dataKey;

        if (mode == 1002) { // load more
            mDetailCoverListRequest.pageContext = mPaging.pageContext;
        } else if (mode == 1001) { // load previous page
            if (mPaging.hasPrePage == 0) { // 没有上一页数据，说明已经加载到头了，不需要再发起请求。
                return null;
            }
            // Previous pages use refreshContext and next pages use pageContext. Each one is
            // advanced by doParseForNetWork after a success in that direction.
            mDetailCoverListRequest.pageContext = mPaging.refreshContext;
        }
        return mDetailCoverListRequest;
    }

    /**
     * Any type other than 0 fails without reading the object. A nonzero errCode fills the error
     * fields; for example, errMsg "busy" with code 5 gives "busy errorcode=5". On success, each
     * cover is wrapped in a HalfScrCoverModel and appended to data in response order.
     */
    @Override
    public boolean doParseForNetWork(int type, Object object, List data,
                                        DataParser.ParseResult result, RequestBuilder reqBuilder, int mode) {
        if (type != 0) {
            result.success = false;
        } else {
            ResponseData pkg = (ResponseData) object;
            DetailCoverListResponse response = (DetailCoverListResponse) pkg.getResult();
            if (response.errCode != 0) {
                result.success = false;
                result.errorCode = response.errCode;
                result.errorMsg = response.errMsg + " errorcode=" + result.errorCode;
                result.errorType = 2;
            } else {
                for (int i = 0; i < response.coverList.size(); ++i) {
                    data.add(new HalfScrCoverModel(response.coverList.get(i)));
                }

                // Only the direction just loaded is updated, so a previous-page load never
                // overwrites the forward context and a next-page load never overwrites the
                // backward one.
                if (mode == 1002) {
                    mPaging.pageContext = response.paging.pageContext;
                    mPaging.hasNextPage = response.paging.hasNextPage;
                } else if (mode == 1001) {
                    mPaging.refreshContext = response.paging.refreshContext;
                    mPaging.hasPrePage = response.paging.hasPrePage;
                }

                // This runs after every successful parse, a previous-page load included. A value
                // of 1 enables load-more; any other value disables it.
                mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1 ? true : false);
                result.success = true;
            }
        }
        return result.success;

    }

    /**
     * initRefreshManager reads swipe_target and swipe_to_load_layout, so these lookups must have
     * run before it.
     */
    @Override
    public void findView() {
        swipe_target = (ImpressionRecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipe_to_load_layout);
        loading_include = (LoadingFlashView) mRootView.findViewById(R.id.loading_include);
        empty_include = (CommonEmptyView) mRootView.findViewById(R.id.empty_include);
        headSpaceView = mRootView.findViewById(R.id.header_space_view);
    }

    /**
     * Rebuilds each cached cover as a HalfScrCoverModel from its original CoverData. It returns
     * null when no data center is set or it holds no list for this dataKey, and it expects the
     * bundle bean to be set.
     */
    public List<? extends SimpleModel> getInitialData() {
        if (mDataCenter == null) {
            return null;
        }

        List<TVDetailsCoverModel> coverData = mDataCenter.getCoverDataList(mCoverFeedFragmentBundleBean.dataKey);
        if (coverData == null) {
            return null;
        }

        List<SimpleModel> modelList = new ArrayList<>();
        for (TVDetailsCoverModel model : coverData) {
            modelList.add(new HalfScrCoverModel((CoverData) model.mOriginData));
        }
        return modelList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cover_feed;
    }

    @Override
    public void initRefreshManager() {
        final RecyclerView recyclerView = this.swipe_target;
        // The cast needs the list's layout manager to be a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new LinearOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // A next page is requested only when the stored flag is exactly 1.
                if (mRefreshManager != null && mPaging != null && mPaging.hasNextPage == 1) {
                    mRefreshManager.requestWithMode(1002);
                }
            }

            @Override
            public void onLoadLastPage() {
                if (mRefreshManager != null && mPaging != null && mPaging.hasPrePage == 1) {
                    mRefreshManager.requestWithMode(1001);
                } else {
                    // With no previous page, the pull-to-refresh gesture is turned off instead of
                    // sending a request.
                    swipe_to_load_layout.setRefreshEnabled(false);
                }
            }
        });

        // Hands request building and network parsing back to this fragment's own methods, so both
        // share mPaging.
        DataParser dataParser = new DataParser() {
            @Override
            public void createHttp(RequestBuilder reqBuilder, int mode) {
                reqBuilder.setPayload(CoverFeedListFragment.this.createCustomFeedRequest(mode));
            }

            @Override
            public boolean doParseForNetWork(int type, Object object,
                                                List data, ParseResult result,
                                                RequestBuilder reqBuilder, int mode) {
                return CoverFeedListFragment.this.doParseForNetWork(type, object, data, result, reqBuilder, mode);
            }

            @Override
            public boolean doParseForLocal(int type, Object object, List data,
                                              ParseResult result, RequestBuilder reqBuilder, int mode, ObjectCodec codec) {
                // 这里不需要考虑数据本地缓存的场景, 直接传入false即可
                final boolean loadCacheData = false;
                return loadCacheData;
            }

            @Override
            public void onSetRequestingCallback(boolean isReq) {
            }
        };

        // Pull refresh is off and auto load is on, so new pages come from the scroll listener and
        // the swipe layout.
        mRefreshManager = new RefreshManager();
        mRefreshManager
                .setRecyclerView(swipe_target)
                .setSwipeToLoadLayout(swipe_to_load_layout)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getContext()))
                .setLoadingView(loading_include)
                .setEmptyView(empty_include)
                .setPreloadCount(5)
                .setAutoLoadEnabled(true)
                .setPullRefreshEnabled(false)
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List addList) {
                        // Only a successful previous-page load reaches the fragment; load-more
                        // success and refresh failure are ignored here.
                        CoverFeedListFragment.this.refreshMoreSuccess();
                    }

                    @Override
                    public void loadMoreSuccess(List addList) {
                    }

                    @Override
                    public void refreshMoreFail() {
                    }
                })
                .setDataParser(dataParser)
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
                        LogTools.dispatchVerboseEvent("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                        CoverFeedListFragment.this.onItemClick(viewHolder, position, id);
                    }
                });
        // Components are set up before the data builder is used to seed the list.
        mRefreshManager.initComponents(false);

        mRefreshManager.getDataBuilder().addModels(getInitialData());
        // The seed models must be shown before moveToHighlightPos, which reads the adapter's item
        // list.
        mRefreshManager.refreshData(mRefreshManager.getDataBuilder());

        moveToHighlightPos();
        // The gesture is disabled from the start when the initial paging reports no previous page;
        // with no paging it is left as it is.
        if (mPaging != null && mPaging.hasPrePage == 0) {
            swipe_to_load_layout.setRefreshEnabled(false);
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
        // 处理列表Item点击
        if (viewHolder.getItemViewType() == ItemViewTypes.COVER) {
            // Only cover items are handled; the model is read from the item view's tag. The posted
            // ActionPosition uses TYPE_UNKNOWON when no bundle bean was set.
            HalfScrCoverModel model = (HalfScrCoverModel) viewHolder.itemView.getTag();
            Action action = ((CoverData) model.mOriginData).poster.poster.action;
            org.greenrobot.eventbus.EventBus.getDefault().post(
                    new ActionPosition(action, mCoverFeedFragmentBundleBean == null ? TVDetailsCoverListItemModel.TYPE_UNKNOWON : mCoverFeedFragmentBundleBean.type));
        }
    }

    @Override
    public void onFragmentVisible(boolean visible) {
    }

    public void setDataCenter(VideoDetailDataCenter dataCenter) {
        this.mDataCenter = dataCenter;
    }

    /**
     * Copies six paging fields into a new Paging, so later page updates change this copy and not
     * the bean's object. It returns true whether or not the bundle, bean or paging exist.
     */
    @Override
    public boolean shouldInitCustomData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCoverFeedFragmentBundleBean = (CoverFeedFragmentBundleBean) bundle.get("key_cover_feed_bundle_bean");
            if (mCoverFeedFragmentBundleBean != null) {
                if (mCoverFeedFragmentBundleBean.paging != null) {

                    mPaging = new Paging();
                    Paging dest = mCoverFeedFragmentBundleBean.paging;

                    mPaging.hasNextPage = dest.hasNextPage;
                    mPaging.pageContext = dest.pageContext;

                    mPaging.hasPrePage = dest.hasPrePage;
                    mPaging.refreshContext = dest.refreshContext;
                    mPaging.refreshTips = dest.refreshTips;
                    mPaging.layoutType = dest.layoutType;
                }
            }
        }
        return true;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public String getPageId() {
        return "";
    }
}
