/*
 * Callbacks for an image request: a result on success, otherwise the URL.
 */
package com.tencent.qqlive.share.util;

public interface ImageDownloadListener {

    void requestCompleted(ImageDownloadResult result);

    void requestFailed(String url);

    void requestCancelled(String url);
}
