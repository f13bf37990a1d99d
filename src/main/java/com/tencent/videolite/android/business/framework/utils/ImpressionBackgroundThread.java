/*
 * Runs posted Runnables on one lazily created background HandlerThread shared by the whole
 * process. post, postDelayed and removeTask each take the class lock and call ensureThreadLocked,
 * which creates and starts the thread on first use. They then act on the shared sHandler bound to
 * that thread's Looper. Starting goes through startHandlerThread, which tries ThreadHooker first
 * and falls back to startThread. Nothing here quits the thread, so after the first call it stays
 * alive with sInstance and sHandler set.
 */
package com.tencent.videolite.android.business.framework.utils;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ImpressionBackgroundThread extends HandlerThread {

    /**
     * Both null until the first post, postDelayed or removeTask. They are written only in
     * ensureThreadLocked while the class lock is held.
     */
    public static ImpressionBackgroundThread sInstance;
    public static Handler sHandler;

    public ImpressionBackgroundThread() {
        super("ImpressionBackgroundThread");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4377, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    // Woven hooks: thread starts go through ThreadHooker first and fall back to a plain start.
    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    @HookPoint(value = "start")
    @HookWhitelist(value = { "com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker" })
    public static void startThread(
            ImpressionBackgroundThread ImpressionBackgroundThread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4377, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, ImpressionBackgroundThread);
            return;
        }
        // When ThreadHooker.startThread returns false, start() is called directly here; when it
        // returns true, this method does not start the thread itself.
        if (!ThreadHooker.startThread(ImpressionBackgroundThread))
            ImpressionBackgroundThread.start();
    }

    /**
     * The entry ensureThreadLocked uses. When ThreadHooker.startHandlerThread returns false it
     * falls to startThread, which gives a second hook attempt before the plain start().
     */
    @HookTarget(value = "android.os.HandlerThread", scope = Scope.ALL_SELF)
    @HookPoint(value = "start")
    @HookWhitelist(value = { "com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker" })
    public static void startHandlerThread(
            ImpressionBackgroundThread ImpressionBackgroundThread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4377, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, ImpressionBackgroundThread);
            return;
        }
        if (!ThreadHooker.startHandlerThread(ImpressionBackgroundThread))
            startThread(ImpressionBackgroundThread);
    }

    /**
     * Static synchronized, so it holds the same class monitor as the synchronized blocks in post,
     * postDelayed and removeTask. The nested acquire from those blocks is reentrant.
     */
    public static synchronized void ensureThreadLocked() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4377, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        if (sInstance == null) {
            sInstance = new ImpressionBackgroundThread();
            // The thread must be started before getLooper. HandlerThread.getLooper waits until the
            // running thread has prepared its Looper and returns null for a thread that is not
            // alive.
            startHandlerThread(sInstance);
            sHandler = new Handler(sInstance.getLooper());
        }
    }


    public static void post(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4377, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, runnable);
            return;
        }
        synchronized (ImpressionBackgroundThread.class) {
            ensureThreadLocked();
            // Runnables posted without delay run one at a time on the single background thread, in
            // posting order.
            sHandler.post(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4377, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, runnable, delayMillis);
            return;
        }
        synchronized (ImpressionBackgroundThread.class) {
            ensureThreadLocked();
            // delayMillis counts from now on the uptime clock. For example, 500 runs the task
            // about half a second later, after earlier due messages.
            sHandler.postDelayed(runnable, delayMillis);
        }
    }

    public static void removeTask(Runnable runnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4377, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, runnable);
            return;
        }
        synchronized (ImpressionBackgroundThread.class) {
            ensureThreadLocked();
            // Creates the thread even if it did not exist yet. It removes every pending post of
            // this exact Runnable but cannot stop one that is already running.
            sHandler.removeCallbacks(runnable);
        }
    }

}
