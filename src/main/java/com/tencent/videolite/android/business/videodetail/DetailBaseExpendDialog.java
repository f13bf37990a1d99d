/*
 * Shows a floating panel with a paged list of videos for one data key, and keeps the item whose
 * vid matches the data center's current vid marked as selected. The constructor inflates the
 * layout, copies the caller's paging cursors and builds a request. It then wires a RefreshManager
 * whose DataParser puts the right cursor into the request, parses replies through parseResponse
 * and splices each new page at the start or end of the list. Subclasses supply the layout manager,
 * the first batch of models and one item model per video. Selection is recomputed after pages load
 * and on play-change notices from the shared VideoDetailDataObserver, while a click marks the
 * tapped row directly; the observer is registered in onStart and dropped in onStop or onDestroy.
 */
package com.tencent.videolite.android.business.videodetail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.model.view.BaseFloatView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.item.DetailsVideoLeftPicItem;
import com.tencent.videolite.android.business.videodetail.feed.model.HalfScrVideoLeftPicModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoLeftPicModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.List;

import app.route2.ActionUtils;
import app.player.videoinfo.ActionUrlHelper;
import app.videodetail.model.IndexedTag;
import app.videodetail.model.NamedCount;
import app.videodetail.model.PagedVideoList;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;

/**
 * Abstract list dialog that subclasses finish by supplying createLayoutManager, getModels and
 * buildItemModel; it also listens to the shared video detail observer for play changes.
 */
public abstract class DetailBaseExpendDialog extends BaseFloatView implements VideoDetailDataObserver.DataObserverListener {
    public static final String TAG = "DetailBaseExpendDialog";
    public View rootView;
    public RelativeLayout titleContainer;
    public TextView titleView;
    public TextView rightTitleView;
    public TextView subtitleView;
    public ImageView closeView;

    public ImpressionRecyclerView recyclerView;
    public SwipeToLoadLayout swipeLayout;
    public LoadingFlashView loadingView;
    public CommonEmptyView emptyView;

    public RefreshManager refreshManager;
    /**
     * Private copy of the paging cursors: parseResponse moves pageContext and hasNextPage forward
     * on mode 1002 loads, and refreshContext and hasPrePage on the other modes.
     */
    public Paging paging;
    public VideoDetailDataCenter dataCenter;
    // 请求体
    public DetailVideoListRequest request;
    public String dataKey;
    public int listType;
    // 当前已经选择 item 坐标
    public int selectedIndex = -1;
    // 单视频播放模式
    public boolean singlePlayMode;


