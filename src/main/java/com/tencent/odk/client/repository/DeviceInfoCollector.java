/*
 * Gathers device, network, storage, memory and app details for an Android app through static
 * methods, and keeps most results in public static fields. Most getters check whether their field
 * is null or empty and, if so, call a query method and store the result, so an empty result is
 * retried on the next call. A few getters (network name, language, manufacturer, package name)
 * recompute on every call. Calls that need a permission first ask checkPermission2, and most query
 * methods catch Throwable, log through OdkLogger and return "", null or 0 instead of throwing. The
 * fields are plain statics with no locking; only the MAC lookup uses an AtomicBoolean so that one
 * caller runs it.
 */
package com.tencent.odk.client.repository;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.tencent.odk.client.repository.vo.WifiScanComparator;
import com.tencent.odk.client.utils.CpuInfo;
import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.RootDetector;
import com.tencent.odk.client.utils.SystemUtils;
import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.aop.NetWorkInfoHook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoCollector {

    /**
     * Cache fields filled lazily by the getters below; a null or empty value means not yet known,
     * and the next getter call will query again.
     */
    public static String packageName;
    public static String androidId;
    public static String manufacturer;
    public static String sdkVersion;
    public static String language;
    public static String sensorTypes;
    public static String memoryInfo;
    public static String networkName;
    public static String timeZoneId;
    public static String imei;
    public static String cpuInfo;
    public static String screenSize;
    public static String simOperator;
    public static String storageInfo;
    public static long networkType;
    public static String dpi;

    /**
     * Starts as "" rather than null, so code reading it never sees null unless something assigns
     * null.
     */
    public static String carrierName = "";

    public static String launcherPackageName;
    public static String appSignature;
    /**
     * Volatile so a MAC written by the thread that won macRequested is visible to threads that
     * later take the fast path in getMacAddress.
     */
    public static volatile String macAddress = "";

    /**
     * Set to true by the first getMacAddress call that gets past the empty check, and never reset
     * here, so the platform lookup runs at most once per process.
     */
    public static AtomicBoolean macRequested = new AtomicBoolean(false);
    /**
     * Second-level MAC cache filled by cacheMacAddress and getMacAddressValue from getMacAddress.
     */
    public static String macAddressValue = "";

    public static String wifiInfoJson;
    public static String wifiScanResultsJson;
    /**
     * Three states: -1 means not yet checked, 1 rooted, 0 not rooted; isRooted replaces -1 on its
     * first call.
     */
    public static long rootFlag = -1;
    public static String externalStorage;

    public static String subscriberId;

    public static String processName;
    /**
     * Reflective handle to SystemProperties.get(String, String), looked up once by
     * getWifiInterfaceName and reused; volatile so a handle set by one thread is seen by others.
     */
    public static volatile Method systemPropertiesGetMethod;

    /**
     * Returns the cached MAC when there is one. Otherwise only the caller that flips macRequested
     * from false to true runs the lookup; concurrent or later callers return whatever macAddress
     * holds, which may still be "". An empty lookup result is never retried, because the flag
     * stays true.
     */
    public static String getMacAddress(Context context) {
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }

        if (macRequested.compareAndSet(false, true)) {
            // API 23 and later read the MAC from the network interface by name; older releases
            // read it from the connected WifiInfo.
            if (isAndroidMOrLater()) {
                macAddress = getMacAddressOnAndroidM();
            } else {
                macAddress = getWifiMacAddress(context);
            }
        }
        return macAddress;
    }

    /**
     * 已root返回1，否则返回0
     */
    public static final long isRooted(Context context) {
        // rootFlag is shared state, so RootDetector runs only while it is still -1; the result is
        // stored as 1 or 0 and returned unchanged afterwards.
        if (rootFlag < 0) {
            rootFlag = RootDetector.isRooted() ? 1 : 0;
        }
        return rootFlag;
    }

    /**
     * Always returns 1 and ignores the context.
     */
    public static final long getFlagOne(Context context) {
        return 1;
    }

    /**
     * Backing cache for getStorageSummary, separate from storageInfo, which getStorageInfo fills
     * from it.
     */
    public static String storageInfoCache = null;
    /**
     * Holds total RAM in bytes once known; getTotalMemory treats any value above 0 as already
     * read.
     */
    public static long totalMemory = -1;


    /**
     * Builds "available/total" RAM in decimal megabytes by dividing bytes by 1000 twice. For
     * example 2,500,000,000 available and 5,800,000,000 total bytes give "2500/5800". Returns null
     * if either read throws.
     */
    public static String getMemoryInfo(Context context) {
        try {
            long avail = getAvailMemory(context) / 1000 / 1000;
            long total = getTotalMemory() / 1000 / 1000;

            return String.valueOf(avail) + "/" + String.valueOf(total);
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable("getSystemMemory", tr);
        }

        return null;
    }

    /**
     * Available system RAM in bytes as reported by ActivityManager. There is no try/catch here, so
     * a failing service call propagates to the caller; getMemoryInfo catches it.
     */
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 获取SIM卡运营商编码
     */
    public static String getSimOperator(Context context) {

        // Returns the SIM operator code only when READ_PHONE_STATE is granted; a missing
        // permission logs a warning, and a null TelephonyManager or any exception yields "". The
        // value is read through DeviceInfoHook rather than directly from TelephonyManager.
        try {
            if(checkPermission2(context, "android.permission.READ_PHONE_STATE")) {
                if (hasPhoneStatePermission(context)) {
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm == null) {
                        return "";
                    }
                    return DeviceInfoHook.getSimOperator(tm);
                }
            } else {
                OdkLogger.logWarn("Could not get permission of android.permission.READ_PHONE_STATE");
            }
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable(tr.getMessage(), tr);
        }

        return "";
    }

    public static boolean hasPhoneStatePermission(Context context) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Unlike checkPermission2, this method
        // does not catch exceptions from getPackageManager.
        int result = context.getPackageManager().checkPermission(
                "android.permission.READ_PHONE_STATE", context.getPackageName());
        if (result == 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取CPU信息
     */
    public static JSONObject getCpuInfo(Context context) {
        // Builds a JSON object whose "n" key holds the core count. "na" is added only for a
        // non-empty name, and "fx" and "fn" only for positive frequencies, each divided by one
        // million with integer division; a reading of 1,800,000,000 becomes 1800. If CpuInfo
        // throws, the keys added so far are kept and the partly filled object is returned.
        JSONObject result = new JSONObject();
        try {
            result.put("n", CpuInfo.getCoreCount());
            String name = CpuInfo.getCpuName();
            if (name != null && name.length() > 0) {
                result.put("na", name);
            }
            int fx = CpuInfo.getMaxFrequency();
            if (fx > 0) {
                result.put("fx", fx / 1000000);
            }
            int fi = CpuInfo.getMinFrequency();
            if (fi > 0) {
                result.put("fn", fi / 1000000);
            }
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable("get cpu error", tr);
        }
        return result;
    }

    /**
     * 获取网络类型名字
     */
    public static String getNetworkTypeName(Context context) {
        // Requires both INTERNET and ACCESS_NETWORK_STATE; without them, or with no connected
        // active network, the result is "".
        String result = "";

        try {
            boolean permssionInternet = checkPermission2(context, "android.permission.INTERNET");
            boolean permssionNetState = checkPermission2(context, "android.permission.ACCESS_NETWORK_STATE");
            if (permssionInternet && permssionNetState) {

                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();

                if (info != null && info.isConnected()) {
                    String typeName = info.getTypeName();
                    String subTypeName = info.getExtraInfo();

                    // "WIFI" and "MOBILE" are normalized to upper case whatever their case from
                    // the platform; any other type name is replaced by the network's extra info
                    // when that is non-blank, and otherwise kept as given.
                    if (typeName != null) {
                        if (typeName.equalsIgnoreCase("WIFI")) {
                            typeName = "WIFI";
                        } else if (typeName.equalsIgnoreCase("MOBILE")) {
                            typeName = "MOBILE";
                        } else {
                            if (subTypeName != null && subTypeName.trim().length() > 0) {
                                typeName = subTypeName;
                            }
                        }
                        result = typeName;
                    }
                }
            } else {
                OdkLogger.logWarn("can not get the permission of android.permission.ACCESS_WIFI_STATE");
            }
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable(tr.getMessage(), tr);
        }

        return result;
    }

    public static String getSensorTypes(Context context) {
        try {
            SensorManager sensorManager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);

                if (sensors != null) {
                    StringBuilder sb = new StringBuilder(sensors.size() * 10);
                    for (int i = 0; i < sensors.size(); i++) {
                        sb.append(sensors.get(i).getType());

                        if (i != sensors.size() - 1) {
                            sb.append(",");
                        }
                    }
                    return sb.toString();
                }
            }
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable(tr.getMessage(), tr);
        }

        return "";
    }

    /**
     * 当前WIFI的BSSID
     */
    public static String getBssid(Context context) {
        // BSSID of the current WiFi connection, or null when getWifiInfo returns null because the
        // permission is missing or the service is unavailable.
        try {
            WifiInfo info = getWifiInfo(context);
            if (null != info) {
                return info.getBSSID();
            }
        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("encode error", e);
        }
        return null;
    }

    /**
     * 当前WIFI的SSID
     */
    public static String getSsid(Context context) {
        // SSID exactly as WifiInfo returns it, with no quote stripping; null under the same
        // conditions as getBssid.
        try {
            WifiInfo info = getWifiInfo(context);
            if (null != info) {
                return info.getSSID();
            }
        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("encode error", e);
        }
        return null;
    }

    /**
     * 外置存储信息
     */
    @SuppressLint("NewApi")
    public static String getExternalStorageInfo(Context context) {
        // Returns "available/total" external storage in decimal megabytes, for example
        // "12000/64000", or null when WRITE_EXTERNAL_STORAGE is not granted, the storage is not
        // mounted, or anything throws.
        try {
            boolean permssionWriteExternal = checkPermission2(context,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (!permssionWriteExternal) {
                OdkLogger.logInfo("can not get the permission of android.permission.WRITE_EXTERNAL_STORAGE");
                return null;
            }

            String state = Environment.getExternalStorageState();
            if (state == null || !state.equals(android.os.Environment.MEDIA_MOUNTED)) {
                return null;
            }

            String path = Environment.getExternalStorageDirectory().getPath();
            if (path != null) {
                StatFs stat = new StatFs(path);

                long blockSize = 0;
                long blockCount = 0;

                // The long-returning StatFs methods exist from API 18; older releases use the int
                // variants.
                if (android.os.Build.VERSION.SDK_INT >= 18) {
                    blockSize = stat.getBlockSizeLong();
                    blockCount = stat.getBlockCountLong();
                } else {
                    blockSize = stat.getBlockSize();
                    blockCount = stat.getBlockCount();
                }

                // Computes the total here from block size times block count, while the available
                // part comes from getAvailableExternalStorage, which checks the permission and
                // mount state again on its own.
                long totalSize = (blockSize * blockCount) / 1000 / 1000;
                long availSize = getAvailableExternalStorage(context);

                return String.valueOf(availSize) + "/" + String.valueOf(totalSize);
            }

        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable(tr.getMessage(), tr);
        }

        return null;
    }

    /**
     * Available external storage in decimal megabytes, or 0 when the permission is missing, the
     * storage is not mounted, or anything throws; 0 is therefore also what a full disk returns.
     */
    @SuppressLint("NewApi")
    public static long getAvailableExternalStorage(Context context) {
        try {
            boolean permssionWriteExternal = checkPermission2(context,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (!permssionWriteExternal) {
                OdkLogger.logInfo("can not get the permission of android.permission.WRITE_EXTERNAL_STORAGE");
                return 0;
            }

            String state = Environment.getExternalStorageState();
            if (state == null || !state.equals(android.os.Environment.MEDIA_MOUNTED)) {
                return 0;
            }

            String path = Environment.getExternalStorageDirectory().getPath();
            if (path != null) {
                StatFs stat = new StatFs(path);

                long blockSize = 0;
                long availableBlocks = 0;

                if (android.os.Build.VERSION.SDK_INT >= 18) {
                    blockSize = stat.getBlockSizeLong();
                    availableBlocks = stat.getAvailableBlocksLong();
                } else {
                    blockSize = stat.getBlockSize();
                    availableBlocks = stat.getAvailableBlocks();
                }

                return (availableBlocks * blockSize) / 1000 / 1000;
            }

        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable(tr.getMessage(), tr);
        }

        return 0;
    }

    /**
     * Finds the name of the current process by matching its pid against the running-process list.
     * A null list falls back to parsing ps output; a list without a match, or an exception, gives
     * "".
     */
    public static String getProcessName(Context context) {
        int currentPid = android.os.Process.myPid();
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> procInfos = am
                    .getRunningAppProcesses();
            if (procInfos == null) {
                return getProcessNameByShell(context, String.valueOf(currentPid));
            }

            for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                if (procInfo.pid == currentPid) {
                    return procInfo.processName;
                }
            }

        } catch (Exception e) {

            OdkLogger.logErrorWithThrowable("getCurProcessName", e);
        }
        return "";
    }

    public static String getSubscriberId(Context context) {
        // Only a null or empty result triggers a new query, so a null from querySubscriberId is
        // queried again on every call.
        if (TextUtils.isEmpty(subscriberId)) {
            subscriberId = querySubscriberId(context);
        }
        return subscriberId;
    }

    /**
     * Returns the subscriber id when READ_PHONE_STATE is granted and the value is non-null. It
     * returns null when the permission is granted but no id is read, and "" when the permission is
     * missing or a call throws.
     */
    public static String querySubscriberId(Context context) {
        try {
            boolean permissionPhoneStat = checkPermission2(context, "android.permission.READ_PHONE_STATE");
            if (permissionPhoneStat) {
                if (hasPhoneStatePermission(context)) {
                    TelephonyManager tm = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    String imsi = DeviceInfoHook.getSubscriberId(tm);
                    if (imsi != null) {
                        return imsi;
                    }
                }
                return null;
            } else {
                return "";
            }

        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable(tr.getMessage(), tr);
        }

        return "";
    }

    public static String getLauncherPackageName(Context context) {
        // Caches the home-screen package; a null result is queried again on the next call.
        if (TextUtils.isEmpty(launcherPackageName)) {
            launcherPackageName = queryLauncherPackageName(context);
        }
        return launcherPackageName;
    }

    /**
     * Resolves the default handler of a MAIN/HOME intent. A null resolution or activityInfo gives
     * null, and so does a resolved package named "android", which is treated here as no launcher.
     */
    public static String queryLauncherPackageName(Context context) {

        if (context == null) {
            return null;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            PackageManager pm = context.getPackageManager();
            ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
            if (resolveInfo == null) {
                return null;
            }

            if (resolveInfo.activityInfo == null) {
                return null;
            }

            if (resolveInfo.activityInfo.packageName.equals("android")) {
                return null;
            } else {

                return resolveInfo.activityInfo.packageName;
            }
        } catch (Throwable throwable) {
            OdkLogger.logWarnWithThrowable("getLauncherPackageName", throwable);
        }
        return null;
    }

    public static final String getDpi(Context context) {
        try {
            // Computed once per process; the string joins the float xdpi and ydpi with "*", for
            // example "440.0*440.0". If the display lookup throws, the field stays null and the
            // next call tries again.
            if (TextUtils.isEmpty(dpi)) {
                DisplayMetrics dm = new DisplayMetrics();
                android.view.Display display = ((android.view.WindowManager) context
                        .getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                display.getMetrics(dm);
                dpi = dm.xdpi + "*" + dm.ydpi;
            }
        } catch (Throwable throwable) {
            OdkLogger.logWarnWithThrowable("getDpi", throwable);
        }
        return dpi;
    }

    public static String getAppSignature(Context context) {
        // Caches the certificate fingerprint; an empty result from computeAppSignature is computed
        // again on the next call.
        if (TextUtils.isEmpty(appSignature)) {
            appSignature = computeAppSignature(context);
        }
        return appSignature;
    }

    /**
     * Hashes the first signing certificate of the app's own package with SHA1 and formats it as
     * upper-case hex byte pairs joined by colons. Every failure path, including a missing
     * signature array, returns "".
     */
    public static String computeAppSignature(Context context) {
        Context ctx = context.getApplicationContext();
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                OdkLogger.logWarn("packageInfo is null ");
                return "";
            }

            Signature[] sigArr = packageInfo.signatures;
            if (sigArr != null && sigArr.length != 0) {

                Signature sig = sigArr[0];
                // 取到签名的原始byte[]内容
                byte[] sigBytes = sig.toByteArray();
                // 计算SHA1摘要
                byte[] sig1 = MessageDigest.getInstance("SHA1").digest(sigBytes);
                StringBuffer sb = new StringBuffer();
                // Masking with 0xFF keeps the byte unsigned, so byte -1 becomes "FF" rather than a
                // sign-extended value, and single digits get a leading zero, so byte 10 becomes
                // "0A". A 20-byte digest gives 20 pairs and 19 colons, 59 characters.
                for (int i = 0, j = sig1.length; i < j; i++) {

                    String hex = Integer.toHexString(0xFF & sig1[i]).toUpperCase(
                            Locale.US);

                    if (hex.length() == 1) {
                        sb.append("0");
                    }
                    sb.append(hex);
                    if (i != j - 1) {
                        sb.append(":");
                    }
                }
                return sb.toString();
            }
            OdkLogger.logWarn("signatures is null");
        } catch (PackageManager.NameNotFoundException e) {
            OdkLogger.logErrorWithThrowable("getCurAppSHA1Signature", e);
        } catch (NoSuchAlgorithmException e) {
            OdkLogger.logErrorWithThrowable("getCurAppSHA1Signature", e);
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable("getCurAppSHA1Signature", tr);
        }

        return "";
    }

    /**
     * Pre-API-23 path for getMacAddress. Returns "" for a null context, a missing
     * ACCESS_WIFI_STATE permission, no WifiInfo or a null MAC; the MAC itself is read through
     * NetWorkInfoHook.
     */
    public static String getWifiMacAddress(Context context) {
        if (null == context) {
            return "";
        }

        String macAddress = "";
        try {
            boolean permssionWifiStat = checkPermission2(context,
                    "android.permission.ACCESS_WIFI_STATE");
            if (permssionWifiStat) {
                WifiInfo info = getWifiInfo(context);
                if (null == info) {
                    return "";
                }

                String mac = NetWorkInfoHook.getMacAddress(info);
                if (mac != null) {
                    macAddress = mac;
                }
            }
        } catch (Throwable tr) {
            // Any exception while reading the MAC is logged with this permission message and the
            // method returns "".
            OdkLogger.logInfo("Could not get permission of android.permission.ACCESS_WIFI_STATE");
        }

        return macAddress;
    }

    /**
     * Fills macAddressValue once from getMacAddress, whose own once-only rule means an empty
     * result may stay empty.
     */
    public static void cacheMacAddress(Context context) {
        if (TextUtils.isEmpty(macAddressValue)) {
            macAddressValue = getMacAddress(context);
        }
    }

    public static final String getMacAddressValue(Context context) {
        if (TextUtils.isEmpty(macAddressValue)) {
            macAddressValue = getMacAddress(context);
        }
        return macAddressValue;
    }

    /**
     * Stores and returns the telephony network type code read through NetWorkInfoHook. An
     * exception sets it to 0; a null TelephonyManager leaves the previous value in place and
     * returns it.
     */
    public static final long getNetworkType(Context context) {
        try {
            Context ctx = context.getApplicationContext();
            TelephonyManager telephonyManager = (TelephonyManager) (ctx
                    .getSystemService(Context.TELEPHONY_SERVICE));

            if (telephonyManager != null) {
                int typeVal = NetWorkInfoHook.getNetworkType(telephonyManager);
                networkType = typeVal;
                return networkType;
            }
        } catch (Throwable tr) {
            networkType = 0;
        }

        return networkType;
    }

    /**
     * 内部存储可用空间，单位M
     */
    @SuppressLint("NewApi")
    public static long getRomAvailableSpace() {

        // Free space on the data partition in decimal megabytes, for example 8,000,000,000 bytes
        // become 8000; returns 0 if StatFs throws.
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());

            long blockSize = 0;
            long availableBlocks = 0;

            if (android.os.Build.VERSION.SDK_INT >= 18) {
                blockSize = stat.getBlockSizeLong();
                availableBlocks = stat.getAvailableBlocksLong();
            } else {
                blockSize = stat.getBlockSize();
                availableBlocks = stat.getAvailableBlocks();
            }

            return (blockSize * availableBlocks) / 1000 / 1000;
        } catch (Exception e) {
            OdkLogger.logWarnWithThrowable("getRomAvailableSpace", e);
        }

        return 0;
    }

    /**
     * 内部存储总量，单位字节
     */
    @SuppressLint("NewApi")
    public static long getTotalInternalMemory() {

        // Total size of the data partition in bytes, not megabytes; getStorageSummary does the
        // conversion. Returns 0 on an exception.
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());

            long blockSize = 0;
            long totalBlocks = 0;
            if (android.os.Build.VERSION.SDK_INT >= 18) {
                blockSize = stat.getBlockSizeLong();
                totalBlocks = stat.getBlockCountLong();
            } else {
                blockSize = stat.getBlockSize();
                totalBlocks = stat.getBlockCount();
            }

            return totalBlocks * blockSize;
        } catch (Exception e) {
            OdkLogger.logWarnWithThrowable("getTotalInternalMemorySize", e);
        }
        return 0;
    }

    /**
     * Returns the device API level as a string, for example "30" on API 30.
     */
    public static final String getSdkInt(Context context) {
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    public static final String getStorageInfo(Context context) {
        // Copies getStorageSummary's result, which has its own cache in storageInfoCache.
        if (TextUtils.isEmpty(storageInfo)) {
            storageInfo = getStorageSummary();
        }
        return storageInfo;
    }

    public static final String getOperator(Context context) {
        if (TextUtils.isEmpty(simOperator)) {
            simOperator = getSimOperator(context);
        }

        return simOperator;
    }

    public static final String getScreenSize(Context context) {
        try {
            if (TextUtils.isEmpty(screenSize)) {
                DisplayMetrics dm = new DisplayMetrics();
                android.view.Display display = ((android.view.WindowManager) context
                        .getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                display.getMetrics(dm);
                screenSize = dm.widthPixels + "*" + dm.heightPixels;
            }
        } catch (Throwable throwable) {
            OdkLogger.logWarnWithThrowable("getSr", throwable);
        }
        return screenSize;
    }

    public static final String getCpuInfoJson(Context context) {
        if (TextUtils.isEmpty(cpuInfo)) {
            // Stores the JSON text of getCpuInfo. Because that method always returns an object,
            // the string is at least "{}", is never empty, and so is never computed again even
            // when CPU reads failed.
            cpuInfo = getCpuInfo(context).toString();
        }
        return cpuInfo;
    }


    public static final String getImei(Context context) {
        if (TextUtils.isEmpty(imei)) {
            // Delegates to DeviceInfoProvider and retries whenever the stored value is null or
            // empty.
            imei = DeviceInfoProvider.getImei(context);
        }
        return imei;
    }



    public static final String getTimeZoneId(Context context) {
        if (TextUtils.isEmpty(timeZoneId)) {
            // Caches the default time zone ID on first use, so later changes to the default time
            // zone are not reflected.
            timeZoneId = TimeZone.getDefault().getID();
        }
        return timeZoneId;
    }

    public static final String getNetworkName(Context context) {
        // Not cached: re-reads the active network on every call and overwrites networkName with
        // the result.
        return networkName = getNetworkTypeName(context);
    }

    public static final String getMemoryInfoCached(Context context) {
        if (TextUtils.isEmpty(memoryInfo)) {
            memoryInfo = getMemoryInfo(context);
        }
        return memoryInfo;
    }

    public static final String getModel(Context context) {
        return DeviceInfoHook.getModel();
    }

    public static final String getLanguage2(Context context) {
        // Re-reads the default locale's language code on every call, for example "en", and stores
        // it in language.
        return language = Locale.getDefault().getLanguage();
    }

    public static final String getSdkVersion(Context context) {
        // Sets and returns a fixed SDK version string that does not depend on the context.
        return sdkVersion = "5.1.9.012";
    }

    public static final String getSensorTypesCached(Context context) {
        if (TextUtils.isEmpty(sensorTypes)) {
            // Below API 14 the query is skipped and the field stays null.
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                sensorTypes = getSensorTypes(context);
            }
        }
        return sensorTypes;
    }

    public static final String getManufacturer(Context context) {
        return manufacturer = android.os.Build.MANUFACTURER;
    }

    public static final String getAndroidId(Context context) {
        if (TextUtils.isEmpty(androidId)) {
            androidId = DeviceInfoProvider.getAndroidId(context);
        }
        return androidId;
    }

    public static final String getPackageName2(Context context) {
        return packageName = context.getApplicationContext().getPackageName();
    }



    /**
     * Refreshes wifiInfoJson only while the active network is WIFI; otherwise the last stored
     * JSON, possibly null, is returned. putOpt skips null values, so when both BSSID and SSID are
     * null the object stays empty and the old value is kept.
     */
    public static final String getWifiInfoJson(Context context) {

        if (TextUtils.equals(getNetworkName(context), "WIFI")) {
            try {
                JSONObject rootWifiJson = new JSONObject();
                rootWifiJson.putOpt("bs", getBssid(context));
                rootWifiJson.putOpt("ss", getSsid(context));
                if (rootWifiJson.length() > 0) {
                    wifiInfoJson = rootWifiJson.toString();
                }

            } catch (Throwable tr) {
                OdkLogger.logErrorWithThrowable(tr.getMessage(), tr);
            }
        }

        return wifiInfoJson;
    }


    public static final String getWifiScanResultsJson(Context context) {
        // Stores at most the first 10 scan results after sorting; a null or empty array leaves the
        // field empty, so the scan is read again on the next call.
        if (TextUtils.isEmpty(wifiScanResultsJson)) {
            JSONArray nWifiArray = getWifiScanResults(context, 10);
            if (nWifiArray != null && nWifiArray.length() > 0) {
                wifiScanResultsJson = nWifiArray.toString();
            }
        }
        return wifiScanResultsJson;
    }

    public static final String getExternalStorageCached(Context context) {
        if (TextUtils.isEmpty(externalStorage)) {
            externalStorage = getExternalStorageInfo(context);
        }
        return externalStorage;
    }

    public static final String getProcessNameCached(Context context) {
        if (TextUtils.isEmpty(processName)) {
            processName = getProcessName(context);
        }
        return processName;
    }

    /**
     * Requires ACCESS_WIFI_STATE and uses the application context for the WifiManager lookup.
     * Returns null when the permission is missing, the service is missing or the call throws.
     */
    public static WifiInfo getWifiInfo(Context context) {
        boolean permssionWifiStats = checkPermission2(context,
                "android.permission.ACCESS_WIFI_STATE");
        if (permssionWifiStats) {
            context = context.getApplicationContext();
            try {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                if (null == wifiManager) {
                    return null;
                }

                return wifiManager.getConnectionInfo();
            } catch (Throwable throwable) {
                OdkLogger.logErrorWithThrowable("getWifiInfo", throwable);
            }
        }
        return null;
    }

    /**
     * 判断指定的权限是否被允许
     */
    public static boolean checkPermission2(Context context, String permission) {
        // Returns true only when PackageManager reports 0 (PERMISSION_GRANTED) for this package;
        // any exception, including one from a null context, is logged and yields false.
        try {
            int result = context.getPackageManager().checkPermission(permission,
                    context.getPackageName());
            if (result == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable("checkPermission error", tr);
        }

        return false;
    }

    /**
     * Get Wifi interface name
     */
    public static String getWifiInterfaceName() {
        // Reads the "wifi.interface" system property through reflection and falls back to "wlan0"
        // on any failure. If the property call returns null, name becomes null, and
        // NetworkInterface.getByName then receives null.
        String name = "wlan0";
        try {
            if (systemPropertiesGetMethod == null) {
                Class<?> clsTmp = Class.forName("android.os.SystemProperties");
                systemPropertiesGetMethod = clsTmp.getMethod("get", String.class,
                        String.class);
            }

            String ssid = (String) systemPropertiesGetMethod.invoke(null,
                    "wifi.interface", "wlan0");
            name = ssid;
        } catch (Throwable ignored) {

        }

        return name;
    }

    /**
     * 获取当前虚拟机可用内存，返回数据以字节为单位
     *
     * @return 当前可用内存
     */
    public static long getFreeMemory() {
        // Free heap of this runtime in bytes, not system-wide RAM.
        Runtime r = Runtime.getRuntime();
        return r.freeMemory();
    }

    /**
     * Runs ps and takes the last space-separated field of the first output line that contains the
     * pid text as a substring; if no line matches or the command fails, it returns the package
     * name. The finally block destroys the child process and closes the reader on every path.
     */
    public static String getProcessNameByShell(Context context, String currentPid) {
        String processName = context.getPackageName();
        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ps");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = "";
            while ((line = reader.readLine()) != null) {
                if (line.contains(currentPid)) {
                    processName = line.substring(line.lastIndexOf(" "))
                            .trim();
                    break;
                }
            }
        } catch (Throwable e) {
            OdkLogger.logErrorWithThrowable("getCurProcessNameByShell", e);
        } finally {
            if (null != process) {
                process.destroy();
            }
            SystemUtils.closeQuietly(reader);
        }
        return processName;
    }

    /**
     * Formats the hardware address of the WiFi interface as colon-separated hex pairs, upper-cased
     * at the end with Locale.US; six bytes give a 17-character string. Returns "" when the
     * interface or its address is missing or anything throws.
     */
    @SuppressLint("NewApi")
    public static String getMacAddressOnAndroidM() {
        String interfaceName = getWifiInterfaceName();

        try {
            NetworkInterface networkInterface = NetworkInterface
                    .getByName(interfaceName);
            if (null == networkInterface) {
                return "";
            }

            byte[] macBytes = NetWorkInfoHook.getHardwareAddress(networkInterface);
            if (macBytes == null) {
                return "";
            }

            StringBuffer result = new StringBuffer();
            for (int i = 0, j = macBytes.length; i < j; i++) {
                // The 0xFF mask turns a negative byte into 0 to 255, so -1 becomes "ff" and 10
                // becomes "a", which is then padded to "0a".
                String val = Integer.toHexString(0xFF & macBytes[i]);
                if (val.length() == 1) {
                    val = "0" + val;
                }
                result.append(val);
                if (i != j - 1) {
                    result.append(":");
                }

            }

            return result.toString().toUpperCase(Locale.US);

        } catch (Throwable tr) {
            OdkLogger.logWarnWithThrowable("getMacAddressOnAndroidM", tr);
        }

        return "";
    }

    public static String getStorageSummary() {
        // The first call fixes the result for the rest of the process; later changes in free space
        // are not seen.
        if (!TextUtils.isEmpty(storageInfoCache)) {
            return storageInfoCache;
        }

        // Bytes are divided by 1000 twice; the result is "available/total" in decimal megabytes,
        // for example "8000/64000".
        long totalInternalSize = getTotalInternalMemory() / 1000 / 1000;// 转成M
        String size;
        long avail;
        avail = getRomAvailableSpace();
        size = String.valueOf(avail) + "/" + String.valueOf(totalInternalSize);
        storageInfoCache = size;
        return size;
    }

    public static boolean isAndroidMOrLater() {
        // API 23 is Android 6.0; getMacAddress uses this to choose between the interface path and
        // the WifiInfo path.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return true;
        }

        return false;
    }

    /**
     * 获得WIFI列表信息
     *
     * @param topSize 获得前N个信息
     */
    public static JSONArray getWifiScanResults(Context context, int topSize) {
        // Requires INTERNET and ACCESS_NETWORK_STATE plus at least one location permission. It
        // sorts the last scan results in place with WifiScanComparator and returns up to topSize
        // objects with BSSID, SSID and signal level. A missing permission, no manager or no
        // results gives null.
        try {
            boolean permssionInternet = checkPermission2(context,
                    "android.permission.INTERNET");
            boolean permssionNetState = checkPermission2(context,
                    "android.permission.ACCESS_NETWORK_STATE");
            boolean permssionCoarseLocation = checkPermission2(context,
                    "android.permission.ACCESS_COARSE_LOCATION");
            boolean permssionFineLocation = checkPermission2(context,
                    "android.permission.ACCESS_FINE_LOCATION");
            if (permssionInternet && permssionNetState
                    && (permssionCoarseLocation || permssionFineLocation)) {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {

                    List<ScanResult> scanResults = wifiManager.getScanResults();

                    if (scanResults != null && scanResults.size() > 0) {
                        Collections.sort(scanResults, new WifiScanComparator());

                        JSONArray map = new JSONArray();
                        for (int i = 0; i < scanResults.size(); i++) {
                            // Limits output to topSize entries; a topSize of 0 or less returns an
                            // empty array.
                            if (i >= topSize) {
                                break;
                            }

                            ScanResult wf = scanResults.get(i);
                            JSONObject wfObj = new JSONObject();
                            wfObj.put("bs", wf.BSSID);
                            wfObj.put("ss", wf.SSID);
                            wfObj.put("dBm", wf.level);
                            map.put(wfObj);
                        }
                        return map;
                    }
                }
            } else {
                OdkLogger.logInfo("can not get the permisson of get wifi scan result");
            }
        } catch (Throwable tr) {
            OdkLogger.logErrorWithThrowable("isWifiNet error", tr);
        }

        return null;
    }

    /**
     * 获取系统总内存,单位是字节
     *
     * @return 系统总内存
     */
    public static long getTotalMemory() {
        // Any value above 0 is returned from the cache.
        if (totalMemory > 0) {
            return totalMemory;
        }

        // Starts at 1, so a failed read stores 1 byte, which the greater-than-0 check then treats
        // as cached.
        long totalMem = 1;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String line = br.readLine();
            if (line != null) {
                // Takes the number after the first whitespace run on the first line and scales it
                // from kilobytes to bytes; a line such as "MemTotal: 3882304 kB" becomes
                // 3,975,479,296. The long literal 1024L makes the multiplication run in long.
                totalMem = Integer.valueOf(line.split("\\s+")[1]) * 1024L;
            }
            // A failure in readLine or parsing skips this close and goes straight to the catch.
            br.close();
        } catch (Exception e) {
            OdkLogger.logErrorWithThrowable("getTotalMemory", e);
        }

        totalMemory = totalMem;
        return totalMemory;
    }
}
