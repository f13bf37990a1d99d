/*
 * Process-wide singleton that checks runtime permissions, starts PermissionRequestActivity for
 * missing ones, and keeps the callbacks waiting on each permission in pendingRequests, keyed by
 * permission name. requestPermissionWithOrientation limits each permission through a last-check
 * timestamp kept in KV. It reports permissions that are already held at once. Otherwise it
 * launches the request screen only when nothing is pending and queues the callback. Results are
 * delivered through notifyPermissionResult or notifyEverDenied, which remove the entry and call
 * each of its callbacks. The static helpers open device-specific permission screens, fall back to
 * the system app-details page, and build the "go to settings" dialog.
 */
package permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.permission.PermissionRequestActivity;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.kv.KV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.AppHolder;
import app.ui.util.OemUtils;

public class PermissionManager {
    /**
     * volatile makes the double-checked locking in getInstance safe, so no thread sees a partly
     * constructed instance.
     */
    public static volatile PermissionManager instance;
    /**
     * The prefix plus the permission name forms the KV key that stores the last check time in
     * milliseconds.
     */
    public static final  String            PERMISSION_CHECK_TIME_PREFIX = "permission_check_time_";


    public PermissionGrantedListener grantedListener;
    /**
     * requestPermissions sets this to true only for the final element of a batch. It is never
     * reset afterwards, so later single requests see the value left by the last batch.
     */
    public boolean isLastRequest = false;
    public PermissionManager() {
        pendingRequests = new ConcurrentHashMap<>();
    }

