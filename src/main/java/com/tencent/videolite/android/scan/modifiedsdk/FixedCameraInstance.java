/*
 * Drives a barcode-scanner camera through FixedCameraManager, with all hardware calls queued on
 * the shared CameraExecutor while the isOpen and closePending flags are kept on the main thread. A
 * caller on the main thread constructs it, supplies settings, a preview config, a surface and a
 * Handler, and then calls open(), configureCamera() and startPreview() in that order;
 * configureCamera and startPreview throw IllegalStateException unless open() came first. The
 * queued work sends failures to cameraHandler as zxing_camera_error, configuration sends the
 * preview size as zxing_prewiew_size_ready, and closing sends zxing_camera_closed and calls
 * release() on the executor acquired by open(). Each method first defers to a redirector from
 * PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.scan.modifiedsdk;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import app.video.shared.core.scan.camera.CameraExecutor;
import app.video.shared.core.scan.camera.FixedCameraManager;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;
import com.journeyapps.barcodescanner.camera.PreviewCallback;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.Util;

/**
 * Wraps a {@link FixedCameraManager}; camera work is queued on the {@link CameraExecutor}.
 * Errors, the preview size and the close notification are sent to the handler set with
 * {@link FixedCameraInstance#setCameraHandler}.
 */
public class FixedCameraInstance {
    public static final String TAG;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 40);
        if (redirector != null) {
            redirector.redirect((short) 40);
            TAG = null;
        } else {
            TAG = FixedCameraInstance.class.getSimpleName();
        }
    }

    /**
     * Built in the constructor and given the same CameraSettings object held in cameraSettings.
     * Every hardware step runs through it from a runnable on the executor.
     */
    public FixedCameraManager cameraManager;

    /**
     * Taken from CameraExecutor.getInstance(). open() uses acquireAndEnqueue and the stop runnable
     * calls release(), so each open is paired with one release once the close completes.
     */
    public CameraExecutor cameraExecutor;

    // Camera state:
    public boolean isOpen;
    public boolean closePending; // true until open() is called, and again once the camera is closed or close() is called while not open.

    /**
     * Kept here for getPreviewConfig and forwarded to the manager at the moment it is set.
     */
    public DisplayConfiguration previewConfig;
    /**
     * The start-preview runnable reads this field when it runs on the executor, not when
     * startPreview() is called, so it must be set before that runnable executes.
     */
    public CameraSurface previewSurface;

    public Handler cameraHandler; // Receives camera messages.
    /**
     * Created with new Handler() in the constructor, which validates the main thread, so it posts
     * to the main looper. requestPreview therefore checks isOpen on the same thread that writes
     * it.
     */
    public Handler callbackHandler; // Runs preview requests on the thread that created this instance.

    /**
     * Starts as a fresh CameraSettings and is replaced only by setCameraSettings while the camera
     * is not open.
     */
    public CameraSettings cameraSettings;

    /**
     * The four runnables are built once in the constructor and reused on every call. Each one
     * reaches this instance's fields through the static accessors at the bottom of the class.
     */
    public Runnable openRunnable;
    public Runnable previewSizeRunnable;
    public Runnable startPreviewRunnable;
    public Runnable stopRunnable;

    /**
     * Construct a CameraInstance in a Context.
     *
     * @param context the context to use
     */
    public FixedCameraInstance(Context context) {
        // If a redirector handles construction, none of the fields below are assigned and they
        // keep their Java defaults.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Initial state: not open and close pending, which matches the state after a completed
        // close.
        isOpen = false;
        closePending = true;
        cameraSettings = new CameraSettings();
        openRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9512, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FixedCameraInstance.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9512, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // An exception from opening is not thrown back to the caller. It goes through
                // reportError to sendError and is dropped if no camera handler has been set.
                try {
                    cameraManagerOf(FixedCameraInstance.this).open();
                } catch (Exception e) {
                    reportError(FixedCameraInstance.this, e);
                }
            }
        };
        previewSizeRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9513, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FixedCameraInstance.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9513, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                try {
                    // configure runs before the preview size is read, so the size reported in the
                    // message is the configured one.
                    cameraManagerOf(FixedCameraInstance.this).configure();
                    // With no handler set, configuration still happens but the size is not
                    // reported. An exception in either step goes to reportError.
                    if (cameraHandlerOf(FixedCameraInstance.this) != null) {
                        cameraHandlerOf(FixedCameraInstance.this).obtainMessage(R.id.zxing_prewiew_size_ready, previewSizeOf(FixedCameraInstance.this)).sendToTarget();
                    }
                } catch (Exception e) {
                    reportError(FixedCameraInstance.this, e);
                }
            }
        };
        startPreviewRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9514, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FixedCameraInstance.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9514, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                try {
                    // The surface is handed over immediately before startPreview, using whatever
                    // previewSurface holds at run time, which is null if no surface or holder was
                    // ever set.
                    cameraManagerOf(FixedCameraInstance.this).setPreviewSurface(previewSurfaceOf(FixedCameraInstance.this));
                    cameraManagerOf(FixedCameraInstance.this).startPreview();

                } catch (Exception e) {
                    reportError(FixedCameraInstance.this, e);
                }
            }
        };
        stopRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9515, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FixedCameraInstance.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9515, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Any exception from stopPreview or close is swallowed, and the steps after the
                // try block still run.
                try {
                    cameraManagerOf(FixedCameraInstance.this).stopPreview();
                    cameraManagerOf(FixedCameraInstance.this).close();
                } catch (Exception e) {
                    // Errors while closing are ignored.
                }
                // These three steps run whether or not closing succeeded: closePending is set
                // before the closed message is sent, and only then is the executor released.
                setClosePending(FixedCameraInstance.this, true);
                cameraHandlerOf(FixedCameraInstance.this).sendEmptyMessage(R.id.zxing_camera_closed);
                cameraExecutorOf(FixedCameraInstance.this).release();
            }
        };
        // Construction must happen on the main thread. The runnables above are only created, not
        // run, so nothing touches the camera before this check.
        Util.validateMainThread();
        this.cameraExecutor = CameraExecutor.getInstance();
        this.cameraManager = new FixedCameraManager(context);
        this.cameraManager.setCameraSettings(cameraSettings);
        // Binds to the looper of the constructing thread, which the check above requires to be the
        // main thread.
        callbackHandler = new Handler();
    }

    /**
     * Set the current CameraSettings.
     *
     * <p>Only valid if the camera is not open.</p>
     *
     * @param cameraSettings the CameraSettings to use.
     */
    public void setCameraSettings(CameraSettings cameraSettings) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, cameraSettings);
            return;
        }
        // Ignored while open. Both this instance and the manager are pointed at the same object so
        // they stay in step.
        if (!isOpen) {
            this.cameraSettings = cameraSettings;
            cameraManager.setCameraSettings(cameraSettings);
        }
    }

    /**
     * Set the PreviewConfig and pass it on to the camera manager.
     *
     * @param previewConfig the preview configuration to use.
     */
    public void setPreviewConfig(DisplayConfiguration previewConfig) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, previewConfig);
            return;
        }
        this.previewConfig = previewConfig;
        // Forwarded straight away whatever the open state, unlike the camera settings.
        cameraManager.setPreviewConfig(previewConfig);
    }

    /**
     * Set a Handler to receive camera-related messages.
     *
     * @param cameraHandler the Handler to send messages to.
     */
    public void setCameraHandler(Handler cameraHandler) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, cameraHandler);
            return;
        }
        this.cameraHandler = cameraHandler;
    }

    /**
     * Set a SurfaceHolder to be used as the preview surface.
     *
     * @param holder the holder to wrap
     */
    public void setSurfaceHolder(SurfaceHolder holder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, holder);
            return;
        }
        // Wraps the holder in a new CameraSurface, replacing any surface set earlier.
        setPreviewSurface(new CameraSurface(holder));
    }

    /**
     * Open a camera.
     */
    public void open() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        // The flags change on the main thread before the open work runs, so isOpen is true while
        // the camera is still opening and stays true even if opening fails; a failure shows up
        // only as an error message.
        Util.validateMainThread();
        isOpen = true;
        closePending = false;
        cameraExecutor.acquireAndEnqueue(openRunnable);
    }

    /**
     * Configure the camera hardware. The camera should be open.
     */
    public void configureCamera() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        Util.validateMainThread();
        // Throws IllegalStateException on the calling thread when open() has not been called or
        // close() has since been called; nothing is queued in that case.
        ensureOpened();

        cameraExecutor.enqueue(previewSizeRunnable);
    }

    /**
     * Start the preview. The camera should be open.
     */
    public void startPreview() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        Util.validateMainThread();
        // Same precondition as configureCamera. The surface the queued runnable uses is read when
        // it runs, not now.
        ensureOpened();
        cameraExecutor.enqueue(startPreviewRunnable);
    }

    /**
     * Set torch on or off.
     *
     * @param on true to turn on torch, false to turn off
     */
    public void setTorch(final boolean on) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, on);
            return;
        }
        Util.validateMainThread();
        // Unlike configureCamera, a call while not open is ignored silently instead of throwing.
        if (isOpen) {
            cameraExecutor.enqueue(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9516, (short) 32);
                if (redirector1 != null) {
                    redirector1.redirect((short) 32, this, on);
                    return;
                }
                cameraManager.setTorch(on);
            });
        }
    }

    /**
     * Adjust the camera parameters. Has no effect if the camera is not open.
     */
    public void applyParameters(com.journeyapps.barcodescanner.camera.CameraParametersCallback params) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, params);
            return;
        }
        Util.validateMainThread();
        // Silently ignored when not open. The callback is passed to the manager's changeParameters
        // on the executor thread.
        if (isOpen) {
            cameraExecutor.enqueue(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9516, (short) 31);
                if (redirector1 != null) {
                    redirector1.redirect((short) 31, this, params);
                    return;
                }
                cameraManager.changeParameters(params);
            });
        }
    }

    /**
     * Close the camera. If it is not open, only marks the close as pending.
     */
    public void close() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        Util.validateMainThread();
        // Only an open instance queues the stop runnable. Because isOpen is cleared either way, a
        // second close() takes the else branch and does not queue another stop or release.
        if (isOpen) {
            cameraExecutor.enqueue(stopRunnable);
        } else {
            closePending = true;
        }
        isOpen = false;
    }

    /**
     * Determine if the camera is open.
     *
     * <p>This becomes true when open() is called, and false when close() is called.</p>
     *
     * @return true if the camera is considered to be open.
     */
    public boolean isOpenState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this);
        }
        // Reflects only the open() and close() calls made on the main thread, not whether the
        // hardware actually opened.
        return isOpen;
    }

    /**
     * Determine if the camera is closed or a close was requested while it was not open.
     *
     * @return the close-pending state.
     */
    public boolean isClosePending() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 17);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 17, this);
        }
        // False from open() until the stop runnable finishes; true before the first open, after
        // that runnable has run, or after close() while not open.
        return closePending;
    }

    /**
     * Request a preview. Ignored if the camera is not open when the request is handled.
     *
     * @param callback the callback to receive the preview events
     */
    public void requestPreview(final PreviewCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, callback);
            return;
        }
        // isOpen is checked when the posted runnable runs on the main looper, not at call time. A
        // close() between this call and that moment drops the request with no callback.
        callbackHandler.post(() -> {
            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9516, (short) 29);
            if (redirector1 != null) {
                redirector1.redirect((short) 29, this, callback);
                return;
            }
            // This method must be called between open() and close().
            if (!isOpen) {
                return;
            }
            cameraExecutor.enqueue(() -> {
                IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(9516, (short) 30);
                if (redirector2 != null) {
                    redirector2.redirect((short) 30, this, callback);
                    return;
                }
                cameraManager.requestPreviewFrame(callback);
            });
        });
    }

    /**
     * Zoom in a single zoom step.
     */
    public void zoomIn() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        // When not open nothing is queued. The step is decided on the executor thread from the
        // camera's current parameters.
        if (isOpen) {
            cameraExecutor.enqueue(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9516, (short) 28);
                if (redirector1 != null) {
                    redirector1.redirect((short) 28, this);
                    return;
                }
                // Cameras that report no zoom support are left unchanged.
                Camera.Parameters parameters = cameraManager.getCamera().getParameters();
                if (!parameters.isZoomSupported()) {
                    return;
                }
                int newZoom = parameters.getZoom();
                // Moves up one step and stops at the maximum. For example, zoom 3 with max 5
                // becomes 4, while zoom 5 with max 5 leaves the parameters unchanged.
                if (newZoom < parameters.getMaxZoom()) {
                    newZoom++;
                    parameters.setZoom(newZoom);
                    cameraManager.getCamera().setParameters(parameters);
                }
            });
        }
    }

    /**
     * Zoom out a single zoom step.
     */
    public void zoomOut() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        if (isOpen) {
            cameraExecutor.enqueue(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9516, (short) 27);
                if (redirector1 != null) {
                    redirector1.redirect((short) 27, this);
                    return;
                }
                Camera.Parameters parameters = cameraManager.getCamera().getParameters();
                if (!parameters.isZoomSupported()) {
                    return;
                }
                int newZoom = parameters.getZoom();
                // Moves down one step and stops at 0. For example, zoom 2 becomes 1, while zoom 0
                // writes nothing back.
                if (newZoom > 0) {
                    newZoom--;
                    parameters.setZoom(newZoom);
                    cameraManager.getCamera().setParameters(parameters);
                }
            });
        }
    }

    /**
     * Gets the camera manager used by this instance.
     *
     * @return the camera manager
     */
    public FixedCameraManager getCameraManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 23);
        if (redirector != null) {
            return (FixedCameraManager) redirector.redirect((short) 23, this);
        }
        return cameraManager;
    }

    /**
     * Gets the CameraExecutor associated with this class.
     *
     * @return The CameraExecutor in use
     */
    public CameraExecutor getCameraExecutor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 24);
        if (redirector != null) {
            return (CameraExecutor) redirector.redirect((short) 24, this);
        }
        return cameraExecutor;
    }

    /**
     * Get the display rotation reported by the camera manager.
     *
     * @return The camera display rotation.
     */
    public int getDisplayRotation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        // Delegated directly to the manager on the calling thread, not queued.
        return cameraManager.getDisplayRotation();
    }

    /**
     * Gets the current CameraSettings object.
     *
     * @return the CameraSettings
     */
    public CameraSettings getCameraSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 6);
        if (redirector != null) {
            return (CameraSettings) redirector.redirect((short) 6, this);
        }
        return cameraSettings;
    }

    private void ensureOpened() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        if (!isOpen) {
            throw new IllegalStateException("CameraInstance is not open");
        }
    }

    /**
     * Get camera preview size.
     *
     * @return the preview size
     */
    private Size fetchPreviewSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 8);
        if (redirector != null) {
            return (Size) redirector.redirect((short) 8, this);
        }
        // Reached from the configure runnable on the executor thread, right after configure,
        // through previewSizeOf.
        return cameraManager.getPreviewSize();
    }

    /**
     * Gets the m_2 associated with this instance.
     *
     * @return The PreviewConfig used for this instance.
     */
    public DisplayConfiguration getPreviewConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 2);
        if (redirector != null) {
            return (DisplayConfiguration) redirector.redirect((short) 2, this);
        }
        return previewConfig;
    }

    /**
     * Set the preview surface.
     *
     * @param previewSurface the j_2 to use, to provide the camera preview.
     */
    public void setPreviewSurface(CameraSurface previewSurface) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, this, previewSurface);
            return;
        }
        this.previewSurface = previewSurface;
    }

    /**
     * Gets the PreviewSurface associates with this instance.
     *
     * @return the PreviewSurface used for this instance.
     */
    public CameraSurface getPreviewSurface() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 25);
        if (redirector != null) {
            return (CameraSurface) redirector.redirect((short) 25, this);
        }
        return previewSurface;
    }

    // Sends the error to the camera handler, if one is set.
    private void sendError(final Exception e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, e);
            return;
        }
        // Read into a local so the null check and the send use the same handler, even if
        // setCameraHandler replaces it meanwhile.
        Handler cameraHandler = this.cameraHandler;
        if (cameraHandler != null) {
            cameraHandler.obtainMessage(R.id.zxing_camera_error, e).sendToTarget();
        }
    }

    /**
     * Static accessors for the anonymous runnables. Each one reads or writes the instance field
     * directly at the moment the runnable runs.
     */
    public static FixedCameraManager cameraManagerOf(FixedCameraInstance instance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 33);
        if (redirector != null) {
            return (FixedCameraManager) redirector.redirect((short) 33, instance);
        }
        return instance.cameraManager;
    }

    public static void reportError(FixedCameraInstance instance, Exception e) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34, instance, e);
            return;
        }
        instance.sendError(e);
    }

    public static Handler cameraHandlerOf(FixedCameraInstance instance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 35);
        if (redirector != null) {
            return (Handler) redirector.redirect((short) 35, instance);
        }
        return instance.cameraHandler;
    }

    public static Size previewSizeOf(FixedCameraInstance instance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 36);
        if (redirector != null) {
            return (Size) redirector.redirect((short) 36, instance);
        }
        return instance.fetchPreviewSize();
    }

    public static CameraSurface previewSurfaceOf(FixedCameraInstance instance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 37);
        if (redirector != null) {
            return (CameraSurface) redirector.redirect((short) 37, instance);
        }
        return instance.previewSurface;
    }

    /**
     * Writes the flag and returns the value just written.
     */
    public static boolean setClosePending(FixedCameraInstance instance, boolean closePending) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 38);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 38, instance, closePending);
        }
        instance.closePending = closePending;
        return closePending;
    }

    public static CameraExecutor cameraExecutorOf(FixedCameraInstance instance) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9516, (short) 39);
        if (redirector != null) {
            return (CameraExecutor) redirector.redirect((short) 39, instance);
        }
        return instance.cameraExecutor;
    }
}
