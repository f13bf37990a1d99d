/*
 * Schedules offline video downloads through a waiting queue and a doing queue, keeping at most
 * mMaxCount records running on one background loop that setTpDLProxyInstance launches once.
 * Starting a record first requests its video info asynchronously; on success the record is updated
 * and saved, and a download task is created and started on the transport task manager, whose
 * callbacks feed progress, finish and error back into the queues. The mTaskQueueWaiting monitor
 * guards both queues and the record-to-task-id map, and each notify on it wakes the loop to
 * rebalance. State changes go to the optional listener and to a per-record reporter kept in
 * mTaskReporterMap.
 */
package com.tencent.qqlive.offlinedownloader.core.task;

import android.text.TextUtils;

import com.tencent.qqlive.offlinedownloader.TDOfflineDownloadSpeedRule;
import com.tencent.qqlive.offlinedownloader.config.TDContextHolder;
import com.tencent.qqlive.offlinedownloader.config.TDUserConfig;
import com.tencent.qqlive.offlinedownloader.core.data.TDDataManager;
import com.tencent.qqlive.offlinedownloader.core.data.TDRecordInfo;
import com.tencent.qqlive.offlinedownloader.core.vinfo.ITDVideoInfoGetter;
import com.tencent.qqlive.offlinedownloader.datatransport.TDProxyEnumUtil;
import com.tencent.qqlive.offlinedownloader.report.ITDReporter;
import com.tencent.qqlive.offlinedownloader.report.TDEventReportParams;
import com.tencent.qqlive.offlinedownloader.report.TDReporterFactory;
import com.tencent.qqlive.offlinedownloader.utils.TDLogUtil;
import com.tencent.qqlive.offlinedownloader.utils.TDThreadPool;
import com.tencent.qqlive.offlinedownloader.utils.TDUtils;
import com.tencent.qqlive.offlinedownloader.vinfo.TDVInfoError;
import com.tencent.qqlive.offlinedownloader.vinfo.TDVInfoRequestParams;
import com.tencent.qqlive.offlinedownloader.vinfo.TDVideoInfo;
import com.tencent.qqlive.offlinedownloader.vinfo.TDVodInfoGetterAdapter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.thumbplayer.core.datatransport.aidl.TPDataTransportMessageInfo;
import com.tencent.thumbplayer.core.datatransport.aidl.TPDataTransportTaskParam;
import com.tencent.thumbplayer.core.datatransport.api.ITPDataTransportOfflineTaskMgr;
import com.tencent.thumbplayer.core.datatransport.apiinner.TPDataTransportBizIdCreator;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * Records added before setTpDLProxyInstance receives a non-null manager are only queued; nothing
 * starts until then.
 */
public class TDOfflineDownloadTaskManager {
    public static final String TAG = "TDOffline[TDOfflineDownloadTaskManager.java]";

    /**
     * Bits of mWorkabilityFlags; the loop runs only when the mask equals WORKABILITY_FLAG_ENABLE
     * alone, so any set disable bit pauses it, and so does a cleared enable bit.
     */
    public static final int WORKABILITY_FLAG_ENABLE = 0x1;
    public static final int WORKABILITY_FLAG_USER_DISABLE = 0x1 << 1;
    public static final int WORKABILITY_FLAG_NETWORK_DISABLE = 0x1 << 2;

    /**
     * Longest sleep between loop passes; changes made without a notify, such as a lower mMaxCount,
     * are applied on the next pass within this many milliseconds.
     */
    public static final int TASK_MAX_WAIT_TIME_MS = 3000;

    /**
     * Receives state changes per record id; every callback except onDownloadProgress is delivered
     * while the mTaskQueueWaiting monitor is held, so a slow implementation delays the scheduler.
     */
    public interface IDownloadTaskListener {
        public abstract void onDownloadFinished(String recordId);
        public abstract void onDownloadStopped(String recordId);
        public abstract void onDownloadError(String recordId, int errCode);
        /**
         * extraInfoJsonStr is the additional-info string built in startTask's progress callback,
         * not the raw transport string.
         */
        public abstract void onDownloadProgress(String recordId, long completedSize, int speedKbps, long fileSize,
                                                String extraInfoJsonStr);
        public abstract void onDownloadStarted(String recordId);
        public abstract void onVideoInfoSuccess(String recordId, String vinfo);
        /**
         * Fired whenever a record enters the waiting queue, including when forbiddenToWork or
         * addPriorityTask pushes a running record back.
         */
        public abstract void onDownloadAwaited(String recordId);
        /**
         * Fired with 10002 when startTask finds no record info or the transport returns no task
         * id; this class does not put the record back in the waiting queue.
         */
        public abstract void onDownloadFailedToStart(String recordId, int errCode);
    }

