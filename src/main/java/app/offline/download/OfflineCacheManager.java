/*
 * Wraps an offline download engine: `downloader` runs the tasks, `recordManager` reads their
 * records, and `albumCache` stores a title per cid. Engine events arrive at `taskListener`. It
 * passes each one to the registered `TaskCallback` listeners, then starts or stops the background
 * download service, sends a report and posts a completion notification. Query methods read records
 * from the record manager and shape them into `DownloadGroup` objects keyed by cid, sorted newest
 * first by last-modified time. The instance is normally reached through `Holder`, and engine
 * events reach listeners only after the constructor has registered `taskListener`.
 */
package app.offline.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.offlinedownloader.api.ITDDownloadTaskListener;
import com.tencent.qqlive.offlinedownloader.api.ITDDownloader;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordDataManager;
import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.offlinedownloader.api.TDOfflineDownloaderEngine;
import com.tencent.qqlive.offlinedownloader.api.TDOptionalParam;
import com.tencent.qqlive.offlinedownloader.api.TDProgressInfo;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.datamodel.cctvjce.CachedVideoIdInfo;
import com.tencent.videolite.android.offline.BackstageDownloadService;
import com.tencent.videolite.android.offline.cache.OfflineAlbumDataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.eventbus.index.log.api.LogHelper;
import app.config.flags.AppContextHolder;
import offline.album.AlbumRecord;
import offline.album.AlbumRepository;
import n.z.h0.a.v2.report.ReportCenter;
import video.offline.download.DownloadVideoInfoLoop;

