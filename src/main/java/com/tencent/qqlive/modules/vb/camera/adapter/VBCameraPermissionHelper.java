/*
 * Checks and requests the camera runtime permission. requestCameraPermission stores the callback
 * weakly and starts VBCameraPermissionRequestActivity. That activity asks the system and reports
 * back through onCameraPermissionCallBack, which passes the result to the stored callback if the
 * callback can still be reached. Below API level 23, the permission counts as granted without any
 * check.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.camera.export.IVBCameraPermissionCallback;

import java.lang.ref.WeakReference;

public class VBCameraPermissionHelper {

    /**
     * Holds only the latest callback, so a new request overwrites it and an earlier pending caller
     * gets no answer. Because the reference is weak, the result is dropped if nothing else keeps
     * the callback alive.
     */
    public static WeakReference<IVBCameraPermissionCallback> mCallbackRef = null;

    public VBCameraPermissionHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12839, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static boolean hasCameraPermission(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12839, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, context);
        }
        // Below API 23 there is no runtime permission to check, so the permission is reported as
        // granted.
        if (!hasMarshmallow()) {
            return true;
        }
        boolean hasPermission;
        try {
            // Checks against this process's own pid and uid, so the answer applies to the running
            // app.
            hasPermission = context.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
                    == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            // Any exception from the check is treated as "not granted" and is not thrown to the
            // caller.
            hasPermission = false;
        }
        return hasPermission;
    }

    public static void requestCameraPermission(Context context, IVBCameraPermissionCallback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12839, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, callback);
            return;
        }
        mCallbackRef = new WeakReference<>(callback);
        Intent intent = new Intent();
        intent.setClass(context, VBCameraPermissionRequestActivity.class);
        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that is not an
        // Activity, such as the application context, throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void onCameraPermissionCallBack(boolean isAuthorize, boolean neverAsk) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12839, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{Boolean.valueOf(isAuthorize), Boolean.valueOf(neverAsk)});
            return;
        }
        // Returns quietly if no request was ever made or if the callback has been garbage
        // collected.
        if (mCallbackRef == null) {
            return;
        }
        IVBCameraPermissionCallback callback = mCallbackRef.get();
        if (callback == null) {
            return;
        }
        callback.onCameraPermissionCallBack(isAuthorize, neverAsk);
    }

    public static boolean hasMarshmallow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12839, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5);
        }
        return Build.VERSION.SDK_INT >= 23;
    }
}
