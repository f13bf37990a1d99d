/*
 * Reports whether the app may post notifications and opens the system screen where the user can
 * change that. getNotificationStatus packs the outcome into a NotifyResult: 1 for allowed, 0 for
 * blocked, and -1 or lower when no answer was found. Devices for which AndroidUtils.hasNougat()
 * holds ask NotificationManager directly. Older devices query AppOpsManager by reflection, and
 * each kind of reflection failure gets its own negative code. openNotificationSettings chooses a
 * settings intent by SDK level and falls back to openAppSettings when no activity can handle it.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.tencent.qqlive.utils.AndroidUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.config.flags.AppContextHolder;

public class NotificationUtils {
    
    /**
     * Result holder whose defaults of -1 and an empty message are what the caller gets if the
     * lookup returns early, as when the application info is null.
     */
    public static class NotifyResult {
        public int code = -1;
        public String message = "";

        @Override
        public String toString() {
            return "code:" + code + " msg:" + message;
        }
    }

    public static NotifyResult getNotificationStatus(Context context) {

        NotifyResult result = new NotifyResult();
        if (AndroidUtils.hasNougat()) {

            final NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            boolean enable = false;
            try {
                // Any exception here leaves enable false, so a failed query is reported as code 0
                // (blocked) rather than as an error code.
                enable = manager.areNotificationsEnabled();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (enable) {
                result.code = 1;
            } else {
                result.code = 0;
            }
            return result;
        }

        // This outer try catches failures before the reflection block, such as getApplicationInfo
        // throwing for the package name, and reports them as -8.
        try {
            @SuppressLint("WrongConstant") final AppOpsManager appOps = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            final String packageName = context.getApplicationContext().getPackageName();
            final ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(packageName, 1);
            if (applicationInfo == null) {
                return result;
            }
            final int uid = applicationInfo.uid;

            try {
                // The check runs through reflection: checkOpNoThrow is looked up with an (int,
                // int, String) signature and called with the op code, the app's uid and its
                // package name.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass
                        .getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                // The field is static, so the argument to get() is ignored and the constant's
                // value is read.
                int opPostNotificationValue = (Integer) appOpsClass.getDeclaredField(
                        "OP_POST_NOTIFICATION").get(Integer.class);
                int value = ((Integer) checkOpNoThrowMethod
                        .invoke(appOps, opPostNotificationValue, uid, packageName)).intValue();
                // Any mode other than MODE_ALLOWED counts as blocked, so a value of 3 gives code
                // 0.
                if (value == AppOpsManager.MODE_ALLOWED) {
                    result.code = 1;
                } else {
                    result.code = 0;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                result.code = -2;
                result.message = e.toString();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                result.code = -3;
                result.message = e.toString();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                result.code = -4;
                result.message = e.toString();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                result.code = -5;
                result.message = e.toString();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                result.code = -6;
                result.message = e.toString();
            } catch (Exception e) {
                e.printStackTrace();
                result.code = -7;
                result.message = e.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            result.code = -8;
            result.message = e.toString();
        }
        return result;
    }

    @SuppressLint("NewApi")
    public static boolean openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            final String packageName = AppContextHolder.getAppContext().getPackageName();
            final int uid = AppContextHolder.getAppContext().getApplicationInfo().uid;

            // API 26 and up use the documented package extra. API 20 to 25 pass the package and
            // uid as "app_package" and "app_uid" extras with the same action. API 19 and below
            // open the app details page through a package: URI.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            } else if (Build.VERSION.SDK_INT > 19) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", uid);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + packageName));
            }
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Falls back only when no activity handles the intent; other exceptions from
            // startActivity still propagate.
            return openAppSettings(activity);
        }
    }

    public static boolean openAppSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
            return true;
        } catch (ActivityNotFoundException e) {
            // false means no settings screen could be opened at all.
            return false;
        }
    }
}
