/*
 * Turns each record from OfflineCacheManager.getAllRecords into a DownloadingVideoModel in record
 * order and passes the list to the callback before load returns.
 */
package com.tencent.videolite.android.offlinevideo.manage.downloading;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.downloading.models.DownloadingVideoModel;

import java.util.ArrayList;
import java.util.List;

import app.offline.download.OfflineCacheManager;

/**
 * The unfinished cache tasks, one row each with its current speeds.
 */
public class DownloadingDataSource implements DataRefreshHelper.DataSource {

    @Override
    public void load(int pageId, DataRefreshHelper.LoadCallback callback) {
        ArrayList<SimpleModel> models = new ArrayList<>();
        List<TDDownloadRecord> records = OfflineCacheManager.getInstance().getAllRecords();
        // A null record list gives an empty page; pageId is never read.
        if (records != null) {
            for (TDDownloadRecord record : records) {
                // fromRecord gets false, the same flag OfflineDataSource passes for its caching
                // folder entries.
                DownloadingVideoModel model = new DownloadingVideoModel(CacheVideoInfo.fromRecord(record, false));
                // Speeds are seeded from the record, so a row shows a rate before any progress
                // event arrives.
                model.setNormalSpeed(record.getDownloadSpeedKBps());
                model.setAccelerateSpeed(record.getAccelerateSpeedKBps());
                models.add(model);
            }
        }
        LocalResponse response = new LocalResponse();
        response.mObject = models;
        callback.onLoaded(response);
    }
}
