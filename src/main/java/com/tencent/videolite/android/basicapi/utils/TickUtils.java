package com.tencent.videolite.android.basicapi.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One shared main-thread tick, once a second, for registered missions. The tick runs only while
 * at least one mission is registered.
 */
public class TickUtils {
    public static final long TICK_INTERVAL_MS = 1000;

    private static final CopyOnWriteArrayList<TickMission> missions = new CopyOnWriteArrayList<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            for (TickMission mission : missions) {
                mission.onTick();
            }
            if (!missions.isEmpty()) {
                handler.postDelayed(this, TICK_INTERVAL_MS);
            }
        }
    };

    /**
     * Work done on each tick, on the main thread.
     */
    public abstract static class TickMission {
        public abstract void onTick();
    }

    /**
     * A mission that holds its target weakly, so registering it does not keep the target alive.
     */
    public abstract static class WeakTickMission extends TickMission {
        public final WeakReference<Object> targetRef;

        public WeakTickMission(Object target) {
            targetRef = new WeakReference<>(target);
        }
    }

    /**
     * Adds the mission (once); the first one starts the tick.
     */
    public static void register(TickMission mission) {
        if (mission == null || !missions.addIfAbsent(mission)) {
            return;
        }
        if (missions.size() == 1) {
            handler.removeCallbacks(tickRunnable);
            handler.postDelayed(tickRunnable, TICK_INTERVAL_MS);
        }
    }

    /**
     * Removes the mission; the tick stops when none is left.
     */
    public static void unregister(TickMission mission) {
        missions.remove(mission);
        if (missions.isEmpty()) {
            handler.removeCallbacks(tickRunnable);
        }
    }
}
