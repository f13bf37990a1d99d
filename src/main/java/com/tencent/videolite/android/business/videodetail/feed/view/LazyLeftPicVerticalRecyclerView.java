/*
 * Shows a lazily built vertical list of left-picture video items for a video detail page, loads
 * further pages in both directions, and highlights the video now playing. Callers first pass
 * module data and a data center through setInitialData, then call lazyInit, which inflates the
 * views once, hands the initial models to a RefreshManager, marks the playing item and scrolls to
 * it. Scrolling near either end asks the manager to load mode 1002 (next page) or 1001 (previous
 * page); createHttp builds the request from the shared mPaging, parseNetworkData advances mPaging
 * and converts the videos, and processSuccess inserts the new rows at the tail or the head. Clicks
 * and the onCurrentPlayDataChanged callback both keep the selected row in step with the playing
 * vid.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrVideoLeftPicModel;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.AppContextHolder;
import app.config.flags.PagingCopier;
import app.route2.ActionUtils;
import app.videodetail.model.IndexedTag;
import app.videodetail.model.NamedCount;
import app.videodetail.model.PagedVideoList;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ListRefreshHelper;
import app.player.videoinfo.ActionUrlHelper;

public class LazyLeftPicVerticalRecyclerView extends FrameLayout implements VideoDetailDataObserver.DataObserverListener {

    @NonNull
    public ImpressionRecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;
    public RefreshManager mRefreshManager;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingFlashView loadingView;
    public CommonEmptyView emptyView;
    public String mModuleId;
    public int mModuleType;
    /**
     * Paging state shared by both directions: pageContext and hasNextPage drive mode 1002,
     * refreshContext and hasPrePage drive mode 1001. parseNetworkData writes it while holding
     * mPagingSpinLock; the scroll listener and createHttp read it.
     */
    public Paging mPaging;
    /**
     * Built by initModels in setInitialData and handed to the data builder in setCommonFeature, so
     * setInitialData must run before the first lazyInit for the list to start with these items.
     */
    public List<HalfScrVideoLeftPicModel> mlistModel;
    public VideoDetailDataCenter mVideoDetailDataCenter;
    public boolean isDataSync;
    public static final int INVALID_INDEX = -1;
    /**
     * Null until bindView runs; init uses it as the guard that keeps views and the refresh manager
     * from being created twice.
     */
    public View rootView;
    @Nullable
    public String mDataKey;
    public Object mPagingSpinLock;

    public LazyLeftPicVerticalRecyclerView(@NonNull Context context) {
        super(context);
        // Views are not inflated here; the layout is built only when lazyInit first runs.
        mPagingSpinLock = new Object();
    }

    public LazyLeftPicVerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPagingSpinLock = new Object();
    }

    public LazyLeftPicVerticalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPagingSpinLock = new Object();
    }

    /**
     * Runs its body only on the first call, so lazyInit can be called many times.
     */
    private void init() {
        if (rootView == null) {
            bindView();
            setCommonFeature();
        }
    }

    private void setCommonFeature() {
        // Clearing first ensures the list carries only the paging listener added below.
        recyclerView.clearOnScrollListeners();
        // This listener is added before mRefreshManager is assigned, which is why both callbacks
        // check it for null. Each direction is requested only when its paging flag equals 1.
        recyclerView.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (mRefreshManager == null) {
                    return;
                }
                if (mPaging != null && mPaging.hasNextPage == 1) {
                    mRefreshManager.loadData(1002);
                }
            }

            @Override
            public void onLoadLastPage() {
                if (mRefreshManager == null) {
                    return;
                }
                if (mPaging != null && mPaging.hasPrePage == 1) {
                    mRefreshManager.loadData(1001);
                }
            }
        });
        // With no item animator, the range inserts and notifyItemChanged calls below update rows
        // without change animations.
        recyclerView.setItemAnimator(null);

        mRefreshManager = new RefreshManager();
        // Preloads five items ahead, allows load-more but not pull-to-refresh, and routes network
        // parsing, request building and result handling back into this view.
        mRefreshManager.setRecyclerView(recyclerView)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setLoadingView(loadingView)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getContext()))
                .setEmptyView(emptyView)
                .setLoadCallback(new LoadCallbackAdapter() {
                })
                .setPreloadCount(5)
                .setLoadMoreEnabled(true)
                .setRefreshEnabled(false)
                .setDataParser(new DataParser() {
                    @Override
                    public boolean doParseForNetWork(int code, Object data, List isLocalCache, DataParser.ParseResult isSuccess, RequestBuilder netWork, int refreshMode) {
                        return LazyLeftPicVerticalRecyclerView.this.parseNetworkData(code, data, isLocalCache, isSuccess, netWork, refreshMode);
                    }

                    @Override
                    public boolean doParseForLocal(int code, Object data, List isLocalCache, DataParser.ParseResult isSuccess, RequestBuilder netWork, int refreshMode, ObjectCodec result) {
                        // Local cache is never parsed, so every page comes from the network.
                        return false;
                    }

                    // 1002：上拉加载下一页；1001：加载上一页
                    @Override
                    public void createHttp(RequestBuilder network, int refreshMode) {
                        // Mode 1002 sends pageContext and mode 1001 sends refreshContext; when the
                        // matching flag is not 1 no payload is set.
                        if (refreshMode == 1002) {
                            if (mPaging != null && mPaging.hasNextPage == 1) {
                                DetailVideoListRequest req = new DetailVideoListRequest();
                                req.dataKey = mDataKey;
                                req.pageContext = mPaging.pageContext;

                                network.setPayload(req);
                            }
                        } else if (refreshMode == 1001) {
                            if (mPaging == null || mPaging.hasPrePage != 1) {
                                return;
                            }
                            DetailVideoListRequest req = new DetailVideoListRequest();
                            req.dataKey = mDataKey;
                            req.pageContext = mPaging.refreshContext;

                            network.setPayload(req);
                        }
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper result, List<?> old, List<?> isLocalCache, int refreshMode) {
                        // For a previous page of 10 items inserted at position 0, scrolling to
                        // position 10 keeps the row that was first before the insert in view
                        // instead of jumping to the new top.
                        if (1001 == refreshMode) {
                            // 加载上一页，插入到列表头部
                            mRefreshManager.getDataBuilder().insertModels(0, (List) isLocalCache);
                            recyclerView.getAdapter().notifyDataSetChanged();
                            recyclerView.scrollToPosition(isLocalCache.size());
                        } else if (1002 == refreshMode) {
                            // 上拉加载更多
                            mRefreshManager.getDataBuilder().insertModels(old.size(), (List) isLocalCache);
                            // For an old list of 20 and a page of 10, rows 20 to 29 are reported
                            // as inserted.
                            recyclerView.getAdapter().notifyItemRangeInserted(old.size(), isLocalCache.size());
                        }
                        // The new page may contain the playing vid, so the highlight is recomputed
                        // over the whole list.
                        updatePlayingState(getCurrentPlayVid());
                        return true;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper errorObject, List<?> isLocalCache, DataParser.ParseResult isSuccess, int refreshMode) {
                        return true;
                    }
                }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int index, int sectionIndex) {
                LazyLeftPicVerticalRecyclerView.this.onItemClick(holder, index);
            }
        });
        // No request is made on bind; the first items are the models from setInitialData.
        mRefreshManager.setFirstLoadEnabled(false);
        mRefreshManager.getDataBuilder().setModels(mlistModel);
        mRefreshManager.bindDataBuilder(mRefreshManager.getDataBuilder());
    }

    private void bindView() {
        // Inflated with this view as parent and attached, so the layout becomes this FrameLayout's
        // child.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.detail_lazy_left_pic_vertical_recycler, this, true);
        swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
        swipeToLoadLayout.setNotCancelSlideIntercept();

        loadingView = rootView.findViewById(R.id.loading_include);
        emptyView = rootView.findViewById(R.id.empty_include);
        recyclerView = rootView.findViewById(R.id.swipe_target);
        // Kept in a field because scrollToPlayingPosition scrolls through it with an offset.
        linearLayoutManager = new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * Only left-picture video rows react, and tapping the row already playing does nothing.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, int index) {
        if (holder.getItemViewType() == ItemViewTypes.VIDEO_LEFT_PIC) {
            if (isCurrentPlaying(index)) {
                return;
            }
            IndexedTag payload = new IndexedTag(mModuleId, mModuleType, index);
            // Observers are told the module id, type and tapped index before any playback change
            // is requested.
            VideoDetailDataObserver.getDataObserver().notifySyncPlayingPos(payload);
            List<SimpleItem> oldList = ((SimpleAdapter) recyclerView.getAdapter()).getDataBuilder().getItems();
            // Clearing every item and then selecting one leaves exactly one selected row, followed
            // by a full redraw.
            for (SimpleItem feedAdapterItem : oldList) {
                feedAdapterItem.setSelected(false);
            }
            SimpleItem oldSimpleItem = ((SimpleAdapter) recyclerView.getAdapter()).getDataBuilder().getItem(index);
            oldSimpleItem.setSelected(true);
            recyclerView.getAdapter().notifyDataSetChanged();

            SimpleModel model = (HalfScrVideoLeftPicModel) holder.itemView.getTag();
            // The video's poster action gets the play key appended from mDataKey before it is
            // handled.
            Action action = ActionUrlHelper.appendPlayKey(((VideoData) model.mOriginData).poster.poster.action, mDataKey);
            handleAction(recyclerView.getContext(), action);

        }
    }

    /**
     * In data-sync mode only the action URL is passed to observers to refresh the current video;
     * otherwise the action is dispatched directly. A null action is ignored in both cases.
     */
    private void handleAction(Context context, @Nullable Action action) {
        if (isDataSync && action != null) {
            VideoDetailDataObserver.getDataObserver().notifyRefreshCurrentVideo(action.url);
        } else if (action != null) {
            ActionUtils.dispatchAction(context, action);
        }
    }

    /**
     * Returns true only when the current vid is non-empty and equals the vid of the item at the
     * given index.
     */
    private boolean isCurrentPlaying(int index) {
        SimpleItem simpleSimpleItem = mRefreshManager.getDataBuilder().getItem(index);

        // 点击的是视频时，判断是否为当前正在播放的视频
        if (simpleSimpleItem.getModel() instanceof HalfScrVideoLeftPicModel) {
            HalfScrVideoLeftPicModel mHalfScrModel = (HalfScrVideoLeftPicModel) simpleSimpleItem.getModel();
            String currentPlayVid = getCurrentPlayVid();
            if (!TextUtils.isEmpty(currentPlayVid) && TextUtils.equals(currentPlayVid, ((VideoData) mHalfScrModel.mOriginData).vid)) {
                // 播放vid和列表中的vid是一样的
                return true;
            }
        }
        return false;
    }

    /**
     * Reports the outcome through isSuccess and returns the same flag. A non-zero transport code
     * fails without error details; a non-zero errCode fails with errorType 2 and a message ending
     * in "errorcode=" plus the code.
     */
    private boolean parseNetworkData(int code, Object data, List cacheData, DataParser.ParseResult isSuccess, RequestBuilder network, int refreshMode) {
        if (code != 0) {
            isSuccess.success = false;
            return false;
        } else {
            DetailVideoListResponse response = (DetailVideoListResponse) ((ResponseData) data).getResult();
            if (response.errCode != 0) {
                isSuccess.success = false;
                isSuccess.errorCode = response.errCode;
                isSuccess.errorMsg = response.errMsg + " errorcode=" + isSuccess.errorCode;
                isSuccess.errorType = 2;
                return false;
            } else if (Utils.isEmpty(response.videoList)) {
                // 上拉加载时已无下一页
                if (response.paging.hasNextPage ==0 && refreshMode == 1002) {
                    isSuccess.success = true;
                    return true;
                }

                isSuccess.success = false;
                isSuccess.errorCode = -2000;
                isSuccess.errorMsg = "暂无数据";
                isSuccess.errorType = 1;
                return false;
            } else {

                synchronized (mPagingSpinLock) {
                    // Only the side that was loaded moves: a next-page load leaves refreshContext
                    // and hasPrePage unchanged, and a previous-page load leaves pageContext and
                    // hasNextPage unchanged.
                    if (refreshMode == 1002) {
                        mPaging.pageContext = response.paging.pageContext;
                        mPaging.hasNextPage = response.paging.hasNextPage;
                    } else {
                        mPaging.refreshContext = response.paging.refreshContext;
                        mPaging.hasPrePage = response.paging.hasPrePage;
                    }
                }


                // The manager's has-next flag follows every successful response, including
                // previous-page loads.
                mRefreshManager.setHasNextPage(1 == response.paging.hasNextPage);

                // The new models are added to the list passed in by the data parser.
                cacheData.addAll(convertToModels(response.videoList));

                PagedVideoList videoAppendPayload = new PagedVideoList(mDataKey, refreshMode, response.paging, response.videoList);
                // The raw videos, mode and paging are broadcast so other views sharing the data
                // key can stay in step.
                VideoDetailDataObserver.getDataObserver().notifySyncVideoData(videoAppendPayload);
                isSuccess.success = true;
                return true;
            }
        }
    }

    /**
     * Returns an empty list for null or empty input, so callers can always addAll the result.
     */
    private ArrayList<HalfScrVideoLeftPicModel> convertToModels(List<VideoData> listJce) {
        ArrayList<HalfScrVideoLeftPicModel> models = new ArrayList();
        if (listJce != null && listJce.size() > 0) {
            for (VideoData data : listJce) {
                models.add(new HalfScrVideoLeftPicModel(data));
            }
        }

        return models;
    }

    private void initModels(VideoNavigationItem videoList) {
        // Always replaced with a new list, left empty when the module or its video list is null.
        mlistModel = new ArrayList<>();
        if (videoList != null && videoList.videoList != null) {
            ArrayList<VideoData> listJce = videoList.videoList;
            HalfScrVideoLeftPicModel mHalfScrModel;
            for (VideoData data : listJce) {
                mHalfScrModel = new HalfScrVideoLeftPicModel(data);
                mlistModel.add(mHalfScrModel);
            }
        }

    }

    /**
     * Selects rows whose vid equals playingVid and clears the rest, notifying only rows whose
     * selection changed. If index 1 was selected and the playing vid is at index 3, rows 1 and 3
     * are notified and 3 is returned. Returns -1 when nothing matches, the vid is empty, or the
     * list is not built yet. Every model is cast to HalfScrVideoLeftPicModel.
     */
    public int updatePlayingState(String playingVid) {
        int playingIndex = -1;
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
            if (adapter.getDataBuilder() != null && adapter.getDataBuilder().getItems() != null) {
                ArrayList<SimpleItem> oldList = adapter.getDataBuilder().getItems();
                boolean isPlaying;
                for (int i = 0; i < oldList.size(); i++) {
                    SimpleItem feedAdapterItem = oldList.get(i);
                    SimpleModel tmpModel = ((HalfScrVideoLeftPicModel) feedAdapterItem.getModel());
                    isPlaying = !TextUtils.isEmpty(playingVid) && TextUtils.equals(((VideoData) tmpModel.mOriginData).vid, playingVid);
                    if (feedAdapterItem.isSelected() != isPlaying) {
                        feedAdapterItem.setSelected(isPlaying);
                        adapter.notifyItemChanged(i);
                    }
                    if (isPlaying) {
                        playingIndex = i;
                    }
                }
            }
        }
        return playingIndex;
    }

    @Nullable
    private String getCurrentPlayVid() {
        // With no data center the vid is null, so no row is highlighted.
        return mVideoDetailDataCenter == null ? null : mVideoDetailDataCenter.getCurrentVid();
    }

    public void lazyInit() {
        init();
        // Each call, including repeated ones, recomputes the highlight and scrolls to it.
        int playingIndex = updatePlayingState(getCurrentPlayVid());
        scrollToPlayingPosition(playingIndex);
    }

    /**
     * Stores the module context and rebuilds mlistModel. When moduleData is null, mDataKey and
     * mPaging keep their earlier values. A call after the first lazyInit does not reach the
     * refresh manager, because setCommonFeature runs only once.
     */
    public void setInitialData(boolean isDataSync, String moduleID, int moduleType, VideoNavigationItem moduleData, VideoDetailDataCenter dataCenter) {
        this.isDataSync = isDataSync;
        this.mVideoDetailDataCenter = dataCenter;
        this.mModuleId = moduleID;
        this.mModuleType = moduleType;

        if (moduleData != null) {
            mDataKey = moduleData.dataKey;
            mPaging = PagingCopier.copy(moduleData.paging);
        }

        initModels(moduleData);
    }

    private void scrollToPlayingPosition(int position) {
        // Negative or out-of-range positions are ignored, so a -1 from updatePlayingState causes
        // no scroll.
        if (position >= 0 && position < recyclerView.getAdapter().getItemCount()) {
            // Puts the playing row 100 pixels below the top of the list.
            linearLayoutManager.scrollToPositionWithOffset(position, 100);
        }
    }

    @Override
    public void onCurrentPlayDataChanged() {
        // Before lazyInit the recycler view is null, so updatePlayingState returns -1 and the
        // scroll is skipped.
        int playingIndex = updatePlayingState(getCurrentPlayVid());
        scrollToPlayingPosition(playingIndex);
    }

    /**
     * This and the callbacks below do nothing here; the list reacts to the observer only through
     * onCurrentPlayDataChanged.
     */
    @Override
    public void syncVideoData(PagedVideoList payload) {

    }

    @Override
    public void syncPlayingPosChange(IndexedTag payload) {

    }

    @Override
    public void syncTopTabSelectedChange(NamedCount payload) {

    }

    @Override
    public void refreshCurrentVideo(String mCurrentDataKey) {

    }
}
