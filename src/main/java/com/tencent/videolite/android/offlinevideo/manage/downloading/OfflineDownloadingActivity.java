/*
 * Lists offline videos that are still downloading and lets the user pause or resume each one, act
 * on all tasks at once, or batch-delete them. A DataRefreshHelper reads a DownloadingDataSource
 * with its first automatic load turned off, so the refresh in each onResume fetches the list.
 * Every load or load error updates both the edit controls and the all-action bar. A listener
 * registered with OfflineVideoStateManager in onCreate, and removed in onDestroy, refreshes the
 * list and the storage bar on each state change. A BATCH_DELETE result from BatchActionManager
 * removes the deleted rows by their positions.
 */
package com.tencent.videolite.android.offlinevideo.manage.downloading;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.CollectionUtils;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshDataHandler;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.loader.DataLoader;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.loader.OnDataLoadListener;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.RecyclerAdapter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.constants.ViewTypeConstants;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.OfflineDownloadManager;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.api.download.DownloadRequest;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;
import com.tencent.videolite.android.offlinevideo.batch.BatchActionListener;
import com.tencent.videolite.android.offlinevideo.batch.BatchActionManager;
import com.tencent.videolite.android.offlinevideo.edit.EditBottomView;
import com.tencent.videolite.android.offlinevideo.edit.EditPresenter;
import com.tencent.videolite.android.offlinevideo.edit.Editable;
import com.tencent.videolite.android.offlinevideo.edit.EditView;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.offlinevideo.manage.BottomStorageView;
import com.tencent.videolite.android.offlinevideo.manage.StoragePresenter;
import com.tencent.videolite.android.offlinevideo.manage.downloading.allaction.AllActionPresenter;
import com.tencent.videolite.android.offlinevideo.manage.downloading.allaction.AllActionView;
import com.tencent.videolite.android.offlinevideo.manage.downloading.models.DownloadingVideoModel;
import com.tencent.videolite.android.offlinevideo.utils.VideoUtil;
import com.tencent.videolite.android.videostate.OfflineVideoStateListener;
import com.tencent.videolite.android.videostate.OfflineVideoStateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OfflineDownloadingActivity extends TitleBarActivity {
    private BottomStorageView storageView;
    private EditBottomView editBottomView;
    private ImpressionRecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private LoadingFlashView loadingView;
    private CommonEmptyView emptyView;
    private AllActionView allActionView;
    private DownloadingPresenter downloadingPresenter;
    private StoragePresenter storagePresenter;
    private EditPresenter editPresenter;
    private AllActionPresenter allActionPresenter;
    private DataRefreshHelper refreshManager;
    /**
     * Created with the activity; this one source serves every load.
     */
    private DownloadingDataSource downloadDataSource = new DownloadingDataSource();
    private BatchActionManager batchActionManager;
    /**
     * Holds the last mobile-network prompt shown after a click on a row that is waiting for Wi-Fi.
     */
    private CommonDialog wifiDialog;

    /**
     * Receives results from batchActionManager. Only BATCH_DELETE is handled, and its data is the
     * set of adapter positions that were deleted.
     */
    private BatchActionListener actionListener = new BatchActionListener() {
        @Override
        public void onResult(OfflineDownloadBatchAction actionID, Object data) {
            switch (actionID) {
                case BATCH_DELETE:
                    removeDeletedModels((Set<Integer>) data);
                    break;
            }
        }

        // Removes each row whose adapter position is in selectionSet. It does nothing if the
        // helper, the set, the adapter or its list is missing or empty.
        private void removeDeletedModels(Set<Integer> selectionSet) {
            if (refreshManager != null && !CollectionUtils.isEmpty(selectionSet) && refreshManager.getAdapter() != null &&
                    !CollectionUtils.isEmpty(refreshManager.getAdapter().getDataList())) {
                List<SimpleItem> datas = refreshManager.getAdapter().getDataList();
                // Walking backwards keeps the indices still to be visited valid. With rows 0 to 4
                // and the set {0, 2}, index 2 is removed before index 0, so no removal shifts a
                // position still to be checked.
                for (int i = datas.size() - 1; i >= 0; i--) {
                    if (selectionSet.contains(i)) {
                        datas.remove(i);
                    }
                }
                refreshManager.getAdapter().notifyDataSetChanged();
                // With at most one row left, the page is reloaded. An empty source then ends in
                // the no-data result from onParseResponse.
                if (datas.size() <= 1) {
                    refreshManager.reload();
                }
            }
        }
    };

    /**
     * OfflineVideoStateManager calls this on download state changes. The message and status are
     * not read; every call reloads the list and recomputes storage.
     */
    private OfflineVideoStateListener stateListener = new OfflineVideoStateListener() {
        @Override
        public void onOfflineVideoStateChanged(String message, int status) {
            refreshManager.refresh(1003);
            storagePresenter.updateStorage();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. initPresenters casts the tool view installed by initPageTitleBar and
        // binds the helper built by initRefresh, and the load listeners in initRefresh call
        // presenters that only initPresenters creates.
        initPageTitleBar();
        initViews();
        initRefresh();
        initPresenters();
        // Registered after initPresenters, so a state change cannot reach the listener before
        // refreshManager and storagePresenter exist. onDestroy unregisters it.
        OfflineVideoStateManager.getInstance().register(stateListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first automatic load is disabled, so this call does the first fetch, and each later
        // one whenever the page comes back into view.
        refreshManager.refresh(1003);
        storagePresenter.updateStorage();
    }

    private void initPageTitleBar() {
        EditView view = new EditView(this);
        // initPresenters later casts this tool view to Editable to drive edit mode.
        titleBar.setToolView(view);
        //需要将title居左对齐
        ((android.widget.FrameLayout.LayoutParams) titleBar.getTitleView().provideTitleView().getLayoutParams()).gravity = android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL;
    }

    private void initViews() {
        storageView = findViewById(R.id.storage_tv);
        editBottomView = findViewById(R.id.edit_action_container);
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeLayout = findViewById(R.id.swipe_to_load_layout);
        // Swiping is off, as are pull-to-refresh and load-more in initRefresh. Rows change only
        // through refresh and reload calls.
        swipeLayout.disableSwipe();
        loadingView = findViewById(R.id.loading_include);
        emptyView = findViewById(R.id.empty_include);
        // The container for the all-action controls, bound to AllActionPresenter in
        // initPresenters.
        allActionView = findViewById(R.id.operation_all_tv_container);
    }


    private void initRefresh() {
        // Removes item animations, so state-driven refreshes and deletions redraw the list at
        // once.
        recyclerView.setItemAnimator(null);
        refreshManager = new DataRefreshHelper();
        refreshManager.setRecyclerView(recyclerView).setSwipeLayout(swipeLayout)
                .setRefreshHeader(new RefreshLinearHeader(AppContextHolder.getAppContext())).setLoadingView(loadingView)
                .setEmptyView(emptyView)
                .setPullToRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .setAutoLoadMoreEnabled(false)
                .setDataLoadListener(new OnDataLoadListener() {
                    @Override
                    public void onLoadFinished(List list) {
                        // Each finished load updates the edit controls and the all-action bar to
                        // match the rows now in the adapter. onLoadError does the same for failed
                        // or empty loads.
                        editPresenter.updateState();
                        allActionPresenter.updateState();
                    }

                    @Override
                    public void onLoadError() {
                        editPresenter.updateState();
                        allActionPresenter.updateState();
                    }
                })
                .setDataHandler(new RefreshDataHandler() {
                    @Override
                    public void onPrepareLoad(DataLoader model, int pageStatus) {
                        // Every load reads from the single downloadDataSource.
                        model.setDataSource(downloadDataSource);
                    }

                    @Override
                    public boolean onParseResponse(int pageName, Object response, List modelList, LoadResult loadRet, DataLoader model, int pageStatus) {
                        // Returns false, leaving the response unhandled, unless it is a
                        // LocalResponse holding an ArrayList.
                        if (!(response instanceof LocalResponse)) {
                            return false;
                        }
                        LocalResponse wrap = (LocalResponse) response;
                        if (!(wrap.mObject instanceof ArrayList)) {
                            return false;
                        }
                        if (CollectionUtils.isEmpty((ArrayList) wrap.mObject)) {
                            // An empty list becomes a handled failure, with errorType 1 and the
                            // no-data string as its message.
                            loadRet.success = false;
                            //-2000表示没有数据
                            loadRet.errorCode = -2000;
                            loadRet.errorMessage = getString(R.string.offline_module_page_mgr_no_data);
                            loadRet.errorType = 1;
                            return true;
                        }
                        List dataList = (ArrayList) wrap.mObject;
                        // The returned items are added to the adapter models as they are.
                        modelList.addAll(dataList);
                        loadRet.success = true;
                        return true;
                    }
                })
                .setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int horizontalPosition) {
                        // Clicks are ignored while the adapter has no rows.
                        if (refreshManager.getAdapter() == null || CollectionUtils.isEmpty(refreshManager.getAdapter().getDataList())) {
                            return;
                        }
                        // In edit mode, a click on an editable row only toggles its selection and
                        // starts or pauses nothing.
                        if (editPresenter.isEditMode() && (SimpleModel) holder.itemView.getTag() instanceof IEditModel) {
                            editPresenter.toggleSelection(refreshManager.getAdapter().getItem(position));
                            return;
                        }
                        // Only downloading rows react. Their tag is a DownloadingVideoModel whose
                        // origin data is the CacheVideoInfo read below.
                        if (holder.getItemViewType() == ViewTypeConstants.DOWNLOADING_VIDEO) {
                            DownloadingVideoModel model = (DownloadingVideoModel) holder.itemView.getTag();
                            // A click toggles the task. A running download is paused by its vid,
                            // groupId and format. Every other state is restarted with a new
                            // request built from those same three values.
                            if (((CacheVideoInfo) model.mOriginData).state == OfflineDownloadState.DOWNLOADING) {
                                OfflineDownloadManager.getInstance().pauseDownload(((CacheVideoInfo) model.mOriginData).vid, ((CacheVideoInfo) model.mOriginData).groupId, ((CacheVideoInfo) model.mOriginData).format);
                            } else if (((CacheVideoInfo) model.mOriginData).state == OfflineDownloadState.PAUSE_WAIT_FOR_WIFI) {
                                //非wifi环境提示用户
                                if (VideoUtil.needMobileNetworkConfirm()) {
                                    // When the mobile network needs the user's confirmation, the
                                    // dialog is shown instead and the task stays as it is.
                                    wifiDialog = VideoUtil.showMobileNetworkDialog(OfflineDownloadingActivity.this);
                                    return;
                                }
                                //重新启动任务
                                DownloadRequest.Params resetBuidler = DownloadRequest.newBuilder(OfflineDownloadingActivity.this)
                                        .setVid(((CacheVideoInfo) model.mOriginData).vid)
                                        .setGroupId(((CacheVideoInfo) model.mOriginData).groupId).setFormat(((CacheVideoInfo) model.mOriginData).format).
                                                build();
                                // When no confirmation is needed, the task waiting for Wi-Fi is
                                // restarted at once.
                                OfflineDownloadManager.getInstance().startDownload(resetBuidler);
                            } else {
                                //重新启动任务
                                DownloadRequest.Params resetBuidler = DownloadRequest.newBuilder(OfflineDownloadingActivity.this)
                                        .setVid(((CacheVideoInfo) model.mOriginData).vid)
                                        .setGroupId(((CacheVideoInfo) model.mOriginData).groupId).setFormat(((CacheVideoInfo) model.mOriginData).format).
                                                build();
                                // Every remaining state is restarted with the same kind of
                                // request.
                                OfflineDownloadManager.getInstance().startDownload(resetBuidler);

                            }
                        }
                    }
                });
        refreshManager.setFirstLoadEnabled(false);
    }

    private void initPresenters() {
        // Built first because AllActionPresenter takes the batch manager in its constructor.
        batchActionManager = new BatchActionManager(this, new DownloadingBatchActionHandler());
        batchActionManager.setActionListener(actionListener);
        allActionPresenter = new AllActionPresenter(batchActionManager);
        allActionPresenter.bindRefreshManager(refreshManager);
        allActionPresenter.bindView(allActionView);
        downloadingPresenter = new DownloadingPresenter();
        downloadingPresenter.bindRefreshManager(refreshManager);
        storagePresenter = new StoragePresenter();
        storagePresenter.bindView(storageView);
        // Fills the storage bar at once, before any list load has run.
        storagePresenter.updateStorage();
        editPresenter = new EditPresenter();
        editPresenter.bindRefreshManager(refreshManager);
        // The title-bar tool view and the bottom action bar become the edit controls.
        editPresenter.bindViews((Editable) titleBar.getToolView(), editBottomView);
        editPresenter.setOnDeleteListener(new EditPresenter.OnDeleteListener() {
            @Override
            public void onDelete(List<SimpleItem> selectItems) {
                // Passes the selected rows to the batch manager. The deleted positions come back
                // through actionListener.
                batchActionManager.doBatchAction(OfflineDownloadBatchAction.BATCH_DELETE, selectItems);
            }
        });
    }

    @Override
    public String getPageName() {
        return getString(R.string.offline_module_page_name_downloading);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_activity_offline_video_downloading;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, and only closes the page when not editing.
        if (editPresenter != null && editPresenter.isEditMode()) {
            editPresenter.exitEditMode();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper and each presenter and manager created in onCreate, each behind a
        // null check. It then unregisters the state listener, so no later state change refreshes
        // this destroyed page.
        if (refreshManager != null) {
            refreshManager.release();
        }
        if (downloadingPresenter != null) {
            downloadingPresenter.release();
        }
        if (editPresenter != null) {
            editPresenter.release();
        }
        if (batchActionManager != null) {
            batchActionManager.release();
        }
        if (storagePresenter != null) {
            storagePresenter.release();
        }
        if (allActionPresenter != null) {
            allActionPresenter.release();
        }
        OfflineVideoStateManager.getInstance().unregister(stateListener);
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }
}
