/*
 * Builds VideoCacheSelection view objects for the offline list from single download records and
 * from download groups. Each converter parses JSON stored on the source with Gson: a record's ext
 * data, or a group's title. It then overwrites several fields with live download values. It also
 * looks up cached watch records through WatchRecordManager, keyed by
 * WatchRecordFactory.buildCidFirstKey. Both converters return null for a null source or when
 * parsing yields null.
 */
package app.offline.util;

import com.google.gson.Gson;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import java.util.List;

import app.cache.selection.VideoCacheSelection;
import app.offline.download.DownloadGroup;
import n.z.h0.a.watchrecord.WatchRecordManager;
import app.watchrecord.WatchRecordFactory;

public class DownloadVideoInfoConverter {
    /**
     * Record values are mapped as follows: duration takes the file size, owner the task id,
     * sortOrder the error code, scale the percent completed, pageIndex the download state,
     * videoKeyValue the definition, timestamp the last-modified time, and lastUpdated the total
     * watch time.
     */
    public static VideoCacheSelection fromDownloadRecord(TDDownloadRecord tdDownloadRecord) {
        if (tdDownloadRecord == null) {
            LogTools.v("OfflineVideo_RecordToDownloadVideoInfoBeanUtil", "tdDownloadRecord is null");
            return null;
        }
        VideoCacheSelection videoCacheSelectionBean = new Gson().fromJson(tdDownloadRecord.getExtData(), VideoCacheSelection.class);
        LogTools.v("OfflineVideo_RecordToDownloadVideoInfoBeanUtil", "tdDownloadRecord.getExtData()" + tdDownloadRecord.getExtData());
        if (videoCacheSelectionBean == null) {
            LogTools.v("OfflineVideo_RecordToDownloadVideoInfoBeanUtil", "tdDownloadRecord downloadVideoInfoBean is null");
            return null;
        } else {
            // A zero file size leaves duration as it was parsed from the JSON.
            if (tdDownloadRecord.getFileSize() != 0) {
                videoCacheSelectionBean.setDuration(tdDownloadRecord.getFileSize());
            }
            videoCacheSelectionBean.setOwner(tdDownloadRecord.getTaskId());
            videoCacheSelectionBean.setSortOrder(tdDownloadRecord.getErrorCode());
            // Multiplying by 1F forces float division, and a zero file size maps to 0 instead of
            // NaN or infinity. Example: 300 of 1200 bytes completed gives 300 / 1200 * 100 = 25.0.
            videoCacheSelectionBean.setScale(tdDownloadRecord.getFileSize() == 0 ? 0 :
                    tdDownloadRecord.getCompletedSize() * 1F / tdDownloadRecord.getFileSize() * 100);
            videoCacheSelectionBean.setPageIndex(tdDownloadRecord.getState());
            videoCacheSelectionBean.setVideoKeyValue(tdDownloadRecord.getDefinition());
            videoCacheSelectionBean.setTimestamp(tdDownloadRecord.getLastModifiedTimeMs());
            // The key is built from the parsed name and url. When there is no cached record or no
            // V1 data, lastUpdated is set to 0 rather than keeping the value parsed from the JSON.
            String watchRecordKey = WatchRecordFactory.buildCidFirstKey("", videoCacheSelectionBean.getName(), videoCacheSelectionBean.getUrl(), "");
            WatchRecord record = (WatchRecord) WatchRecordManager.getManager().getCachedRecord(watchRecordKey);
            if (record != null && record.getWatchRecordV1() != null) {
                videoCacheSelectionBean.setLastUpdated(record.getWatchRecordV1().totalWatchTime);
            } else {
                videoCacheSelectionBean.setLastUpdated(0);
            }
            LogTools.v("OfflineVideo_RecordToDownloadVideoInfoBeanUtil", "downloadVideoInfoBean" + new Gson().toJson(videoCacheSelectionBean));
            return videoCacheSelectionBean;
        }
    }

    /**
     * Group values are mapped as follows: duration takes the total file size, timestamp the group
     * duration, retryCount the record count, and status the watched count computed below.
     */
    public static VideoCacheSelection fromAlbumInfo(DownloadGroup offlineAlbumInfo) {
        if (offlineAlbumInfo == null) {
            LogTools.v("OfflineVideo_RecordToDownloadVideoInfoBeanUtil", "offlineAlbumInfo is null");
            return null;
        }
        VideoCacheSelection videoCacheSelectionBean = new Gson().fromJson(offlineAlbumInfo.getTitle(), VideoCacheSelection.class);
        LogTools.v("OfflineVideo_RecordToDownloadVideoInfoBeanUtil", "offlineAlbumInfo.getExtData() " + offlineAlbumInfo.getTitle());
        if (videoCacheSelectionBean == null) {
            LogTools.v("OfflineVideo_RecordToDownloadVideoInfoBeanUtil", "offlineAlbumInfo downloadVideoInfoBean is null");
            return null;
        } else {
            videoCacheSelectionBean.setDuration(offlineAlbumInfo.getTotalFileSize());
            videoCacheSelectionBean.setTimestamp(offlineAlbumInfo.getDuration());
            videoCacheSelectionBean.setRetryCount(offlineAlbumInfo.getRecordCount());
            // count the records of the album that have been watched at least once
            int watchedNumber = 0;
            List<TDDownloadRecord> tdDownloadRecordList = offlineAlbumInfo.getRecords();
            if (tdDownloadRecordList != null && tdDownloadRecordList.size() > 0) {
                for (int i = 0; i < tdDownloadRecordList.size(); i++) {
                    // Keys use the group id and each record's vid, unlike fromDownloadRecord,
                    // which uses the parsed name and url.
                    String watchRecordKey = WatchRecordFactory.buildCidFirstKey("", offlineAlbumInfo.getGroupId(), tdDownloadRecordList.get(i).getVid(), "");
                    WatchRecord record = (WatchRecord) WatchRecordManager.getManager().getCachedRecord(watchRecordKey);
                    // A total watch time of at least 1 counts as watched; a time of 0 or a missing
                    // cached record does not. Example: three records with times 0, 5 and none give
                    // status 1.
                    if (record != null && record.getWatchRecordV1() != null && record.getWatchRecordV1().totalWatchTime >= 1) {
                        watchedNumber++;
                    }
                }
            }
            videoCacheSelectionBean.setStatus(watchedNumber);
            return videoCacheSelectionBean;
        }
    }
}
