/*
 * Loads all watch records from WatchRecordManager once at construction, converts each to
 * WatchRecordV1 and keeps them as one list, then serves pages of it by offset and size. Each page
 * request also updates moreAvailable, which hasMore() reports. refresh() reloads the list; lock
 * guards only the swap and reads of the list.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;
import com.tencent.videolite.android.datamodel.model.WatchRecord;

import java.util.ArrayList;
import java.util.List;

import n.z.h0.a.watchrecord.WatchRecordManager;

/**
 * 浏览记录的分页管理器
 */
public class WatchRecordPageManager {
    public static final String MANAGER_NAME = "WatchRecordPageManager";
    /**
     * Replaced as a whole under lock, never modified in place.
     */
    public volatile List<WatchRecordV1> records;

    public boolean moreAvailable;
    public Object lock;

    public WatchRecordPageManager() {
        moreAvailable = true;
        lock = new Object();
        reloadRecords();
    }

    /**
     * 根据指定的起始位置offset和个数pageSize来分页加载浏览记录
     * @return ArrayList<WatchRecordV1>，浏览记录
     */
    @NonNull
    private ArrayList<WatchRecordV1> sliceRecords(int offset, int pageSize) {
        ArrayList<WatchRecordV1> records = new ArrayList<>();
        ArrayList<WatchRecordV1> copy;
        synchronized (lock) {
            copy = new ArrayList<>(this.records);
        }
        for (int i = 0; i < pageSize; i++) {
            // Indexes past the end are skipped, so a page near the end is shorter; offset must be
            // non-negative or get throws.
            if (offset + i < copy.size()) {
                records.add(copy.get(offset + i));
            }
        }
        // Example with 10 records: offset 0, size 9 gives 9 > 9 false, so more remain; offset 0,
        // size 10 gives 10 > 9, so none remain.
        if (offset + pageSize > copy.size() - 1) {
            // 无更多浏览记录
            moreAvailable = false;
        } else {
            // 有更多浏览记录
            moreAvailable = true;
        }
        return records;
    }

    /**
     * 取出所有的浏览记录
     */
    private void reloadRecords() {
        // Conversion runs outside the lock; only the final assignment is locked.
        List<WatchRecord> records = WatchRecordManager.getManager().getRecords();
        List<WatchRecordV1> newRecords = new ArrayList<>();
        for (WatchRecord record : records) {
            newRecords.add(record.getWatchRecordV1());
        }
        synchronized (lock) {
            this.records = new ArrayList<>(newRecords);
        }
    }

    /**
     * 取出总的浏览记录的个数
     */
    public int getRecordCount() {
        synchronized (lock) {
            return records.size();
        }
    }

    public boolean hasMore() {
        return moreAvailable;
    }

    public ArrayList<WatchRecordV1> getRecordPage(int offset, int pageSize) {
        // Returns null, not an empty list, and leaves moreAvailable unchanged.
        if (Utils.isEmpty(records)) {
            return null;
        }
        ArrayList<WatchRecordV1> result = sliceRecords(offset,pageSize);
        return result;
    }

    public void refresh() {
        // Does not reset moreAvailable; the next getRecordPage call recomputes it.
        reloadRecords();
    }
}
