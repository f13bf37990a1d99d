/*
 * Shows a full-screen episode picker over the player and lets the user jump to another episode or
 * cover. When the panel is shown, bindDataCenter reads the current play list from
 * VideoDetailDataCenter and picks a layout (grid, vertical list or a horizontal strip) from the
 * source model's uiType. It then builds a RefreshManager that pages through DetailVideoListRequest
 * calls using a Paging copy shared with the horizontal-strip loaders. Clicks dispatch the item's
 * Action, or ask VideoDetailDataObserver to refresh the current video, and then hide the overlay
 * by posting an OverlayVisibilityEvent. The panel subscribes to the player event bus in its
 * constructor and to the data observer in attachToLayer, and release removes both.
 */
package com.tencent.videolite.android.business.videodetail.outerlayer;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.videodetail.VideoDetailActivity;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataCenter;
import com.tencent.videolite.android.business.videodetail.data.VideoDetailDataObserver;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsSpotLightListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.DetailsVideoTopPicListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.TVVideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.feed.model.VideoEpisodeListModel;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FSVideoEpisodeHoriListItem;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FSVideoEpisodeItem;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeHoriListModel;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeModel;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FullScreenCoverModel;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CoverData;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DetailVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONADetailsVideoSquareList;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVDetailsVideoSquareListItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.net.util.NetworkUtil;
import app.player.videoinfo.ActionUrlHelper;
import app.route2.ActionUtils;
import app.videodetail.layer.DataCenterRefEvent;
import app.videodetail.model.CidVidProvider;
import app.videodetail.model.IndexedTag;
import app.videodetail.model.NamedCount;
import app.videodetail.model.PagedVideoList;
import app.videodetail.model.VideoListResult;

import org.greenrobot.eventbus.Subscribe;

/**
 * 全屏剧集选集
 */
public class FSVideoEpisodePanel extends BasePanel implements VideoDetailDataObserver.DataObserverListener {

    public static final String TAG = "FSVideoEpisodePanel";
    public TextView titleView;
    public ImpressionRecyclerView recyclerView;
    public SwipeToLoadLayout swipeLayout;
    public LoadingFlashView loadingView;
    public CommonEmptyView emptyView;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Column count of the GridLayoutManager used when uiType is 1.
     */
    public static final int SPAN_COUNT = 8;
    /**
     * Layout selector copied from the source list model in bindDataCenter: 1 gives a grid, 0, 2
     * and 4 a vertical list, and 2 also switches buildModels to covers plus one horizontal episode
     * strip. It starts at 0 and keeps its previous value when the source model matches none of the
     * checked types.
     */
    public int uiType;
    public GestureDetector gestureDetector;
    public VideoDetailDataCenter dataCenter;
    /**
     * Request reused by every RefreshManager page load; createHttp overwrites its pageContext for
     * each direction before sending it.
     */
    public DetailVideoListRequest request;
    /**
     * Panel-owned copy of the play list's paging state. Forward loads update
     * pageContext/hasNextPage and backward loads update refreshContext/hasPrePage; the scroll
     * listener and the strip loaders read these flags before asking for more.
     */
    public Paging paging;
    /**
     * Play key of the video that was current at bind time; appended to every dispatched episode
     * action and attached to PagedVideoList notifications.
     */
    public String playKey;
    /**
     * Index of the cover whose cid matches the current cid; the horizontal strip is inserted right
     * after it, and -1 means no cover has matched yet.
     */
    public int highlightIndex;
    /**
     * Created anew in each initRefreshManager call; methods that run before the first bind find it
     * null, and onCurrentPlayDataChanged checks for that.
     */
    public RefreshManager refreshManager;

