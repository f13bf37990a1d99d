/*
 * Runs a repeating tick on one background thread and fans each tick out to a list of TickTask
 * listeners. schedule binds the nested ScheduleTask to this object, sets running, creates a
 * one-thread ScheduledThreadPoolExecutor and starts a fixed-rate run; each run calls onTick on
 * every listener while running is true. pause and resume only flip the running flag, so the
 * executor keeps firing and ticks during a pause are skipped rather than queued. stop unbinds the
 * task, sends onShutDown to each non-null listener, clears the list and shuts the executor down.
 * Every method first asks PatchRedirectCenter for a redirector and, when one is returned, hands
 * the call to it instead of running its own body.
 */
package com.tencent.videolite.android.basicapi.tick;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.thread.SimpleThreadFactory;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.tick.TickScheduler;
import app.tick.TickTask;

public final class ScheduledTick implements TickScheduler {

    /**
     * Created in the static initializer only when no redirector is returned for it, and left null
     * otherwise.
     */
    public static AtomicInteger instanceCounter;

    /**
     * 标记时间片轮询器是否处于运行中
     *
     * <p>true: 表示轮询器正常工作 false: 表示轮询器被停止，或者暂时暂停
     */
    public volatile boolean running;

    /**
     * 监听器容器 使用 CopyOnWriteArrayList 能方便在遍历中动态修改其内部的子项 例如在某线程遍历中，listener 可能由于销毁导致需要被删除。
     */
    public CopyOnWriteArrayList<TickTask> listeners;

    /**
     * Created anew on each schedule call with a single worker thread; it is null until schedule
     * runs, which is why stop checks it before shutting down.
     */
    public ScheduledExecutorService executor;

    /**
     * One runnable per instance, built in the constructor; schedule binds it to this object and
     * stop unbinds it, so a run that starts after stop finds no owner and returns at once.
     */
    public ScheduleTask scheduleTask;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        } else {
            instanceCounter = new AtomicInteger();
        }
    }

    public ScheduledTick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        listeners = new CopyOnWriteArrayList<TickTask>();
        scheduleTask = new ScheduleTask();
    }

    /**
     * Duplicates are kept, so adding the same listener twice makes it receive onTick twice per
     * period; a listener added during a tick misses that tick because the copy-on-write list
     * iterates over a snapshot.
     */
    @Override
    public void addListener(TickTask listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, listener);
            return;
        }
        listeners.add(listener);
    }

    /**
     * With scheduleAtFixedRate, start times are spaced by period from initialDelay: for example,
     * initialDelay 0, period 1000 and MILLISECONDS give starts at 0, 1000 and 2000 ms. A run that
     * overruns delays the next one instead of overlapping it.
     */
    @Override
    public void schedule(long initialDelay, long period, TimeUnit unit) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Long.valueOf(initialDelay), Long.valueOf(period), unit});
            return;
        }
        scheduleTask.bindTick(this);
        // Set before the executor starts, so a first run at initialDelay 0 is not skipped as
        // paused.
        running = true;
        executor =
            new ScheduledThreadPoolExecutor(
                1, new SimpleThreadFactory("ScheduledTick-Thread") // 固定一个线程
                );

        // 定时执行任务，并且固定每次开始时间间隔
        executor.scheduleAtFixedRate(
            scheduleTask,
            initialDelay,
            period, unit);
    }

    @Override
    public void removeListener(TickTask listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Reports only the flag. It is false after either pause or stop, and true after resume even
     * when stop has already shut the executor down.
     */
    @Override
    public boolean isRunning() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, this);
        }
        return running;
    }

    /**
     * Leaves the executor firing; ScheduleTask.run returns early while running is false, so ticks
     * during a pause are dropped and are not replayed on resume.
     */
    @Override
    public void pause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        running = false;
    }

    @Override
    public void resume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        running = true;
    }

    /**
     * The order matters here. The task is unbound and running is cleared before listeners get
     * onShutDown, so later runs return without ticking. The list is then emptied, so listeners
     * must be added again before another schedule. shutdownNow tries to interrupt a run in
     * progress rather than waiting for it.
     */
    @Override
    public void stop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11633, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (scheduleTask != null) {
            scheduleTask.unbindTick();
        }

        running = false;

        if (listeners != null) {
            for (TickTask listener : listeners) {
                // addListener does not reject null, and CopyOnWriteArrayList accepts null, so null
                // entries are skipped here.
                if (listener == null) {
                    continue;
                }
                listener.onShutDown();
            }

            listeners.clear();
        }

        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * The executor calls this runnable each period. Because the class is static, it reaches the
     * ticker only through mScheduledTick, which bindTick sets and unbindTick clears.
     */
    public static class ScheduleTask implements Runnable {

        public ScheduledTick mScheduledTick;

        public ScheduleTask() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11632, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public void bindTick(ScheduledTick scheduledTick) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11632, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, scheduledTick);
                return;
            }
            mScheduledTick = scheduledTick;
        }

        /**
         * Returns without ticking when unbound or paused; otherwise it calls onTick on each
         * listener in list order, on the executor's one thread. An exception from onTick is not
         * caught here, and under ScheduledExecutorService rules it cancels all later runs.
         */
        @Override
        public void run() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11632, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
                return;
            }
            if (mScheduledTick == null) {
                return;
            }

            if (!mScheduledTick.running) {
                return;
            }

            for (TickTask listener : mScheduledTick.listeners) {
                listener.onTick();
            }
        }

        public void unbindTick() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11632, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
                return;
            }
            mScheduledTick = null;
        }
    }
}
