/*
 * Holds listeners in a concurrent queue of weak references, so registering never keeps a listener
 * alive. register adds each listener once, compared by identity, and prunes cleared references
 * during its scan. unregister removes the matching entry. startNotify calls a callback for each
 * listener that is still reachable, working from a snapshot of the queue.
 */
package com.tencent.qqlive.modules.login;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Description: 监听器管理
 * <p>
 */
public class ListenerMgr<T> {

    /**
     * Entries whose referent has been collected stay here until the next register scan, so size()
     * can count dead entries.
     */
    public ConcurrentLinkedQueue<WeakReference<T>> mListenerQueue;

    public ListenerMgr() {
        mListenerQueue = new ConcurrentLinkedQueue<>();
    }

    public void clear(){
        mListenerQueue.clear();
    }
    /**
     * 注册监听
     *
     * @param listener 被注册的监听对象
     */
    public void register(T listener) {
        if (listener == null) {
            return;
        }

        boolean isDuplicate = false;

        Iterator<WeakReference<T>> quequeItemsIter = mListenerQueue.iterator();
        while (quequeItemsIter.hasNext()) {
            T refType = quequeItemsIter.next().get();
            if (refType != null) {
                // Duplicates are found by identity, not equals. The loop keeps going after a match
                // so every cleared reference is still pruned.
                if (refType == listener) {
                    isDuplicate = true;
                }
            } else {
                quequeItemsIter.remove();
            }
        }

        if (!isDuplicate) {
            WeakReference<T> itemRef = new WeakReference<T>(listener);
            mListenerQueue.add(itemRef);
        }
    }

    /**
     * 取消注册
     *
     * @param listener listener对象
     */
    public void unregister(T listener) {
        if (listener == null) {
            return;
        }

        Iterator<WeakReference<T>> quequeItemsIter = mListenerQueue.iterator();
        while (quequeItemsIter.hasNext()) {
            // A cleared reference yields null and never equals the non-null listener, so only a
            // live entry is removed. Stopping at the first match is enough because register admits
            // no duplicates.
            if (quequeItemsIter.next().get() == listener) {
                quequeItemsIter.remove();
                break;
            }
        }
    }

    /**
     * 通知所有监听项目
     */
    public void startNotify(INotifyCallback<T> callback) {
        ConcurrentLinkedQueue<WeakReference<T>> copyListenerQueue = null;
        if (mListenerQueue.size() > 0) {
            // Walking a copy lets callbacks register or unregister during notification without
            // changing the set being walked. For example, a listener that unregisters itself
            // inside onNotify is still called exactly once here.
            copyListenerQueue = new ConcurrentLinkedQueue<>(mListenerQueue);
        }

        if (copyListenerQueue != null) {
            for (WeakReference<T> item : copyListenerQueue) {
                T refType = item.get();
                if (refType != null) {
                    callback.onNotify(refType);
                }
            }
        }
    }

    /**
     * 获取监听器的数量
     *
     * @return 监听器的数量
     */
    public int size() {
        return mListenerQueue.size();
    }

    public interface INotifyCallback<T> {

        void onNotify(T notifyTarget);
    }
}