public class OfflineCacheManager implements DownloadManager2 {
    public static final String TAG = "TDTrace_OfflineCacheManager";
    /**
     * A copy-on-write list, so each notify loop walks a snapshot, and a callback that adds or
     * removes listeners while being notified does not disturb the loop in progress.
     */
    public CopyOnWriteArrayList<TaskCallback> listeners;
    public ITDDownloader downloader;
    public ITDRecordDataManager recordManager;
    /**
     * Keyed by cid, with the group title kept in the album record's ext data. `updateRecordTitle`
     * writes it, the group builders read it, and the delete paths remove a cid's entry once no
     * record carries that cid.
     */
    public AlbumRepository albumCache;
    /**
     * Built once, when the instance is created, so the application context must already be
     * available then. The same intent object is used for every start and stop, so both target the
     * same service.
     */
    public Intent serviceIntent = new Intent(AppContextHolder.getContext(), BackstageDownloadService.class);
    /**
     * Registered on the downloader in the constructor. Every callback forwards to the listeners
     * first and does the service, report and notification work afterwards.
     */
    public ITDDownloadTaskListener taskListener = new ITDDownloadTaskListener() {
        @Override
        public void onDownloadTaskProgress(String taskId, TDProgressInfo progressInfo) {
            LogHelper.logDebug(TAG,
                    "onDownloadTaskProgress, taskId: " + taskId
                            + ", completedSize: " + progressInfo.getCompletedSize() + ", normalSpeed: " + progressInfo.getNormalSpeedKBps()
                            + ", accelerateSpeed: " + progressInfo.getAccelerateSpeedKBps()
                            + ", fileSize: " + progressInfo.getFileSize()
                            + ", playableDuration: " + progressInfo.getPlayableDurationSec());
            // Listeners get the progress before the service start is tried, so a failing start
            // cannot hold back the progress update.
            notifyProgress(taskId, progressInfo);
            // 启动下载服务并保持后台
            try {
                // Runs on every progress event. Android delivers repeated `startService` calls to
                // an already running service as extra start commands, and on newer Android
                // versions it can throw while the app is in the background, so the exception is
                // caught to keep progress handling going.
                AppContextHolder.getContext().startService(serviceIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDownloadTaskError(String taskId, int errorCode, String errorMessage) {
            LogHelper.logDebug(TAG,
                    "onDownloadTaskError, taskId: " + taskId + ", errorCode: " + errorCode + ", errorMessage:" + errorMessage);

            // Listeners get only the error code; the error message goes to the log line above and
            // nowhere else.
            notifyError(taskId, errorCode);

            // 发送上报事件
            if(recordManager != null){
                // Only unfinished records are searched, so an errored task that is not among them
                // produces no report.
                TDDownloadRecord record = recordManager.queryUnfinishedDownloadRecord(taskId);
                if(record != null){
                    // The engine's error code goes into the report's content field, while the
                    // finished path sends 0 there.
                    reportCacheFinishedEvent(errorCode, record.getVid());
                }
            }

            // Stops the service when no unfinished record is left, or when the failed task is the
            // one `getCurrentRecord` would pick. Example: A is unfinished in state 1 and B fails;
            // the count is at least 2 and the current record is A, so the service keeps running.
            if (getRunningCount() == 0 || (getCurrentRecord() != null && taskId.equals(getCurrentRecord().getTaskId()))) {
                // 如果当前已经没有缓存任务时，停止服务
                AppContextHolder.getContext().stopService(serviceIntent);
            }
        }

        @Override
        public void onDownloadTaskFinished(String taskId, TDDownloadRecord record) {
            // Listeners are told even when `record` is null; reporting, stopping the service and
            // registering the vid need the record.
            notifyFinished(taskId, record);
            if (record != null) {
                reportCacheFinishedEvent(0, record.getVid());
                // `getCurrentRecord` returns a state-1 record whenever one exists, so a current
                // state other than 1 means no unfinished record is in state 1. Only then, or when
                // none is unfinished, do the service stop and the notification happen.
                if (getRunningCount() == 0 || (getCurrentRecord().getState() != 1) ) {
                    AppContextHolder.getContext().stopService(serviceIntent);
                    // 发通知
                    showCompletionNotification("下载完成，点击查看", "");
                }

                // 登记已缓存完成的 vid
                CachedVideoIdInfo cachedVideoIdInfo = new CachedVideoIdInfo();
                // Only the vid is filled in before the info object goes to
                // `DownloadVideoInfoLoop`.
                cachedVideoIdInfo.vid = record.getVid();

                DownloadVideoInfoLoop.getInstance().addVideoId(cachedVideoIdInfo);
            }
        }

        @Override
        public void onDownloadTaskStarted(String taskId) {
            notifyStarted(taskId);
        }

        @Override
        public void onDownloadTaskStopped(String taskId) {
            notifyStopped(taskId);
            // Any single task stopping stops the service, whatever other tasks are doing.
            AppContextHolder.getContext().stopService(serviceIntent);
        }

        @Override
        public void onDownloadTaskRemoved(String taskId) {
            notifyRemoved(taskId);
            TDDownloadRecord runningRecord = getCurrentRecord();

            // Same rule as the error path, with the current record fetched once and null-checked
            // before comparing task ids.
            if (getRunningCount() == 0 || (runningRecord != null && taskId.equals(runningRecord.getTaskId()))) {
                AppContextHolder.getContext().stopService(serviceIntent);
            }
        }

        @Override
        public void onDownloadTaskAwaited(String taskId) {
            notifyAwaited(taskId);
        }
    };

    /**
     * Builds an "imp" report. `udf_kv` holds the event id, the vid as `item_id`, the result code
     * as `content`, and a `cur_pg` map that nests the previous page id under `ref_pg`. The
     * provider's common params are merged in at the top level after `udf_kv`, so a common param
     * with the same key would replace it.
     */
    private void reportCacheFinishedEvent(int content, String vid){
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "toast_cache_finished");
        udfKv.put("item_id", vid);
        udfKv.put("content", content);
        Map<String, Object> curPage = new HashMap<>();
        Map<String, Object> refPage = new HashMap<>();
        refPage.put("pgid", ReportCenter.getPrePageId());
        curPage.put("ref_pg", refPage);
        // Page depth and current page id are turned into strings with `+ ""`, while the previous
        // page id is stored as returned.
        curPage.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPage.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPage);
        params.put("udf_kv", udfKv);
        Map<String, String> map = ReportCenter.getReportProvider().getCommonParams();
        params.putAll(map);
        MTAReport.reportWithKeyValues("imp", params, "");
    }

    /**
     * No-op implementation of every `TaskCallback` method, so a listener can extend it and
     * override only the events it cares about.
     */
    public static class TaskListenerAdapter implements TaskCallback {

        @Override
        public void onDownloadTaskStarted(String taskId) {

        }

        @Override
        public void onDownloadTaskStopped(String taskId) {

        }

        @Override
        public void onDownloadTaskFinished(String taskId, TDDownloadRecord record) {

        }

        @Override
        public void onDownloadTaskRemoved(String taskId) {

        }

        @Override
        public void onDownloadTaskProgress(String taskId, TDProgressInfo progressInfo) {

        }

        @Override
        public void onDownloadTaskError(String taskId, int errorCode) {

        }

        @Override
        public void onDownloadTaskAwaited(String taskId) {

        }
    }

    /**
     * The contract that listeners registered through `addListener` implement. Each method is
     * driven by the matching `taskListener` event with the same task id.
     */
    public interface TaskCallback {
        // 任务开始
        void onDownloadTaskStarted(String taskId);

        // 任务停止
        void onDownloadTaskStopped(String taskId);

        // 任务完成
        void onDownloadTaskFinished(String taskId, TDDownloadRecord record);

        // 任务移除
        void onDownloadTaskRemoved(String taskId);

        // 任务下载进度信息回调
        void onDownloadTaskProgress(String taskId, TDProgressInfo progressInfo);

        // 任务下载发生错误
        void onDownloadTaskError(String taskId, int errorCode);

        /**
         * Called when the engine reports a task as awaited, with no extra data.
         */
        void onDownloadTaskAwaited(String taskId);
    }

    /**
     * `INSTANCE` is created when `Holder` is first initialised, which happens on the first
     * `getInstance` call. The JVM's class initialisation makes that creation happen once, even
     * with concurrent callers.
     */
    public static class Holder {
        public static final OfflineCacheManager INSTANCE = new OfflineCacheManager();

        public static OfflineCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static OfflineCacheManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * The constructor is public, so instances can be made outside `Holder`. Each one builds its
     * own album cache and registers its own `taskListener`.
     */
    public OfflineCacheManager() {
        listeners = new CopyOnWriteArrayList<>();
        downloader = TDOfflineDownloaderEngine.getOfflineDownloader();
        recordManager = TDOfflineDownloaderEngine.getRecordDataManager();
        albumCache = new OfflineAlbumDataCache();
        downloader.registerDownloadListener(taskListener);
    }

    /**
     * True when no record of any state carries the cid. An empty cid makes `getRecordsByGroup`
     * return null, which also counts as unused.
     */
    private boolean isCidUnused(String cid) {
        List<TDDownloadRecord> records = getRecordsByGroup(cid);
        return records == null || records.isEmpty();
    }

    @Override
	public void addListener(TaskCallback callback) {
        // Null is ignored, but duplicates are not: a callback added twice receives each event
        // twice.
        if (callback != null) {
            listeners.add(callback);
        }
    }

    @Override
    public void removeListener(TaskCallback callback) {
        if (callback != null) {
            // `CopyOnWriteArrayList.remove` drops only the first matching entry, so a callback
            // added twice must be removed twice.
            listeners.remove(callback);
        }
    }

    /**
     * Keeps the records whose cid matches, uses the greatest last-modified time as the group's
     * duration, and takes the title from the album cache. Example: matching times 100, 300 and 200
     * give a duration of 300. With no match, the group is empty with duration 0 and may still get
     * a cached title.
     */
    private DownloadGroup buildDownloadGroup(List<TDDownloadRecord> records, String cid) {
        DownloadGroup group = new DownloadGroup(cid);
        long mostRecentTime = 0;

        for (TDDownloadRecord record : records) {
            // `cid` must be non-null here; every caller checks it for emptiness first.
            if (!cid.equals(record.getCid())) {
                continue;
            }

            mostRecentTime = ((mostRecentTime >= record.getLastModifiedTimeMs())
                    ? mostRecentTime : record.getLastModifiedTimeMs());

            group.addRecord(record);
        }

        AlbumRecord albumRecord = albumCache.findAlbum(cid);
        String description = albumRecord != null ? albumRecord.getExtData() : "";

        group.setTitle(description);
        group.setDuration(mostRecentTime);

        return group;
    }

    /**
     * Changes the caller's set in place. Every cid still carried by any record is removed from it,
     * leaving only cids that no record uses any more.
     */
    private void removeActiveCids(Set<String> cids) {
        List<TDDownloadRecord> activeRecords = recordManager.getAllRecords();
        Set<String> fresh = new HashSet<>();
        collectCids(fresh, activeRecords);
        cids.removeAll(fresh);
    }

    /**
     * Adds the non-empty cids of `records` to the given set; null or empty input leaves the set
     * unchanged.
     */
    private void collectCids(Set<String> cids, List<TDDownloadRecord> records) {
        if (records == null || records.isEmpty()) {
            return;
        }

        for (TDDownloadRecord record : records) {
            if (!TextUtils.isEmpty(record.getCid())) {
                cids.add(record.getCid());
            }
        }
    }

    @Override
    public void setExtra(String taskId, String extra) {
        recordManager.updateExtDataForDownloadRecord(taskId, extra);
    }

    @Override
    public TDDownloadRecord findRecord(String taskId) {
        // Only unfinished records are searched, so a finished task's id returns null.
        return recordManager.queryUnfinishedDownloadRecord(taskId);
    }

    @Override
    public String getDownloadPath(TDDownloadParam param) {
        // Creates a task from the param and starts it right away. It returns the new task id, or
        // an empty string without starting anything when creation yields no id.
        String taskId = downloader.createDownloadTask(param);

        if (TextUtils.isEmpty(taskId)) {
            return "";
        }

        downloader.startDownloadTask(taskId);
        return taskId;
    }

    @Override
    public TDDownloadRecord findRecordByVid(String vid) {
        // Returns the first record with a matching vid, in the record manager's order, across
        // finished and unfinished records alike.
        if (TextUtils.isEmpty(vid)) {
            return null;
        }

        List<TDDownloadRecord> records = recordManager.getAllRecords();
        return findRecordByVid(vid, records);
    }

    private TDDownloadRecord findRecordByVid(String vid, List<TDDownloadRecord> records) {
        if (records == null || records.isEmpty()) {
            return null;
        }

        for (TDDownloadRecord record : records) {
            if (vid.equals(record.getVid())) {
                return record;
            }
        }

        return null;
    }

    @Override
    public void setMaxConcurrent(int maxConcurrent) {
        // Passes the value as a long option under integer key 12. No range check is done here.
        downloader.setOptionalParam(new TDOptionalParam.LongParamBuilder().param(12, maxConcurrent).build());
    }

    @Override
    public List<TDDownloadRecord> getRecordsByGroup(String cid) {
        if (TextUtils.isEmpty(cid)) {
            return null;
        }

        List<TDDownloadRecord> tmp = recordManager.getAllRecords();
        List<TDDownloadRecord> result = new ArrayList<>();

        if (tmp == null || tmp.isEmpty()) {
            return result;
        }

        for (TDDownloadRecord record : tmp) {
            if (!cid.equals(record.getCid())) {
                continue;
            }

            result.add(record);
        }

        return result;
    }

    @Override
    public void deleteRecords(List<String> taskIds) {
        if (taskIds == null || taskIds.isEmpty()) {
            return;
        }

        for (String taskId : taskIds) {
            if (TextUtils.isEmpty(taskId)) {
                continue;
            }

            downloader.stopDownloadTask(taskId);
        }
    }

    @Override
    public TDDownloadRecord getCurrentRecord() {
        List<TDDownloadRecord> records = recordManager.queryUnFinishedRecords();
        if (records == null || records.isEmpty()) {
            return null;
        }

        // 优先返回正在下载的任务，否则返回第一个未完成的任务
        for (TDDownloadRecord record : records) {
            if (record.getState() == 1) {
                return record;
            }
        }

        return records.get(0);
    }

    @Override
    public void updateState(String id, int state) {
        TDOfflineDownloaderEngine.setUpcInfo(id, state);
        downloader.setOptionalParam(new TDOptionalParam.StringParamBuilder().param(1, id).build());
        downloader.setOptionalParam(new TDOptionalParam.LongParamBuilder().param(2, state).build());
    }

    @Override
    public List<TDDownloadRecord> getAllRecords() {
        // Despite the name, only unfinished records are returned; this is the same list
        // `getRunningCount` counts.
        return recordManager.queryUnFinishedRecords();
    }

    @Override
    public boolean isStateActive(int state) {
        // Every non-zero state code counts as active, not just state 1.
        return (state != 0);
    }

    public PendingIntent buildContentIntent() {
        // An `ACTION_VIEW` intent on a fixed app URI, wrapped with request code 0 and no flags, so
        // each call describes the same pending intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("zalnetia://pelvania.com/MyCacheActivity"));
        return PendingIntent.getActivity(AppContextHolder.getContext(), 0, intent, 0);
    }

    @Override
    public void setAutoStart(boolean flag) {
        // Each of these setters maps to one engine optional param under an integer key; the
        // boolean ones use `BooleanParamBuilder`.
        downloader.setOptionalParam(new TDOptionalParam.BooleanParamBuilder().param(4, flag).build());
    }

    @Override
    public void updateRecordTitle(String cid, String title) {
        // Saves, keyed by cid, the title that the group builders later read back as the
        // description from the album record's ext data.
        AlbumRecord albumRecord = new AlbumRecord.Builder()
                .setAlbumId(cid)
                .setExtData(title)
                .build();
        albumCache.save(albumRecord);
    }

    @Override
    public void release() {
        // Starts every download task on the downloader; nothing is released here.
        downloader.startAllDownloadTasks();
    }

    @Override
	public void fetchVInfo(String taskId, ITDRecordVInfoListener listener) {
        // Returns silently when the task has no unfinished record, so the listener is never called
        // in that case.
        TDDownloadRecord record = recordManager.queryUnfinishedDownloadRecord(taskId);
        if (record == null) {
            return;
        }

        recordManager.queryVInfoAsync(record, listener);
    }

    @Override
    public long getAvailableSpace() {
        // Returns the total size of the records as reported by the record manager.
        return recordManager.getTotalRecordSize();
    }

    @Override
    public void pauseTask(String taskId) {
        downloader.stopDownloadTask(taskId);
    }

    @Override
    public void resumeTask(String taskId) {
        // Unlike `getDownloadPath`, this passes a second argument to `startDownloadTask`.
        downloader.startDownloadTask(taskId, 20);
    }

    @Override
    public List<TDDownloadRecord> getRecordsForGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }

        List<TDDownloadRecord> records = recordManager.getAllRecords();
        return findRecordsByVid(groupId, records);
    }

