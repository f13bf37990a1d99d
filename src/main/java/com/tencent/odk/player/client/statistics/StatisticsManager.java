/*
 * Process-wide singleton that keeps statistics about the boss_cmd_vv event per day key and uploads
 * stores from earlier days. The public static onEvent entry points check the config and the event
 * name, then queue small jobs on the manager's ThreadExecutor; those jobs change counters, flags
 * and the store list. The static accessors give the job classes access to this state. The
 * constructor queues a ScheduledTrigger. onDbPrepared marks the manager initialized, after which
 * trySendNext queues DeleteStoreJob to upload the first pending store. On success StoreSendOkJob
 * removes that store, deletes its file and tries the next one; a failed upload only clears the
 * sending flag.
 */
package com.tencent.odk.player.client.statistics;

import android.content.Context;

import com.tencent.odk.player.client.repository.ConfigRepository;
import com.tencent.odk.player.client.repository.ContextInfo;
import com.tencent.odk.player.client.service.task.EventDispatcher2;
import com.tencent.odk.player.client.util.PlayerLog;
import com.tencent.odk.player.client.util.ThreadExecutor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 统计记录管理
 *
 */
public class StatisticsManager {

    // 异步执行器
    public ThreadExecutor handler = null;

    /**
     * Created lazily by getInstance with double-checked locking; volatile so other threads never
     * see a partly built manager.
     */
    public static volatile StatisticsManager instance = null;

    public Context context;

    /**
     * Formats days as year, month and day digits. The US locale keeps the digits ASCII so that
     * file names stay stable.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    public EventDispatcher2 service;

    /**
     * Pending stores from earlier days, at most six after loadStores and sorted by name. Index 0
     * is always the next one to upload.
     */
    public List stores = new ArrayList<StatisticsStore>(6);

    /**
     * Day key of the current store. loadStores skips files named with the prefix plus this key.
     * While the key is still empty, every prefixed file matches that test, so none is loaded.
     */
    public String dateKey = "";

    /**
     * Store for the current day. Every counting job and applyDbPrepared write to it, so it must be
     * set before those jobs run; otherwise their exception is caught and reported with code 1005.
     */
    public StatisticsStore currentStore;

    public String storeDirPath = null;

    /**
     * Set true by OnDbPreparedOkJob; trySendNext does nothing while this is false.
     */
    public volatile boolean initialized = false;

    /**
     * True while a store upload is in flight. StoreSendOkJob clears it on success and
     * ResetSendingJob clears it on failure.
     */
    public volatile boolean sending;

    /**
     * Each counting job, DeleteStoreJob and OnDbPreparedOkJob return at once while this is false.
     */
    public volatile boolean dbReady;

    public File storeDir;

    /**
     * Built once from the app id and then reused. loadStores reads the field directly, so
     * buildCacheKeyPrefix must have run first; startsWith with a null prefix throws.
     */
    public static String cacheKeyPrefix;

    public static final String buildCacheKeyPrefix(Context context) {

        if (cacheKeyPrefix == null) {
            // For example, app id 123 gives podk_123_boss_cmd_vv_.
            cacheKeyPrefix = "podk_" + ContextInfo.getAppId(context) + "_boss_cmd_vv_";

        }

        return cacheKeyPrefix;
    }

    public static String getCacheKeyPrefix(Context context) {
        return buildCacheKeyPrefix(context);
    }

    public static StatisticsStore setCurrentStore(StatisticsManager manager, StatisticsStore store) {
        manager.currentStore = store;
        return store;
    }

    public static StatisticsStore getCurrentStore(StatisticsManager manager) {
        return manager.currentStore;
    }

    public static Context getContext(StatisticsManager manager) {
        return manager.context;
    }

    public static String getDateKey(StatisticsManager manager) {
        return manager.dateKey;
    }

    public static String setDateKey(StatisticsManager manager, String dateKey) {
        manager.dateKey = dateKey;
        return dateKey;
    }

