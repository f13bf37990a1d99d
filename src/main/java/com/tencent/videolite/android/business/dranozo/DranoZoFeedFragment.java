/*
 * Shows one program schedule inside a tabbed screen and keeps its rows in step with shared playing
 * and booking state. onCreateView finds the views, reads the tab bundle and builds a
 * RefreshManager. Its DataParser builds the request for each load type and turns each
 * ATMListResponse into ATMProgramModel rows. DranoZoDataManager calls back when the playing
 * program or the selected tab changes, DranoZoPresenter pushes status updates for live rows, and
 * booking results travel back through EventBus. All three registrations are made in onCreateView
 * and undone in onDestroyView, which also resets the paging and list state.
 */
package com.tencent.videolite.android.business.dranozo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.PeltaVioRefreshHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.dranozo.bean.DranoZoTabBundleBean;
import com.tencent.videolite.android.business.dranozo.model.ATMProgramItem;
import com.tencent.videolite.android.business.dranozo.model.ATMProgramModel;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ATMListFilter;
import com.tencent.videolite.android.datamodel.cctvjce.ATMListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ATMListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ATMProgramRightInfo;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMProgramItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;
import com.tencent.videolite.android.datamodel.model.DranoZoProgramBean;

import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.ai.digest.markdown.PageReporter2;
import app.config.flags.KvConfig;
import app.feed.model.SimpleItem;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.eventbus.index.log.api.LogHelper;
import app.dranozo.data.DranoZoDataManager;
import app.net.util.NetworkUtil;
import app.pagelist.state.DataParser;
import app.task.registry.HttpEngine;
import login.callback.LoginResultCallback;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One program-schedule list for the tab and second tab given in the arguments. It loads pages
 * through RefreshManager (1003 first, 1002 next, 1001 earlier), keeps itemArrayList in the same
 * order for DranoZoDataManager, and tracks which row is playing.
 */
public class DranoZoFeedFragment extends CommonFragment {

    /**
     * Log tag for every LogTools and LogHelper call in this class.
     */
    public static final String TAG = "DranoZo_DranoZoFeedFragment";

    /**
     * initView looks up every view field except guideView from rootView, so they are valid only
     * between onCreateView and onDestroyView.
     */
    public SwipeToLoadLayout  swipeToLoadLayout;
    public ImpressionRecyclerView        myFeedRecyclerView;
    public CommonEmptyView    myFeedEmpty;
    public LoadingPlaceHolderView myFeedLoading;
    /**
     * Created on demand by onShowGuide and added to the activity's content view rather than to
     * rootView; onDestroyView only schedules its hide.
     */
    public DranoZoGuideView    guideView;
    public LinearLayout           llFeed;

    public DranoZoTabBundleBean                         tabBundleBean;
    public View                                            rootView;
    public RefreshManager                                  refreshManager;
    /**
     * Cursor state from the server. A 1003 load replaces it whole, a 1002 load updates only
     * pageContext and hasNextPage, and a 1001 load updates only refreshContext and hasPrePage;
     * onDestroyView swaps in a fresh Paging.
     */
    public Paging                                          paging                   = new Paging();
    /**
     * Cleared and refilled on 1003, appended on 1002 and prepended on 1001; its size is the list
     * length passed to DranoZoDataManager.
     */
    public ArrayList<ONAATMProgramItem>                    itemArrayList            = new ArrayList<>();
    /**
     * Index, inside the most recently parsed page, of the playing or selected program; after a
     * 1003 load the list scrolls to one row above it.
     */
    public int                                             targetPosition           = 0;
    /**
     * True only when both the tab and the second tab in the bundle are the defaults; it decides
     * whether the guide overlay is offered after the first load.
     */
    public boolean                                         isDefault                = false;
    public ViewGroup                                       mActivityContentView;
    /**
     * createAtmListRequest builds this on the first createHttp; later loads reuse the same object
     * and rewrite only its context fields.
     */
    public ATMListRequest                                  atmListRequest;
    /**
     * Both listeners are built once in the constructor, so initListener and onDestroyView add and
     * remove the very same instances.
     */
    public DranoZoPresenter.ProgramListener             callBack;
    public DranoZoDataManager.ProgramChangeListener     playingDataChangedListener;

