/*
 * Periodic ticker that calls onTick on every registered listener at a fixed rate from one executor
 * thread. schedule binds the inner task to this instance, sets running and starts the executor;
 * each run returns early when the task is unbound or paused. pause and resume only flip the
 * volatile running flag, so the executor keeps firing and paused runs do nothing. stop unbinds,
 * sends onShutDown to each listener, clears the list and shuts the executor down, so it needs
 * schedule to have set executor first.
 */
package com.tencent.videolite.android.basicapi.tick;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.eventbus.index.SingletonFactory;
import app.tick.TickScheduler;
import app.tick.TickTask;

public class GlobalScheduleTick implements TickScheduler {
    public CopyOnWriteArrayList<TickTask> tickListeners;
    public GlobalScheduleTask tickTask;
    public volatile boolean running;
    public ScheduledExecutorService executor;

    /**
     * create builds a fresh instance; getInstance obtains one through sInstance.get().
     */
    public static SingletonFactory<GlobalScheduleTick> sInstance = new SingletonFactory<GlobalScheduleTick>() {
        @Override
        public GlobalScheduleTick create(Object... objects) {
            return new GlobalScheduleTick();
        }
    };


    public GlobalScheduleTick() {
        tickListeners = new CopyOnWriteArrayList<>();
        tickTask = new GlobalScheduleTask();
    }

    public static GlobalScheduleTick getInstance() {
        return sInstance.get();
    }

    @Override
    public void addListener(TickTask listener) {
        tickListeners.add(listener);
    }

    @Override
    public void removeListener(TickTask listener) {
        tickListeners.remove(listener);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void schedule(long initialDelay, long period, TimeUnit unit) {
        tickTask.bindTick(this);
        running = true;
        // One thread means runs never overlap: a run that takes longer than the period delays the
        // next run instead.
        executor = new ScheduledThreadPoolExecutor(1);
        executor.scheduleAtFixedRate(tickTask, initialDelay, period, unit);
    }

    @Override
    public void pause() {
        running = false;
    }

    @Override
    public void resume() {
        running = true;
    }

    @Override
    public void stop() {
        // Unbinding first makes any later run return at its null check.
        tickTask.unbindTick();
        running = false;

        for (TickTask task : tickListeners) {
            // 通知每个listener 已shutdown
            task.onShutDown();
        }
        tickListeners.clear();
        executor.shutdownNow();
    }

    public static class GlobalScheduleTask implements Runnable {

        public GlobalScheduleTick mScheduledTick;

        public void bindTick(GlobalScheduleTick scheduledTick) {
            mScheduledTick = scheduledTick;
        }

        @Override
        public void run() {
            if (mScheduledTick == null) {
                return;
            }
            if (!mScheduledTick.running) {
                return;
            }
            for (TickTask task : mScheduledTick.tickListeners) {
                task.onTick();
            }
        }

        public void unbindTick() {
            mScheduledTick = null;
        }
    }
}
