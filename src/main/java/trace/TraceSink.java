package trace;

/**
 * Sink for timed sections, tagged spans and one-off trace lines. Each begin is matched to its end
 * by name, or by event and eventType.
 */
public interface TraceSink {

    /**
     * ID和名字一样
     */
    void beginSection(String name);


    /**
     * @param event     上报key名字
     * @param eventType 上报type名字
     * @param message   上报msg信息
     */
    void beginTagged(String event, String eventType, String message);


    /**
     * @param event     上报key名字
     * @param eventType 上报type名字
     * @param message   上报msg信息
     */
    void logTraceInfo(String event, String eventType, String message);


    /**
     * ID和名字一样
     */
    void endSection(String name);

    /**
     * Closes the span opened by beginTagged with the same event and eventType. If none is open,
     * the miss is logged.
     */
    void endTagged(String event, String eventType, String message);

    /**
     * 追踪埋点上报
     *
     * @param event     上报key名字
     * @param eventType 上报type名字
     * @param message   上报msg信息
     */
    void logTrace(String event, String eventType, String message);

    /**
     * 追踪埋点上报
     *
     * @param event     上报key名字
     * @param eventType 上报type名字
     * @param message   上报msg信息
     */
    void logIllegalTrace(String event, String eventType, String message);
}
