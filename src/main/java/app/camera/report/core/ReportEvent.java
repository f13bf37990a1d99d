package app.camera.report.core;

/**
 * One render performance report: the module, event name and SDK version it is filed under, and
 * the timing counters of the session it describes.
 */
public class ReportEvent {
    public final String module;
    public final String event;
    public final String version;

    @ReportProperty(name = "start_time_us")
    public long startTimeUs;
    @ReportProperty(name = "duration_us")
    public long durationUs;
    @ReportProperty(name = "frame_count")
    public int frameCount;
    @ReportProperty(name = "drop_frame_count")
    public int dropFrameCount;
    @ReportProperty(name = "avg_render_time_us")
    public long avgRenderTimeUs;
    @ReportProperty(name = "drop_streak_count")
    public int dropStreakCount;
    @ReportProperty(name = "max_drop_streak")
    public int maxDropStreak;

    public ReportEvent(String module, String event, String version) {
        this.module = module;
        this.event = event;
        this.version = version;
    }
}
