/*
 * Keeps offline download records and cached video info for each storage id, where every storage
 * gets its own SQLite file holding two tables plus matching in-memory maps, and curStorageId picks
 * which set every read and write uses. The usual order is addDatabase, then switchDatabase
 * (handleSwitchVideoStorage does both), then loadOfflineRecords. That load fills the maps from the
 * tables, tells the listener how it went, and re-checks state-3 records against the disk cache.
 * After loading, the list queries read only memory, while the database and memory methods are
 * separate calls that callers must pair to keep both sides in step. The strings "record_info_type"
 * and "offline_video_info_type" choose between the download_record and vinfo_cache tables.
 */
package com.tencent.qqlive.offlinedownloader.core.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.offlinedownloader.TDOfflineDownloader;
import com.tencent.qqlive.offlinedownloader.api.ITDLoadRecordDataListener;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordDataManager;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDRecordVinfo;
import com.tencent.qqlive.offlinedownloader.config.TDUserConfig;
import com.tencent.qqlive.offlinedownloader.utils.TDDatabaseUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDThreadPool;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyHelper;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * Implements the record-manager API on top of the per-storage maps. Several methods reach shared
 * state through getInstance() rather than this, so they assume the singleton is the instance in
 * use.
 */
public class TDDataManager implements ITDRecordDataManager {
    public static final String TAG = "TDOffline[TDDataManager.java]";
    public static final String VINFO_TABLE_NAME = "vinfo_cache";
    public static final String RECORD_TABLE_NAME = "download_record";
    /**
     * Capacity used for a storage's video-info LruCache when the configured count is zero or
     * negative.
     */
    public static final int VIDEO_INFO_CACHE_DAFAULT_MAX_SIZE = 100;

    /**
     * Maps storage id to an open database. Only addDatabase puts entries, and only after both
     * tables exist. removeDatabase closes and drops them.
     */
    public Map<String, SQLiteDatabase> mDatabaseMap;
    /**
     * Maps storage id to (record id to record). The inner map is a LinkedHashMap, so iteration
     * follows the order rows came from the cursor. The outer map also serves as the lock for every
     * record-memory access.
     */
    public Map<String, Map<String, TDRecordInfo>> mRecordInfoNestedMap;
    /**
     * Maps storage id to an LruCache of video info. Once the cache is full, the least recently
     * used entry is evicted, so a memory miss is possible and handleQueryVInfo falls back to the
     * database. The outer map is the lock for video-info memory access.
     */
    public Map<String, LruCache<String, TDOfflineVideoInfo>> mVideoInfoNestedMap;
    /**
     * Receives load success and failure callbacks. It may stay null, and every callback site
     * checks for that.
     */
    public ITDLoadRecordDataListener mRecordDataListener;
    public static TDDataManager dataManager;
    /**
     * Directory for the database files. addDatabase builds its path from this field, so it must be
     * set before any database is added.
     */
    public String dataDir;
    /**
     * Stays null until switchDatabase succeeds. While it is null, every map lookup misses and
     * every database method returns 10108 or null.
     */
    public String curStorageId;
    /**
     * Single-argument where clause; callers bind the record id as its only argument.
     */
    public String vinfoSelection = "record_id=?";
    /**
     * Column order matches the vinfo_cache CREATE statement in addDatabase.
     */
    public String[] vinfoColumns = new String[]{"record_id", "vinfo", "vinfo_type", "storage_id", "ext1", "ext2"};
    public String rinfoSelection = "record_id=?";
    /**
     * Column order matches the download_record CREATE statement in addDatabase.
     */
    public String[] rinfoColumns = new String[]{"record_id", "vid", "definition", "data",
            "state", "charge", "errcode", "create_time", "last_modified_time", "ext1", "ext2"};

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized TDDataManager getInstance() {
        if(dataManager == null) {
            dataManager = new TDDataManager();
        }

        return dataManager;
    }

    /**
     * The constructor is public, so other instances can exist. Each one starts with empty maps and
     * no current storage.
     */
    public TDDataManager() {
        dataDir = "";
        mDatabaseMap = new HashMap<>();
        mRecordInfoNestedMap = new HashMap<>();
        mVideoInfoNestedMap = new HashMap<>();
    }

    public void setRecordDataListener(ITDLoadRecordDataListener vRecordDataListener) {
        this.mRecordDataListener = vRecordDataListener;
    }

    /**
     * Must be called before addDatabase, which reads this field to form the database path.
     */
    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    /**
     * Converts every in-memory record of the current storage, converting while holding the record
     * lock. Returns an empty list if that storage was never loaded.
     */
    @Override
    public List<TDDownloadRecord> getAllRecords() {
        List<TDDownloadRecord> list = new ArrayList<TDDownloadRecord>();

        synchronized (mRecordInfoNestedMap) {
            Map<String, TDRecordInfo> map = mRecordInfoNestedMap.get(curStorageId);
            if(map == null) {
                TDLogUtil.e(TAG, "not found record map by storage:" + curStorageId);
                return list;
            }

            for(Map.Entry<String, TDRecordInfo> entry: map.entrySet()) {
                TDDownloadRecord record = TDDownloadRecordHelper.transformRecordInfo(entry.getValue());

                list.add(record);
            }
        }

        return list;
    }

    /**
     * Keeps only records whose state is 3. Together with queryUnFinishedRecords, it splits the
     * current storage's records into two disjoint lists.
     */
    @Override
    public List<TDDownloadRecord> queryFinishedRecords() {
        List<TDDownloadRecord> list = new ArrayList<TDDownloadRecord>();

        synchronized (mRecordInfoNestedMap) {
            Map<String, TDRecordInfo> map = mRecordInfoNestedMap.get(curStorageId);
            if(map == null) {
                TDLogUtil.e(TAG, "not found record map by storage:" + curStorageId);
                return list;
            }

            for(Map.Entry<String, TDRecordInfo> entry: map.entrySet()) {
                TDRecordInfo info = entry.getValue();
                if(info.getState() == 3) {
                    TDDownloadRecord record = TDDownloadRecordHelper.transformRecordInfo(entry.getValue());
                    list.add(record);
                }
            }
        }

        return list;
    }

