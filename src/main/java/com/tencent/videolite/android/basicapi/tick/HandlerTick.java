/*
 * Periodic ticker driven by a main-looper Handler, so every onTick runs on the main thread.
 * schedule converts the delay and period to milliseconds and posts the inner task, which reposts
 * itself every periodMs while running is true, forming one self-renewing chain. pause removes the
 * pending post and resume posts again with no delay; stop unbinds, notifies onShutDown, clears
 * listeners and removes the pending post.
 */
package com.tencent.videolite.android.basicapi.tick;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.tick.TickScheduler;
import app.tick.TickTask;

public final class HandlerTick implements TickScheduler {
    public CopyOnWriteArrayList<TickTask> listeners;
    public HandlerTickTask tickTask;
    public Handler handler;
    public volatile boolean running;

    public long periodMs;
    public long initialDelayMs;

    public HandlerTick() {
        listeners = new CopyOnWriteArrayList<>();
        handler = new Handler(Looper.getMainLooper());
        tickTask = new HandlerTickTask();
    }

    @Override
    public void addListener(TickTask listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(TickTask listener) {
        listeners.remove(listener);
    }

    public CopyOnWriteArrayList<TickTask> getListeners() {
        return listeners;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void schedule(long initialDelay, long period, TimeUnit unit) {
        // For schedule(1, 2, TimeUnit.SECONDS) this gives initialDelayMs 1000 and periodMs 2000.
        initialDelayMs = unit.toMillis(initialDelay);
        periodMs = unit.toMillis(period);
        tickTask.bindTick(this);
        running = true;
        // Removing any pending post first keeps a second schedule call from starting a second
        // chain.
        handler.removeCallbacks(tickTask);
        handler.postDelayed(tickTask, initialDelayMs);
    }

    @Override
    public void pause() {
        running = false;
        handler.removeCallbacks(tickTask);
    }

    @Override
    public void resume() {
        running = true;
        handler.post(tickTask);
    }

    @Override
    public void stop() {
        tickTask.unbindTick();
        running = false;

        for (TickTask task : listeners) {
            // 通知每个listener 已shutdown
            task.onShutDown();
        }
        listeners.clear();
        handler.removeCallbacks(tickTask);
    }

    public static class HandlerTickTask implements Runnable {

        public HandlerTick mHandlerTick;

        public void bindTick(HandlerTick scheduledTick) {
            mHandlerTick = scheduledTick;
        }

        @Override
        public void run() {
            if (null == mHandlerTick) {
                return;
            }
            // The lock is shared with unbindTick, so the binding cannot be cleared partway through
            // a run.
            synchronized (this) {
                try {
                    do {
                        if (null == mHandlerTick || !mHandlerTick.running) {
                            break;
                        }
                        if (null != mHandlerTick.handler) {
                            // Reposting before calling listeners keeps the chain alive even when a
                            // listener throws, since the catch below absorbs it; the period counts
                            // from the start of each run.
                            mHandlerTick.handler.postDelayed(this, mHandlerTick.periodMs);
                        }
                        if (null != mHandlerTick.listeners) {
                            for (TickTask task : mHandlerTick.listeners) {
                                if (null != task) {
                                    task.onTick();
                                }
                            }
                        }
                    } while (false);
                } catch (Exception e) {
                }
            }
        }

        public void unbindTick() {
            synchronized (this) {
                mHandlerTick = null;
            }
        }
    }
}
