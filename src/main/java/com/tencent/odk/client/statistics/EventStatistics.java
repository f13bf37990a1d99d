/*
 * Accumulates per-cycle counters about event uploads and feeds them to EventReportTask, which
 * reports and zeroes them once per statistics cycle. Callers use the static record methods. Each
 * one does nothing unless StatEngine has event reporting enabled. Otherwise it builds a small task
 * (TotalCountTask, UploadOkTask, UploadFailedTask, BathUploadOkTask or BathUploadFailedTask) and
 * hands it with ThreadPools.checkExecutor to executeTask. That task then changes the counters
 * through the package-private accessors. Only recordEventCount schedules an EventReportTask, and
 * the uploadScheduled flag keeps it from scheduling a new one while an earlier one is still
 * cycling.
 */
package com.tencent.odk.client.statistics;

import android.content.Context;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.service.core.StatEngine;
import com.tencent.odk.client.utils.HttpCallback;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.ThreadPools;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 事件上报统计: 累计上报结果, 按周期汇总后上报.
 */
public class EventStatistics {
    /**
     * Sum of counts passed to recordEventCount this cycle. It is one of the five counts
     * EventReportTask checks to decide whether there is anything to report.
     */
    private int totalCount = 0;
    private int uploadOkCount = 0;
    private int uploadFailedCount = 0;
    /**
     * Each Count field adds the count argument of a call, while the matching Times field grows by
     * one per call. For example, two failures with code 4004 and counts 3 and 5 give
     * httpErrorCount 8 and httpErrorTimes 2.
     */
    private int httpErrorCount = 0;
    private int httpErrorTimes = 0;
    private int responseMsgErrorCount = 0;
    private int responseMsgErrorTimes = 0;
    private int otherErrorCount = 0;
    private int otherErrorTimes = 0;
    private int serverErrorCount = 0;
    private int serverErrorTimes = 0;

    /**
     * Timing for successful uploads: the min and max of the time argument, their sum, and the
     * number of samples. A min of 0 means no sample yet.
     */
    private int uploadOkMinTime = 0;
    private int uploadOkMaxTime = 0;
    private int uploadOkTotalTime = 0;
    private int uploadOkTimes = 0;

    /**
     * The same four timing values for failed uploads, filled in by UploadFailedTask.
     */
    private int uploadFailedMinTime = 0;
    private int uploadFailedMaxTime = 0;
    private int uploadFailedTotalTime = 0;
    private int uploadFailedTimes = 0;

    /**
     * Count and occurrence totals for failures that UploadFailedTask files under code 4009.
     */
    private int unknownhostErrorCount = 0;
    private int unknownhostErrorTimes = 0;

    /**
     * The bath counts and timings mirror the upload ones, but only recordBathUploadOk and
     * recordBathUploadFailed feed them.
     */
    private int bathUploadOkCount = 0;
    private int bathUploadFailedCount = 0;
    private int bathUploadOkMinTime = 0;
    private int bathUploadOkMaxTime = 0;
    private int bathUploadOkTotalTime = 0;
    private int bathUploadOkTimes = 0;

    private int bathUploadFailedMinTime = 0;
    private int bathUploadFailedMaxTime = 0;
    private int bathUploadFailedTotalTime = 0;
    private int bathUploadFailedTimes = 0;


    /**
     * Context taken by the constructor. EventReportTask reads it through getContext for every
     * lookup it does.
     */
    private Context context;

    /**
     * Declared volatile so the unsynchronized first check in getInstance sees a fully constructed
     * object.
     */
    private static volatile EventStatistics instance;

    /**
     * True from the moment recordEventCount schedules an EventReportTask until that task finds
     * nothing to send or no network and clears it. While it is true, recordEventCount schedules
     * nothing new.
     */
    private AtomicBoolean uploadScheduled = new AtomicBoolean(false);

    /**
     * One callback shared by every statistics report. EventReportSender fetches it through
     * getCallback.
     */
    private HttpCallback callback = new EventStatCallback(this);

