/*
 * Runs like requests on one lazily created HandlerThread. post stores the result callback in a
 * static field and makes sure the thread and its LikeThreadHandler exist. It then sends a
 * MSG_PRE_LIKE message carrying the bean in a Bundle and the bean's id as obj. The handler
 * debounces that into a delayed MSG_LIKE and hands the bean to the stored callback on this thread.
 * Starting the thread goes through ThreadHooker first, falling back to Thread.start.
 */
package com.tencent.videolite.android.likeimpl;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.like.LikeStateBean;

import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class LikeBackgroundThread extends HandlerThread  {

    public static final int MSG_PRE_LIKE = 10001; // 执行点赞的准备操作
    public static final int MSG_LIKE = 10002; //             点赞操作

    //点赞请求延时
    public static final long DELAY_TIME = 500;


    public static LikeResultCallback mLikeCallBack = null;

    /**
     * 后台的handler
     */
    public static Handler sHandler = null;

    /**
     * 处理点赞的后台线程
     */
    public static LikeBackgroundThread sInstance = null;

    /**
     * 库完成点赞结果返回
     */
    public interface LikeResultCallback {

        /**
         * 点赞结果返回
         */
        void onLikeResult(LikeStateBean likeBean);

    }

    public LikeBackgroundThread() {
        // Priority 0 is the default Android thread priority.
        super("LikeBackgroundThread",0);
    }

    /**
     * 启动后台的handler
     */
    public static synchronized void ensureThreadLocked() {
        if (sInstance == null) {
            sInstance = new LikeBackgroundThread();
            startHandlerThread(sInstance);
            sHandler = new LikeThreadHandler(sInstance.getLooper());
        }
    }


    /**
     * --------------------------------
     * 传送参数
     * --------------------------------
     */
    public static void post(LikeStateBean likeCallBack, LikeResultCallback likeResultCallback) {

        if (likeCallBack == null) {
            return;
        }

        // One static callback serves all requests, so each post replaces the callback that every
        // still-pending request will reach.
        mLikeCallBack = likeResultCallback;
        synchronized (LikeBackgroundThread.class) {
            ensureThreadLocked();
            Message message = Message.obtain();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("likeBean",likeCallBack);
            message.what = MSG_PRE_LIKE;
            // Using the id as obj lets the handler drop earlier pending messages for the same
            // item.
            message.obj = likeCallBack.id;
            message.setData(bundle1);
            sHandler.sendMessage(message);
        }
    }


    /************************************************ AOP ****************************************************/


    @HookPoint("start")
    @HookTarget(value = "java.lang.Thread", scope = Scope.ALL_SELF)
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startThread(LikeBackgroundThread likeBackgroundThread) {
        if(!ThreadHooker.startThread(likeBackgroundThread)) {
            likeBackgroundThread.start();
        }
    }

    @HookPoint("start")
    @HookTarget(value = "android.os.HandlerThread", scope = Scope.ALL_SELF)
    @HookWhitelist({"com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"})
    public static void startHandlerThread(LikeBackgroundThread likeBackgroundThread) {
        // When ThreadHooker does not start the thread, startThread gives ThreadHooker a second
        // chance before a plain start().
        if(!ThreadHooker.startHandlerThread(likeBackgroundThread)) {
            startThread(likeBackgroundThread);
        }
    }
}
