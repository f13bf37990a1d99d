/*
 * Static helpers that deliver cancel, failure and completion callbacks by passing a Runnable to
 * MainThreadCall.runOnMainThread. A null listener makes each call do nothing. The RequestResult is
 * built inside the Runnable.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;

/**
 * 通知图片加载结果到UI
 */
public class NotifyResult {
    public static void notifyCancel(final ImageCacheRequestListener listener, final String url) {
        if (listener == null) {
            return;
        }
        MainThreadCall.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.requestCancelled(url);
            }
        });
    }

    public static void notifyCompleted(final ImageCacheRequestListener listener, final Bitmap bitmap, final String url) {
        // Marks the result as a fresh load, not a cache hit.
        notifyCompleted(listener, bitmap, url, false);
    }

    public static void notifyFailed(final ImageCacheRequestListener listener, final String url) {
        if (listener == null) {
            return;
        }
        MainThreadCall.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                listener.requestFailed(url);
            }
        });
    }

    /**
     * ImageCacheManager passes isCache as true only for memory cache hits.
     */
    public static void notifyCompleted(final ImageCacheRequestListener listener, final Bitmap bitmap, final String url,final boolean isCache) {
        if (listener == null) {
            return;
        }
        MainThreadCall.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                RequestResult result = new RequestResult(bitmap, url,isCache);
                listener.requestCompleted(result);
            }
        });
    }
}