    /**
     * Never returns null; an empty list means no records or no vid match.
     */
    private List<TDDownloadRecord> findRecordsByVid(String vid, List<TDDownloadRecord> records) {
        List<TDDownloadRecord> result = new ArrayList<>();

        if (records == null || records.isEmpty()) {
            return result;
        }

        for (TDDownloadRecord record : records) {
            if (vid.equals(record.getVid())) {
                result.add(record);
            }
        }

        return result;
    }

    @Override
    public void setNotifyOnComplete(boolean flag) {
        downloader.setOptionalParam(new TDOptionalParam.BooleanParamBuilder().param(15, flag).build());
    }

    @Override
    public void setResumeOnWifi(boolean flag) {
        downloader.setOptionalParam(new TDOptionalParam.BooleanParamBuilder().param(5, flag).build());
    }

    @Override
    public void queryVInfoAsync(TDDownloadRecord downloadRecord, ITDRecordVInfoListener listener) {
        recordManager.queryVInfoAsync(downloadRecord, listener);
    }

    @Override
    public int getDownloadCount() {
        // Counts finished and unfinished records together, and returns 0 when the manager returns
        // null.
        List<TDDownloadRecord> records = recordManager.getAllRecords();
        return records != null ? records.size() : 0;
    }

    @Override
    public void setPausedOnMobile(boolean flag) {
        downloader.setOptionalParam(new TDOptionalParam.BooleanParamBuilder().param(14, flag).build());
    }

