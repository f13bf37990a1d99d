/*
 * A Thread that catches OutOfMemoryError both while starting and inside run, and reports the
 * Runnable to an optional OOMListener instead of letting the error propagate. start goes through
 * startThreadHooked, which first offers the thread to ThreadHooker.startThread. The real
 * Thread.start runs only when that call returns false.
 */
package com.tencent.qqlive.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class CustomThread extends Thread {
    /**
     * Kept so the listener can be told which task hit the out-of-memory error.
     */
    public Runnable target;
    /**
     * OOM回调
     */
    public OOMListener oOMListener;

    public interface OOMListener {
        public void onOOM(Runnable target);
    }

    /**
     * With this constructor the listener stays null, so an OutOfMemoryError is swallowed and
     * nothing is reported.
     */
    public CustomThread(ThreadGroup group, Runnable target, @NonNull String name, long stackSize) {
        super(group, target, name, stackSize);
        this.target = target;
    }

    public CustomThread(ThreadGroup group, Runnable target, @NonNull String name, long stackSize, OOMListener oOMListener) {
        super(group, target, name, stackSize);
        this.oOMListener = oOMListener;
        this.target = target;
    }

    @Override
    public void run(){
        try {
            super.run();
        } catch (OutOfMemoryError e) {
            Log.getStackTraceString(e);
            if (oOMListener != null) {
                oOMListener.onOOM(target);
            }
        }
    }

    @Override
    public synchronized void start() {
        try {
            startThreadHooked(this);
        } catch (OutOfMemoryError e) {
            Log.getStackTraceString(e);
            if (oOMListener != null) {
                oOMListener.onOOM(target);
            }
        }
    }

    @HookWhitelist({"com.tencent.rfix.loader+", "com.tencent.tinker.loader+", "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+", "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("start")
    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    public static void startThreadHooked(Thread thread) {
        // A true result means ThreadHooker handled the start, so this thread is not started here.
        if (ThreadHooker.startThread(thread)) {
            return;
        }
        ((CustomThread) thread).superStart();
    }

    /**
     * A static method cannot call super.start on an instance, so this private bridge does it.
     */
    private void superStart() {
        super.start();
    }
}
