package lib.video.lite.app.business.config.kv;

/**
 * Whether the app runs under an automated test engine; off unless a test sets it.
 */
public class AutoTestState {
    public static volatile boolean engine;
}