    public static boolean isSending(StatisticsManager manager) {
        return manager.sending;
    }

    public static boolean setSending(StatisticsManager manager, boolean sending) {
        manager.sending = sending;
        return sending;
    }

    public static boolean isDbReady(StatisticsManager manager) {
        return manager.dbReady;
    }

    public static boolean setDbReady(StatisticsManager manager, boolean dbReady) {
        manager.dbReady = dbReady;
        return dbReady;
    }

    public static boolean setInitialized(StatisticsManager manager, boolean initialized) {
        manager.initialized = initialized;
        return initialized;
    }

    public static List getStores(StatisticsManager manager) {
        return manager.stores;
    }

    public static EventDispatcher2 getService(StatisticsManager manager) {
        return manager.service;
    }

    /**
     * EventService的处理
     */
    public static EventDispatcher2 setService(StatisticsManager manager, EventDispatcher2 dispatcher) {
        manager.service = dispatcher;
        return dispatcher;
    }

    public static File setStoreDir(StatisticsManager manager, File storeDir) {
        manager.storeDir = storeDir;
        return storeDir;
    }

    public static SimpleDateFormat getDateFormat(StatisticsManager manager) {
        return manager.dateFormat;
    }

    public static String getStoreDirPath(StatisticsManager manager) {
        return manager.storeDirPath;
    }

    public static String setStoreDirPath(StatisticsManager manager, String storeDirPath) {
        manager.storeDirPath = storeDirPath;
        return storeDirPath;
    }

    public static void deleteStoreRecord(StatisticsManager manager, StatisticsStore store) {
        manager.deleteStoreRecordFile(store);
    }

    public static void doApplyDbPrepared(StatisticsManager manager, boolean newly, int recovered) {
        manager.applyDbPrepared(newly, recovered);
    }

    /**
     * 构造函数
     */
    public StatisticsManager(Context context) {

        // A null context is rejected up front because every job later reads the context through
        // getContext.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        // The application context is preferred so the long-lived singleton does not hold a
        // shorter-lived context. The given context is used when there is no application context.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }

        this.handler = new ThreadExecutor("player_odk_statistics_handler", false);

        // 提交初始化任务
        try {
            // If queuing fails, the error is only logged and the constructor still returns. The
            // manager then stays uninitialized, so trySendNext never sends.
            this.handler.execute(new ScheduledTrigger(this, null));
        } catch (Throwable e) {
            PlayerLog.error("ExceptionReportManager init", e);
        }

    }

    /**
     * The flag is cleared through the executor rather than directly, so the change runs in line
     * with the other queued jobs.
     */
    public void resetSending() {
        this.handler.execute(new ResetSendingJob(this));
    }

    public static void refreshStores(StatisticsManager manager) {
        manager.loadStores();
    }

    /**
     * These quick checks run on the caller's thread. DeleteStoreJob repeats the sending check and
     * the empty-list check on the executor.
     */
    public void trySendNext() {

        // 跳过无需发数据的情况
        if (ConfigRepository.isEnabled() == false) {
            return;
        }

        if (stores.size() == 0) {
            return;
        }

        if (this.initialized == false) {
            return;
        }

        if (this.sending == true) {
            return;
        }

        this.handler.execute(new DeleteStoreJob(this));
    }

    /**
     * 删除已经发送的记录文件
     */
    private void deleteStoreRecordFile(StatisticsStore store) {
        // Store files live in storeDirPath as the store name plus .xml. A failed delete is silent;
        // StoreSendOkJob has already removed the store from the list.
        File file = new File(storeDirPath, store.getName() + ".xml");
        if (file.delete()) {
            PlayerLog.debug(store.getName() + " delete ok");
        }
    }

