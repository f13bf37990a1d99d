// Stand-in for TAVExporter of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tavkit.component;

public class TAVExporter {
    public void cancelExport() {}
    public void export(com.tencent.tavkit.composition.TAVComposition a0, java.lang.String a1, com.tencent.tav.decoder.EncoderWriter.OutputConfig a2) {}
    public void setExportListener(com.tencent.tavkit.component.TAVExporter.ExportListener a0) {}
    public interface ExportListener {
        void onExportCancel();
        void onExportCompleted(java.lang.String a0);
        void onExportError(com.tencent.tav.core.AssetExportSession a0);
        void onExportStart();
        void onExporting(float a0);
    }
}
