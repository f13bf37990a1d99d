/*
 * Holds a Runnable only weakly, so this wrapper does not keep it alive; run forwards to it if
 * still reachable, else does nothing.
 */
package com.tencent.qqlive.utils;

import java.lang.ref.WeakReference;

public class WeakRunnable implements Runnable {
    public WeakReference<Runnable> mWeakRunnable;

    public WeakRunnable(Runnable runnable){
        mWeakRunnable = new WeakReference<>(runnable);
    }


    @Override
    public void run() {
        Runnable weakRunnable = mWeakRunnable.get();
        if (weakRunnable != null) {
            weakRunnable.run();
        }
    }
}
