/*
 * Wraps another LikeCallback behind a weak reference and forwards each of the three events to it
 * while it is still reachable, so registering the wrapper does not by itself keep the real
 * callback alive.
 */
package app.like.core;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有回调，回调被回收后不再转发
 */
public class WeakLikeCallback extends LikeCallback {

    /**
     * Once the target is collected, get() returns null and every event is silently dropped, so the
     * caller must keep its own strong reference to the target.
     */
    public WeakReference<LikeCallback> callbackRef;

    public WeakLikeCallback(LikeCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void likeSuccess(
            int cookie, String id, long likeNum, byte state) {
        // Reading the reference once into a local keeps the target alive across both the null
        // check and the forwarded call.
        LikeCallback callback = callbackRef.get();
        if (callback != null) {
            callback.likeSuccess(
                    cookie,
                    id,
                    likeNum,
                    state
            );
        }
    }

    @Override
    public void likeFail(
            int cookie, String id, long likeNum, byte state) {
        LikeCallback callback = callbackRef.get();
        if (callback != null) {
            callback.likeFail(
                    cookie,
                    id,
                    likeNum,
                    state
            );
        }
    }

    @Override
    public void syncUpdateUI(
            int cookie, String id, long likeNum, byte state) {
        LikeCallback callback = callbackRef.get();
        if (callback != null) {
            callback.syncUpdateUI(
                    cookie,
                    id,
                    likeNum,
                    state
            );
        }
    }
}
