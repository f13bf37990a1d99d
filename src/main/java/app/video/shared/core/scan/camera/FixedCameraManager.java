/*
 * Passes each call straight to a single CameraManager from the barcode scanner library, created
 * for the given context, so callers reach the camera only through this class. The library expects
 * this order: settings and display configuration, then open, configure, set the preview surface
 * and start the preview; frames, torch and parameter changes come after that, and the sequence
 * ends with stopPreview and close.
 */
package app.video.shared.core.scan.camera;

import android.content.Context;
import android.hardware.Camera;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraParametersCallback;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;
import com.journeyapps.barcodescanner.camera.PreviewCallback;

import java.io.IOException;

public class FixedCameraManager {
    private final CameraManager cameraManager;

    public FixedCameraManager(Context context) {
        this.cameraManager = new CameraManager(context);
    }

    public void open() {
        cameraManager.open();
    }

    public void configure() {
        cameraManager.configure();
    }

    /**
     * Forwards to setPreviewDisplay; the IOException thrown by the library reaches the caller
     * unchanged.
     */
    public void setPreviewSurface(CameraSurface surface) throws IOException {
        cameraManager.setPreviewDisplay(surface);
    }

    public void startPreview() {
        cameraManager.startPreview();
    }

    public void stopPreview() {
        cameraManager.stopPreview();
    }

    public void close() {
        cameraManager.close();
    }

    public void setCameraSettings(CameraSettings settings) {
        cameraManager.setCameraSettings(settings);
    }

    /**
     * Forwards to setDisplayConfiguration, which the library uses when it picks the preview size
     * and rotation.
     */
    public void setPreviewConfig(DisplayConfiguration config) {
        cameraManager.setDisplayConfiguration(config);
    }

    public void setTorch(boolean on) {
        cameraManager.setTorch(on);
    }

    public void changeParameters(CameraParametersCallback callback) {
        cameraManager.changeCameraParameters(callback);
    }

    public void requestPreviewFrame(PreviewCallback callback) {
        cameraManager.requestPreviewFrame(callback);
    }

    public Camera getCamera() {
        return cameraManager.getCamera();
    }

    /**
     * Returns the library's camera rotation value.
     */
    public int getDisplayRotation() {
        return cameraManager.getCameraRotation();
    }

    public Size getPreviewSize() {
        return cameraManager.getPreviewSize();
    }
}