    /**
     * Returns null for an empty cid or when nothing has finished. Otherwise it returns the
     * finished records of that cid as a group, which may be empty.
     */
    public DownloadGroup getFinishedGroup(String cid) {
        if (TextUtils.isEmpty(cid)) {
            return null;
        }

        List<TDDownloadRecord> records = recordManager.queryFinishedRecords();
        if (records == null || records.isEmpty()) {
            return null;
        }

        return buildDownloadGroup(records, cid);
    }

    @Override
    public void removeTask(String taskId) {
        // Hands the task id to the engine as a string option under key 3 rather than calling
        // `removeDownloadTask`.
        downloader.setOptionalParam(new TDOptionalParam.StringParamBuilder().param(3, taskId).build());
    }

    @Override
    public Map<TDDownloadParam, String> resolveDownloadPaths(List<TDDownloadParam> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        Map<TDDownloadParam, String> result = new LinkedHashMap<>();

        for (TDDownloadParam param : params) {
            if (param == null) {
                continue;
            }
            String taskId = downloader.createDownloadTask(param);

            if (TextUtils.isEmpty(taskId)) {
                taskId = "";
            }

            result.put(param, taskId);
            downloader.startDownloadTask(taskId);
        }

        return result;
    }

    @Override
    public List<DownloadGroup> getGroups() {
        List<TDDownloadRecord> tmps = recordManager.queryFinishedRecords();

        if (tmps == null || tmps.isEmpty()) {
            return new ArrayList<>(0);
        }

        return groupRecordsByCid(tmps);
    }

