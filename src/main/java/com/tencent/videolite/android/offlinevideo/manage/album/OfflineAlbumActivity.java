/*
 * Shows the offline videos cached under one album group, named by the groupId and albumName intent
 * extras, and lets the user play them, add more or batch-delete them. onCreate checks the extras,
 * then wires a DataRefreshHelper to an AlbumDataSource. Its first automatic load is off, so the
 * refresh in each onResume is what fetches the list. Both finished loads and load errors feed
 * EditPresenter.updateState, so the edit controls follow the rows now shown. A delete chosen in
 * edit mode goes through BatchActionManager, whose BATCH_DELETE result removes the rows by
 * position and updates the storage bar.
 */
package com.tencent.videolite.android.offlinevideo.manage.album;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.CollectionUtils;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basicapi.utils.StringUtil;
import app.album.permission.ToastUtils;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import app.route2.ActionUtils;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshDataHandler;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.loader.DataLoader;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.loader.OnDataLoadListener;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.RecyclerAdapter;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.constants.ViewTypeConstants;
import com.tencent.videolite.android.datamodel.model.CacheAlbumBundleBean;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;
import com.tencent.videolite.android.offlinevideo.batch.BatchActionListener;
import com.tencent.videolite.android.offlinevideo.batch.BatchActionManager;
import com.tencent.videolite.android.offlinevideo.edit.EditBottomView;
import com.tencent.videolite.android.offlinevideo.edit.EditPresenter;
import com.tencent.videolite.android.offlinevideo.edit.Editable;
import com.tencent.videolite.android.offlinevideo.edit.EditView;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.offlinevideo.manage.BottomStorageView;
import com.tencent.videolite.android.offlinevideo.manage.StoragePresenter;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheVideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OfflineAlbumActivity extends TitleBarActivity {
    private BottomStorageView storageView;
    private EditBottomView editBottomView;
    private ImpressionRecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private LoadingFlashView loadingView;
    private CommonEmptyView emptyView;
    /**
     * Holds the group id and album name read from the intent. The groupId keys the data source,
     * AlbumPresenter and the routes built on click.
     */
    private CacheAlbumBundleBean bundleBean;
    private AlbumPresenter albumPresenter;
    private StoragePresenter storagePresenter;
    private EditPresenter editPresenter;
    private DataRefreshHelper refreshManager;
    private AlbumDataSource albumDataSource;
    private BatchActionManager batchActionManager;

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
                    // Deleting cached videos changes disk usage, so the storage bar is recomputed
                    // after the rows are removed.
                    storagePresenter.updateStorage();
                    break;
            }
        }

        // Removes each row whose adapter position is in selectionSet. It does nothing when the
        // helper, the set, the adapter or its list is missing or empty.
        private void removeDeletedModels(Set<Integer> selectionSet) {
            if (refreshManager != null && !CollectionUtils.isEmpty(selectionSet) && refreshManager.getAdapter() != null &&
                    !CollectionUtils.isEmpty(refreshManager.getAdapter().getDataList())) {
                List<SimpleItem> datas = refreshManager.getAdapter().getDataList();
                // Walks from the end so each removal only shifts rows already checked. With five
                // rows and the set {1, 3}, index 3 goes first, then index 1. Walking upward would
                // remove 1 and then find, at index 3, the row that used to be at index 4.
                for (int i = datas.size() - 1; i >= 0; i--) {
                    if (selectionSet.contains(i)) {
                        datas.remove(i);
                    }
                }
                // Several rows can leave in one pass, so the adapter is told the whole data set
                // changed rather than each removal.
                refreshManager.getAdapter().notifyDataSetChanged();
                // When at most one row is left, the page is reloaded from the data source instead
                // of being shown as it is. An empty source then takes the no-data path in
                // onParseResponse.
                if (datas.size() <= 1) {
                    refreshManager.reload();
                }
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundleBean = new CacheAlbumBundleBean();
        bundleBean.groupId = getIntent().getStringExtra("groupId");
        bundleBean.albumName = getIntent().getStringExtra("albumName");
        // If the bundle is not valid, the page toasts an error and closes before any view, helper
        // or presenter is set up. The null checks in onBackPressed and onDestroy cover this early
        // exit.
        if (bundleBean == null || !bundleBean.isValid()) {
            ToastUtils.showTextToast(getApplicationContext(), getString(R.string.wrong_params));
            finish();
            return;
        }
        albumDataSource = new AlbumDataSource(bundleBean.groupId);
        // Order matters here. initPageTitleBar installs the EditView that initPresenters casts to
        // EditToolView. initPresenters runs after initRefresh, and no load can reach editPresenter
        // first because the first load is disabled.
        initTitleBar();
        initPageTitleBar();
        initViews();
        initRefresh();
        initPresenters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first automatic load is disabled, so this call does the first fetch, and each later
        // one whenever the page comes back into view. Rows changed on other pages show up here,
        // and the storage bar is refreshed with them.
        refreshManager.refresh(1003);
        storagePresenter.updateStorage();
    }

    private void initPageTitleBar() {
        EditView editView = new EditView(this);
        titleBar.setToolView(editView);
        ((android.widget.FrameLayout.LayoutParams) titleBar.getTitleView().provideTitleView().getLayoutParams()).gravity = android.view.Gravity.START | android.view.Gravity.CENTER_VERTICAL;
        // The album name comes from the bundle, since getPageName returns an empty string; a null
        // name shows as empty.
        titleBar.getTitleView().setTitleText(StringUtil.nullToEmpty(bundleBean.albumName));
    }


    private void initViews() {
        storageView = findViewById(R.id.storage_tv);
        editBottomView = findViewById(R.id.edit_action_container);
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swipeLayout = findViewById(R.id.swipe_to_load_layout);
        // Swiping is turned off, matching the pull-to-refresh and load-more flags set in
        // initRefresh. Rows change only through explicit refresh and reload calls.
        swipeLayout.disableSwipe();
        loadingView = findViewById(R.id.loading_include);
        emptyView = findViewById(R.id.empty_include);
    }


    private void initRefresh() {
        // Removes item animations, so deletions and reloads redraw the list at once.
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
                        // Runs after each successful load so the edit button and bottom bar match
                        // the rows in the adapter. onLoadError does the same when a load fails or
                        // comes back empty.
                        editPresenter.updateState();
                    }

                    @Override
                    public void onLoadError() {
                        editPresenter.updateState();
                    }
                })
                .setDataHandler(new RefreshDataHandler() {
                    @Override
                    public void onPrepareLoad(DataLoader model, int pageStatus) {
                        // Every load reads from the one AlbumDataSource built for this group id.
                        model.setDataSource(albumDataSource);
                    }

                    @Override
                    public boolean onParseResponse(int pageName, Object response, List modelList, LoadResult loadRet, DataLoader model, int pageStatus) {
                        // Returns false, leaving the response unhandled, unless it is a
                        // LocalResponse carrying an ArrayList.
                        if (!(response instanceof LocalResponse)) {
                            return false;
                        }
                        LocalResponse wrap = (LocalResponse) response;
                        if (!(wrap.mObject instanceof ArrayList)) {
                            return false;
                        }
                        if (CollectionUtils.isEmpty((ArrayList) wrap.mObject)) {
                            // An empty list is reported as a handled failure, with errorType 1 and
                            // the no-data string as its message.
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
                        // opens nothing. A row whose tag is not an IEditModel falls through to
                        // normal handling.
                        if (editPresenter.isEditMode() && (SimpleModel) holder.itemView.getTag() instanceof IEditModel) {
                            editPresenter.toggleSelection(refreshManager.getAdapter().getItem(position));
                            return;
                        }
                        if (holder.getItemViewType() == ViewTypeConstants.CHOOSE_MORE_VIDEO) {
                            //跳转至批量选择界面
                            Action action = new Action();
                            // Routes to the batch-choose page for this group, passing scenes "0".
                            String url = ActionUtils.createBaseUrlBuilder("ChooseOfflineVideoActivity").addParam("groupId", bundleBean.groupId).addParam("scenes", "0").build();
                            action.url = url;
                            ActionUtils.dispatchAction(OfflineAlbumActivity.this, action);
                        } else if (holder.getItemViewType() == ViewTypeConstants.CACHE_VIDEO) {
                            //播放视频，跳转播放页
                            CacheVideoModel model = (CacheVideoModel) holder.itemView.getTag();
                            // A cached row without origin data has no vid to play, so the click
                            // does nothing.
                            if (model.mOriginData == null) {
                                return;
                            }
                            Action action = new Action();
                            // Opens offline playback with the vid, groupId and uiType of the
                            // cached video.
                            String url = ActionUtils.createBaseUrlBuilder("PlayOfflineVideoActivity")
                                    .addParam("vid", ((CacheVideoInfo) model.mOriginData).vid)
                                    .addParam("groupId", ((CacheVideoInfo) model.mOriginData).groupId)
                                    .addParam("uiType", ((CacheVideoInfo) model.mOriginData).uiType).build();
                            action.url = url;
                            ActionUtils.dispatchAction(OfflineAlbumActivity.this, action);
                        }
                    }
                });
        refreshManager.setFirstLoadEnabled(false);
    }

    private void initPresenters() {
        albumPresenter = new AlbumPresenter(bundleBean.groupId);
        albumPresenter.bindRefreshManager(refreshManager);
        storagePresenter = new StoragePresenter();
        storagePresenter.bindView(storageView);
        // Fills the storage bar at once, before any list load has run.
        storagePresenter.updateStorage();
        editPresenter = new EditPresenter();
        editPresenter.bindRefreshManager(refreshManager);
        // The title-bar tool view installed in initPageTitleBar and the bottom action bar become
        // the edit controls.
        editPresenter.bindViews((Editable) titleBar.getToolView(), editBottomView);
        editPresenter.setOnDeleteListener(new EditPresenter.OnDeleteListener() {
            @Override
            public void onDelete(List<SimpleItem> selectItems) {
                // Passes the selected rows to the batch manager. The result comes back through
                // actionListener with the deleted positions.
                batchActionManager.doBatchAction(OfflineDownloadBatchAction.BATCH_DELETE, selectItems);
            }
        });
        // Created after the delete listener is set. That listener reads batchActionManager only
        // when the user deletes, and by then the manager exists.
        batchActionManager = new BatchActionManager(this, new AlbumBatchActionHandler());
        batchActionManager.setActionListener(actionListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_activity_manage_offline_video;
    }

    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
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
        // Each release is guarded because onCreate may finish early with invalid extras, leaving
        // these fields null.
        if (refreshManager != null) {
            refreshManager.release();
        }
        if (albumPresenter != null) {
            albumPresenter.release();
        }
        if (batchActionManager != null) {
            batchActionManager.release();
        }
        if (storagePresenter != null) {
            storagePresenter.release();
        }
    }
}