    /**
     * Sets up the tap detector and event-bus subscription before finding views, because initView
     * wires listeners onto the views that findView looks up.
     */
    public FSVideoEpisodePanel(PlayerContext playerContext,
                               int hostPanelHierarchy,
                               Layer hostLayer, VideoDetailDataCenter dataCenter) {
        super(playerContext, hostPanelHierarchy, hostLayer);
        uiType = 0;
        gestureDetector = new GestureDetector(mPlayerContext.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false leaves the event unconsumed. The detector is fed straight from
                // the list's touch listener, so it still reports single taps.
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Any gesture the detector reads as a single tap hides the overlay, whether it
                // lands on an item or on empty space between items.
                hidePanel();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // -1 marks "no cover matched"; buildModels compares against it to decide where the
        // horizontal strip goes.
        highlightIndex = -1;
        // Subscribes the @Subscribe handlers below to the panel's event bus; release unregisters
        // them.
        getEventBus().register(this);
        this.dataCenter = dataCenter;
        findView();
        initView();
    }

    /**
     * Resolves the views inside the inflated panel layout; recyclerView must be found before
     * initView adds its decoration and touch listener.
     */
    private void findView() {
        titleView = mPanelView.findViewById(R.id.mTvTitle);
        recyclerView = mPanelView.findViewById(R.id.swipe_target);
        swipeLayout = mPanelView.findViewById(R.id.swipe_to_load_layout);
        swipeLayout.setNotCancelSlideIntercept();
        loadingView = mPanelView.findViewById(R.id.loading_include);
        emptyView = mPanelView.findViewById(R.id.empty_include);
    }

    /**
     * Hides by posting on the global bus rather than changing visibility here, so whatever owns
     * the selection overlay does the actual hiding.
     */
    private void hidePanel() {
        mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_VIDEO_SELECTION, false));
    }

    /**
     * 高亮显示当前选中的剧集，并返回highlightPos
     */
    private int highlightItem() {
        if (dataCenter == null) {
            return -1;
        }
        SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            return -1;
        }

        SectionedItemList builder = adapter.getDataBuilder();
        if (builder == null) {
            return -1;
        }
        // The loop marks each FS_EPISODE item selected only if its vid equals the current vid, and
        // clears the rest. A FS_EPISODE_HORI_LIST item also sets the position, and a later match
        // overwrites an earlier one. Example: items [ep A, ep B (current), ep C] return 1, and
        // [cover, cover, strip] return 2.
        int i = 0;
        int highlightPos = -1;
        for (SimpleItem item : builder.getContentItems()) {
            if (item.getViewType() == ItemViewTypes.FS_EPISODE) {
                FSVideoEpisodeModel model = (FSVideoEpisodeModel) ((FSVideoEpisodeItem) item).getModel();
                if (((VideoData) model.mOriginData).vid.equals(dataCenter.getCurrentVid())) {
                    item.setSelected(true);
                    highlightPos = i;
                } else {
                    item.setSelected(false);
                }
            }
            if (item.getViewType() == ItemViewTypes.FS_EPISODE_HORI_LIST) {
                highlightPos = i;
            }
            i++;
        }
        // Pushes the changed selection flags back through the adapter so the highlight is redrawn.
        refreshManager.updateData(builder);
        return highlightPos;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // A tap on the panel background outside the list closes it, and the click is also reported
        // to EventCollector.
        mPanelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        // Every item gets 8dp below and 4dp on each side, which spaces the grid cells and list
        // rows evenly.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = AppUIUtils.dpToPx(view.getContext(), 8);
                outRect.left = AppUIUtils.dpToPx(view.getContext(), 4);
                outRect.right = AppUIUtils.dpToPx(view.getContext(), 4);
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        // Returns false so the RecyclerView still scrolls and its items still get clicks; the
        // detector only watches for taps to close the panel.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }


    private boolean isGrid() {
        return uiType == 1;
    }

    /**
     * uiType 2 counts as linear, so the horizontal-strip mode still uses a vertical
     * LinearLayoutManager. Values other than 0, 1, 2 and 4 are neither grid nor linear.
     */
    private boolean isLinear() {
        return uiType == 0 || uiType == 2 || uiType == 4;
    }


    /**
     * Returns an empty list when no data center is bound. Otherwise there are two shapes. In
     * horizontal mode it builds one cover model per cover plus one strip model holding all videos.
     * In the other modes it builds one FSVideoEpisodeModel per video.
     */
    private List<SimpleModel> buildModels(List<VideoData> videoDataList) {
        List<SimpleModel> models = new ArrayList<>();
        if (dataCenter == null) {
            return models;
        }
        if (isHorizontalList()) {
            // A one-element array acts as a counter the lambda can change, because captured locals
            // must be effectively final.
            int[] pos = {0};
            if (dataCenter.getCoverDataList(dataCenter.getServerTag()) != null) {
                // Walks the covers of the server tag in order. Example: covers c0, c1, c2 with
                // current cid c1 set highlightIndex to 1. highlightIndex is a field, so a value
                // from an earlier call stays unless a cover matches now.
                dataCenter.getCoverDataList(dataCenter.getServerTag()).stream().forEach(coverDataModel -> {
                    CoverData c = (CoverData) coverDataModel.mOriginData;
                    if (c.cid.equals(dataCenter.getCurrentCid())) {
                        highlightIndex = pos[0];
                    }
                    pos[0] = pos[0] + 1;
                    models.add(new FullScreenCoverModel((CoverData) coverDataModel.mOriginData));
                });
            }
            FSVideoEpisodeHoriListModel horiModel = new FSVideoEpisodeHoriListModel(videoDataList);
            // The provider reads the data center each time it is asked, so the strip highlights
            // whatever cid and vid are current when it binds, not when this model was built.
            horiModel.setHighlightVidProvider(new CidVidProvider() {
                @Override
                public String provideCid() {
                    return dataCenter.getCurrentCid();
                }

                @Override
                public String provideVid() {
                    return dataCenter.getCurrentVid();
                }
            });
            // With no matching cover the strip goes last. Otherwise it goes just after the
            // matching cover: covers c0, c1, c2 with match 1 give [c0, c1, strip, c2]. When the
            // index is not below the model count, the strip is not added.
            if (highlightIndex == -1) {
                models.add(horiModel);
            } else {
                if (models.size() > highlightIndex)
                    models.add(highlightIndex + 1, horiModel);
            }
        } else {
            // uiStyle is copied only for uiType 0, 1 and 2; uiType 4 leaves the model's default
            // style.
            for (VideoData videoData : videoDataList) {
                FSVideoEpisodeModel model = new FSVideoEpisodeModel(videoData);
                if (uiType == 1) {
                    model.setUiStyle(1);
                } else if (uiType == 0) {
                    model.setUiStyle(0);
                } else if (uiType == 2) {
                    model.setUiStyle(2);
                }
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Called from show. It stops without doing anything once the panel is released, and it hides
     * the panel when no data center is available or the current play list has fewer than two
     * videos.
     */
    private void bindDataCenter(VideoDetailDataCenter dataCenter) {
        if (hasReleased() || mPlayerContext == null) {
            return;
        }
        if (dataCenter == null) {
            hidePanel();
            return;
        }
        this.dataCenter = dataCenter;
        VideoListResult result = dataCenter.getPlayListByKey(dataCenter.getCurrentVideo().getPlayKey());
        if (result != null && result.hasMultipleVideos()) {
            request = new DetailVideoListRequest();
            // The list's next cursor becomes the data key for every later page request made
            // through the RefreshManager.
            request.dataKey = result.nextCursor;
            SimpleModel srcModel = result.model;
            // Picks uiType from the type of the model that produced the play list. Top-picture and
            // spotlight lists are forced to 4, and the two episode-list types carry their own
            // server-provided uiType.
            if (srcModel instanceof DetailsVideoTopPicListModel
                    || srcModel instanceof DetailsSpotLightListModel) {
                uiType = 4;
            } else if (srcModel instanceof TVVideoEpisodeListModel) {
                ONATVDetailsVideoSquareListItem model = ((ONATVDetailsVideoSquareListItem) ((TVVideoEpisodeListModel) srcModel).mOriginData);
                uiType = model.uiType;
            } else if (srcModel instanceof VideoEpisodeListModel) {
                uiType = ((ONADetailsVideoSquareList) ((VideoEpisodeListModel) srcModel).mOriginData).uiType;
            }
            // Copied into a new Paging object, so the paging updates made by this panel leave the
            // result's own Paging fields unchanged.
            if (result.paging != null) {
                copyPaging(result.paging);
            }
            playKey = dataCenter.getCurrentVideo().getPlayKey();
            // The layout manager must be set before initRefreshManager, which reads it back and
            // casts it to LinearLayoutManager for the scroll listener.
            recyclerView.setLayoutManager(provideLayoutManager());
            initRefreshManager(result.videos);
        } else {
            hidePanel();
        }
    }

    private void copyPaging(Paging paging) {
        this.paging = new Paging();
        this.paging.pageContext = paging.pageContext;
        this.paging.refreshContext = paging.refreshContext;
        this.paging.hasNextPage = paging.hasNextPage;
        this.paging.hasPrePage = paging.hasPrePage;
        this.paging.layoutType = paging.layoutType;
    }

    private void initRefreshManager(ArrayList<VideoData> videoDataList) {
        // In vertical modes, reaching the end asks for the next page (mode 1002) and reaching the
        // top asks for the previous one (mode 1001), each only while the matching paging flag is
        // 1. The horizontal strip pages through handleSelectionEvent instead, so its scroll
        // listeners are cleared.
        if (!isHorizontalList()) {
            // 横向排布不支持加载更多
            RecyclerView listView = recyclerView;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            listView.addOnScrollListener(new LinearOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore() {
                    if (refreshManager != null && paging != null && paging.hasNextPage == 1) {
                        refreshManager.requestWithMode(1002);
                    }
                }

                @Override
                public void onLoadLastPage() {
                    super.onLoadLastPage();
                    if (refreshManager != null && paging != null && paging.hasPrePage == 1) {
                        refreshManager.requestWithMode(1001);
                    }
                }
            });
        } else {
            recyclerView.clearOnScrollListeners();
        }
        // Removes item animations, so selection changes and page insertions redraw in place.
        recyclerView.setItemAnimator(null);
        LoadCallbackAdapter loadCallback = new LoadCallbackAdapter() {

            @Override
            public void refreshMoreSuccess(List list) {
            }

            @Override
            public void loadMoreSuccess(List list) {
            }
        };
        refreshManager = new RefreshManager();
        // Pull-to-refresh is off and load-more is on with a preload count of 5. Both directions of
        // paging go through createHttp and doParseForNetWork below.
        refreshManager.setRecyclerView(recyclerView)
                .setSwipeToLoadLayout(swipeLayout)
                .setLoadingView(loadingView)
                .setRefreshHeader(new NoAnimHeader(app.config.flags.AppContextHolder.getContext()))
                .setEmptyView(emptyView)
                .setLoadCallback(loadCallback)
                .setPreloadCount(5)
                .setLoadMoreEnabled(true)
                .setRefreshEnabled(false)
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int LoadEvent) {
                        // Mode 1002 sends the forward pageContext and mode 1001 sends the backward
                        // refreshContext. When there is no previous page, a null payload is set
                        // and the method returns. Any other mode sends the request with whatever
                        // pageContext it already holds.
                        if (LoadEvent == 1002) {
                            request.pageContext = paging.pageContext;
                        } else if (LoadEvent == 1001) {
                            if (paging.hasPrePage == 0) {
                                requestBuilder.setPayload(null);
                                return;
                            }
                            request.pageContext = paging.refreshContext;
                        }
                        requestBuilder.setPayload(request);
                    }

                    @Override
                    public boolean doParseForLocal(int errCode, Object payload, List models, DataParser.ParseResult result, RequestBuilder requestBuilder, int loadMode, ObjectCodec codec) {
                        return false;
                    }

                    @Override
                    public boolean doParseForNetWork(int errCode, Object payload, List models, DataParser.ParseResult result, RequestBuilder requestBuilder, int loadMode) {
                        return FSVideoEpisodePanel.this.doParseForNetWork(errCode, payload, models, result, requestBuilder, loadMode);
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper helper, List<?> localData, List<?> serverData, int loadMode) {
                        // Once released it reports success without touching the views, which may
                        // already be cleared by release.
                        if(hasReleased()){
                            return true;
                        }
                        // Previous-page results go in at index 0 and the whole adapter is
                        // notified, because every existing position shifts. Next-page results are
                        // appended after the current items: with 20 local items and 10 new ones
                        // the range 20..29 is notified.
                        if (1001 == loadMode) {
                            refreshManager.getDataBuilder().insertModels(0, (List<SimpleModel>) serverData);
                            recyclerView.getAdapter().notifyDataSetChanged();
                        } else if (1002 == loadMode) {
                            refreshManager.getDataBuilder().insertModels(localData.size(), (List<SimpleModel>) serverData);
                            recyclerView.getAdapter().notifyItemRangeInserted(localData.size(), serverData.size());
                        }
                        if (1001 == loadMode || 1003 == loadMode) {
                            loadCallback.refreshMoreSuccess(serverData);
                        } else if (1002 == loadMode) {
                            loadCallback.loadMoreSuccess(serverData);
                        }
                        return true;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List<?> localData, ParseResult result, int loadMode) {
                        // Reports the failure as handled without extra UI work here.
                        return true;
                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int type) {
                        onItemClick(holder, position, type);
                    }
                })
                .setOnEventListener(new SimpleAdapter.OnEventListener() {
                    @Override
                    public void onEvent(RecyclerView.ViewHolder holder, int position, int type, Object object) {
                        handleEvent(position, type, object);
                    }
                });
        // Components are initialised first, then the first page of models is seeded directly from
        // the play list and shown, with no network request.
        refreshManager.initComponents(false);
        refreshManager.getDataBuilder().addModels(buildInitialModels(videoDataList));
        refreshManager.updateData(refreshManager.getDataBuilder());
        // Posted with zero delay so the highlight and scroll run after the adapter has taken the
        // seeded data, when positions are valid for scrollToPosition.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                int highlightPos = highlightItem();
                if (highlightPos != -1 &&
                        recyclerView.getLayoutManager() != null) {
                    recyclerView.getLayoutManager().scrollToPosition(highlightPos);
                }
            }
        }, 0);
    }

    private void onItemClick(RecyclerView.ViewHolder holder, int position, int viewId) {
        SectionedItemList builder = refreshManager.getDataBuilder();
        // Ignores clicks whose position is no longer inside the current content items, for example
        // after the list changed under the click.
        if (builder == null
                || Utils.isEmpty(builder.getContentItems())
                || position >= builder.getContentItems().size()) {
            return;
        }
        SimpleItem item = refreshManager.getDataBuilder().getItem(position);
        if (item == null) {
            return;
        }
        // Episode click: clears every item's selection, selects the clicked one and redraws. It
        // then dispatches the episode's action with the play key appended, either through
        // ActionUtils inside VideoDetailActivity or as a refresh-current-video notification
        // elsewhere.
        if (holder.getItemViewType() == ItemViewTypes.FS_EPISODE) {
            for (SimpleItem n : builder.getContentItems()) {
                n.setSelected(false);
            }
            ((SimpleItem) builder.getContentItems().get(position)).setSelected(true);
            refreshManager.updateData(builder);
            Action action = ActionUrlHelper.appendPlayKey(((VideoData) ((FSVideoEpisodeModel) item.getModel()).mOriginData).poster.poster.action, playKey);
            if (mPlayerContext.getActivity() instanceof VideoDetailActivity) {
                ActionUtils.dispatchAction(mPlayerContext.getActivity(), action);
            } else if (action != null) {
                VideoDetailDataObserver.getDataObserver().notifyRefreshCurrentVideo(action.url);
            }
            VideoDetailDataObserver.getVideoObserver();
        }
        // Cover click: the cover's action URL gets new_page=true, written back onto the cover's
        // own Action object, before it is dispatched the same way as an episode.
        if (holder.getItemViewType() == ItemViewTypes.FS_COVER) {
            Action action = ((CoverData) ((FullScreenCoverModel) ((SimpleItem) builder.getContentItems().get(position)).getModel()).mOriginData).poster.poster.action;
            if (action != null) {
                action.url = ActionUtils.createUrlBuilder(action.url).appendParam("new_page", "true").build();
            }
            if (mPlayerContext.getActivity() instanceof VideoDetailActivity) {
                ActionUtils.dispatchAction(mPlayerContext.getActivity(), action);
            } else if (action != null) {
                VideoDetailDataObserver.getDataObserver().notifyRefreshCurrentVideo(action.url);
            }
        }
        // A strip click counts only when it comes from the inner selection list; getSubPos gives
        // the index into the strip's video list, and it is bounds-checked before use.
        if (holder.getItemViewType() == ItemViewTypes.FS_EPISODE_HORI_LIST) {
            if (viewId == R.id.video_selection_list) {
                FSVideoEpisodeHoriListItem item1 = (FSVideoEpisodeHoriListItem) item;
                FSVideoEpisodeHoriListModel model = (FSVideoEpisodeHoriListModel) item1.getModel();
                int realPos = item1.getSubPos();
                if (realPos != -1 && realPos < ((List) model.mOriginData).size()) {
                    Action action = ActionUrlHelper.appendPlayKey(((VideoData) ((List) model.mOriginData).get(realPos)).poster.poster.action, playKey);
                    if (mPlayerContext.getActivity() instanceof VideoDetailActivity) {
                        ActionUtils.dispatchAction(mPlayerContext.getActivity(), action);
                    } else if (action != null) {
                        VideoDetailDataObserver.getDataObserver().notifyRefreshCurrentVideo(action.url);
                    }
                    VideoDetailDataObserver.getVideoObserver();
                }
            }
        }
        // Every click that passes the position checks closes the panel, whatever the item type.
        hidePanel();
    }

    /**
     * Layouts that show one item per episode, where highlightItem can mark and scroll to the
     * playing one.
     */
    private boolean isHighlightLayout() {
        return uiType == 1 || uiType == 0;
    }

    /**
     * Returns null for uiType values that are neither grid nor linear.
     */
    private RecyclerView.LayoutManager provideLayoutManager() {
        if (isGrid()) {
            return new GridLayoutManager(mPlayerContext.getContext(), SPAN_COUNT, RecyclerView.VERTICAL, false);
        } else if (isLinear()) {
            return new LinearLayoutManager(mPlayerContext.getContext(), RecyclerView.VERTICAL, false);
        }
        return null;
    }

    private boolean isHorizontalList() {
        return uiType == 2;
    }

    /**
     * Returns a fresh list holding the models for the first page.
     */
    private List<SimpleModel> buildInitialModels(ArrayList<VideoData> videoDataList) {
        List<SimpleModel> models = new ArrayList<>();
        models.addAll(buildModels(videoDataList));
        return models;
    }

    /**
     * Only events from the horizontal strip's inner list are handled, and only while a data center
     * is bound.
     */
    private void handleEvent(int i, int eventType, Object object) {
        if (dataCenter == null) {
            return;
        }
        if (eventType == R.id.video_selection_list) {
            handleSelectionEvent(i, object);
        }
    }

    /**
     * The event payload picks the direction: Integer 1 loads the next page and 2 the previous
     * page. Both use the data key of the TV episode list registered under playKey. Other payloads,
     * or a missing list model, do nothing.
     */
    private void handleSelectionEvent(int i, Object object) {
        SimpleModel currentModel = (TVVideoEpisodeListModel) dataCenter.getVideoListModelAs(playKey, TVVideoEpisodeListModel.class);
        if (currentModel == null) {
            return;
        }
        if (!(object instanceof Integer)) {
            return;
        }
        Integer operation = (Integer) object;
        if (operation == 1) {
            loadNextPage(((ONATVDetailsVideoSquareListItem) currentModel.mOriginData).dataKey, i);
        }
        if (operation == 2) {
            loadPrevPage(((ONATVDetailsVideoSquareListItem) currentModel.mOriginData).dataKey, i);
        }
    }

    /**
     * Pages the horizontal strip outside the RefreshManager, using the shared paging state, and
     * does nothing unless hasNextPage is 1. The position is kept so the callback can find the
     * strip item to extend.
     */
    private void loadNextPage(String dataKey, int position) {
        String pageContext = paging.pageContext;
        boolean hasNextPage = paging.hasNextPage == 1;
        if (hasNextPage) {
            DetailVideoListRequest request = new DetailVideoListRequest();
            request.dataKey = dataKey;
            request.pageContext = pageContext;
            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setTag(request)
                    .setCallback(new BaseRequest.RequestCallback() {
                        @Override
                        public void onSuccess(int reqType, RequestData reqData, ResponseData respData) {
                            if (hasReleased()) {
                                return;
                            }
                            if (respData.getResult() instanceof DetailVideoListResponse) {
                                DetailVideoListResponse response = (DetailVideoListResponse) respData.getResult();
                                // Responses with no paging or no videos leave the paging state and
                                // the strip unchanged; failures are ignored as well.
                                if (response == null || response.paging == null) {
                                    return;
                                }
                                if (Utils.isEmpty(response.videoList)) {
                                    return;
                                }
                                // Only the forward fields are advanced, so a later backward load
                                // still starts from the original refreshContext.
                                paging.pageContext = response.paging.pageContext;
                                paging.hasNextPage = response.paging.hasNextPage;
                                SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
                                SimpleItem item = adapter.getDataBuilder().getItem(position);
                                if (item.getViewType() == ItemViewTypes.FS_EPISODE_HORI_LIST) {
                                    ((FSVideoEpisodeHoriListItem) item).appendEpisodes(response.videoList);
                                }
                                // Other observers, such as the detail page list, get the same page
                                // under mode 1002 so their copies stay in step with this panel.
                                PagedVideoList pagedVideoList = new PagedVideoList(playKey, 1002, paging, response.videoList);
                                VideoDetailDataObserver.getDataObserver().notifySyncVideoData(pagedVideoList);
                            }
                        }

                        @Override
                        public void onFailure(int reqType, RequestData reqData, ResponseData respData, Throwable throwable) {
                        }
                    })
                    .getRequestType();
        }
    }

    /**
     * Backward counterpart of loadNextPage: it uses refreshContext and hasPrePage and reports mode
     * 1001. New videos are prepended only when the item at the position has view type
     * FS_EPISODE_HORI_LIST_PREV.
     */
    private void loadPrevPage(String dataKey, int position) {
        String pageContext = paging.refreshContext;
        boolean hasPrevPage = paging.hasPrePage == 1;
        if (hasPrevPage) {
            DetailVideoListRequest request = new DetailVideoListRequest();
            request.dataKey = dataKey;
            request.pageContext = pageContext;

            HttpEngine.createRequest(JceHttpPostTask.class)
                    .setTag(request)
                    .setCallback(new BaseRequest.RequestCallback() {
                        @Override
                        public void onSuccess(int reqType, RequestData reqData, ResponseData respData) {
                            if (hasReleased()) {
                                return;
                            }
                            if (respData.getResult() instanceof DetailVideoListResponse) {
                                DetailVideoListResponse response = (DetailVideoListResponse) respData.getResult();
                                if (response == null || response.paging == null) {
                                    return;
                                }
                                if (Utils.isEmpty(response.videoList)) {
                                    return;
                                }
                                paging.refreshContext = response.paging.refreshContext;
                                paging.hasPrePage = response.paging.hasPrePage;
                                SimpleAdapter adapter = (SimpleAdapter) recyclerView.getAdapter();
                                SimpleItem item = adapter.getDataBuilder().getItem(position);
                                if (item.getViewType() == ItemViewTypes.FS_EPISODE_HORI_LIST_PREV) {
                                    ((FSVideoEpisodeHoriListItem) item).prependEpisodes(response.videoList);
                                }
                                PagedVideoList pagedVideoList = new PagedVideoList(playKey, 1001, paging, response.videoList);
                                VideoDetailDataObserver.getDataObserver().notifySyncVideoData(pagedVideoList);
                            }
                        }

                        @Override
                        public void onFailure(int reqType, RequestData reqData, ResponseData respData, Throwable throwable) {
                        }
                    })
                    .getRequestType();
        }
    }


    /**
     * Turns a page response into models for the RefreshManager. A transport error fails at once. A
     * server error fails with errorType 2 and a message such as "msg errorcode=5". Otherwise the
     * paging fields for the load direction are updated before the video list is checked.
     */
    private boolean doParseForNetWork(int errCode, Object payload, List models, DataParser.ParseResult result, RequestBuilder requestBuilder, int loadMode) {
        if (errCode != 0) {
            result.success = false;
            return false;
        }
        DetailVideoListResponse response = (DetailVideoListResponse) ((ResponseData) payload).getResult();
        if (response.errCode != 0) {
            result.success = false;
            result.errorCode = response.errCode;
            result.errorMsg = response.errMsg + " errorcode=" + result.errorCode;
            result.errorType = 2;
            return false;
        }
        // Mode 1002 advances the forward cursor; every other mode, including 1001, updates the
        // backward cursor.
        if (loadMode == 1002) {
            paging.pageContext = response.paging.pageContext;
            paging.hasNextPage = response.paging.hasNextPage;
        } else {
            paging.refreshContext = response.paging.refreshContext;
            paging.hasPrePage = response.paging.hasPrePage;
        }
        // An empty list counts as success only when a forward load has reached the last page
        // (hasNextPage 0). Any other empty result fails with errorCode -2000 and errorType 1.
        if (Utils.isEmpty(response.videoList)) {
            if (response.paging.hasNextPage== 0&&loadMode==1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        // Observers are told about the page before its models are built, so they sync even when no
        // models come out of it.
        PagedVideoList pagedVideoList = new PagedVideoList(playKey, loadMode, paging, response.videoList);
        VideoDetailDataObserver.getDataObserver().notifySyncVideoData(pagedVideoList);
        List<SimpleModel> simpleModels = buildModels(response.videoList);
        models.addAll(simpleModels);
        // buildModels returns nothing when the data center has been cleared, which ends here as
        // errorCode -2001 unless a forward load has reached the last page.
        if (models.size() == 0) {
            if (response.paging.hasNextPage== 0&&loadMode==1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2001;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        result.success = true;
        return true;
    }

    /**
     * Registers for play-data changes only once the panel is attached; release unregisters.
     */
    @Override
    public void attachToLayer(Layer hostLayer) {
        super.attachToLayer(hostLayer);
        VideoDetailDataObserver.getDataObserver().registerObserver(this);
    }


    @Subscribe
    public void onControllerVisibilityEvent(MainControllerVisibilityEvent mEvent) {
        // Leaves the title alone while the player is in VIDEO_PREPARED, and only writes the
        // episode string for a video in status 1.
        if (mPlayerContext.getPlayerInfo().getState() == PlayerState.VIDEO_PREPARED) {
            return;
        }
        VideoInfo mCurrentVideo = mPlayerContext.getVideoInfo();
        if (mCurrentVideo == null) {
            return;
        }
        if (mCurrentVideo.isInStatus(1)) {
            titleView.setText(mCurrentVideo.getEpisodeStr());
        }
    }

    /**
     * Called when the playing video changes. Grid and per-episode list layouts move the highlight
     * and centre the new item. The horizontal mode redraws each strip item so its provider
     * re-reads the current vid, and then centres the strip.
     */
    @Override
    public void onCurrentPlayDataChanged() {
        if (refreshManager == null || refreshManager.getDataBuilder() == null || Utils.isEmpty(refreshManager.getDataBuilder().getContentItems())) {
            return;
        }
        SectionedItemList builder = refreshManager.getDataBuilder();
        if (isHighlightLayout()) {
            int highlightPos = highlightItem();
            // If no item matches the new video, the list is left as it is.
            if (highlightPos == -1) {
                return;
            }
            RecyclerHelper.scrollToCenter(recyclerView, highlightPos, 100);
            refreshManager.updateData(builder);
        }
        //slide to playing video episode id
        if (isHorizontalList()) {
            int i = 0;
            for (SimpleItem item : builder.getContentItems()) {
                if (item.getViewType() == ItemViewTypes.FS_EPISODE_HORI_LIST) {
                    refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(i);
                    RecyclerHelper.scrollToCenter(recyclerView, i, 100);
                }
                i++;
            }
        }
    }


    /**
     * Any switch of player screen style closes the panel if it is open.
     */
    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        if (isShowing()) {
            hidePanel();
        }
    }

    /**
     * Swaps in the data center sent with the event; later binds and lookups use it.
     */
    @Subscribe
    public void onUpdateVideoDetailDataCenterRefEvent(DataCenterRefEvent event) {
        this.dataCenter = event.dataCenter;
    }

    /**
     * Unregisters from both buses right away. The view cleanup is posted through HandlerUtils so
     * it runs later. Clearing dataCenter makes highlightItem, buildModels and handleEvent stop
     * early.
     */
    @Override
    public void release() {
        super.release();
        getEventBus().unregister(this);
        VideoDetailDataObserver.getDataObserver().unregisterObserver(this);
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.removeAllViews();
                recyclerView.setAdapter(null);
                recyclerView.removeItemDecoration(itemDecoration);
            }
        });

        dataCenter = null;
    }

    /**
     * Rebinds on each show only when NetworkUtil reports a mobile data connection; otherwise the
     * panel keeps the content from its last bind.
     */
    @Override
    public void show() {
        super.show();
        if (NetworkUtil.isMobileDataConnected()) {
            bindDataCenter(dataCenter);
        }
    }

    /**
     * Left empty; of the observer callbacks implemented here, only onCurrentPlayDataChanged does
     * any work.
     */
    @Override
    public void syncVideoData(PagedVideoList pagedVideoList) {

    }

    @Override
    public void syncTopTabSelectedChange(NamedCount namedCount) {

    }

    @Override
    public void syncPlayingPosChange(IndexedTag indexedTag) {

    }

    @Override
    public void refreshCurrentVideo(String s) {

    }

}
