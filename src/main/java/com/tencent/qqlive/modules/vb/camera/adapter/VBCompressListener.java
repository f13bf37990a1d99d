/*
 * Receives the outcome of a compression task: the bitmap and its output path on success, or an
 * error message on failure.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.graphics.Bitmap;

/**
 * @Description: 压缩任务监听器
 */
public interface VBCompressListener {
    void onSuccess(Bitmap bitmap, String outputPath);
    void onFail(String error);
}
