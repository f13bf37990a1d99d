/*
 * Extends the camera-kit preview view with photo capture, orientation tracking and compression
 * after capture. capturePhoto stores the config and a weakly held callback, builds a timestamped
 * file path and starts the base capture at the current orientation. The base later calls
 * onPictureToken with that path, which hands the file to a VBCompressTask on the IO thread and
 * reports a VBPhotoResult, or null on failure. An orientation listener is enabled on resume and
 * disabled on pause, both only when camera permission is granted. notify logs camera open and
 * parameter failures and passes the chosen size on.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.OrientationEventListener;

import com.tencent.qqcamerakit.preview.CameraCaptureView;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import n.z.u.b.d;
import n.z.u.c.e;

@SuppressLint("ViewConstructor")
public class VBCameraCaptureViewWrapper extends CameraCaptureView {

    public static final String CAMERA_CAPTURE_VIEW_TAG = "CameraCaptureView";

    /**
     * Held weakly so this view does not keep the caller alive; if the callback has been collected,
     * results are dropped.
     */
    public WeakReference<IVBPhotoCallback> mPhotoCallbackRef;
    public OrientationEventListener mOrientationEventListener;
    /**
     * Degrees from OrientationEventListener, 0 until the first reading; it can be
     * ORIENTATION_UNKNOWN (-1) when the device lies flat, and is passed on unchanged.
     */
    public int mCurrentOrientation = 0;
    public VBCameraFilePathGenerator mVBCameraFilePathGenerator = new VBCameraFilePathGenerator();
    public VBPhotoConfig mPhotoConfig;


    public VBCameraCaptureViewWrapper(Context context) {
        super(context);
        init(context);
    }

    public VBCameraCaptureViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        //预留
    }

    /**
     * 拍照
     * @param photoConfig 拍照参数配置，压缩最大尺寸等参数
     * @param photoCallback 拍照回调
     */
    public void capturePhoto(VBPhotoConfig photoConfig, IVBPhotoCallback photoCallback) {
        // Both fields are read when the picture arrives, so a second call before the first result
        // replaces the config and callback used for that first result.
        mPhotoConfig = photoConfig;
        mPhotoCallbackRef = new WeakReference<>(photoCallback);
        String photoFilePath = mVBCameraFilePathGenerator.generatePhotoPath(getContext());
        super.capturePhoto(photoFilePath, mCurrentOrientation);
    }

    @Override
    public void doOnResume() {
        // Without permission, neither the base resume nor the orientation listener is started.
        if (!VBCameraPermissionHelper.hasCameraPermission(getContext())) {
            return;
        }
        super.doOnResume();
        enableOrientationListener();
    }

    @Override
    public void doOnPause() {
        // The base pause always runs; only the listener step depends on permission.
        super.doOnPause();
        if (!VBCameraPermissionHelper.hasCameraPermission(getContext())) {
            return;
        }
        disableOrientationListener();
    }

    /**
     * 获取当前设备方向，基于设备自然方向的旋转角度。
     */
    public int getCurrentOrientation() {
        return mCurrentOrientation;
    }


    private void enableOrientationListener() {
        if (mOrientationEventListener == null) {
            // 在 OrientationEventListener#onOrientationChanged(int degree) 的回调里获取基于自然方向的旋转角度
            mOrientationEventListener = new OrientationEventListener(getContext()) {
                @Override
                public void onOrientationChanged(int degree) {
                    mCurrentOrientation = degree;
                }
            };
        }

        // If the sensor cannot detect orientation, the listener stays off and mCurrentOrientation
        // keeps its last value.
        if (mOrientationEventListener.canDetectOrientation()) {
            mOrientationEventListener.enable();
        }
    }

    private void disableOrientationListener() {
        // Null when resume never got past the permission check.
        if (mOrientationEventListener == null) {
            return;
        }
        mOrientationEventListener.disable();
    }

    /**
     * 手动调焦
     * @param x 触摸点X
     * @param y 触摸点Y
     */
    public void requestCameraFocus(float x, float y) {
        super.requestCameraFocus(mCurrentOrientation, x, y);
    }

    @Override
    public void notify(int nEvent, int errorCode, String msg, Object... tag) {
        if (e.f()) {
            e.a(CAMERA_CAPTURE_VIEW_TAG, 2, "notify, eventId:", nEvent, "  errorCode:", errorCode, "  errorMsg:", msg, "  args:", Arrays.toString(tag));
        }
        // Event 1 is only logged on failure; event 2, on success, carries the selected size in
        // tag[0] as a d.
        switch (nEvent) {
            // 创建相机
            case 1:
                if (errorCode != 0) {
                    String errorInfo = "EVENT_CREATE_CAMERA \u76f8\u673a\u6253\u5f00\u5931\u8d25";
                    VBCameraLog.e("VBCamera_VBCamera:", errorInfo);
                }
                break;
            // 设置相机参数
            case 2:
                if (errorCode != 0) {
                    String errorInfo = "EVENT_SET_CAMERA_PARAM \u76f8\u673a\u6253\u5f00\u5931\u8d25";
                    VBCameraLog.e("VBCamera_VBCamera:", errorInfo);
                    return;
                }
                d cameraSize = (d) tag[0];
                onCameraSizeSelected(cameraSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPictureToken(String photoPath) {
        // No capture has been requested yet, or the caller is gone.
        if (mPhotoCallbackRef == null) {
            return;
        }
        IVBPhotoCallback photoCallback = mPhotoCallbackRef.get();
        if (photoCallback == null) {
            return;
        }
        VBCompressListener callback = new VBCompressListener() {
            @Override
            public void onSuccess(final Bitmap bitmap, String targetPath) {
                // Read the reference again, since compression finishes later on the IO thread and
                // the caller may have been released by then.
                IVBPhotoCallback photoCallback = mPhotoCallbackRef.get();
                if (photoCallback == null) {
                    String debugMsg = "\u76d1\u542c\u56de\u8c03\u5df2\u91ca\u653e";
                    VBCameraLog.i("VBCamera_CompressTask", debugMsg);
                    return;
                }
                photoCallback.onPhotoToken(new VBPhotoResult(bitmap, targetPath));
            }

            @Override
            public void onFail(String error) {
                VBCameraLog.e("VBCamera_CompressTask", error);
                // Uses the callback captured strongly above, so a failure is still reported even
                // if the weak reference has been cleared.
                photoCallback.onPhotoToken(null);
            }
        };
        // mPhotoConfig was set by capturePhoto; the view's current width and height go to the
        // compression task with the size limit.
        int compressSize = mPhotoConfig.getMaxFileSize();
        int previewWidth = getWidth();
        int previewHeight = getHeight();
        VBCameraThreadProxy.execIOTask(new VBCompressTask(getContext(), photoPath, compressSize, previewWidth, previewHeight, callback));
    }
}
