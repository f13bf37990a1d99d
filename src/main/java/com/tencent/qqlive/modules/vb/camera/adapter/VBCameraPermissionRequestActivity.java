/*
 * Shows the system camera permission dialog and passes the result back. onCreate requests CAMERA
 * with request code 1. onRequestPermissionsResult turns the outcome into a granted flag and a
 * never-ask flag, gives both to VBCameraPermissionHelper.onCameraPermissionCallBack, and then
 * finishes.
 */
package com.tencent.qqlive.modules.vb.camera.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VBCameraPermissionRequestActivity extends Activity {
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 1;

    public VBCameraPermissionRequestActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12840, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // requestPermissions only exists from API 23. Because hasCameraPermission returns true
        // below that level, this branch runs only if a request is made anyway. It logs and closes
        // without calling back.
        if (!VBCameraPermissionHelper.hasMarshmallow()) {
            VBCameraLog.e(
                    VBCameraLog.TAG_PERMISSION,
                    "it is impossible, please check VBCameraPermissionHelper#hasMarshmallow method"
            );
            finish();
            return;
        }
        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12840, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, Integer.valueOf(requestCode), permissions, grantResults});
            return;
        }
        // Only the first entry is read, because the request asked for exactly one permission.
        boolean isAuthorize = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // After a denial, shouldShowRequestPermissionRationale returns false once the user has
        // chosen not to be asked again, so its negation marks that state. On a grant, neverAsk is
        // always false.
        boolean neverAsk = isAuthorize
                ? false
                : !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
        VBCameraPermissionHelper.onCameraPermissionCallBack(isAuthorize, neverAsk);
        // Finishes only after the callback has run, so the invisible activity does not stay on the
        // stack.
        finish();
    }
}
