/*
 * Each start begins a span measured with SystemClock.elapsedRealtime, so changes to the wall clock
 * do not skew it. Each pause adds the span to both the record's duration and the continuous
 * duration. stop turns a non-empty record into a task queued in memory. flush hands a copy of the
 * queue to the IO thread for the database and clears the queue. The fields are unsynchronized;
 * only that copy crosses threads.
 */
package com.tencent.videolite.android.mission.producer;

import android.os.SystemClock;

import com.pelvania.yangshipin.app.androidp.db.TaskRecordDB;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.mission.task.CCTVTask;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.threading.ThreadDispatcher;

/**
 * Times one record at a time. start and pause open and close timed spans; stop closes the record
 * and turns it into a task through the creator; flush stores the finished tasks. Durations are in
 * milliseconds. The continuous duration runs on across records until the processor is released.
 */
public class TimeRecordTaskProcessor {
    public static final String TAG = "CCTVTask_TimeRecord";

    public interface TaskCreator {
        CCTVTask create(long duration, long continueDuration, String uuid, long count);
    }

    private final TaskCreator creator;
    private final List<CCTVTask> finished = new ArrayList<>();
    /**
     * Appears only in the stop log line.
     */
    private String recordKey = "";
    private String uuid;
    private long spanStart;
    private boolean running;
    private long duration;
    private long continueDuration;
    private long count;

    public TimeRecordTaskProcessor(TaskCreator creator) {
        this.creator = creator;
    }

    public void updateRecordKey(String key) {
        this.recordKey = key;
    }

    public void start() {
        if (running) {
            return;
        }
        // The uuid is made once per record and survives pause and start, so all spans of one
        // record share it until stop clears it.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        // Counts the starts within one record: start, pause, start gives 2.
        count++;
        spanStart = SystemClock.elapsedRealtime();
        running = true;
    }

    public void pause() {
        if (!running) {
            return;
        }
        long span = SystemClock.elapsedRealtime() - spanStart;
        duration += span;
        continueDuration += span;
        running = false;
    }

    public void stop() {
        pause();
        // No task is created for a record that never ran. A creator returning null drops the
        // record, but its counters are still reset below.
        if (uuid != null && duration > 0) {
            CCTVTask task = creator.create(duration, continueDuration, uuid, count);
            if (task != null) {
                finished.add(task);
            }
            LogTools.logInfo(TAG, "stop " + recordKey + " duration=" + duration + " count=" + count);
        }
        uuid = null;
        duration = 0;
        count = 0;
    }

    public void flush() {
        if (finished.isEmpty()) {
            return;
        }
        final List<CCTVTask> tasks = new ArrayList<>(finished);
        finished.clear();
        ThreadDispatcher.getInstance().runOnIoThread(() -> {
            for (CCTVTask task : tasks) {
                TaskRecordDB.insertOrUpdate(task.toRecord());
            }
            TaskRecordDB.checkAndLimitVolume();
        });
    }

    public void release() {
        stop();
        flush();
        continueDuration = 0;
    }
}
