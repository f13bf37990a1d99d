/*
 * Records the outcome of a video-info request as an IOException, where no error means success, and
 * builds a readable error message from it.
 */
package com.tencent.qqlive.tvkplayer.vinfo.api;

import com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.vinfo.error.ErrorCodeUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * @brief V信息结果错误类实现类
 *
 */
public class VInfoErrorResult implements VInfoResult {
    public IOException error;
    public Map<String, List<String>> responseHeaders;

    @Override
    public void setError(IOException error) {
        // 响应头取自此前保存的错误
        IOException previousError = this.error;
        // Headers lag one call behind: setting A then B leaves responseHeaders with A's headers if
        // A was an InvalidResponseCodeException, and the first call never changes them.
        if (previousError != null && previousError instanceof ITVKHttpProcessor.InvalidResponseCodeException) {
            responseHeaders = ((ITVKHttpProcessor.InvalidResponseCodeException) previousError).headerFields;
        }
        this.error = error;
    }

    @Override
    public boolean isSuccess() {
        return error == null;
    }

    @Override
    public String getErrorMessage() {
        if (error == null) {
            return "";
        }
        // Prefers the cause's text over the exception's own, then appends the code from
        // ErrorCodeUtil.
        return (error.getCause() == null ? error.toString() : error.getCause()
                .toString()) + ", errorCode:" + ErrorCodeUtil.getErrorCode((Throwable) error);
    }
}
