/*
 * Accumulates per-frame render times into a session and, on flush, reports it as a
 * ChainChangeReport if enough frames were seen.
 */
package app.render.core;

import com.tencent.camerasdk.avreporter.AVReportCenter;

import app.camera.report.core.ReportEvent;
import app.camera.report.core.ReportField;
import app.camera.report.core.ReportProperty;

public class ReportSession {

    public class ChainChangeReport extends ReportEvent {
        @ReportProperty(name = "ext_str1")
        public String extraInfo = "";

        public ChainChangeReport() {
            super("FilterChain", "filter_chain_change", "1.0.37");
        }
    }

    // 帧上报阈值，达到该阈值时才会上报
    public final int threshold = 5 * 30;

    public final String tag = "ReportSession-" + Integer.toHexString(hashCode());

    // 会话开始时间，毫秒
    public long startTime = 0;

    public int pendingCount = 0;
    public long lastReportTime = 0;

    @ReportField
    public String reportInfo = "";

    public int frameCount = 0;
    public long totalTime = 0;

    private void report() {
        ChainChangeReport report = new ChainChangeReport();
        report.startTimeUs = startTime * 1000;
        report.durationUs = (System.currentTimeMillis() - startTime) * 1000;
        report.frameCount = frameCount;
        report.dropFrameCount = 0;
        // frameCount is at least threshold (150) here because flush checks it first, so it is
        // never zero; for example, 150 frames totalling 3000 ms give 20000 µs.
        report.avgRenderTimeUs = totalTime * 1000 / frameCount; // 平均渲染时间
        report.dropStreakCount = 0;
        report.maxDropStreak = 0;
        report.extraInfo = reportInfo;
        AVReportCenter.getInstance().report(report);
    }

    private void reset() {
        startTime = 0;
        pendingCount = 0;
        lastReportTime = 0;

        frameCount = 0;
        totalTime = 0;
    }

    /**
     * Does nothing if no frame was recorded; otherwise it reports only with at least threshold
     * frames, then always starts a new session.
     */
    public void flush() {
        if (startTime == 0) return;
        if (frameCount >= threshold) report();
        reset();
    }

    public void recordFrame(int time) {
        // Backdating by the first frame's time makes the reported duration include that frame;
        // time is in milliseconds, as the ×1000 conversions to microseconds show.
        if (startTime == 0) {
            startTime = System.currentTimeMillis() - time;
        }
        frameCount += 1;
        totalTime += time;
    }
}