    /**
     * Keeps every record whose state is not 3, including error and paused states alike.
     */
    @Override
    public List<TDDownloadRecord> queryUnFinishedRecords() {
        List<TDDownloadRecord> list = new ArrayList<TDDownloadRecord>();

        synchronized (mRecordInfoNestedMap) {
            Map<String, TDRecordInfo> map = mRecordInfoNestedMap.get(curStorageId);
            if(map == null) {
                TDLogUtil.e(TAG, "not found record map by storage:" + curStorageId);
                return list;
            }

            for(Map.Entry<String, TDRecordInfo> entry: map.entrySet()) {
                TDRecordInfo info = entry.getValue();
                if(info.getState() != 3) {
                    TDDownloadRecord record = TDDownloadRecordHelper.transformRecordInfo(entry.getValue());
                    list.add(record);
                }
            }
        }

        return list;
    }

    /**
     * Looks the id up in the singleton's memory map only. Whatever that returns, including null
     * for an unknown id, goes straight to transformRecordInfo.
     */
    @Override
    public TDDownloadRecord queryUnfinishedDownloadRecord(String recordId) {
        return TDDownloadRecordHelper.transformRecordInfo((TDRecordInfo)getInstance().getInfoFromMemory("record_info_type", recordId));
    }

    /**
     * Checks the arguments, then hands the lookup to a thread-pool worker and returns at once. The
     * listener is therefore always called on the worker thread, never on the caller's. The method
     * lock covers only the scheduling.
     */
    @Override
    public synchronized void queryVInfoAsync(TDDownloadRecord record, ITDRecordVInfoListener listener) {
        if(listener == null || record == null) {
            TDLogUtil.e(TAG, "queryVInfoAsync failed, record: " + record + ", listener: " + listener);
            return;
        }

        executeWithThreadHook(TDThreadPool.obtainThreadExecutor(), () -> {
            handleQueryVInfo(record, listener);
        });
    }

    /**
     * Checks in a fixed order: file check first, then the memory LRU, then the database. A stale
     * file therefore fails the query even when vinfo is cached. The method holds the instance lock
     * for the whole lookup, so it runs in series with the synchronized database writes.
     */
    private synchronized void handleQueryVInfo(TDDownloadRecord record, ITDRecordVInfoListener listener) {
        String taskId = record.getTaskId();
        TDRecordVinfo vinfoResp = new TDRecordVinfo();

        // A non-zero result means the storage has no disk-cache path or the cache on disk is
        // smaller than the recorded progress.
        int errorCode = verifyRecordFile(taskId);
        if(errorCode != 0) {
            vinfoResp.setErrorCode(errorCode);
            listener.onQueryVinfoFailed(record, vinfoResp);
            return;
        }

        TDOfflineVideoInfo videoInfo = (TDOfflineVideoInfo)getInfoFromMemory("offline_video_info_type", taskId);
        if(videoInfo != null) {
            vinfoResp.setVinfo(videoInfo.getVinfo());
            vinfoResp.setVinfoType(videoInfo.getVinfoType());
            vinfoResp.setErrorCode(0);
            listener.onQueryVinfoSuccess(record, vinfoResp);
            return;
        }

        // This database fallback covers entries the LRU has evicted. The row it finds is not put
        // back into the cache, so each later query for it hits the database again.
        videoInfo = (TDOfflineVideoInfo)queryInfoFromDatabase("offline_video_info_type", taskId);
        if(videoInfo != null) {
            vinfoResp.setVinfo(videoInfo.getVinfo());
            vinfoResp.setVinfoType(videoInfo.getVinfoType());
            vinfoResp.setErrorCode(0);
            listener.onQueryVinfoSuccess(record, vinfoResp);
            return;
        }

        // Neither memory nor the database holds vinfo for this task id.
        vinfoResp.setErrorCode(10107);
        listener.onQueryVinfoFailed(record, vinfoResp);
    }

    /**
     * Returns 0 without checking anything when the task id is not in memory. Otherwise an empty
     * cache path gives 10108. If the verified size on disk is smaller than currentSize, the method
     * returns 10110. Example: currentSize 500 and a verified size of 300 give 10110. The errCode
     * is set on the live in-memory record only and is not written to the database here.
     */
    private int verifyRecordFile(String taskId) {
        TDRecordInfo recordInfo = (TDRecordInfo)getInfoFromMemory("record_info_type", taskId);
        String path = TDUserConfig.getDiskCachePath(curStorageId);
        long realDownloadSize;

        if(recordInfo != null) {
            if(TextUtils.isEmpty(path)) {
                TDLogUtil.i(TAG, "queryVInfoAsync failed, storageId:" + curStorageId + ", path:" + path);
                return 10108;
            }

            realDownloadSize = TPDownloadProxyHelper.verifyOfflineCacheSync(
                    path, recordInfo.getDownloadType(), recordInfo.getFileId(), recordInfo.getFileId());
            if(realDownloadSize < recordInfo.getCurrentSize()) {
                recordInfo.setErrCode(10110);

                return 10110;
            }
        }

        return 0;
    }

    /**
     * Hands removal to the downloader by task id. This method itself touches neither the maps nor
     * the tables.
     */
    @Override
    public void removeDownloadRecord(TDDownloadRecord record) {
        if(record == null) {
            TDLogUtil.w(TAG,"removeDownloadRecord failed, record is null.");
            return;
        }

        TDOfflineDownloader.getInstance().removeDownloadTask(record.getTaskId());
    }

    @Override
    public void clearAllRecords() {
    }

