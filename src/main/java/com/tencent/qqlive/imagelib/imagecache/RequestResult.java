/*
 * Value handed to requestCompleted: the bitmap, its URL, and whether it came straight from the
 * memory cache rather than from a load.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;

/**
 * 请求结果
 */
public class RequestResult {
    public Bitmap mBitmap;
    public String mUrl;

    public boolean isCache;

    public RequestResult(Bitmap bitmap, String url,boolean isCache) {
        mBitmap = bitmap;
        mUrl = url;
        this.isCache = isCache;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isCache() {
        return this.isCache;
    }
}
