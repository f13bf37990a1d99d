/*
 * Detects when the main process has been suspended by running a repeating 500 ms tick and flagging
 * sleep when a tick arrives far later than due. getInstance returns a shared instance from a
 * SingletonFactory. startObserving creates the scheduler and attaches the tick listener built in
 * the constructor, and stopObserving removes both and clears the flag. The listener writes the
 * sleeping and lastTickTime fields that isSleeping reads. Each member first defers to a
 * PatchRedirectCenter redirector when one exists.
 */
package app.ui.util;

import android.os.SystemClock;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.concurrent.TimeUnit;

import app.eventbus.index.SingletonFactory;
import app.tick.TickFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class AppSleepObserver {
    public static final String LOG_TAG = "AppSleepObserver";
    /**
     * The expected gap between ticks; the listener subtracts it from the measured gap before
     * comparing the rest with SLEEP_THRESHOLD_MS.
     */
    public static final long TICK_INTERVAL_MS = 500L;
    public static final long SLEEP_THRESHOLD_MS = 1000L;
    public static SingletonFactory<AppSleepObserver> instancePool;
    public TickScheduler sleepTimer;
    /**
     * Realtime of the previous tick in milliseconds; 0 means no tick has been seen yet, which
     * makes the listener skip its first check.
     */
    public long lastTickTime;
    /**
     * Once a late tick sets this true it stays true until stopObserving resets it; no later tick
     * clears it.
     */
    public boolean sleeping;
    public TickTask tickListener;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11652, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10);
        } else {
            instancePool = new SingletonFactory<AppSleepObserver>() {
                {
                    IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11650, (short) 1);
                    if (initRedirector != null) {
                        initRedirector.redirect((short) 1, this);
                    }
                }

                @Override
                public AppSleepObserver create(Object... objArr) {
                    IPatchRedirector createRedirector = PatchRedirectCenter.getRedirector(11650, (short) 2);
                    if (createRedirector != null) {
                        return (AppSleepObserver) createRedirector.redirect((short) 2, this, objArr);
                    }
                    return new AppSleepObserver();
                }
            };
        }
    }

    public static AppSleepObserver getInstance() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11652, (short) 2);
        if (iPatchRedirector != null) {
            return (AppSleepObserver) iPatchRedirector.redirect((short) 2);
        }
        // The factory below builds the instance with the no-argument constructor, so the listener
        // already exists when startObserving runs.
        return instancePool.get();
    }

    public boolean isSleeping() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11652, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, (Object) this)).booleanValue();
        }
        return this.sleeping;
    }

    public void startObserving() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11652, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) this);
            return;
        }
        // Start and stop do nothing outside the main process, so there isSleeping keeps returning
        // false.
        if (ProcessUtils.isMainProcess()) {
            LogTools.logInfo2(LOG_TAG, "startObserverSleep");
            // The null check makes repeated starts harmless: while a scheduler exists, nothing is
            // scheduled or added twice.
            if (this.sleepTimer == null) {
                this.sleepTimer = TickFactory.newScheduledTick();
                // The first tick fires with no delay, then one every TICK_INTERVAL_MS.
                this.sleepTimer.schedule(0L, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS);
                this.sleepTimer.addListener(this.tickListener);
            }
        }
    }

    public void stopObserving() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11652, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
            return;
        }
        if (ProcessUtils.isMainProcess()) {
            LogTools.logInfo2(LOG_TAG, "stopObserverSleep");
            TickScheduler tickScheduler = this.sleepTimer;
            if (tickScheduler != null) {
                tickScheduler.stop();
                this.sleepTimer.removeListener(this.tickListener);
                // Clearing the field lets a later startObserving build a fresh scheduler instead
                // of skipping setup.
                this.sleepTimer = null;
            }
            this.sleeping = false;
        }
    }

    public AppSleepObserver() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11652, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.tickListener = new TickTask() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(11651, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, AppSleepObserver.this);
                }
            }

            // A tick arriving much later than scheduled means the process was suspended.
            @Override
            public void onTick() {
                IPatchRedirector tickRedirector = PatchRedirectCenter.getRedirector(11651, (short) 2);
                if (tickRedirector != null) {
                    tickRedirector.redirect((short) 2, (Object) this);
                    return;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Flags sleep when ticks are more than 1500 ms apart. Example: previous tick
                // 10000, now 11600 gives 11600 − 10000 − 500 = 1100 > 1000, so sleeping becomes
                // true; at 11400 the result, 900, does not.
                if (elapsedRealtime - AppSleepObserver.this.lastTickTime - AppSleepObserver.TICK_INTERVAL_MS > AppSleepObserver.SLEEP_THRESHOLD_MS && AppSleepObserver.this.lastTickTime > 0) {
                    AppSleepObserver.this.sleeping = true;
                    LogTools.logInfo2(AppSleepObserver.LOG_TAG, "isSleepState lastTime = " + AppSleepObserver.this.lastTickTime + ",nowTime = " + elapsedRealtime);
                }
                // lastTickTime is updated on every tick, whether it was late or not.
                AppSleepObserver.this.lastTickTime = SystemClock.elapsedRealtime();
            }
        };
    }
}
