package com.tencent.tvkbeacon.report;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

/**
 * 声明 关于 ExecutorService 和 ScheduledExecutorService 的一些操作
 */
public abstract class ClearScreenModel {

    public static volatile ClearScreenModel INSTANCE;

    /**
     * Lazily creates the default scheduler under the class lock. Whichever of getInstance or init
     * runs first fixes INSTANCE, and later init calls are ignored.
     */
    public static synchronized ClearScreenModel getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ExecutorTaskScheduler();
        }
        return INSTANCE;
    }

    /**
     * Returns Holder.INSTANCE, which is a different object from the one getInstance or init sets.
     */
    public static ClearScreenModel getDefault() {
        return Holder.INSTANCE;
    }
    public boolean enabled = true;
    public boolean isEnabled() {
        return enabled;
    }
    // 使用外部提供的 ScheduledExecutorService 创建单例(仅在尚未创建时生效)
    public static synchronized void init(@NonNull final ScheduledExecutorService executorService) {
        if (INSTANCE == null) {
            INSTANCE = new ExecutorTaskScheduler(executorService);
        }
    }

    /**
     * 更新任务队列长度
     *
     * @param queueType 队列标识
     * @param length    长度
     */
    public abstract void setQueueLimit(int queueType, int length);

    /**
     * 开始重复执行任务, 使用给定的初始延迟后首先启用, 然后在给定周期中启用.
     *
     * @param queueType    队列标识
     * @param delay        first execution
     * @param period       subsequent executions
     * @param command      the task
     */
    public abstract void scheduleRepeating(int queueType, long delay, long period,
                                                           @NonNull final Runnable command);

    public abstract Handler getHandler(int queueType);

    /**
     * 设置队列任务是否已启用
     *
     * @param queueType 队列标识
     * @param enabled   是否启用
     */
    public abstract void setTaskEnabled(int queueType, boolean enabled);

    /**
     * 延迟执行任务
     *
     * @param delay    延迟时间
     * @param runnable the task
     */
    public abstract void postDelayed(long delay, @NonNull final Runnable runnable);

    /**
     * 执行任务
     * @param command  the task
     */
    public abstract void post(@NonNull final Runnable command);

    /**
     * 设置是否已启用
     * @param enabled  是否启用
     */
    public abstract void setEnabled(boolean enabled);

    /**
     * 终止任务
     * @param queueType  队列类型
     */
    public abstract void cancelTasks(int queueType);

    /**
     * The class is initialised only on first access, so this instance is built once, on the first
     * getDefault call.
     */
    public static class Holder {
        public static final ClearScreenModel INSTANCE = new ExecutorTaskScheduler();
    }
}