    /**
     * Sums currentSize for records not in state 3 and fileSize for state-3 records. Example: one
     * unfinished record at currentSize 200 plus one state-3 record with fileSize 1000 gives 1200.
     * The two lists are taken under separate lock holds, so the total is not one atomic snapshot.
     */
    @Override
    public long getTotalRecordSize() {
        long totalSize = 0;

        for(TDRecordInfo unfinishedInfo: getUnFinishedRecordsFromMemory()) {
            totalSize += unfinishedInfo.getCurrentSize();
        }

        for(TDRecordInfo finishedInfo: getFinishedRecordsFromMemory()) {
            totalSize += finishedInfo.getFileSize();
        }

        TDLogUtil.i(TAG, "total record size: " + totalSize);

        return totalSize;
    }

    /**
     * Returns -1 when the record is not in memory. Returns 0 without writing when the new value
     * equals the current ext1; the reference test covers the case where both are null. Otherwise
     * it updates ext1 in memory first and then rewrites the whole database row from the record.
     */
    @Override
    public int updateExtDataForDownloadRecord(String taskId, String extData) {
        TDRecordInfo recordInfo = (TDRecordInfo)getInstance().getInfoFromMemory("record_info_type", taskId);
        if(recordInfo == null) {
            return -1;
        }

        if(extData == recordInfo.getExt1() || (extData != null && extData.equals(recordInfo.getExt1()))) {
            TDLogUtil.e(TAG, "updateExtDataForDownloadRecord failed, ext data is same.");
            return 0;
        }

        recordInfo.setExt1(extData);
        ContentValues values = genContentValuesWithRecordInfo(recordInfo);

        // Passes on the result of the row rewrite: 0, 10108 for no database, 10114 for a missing
        // row, or 10106 for a failed update.
        return updateRecordInfoForDatabase(recordInfo.getRecordId(), values);
    }

    /**
     * Succeeds only for a storage that addDatabase has registered. On failure it returns 10108 and
     * leaves the current storage as it was.
     */
    public synchronized int switchDatabase(String storageId) {
        TDLogUtil.i(TAG, "switch database storageId: " + storageId);

        if(mDatabaseMap.get(storageId) == null) {
            TDLogUtil.e(TAG, "switch storage failed! not found database storageId:" + storageId);
            return 10108;
        }

        curStorageId = storageId;

        return 0;
    }

    /**
     * Does nothing and returns 0 when the storage is already registered. Otherwise it creates the
     * directory and an empty file if needed, opens the database, and creates both tables. The
     * error codes are 10102 for the file step, 10103 for the open, 10104 for a table, and 10101
     * for any other throwable.
     */
    public synchronized int addDatabase(String storageId) {
        // Example: a dataDir of "/data/app" with storage "sd1" gives "/data/app/sd1_p2p.db".
        String databasePath = String.format("%s/%s_p2p.db", dataDir, storageId);

        SQLiteDatabase database = mDatabaseMap.get(storageId);
        if(database != null) {
            TDLogUtil.i(TAG, "database already exist.");
            return 0;
        }

        try {
            File dataDirCtrl = new File(dataDir);
            File databaseCtrl = new File(databasePath);

            try {
                // mkdirs creates any missing parent directories as well, and an existing file is
                // left as it is.
                if(!dataDirCtrl.exists()) {
                    dataDirCtrl.mkdirs();
                }

                if(!databaseCtrl.exists()) {
                    databaseCtrl.createNewFile();
                }
            } catch (Throwable e) {
                TDLogUtil.e(TAG, "create data directory or file failed! storageId: " + storageId + ", path: " + databasePath
                        + ", err: " + e.toString());

                return 10102;
            }

            // Anything other than null is taken as an open database. The table checks below decide
            // whether it gets registered.
            database = TDDatabaseUtil.createDB(databasePath);
            if(database == null){
                TDLogUtil.e(TAG, "create database failed! storageId: " + storageId + ", path: " + databasePath);

                return 10103;
            }

            //create table vinfo_cache
            String tableSql = "CREATE TABLE IF NOT EXISTS vinfo_cache(record_id TEXT PRIMARY KEY NOT NULL, vinfo TEXT, vinfo_type TEXT, storage_id TEXT, " +
                    "ext1 TEXT, ext2 BIGINT)";
            // IF NOT EXISTS lets an existing file reopen with its rows kept. A negative result
            // from the helper counts as failure.
            if(TDDatabaseUtil.createTable(database, tableSql) < 0){
                TDLogUtil.e(TAG, "create offline video info table failed! storageId: " + storageId + ", path: " + databasePath);

                return 10104;
            }

            //create table download_record
            tableSql = "CREATE TABLE IF NOT EXISTS download_record(record_id TEXT PRIMARY KEY NOT NULL, vid TEXT, definition TEXT, data TEXT, " +
                    "state INT, charge INT, errcode INT, create_time BIGINT, last_modified_time BIGINT, ext1 TEXT, ext2 TEXT)";
            // Same rule for the record table. Both tables must exist before the storage is
            // registered.
            if(TDDatabaseUtil.createTable(database, tableSql) < 0){
                TDLogUtil.e(TAG, "create record info table failed! storageId: " + storageId + ", path: " + databasePath);

                return 10104;
            }

            // Registration is the last step, so a storage appears in the map only when both tables
            // are ready.
            mDatabaseMap.put(storageId, database);

            TDLogUtil.i(TAG, "add database success! storageId: " + storageId + ", path: " + databasePath);

            return 0;
        } catch (Throwable e) {
            TDLogUtil.e(TAG, "add database exception! storageId: " + storageId + ", path: " + databasePath + ", err: " + e.toString());

            return 10101;
        }
    }

    /**
     * Closes and forgets the database. It does not touch curStorageId or the memory maps for that
     * storage.
     */
    public synchronized void removeDatabase(String storageId) {
        SQLiteDatabase DB = mDatabaseMap.get(storageId);
        TDDatabaseUtil.closeDB(DB);

        mDatabaseMap.remove(storageId);
    }

