/*
 * Follows one image request by its id through submit, with its load type and fetch URL, then
 * success, failure, cancel and release.
 */
package com.tencent.qqlive.imagelib.inject.base.schedule;

public interface IImageReuqestCallback {
    void onRequestSubmit(String requestId, LoadType loadType, String fetchUrl);

    void onRequestSuccess(String requestId, boolean fromCache, boolean isFirstFrameMode);

    void onRequestFailed(String requestId, Throwable error);

    void onRequestCanceled(String requestId);

    void onRequestReleased(String requestId);
}
