/*
 * Allows an action at most once per interval, in milliseconds, measured with the wall clock.
 */
package app.activity;

public class RateLimiter {

    public long lastTime;
    public long interval;

    public static final long DEFAULT_INTERVAL = 500;

    public RateLimiter() {
        interval = DEFAULT_INTERVAL;
    }

    public RateLimiter(long interval) {
        this.interval = DEFAULT_INTERVAL;
        this.interval = interval;
    }

    public boolean tryAcquire() {
        long now = System.currentTimeMillis();
        // lastTime starts at 0, so the first call passes at once; a successful call restarts the
        // interval.
        if (now - lastTime >= interval) {
            lastTime = now;
            return true;
        }

        return false;
    }

    /**
     * check and canRun are aliases, and each of them also uses up the permit when it returns true.
     */
    public boolean check() {
        return tryAcquire();
    }

    public boolean canRun() {
        return tryAcquire();
    }

    /**
     * Goes negative once the interval has passed, so callers should treat values of zero or less
     * as ready.
     */
    public long getRemainingMillis() {
        return lastTime + interval - System.currentTimeMillis();
    }

    /**
     * Back to 0 means the next tryAcquire succeeds immediately.
     */
    public void reset() {
        lastTime = 0;
    }
}
