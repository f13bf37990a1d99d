/*
 * Routes the camera module's log output to an implementation supplied through setLogImpl, and
 * installs a CameraKitLogger adapter so camera kit messages reach that same implementation. Camera
 * kit messages pass from CameraKitLog into QQCameraKitLogger, then into the static e and i
 * methods, and finally to the shared static sCameraLog. Until setLogImpl has run, sCameraLog is
 * null and both static methods drop every message. Each method first asks PatchRedirectCenter for
 * a redirector; when one is returned, the call is handed to it and the method's own body is
 * skipped.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import camerakit.base.log.core.CameraKitLog;
import camerakit.base.log.core.CameraKitLogger;

public class VBCameraLog {
    public static final String SERVICE_NAME = "VBCamera_";
    public static final String TAG_CAMERA = SERVICE_NAME + "VBCamera:";
    public static final String TAG_PERMISSION = SERVICE_NAME + "VBCameraPermission:";
    public static final String TAG_COMPRESSTASK = SERVICE_NAME + "CompressTask";
    /**
     * Shared by all callers and replaced on every setLogImpl call; while it is null, e and i log
     * nothing.
     */
    public static IVBCameraLog sCameraLog;

    /**
     * Maps the five camera kit levels onto the two levels this class offers: d and i go to
     * VBCameraLog.i, while both e overloads and w go to VBCameraLog.e.
     */
    public static class QQCameraKitLogger implements CameraKitLogger {
        public QQCameraKitLogger() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12834, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        @Override
        public void d(String tag, String msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12834, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this, tag, msg);
                return;
            }
            // Debug messages are written at info level because only e and i exist on the static
            // side.
            VBCameraLog.i(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12834, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, tag, msg);
                return;
            }
            VBCameraLog.e(tag, msg);
        }

        @Override
        public void e(String tag, String msg, Throwable tr) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12834, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, tag, msg, tr);
                return;
            }
            // Only the tag and message are forwarded; the Throwable never reaches sCameraLog.
            VBCameraLog.e(tag, msg);
        }

        @Override
        public void i(String tag, String msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12834, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this, tag, msg);
                return;
            }
            VBCameraLog.i(tag, msg);
        }

        @Override
        public void w(String tag, String msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12834, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, tag, msg);
                return;
            }
            // Warnings are reported through the error channel.
            VBCameraLog.e(tag, msg);
        }
    }

    public VBCameraLog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12835, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void setLogImpl(IVBCameraLog logImpl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12835, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, logImpl);
            return;
        }
        // The implementation is stored before the camera kit logger is installed, so the first
        // forwarded camera kit message can already reach it.
        sCameraLog = logImpl;
        initQQCameraKitLog();
    }

    /**
     * Can also be called on its own; camera kit output is then forwarded but dropped while
     * sCameraLog is null. Each call installs a new QQCameraKitLogger.
     */
    public static void initQQCameraKitLog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12835, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        CameraKitLog.setLogLevel(1);
        CameraKitLog.setLogger(new QQCameraKitLogger());
    }

    public static void e(String tag, String message)  {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12835, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, tag, message);
            return;
        }
        // Lets logging calls happen before setLogImpl without a NullPointerException.
        if (sCameraLog == null) {
            return;
        }
        sCameraLog.e(tag, message);
    }

    public static void i(String tag, String message)  {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12835, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, tag, message);
            return;
        }
        if (sCameraLog == null) {
            return;
        }
        sCameraLog.i(tag, message);
    }
}
