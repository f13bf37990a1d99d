package com.tencent.videolite.android.offlinevideo.choose;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.simperadapter.recycler.RecyclerAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CacheItem;
import com.tencent.videolite.android.datamodel.cctvjce.CheckDownloadCopyrightRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CheckDownloadCopyrightResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetCacheListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetCacheListResponse;
import com.tencent.videolite.android.datamodel.model.ChooseOfflineVideoBundleBean;
import com.tencent.videolite.android.datamodel.model.VideoBean;
import com.tencent.videolite.android.offline.ToastManager;
import com.tencent.videolite.android.offlinevideo.R;
import com.tencent.videolite.android.offlinevideo.api.OfflineDownloadManager;
import com.tencent.videolite.android.offlinevideo.api.download.DownloadRequest;
import com.tencent.videolite.android.offlinevideo.api.download.constants.OfflineDownloadState;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.choose.item.ChooseCacheItemModel;
import com.tencent.videolite.android.offlinevideo.choose.storage.CacheBottomView;
import com.tencent.videolite.android.offlinevideo.manage.StoragePresenter;
import com.tencent.videolite.android.offlinevideo.manage.StorageView;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;
import app.offline.util.StorageUtil;
import app.task.registry.HttpEngine;

/**
 * Episode picker of ChooseOfflineVideoActivity (and of the picker dialog): asks the
 * backend for the album's cacheable episodes, lists them with their download state, and starts
 * the download of a tapped episode (charged episodes after the download copyright check), with the
 * cache's share of the device storage below.
 */
public class ChooseOfflineVideoPanel {

    private Activity mActivity;
    private ChooseOfflineVideoBundleBean mBundleBean;
    private RecyclerView mRecyclerView;
    private RecyclerAdapter mAdapter;
    private CacheBottomView mBottomView;
    private StoragePresenter mStoragePresenter;
    /**
     * The adapter is built over this first, empty list. Later lists replace the field and reach
     * the adapter only through notifyChanged, so each replacement has to be followed by that call.
     */
    private SectionedItemList mItemList = new SectionedItemList();
    GetCacheListRequest mCacheListRequest;

