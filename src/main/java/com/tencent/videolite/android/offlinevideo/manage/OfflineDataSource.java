/*
 * Builds the management page rows synchronously from OfflineCacheManager and hands them back in a
 * LocalResponse. buildModels puts at most one caching folder row first, holding a video entry for
 * every record of getAllRecords and their summed speeds. It then walks the finished groups in
 * order, turning a one-record group into a video row and a larger group into an album row.
 * getTaskIds maps any of those rows back to the task ids it covers, and gives an empty list for
 * anything else.
 */
package com.tencent.videolite.android.offlinevideo.manage;

import android.text.TextUtils;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheAlbumInfo;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheAlbumModel;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheVideoModel;
import com.tencent.videolite.android.offlinevideo.manage.models.CachingFolderModel;

import java.util.ArrayList;
import java.util.List;

import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;

/**
 * Rows of the offline management page, read from the download records: one folder row for all
 * unfinished videos, then each finished album (several videos) or single video.
 */
public class OfflineDataSource implements DataRefreshHelper.DataSource {

    @Override
    public void load(int pageId, DataRefreshHelper.LoadCallback callback) {
        // pageId is not read: every call rebuilds the whole list, and the callback runs before
        // load returns.
        LocalResponse response = new LocalResponse();
        response.mObject = buildModels();
        callback.onLoaded(response);
    }

    private ArrayList<SimpleModel> buildModels() {
        OfflineCacheManager manager = OfflineCacheManager.getInstance();
        ArrayList<SimpleModel> models = new ArrayList<>();
        List<TDDownloadRecord> caching = manager.getAllRecords();
        // With a null or empty record list no folder row is added at all, rather than an empty
        // one.
        if (caching != null && !caching.isEmpty()) {
            List<CacheVideoInfo> videos = new ArrayList<>();
            int normalSpeed = 0;
            int accelerateSpeed = 0;
            for (TDDownloadRecord record : caching) {
                videos.add(CacheVideoInfo.fromRecord(record, false));
                // Speeds are summed across all records; for example, tasks at 120 and 80 KBps
                // normal speed give the folder 200.
                normalSpeed += record.getDownloadSpeedKBps();
                accelerateSpeed += record.getAccelerateSpeedKBps();
            }
            CachingFolderModel folderModel = new CachingFolderModel(videos);
            folderModel.setNormalSpeed(normalSpeed);
            folderModel.setAccelerateSpeed(accelerateSpeed);
            models.add(folderModel);
        }
        List<DownloadGroup> groups = manager.getFinishedGroups();
        if (groups != null) {
            for (DownloadGroup group : groups) {
                List<TDDownloadRecord> records = group.getRecords();
                // A null or empty group produces no row.
                if (records == null || records.isEmpty()) {
                    continue;
                }
                // One record makes a plain video row; from two records up the group becomes an
                // album row.
                if (records.size() == 1) {
                    models.add(new CacheVideoModel(CacheVideoInfo.fromRecord(records.get(0), true)));
                    continue;
                }
                CacheAlbumInfo albumInfo = new CacheAlbumInfo();
                albumInfo.groupId = group.getGroupId();
                // A null or empty group title falls back to the first record's video name.
                albumInfo.albumName = TextUtils.isEmpty(group.getTitle()) ? records.get(0).getVideoName() : group.getTitle();
                for (TDDownloadRecord record : records) {
                    // Videos keep the group's record order; fromRecord gets true here, while the
                    // folder entries above get false.
                    albumInfo.videoList.add(CacheVideoInfo.fromRecord(record, true));
                }
                models.add(new CacheAlbumModel(albumInfo));
            }
        }
        return models;
    }

    /**
     * Download tasks a row stands for: a video its own, an album or the caching folder all of
     * theirs.
     */
    public List<String> getTaskIds(Object model) {
        // Checks run in the order video, album, folder; a null model, a row without data or any
        // other type yields an empty list.
        List<String> taskIds = new ArrayList<>();
        if (model instanceof CacheVideoModel && ((CacheVideoModel) model).mOriginData != null) {
            taskIds.add(((CacheVideoModel) model).mOriginData.taskId);
        } else if (model instanceof CacheAlbumModel && ((CacheAlbumModel) model).mOriginData != null) {
            // Album and folder rows give their ids in list order, repeats included.
            for (CacheVideoInfo info : ((CacheAlbumModel) model).mOriginData.videoList) {
                taskIds.add(info.taskId);
            }
        } else if (model instanceof CachingFolderModel && ((CachingFolderModel) model).mOriginData != null) {
            for (CacheVideoInfo info : ((CachingFolderModel) model).mOriginData) {
                taskIds.add(info.taskId);
            }
        }
        return taskIds;
    }
}