    public EventStatistics(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy singleton. The context argument is used only by the call that creates
     * the instance and is ignored afterwards, even if it differs.
     */
    public static EventStatistics getInstance(Context context) {
        if (instance == null) {
            synchronized (EventStatistics.class) {
                if (instance == null) {
                    instance = new EventStatistics(context);
                }
            }
        }
        return instance;
    }

    /**
     * Offers the task to ThreadHooker first. When ThreadHooker.execute returns false, the task
     * goes straight to executor.execute instead.
     */
    @HookPoint(value = "execute")
    @HookTarget(scope = Scope.ALL, value = "java.util.concurrent.ExecutorService")
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeTask(ScheduledExecutorService executor, Runnable task){
        if (!ThreadHooker.execute(executor, task)){
            executor.execute(task);
        }
    }

    /**
     * The event report switch is checked on every call. When it is off, the figures are dropped
     * and no task is created.
     */
    public static void recordEventCount(Context context, int count) {
        if (StatEngine.getInstance(context).isEventReportEnabled()) {
            getInstance(context).recordEventCount(count);
        }
    }

    private void recordEventCount(int count) {
        // compareAndSet makes the check and the set one atomic step. Of two calls arriving
        // together, only one schedules the EventReportTask, one statistics cycle from now.
        if (uploadScheduled.compareAndSet(false, true)) {
            OdkLogger.logDebug("begin event upload statistics");
            ThreadPools.checkExecutor.schedule(new EventReportTask(this),
                    StatConfig.getStatisticsCycle(), TimeUnit.MILLISECONDS);
        }
        // The count is added by a task on the executor, not on the caller's thread.
        executeTask(ThreadPools.checkExecutor, new TotalCountTask(this, count));
    }

    /**
     * This and the remaining record methods schedule no report themselves. Their numbers are sent
     * by the EventReportTask cycle that recordEventCount starts.
     */
    public static void recordUploadOk(Context context, int count, int time) {
        if (StatEngine.getInstance(context).isEventReportEnabled()) {
            getInstance(context).recordUploadOk(count, time);
        }
    }

    private void recordUploadOk(int count, int time) {
        executeTask(ThreadPools.checkExecutor, new UploadOkTask(this, count, time));
    }

    public static void recordUploadFailed(Context context, int count, int code, int time) {
        if (StatEngine.getInstance(context).isEventReportEnabled()) {
            getInstance(context).recordUploadFailed(count, code, time);
        }
    }

    /**
     * UploadFailedTask's constructor takes time before code, the reverse of this method's
     * parameters, so the arguments appear swapped in this call.
     */
    private void recordUploadFailed(int count, int code, int time) {
        executeTask(ThreadPools.checkExecutor, new UploadFailedTask(this, count, time, code));
    }

    public static void recordBathUploadOk(Context context, int count, int time) {
        if (StatEngine.getInstance(context).isEventReportEnabled()) {
            getInstance(context).recordBathUploadOk(count, time);
        }
    }

    private void recordBathUploadOk(int count, int time) {
        executeTask(ThreadPools.checkExecutor, new BathUploadOkTask(this, count, time));
    }

    public static void recordBathUploadFailed(Context context, int count, int code, int time) {
        if (StatEngine.getInstance(context).isEventReportEnabled()) {
            getInstance(context).recordBathUploadFailed(count, code, time);
        }
    }

    private void recordBathUploadFailed(int count, int code, int time) {
        executeTask(ThreadPools.checkExecutor, new BathUploadFailedTask(this, count, time));
    }

    /**
     * Zeroes every counter field, including the min times, so the next sample becomes the new
     * minimum. uploadScheduled, context and callback are left unchanged. EventReportTask calls
     * this only after its query string has captured the values.
     */
    void resetCounters() {
        this.totalCount = 0;
        this.uploadOkCount = 0;
        this.uploadFailedCount = 0;
        this.httpErrorCount = 0;
        this.httpErrorTimes = 0;
        this.responseMsgErrorCount = 0;
        this.responseMsgErrorTimes = 0;
        this.otherErrorCount = 0;
        this.otherErrorTimes = 0;
        this.serverErrorCount = 0;
        this.serverErrorTimes = 0;

        this.uploadOkMinTime = 0;
        this.uploadOkMaxTime = 0;
        this.uploadOkTotalTime = 0;
        this.uploadOkTimes = 0;

        this.uploadFailedMinTime = 0;
        this.uploadFailedMaxTime = 0;
        this.uploadFailedTotalTime = 0;
        this.uploadFailedTimes = 0;
        this.unknownhostErrorCount = 0;
        this.unknownhostErrorTimes = 0;

        this.bathUploadOkCount = 0;
        this.bathUploadFailedCount = 0;
        this.bathUploadOkMinTime = 0;
        this.bathUploadOkMaxTime = 0;
        this.bathUploadOkTotalTime = 0;
        this.bathUploadOkTimes = 0;

        this.bathUploadFailedMinTime = 0;
        this.bathUploadFailedMaxTime = 0;
        this.bathUploadFailedTotalTime = 0;
        this.bathUploadFailedTimes = 0;
    }

    // 以下供同包任务读写统计值
    Context getContext() {
        return context;
    }

    /**
     * Exposed so EventReportTask can clear the flag when it stops cycling.
     */
    AtomicBoolean getUploadScheduled() {
        return uploadScheduled;
    }

    HttpCallback getCallback() {
        return callback;
    }

    int getTotalCount() {
        return totalCount;
    }

    /**
     * The add methods add their argument with plain int arithmetic, so a sum past
     * Integer.MAX_VALUE wraps to a negative value. The increment methods add one.
     */
    void addTotalCount(int count) {
        totalCount += count;
    }

    int getUploadOkCount() {
        return uploadOkCount;
    }

    void addUploadOkCount(int count) {
        uploadOkCount += count;
    }

    int getUploadFailedCount() {
        return uploadFailedCount;
    }

    void addUploadFailedCount(int count) {
        uploadFailedCount += count;
    }

    int getHttpErrorCount() {
        return httpErrorCount;
    }

    void addHttpErrorCount(int count) {
        httpErrorCount += count;
    }

    int getHttpErrorTimes() {
        return httpErrorTimes;
    }

    void incrementHttpErrorTimes() {
        httpErrorTimes++;
    }

    int getResponseMsgErrorCount() {
        return responseMsgErrorCount;
    }

    void addResponseMsgErrorCount(int count) {
        responseMsgErrorCount += count;
    }

    int getResponseMsgErrorTimes() {
        return responseMsgErrorTimes;
    }

    void incrementResponseMsgErrorTimes() {
        responseMsgErrorTimes++;
    }

    int getOtherErrorCount() {
        return otherErrorCount;
    }

    void addOtherErrorCount(int count) {
        otherErrorCount += count;
    }

    int getOtherErrorTimes() {
        return otherErrorTimes;
    }

    void incrementOtherErrorTimes() {
        otherErrorTimes++;
    }

    int getServerErrorCount() {
        return serverErrorCount;
    }

    void addServerErrorCount(int count) {
        serverErrorCount += count;
    }

    int getServerErrorTimes() {
        return serverErrorTimes;
    }

    void incrementServerErrorTimes() {
        serverErrorTimes++;
    }

    /**
     * The min and max setters simply overwrite. The comparisons that decide when to call them live
     * in the task classes.
     */
    int getUploadOkMinTime() {
        return uploadOkMinTime;
    }

    void setUploadOkMinTime(int time) {
        uploadOkMinTime = time;
    }

    int getUploadOkMaxTime() {
        return uploadOkMaxTime;
    }

    void setUploadOkMaxTime(int time) {
        uploadOkMaxTime = time;
    }

    int getUploadOkTotalTime() {
        return uploadOkTotalTime;
    }

    void addUploadOkTotalTime(int time) {
        uploadOkTotalTime += time;
    }

    int getUploadOkTimes() {
        return uploadOkTimes;
    }

    void incrementUploadOkTimes() {
        uploadOkTimes++;
    }

    int getUploadFailedMinTime() {
        return uploadFailedMinTime;
    }

    void setUploadFailedMinTime(int time) {
        uploadFailedMinTime = time;
    }

    int getUploadFailedMaxTime() {
        return uploadFailedMaxTime;
    }

    void setUploadFailedMaxTime(int time) {
        uploadFailedMaxTime = time;
    }

    int getUploadFailedTotalTime() {
        return uploadFailedTotalTime;
    }

    void addUploadFailedTotalTime(int time) {
        uploadFailedTotalTime += time;
    }

    int getUploadFailedTimes() {
        return uploadFailedTimes;
    }

    void incrementUploadFailedTimes() {
        uploadFailedTimes++;
    }

    int getUnknownhostErrorCount() {
        return unknownhostErrorCount;
    }

    void addUnknownhostErrorCount(int count) {
        unknownhostErrorCount += count;
    }

    int getUnknownhostErrorTimes() {
        return unknownhostErrorTimes;
    }

    void incrementUnknownhostErrorTimes() {
        unknownhostErrorTimes++;
    }

    int getBathUploadOkCount() {
        return bathUploadOkCount;
    }

    void addBathUploadOkCount(int count) {
        bathUploadOkCount += count;
    }

    int getBathUploadFailedCount() {
        return bathUploadFailedCount;
    }

    void addBathUploadFailedCount(int count) {
        bathUploadFailedCount += count;
    }

    int getBathUploadOkMinTime() {
        return bathUploadOkMinTime;
    }

    void setBathUploadOkMinTime(int time) {
        bathUploadOkMinTime = time;
    }

    int getBathUploadOkMaxTime() {
        return bathUploadOkMaxTime;
    }

    void setBathUploadOkMaxTime(int time) {
        bathUploadOkMaxTime = time;
    }

    int getBathUploadOkTotalTime() {
        return bathUploadOkTotalTime;
    }

    void addBathUploadOkTotalTime(int time) {
        bathUploadOkTotalTime += time;
    }

    int getBathUploadOkTimes() {
        return bathUploadOkTimes;
    }

    void incrementBathUploadOkTimes() {
        bathUploadOkTimes++;
    }

    int getBathUploadFailedMinTime() {
        return bathUploadFailedMinTime;
    }

    void setBathUploadFailedMinTime(int time) {
        bathUploadFailedMinTime = time;
    }

    int getBathUploadFailedMaxTime() {
        return bathUploadFailedMaxTime;
    }

    void setBathUploadFailedMaxTime(int time) {
        bathUploadFailedMaxTime = time;
    }

    int getBathUploadFailedTotalTime() {
        return bathUploadFailedTotalTime;
    }

    void addBathUploadFailedTotalTime(int time) {
        bathUploadFailedTotalTime += time;
    }

    int getBathUploadFailedTimes() {
        return bathUploadFailedTimes;
    }

    void incrementBathUploadFailedTimes() {
        bathUploadFailedTimes++;
    }
}
