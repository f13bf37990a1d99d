/*
 * Receives the outcome of one capture; a null result reports a failure.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import androidx.annotation.Nullable;

public interface IVBPhotoCallback {

    /**
     * 拍照结果, 拍照失败时为null
     */
    void onPhotoToken(@Nullable VBPhotoResult photoResult);
}
