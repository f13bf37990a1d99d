/*
 * Limits how often an operation may be tried, through one shared instance that counts recorded
 * attempts and refuses more once three have been made or while under five minutes have passed
 * since the last. Callers ask canAttempt first, report each attempt with recordAttempt and may
 * clear the count with reset. Every method and the constructor first ask PatchRedirectCenter for a
 * redirector and, when one is returned, hand it the call and skip their own body.
 */
package app.stats.report;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class RateLimiter {
    public static RateLimiter instance;
    public long lastAttemptTime;
    public int attemptCount;
    public int maxAttempts;
    public long minIntervalMs;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15274, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
        }
    }

    public RateLimiter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15274, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.lastAttemptTime = 0;
        this.attemptCount = 0;
        this.maxAttempts = 3;
        this.minIntervalMs = 5 * 60 * 1000; // 5分钟
    }

    /**
     * Checks instance before and again inside the class lock, so threads racing on first use
     * create one limiter.
     */
    public static RateLimiter getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15274, (short) 2);
        if (redirector != null) {
            return (RateLimiter) redirector.redirect((short) 2);
        }
        if (instance == null) {
            synchronized (RateLimiter.class) {
                if (instance == null) {
                    instance = new RateLimiter();
                }
            }
        }
        return instance;
    }

    public boolean canAttempt() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15274, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        if (attemptCount >= maxAttempts) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // This clock should match the timestamps given to recordAttempt: last attempt at 1,000,000
        // ms, a check at 1,200,000 gives 200,000 < 300,000 and fails, while 1,300,000 passes.
        if (currentTime - lastAttemptTime < minIntervalMs) {
            return false;
        }

        return true;
    }

    public void recordAttempt(long timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15274, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, timestamp);
            return;
        }
        lastAttemptTime = timestamp;
        attemptCount++;
    }

    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15274, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Only the count is cleared; lastAttemptTime stays, so the interval still applies.
        attemptCount = 0;
    }
}
