/*
 * Declares the recording controls a shooting screen drives: camera side and flash,
 * segment-by-segment recording, export of the recorded segments, and forwarding of host lifecycle
 * events. Each start and stop pair yields one segment; segments can be dropped from the end or all
 * discarded, and export merges whatever remains.
 */
package com.tencent.videolite.android.component.publish.common.shooting.listener;

import androidx.fragment.app.FragmentActivity;

import com.tencent.camerasdk.kit.writer.VideoWriter;
import com.tencent.videolite.android.component.publish.common.shooting.widget.CameraSurfaceView;

public interface RecordVideoApi {

    public enum CameraID {
        FRONT, BACK
    }

    /**
     * Receives the progress and outcome of one composeAndExport run; onComplete gets the location
     * of the exported file.
     */
    interface ExportListener {
        void onStart();

        void onExporting(float progress);

        void onComplete(String uri);

        void onCancel();

        void onFailed();
    }

    /**
     * 开启闪光灯
     *
     * @param flashLightOn 打开闪光灯
     */
    void setFlashEnabled(boolean flashLightOn);

    /**
     * 切换摄像头
     */
    void switchCamera();

    /**
     * 开始录制
     */
    void startRecord();

    /**
     * 删除最后一段视频
     */
    void removeLastClip();

    /**
     * 获取当前摄像头ID
     */
    CameraID getCameraId();

    /**
     * 合成 与 导出 都在这了了
     */
    void composeAndExport(ExportListener assetExportListener);

    /**
     * 设置摄像头ID
     */
    void setCameraId(CameraID cameraId);

    void initCamera(CameraSurfaceView surfaceView, CameraID cameraId, FragmentActivity activity);

    /**
     * 停止录制
     */
    void stopRecord(VideoWriter.Callback callback);

    /**
     * 放弃录制
     */
    void discardRecording();

    /**
     * 宿主生命周期函数转接
     */
    void onDestroy();

    void onPause();

    void onResume();

}
