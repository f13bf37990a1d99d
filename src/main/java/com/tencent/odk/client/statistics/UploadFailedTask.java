/*
 * Folds one failed upload into EventStatistics. It makes the same count, sample and min, max and
 * total time updates as UploadOkTask, then adds to one error bucket chosen by code.
 */
package com.tencent.odk.client.statistics;

public class UploadFailedTask implements Runnable {
    private final EventStatistics owner;
    private final int count;
    private final int time;
    /**
     * Only the switch below reads code. The timing updates ignore it.
     */
    private final int code;

    public UploadFailedTask(EventStatistics owner, int count, int time, int code) {
        super();
        this.owner = owner;
        this.count = count;
        this.time = time;
        this.code = code;
    }

    @Override
    public void run() {
        owner.addUploadFailedCount(count);
        owner.incrementUploadFailedTimes();
        owner.addUploadFailedTotalTime(time);
        if (time > owner.getUploadFailedMaxTime()) {
            owner.setUploadFailedMaxTime(time);
        }

        // A min of 0 counts as unset, so the first failure after a reset always sets it. A sample
        // of 0 is replaced by the next one.
        if (time < owner.getUploadFailedMinTime() || owner.getUploadFailedMinTime() == 0) {
            owner.setUploadFailedMinTime(time);
        }
        // 按错误码分类统计
        switch (code) {
            // 4003, 4004, 4006 and 4009 each feed their own count and times pair. For example,
            // code 4009 with count 3 adds 3 to unknownhostErrorCount and 1 to
            // unknownhostErrorTimes, besides the failed-upload updates above.
            case 4003:
                owner.addServerErrorCount(count);
                owner.incrementServerErrorTimes();
                break;
            case 4004:
                owner.addHttpErrorCount(count);
                owner.incrementHttpErrorTimes();
                break;
            case 4006:
                owner.addResponseMsgErrorCount(count);
                owner.incrementResponseMsgErrorTimes();
                break;
            // These four codes land in the other-error pair, exactly as the default branch does
            // for any unlisted code.
            case 4008:
            case 4010:
            case 4011:
            case 4012:
                owner.addOtherErrorCount(count);
                owner.incrementOtherErrorTimes();
                break;
            case 4009:
                owner.addUnknownhostErrorCount(count);
                owner.incrementUnknownhostErrorTimes();
                break;
            default:
                owner.addOtherErrorCount(count);
                owner.incrementOtherErrorTimes();
        }
    }
}
