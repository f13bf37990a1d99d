/*
 * Hosts runtime permission requests: it requests the permission passed in the intent extra, then
 * keeps taking the first pending request from PermissionManager until none is left, and then
 * finishes. WRITE_SETTINGS goes through the system settings screen and returns in
 * onActivityResult. Every other permission goes through requestPermissions with a fresh request
 * code kept in pendingRequestCode, so callbacks for older codes are dropped. Each result is handed
 * to PermissionManager.notifyPermissionResult, and onDestroy then calls the granted listener.
 */
package com.tencent.videolite.android.business.framework.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.kv.KV;

import permission.PermissionManager;

public class PermissionRequestActivity extends Activity {
    public static final String TAG = "PermissionRequestActivity";
    /**
     * Request code for the settings screen; runtime permission requests use the counting codes
     * from nextRequestCode instead.
     */
    public static final int REQUEST_CODE_WRITE_SETTINGS = 10000;

    /**
     * Static, so request codes keep rising across instances of this activity within one process.
     */
    public static int requestCounter = 1;

    /**
     * Code of the latest runtime request; onRequestPermissionsResult ignores any callback carrying
     * a different code.
     */
    public int pendingRequestCode = 1;
    public static final String PERMISSION = "permission";
    public static final String ORIENTATION = "orientation";
    public Handler handler;

    /**
     * Pre-increments, so with the counter starting at 1 the first call returns 2 and the next
     * returns 3.
     */
    public static int nextRequestCode() {
        return ++requestCounter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AndroidUtils.hasMarshmallow() is false the activity finishes without requesting
        // anything, and onDestroy still runs.
        if (!AndroidUtils.hasMarshmallow()) {
            finish();
            return;
        }

        Intent intent = getIntent();
        String permission = intent.getStringExtra(PERMISSION);
        // Orientation defaults to portrait; only landscape and reverse landscape are applied, and
        // any other value leaves the default orientation.
        int orientation = intent.getIntExtra(ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (TextUtils.isEmpty(permission)) {
            finish();
            return;
        }
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setRequestedOrientation(orientation);
        }

        // onRequestPermissionsResult posts the next request through this handler, so it must be
        // created before the first request.
        handler = new Handler();
        requestPermission(permission);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including early finishes for a missing extra, so onGranted is
        // called whatever the grant outcome was.
        if (PermissionManager.getInstance().getGrantedListener() != null) {
            PermissionManager.getInstance().getGrantedListener().onGranted();
        }
    }

    private void requestPermission(String permission) {
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            // If the settings screen cannot be started, the permission is reported as granted and
            // the chain moves on.
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
            } catch (Exception e) {
                LogTools.logVerboseException(TAG, e);
                PermissionManager.getInstance().notifyPermissionResult(permission, true, false);
                requestNextPermission();
            }
        } else {
            boolean requested = PermissionManager.getInstance().isPermissionRequested(permission);
            // Both branches send the same request; the only difference is that a permission
            // already requested has its stored flag cleared first.
            if (requested) {
                // 已经请求过一次，先重置flag
                resetPermissionFlag(permission);
                int requestCode = nextRequestCode();
                pendingRequestCode = requestCode;
                requestPermissions(new String[]{permission}, requestCode);
            } else {
                int requestCode = nextRequestCode();
                pendingRequestCode = requestCode;
                requestPermissions(new String[]{permission}, requestCode);
            }
        }
    }

    private void resetPermissionFlag(String permission) {
        // The two external storage permissions share a reset: requesting either one clears the
        // stored flags of both, while any other permission clears only its own key.
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            KV.putBoolean(PermissionManager.getInstance().getRequestKey(Manifest.permission.READ_EXTERNAL_STORAGE), false);
            KV.putBoolean(PermissionManager.getInstance().getRequestKey(Manifest.permission.WRITE_EXTERNAL_STORAGE), false);
        } else {
            KV.putBoolean(PermissionManager.getInstance().getRequestKey(permission), false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Drops callbacks for any request code other than the latest one.
        if (requestCode != pendingRequestCode) {
            return;
        }
        if (permissions != null && permissions.length > 0) {
            for (int i = 0, l = permissions.length; i < l; i++) {
                boolean granted = (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                // The third argument is true when the system would not show a rationale for this
                // permission.
                PermissionManager.getInstance().notifyPermissionResult(permissions[i], granted, !shouldShowRequestPermissionRationale(permissions[i]));
            }
        }

        // Posting makes the next request start only after this callback has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                advanceRequest(PermissionRequestActivity.this);
            }
        });
    }

    // android.permission.WRITE_SETTINGS在结果回调重新执行时
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            // The granted value is read from Settings.System.canWrite, and the third argument is
            // always false on this path.
            PermissionManager.getInstance().notifyPermissionResult(Manifest.permission.WRITE_SETTINGS, Settings.System.canWrite(this), false);
            requestNextPermission();
        }
    }

    public static void advanceRequest(PermissionRequestActivity activity) {
        activity.requestNextPermission();
    }

    private void requestNextPermission() {
        // If there is no pending request, or its name is empty, the activity finishes and the
        // chain of requests ends.
        PermissionManager.PendingRequest request = PermissionManager.getInstance().getFirstPendingRequest();
        if (request != null && !TextUtils.isEmpty(request.permissionName)) {
            requestPermission(request.permissionName);
        } else {
            finish();
        }
    }
}
