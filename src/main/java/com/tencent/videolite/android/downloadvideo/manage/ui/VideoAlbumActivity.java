/*
 * Shows the downloaded videos of one album (identified by cid) and lets the user play them, select
 * and delete them, or ask to cache more episodes. onCreate wires everything in order: intent data,
 * views, click and loop listeners, a RefreshManager that parses a local ArrayList into rows, the
 * shared OfflineCacheManager, and an OfflinePlayMgr that needs both of those. The RefreshManager's
 * data source is the shared state that almost every method reads or rewrites. Edit mode, the
 * selection count and the select-all flag are kept in fields and pushed into each IEditModel row.
 * Download-finished callbacks and pay results change that data source while the page is open, and
 * onDestroy unregisters every listener that onCreate added.
 */
package com.tencent.videolite.android.downloadvideo.manage.ui;

import android.content.Intent;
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
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.DownloadEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingDialog;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfoRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoInfoResponse;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.downloadvideo.manage.model.CacheMoreVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.model.DownloadVideoModel;
import com.tencent.videolite.android.downloadvideo.manage.storage.BottomStorageView;
import com.tencent.videolite.android.downloadvideo.util.OfflinePlayMgr;
import com.tencent.videolite.android.offline.ToastManager;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.util.DebounceClickListener;
import app.net.util.NetworkUtil;
import app.offline.download.OfflineCacheManager;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import login.callback.LoginResultCallback;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import video.offline.download.DownloadVideoInfoLoop;
import video.offline.download.DownloadVideoListener;
import app.offline.datamodel.CacheMoreVideoDataModel;
import app.cache.selection.VideoCacheSelection;
import app.offline.ui.listener.OfflineListCallback;
import app.offline.util.DownloadVideoInfoConverter;
import app.offline.util.IntMathUtil;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import app.pay.result.PayResultNotifier;

/**
 * 某个专辑（cid）下已缓存视频的列表页
 */