    // 按最近修改时间降序插入
    private void insertSortedGroup(List<DownloadGroup> groups, DownloadGroup group) {
        if (groups.isEmpty()) {
            groups.add(group);
            return;
        }

        int index = -1;
        int total = groups.size();

        for (int i = 0; i < total; ++i) {
            if (group.getDuration() > groups.get(i).getDuration()) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            groups.add(group);
        } else {
            groups.add(index, group);
        }
    }

    /**
     * The first pass buckets records by cid in first-seen order and tracks each bucket's latest
     * time. Empty cids share the "unknown" key, as does a cid that is literally "unknown". The
     * second pass turns that key back into "" for the group id and the album lookup, while reading
     * the time under the original key.
     */
    private List<DownloadGroup> groupRecordsByCid(List<TDDownloadRecord> tmps) {
        // <cid, records>
        Map<String, List<TDDownloadRecord>> mapping = new LinkedHashMap<>();
        // <cid, updatetime>
        Map<String, Long> timeMap = new HashMap<>();

        for (TDDownloadRecord tmp : tmps) {
            String cid = tmp.getCid();
            cid = (TextUtils.isEmpty(cid)) ? "unknown" : cid;

            List<TDDownloadRecord> ts = mapping.get(cid);
            if (ts == null) {
                ts = new ArrayList<>();
                mapping.put(cid, ts);
            }

            ts.add(tmp);

            Long time = timeMap.get(cid);
            if (time == null) {
                // The first record seeds the bucket's time; later records replace it only when
                // newer.
                timeMap.put(cid, tmp.getLastModifiedTimeMs());
            } else {
                time = ((time >= tmp.getLastModifiedTimeMs())
                        ? time : tmp.getLastModifiedTimeMs());
                timeMap.put(cid, time);
            }
        }

        List<DownloadGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<TDDownloadRecord>> entry : mapping.entrySet()) {
            String cid = "unknown".equals(entry.getKey()) ? "" : entry.getKey();

            AlbumRecord albumRecord = albumCache.findAlbum(cid);
            String description = albumRecord != null ? albumRecord.getExtData() : "";
            Long time = timeMap.get(entry.getKey());

            DownloadGroup group = new DownloadGroup(cid);
            group.setRecords(entry.getValue());
            group.setTitle(description);
            group.setDuration(time != null ? time : 0);
            insertSortedGroup(groups, group);
        }

