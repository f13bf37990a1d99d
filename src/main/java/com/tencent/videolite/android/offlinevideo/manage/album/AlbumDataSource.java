/*
 * Loads one finished DownloadGroup by the id given at construction and turns each of its records
 * into a video row, with a CacheMoreVideoModel for the same group in front. The list is built and
 * passed to the callback before load returns.
 */
package com.tencent.videolite.android.offlinevideo.manage.album;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.DataRefreshHelper;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.model.LocalResponse;
import com.tencent.videolite.android.offlinevideo.api.model.cache.CacheVideoInfo;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheMoreVideoModel;
import com.tencent.videolite.android.offlinevideo.manage.models.CacheVideoModel;

import java.util.ArrayList;

import app.offline.download.DownloadGroup;
import app.offline.download.OfflineCacheManager;

/**
 * The finished videos of one album (cid), one row each.
 */
public class AlbumDataSource implements DataRefreshHelper.DataSource {
    private final String groupId;

    public AlbumDataSource(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void load(int pageId, DataRefreshHelper.LoadCallback callback) {
        ArrayList<SimpleModel> models = new ArrayList<>();
        // pageId is not used; a missing group, or one without records, gives an empty list with no
        // header either.
        DownloadGroup group = OfflineCacheManager.getInstance().getFinishedGroup(groupId);
        if (group != null && group.getRecords() != null) {
            for (TDDownloadRecord record : group.getRecords()) {
                models.add(new CacheVideoModel(CacheVideoInfo.fromRecord(record, true)));
            }
            // Inserted at index 0 after the loop, so the header sits above the videos; for
            // example, three records give four rows.
            models.add(0, new CacheMoreVideoModel(groupId));
        }
        LocalResponse response = new LocalResponse();
        response.mObject = models;
        callback.onLoaded(response);
    }
}