    /**
     * Transport task manager that creates, starts, stops and removes download tasks;
     * setTpDLProxyInstance only ever replaces it with a non-null value.
     */
    public ITPDataTransportOfflineTaskMgr tpDLProxyInstance = null;
    /**
     * Optional; each notify helper checks it for null before calling it.
     */
    public IDownloadTaskListener downloadListener = null;
    /**
     * Set when the loop is launched so later setTpDLProxyInstance calls do not start a second
     * loop.
     */
    public boolean mTaskProcessingStarted = false;
    /**
     * Bitmask of the WORKABILITY_FLAG_* values, changed only by allowToWork and forbiddenToWork
     * while holding the queue monitor.
     */
    public volatile int  mWorkabilityFlags = WORKABILITY_FLAG_ENABLE;
    /**
     * One reporter per record id, created in startTask and removed on stop, finish or error;
     * progress reports reach it outside the queue monitor, hence a concurrent map.
     */
    public ConcurrentHashMap<String, ITDReporter> mTaskReporterMap = new ConcurrentHashMap();
    /**
     * Upper bound on mTaskQueueDoing; the loop evicts from the doing head when above it and starts
     * from the waiting head when below it.
     */
    public int mMaxCount = 1;
    /**
     * Records queued to start, head first; this list is also the monitor guarding both queues and
     * mRecordId2DLTaskIdMap, and the object the loop waits on.
     */
    public LinkedList<String> mTaskQueueWaiting = new LinkedList();
    /**
     * Records the loop has started; a record stays here from a successful startTask until it is
     * stopped, evicted, finished or fails.
     */
    public LinkedList<String> mTaskQueueDoing = new LinkedList();
    /**
     * Maps a record id to its transport task id once the task is created; every shown write holds
     * the mTaskQueueWaiting monitor.
     */
    public Map<String, Integer> mRecordId2DLTaskIdMap = new HashMap();

    /**
     * Gives the record a fresh reporter for a new start, detaching any previous one first so it
     * stops receiving events.
     */
    private void handleOnDownloadPrepareReport(String recordId) {
        ITDReporter oldReporter = mTaskReporterMap.remove(recordId);
        if (oldReporter != null) {
            oldReporter.onDetach();
        }
        ITDReporter taskReporter = TDReporterFactory.createTaskReporter(recordId);
        mTaskReporterMap.put(recordId, taskReporter);
        taskReporter.onAttach();
    }

    /**
     * Snapshots the record into a task-start event (101); it runs after the video-info fields were
     * copied into recordInfo, so it reports the updated size, bitrate and type.
     */
    final void handleOnDownloadStartReport(TDRecordInfo recordInfo) {
        String recordId = recordInfo.getRecordId();
        TDEventReportParams.TaskStartParams taskStartParams = new TDEventReportParams.TaskStartParams();
        taskStartParams.mVid = recordInfo.getVid();
        taskStartParams.mDefn = recordInfo.getDefinition();
        taskStartParams.mCid = recordInfo.getCoverId();
        taskStartParams.mDrm = recordInfo.isDrm();
        taskStartParams.mDuration = recordInfo.getDuration();
        taskStartParams.mFileSize = recordInfo.getFileSize();
        taskStartParams.mCompletedSize = recordInfo.getCurrentSize();
        taskStartParams.mBitrate = recordInfo.getBitrate();
        taskStartParams.mEncrypt = recordInfo.getEncrypt();
        taskStartParams.mDlType = recordInfo.getDownloadType();
        taskStartParams.mSpeedKBps = recordInfo.getDownloadSpeedKBPS();
        pushReportEvent(recordId, 101, 0, 0, taskStartParams);
    }

    /**
     * The stop event is pushed before the reporter is removed, because pushReportEvent drops
     * events for records without a reporter; the finish and error variants keep the same order.
     */
    private void handleOnDownloadStopReport(String recordId) {
        pushReportEvent(recordId, 111, 0, 0, null);
        ITDReporter taskReporter = mTaskReporterMap.remove(recordId);
        if (taskReporter != null) {
            taskReporter.onDetach();
        }
    }

    private void handleOnDownloadFinishedReport(String recordId) {
        pushReportEvent(recordId, 110, 0, 0, null);
        ITDReporter taskReporter = mTaskReporterMap.remove(recordId);
        if (taskReporter != null) {
            taskReporter.onDetach();
        }
    }

    /**
     * arg1 carries the error code; used for both start failures and download errors.
     */
    private void handleOnDownloadErrorReport(String recordId, int errcode) {
        pushReportEvent(recordId, 112, errcode, 0, null);
        ITDReporter taskReporter = mTaskReporterMap.remove(recordId);
        if (taskReporter != null) {
            taskReporter.onDetach();
        }
    }