    /**
     * Both loads read curStorageId, not the storageId argument, which is used only for callbacks
     * and logging, so switchDatabase must have selected the same id first. Records load before
     * vinfo, and the first failure is reported and stops the sequence. The success callback fires
     * before the disk re-check runs.
     */
    public synchronized void loadOfflineRecords(String storageId, String diskCachePath) {
        int errCode;

        errCode = loadDatabaseToMemory("record_info_type", TDUserConfig.getCgiMemoryCacheCount());
        if(errCode != 0) {
            loadRecordDataFailed(storageId, errCode);
            return;
        }

        errCode = loadDatabaseToMemory("offline_video_info_type", TDUserConfig.getCgiMemoryCacheCount());
        if(errCode != 0) {
            loadRecordDataFailed(storageId, errCode);
            return;
        }
        loadRecordDataSuccess(storageId);

        verifyOfflineRecordsFromMemory(diskCachePath);
    }

    /**
     * Sends the request to the loader for the named table; the cache count matters only for vinfo.
     * Returns 10105 for a null name, 10108 when no database is selected, and 10115 for an unknown
     * name.
     */
    public synchronized int loadDatabaseToMemory(String tableName, int vinfoMemoryCacheCount) {
        if(tableName == null) {
            return 10105;
        }
        TDLogUtil.i(TAG, "start load " + tableName + " from db, cache size: " + vinfoMemoryCacheCount);

        SQLiteDatabase database = mDatabaseMap.get(curStorageId);
        if(database == null) {
            TDLogUtil.e(TAG, "load info failed, database is null, storageId:" + curStorageId);
            return 10108;
        }

        if(tableName.equals("offline_video_info_type")){
            return handleLoadVinfo(database, vinfoMemoryCacheCount);
        } else if (tableName.equals("record_info_type")) {
            return handleLoadRecordInfo(database);
        } else {
            return 10115;
        }
    }

    /**
     * Loads once per storage: if a cache already exists for the current storage, it returns 0
     * without reading the table again. Capacity example: a count of 0 gives 100 and a count of 50
     * gives 50. If the table holds more rows than that, later rows evict earlier ones in cursor
     * order.
     */
    private int handleLoadVinfo(SQLiteDatabase database, int vinfoMemoryCacheCount) {
        if(mVideoInfoNestedMap.containsKey(curStorageId)) {
            TDLogUtil.i(TAG, "load info finish, exist storageId:" + curStorageId);
            return 0;
        }

        int realCacheCount = (vinfoMemoryCacheCount <= 0) ? VIDEO_INFO_CACHE_DAFAULT_MAX_SIZE : vinfoMemoryCacheCount;
        LruCache<String, TDOfflineVideoInfo> videoInfoLruCache = new LruCache<String, TDOfflineVideoInfo>(realCacheCount);
        Cursor cursor = TDDatabaseUtil.queryToDB(database, VINFO_TABLE_NAME, vinfoColumns, null, null);
        if(cursor == null || cursor.getCount() <= 0){
            TDLogUtil.e(TAG, "query video info empty");
            // Registers an empty cache even when the table is empty, so that later addInfoToMemory
            // calls for this storage find a cache instead of returning 10108.
            mVideoInfoNestedMap.put(curStorageId, videoInfoLruCache);
            return 0;
        }

        synchronized (mVideoInfoNestedMap) {
            if(cursor.moveToFirst()){
                do {
                    TDOfflineVideoInfo videoInfo = new TDOfflineVideoInfo();
                    videoInfo.setRecordId(cursor.getString(cursor.getColumnIndex("record_id")));
                    videoInfo.setVinfo(cursor.getString(cursor.getColumnIndex("vinfo")));
                    videoInfo.setVinfoType(cursor.getString(cursor.getColumnIndex("vinfo_type")));
                    videoInfo.setStorageId(cursor.getString(cursor.getColumnIndex("storage_id")));
                    videoInfo.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
                    videoInfo.setExt2(cursor.getInt(cursor.getColumnIndex("ext2")));

                    videoInfoLruCache.put(videoInfo.getRecordId(), videoInfo);
                } while (cursor.moveToNext());
            }

            mVideoInfoNestedMap.put(curStorageId, videoInfoLruCache);
            TDLogUtil.i(TAG, "load video info finished, curStorageId:" + curStorageId + ", size:" + videoInfoLruCache.size());
        }

        cursor.close();

        return 0;
    }

    /**
     * Uses the same load-once rule as handleLoadVinfo. Records are keyed by record_id, so a later
     * row with the same id would replace an earlier one.
     */
    private int handleLoadRecordInfo(SQLiteDatabase database) {
        if(mRecordInfoNestedMap.containsKey(curStorageId)) {
            TDLogUtil.i(TAG, "load finish, exist storageId:" + curStorageId);
            return 0;
        }

        Map<String, TDRecordInfo> recordInfoMap = new LinkedHashMap<>();
        //查询所有的下载记录
        Cursor cursor = TDDatabaseUtil.queryToDB(database, RECORD_TABLE_NAME, rinfoColumns, null, null);
        if(cursor == null || cursor.getCount() <= 0){
            TDLogUtil.e(TAG, "query record info empty");
            // An empty table still registers an empty map, so this storage counts as loaded.
            mRecordInfoNestedMap.put(curStorageId, recordInfoMap);
            return 0;
        }

        synchronized (mRecordInfoNestedMap) {
            if(cursor.moveToFirst()){
                do {
                    TDRecordInfo recordInfo = new TDRecordInfo();
                    recordInfo.setRecordId(cursor.getString(cursor.getColumnIndex("record_id")));
                    recordInfo.setVid(cursor.getString(cursor.getColumnIndex("vid")));
                    recordInfo.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                    recordInfo.setData(cursor.getString(cursor.getColumnIndex("data")));
                    recordInfo.setState(cursor.getInt(cursor.getColumnIndex("state")));
                    recordInfo.setCharge(cursor.getInt(cursor.getColumnIndex("charge")));
                    recordInfo.setErrCode(cursor.getInt(cursor.getColumnIndex("errcode")));
                    recordInfo.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
                    recordInfo.setLastModifiedTime(cursor.getLong(cursor.getColumnIndex("last_modified_time")));
                    recordInfo.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
                    recordInfo.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));

                    recordInfoMap.put(recordInfo.getRecordId(), recordInfo);

                    // Any record in state 0 or 1 is moved to state 2 as it loads, in memory and in
                    // its database row. The update also stamps lastModifiedTime. This runs while
                    // holding the record-map lock and the instance lock.
                    if(recordInfo.getState() == 1
                            || recordInfo.getState() == 0) {
                        recordInfo.setState(2);
                        updateInfoFromDatabase("record_info_type", recordInfo);
                    }
                } while (cursor.moveToNext());
            }

