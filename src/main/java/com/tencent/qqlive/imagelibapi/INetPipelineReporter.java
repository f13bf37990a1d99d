/*
 * Receives a network pipeline report: event id, URL parts and address, connection and image type,
 * result and code, sizes, device level, extra text and any exception.
 */
package com.tencent.qqlive.imagelibapi;

public interface INetPipelineReporter {
    void onReport(int eventId, String url, String protocol, String host, String ip, String port,
            String appendedPath, String connType, String imageType, String result, int resultCode,
            String socketConnectTime, String requestSize, String responseSize, String deviceBenchmarkLevel,
            String extra, Throwable exception);
}
