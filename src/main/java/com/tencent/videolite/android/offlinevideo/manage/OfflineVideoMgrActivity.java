/*
 * The offline video management page. It lists cached folders, albums and videos through a
 * DataRefreshHelper, shows used storage at the bottom, and lets the user select and delete items
 * in edit mode. onCreate must run its steps in order: the title edit view is installed before
 * initPresenters reads it back from the title bar, and the recycler view and refresh helper exist
 * before the presenters bind to them. Loaded or failed data refreshes the edit presenter. A tap
 * either toggles selection or opens a page, and the edit presenter's delete callback hands the
 * selected items to the download presenter as a batch delete.
 */
package com.tencent.videolite.android.offlinevideo.manage;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.CollectionUtils;
import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import app.route2.ActionUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshAdapter;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.core.DataHolder;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.core.RefreshCallback;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import app.feed.model.SimpleItem;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import app.feed.model.ItemViewTypes;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadBatchAction;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheAlbumInfo;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.download.DownloadListener;
import com.tencent.videolite.android.offlinevideo.download.DownloadPresenter;
import com.tencent.videolite.android.offlinevideo.edit.EditBottomView;
import com.tencent.videolite.android.offlinevideo.edit.EditPresenter;
import com.tencent.videolite.android.offlinevideo.edit.EditView;
import com.tencent.videolite.android.business.framework.model.edit.IEditModel;
import com.tencent.videolite.android.offlinevideo.edit.Editable;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheAlbumModel;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheVideoModel;
import com.tencent.videolite.android.offlinevideo.manage.models.CachingFolderModel;

import java.util.ArrayList;
import java.util.List;

public class OfflineVideoMgrActivity extends TitleBarActivity {
    private BottomStorageView storageView;
    private EditBottomView editBottomView;

    private DataRefreshHelper refreshHelper;

    private ImpressionRecyclerView recyclerView;
    private SwipeToLoadLayout swipeLayout;
    private LoadingFlashView loadingView;
    private CommonEmptyView emptyView;

    private CachingPresenter cachingPresenter;
    private StoragePresenter storagePresenter;
    private EditPresenter editPresenter;
    private DownloadPresenter downloadPresenter;

    /**
     * A single factory instance is handed to the data holder on every bind, so every row is built
     * by the same factory.
     */
    private CacheItemFactory itemFactory = new CacheItemFactory();

