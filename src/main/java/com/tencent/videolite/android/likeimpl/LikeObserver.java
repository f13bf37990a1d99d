/*
 * Process-wide observable that fans like results out to registered LikeCallback listeners.
 * getInstance returns the instance made by the SingletonFactory. Each notify method captures its
 * arguments and posts a Runnable through HandlerUtils, so listeners are called later on that
 * handler's thread rather than inside the caller. Each runnable reads the current observer list
 * when it runs and calls every entry from the end of the list to its start.
 */
package com.tencent.videolite.android.likeimpl;

import com.tencent.qqlive.utils.HandlerUtils;

import java.util.List;

import app.like.core.LikeCallback;
import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class LikeObserver extends ObservableBase<LikeCallback> {

    public static SingletonFactory<LikeObserver> factory = new SingletonFactory<LikeObserver>() {
        @Override
        public LikeObserver create(Object... params) {
            return new LikeObserver();
        }
    };

    public static LikeObserver getInstance() {
        return factory.get();
    }

    /**
     * 点赞成功
     *
     * @param type     点赞类型
     * @param id       点赞id
     * @param likeNum  点赞赞数
     * @param likeFlag 点赞标记位
     */
    public void notifyLikeSucceeded(final int type, final String id, final long likeNum, final byte likeFlag) {
        // The parameters are final so the posted Runnable can capture them; the observer list is
        // read only when the task runs, so listeners added before then are included.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                List<LikeCallback> observers = getObservers();
                for (int i = observers.size() - 1; i >= 0; i--) {
                    LikeCallback observer = observers.get(i);
                    observer.likeSuccess(type, id, likeNum, likeFlag);
                }
            }
        });

    }

    /**
     * 点赞失败
     *
     * @param type        点赞类型
     * @param id          点赞id
     * @param beforeCount 点赞赞数
     * @param likeFlag    点赞标记位（点赞 or 取消点赞操作）
     */
    public void notifyLikeFailed(final int type, final String id, final long beforeCount, final byte likeFlag) {
        // Same posting pattern as notifyLikeSucceeded, calling likeFail with the count passed as
        // beforeCount.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                List<LikeCallback> observers = getObservers();
                for (int i = observers.size() - 1; i >= 0; i--) {
                    LikeCallback observer = observers.get(i);
                    observer.likeFail(type, id, beforeCount, likeFlag);
                }
            }
        });

    }

    /**
     * 同步更新点赞状态
     */
    public void notifySyncUpdate(final int likeType, final String id, final long tmpLikeNum, final byte tmpState) {
        // Same posting pattern again, calling syncUpdateUI with the given count and state.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                List<LikeCallback> observers = getObservers();
                for (int i = observers.size() - 1; i >= 0; i--) {
                    LikeCallback observer = observers.get(i);
                    observer.syncUpdateUI(likeType, id, tmpLikeNum, tmpState);
                }
            }
        });

    }

    public LikeObserver() {
        super();
    }
}
