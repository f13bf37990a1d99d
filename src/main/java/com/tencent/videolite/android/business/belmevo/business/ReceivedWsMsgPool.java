/*
 * Takes WsMessages from callers, queues them and hands them in turn to BelmeVoDispatcher on the
 * pool's own executor. enqueue appends to messageQueue and submits drainTask. drainTask calls
 * drainStep repeatedly; each step polls one message under the pool's lock and dispatches it. The
 * loop runs until the queue is empty or a dispatch throws. shutdown stops the executor, sets the
 * field to null and clears the queue.
 */
package com.tencent.videolite.android.business.belmevo.business;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.business.belmevo.jce.WsMessage;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.belmevo.group.BelmeVoDispatcher;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

import okhttp3.internal.Util;

/**
 * 接收的 WsMessage 消息池
 * <p>
 * 内部使用独立线程池，按 FIFO 顺序分发消息。
 * 同一时间只允许一个 WsMessage 被执行，其余排队等待。
 */
public class ReceivedWsMsgPool {

    public static final String TAG = "INSTANT_MSG_ReceivedWsMsgPool";
    /**
     * Name of the single non-daemon worker thread that the constructor's thread factory creates.
     */
    public static final String THREAD_NAME = "WS_MSG_POOL";

    public final ArrayDeque<WsMessage> messageQueue = new ArrayDeque<>();
    public ScheduledExecutorService executor;

    @HookPoint("execute")
    @HookTarget(value="java.util.concurrent.ExecutorService", scope = Scope.ALL)
    @HookWhitelist(
            {"com.tencent.rfix.loader+",
                    "com.tencent.tinker.loader+",
                    "com.tencent.mobileqq.qfix+",
                    "com.tencent.mobileqq.commonutils+",
                    "com.tencent.videolite.android.aop.ThreadHooker"}
    )
    public static void executeTask(ScheduledExecutorService executorService, Runnable command) {
        // Submission goes through ThreadHooker first, and the command goes straight to
        // executorService.execute only when ThreadHooker returns false.
        if (!ThreadHooker.execute(executorService, command)) {
            executorService.execute(command);
        }
    }

    public ReceivedWsMsgPool() {
        // Core size 1, so drain tasks run one after another on a single thread, in the order they
        // were submitted.
        this.executor = new ScheduledThreadPoolExecutor(1, Util.threadFactory(THREAD_NAME, false));
    }

    /**
     * Every enqueue submits this same task, and because it loops until the queue is empty, a later
     * run often finds nothing to do and exits at once.
     */
    public final Runnable drainTask = new Runnable() {
        @Override
        public void run() {
            // An exception ends the loop, and any messages still queued wait until the next
            // enqueue schedules another drain.
            try {
                while (drainStep(ReceivedWsMsgPool.this)) {
                    // 持续执行直到队列为空
                }
            } catch (Exception ignored) {
                // 忽略分发过程中的异常
            }
        }
    };

    public static boolean drainStep(ReceivedWsMsgPool pool) {
        return pool.dispatchNext();
    }

    /**
     * Synchronized on the pool, so polling and dispatching one message complete before another
     * drainStep can poll.
     */
    private synchronized boolean dispatchNext() {
        WsMessage msg = messageQueue.poll();
        if (msg == null) {
            return false;
        }
        BelmeVoDispatcher.dispatch(msg);
        return true;
    }

    private void scheduleDrain() {
        ScheduledExecutorService executor = this.executor;
        // Null after shutdown: later enqueue calls still add to messageQueue, but no drain is
        // scheduled for those messages.
        if (executor == null) {
            return;
        }
        executeTask(executor, drainTask);
    }

    // region 事件入队

    public void enqueue(WsMessage msg) {
        // A null message is dropped here, before it reaches ArrayDeque.add, which would throw on
        // null.
        if (msg == null) {
            return;
        }
        messageQueue.add(msg);
        scheduleDrain();
    }

    // endregion

    // region 生命周期

    public void shutdown() {
        ScheduledExecutorService executor = this.executor;
        if (executor != null) {
            // ExecutorService.shutdown lets tasks already submitted finish but accepts no new
            // ones.
            executor.shutdown();
            this.executor = null;
        }
        if (messageQueue != null) {
            messageQueue.clear();
        }
    }

    // endregion
}
