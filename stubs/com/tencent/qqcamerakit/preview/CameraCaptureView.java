// Stand-in for CameraCaptureView of the camera SDK, which is not served: an empty preview frame; no camera device is driven here, so no picture or size is ever reported.
package com.tencent.qqcamerakit.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import n.z.u.b.d;

public class CameraCaptureView extends FrameLayout {
    public CameraCaptureView(Context context) {
        super(context);
    }

    public CameraCaptureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void doOnPause() {}

    public void doOnResume() {}

    public void changeCamera() {}

    public void setZoom(int zoomStep) {}

    public void capturePhoto(String photoPath, int orientation) {}

    public void requestCameraFocus(int orientation, float x, float y) {}

    public void notify(int event, int errorCode, String msg, Object... args) {}

    public void onPictureToken(String photoPath) {}

    protected void onCameraSizeSelected(d size) {}
}