    public DranoZoFeedFragment() {

        // Receives program status updates for several second tabs at once and acts only when this
        // fragment's tab id matches and its second tab id is in the list.
        callBack = new DranoZoPresenter.ProgramListener() {
            @Override
            public void onResult(String tabId, ArrayList<String> secondTabId, ATMProgramResponse response, ArrayList<String> liveIDs) {
                if (tabId.equals(tabBundleBean.getTabId()) && secondTabId.contains(tabBundleBean.getSecondTabId())) {

                    if (refreshManager != null && refreshManager.getItemHolder() != null && refreshManager.getItemHolder().getItems() != null) {
                        ArrayList<SimpleItem> simpleItemList = refreshManager.getItemHolder().getItems();
                        ArrayList<String> deleteItemId = new ArrayList<>();
                        // Works out which live ids lost their program. An empty programMap drops
                        // every requested id; otherwise ids missing from the map are dropped, but
                        // only when liveIDs and secondTabId differ in length. E.g. liveIDs [a,b,c]
                        // with two second tabs and a map holding only a drops b and c.
                        if (response.programMap.size() == 0) {
                            deleteItemId.addAll(liveIDs);
                        } else {
                            if(liveIDs.size() != secondTabId.size()){
                                for (int i = 0; i < liveIDs.size(); i++) {
                                    if (!response.programMap.containsKey(liveIDs.get(i))) {
                                        deleteItemId.add(liveIDs.get(i));
                                    }
                                }
                            }
                        }
                        // For each row, the program id is looked up in programMap. A changed
                        // entrance status replaces the row's data with the server copy and
                        // repaints that row; otherwise a row whose id is in deleteItemId gets an
                        // empty liveID and no entranceInfo, which later makes doPlay refuse it
                        // with a toast.
                        for (int i = 0; i < simpleItemList.size(); i++) {
                            SimpleItem simpleItem = (ATMProgramItem) simpleItemList.get(i);
                            String liveID = ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).id;
                            if (response.programMap.containsKey(liveID) && response.programMap.get(liveID) != null && response.programMap.get(liveID).entranceInfo != null && ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo != null
                                    && response.programMap.get(liveID).entranceInfo.status != ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo.status) {
                                //状态改变刷新
                                ((ATMProgramModel) simpleItem.getModel()).mOriginData = response.programMap.get(((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).id);
                                if (null != myFeedRecyclerView.getAdapter()) {
                                    myFeedRecyclerView.getAdapter().notifyItemChanged(i);
                                }
                            } else {
                                for (int j = 0; j < deleteItemId.size(); j++) {
                                    if (liveID.equals(deleteItemId.get(j))) {
                                        ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).liveID = "";
                                        ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo = null;
                                        if (null != myFeedRecyclerView.getAdapter()) {
                                            myFeedRecyclerView.getAdapter().notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Failures are ignored, so rows keep their last known state.
            @Override
            public void onFail() {

            }
        };
        // Keeps the playing flags here in step with the shared playing program, and loads the next
        // page when this fragment's tab becomes the current one.
        playingDataChangedListener = new DranoZoDataManager.ProgramChangeListener() {
            @Override
            public void onPlayingProgramChanged(DranoZoProgramBean programBean) {
                if (!isDetached() && !isRemoving()) {
                    if (refreshManager != null && refreshManager.getItemHolder() != null && refreshManager.getItemHolder().getItems() != null) {
                        List<SimpleItem> simpleItemList = refreshManager.getItemHolder().getItems();
                        for (int i = 0; i < simpleItemList.size(); i++) {
                            SimpleItem simpleItem = (ATMProgramItem) simpleItemList.get(i);
                            // A row is marked playing only if the bean's tab, second tab and
                            // program id all match; every other row is cleared, so when another
                            // tab's program starts playing, no row here stays marked.
                            if (programBean.getTabId().equals(tabBundleBean.getTabId()) && programBean.getSecondTabId().equals(tabBundleBean.getSecondTabId()) && programBean.getOnaatmProgramItem().id.equals(((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).id)) {
                                ((ATMProgramModel) simpleItem.getModel()).setPlaying(true);
                            } else {
                                ((ATMProgramModel) simpleItem.getModel()).setPlaying(false);
                            }
                        }

                        // A whole-list refresh, because any number of rows may have changed their
                        // flag.
                        if (null != myFeedRecyclerView && null != myFeedRecyclerView.getAdapter()) {
                            myFeedRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onTabChanged(String newTabId, String newSecondTabId) {
                // Starts a 1002 load only if the manager can load more, no load is running and the
                // last paging reported hasNextPage 1.
                if (tabBundleBean != null && tabBundleBean.getTabId().equals(newTabId) && tabBundleBean.getSecondTabId().equals(newSecondTabId)) {
                    if (refreshManager != null && refreshManager.canLoadMore() && !refreshManager.isLoading() && paging != null && paging.hasNextPage == 1) {
                        refreshManager.startLoad(1002);
                    }
                }
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // initView must set the views before initData, because initRefreshManager attaches the
        // scroll listener and the RefreshManager to them.
        rootView = inflater.inflate(R.layout.fragment_moment_live_feed, container, false);
        initView();
        initData();
        initListener();
        return rootView;
    }

    private void initData() {
        // Without arguments or a DranoZoTabBundleBean, no RefreshManager is built and nothing is
        // loaded.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        tabBundleBean = (DranoZoTabBundleBean) arguments.getSerializable(DranoZoTabBundleBean.DataKey);
        if (tabBundleBean == null) {
            return;
        }
        if (tabBundleBean.isDefaultTabId() && tabBundleBean.isSecondDefaultId()) {
            isDefault = true;
        } else {
            isDefault = false;
        }
        initRefreshManager();
    }

    private void initListener() {
        // Paired with the unregister and remove calls in onDestroyView, so each view lifetime
        // holds one registration on EventBus and on both singletons.
        EventBus.getDefault().register(this);
        DranoZoDataManager.getInstance().addListener(playingDataChangedListener);
        DranoZoPresenter.getInstance().addListener(callBack);
    }

    private void initRefreshManager() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) myFeedRecyclerView.getLayoutManager();
        // Asks for the next page (1002) when LinearOnScrollListener reports the end of the list;
        // it is skipped while refreshManager is null or cannot load more.
        myFeedRecyclerView.addOnScrollListener(new LinearOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                if (!(refreshManager != null && refreshManager.canLoadMore())) {
                    return;
                }
                refreshManager.startLoad(1002);
            }
        });
        refreshManager = new RefreshManager();
        PeltaVioRefreshHeader headerView = new PeltaVioRefreshHeader(rootView.getContext());
        headerView.setTitle("正在加载更多节目");
        // Cache is off, so every page comes from the network; pull-to-refresh and automatic
        // load-more are on, with a preload count of 5.
        refreshManager
                .setRecyclerView(myFeedRecyclerView)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setRefreshHeader(headerView)
                .setLoadingView(myFeedLoading)
                .setEmptyView(myFeedEmpty)
                .setPullRefreshEnabled(true)
                .setAutoLoadMore(true)
                .setCacheEnabled(false)
                .setPreloadCount(5)
                .setLoadingMoreModel(new LoadingMoreModel(getString(R.string.refresh_footer_refreshing), getString(R.string.refresh_footer_empty), getString(R.string.refresh_footer_retry)))
                .setLoadCallback(new LoadCallbackAdapter() {
                    // The load outcomes are handled in the DataParser below, so these callbacks
                    // are left empty.
                    @Override
                    public void refreshMoreSuccess(int loadType, List dataList) {

                    }

                    @Override
                    public void loadMoreSuccess(List dataList) {

                    }

                    @Override
                    public void refreshMoreFail() {

                    }
                })
                .setDataParser(new DataParser() {
                    // Fills the shared request for the load type. A 1002 load sends only the
                    // pageContext from the last response. A 1001 load sends only the
                    // refreshContext, or sets a null payload and returns when hasPrePage is 0. A
                    // 1003 load keeps whatever contexts the request already holds.
                    @Override
                    public void createHttp(RequestBuilder builder, int dataType) {

                        if (atmListRequest == null) {
                            atmListRequest = createAtmListRequest();
                        }
                        if (dataType == 1002) {
                            atmListRequest.refreshContext = "";
                            atmListRequest.pageContext = paging.pageContext;
                        } else if (dataType == 1001) {

                            if (paging.hasPrePage == 0) {
                                builder.setPayload(null);
                                return;
                            }

                            atmListRequest.refreshContext = paging.refreshContext;
                            atmListRequest.pageContext = "";
                        }
                        builder.setPayload(atmListRequest);

                    }

                    @Override
                    public boolean doParseForLocal(int taskId, Object object, List dataList, DataParser.ParseResult parseResult, RequestBuilder builder, int dataType, ObjectCodec objectCodec) {
                        // Local parsing is never used; every result goes through
                        // doParseForNetWork.
                        return false;

                    }

                    @Override
                    public boolean doParseForNetWork(int taskId, Object object, List dataList, DataParser.ParseResult parseResult, RequestBuilder builder, int dataType) {
                        return DranoZoFeedFragment.this.doParseForNetWork(taskId, object, dataList, parseResult, builder, dataType);
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper helper, List<?> dataList, DataParser.ParseResult parseResult, int dataType) {

                        // Chooses the message. A 1001 load with no earlier page and a working
                        // network gets the no-more-programs text, any load without network gets
                        // the network-error text, and otherwise the message set during parsing is
                        // kept.
                        if (dataType == 1001 && paging.hasPrePage == 0 && NetworkUtil.isNetworkReady()) {
                            parseResult.errorMsg = "没有更多节目了";
                        } else if (!NetworkUtil.isNetworkReady()) {
                            parseResult.errorMsg = "网络错误，请检查您的网络";
                        }

                        return super.processFailed(helper, dataList, parseResult, dataType);
                    }

                    @Override
                    public boolean processSuccess(ListRefreshHelper listHelper, List<?> oldList, List<?> newList, int dataType) {

                        // Pages that go on top are inserted at index 0 of the item holder, and the
                        // adapter is told the inserted range; this branch returns true without
                        // calling the base class. Pages that go on the end fall to
                        // super.processSuccess in the else branch.
                        if (1001 == dataType || 1003 == dataType && refreshManager != null && refreshManager.getItemHolder() != null) {
                            refreshManager.getItemHolder().addItems(0, (List) newList);
                            RecyclerView.Adapter adapter = listHelper.getAdapter();
                            if (null != adapter) {
                                adapter.notifyItemRangeInserted(0, newList.size());
                            }
                            if (1001 == dataType) {
                                // RecyclerView does not accept adapter notifications while it is
                                // computing a layout, so the same steps are retried 100 ms later.
                                // The retry is guarded in case the view has been destroyed in the
                                // meantime.
                                if (!myFeedRecyclerView.isComputingLayout()) {
                                    handleModePull(oldList, newList);
                                    scroll2NewDataPos();
                                } else {
                                    HandlerUtils.postDelayed(() -> {
                                        if (refreshManager != null && myFeedRecyclerView != null) {
                                            handleModePull(oldList, newList);
                                            scroll2NewDataPos();
                                        }

                                    }, 100);
                                }

                            } else {
                                // onShowGuide also checks the config flag and skips when a guide
                                // is already attached.
                                if (isDefault) {
                                    onShowGuide();
                                }
                                // Shows one row above the target. E.g. a selected program at index
                                // 6 scrolls to 5; index 0 stays at 0.
                                targetPosition = (targetPosition - 1) >= 0 ? targetPosition - 1 : targetPosition;
                                if (!myFeedRecyclerView.isComputingLayout()) {
                                    scrollToPosition(targetPosition);
                                } else {
                                    HandlerUtils.postDelayed(() -> {
                                        if (refreshManager != null && myFeedRecyclerView != null) {
                                            scrollToPosition(targetPosition);
                                        }

                                    }, 100);
                                }

                            }

                        } else {
                            // The shared list is pushed to DranoZoDataManager after each
                            // successful load, on both branches.
                            handleDranoZoData();
                            return super.processSuccess(listHelper, oldList, newList, dataType);
                        }
                        handleDranoZoData();

                        // Reached only on the top-insert branch; sets footer state 2 when the last
                        // paging reported hasNextPage 0.
                        if (paging.hasNextPage == 0) {
                            listHelper.setFooterState(2);
                        }
                        return true;
                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(final RecyclerView.ViewHolder holder, final int pos, int type) {
                        // Clicks are dropped when there is no activity or it is finishing, because
                        // handling them may open a login dialog or show toasts.
                        if (null == getActivity() || getActivity().isFinishing()) {
                            return;
                        }
                        DranoZoFeedFragment.this.onItemClick(holder, pos, type);

                    }
                });
        refreshManager.build();
        refreshManager.startLoad(1003);
    }

    /**
     * Turns one network result into rows. A non-zero taskId, a null response or a non-zero errCode
     * fails the parse, and errCode failures carry the server code with errorType 2. On success it
     * updates paging and itemArrayList by load type, then wraps each program in an ATMProgramModel
     * and sets targetPosition.
     */
    private boolean doParseForNetWork(int taskId, Object object, List dataList, DataParser.ParseResult parseResult, RequestBuilder builder, int dataType) {
        if (refreshManager == null) {
            return false;
        }
        if (taskId != 0) {
            parseResult.success = false;
            return false;
        }
        ResponseData responseData = (ResponseData) object;
        ATMListResponse atmListResponse = (ATMListResponse) responseData.getResult();
        if (atmListResponse == null) {
            parseResult.success = false;
            LogTools.logVerbose2(TAG,"atmListResponse is null");
            return false;
        }
        if (atmListResponse.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = atmListResponse.errCode;
            parseResult.errorType = 2;
            LogTools.logVerbose2(TAG,"errCode is not 0");
            return false;
        }
        if (dataType == 1003) {
            if (atmListResponse.paging != null) {
                paging = atmListResponse.paging;
                // Load-more stays enabled only while the server reports hasNextPage 1.
                refreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
                LogHelper.logInfo(TAG, tabBundleBean.getTabName() + "  " + tabBundleBean.getSecondTabName() + "   " + atmListResponse.paging.hasNextPage);
            } else {
                LogTools.logVerbose2(TAG,"atmListResponse.paging is null");
            }
            itemArrayList.clear();
            itemArrayList.addAll(atmListResponse.programList);
        } else if (dataType == 1002) {
            if (atmListResponse.paging != null) {
                paging.pageContext = atmListResponse.paging.pageContext;
                paging.hasNextPage = atmListResponse.paging.hasNextPage;
                refreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
            } else {
                LogTools.logVerbose2(TAG,"atmListResponse.paging is null");
            }
            itemArrayList.addAll(atmListResponse.programList);
        } else {
            if (atmListResponse.paging != null) {
                paging.refreshContext = atmListResponse.paging.refreshContext;
                paging.hasPrePage = atmListResponse.paging.hasPrePage;
            } else {
                LogTools.logVerbose2(TAG,"atmListResponse.paging is null");
            }
            itemArrayList.addAll(0, atmListResponse.programList);
        }

        // With no playing program yet, a selected item in the default tab pair becomes the playing
        // one through playDefaultData, and any selected item sets targetPosition. Once a playing
        // program exists, the item matching its tab, second tab and id is marked playing and
        // becomes the target, and a selected item is the fallback. The last match in the page
        // wins.
        for (int i = 0; i < atmListResponse.programList.size(); i++) {
            ONAATMProgramItem onaatmProgramItem = (ONAATMProgramItem) atmListResponse.programList.get(i);
            ATMProgramModel simpleItem = new ATMProgramModel(onaatmProgramItem, tabBundleBean.getTabId(), tabBundleBean.getTabName());
            simpleItem.setServerId(onaatmProgramItem.id);
            // Read again on each pass: playDefaultData stores a bean, so items after the first
            // default selected one take the else branch and are compared against it.
            DranoZoProgramBean dranoZoProgramDataBean = DranoZoDataManager.getInstance().getPlayingProgramBean();
            if (dranoZoProgramDataBean == null) {
                if (tabBundleBean != null && tabBundleBean.isDefaultTabId() && tabBundleBean.isSecondDefaultId() && ((ONAATMProgramItem) simpleItem.mOriginData).selected) {//播放默认数据
                    simpleItem.setPlaying(true);
                    playDefaultData(onaatmProgramItem, i);
                }
                if (((ONAATMProgramItem) simpleItem.mOriginData).selected) {
                    targetPosition = i;
                }
            } else {
                if (tabBundleBean != null && dranoZoProgramDataBean.getTabId().equals(tabBundleBean.getTabId()) && dranoZoProgramDataBean.getSecondTabId().equals(tabBundleBean.getSecondTabId()) && ((ONAATMProgramItem) simpleItem.mOriginData).id.equals(dranoZoProgramDataBean.getOnaatmProgramItem().id)) {
                    simpleItem.setPlaying(true);
                    targetPosition = i;
                } else if (((ONAATMProgramItem) simpleItem.mOriginData).selected) {
                    targetPosition = i;
                }
            }

            dataList.add(simpleItem);
        }
        // An empty page counts as success only for a 1002 load whose paging says there is no next
        // page. Any other empty result fails with code -2001, errorType 1 and the no-more-programs
        // text.
        if (dataList.size() == 0) {
            if (atmListResponse.paging != null && atmListResponse.paging.hasNextPage == 0 && dataType == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "没有更多节目了";
            parseResult.errorType = 1;
            return false;
        }
        parseResult.success = true;
        return true;
    }

    public void onShowGuide() {
        // Shown only when KvConfig.dranoZoFlag is true and an activity is present; an earlier
        // guide that is still attached makes this return early.
        if ((Boolean) KvConfig.dranoZoFlag.getValue() && getActivity() != null) {
            if (guideView != null && guideView.getParent() != null) {
                return;
            }
            mActivityContentView = (ViewGroup) getActivity().findViewById(android.R.id.content);
            guideView = new DranoZoGuideView(getActivity());
            mActivityContentView.addView(guideView);

            int[] positionArray = new int[2];
            // showGuide gets the y coordinate of llFeed on screen.
            llFeed.getLocationOnScreen(positionArray);
            int position = positionArray[1];
            guideView.showGuide(position);
        }
    }

    private void handleModePull(List<?> oldList, List<?> newList) {
        if (refreshManager == null) {
            return;
        }
        // The new rows were inserted at index 0, so newList.size() - 1 is the last new row,
        // sitting directly above the rows shown before. That range is notified, and the list jumps
        // there. E.g. 5 new rows make index 4 the target.
        refreshManager.getContentProxy().getAdapter().notifyItemRangeChanged(newList.size() - 1, oldList.size() - newList.size());
        myFeedRecyclerView.scrollToPosition(newList.size() - 1);
    }

    private void playDefaultData(ONAATMProgramItem onaatmProgramItem, int position) {
        // Stores the default program as playing at once, so the rest of this parse and any later
        // createAtmListRequest see it. It is announced 500 ms later with its index in the page and
        // the itemArrayList size at that moment, and the delayed call is skipped once the fragment
        // has no activity.
        DranoZoProgramBean dranoZoProgramBean = new DranoZoProgramBean();
        dranoZoProgramBean.setTabId(tabBundleBean.getTabId());
        dranoZoProgramBean.setSecondTabId(tabBundleBean.getSecondTabId());
        dranoZoProgramBean.setOnaatmProgramItem(onaatmProgramItem);//存储正在播放的节目
        DranoZoDataManager.getInstance().setPlayingProgramBean(dranoZoProgramBean);
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onaatmProgramItem != null && getActivity() != null) {
                    DranoZoDataManager.getInstance().updatePlayingProgram(dranoZoProgramBean, position, itemArrayList.size());
                }
            }
        },500);
    }

    private void handleDranoZoData() {
        // Posted, so the list reaches DranoZoDataManager after the current processSuccess call
        // returns; an empty list or a missing bundle pushes nothing.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (tabBundleBean != null && itemArrayList != null && itemArrayList.size() > 0) {
                    DranoZoDataManager.getInstance().putPrograms(tabBundleBean.getTabId(), tabBundleBean.getSecondTabId(), itemArrayList);
                }
            }
        });
    }

    private void scroll2NewDataPos() {
        // Waits 300 ms, then scrolls 100 px toward the top over 800 ms with deceleration, which
        // brings part of the just-inserted earlier page into view.
        HandlerUtils.postDelayed(() -> {
            if (myFeedRecyclerView != null) {
                myFeedRecyclerView.smoothScrollBy(0, -100, new DecelerateInterpolator(), 800);
            }
        }, 300);
    }

    private void scrollToPosition(int position) {
        // Does nothing once onDestroyView has cleared refreshManager, which stops the delayed
        // scroll posted from processSuccess.
        if (refreshManager == null) {
            return;
        }
        myFeedRecyclerView.scrollToPosition(position);
    }

    private void initView() {
        llFeed = (LinearLayout) rootView.findViewById(R.id.ll_feed);
        swipeToLoadLayout = rootView.findViewById(R.id.swipe_to_load_layout);
        myFeedRecyclerView = rootView.findViewById(R.id.swipe_target);
        myFeedEmpty = rootView.findViewById(R.id.empty_include);
        myFeedLoading = rootView.findViewById(R.id.loading_include);
        // initRefreshManager casts this manager back to LinearLayoutManager for its scroll
        // listener, so it must stay a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false);
        myFeedRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {


        // Cancels the running request and drops the manager. The listeners and delayed tasks check
        // refreshManager for null, so after this they leave the list alone.
        if (refreshManager != null) {
            refreshManager.cancelRequest();
            refreshManager = null;
        }
        if (null != guideView) {
            guideView.scheduleHide();
        }

        // Resets the state so a recreated view starts again from a 1003 load with fresh paging and
        // an empty program list.
        targetPosition = 0;
        paging = new Paging();
        itemArrayList.clear();
        EventBus.getDefault().unregister(this);
        DranoZoPresenter.getInstance().removeListener(callBack);
        DranoZoDataManager.getInstance().removeListener(playingDataChangedListener);
        super.onDestroyView();
    }

    private void onItemClick(final RecyclerView.ViewHolder holder, int pos, int viewType) {
        // The model comes from the tapped row's view tag, and the type argument is compared with
        // view ids. The row container always plays; the status area either plays or books.
        SimpleModel item = (SimpleModel) holder.itemView.getTag();
        if (item instanceof ATMProgramModel) { // 节目
            final ATMProgramModel model = (ATMProgramModel) item;
            if (model.mOriginData == null) {
                return;
            }
            final ONAATMProgramItem onaatmProgramItem = (ONAATMProgramItem) model.mOriginData;

            if (viewType == R.id.container) {
                doPlay(model, pos);
                report("schedule_item", onaatmProgramItem, 1);
            } else if (viewType == R.id.rl_status) {
                // Any status other than 1 behaves like a tap on the row. With status 1 the status
                // area is a booking toggle, and a logged-out user books only after the login
                // dialog reports success.
                if (onaatmProgramItem.status != 1) {

                    report("schedule_item", onaatmProgramItem, 1);
                    doPlay(model, pos);
                } else {
                    report("schedule_item_btn", onaatmProgramItem, model.isPlaying() ? 1 : 0);
                    if (!LoginServer.getInstance().isLoggedIn()) {
                        LoginServer.getInstance().login(getActivity(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                            @Override
                            public void onSuccess(LoginType type) {
                                super.onSuccess(type);
                                book(model);
                            }
                        });
                    } else {
                        book(model);
                    }
                }
            }
        }
    }

    /**
     * Sends a click report for page_live_schedule, adding the tab fields only when they are
     * present. For the button action, order_state is 1 when entranceInfo.status is 3 and 2
     * otherwise.
     */
    private void report(String action, ONAATMProgramItem onaatmProgramItem, int isPlaying) {
        HashMap<String, Object> params = new HashMap<>();
        if (tabBundleBean.getTabName() != null) {
            params.put("tab_name", tabBundleBean.getTabName());
        }
        if (tabBundleBean.getTabId() != null) {
            params.put("tab_id", tabBundleBean.getTabId());
        }
        params.put("item_id", onaatmProgramItem.id);
        params.put("item_type", "epgid");
        params.put("status", onaatmProgramItem.status);
        params.put("related_content_type", onaatmProgramItem.relatedContentType);
        params.put("liveid", onaatmProgramItem.liveID);
        params.put("is_selected", isPlaying);

        if ("schedule_item_btn".equals(action)) {
            ATMProgramRightInfo atmProgramRightInfo = onaatmProgramItem.entranceInfo;
            if (atmProgramRightInfo != null) {
                params.put("order_state", atmProgramRightInfo.status == 3 ? 1:2);
            }
        }
        PageReporter2.reportClickWithParams(action, "page_live_schedule", params);

    }

    private void doPlay(ATMProgramModel model, int position) {
        // A row without a liveID, including one cleared by the presenter callback, shows a toast
        // and does not play; tapping the row that is already playing does nothing.
        if (TextUtils.isEmpty(((ONAATMProgramItem) model.mOriginData).liveID)) {
            ToastHelper.showShortToast(getContext(), "当前节目无法回看");
            return;
        }
        if (model.isPlaying()) {
            return;
        }
        updatePlayingData(model.mOriginData, position);

    }

    /**
     * Hands the program to DranoZoDataManager with its row index and the list length; the row's
     * playing flag is not set here.
     */
    private void updatePlayingData(ONAATMProgramItem onaatmProgramItem, int position) {
        DranoZoProgramBean dranoZoProgramBean = new DranoZoProgramBean();
        dranoZoProgramBean.setTabId(tabBundleBean.getTabId());
        dranoZoProgramBean.setSecondTabId(tabBundleBean.getSecondTabId());
        dranoZoProgramBean.setOnaatmProgramItem(onaatmProgramItem);
        DranoZoDataManager.getInstance().updatePlayingProgram(dranoZoProgramBean, position, itemArrayList.size());
    }

    /**
     * Builds the list request from the current paging and the bundle's field filter. With no
     * playing program in the default tab pair, it asks the server to locate the bundle's program
     * and marks the request as first. Otherwise locateProgramID is set only when the playing
     * program belongs to this tab pair. A null bundle yields a bare request.
     */
    private ATMListRequest createAtmListRequest() {
        ATMListRequest atmListRequest = new ATMListRequest();
        if (tabBundleBean == null) {
            return atmListRequest;
        }
        atmListRequest.refreshContext = paging.refreshContext;
        atmListRequest.pageContext = paging.pageContext;
        atmListRequest.filter = new ATMListFilter();
        atmListRequest.filter.gameFieldFilter = tabBundleBean.getFvsMap();


        DranoZoProgramBean dranoZoProgramBean = DranoZoDataManager.getInstance().getPlayingProgramBean();
        if (dranoZoProgramBean == null && tabBundleBean.isDefaultTabId() && tabBundleBean.isSecondDefaultId()) {//默认情况
            atmListRequest.locateProgramID = tabBundleBean.getLocateProgramID();
            atmListRequest.isFirstRequest = true;
        } else {
            if (getParentFragment() instanceof DranoZoTabFragment) {
                // Otherwise isFirstRequest is true only once per parent DranoZoTabFragment, and
                // only for the default second tab. setFirst(false) consumes the flag.
                if (tabBundleBean.isSecondDefaultId() && ((DranoZoTabFragment) getParentFragment()).isFirst()) {
                    atmListRequest.isFirstRequest = true;
                    ((DranoZoTabFragment) getParentFragment()).setFirst(false);
                } else {
                    atmListRequest.isFirstRequest = false;
                }
            } else {
                atmListRequest.isFirstRequest = false;
            }

            //切tab 或者 子Tab判断locateProgramID
            if (tabBundleBean != null && !TextUtils.isEmpty(tabBundleBean.getTabId()) && !TextUtils.isEmpty(tabBundleBean.getSecondTabId()) && dranoZoProgramBean != null
                    && tabBundleBean.getTabId().equals(dranoZoProgramBean.getTabId()) && tabBundleBean.getSecondTabId().equals(dranoZoProgramBean.getSecondTabId())) {
                atmListRequest.locateProgramID = dranoZoProgramBean.getOnaatmProgramItem().id;
            }
        }
        if (tabBundleBean != null) {
            LogTools.logInfo2(TAG, "atmListRequest: locateProgramID: " + atmListRequest.locateProgramID + " isFirstRequest: " + atmListRequest.isFirstRequest + " tabId: " + tabBundleBean.getTabId() + " tabName: "
                    + tabBundleBean.getTabName() + " secondId: " + tabBundleBean.getSecondTabId() + " secondName: " + tabBundleBean.getSecondTabName());
        }
        return atmListRequest;
    }

    /**
     * Works only for rows with reservation info. Without a network it shows a toast; if the push
     * guide is not suppressed, the notification permission dialog is shown and no booking is sent
     * on this tap.
     */
    private void book(ATMProgramModel model) {
        if (model != null) {
            if (model.mOriginData != null && ((ONAATMProgramItem) model.mOriginData).entranceInfo != null && ((ONAATMProgramItem) model.mOriginData).entranceInfo.reservationInfo != null) {
                if (!NetworkUtil.isNetworkReady()) {
                    ToastHelper.showShortToast(getContext(), "网络错误，请检查您的网络");
                    return;
                }
                if (!NotificationPermissionHelper2.isPushGuideSuppressed()) {
                    NotificationPermissionHelper2.showNotificationPermissionDialog(getActivity(), null);
                    return;
                }
                final BookActionRequest request = new BookActionRequest();
                request.type = ((ONAATMProgramItem) model.mOriginData).entranceInfo.reservationInfo.type;
                // Asks for the opposite state: a row at status 3 sends state 1, and any other
                // status sends state 0.
                request.state = ((ONAATMProgramItem) model.mOriginData).entranceInfo.status == 3 ? 1 : 0;//预约状态改变之后状态
                request.dataKey = ((ONAATMProgramItem) model.mOriginData).entranceInfo.reservationInfo.dataKey;
                request.belong_channel = ((ONAATMProgramItem) model.mOriginData).entranceInfo.reservationInfo.channel;

                // The request is tied to the fragment lifecycle; on success the result is handled
                // in a runnable posted through HandlerUtils, after a null response or a missing
                // context has been ruled out.
                HttpEngine.createRequest(JceHttpPostTask.class).setTag(request).setStatePending().setLifecycle(getLifecycle()).setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable e) {
                        super.onFailure(requestId, requestData, responseData, e);
                    }

                    @Override
                    public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                        super.onSuccess(requestId, requestData, responseData);
                        BookActionResponse response = (BookActionResponse) responseData.getResult();
                        if (response == null) {
                            return;
                        }
                        if (DranoZoFeedFragment.this.getContext() == null) {
                            LogTools.logInfo2(TAG, "BookActionRequest: mContext or holder is null");
                            return;
                        }
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (response.errCode != 0) {
                                    LogTools.logInfo2(TAG, "BookActionRequest errCode:" + response.errCode);
                                    ToastHelper.showShortToast(DranoZoFeedFragment.this.getContext(), response.errMsg);
                                } else {
                                    if (request.state == 1) {
                                        ToastHelper.showShortToastRes(DranoZoFeedFragment.this.getContext(), R.string.book_success);
                                    } else {
                                        ToastHelper.showShortToastRes(DranoZoFeedFragment.this.getContext(), R.string.book_cancel);
                                    }
                                    SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                                    event.dataKey = request.dataKey;
                                    // isBookedOrCanceled is 0 after a state-1 request and 1 after
                                    // a state-0 request. The matching rows, here and wherever else
                                    // the event is subscribed, are updated from it.
                                    event.isBookedOrCanceled = request.state==1?0:1;
                                    EventBus.getDefault().post(event);
                                }
                            }
                        });
                    }
                }).getRequestType();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchBookStateChangedEvent(SearchBookStateChangedEvent event) {
        if (event == null || TextUtils.isEmpty(event.dataKey)) {
            return;
        }
        if (refreshManager != null && refreshManager.getItemHolder() != null && refreshManager.getItemHolder().getItems() != null) {
            ArrayList<SimpleItem> list = refreshManager.getItemHolder().getItems();
            for (int i = 0; i < list.size(); i++) {
                ATMProgramItem simpleItem = (ATMProgramItem) list.get(i);
                if (simpleItem.getModel() != null && ((ATMProgramModel) simpleItem.getModel()).mOriginData != null && ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo != null && ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo.reservationInfo != null) {
                    if (!TextUtils.isEmpty(((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo.reservationInfo.dataKey) && event.dataKey.equals(((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo.reservationInfo.dataKey)) {
                        if (event.isBookedOrCanceled == 0) {
                            ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo.content.text = "已预约";
                            ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo.status = 4;
                        } else {
                            ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo.content.text = "预约";
                            ((ONAATMProgramItem) ((ATMProgramModel) simpleItem.getModel()).mOriginData).entranceInfo.status = 3;
                        }
                        refreshManager.getAdapter().notifyItemChanged(i);
                    }
                }
            }
        }
    }
}