    /**
     * Runs on every transport progress callback with the same sizes passed to the listener.
     */
    private void handleOnDownloadProgressUpdateReport(String recordId, long completedSize, long fileSize, int speedKBps) {
        TDEventReportParams.ProgressInfo progressInfo = new TDEventReportParams.ProgressInfo();
        progressInfo.mCompletedSize = completedSize;
        progressInfo.mFileSize = fileSize;
        progressInfo.mSpeedKBps = speedKBps;
        pushReportEvent(recordId, 106, 0, 0, progressInfo);
    }

    /**
     * Protocol details go out as event 201 and are dropped if the record has no reporter.
     */
    private void handleOnDownloadProtocolUpdate(String recordId, String protocol,
                                                String protocolVer) {
        TDEventReportParams.ProtocolInfo protocolInfo = new TDEventReportParams.ProtocolInfo();
        protocolInfo.mProtocol = protocol;
        protocolInfo.mProtocolVer = protocolVer;
        pushReportEvent(recordId, 201, 0, 0, protocolInfo);
    }

    /**
     * CDN details go out as event 200, likewise dropped without a reporter.
     */
    private void handleOnDownloadCdnInfoUpdate(String recordId, String strCdnUrl, String strCdnIp, String strUserIp) {
        TDEventReportParams.CdnInfo cdnInfo = new TDEventReportParams.CdnInfo();
        cdnInfo.mCdnUrl = strCdnUrl;
        cdnInfo.mCdnIp = strCdnIp;
        cdnInfo.mUserIp = strUserIp;
        pushReportEvent(recordId, 200, 0, 0, cdnInfo);
    }

