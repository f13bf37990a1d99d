/*
 * Wraps a WatchRecordV1 together with a pending operation (update or delete) and an optional
 * duration. Equality, hashing and toString all use one identity key built by getWatchRecordKeyId
 * from the record's pid, cid, lid or vid, so two wrappers around different record objects with the
 * same key are equal. Natural ordering sorts by the record's viewDate, newest first. clear()
 * leaves an instance that isValid() rejects, and equals, hashCode, toString and compareTo all read
 * mWatchRecordV1, so they need a non-null record.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.datamodel.cctvjce.WatchRecordV1;

public class WatchRecord implements Comparable {
    public static final int PLAY_FROM_PC = 1;
    public static final int PLAY_FROM_WEB = 2;
    public static final int PLAY_FROM_APHONE = 3;
    public static final int PLAY_FROM_IPAD = 4;
    public static final int PLAY_FROM_IPHONE = 5;
    public static final int PLAY_FROM_TV = 8;

    public static final int RECORD_TYPE_NORMAL = 0;
    public static final int RECORD_TYPE_HOTSPOT = 1;
    public static final int RECORD_TYPE_AD = 2;

    public static final int SHOW_LOCATION_DEFAULT = 0;
    public static final int SHOW_LOCATION_WATCH_CONTINUE = 1;


    public static final int PLAY_END_FLAG = -2;

    /**
     * Operation codes stored in mOperationType; clear() uses -1, which is neither of them.
     */
    public static final int DELETE_OPERATION = 1;
    public static final int UPDATE_OPERATION = 0;

    /**
     * Starts as an update; isValid() treats -1 as invalid.
     */
    public int mOperationType = UPDATE_OPERATION;
    public WatchRecordV1 mWatchRecordV1 = null;
    public long mDuration;


    public WatchRecord(WatchRecordV1 in_Watchrecord_v1, int in_operation_type) {
        mWatchRecordV1 = in_Watchrecord_v1;
        mOperationType = in_operation_type;
    }

    public WatchRecord(WatchRecordV1 in_Watchrecord_v1, int in_operation_type, long in_duration) {
        mWatchRecordV1 = in_Watchrecord_v1;
        mOperationType = in_operation_type;
        mDuration = in_duration;
    }

    // Key priority: pid, then cid, then lid, otherwise vid.
    private String getWatchRecordKeyId(String lid, String cid, String vid, String pid) {
        // TextUtils.isEmpty counts both null and "" as no pid, so a pid of either kind falls
        // through to the other ids.
        if (TextUtils.isEmpty(pid)) {
            // Nulls become "" so the length checks below cannot throw; for example cid null and
            // lid "7" gives "lid_7".
            if (lid == null) {
                lid = "";
            }
            if (cid == null) {
                cid = "";
            }
            if (vid == null) {
                vid = "";
            }
            if(cid.length() > 0){
                return "cid_" + cid;
            }
            else if(lid.length() > 0){
                return "lid_" + lid;
            }
            // Reached when cid and lid are both empty, even if vid is empty too, so every record
            // without any id gets the key "vid_" and they all compare equal.
            return "vid_" + vid;
        } else {
            // A non-empty pid wins over every other id, for example pid "9" gives "p=9".
            return String.format("p=%s", pid);
        }
    }


    public void clear() {
        mWatchRecordV1 = null;
        mOperationType = -1;
    }

    public long getDuration() {
        return mDuration;
    }

    public int getOperationType() {
        return mOperationType;
    }

    public WatchRecordV1 getWatchRecordV1() {
        return mWatchRecordV1;
    }


    public boolean isValid() {
        return (mOperationType != -1) && (mWatchRecordV1 != null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Only the identity keys are compared; operation type, duration and viewDate do not affect
        // equality.
        if (obj instanceof WatchRecord) {
            WatchRecord record = (WatchRecord) obj;
            String lid = this.mWatchRecordV1.lid;
            String cid = this.mWatchRecordV1.cid;
            String vid = this.mWatchRecordV1.vid;
            String pid = this.mWatchRecordV1.pid;
            String key1 = getWatchRecordKeyId(lid, cid, vid, pid);

            lid = record.mWatchRecordV1.lid;
            cid = record.mWatchRecordV1.cid;
            vid = record.mWatchRecordV1.vid;
            pid = record.mWatchRecordV1.pid;

            String key2 = getWatchRecordKeyId(lid, cid, vid, pid);
            if (key1.equals(key2)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        WatchRecordV1 record = this.mWatchRecordV1;
        String lid = record.lid;
        String cid = record.cid;
        String vid = record.vid;
        String pid = record.pid;
        // Uses the same key as equals, so equal records hash alike in the cache maps.
        String key = getWatchRecordKeyId(lid, cid, vid, pid);
        return key.hashCode();
    }


    @Override
    public String toString() {
        WatchRecordV1 record = this.mWatchRecordV1;
        String lid = record.lid;
        String cid = record.cid;
        String vid = record.vid;
        String pid = record.pid;
        String key = getWatchRecordKeyId(lid, cid, vid, pid);
        // Appends the record's videoTime after the key, for example "cid_5---120".
        return key + "---" + this.mWatchRecordV1.videoTime;
    }

    /**
     * Descending by viewDate: if this.viewDate is 200 and o's is 100, date1 - date2 is -100,
     * giving -1, so this newer record sorts first.
     */
    public int compareTo(@NonNull WatchRecord o) {
        long date1 = o.mWatchRecordV1.viewDate;
        long date2 = this.mWatchRecordV1.viewDate;
        if (date1 == date2) {
            return 0;
        } else
            return ((date1 - date2) > 0) ? 1 : -1;
    }

    @Override
    public int compareTo(@NonNull Object obj) {
        // Callers must pass a WatchRecord; any other type fails the cast with ClassCastException.
        return compareTo((WatchRecord) obj);
    }
}
