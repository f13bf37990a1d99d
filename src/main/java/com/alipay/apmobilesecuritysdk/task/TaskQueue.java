/*
 * Runs submitted Runnables one at a time on a background thread, through a single shared instance
 * created at class load. enqueue appends to the list and starts a QueueWorker thread only when no
 * worker is recorded. That worker pulls tasks through getTasks and calls clearWorker when the list
 * is empty or a task throws.
 */
package com.alipay.apmobilesecuritysdk.task;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import java.util.LinkedList;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public final class TaskQueue {
    /**
     * Set by the static initializer only when no redirector is registered, and returned by
     * getInstance.
     */
    public static TaskQueue instance;
    /**
     * Non-null while a worker thread is recorded as draining the list. enqueue checks for null to
     * decide whether to start a new one.
     */
    public Thread worker;
    public LinkedList<Runnable> tasks;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12931, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            instance = new TaskQueue();
        }
    }

    public TaskQueue() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12931, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        worker = null;
        tasks = new LinkedList();
    }

    // Lets the thread hooker start the thread, falling back to a plain start.
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(Thread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12931, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, thread);
            return;
        }
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }

    }

    /**
     * Synchronized so that the append and the null check on worker happen together. A null
     * runnable is still queued, and the worker then skips it.
     */
    public final synchronized void enqueue(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12931, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, runnable);
            return;
        }

        tasks.add(runnable);
        if (worker == null) {
            worker = new Thread(new QueueWorker(this));
            TaskQueue.startThread(worker);
        }
    }

    public static TaskQueue getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12931, (short) 2);
        if (redirector != null) {
            return (TaskQueue) redirector.redirect((short) 2);
        }
        return instance;
    }

    /**
     * Returns the live list itself, so the worker's removals change the queue.
     */
    public static LinkedList getTasks(TaskQueue tq) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12931, (short) 5);
        if (redirector != null) {
            return (LinkedList) redirector.redirect((short) 5, tq);
        }
        return tq.tasks;
    }

    /**
     * Always returns null after clearing the field.
     */
    public static Thread clearWorker(TaskQueue tq) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12931, (short) 6);
        if (redirector != null) {
            return (Thread) redirector.redirect((short) 6, tq);
        }
        tq.worker = null;
        return null;
    }
}
