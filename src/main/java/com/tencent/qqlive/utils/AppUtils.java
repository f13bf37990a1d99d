/*
 * Gathers static Android helpers used across the app: package and version queries, unit and time
 * formatting, device and network probing, window, toast and input-method handling, clipboard
 * access and small XML parsing. Many methods reach the system through the application context from
 * UtilsConfig or the resources from Utils, and turn failures into default values such as an empty
 * string, 0, -1 or null instead of throwing. Several reach into framework internals by reflection
 * and swallow the resulting errors. The only shared mutable state is the per-class click time map,
 * the cached reflective method for the Wi-Fi interface name, and the formatter with its backing
 * builder, which getTimeToDescExactly empties before each use.
 */
package com.tencent.qqlive.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.aop.NetWorkInfoHook;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AppUtils {
    public static final String TAG = "AppUtils";
    /**
     * Maps a caller class to the time in milliseconds of its last click accepted by
     * isFastDoubleClick; a missing key reads as 0.
     */
    public static HashMap<Class, Long> sLastClickTimeMap = new HashMap<>();

    /**
     * Results of compareVersion; VERSION_INPUT_ERROR is returned when either string fails
     * isValidVersion.
     */
    public static final int VERSION_INPUT_ERROR = -10;
    public static final int VERSION_LESS = -1;
    public static final int VERSION_EQUAL = 0;
    public static final int VERSION_MORE = 1;

    public static final String K_VERSION_RULEREGEX = "^([1-9]\\d*)(\\.(0|[1-9][0-9]*)){2,3}$" ;

    /**
     * Values returned by getNetWorkType.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_CMNET = 2;
    public static final int TYPE_CMWAP = 3;
    public static final int TYPE_OTHER = 4;

    public static final int EXIT_REQUEST = 0;
    public static final int EXIT_CODE = 1;

    public static final String DIVICE_NAME_XIAOMI = "Xiaomi";

    /**
     * The %2d fields pad numbers below 10 with a leading space, so 5 minutes renders as " 5分钟".
     */
    public static final String TIME_FORMAT_WITHOUT_HOUR_SECEND = "%2d分钟";
    public static final String TIME_FORMAT_WITHOUT_HOUR = "%2d分钟%2d秒";
    public static final String TIME_FORMAT_WITHOUT_MIN = "%2d秒";
    public static final String TIME_FORMAT_WITH_HOUR = "%d小时%2d分钟%2d秒";
    /**
     * Backs FORMATTER, so every FORMATTER.format call appends here; getTimeToDescExactly clears it
     * first, or earlier results would stay in front of the new text.
     */
    public static final StringBuilder FORMAT_BUILDER = new StringBuilder();
    public static final Formatter FORMATTER = new Formatter(FORMAT_BUILDER, Locale.getDefault());

    /**
     * Lazily cached reflective handle to SystemProperties.get(String, String), filled and read
     * only inside getWlanName's lock.
     */
    public static Method getWlanMethod;

    /**
     * 系统自动旋转屏幕是否开启
     */
    public static boolean canAccelerometerRotation() {
        // Reads the system auto-rotate setting, defaulting to 1 when it is absent, so only an
        // explicit value other than 1 yields false.
        int ret = Settings.System.getInt(UtilsConfig.getAppContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        String retStr = "canAccelerometerRotation:" + ret;
        return ret == 1;
    }

    /**
     * Returns the installed package's versionCode, 0 when the package manager reports the name as
     * not found, and -1 for an empty name or any other failure.
     */
    public static int isAppInstall(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return -1;
        }
        try {
            PackageInfo packageInfo = UtilsConfig.getAppContext().getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_META_DATA);
            return packageInfo == null ? -1 : packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the installed package's versionName, or "" when the name is empty, the package is
     * missing or the lookup throws.
     */
    public static String isAppInstallForName(String pkgName) {
        String versionName = "";
        if (TextUtils.isEmpty(pkgName)) {
            return versionName;
        }
        try {
            PackageInfo packageInfo = UtilsConfig.getAppContext().getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
            return versionName;
        } catch (Exception e) {
            return versionName;
        }
    }

    /**
     * Picks an installer package name by substring match on the lowercased Build.BRAND, with two
     * brand-specific names checked in order and the stock installer name as the default when the
     * brand is empty or matches neither.
     */
    public static String getPackageInstaller() {
        String brand = Build.BRAND;
        String packageInstaller = "com.android.packageinstaller";
        if (!Utils.isEmpty(brand)) {
            brand = brand.toLowerCase();
            if (brand.contains("samsung")) {
                packageInstaller = "com.samsung.android.packageinstaller";
            } else if (brand.contains("xiaomi")) {
                packageInstaller = "com.miui.packageinstaller";
            }
        }
        return packageInstaller;
    }

    /**
     * Version name of the installer chosen by getPackageInstaller, or "" when that package is not
     * installed.
     */
    public static String getPackageInstallerVer() {
        return isAppInstallForName(getPackageInstaller());
    }

    /**
     * Exact, case-sensitive comparison of Build.MANUFACTURER with DIVICE_NAME_XIAOMI; a
     * manufacturer string in another case does not match.
     */
    public static boolean isXiaoMiDevice() {
        return DIVICE_NAME_XIAOMI.equals(Build.MANUFACTURER);
    }
    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param scale
     *            （DisplayMetrics类中属性density）
     */
    public static int dip2px(float dipValue, float scale) {
        // Adding 0.5 before the int cast rounds positive results half up: 10 dip at scale 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param scale
     *            （DisplayMetrics类中属性density）
     */
    public static int px2dip(float scale, float pxValue) {
        // Same rounding in the other direction: 28 px at scale 2.75 gives about 10.18 + 0.5, cast
        // to 10 dip.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(float dipValue) {
        // Uses the density of the current resources, so the result follows the device's display
        // metrics at call time.
        return (int) (dipValue * getDensity() + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / getDensity() + 0.5f);
    }

    public static float getDensity() {
        return Utils.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取当前设备宽度
     */
    public static int getScreenWidth() {
        // Width and height come from the current resources' display metrics in pixels.
        return Utils.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取当前设备高度
     */
    public static int getScreenHeight() {
        return Utils.getResources().getDisplayMetrics().heightPixels;
    }

    public static void setHardwareAccelerated(Activity activity) {
        // Skips activities that are null or already finishing, whose window should not be changed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Adds this raw window flag value only on API levels above GINGERBREAD_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            activity.getWindow().addFlags(16777216);
        }
    }

    public static boolean isHttpUrl(String urlString) {
        boolean bHttpUrl = false;
        try {
            if (startWithHttp(urlString)) {
                URI.create(urlString);
                bHttpUrl = true;
            }
        } catch (Exception e) {
        }
        return bHttpUrl;
    }

    public static boolean isUri(String uri) {
        boolean isUri = false;
        try {
            // Counts any string with a non-empty scheme as a URI, so "tel:123" passes while
            // "example/path" does not; exceptions leave it false.
            String scheme = Uri.parse(uri).getScheme();
            isUri = !TextUtils.isEmpty(scheme);
        } catch (Exception e) {
        }
        return isUri;
    }

    public static boolean startWithHttp(String urlString) {
        return urlString != null && (urlString.startsWith("http://") || urlString.startsWith("https://"));
    }

    /**
     * Input is a Unix time in seconds; the branches run from coarse to fine: a different calendar
     * year, then under a minute, under an hour, under a day, and finally by calendar-day
     * difference.
     */
    public static String changeTimeToDesc(long dwRefreshTime) {
        long now = System.currentTimeMillis() / 1000;
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(now * 1000);
        Calendar cal = Calendar.getInstance();
        Date neww = new Date(dwRefreshTime * 1000);
        cal.setTimeInMillis(neww.getTime());

        // Day-of-year difference between now and the given time; it is meaningful only within one
        // calendar year, which the intervalYear check below handles first.
        int intervalDay = calendarNow.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
        int intervalYear = calendarNow.get(Calendar.YEAR) - cal.get(Calendar.YEAR);

        long interval = now - dwRefreshTime;

        // An earlier calendar year always wins, so a time a few minutes before New Year still
        // shows as a full date.
        if (intervalYear > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
            return format.format(neww);
        } else if (interval < 60) {
            return "刚刚";
        } else if (interval < 60 * 60) {// 60分钟以内显示X分钟前
            return interval / 60 + "分钟前";
        } else if (interval < 60 * 60 * 24) {// 24个小时以内的显示X小时前
            // 超过12小时且已跨天的显示为昨天
            if (interval >= 3600 * 12 && intervalDay > 0)
                return "昨天";
            else
                return interval / 3600 + "小时前";
        } else {
            // Past 24 hours the result depends only on calendar days: 1 gives "昨天", 2 gives "前天",
            // 3 to 7 give "N天前", and anything else shows month and day.
            if (intervalDay == 1) {
                return "昨天";
            } else if (intervalDay == 2) {
                return "前天";
            } else if (intervalDay >= 3 && intervalDay <8) {
                return intervalDay + "天前";
            } else {
                SimpleDateFormat format = new SimpleDateFormat("M月d日");
                return format.format(neww);
            }
        }
    }

    /** 直接将秒转换为秒、分钟或小时 */
    public static String changeTimeToDescExactly(long seconds) {
        // Truncates instead of rounding: 119 seconds gives "1分钟" and 7199 seconds gives "1小时".
        if (seconds < 60) {
            return seconds + "秒";
        } else if (seconds < 60 * 60) {
            return seconds / 60 + "分钟";
        } else {
            return seconds / 3600 + "小时";
        }
    }

    /** 按天粗略描述时间（秒） */
    public static String changeTimeToDescRoughly(long time) {
        // Input is seconds; only the calendar day matters, not the hour, so a time shortly before
        // midnight already reads as "昨天" just after it.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(new Date());
        Calendar cal = Calendar.getInstance();
        Date date = new Date(time * 1000);
        cal.setTime(date);
        // A different year, past or future, is shown as the full date.
        if (calendarNow.get(Calendar.YEAR) != cal.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy年M月d日").format(date);
        }
        int intervalDay = calendarNow.get(Calendar.DAY_OF_YEAR) - cal.get(Calendar.DAY_OF_YEAR);
        if (intervalDay == 0) {
            return "今天";
        } else if (intervalDay == 1) {
            // The "昨天" and "前天" results carry a trailing space that the "今天" result lacks; later
            // and future days within the year fall to the month-and-day format.
            return "昨天 ";
        } else if (intervalDay == 2) {
            return "前天 ";
        } else {
            return new SimpleDateFormat("M月d日").format(date);
        }
    }

    /**
     * Walks the ViewGroup's private touch-target linked list by reflection, building a description
     * string for each child that currently receives touch events.
     */
    public static void printTouchEvent(MotionEvent ev, ViewGroup vg) {
        try {
            // mFirstTouchTarget is the head of the list; each node holds the target view in
            // "child" and the following node in "next".
            Field mFirstTouchTarget = Class.forName("android.view.ViewGroup").getDeclaredField("mFirstTouchTarget");
            mFirstTouchTarget.setAccessible(true);
            Object obj = mFirstTouchTarget.get(vg);// 得到第一个子View(ev事件的触点输出)
            String msg = "dispatchTouchEvent" + ev;
            if (obj != null) {
                Class tdTouchTarget = obj.getClass();
                Field child = tdTouchTarget.getDeclaredField("child");
                child.setAccessible(true);
                Field next = tdTouchTarget.getDeclaredField("next");
                next.setAccessible(true);

                // For a child that is itself a ViewGroup, the inner loop descends through each
                // nested group's first touch target only, not through its "next" siblings.
                while (obj != null) {
                    View childView = (View) child.get(obj);
                    ViewGroup parent = (ViewGroup) childView.getParent();

                    if (childView instanceof ViewGroup) {
                        msg = "dispatchTouchEvent to viewGroup:" + childView.getId() + ",class:" + childView.getClass() + ",parentid:" + parent.getId()
                                + ",parentlclass:" + parent.getClass();
                        Object touch = mFirstTouchTarget.get(childView);
                        while (touch != null) {
                            View touchView = (View) child.get(touch);
                            parent = (ViewGroup) childView.getParent();
                            msg = "dispatchTouchEvent to children:" + touchView.toString() + ",class:" + touchView.getClass() + ",parentid:"
                                    + parent.getId() + ",parentlclass:" + parent.toString();
                            if (touchView instanceof ViewGroup) {
                                touch = mFirstTouchTarget.get(touchView);
                            } else {
                                touch = null;
                            }
                        }
                    } else {
                        msg = "dispatchTouchEvent to child:" + childView.getId() + ",class:" + childView.getClass() + ",parentid:" + parent.getId()
                                + ",parentlclass:" + parent.getClass();
                    }
                    // Advances along the top-level list until the last node, whose next is null.
                    obj = next.get(obj);// 取下一个触点目标
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the package of every activity that resolves the HOME intent with
     * MATCH_DEFAULT_ONLY, so the list can hold several launchers.
     */
    public static List<String> getLauncherList(Context context) {
        List<String> launcherList = new ArrayList<String>();
        PackageManager pkgMgr = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolves = pkgMgr.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolves) {
            launcherList.add(resolveInfo.activityInfo.packageName);
        }
        return launcherList;
    }

    /**
     * True only when all three hold: the top task's top activity belongs to a launcher package,
     * the screen is on, and the keyguard is not in restricted input mode.
     */
    public static boolean isInLaunch(Context context) {
        boolean ret = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        List<String> launcherList = getLauncherList(context);
        // Only the single topmost running task is requested and compared.
        if (launcherList != null && launcherList.size() > 0 && tasksInfo != null && tasksInfo.size() > 0 && launcherList.contains(tasksInfo.get(0).topActivity.getPackageName())) {
            ret = true;
        }

        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Each later step can only keep or clear the result, never set it, so the checks act as a
        // logical AND.
        if (ret && powerManager.isScreenOn()) {
            ret = true;
        } else {
            ret = false;
        }

        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (ret && !keyguardManager.inKeyguardRestrictedInputMode()) {
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through DeviceInfoHook, falling back to "" if the read
     * throws.
     */
    public static String getDeviceId() {
        String deviceId;
        try {
            deviceId = DeviceInfoHook.getString(
                    UtilsConfig.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            deviceId = "";
        }
        return deviceId;
    }

    public static String getDeviceModel() {
        return DeviceInfoHook.getModel();
    }

    /**
     * Returns the MAC address as upper-case colon-separated hex, or "" when the flag from
     * UtilsConfig is off, the interface is absent, or any step fails.
     */
    public static String getDeviceMacAddr() {
        String macAddr = "";
        // No hardware lookup happens at all until UtilsConfig.isIsUserArgeePrivateProtocol()
        // returns true.
        if (!UtilsConfig.isIsUserArgeePrivateProtocol()) {
            return macAddr;
        }

        if (AndroidUtils.hasMarshmallow()) {
            String interfaceName = getWlanName();

            try {
                // On Marshmallow and later the address is read from the named network interface,
                // not from WifiManager.
                NetworkInterface iface = NetworkInterface.getByName(interfaceName);

                if (iface == null) {
                    return "";
                }

                byte[] addr = NetWorkInfoHook.getHardwareAddress(iface);
                StringBuffer buf = new StringBuffer();
                int total = addr.length;

                // Each byte is masked to 0-255 and padded to two hex digits, with a colon between
                // bytes but not after the last, so bytes 0x0a and 0xff give "0a:ff", upper-cased
                // to "0A:FF".
                for (int i = 0; i < total; ++i) {
                    String hex = Integer.toHexString(addr[i] & 0xff);
                    if (hex.length() == 1) {
                        hex = "0" + hex;
                    }
                    buf.append(hex);
                    if (i != total - 1) {
                        buf.append(":");
                    }
                }

                macAddr = buf.toString().toUpperCase();
            } catch (Throwable e) {
                // Any throwable here, including one from a null address array, leaves macAddr as
                // "".
                String msg = "Marshmallow Wlan error: " + e.toString();
            }

        } else {
            // Before Marshmallow the address comes from the current Wi-Fi connection info instead.
            macAddr = getLowerMarshmallowDeviceMacAddr();
        }

        return macAddr;

    }


    /**
     * The lock on AppUtils.class guards the lazy fill of getWlanMethod so concurrent callers share
     * one cached Method.
     */
    public static String getWlanName() {
        synchronized (AppUtils.class) {
            String interfaceName = "wlan0";
            try {
                if (getWlanMethod == null) {
                    getWlanMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
                }

                // Reads the "wifi.interface" system property with "wlan0" as its default; any
                // reflection failure also yields "wlan0".
                return (String) getWlanMethod.invoke(null, "wifi.interface", "wlan0");
            } catch (Throwable e) {
                String msg = "Platform error: " + e.toString();
                return interfaceName;
            }
        }
    }

    /**
     * Returns "" when there is no connection info or when anything throws, for example when the
     * Wi-Fi service is unavailable.
     */
    public static String getLowerMarshmallowDeviceMacAddr() {
        String deviceMac = "";
        try {
            Context app = UtilsConfig.getAppContext().getApplicationContext();
            WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                deviceMac = NetWorkInfoHook.getMacAddress(wifiInfo);
            }

        } catch (Throwable throwable1) {
            throwable1.getMessage();
        }

        return deviceMac;
    }

    /**
     * 获取包信息
     *
     * @return 获取失败时返回null
     */
    public static PackageInfo getPackageInfo(final String pkgName) {
        // Returns null for a missing package or any other lookup failure.
        try {
            PackageInfo result = UtilsConfig.getAppContext().getPackageManager().getPackageInfo(pkgName,
                    PackageManager.GET_META_DATA);
            return result;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 计算当前应用所有签名的hashCode之和
     */
    public static int getPakageSignatureHash() {
        // Sums the hashCode of each signing certificate of the app's own package; it returns 0
        // when there are none or the lookup fails.
        Context appContext = UtilsConfig.getAppContext();
        int hash = 0;
        try {
            Signature[] signatures = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                for (Signature signature : signatures) {
                    // The int sum wraps on overflow, and the result does not depend on signature
                    // order.
                    hash += signature.hashCode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hash;
    }

    /**
     * Returns 0 when the package is missing or the lookup fails.
     */
    public static int getAppVersionCode(final String pkgName) {
        try {
            PackageInfo result = UtilsConfig.getAppContext().getPackageManager().getPackageInfo(pkgName, 0);
            return result.versionCode;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Strips a fourth version part: "8.1.5.1234" gives "8.1.5", while three-part names pass
     * through unchanged.
     */
    public static String getAppVersion() {
        String versionName = getAppVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            int dotCount = versionName.split("\\.").length;
            if (dotCount == 4) {
                int dotIndex = versionName.lastIndexOf('.');
                versionName = versionName.substring(0, dotIndex);
            }
        } else {
            // An empty version name from UtilsConfig falls back to "4.0.0".
            versionName = "4.0.0";
        }

        return versionName;
    }

    /**
     * Delegates to the version name held by UtilsConfig under the class lock.
     */
    public static synchronized String getAppVersionName() {
        return UtilsConfig.getVersionName();
    }

    /**
     * Reads the versionName of the app's own package through UtilsConfig's context; "0" is
     * returned on failure.
     */
    public static String getAppVersionName(Context context) {
        try {
            Context appContext = UtilsConfig.getAppContext();
            PackageInfo result = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return result.versionName;
        } catch (Exception e) {
        }
        return "0";
    }

    public static int getAppVersionCode() {
        return UtilsConfig.getVersionCode();
    }

    public static String dataFormat(Date date) {
        return dataFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A null date gives ""; a new SimpleDateFormat is built on each call with the default locale,
     * so no formatter state is shared.
     */
    public static String dataFormat(Date date, String type) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat(type);
        return df.format(date);
    }

    /**
     * 获取通知栏状态高度
     */
    public static int getStatusBarHeight(Context context) {
        // Starts from 38 and keeps it whenever the lookup fails or finds no resource.
        int h = 38;
        try {
            // From API 30 the public "status_bar_height" dimen is looked up by name; earlier
            // levels read the id from the internal R$dimen class by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    h = Utils.getResources().getDimensionPixelSize(resourceId);
                }
            } else {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                h = Utils.getResources().getDimensionPixelSize(height);
            }
        } catch (Exception e) {
        }

        return h;
    }

    /**
     * Formats the current time with second precision, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
        String date = df.format(new Date());// new Date()为获取当前系统时间
        return date;
    }

    public static long getTime() {
        return (new Date()).getTime();
    }

    /**
     * Forces a view through its detach-from-window callbacks by reflection, but only when its
     * private mAttachInfo is set, i.e. while it is attached.
     */
    public static void detachView(View view) {
        if (view == null) {
            return;
        }
        try {
            if (SystemReflectUtil.getField(View.class, "mAttachInfo", view) == null) {
                String.format("detachView(%s): mAttachInfo is null, no need to detach", view.getClass());
                return;
            }
            // Any reflection failure here is caught, leaving the view as it was.
            SystemReflectUtil.getMethod(view, "dispatchDetachedFromWindow", null).invoke(view);
            String.format("detachView(%s): detach succeeded", view.getClass().getSimpleName());
        } catch (Exception e) {
            String.format("detachView(%s): exception found, %s", view.getClass().getSimpleName(), e.toString());
        }

    }

    /**
     * Returns TYPE_NONE without active network info, TYPE_WIFI for Wi-Fi, TYPE_OTHER for other
     * transports, and TYPE_CMNET or TYPE_CMWAP for mobile.
     */
    public static int getNetWorkType() {
        int mNetWorkType = TYPE_NONE;

        NetworkInfo networkInfo = AppNetworkUtils.getNetWorkInfo();
        if (networkInfo != null) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                mNetWorkType = TYPE_CMNET;
                // For mobile, null extra info keeps TYPE_CMNET; "CMNET" matches after lowercasing
                // and keeps TYPE_CMNET, while any other value such as "cmwap" gives TYPE_CMWAP.
                String extraInfo = networkInfo.getExtraInfo();
                if (extraInfo != null) {
                    final String apFlag = "cmnet";
                    if (!apFlag.equals(extraInfo.toLowerCase())) {
                        mNetWorkType = TYPE_CMWAP;
                    }
                }
            } else if (type == ConnectivityManager.TYPE_WIFI) {
                mNetWorkType = TYPE_WIFI;
            } else {
                mNetWorkType = TYPE_OTHER;
            }
        }
        return mNetWorkType;
    }

    /**
     * 关闭Activity中使用过的InputMethodManager所拥有的Activity引用
     */
    public static void fixInputMethodManagerLeak(Activity destContext) {
        // Clears the input method manager's view fields by reflection so they stop referring to
        // views of the given activity.
        if (destContext == null) {
            return;
        }

        final InputMethodManager imm = (InputMethodManager) UtilsConfig.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Fields are tried in this order; a field missing on the running platform throws, is
        // swallowed, and the loop moves to the next name.
        String[] arr = new String[] { "mCurRootView", "mServedView", "mNextServedView", "mLastSrvView" };
        // 这4个变量，分别持有当前InputMethodManager拥有的Activity引用
        // 需要一个一个的清理
        Field f = null;
        Object objGet = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                // Only the first field is checked: if the root view it holds is not this
                // activity's decor view, or the window is null, the loop stops and no field is
                // cleared, leaving another activity's references alone.
                if (i == 0) {
                    objGet = f.get(imm);
                    if (objGet instanceof View) {
                        View view = (View) objGet;
                        Window win = destContext.getWindow();
                        if (win == null) {
                            break;
                        }

                        View decor = win.getDecorView();
                        if (view != decor) {
                            break;
                        }
                    }
                }

                // Reached for each field that passed the check above, nulling the reference held
                // by the manager.
                f.set(imm, null);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 将html文本转为CharSequence
     */
    public static CharSequence fromHtml(String text) {
        try {
            // Empty or null input gives ""; a StringIndexOutOfBoundsException from the HTML parser
            // also yields "".
            return !TextUtils.isEmpty(text) ? Html.fromHtml(text) : "";
        } catch (StringIndexOutOfBoundsException e) {
            return "";
        }
    }

    /**
     * 复制文字到剪切板
     */
    public static void setClipTxt(CharSequence str) {
        // Copies with a null label.
        setClipText(null, str);
    }

    public static void setClipText(String label, CharSequence str) {
        // Below HONEYCOMB the older text clipboard is used; newer levels build a plain-text
        // ClipData whose label may be null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) UtilsConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(str);
        } else {
            android.content.ClipboardManager cm = (android.content.ClipboardManager) UtilsConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = new ClipData(label, new String[] { ClipDescription.MIMETYPE_TEXT_PLAIN }, new ClipData.Item(str));
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
        }
    }

    /**
     * True only when the current version is strictly older; equal, newer or invalid input
     * (VERSION_INPUT_ERROR) give false.
     */
    public static boolean needUpdata(String strCurrUpgradeVer, String strLastUpgradeVer) {
        return compareVersion(strCurrUpgradeVer, strLastUpgradeVer) == -1;
    }

    public static int compareVersion(String curVersion, String lastVersion) {
        if (isValidVersion(curVersion) && isValidVersion(lastVersion)) {
            String[] curVersionInt = curVersion.split("\\.");
            String[] lastVersionInt = lastVersion.split("\\.");

            int curSize = curVersionInt.length;
            int lastSize = lastVersionInt.length;
            int maxSize = Math.max(curSize, lastSize);

            // The first differing part decides; only when every part matches does VERSION_EQUAL
            // follow.
            for (int i = 0; i < maxSize; ++i) {
                int curSubVersion = 0;
                int lastSubVersion = 0;
                if (i < curSize) {
                    curSubVersion = stringCoverInt(curVersionInt[i]);
                }
                if (i < lastSize) {
                    lastSubVersion = stringCoverInt(lastVersionInt[i]);
                }

                if (curSubVersion > lastSubVersion) {
                    return VERSION_MORE;
                }
                if (curSubVersion < lastSubVersion) {
                    return VERSION_LESS;
                }
            }
            return VERSION_EQUAL;
        }

        return VERSION_INPUT_ERROR;
    }

    /**
     * The pattern is compiled on every call.
     */
    public static boolean isValidVersion(String version) {
        if (Utils.isEmpty(version)) {
            return false;
        }

        Pattern r = Pattern.compile(K_VERSION_RULEREGEX);
        Matcher m = r.matcher(version);
        return m.matches();
    }

    /**
     * Empty strings and text that does not parse as an int give 0, including digit runs too large
     * for int.
     */
    public static int stringCoverInt(String s) {
        if (Utils.isEmpty(s)) {
            return 0;
        }

        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns true for a second call with the same class under 500 ms after the last accepted one;
     * a blocked call does not update the timestamp, so the window runs from the last accepted
     * click.
     */
    public static boolean isFastDoubleClick(Class clazz) {
        long time = System.currentTimeMillis();
        long lastTime = time - getLastClickTime(clazz);
        // Example: accepted at 1000 ms, a call at 1300 gives 300 and is blocked, while one at 1600
        // gives 600 and is accepted and stored; a gap of 0, the same millisecond, is accepted.
        if (0 < lastTime && lastTime < 500) {
            return true;
        }
        setLastClickTime(clazz, time);
        return false;
    }

    /**
     * Unseen classes read as 0, so their first call gives a gap of the whole current time and is
     * accepted.
     */
    public static long getLastClickTime(Class clazz) {
        Long ret = sLastClickTimeMap.get(clazz);
        if (ret == null) {
            return 0;
        }
        return ret;
    }

    public static void setLastClickTime(Class clazz, long t) {
        sLastClickTimeMap.put(clazz, t);
    }

    /**
     * False when no application context is available yet; otherwise reports the platform's
     * picture-in-picture feature flag.
     */
    public static boolean isSupportPipModeFeature() {
        final Application app = UtilsConfig.getAppContext();
        if (app == null) {
            return false;
        }
        boolean supportPictureInPictureFeature = app.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        return supportPictureInPictureFeature;
    }

    /**
     * Returns 0 after starting the package's launch activity in a new task, and -1 when the
     * package has no launch intent or starting it throws.
     */
    public static int launchAPP(final Context context, final String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                return -1;
            }
        } catch (Exception exception) {
            return -1;
        }

        return 0;
    }

    /**
     * Exact match of the process name against the running app processes; null input gives false.
     */
    public static boolean isProcessRunning(String processName) {
        if (processName == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) UtilsConfig.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();
        if (!Utils.isEmpty(procList)) {
            for (ActivityManager.RunningAppProcessInfo info : procList) {
                if (processName.equals(info.processName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True only when a running process named exactly as the app's package is at
     * IMPORTANCE_FOREGROUND; other processes of the app are not considered.
     */
    public static boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) UtilsConfig.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (!Utils.isEmpty(appProcesses)) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (!TextUtils.isEmpty(appProcess.processName) && appProcess.processName.equals(UtilsConfig.getAppContext().getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Month-day time with milliseconds, e.g. "MM-dd HH:mm:ss.SSS".
     */
    public static String getLongTimeStr() {
        return dataFormat(new Date(), "MM-dd HH:mm:ss.SSS");
    }

    /**
     * Unlike getLongTimeStr, separates milliseconds with a colon and includes the year.
     */
    public static String getCurrentDateMills() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");// 设置日期格式
        String date = df.format(new Date());// new Date()为获取当前系统时间
        return date;
    }

    public static String getStackTraceString() {
        return getStackTraceString(-1);
    }

    /**
     * Joins the current thread's stack frames as returned by Thread.getStackTrace, one per line,
     * each ending with a newline.
     */
    public static String getStackTraceString(int size) {
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        StringBuilder sb = new StringBuilder();
        // Zero or negative size means no limit.
        if (size <= 0) {
            size = Integer.MAX_VALUE;
        }

        for (StackTraceElement elem : traces) {
            sb.append(elem.toString()).append("\n");
            // Stops after size frames: size 3 gives exactly three lines.
            if (--size <= 0) {
                break;
            }
        }

        return sb.toString();
    }


    /************************ 以下为解析包含错误码返回 **********************************/
    public static class IpRet {
        /**
         * Both fields start as "" so readers get a non-null value when a parse fills only the
         * code.
         */
        public String code = "";
        public String location = "";

        public String getCode() {
            return code;
        }

        public String getLocation() {
            return location;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setLocation(String location) {
            this.location = location;
        }

    }
    /**
     * 61错误码xml解析
     */
    public static IpRet parse61Error(final String xml) {
        // Parses UTF-8 XML and takes the text of the first "exem" element as the code; null input,
        // malformed XML or a missing element or text all lead to a null result.
        if (xml == null) {
            return null;
        }

        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        IpRet ipRet = null;
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            doc = builder.parse(is);
            Element root = doc.getDocumentElement();
            // Any missing node in this chain throws, so no IpRet is created.
            String code = root.getElementsByTagName("exem").item(0).getFirstChild().getNodeValue();

            ipRet = new IpRet();
            ipRet.setCode(code);
        } catch (Exception e) {
            e.toString();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {

                }
            }
        }
        return ipRet;
    }

    /**
     * Same parse as parse61Error, adding the first "exinfo" text as the location.
     */
    public static IpRet parseIpRet(final String xml) {
        if (xml == null) {
            return null;
        }

        DocumentBuilderFactory factory = null;
        DocumentBuilder builder = null;
        Document doc = null;
        IpRet ipRet = null;
        InputStream is = null;
        try {
            is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            doc = builder.parse(is);
            Element root = doc.getDocumentElement();
            String code = root.getElementsByTagName("exem").item(0).getFirstChild().getNodeValue();
            ipRet = new IpRet();
            ipRet.setCode(code);
            // The IpRet already holds the code here, so a missing "exinfo" throws after it is set
            // and the method returns an IpRet with that code and an empty location.
            String locations = root.getElementsByTagName("exinfo").item(0).getFirstChild().getNodeValue();
            ipRet.setLocation(locations);

        } catch (Exception e) {
            e.toString();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {

                }
            }
        }
        return ipRet;
    }

    /**
     * 是否竖屏的视频
     */
    public static int getVerticalRatioFlag(float widthHeightRatio) {
        // (1.0的含义是按正方形算，当视频宽高很接近，去做缩放显示存在一定问题的处理，如果宽高比小于1.0，认为是竖屏视频)
        if (isVerticalRatio(widthHeightRatio)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Ratios strictly below 1 count as vertical, e.g. 0.5625; exactly 0 is treated as not
     * vertical, and 1.0 is not vertical either.
     */
    public static boolean isVerticalRatio(float widthHeightRatio) {
        if (widthHeightRatio != 0) {
            if (widthHeightRatio < 1.0f) {
                return true;
            }
        }

        return false;
    }

    /**
     * Input is milliseconds narrowed to int; 3723456 ms gives 3723 s and 456 ms, then 62 min and 3
     * s, then 1 h and 2 min, so "1小时2分钟3秒456毫秒".
     */
    public static String getDurationTime(Long duration) {
        int miao = duration.intValue() / 1000;
        int milli = duration.intValue() % 1000;
        int fen = miao / 60;
        miao = miao % 60;
        int shi = 0;
        // Hours are split off only once minutes reach 60; below that shi stays 0 and is still
        // printed.
        if (fen >= 60) {
            shi = fen / 60;
            fen = fen % 60;
        }
        StringBuffer buffer = new StringBuffer();
        return buffer.append(shi).append("小时").append(fen).append("分钟").append(miao).append("秒").append(milli).append("毫秒").toString();
    }

    /**
     * Sends the HOME intent from the application context; FLAG_ACTIVITY_NEW_TASK is required for
     * starting an activity from a non-activity context.
     */
    public static void goDeviceHome() {
        Intent localIntent = new Intent("android.intent.action.MAIN");
        localIntent.addCategory("android.intent.category.HOME");
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Context appContext = UtilsConfig.getAppContext();
            appContext.startActivity(localIntent);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Each call wraps a fresh Formatter around the given buffer with the default locale.
     */
    public static Formatter extracted(StringBuffer buffer) {
        return new Formatter(buffer, Locale.getDefault());
    }

    /**
     * Input is seconds; 3725 gives "1:02:05" and 125 gives "02:05", and hours are not wrapped at
     * 24.
     */
    public static String string2Time(long time) {
        // 按照视频时间的总播放时间，来判断使用时间格式
        long seconds = time % 60;
        long minutes = (time / 60) % 60;
        long hours = time / 3600;
        StringBuffer stringBuffer = new StringBuffer();
        if (hours > 0) {
            return extracted(stringBuffer).format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return extracted(stringBuffer).format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Input is seconds; mMilSec holds minutes. Uses the shared FORMATTER, whose output is the
     * contents of FORMAT_BUILDER.
     */
    public static String getTimeToDescExactly(long time) {
        long mSec = time % 60;
        long mMilSec = (time / 60) % 60;// 分钟
        long mHour = time / 3600;// 小时
        // Emptying the shared builder first keeps earlier results out of this one.
        FORMAT_BUILDER.setLength(0);

        // 3605 gives "1小时 0分钟 5秒", 125 gives " 2分钟 5秒", 120 gives " 2分钟", and 5 or 0 give " 5秒" or
        // " 0秒".
        if (mHour > 0) {
            return FORMATTER.format(TIME_FORMAT_WITH_HOUR, mHour, mMilSec, mSec).toString();
        } else if ((mMilSec > 0 && mSec > 0)) {
            return FORMATTER.format(TIME_FORMAT_WITHOUT_HOUR, mMilSec, mSec).toString();
        } else if (mMilSec > 0) {
            return FORMATTER.format(TIME_FORMAT_WITHOUT_HOUR_SECEND, mMilSec).toString();
        } else {
            return FORMATTER.format(TIME_FORMAT_WITHOUT_MIN, mSec).toString();
        }
    }

    /**
     * 设置软键盘的显示隐藏
     */
    public static void hideInputMethod(Activity activity, boolean hidden) {
        // Acts on the currently focused view only; with no focused view nothing changes.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view != null && imm != null) {
            if (hidden) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * 切换状态栏和导航栏展示
     */
    public static void switchScreenStyle(Activity activity, boolean hasFullScreen) {
        // Delegates with forceTranslucent set to false.
        switchScreenStyle(activity, hasFullScreen, false);
    }

    /***
     * 切换状态栏和导航栏展示 多屏模式下不沉浸
     *
     * param changeToFullScreen 是否切换到全屏状态，如果为false将恢复默认样式
     * param forceTranslucent 强制使用全透明状态栏配色样式
     */
    public static void switchScreenStyle(Activity activity, boolean changeToFullScreen, final boolean forceTranslucent) {
        if (activity == null) {
            return;
        }
        // Multi-window mode always takes the non-full-screen branch, even when full screen is
        // requested.
        if (MultiWindowObserver.isInMultiWindowMode(activity) || !changeToFullScreen) {
            // 设置flag
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(params);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // The navigation bar color is set only for one model-name substring, on Nougat or
            // later, while in multi-window mode.
            if (DeviceInfoHook.getModel().toUpperCase().contains("OPPO") && AndroidUtils.hasNougat() && activity.isInMultiWindowMode()) {
                if (AndroidUtils.hasLollipop()) {
                    // 若非多屏最开始进入多屏状态下没有默认给出该颜色
                    activity.getWindow().setNavigationBarColor(ColorUtils.parseColor("#fafafa"));
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppUIUtils.showSystemBars(activity);
            }
            // 配色处理
            if (forceTranslucent) {
                StatusBarUtil.transparentStatusBar(activity);
            }
        } else {
            // Full screen sets FLAG_FULLSCREEN and, from KITKAT, hides the system bars through
            // AppUIUtils.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppUIUtils.hideSystemBars(activity);
            }
        }
    }

    public int getSamsungMarketId() {
        return SAMSUNG_MARKET_ID;
    }

    public static final int SAMSUNG_MARKET_ID = 106;

    /**
     * Reads the first attribute, index 0.
     */
    public static int getCurrentDimensionPixelSize(int[] attrs, int defaultValue) {
        return getCurrentDimensionPixelSize(attrs, 0, defaultValue);
    }

    public static int getCurrentDimensionPixelSize(int[] attrs, int index, int defaultValue) {
        int resultValue = defaultValue;
        // Returns defaultValue when attrs is null or ThemeInflater has no current theme.
        if (attrs == null || ThemeInflater.getCurrentTheme() == null) {
            return resultValue;
        }
        TypedArray ta = ThemeInflater.getCurrentTheme().obtainStyledAttributes(attrs);
        if (ta != null) {
            resultValue = ta.getDimensionPixelSize(index, defaultValue);
            // Recycling returns the TypedArray to the framework pool; it must not be used after
            // this line.
            ta.recycle();
        }
        return resultValue;
    }

    /**
     * Returns the fourth part of a four-part version name as an int, so "8.1.5.1234" gives 1234;
     * other shapes or a non-numeric part give 0.
     */
    public static int getBuildNumber() {
        String versionName = AppUtils.getAppVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            String[] split = versionName.split("\\.");
            if (split != null && split.length == 4) {
                try {
                    return Integer.parseInt(split[3]);
                } catch (NumberFormatException ignored) {

                }
            }
        }
        return 0;
    }

    /**
     * Returns the top activity's class name of the most recent task, or "" when there is none or
     * it belongs to another app; the package test is a prefix match on this app's package name.
     */
    public static String getTopActivity(Context cxt) {
        if (cxt != null) {
            try {
                final ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    final String pkgName = cxt.getPackageName();
                    final List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);
                    if (taskList != null && taskList.size() > 0 && taskList.get(0).topActivity.getPackageName().startsWith(pkgName)) {
                        return taskList.get(0).topActivity.getClassName();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * End index just past text starting at startIndex: 3 and "abc" give 6; a negative start or
     * empty text gives -1.
     */
    public static int getEndIndex(int startIndex, String text) {
        return startIndex >= 0 && !TextUtils.isEmpty(text) ? startIndex + text.length() : -1;
    }

    /**
     * Returns indexOf(key), or -1 when key is absent.
     */
    public static int getStartIndex(String text, String key) {
        return text.contains(key) ? text.indexOf(key) : -1;
    }

    /**
     * 0~255范围内的字符计1，其余计2
     */
    public static int getCharLength(int codePoint) {
        // Code points 0 to 255 count 1 and all others count 2.
        if (codePoint >= 0 && codePoint <= 255) {
            return 1;
        }
        return 2;
    }

    /**
     * Weighted length: "a中" gives 1 + 2 = 3.
     */
    public static int getWordCount(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int count = 0;
        // The loop steps by char, so a surrogate pair adds 2 for the full code point at its first
        // char and 2 more for the lone second char, 4 in total.
        for (int i = 0; i < text.length(); i++) {
            count += getCharLength(Character.codePointAt(text, i));
        }
        return count;
    }

    /**
     * Does nothing for an empty path, a missing file or an absent application context; otherwise
     * opens the installer view for the APK file, swallowing any throwable.
     */
    public static void installApk(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return;
        }
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        if (UtilsConfig.getAppContext() != null) {
            try {
                // Permissions are opened on the file and every parent directory before the
                // installer is asked to read it.
                openFilePermission(file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                UtilsConfig.getAppContext().startActivity(intent);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 对文件及其所有上级目录开放读写执行权限
     */
    public static void openFilePermission(File file) {
        // Sets readable, executable and writable for all users, not just the owner, and ignores
        // the boolean results.
        if (file != null) {
            file.setReadable(true, false);
            file.setExecutable(true, false);
            file.setWritable(true, false);
            // Climbs through every ancestor up to the root directory.
            while (file.getParentFile() != null) {
                file = file.getParentFile();
                file.setReadable(true, false);
                file.setExecutable(true, false);
                file.setWritable(true, false);
            }
        }
    }

    /**
     * 多窗口模式下修正Toast的偏移
     */
    public static Point getToastOffsetInMultiWindow(int xOffset, int yOffset, Activity activity) {
        // Adjusts the offsets only in multi-window mode with a decor view present; otherwise the
        // given offsets come back unchanged.
        if (MultiWindowObserver.isInMultiWindowMode(activity) && activity != null && activity.getWindow() != null
                && activity.getWindow().getDecorView() != null) {
            View decorView = activity.getWindow().getDecorView();
            int right = decorView.getRight();
            int bottom = decorView.getBottom();
            int screenWidth = AppUIUtils.getScreenWidth();
            int screenHeight = AppUIUtils.getScreenHeight();
            int[] location = new int[2];
            decorView.getLocationOnScreen(location);
            // 窗口位于屏幕左上角
            if (location[0] == 0 && location[1] == 0) {
                // At the screen origin, a window reaching the screen bottom sits on the left, so x
                // shifts left by half the width gap, e.g. screen width 1080 and right 540 give
                // xOffset -= 270; otherwise the window is on top and y moves down by the height
                // gap.
                if (bottom == screenHeight) {
                    xOffset -= (screenWidth - right) / 2;
                } else {
                    yOffset += screenHeight - bottom;
                }
            } else if (bottom == screenHeight) {
                // A window not at the origin that reaches the bottom sits on the right, so x
                // shifts right by half the width gap.
                xOffset += (screenWidth - right) / 2;
            }
        }
        return new Point(xOffset, yOffset);
    }

}
