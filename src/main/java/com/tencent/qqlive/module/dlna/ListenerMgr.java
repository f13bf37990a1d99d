/*
 * Keeps a thread-safe, duplicate-free set of listeners and notifies each through a caller-supplied
 * callback. Every change and every read of the queue is made under a lock on the queue itself.
 * Notification works on a snapshot copied under that lock, so callbacks run unlocked and may
 * change the registration freely.
 */
package com.tencent.qqlive.module.dlna;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ListenerMgr<T> {

    public interface INotifyCallback<T> {
        void onNotify(T t);
    }

    public ConcurrentLinkedQueue<T> mListenerQueue;

    public ListenerMgr() {
        mListenerQueue = new ConcurrentLinkedQueue<T>();
    }

    public void register(T t) {
        if (t == null) {
            return;
        }

        synchronized (mListenerQueue) {
            boolean hasExist = false;
            // Matching is by reference, not equals, so two equal but distinct listeners are both
            // kept; null entries met on the way are dropped.
            for (Iterator<T> iterator = mListenerQueue.iterator(); iterator.hasNext();) {
                T existItem = iterator.next();
                if (existItem == null) {
                    iterator.remove();
                    continue;
                }
                if (existItem == t) {
                    hasExist = true;
                }
            }

            if (!hasExist) {
                mListenerQueue.add(t);
            }
        }
    }

    public void unregister(T t) {
        if (t == null) {
            return;
        }
        synchronized (mListenerQueue) {
            for (Iterator<T> iterator = mListenerQueue.iterator(); iterator.hasNext();) {
                // Only the first reference match is removed; an object that was never registered
                // is ignored.
                if (iterator.next() == t) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    public void clear() {
        synchronized (mListenerQueue) {
            mListenerQueue.clear();
        }
    }

    public int size() {
        synchronized (mListenerQueue) {
            return mListenerQueue.size();
        }
    }

    public void startNotify(INotifyCallback<T> callback) {
        ConcurrentLinkedQueue<T> copyListenerQueue = null;
        // Copying under the lock and notifying after release lets callbacks register or unregister
        // without affecting the current round. Listeners added meanwhile wait for the next call,
        // and an empty queue means the callback is never invoked.
        synchronized (mListenerQueue){
            if(mListenerQueue.size()>0) {
                copyListenerQueue = new ConcurrentLinkedQueue<T>(mListenerQueue);
            }
        }
        if(copyListenerQueue != null) {
            for (Iterator<T> iterator = copyListenerQueue.iterator(); iterator.hasNext(); ) {
                T listener = iterator.next();
                if (listener != null) {
                    callback.onNotify(listener);
                }
            }
        }
    }
}
