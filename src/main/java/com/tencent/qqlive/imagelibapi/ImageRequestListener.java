/*
 * Callback for an image request: completed with a result, or cancelled or failed by URL.
 */
package com.tencent.qqlive.imagelibapi;

public interface ImageRequestListener {
    void requestCompleted(RequestResult requestResult);

    void requestCancelled(String url);

    void requestFailed(String url);
}
