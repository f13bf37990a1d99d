/*
 * Runs follow-state delivery on one lazily started background HandlerThread. post stores the
 * caller's callback in a static field and makes sure the thread and its FollowMessageHandler
 * exist. It then sends a MSG_PRE_FOLLOW message carrying the bean in a Bundle and its dataKey as
 * obj. The handler debounces these messages by key and later passes the bean to the stored
 * callback. The thread, handler and callback are static and shared by all callers.
 */
package com.tencent.videolite.android.followimpl;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.follow.FollowStateBean;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class FollowBackgroundThread extends HandlerThread {
    public static final int MSG_PRE_FOLLOW = 10001;
    public static final int MSG_FOLLOW = 10002;
    public static final long DELAY_TIME = 500L;
    /**
     * sInstance and sHandler are created together in ensureThreadLocked, and nothing in this class
     * resets them.
     */
    public static FollowBackgroundThread sInstance;
    public static Handler sHandler;

    /**
     * Only one callback is kept. Each post replaces it, and the handler reads it when the delayed
     * message fires, so a bean posted earlier is delivered to whichever callback was stored last.
     */
    public static FollowCallback mFollowCallBack;

    public FollowBackgroundThread() {
        super("FollowBackgroundThread", 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8965, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Starts the thread before building the handler, because FollowMessageHandler is built from
     * getLooper(), which waits until the started HandlerThread has prepared its looper.
     */
    public static synchronized void ensureThreadLocked() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8965, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        if (sInstance == null) {
            sInstance = new FollowBackgroundThread();
            startHandlerThreadHooked(sInstance);
            sHandler = new FollowMessageHandler(sInstance.getLooper());
        }
    }

    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookPoint("start")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static void startThreadHooked(FollowBackgroundThread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8965, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, thread);
            return;
        }
        // ThreadHooker.startThread is tried first; thread.start() runs only when it returns false.
        if (!ThreadHooker.startThread(thread)) {
            thread.start();
        }
    }

    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookPoint("start")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker",
    })
    public static void startHandlerThreadHooked(FollowBackgroundThread handlerThread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8965, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, handlerThread);
            return;
        }
        // The start chain falls back in two steps: if ThreadHooker.startHandlerThread returns
        // false, startThreadHooked tries ThreadHooker.startThread and then Thread.start().
        if (!ThreadHooker.startHandlerThread(handlerThread)) {
            startThreadHooked(handlerThread);
        }
    }

    public static void post(FollowStateBean followStateBean, FollowCallback callBack) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8965, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, followStateBean, callBack);
            return;
        }
        // A null bean is dropped before the callback is stored, so the previous callback stays in
        // place.
        if (followStateBean == null) {
            return;
        }
        mFollowCallBack = callBack;
        synchronized (FollowBackgroundThread.class) {
            ensureThreadLocked();
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putSerializable("followBean", followStateBean);
            // 10001 is MSG_PRE_FOLLOW. The dataKey in obj is what the handler's removeMessages
            // matches on, so later posts can cancel earlier ones for the same key.
            message.what = 10001;
            message.obj = followStateBean.dataKey;
            message.setData(bundle);
            sHandler.sendMessage(message);
        }
    }

    public interface FollowCallback {
        void onStateChanged(FollowStateBean followStateBean);
    }
}
