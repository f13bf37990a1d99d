/*
 * Callback for an image cache request: completed with a result, or cancelled or failed by URL.
 */
package com.tencent.qqlive.imagelib.imagecache;

public interface ImageCacheRequestListener {
    void requestCompleted(RequestResult requestResult);

    void requestCancelled(String url);

    void requestFailed(String url);
}
