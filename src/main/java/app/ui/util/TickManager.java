/*
 * Shares one static HandlerTick among all registered TickTask listeners. The first register
 * creates and schedules it; a removal with stopByEmpty set stops it and drops the reference once
 * no listeners remain, so a later register builds a new one.
 */
package app.ui.util;

import com.tencent.videolite.android.basicapi.tick.HandlerTick;
import app.tick.TickFactory;
import app.tick.TickTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class TickManager {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_REPEAT = 1;
    public static HandlerTick tick;

    public TickManager() {
    }

    // the shared tick is created on first registration and fires every second
    public static void register(TickTask task) {
        if (tick == null) {
            tick = TickFactory.newHandlerTick();
            tick.addListener(task);
            tick.schedule(0, 1, TimeUnit.SECONDS);
        } else {
            tick.addListener(task);
        }
    }

    public static void unregister(TickTask task) {
        remove(task, true);
    }

    /**
     * With stopByEmpty false the tick keeps running with no listeners until stopIfEmpty is called.
     */
    public static void remove(TickTask task, boolean stopByEmpty) {
        if (tick == null) {
            return;
        }
        tick.removeListener(task);
        if (stopByEmpty) {
            stopIfEmpty();
        }
    }

    public static void stopIfEmpty() {
        if (tick == null) {
            return;
        }
        CopyOnWriteArrayList<TickTask> listeners = tick.getListeners();
        if (null != listeners && listeners.size() <= 0) {
            tick.stop();
            tick = null;
        }
    }

    /**
     * The target is held weakly so the task does not keep it alive; subclasses must expect
     * targetRef.get() to return null.
     */
    public static abstract class WeakTarget extends TickTask {
        public WeakReference<Object> targetRef;

        public WeakTarget(Object target) {
            this.targetRef = new WeakReference<>(target);
        }
    }

    public static boolean contains(TickTask task) {
        // False whenever no tick exists, including after it was stopped for being empty.
        return tick != null && tick.getListeners().contains(task);
    }
}
