/*
 * Reports whether a video-info request succeeded, its error message, and accepts the error.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import java.io.IOException;

public interface VInfoResult {
    String getErrorMessage();

    boolean isSuccess();

    void setError(IOException iOException);
}
