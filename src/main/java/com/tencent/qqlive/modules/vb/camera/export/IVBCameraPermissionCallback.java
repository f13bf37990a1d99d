/*
 * Callback that receives a camera permission result as two boolean flags.
 */
package com.tencent.qqlive.modules.vb.camera.export;

public interface IVBCameraPermissionCallback {
    void onCameraPermissionCallBack(boolean isAgree, boolean hasPrepareRequest);
}
