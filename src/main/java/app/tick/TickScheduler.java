/*
 * Contract for a periodic ticker that TickTask listeners register with, controlled by schedule,
 * pause, resume and stop.
 */
package app.tick;

import java.util.concurrent.TimeUnit;

public interface TickScheduler {
    void schedule(long delay, long period, TimeUnit timeUnit);

    void stop();

    void pause();

    void resume();

    void addListener(TickTask task);

    void removeListener(TickTask task);

    boolean isRunning();
}
