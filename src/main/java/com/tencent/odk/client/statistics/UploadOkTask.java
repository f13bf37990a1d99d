/*
 * Folds one successful upload into EventStatistics. It adds the count and the time, counts one
 * more sample, and widens the max and min times.
 */
package com.tencent.odk.client.statistics;

public class UploadOkTask implements Runnable {
    private final EventStatistics owner;
    private final int count;
    private final int time;

    public UploadOkTask(EventStatistics owner, int count, int time) {
        super();
        this.owner = owner;
        this.count = count;
        this.time = time;
    }

    @Override
    public void run() {
        owner.addUploadOkCount(count);
        owner.incrementUploadOkTimes();
        owner.addUploadOkTotalTime(time);
        if (time > owner.getUploadOkMaxTime()) {
            owner.setUploadOkMaxTime(time);
        }

        // A min of 0 is treated as unset. For example, times 120, 80, 150 leave min 80, max 150,
        // total 350 and times 3.
        if (time < owner.getUploadOkMinTime() || owner.getUploadOkMinTime() == 0) {
            owner.setUploadOkMinTime(time);
        }
    }
}