    public void attach(Activity activity, ViewGroup container, ChooseOfflineVideoBundleBean bundleBean) {
        mActivity = activity;
        // A null bundle becomes an empty bean, so later reads of groupId and vid never dereference
        // a null bean.
        mBundleBean = bundleBean == null ? new ChooseOfflineVideoBundleBean() : bundleBean;
        // The layout is attached to the container, which is why the following views are looked up
        // on the container itself.
        LayoutInflater.from(activity).inflate(R.layout.offline_module_layout_choose_panel, container, true);
        mRecyclerView = container.findViewById(R.id.choose_panel_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RecyclerAdapter(mRecyclerView, mItemList);
        mAdapter.setOnItemListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int pos, int area) {
                // Taps only count when the row's view is tagged with a ChooseCacheItemModel; any
                // other row is ignored.
                if (holder.itemView.getTag() instanceof ChooseCacheItemModel) {
                    onItemClick((ChooseCacheItemModel) holder.itemView.getTag());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mBottomView = container.findViewById(R.id.choose_panel_bottom);
        mStoragePresenter = new StoragePresenter();
        mStoragePresenter.bindView(new StorageView() {
            @Override
            public void updateStorage(long usedStorage, long totalStorage) {
                // The bar gets the used size, device size minus totalStorage, and device size. For
                // example, a 64 GB device with totalStorage of 40 GB gives usedStorage, 24 GB and
                // 64 GB.
                long deviceStorage = StorageUtil.getTotalSize();
                mBottomView.updateStorage(usedStorage, deviceStorage - totalStorage, deviceStorage);
            }
        });
        // The bar is filled once right away, so it shows storage before the episode list arrives.
        mStoragePresenter.updateStorage();
        requestCacheList();
    }

    private void requestCacheList() {
        mCacheListRequest = new GetCacheListRequest();
        mCacheListRequest.cid = mBundleBean.groupId;
        mCacheListRequest.vid = mBundleBean.vid;
        // This is the definition stored by the previous response, so the list is requested in the
        // format last used.
        mCacheListRequest.definition = ChooseOfflineVideoState.getDefinition();
        HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setTag(mCacheListRequest).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int resultCode, RequestData requestData, ResponseData responseData) {
                // Only a zero result code with a GetCacheListResponse body is used. Failures
                // change nothing, so on a first load the list stays empty. The rows are built on
                // the main thread because they touch the adapter.
                if (resultCode == 0 && responseData.getResult() instanceof GetCacheListResponse) {
                    HandlerUtils.post(() -> onCacheListLoaded((GetCacheListResponse) responseData.getResult()));
                }
            }

            @Override
            public void onFailure(int resultCode, RequestData requestData, ResponseData responseData, Throwable cause) {
            }
        }).getRequestType();
    }

    void onCacheListLoaded(GetCacheListResponse response) {
        // A response with a non-zero errCode, or one arriving after release, leaves the list as it
        // was.
        if (mActivity == null || response == null || response.errCode != 0) {
            return;
        }
        // The definition is stored before any row exists, so every download started from these
        // rows uses the format the list came in.
        ChooseOfflineVideoState.setDefinition(response.definition);
        List<ChooseCacheItemModel> models = new ArrayList<>();
        if (response.cacheList != null) {
            for (CacheItem cacheItem : response.cacheList) {
                ChooseCacheItemModel model = new ChooseCacheItemModel(cacheItem);
                // A row is marked playing only when the bundle's vid is non-empty and equals the
                // episode's vid.
                model.setItemPlaying(!TextUtils.isEmpty(mBundleBean.vid) && mBundleBean.vid.equals(cacheItem.vid));
                models.add(model);
            }
        }
        // A fresh list replaces all old rows rather than merging with them.
        mItemList = new SectionedItemList();
        mItemList.appendContentModels(models);
        refreshDownloadStates();
    }

    private void refreshDownloadStates() {
        int cacheCount = 0;
        for (SimpleItem item : mItemList.getContentItems()) {
            // The cast holds because onCacheListLoaded is the only code that fills the list, and
            // it appends only ChooseCacheItemModel rows.
            ChooseCacheItemModel model = (ChooseCacheItemModel) item.getModel();
            model.setDownloadState(getDownloadState(model.mOriginData));
            // Any non-null state counts, so waiting, paused and failed episodes are included in
            // the cache count along with finished ones.
            if (model.getDownloadState() != null) {
                cacheCount++;
            }
        }
        mAdapter.notifyChanged(mItemList);
        mBottomView.updateCacheCount(cacheCount);
        // Storage is re-read as well, since a newly started or finished download changes how much
        // space the cache uses.
        mStoragePresenter.updateStorage();
    }

    /**
     * State of the episode's download record, FINISH when it sits among the album's finished
     * videos, null when it was never cached.
     */
    private OfflineDownloadState getDownloadState(CacheItem cacheItem) {
        // An existing download record wins; the album's finished group is only searched when no
        // record exists for the vid.
        TDDownloadRecord record = OfflineCacheManager.getInstance().findRecordByVid(cacheItem.vid);
        if (record != null) {
            return CacheVideoInfo.fromRecord(record, false).state;
        }
        // An empty cid falls back to the bundle's groupId. startDownload uses the same rule, so a
        // finished episode is looked up under the group it was downloaded into.
        DownloadGroup group = OfflineCacheManager.getInstance().getFinishedGroup(
                TextUtils.isEmpty(cacheItem.cid) ? mBundleBean.groupId : cacheItem.cid);
        if (group != null && group.getRecords() != null) {
            for (TDDownloadRecord finished : group.getRecords()) {
                if (cacheItem.vid.equals(finished.getVid())) {
                    return OfflineDownloadState.FINISH;
                }
            }
        }
        return null;
    }

    private void onItemClick(ChooseCacheItemModel model) {
        // Any known state blocks a second download of the same episode and shows the in-cache
        // toast instead.
        if (model.getDownloadState() != null) {
            ToastManager.showShortToast(mActivity, mActivity.getString(R.string.offline_module_in_cache_list));
            return;
        }
        if (model.mOriginData.isCharge != 0) {
            checkCopyright(model);
        } else {
            startDownload(model);
        }
    }

    private void checkCopyright(final ChooseCacheItemModel model) {
        CheckDownloadCopyrightRequest request = new CheckDownloadCopyrightRequest();
        request.lid = model.mOriginData.lid;
        request.cid = model.mOriginData.cid;
        request.vid = model.mOriginData.vid;
        HttpEngine.createRequest(JceHttpPostTask.class).setStatePending().setTag(request).setCallback(new BaseRequest.RequestCallback() {
            @Override
            public void onSuccess(int resultCode, RequestData requestData, ResponseData responseData) {
                if (mActivity == null) {
                    return;
                }
                // The body is cast only when the result code is zero. The server's detailTips text
                // is shown in preference to the default failure message.
                CheckDownloadCopyrightResponse response = resultCode == 0 ? (CheckDownloadCopyrightResponse) responseData.getResult() : null;
                if (response != null && response.errCode == 0) {
                    // The start is posted to the main thread because it shows a toast and
                    // refreshes the adapter.
                    HandlerUtils.post(() -> startDownload(model));
                } else {
                    ToastManager.showShortToast(mActivity, response != null && !TextUtils.isEmpty(response.detailTips)
                            ? response.detailTips : mActivity.getString(R.string.offline_module_copyright_check_failed));
                }
            }

            @Override
            public void onFailure(int resultCode, RequestData requestData, ResponseData responseData, Throwable cause) {
                if (mActivity != null) {
                    ToastManager.showShortToast(mActivity, mActivity.getString(R.string.offline_module_copyright_check_failed));
                }
            }
        }).getRequestType();
    }

    private void startDownload(ChooseCacheItemModel model) {
        // The download uses the same group id fallback as getDownloadState and the definition the
        // list was fetched in.
        OfflineDownloadManager.getInstance().startDownload(DownloadRequest.newBuilder(mActivity)
                .setVid(model.mOriginData.vid)
                .setGroupId(TextUtils.isEmpty(model.mOriginData.cid) ? mBundleBean.groupId : model.mOriginData.cid)
                .setFormat(ChooseOfflineVideoState.getDefinition())
                .build());
        ToastManager.showShortToast(mActivity, mActivity.getString(R.string.offline_module_added_to_cache));
        // Refreshing here gives the tapped row its new state, so a second tap gets the in-cache
        // toast instead of starting again.
        refreshDownloadStates();
    }

    /**
     * Follows the detail page to another video: its episode becomes the one marked playing.
     */
    public void updateVideo(VideoBean videoBean) {
        // Before attach there is no adapter to update.
        if (mAdapter == null) {
            return;
        }
        // The new vid also lands in the bundle, so a list that loads later marks this video as
        // playing.
        mBundleBean.vid = videoBean.mVid;
        for (SimpleItem item : mItemList.getContentItems()) {
            ChooseCacheItemModel model = (ChooseCacheItemModel) item.getModel();
            model.setItemPlaying(!TextUtils.isEmpty(mBundleBean.vid) && mBundleBean.vid.equals(model.mOriginData.vid));
        }
        mAdapter.notifyChanged(mItemList);
    }

    public void onResume() {
        // States are re-read from the cache manager, so rows reflect download changes made while
        // the page was not showing.
        if (mAdapter != null) {
            refreshDownloadStates();
        }
    }

    public void release() {
        mActivity = null;
        if (mStoragePresenter != null) {
            mStoragePresenter.release();
        }
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
    }
}
