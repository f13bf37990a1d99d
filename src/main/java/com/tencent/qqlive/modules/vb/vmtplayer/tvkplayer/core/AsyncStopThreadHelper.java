/*
 * Runs stop work one task at a time on a single shared HandlerThread, which getInstance creates on
 * first use. The constructor starts that thread and then binds mHandler to its looper. Starting
 * goes through ThreadHooker first and falls back step by step to a plain HandlerThread.start.
 * Callers queue work with postStopRunnable and can withdraw it with removeStopRunnable before it
 * runs.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import com.tencent.aop.weaver.base.annotations.HookWhitelist;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;

public class AsyncStopThreadHelper {
    public static final String ASYNC_STOP_THREAD_NAME = "ASYNC_STOP_THREAD_NAME";
    /**
     * Volatile, so a caller on another thread sees a fully built instance through the first
     * unlocked check in getInstance.
     */
    public static volatile AsyncStopThreadHelper sInstance;
    public final Handler mHandler;

    // Lets the thread hooker start the thread, falling back to a plain start.
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startHandlerThread(HandlerThread handlerThread) {
        if (!ThreadHooker.startHandlerThread(handlerThread)) {
            startThread(handlerThread);
        }
    }

    /**
     * Called only when ThreadHooker.startHandlerThread returns false; if ThreadHooker.startThread
     * also returns false, start is called directly.
     */
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(HandlerThread handlerThread) {
        if (!ThreadHooker.startThread(handlerThread)) {
            handlerThread.start();
        }
    }

    /**
     * Double-checked locking: the lock is taken only while sInstance is null, and the inner check
     * stops two racing callers from each building a thread.
     */
    public static AsyncStopThreadHelper getInstance() {
        if (sInstance == null) {
            synchronized (AsyncStopThreadHelper.class) {
                if (sInstance == null) {
                    sInstance = new AsyncStopThreadHelper();
                }
            }
        }
        return sInstance;
    }

    public void postStopRunnable(Runnable runnable) {
        this.mHandler.post(runnable);
    }

    /**
     * Removes only pending posts of this same Runnable instance; a runnable that is already
     * running is not interrupted.
     */
    public void removeStopRunnable(Runnable runnable) {
        this.mHandler.removeCallbacks(runnable);
    }

    public AsyncStopThreadHelper() {
        HandlerThread handlerThread = new HandlerThread(ASYNC_STOP_THREAD_NAME);
        startHandlerThread(handlerThread);
        // Must come after the start call, because getLooper waits until the started thread has
        // prepared its looper.
        this.mHandler = new Handler(handlerThread.getLooper());
    }
}
