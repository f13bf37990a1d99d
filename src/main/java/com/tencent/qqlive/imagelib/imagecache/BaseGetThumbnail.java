/*
 * Base for thumbnail fetchers that take an image URL and a request listener.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;

public abstract class BaseGetThumbnail {
    public abstract Bitmap getThumbnail(String url, ImageCacheRequestListener listener);
}
