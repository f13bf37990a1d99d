/*
 * Wraps a VBCameraCaptureViewWrapper that fills this layout, and tracks which camera, front or
 * back, is selected. Lifecycle and capture calls are passed straight to the wrapper, and results
 * come back through the given IVBPhotoCallback. Switching records the new type and then asks the
 * wrapper to change camera.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 基于QQ相机实现相机功能
 */
public class VBCameraCaptureView extends FrameLayout {

    public static final int CAMERA_FRONT = 1;
    public static final int CAMERA_BACK = 2;

    public VBCameraCaptureViewWrapper mCameraCaptureViewWrapper;
    /**
     * Starts as back; it changes only through switchCamera.
     */
    public int mCurrentCameraType = CAMERA_BACK;

    public VBCameraCaptureView(Context context) {
        super(context);
        initView(context);
    }

    public VBCameraCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Runs from both constructors, so the wrapper is never null when the other methods use it.
     */
    private void initView(Context context) {
        mCameraCaptureViewWrapper = new VBCameraCaptureViewWrapper(context);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mCameraCaptureViewWrapper, layoutParams);
    }

    /**
     * 对应声明周期方法 不需要管权限
     */
    public void doOnPause() {
        mCameraCaptureViewWrapper.doOnPause();
    }

    /**
     * 对应声明周期方法 不需要管权限
     */
    public void doOnResume() {
        mCameraCaptureViewWrapper.doOnResume();
    }

    /**
     * 调用后回调通过IVBPhotoCallback返回
     */
    public void capturePhoto(VBPhotoConfig photoConfig, IVBPhotoCallback photoCallback) {
        mCameraCaptureViewWrapper.capturePhoto(photoConfig, photoCallback);
    }

    /**
     * 当前使用哪个摄像头
     * {@link VBCameraCaptureView#CAMERA_FRONT}
     * {@link VBCameraCaptureView#CAMERA_BACK}
     */
    public int getCurrentCamera() {
        return mCurrentCameraType;
    }

    /**
     * 切换摄像头
     * {@link VBCameraCaptureView#CAMERA_FRONT}
     * {@link VBCameraCaptureView#CAMERA_BACK}
     * 不在此列的会返回false
     */
    public boolean switchCamera(int cameraType) {
        if (!isCameraTypeValid(cameraType)) {
            return false;
        }
        // changeCamera takes no type, so it is called only on a real change; for example,
        // switching to 2 while already on 2 returns false and does nothing.
        if (mCurrentCameraType == cameraType) {
            return false;
        }
        mCurrentCameraType = cameraType;
        mCameraCaptureViewWrapper.changeCamera();
        return true;
    }

    private boolean isCameraTypeValid(int cameraType) {
        return (cameraType == CAMERA_FRONT || cameraType == CAMERA_BACK);
    }
}
