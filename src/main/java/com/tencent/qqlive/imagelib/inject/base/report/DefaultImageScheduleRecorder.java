/*
 * Turns one image-load report into a single log line for the configured logger under the
 * "image_schedule" tag. Time fields are shown as ms or s and size fields as B, KB or MB. The
 * nested recorder drops every report instead.
 */
package com.tencent.qqlive.imagelib.inject.base.report;

import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;

public class DefaultImageScheduleRecorder implements IImageScheduleRecord {
    public static final int KB = 1024;
    public static final int MB = 1024 * 1024;

    @Override
    public void onReport(
            int eventCode,
            String msg,
            String imgUrl,
            String imageType,
            String loadType,
            String connectTime,
            String fetchTime,
            String fetchSize,
            String firstFrameSize,
            String totalSize,
            String decodeFirstFrameTime,
            String imageWidth,
            String imageHeight,
            String clientIp,
            String serverIp,
            int imageLibType) {
        ImageScheduleConfig.getLogger().log("image_schedule",
                "eventCode : " + eventCode
                        + ", msg : " + msg
                        + ", url : " + imgUrl
                        + ", imageType : " + imageType
                        + ", loadType : " + loadType
                        + ", connectTime : " + getTime(connectTime)
                        + ", fetchTime : " + getTime(fetchTime)
                        + ", fetchSize : " + getSize(fetchSize)
                        + ", firstFrameSize : " + getSize(firstFrameSize)
                        + ", totalSize : " + getSize(totalSize)
                        + ", decodeFirstFrameTime : " + getTime(decodeFirstFrameTime)
                        + ", imageWidth : " + imageWidth
                        + ", imageHeight : " + imageHeight
                        + ", clientIp : " + clientIp
                        + ", serverIp : " + serverIp
                        + ", imageLibType : " + imageLibType
        );
    }

    /**
     * Thresholds are strict and division is integer, so 1024 stays "1024B", 1536 gives "1KB" and
     * 3145728 gives "3MB". A null or non-numeric string makes Integer.parseInt throw
     * NumberFormatException, which aborts the whole report.
     */
    private String getSize(String size) {
        int sizeNum = Integer.parseInt(size);
        return sizeNum > MB
                ? (sizeNum / MB + "MB")
                : (sizeNum > KB
                        ? (sizeNum / KB + "KB")
                        : (sizeNum + "B")
                );
    }

    /**
     * Values above 1000 are divided as floats, so 1500 gives "1.5s" while 1000 gives "1000ms".
     * Like getSize, it throws on a null or non-numeric string.
     */
    private String getTime(String time) {
        int timeNum = Integer.parseInt(time);
        return timeNum > 1000
                ? (timeNum / 1000f + "s")
                : (timeNum + "ms");
    }

    /**
     * Recorder that ignores every event, for when reporting should cost nothing.
     */
    public static class NoopImageScheduleRecorder implements IImageScheduleRecord {

        @Override
        public void onReport(int eventCode, String msg, String imgUrl, String imageType, String loadType, String connectTime, String fetchTime, String fetchSize, String firstFrameSize, String totalSize, String decodeFirstFrameTime, String imageWidth, String imageHeight, String clientIp, String serverIp, int imageLibType) {
           // do nothing
        }
    }
}
