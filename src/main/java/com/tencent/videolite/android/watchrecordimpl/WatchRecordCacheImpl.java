/*
 * Keeps watch records in three in-memory maps, each mirrored to a persisted KvConfig entry: a
 * stored map and a temporary map keyed by cid-first keys, and an extra map keyed by vid-first
 * keys. Server pages enter through saveAll, which calls applySupplement. That path reloads the
 * persisted maps, merges the page into copies by operation type and view date, writes both back,
 * and then swaps the copies into the fields. The store interface methods route to these maps:
 * containsAll adds to the temporary map, insertAll prunes it, removeAll adds to the extra map and
 * deleteAll rewrites the stored map. Lookups read copies taken under a shared lock, and most
 * writers only log, rather than stop, when called on the main thread.
 */
package com.tencent.videolite.android.watchrecordimpl;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.model.WatchRecord;
import com.tencent.videolite.android.datamodel.model.WatchRecordCacheModel;
import com.tencent.videolite.android.datamodel.model.WatchRecordTmpCacheModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.eventbus.index.SingletonFactory;
import n.z.h0.a.watchrecord.WatchRecordStore;
import app.watchrecord.WatchRecordFactory;
import app.watchrecord.WatchRecordSupplement;
import app.config.flags.KvConfig;

/**
 * A singleton store; instances come from getInstance because the constructor is private.
 */
public class WatchRecordCacheImpl implements WatchRecordStore {

    public static final String TAG = "WatchRecordCacheImpl";

    /**
     * Stored records keyed by cid-first key; merges replace this field wholesale rather than
     * editing it in place.
     */
    private LinkedHashMap<String, WatchRecord> cache = null;
    /**
     * Temporary records, also keyed by cid-first key; getAll and findRecord let an entry here win
     * over a stored entry with the same key.
     */
    private LinkedHashMap<String, WatchRecord> tmpCache = null;
    // 以 vid 优先键存储的额外缓存
    private LinkedHashMap<String, WatchRecord> extraCache = null;

    /**
     * Starts true, so the first retry page after creation always clears the stored cache before
     * merging.
     */
    private boolean pendingClear = true; //回补未完成时置为 true，下次回补前先清空缓存
    /**
     * Guards copying and clearing of the maps; the fields themselves are reassigned outside it.
     */
    private Object lock = null;

    /**
     * Both creation paths ignore their arguments and call the private constructor.
     */
    public static SingletonFactory<WatchRecordCacheImpl> instanceHolder = new SingletonFactory<WatchRecordCacheImpl>() {
        public WatchRecordCacheImpl newInstance(Object... args) {
            return new WatchRecordCacheImpl();
        }

        @Override
        public WatchRecordCacheImpl create(Object... args) {
            return newInstance(args);
        }
    };

    private WatchRecordCacheImpl() {
        cache = new LinkedHashMap<>();
        tmpCache = new LinkedHashMap<>();
        extraCache = new LinkedHashMap<>();
        lock = new Object();
        // 在 IO 线程加载持久化的缓存
        ThreadManager.getInstance().execIo(new Runnable() {
            @Override
            public void run() {
                // Replaces the empty maps made above with the persisted ones; calls that run
                // before this see empty maps.
                cache = KvConfig.watchRecordCache.get().getCache();
                tmpCache = KvConfig.watchRecordTmpCache.get().getTmpCache();
                extraCache = KvConfig.offlineWatchRecordTmpCache.get().getTmpCache();
            }
        });
    }

    public static WatchRecordCacheImpl getInstance() {
        return instanceHolder.get();
    }

