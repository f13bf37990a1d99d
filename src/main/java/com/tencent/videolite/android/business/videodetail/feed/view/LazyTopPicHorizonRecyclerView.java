/*
 * Lazily built horizontal strip of video poster cards for a detail page, which pages in both
 * directions and highlights the video now playing. Callers first pass the navigation item, vid
 * provider and click listener to setInitialDataAndListener; the views and RefreshManager are only
 * created on the first onSyncVideoData or scrollToCurrentPlayItem call. The RefreshManager's
 * DataParser builds requests from the shared Paging, parseNetworkResult merges each response into
 * navigationItem under syncLock and turns it into card models, and processSuccess inserts them at
 * the front or the end before reselecting the playing vid. Title-tip events from cards show a
 * popup and freeze horizontal scrolling until the tip is hidden.
 */
package com.tencent.videolite.android.business.videodetail.feed.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoTopPicItem;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicModel;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoNavigationItem;

import java.util.ArrayList;
import java.util.List;

import com.tencent.videolite.android.business.framework.utils.TextLineUtils;
import app.player.videoinfo.TitleTipShower;
import app.player.videoinfo.VisibleTitleTips;
import app.video.datamodel.VideoDataListener;
import app.videodetail.holder.StatusHolder;
import app.videodetail.model.CidVidProvider;
import app.videodetail.model.PagedVideoList;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;

public class LazyTopPicHorizonRecyclerView extends FrameLayout implements TitleTipShower {

    /**
     * Returned by selectItemByVid when there is no adapter or item list; scrollToItem rejects it
     * through its range check.
     */
    private static final int NO_POSITION = -1;
    private ImpressionRecyclerView recyclerView;
    private RefreshManager refreshManager;
    private VideoCompletedTitlePopView titlePopView;
    private LoadingFlashView loadingView;
    private CommonEmptyView emptyView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private View rootView;
    private VideoNavigationItem navigationItem;
    /**
     * After setInitialDataAndListener this is the same object as navigationItem.paging, so updates
     * made through either reference are seen by PagingScrollListener when it decides whether to
     * request another page.
     */
    private Paging paging;
    private String dataKey;
    /**
     * Computed once in setInitialDataAndListener and copied into every card model built
     * afterwards, so all cards reserve the same number of title lines.
     */
    private int maxLine;
    /**
     * Package-private so HorizontalLinearLayoutManager can read it; applyTitleTip sets it to false
     * while a title tip is shown.
     */
    boolean horizontalScrollEnabled = true;
    private LinearLayoutManager layoutManager;
    private CidVidProvider playerProvider;
    private VideoDataListener itemListener;
    /**
     * Guards changes to navigationItem's video list and paging made while merging network pages.
     */
    private final Object syncLock = new Object();

    public LazyTopPicHorizonRecyclerView(@NonNull Context context) {
        super(context);
    }

    public LazyTopPicHorizonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LazyTopPicHorizonRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The rootView null check makes this idempotent. setInitialDataAndListener must have run
     * first, or the seeded list is empty and maxLine is still 0.
     */
    private void ensureViewsCreated() {
        if (rootView == null) {
            inflateViews();
            setupRefreshManager();
        }
    }

    /**
     * 获取当前详情页播出的Vid
     */
    private String getCurrentPlayVid() {
        return playerProvider == null ? null : playerProvider.provideVid();
    }

