// Stand-in for an addition of the app's modified Fresco (not served): receives the statistics of each network image fetch.
package com.facebook.pipeline_context;

public interface INetPipelineReporter {

    void onReport(int eventId, String url, String protocol, String host, String ip, String port,
            String appendedPath, String connType, String imageType, String result, int resultCode, String socketConnectTime,
            String requestSize, String responseSize, String deviceBenchmarkLevel,
            String extra, int networkStatusCode, Throwable exception);
}
