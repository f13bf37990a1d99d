/*
 * Pairs a loaded bitmap with its URL and a flag for whether it came from cache; the constructor
 * sets the public fields and the getters only read them.
 */
package com.tencent.qqlive.imagelibapi;

import android.graphics.Bitmap;

public class RequestResult {
    public Bitmap mBitmap;
    public String mUrl;
    public boolean  isCache;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getUrl() {
        return mUrl;
    }

    public boolean isCache() {
        return isCache;
    }

    public RequestResult(Bitmap bitmap, String url, boolean isCache){
        this.mBitmap = bitmap;
        this.mUrl = url;
        this.isCache = isCache;
    }
}