            mRecordInfoNestedMap.put(curStorageId, recordInfoMap);
            TDLogUtil.i(TAG, "load record finished, curStorageId:" + curStorageId + ", size:" + recordInfoMap.size());
        }

        cursor.close();

        return 0;
    }

    /**
     * Works as an upsert keyed by record id. An existing row goes through updateInfoFromDatabase,
     * which rebuilds the values and stamps lastModifiedTime; otherwise the packed values are
     * inserted. For records, storageId and createTime are set on the passed object before packing,
     * so the caller's object changes too.
     */
    public synchronized int insertInfoToDatabase(String tableName, Object info) {
        if(tableName == null || info == null) {
            return 10105;
        }

        SQLiteDatabase database = mDatabaseMap.get(curStorageId);
        if(database == null) {
            TDLogUtil.e(TAG, "insert info failed! database is null, storageId:" + curStorageId);
            return 10108;
        }

        ContentValues values = new ContentValues();
        String recordId;
        if(tableName.equals("offline_video_info_type")){
            TDOfflineVideoInfo offlineVideoInfo = (TDOfflineVideoInfo)info;
            packContentValuesWithVideoInfo(values, offlineVideoInfo);
            recordId = offlineVideoInfo.getRecordId();
        } else if(tableName.equals("record_info_type")){
            TDRecordInfo recordInfo = (TDRecordInfo)info;
            recordInfo.setStorageId(curStorageId);
            recordInfo.setCreateTime(System.currentTimeMillis());
            packContentValuesWithRecordInfo(values, recordInfo);
            recordId = recordInfo.getRecordId();
        } else {
            TDLogUtil.e(TAG, "insert info failed, invalid table name: " + tableName);
            return 10115;
        }

        // Only the row count of this query is used, so the choice of columns here does not change
        // the result.
        String table = tableName.equals("offline_video_info_type") ? VINFO_TABLE_NAME: RECORD_TABLE_NAME;
        String[] columns = tableName.equals("offline_video_info_type") ? new String[]{"record_id"}
                : rinfoColumns;
        String selection = tableName.equals("offline_video_info_type") ? vinfoSelection
                : rinfoSelection;

        Cursor cursor = TDDatabaseUtil.queryToDB(database, table, columns, selection, new String[]{recordId});
        long errCode;
        if(cursor != null && cursor.getCount() > 0) {
            TDLogUtil.i(TAG, "insert info already exist, do update");
            errCode = updateInfoFromDatabase(tableName, info);
        } else {
            errCode = TDDatabaseUtil.insertToDB(database,
                    tableName.equals("offline_video_info_type")? VINFO_TABLE_NAME: RECORD_TABLE_NAME, null, values);
        }

        if(cursor != null) {
            cursor.close();
        }

        // Only a negative result from the insert or update maps to 10106. Everything else returns
        // 0.
        if(errCode < 0) {
            return 10106;
        }

        return 0;
    }

    /**
     * Replaces every column of an existing row. Returns 10114 when no row has the id, and never
     * inserts. For records it stamps lastModifiedTime on the passed object before packing the
     * values.
     */
    public synchronized int updateInfoFromDatabase(String tableName, Object info) {
        if(tableName == null || info == null) {
            return 10105;
        }

        SQLiteDatabase database = mDatabaseMap.get(curStorageId);
        if(database == null) {
            TDLogUtil.e(TAG, "update info failed! database is null, storageId:" + curStorageId);
            return 10108;
        }

        ContentValues values = new ContentValues();
        String recordId;
        if(tableName.equals("offline_video_info_type")){
            TDOfflineVideoInfo offlineVideoInfo = (TDOfflineVideoInfo)info;
            packContentValuesWithVideoInfo(values, offlineVideoInfo);
            recordId = offlineVideoInfo.getRecordId();
        } else if(tableName.equals("record_info_type")){
            TDRecordInfo recordInfo = (TDRecordInfo)info;
            recordInfo.setLastModifiedTime(System.currentTimeMillis());
            packContentValuesWithRecordInfo(values, recordInfo);
            recordId = recordInfo.getRecordId();
        } else {
            TDLogUtil.e(TAG, "insert info failed, invalid table name: " + tableName);
            return 10115;
        }

        String[] columns = {"record_id"};
        // The same selection string serves both the existence check and the update, with the
        // record id bound each time.
        String selection = tableName.equals("offline_video_info_type") ? vinfoSelection : rinfoSelection;
        String table = tableName.equals("offline_video_info_type") ? VINFO_TABLE_NAME: RECORD_TABLE_NAME;
        Cursor cursor = TDDatabaseUtil.queryToDB(database, table, columns, selection, new String[]{recordId});
        if(cursor == null || cursor.getCount() <= 0) {
            return 10114;
        }

        long errCode = TDDatabaseUtil.updateToDB(database, tableName.equals("offline_video_info_type")? VINFO_TABLE_NAME: RECORD_TABLE_NAME,
                values, selection, new String[]{recordId});

        cursor.close();

        if(errCode < 0) {
            return 10106;
        }

        return 0;
    }

    /**
     * Any tableName other than "offline_video_info_type" queries the record table, but an object
     * is built only for the two known names, so other names give null. Only the first row is read;
     * record_id is the primary key, so at most one row matches. Unlike the write methods, this one
     * is not synchronized.
     */
    public Object queryInfoFromDatabase(String tableName, String recordId) {
        if(tableName == null || recordId == null) {
            return null;
        }

        SQLiteDatabase database = mDatabaseMap.get(curStorageId);
        if(database == null) {
            TDLogUtil.e(TAG, "query failed! database is null, storageId:" + curStorageId);
            return null;
        }

        String table = tableName.equals("offline_video_info_type") ? VINFO_TABLE_NAME: RECORD_TABLE_NAME;
        String[] columns = tableName.equals("offline_video_info_type") ? vinfoColumns: rinfoColumns;
        String selection = tableName.equals("offline_video_info_type") ? vinfoSelection: rinfoSelection;
        Cursor cursor = TDDatabaseUtil.queryToDB(database, table, columns, selection, new String[]{recordId});
        if(cursor == null || cursor.getCount() <= 0) {
            TDLogUtil.e(TAG, "query info empty, recordId:" + recordId);
            return null;
        }

        Object info = null;
        if(cursor.moveToFirst()) {
            if(tableName.equals("offline_video_info_type")) {
                TDOfflineVideoInfo videoInfo = new TDOfflineVideoInfo();
                videoInfo.setRecordId(cursor.getString(cursor.getColumnIndex("record_id")));
                videoInfo.setVinfo(cursor.getString(cursor.getColumnIndex("vinfo")));
                videoInfo.setVinfoType(cursor.getString(cursor.getColumnIndex("vinfo_type")));
                videoInfo.setStorageId(cursor.getString(cursor.getColumnIndex("storage_id")));
                videoInfo.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
                videoInfo.setExt2(cursor.getInt(cursor.getColumnIndex("ext2")));

                info = videoInfo;
            } else if(tableName.equals("record_info_type")) {
                TDRecordInfo recordInfo = new TDRecordInfo();
                recordInfo.setRecordId(cursor.getString(cursor.getColumnIndex("record_id")));
                recordInfo.setVid(cursor.getString(cursor.getColumnIndex("vid")));
                recordInfo.setDefinition(cursor.getString(cursor.getColumnIndex("definition")));
                recordInfo.setData(cursor.getString(cursor.getColumnIndex("data")));
                recordInfo.setState(cursor.getInt(cursor.getColumnIndex("state")));
                recordInfo.setCharge(cursor.getInt(cursor.getColumnIndex("charge")));
                recordInfo.setErrCode(cursor.getInt(cursor.getColumnIndex("errcode")));
                recordInfo.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
                recordInfo.setLastModifiedTime(cursor.getLong(cursor.getColumnIndex("last_modified_time")));
                recordInfo.setExt1(cursor.getString(cursor.getColumnIndex("ext1")));
                recordInfo.setExt2(cursor.getString(cursor.getColumnIndex("ext2")));

                info = recordInfo;
            }
        }

        cursor.close();

        return info;
    }

    /**
     * Deletes by record id in the chosen table. Returns 10115 for an unknown name and 10108 when
     * no database is selected; only a negative helper result counts as failure.
     */
    public synchronized int deleteInfoFromDatabase(String tableName, String recordId) {
        if((!tableName.equals("record_info_type"))
                && (!tableName.equals("offline_video_info_type"))) {
            return 10115;
        }

        SQLiteDatabase database = mDatabaseMap.get(curStorageId);
        if(database == null) {
            TDLogUtil.e(TAG, "delete info failed! database is null, storageId:" + curStorageId);
            return 10108;
        }

        String selection = tableName.equals("offline_video_info_type") ? vinfoSelection: rinfoSelection;
        String table = tableName.equals("offline_video_info_type") ? VINFO_TABLE_NAME: RECORD_TABLE_NAME;
        long errCode = TDDatabaseUtil.deleteToDB(database, table, selection, new String[]{recordId});
        if(errCode < 0) {
            return 10106;
        }

        return 0;
    }

    /**
     * Same existence check as updateInfoFromDatabase, but it writes the caller's prepared values
     * as they are and does not stamp lastModifiedTime.
     */
    private int updateRecordInfoForDatabase(String taskId, ContentValues values) {
        SQLiteDatabase database = mDatabaseMap.get(curStorageId);
        if(database == null) {
            TDLogUtil.e(TAG, "updateRecordInfo failed! database is null, storageId:" + curStorageId);
            return 10108;
        }

        String[] columns = {"record_id"};
        String selection = rinfoSelection;
        Cursor cursor = TDDatabaseUtil.queryToDB(database, RECORD_TABLE_NAME, columns, selection, new String[]{taskId});
        if(cursor == null || cursor.getCount() <= 0) {
            return 10114;
        }

        long errCode = TDDatabaseUtil.updateToDB(database, RECORD_TABLE_NAME,
                values, selection, new String[]{taskId});

        cursor.close();

        if(errCode < 0) {
            return 10106;
        }

        return 0;
    }

    /**
     * Needs the current storage's map or cache to exist, which means it must have been loaded;
     * otherwise it returns 10108. A put with an existing id replaces the entry, and a put into a
     * full LRU evicts the least recently used entry.
     */
    public int addInfoToMemory(String tableName, Object info) {
        if(tableName == null || info == null) {
            TDLogUtil.e(TAG, "table name null or info null, fail to add");
            return 10105;
        }

        if(tableName.equals("offline_video_info_type")) {
            synchronized (mVideoInfoNestedMap) {
                LruCache<String, TDOfflineVideoInfo> videoInfoLruCache = mVideoInfoNestedMap.get(curStorageId);
                if(videoInfoLruCache == null) {
                    TDLogUtil.e(TAG, "not found video info lru cache, storage:" + curStorageId);
                    return 10108;
                }

                TDOfflineVideoInfo videoInfo = (TDOfflineVideoInfo)info;
                videoInfoLruCache.put(videoInfo.getRecordId(), videoInfo);
            }
        } else if(tableName.equals("record_info_type")){
            synchronized (mRecordInfoNestedMap) {
                Map<String, TDRecordInfo> recordInfoMap = mRecordInfoNestedMap.get(curStorageId);
                if(recordInfoMap == null) {
                    TDLogUtil.e(TAG, "not found record map, storage:" + curStorageId);
                    return 10108;
                }

                TDRecordInfo recordInfo = (TDRecordInfo)info;
                recordInfoMap.put(recordInfo.getRecordId(), recordInfo);
            }
        } else {
            return 10115;
        }

        return 0;
    }

    /**
     * Returns 10109 when the storage is loaded but the id is absent. For the LRU, an entry that
     * was already evicted also counts as absent.
     */
    public int removeInfoFromMemory(String tableName, String recordId) {
        if(tableName == null || recordId == null) {
            return 10105;
        }

        if(tableName.equals("offline_video_info_type")) {
            synchronized (mVideoInfoNestedMap) {
                LruCache<String, TDOfflineVideoInfo> videoInfoLruCache = mVideoInfoNestedMap.get(curStorageId);
                if(videoInfoLruCache == null) {
                    TDLogUtil.e(TAG, "not found video info map by storage:" + curStorageId);
                    return 10108;
                }

                TDOfflineVideoInfo videoInfo = videoInfoLruCache.remove(recordId);
                if(videoInfo == null) {
                    TDLogUtil.e(TAG, "not found video info map by record:" + recordId);
                    return 10109;
                }
            }
        } else if(tableName.equals("record_info_type")){
            synchronized (mRecordInfoNestedMap) {
                Map<String, TDRecordInfo> recordInfoMap = mRecordInfoNestedMap.get(curStorageId);
                if(recordInfoMap == null) {
                    TDLogUtil.e(TAG, "not found record map by storage:" + curStorageId);
                    return 10108;
                }

                TDRecordInfo temp = recordInfoMap.remove(recordId);
                if(temp == null) {
                    TDLogUtil.e(TAG, "not found record map by record:" + recordId);
                    return 10109;
                }
            }
        } else {
            return 10115;
        }

        return 0;
    }

    /**
     * Returns null for a null argument, an unknown table name, an unloaded storage or a missing
     * id. An LRU hit also marks the entry as most recently used. The object returned is the one
     * stored in the map, so changes to it, such as errCode in verifyRecordFile, show up in memory
     * at once.
     */
    public Object getInfoFromMemory(String tableName, String recordId) {
        if(tableName == null || recordId == null) {
            return null;
        }

        if(tableName.equals("offline_video_info_type")) {
            synchronized (mVideoInfoNestedMap) {
                LruCache<String, TDOfflineVideoInfo> videoInfoLruCache = mVideoInfoNestedMap.get(curStorageId);
                if(videoInfoLruCache == null) {
                    TDLogUtil.e(TAG, "not found video info map by storage:" + curStorageId);
                    return null;
                }

                TDOfflineVideoInfo videoInfo = videoInfoLruCache.get(recordId);
                if(videoInfo == null) {
                    TDLogUtil.e(TAG, "not found video info map by record:" + recordId);
                    return videoInfo;
                }

                return videoInfo;
            }
        } else if(tableName.equals("record_info_type")){
            synchronized (mRecordInfoNestedMap) {
                Map<String, TDRecordInfo> recordInfoMap = mRecordInfoNestedMap.get(curStorageId);
                if(recordInfoMap == null) {
                    TDLogUtil.e(TAG, "not found record map by storage:" + curStorageId);
                    return null;
                }

                TDRecordInfo recordInfo = recordInfoMap.get(recordId);

                if(recordInfo == null) {
                    TDLogUtil.e(TAG, "not found record map by record:" + recordId);
                    return recordInfo;
                }

                return recordInfo;
            }
        }

        return null;
    }

    /**
     * The list is new, but its elements are the records stored in the map, so edits to them change
     * memory directly.
     */
    public List<TDRecordInfo> getFinishedRecordsFromMemory() {
        List<TDRecordInfo> completeRecords = new ArrayList<>();

        synchronized (mRecordInfoNestedMap) {
            Map<String, TDRecordInfo> map = mRecordInfoNestedMap.get(curStorageId);
            if(map == null) {
                TDLogUtil.e(TAG, "not found record map by storage:" + curStorageId);
                return completeRecords;
            }

            for(Map.Entry<String, TDRecordInfo> entry: map.entrySet()) {
                TDRecordInfo recordInfo = entry.getValue();
                if(recordInfo.getState() == 3) {
                    completeRecords.add(recordInfo);
                }
            }
        }

        return completeRecords;
    }

    /**
     * Elements are the live records, as in getFinishedRecordsFromMemory; every state other than 3
     * is included.
     */
    public List<TDRecordInfo> getUnFinishedRecordsFromMemory() {
        List<TDRecordInfo> unCompleteRecords = new ArrayList<>();

        synchronized (mRecordInfoNestedMap) {
            Map<String, TDRecordInfo> map = mRecordInfoNestedMap.get(curStorageId);
            if(map == null) {
                TDLogUtil.e(TAG, "not found record map by storage:" + curStorageId);
                return unCompleteRecords;
            }

            for(Map.Entry<String, TDRecordInfo> entry: map.entrySet()) {
                TDRecordInfo recordInfo = entry.getValue();
                if(recordInfo.getState() != 3) {
                    unCompleteRecords.add(recordInfo);
                }
            }
        }

        return unCompleteRecords;
    }

    /**
     * Logs the failure and forwards the storage id and error code to the listener when one is set.
     */
    private void loadRecordDataFailed(String storageId, int errorCode) {
        TDLogUtil.i(TAG, "loadRecordDataFailed, storageId:" + storageId + ", errorCode: " + errorCode);

        if(mRecordDataListener != null) {
            mRecordDataListener.onLoadRecordDataFailed(storageId, errorCode);
        }
    }

    private void loadRecordDataSuccess(String storageId) {
        TDLogUtil.i(TAG, "loadRecordDataSuccess, storageId:" + storageId);
        if(mRecordDataListener != null) {
            mRecordDataListener.onLoadRecordDataSuccess(storageId);
        }
    }

    /**
     * Appends to the caller's list without clearing it first, so calling twice on the same list
     * duplicates entries. Returns 10108 when the storage is not loaded.
     */
    public int getAllRecordsFromMemory(ArrayList<TDRecordInfo> list) {
        synchronized (mRecordInfoNestedMap) {
            Map<String, TDRecordInfo> map = mRecordInfoNestedMap.get(curStorageId);
            if(map == null) {
                TDLogUtil.e(TAG, "not found record map by storage:" + curStorageId);
                return 10108;
            }

            for(Map.Entry<String, TDRecordInfo> entry: map.entrySet()) {
                TDRecordInfo recordInfo = entry.getValue();
                list.add(recordInfo);
            }
        }

        return 0;
    }

    /**
     * Registers the database and makes it current, reporting the first failing code to the
     * listener. The success callback here comes before any records are loaded, so a following
     * loadOfflineRecords call can report success a second time.
     */
    public synchronized int handleSwitchVideoStorage(String storageId) {
        // Goes through getInstance(), so it acts on the singleton even when called on another
        // instance.
        int errCode = getInstance().addDatabase(storageId);
        if(errCode != 0) {
            loadRecordDataFailed(storageId, errCode);
            return errCode;
        }

        errCode = getInstance().switchDatabase(storageId);
        if(errCode != 0) {
            loadRecordDataFailed(storageId, errCode);
            return errCode;
        }

        loadRecordDataSuccess(storageId);

        return errCode;
    }

    /**
     * Returns 0 without doing anything when the path is empty. For each state-3 record whose
     * verified size on disk is below fileSize, it sets errCode to 10110 and sets currentSize to
     * the verified size. Example: fileSize 1000 and a verified size of 800 leave the record with
     * errCode 10110 and currentSize 800. The map is fetched under the lock but walked outside it.
     */
    public int verifyOfflineRecordsFromMemory(String diskCachePath) {
        if(TextUtils.isEmpty(diskCachePath)) {
            return 0;
        }

        Map<String, TDRecordInfo> recordInfoMap;
        synchronized (mRecordInfoNestedMap) {
            recordInfoMap = mRecordInfoNestedMap.get(curStorageId);
        }

        for(TDRecordInfo recordInfo: recordInfoMap.values()) {
            if(recordInfo.getState() == 3) {
                long realDownloadSize = TPDownloadProxyHelper.verifyOfflineCacheSync(
                        diskCachePath, recordInfo.getDownloadType(), recordInfo.getFileId(), recordInfo.getFileId());
                if(realDownloadSize < recordInfo.getFileSize()) {
                    recordInfo.setErrCode(10110);

                    recordInfo.setCurrentSize(realDownloadSize);

                    TDLogUtil.e(TAG, "verifyOfflineRecord failed, taskId: "+ recordInfo.getRecordId() + ", downloadedSize: " +
                            realDownloadSize + ", fileSize: " + recordInfo.getFileSize());
                }
            }

            // Fills in an empty storageId with the current storage. The row is then rewritten for
            // every record, whatever its state or check result.
            if(recordInfo.getStorageId().isEmpty()) {
                recordInfo.setStorageId(curStorageId);
            }

            updateInfoFromDatabase("record_info_type", recordInfo);
        }

        return 0;
    }

    /**
     * Keys match the vinfo_cache column names, and each call writes all six columns.
     */
    private void packContentValuesWithVideoInfo(ContentValues values, TDOfflineVideoInfo videoInfo) {
        values.put("record_id", videoInfo.getRecordId());
        values.put("vinfo", videoInfo.getVinfo());
        values.put("vinfo_type", videoInfo.getVinfoType());
        values.put("storage_id", videoInfo.getStorageId());
        values.put("ext1", videoInfo.getExt1());
        values.put("ext2", videoInfo.getExt2());
    }

    /**
     * Fresh ContentValues holding every download_record column, for the full-row rewrite in
     * updateExtDataForDownloadRecord.
     */
    private ContentValues genContentValuesWithRecordInfo(TDRecordInfo recordInfo) {
        ContentValues values = new ContentValues();
        packContentValuesWithRecordInfo(values, recordInfo);
        return values;
    }

    /**
     * Keys match the download_record column names, so updates built from this replace every
     * column, including create_time.
     */
    private void packContentValuesWithRecordInfo(ContentValues values, TDRecordInfo recordInfo) {
        values.put("record_id", recordInfo.getRecordId());
        values.put("vid", recordInfo.getVid());
        values.put("definition", recordInfo.getDefinition());
        values.put("data", recordInfo.getData());
        values.put("state", recordInfo.getState());
        values.put("charge", recordInfo.isCharge());
        values.put("errcode", recordInfo.getErrCode());
        values.put("create_time", recordInfo.getCreateTime());
        values.put("last_modified_time", recordInfo.getLastModifiedTime());
        values.put("ext1", recordInfo.getExt1());
        values.put("ext2", recordInfo.getExt2());
    }

    public String getCurStorageId() {
        return curStorageId;
    }

    /**
     * The annotations mark this as a hook point for ExecutorService.execute. ThreadHooker gets the
     * first chance to run the task, and only when it returns false does the task go straight to
     * the pool, so it runs exactly once either way.
     */
    @HookTarget(value = "java.util.concurrent.ExecutorService", scope = Scope.ALL)
    @HookPoint(value = "execute")
    @HookWhitelist(value = {"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeWithThreadHook(ExecutorService pool, Runnable task) {
        if (!ThreadHooker.execute(pool, task)) {
            pool.execute(task);
        }
    }
}