    /**
     * Uses the same file naming as deleteStoreRecordFile but takes a bare name. It is used while
     * pruning old files that never become StatisticsStore objects.
     */
    private void deleteStoreFile(String storeName) {
        File file = new File(storeDirPath, storeName + ".xml");
        if (file.delete()) {
            PlayerLog.debug(storeName + " delete ok");
        }
    }

    private void loadStores() {

        // listFiles returns null when storeDir is not a readable directory; in that case nothing
        // is loaded.
        File[] files = this.storeDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        // write into temp array list
        List<String> tempStores = new ArrayList<String>(10);
        for (File file : files) {
            String fileName = file.getName();
            // The current day's file is skipped, so only earlier days become pending stores.
            if (fileName.startsWith(cacheKeyPrefix + dateKey)) {
                continue;
            }

            if (fileName.startsWith(cacheKeyPrefix)) {
                // replace removes every .xml occurrence in the name; the bare name is what
                // StatisticsStore and deleteStoreFile expect.
                fileName = fileName.replace(".xml", "");
                tempStores.add(fileName);
            }

        }

        int count = tempStores.size();
        if (count == 0) {
            // no old cache files
            return;
        }

        if (count > 1) {
            // With a shared prefix, day keys of equal length sort by date, so index 0 is the
            // oldest.
            Collections.sort(tempStores);
        }

        // 限制上限为保存6天信息
        int maxLimit = 6;

        // Example: 8 old files give deleteCount 2, so the two oldest files are deleted from disk
        // and count becomes 6.
        if (count > maxLimit) {
            int deleteCount = count - maxLimit;

            for (int j = 0; j < deleteCount; j++) {
                // 列表已排序，每次删除最早的一条
                String storeName = tempStores.get(0);
                deleteStoreFile(storeName);
                tempStores.remove(0);
            }
            // reset total count
            count = 6;

        }

        for (int i = 0; i < count; i++) {
            String storeName = tempStores.get(i);
            // Every store is built with the current dateKey, so dateKey should be set before this
            // runs.
            StatisticsStore store = new StatisticsStore(context, storeName, dateKey);
            stores.add(store);
        }

    }

