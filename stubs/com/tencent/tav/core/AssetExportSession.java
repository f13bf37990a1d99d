// Stand-in for AssetExportSession of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.core;

public class AssetExportSession {
    public AssetExportSession(com.tencent.tav.asset.Asset a0, com.tencent.tav.decoder.EncoderWriter.OutputConfig a1) { }
    protected AssetExportSession() { }
    private java.lang.String mOutputFilePath;
    public void cancelExport() {}
    /**
     * Never exports or calls the handler in this stub, unlike the SDK, which exports in the
     * background and reports through it.
     */
    public void exportAsynchronouslyWithCompletionHandler(com.tencent.tav.core.AssetExportSession.ExportCallbackHandler a0) {}
    public java.lang.String getOutputFilePath() { return mOutputFilePath; }
    public float getProgress() { return 0; }
    public com.tencent.tav.core.AssetExportSession.AssetExportSessionStatus getStatus() { return null; }
    public void setOutputFilePath(java.lang.String a0) { mOutputFilePath = a0; }
    public void setOutputFileType(java.lang.String a0) {}
    public void setTimeRange(com.tencent.tav.coremedia.CMTimeRange a0) {}
    public void setVideoComposition(java.lang.Object a0) {}
    public static enum AssetExportSessionStatus {
        AssetExportSessionStatusCancelled, AssetExportSessionStatusCompleted, AssetExportSessionStatusExporting;
        AssetExportSessionStatus() { }
    }
    public static class ExportCallbackHandler {
        public void handlerCallback(com.tencent.tav.core.AssetExportSession a0) {}
    }
}
