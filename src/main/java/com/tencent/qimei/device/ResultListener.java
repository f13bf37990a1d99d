/*
 * Passes an identity SDK callback back to DeviceInfo2. The third argument is stored as sdkResult.
 * When that argument is non-empty, the time since bootTime is recorded and status 0 is reported;
 * otherwise status 1 is reported.
 */
package com.tencent.qimei.device;

import android.os.SystemClock;

import thirdparty.sdk.identity.SdkResultCallback;

public class ResultListener implements SdkResultCallback {

    public final DeviceInfo2 owner;
    public final StatusCallback callback;

    public ResultListener(DeviceInfo2 deviceInfo2, StatusCallback callback) {
        this.owner = deviceInfo2;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, String results, String error) {
        owner.sdkResult = error;

        boolean result = error != null && !error.isEmpty();

        if (result) {
            owner.elapsedTime = SystemClock.elapsedRealtime() - owner.bootTime;
            long totalTime = owner.elapsedTime;
        }
        if (callback != null) {
            callback.onStatus(result ? 0 : 1);
        }
    }
}
