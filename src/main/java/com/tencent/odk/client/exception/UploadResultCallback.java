/*
 * Adapts an HTTP result into a call on a ResultCallback.
 */
package com.tencent.odk.client.exception;

import com.tencent.odk.client.utils.HttpCallback;

public class UploadResultCallback implements HttpCallback {
    private final ResultCallback callback;

    public UploadResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(int status, String response, Throwable e) {
        // Only status exactly 200 counts as success. Any other status, including other 2xx codes,
        // calls onFailure, and response and e are ignored.
        if (status == 200) {
            callback.onSuccess();
            return;
        }
        this.callback.onFailure();
    }
}