public class VideoAlbumActivity extends CommonActivity
        implements OfflineListCallback, View.OnClickListener, DownloadVideoInfoLoop.UpdateListener {

    public         ImageView                             ivBack;
    public         OfflineCacheManager                   offlineCacheManager;
    public         TextView                              tvEdit;
    public         DownloadEmptyView                     myCircleEmpty;
    public         LoadingFlashView                      myCircleLoading;
    public         ImpressionRecyclerView                myCircleRecyclerView;
    public         SwipeToLoadLayout                     myCircleSwipe;
    public         TextView                              tvAllSelect;
    public         LinearLayout                          llEdit;
    public         int                                   mHasSelectNum;
    public         RefreshManager                        refreshManager;
    public         CacheMoreVideoDataModel               videoAlbumDataModel;
    /**
     * Static, so it is shared by every instance; it starts at 500, but each onCreate replaces it
     * with a value from KvConfig. No code shown here reads it.
     */
    public  static int                                   MAXCACHENUM = 500;
    /**
     * Album id that this page lists; it stays empty when the intent does not carry it. It filters
     * download events and is sent in the "cache more" request.
     */
    public         String                                cid         = "";
    public         String                                title       = "";
    public         TextView                              tvDelete;
    public         TextView                              tvTitle;
    /**
     * True when the last load or delete left no videos; goEdit and isDataEmpty use it to hide the
     * edit button.
     */
    public         boolean                               isEmpty;
    public         BottomStorageView                     bsvCacheTip;
    public         boolean                               isSelectAll;
    public         boolean                               mIsEditMode;
    public         OfflinePlayMgr                        offlinePlayMgr;
    /**
     * The row that was last started or paused through OfflinePlayMgr, or null after downloads are
     * cleared; a successful pay result resumes or replays it.
     */
    public         SimpleModel                           mDownloadVideoModel;
    public         LoadingDialog                         loadingDialog;
    /**
     * Listener registered with the shared OfflineCacheManager in initOfflineCacheManager and
     * removed in onDestroy, so finished downloads appear in the list without a reload.
     */
    public         OfflineCacheManager.TaskListenerAdapter mListenerAdapter = new OfflineCacheManager.TaskListenerAdapter() {

        @Override
        public void onDownloadTaskFinished(String taskId, TDDownloadRecord downloadRecord) {

            // Only records of this page's album are accepted; a null record or an empty cid is
            // ignored before equals runs.
            if (downloadRecord != null && !TextUtils.isEmpty(downloadRecord.getCid()) && downloadRecord.getCid().equals(cid)) {
                VideoCacheSelection cacheSelection = DownloadVideoInfoConverter.fromDownloadRecord(downloadRecord);
                if (cacheSelection != null) {
                    // insert keeps the rows ordered by position, so a finished episode lands in
                    // its slot rather than at the end.
                    insert(cacheSelection);
                }
            }
        }

    };

    /**
     * Set by OfflinePlayMgr's onDownloadFinish; after a successful payment this model is passed to
     * startCache and then cleared, instead of replaying mDownloadVideoModel.
     */
    public SimpleModel needRestartDownloadModel;

    /**
     * Must run after findView and initData, because it dereferences the views and
     * videoAlbumDataModel. Each button gets its own DebounceClickListener wrapping this activity,
     * so rapid repeat taps reach onClick once.
     */
    private void setOnClickListener() {
        ivBack.setOnClickListener(new DebounceClickListener(this));
        tvEdit.setOnClickListener(new DebounceClickListener(this));
        tvAllSelect.setOnClickListener(new DebounceClickListener(this));
        tvDelete.setOnClickListener(new DebounceClickListener(this));

        // The matching removeListener is in onDestroy; without it the singleton loop would keep
        // this activity alive.
        DownloadVideoInfoLoop.getInstance()
                             .addListener(this);
        videoAlbumDataModel.setCallback(new CacheMoreVideoDataModel.Callback2() {

            @Override
            public void onResult(ArrayList<CachedVideoIdInfo> pendingVideos) {
                // Only a non-empty list of pending video ids is handed to the loop, so an empty
                // result causes no extra work.
                if (pendingVideos != null && pendingVideos.size() > 0) {
                    DownloadVideoInfoLoop.getInstance()
                                         .processPendingVideoIds(pendingVideos);
                }
            }

        });
    }

    private void findView() {
        ivBack = findViewById(R.id.iv_download_back);
        tvTitle = findViewById(R.id.tv_title);
        // title must already be read by initData, which is why onCreate calls initData before
        // findView.
        tvTitle.setText(title);
        tvEdit = findViewById(R.id.tv_edit);
        bsvCacheTip = findViewById(R.id.bsv_cache_tip);
        llEdit = findViewById(R.id.ll_edit);
        tvAllSelect = findViewById(R.id.tv_all_select);
        tvDelete = findViewById(R.id.tv_delete);
        myCircleSwipe = findViewById(R.id.swipe_to_load_layout);
        myCircleRecyclerView = findViewById(R.id.swipe_target);
        myCircleEmpty = findViewById(R.id.empty_include);
        myCircleLoading = findViewById(R.id.loading_include);
        // Vertical list whose layout manager refuses horizontal scrolling, so sideways gestures
        // are not taken by the list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override public boolean canScrollHorizontally() {
                // 控制横向滚动/阻塞横向滑动手势
                return false;
            }

        };
        myCircleRecyclerView.setLayoutManager(linearLayoutManager);
        closeDefaultAnimator();
        // Exposure reporting is bound once here; the element ids and params are attached later in
        // onClick when the button is tapped.
        ReportCenter.getReportProvider()
                    .bindExposure(tvEdit);
        ReportCenter.getReportProvider()
                    .bindExposure(tvDelete);
        ReportCenter.getReportProvider()
                    .bindExposure(tvAllSelect);

        // Created once and reused by loadingShow and loadingDismiss; touching outside does not
        // close it, so it only goes away when the request answers.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Zero durations and disabled change animations make notifyItemChanged redraw a row at once,
     * so toggling a checkbox does not crossfade or flicker. The cast assumes the RecyclerView
     * still uses its default SimpleItemAnimator.
     */
    private void closeDefaultAnimator() {
        myCircleRecyclerView.getItemAnimator()
                            .setAddDuration(0);
        myCircleRecyclerView.getItemAnimator()
                            .setChangeDuration(0);
        myCircleRecyclerView.getItemAnimator()
                            .setMoveDuration(0);
        myCircleRecyclerView.getItemAnimator()
                            .setRemoveDuration(0);
        ((SimpleItemAnimator) myCircleRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 选取全部点击
     */
    private void selectAllClick() {
        // Flips the flag first, so selectAll receives the new state; a second tap deselects
        // everything.
        isSelectAll = !isSelectAll;
        if (isSelectAll) {
            tvAllSelect.setText("");
        } else {
            tvAllSelect.setText("");
        }
        selectAll(isSelectAll);
    }

    /**
     * 设置全部选中
     */
    public void selectAll(boolean isSelectAll) {
        // Each null guard returns before mHasSelectNum changes, so the count stays consistent with
        // what is drawn.
        if (refreshManager == null) {
            return;
        }
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList == null) {
            return;
        }
        if (sectionedItemList.getContentItems() == null) {
            return;
        }
        // Rows that are not IEditModel, such as the leading "more episodes" entry, are skipped and
        // never get selected.
        for (SimpleItem simpleItem : sectionedItemList.getContentItems()) {
            if (!(simpleItem.getModel() instanceof IEditModel)) {
                continue;
            }
            IEditModel iEditModel = (IEditModel) simpleItem.getModel();
            iEditModel.setSelected(isSelectAll);
        }
        if (isSelectAll) {
            // The count excludes one row, the non-editable leading entry. With that header plus 4
            // videos, getContentCount is 5 and the count becomes 4. The same number is passed as
            // both arguments, so updateNumber sees an equal count and total and reports
            // select-all.
            mHasSelectNum = sectionedItemList.getContentCount() - 1;
        } else {
            mHasSelectNum = 0;
        }
        refreshManager.updateItemList(sectionedItemList);
        updateNumber(mHasSelectNum, mHasSelectNum);
    }

    /**
     * 点击删除
     */
    private void delete() {
        // Deletes each selected DownloadVideoModel both from the download manager and from the
        // list, then leaves edit mode.
        if (refreshManager == null) {
            return;
        }
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList == null) {
            return;
        }
        ArrayList<SimpleItem> simpleItems = sectionedItemList.getContentItems();
        if (simpleItems == null) {
            return;
        }
        List<SimpleModel> delModels = new ArrayList<>();
        for (int i = 0; i < simpleItems.size(); i++) {
            SimpleItem simpleItem = simpleItems.get(i);
            // A row must be editable, selected and a DownloadVideoModel; the header or a row
            // without origin data is never deleted.
            if (simpleItem.getModel() instanceof IEditModel && ((IEditModel) simpleItem.getModel()).isSelected() && simpleItem.getModel() instanceof DownloadVideoModel) {
                DownloadVideoModel downloadVideoModel = (DownloadVideoModel) simpleItem.getModel();
                if (downloadVideoModel.mOriginData == null) {
                    continue;
                }
                // The task is deleted through the owner of the row's VideoCacheSelection, so the
                // file download stops even though the row is only removed afterwards.
                offlineCacheManager.deleteTask(((VideoCacheSelection) downloadVideoModel.mOriginData).getOwner());
                delModels.add(downloadVideoModel);

            }
        }
        // 将标记为删除的数据删除
        for (int i = 0; i < delModels.size(); i++) {
            sectionedItemList.removeContentModel(delModels.get(i));
        }

        // 删除后只剩一项时清空列表
        if (simpleItems.size() == 1) {
            sectionedItemList.removeContentAt(0);
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        // edit toggles the mode off, and goEdit's broadcast then hides the edit button when
        // isEmpty is true.
        edit();
    }

    /**
     * 点击编辑
     */
    private void edit() {
        // The flag flips here, and setAllModelEditMode inside goEdit stores the same value again.
        mIsEditMode = !mIsEditMode;
        goEdit(mIsEditMode, true);
    }

    /**
     * 切换编辑模式
     */
    private void goEdit(boolean isEdit, boolean needBroadCast) {
        // Entering edit mode swaps the storage tip for the edit bar and hides the header's "more"
        // entry. Leaving does the reverse and clears all selections through selectAll(false).
        if (isEdit) {
            tvEdit.setText("");
            bsvCacheTip.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            //头部为"更多的选集"数据显示为false
            SectionedItemList sectionedItemList = refreshManager.getDataSource();
            // Only the first content row is checked, because insert places CacheMoreVideoModel at
            // index 0 when the list was empty.
            if (sectionedItemList != null && sectionedItemList.getContentItems() != null && sectionedItemList.getContentItems()
                                                                                                             .size() > 0) {
                SimpleItem simpleItem = sectionedItemList.getContentItems()
                                                         .get(0);
                if (simpleItem.getModel() instanceof CacheMoreVideoModel) {
                    ((CacheMoreVideoModel) simpleItem.getModel()).setVisible(false);
                }
            }
        } else {
            tvEdit.setText("");
            bsvCacheTip.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            tvAllSelect.setText("");
            tvDelete.setText("");
            //头部为"更多的选集"数据显示为true
            SectionedItemList sectionedItemList = refreshManager.getDataSource();
            if (sectionedItemList != null && sectionedItemList.getContentItems() != null && sectionedItemList.getContentItems()
                                                                                                             .size() > 0) {
                SimpleItem simpleItem = sectionedItemList.getContentItems()
                                                         .get(0);
                if (simpleItem.getModel() instanceof CacheMoreVideoModel) {
                    ((CacheMoreVideoModel) simpleItem.getModel()).setVisible(true);
                }
            }
            // isSelectAll is reset before selectAll runs, so the field and every row end up
            // deselected together.
            isSelectAll = false;
            selectAll(isSelectAll);
        }

        // Runs on both branches; it also zeroes the selected count and pushes the mode into every
        // editable row.
        setAllModelEditMode(isEdit);
        // needBroadCast decides whether the edit button's visibility is refreshed from isEmpty.
        if (needBroadCast) {
            isShowEdit(isEmpty);
        }
    }


    /**
     * 是否显示编辑
     */
    public void isShowEdit(boolean isEmpty) {
        if (isEmpty) {
            tvEdit.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void isDataEmpty() {
        // Reads the stored isEmpty flag rather than counting rows, so it reflects the last parse
        // or delete.
        isShowEdit(isEmpty);
    }

    /**
     * 设置全部编辑状态
     *
     * @param editMode true:编辑状态
     */
    public void setAllModelEditMode(boolean editMode) {
        // With no RefreshManager nothing changes, not even the mode flag.
        if (refreshManager == null) {
            return;
        }
        mIsEditMode = editMode;
        // The count is cleared before the data-source check, so the buttons show zero even when
        // the list is missing.
        mHasSelectNum = 0;
        updateNumber(0, 0);
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList == null || sectionedItemList.getContentItems() == null) {
            return;
        }
        for (SimpleItem simpleItem : sectionedItemList.getContentItems()) {
            if (!(simpleItem.getModel() instanceof IEditModel)) {
                continue;
            }
            IEditModel iEditModel = (IEditModel) simpleItem.getModel();
            // The same mode is pushed into every editable row, including rows that were deselected
            // earlier.
            iEditModel.setEditMode(mIsEditMode);
        }
        refreshManager.updateItemList(sectionedItemList);
    }

    @Override
    public void updateData(ArrayList<CachedVideoInfo> data) {
        // Posted through HandlerUtils, so the model mutation and notifyDataSetChanged run on the
        // handler's thread rather than on the caller's thread.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Entries with an empty vid are skipped. Each remaining entry is matched to a row
                // by findIsHasCid, and the matching row's VideoCacheSelection is overwritten field
                // by field from the server data.
                for (int j = 0; j < data.size(); j++) {
                    CachedVideoInfo cachedVideoInfo = data.get(j);
                    if (TextUtils.isEmpty(cachedVideoInfo.vid)) {
                        continue;
                    }
                    SimpleModel simpleModel = findIsHasCid(cachedVideoInfo.vid);
                    if (simpleModel != null) {
                        VideoCacheSelection videoInfo = (VideoCacheSelection) simpleModel.mOriginData;
                        videoInfo.setUrl(cachedVideoInfo.vid);
                        videoInfo.setCoverImage(cachedVideoInfo.posterUrl);
                        videoInfo.setVideoKey(cachedVideoInfo.title);
                        videoInfo.setDecors(cachedVideoInfo.decorList);
                        videoInfo.setSelected(cachedVideoInfo.isWatchable);
                        videoInfo.setMessage(cachedVideoInfo.unwatchableMsg);
                        videoInfo.setCached(cachedVideoInfo.isVip);
                        videoInfo.setRegion(cachedVideoInfo.linkVid);
                        videoInfo.setSelectionInfo(cachedVideoInfo.updateCacheSelectionVideoInfo);
                        videoInfo.setFileSizes(cachedVideoInfo.sizeInfoList);
                        videoInfo.setItemCount(cachedVideoInfo.paymentType);
                        videoInfo.setHidden(cachedVideoInfo.hasPaid);
                        videoInfo.setLastUpdated(cachedVideoInfo.validTimestamp);
                    }
                }
                // A single full refresh after the loop, instead of one per row; it is skipped if
                // any adapter link is missing.
                if (refreshManager != null && refreshManager.getAdapterHolder() != null && refreshManager.getAdapterHolder()
                                                                                          .getAdapter() != null) {
                    refreshManager.getAdapterHolder()
                                  .getAdapter()
                                  .notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 寻找是否有该缓存影片，有的话返回对应的SimpleModel
     */
    private DownloadVideoModel findIsHasCid(String vid) {

        // Linear scan of the content rows: the first DownloadVideoModel whose origin data has
        // getUrl equal to vid wins, and null is returned when nothing matches or the list is
        // unavailable.
        if (TextUtils.isEmpty(vid)) {
            return null;
        }

        if (refreshManager == null) {
            return null;
        }
        SectionedItemList sectionedItemList = refreshManager.getDataSource();

        if (sectionedItemList == null || sectionedItemList.getContentItems() == null) {
            return null;
        }
        for (int i = 0; i < sectionedItemList.getContentItems()
                                             .size(); i++) {
            SimpleItem simpleItem = sectionedItemList.getContentItems()
                                                     .get(i);
            if (!(simpleItem.getModel() instanceof DownloadVideoModel)) {
                continue;
            }
            DownloadVideoModel itemModel = (DownloadVideoModel) simpleItem.getModel();
            // vid comes first in equals, so a row whose URL is null simply does not match.
            if (vid.equals(itemModel.mOriginData.getUrl())) {
                return (DownloadVideoModel) simpleItem.getModel();
            }
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: initData fills cid and title, findView uses title, setOnClickListener
        // needs the views and the data model, and initOfflinePlay needs both offlineCacheManager
        // and refreshManager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album_layout);
        initData();
        findView();
        setOnClickListener();
        initRefreshManager();
        initOfflineCacheManager();
        initOfflinePlay();
        // The observer is removed in onDestroy; while the page is open, payments made elsewhere
        // reach result.
        PayResultNotifier.getInstance()
                         .addObserver(result);
        ReportCenter.getReportProvider()
                    .setPageId(this, "page_cache_finished");
        // Overrides the static default on every creation, so all instances see the latest config
        // value.
        MAXCACHENUM = KvConfig.scratchIntTwo;
        FullScreens.adapt(this);
    }


    /**
     * 根据选中数量刷新删除与全选按钮
     */
    @Override
    public void updateNumber(int mHasSelectNum, int dataSize) {

        // A count of zero dims the delete button through the faded colour. Otherwise the button
        // shows the count, and isSelectAll becomes true only when the count equals dataSize.
        // Example: dataSize 3 with 2 selected keeps isSelectAll false; selecting the third sets it
        // true.
        if (mHasSelectNum == 0) {
            tvDelete.setText("");
            tvAllSelect.setText("");
            tvDelete.setTextColor(getResources().getColor(R.color.color_d7000f_35));
        } else {
            tvDelete.setText(mHasSelectNum + "");
            tvDelete.setTextColor(getResources().getColor(R.color.color_d7000f));
            if (mHasSelectNum == dataSize) {
                tvAllSelect.setText("");
                isSelectAll = true;
            } else {
                tvAllSelect.setText("");
                isSelectAll = false;
            }
        }
    }

    /**
     * Reacts only to result code 0 and only when a row was recently started or paused. It marks
     * the affected rows through setHidden(true), then either restarts the download waiting after
     * payment or replays the current row.
     */
    public PayResultNotifier.PayResultObserver result = new PayResultNotifier.PayResultObserver() {
        @Override
        public void result(PayResultBean resultBean) {
            if (resultBean != null && resultBean.getResultCode() == 0) {
                if (mDownloadVideoModel != null) {
                    // onDownloadsCleared does not null offlinePlayMgr, but it is created lazily
                    // here too, in case the page was rebuilt without it.
                    if (offlinePlayMgr == null) {
                        initOfflinePlay();
                    }

                    boolean haveStartCache = false;
                    if (resultBean.getBuyType() == BuyType.BUY_VIP) {
                        // For a VIP purchase, every video row is updated only when the current
                        // row's getItemCount is 1 or 2; either way haveStartCache becomes true for
                        // startCache.
                        if (((DownloadVideoModel) mDownloadVideoModel).mOriginData.getItemCount() == 1 || ((DownloadVideoModel) mDownloadVideoModel).mOriginData.getItemCount() == 2) {
                            for (int i = 0; i < refreshManager.getDataSource()
                                                             .getContentCount(); i++) {
                                if (refreshManager.getDataSource() != null && refreshManager.getDataSource()
                                                                                  .getItem(i) != null && refreshManager.getDataSource()
                                                                                                                       .getItem(i)
                                                                                                                       .getModel() instanceof DownloadVideoModel) {
                                    ((DownloadVideoModel) refreshManager.getDataSource()
                                                                        .getItem(i)
                                                                        .getModel()).mOriginData.setHidden(
                                            true);
                                }
                            }
                        }

                        haveStartCache = true;

                    } else if (resultBean.getBuyType() == BuyType.BUY_SINGLE) {
                        HashMap<String, ArrayList<String>> map = resultBean.getPurchaseContentMap();
                        if (map != null) {
                            ArrayList<String> vipContent = map.get("");
                            // For a single purchase, if the current row's name is in the first
                            // purchased list, every video row is updated; otherwise only rows
                            // whose URL or non-empty category appears in the second list are
                            // updated.
                            if (!TextUtils.isEmpty(((DownloadVideoModel) mDownloadVideoModel).mOriginData.getName()) && vipContent != null && vipContent.contains(((DownloadVideoModel) mDownloadVideoModel).mOriginData.getName())) {
                                for (int i = 0; i < refreshManager.getDataSource()
                                                                 .getContentCount(); i++) {
                                    if (refreshManager.getDataSource() != null && refreshManager.getDataSource()
                                                                                      .getItem(i) != null && refreshManager.getDataSource()
                                                                                                                           .getItem(i)
                                                                                                                           .getModel() instanceof DownloadVideoModel) {
                                        ((DownloadVideoModel) refreshManager.getDataSource()
                                                                            .getItem(i)
                                                                            .getModel()).mOriginData.setHidden(
                                                true);
                                    }


                                }

                            } else {
                                ArrayList<String> buyMap = map.get("");
                                if (buyMap != null && buyMap.size() > 0) {
                                    for (int i = 0; i < refreshManager.getDataSource()
                                                                     .getContentCount(); i++) {
                                        if (refreshManager.getDataSource() != null && refreshManager.getDataSource()
                                                                                          .getItem(i) != null && refreshManager.getDataSource()
                                                                                                                               .getItem(i)
                                                                                                                               .getModel() instanceof DownloadVideoModel) {
                                            SimpleModel downloadPlayVideoModel = (DownloadVideoModel) refreshManager.getDataSource()
                                                                                                                    .getItem(i)
                                                                                                                    .getModel();

                                            // Each row is compared with every purchased id, so one
                                            // row can match several times; setting true again
                                            // changes nothing.
                                            for (int j = 0; j < buyMap.size(); j++) {
                                                if (((VideoCacheSelection) downloadPlayVideoModel.mOriginData).getUrl()
                                                                                                              .equals(buyMap.get(j)) || (!TextUtils.isEmpty(((VideoCacheSelection) downloadPlayVideoModel.mOriginData).getCategory()) && ((VideoCacheSelection) downloadPlayVideoModel.mOriginData).getCategory()
                                                                                                                                                                                                                                                                                                     .equals(buyMap.get(
                                                                                                                                                                                                                                                                                                             j)))) {
                                                    ((VideoCacheSelection) downloadPlayVideoModel.mOriginData).setHidden(
                                                            true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A model waiting after a finished download takes priority; it is cleared
                    // after use so a later pay result does not restart it again.
                    if (needRestartDownloadModel != null) {
                        offlinePlayMgr.startCache((DownloadVideoModel) needRestartDownloadModel,
                                haveStartCache);
                        needRestartDownloadModel = null;
                    } else {
                        offlinePlayMgr.onPlayClicked((DownloadVideoModel) mDownloadVideoModel);
                    }
                }
            }
        }
    };

    /**
     * Adds one finished download to the visible list while keeping ascending getPosition order.
     */
    private void insert(VideoCacheSelection videoCacheSelection) {
        if (refreshManager == null) {
            return;
        }
        SectionedItemList sectionedItemList = refreshManager.getDataSource();
        if (sectionedItemList == null || sectionedItemList.getContentItems() == null) {
            return;
        }
        // When the list is empty, the "more episodes" header goes in first through the adapter's
        // data builder, so the new video ends up after it.
        if (sectionedItemList.getContentItems()
                             .size() == 0) {
            SimpleAdapter simpleAdapter = null;
            if (refreshManager.getAdapterHolder() != null) {
                simpleAdapter = (SimpleAdapter) refreshManager.getAdapterHolder()
                                                               .getAdapter();
            }
            if (simpleAdapter != null) {
                simpleAdapter.getDataBuilder()
                             .insertModel(0, new CacheMoreVideoModel(cid));
            }
        }
        boolean isInsert = false;
        for (int i = 0; i < sectionedItemList.getContentItems()
                                             .size(); i++) {
            SimpleItem simpleItem = sectionedItemList.getContentItems()
                                                     .get(i);
            if (!(simpleItem.getModel() instanceof DownloadVideoModel)) {
                continue;
            }
            // The new row goes before the first video with a larger position. Example: rows at
            // positions 1, 3 and 5 with a new position 4 give 1, 3, 4, 5. An equal position does
            // not trigger the insert, so ties go after the existing row.
            if (videoCacheSelection.getPosition() < ((DownloadVideoModel) simpleItem.getModel()).mOriginData.getPosition()) {
                DownloadVideoModel downloadVideModel = new DownloadVideoModel(videoCacheSelection);
                // The new row takes the current edit mode, so it shows a checkbox when the user is
                // already editing.
                downloadVideModel.setEditMode(mIsEditMode);
                refreshManager.getDataSource()
                              .insertContentModel(i, downloadVideModel);
                isInsert = true;
                break;
            }
        }
        // No larger position was found, so the row is appended at the end of the content.
        if (!isInsert) {
            DownloadVideoModel downloadVideModel = new DownloadVideoModel(videoCacheSelection);
            downloadVideModel.setEditMode(mIsEditMode);
            refreshManager.getDataSource()
                          .insertContentModel(sectionedItemList.getContentItems()
                                                               .size(), downloadVideModel);
        }
        refreshManager.updateItemList(sectionedItemList);
        // The total passed excludes the header row, which keeps the select-all label correct after
        // a new video arrives.
        updateNumber(mHasSelectNum, sectionedItemList.getContentCount() - 1);
    }


    private void initOfflineCacheManager() {
        // The manager is a shared singleton, so the listener must be removed in onDestroy.
        offlineCacheManager = OfflineCacheManager.getInstance();
        offlineCacheManager.addListener(mListenerAdapter);
    }

    private void initOfflinePlay() {
        // Needs offlineCacheManager and refreshManager to be built already. The listener below is
        // how OfflinePlayMgr reports back which row is active.
        offlinePlayMgr = new OfflinePlayMgr(offlineCacheManager, refreshManager, this);
        offlinePlayMgr.setListener(new DownloadVideoListener() {
            @Override
            public void onDownloadFinish(DownloadVideoModel data) {
                // Saved for the pay-result observer, which restarts this download once payment
                // succeeds.
                needRestartDownloadModel = data;
            }

            @Override
            public void onDownloadsCleared() {
                mDownloadVideoModel = null;

            }

            @Override
            public void onDownloadsRefresh() {
                if (refreshManager != null) {
                    // Reloads the list with the same mode value that onResume uses.
                    refreshManager.requestWithMode(1003);
                }
            }

            @Override
            public void onDownloadPause(DownloadVideoModel data) {
                mDownloadVideoModel = data;
            }

            @Override
            public void onDownloadStart(DownloadVideoModel data) {
                mDownloadVideoModel = data;
            }

        });
    }

    /**
     * Refresh and load-more are off and auto-load is on, so the list loads once at start and on
     * each requestWithMode call. The payload is videoAlbumDataModel, and the parser below turns
     * its LocalResponse into rows.
     */
    private void initRefreshManager() {
        RefreshLinearHeader refreshLinearHeader = new RefreshLinearHeader(this);
        refreshManager = new RefreshManager();
        refreshManager.setRecyclerView(myCircleRecyclerView)
                      .setSwipeToLoadLayout(myCircleSwipe)
                      .setRefreshHeader(refreshLinearHeader)
                      .setLoadingView(myCircleLoading)
                      .setEmptyDrawable(getResources().getDrawable(R.drawable.pic_blank_80_g))
                      .setEmptyView(myCircleEmpty)
                      .setEmptyTitle("")
                      .setEmptyText("没有缓存的视频")
                      .setRefreshEnabled(false)
                      .setLoadMoreEnabled(false)
                      .setAutoLoad(true)
                      .setLoadCallback(new LoadCallbackAdapter() {
                          @Override
                          public void refreshMoreFail() {

                          }

                          @Override
                          public void refreshMoreSuccess(List models) {
                          }

                          @Override
                          public void loadMoreSuccess(List models) {

                          }
                      })
                      .setDataParser(new DataParser() {

                          @Override
                          public boolean doParseForNetWork(int loadType,
                                  Object responseObject,
                                  List outListData,
                                  ParseResult parseResult,
                                  RequestBuilder requestBuilder,
                                  int offset) {

                              // Only a LocalResponse whose object is an ArrayList is handled;
                              // returning false for anything else leaves it to the default
                              // handling.
                              if (responseObject instanceof LocalResponse) {
                                  LocalResponse localResponse = (LocalResponse) responseObject;
                                  if (localResponse.mObject instanceof ArrayList) {
                                      // An empty list is reported as a failed parse with its own
                                      // error code and message, so the empty view is shown. The
                                      // edit button is hidden and isEmpty is set for later checks.
                                      if (Utils.isEmpty(((ArrayList) localResponse.mObject))) {
                                          UIHelper.setViewVisibility(tvEdit, View.GONE);
                                          isEmpty = true;
                                          parseResult.success = false;
                                          parseResult.errorCode = -2000;
                                          parseResult.errorMsg = "您还没有缓存的视频";
                                          parseResult.errorType = 1;
                                          return true;
                                      } else {
                                          isEmpty = false;
                                          UIHelper.setViewVisibility(tvEdit, View.VISIBLE);
                                      }

                                      // The items are copied into outListData as they are; the raw
                                      // ArrayList cast means no element types are checked here.
                                      outListData.addAll(((ArrayList) localResponse.mObject));
                                      parseResult.success = true;
                                      return true;
                                  }
                              }
                              return false;
                          }


                          @Override
                          public void createHttp(RequestBuilder builder, int refreshMode) {
                              // The request carries only the album data model, which is built with
                              // this page's cid.
                              builder.setPayload(videoAlbumDataModel);
                          }
                      })
                      .setOnItemListener(new SimpleAdapter.OnItemListener() {
                          @Override
                          public void onClick(RecyclerView.ViewHolder holder,
                                  int moduleModelAdapterPosition,
                                  int itemModelAdapterPosition) {
                              // Every row tap goes through onItemClick, which branches on edit
                              // mode.
                              onItemClick(holder, moduleModelAdapterPosition, itemModelAdapterPosition);
                          }
                      });
        refreshManager.start();
    }

    private void initData() {
        Intent intent = getIntent();
        // Extras that are missing keep the empty defaults instead of becoming null. The data model
        // is built here, so it must run before setOnClickListener and initRefreshManager use it.
        if (intent.getStringExtra("") != null) {
            cid = intent.getStringExtra("");
        }
        if (intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title");
        }
        videoAlbumDataModel = new CacheMoreVideoDataModel(cid);
    }

    @Override
    public void onDestroy() {
        // Cancels the pending load, then unregisters from each singleton so none of them keeps
        // calling or holding this activity after it is gone.
        if (refreshManager != null) {
            refreshManager.cancelRequest();
        }
        if (offlineCacheManager != null) {
            offlineCacheManager.removeListener(mListenerAdapter);
        }
        PayResultNotifier.getInstance()
                         .removeObserver(result);
        DownloadVideoInfoLoop.getInstance()
                             .removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_download_back) {
            finish();
        } else if (id == R.id.tv_edit) {
            ReportCenter.getReportProvider()
                        .setElementId(tvEdit, "cache_edit");
            Map params = new HashMap<String, String>();
            // The status reported is the state before the tap, because edit and selectAllClick
            // toggle it afterwards.
            if (mIsEditMode) {
                params.put("status", 1);
            } else {
                params.put("status", 0);
            }
            ReportCenter.getReportProvider()
                        .setElementParams(tvEdit, params);
            edit();
        } else if (id == R.id.tv_all_select) {
            ReportCenter.getReportProvider()
                        .setElementId(tvAllSelect, "cache_edit_all");
            Map params = new HashMap<String, String>();
            if (isSelectAll) {
                params.put("status", 1);
            } else {
                params.put("status", 0);
            }
            ReportCenter.getReportProvider()
                        .setElementParams(tvAllSelect, params);
            selectAllClick();
        } else if (id == R.id.tv_delete) {
            // Delete does nothing while no row is selected.
            if (mHasSelectNum > 0) {
                delete();
                ReportCenter.getReportProvider()
                            .setElementId(tvDelete, "cache_edit_delete");
                HashMap params = new HashMap<String, String>();
                ReportCenter.getReportProvider()
                            .setElementParams(tvDelete, params);
            }

        }
        // Every click, whatever the view, is also forwarded to the event collector.
        EventCollector.getInstance()
                      .onViewClicked(v);
    }


    public void onItemClick(RecyclerView.ViewHolder holder, int moduleModelAdapterPosition, int itemModelAdapterPosition) {
        // In edit mode a tap only toggles selection; otherwise the row's tag model decides between
        // asking for more episodes and playing.
        if (mIsEditMode) {
            editModeClick(holder, moduleModelAdapterPosition);
        } else {
            SimpleModel simpleModel = (SimpleModel) holder.itemView.getTag();
            if (simpleModel instanceof CacheMoreVideoModel) {
                // The "more episodes" entry needs the network and a logged-in user. After a
                // successful login the request is retried; a failed or cancelled login does
                // nothing.
                if (!NetworkUtil.isNetworkReady()) {
                    ToastManager.showShortToast(this, "当前网络不可用");
                    return;
                }

                if (!LoginServer.getInstance()
                                .isLoggedIn()) {
                    LoginServer.getInstance()
                               .login(this, "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                                   @Override
                                   public void onSuccess(LoginType type) {
                                       requestCacheInfo();
                                   }

                                   @Override
                                   public void onFailed(LoginType type, int errorCode, String errorMsg) {

                                   }

                                   @Override
                                   public void onCancel() {

                                   }
                               });
                } else {
                    requestCacheInfo();
                }

                // Reported whenever the entry is tapped, even when login is still pending.
                reportCacheMore();

            } else if (simpleModel instanceof DownloadVideoModel) {
                // Created lazily in case OfflinePlayMgr is missing when a row is played.
                if (offlinePlayMgr == null) {
                    initOfflinePlay();
                }
                offlinePlayMgr.onPlayClicked((DownloadVideoModel) simpleModel);
            }

        }
    }

    private void reportCacheMore() {
        // Builds nested maps holding the item type, the cid and the current and previous page ids
        // and depth, then merges the common report params before sending.
        Map pageMap = new HashMap();
        pageMap.put("", "cache_more");
        pageMap.put("item_type", 3);
        pageMap.put("item_id", cid);
        Map pgidMap = new HashMap();
        Map logParams = new HashMap();
        logParams.put("pgid", ReportCenter.getPrePageId());
        pgidMap.put("ref_pg", logParams);
        pgidMap.put("", "" + ReportCenter.getPageDepth());
        pgidMap.put("pgid", "" + ReportCenter.getCurPageId());
        pageMap.put("cur_pg", pgidMap);
        Map<String, Object> cMap = new HashMap<>();
        cMap.put("", pageMap);
        cMap.putAll(ReportCenter.getReportProvider()
                                .getCommonParams());
        MTAReport.reportWithKeyValues("", cMap, "");
    }

    /**
     * Shows the loading dialog and asks the server whether this album can be cached, sending one
     * CachedVideoIdInfo that carries only the cid.
     */
    private void requestCacheInfo() {

        loadingShow();

        ArrayList<CachedVideoIdInfo> videos = new ArrayList<CachedVideoIdInfo>();
        CachedVideoIdInfo videoIdInfo = new CachedVideoIdInfo();
        videoIdInfo.cid = cid;
        videos.add(videoIdInfo);

        CachedVideoInfoRequest cachedVideoInfoRequest = new CachedVideoInfoRequest();
        cachedVideoInfoRequest.videoList = videos;

        HttpEngine.createRequest(JceHttpPostTask.class)
                  .setStatePending()
                  .setTag(cachedVideoInfoRequest)
                  .setCallback(new BaseRequest.RequestCallback() {
                      @Override
                      public void onSuccess(final int statusCode, RequestData requestData, final ResponseData responseData) {
                          // Callbacks are posted through HandlerUtils before touching the dialog
                          // or showing toasts.
                          HandlerUtils.post(new Runnable() {
                              @Override
                              public void run() {
                                  loadingDismiss();
                                  // Only status 0 with a non-empty list is handled. If the first
                                  // entry is cacheable, a URL built from the cid is opened;
                                  // otherwise its toast text is shown when present.
                                  if (statusCode == 0) {
                                      CachedVideoInfoResponse response = (CachedVideoInfoResponse) responseData.getResult();
                                      if (response != null && response.videoList != null && response.videoList.size() > 0) {
                                          if (response.videoList.get(0).cacheable) {
                                              ActionUtils.openUrl(VideoAlbumActivity.this, "" + cid);
                                          } else if (!TextUtils.isEmpty(response.videoList.get(0).unCacheableToast)) {
                                              ToastManager.showShortToast(VideoAlbumActivity.this, response.videoList.get(0).unCacheableToast);
                                          }
                                      }

                                  }

                              }
                          });
                      }

                      @Override
                      public void onFailure(int statusCode, RequestData requestData, ResponseData responseData, Throwable error) {
                          HandlerUtils.post(new Runnable() {
                              @Override
                              public void run() {
                                  loadingDismiss();
                                  // Any failure closes the dialog and shows a generic error toast.
                                  ToastManager.showShortToast(VideoAlbumActivity.this, "发生错误请稍候");
                              }
                          });
                      }
                  })
                  .getRequestType();


    }

    public void loadingShow() {
        // Skips showing twice or on a finishing activity, where showing a dialog can throw on
        // Android.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }

    }

    public void loadingDismiss() {
        // Dismissing is also skipped once the activity is destroyed, because the dialog's window
        // is gone by then.
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page leaves edit mode, clears the selection state and reloads the
        // list, so downloads changed elsewhere show up.
        if (refreshManager != null) {
            tvEdit.setText("");
            bsvCacheTip.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            tvAllSelect.setText("");
            tvDelete.setText("");
            isSelectAll = false;
            mIsEditMode = false;
            mHasSelectNum = 0;
            refreshManager.requestWithMode(1003);
        }
    }

    @Override
    public void updateEditState(boolean isEdit) {
        // goEdit applies the requested mode to the UI and rows; the flag is then overwritten with
        // the opposite of isEdit.
        goEdit(isEdit, true);
        mIsEditMode = !isEdit;
    }


    /**
     * 编辑模式的点击
     */
    private void editModeClick(RecyclerView.ViewHolder holder, int moduleModelAdapterPosition) {
        // The row model is taken from the item view's tag, and only IEditModel rows can be
        // selected.
        SimpleModel simpleModel = (SimpleModel) holder.itemView.getTag();

        if (!(simpleModel instanceof IEditModel)) {
            return;
        }
        IEditModel iEditModel = (IEditModel) simpleModel;
        if (refreshManager == null || refreshManager.getDataSource() == null) {
            return;
        }
        int itemCount = refreshManager.getDataSource()
                                      .getContentCount();
        // Positions outside the current content are ignored, for example when the row was removed
        // before the tap arrived.
        if (itemCount <= moduleModelAdapterPosition) {
            return;
        }
        SimpleItem simpleItem = refreshManager.getDataSource()
                                              .getItem(moduleModelAdapterPosition);
        if (simpleItem == null) {
            return;
        }
        // The count moves by the row's getInnerNum. Removal uses the clamped subtraction, so the
        // count cannot be pushed below the clamp.
        if (iEditModel.isSelected()) {
            mHasSelectNum = IntMathUtil.subtractClamped(mHasSelectNum, iEditModel.getInnerNum());
            iEditModel.setSelected(false);
        } else {
            mHasSelectNum = IntMathUtil.add(mHasSelectNum, iEditModel.getInnerNum());
            iEditModel.setSelected(true);
        }
        // Only the tapped row is rebound; closeDefaultAnimator keeps this redraw instant.
        refreshManager.getAdapterHolder()
                .getAdapter()
                .notifyItemChanged(moduleModelAdapterPosition);
        // The total excludes the header row. Example: header plus 3 videos gives itemCount 4 and a
        // total of 3; when each row counts one, selecting the third video makes the counts equal
        // and sets select-all.
        updateNumber(mHasSelectNum, itemCount - 1);
    }

}