    /**
     * Only logs a trace action on the main looper and does not throw, so callers carry on either
     * way.
     */
    private void assertSubThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LogTools.dispatchAction("SimpleTracer", "WatchRecordLogic", "", "you must call in sub thread");
        }
    }

    private void clearCache() {
        synchronized (lock) {
            cache.clear();
        }
    }

    /**
     * Callers iterate and edit copies so they never touch a map that another thread may swap or
     * mutate; the copy keeps insertion order.
     */
    private LinkedHashMap<String, WatchRecord> copyMap(final LinkedHashMap<String, WatchRecord> origin) {
        synchronized (lock) {
            return new LinkedHashMap<String, WatchRecord>(origin);
        }
    }

    /**
     * 根据 op 删除记录
     */
    private void removeRecord(LinkedHashMap<String, WatchRecord> map, WatchRecord record) {
        // op 为 1 表示删除
        if (record.getOperationType() == 1) {
            // Uses the same cid-first key the records are stored under; any type other than 1
            // leaves the map unchanged.
            map.remove(WatchRecordFactory.buildCidFirstKeyFromRecord(record.getWatchRecordV1()));
        }
    }

    /**
     * 根据 op 从给出的map 中删除对应的条目
     */
    private void removeAllFrom(List<WatchRecord> oldRecords, LinkedHashMap<String, WatchRecord> destMap) {
        for (WatchRecord watchRecord : oldRecords) {
            removeRecord(destMap, watchRecord);
        }
    }

    /**
     * 合并同步服务器入库数据
     */
    private void mergeRecords(List<WatchRecord> list, LinkedHashMap<String, WatchRecord> map) {
        // Each record is first offered as a store (type 0) and then as a delete (type 1), so one
        // pass applies both kinds; putIfNewer may drop stale records from the caller's list
        // through the iterator.
        Iterator<WatchRecord> iterator = list.iterator();
        while (iterator.hasNext()) {
            WatchRecord record = iterator.next();
            putIfNewer(map, iterator, record);
            removeRecord(map, record);
        }
    }

    private void putIfNewer(LinkedHashMap<String, WatchRecord> map, Iterator<WatchRecord> iterator, WatchRecord record) {
        // op 为 0 表示存储
        if (record.getOperationType() == 0) {
            String key = WatchRecordFactory.buildCidFirstKeyFromRecord(record.getWatchRecordV1());
            WatchRecord oldRecord = map.get(key);
            // An existing record wins only if its view date is strictly later, and then the
            // incoming record is removed from the list. Example: stored viewDate 200 and incoming
            // 150 keeps the stored one and drops the incoming; incoming 200 or 250 replaces it.
            if (oldRecord != null && oldRecord.getWatchRecordV1().viewDate > record.getWatchRecordV1().viewDate) {
                iterator.remove();
            } else {
                map.put(key, record);
            }
        }
    }

    private boolean removeBefore(long checkDate) {
        LogTools.dispatchMetric("PlayerTracer", "WatchRecordLogic", "watch record filter begin", "");
        boolean hasModify = false;
        // Filters a copy and swaps it into the field; the persisted stored cache is not rewritten
        // here. Example: viewDates 90 and 120 with checkDate 100 remove the first and return true.
        LinkedHashMap<String, WatchRecord> copy = copyMap(cache);
        Iterator<Map.Entry<String, WatchRecord>> recordIterator = copy.entrySet().iterator();
        while (recordIterator.hasNext()) {
            Map.Entry<String, WatchRecord> nextRecord = recordIterator.next();
            long viewDate = nextRecord.getValue().getWatchRecordV1().viewDate;
            if (viewDate < checkDate) {
                recordIterator.remove();
                hasModify = true;
            }
        }
        cache = copy;
        LogTools.dispatchEventWithId("SimpleTracer", "WatchRecordLogic", "watch record filter begin", "");
        return hasModify;
    }

    @Override
    public synchronized long size() {
        // Returns the persisted stored model's data version rather than a count of records.
        return KvConfig.watchRecordCache.get().getDataVersion();
    }

    @Override
    public boolean isEmpty() {
        // Reads the persisted stored and temporary entries, not the in-memory fields, and ignores
        // the extra cache.
        return KvConfig.watchRecordCache.get().getCache().isEmpty() && KvConfig.watchRecordTmpCache.get().getTmpCache().isEmpty();
    }

    @Override
    public Object findById(String key) {
        // Searches only the vid-first extra cache.
        return findExtraRecord(key);
    }

    @Override
    public Object findByKey(String buildCidFirstKeyFromRecord) {
        return findRecord(buildCidFirstKeyFromRecord);
    }

    /**
     * @param checkDate
     * @return 是否删除了早于 checkDate 的记录
     */
    private boolean removeExpiredBefore(long checkDate) {
        assertSubThread();
        return removeBefore(checkDate);
    }

    @Override
    public void clear() {
        assertSubThread();
        LogTools.dispatchAction("SimpleTracer", "WatchRecordLogic", "", "clear cache ");
        // Empties the in-memory stored map and persists an empty stored model created with 0 where
        // writeCache passes tag.cacheKey; the temporary and extra maps are left as they are.
        clearCache();
        KvConfig.watchRecordCache.set(WatchRecordCacheModel.createCache(0, new LinkedHashMap<String, WatchRecord>()));
    }

    @Override
    public void insertAll(final List list) {
        assertSubThread();
        // Reload from storage if the field was never set, so the copy below has a source.
        if (tmpCache == null) {
            tmpCache = KvConfig.watchRecordTmpCache.get().getTmpCache();
        }
        LinkedHashMap<String, WatchRecord> copy = copyMap(tmpCache);
        List<WatchRecord> recordList = (List<WatchRecord>) list;
        for (WatchRecord currWatchRecord : recordList) {
            WatchRecord deliveringRecord = copy.get(WatchRecordFactory.buildCidFirstKeyFromRecord(currWatchRecord.getWatchRecordV1()));
            // An entry is dropped only when its key matches and its vid equals the incoming vid.
            // Example: an entry with vid a under key K is removed by an incoming record with vid a
            // under K, but kept for vid b.
            if (deliveringRecord != null
                    && deliveringRecord.getWatchRecordV1() != null
                    && currWatchRecord.getWatchRecordV1() != null
                    &&
                    deliveringRecord.getWatchRecordV1().vid.equals(currWatchRecord.getWatchRecordV1().vid)) {
                copy.remove(WatchRecordFactory.buildCidFirstKeyFromRecord(currWatchRecord.getWatchRecordV1()));
            }
        }
        // Persist first, then keep a fresh copy so later edits to copy cannot reach the field.
        KvConfig.watchRecordTmpCache.set(WatchRecordTmpCacheModel.createCache(copy));
        tmpCache = copyMap(copy);
    }

    @Override
    public boolean removeAll(List list) {
        assertSubThread();
        // When Utils.isEmpty reports the list empty, nothing is written and false is returned.
        if (!Utils.isEmpty(list)) {
            LinkedHashMap<String, WatchRecord> copy = copyMap(extraCache);
            List<WatchRecord> recordList = (List<WatchRecord>) list;
            for (WatchRecord currWatchRecord : recordList) {
                if (currWatchRecord == null) continue;
                // Keyed by vid-first key, so a later record with the same key overwrites an
                // earlier one; null items are skipped.
                copy.put(WatchRecordFactory.buildVidFirstKeyFromRecord(currWatchRecord.getWatchRecordV1()), currWatchRecord);
            }
            KvConfig.offlineWatchRecordTmpCache.set(WatchRecordTmpCacheModel.createCache(copy));
            extraCache = copyMap(copy);
            return true;
        }
        return false;
    }

    /**
     * 将记录写入临时缓存并持久化
     *
     * @param indexList 如果传入的 list 为empty ，会清空持久化的临时缓存
     * @return 是否写入了记录
     */
    @Override
    public boolean containsAll(List indexList) {
        assertSubThread();
        if (!Utils.isEmpty(indexList)) {
            LinkedHashMap<String, WatchRecord> copy = copyMap(tmpCache);
            List<WatchRecord> list = (List<WatchRecord>) indexList;
            for (WatchRecord currwatchRecord : list) {
                if (currwatchRecord == null) continue;
                // Uses the same cid-first key as the stored map, so a record here shadows its
                // stored counterpart in lookups.
                copy.put(WatchRecordFactory.buildCidFirstKeyFromRecord(currwatchRecord.getWatchRecordV1()), currwatchRecord);
            }
            KvConfig.watchRecordTmpCache.set(WatchRecordTmpCacheModel.createCache(copy));
            tmpCache = copyMap(copy);
            return true;
        }
        // Clears only the persisted temporary cache; the tmpCache field keeps its entries until a
        // caller replaces it.
        KvConfig.watchRecordTmpCache.set(WatchRecordTmpCacheModel.createCache(new LinkedHashMap<String, WatchRecord>()));
        return false;
    }

    @Override
    public List<WatchRecord> getAll() {
        LogTools.dispatchMetric("PlayerTracer", "WatchRecordLogic", "watch record getAll", "");
        LinkedHashMap<String, WatchRecord> copyCache = copyMap(cache);
        LogTools.dispatchAction("SimpleTracer", "WatchRecordLogic", "watch record getAll cache", String.valueOf(copyCache.size()));
        // Temporary entries are added after stored ones, so on a shared key the temporary record
        // wins; the final order comes from WatchRecord's own comparison.
        copyCache.putAll(copyMap(tmpCache));
        LogTools.dispatchAction("SimpleTracer", "WatchRecordLogic", "watch record getAll all cache", String.valueOf(copyCache.size()));
        ArrayList<WatchRecord> records = new ArrayList<>(copyCache.values());
        Collections.sort(records);
        LogTools.dispatchEventWithId("SimpleTracer", "WatchRecordLogic", "watch record getAll", "");
        return records;
    }

    @Override
    public boolean deleteAll(List list, Object tag) {
        // The tag must be a WatchRecordSupplement, or the cast throws ClassCastException.
        return writeCache((List<WatchRecord>) list, (WatchRecordSupplement) tag);
    }

    @Override
    public boolean saveAll(List originItems, Object tag) {
        return applySupplement((List<WatchRecord>) originItems, (WatchRecordSupplement) tag);
    }

    public WatchRecord findRecord(String vid) {
        LogTools.dispatchMetric("PlayerTracer", "WatchRecordLogic", "watch record find", "");
        // The temporary map is searched before the stored map, so a temporary entry hides the
        // stored one under the same key.
        WatchRecord record = copyMap(tmpCache).get(vid);
        if (record == null) {
            record = copyMap(cache).get(vid);
        }
        LogTools.dispatchEventWithId("SimpleTracer", "WatchRecordLogic", "watch record find", "");
        LogTools.logInfo2("WatchRecordLogic", "find record is " + (record != null ? record.toString() : ""));
        return record;
    }

    public WatchRecord findExtraRecord(String id) { // use vid-first cache
        LogTools.dispatchMetric("PlayerTracer", "WatchRecordLogic", "watch record find", "");
        // Only the vid-first extra cache is searched; the stored and temporary maps are never
        // consulted.
        WatchRecord record = copyMap(extraCache).get(id);
        LogTools.dispatchEventWithId("SimpleTracer", "WatchRecordLogic", "watch record find", "");
        LogTools.logInfo2("WatchRecordLogic", "find record is " + (record != null ? record.toString() : ""));
        return record;
    }

    /**
     * 将回补数据和本地现有数据进行合并
     *
     * @param records  服务器数据
     * @param tag      补充信息
     */
    public synchronized boolean applySupplement(List<WatchRecord> records, WatchRecordSupplement tag) {
        // Synchronized on the instance, so pages merge one at a time and size() waits on the same
        // monitor.
        LogTools.logInfo2("WatchRecordLogic", "start merge " + records.size() + " records");
        // A negative timestamp rejects the page without touching any cache; 0 is accepted.
        if (!hasValidTime(tag)) {
            return false;
        }

        boolean isClearAll = tag.operationType == WatchRecordSupplementOperationType.DeleteAll;
        // DeleteAll ignores records, resets both in-memory maps, and persists empty temporary and
        // stored caches, the stored one carrying tag.cacheKey.
        if (isClearAll) { // Delete ALL
            cache = new LinkedHashMap<>();
            tmpCache = new LinkedHashMap<>();
            containsAll(new ArrayList<WatchRecord>());
            writeCache(new ArrayList<WatchRecord>(), tag);
            return true;
        }

        // Clearing comes before merging, so mergeWithCache reloads an empty stored cache. An
        // incomplete page keeps pendingClear true, so the next retry clears again; the completing
        // page sets it false.
        if (tag.isRetry) {
            //待清理时先清空存储缓存；回补未完成时保持待清理状态
            if (pendingClear) {
                clear();
            }

            if (!tag.isCompleted) {
                pendingClear = true;
            } else {
                pendingClear = false;
            }
            return mergeWithCache(records, tag);
        } else {
            // Normal pages merge first, then drop in-memory stored records older than
            // tag.timestamp; the result is true only when both steps did something.
            boolean merged = mergeWithCache(records, tag);
            boolean execedRemove = removeExpiredBefore(tag.timestamp); //去除存储缓存中早于本次分页时间的记录
            return merged && execedRemove;
        }
    }

    /**
     * @param records  新拿到的分页数据
     * @param tag      补充信息
     */
    private boolean mergeWithCache(List<WatchRecord> records, WatchRecordSupplement tag) {
        assertSubThread();
        LogTools.dispatchMetric("PlayerTracer", "WatchRecordLogic", "watch record merge", "");
        // An empty page returns false without reloading or writing anything.
        if (!Utils.isEmpty(records)) {
            // Reload from storage so the merge starts from what was last persisted, not from
            // in-memory state.
            cache = KvConfig.watchRecordCache.get().getCache();       //存储缓存
            tmpCache = KvConfig.watchRecordTmpCache.get().getTmpCache();      //临时缓存

            LogTools.dispatchAction("SimpleTracer", "WatchRecordCacheImpl", "merge", "start merge");

            //和固化的记录合并 fetching merge stored
            LinkedHashMap<String, WatchRecord> copyCache = copyMap(cache);      //存储缓存副本
            mergeRecords(records, copyCache);

            //和正在上传的记录合并 fetching merge delivering
            LinkedHashMap<String, WatchRecord> copyTmp = copyMap(tmpCache);    //临时缓存副本
            // Only type 1 records in the page remove temporary entries; type 0 records leave the
            // temporary map alone.
            removeAllFrom(records, copyTmp);

            // 记录正在入库的记录 delivering
            LogTools.dispatchAction("SimpleTracer", "WatchRecordCacheImpl", "merge", "save merged result");
            List<WatchRecord> localOldRecords = new ArrayList<>(copyCache.values());
            // Persists the merged stored copy under tag.cacheKey; an empty result writes an empty
            // stored model.
            writeCache(localOldRecords, tag);
            List<WatchRecord> localFetchingRecords = new ArrayList<>(copyTmp.values());
            // An empty temporary copy makes containsAll persist an empty temporary cache and
            // return false.
            containsAll(localFetchingRecords);

            LogTools.dispatchAction("SimpleTracer", "WatchRecordCacheImpl", "merge", "start sort");

            records = localOldRecords; // see cache
            records.addAll(localFetchingRecords); // & tmpCache
            Collections.sort(records);

            LogTools.dispatchAction("SimpleTracer", "WatchRecordCacheImpl", "merge", "update merged result");
            // The fields are swapped only after both writes, so the in-memory maps match what was
            // just persisted.
            cache = copyCache; //更新存储缓存
            tmpCache = copyTmp; //更新临时缓存
            LogTools.dispatchEventWithId("SimpleTracer", "WatchRecordLogic", "watch record merge", "");
            return true;
        }
        return false;
    }

    /**
     * 将记录写入存储缓存并持久化，DeleteAll 或列表为空时写入空缓存
     */
    public boolean writeCache(List<WatchRecord> localOldRecords,
            WatchRecordSupplement tag) {
        assertSubThread();
        boolean isClearAll = tag.operationType == WatchRecordSupplementOperationType.DeleteAll;
        // DeleteAll or an empty list persists an empty stored map that still carries tag.cacheKey.
        if (isClearAll || Utils.isEmpty(localOldRecords)) {
            KvConfig.watchRecordCache.set(WatchRecordCacheModel
                    .createCache(tag.cacheKey, new LinkedHashMap<String, WatchRecord>()));
            return true;
        }

        if (!Utils.isEmpty(localOldRecords)) {
            LinkedHashMap<String, WatchRecord> linkedHashMap = new LinkedHashMap<>();
            for (WatchRecord record : localOldRecords) {
                // Duplicate keys collapse, and the later record wins while keeping the first one's
                // position.
                linkedHashMap.put(WatchRecordFactory.buildCidFirstKeyFromRecord(record.getWatchRecordV1()), record);
            }
            KvConfig.watchRecordCache.set(WatchRecordCacheModel.createCache(tag.cacheKey, linkedHashMap));
            return true;
        }
        return false;
    }

    private boolean hasValidTime(@NonNull WatchRecordSupplement tag) {
        // Accepts any timestamp from 0 up.
        if (tag.timestamp >= 0) {
            return true;
        }
        return false;
    }
}
