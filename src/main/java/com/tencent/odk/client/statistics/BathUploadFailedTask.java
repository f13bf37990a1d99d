/*
 * Folds one failed bath upload into EventStatistics. It adds the count and the time, counts one
 * more sample, and widens the max and min times.
 */
package com.tencent.odk.client.statistics;

public class BathUploadFailedTask implements Runnable {
    private final EventStatistics owner;
    private final int count;
    private final int time;

    public BathUploadFailedTask(EventStatistics owner, int count, int time) {
        super();
        this.owner = owner;
        this.count = count;
        this.time = time;
    }

    @Override
    public void run() {
        owner.addBathUploadFailedCount(count);
        owner.incrementBathUploadFailedTimes();
        owner.addBathUploadFailedTotalTime(time);
        if (time > owner.getBathUploadFailedMaxTime()) {
            owner.setBathUploadFailedMaxTime(time);
        }

        // A min of 0 is treated as unset, so the first sample after a reset takes it. For example,
        // times 300, 200, 500 leave min 200, max 500, total 1000 and times 3.
        if (time < owner.getBathUploadFailedMinTime() || owner.getBathUploadFailedMinTime() == 0) {
            owner.setBathUploadFailedMinTime(time);
        }
    }
}
