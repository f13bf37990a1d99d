/*
 * Shows a scrollable episode list for the portrait player, filled from data that
 * PortraitVideoDataCenter keeps per host, keyed by the parent fragment's hash code. show()
 * subscribes to the panel event bus and reads the UI type. When mobile data is connected it also
 * sets the layout manager, copies the cached request and paging, and wires a RefreshManager whose
 * parser issues previous-page and next-page requests. Each successful response updates paging and
 * the data center. The list is then cleared and rebuilt from the data center's continuous data,
 * and the playing video is marked as selected. A tap on an item tells PortraitVideoDataObserver
 * which position was picked; taps on empty space, item clicks and screen-style changes close the
 * panel through an overlay event.
 */
package com.tencent.videolite.android.component.player.liveplayer.hierarchy.episode;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.outerlayer.item.FSVideoEpisodeItem;
import com.tencent.videolite.android.business.videodetail.outerlayer.model.FSVideoEpisodeModel;
import com.tencent.videolite.android.business.videodetail.portrait.data.PortraitVideoDataObserver;
import com.tencent.videolite.android.business.videodetail.portrait.data.RequestPageTurnDirection;
import com.tencent.videolite.android.component.log.LogTools;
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
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPortraitItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;
import java.util.List;

import com.tencent.videolite.android.business.protocol.jce.JceBodyEncoder;
import app.videodetail.portrait.PortraitVideoDataCenter;
import app.videodetail.portrait.TemplateItemListener;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.config.flags.AppContextHolder;
import app.net.util.NetworkUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * 竖版播放器选集面板
 */
public class PortraitVideoEpisodePanel extends BasePanel {

    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingFlashView loadingInclude;
    public CommonEmptyView emptyInclude;

    public static final String TAG = "Portrait_PortraitVideoEpisodePanel";

    /**
     * Passed as the span count of a vertical GridLayoutManager, so the grid layout puts 8 items
     * side by side in each row.
     */
    public static final int GRID_ROW = 8;
    /**
     * Starts at -1, which matches neither layout; show() overwrites it from the data center. A
     * value of 1 selects the grid layout, 0 selects the linear layout, and it also becomes the
     * item UI style.
     */
    public int uiType = -1;
    /**
     * Default loop flag until initCanLoop or a network response overwrites it with playType. It is
     * passed to requestContinuousData when the list is rebuilt.
     */
    public int canLoop = 1;
    public RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Created once and then refilled from the cache on each inflate. The parser reads its contexts
     * to build requests, and its hasPrePage/hasNextPage values (1 means more pages) gate the
     * scroll-triggered loads.
     */
    public Paging paging;
    /**
     * Reused across inflates; initRequest overwrites its fields from the cached request, and
     * createHttp then adjusts the page fields before each request is sent.
     */
    public PortraitVideoListRequest request;
    public TextView mTvTitle;
    public RefreshManager mRefreshManager;
    public GestureDetector gestureDetector;

