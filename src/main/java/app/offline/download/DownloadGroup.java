/*
 * Groups download records under one id and works out the total file size of those records, keeping
 * the result after the first computation.
 */
package app.offline.download;

import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;

import java.util.ArrayList;
import java.util.List;

public class DownloadGroup {
    public static final long UNSET_SIZE = -1;
    public static final String UNKNOWN_VALUE = "unknown";

    public String groupId;
    public String title;
    public long duration;
    public List<TDDownloadRecord> records;
    /**
     * UNSET_SIZE (-1) marks that no total has been computed yet.
     */
    public long cachedTotalSize = UNSET_SIZE;

    public String getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<TDDownloadRecord> getRecords() {
        return records;
    }

    public void setRecords(List<TDDownloadRecord> records) {
        this.records = records;
    }

    public void addRecord(TDDownloadRecord record) {
        // The list is created on the first add when none was set.
        if (records == null) {
            records = new ArrayList<>();
        }
        records.add(record);
    }

    public DownloadGroup(String groupId) {
        this.groupId = groupId;
    }

    public int getRecordCount() {
        return records != null ? records.size() : 0;
    }

    public long getTotalFileSize() {
        // A total that has already been computed is returned directly on later calls.
        if (cachedTotalSize != UNSET_SIZE) {
            return cachedTotalSize;
        }
        if (records == null) {
            // With no records this returns 0 without storing it.
            return 0L;
        }
        long totalSize = 0;
        for (TDDownloadRecord fileInfo : records) {
            // For example, records of 100 and 250 bytes give 350, which is stored in
            // cachedTotalSize.
            totalSize += fileInfo.getFileSize();
        }
        cachedTotalSize = totalSize;
        return totalSize;
    }
}
