/*
 * Shows the user's cached videos in one RecyclerView list fed by RefreshManager, whose data parser
 * turns a list carried in a LocalResponse into rows. The rows are album folders keyed by cid,
 * single videos keyed by vid, and a downloading folder row. Download callbacks from
 * OfflineCacheManager update the downloading row's status and progress in place, and they insert
 * finished items in timestamp order. An edit mode, toggled from the header, lets the user select
 * rows, tracks the selected count in mHasSelectNum and removes the chosen rows. In normal mode a
 * click plays a video through OfflinePlayMgr or opens another page, while a successful pay result
 * flags rows and resumes playback or caching for the item the play manager last reported.
 */
package com.tencent.videolite.android.downloadvideo.manage.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.pelvania.yangshipin.app.androidp.pay.data.BuyType;
import com.pelvania.yangshipin.app.androidp.pay.data.PayResultBean;
import com.google.gson.Gson;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.DownloadEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfo;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoFolderModel;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadingVideoFolderModel;
import com.tencent.videolite.android.downloadvideo.manage.storage.BottomStorageView;
import com.tencent.videolite.android.downloadvideo.util.OfflinePlayMgr;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.pay.result.PayResultNotifier;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.offline.datamodel.DownloadVideoDataModel;
import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;
import app.offline.ui.listener.OfflineListCallback;
import app.offline.util.DownloadVideoInfoConverter;
import app.offline.util.IntMathUtil;
import app.cache.selection.VideoCacheSelection;
import app.pagelist.state.DataParser;
import app.route2.ActionUtils;
import app.ui.util.DebounceClickListener;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import video.offline.download.DownloadVideoInfoLoop;
import video.offline.download.DownloadVideoListener;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Acts as its own click listener, download task callback and DownloadVideoInfoLoop update
 * listener. Its registrations with OfflineCacheManager, DownloadVideoInfoLoop and
 * PayResultNotifier are made during creation and undone in onDestroy.
 */