    public PortraitVideoEpisodePanel(PlayerContext context, int priority, Layer layer) {
        super(context, priority, layer);
        // All callbacks return false so the detector never consumes touches. A single tap on the
        // list still closes the panel, while scrolling continues to reach the RecyclerView.
        gestureDetector =
                new GestureDetector(mPlayerContext.getContext(), new GestureDetector.OnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return false;
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {

                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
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
        // findView must run before initView because initView attaches listeners and the decoration
        // to views that findView looks up.
        findView();
        initView();
    }

    private void findView() {
        mTvTitle = (TextView) mPanelView.findViewById(R.id.mTvTitle);
        swipeTarget = (ImpressionRecyclerView) mPanelView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) mPanelView.findViewById(R.id.swipe_to_load_layout);
        // Applied right after the lookup so the swipe layout is configured before any refresh is
        // wired to it.
        swipeToLoadLayout.setNotCancelSlideIntercept();
        loadingInclude = (LoadingFlashView) mPanelView.findViewById(R.id.loading_include);
        emptyInclude = (CommonEmptyView) mPanelView.findViewById(R.id.empty_include);
    }

    private void initView() {
        // A click on the panel background, outside the list, closes the panel.
        mPanelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
                EventCollector.getInstance().onViewClicked(view);
            }
        });
        // Every item gets 8dp below it and 4dp on each side. Two neighbouring items therefore sit
        // 4 + 4 = 8dp apart, and the outer edges keep 4dp.
        mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                    @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = AppUIUtils.dpToPx(view.getContext(), 8);
                outRect.left = AppUIUtils.dpToPx(view.getContext(), 4);//左右间隔8dp
                outRect.right = AppUIUtils.dpToPx(view.getContext(), 4);
            }
        };
        swipeTarget.addItemDecoration(mItemDecoration);
        // Returning false leaves normal RecyclerView handling in place; the gesture detector only
        // observes the events in order to catch single taps.
        swipeTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Paired with the unregister call in hidePanel, so the @Subscribe handlers below receive
        // events only while the panel is open.
        this.getEventBus().register(this);
        // Read before inflatePanel because provideLayoutManager and doParseViewModels both depend
        // on uiType.
        uiType = PortraitVideoDataCenter.getInstance().getUiType(getParentFragmentHashCode());
        // The list is set up only when NetworkUtil reports a mobile data connection.
        if (NetworkUtil.isMobileDataConnected()) {
            inflatePanel();
        }
    }

    @Override
    public void release() {
        super.release();
        // The view cleanup is posted to the main thread because the RecyclerView must be touched
        // there. Removing the adapter and decoration detaches the list from its data.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                swipeTarget.removeAllViews();
                swipeTarget.setAdapter(null);
                swipeTarget.removeItemDecoration(mItemDecoration);
            }
        });

    }

    @Override
    public void attachToLayer(Layer layer) {
        super.attachToLayer(layer);
    }

    /**
     * The order matters here. The layout manager must exist before initRefreshManager casts it for
     * the scroll listener. The request and paging must be filled before the parser reads them, and
     * canLoop before initialData passes it on.
     */
    private void inflatePanel() {
        if (hasReleased() || mPlayerContext == null) {
            return;
        }
        swipeTarget.setLayoutManager(provideLayoutManager());
        initRequest();
        initPaging();
        initCanLoop();
        initRefreshManager();
    }

    /**
     * This is the key into PortraitVideoDataCenter and PortraitVideoDataObserver, taken from the
     * host fragment's parent fragment. It returns -1 when there is no player context, host or
     * fragment.
     */
    private int getParentFragmentHashCode() {
        if (mPlayerContext != null && mPlayerContext.getHost() != null
                && mPlayerContext.getHost().getFragment() != null && mPlayerContext.getHost().getFragment() instanceof Fragment) {
            return ((Fragment) mPlayerContext.getHost().getFragment()).getParentFragment().hashCode();
        }
        return -1;
    }

    /**
     * Without a cached response, canLoop keeps its current value: 1 on first use, or the last
     * playType received.
     */
    private void initCanLoop() {
        PortraitVideoListResponse response =
                PortraitVideoDataCenter.getInstance().getVideoListResponse(getParentFragmentHashCode());
        if (response != null) {
            canLoop = response.playType;
        }
    }

    /**
     * The cached paging is copied field by field into the panel's own object, so later updates
     * made by the parser do not change the cached instance until setPaging stores it back. With no
     * cache the panel calls hide().
     */
    private void initPaging() {
        if (paging == null) {
            paging = new Paging();
        }
        Paging cachePaging = PortraitVideoDataCenter.getInstance().getPaging(getParentFragmentHashCode());
        if (cachePaging != null) {
            paging.refreshContext = cachePaging.refreshContext;
            paging.hasPrePage = cachePaging.hasPrePage;
            paging.pageContext = cachePaging.pageContext;
            paging.hasNextPage = cachePaging.hasNextPage;
            paging.layoutType = cachePaging.layoutType;
            paging.refreshTips = cachePaging.refreshTips;
        } else {
            LogTools.logVerbose2(TAG, "cachePaging is null");
            hide();
        }
    }

    /**
     * Copies the cached request for this host field by field, including both page contexts and
     * expansionMap; createHttp later adjusts these values per mode. With no cache the panel calls
     * hide().
     */
    private void initRequest() {
        if (this.request == null) {
            this.request = new PortraitVideoListRequest();
        }
        PortraitVideoListRequest cacheRequest =
                PortraitVideoDataCenter.getInstance().getRequest(getParentFragmentHashCode());
        if (cacheRequest != null) {
            request.cid = cacheRequest.cid;
            request.vid = cacheRequest.vid;
            request.lid = cacheRequest.lid;
            request.historyVid = cacheRequest.historyVid;
            request.refreshContext = cacheRequest.refreshContext;
            request.pageContext = cacheRequest.pageContext;
            request.serverFrom = cacheRequest.serverFrom;
            request.expansionMap = cacheRequest.expansionMap;
        } else {
            LogTools.logVerbose2(TAG, "cacheRequest is null");
            hide();
        }
    }

    private void initRefreshManager() {
        // The cast works for both layouts because GridLayoutManager extends LinearLayoutManager.
        // Reaching the bottom requests mode 1002 only when hasNextPage is 1; reaching the top
        // requests mode 1001 only when hasPrePage is 1.
        swipeTarget.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) swipeTarget.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (mRefreshManager != null && paging != null && paging.hasNextPage == 1) {
                    mRefreshManager.requestWithMode(1002);
                }
            }

            @Override
            public void onLoadLastPage() {
                super.onLoadLastPage();
                if (mRefreshManager != null && paging != null && paging.hasPrePage == 1) {
                    mRefreshManager.requestWithMode(1001);
                }
            }
        });
        // Removing the item animator makes the full adapter refreshes in handledData redraw
        // without RecyclerView's change animations.
        swipeTarget.setItemAnimator(null);
        // Neither callback reads the items it receives. Each one posts to the main handler,
        // updates one flag (next-page for loads below, refresh for loads above) from the
        // already-updated paging, and then rebuilds the whole list through handledData.
        LoadCallbackAdapter callback = new LoadCallbackAdapter() {
            @Override
            public void loadMoreSuccess(List items) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paging != null && mRefreshManager != null
                                && mRefreshManager.getRefreshView() != null) {
                            mRefreshManager.setHasNextPage(paging.hasNextPage == 1);
                            handledData();
                        }
                    }
                });
            }

            @Override
            public void refreshMoreSuccess(List items) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paging != null && mRefreshManager != null
                                && mRefreshManager.getRefreshView() != null) {
                            mRefreshManager.setRefreshEnabled(paging.hasPrePage == 1);
                            handledData();
                        }
                    }
                });
            }
        };
        mRefreshManager = new RefreshManager();
        mRefreshManager
                .setRecyclerView(swipeTarget)
                .setSwipeLayout(swipeToLoadLayout)
                // 加载视图
                .setLoadingView(loadingInclude)
                // 刷新加载视图
                .setRefreshHeader(new NoAnimHeader(AppContextHolder.getAppContext()))
                // 空视图
                .setEmptyView(emptyInclude)
                .setPageCallback(callback)
                .setEmptyType(5)
                // 显示空视图 true
                .setShowEmpty(true)
                // 关闭自动加载更多
                .setAutoLoadMore(false)
                .setParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {

                        // Mode 1001 loads the page above with turnDirection forward and is
                        // cancelled with a null payload when hasPrePage is 0. Mode 1002 loads the
                        // page below with turnDirection backward and clears expansionMap. Any
                        // other mode sends the request exactly as copied from the cache.
                        if (mode == 1001) {
                            if (paging.hasPrePage == 0) {
                                requestBuilder.setPayload(null);
                                return;
                            }
                            request.refreshContext = paging.refreshContext;
                            request.pageContext = paging.pageContext;
                            request.turnDirection = RequestPageTurnDirection.forward.getValue();
                        } else if (mode == 1002) {
                            request.refreshContext = paging.refreshContext;
                            request.pageContext = paging.pageContext;
                            request.turnDirection = RequestPageTurnDirection.backward.getValue();
                            request.expansionMap = null;
                        }

                        // Tags every request with the simple class name of the hosting activity.
                        if (mPlayerContext != null && mPlayerContext.getActivity() != null) {
                            request.pageSource = mPlayerContext.getActivity().getClass().getSimpleName();
                        }
                        requestBuilder.setPayload(request);
                    }

                    @Override
                    public boolean doParseForNetWork(int protocol, Object body, List newList,
                            DataParser.ParseResult parseResult, RequestBuilder lastRequest, int mode) {
                        return PortraitVideoEpisodePanel.this.doParseForNetWork(protocol,
                                body,
                                newList,
                                parseResult,
                                lastRequest,
                                mode);
                    }

                    @Override
                    public boolean doParseForLocal(int protocol, Object body, List newList,
                            DataParser.ParseResult parseResult, RequestBuilder lastRequest, int mode,
                            ObjectCodec javaBeanJceBeanCodec) {
                        // 不进行本地缓存
                        return false;
                    }

                    // Returning true for failures leaves error display to the RefreshManager's own
                    // empty and loading views.
                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List<?> items,
                            DataParser.ParseResult parseResult, int mode) {
                        return true;
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper helper, List<?> items, List<?> newList, int mode) {
                        // Once the panel is released, results are acknowledged but nothing is
                        // updated.
                        if (hasReleased()) {
                            return true;
                        }

                        // Modes 1001 and 1003 both go through the refresh path, which re-evaluates
                        // whether pulling from the top is allowed. Mode 1002 goes through the
                        // load-more path.
                        if (1001 == mode || 1003 == mode) {
                            callback.refreshMoreSuccess(newList);
                        } else if (1002 == mode) {
                            callback.loadMoreSuccess(newList);
                        }
                        return true;
                    }
                })
                // 设置item点击事件
                .setItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int clickAreaId) {
                        onItemClick(holder, position, clickAreaId);
                    }
                });
        // After the components are set up, the list is filled from the data center and drawn. The
        // selection pass runs 100 ms later; if the adapter is not attached by then, highlightItem
        // returns -1 and no scroll happens.
        mRefreshManager.initComponents(false);

        initialData();

        mRefreshManager.refreshData(mRefreshManager.getDataSource());
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the index is found, the list scrolls so the playing episode, or a later
                // anchor item, is on screen.
                int index = highlightItem();
                if (index != -1) {
                    if (swipeTarget.getLayoutManager() != null) {
                        swipeTarget.getLayoutManager().scrollToPosition(index);
                    }
                }
            }
        }, 100);
    }

    /**
     * The click position is bounds-checked against the content items, so clicks on positions
     * outside the content list are ignored.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, int position, int clickAreaId) {
        SectionedItemList dataSource = mRefreshManager.getDataSource();
        if (dataSource != null) {
            if (!Utils.isEmpty(dataSource.getContentItems())) {
                if (position >= dataSource.getContentItems().size()) {
                    return;
                }
            } else {
                return;
            }
            SimpleItem item = mRefreshManager.getDataSource().getItem(position);
            if (item == null) {
                return;
            }
            // With a known host key, the data center's template items are converted and sent to
            // the observer together with the clicked position and the current paging. The panel
            // closes even when the key is -1.
            int parentFragmentHashCode = getParentFragmentHashCode();
            if (parentFragmentHashCode != -1) {
                List<TemplateItem> templateItems =
                        PortraitVideoDataCenter.getInstance().getTemplateItems(parentFragmentHashCode);
                List<ONAPortraitItem> portraitItems =
                        PortraitVideoDataCenter.getInstance().convertToPortraitItems(templateItems);
                PortraitVideoDataObserver.getInstance()
                        .notifyVideoData(parentFragmentHashCode, position, portraitItems, paging);
            }

            hidePanel();
        }
    }

    /**
     * Protocol 0 is the only path that reads the body. A non-zero protocol reports failure with no
     * error code set.
     */
    private boolean doParseForNetWork(int protocol, Object body, List newList, DataParser.ParseResult parseResult,
            RequestBuilder lastRequest, int mode) {
        if (protocol == 0) {
            ResponseData response = (ResponseData) body;
            PortraitVideoListResponse portraitVideoListResponse = (PortraitVideoListResponse) response.getResult();
            if (portraitVideoListResponse.errCode == 0) {
                // Each mode updates only its own side of paging. Mode 1002 updates the next-page
                // fields, 1001 the previous-page fields, and 1003 all four. For example, a 1002
                // response with hasNextPage 0 leaves hasPrePage unchanged.
                if (mode == 1002) {
                    paging.pageContext = portraitVideoListResponse.paging.pageContext;
                    paging.hasNextPage = portraitVideoListResponse.paging.hasNextPage;
                } else if (mode == 1001) {
                    paging.refreshContext = portraitVideoListResponse.paging.refreshContext;
                    paging.hasPrePage = portraitVideoListResponse.paging.hasPrePage;
                } else if (mode == 1003) {
                    paging.refreshContext = portraitVideoListResponse.paging.refreshContext;
                    paging.pageContext = portraitVideoListResponse.paging.pageContext;
                    paging.hasNextPage = portraitVideoListResponse.paging.hasNextPage;
                    paging.hasPrePage = portraitVideoListResponse.paging.hasPrePage;
                }
                // The updated paging and the response are written back to the data center before
                // the emptiness check, so the cache is refreshed even when no rows result.
                canLoop = portraitVideoListResponse.playType;
                PortraitVideoDataCenter.getInstance().setPaging(getParentFragmentHashCode(), paging);
                PortraitVideoDataCenter.getInstance()
                        .applyResponseForPage(getParentFragmentHashCode(), mode, portraitVideoListResponse);
                // An empty page counts as success only when a 1002 load reports no next page,
                // meaning the end of the list. Any other empty result is reported as error -2000.
                if (Utils.isEmpty(portraitVideoListResponse.data)) {
                    if (portraitVideoListResponse.paging.hasNextPage == 0 && mode == 1002) {
                        // 真的无更多内容
                        parseResult.success = true;

                        return true;
                    }
                    parseResult.success = false;
                    parseResult.errorCode = -2000;
                    parseResult.errorMsg = "暂无数据";
                    parseResult.errorType = 1;
                    return false;

                } else {
                    // Items can all be filtered out by doParseViewModels. The same end-of-list
                    // rule then applies, otherwise the result is reported as error -2001.
                    List<SimpleModel> list = doParseViewModels(portraitVideoListResponse.data, false);
                    newList.addAll(list);
                    if (newList.size() == 0) {
                        if (portraitVideoListResponse.paging.hasNextPage == 0
                                && mode == 1002) {
                            // 假的无更多内容（因为没有对映的ONAItem对象了）
                            parseResult.success = true;

                            return true;
                        }
                        parseResult.success = false;
                        parseResult.errorCode = -2001;
                        parseResult.errorMsg = "暂无数据";
                        parseResult.errorType = 1;
                        return false;
                    }
                    parseResult.success = true;
                    return true;
                }

            } else {
                // A server error passes its code through and appends it to the message. For
                // example, errCode 5 with errMsg "x" becomes "x errorcode=5".
                parseResult.success = false;
                parseResult.errorCode = portraitVideoListResponse.errCode;
                parseResult.errorMsg = portraitVideoListResponse.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            }
        } else {
            parseResult.success = false;
            return false;
        }
    }

    private boolean isGrid() {
        return uiType == 1;
    }

    private boolean isLinear() {
        return uiType == 0;
    }

    /**
     * Returns null when uiType is neither 0 nor 1.
     */
    private RecyclerView.LayoutManager provideLayoutManager() {
        if (isGrid()) {
            return new GridLayoutManager(mPlayerContext.getContext(), GRID_ROW, RecyclerView.VERTICAL, false);
        } else if (isLinear()) {
            return new LinearLayoutManager(mPlayerContext.getContext(), LinearLayoutManager.VERTICAL, false);
        }
        return null;
    }

    /**
     * The data center is asked for the continuous item list for this host, the current vid and
     * canLoop. Its listener appends the converted models, then uses the first and last boundary
     * items to turn pulling at the top and loading at the bottom on or off.
     */
    private void initialData() {
        PortraitVideoDataCenter.getInstance()
                .requestContinuousData(getParentFragmentHashCode(), mPlayerContext.getVid(), canLoop, new TemplateItemListener() {
                    @Override
                    public void data(TemplateItem lastItem, TemplateItem backWardItem, List<TemplateItem> list) {
                        List<SimpleModel> list2 = new ArrayList<>();
                        list2.addAll(doParseViewModels(list, true));
                        mRefreshManager.getDataSource().appendContentModels(list2);

                        if (lastItem != null) {
                            ONAPortraitItem onaPortraiItem =
                                    JceBodyEncoder.decode(lastItem.itemInfo, ONAPortraitItem.class);
                            // Pull-to-refresh at the top stays enabled unless the first item's
                            // sortItem identifier is 1.
                            mRefreshManager.setRefreshEnabled(onaPortraiItem.videoData.sortItem.identifier != 1);
                        }

                        if (backWardItem != null) {
                            ONAPortraitItem onaPortraiItem =
                                    JceBodyEncoder.decode(backWardItem.itemInfo, ONAPortraitItem.class);
                            // Both next-page state and load-more are turned off when the last
                            // item's sortItem identifier is 2, and turned on otherwise.
                            mRefreshManager.setHasNextPage(onaPortraiItem.videoData.sortItem.identifier != 2);
                            mRefreshManager.setLoadMoreEnabled2(onaPortraiItem.videoData.sortItem.identifier == 2 ? false : true);
                        }

                    }
                });
    }

    /**
     * Marks the episode whose vid matches the playing vid as selected and clears the selection on
     * all other episode items. An anchor item also sets the result, and the later match wins. For
     * example, with [episode, playing episode, anchor] the method returns 2. The adapter is
     * refreshed so the selection is drawn.
     */
    private int highlightItem() {
        SimpleAdapter adapter = (SimpleAdapter) swipeTarget.getAdapter();
        if (adapter == null) {
            return -1;
        }
        SectionedItemList dataBuilder = adapter.getDataBuilder();
        if (dataBuilder == null) {
            return -1;
        }
        int re = -1;
        int i = 0;
        for (SimpleItem simpleItem : dataBuilder.getContentItems()) {
            if (simpleItem.getViewType() == ItemViewTypes.EPISODE_ITEM) {
                if (mPlayerContext != null
                        && ((VideoData) ((FSVideoEpisodeModel) ((FSVideoEpisodeItem) simpleItem).getModel()).mOriginData).vid
                        .equals(mPlayerContext.getVid())) {
                    simpleItem.setSelected(true);
                    re = i;
                } else {
                    simpleItem.setSelected(false);
                }
            }
            if (simpleItem.getViewType() == ItemViewTypes.ANCHOR_ITEM) {
                re = i;
            }
            i++;
        }
        mRefreshManager.refreshData(dataBuilder);
        return re;
    }

    /**
     * Only non-null items with itemType 64 are decoded. The poster comes from videoData, but
     * landscapeData's poster replaces it when present.
     */
    private List<SimpleModel> doParseViewModels(List<TemplateItem> list, boolean isPageContext) {
        List<SimpleModel> modelList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null || list.get(i).itemType != 64) {
                continue;
            }
            byte[] data = list.get(i).itemInfo;
            ONAPortraitItem onaPortraitItem = JceBodyEncoder.decode(data, ONAPortraitItem.class);
            DecorPoster poster = null;
            if (onaPortraitItem.videoData != null) {
                poster = onaPortraitItem.videoData.poster;
            }
            if (onaPortraitItem.landscapeData != null) {
                poster = onaPortraitItem.landscapeData.poster;
            }

            FSVideoEpisodeModel model = new FSVideoEpisodeModel(onaPortraitItem.videoData, poster);
            // When uiType is neither 0 nor 1, the model keeps its default style.
            if (uiType == 1) {
                model.setUiStyle(1);
            } else if (uiType == 0) {
                model.setUiStyle(0);
            }
            modelList.add(model);
        }

        return modelList;
    }

    /**
     * Closes the panel by posting a hide event for the video-selection overlay on the global bus,
     * then stops receiving panel events until show() registers again.
     */
    private void hidePanel() {
        mPlayerContext.getGlobalEventBus().post(new OverlayVisibilityEvent(LayerType.OVERLAY_VIDEO_SELECTION, false));
        this.getEventBus().unregister(this);
    }

    @Subscribe
    public void onControllerVisibilityEvent(MainControllerVisibilityEvent e) {
        // The do-while(false) loop only serves as a block that can be left with break. The title
        // changes only when the player is not in VIDEO_PREPARED, video info exists, and the info
        // is in status 1.
        do {
            if (mPlayerContext.getPlayerInfo().getState() == PlayerState.VIDEO_PREPARED) {
                break;
            }
            VideoInfo videoInfo = mPlayerContext.getVideoInfo();
            if (videoInfo == null) {
                break;
            }
            if (videoInfo.isInStatus(1)) {
                mTvTitle.setText(videoInfo.getEpisodeStr());
                break;
            }
        } while (false);
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // Any screen-style change closes the panel.
        hidePanel();
    }

    /**
     * Clears the content and refills it through initialData's listener, then notifies the adapter.
     * Nothing happens when no adapter is attached yet.
     */
    final void handledData() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                SimpleAdapter adapter = (SimpleAdapter) swipeTarget.getAdapter();
                if (adapter == null) {
                    return;
                }
                mRefreshManager.getDataSource().clearContent();
                initialData();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