        return groups;
    }

    @Override
    public DownloadGroup getGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return new DownloadGroupFactory().createGroup(groupId);
        }

        List<TDDownloadRecord> records = recordManager.queryUnFinishedRecords();

        if (records == null || records.isEmpty()) {
            AlbumRecord albumRecord = albumCache.findAlbum(groupId);
            String description = albumRecord != null ? albumRecord.getExtData() : "";
            return new DownloadGroupFactory().createGroupWithTitle(groupId, description);
        }

        return buildDownloadGroup(records, groupId);
    }

    @Override
    public DownloadGroup getOrCreateGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return new DownloadGroupFactory().createGroup(groupId);
        }

        List<TDDownloadRecord> records = recordManager.queryFinishedRecords();

        if (records == null || records.isEmpty()) {
            AlbumRecord albumRecord = albumCache.findAlbum(groupId);
            String description = albumRecord != null ? albumRecord.getExtData() : "";
            return new DownloadGroupFactory().createGroupWithTitle(groupId, description);
        }

        return buildDownloadGroup(records, groupId);
    }

    @Override
    public int getRunningCount() {
        // Counts every unfinished record, whatever its state, not only those in state 1.
        List<TDDownloadRecord> records = recordManager.queryUnFinishedRecords();
        return records != null ? records.size() : 0;
    }

    @Override
    public void pauseAll() {
        downloader.stopAllDownloadTasks();
    }

    @Override
    public void resumeAll() {
        List<TDDownloadRecord> records = recordManager.queryUnFinishedRecords();
        Set<String> cids = new HashSet<>();
        for (TDDownloadRecord record : records) {
            cids.add(record.getCid());
            downloader.removeDownloadTask(record.getTaskId());
        }

        clearCacheForCids(cids);
    }

    @Override
    public void clearCompleted() {
        List<TDDownloadRecord> tmp = recordManager.getAllRecords();

        for (TDDownloadRecord r : tmp) {
            downloader.removeDownloadTask(r.getTaskId());
        }

        albumCache.clear();
    }

    @Override
    public List<DownloadGroup> getFinishedGroups() {
        List<TDDownloadRecord> tmps = recordManager.queryFinishedRecords();

        if (tmps == null || tmps.isEmpty()) {
            return new ArrayList<>(0);
        }

        return groupRecordsByVid(tmps);
    }

    /**
     * Example: records (c1, v1), (empty cid, v2) and (c1, v3) give a group "c1" with two records
     * and a group "v2" with one. The album lookup uses the group key, so a vid-keyed group gets a
     * title only if the cache holds that vid.
     */
    private List<DownloadGroup> groupRecordsByVid(List<TDDownloadRecord> tmps) {
        // <cid 或 vid, records>
        Map<String, List<TDDownloadRecord>> mapping = new LinkedHashMap<>();
        // <cid 或 vid, updatetime>
        Map<String, Long> timeMap = new HashMap<>();

        for (TDDownloadRecord tmp : tmps) {
            String vid = tmp.getCid();

            if (TextUtils.isEmpty(vid)) {
                vid = tmp.getVid();
            }

            List<TDDownloadRecord> ts = mapping.get(vid);
            if (ts == null) {
                ts = new ArrayList<TDDownloadRecord>();
                mapping.put(vid, ts);
            }

            ts.add(tmp);

            Long time = timeMap.get(vid);
            if (time == null) {
                timeMap.put(vid, tmp.getLastModifiedTimeMs());
            } else {
                time = ((time >= tmp.getLastModifiedTimeMs())
                        ? time : tmp.getLastModifiedTimeMs());
                timeMap.put(vid, time);
            }
        }

        List<DownloadGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<TDDownloadRecord>> entry : mapping.entrySet()) {
            String cid = "unknown".equals(entry.getKey()) ? "" : entry.getKey();

            AlbumRecord albumRecord = albumCache.findAlbum(cid);
            String description = albumRecord != null ? albumRecord.getExtData() : "";
            Long time = timeMap.get(cid);

            DownloadGroup group = new DownloadGroup(cid);
            group.setRecords(entry.getValue());
            group.setTitle(description);
            group.setDuration(time != null ? time : 0);
            insertSortedGroup(groups, group);
        }

        return groups;
    }

    private void clearCacheIfUnused(String cid) {
        // Removes the cached title only when no record of any state still carries the cid.
        if (isCidUnused(cid)) {
            albumCache.remove(cid);
        }
    }

    private void clearCacheForCids(Set<String> cids) {
        // After this call `cids` holds only the cids that no record carries, and only those titles
        // are removed.
        removeActiveCids(cids);

        if (cids.isEmpty()) {
            return;
        }

        for (String cid : cids) {
            albumCache.remove(cid);
        }
    }

    /**
     * 删除任务，根据taskId来删除
     *
     * @param taskId 任务 id
     */
    @Override
    public void deleteTask(String taskId) {
        // The record is read before removal so its cid is still known. Afterwards the album title
        // is cleared only if no other record carries that cid.
        TDDownloadRecord record = recordManager.queryUnfinishedDownloadRecord(taskId);
        downloader.removeDownloadTask(taskId);
        // 该专辑下已无记录时，清除专辑缓存
        if(record != null && !TextUtils.isEmpty(record.getCid())){
            clearCacheIfUnused(record.getCid());
        }
    }

    /**
     * 删除该 cid 下所有已完成的任务
     *
     * @param cid 专辑 id
     */
    @Override
    public void startTask(String cid) {
        // Unfinished tasks of the cid are left alone, so the title stays cached while any of them
        // remains.
        if (TextUtils.isEmpty(cid)) return;

        List<TDDownloadRecord> records = recordManager.queryFinishedRecords();
        for (TDDownloadRecord record : records) {
            if(cid.equals(record.getCid())){
                downloader.removeDownloadTask(record.getTaskId());
            }
        }

        clearCacheIfUnused(cid);
    }

    private void notifyAwaited(String id) {
        // Each notify helper walks the listener snapshot in insertion order and skips null
        // entries; an exception thrown by one callback stops delivery to the callbacks after it.
        for (TaskCallback callback : listeners) {
            if (callback != null) {
                callback.onDownloadTaskAwaited(id);
            }
        }
    }

    private void notifyStarted(String id) {
        for (TaskCallback callback : listeners) {
            if (callback != null) {
                callback.onDownloadTaskStarted(id);
            }
        }
    }

    private void notifyStopped(String id) {
        for (TaskCallback callback : listeners) {
            if (callback != null) {
                callback.onDownloadTaskStopped(id);
            }
        }
    }

    private void notifyFinished(String id, TDDownloadRecord record) {
        for (TaskCallback callback : listeners) {
            if (callback != null) {
                callback.onDownloadTaskFinished(id, record);
            }
        }
    }

    private void notifyRemoved(String id) {
        for (TaskCallback callback : listeners) {
            if (callback != null) {
                callback.onDownloadTaskRemoved(id);
            }
        }
    }

    private void notifyProgress(String id, TDProgressInfo info) {
        for (TaskCallback callback : listeners) {
            if (callback != null) {
                callback.onDownloadTaskProgress(id, info);
            }
        }
    }

    private void notifyError(String id, int errorCode) {
        for (TaskCallback callback : listeners) {
            if (callback != null) {
                callback.onDownloadTaskError(id, errorCode);
            }
        }
    }

    public void showCompletionNotification(String title, String description) {
        // From Android O on, the channel is created on every call. Re-creating an existing channel
        // id does not change its importance, so only the first creation fixes it. Older versions
        // build the notification without a channel.
        NotificationManager nm = (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "11002";
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, "视频", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableVibration(true);
            // Secret visibility keeps the notification off the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            nm.createNotificationChannel(mChannel);
            builder = new Notification.Builder(AppContextHolder.getContext(), channelId);
        } else {
            builder = new Notification.Builder(AppContextHolder.getContext());
        }

        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setContentTitle(title);
        builder.setPriority(Notification.PRIORITY_DEFAULT);
        builder.setContentIntent(buildContentIntent());
        // A fixed notification id of 0 means each completion notification replaces the previous
        // one instead of stacking.
        nm.notify(0, builder.build());
    }

}