    /**
     * Order matters: initViews must run before initRefresh, which reads recyclerView and its
     * layout manager, and paging and request must exist before the parser can use them. Because
     * createLayoutManager and getModels are called from this constructor, subclass overrides run
     * before the subclass's own field initializers.
     */
    public DetailBaseExpendDialog(@NonNull Activity context, ViewGroup parentView, Paging paging, VideoDetailDataCenter dataCenter, String dataKey, int listType) {
        super(context, parentView);
        rootView = View.inflate(context, R.layout.dialog_detail_base_expend, null);
        setContentView(rootView);
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_from_bottom));
        setHideAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_out_from_top));
        this.dataCenter = dataCenter;
        // Copies fields instead of keeping the caller's object, so cursor updates from
        // parseResponse never touch the caller's Paging; a null paging throws here.
        this.updatePaging(paging);
        this.dataKey = dataKey;
        request = new DetailVideoListRequest();
        request.dataKey = dataKey;
        this.listType = listType;
        initViews(listType);
        setRequest(this.request);
        initRefresh();
    }

    /**
     * Creates the Paging on first use and then overwrites the five cursor fields from the
     * argument, which must not be null.
     */
    private void updatePaging(Paging paging) {
        if (this.paging == null) {
            this.paging = new Paging();
        }
        this.paging.pageContext = paging.pageContext;
        this.paging.refreshContext = paging.refreshContext;
        this.paging.hasNextPage = paging.hasNextPage;
        this.paging.hasPrePage = paging.hasPrePage;
        this.paging.layoutType = paging.layoutType;
    }

    private void initViews(int listType) {
        recyclerView = rootView.findViewById(R.id.swipe_target);
        // The manager chosen here must be a LinearLayoutManager or a subclass, because initRefresh
        // casts it for the scroll listener.
        recyclerView.setLayoutManager(createLayoutManager(listType));
        swipeLayout = rootView.findViewById(R.id.swipe_to_load_layout);
        swipeLayout.setNotCancelSlideIntercept();
        loadingView = rootView.findViewById(R.id.loading_include);
        emptyView = rootView.findViewById(R.id.empty_include);
        titleContainer = rootView.findViewById(R.id.title_container);
        titleView = rootView.findViewById(R.id.title_tv);
        subtitleView = rootView.findViewById(R.id.second_title);
        closeView = rootView.findViewById(R.id.title_close_iv);
        rightTitleView = rootView.findViewById(R.id.right_title_tv);
    }

    public abstract RecyclerView.LayoutManager createLayoutManager(int listType);

    private void initRefresh() {
        // Scrolling near either end asks for another page, but only when the last reply said that
        // page exists.
        recyclerView.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Mode 1002 fetches the next page, using pageContext in createHttp.
                if (refreshManager != null && paging.hasNextPage == 1) {
                    refreshManager.requestWithMode(1002);
                }
            }

            @Override
            public void onLoadLastPage() {
                // Mode 1001 fetches the previous page, using refreshContext in createHttp.
                if (refreshManager != null && paging.hasPrePage == 1) {
                    refreshManager.requestWithMode(1001);
                }
            }
        });
        // With no item animator, the frequent rebinds done to change the selected state happen
        // without change animations.
        recyclerView.setItemAnimator(null);

        // Both callbacks defer their work through HandlerUtils.post and check again that the
        // dialog is still showing and has an adapter, since it may have been hidden before the
        // post runs.
        final LoadCallbackAdapter loadCallback = new LoadCallbackAdapter() {
            @Override
            public void refreshMoreSuccess(List newList) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView == null || !isShowing()) {
                            return;
                        }
                        SimpleAdapter recyclerAdapter = (SimpleAdapter) recyclerView.getAdapter();
                        if (recyclerAdapter == null) {
                            return;
                        }
                        // Newly loaded rows may contain the playing video, so the selected state
                        // is recomputed over the whole list before the adapter is told to rebind.
                        updateSelection(recyclerAdapter);
                        recyclerAdapter.notifyChanged(recyclerAdapter.getDataBuilder());
                    }
                });
            }

            @Override
            public void loadMoreSuccess(List newList) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowing()) {
                            return;
                        }
                        if (recyclerView == null) {
                            return;
                        }
                        SimpleAdapter recyclerAdapter = (SimpleAdapter) recyclerView.getAdapter();
                        if (recyclerAdapter == null) {
                            return;
                        }
                        updateSelection(recyclerAdapter);
                        recyclerAdapter.notifyChanged(recyclerAdapter.getDataBuilder());
                    }
                });
            }
        };

        refreshManager = new RefreshManager();
        refreshManager
                .setRecyclerView(recyclerView) // 刷新容器
                .setSwipeToLoadLayout(swipeLayout) // 刷新控件
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getAppContext())) // 下拉刷新动画
                .setLoadingView(loadingView) // 整体加载动画容器
                .setEmptyView(emptyView) // 空数据视图
                .setLoadCallback(loadCallback) // 数据加载回调
                .setPreloadDistance(5) // 预加载距离
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder builder, int mode) {
                        // 更新请求内容中取数位置游标
                        if (mode == 1002) {
                            request.pageContext = paging.pageContext;
                        } else if (mode == 1001) {
                            // With no earlier page known, the payload is set to null and the
                            // request is left unset.
                            if (paging.hasPrePage != 0) {
                                request.pageContext = paging.refreshContext;
                            } else {
                                builder.setPayload(null);
                                return;
                            }
                        }
                        // 配置请求体
                        builder.setPayload(request);
                    }

                    @Override
                    public boolean doParseForNetWork(int errorType, Object result, List newList, ParseResult parseResult, RequestBuilder requestBuilder, int loadMode) {
                        return parseResponse(errorType, result, newList, parseResult, requestBuilder, loadMode);
                    }

                    @Override
                    public boolean doParseForLocal(int errorType, Object result, List newList, ParseResult parseResult, RequestBuilder requestBuilder, int loadMode, ObjectCodec objectCodec) {
                        return false;
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper helper, List lastList, List newList, int loadMode) {
                        if (1001 == loadMode) {
                            refreshManager.getDataHolder().insertData(0, newList);
                            recyclerView.getAdapter().notifyItemRangeInserted(0, newList.size());
                        } else if (1002 == loadMode) {
                            refreshManager.getDataHolder().insertData(lastList.size(), newList);
                            recyclerView.getAdapter().notifyItemRangeInserted(lastList.size(), newList.size());
                        }
                        if (1001 == loadMode || 1003 == loadMode) {
                            loadCallback.refreshMoreSuccess(newList);
                        } else if (1002 == loadMode) {
                            loadCallback.loadMoreSuccess(newList);
                        }
                        return true;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List newList, ParseResult parseResult, int loadMode) {
                        return true;
                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                        LogTools.logVerbose2(TAG, "OnItemListener :: onClick - position: " + position + ", id:" + id);
                        if (holder.getItemViewType() == ItemViewTypes.VIDEO_LEFT_PIC) {
                            // 选中态处理
                            List<SimpleItem> list = ((SimpleAdapter) recyclerView.getAdapter()).getDataBuilder().getItems();
                            for (SimpleItem simpleItem : list) {
                                simpleItem.setSelected(false);
                            }
                            ((SimpleAdapter) recyclerView.getAdapter()).getDataBuilder().getItem(position).setSelected(true);
                            recyclerView.getAdapter().notifyDataSetChanged();

                            // 视频切换处理
                            HalfScrVideoLeftPicModel itemModel = (HalfScrVideoLeftPicModel) holder.itemView.getTag();
                            VideoData itemData = (VideoData) itemModel.mOriginData;
                            Action action = itemData.poster.poster.action;
                            action = ActionUrlHelper.appendPlayKey(action, dataKey);
                            handleAction(holder.itemView.getContext(), action);
                        }
                        if (holder.getItemViewType() == ItemViewTypes.VIDEO_EPISODE ||
                                holder.getItemViewType() == ItemViewTypes.VIDEO_EPISODE_EXTRA) {
                            // 选中态处理
                            List<SimpleItem> list = ((SimpleAdapter) recyclerView.getAdapter()).getDataBuilder().getItems();
                            for (SimpleItem simpleItem : list) {
                                simpleItem.setSelected(false);
                            }
                            ((SimpleAdapter) recyclerView.getAdapter()).getDataBuilder().getItem(position).setSelected(true);
                            recyclerView.getAdapter().notifyDataSetChanged();
                            // 视频切换处理
                            VideoEpisodeModel itemModel = (VideoEpisodeModel) holder.itemView.getTag();
                            VideoData itemData = (VideoData) itemModel.mOriginData;
                            Action action = itemData.poster.poster.action;
                            action = ActionUrlHelper.appendPlayKey(action, dataKey);
                            handleAction(holder.itemView.getContext(), action);
                        }
                    }
                });
        // After the components are set up, the subclass's initial models go into the data holder.
        // Selection is computed before applyDataHolder pushes them, so selectedIndex is ready for
        // the first scroll below.
        refreshManager.initComponents(false);
        refreshManager.getDataHolder().addData(getModels());
        updateSelection((SimpleAdapter) recyclerView.getAdapter());
        refreshManager.applyDataHolder(refreshManager.getDataHolder());

        // Scrolls only when updateSelection found the current video.
        if (selectedIndex != -1) {
            RecyclerHelper.scrollToPositionIfLinear(recyclerView, selectedIndex);
        }
    }


    /**
     * Turns a network reply into list models and reports the result through parseResult. A
     * transport error (errorType not 0) or a server errCode fails at once; otherwise the cursor
     * for the direction loaded is updated before checking the content. An empty video list, or one
     * whose videos all map to null models, fails with errorType 1, except when loading forward
     * (mode 1002) and the server reports no next page, which counts as success with nothing added.
     */
    public boolean parseResponse(int errorType, Object result, List newList, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int loadMode) {
        if (errorType != 0) {
            parseResult.success = false;
            return false;
        } else {
            ResponseData responseData = (ResponseData) result;
            // Assumes the reply wraps a DetailVideoListResponse; any other result type throws on
            // this cast.
            DetailVideoListResponse response = (DetailVideoListResponse) responseData.getResult();
            if (response.errCode != 0) {
                parseResult.success = false;
                parseResult.errorCode = response.errCode;
                // For errMsg "busy" and errCode 5 the message becomes "busy errorcode=5";
                // errorType 2 separates server errors from the empty-data errorType 1 below.
                parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            } else if (loadMode == 1002) {
                paging.pageContext = response.paging.pageContext;
                paging.hasNextPage = response.paging.hasNextPage;
            } else {
                paging.refreshContext = response.paging.refreshContext;
                paging.hasPrePage = response.paging.hasPrePage;
            }
            if (Utils.isEmpty(response.videoList)) {
                // For example, a mode 1002 load that returns zero videos with hasNextPage 0
                // reaches the end of the list and succeeds; the same reply on mode 1001 fails with
                // -2000.
                if (response.paging.hasNextPage == 0 && loadMode == 1002) {
                    parseResult.success = true;
                    return true;
                }
                parseResult.success = false;
                parseResult.errorType = 1;
                parseResult.errorCode = -2000;
                parseResult.errorMsg = "暂无数据";
                return false;
            }
            PagedVideoList data = new PagedVideoList(dataKey, loadMode, response.paging, response.videoList);
            // The raw page is broadcast before model conversion, so observers receive it even if
            // every model below turns out null; this class's own syncVideoData ignores it.
            VideoDetailDataObserver.getDataObserver().notifySyncVideoData(data);
            for (int i = 0; i < response.videoList.size(); i++) {
                SimpleModel model = buildItemModel(response.videoList.get(i));
                // A null model from buildItemModel skips that video.
                if (model != null) {
                    newList.add(model);
                }
            }

            // Reached when videos arrived but none produced a model; uses -2001 to tell this apart
            // from an empty reply.
            if (newList.size() == 0) {
                if (response.paging.hasNextPage == 0 && loadMode == 1002) {
                    parseResult.success = true;
                    return true;
                }
                parseResult.success = false;
                parseResult.errorType = 1;
                parseResult.errorCode = -2001;
                parseResult.errorMsg = "暂无数据";
                return false;
            }
            parseResult.success = true;
            return true;
        }
    }

    /**
     * Returns the row model for one video, or null to leave it out of the list.
     */
    public abstract SimpleModel buildItemModel(VideoData video);

    /**
     * Initial rows shown before any paging request; called during construction.
     */
    public abstract List<? extends SimpleModel> getModels();

    /**
     * Throws on a null request; the constructor always passes a freshly built one.
     */
    private void setRequest(DetailVideoListRequest request) {
        if (request == null) {
            throw new RuntimeException("request and dataModelList must not be null");
        }
        this.request = request;
    }

    /**
     * Marks as selected each row whose VideoData vid equals the data center's current vid, and
     * clears the rest. It does nothing once release has set dataCenter to null. j counts every
     * row, including rows of other types, so selectedIndex is an adapter position; for rows
     * [header, episode A, episode B] with B playing, selectedIndex becomes 2.
     */
    private void updateSelection(SimpleAdapter recyclerAdapter) {
        if (recyclerAdapter == null) {
            return;
        }
        if (recyclerAdapter.getDataBuilder() == null) {
            return;
        }
        if (dataCenter == null) {
            return;
        }
        List<SimpleItem> simpleItemList = recyclerAdapter.getDataBuilder().getItems();
        int j = 0;
        for (SimpleItem simpleItem : simpleItemList) {
            if (simpleItem.getViewType() == ItemViewTypes.VIDEO_LEFT_PIC) {
                // Left-picture rows must be DetailsVideoLeftPicItem instances holding a
                // VideoLeftPicModel, and each video needs a non-null vid for the equals call.
                VideoLeftPicModel itemModel = (VideoLeftPicModel) ((DetailsVideoLeftPicItem) simpleItem).getModel();
                VideoData itemData = (VideoData) itemModel.mOriginData;
                if (itemData.vid.equals(dataCenter.getCurrentVid())) {
                    simpleItem.setSelected(true);
                    selectedIndex = j;
                } else {
                    simpleItem.setSelected(false);
                }
            }
            // Also covers VIDEO_EPISODE_ALT, which the click listener does not handle.
            if (simpleItem.getViewType() == ItemViewTypes.VIDEO_EPISODE ||
                    simpleItem.getViewType() == ItemViewTypes.VIDEO_EPISODE_ALT ||
                    simpleItem.getViewType() == ItemViewTypes.VIDEO_EPISODE_EXTRA) {
                SimpleModel itemModel = ((VideoEpisodeModel) simpleItem.getModel());
                VideoData itemData = (VideoData) itemModel.mOriginData;
                if (itemData.vid.equals(dataCenter.getCurrentVid())) {
                    simpleItem.setSelected(true);
                    selectedIndex = j;
                } else {
                    simpleItem.setSelected(false);
                }
            }
            j++;
        }
    }

    /**
     * In single play mode a non-null action only tells the observer to refresh the current video
     * with its url; otherwise the action is dispatched as usual.
     */
    private void handleAction(Context context, Action action) {
        if (singlePlayMode && null != action) {
            VideoDetailDataObserver.getDataObserver().notifyRefreshCurrentVideo(action.url);
        } else {
            ActionUtils.dispatchAction(context, action);
        }
    }

    /**
     * 设置是否支持单视频播放模式
     */
    public void setSinglePlayMode(boolean singlePlayMode) {
        this.singlePlayMode = singlePlayMode;
    }

    /**
     * A null or empty title shows as blank text. Every call makes the title bar visible and
     * rebinds the close button, which hides the dialog and reports the click to EventCollector.
     */
    public void setTitle(String title){
        if (TextUtils.isEmpty(title)){
            titleView.setText("");
        }else {
            titleView.setText(title);
        }

        UIHelper.setViewVisibility(titleContainer,View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * With no subtitle, the subtitle view is removed from the layout and the title gets a 20dp
     * bottom margin through UIHelper.setMargins.
     */
    public void setSecondTitle(String secondTitle){
        if (TextUtils.isEmpty(secondTitle)){
            subtitleView.setVisibility(View.GONE);
            UIHelper.setMargins(titleView, -100,-100,-100,UIHelper.dpToPx(getContext(),20.0F));
        }else {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(secondTitle);
        }
    }

    /**
     * textInfo must not be null; the right title is hidden when its text is empty, otherwise the
     * whole TextInfo is bound to it.
     */
    public void setRightTitle(TextInfo textInfo){
        if (TextUtils.isEmpty(textInfo.text)){
            UIHelper.setViewVisibility(rightTitleView,View.GONE);
        }else{
            UIHelper.setViewVisibility(rightTitleView,View.VISIBLE);
            ONAViewHelper.bindTextInfo(rightTitleView,textInfo);
        }
    }

    @Override
    public void onDestroy() {
        release();
    }

    @Override
    public void onStart() {
        super.onStart();
        VideoDetailDataObserver.getDataObserver().registerObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        release();
    }

    /**
     * Unregisters from the observer, ignoring any exception, and drops dataCenter. A later onStart
     * registers again, but dataCenter stays null, so updateSelection returns early from then on.
     */
    private void release() {
        try {
            VideoDetailDataObserver.getDataObserver().unregisterObserver(this);
        } catch (Exception ignored) {
        }
        dataCenter = null;
    }

    @Override
    public void syncVideoData(PagedVideoList data) {
    }

    @Override
    public void syncTopTabSelectedChange(NamedCount selectedTab) {
    }

    @Override
    public void onCurrentPlayDataChanged() {
        if (recyclerView == null) {
            return;
        }
        SimpleAdapter recyclerAdapter = (SimpleAdapter) recyclerView.getAdapter();
        if (recyclerAdapter == null) {
            return;
        }
        if (recyclerAdapter.getDataBuilder() == null) {
            return;
        }
        if (Utils.isEmpty(recyclerAdapter.getDataBuilder().getItems())) {
            return;
        }
        updateSelection(recyclerAdapter);
        recyclerAdapter.notifyChanged(recyclerAdapter.getDataBuilder());
        if (selectedIndex != -1) {
            RecyclerHelper.scrollToCenter(recyclerView, selectedIndex, 100);
        }
    }

    @Override
    public void syncPlayingPosChange(IndexedTag tag) {

    }
}
