/*
 * An image cache facade: fetch bitmaps by URL, optionally with a listener and a channel id, read
 * the cache only, prefetch into it, or cancel.
 */
package com.tencent.qqlive.imagelibapi;

import android.graphics.Bitmap;

public interface IImageCacheManager {
    void cancel(String url);

    Bitmap getBitmap(String url);

    Bitmap getBitmapFromCache(String url);

    void prefetchToBitmapCache(String url);

    Bitmap getBitmap(String url, ImageRequestListener listener);

    Bitmap getBitmap(String url, ImageRequestListener listener, int channelID);
}