public class MyCacheActivity extends CommonActivity
        implements OfflineListCallback, View.OnClickListener, OfflineCacheManager.TaskCallback,
        DownloadVideoInfoLoop.UpdateListener {

    /**
     * Log tag passed to LogTools by the data parser and by the id-list callback.
     */
    public String TAG = "OfflineVideo_MyCacheActivity";

    public ImageView ivBack;
    public TextView tvEdit;
    /**
     * Storage tip, shown outside edit mode and hidden while editing.
     */
    public BottomStorageView bsvCacheTip;
    /**
     * Edit bar, shown only while in edit mode.
     */
    public LinearLayout llEdit;
    public TextView tvAllSelect;
    public TextView tvDelete;

    /**
     * Empty view, loading view and swipe layout are handed to RefreshManager in
     * initRefreshManager.
     */
    public DownloadEmptyView myCircleEmpty;
    public LoadingFlashView myCircleLoading;
    public SwipeToLoadLayout myCircleSwipe;

    /**
     * Payload for every refresh request in createHttp; its callback forwards loaded id lists to
     * DownloadVideoInfoLoop.
     */
    public DownloadVideoDataModel downloadVideoDataModel = new DownloadVideoDataModel();
    public ImpressionRecyclerView myCircleRecyclerView;

    /**
     * Owns the list data (getDataSource) and the adapter; every row lookup and redraw in this
     * activity goes through it.
     */
    public RefreshManager refreshManager;
    /**
     * True while the rows show selection state; edit() flips it, and setAllModelEditMode and
     * onResume force it.
     */
    public boolean mIsEditMode = false;
    /**
     * Selected count shown on the delete button. editModeClick raises and lowers it by each row's
     * inner number, selectAll sets it to the content count or zero, and setAllModelEditMode and
     * onResume reset it to zero.
     */
    public int mHasSelectNum = 0;

    /**
     * Last item reported by the play manager's start or pause callback, cleared when downloads are
     * cleared; the pay result observer acts only while it is set.
     */
    public SimpleModel mDownloadVideoModel;

    public OfflineCacheManager offlineCacheManager;

    public OfflinePlayMgr offlinePlayMgr;

    /**
     * Item reported by the play manager's finish callback; the pay result observer consumes it
     * once, restarts its cache and then clears it.
     */
    public SimpleModel needRestartDownloadModel;

    /**
     * Whether the last parse or delete left the list empty; isShowEdit uses it to show or hide the
     * edit button.
     */
    public boolean isEmpty;
    /**
     * Mirrors the select-all label; selectAllClick toggles it and updateNumber recomputes it.
     */
    public boolean isSelectAll;
    /**
     * Set to 2 after a download start, 1 after a pause and 0 after downloads are cleared, by the
     * play manager listener.
     */
    public int playType;

    /**
     * Acts only on results with code 0, and only while mDownloadVideoModel is set. A VIP purchase
     * flags rows and asks for a restarting cache. A single purchase flags every video row when the
     * current item's name is among the bought cids, and otherwise flags only the rows whose url
     * matches a bought vid. The flag set here is the same field that updateData fills from
     * hasPaid.
     */
    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean payResultBean) {
            if (payResultBean != null && payResultBean.getResultCode() == 0) {
                if (mDownloadVideoModel != null) {
                    // The play manager may be missing at this point, so it is rebuilt before it is
                    // used below.
                    if (offlinePlayMgr == null) {
                        initOfflinePlay();
                    }
                    // Only a VIP purchase passes true to startCache; single purchases leave it
                    // false.
                    boolean reStart = false;
                    if (payResultBean.getBuyType() == BuyType.BUY_VIP) {
                        //让所有数据付费状态更改
                        if (((DownloadVideoModel) mDownloadVideoModel).mOriginData.getItemCount() == 1
                                || ((DownloadVideoModel) mDownloadVideoModel).mOriginData.getItemCount() == 2) {
                            // Runs only when the current item's item count is 1 or 2. Every
                            // DownloadVideoModel row gets the flag, not only the current item;
                            // folder and downloading rows fail the instanceof test and are
                            // skipped.
                            for (int i = 0; i < refreshManager.getDataSource().getContentCount(); i++) {
                                if (refreshManager.getDataSource() != null && refreshManager.getDataSource().getItem(i) != null
                                        && refreshManager.getDataSource().getItem(i).getModel() instanceof DownloadVideoModel) {
                                    ((DownloadVideoModel) refreshManager.getDataSource().getItem(i).getModel())
                                            .mOriginData.setHidden(true);
                                }
                            }
                        }
                        reStart = true;
                    } else if (payResultBean.getBuyType() == BuyType.BUY_SINGLE) {
                        HashMap<String, ArrayList<String>> purchaseContentMap = payResultBean.getPurchaseContentMap();
                        if (purchaseContentMap != null) {
                            ArrayList<String> cids = purchaseContentMap.get("cid");
                            // The name holds the cid, since findIsHasCid matches cids against it,
                            // so a match here means the current item's whole album was bought.
                            if (!TextUtils.isEmpty(((DownloadVideoModel) mDownloadVideoModel).mOriginData.getName())
                                    && cids != null
                                    && cids.contains(((DownloadVideoModel) mDownloadVideoModel).mOriginData.getName())) {
                                //cid付费
                                for (int i = 0; i < refreshManager.getDataSource().getContentCount(); i++) {
                                    if (refreshManager.getDataSource() != null && refreshManager.getDataSource().getItem(i) != null
                                            && refreshManager.getDataSource().getItem(i).getModel() instanceof DownloadVideoModel) {
                                        ((DownloadVideoModel) refreshManager.getDataSource().getItem(i).getModel())
                                                .mOriginData.setHidden(true);
                                    }
                                }
                            } else {
                                //vid付费
                                ArrayList<String> vids = purchaseContentMap.get("vid");
                                // Compared against getUrl, which holds the vid as updateData fills
                                // it and findIsHasVid matches it. A null or empty vid list changes
                                // nothing.
                                if (vids != null && vids.size() > 0) {
                                    for (int i = 0; i < refreshManager.getDataSource().getContentCount(); i++) {
                                        if (refreshManager.getDataSource() != null && refreshManager.getDataSource().getItem(i) != null
                                                && refreshManager.getDataSource().getItem(i).getModel() instanceof DownloadVideoModel) {
                                            DownloadVideoModel downloadVideoModel =
                                                    (DownloadVideoModel) refreshManager.getDataSource().getItem(i).getModel();
                                            for (int j = 0; j < vids.size(); j++) {
                                                if (downloadVideoModel.mOriginData.getUrl().equals(vids.get(j))) {
                                                    downloadVideoModel.mOriginData.setHidden(true);
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                    // A finished item waiting for restart takes priority over replaying the
                    // current item. Clearing it lets the next pay result fall back to playback.
                    if (needRestartDownloadModel != null) {
                        offlinePlayMgr.startCache((DownloadVideoModel) needRestartDownloadModel, reStart);
                        needRestartDownloadModel = null;
                    } else {
                        offlinePlayMgr.onPlayClicked((DownloadVideoModel) mDownloadVideoModel);
                    }
                }
            }

        }
    };

    /**
     * Uses the shared OfflineCacheManager instance and subscribes this activity to its task
     * callbacks. These callbacks drive handleDownloadStatusChange, handleDownloadProgress and
     * onDownloadTaskFinished.
     */
    private void initOfflineCacheManager() {
        offlineCacheManager = OfflineCacheManager.getInstance();
        offlineCacheManager.addListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_layout);
        // Views must be found before their listeners are set and before the refresh manager binds
        // to them.
        findView();
        setOnClickListener();
        initRefreshManager();
        // Both managers are passed into OfflinePlayMgr's constructor, so they must be assigned
        // before initOfflinePlay runs; otherwise it would receive null references.
        initOfflineCacheManager();
        initOfflinePlay();
        // Matched by removeObserver in onDestroy.
        PayResultNotifier.getInstance().addObserver(result);
        // Names this page for ReportCenter reporting.
        ReportCenter.getReportProvider().setPageId(this, "page_my_cache_list");
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }

    /**
     * Builds the play manager over the current cache and refresh managers. Through its listener it
     * records which item is downloading, paused or finished, so the pay result observer can resume
     * that item later.
     */
    private void initOfflinePlay() {
        offlinePlayMgr = new OfflinePlayMgr(offlineCacheManager, refreshManager, this);
        offlinePlayMgr.setListener(new DownloadVideoListener() {
            @Override
            public void onDownloadStart(DownloadVideoModel downloadVideoModel) {
                // Start and pause both remember the model, so a later pay result can replay it.
                playType = 2;
                mDownloadVideoModel = downloadVideoModel;
            }

            @Override
            public void onDownloadPause(DownloadVideoModel downloadVideoModel) {
                playType = 1;
                mDownloadVideoModel = downloadVideoModel;
            }

            @Override
            public void onDownloadsCleared() {
                playType = 0;
                mDownloadVideoModel = null;
            }

            @Override
            public void onDownloadFinish(DownloadVideoModel downloadVideoModel) {
                // Sets only the restart candidate; mDownloadVideoModel keeps its value.
                needRestartDownloadModel = downloadVideoModel;
            }

            @Override
            public void onDownloadsRefresh() {
                // Reloads the whole list with the same request code that onResume uses.
                if (refreshManager != null) {
                    refreshManager.refresh(1003);
                }
            }
        });
    }

    private void findView() {
        ivBack = findViewById(R.id.iv_download_back);
        tvEdit = findViewById(R.id.tv_edit);
        bsvCacheTip = findViewById(R.id.bsv_cache_tip);
        llEdit = findViewById(R.id.ll_edit);
        tvAllSelect = findViewById(R.id.tv_all_select);
        tvDelete = findViewById(R.id.tv_delete);
        myCircleSwipe = findViewById(R.id.swipe_to_load_layout);
        myCircleRecyclerView = findViewById(R.id.swipe_target);
        myCircleEmpty = findViewById(R.id.empty_include);
        myCircleLoading = findViewById(R.id.loading_include);
        // Vertical list; the override also blocks horizontal scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        myCircleRecyclerView.setLayoutManager(linearLayoutManager);
        closeDefaultAnimator();

        // Registers the edit, delete and select-all controls for exposure reporting; onClick sets
        // their element ids and params.
        ReportCenter.getReportProvider().bindExposure(tvEdit);
        ReportCenter.getReportProvider().bindExposure(tvDelete);
        ReportCenter.getReportProvider().bindExposure(tvAllSelect);
    }

    /**
     * Sets every item animation to zero duration and turns off change animations. The frequent
     * notifyItemChanged calls from progress callbacks then redraw rows in place instead of
     * cross-fading them.
     */
    private void closeDefaultAnimator() {
        myCircleRecyclerView.getItemAnimator().setAddDuration(0);
        myCircleRecyclerView.getItemAnimator().setChangeDuration(0);
        myCircleRecyclerView.getItemAnimator().setMoveDuration(0);
        myCircleRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) myCircleRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Configures the list with pull-to-refresh and load-more turned off and auto load turned on.
     * Each load sets downloadVideoDataModel as the payload and parses the LocalResponse it yields
     * into rows.
     */
    private void initRefreshManager() {
        RefreshLinearHeader refreshHeader = new RefreshLinearHeader(this);
        refreshManager = new RefreshManager();
        // When the parser reports an empty list, the empty view shows the blank picture and this
        // message.
        refreshManager.setRecyclerView(myCircleRecyclerView).setSwipeToLoadLayout(myCircleSwipe)
                .setRefreshHeader(refreshHeader).setLoadingView(myCircleLoading)
                .setEmptyDrawable(getResources().getDrawable(R.drawable.pic_blank_80_g))
                .setEmptyView(myCircleEmpty)
                .setEmptyTitle("")
                .setEmptyMessage("您还没有缓存的视频")
                .setRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .setAutoLoad(true).setLoadCallback(new LoadCallbackAdapter() {
            // No extra work is done after a refresh or load-more result.
            @Override
            public void refreshMoreSuccess(List data) {
            }

            @Override
            public void loadMoreSuccess(List data) {
            }

            @Override
            public void refreshMoreFail() {
            }
        })
                .setDataParser(new DataParser() {
                    @Override
                    public boolean doParseForNetWork(int taskId, Object response, List records, ParseResult result,
                            RequestBuilder requestBuilder,
                            int pageIndex) {
                        // Returns false for any response that is not a LocalResponse holding an
                        // ArrayList. Otherwise it returns true once result has been filled,
                        // whether the list was empty or not.
                        if (!(response instanceof LocalResponse)) {
                            LogTools.logVerbose2(TAG, "doParseForNetWork response is not LocalResponse");
                            return false;
                        }
                        LocalResponse localResponse = (LocalResponse) response;
                        if (!(localResponse.mObject instanceof ArrayList<?>)) {
                            LogTools.logVerbose2(TAG, "doParseForNetWork localResponse.mObject is not ArrayList");
                            return false;
                        }
                        // An empty list is reported as a failure with code -2000 and the same
                        // message as the empty view; it also hides the edit button and sets
                        // isEmpty.
                        if (Utils.isEmpty((ArrayList<?>) localResponse.mObject)) {
                            LogTools.logVerbose2(TAG, "doParseForNetWork localResponse.mObject is Empty");
                            UIHelper.setViewVisibility(tvEdit, View.GONE);
                            isEmpty = true;
                            result.success = false;
                            result.errorCode = -2000;
                            result.errorMsg = "您还没有缓存的视频";
                            result.errorType = 1;
                        } else {
                            // Non-empty data is copied into records as it is, and the edit button
                            // is shown again.
                            records.addAll((ArrayList<?>) localResponse.mObject);
                            UIHelper.setViewVisibility(tvEdit, View.VISIBLE);
                            result.success = true;
                            isEmpty = false;
                        }
                        return true;
                    }

                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int pageIndex) {
                        // The request carries only the local data model as its payload.
                        requestBuilder.setPayload(downloadVideoDataModel);
                    }
                }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int type) {
                // Sends the click to edit-mode selection or to normal-mode navigation, depending
                // on mIsEditMode.
                onItemClick(holder, position, type);
            }
        });
        // Built last, after every option is set.
        refreshManager.build();
    }

    /**
     * Applies an edit mode to the header, the bottom area and every row. Entering shows the cancel
     * label and the edit bar in place of the storage tip. Leaving restores the labels, clears
     * isSelectAll and deselects all rows. Both paths then reset the count through
     * setAllModelEditMode and show or hide the edit button from isEmpty.
     */
    private void goEdit(boolean mIsEditMode) {
        if (mIsEditMode) {
            tvEdit.setText("取消");
            bsvCacheTip.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setText("编辑");
            bsvCacheTip.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            tvAllSelect.setText("全选");
            tvDelete.setText("删除");
            isSelectAll = false;
            selectAll(false);
        }
        setAllModelEditMode(mIsEditMode);
        isShowEdit(isEmpty);
    }

    /**
     * Overload that records error code 0.
     */
    private void handleDownloadStatusChange(String recordId, int status) {
        handleDownloadStatusChange(recordId, status, 0);
    }

    /**
     * Writes the status into the downloading row's page index field and the error code into its
     * sort order field, then redraws that row. Status values 0, 1 and 2 come from the awaited,
     * started, and stopped or error callbacks.
     */
    private void handleDownloadStatusChange(String recordId, int status, int errorCode) {
        int index = findDownloadTaskInfoByRecordId(recordId);
        // Returns without change when the list has no downloading row.
        if (index < 0) {
            return;
        }
        // The row's mOriginData is changed in place, so notifyItemChanged alone is enough to
        // redraw it.
        SimpleItem item = this.refreshManager.getDataSource().getContentItems().get(index);
        ((DownloadingVideoFolderModel) item.getModel()).mOriginData.setPageIndex(status);
        ((DownloadingVideoFolderModel) item.getModel()).mOriginData.setSortOrder(errorCode);
        refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(index);
    }

    /**
     * Updates the downloading row with a 0 to 100 percentage and with normal and accelerated
     * speeds. It also marks the row as started, using page index 1, the same value
     * onDownloadTaskStarted writes.
     */
    private void handleDownloadProgress(String recordId, TDProgressInfo tdProgressInfo) {
        int index = findDownloadTaskInfoByRecordId(recordId);
        if (index < 0) {
            return;
        }
        // Example: 30 of 120 completed gives 100 * 0.25 = 25.0. The 1F factor forces float
        // division, and a zero file size yields 0 instead of a division by zero.
        float percent =
                tdProgressInfo.getFileSize() == 0 ? 0F
                        : 100F * (tdProgressInfo.getCompletedSize() * 1F / tdProgressInfo.getFileSize());
        SimpleItem item = this.refreshManager.getDataSource().getContentItems().get(index);
        ((DownloadingVideoFolderModel) item.getModel()).mOriginData.setPageIndex(1);
        ((DownloadingVideoFolderModel) item.getModel()).mOriginData.setScale(percent);
        ((DownloadingVideoFolderModel) item.getModel()).mOriginData.setRatio(tdProgressInfo.getNormalSpeedKBps());
        ((DownloadingVideoFolderModel) item.getModel()).mOriginData.setSpeed(tdProgressInfo.getAccelerateSpeedKBps());
        refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(index);
    }

    /**
     * 返回列表中正在下载文件夹的位置，找不到时返回 -1
     */
    private int findDownloadTaskInfoByRecordId(String id) {
        // Matches by model type only: the index of the first DownloadingVideoFolderModel among the
        // content items is returned, whatever id is passed in.
        if (this.refreshManager == null) {
            return -1;
        }
        SectionedItemList sectionedItemList = this.refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
                if (sectionedItemList.getContentItems().get(i).getModel() instanceof DownloadingVideoFolderModel) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 按时间戳从新到旧插入新的缓存项
     */
    private void insert(VideoCacheSelection itemData) {
        // Keeps the list newest first. The new item goes before the first folder or video row with
        // a strictly older timestamp, or at the end if there is none. Example: with rows at 300,
        // 200 and 100, a new item at 250 lands at index 1, and a new item at 100 goes after the
        // existing 100. Other row types, such as the downloading folder, are skipped in the
        // comparison.
        SectionedItemList sectionedItemList = this.refreshManager.getDataSource();
        boolean hasAdd = false;
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
                SimpleItem simpleItem = sectionedItemList.getContentItems().get(i);
                if (simpleItem.getModel() instanceof DownloadVideoFolderModel) {
                    if (itemData.getTimestamp() > ((DownloadVideoFolderModel) simpleItem.getModel()).mOriginData.getTimestamp()) {
                        hasAdd = true;
                        createNewModel(i, itemData);
                        break;
                    }
                } else if (simpleItem.getModel() instanceof DownloadVideoModel) {
                    if (itemData.getTimestamp() > ((DownloadVideoModel) simpleItem.getModel()).mOriginData.getTimestamp()) {
                        hasAdd = true;
                        createNewModel(i, itemData);
                        break;
                    }
                }
            }
            if (!hasAdd) {
                createNewModel(sectionedItemList.getContentItems().size(), itemData);
            }
            // Pushes the changed list to the adapter and refreshes the labels against the new
            // content count.
            refreshManager.applyItemList(sectionedItemList);
            updateNumber(mHasSelectNum, sectionedItemList.getContentCount());
        }
    }

    private void createNewModel(int i, VideoCacheSelection itemData) {
        // A non-empty name (the cid) makes an album folder whose count comes from getRetryCount;
        // otherwise the item becomes a single video. Both take the current edit mode, so a row
        // inserted during editing matches the others.
        if (!TextUtils.isEmpty(itemData.getName())) {
            DownloadVideoFolderModel downloadVideoFolderModel = new DownloadVideoFolderModel(itemData);
            downloadVideoFolderModel.setEditMode(mIsEditMode);
            downloadVideoFolderModel.setNumber(itemData.getRetryCount());
            refreshManager.getDataSource().insertModel(i, downloadVideoFolderModel);
        } else {
            DownloadVideoModel downloadVideoModel = new DownloadVideoModel(itemData);
            downloadVideoModel.setEditMode(mIsEditMode);
            refreshManager.getDataSource().insertModel(i, downloadVideoModel);
        }
    }

    /**
     * 根据cid查找已缓存的文件夹
     */
    private DownloadVideoFolderModel findIsHasCid(String id) {
        // Returns the first folder row whose name equals the cid. It returns null for an empty id,
        // a missing manager or no match.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (this.refreshManager == null) {
            return null;
        }

        SectionedItemList sectionedItemList = this.refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
                SimpleItem item = sectionedItemList.getContentItems().get(i);
                if (item.getModel() instanceof DownloadVideoFolderModel
                        && id.equals(((DownloadVideoFolderModel) item.getModel()).mOriginData.getName())) {
                    return (DownloadVideoFolderModel) item.getModel();
                }
            }
        }
        return null;
    }

    /**
     * 根据vid查找已缓存的视频
     */
    private DownloadVideoModel findIsHasVid(String id) {
        // Same lookup for single videos, matching the vid against getUrl.
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        if (this.refreshManager == null) {
            return null;
        }

        SectionedItemList sectionedItemList = this.refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
                SimpleItem item = sectionedItemList.getContentItems().get(i);
                if (item.getModel() instanceof DownloadVideoModel
                        && id.equals(((DownloadVideoModel) item.getModel()).mOriginData.getUrl())) {
                    return (DownloadVideoModel) item.getModel();
                }
            }
        }
        return null;
    }

    private void setOnClickListener() {
        // Each control goes through DebounceClickListener, which forwards to onClick.
        ivBack.setOnClickListener(new DebounceClickListener(this));
        tvEdit.setOnClickListener(new DebounceClickListener(this));
        tvAllSelect.setOnClickListener(new DebounceClickListener(this));
        tvDelete.setOnClickListener(new DebounceClickListener(this));

        // Removed again in onDestroy.
        DownloadVideoInfoLoop.getInstance().addListener(this);

        // Id lists loaded by the data model are handed to DownloadVideoInfoLoop only when
        // non-empty; null or empty results are ignored.
        downloadVideoDataModel.setCallback(new DownloadVideoDataModel.Callback2() {
            @Override
            public void onResult(ArrayList<CachedVideoIdInfo> data) {
                if (data != null && data.size() > 0) {
                    LogTools.logVerbose2(TAG, "getDataUI size" + data.size());
                    DownloadVideoInfoLoop.getInstance().processPendingVideoIds(data);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles the back, edit, select-all and delete controls; at the end, every click is also
        // reported to EventCollector.
        int id = view.getId();
        if (id == R.id.iv_download_back) {
            finish();
        } else if (id == R.id.tv_edit) {
            ReportCenter.getReportProvider().setElementId(tvEdit, "cache_edit");
            Map<String, Object> mapValue = new HashMap<>();
            // The reported status is the state before the toggle: 1 when leaving edit mode, 0 when
            // entering it.
            if (mIsEditMode) {
                mapValue.put("status", 1);
            } else {
                mapValue.put("status", 0);
            }
            ReportCenter.getReportProvider().setElementParams(tvEdit, mapValue);
            edit();
        } else if (id == R.id.tv_all_select) {
            ReportCenter.getReportProvider().setElementId(tvAllSelect, "cache_edit_all");
            Map<String, Object> mapValue = new HashMap<>();
            if (isSelectAll) {
                mapValue.put("status", 1);
            } else {
                mapValue.put("status", 0);
            }
            ReportCenter.getReportProvider().setElementParams(tvAllSelect, mapValue);
            selectAllClick();
        } else if (id == R.id.tv_delete) {
            // While nothing is selected, delete does nothing, and nothing is reported.
            if (mHasSelectNum > 0) {
                delete();
                ReportCenter.getReportProvider().setElementId(tvDelete, "cache_edit_delete");
                HashMap<String, Object> hashMapValue = new HashMap<>();
                ReportCenter.getReportProvider().setElementParams(tvDelete, hashMapValue);
            }
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    /**
     * Flips the edit flag and applies it. setAllModelEditMode, reached through goEdit, stores the
     * same value again.
     */
    private void edit() {
        mIsEditMode = !mIsEditMode;
        goEdit(mIsEditMode);
    }

    /**
     * The label names the action the next tap performs: '取消全选' once everything is selected.
     */
    private void selectAllClick() {
        isSelectAll = !isSelectAll;
        if (!isSelectAll) {
            tvAllSelect.setText("全选");
        } else {
            tvAllSelect.setText("取消全选");
        }
        selectAll(isSelectAll);
    }

    /**
     * Walks the rows once. For each selected row it passes that row's data to offlineCacheManager
     * according to its type and collects the row.
     */
    private void delete() {
        if (this.refreshManager == null) {
            return;
        }

        List<SimpleModel> models = new ArrayList<>();
        SectionedItemList sectionedItemList = this.refreshManager.getDataSource();
        if (sectionedItemList != null && sectionedItemList.getContentItems() != null) {
            for (int i = 0; i < sectionedItemList.getContentItems().size(); i++) {
                SimpleItem item = sectionedItemList.getContentItems().get(i);
                // Only IEditModel rows can be selected; all other rows stay in place.
                if (item.getModel() instanceof IEditModel) {
                    IEditModel model = (IEditModel) item.getModel();
                    if (model.isSelected()) {
                        if (item.getModel() instanceof DownloadVideoFolderModel) {
                            DownloadVideoFolderModel videoFolderModel = ((DownloadVideoFolderModel) item.getModel());
                            if (videoFolderModel.mOriginData != null) {
                                this.offlineCacheManager.startTask(videoFolderModel.mOriginData.getName());
                                models.add(videoFolderModel);
                            }
                        } else if (item.getModel() instanceof DownloadingVideoFolderModel) {
                            DownloadingVideoFolderModel videoFolderModel = ((DownloadingVideoFolderModel) item.getModel());
                            if (videoFolderModel.mOriginData != null) {
                                this.offlineCacheManager.resumeAll();
                                models.add(videoFolderModel);
                            }
                        } else if (item.getModel() instanceof DownloadVideoModel) {
                            DownloadVideoModel videoModel = ((DownloadVideoModel) item.getModel());
                            if (videoModel.mOriginData != null) {
                                this.offlineCacheManager.deleteTask(videoModel.mOriginData.getOwner());
                                models.add(videoModel);
                            }
                        }
                    }
                }
            }
            // Removal waits until after the scan, because removing rows during the index loop
            // would shift later rows and skip some of them.
            for (int i = 0; i < models.size(); i++) {
                this.refreshManager.getDataSource().removeContentModel(models.get(i));
            }
            // isEmpty is recomputed so that the edit() call below hides the edit button when
            // nothing is left.
            if (this.refreshManager.getDataSource().getContentItems().size() == 0) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            edit();
        }
    }

    /**
     * Shows the edit button only when the list has content.
     */
    public void isShowEdit(boolean isEmpty) {
        if (isEmpty) {
            tvEdit.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    public void onItemClick(RecyclerView.ViewHolder holder, int position, int type) {
        if (mIsEditMode) {
            editModeClick(holder, position);
        } else {
            nomalModeClick(holder);
        }
    }

    private void editModeClick(RecyclerView.ViewHolder holder, int position) {
        // The row's model comes from the view's tag, not from the data source; the position checks
        // below only keep the notify call from using a stale index.
        SimpleModel model = (SimpleModel) holder.itemView.getTag();
        if (model instanceof IEditModel) {
            IEditModel editModel = (IEditModel) model;
            if (this.refreshManager == null || this.refreshManager.getDataSource() == null) {
                return;
            }
            int maxIndex = this.refreshManager.getDataSource().getContentCount();
            if (maxIndex <= position) {
                return;
            }
            if (this.refreshManager.getDataSource().getItem(position) == null) {
                return;
            }
            // Selecting adds the row's inner number to the count and deselecting subtracts it, so
            // one row can stand for several videos. If each row's inner number is 1, selecting all
            // three rows of a three-row list gives 3 == 3, and the select-all label switches to
            // cancel.
            if (editModel.isSelected()) {
                mHasSelectNum = IntMathUtil.subtractClamped(mHasSelectNum, editModel.getInnerNum());
                editModel.setSelected(false);
            } else {
                mHasSelectNum = IntMathUtil.add(mHasSelectNum, editModel.getInnerNum());
                editModel.setSelected(true);
            }
            refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(position);
            updateNumber(mHasSelectNum, maxIndex);
        }
    }

    /**
     * In normal mode a single video plays through OfflinePlayMgr, an album folder opens the album
     * page with its cid and title, and the downloading row opens the downloading page. Any other
     * model does nothing.
     */
    private void nomalModeClick(RecyclerView.ViewHolder holder) {
        SimpleModel model = (SimpleModel) holder.itemView.getTag();
        if (model instanceof DownloadVideoModel) {
            if (offlinePlayMgr == null) {
                initOfflinePlay();
            }
            offlinePlayMgr.onPlayClicked((DownloadVideoModel) model);
        } else if (model instanceof DownloadVideoFolderModel) {
            DownloadVideoFolderModel downloadVideoFolderModel = (DownloadVideoFolderModel) model;
            if (downloadVideoFolderModel.mOriginData != null) {
                // The album route carries the folder's name as cid and its description as title.
                StringBuilder schemeBuilder = new StringBuilder();
                schemeBuilder.append("zalnetia");
                schemeBuilder.append("://");
                schemeBuilder.append("pelvania.com");
                schemeBuilder.append("/");
                schemeBuilder.append("VideoAlbumActivity");
                schemeBuilder.append("?");
                schemeBuilder.append("cid");
                schemeBuilder.append("=");
                schemeBuilder.append(downloadVideoFolderModel.mOriginData.getName());
                schemeBuilder.append("&");
                schemeBuilder.append("title");
                schemeBuilder.append("=");
                schemeBuilder.append(downloadVideoFolderModel.mOriginData.getDescription());
                ActionUtils.openUrl(this, schemeBuilder.toString());
            }
        } else if (model instanceof DownloadingVideoFolderModel) {
            StringBuilder schemeBuilder = new StringBuilder();
            schemeBuilder.append("zalnetia");
            schemeBuilder.append("://");
            schemeBuilder.append("pelvania.com");
            schemeBuilder.append("/");
            schemeBuilder.append("VideoDownloadingActivity");
            ActionUtils.openUrl(this, schemeBuilder.toString());
        }
    }

    @Override
    public void isDataEmpty() {
        isShowEdit(isEmpty);
    }

    @Override
    public void updateData(ArrayList<CachedVideoInfo> dataModel) {
        // The work is posted through HandlerUtils rather than done on the caller's thread. Each
        // entry updates the row data in place, and the adapter is notified once after all entries.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (dataModel != null && dataModel.size() > 0) {
                    for (int i = 0; i < dataModel.size(); i++) {
                        CachedVideoInfo cachedVideoInfo = dataModel.get(i);
                        // Folders are found by cid and single videos by vid; entries with no
                        // matching row are skipped.
                        if (!TextUtils.isEmpty(cachedVideoInfo.cid)) {
                            SimpleModel simpleModel = findIsHasCid(cachedVideoInfo.cid);
                            if (simpleModel != null) {
                                VideoCacheSelection videoCacheSelection = (VideoCacheSelection) simpleModel.mOriginData;
                                videoCacheSelection.setName(cachedVideoInfo.cid);
                                videoCacheSelection.setSubtitle(cachedVideoInfo.posterUrl);
                                videoCacheSelection.setDescription(cachedVideoInfo.title);
                                videoCacheSelection.setExtraDecors(cachedVideoInfo.decorList);
                                videoCacheSelection.setSelected(cachedVideoInfo.isWatchable);
                                videoCacheSelection.setMessage(cachedVideoInfo.unwatchableMsg);
                                videoCacheSelection.setCached(cachedVideoInfo.isVip);
                                videoCacheSelection.setItemCount(cachedVideoInfo.paymentType);
                                videoCacheSelection.setHidden(cachedVideoInfo.hasPaid);
                                videoCacheSelection.setLastUpdated(cachedVideoInfo.validTimestamp);
                            }
                        } else {
                            SimpleModel simpleModel = findIsHasVid(cachedVideoInfo.vid);
                            if (simpleModel != null && simpleModel.mOriginData != null) {
                                VideoCacheSelection videoCacheSelection = (VideoCacheSelection) simpleModel.mOriginData;
                                videoCacheSelection.setUrl(cachedVideoInfo.vid);
                                videoCacheSelection.setCoverImage(cachedVideoInfo.posterUrl);
                                videoCacheSelection.setVideoKey(cachedVideoInfo.title);
                                videoCacheSelection.setDecors(cachedVideoInfo.decorList);
                                videoCacheSelection.setSelected(cachedVideoInfo.isWatchable);
                                videoCacheSelection.setMessage(cachedVideoInfo.unwatchableMsg);
                                videoCacheSelection.setCached(cachedVideoInfo.isVip);
                                videoCacheSelection.setRegion(cachedVideoInfo.linkVid);
                                videoCacheSelection.setSelectionInfo(cachedVideoInfo.updateCacheSelectionVideoInfo);
                                videoCacheSelection.setFileSizes(cachedVideoInfo.sizeInfoList);
                                videoCacheSelection.setItemCount(cachedVideoInfo.paymentType);
                                videoCacheSelection.setHidden(cachedVideoInfo.hasPaid);
                                videoCacheSelection.setLastUpdated(cachedVideoInfo.validTimestamp);
                            }
                        }
                    }
                    // Notifies the whole list, since any number of rows may have changed.
                    if (refreshManager != null && refreshManager.getAdapterHolder() != null && refreshManager.getAdapterHolder()
                            .getAdapter() != null) {
                        refreshManager.getAdapterHolder().getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void updateEditState(boolean mIsEditMode) {
        goEdit(mIsEditMode);
        this.mIsEditMode = !mIsEditMode;
    }

    @Override
    public void updateNumber(int hasSelect, int totalNum) {
        if (hasSelect == 0) {
            tvDelete.setText("删除");
            tvAllSelect.setText("全选");
            tvDelete.setTextColor(getResources().getColor(R.color.color_d7000f_35));
        } else {
            tvDelete.setText("删除· " + hasSelect);
            tvDelete.setTextColor(getResources().getColor(R.color.color_d7000f));
            if (hasSelect == totalNum) {
                tvAllSelect.setText("取消全选");
                isSelectAll = true;
            } else {
                tvAllSelect.setText("全选");
                isSelectAll = false;
            }
        }
    }

    /**
     * Marks every editable row as selected or not, and sets the count to the total content count
     * or to zero. The count is passed as both arguments to updateNumber, so any non-zero selection
     * shows the cancel-select label, and an empty list keeps the count at zero.
     */
    public void selectAll(boolean select) {
        if (refreshManager != null) {
            SectionedItemList sectionedItemList = refreshManager.getDataSource();
            if (sectionedItemList == null || sectionedItemList.getContentItems() == null) {
                return;
            }
            for (SimpleItem item : sectionedItemList.getContentItems()) {
                if (!(item.getModel() instanceof IEditModel)) {
                    continue;
                }
                IEditModel model = (IEditModel) item.getModel();
                model.setSelected(select);
            }
            if (select) {
                mHasSelectNum = sectionedItemList.getContentCount();
            } else {
                mHasSelectNum = 0;
            }
            refreshManager.applyItemList(sectionedItemList);
            updateNumber(mHasSelectNum, mHasSelectNum);
        }
    }

    /**
     * Returns early only when the refresh manager is missing. Otherwise it stores the flag and
     * resets the count and labels before touching the rows, so that reset happens even when the
     * data source is missing. It then pushes the edit flag to every editable row and applies the
     * list again.
     */
    public void setAllModelEditMode(boolean isEdit) {
        if (refreshManager == null) {
            return;
        }
        mIsEditMode = isEdit;
        mHasSelectNum = 0;
        // With a count of zero this takes the plain-label branch of updateNumber.
        updateNumber(mHasSelectNum, mHasSelectNum);

        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList == null || sectionedItemList.getContentItems() == null) {
            return;
        }
        for (SimpleItem item : sectionedItemList.getContentItems()) {
            if (!(item.getModel() instanceof IEditModel)) {
                continue;
            }
            IEditModel model = (IEditModel) item.getModel();
            model.setEditMode(isEdit);
        }
        refreshManager.applyItemList(sectionedItemList);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshManager != null) {
            tvEdit.setText("编辑");
            bsvCacheTip.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            tvAllSelect.setText("全选");
            tvDelete.setText("删除");
            isSelectAll = false;
            mIsEditMode = false;
            mHasSelectNum = 0;
            refreshManager.refresh(1003);
        }
    }

    @Override
    public void onDestroy() {
        if (refreshManager != null) {
            refreshManager.cancelRequest();
        }
        if (offlineCacheManager != null) {
            offlineCacheManager.removeListener(this);
        }
        PayResultNotifier.getInstance().removeObserver(result);
        DownloadVideoInfoLoop.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onDownloadTaskAwaited(String id) {
        handleDownloadStatusChange(id, 0);
    }

    @Override
    public void onDownloadTaskStarted(String id) {
        handleDownloadStatusChange(id, 1);
    }

    @Override
    public void onDownloadTaskStopped(String id) {
        handleDownloadStatusChange(id, 2);
    }

    @Override
    public void onDownloadTaskFinished(String id, TDDownloadRecord downloadRecord) {
        // With no tasks running, the downloading row expected at index 0 is dropped, and the
        // selected count falls by one if that row was selected.
        if (OfflineCacheManager.getInstance().getRunningCount() == 0) {
            if (this.refreshManager != null && this.refreshManager.getDataSource() != null
                    && this.refreshManager.getDataSource().getContentItems() != null
                    && this.refreshManager.getDataSource().getContentItems().size() > 0) {
                // The instanceof check leaves the list alone when index 0 holds some other kind of
                // row.
                SimpleItem item = this.refreshManager.getDataSource().getContentItems().get(0);
                if (item.getModel() instanceof DownloadingVideoFolderModel) {
                    if (((DownloadingVideoFolderModel) item.getModel()).isSelected()) {
                        mHasSelectNum--;
                    }
                    this.refreshManager.getDataSource().removeContentItem(item);
                    if (this.refreshManager.getAdapterHolder() != null
                            && this.refreshManager.getAdapterHolder().getAdapter() != null) {
                        // A removal notify keeps the remaining rows' positions in sync without a
                        // full redraw.
                        this.refreshManager.getAdapterHolder().getAdapter().notifyItemRemoved(0);
                    }
                    updateNumber(mHasSelectNum, this.refreshManager.getDataSource().getContentCount());
                }
            }
        } else {
            TDDownloadRecord currentRecord = offlineCacheManager.getCurrentRecord();
            if (currentRecord != null) {
                // The current record's extra data holds a VideoCacheSelection as JSON; Gson
                // returns null for null input, which the check below covers.
                VideoCacheSelection videoCacheSelection =
                        new Gson().fromJson(currentRecord.getExtData(), VideoCacheSelection.class);
                if (videoCacheSelection != null) {
                    // A zero file size keeps the parsed duration and gives 0 percent, avoiding a
                    // division by zero; for example, 50 of 200 completed gives 25.0.
                    if (currentRecord.getFileSize() != 0) {
                        videoCacheSelection.setDuration(currentRecord.getFileSize());
                    }
                    videoCacheSelection.setSortOrder(currentRecord.getErrorCode());
                    float percent =
                            currentRecord.getFileSize() == 0 ? 0F
                                    : 100F * (currentRecord.getCompletedSize() * 1F / currentRecord.getFileSize());
                    videoCacheSelection.setScale(percent);
                    if (this.refreshManager.getDataSource() != null && this.refreshManager.getDataSource().getContentItems() != null
                            && this.refreshManager.getDataSource().getContentItems().size() > 0) {
                        SimpleItem item = this.refreshManager.getDataSource().getContentItems().get(0);
                        if (item.getModel() instanceof DownloadingVideoFolderModel) {
                            ((DownloadingVideoFolderModel) item.getModel()).mOriginData = videoCacheSelection;
                            ((DownloadingVideoFolderModel) item.getModel()).setNumber(offlineCacheManager.getRunningCount());
                            // The row's number now shows how many tasks are still running.
                            this.refreshManager.getAdapterHolder().getAdapter().notifyItemChanged(0);
                        }
                    }
                }
            }
        }

        // With no record supplied, only the downloading-row work above takes place.
        if (downloadRecord == null) {
            return;
        }

        VideoCacheSelection videoCacheSelection;
        // A record with a cid belongs to an album. Its finished group is converted and either
        // replaces the existing folder's data, together with the group's record count, or is
        // inserted as a new folder. A record without a cid is inserted as a single video.
        if (!TextUtils.isEmpty(downloadRecord.getCid())) {
            DownloadGroup downloadGroup = OfflineCacheManager.getInstance().getFinishedGroup(downloadRecord.getCid());
            if (downloadGroup == null) {
                return;
            }
            videoCacheSelection = DownloadVideoInfoConverter.fromAlbumInfo(downloadGroup);
            if (videoCacheSelection == null) {
                return;
            }
            DownloadVideoFolderModel videoFolderModel = findIsHasCid(downloadRecord.getCid());
            if (videoFolderModel != null) {
                videoFolderModel.mOriginData = videoCacheSelection;
                videoFolderModel.setNumber(downloadGroup.getRecordCount());
                this.refreshManager.getAdapterHolder().getAdapter().notifyDataSetChanged();
            } else {
                insert(videoCacheSelection);
            }
        } else {
            videoCacheSelection = DownloadVideoInfoConverter.fromDownloadRecord(downloadRecord);
            if (videoCacheSelection == null) {
                return;
            }
            insert(videoCacheSelection);
        }
    }

    @Override
    public void onDownloadTaskError(String id, int error) {
        // Errors reuse the stopped status 2 and also store the error code.
        handleDownloadStatusChange(id, 2, error);
    }

    @Override
    public void onDownloadTaskProgress(String id, TDProgressInfo tdProgressInfo) {
        // Progress goes straight to the downloading row.
        handleDownloadProgress(id, tdProgressInfo);
    }

    /**
     * A removed task does not change the list here.
     */
    @Override
    public void onDownloadTaskRemoved(String id) {

    }
}
