package com.tencent.qqlive.modules.vb.camera.adapter;

/**
 * Must be passed to VBCameraInitTask.init, which throws on null.
 */
public interface IVBCameraThreadProxy {

    /**
     * 在IO线程执行任务
     * @param runnable 待执行函数
     */
    void execIOTask(Runnable runnable);

    /**
     * 在主线程执行任务
     */
    void execToMain(Runnable runnable);
}
