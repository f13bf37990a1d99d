/*
 * Adds one event count to the owner's totalCount when run. EventStatistics.recordEventCount
 * submits it through executeTask.
 */
package com.tencent.odk.client.statistics;

public class TotalCountTask implements Runnable {
    private final EventStatistics owner;
    private final int count;

    public TotalCountTask(EventStatistics owner, int count) {
        super();
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void run() {
        owner.addTotalCount(count);
    }
}
