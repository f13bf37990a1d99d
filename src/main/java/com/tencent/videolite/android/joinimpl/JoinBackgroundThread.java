/*
 * Delivers join beans to a callback through one background looper thread that is started lazily.
 * post wraps the bean in a Bundle message tagged with the bean's id and sends it as MSG_PRE_JOIN.
 * JoinMessageHandler then re-sends it as MSG_JOIN and hands it to the shared static mJoinCallBack.
 * The thread and handler are created once, under the class lock, on the first post.
 */
package com.tencent.videolite.android.joinimpl;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.join.JoinStateBean;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class JoinBackgroundThread extends HandlerThread {
    public static final long DELAY_TIME = 0L;

    public static final int MSG_PRE_JOIN = 10001;
    public static final int MSG_JOIN = 10002;


    public static Handler sHandler;
    public static JoinBackgroundThread sInstance;
    /**
     * Each post replaces this, so a message is delivered to the most recently set callback, not
     * necessarily the one passed with that bean.
     */
    public static JoinCallback mJoinCallBack;

    public interface JoinCallback {
        void onJoinResult(JoinStateBean joinStateBean);
    }


    @HookTarget(value = "android.os.HandlerThread", scope = Scope.ALL_SELF)
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("start")
    public static void startHandlerThread(JoinBackgroundThread thread) {
        // When the hook helper reports it handled the start, nothing else runs; otherwise
        // startThread does the same check before calling Thread.start.
        if (ThreadHooker.startHandlerThread(thread)) {
            return;
        }
        startThread(thread);
    }


    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    @HookPoint("start")
    public static void startThread(JoinBackgroundThread thread) {
        if (ThreadHooker.startThread(thread)) {
            return;
        }
        thread.start();
    }

    public JoinBackgroundThread() {
        super("JoinBackgroundThread", 0);
    }

    public static synchronized void ensureThreadLocked() {
        if (sInstance == null) {
            startHandlerThread((sInstance = new JoinBackgroundThread()));
            // getLooper waits until the started thread has prepared its looper, so the handler
            // runs on the new thread.
            sHandler = new JoinMessageHandler(sInstance.getLooper());
        }
    }

    public static void post(final JoinStateBean joinStateBean, JoinCallback joinCallback) {

        if (joinStateBean == null) {
            return;
        }

        mJoinCallBack = joinCallback;
        synchronized (JoinBackgroundThread.class) {
            //确保有HandlerThread实例
            ensureThreadLocked();

            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putSerializable("joinBean", joinStateBean);
            msg.what = MSG_PRE_JOIN;
            // The id becomes the token the handler uses to remove pending messages for the same id
            // object.
            msg.obj = joinStateBean.id;
            msg.setData(bundle);
            sHandler.sendMessage(msg);
        }
    }

}
