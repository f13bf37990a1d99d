/*
 * Runs its listeners in repeated rounds on one background thread until every listener reports
 * alreadyDoneNoNeedRunAgain or the retry budget runs out, then pauses itself. schedule ignores its
 * delay and period and submits the round loop once through executeTask; the loop sleeps longer
 * after each unfinished round. Listeners already marked done are skipped. pause, resume and stop
 * share the same running flag, and stop also notifies onShutDown, clears listeners and shuts the
 * executor down.
 */
package com.tencent.videolite.android.basicapi.tick;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.basicapi.thread.SimpleThreadFactory;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import app.tick.TickScheduler;
import app.tick.TickTask;

public final class RetryTick implements TickScheduler {
    public static final int MAX_RETRIES = 5;
    public CopyOnWriteArrayList<TickTask> listeners;
    public ScheduleTask scheduleTask;
    public volatile boolean running;
    public ScheduledExecutorService executor;
    /**
     * Static, so the retry budget is counted across every RetryTick instance; this class only
     * increments it.
     */
    public static AtomicInteger retryCount;

    static {
        retryCount = new AtomicInteger();
    }

    public RetryTick() {
        listeners = new CopyOnWriteArrayList<>();
        scheduleTask = new ScheduleTask();
    }

    @Override
    public void addListener(TickTask listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(TickTask listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void schedule(long initialDelay, long period, TimeUnit unit) {
        scheduleTask.bindTick(this);
        running = true;
        // Threads from this factory are named "ScheduledTick-Thread-" plus a number.
        executor = new ScheduledThreadPoolExecutor(1, new SimpleThreadFactory("ScheduledTick-Thread"));
        executeTask(executor, scheduleTask);
    }

    @HookPoint(value = "execute")
    @HookTarget(value = "java.util.concurrent.ExecutorService", scope = Scope.ALL)
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void executeTask(ScheduledExecutorService service,Runnable command) {
        // ThreadHooker.execute gets the command first; only when it returns false does the
        // executor run it directly.
        if (!ThreadHooker.execute(service, command)) {
            service.execute(command);
        }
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
        scheduleTask.unbindTick();
        running = false;

        for (TickTask task : listeners) {
            // 通知每个listener 已shutdown
            task.onShutDown();
        }
        listeners.clear();
        executor.shutdownNow();
    }

    public static class ScheduleTask implements Runnable {

        public RetryTick mScheduledTick;

        public void bindTick(RetryTick scheduledTick) {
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
            do {
                boolean allTaskAlreadyDoneNoNeedRunAgain = true;
                for (TickTask task : mScheduledTick.listeners) {
                    // The flag is read before onTick, so a listener that finishes in this round
                    // counts as done only in the next one; an empty list leaves the result true
                    // and ends the loop at once.
                    allTaskAlreadyDoneNoNeedRunAgain = allTaskAlreadyDoneNoNeedRunAgain && task.alreadyDoneNoNeedRunAgain;
                    if (task.alreadyDoneNoNeedRunAgain) {
                        continue;
                    }
                    task.onTick();
                }

                // 检查所有任务是否都已经完成
                if (!allTaskAlreadyDoneNoNeedRunAgain && retryCount.get() <= MAX_RETRIES) {
                    // 任务没完成时按重试次数递增等待时长后再次执行
                    try {
                        // Sleeps grow by 6 s per retry: counts 0 through 5 pass the check, giving
                        // waits of 6, 12, 18, 24, 30 and 36 s, and the seventh round, seeing count
                        // 6, pauses. The 6L keeps the product in long.
                        Thread.sleep(retryCount.incrementAndGet() * 1000 * 6L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // 终止轮询
                    mScheduledTick.pause();
                    break;
                }
            } while (mScheduledTick.running);
        }

        public void unbindTick() {
            mScheduledTick = null;
        }
    }
}