    /**
     * Launches the single scheduler on a pool thread; the runnable never returns, so it holds that
     * thread for the manager's lifetime.
     */
    private void process() {
        executeWithHook(TDThreadPool.obtainThreadExecutor(), new Runnable() {
            @Override
            public void run() {
                // Each pass: if paused, wait until notified; otherwise shrink doing to mMaxCount,
                // fill it from the waiting head, then sleep up to TASK_MAX_WAIT_TIME_MS or until
                // notified.
                while (true) {
                    try {
                        synchronized (mTaskQueueWaiting) {
                            // Runs only when the mask is exactly the enable bit; for example
                            // 0x1|0x4 with the network disabled waits here until allowToWork
                            // clears 0x4 and notifies.
                            if (mWorkabilityFlags != TDOfflineDownloadTaskManager.WORKABILITY_FLAG_ENABLE) {
                                mTaskQueueWaiting.wait();
                            } else {

                                // 缩容控制
                                int size = mTaskQueueDoing.size();
                                // Shrink: with mMaxCount 1 and doing [A,B,C], A then B are stopped
                                // with a stopped callback and pushed to the waiting head, leaving
                                // doing [C] and waiting [B,A,...].
                                while (size > mMaxCount) {
                                    String poll = mTaskQueueDoing.poll();
                                    stopAndDeleteTaskWithNotify(poll);
                                    // Puts the stopped record back at the waiting head unless a
                                    // copy is still queued, so shrinking pauses records instead of
                                    // dropping them.
                                    if (!mTaskQueueWaiting.contains(poll)) {
                                        mTaskQueueWaiting.add(0, poll);
                                    }
                                    size--;
                                }
                                // 扩容控制
                                int currentSize = mTaskQueueDoing.size();
                                // Grow: start waiting records head first until doing is full;
                                // startTask returns 0 once the video-info request is sent, so a
                                // record counts as doing before its download exists.
                                while (currentSize < mMaxCount && !mTaskQueueWaiting.isEmpty()) {
                                    String takeTaskId = mTaskQueueWaiting.poll();
                                    if (startTask(takeTaskId) != 0) {
                                        TDLogUtil.i(TAG, "taskId:" + takeTaskId + ", start failed");
                                        // startTask fails only when the record info is not in
                                        // memory; that record gets 10002 and is not re-queued.
                                        onDownloadFailedToStart(takeTaskId, 10002);
                                    } else {
                                        if (!mTaskQueueDoing.contains(takeTaskId)) {
                                            mTaskQueueDoing.add(takeTaskId);
                                        }
                                        currentSize++;
                                    }
                                }
                                // 等待3s
                                try {
                                    synchronized (mTaskQueueWaiting) {
                                        // Re-entering the held monitor is allowed; wait releases
                                        // it so other threads can change the queues, and returns
                                        // on notify or after 3000 ms.
                                        mTaskQueueWaiting.wait(TASK_MAX_WAIT_TIME_MS);
                                    }
                                } catch (Throwable t) {
                                    TDLogUtil.e(TAG, t);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // Any Throwable from a pass is logged and the loop continues, so one bad
                        // record does not end scheduling.
                        TDLogUtil.e(TAG, t);
                    }
                }
            }
        });
    }

    /**
     * Clears the given bits only if all of them are set: mask 0x3 with argument 0x2 becomes 0x1
     * and the loop resumes, while an argument with any unset bit leaves the mask as is. Passing
     * WORKABILITY_FLAG_ENABLE clears that bit and so pauses the loop.
     */
    public void allowToWork(int flags){
        synchronized (mTaskQueueWaiting){
            int oldFlag = mWorkabilityFlags;
            if ((mWorkabilityFlags & flags) == flags){
                mWorkabilityFlags ^= flags;
            }
            TDLogUtil.i(TAG, "start process scheduler, oldFlag: "+oldFlag+", newFlag: "+mWorkabilityFlags);
            mTaskQueueWaiting.notify();
        }
    }

    /**
     * Sets the bits, then stops every running record and returns it to the waiting head; taking
     * from the tail and inserting at index 0 keeps their order, so doing [A,B,C] becomes waiting
     * [A,B,C,...]. These records get an awaited callback, not a stopped one.
     */
    public void forbiddenToWork(int flags){
        synchronized (mTaskQueueWaiting){
            int oldFlag = mWorkabilityFlags;
            mWorkabilityFlags |= flags;
            TDLogUtil.i(TAG, "stop process scheduler, oldFlag: "+oldFlag+", newFlag: "+mWorkabilityFlags);
            while(!mTaskQueueDoing.isEmpty()){
                String record = mTaskQueueDoing.pollLast();
                stopTask(record);
                mTaskQueueWaiting.add(0,record);
                onDownloadAwaited(record);
            }
            mTaskQueueWaiting.notify();
        }
    }

    /**
     * Empties both queues, stopping each record and sending a stopped callback; the records are
     * dropped, not re-queued, so they start again only through addTask. Always returns 0.
     */
    public int stopAllTask() {
        TDLogUtil.i(TAG, "stop All Task, ");
        synchronized (mTaskQueueWaiting) {
            while (!mTaskQueueWaiting.isEmpty()) {
                String wRecordId = mTaskQueueWaiting.poll();
                stopTaskWithNotify(wRecordId);
            }
            while (!mTaskQueueDoing.isEmpty()) {
                String dRecordId = mTaskQueueDoing.poll();
                stopTaskWithNotify(dRecordId);
            }
            mTaskQueueWaiting.notify();
        }
        return 0;
    }

    /**
     * Like stopAndDeleteTaskWithNotify without the stopped callback; stopTask still pushes the
     * stop report, and the notify lets the loop fill the freed slot.
     */
    public void stopAndDeleteTask(String recordId){
        TDLogUtil.i(TAG, "taskId:"+recordId+", stopAndDeleteTask");
        synchronized (mTaskQueueWaiting) {
            stopTask(recordId);
            mTaskQueueDoing.remove(recordId);
            mTaskQueueWaiting.remove(recordId);
            mTaskQueueWaiting.notify();
        }
    }

    /**
     * Stops the record, sends onDownloadStopped, removes it from both queues and always returns 0.
     */
    public int stopAndDeleteTaskWithNotify(String recordId){
        TDLogUtil.i(TAG, "taskId:"+recordId+", stop Task");
        synchronized (mTaskQueueWaiting) {
            stopTaskWithNotify(recordId);
            mTaskQueueDoing.remove(recordId);
            mTaskQueueWaiting.remove(recordId);
            mTaskQueueWaiting.notify();
        }
        return 0;
    }

    /**
     * Appends to the waiting tail only when the record is in neither queue; a repeat call is a
     * silent no-op with no awaited callback, still returning 0.
     */
    public int addTask(String recordId) {
        TDLogUtil.i(TAG, "taskId:"+recordId+", addTask");
        synchronized (mTaskQueueWaiting) {
            if (!mTaskQueueWaiting.contains(recordId) && !mTaskQueueDoing.contains(recordId)) {
                mTaskQueueWaiting.add(recordId);
                onDownloadAwaited(recordId);
                mTaskQueueWaiting.notify();
            }
        }
        return 0;
    }

    /**
     * Moves the record to the waiting head. If it is not running and doing is exactly full, the
     * doing head is stopped and placed right behind it: with mMaxCount 1, doing [A] and waiting
     * [B,C], adding D gives waiting [D,A,B,C] and an empty doing, and the loop then starts D.
     */
    public int addPriorityTask(String recordId) {
        TDLogUtil.i(TAG, "taskId:"+recordId+", addTaskAndStart");
        synchronized (mTaskQueueWaiting) {
            // 将任务添加至等待队列头部
            mTaskQueueWaiting.remove(recordId);
            mTaskQueueWaiting.add(0, recordId);
            onDownloadAwaited(recordId);

            // 任务不在doing队列且doing队列的size已经达到上限，则结束doing队列首部元素，将结束元素插入至刚加入的任务的后面
            if (!mTaskQueueDoing.contains(recordId) && mTaskQueueDoing.size() == mMaxCount) {
                // Only equality triggers eviction; a doing queue above mMaxCount is left to the
                // loop's shrink step. The transport task is stopped directly rather than through
                // stopTask, so no stop report is pushed and the evicted record's reporter stays
                // attached.
                String first = mTaskQueueDoing.getFirst();
                int index = mTaskQueueWaiting.indexOf(recordId);
                mTaskQueueDoing.remove(first);
                mTaskQueueWaiting.add(index + 1, first);
                int taskId = getDLTaskId(first);
                if (taskId > 0) {
                    tpDLProxyInstance.stopOfflineTask(taskId);
                    TDLogUtil.i(TAG, "taskId:" + first + ", stop download");
                    mRecordId2DLTaskIdMap.remove(first);
                }
                onDownloadAwaited(first);
            }

            mTaskQueueWaiting.notify();
        }
        return 0;
    }

    /**
     * Returns the transport task id, or -1 when none is mapped; callers treat only values above 0
     * as a live task.
     */
    final int getDLTaskId(String recordId) {
        Integer dlTaskId = mRecordId2DLTaskIdMap.get(recordId);
        if (dlTaskId == null) {
            return -1;
        }
        return dlTaskId;
    }

    /**
     * Does nothing, not even a report, when the record info is absent from memory. Otherwise stops
     * any mapped transport task, drops the mapping and pushes the stop report, which also detaches
     * the reporter. Queue membership is left to the caller.
     */
    final void stopTask(String recordId) {
        TDRecordInfo recordInfo = (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory(
                "record_info_type",recordId);
        if(recordInfo == null){
            return ;
        }
        int taskId = getDLTaskId(recordId);
        if (taskId > 0) {
            tpDLProxyInstance.stopOfflineTask(taskId);
            TDLogUtil.i(TAG, "taskId:"+recordId+", stop download");
            mRecordId2DLTaskIdMap.remove(recordId);
        }
        handleOnDownloadStopReport(recordId);
    }

    /**
     * Sends onDownloadStopped even when stopTask returned early for a missing record.
     */
    private void stopTaskWithNotify(String recordId) {
        stopTask(recordId);
        onDownloadStopped(recordId);
    }

    /**
     * Null is ignored, so a listener once set cannot be cleared; this locks the manager object,
     * not the queue monitor the callbacks use.
     */
    public synchronized void setDownloadListener(IDownloadTaskListener _downloadListener) {
        if (_downloadListener != null) {
            this.downloadListener = _downloadListener;
        }
    }

    /**
     * Wakes the loop only when it can start more right away: waiting is non-empty and doing is
     * below the new count. A lower count is not notified and is applied on the next timed pass;
     * doing 2 with count 1 stops one record then.
     */
    public void setMaxCount(int count) {
        int size;
        int waitingSize;
        synchronized (mTaskQueueWaiting) {
            mMaxCount = count;
            size = mTaskQueueDoing.size();
            waitingSize = mTaskQueueWaiting.size();
        }
        if (waitingSize != 0) {
            if (size < count) {
                try {
                    synchronized (mTaskQueueWaiting) {
                        mTaskQueueWaiting.notify();
                    }
                } catch (Exception e) {
                    TDLogUtil.e(TAG, e);
                }
            }
        }
    }

    /**
     * The first non-null instance launches the scheduler; later ones only replace the transport
     * manager.
     */
    public synchronized void setTpDLProxyInstance(ITPDataTransportOfflineTaskMgr tpDLProxyInstance) {
        if (tpDLProxyInstance!= null) {
            this.tpDLProxyInstance = tpDLProxyInstance;
            if (!mTaskProcessingStarted) {
                mTaskProcessingStarted = true;
                process();
            }
        }
    }

    /**
     * Returns -1 when the record info is not in memory, otherwise 0 as soon as the video-info
     * request is sent; the download is created later in onSuccess. The started callback and a
     * fresh reporter come before the request.
     */
    public int startTask(final String recordId) {
        TDLogUtil.i(TAG, "taskId:"+recordId+", startTask");
        final TDRecordInfo recordInfo = (TDRecordInfo) TDDataManager.getInstance().getInfoFromMemory("record_info_type",recordId);
        if(recordInfo == null) {
            return -1;
        }
        onDownloadStarted(recordId);
        handleOnDownloadPrepareReport(recordId);
        // Captured before the request so onSuccess can compare the stored file id with the one the
        // video info returns.
        final String fileId = recordInfo.getFileId();
        HashMap<String, String> extraInfoMap = new HashMap<>();
        // A failure while adding app_version is logged and the request goes ahead with whatever
        // was copied.
        try {
            if (recordInfo.getExtraInfoMap() != null) {
                extraInfoMap.putAll(recordInfo.getExtraInfoMap());
            }
            extraInfoMap.put("app_version", TDUtils.getAppVersionCode(TDContextHolder.getAppContext()));
        } catch (Exception e) {
            TDLogUtil.i(TAG, "add app_version error: "+e.toString());
        }
        // The upc and login cookie are read from TDUserConfig at each start; uin is sent empty and
        // isCharge false.
        final TDVInfoRequestParams requestParams = new TDVInfoRequestParams.Builder(recordInfo.getVid())
                .definition(recordInfo.getDefinition())
                .dlType(recordInfo.getDownloadType())
                .upc(TDUserConfig.getUserParamString("user_upc"))
                .uin("")
                .platForm(TDUserConfig.getPlatform())
                .sdtFrom(TDUserConfig.getSdtform())
                .loginCookie(TDUserConfig.getUserParamString("user_cookie"))
                .isCharge(false)
                .extraParams(extraInfoMap)
                .build();
        TDVodInfoGetterAdapter videoInfoGetter = new TDVodInfoGetterAdapter(TDContextHolder.getAppContext());
        videoInfoGetter.request(requestParams, new ITDVideoInfoGetter.IVideoInfoListener() {
            @Override
            public void onSuccess(int requestId, TDVideoInfo video) {
                pushReportEvent(recordId, 102, 0, 0, video);
                synchronized (mTaskQueueWaiting) {
                    // A record stopped, evicted or failed while the request was in flight is no
                    // longer in doing, and its result is dropped here.
                    if (!mTaskQueueDoing.contains(recordId)){
                        return;
                    }
                    int taskId = getDLTaskId(recordId);
                    // if exist, must stop task
                    if (taskId > 0) {
                        // stopTask also detaches this record's reporter, so report events pushed
                        // later in this callback find none.
                        stopTask(recordId);
                    }
                    recordInfo.setFileId(video.getDlFileId());
                    recordInfo.setBitrate(video.getBitrate());
                    recordInfo.setDuration(video.getDuration());
                    recordInfo.setFileSize(video.getFileSize());
                    recordInfo.setVideoName(video.getTitle());
                    // -1 marks an unknown encryption setting; only then is it taken from the video
                    // info, as 1 when enc is 1 and 0 otherwise.
                    if (recordInfo.getEncrypt() == -1) {
                        recordInfo.setEncrypt(video.getEnc() == 1 ? 1 : 0);
                    }
                    int downloadType = video.getDownloadType();
                    recordInfo.setDownloadType(downloadType);
                    TDLogUtil.i(TAG, "start "+ TDProxyEnumUtil.downloadType2String(downloadType)+" offline, recordId:"+recordId+", fileId:"+recordInfo.getFileId());
                    // A non-empty requested definition must match the one the server selected; a
                    // mismatch ends the record with 10005. The fields copied above stay in memory
                    // but are not saved.
                    if (!recordInfo.getDefinition().isEmpty() && !recordInfo.getDefinition().equals(video.getSelectedDefn())) {
                        TDLogUtil.e(TAG, "recordId:"+recordId+", curFormat: "+recordInfo.getDefinition()+" ,cdnFormat: "+
                                video.getSelectedDefn()+" ,not match");
                        onDownloadError(recordId, 10005);
                        return ;
                    }
                    // A changed file id ends the record with 10006, and the transport task stored
                    // under the old file id and the default biz id is removed.
                    if (!TextUtils.isEmpty(fileId) && !fileId.equals(video.getDlFileId())) {
                        TDLogUtil.i(TAG, "recordId:"+recordId+", fileId changed, remove offline download, oldFileId:"
                                +fileId+" ,newFileId:"+video.getDlFileId() + " ,delete old file");
                        onDownloadError(recordId, 10006);
                        //删除过期的点播文件下载任务
                        tpDLProxyInstance.removeOfflineTask(TPDataTransportBizIdCreator.getInstance().getDefaultBizId(), fileId);
                        return ;
                    }
                    // The updated record is saved only after both checks pass.
                    TDDataManager.getInstance()
                            .updateInfoFromDatabase("record_info_type", recordInfo);
                    onVideoInfoSuccess(recordId, video.getResponse());
                    ArrayList<String> cdnUrls = video.getCdnUrlList();
                    Map<String, String> extraParams = getDownloadParamWithVinfo(video);
                    extraParams.put("task_file_type", String.valueOf(video.getDownloadType()));
                    TPDataTransportTaskParam tpDLParams = new TPDataTransportTaskParam(cdnUrls, extraParams);
                    // Finish and error from the transport go through onDownloadFinish and
                    // onDownloadError, which take the queue monitor themselves.
                    int taskId1 = tpDLProxyInstance.createOfflineTask(tpDLParams, new ITPDataTransportOfflineTaskMgr.OfflineTaskListener() {
                        @Override
                        public void onDownloadFinished(int taskId) {
                            onDownloadFinish(recordId);
                        }
                        @Override
                        public void onDownloadProgressUpdate(int taskId, int canPlayMs, int speedKB, long currentSize, long fileSize, String extraInfoJsonStr) {
                            // For download type 3 the completed size is read from actualFileSize
                            // in the extra JSON; optLong yields 0 when the key is absent, and a
                            // parse failure keeps the transport's size.
                            if (recordInfo.getDownloadType() == 3) {
                                try {
                                    JSONObject json = new JSONObject(extraInfoJsonStr);
                                    currentSize = json.optLong("actualFileSize");
                                }
                                catch (Throwable t)
                                {
                                    TDLogUtil.e(TAG, "recordId:"+recordId+"get actualFileSize failed, error:" + t.toString());
                                }
                            }
                            // The speed rule gets the raw speed, and speedObj's aSpeed, once the
                            // rule has processed the object, becomes accelerateSpeed below.
                            TDOfflineDownloadSpeedRule.getInstance().setLastUserSpeed(speedKB);
                            TDOfflineDownloadSpeedRule.SpeedObj speedObj =  TDOfflineDownloadSpeedRule.getInstance().new SpeedObj(speedKB, 0);
                            TDOfflineDownloadSpeedRule.getInstance().getDownloadSpeedAndAdditionalSpeed(speedObj);
                            // canPlayMs becomes whole seconds by integer division, so 12500 ms
                            // gives 12.
                            final String additionalInfo = String.format("{'recordCallback':{'accelerateSpeed':%d, 'canPlayDuration':%d}}",
                                    speedObj.aSpeed, canPlayMs/1000);
                            onDownloadProgress(recordId, currentSize, speedKB, fileSize, additionalInfo);
                        }
                        @Override
                        public void onDownloadError(int taskId, int module, int errorCode, String extraInfoJsonStr) {
                            // Qualified because the listener's own onDownloadError hides the outer
                            // method of that name inside this class; module and extraInfoJsonStr
                            // are not passed on.
                            TDOfflineDownloadTaskManager.this.onDownloadError(recordId, errorCode);
                        }
                        @Override
                        public void onCommonMessageCallback(int taskId, int msgCode, TPDataTransportMessageInfo infoJsonStr) {
                        }
                    });
                    // Only a positive id counts as created; mapping it lets stop, finish and error
                    // reach the task, and then the start report goes out.
                    if (taskId1 > 0) {
                        tpDLProxyInstance.startOfflineTask(taskId1);
                        mRecordId2DLTaskIdMap.put(recordId, taskId1);
                        handleOnDownloadStartReport(recordInfo);
                    } else {
                        TDLogUtil.i(TAG, "recordId:"+recordId+", start offline download failed");
                        onDownloadFailedToStart(recordId, 10002);
                    }
                }
            }

            // Builds the transport parameters from the video info: duration is scaled by 1000 and
            // cast to long, cache encryption is requested when enc is above 0, and the QUIC mode
            // is fixed at 0.
            private Map<String, String> getDownloadParamWithVinfo(TDVideoInfo video) {
                Map<String, String> extraParams = new HashMap<>();
                extraParams.put("dl_param_play_keyid", String.valueOf(video.getDlFileId()));
                extraParams.put("dl_param_url_expire_time", String.valueOf(video.getCt()));
                extraParams.put("dl_param_file_size", String.valueOf(video.getSelectedFileSize()));
                extraParams.put("dl_param_file_duration", String.valueOf((long)(video.getDuration() * 1000)));
                extraParams.put("dl_param_vid", video.getVid());
                extraParams.put("dl_param_play_definition", recordInfo.getDefinition());
                extraParams.put("dl_param_current_format", video.getSelectedDefn());
                extraParams.put("dl_param_current_formatid", String.valueOf(video.getSelectedDefnId()));
                extraParams.put("dl_param_source_is_charge", String.valueOf(video.getPayCh()));
                extraParams.put("dl_param_vinfo_base", video.getBase());
                extraParams.put("dl_param_vinfo_tm", String.valueOf(video.getTm()));
                extraParams.put("dl_param_cache_need_encrypt", video.getEnc() > 0 ? "true" : "false");
                extraParams.put("dl_param_quic_enable_mode", "0");
                return extraParams;
            }

            @Override
            public void onFailure(int requestId, TDVInfoError error) {
                onDownloadError(recordId, error.getError());
                TDLogUtil.i(TAG, "vinfo failed, error: "+error);
            }
        });
        return 0;
    }

    /**
     * Runs without the queue monitor, unlike the other notify helpers, and pushes progress event
     * 106 after the listener call.
     */
    public void onDownloadProgress(String recordId, long currentSize, int speedKB, long fileSize,
                                      String additionalInfo) {
        if (downloadListener != null) {
            downloadListener.onDownloadProgress(recordId, currentSize, speedKB,
                    fileSize, additionalInfo);
        }
        handleOnDownloadProgressUpdateReport(recordId, currentSize, fileSize, speedKB);
    }

    /**
     * These notify helpers hold the queue monitor so listener calls are ordered with queue
     * changes; since Java monitors are reentrant, they also work from inside other locked methods.
     */
    private void onDownloadAwaited(String recordId) {
        synchronized (mTaskQueueWaiting) {
            TDLogUtil.i(TAG, "taskId:"+recordId+", state: awaited!");
            if (downloadListener != null) {
                downloadListener.onDownloadAwaited(recordId);
            }
        }
    }

    public void onDownloadStarted(String recordId) {
        synchronized (mTaskQueueWaiting) {
            TDLogUtil.i(TAG, "taskId:"+recordId+", state: started!");
            if (downloadListener != null) {
                downloadListener.onDownloadStarted(recordId);
            }
        }
    }

    public void onVideoInfoSuccess(String recordId, String vinfo) {
        if (downloadListener != null) {
            downloadListener.onVideoInfoSuccess(recordId, vinfo);
        }
    }

    public void onDownloadStopped(String recordId) {
        synchronized (mTaskQueueWaiting) {
            TDLogUtil.i(TAG, "taskId:"+recordId+", state: stoped!");
            if (downloadListener != null) {
                downloadListener.onDownloadStopped(recordId);
            }
        }
    }

    /**
     * Reports the failure and detaches the reporter but leaves the queues and the task map
     * unchanged.
     */
    public void onDownloadFailedToStart(String recordId, int errCode) {
        synchronized (mTaskQueueWaiting) {
            TDLogUtil.i(TAG, "taskId:" + recordId + ", state: failed!, errorcode:" + errCode);
            if (downloadListener != null) {
                downloadListener.onDownloadFailedToStart(recordId, errCode);
            }
        }
        handleOnDownloadErrorReport(recordId, errCode);
    }

    /**
     * Stops any mapped transport task, forgets the mapping and removes the record from doing only,
     * so it is not retried; the notify lets the loop start the next waiting record. The report is
     * pushed after the monitor is released.
     */
    public void onDownloadError(String recordId, int errCode) {
        synchronized (mTaskQueueWaiting) {
            TDLogUtil.e(TAG, "taskId:" + recordId + " download error, errcode:" + errCode);
            int dlId = getDLTaskId(recordId);
            if (dlId > 0) {
                tpDLProxyInstance.stopOfflineTask(dlId);
            }
            mRecordId2DLTaskIdMap.remove(recordId);
            mTaskQueueDoing.remove(recordId);
            mTaskQueueWaiting.notify();
            if (downloadListener != null) {
                downloadListener.onDownloadError(recordId, errCode);
            }
        }
        handleOnDownloadErrorReport(recordId, errCode);
    }

    /**
     * Same cleanup as onDownloadError for a completed download, including stopping the mapped
     * transport task, followed by the finished callback and report.
     */
    public void onDownloadFinish(String recordId) {
        synchronized (mTaskQueueWaiting) {
            TDLogUtil.i(TAG, "taskId:" + recordId + " download finished!");
            int dlId = getDLTaskId(recordId);
            if (dlId > 0) {
                tpDLProxyInstance.stopOfflineTask(dlId);
            }
            mRecordId2DLTaskIdMap.remove(recordId);
            mTaskQueueDoing.remove(recordId);
            mTaskQueueWaiting.notify();
            if (downloadListener != null) {
                downloadListener.onDownloadFinished(recordId);
            }
        }
        handleOnDownloadFinishedReport(recordId);
    }

    // Lets ThreadHooker take the runnable first; falls back to the executor itself.
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookPoint("execute")
    @HookWhitelist(
            {
                    "com.tencent.rfix.loader+",
                    "com.tencent.tinker.loader+",
                    "com.tencent.mobileqq.qfix+",
                    "com.tencent.mobileqq.commonutils+",
                    "com.tencent.videolite.android.aop.ThreadHooker"
            }
    )
    public static void executeWithHook(ExecutorService executorService, Runnable runnable) {
        if (!ThreadHooker.execute(executorService, runnable)) {
            executorService.execute(runnable);
        }
    }

    /**
     * Events for a record with no reporter, before startTask or after stop, finish or error, are
     * dropped silently.
     */
    final void pushReportEvent(final String recordId, final int event, final int arg1, final int arg2, final Object object) {
        ITDReporter taskReporter = mTaskReporterMap.get(recordId);
        if (taskReporter != null) {
            taskReporter.onEvent(event, arg1, arg2, object);
        }
    }

    /**
     * Retained only in source and without members, it leaves nothing in class files to read at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Workability {
    }
}
