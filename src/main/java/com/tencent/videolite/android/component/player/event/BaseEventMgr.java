/*
 * Base class for player event managers that share the PlayerContext's global EventBus. The
 * constructor registers the instance and release() unregisters it, but only when
 * needRegisterEventBus() returns true, so an override must give the same answer both times.
 */
package com.tencent.videolite.android.component.player.event;

import com.tencent.videolite.android.component.player.meta.PlayerContext;

import org.greenrobot.eventbus.EventBus;

/**
 * 播放器事件管理类基类 为了方便管理播放器事件
 * 
 */
public abstract class BaseEventMgr {

    public PlayerContext mPlayerContext;
    public EventBus mEventBus;
    /**
     * Volatile so that a release on one thread is visible to hasReleased() called on another.
     */
    public volatile boolean mHasReleased;

    public BaseEventMgr(PlayerContext playerContext) {
        mPlayerContext = playerContext;
        mEventBus = mPlayerContext.getGlobalEventBus();
        if (needRegisterEventBus()) {
            // 注册到全局事件总线 如果有不用就[子类重写][默认返回true]
            mEventBus.register(this);
        }
    }

    /**
     * Event管理类，如果不需要注册，重写该方法即可
     */
    public boolean needRegisterEventBus() {
        return true;
    }

    public boolean hasReleased() {
        return mHasReleased;
    }

    public void release() {
        if (needRegisterEventBus()) {
            // 取消注册
            mEventBus.unregister(this);
        }
        mHasReleased = true;
    }
}