    /**
     * Card width is (shortest screen side minus d48) / 2.5; e.g. with a 1080 px side and a 144 px
     * d48 that is 936 / 2.5 = 374 px. The result is the largest title line count over all videos,
     * at least 1.
     */
    private int getVideoTitleMaxLine() {
        int maxLine = 1;
        int screenWidth = (int) ((UIHelper.getScreenMinSide(getContext()) - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5);
        if (navigationItem == null || navigationItem.videoList == null) {
            return maxLine;
        }
        for (VideoData videoData : navigationItem.videoList) {
            if (videoData == null || videoData.poster == null || videoData.poster.poster == null || videoData.poster.poster.firstLine == null) {
                continue;
            }
            TextInfo textInfo = videoData.poster.poster.firstLine;
            int line = TextLineUtils.measureLineCount(textInfo, screenWidth, 14);
            // A measured count above a positive maxLines is capped, e.g. 3 measured with maxLines
            // 2 gives 2; when maxLines is 0 or less the measured count is used as is.
            if (line > textInfo.maxLines && textInfo.maxLines > 0) {
                maxLine = (int) Math.max(maxLine, textInfo.maxLines);
            } else {
                maxLine = Math.max(maxLine, line);
            }
        }
        return maxLine;
    }

    private void setupRefreshManager() {
        recyclerView.clearOnScrollListeners();
        // Clearing first leaves this paging listener as the only scroll listener on the list.
        recyclerView.addOnScrollListener(new PagingScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager()));
        // With no animator, the notifyItemChanged calls made on selection changes redraw cards
        // without an animation.
        recyclerView.setItemAnimator(null);
        LoadCallbackAdapter loadCallbackAdapter = new LoadCallbackAdapter() {
        };
        refreshManager = new RefreshManager();
        // Pull-to-refresh is off, so new pages only arrive through auto load-more and
        // PagingScrollListener's requestWithMode calls.
        refreshManager.setRecyclerView(recyclerView)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setLoadingView(loadingView)
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getContext()))
                .setEmptyView(emptyView)
                .setLoadCallback(loadCallbackAdapter)
                .setPreloadCount(5)
                .setAutoLoadMore(true)
                .setPullRefreshEnabled(false)
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder builder, int mode) {
                        // Mode 1002 loads the next page with pageContext; without paging, or when
                        // hasNextPage is not 1, no payload is set.
                        if (mode == 1002) {
                            if (paging == null || paging.hasNextPage != 1) {
                                return;
                            }
                            DetailVideoListRequest request = new DetailVideoListRequest();
                            request.dataKey = dataKey;
                            request.pageContext = paging.pageContext;
                            builder.setPayload(request);
                        } else if (mode == 1001) {
                            if (paging == null || paging.hasPrePage != 1) {
                                return;
                            }
                            DetailVideoListRequest request = new DetailVideoListRequest();
                            request.dataKey = dataKey;
                            request.pageContext = paging.refreshContext;
                            builder.setPayload(request);
                        }
                    }

                    @Override
                    public boolean doParseForNetWork(int commandId, Object response, List dataList, ParseResult parseResult, RequestBuilder builder, int mode) {
                        return parseNetworkResult(commandId, response, dataList, parseResult, builder, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int commandId, Object itemAdapter, List dataList, ParseResult parseResult, RequestBuilder builder, int refType, ObjectCodec itemCodec) {
                        return false;
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper adapter, List<?> dataList, List<?> rspDataList, int refType) {
                        // After inserting at the head, scrolling to the old first card's new index
                        // (the number of inserted items) keeps it in view rather than jumping to
                        // the new head.
                        if (1001 == refType) {
                            getRefreshManager().getDataBuilder().insertItems(0, (List) rspDataList);
                            recyclerView.getAdapter().notifyDataSetChanged();
                            recyclerView.scrollToPosition(rspDataList.size());
                        } else if (1002 == refType) {
                            // Next-page items are inserted after the current items, and only that
                            // range is notified.
                            getRefreshManager().getDataBuilder().insertItems(dataList.size(), (List) rspDataList);
                            recyclerView.getAdapter().notifyItemRangeInserted(dataList.size(), rspDataList.size());
                        }
                        // Positions have shifted, so the playing card's selection is recomputed.
                        selectItemByVid(getCurrentPlayVid());
                        return true;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper adapter, List<?> dataList, ParseResult parseResult, int refType) {
                        return true;
                    }
                }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int position, int subType) {
                // Clicks on the card that is already playing are ignored; otherwise the listener
                // gets the card's original VideoData and its position.
                if (!LazyTopPicHorizonRecyclerView.this.isPlayingItem(position) && LazyTopPicHorizonRecyclerView.this.itemListener != null) {
                    SimpleItem item = LazyTopPicHorizonRecyclerView.this.getRefreshManager().getDataBuilder().getItem(position);
                    if (item instanceof DetailsVideoTopPicItem) {
                        DetailsVideoTopPicItem dataItem = (DetailsVideoTopPicItem) item;
                        LazyTopPicHorizonRecyclerView.this.itemListener.onVideoDataResult(dataItem.getModel().mOriginData, position);
                    }
                }
            }
        }).setOnEventListener(new SimpleAdapter.OnEventListener() {
            @Override
            public void onEvent(RecyclerView.ViewHolder viewHolder, int eventId, int position, Object rspObject) {
                // Cards report title-tip state through StatusHolder events, which toggle the popup
                // and the scroll lock.
                if (rspObject instanceof StatusHolder) {
                    LazyTopPicHorizonRecyclerView.this.applyTitleTip((StatusHolder) rspObject);
                }
            }
        });
        // The list is seeded with navigationItem's videos after the components are initialised, so
        // the first page is shown without a request.
        refreshManager.initComponents(false);
        refreshManager.getDataBuilder().appendItems(getInitialData());
        refreshManager.applyDataBuilder(refreshManager.getDataBuilder());
    }

    private boolean parseNetworkResult(int commandId, Object itemAdapter, List dataList, DataParser.ParseResult parseResult, RequestBuilder builder, int refType) {
        // A non-zero commandId means the request failed, so nothing is parsed.
        if (commandId != 0) {
            parseResult.success = false;
            return false;
        }
        ResponseData responseData = (ResponseData) itemAdapter;
        DetailVideoListResponse response = (DetailVideoListResponse) responseData.getResult();
        // Server errors are reported with errorType 2 and the server's code and message.
        if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            return false;
        }
        // Only the cursor for the direction just loaded is advanced; the other direction's context
        // stays as it was.
        if (refType == 1002) {
            paging.pageContext = response.paging.pageContext;
            paging.hasNextPage = response.paging.hasNextPage;
        } else {
            paging.refreshContext = response.paging.refreshContext;
            paging.hasPrePage = response.paging.hasPrePage;
        }
        // Load-more is enabled from hasNextPage after either direction, and before the empty-list
        // check.
        refreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        // An empty next page with hasNextPage 0 means the end of the list and counts as success;
        // any other empty response fails with errorCode -2000 and errorType 1.
        if (Utils.isEmpty(response.videoList)) {
            if (response.paging.hasNextPage == 0 && refType == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            //返回空页错误码
            parseResult.errorType = 1;
            return false;
        }
        // The response is mirrored into navigationItem's list so that later reads of it, such as
        // getInitialData and getVideoTitleMaxLine, see every loaded page.
        synchronized (syncLock) {
            if (refType == 1002) {
                if (response.videoList != null) {
                    navigationItem.videoList.addAll(response.videoList);
                }
                navigationItem.paging.pageContext = response.paging.pageContext;
                navigationItem.paging.hasNextPage = response.paging.hasNextPage;
            } else {
                if (response.videoList != null) {
                    navigationItem.videoList.addAll(0, response.videoList);
                }
                navigationItem.paging.refreshContext = response.paging.refreshContext;
                navigationItem.paging.hasPrePage = response.paging.hasPrePage;
            }
        }
        // New models reuse the maxLine computed at setup; it is not recomputed for titles in later
        // pages.
        List<DetailsVideoTopPicModel> models = new ArrayList<>();
        for (VideoData videoData : response.videoList) {
            DetailsVideoTopPicModel model = new DetailsVideoTopPicModel(videoData);
            model.maxLine = maxLine;
            models.add(model);
        }
        if (dataList != null) {
            dataList.addAll(models);
        }
        parseResult.success = true;
        return true;
    }

    private void inflateViews() {
        // Inflated with attachToRoot true, so the layout is added as a child of this FrameLayout.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_lazy_top_pic_list, this, true);
        swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
        swipeToLoadLayout.setNotCancelSlideIntercept();
        loadingView = rootView.findViewById(R.id.loading_include);
        emptyView = rootView.findViewById(R.id.empty_include);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        titlePopView = rootView.findViewById(R.id.complete_video_title_tip_layout);
        // Passing this lets the manager read horizontalScrollEnabled, and
        // findChildAndShowCompletedTitleTip uses the same manager.
        layoutManager = new HorizontalLinearLayoutManager(this, rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Builds one card model per video in navigationItem, or an empty list when it or its video
     * list is null.
     */
    public List<DetailsVideoTopPicModel> getInitialData() {
        List<DetailsVideoTopPicModel> list = new ArrayList<>();
        if (navigationItem != null && navigationItem.videoList != null) {
            for (VideoData data : navigationItem.videoList) {
                DetailsVideoTopPicModel model = new DetailsVideoTopPicModel(data);
                model.maxLine = maxLine;
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Needs refreshManager to be set up. It returns false for items with another model type, or
     * when the provider gives no vid.
     */
    private boolean isPlayingItem(int position) {
        SimpleItem item = refreshManager.getDataBuilder().getItem(position);
        if (!(item.getModel() instanceof DetailsVideoTopPicModel)) {
            return false;
        }
        DetailsVideoTopPicModel model = (DetailsVideoTopPicModel) item.getModel();
        String playerVid = getCurrentPlayVid();
        return !TextUtils.isEmpty(playerVid) && TextUtils.equals(playerVid, model.mOriginData.vid);
    }

    /**
     * 查找当前播放Item，如果存在则会设置选中
     *
     * @return 当前播放Item 位置，如果没有播放则为 NO_POSITION
     */
    public int selectItemByVid(String playingVid) {
        // Returns NO_POSITION until the views and adapter exist.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return NO_POSITION;
        }
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        if (adapter.getDataBuilder() == null || adapter.getDataBuilder().getItemList() == null) {
            return NO_POSITION;
        }
        ArrayList<SimpleItem> dataList = adapter.getDataBuilder().getItemList();
        int selectPosition = -1;
        // Walks every item and sets each one's selected state; with an empty vid all items are
        // deselected. If several items share the vid, the last index wins.
        for (int i = 0; i < dataList.size(); i++) {
            SimpleItem dataItem = dataList.get(i);
            // This cast expects every item in the list to hold a DetailsVideoTopPicModel.
            DetailsVideoTopPicModel dataModel = (DetailsVideoTopPicModel) dataItem.getModel();
            boolean selected;
            if (TextUtils.isEmpty(playingVid)) {
                selected = false;
            } else {
                selected = TextUtils.equals(dataModel.mOriginData.vid, playingVid);
            }
            // Only items whose state actually changes are notified, so the other cards are not
            // rebound.
            if (dataItem.isSelected() != selected) {
                dataItem.setSelected(selected);
                adapter.notifyItemChanged(i);
            }
            if (selected) {
                selectPosition = i;
            }
        }
        return selectPosition;
    }

    /**
     * 滚动到对应的Item
     */
    public void scrollToItem(int position) {
        // Requires the views to exist; negative values such as NO_POSITION and indexes past the
        // end are ignored.
        if (position < 0 || position >= recyclerView.getAdapter().getItemCount()) {
            return;
        }
        int width = UIHelper.getScreenMinSide(getContext());
        int screenWidth = (int) ((width - UIHelper.getDimensionPixelSizeById(R.dimen.d48)) / 2.5);
        // Offsetting the card by half the leftover width centres it: with a 1080 px side and a 374
        // px card the offset is 353, so the card spans 353 to 727 px.
        int offset = (width - screenWidth) / 2;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * 查找可见Item中播放的进行显示标题
     */
    @Override
    public void findChildAndShowCompletedTitleTip() {
        // Uses the same layout manager and refresh manager that drive this list.
        VisibleTitleTips.showVisibleTitleTips(layoutManager, refreshManager);
    }

    /**
     * While the tip is visible, horizontal scrolling is disabled through the flag read by
     * HorizontalLinearLayoutManager, and it is enabled again when the tip hides.
     */
    private void applyTitleTip(StatusHolder Holder) {
        if (Holder.visible) {
            horizontalScrollEnabled = false;
            titlePopView.show(Holder);
        } else {
            horizontalScrollEnabled = true;
            titlePopView.hide();
        }
    }

    /**
     * navigationItem must be non-null because its dataKey and paging are read here. Call this
     * before any method that creates the views.
     */
    public void setInitialDataAndListener(VideoNavigationItem navigationItem, CidVidProvider provider, VideoDataListener listener) {
        this.navigationItem = navigationItem;
        this.playerProvider = provider;
        this.dataKey = navigationItem.dataKey;
        this.paging = navigationItem.paging;
        this.itemListener = listener;
        // Computed from the videos already in navigationItem when this is called.
        maxLine = getVideoTitleMaxLine();
    }

    public void onSyncVideoData(PagedVideoList syncVideoDataDTO) {
        if (navigationItem == null) {
            return;
        }
        // Videos are appended when the DTO's total is 1002 and inserted at the head for any other
        // value.
        boolean isInsert2Header = syncVideoDataDTO.total != 1002;
        // Posting to the main looper runs the view work on the UI thread, whatever thread calls
        // this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ensureViewsCreated();
                // Load-more follows the synced paging's hasNextPage.
                refreshManager.setLoadMoreEnabled2(syncVideoDataDTO.paging.hasNextPage == 1);
                SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
                if (isInsert2Header) {
                    adapter.getDataBuilder().insertItems(0, toModels(syncVideoDataDTO.videos));
                } else {
                    adapter.getDataBuilder().appendItems(toModels(syncVideoDataDTO.videos));
                }
                adapter.notifyDataSetChanged();
                // After the inserted videos are shown, the selection is recomputed, because
                // positions may have shifted.
                selectItemByVid(getCurrentPlayVid());
            }
        });
    }

    public void scrollToCurrentPlayItem() {
        ensureViewsCreated();
        // When no item matches, selectItemByVid returns NO_POSITION, which scrollToItem ignores.
        scrollToItem(selectItemByVid(getCurrentPlayVid()));
    }

    public RefreshManager getRefreshManager() {
        return refreshManager;
    }

    public Paging getPaging() {
        return paging;
    }

    /**
     * A null or empty list gives an empty result, and each model gets the current maxLine.
     */
    private ArrayList<DetailsVideoTopPicModel> toModels(List<VideoData> list) {
        final ArrayList<DetailsVideoTopPicModel> models = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (VideoData videoData : list) {
                DetailsVideoTopPicModel model = new DetailsVideoTopPicModel(videoData);
                model.maxLine = maxLine;
                models.add(model);
            }
        }
        return models;
    }
}