    /**
     * 获取实例
     */
    public static StatisticsManager getInstance(Context context) {

        // The second check inside the lock stops two threads that both saw null from each building
        // a manager.
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * DB初始化完成处理
     */
    private void applyDbPrepared(final boolean newly, final int recovered) {

        // 保存DB创建状态
        this.currentStore.applyResult(this.dateKey, recovered, newly);

        // also save to last one
        int size = this.stores.size();
        // After sorting, the last entry is the newest pending day; it receives the same result as
        // the current store.
        if (size != 0) {
            ((StatisticsStore) this.stores.get(size - 1)).applyResult(this.dateKey, recovered, newly);
        }

    }

    /**
     * 新加事件发送成功
     */
    private void scheduleSendOk(final String eventName, final int sent) {

        // The schedule methods only queue a job; the counter changes later on the executor and is
        // skipped if dbReady is still false by then.
        handler.execute(new SendOkJob(this, sent));

    }

    /**
     * 新加事件发送失败并丢弃
     */
    private void scheduleSendFail(final String eventName, final int lost) {

        handler.execute(new SendFailJob(this, lost));

    }

    /**
     * event xml过长被拒绝
     */
    private void scheduleRejectByLength(final String eventName) {

        handler.execute(new OnEventRejectByLengthJob(this));
    }

    /**
     * 事件被服务器端拒绝
     */
    private void scheduleRejectByServer(final String eventName, final int lost) {

        handler.execute(new OnEventRejectByServerJob(this, lost));
    }

    /**
     * 事件被db丢弃
     */
    private void scheduleRejectByDb(final String eventName) {

        handler.execute(new OnEventRejectByDbJob(this));
    }

    /**
     * DB准备就绪
     */
    private void scheduleDbPrepared(final boolean newly, final int recovered) {

        handler.execute(new OnDbPreparedOkJob(this, newly, recovered));

    }

    /**
     * 仅记录一条vv请求(上层调用)
     */
    public static void onEvent(Context context, String eventName) {

        // skip
        if (ConfigRepository.isEnabled() == false) {
            return;
        }

        // Any other event name returns before getInstance, so it never creates the manager.
        if ("boss_cmd_vv".equals(eventName) == false) {
            return;
        }

        try {

            // getInstance may construct the manager here. The IllegalArgumentException for a null
            // context is caught below and logged.
            getInstance(context).scheduleOnEvent(eventName);

        } catch (Exception e) {
            PlayerLog.error("onEvent", e);
        }

    }

    /**
     * 仅记录一次发送成功(上层调用)
     */
    public static void onEventSendOk(Context context, String name, int sent) {
        // skip
        if (ConfigRepository.isEnabled() == false) {
            return;
        }

        // The same config and name filter applies to every counting entry point below.
        if ("boss_cmd_vv".equals(name) == false) {
            return;
        }

        try {

            getInstance(context).scheduleSendOk(name, sent);

        } catch (Exception e) {
            PlayerLog.error("onEventSendOk", e);
        }
    }

    /**
     * 仅记录一次发送失败(上层调用)
     */
    public static void onEventSendFail(Context context, String name, int lost) {
        // skip
        if (ConfigRepository.isEnabled() == false) {
            return;
        }

        if ("boss_cmd_vv".equals(name) == false) {
            return;
        }

        try {

            getInstance(context).scheduleSendFail(name, lost);

        } catch (Exception e) {
            PlayerLog.error("onEventSendOk", e);
        }
    }

    /**
     * event xml过长被拒绝
     */
    public static void onEventRejectByLength(Context context, String name) {

        // skip
        if (ConfigRepository.isEnabled() == false) {
            return;
        }

        if ("boss_cmd_vv".equals(name) == false) {
            return;
        }

        try {
            getInstance(context).scheduleRejectByLength(name);
        } catch (Exception e) {
            PlayerLog.error("onEventRejectByLength", e);
        }

    }

    /**
     * 被服务器端拒绝
     */
    public static void onEventRejectByServer(Context context, String name, int lost) {

        // skip
        if (ConfigRepository.isEnabled() == false) {
            return;
        }

        if ("boss_cmd_vv".equals(name) == false) {
            return;
        }

        try {
            getInstance(context).scheduleRejectByServer(name, lost);
        } catch (Exception e) {
            PlayerLog.error("onEventRejectByServer", e);
        }
    }

    /**
     * record dropped by db(上层调用)
     */
    public static void onEventRejectByDb(Context context, String name) {

        // skip
        if (ConfigRepository.isEnabled() == false) {
            return;
        }

        if ("boss_cmd_vv".equals(name) == false) {
            return;
        }

        try {
            getInstance(context).scheduleRejectByDb(name);
        } catch (Exception e) {
            PlayerLog.error("onEventRejectByDb", e);
        }
    }

    /**
     * DB初始化完成(上层调用)
     */
    public static void onDbPrepared(Context context, boolean newly, int recovered) {

        // skip
        if (ConfigRepository.isEnabled() == false) {
            // Unlike the event entry points, there is no event-name filter here.
            return;
        }
        try {

            getInstance(context).scheduleDbPrepared(newly, recovered);

        } catch (Exception e) {
            PlayerLog.error("onDbPreparedOk", e);
        }

    }

    public void onStoreSendOk(StatisticsStore store) {

        // Called from the HTTP callback; the list, file and flag changes are moved onto the
        // executor.
        this.handler.execute(new StoreSendOkJob(this, store));

    }

    /**
     * 记录一次事件(内部调用)
     */
    private void scheduleOnEvent(String eventName) {
        // The realtime or batch choice is made when the job runs, not when the event is queued.
        this.handler.execute(new OnEventJob(this));
    }
}
