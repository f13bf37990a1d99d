/*
 * Receives one image load report: an event code and message, then URL, timing, size, dimension and
 * address fields as strings, and the library type.
 */
package com.tencent.qqlive.imagelib.inject.base.report;

public interface IImageScheduleRecord {
    void onReport(int eventCode, String msg, String imgUrl, String imageType, String loadType, String connectTime,
                  String fetchTime, String fetchSize, String firstFrameSize, String totalSize,
                  String decodeFirstFrameTime, String imageWidth, String imageHeight, String clientIp,
                  String serverIp, int imageLibType);
}