    public static PermissionManager getInstance() {
        // The first null check skips locking once the instance exists, and the second, under the
        // lock, stops two threads from both creating one.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public boolean hasStoragePermission() {
        return hasPermission(AppHolder.provide(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean hasPermission(Context context, String permission) {
        LogTools.logInfo2("PermissionManager", "SDK_INT  " + Build.VERSION.SDK_INT);
        // When hasMarshmallow() is false, every permission is reported as held without checking.
        if (!AndroidUtils.hasMarshmallow()) {
            LogTools.logInfo2("PermissionManager", "hasMarshmallow  ");
            return true;
        }
        if (context == null || TextUtils.isEmpty(permission)) {
            LogTools.logInfo2("PermissionManager", "context == null || TextUtils.isEmpty(permission)");
            return false;
        }
        boolean result = false;
        // WRITE_SETTINGS is not reported by checkSelfPermission, so Settings.System.canWrite is
        // asked instead.
        if(Manifest.permission.WRITE_SETTINGS.equals(permission)){
            result = Settings.System.canWrite(context);
            LogTools.logInfo2("PermissionManager", "WRITE_SETTINGS has permission"+result);
            return  result;
        }
        // Any exception from the check leaves result false, so the permission counts as missing.
        try {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                LogTools.logInfo2("PermissionManager", "has permission");
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {

        }
        return result;
    }
    /**
     * 跳转到权限设置界面
     */
    public static void openPermissionSettings(Activity activity) {
        // Tries the device-specific screens in a fixed order. Each helper returns false unless its
        // OemUtils device check matches and startActivity does not throw, so a failed launch falls
        // through to the next helper and finally to the generic app-details page.
        if (activity == null) {
            return;
        }

        boolean success = openMiuiPermissionEditor(activity);
        if (!success) {
            success = openVivoPermissionManager(activity);
        }
        if (!success) {
            success = openHuaweiPermissionManager(activity);
        }
        if (!success) {
            success = openColorOsPermissionManager(activity);
        }
        if (!success) {
            success = openMeizuSecurityCenter(activity);
        }
        if (!success) {
            success = openAccessLockSettings(activity);
        }
        if (!success) {
            openAppSettings(activity);
        }
    }

    /**
     * Returns true only on a matching device where the editor starts; the extra passes this app's
     * package so the editor opens for it.
     */
    public static boolean openMiuiPermissionEditor(Activity activity) {
        boolean result = false;
        if (OemUtils.isXiaomi()) {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
            intent.putExtra("extra_pkgname", activity.getPackageName());
            try {
                activity.startActivity(intent);
                result = true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Tries up to three explicit components in turn and stops at the first one that starts without
     * an exception.
     */
    public static boolean openVivoPermissionManager(Activity activity) {
        boolean result = false;
        if (OemUtils.isVivo()) {
            Intent intent = new Intent("com.iqoo.secure.PERMISSION_MANAGER");
            ComponentName comp = new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.PurviewTabActivity");
            intent.setComponent(comp);
            try {
                activity.startActivity(intent);
                result = true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (!result) {
                intent = new Intent("com.iqoo.secure.PERMISSION_MANAGER");
                comp = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                intent.setComponent(comp);
                try {
                    activity.startActivity(intent);
                    result = true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (!result) {
                intent = new Intent("com.bbk.launcher.installshortcutpermission.open");
                comp = new ComponentName("com.bbk.launcher2", "com.bbk.launcher2.installshortcut.PurviewActivity");
                intent.setComponent(comp);
                try {
                    activity.startActivity(intent);
                    result = true;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

        }
        return result;
    }

    public static boolean openHuaweiPermissionManager(Activity activity) {
        boolean result = false;
        if (OemUtils.isHuawei()) {
            Intent intent = new Intent();
            // FLAG_ACTIVITY_NEW_TASK opens the screen in its own task, not on top of the calling
            // activity's back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);

            try {
                activity.startActivity(intent);
                result = true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }

    public static boolean openColorOsPermissionManager(Activity activity) {
        boolean result = false;
        if (OemUtils.isOppo()) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extra names this app's package for the target screen; false comes back if the
            // device check fails or the launch throws.
            intent.putExtra("packageName", activity.getPackageName());
            ComponentName comp = new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
            intent.setComponent(comp);
            try {
                activity.startActivity(intent);
                result = true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }

    public static boolean openMeizuSecurityCenter(Activity activity) {
        boolean result = false;
        if (OemUtils.isMeizu()) {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", activity.getPackageName());
            try {
                activity.startActivity(intent);
                result = true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same pattern as the other helpers: true only when the device check passes and the explicit
     * settings component starts.
     */
    public static boolean openAccessLockSettings(Activity activity) {
        boolean result = false;
        if (OemUtils.isLg()) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", activity.getPackageName());
            ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");
            intent.setComponent(comp);
            try {
                activity.startActivity(intent);
                result = true;
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }

        return result;
    }

    /**
     * Last fallback, and it reports no result. The first branch covers GINGERBREAD and later, and
     * the else-if covers FROYO and earlier, so every API level gets an action. A failed launch is
     * only printed.
     */
    public static void openAppSettings(Activity activity) {

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }

        try {
            activity.startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Only ActivityNotFoundException is caught here; any other exception from startActivity
     * reaches the caller.
     */
    public static void openPictureInPictureSettings(Activity activity) {
        try {
            Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Maps a permission name to its waiting callbacks. A non-empty map means a request screen has
     * already been launched, so requestPermissionWithOrientation does not launch another.
     */
    public ConcurrentHashMap<String, PendingRequest> pendingRequests;

    /**
     * An entry is created even for a null callback, so the permission still counts as pending. A
     * repeated call appends its callback, and the same callback added twice is notified twice.
     */
    private synchronized void addPendingRequest(String permissionName, PermissionResultCallback callback) {
        PendingRequest request = pendingRequests.get(permissionName);
        if (request == null) {
            request = new PendingRequest();
            request.permissionName = permissionName;
            request.callbacks = new ArrayList<>();
            if(callback!=null){
                request.callbacks.add(callback);
            }
            pendingRequests.put(permissionName, request);
        } else if (callback != null) {
            request.callbacks.add(callback);
        }
    }


    public void notifyPermissionResult(String permissionName, boolean allowed, boolean forever) {
        // The entry is removed before any callback runs, so a callback that asks for the same
        // permission again starts a fresh entry. An unknown permission name does nothing.
        PendingRequest request = pendingRequests.remove(permissionName);
        if (request != null && request.callbacks != null) {
            ArrayList<PermissionResultCallback> callbacks = request.callbacks;
            int count = callbacks.size();
            for (int i = 0; i < count; i++) {
                PermissionResultCallback callback = callbacks.get(i);
                if (callback != null) {
                    callback.onRequestPermissionResult(permissionName, allowed, forever);
                }
            }
        }
    }

    /**
     * Same dispatch as notifyPermissionResult, but each callback's onRequestPermissionEverDeny is
     * called and the result flags are not passed.
     */
    public void notifyEverDenied(String permissionName) {
        PendingRequest request = pendingRequests.remove(permissionName);
        if (request != null && request.callbacks != null) {
            ArrayList<PermissionResultCallback> callbacks = request.callbacks;
            int count = callbacks.size();
            for (int i = 0; i < count; i++) {
                PermissionResultCallback callback = callbacks.get(i);
                if (callback != null) {
                    callback.onRequestPermissionEverDeny(permissionName);
                }
            }
        }
    }

    /**
     * Receives the outcome for one permission name. forever is false when the permission was
     * already held at request time.
     */
    public interface PermissionResultCallback {
        void onRequestPermissionResult(String permissionName, boolean allowed, boolean forever);

        void onRequestPermissionEverDeny(String permissionName);
    }

    /**
     * Waiting state for one permission: its name and the callbacks to notify once, in insertion
     * order.
     */
    public static class PendingRequest {
        public String permissionName;
        public ArrayList<PermissionResultCallback> callbacks;
    }

    /**
     * Always asks for portrait orientation and leaves isLastRequest unchanged.
     */
    public void requestPermission(Context context, final String permission, PermissionResultCallback callback,boolean isCheck) {
        requestPermissionWithOrientation(context, permission, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, callback,isCheck);
    }

    /**
     * A null context or a null or empty array returns without calling anything. Every permission
     * shares the same callback, which therefore may be called once per permission.
     */
    public void requestPermissions(Context context, final String[] permissions, PermissionResultCallback callback,boolean isCheck) {
        if(context == null || permissions == null || permissions.length == 0){
            return;
        }

        int length = permissions.length;
        for (int index = 0; index < length; index++) {
            final String permission = permissions[index];
            // For three permissions this gives false, false, true, so only the last request may
            // fire grantedListener.
            isLastRequest = index == length-1;
            requestPermissionWithOrientation(context, permission, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, callback,isCheck);
        }

    }

    public synchronized void requestPermissionWithOrientation(Context context, final String permission, int orientation, PermissionResultCallback callback,boolean isCheck) {
        // skip the request if this permission was already checked within the last week
        if(isCheck && System.currentTimeMillis() - getCheckTime(permission) < 604800000L){
           // 604800000 ms is 7 × 86,400,000, one week. A never-stored time reads as 0, so the
           // first check always passes. A skipped request calls no callback; only grantedListener
           // fires, and only for the last request.
           if(grantedListener != null && isLastRequest){
               grantedListener.onGranted();
           }
           return;
        }
        // The timestamp is written before the null checks, so even a call with a null context
        // starts a new week-long window for this permission.
        updateCheckTime(permission);
        if (context == null || TextUtils.isEmpty(permission)) {
            return;
        }
        boolean hasPermission = hasPermission(context, permission);
        // A held permission is reported at once as allowed, not forever. grantedListener fires
        // here only when a callback was passed.
        if (hasPermission) {
            if (callback != null) {
                callback.onRequestPermissionResult(permission, true, false);
                if(grantedListener != null && isLastRequest){
                    grantedListener.onGranted();
                }
            }
        } else {
            // Only the first missing permission launches PermissionRequestActivity. For a batch of
            // missing A and B, A starts the screen, and B finds A pending and only queues its
            // callback.
            if (pendingRequests.size() == 0) {
                final Intent intent = new Intent();
                intent.setClass(context, PermissionRequestActivity.class);
                intent.putExtra("permission", permission);
                intent.putExtra("orientation", orientation);
                // Starting an activity from a non-activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            // Queued after the launch, but still inside this synchronized method, so no other
            // request sees an empty map in between.
            addPendingRequest(permission, callback);
        }
    }

    /**
     * Returns whichever entry the map's iterator yields first, or null when nothing is pending.
     * ConcurrentHashMap keeps no insertion order, so this is not necessarily the earliest request.
     */
    public PendingRequest getFirstPendingRequest() {
        PendingRequest request = null;
        if (pendingRequests.size() > 0) {
            Iterator iter = pendingRequests.entrySet().iterator();
            if (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                request = (PendingRequest) entry.getValue();
            }
        }
        return request;
    }

    private long getCheckTime(String permission) {
        final String key = PERMISSION_CHECK_TIME_PREFIX + permission;
        // Returns 0 when no time has been stored, which always counts as older than a week.
        long lastCheckTime = KV.getLongSafe(key, 0L);
        return lastCheckTime;
    }

    private void updateCheckTime(String permission) {
        final String key = PERMISSION_CHECK_TIME_PREFIX + permission;
        KV.putLongSafe(key, System.currentTimeMillis());
    }
    /**
     * The KV key for a permission's "requested" flag, kept separate from the check-time key.
     */
    public String getRequestKey(String permission) {
        return "request_" + permission;
    }
    /**
     * Returns true when no flag has been stored for the key.
     */
    public boolean isPermissionRequested(String permission) {
        return KV.getBoolean(getRequestKey(permission), true);
    }


    /**
     * hasMarshmallow() is tested before shouldShowRequestPermissionRationale, and &&
     * short-circuits, so that newer API is only called when it is true; the lint check is
     * suppressed for this reason.
     */
    @SuppressLint("NewApi")
    public boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        // True only when the stored requested flag is false, hasMarshmallow() is true, and the
        // system would not show a rationale.
        return !getInstance().isPermissionRequested(permission) && AndroidUtils.hasMarshmallow() && !activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * The permission string itself becomes the dialog message, and no callback is attached.
     */
    public static Dialog showPermissionDialog(Activity activity, String permission) {
        return showPermissionDeniedDialog(activity, permission, null);
    }

    /**
     * Returns null for a null or finishing activity. Confirm opens the permission settings first
     * and then forwards to the caller's callback, while cancel only forwards.
     */
    public static Dialog showPermissionDeniedDialog(final Activity activity, String permission, final PermissionDialogCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Context app = AppHolder.provide();
        // The title comes through Utils, while the button labels are read from the application
        // context supplied by AppHolder.
        String title = Utils.getString(R.string.request_permission);
        return showAlertDialog(activity, title, permission, app.getString(R.string.go_setting), app.getString(R.string.cancel), new PermissionDialogCallback() {
            @Override
            public void onConfirm() {
                openPermissionSettings(activity);
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static Dialog showAlertDialog(Activity activity, String title, String message, String positiveText, String negativeText, PermissionDialogCallback callback) {
        if (activity == null) {
            return null;
        }
        // A CommonActivity is rejected once destroyed, any other activity once finishing; both
        // cases return null with no dialog.
        if (activity instanceof CommonActivity) {
            if (((CommonActivity) activity).isDestroyed()) {
                return null;
            }
        } else {
            if (activity.isFinishing()) {
                return null;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final PermissionDialogCallback cb = callback;
        // One listener serves both buttons and chooses by the which value. Any other button value
        // does nothing.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: {
                        if (cb != null) {
                            cb.onConfirm();
                        }
                        break;
                    }
                    case DialogInterface.BUTTON_NEGATIVE: {
                        if (cb != null) {
                            cb.onCancel();
                        }
                        break;
                    }
                }
            }
        };
        // show() displays the dialog and returns it, so callers get a dialog that is already
        // visible.
        return builder.setTitle(title).setMessage(message).setPositiveButton(positiveText, listener).setNegativeButton(negativeText, listener).show();
    }

    public interface PermissionDialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * The listener is held on the singleton, so it stays in effect for every later request until
     * it is replaced.
     */
    public void setGrantedListener(PermissionGrantedListener grantedListener) {
        this.grantedListener = grantedListener;
    }

    public PermissionGrantedListener getGrantedListener() {
        return grantedListener;
    }
}
