/*
 * Each failure is logged by its message and passed to ErrorReporter, so the throwable stops here
 * and the pool thread that runs the task keeps working.
 */
package com.tencent.qimei.thread;

import com.tencent.qimei.error.ErrorReporter;
import com.tencent.qimei.util.Logger2;

/**
 * SafeRunnable 是 QM 线程池对任务进行的包装类
 * 它会捕获处理在执行过程中, 可能抛出的 Throwable 情况, 以保证不影响应用稳定性
 */
public class SafeRunnable implements Runnable {
    public final Runnable task;

    public SafeRunnable(ThreadPool threadPool, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            Logger2.log(e.getMessage());
            ErrorReporter.report(e);
        }
    }
}
