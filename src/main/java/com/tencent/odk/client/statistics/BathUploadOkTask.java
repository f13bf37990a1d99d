/*
 * Folds one successful bath upload into EventStatistics. It adds the count and the time, counts
 * one more sample, and widens the max and min times.
 */
package com.tencent.odk.client.statistics;

public class BathUploadOkTask implements Runnable {
    private final EventStatistics owner;
    private final int count;
    private final int time;

    public BathUploadOkTask(EventStatistics owner, int count, int time) {
        super();
        this.owner = owner;
        this.count = count;
        this.time = time;
    }

    @Override
    public void run() {
        owner.addBathUploadOkCount(count);
        owner.incrementBathUploadOkTimes();
        owner.addBathUploadOkTotalTime(time);
        if (time > owner.getBathUploadOkMaxTime()) {
            owner.setBathUploadOkMaxTime(time);
        }

        // A min of 0 counts as unset, so the first sample after a reset always takes it. A sample
        // of 0 is itself replaced by the next sample.
        if (time < owner.getBathUploadOkMinTime() || owner.getBathUploadOkMinTime() == 0) {
            owner.setBathUploadOkMinTime(time);
        }
    }
}
