/*
 * Shows a camera preview on a SurfaceTexture through the camera2 API. openCamera closes any
 * earlier camera, picks the first back-facing camera (else the first listed), wraps the texture in
 * a Surface and opens the device; its open callback calls startPreview, which builds a one-surface
 * session with a repeating preview request. The fields cameraDevice, session and surface hold the
 * current camera, and the callbacks check them so that a late callback from an older open closes
 * what it got instead of taking over. closeCamera releases session, device and surface in that
 * order and leaves all three null.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.tencent.ttpic.baseutils.log.LogUtils;

import java.util.Collections;

public class Camera2Module {
    private static final String TAG = "Camera2Module";

    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private Surface surface;

    @SuppressLint("MissingPermission")
    public void openCamera(Activity activity, int width, int height, SurfaceTexture surfaceTexture) {
        // Releases any previous session, device and surface before new ones are taken, so a
        // repeated call does not keep the old camera open.
        closeCamera();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                LogUtils.e(TAG, "openCamera: no camera");
                return;
            }
            // Falls back to the first listed camera when none reports a back-facing lens.
            String cameraId = ids[0];
            for (String id : ids) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    break;
                }
            }
            // Sets the texture's buffer to the requested width and height before the Surface is
            // made from it.
            surfaceTexture.setDefaultBufferSize(width, height);
            final Surface target = new Surface(surfaceTexture);
            // Storing the surface marks this open as the current one; onOpened compares against
            // it.
            surface = target;
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // A later openCamera or closeCamera has replaced or cleared surface, so this
                    // device is stale and is closed at once.
                    if (surface != target) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startPreview(camera, target);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    // Clears the field only if it still holds this device, so a newer camera is
                    // not dropped.
                    if (cameraDevice == camera) {
                        cameraDevice = null;
                    }
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    LogUtils.e(TAG, "openCamera: error " + error);
                    // An error is handled like a disconnect: the device is closed and forgotten.
                    onDisconnected(camera);
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            LogUtils.e(TAG, "openCamera: " + e);
            // If opening throws, this releases the surface already stored above.
            closeCamera();
        }
    }

    private void startPreview(final CameraDevice camera, final Surface target) {
        try {
            camera.createCaptureSession(Collections.singletonList(target), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    // The device was closed or replaced while the session was being configured.
                    if (cameraDevice != camera) {
                        captureSession.close();
                        return;
                    }
                    session = captureSession;
                    try {
                        CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                        builder.addTarget(target);
                        captureSession.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException | IllegalStateException e) {
                        LogUtils.e(TAG, "startPreview: " + e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    LogUtils.e(TAG, "startPreview: configure failed");
                }
            }, null);
        } catch (CameraAccessException e) {
            LogUtils.e(TAG, "startPreview: " + e);
        }
    }

    public void closeCamera() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