    private DownloadListener downloadListener = new DownloadListener() {
    };

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleEdit();
        initViews();
        initRefresh();
        initPresenters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page id is set on every resume rather than once. The storage bar is also recomputed
        // each time the page returns to the front, in addition to the first refresh done in
        // initPresenters.
        refreshHelper.setPageId(1003);
        storagePresenter.refresh();
    }

    private void initTitleEdit() {
        EditView editView = new EditView(OfflineVideoMgrActivity.this);
        // This must happen before initPresenters, which gets this view back through
        // titleBar.getToolView() and casts it to Editable.
        titleBar.setToolView(editView);
        titleBar.showToolView();
    }

    private void initViews() {
        storageView = findViewById(R.id.storage_tv);
        editBottomView = findViewById(R.id.edit_action_container);
        recyclerView = findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        swipeLayout = findViewById(R.id.swipe_to_load_layout);
        // Swipe is disabled here and refresh and load-more are turned off in initRefresh, so the
        // list offers neither pull-to-refresh nor paging.
        swipeLayout.disableSwipe();
        loadingView = findViewById(R.id.loading_include);
        emptyView = findViewById(R.id.empty_include);

    }

    private void initRefresh() {
        // Removing the item animator stops the default change animation, so a row rebound after a
        // selection toggle is redrawn in place.
        recyclerView.setItemAnimator(null);


        refreshHelper = new DataRefreshHelper();
        refreshHelper.setRecyclerView(recyclerView)
                .setSwipeLayout(swipeLayout)
                .setHeader(new RefreshLinearHeader(AppContextHolder.getAppContext()))
                .setLoadingView(loadingView)
                .setEmptyView(emptyView)
                .setRefreshEnabled(false)
                .setLoadMoreEnabled(false)
                .setNoMoreEnabled(false)
                .setDataCallback(new RefreshCallback() {
                    @Override
                    public void onDataLoaded(List list) {
                        editPresenter.refresh();
                    }

                    @Override
                    public void onDataFailed() {
                        editPresenter.refresh();
                    }
                })
                .setItemBinder(new RefreshAdapter() {
                    @Override
                    public void onBind(DataHolder holder, int position) {
                        holder.setItemFactory(itemFactory);
                    }

                    @Override
                    public boolean parseData(int action, Object data, List oldList, ParseResult result, DataHolder holder, int requestId) {
                        // Returning false rejects anything other than a LocalResponse wrapping an
                        // ArrayList, and leaves oldList untouched.
                        if (!(data instanceof LocalResponse)) {
                            return false;
                        }
                        LocalResponse localResponse = (LocalResponse) data;
                        if (!(localResponse.mObject instanceof ArrayList)) {
                            return false;
                        }

                        // The list is cleared before filling, so each accepted response replaces
                        // it instead of appending to it; an accepted empty response therefore also
                        // empties what was shown.
                        oldList.clear();
                        ArrayList responseList = (ArrayList) localResponse.mObject;
                        if (CollectionUtils.isEmpty(responseList)) {
                            // 无数据
                            result.hasData = false;
                            // An empty list still counts as parsed. Returning true with hasData
                            // false lets the helper show its empty state with the no-data tip,
                            // together with the fixed error code and empty type set here.
                            result.errorCode = -2000;
                            result.tip = getString(R.string.offline_module_page_mgr_no_data);
                            result.emptyType = 1;
                            return true;
                        }

                        oldList.addAll((ArrayList) localResponse.mObject);
                        result.hasData = true;

                        return true;
                    }
                })
                .setItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int pos, int viewId) {
                        // Taps are ignored while there is no list, such as before the first load.
                        if (refreshHelper.getDataHolder() == null || CollectionUtils.isEmpty(refreshHelper.getDataHolder().getList())) {
                            return;
                        }
                        // In edit mode, only rows whose model implements IEditModel toggle
                        // selection; other rows fall through to the normal navigation below even
                        // while editing.
                        if (editPresenter.isEditing() && (SimpleModel) holder.itemView.getTag() instanceof IEditModel) {
                            editPresenter.toggleSelection(refreshHelper.getDataHolder().getItem(pos));
                            return;
                        }
                        // Each branch casts the row's tag to the model class for its view type;
                        // any other view type does nothing.
                        if (holder.getItemViewType() == ItemViewTypes.TYPE_CACHING_FOLDER) {
                            // 缓存文件夹
                            CachingFolderModel cachingFolderModel = (CachingFolderModel) holder.itemView.getTag();
                            Action action = cachingFolderModel.getAction();
                            // A folder carries its own prebuilt Action, which is dispatched as it
                            // is.
                            ActionUtils.dispatchAction(OfflineVideoMgrActivity.this, action);
                        } else if (holder.getItemViewType() == ItemViewTypes.TYPE_CACHE_ALBUM) {
                            // 专辑
                            CacheAlbumModel cacheAlbumModel = (CacheAlbumModel) holder.itemView.getTag();
                            if (cacheAlbumModel.mOriginData != null) {
                                Action action = new Action();
                                // Rows without origin data are skipped. Otherwise the album page
                                // opens with the group id and album name taken from the
                                // CacheAlbumInfo.
                                action.url = ActionUtils.createBaseUrlBuilder("OfflineAlbumActivity").addParam("groupId", ((CacheAlbumInfo) cacheAlbumModel.mOriginData).groupId).addParam("albumName", ((CacheAlbumInfo) cacheAlbumModel.mOriginData).albumName).build();
                                ActionUtils.dispatchAction(OfflineVideoMgrActivity.this, action);
                            }
                        } else if (holder.getItemViewType() == ItemViewTypes.TYPE_CACHE_VIDEO) {
                            // 视频
                            CacheVideoModel cacheVideoModel = (CacheVideoModel) holder.itemView.getTag();
                            if (cacheVideoModel.mOriginData != null) {
                                Action action = new Action();
                                // The same pattern applies to a single video: the playback page
                                // receives the video's vid and groupId.
                                action.url = ActionUtils.createBaseUrlBuilder("PlayOfflineVideoActivity")
                                        .addParam("vid", ((CacheVideoInfo) cacheVideoModel.mOriginData).vid)
                                        .addParam("groupId", ((CacheVideoInfo) cacheVideoModel.mOriginData).groupId)
                                        .build();
                                ActionUtils.dispatchAction(OfflineVideoMgrActivity.this, action);
                            }
                        }
                    }
                });

        // Automatic loading is turned off, so configuring the helper does not by itself start a
        // load.
        refreshHelper.setAutoLoad(false);
    }

    private void initPresenters() {
        cachingPresenter = new CachingPresenter();
        cachingPresenter.bindHelper(refreshHelper);

        storagePresenter = new StoragePresenter();
        storagePresenter.bindView(storageView);
        storagePresenter.refresh();

        editPresenter = new EditPresenter();
        editPresenter.bindHelper(refreshHelper);
        // Connects the edit presenter to the title edit toggle and to the bottom edit bar.
        editPresenter.bind((Editable) titleBar.getToolView(), editBottomView);
        editPresenter.setSelectionListener(new EditPresenter.SelectionListener() {
            @Override
            public void onDelete(List<SimpleItem> selectedItems) {
                // downloadPresenter is created a few lines below. This listener reads the field
                // only when a delete happens, after initPresenters has finished.
                downloadPresenter.batchAction(OfflineDownloadBatchAction.BATCH_DELETE, selectedItems);
            }
        });

        downloadPresenter = new DownloadPresenter(this, new OfflineDataSource());
        downloadPresenter.setListener(downloadListener);
    }

    @Override
    public String getPageName() {
        return getString(R.string.offline_module_page_name_manage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_module_activity_manage_offline_video;
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and stays on the page; only a back press outside edit mode
        // closes the page.
        if (editPresenter != null && editPresenter.isEditing()) {
            editPresenter.exitEdit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks let destruction proceed even if onCreate stopped before assigning every
        // field.
        if (refreshHelper != null) {
            refreshHelper.release();
        }
        if (cachingPresenter != null) {
            cachingPresenter.release();
        }
        if(downloadPresenter != null) {
            downloadPresenter.release();
        }

        if(storagePresenter != null) {
            storagePresenter.release();
        }
    }
}
