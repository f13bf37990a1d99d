/*
 * Installs the log and thread-proxy implementations into static holders and must run before the
 * camera is used. A null argument throws IllegalArgumentException, and the log check comes first.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

public class VBCameraInitTask {

    /**
     * 需要在使用VBCamera前调用
     */
    public static void init(IVBCameraLog cameraLog, IVBCameraThreadProxy vbCameraThreadProxy) {
        if (cameraLog == null) {
            throw new IllegalArgumentException("cameraLog must not be null");
        }
        if (vbCameraThreadProxy == null) {
            throw new IllegalArgumentException("cameraThreadProxy must not be null");
        }
        VBCameraLog.setLogImpl(cameraLog);
        VBCameraThreadProxy.setThreadProxyImpl(vbCameraThreadProxy);
    }
}
