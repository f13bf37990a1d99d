/*
 * Routes calls made on a dynamic proxy to the wrapped ITVKMediaPlayer. Methods tagged AsyncInvoke
 * are posted as tasks to a Handler on the given HandlerThread, and the proxy call returns true at
 * once. Other methods are invoked directly and their result is returned. Posted tasks run one at a
 * time in posting order, so a queued open, start and seek keep their order.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.tvkwrapper;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.VMTPlayerLogger;
import com.tencent.qqlive.tvkplayer.api.ITVKMediaPlayer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 扩展 TVKPlayer 接口 - 代理类
 *
 */
public class VMTAsyncInvocationHandler implements InvocationHandler {

    public static final String TAG = "VMTAsyncInvocationHandler";
    public final ITVKMediaPlayer mMediaPlayer;
    public final HandlerThread mWorkerThread;
    /**
     * Created lazily by getHandler and volatile, so the double-checked lock publishes a fully
     * built Handler to every calling thread.
     */
    public volatile Handler mHandler = null;

    /**
     * The worker thread must be started before the first tagged call, because
     * HandlerThread.getLooper returns null for a thread that is not alive.
     */
    private Handler getHandler() {
        if(mHandler == null) {
            synchronized (this) {
                if(mHandler == null) {
                    mHandler = new Handler(mWorkerThread.getLooper());
                }
            }
        }
        return mHandler;
    }

    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        AsyncInvoke asyncInvoke = method.getAnnotation(AsyncInvoke.class);
        if(asyncInvoke != null) {
            getHandler().post(() -> {
                try {
                    method.invoke(mMediaPlayer, args);
                    VMTPlayerLogger.d(TAG, "Invoke success");
                } catch (IllegalAccessException | InvocationTargetException e) {
                    VMTPlayerLogger.e(TAG, "Invoke error!", e);
                }
            });
            return true;
        } else {
            return method.invoke(mMediaPlayer, args);
        }
    }

    public VMTAsyncInvocationHandler(ITVKMediaPlayer mediaPlayer, HandlerThread workerThread) {
        mMediaPlayer = mediaPlayer;
        mWorkerThread = workerThread;
    }
}
