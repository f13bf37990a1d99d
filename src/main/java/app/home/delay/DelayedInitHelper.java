package app.home.delay;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks the start of the deferred start-up phase, entered once after the home screen is shown.
 */
public class DelayedInitHelper {
    private static final AtomicBoolean started = new AtomicBoolean(false);

    public static void start() {
        started.compareAndSet(false, true);
    }
}
