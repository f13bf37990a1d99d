/*
 * Gathers device, system and app facts through static methods, and keeps most answers in public
 * static fields that are filled on first use and then reused. Each method except
 * isFoldAdaptEnabled first asks PatchRedirectCenter for a redirector keyed by this class's id and
 * a per-method index; when one is returned, the whole call goes to it. Otherwise the local code
 * reads Build fields, system properties through reflection or a getprop shell, /proc files, StatFs
 * and PackageManager features. Fold detection runs from isFoldDevice through hasFoldableFeature to
 * a chain of probes, most of them gated on the brand, while isRiskyDevice combines the root,
 * hook-framework and emulator checks.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.config.flags.AppContextHolder;
import app.common.AppInitializer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import app.ui.util.UriUtils2;
import com.tencent.qqlive.utils.Utils;
import com.tencent.qqlive.utils.UtilsConfig;
import com.tencent.videolite.android.aop.DeviceInfoHook;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Locale;

/*
 * 检测设备相关的信息，为一些公共的设备信息提供统一的API。
 */

public class DeviceUtils {
    /**
     * Tag passed to LogTools.logInfo by the hook, emulator and property checks below.
     */
    public static final String LOG_TAG = "DeviceUtils";

    /**
     * The class holds only static state, so an instance does nothing unless a redirector is
     * registered for the constructor's index.
     */
    public DeviceUtils() {
        // Every lookup of this kind passes the class id and the member's own index. A null result
        // means nothing is registered, and the local body runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Sentinel -1, meaning "not computed yet" or "failed". It is used for apkModifiedTime,
     * hardwareType, densityCache and sdkIntCache, and it is what the space getters return when
     * they fail.
     */
    public static final int INVALID_VALUE = -1;
    /**
     * Codes stored in hardwareType by loadHardwareType: 1 when the cpuinfo Hardware line contains
     * "placeholder", 2 for any other Hardware line.
     */
    public static final int HARDWARE_PLACEHOLDER = 1;
    public static final int HARDWARE_OTHER = 2;

    /**
     * Pixel sizes filled together by initScreenMetrics. A value of 0 tells getScreenShortSide and
     * getScreenLongSide that no measurement has been taken yet.
     */
    public static int screenShortSide;
    public static int screenLongSide;
    public static float memoryScore;
    /**
     * Filled lazily by getModel, which also strips commas from it; an empty value makes the next
     * call fetch it again.
     */
    public static String model;
    public static String manufacturer;
    public static String product;
    public static final String EMUI_VERSION_PROP = "ro.build.version.emui";
    public static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
    public static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
    /**
     * Set only by initAppVersionInfo. The version code is kept as a decimal string.
     */
    public static String appVersionName;
    public static String appVersionCode;
    /**
     * Cached URL-encoded language code written by getLanguage3; once non-empty it is never
     * refreshed.
     */
    public static String language;

    /**
     * Cached Configuration size bits. 0 (SCREENLAYOUT_SIZE_UNDEFINED) is treated as "not read
     * yet", so an undefined layout is read again on every call.
     */
    public static int screenLayout;

    static {
        // The defaults below are assigned only when no redirector exists for the static
        // initializer. With a redirector, these fields keep plain Java defaults (null and 0)
        // instead of the -1 sentinels.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 77);
        if (redirector != null) {
            redirector.redirect((short) 77);
        } else {
            osRelease = "";
            deviceSignature = "";
            androidId = "";
            apkModifiedTime = INVALID_VALUE;
            imei = "";
            macAddress = "";
            extraInfo = "";
            hardwareType = INVALID_VALUE;
            imsi = null;
            iccid = null;
            // A negative value marks densityCache and sdkIntCache as unread. Their getters fill
            // them only while they are below zero.
            densityCache = INVALID_VALUE;
            sdkIntCache = INVALID_VALUE;
            cpuName = null;
            // Paths probed by checkPipes; the existence of any one of them counts as an emulator
            // sign.
            qemuPipes = new String[]{"/dev/socket/qemud", "/dev/qemu_pipe"};
        }
    }

    /**
     * Returns the model from DeviceInfoHook with commas removed. A null or empty cache triggers a
     * new fetch on each call, so the result can still be null or empty when the hook yields
     * nothing.
     */
    public static String getModel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16);
        }
        if (android.text.TextUtils.isEmpty(model)) {
            model = DeviceInfoHook.getModel();
        }

        if (!TextUtils.isEmpty(model)) {
            // The stripped string is written back to the cache, so later calls find no commas to
            // remove. For example, "AB,12" becomes "AB12" on the first call.
            model = model.replaceAll(",", "");
        }
        return model;
    }

    /**
     * Caches Build.PRODUCT. The read is repeated only while the cache is null or empty.
     */
    public static String getProduct() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 18);
        if (redirector != null) {
            return (String) redirector.redirect((short) 18);
        }

        if (android.text.TextUtils.isEmpty(product)) {
            product = Build.PRODUCT;
        }

        return product;
    }

    /**
     * Calls the static SystemProperties.get(String) through reflection; the receiver argument is
     * ignored for a static method. A missing key yields "" from the platform, so both absent and
     * empty properties fall back to defaultValue, as do lookup failures, which are printed.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 59);
        if (redirector != null) {
            return (String) redirector.redirect((short) 59, key, defaultValue);
        }
        try {
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method method = spClz.getDeclaredMethod("get", String.class);
            String value = (String) method.invoke(spClz, key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Same reflective lookup, but it returns "" for a missing key or any Exception and prints
     * nothing. Callers can therefore always call string methods on the result.
     */
    public static String getPropertyQuietly(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 51);
        if (redirector != null) {
            return (String) redirector.redirect((short) 51, key);
        }
        String value = "";
        try {
            Class<?> sys = Class.forName("android.os.SystemProperties");
            Method method = sys.getMethod("get", String.class);
            Object obj = method.invoke(null, key);
            if (obj != null) {
                value = (String) obj;
            }
        } catch (Exception e) {
            // do nothing
        }
        return value;
    }

    /**
     * Cached serial number. It stays null after a failed read, which makes getSerial try again
     * next time.
     */
    public static String serial;

    /**
     * On API 26 and later, Build.getSerial can throw without phone-state permission. The exception
     * is swallowed, serial stays unset, and the next call retries; the lint warning about the
     * permission is suppressed.
     */
    @SuppressLint("MissingPermission")
    public static String getSerial() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 26);
        if (redirector != null) {
            return (String) redirector.redirect((short) 26);
        }
        if (TextUtils.isEmpty(serial)) {
            // Build.SERIAL is used only below API 26, where it is still populated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    serial = Build.getSerial();
                } catch (Exception e) {
                    // do nothing
                }
            } else {
                serial = Build.SERIAL;
            }
        }

        return serial;
    }

    /**
     * Runs the getprop shell command for the given name and returns the first line of its output.
     * It returns null when there is no output, because readLine hits end of stream, and null when
     * exec or the read throws IOException.
     */
    public static String getPropByShell(String propName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 33);
        if (redirector != null) {
            return (String) redirector.redirect((short) 33, propName);
        }
        BufferedReader bufferedReader = null;
        try {
            // Runtime.exec splits the command string on whitespace, so a name containing spaces
            // becomes extra arguments to getprop.
            java.lang.Process process = Runtime.getRuntime().exec("getprop " + propName);
            bufferedReader = new BufferedReader(new InputStreamReader(
                    process.getInputStream(), Charset.forName("UTF-8")), 1024);
            String line = bufferedReader.readLine();
            // The reader is closed here and again in finally. A second close on an already closed
            // BufferedReader has no effect.
            bufferedReader.close();
            return line;
        } catch (IOException e) {
            return null;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Total bytes of the filesystem holding the app's external cache directory, computed as block
     * count × block size. It returns -1 when external storage is not mounted, the directory is
     * missing, or anything throws; for example, a null cache directory fails at exists() and lands
     * in the catch.
     */
    public static long getExternalCacheTotalSpace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 14);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 14);
        }
        long totalSpace = INVALID_VALUE;
        try {
            if (FileUtils2.isExternalStorageMounted()) {
                File externalCacheDir = AppContextHolder.getContext().getExternalCacheDir();
                if (!externalCacheDir.exists()) {
                    return INVALID_VALUE;
                }
                StatFs stat = new StatFs(externalCacheDir.getPath());
                // blockSize is held as a long so the product below is computed in 64 bits. In int,
                // 1,000,000 blocks × 4096 bytes would overflow; as long it gives 4,096,000,000.
                long blockSize = stat.getBlockSize();
                totalSpace = stat.getBlockCount() * blockSize;
            }
        } catch (Exception e) {
            // do nothing
        }
        return totalSpace;
    }

    /**
     * Like getExternalCacheTotalSpace, but it counts getAvailableBlocks, the blocks free to the
     * app, so the result is never larger than the total. It returns -1 on the same failures.
     */
    public static long getExternalCacheAvailableSpace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 13);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 13);
        }
        long availableSpace = INVALID_VALUE;
        try {
            if (FileUtils2.isExternalStorageMounted()) {
                File externalCacheDir = AppContextHolder.getContext().getExternalCacheDir();
                if (!externalCacheDir.exists()) {
                    return INVALID_VALUE;
                }
                StatFs stat = new StatFs(externalCacheDir.getPath());
                long blockSize = stat.getBlockSize();
                // Example: 250,000 available blocks of 4096 bytes give 1,024,000,000 bytes.
                availableSpace = stat.getAvailableBlocks() * blockSize;
            }
        } catch (Exception e) {
            // do nothing
        }
        return availableSpace;
    }

    /**
     * Total bytes of the filesystem behind the system data directory. No mount check is needed for
     * it; it returns -1 when the directory is missing or StatFs throws.
     */
    public static long getDataTotalSpace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 12);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 12);
        }
        long totalSpace = INVALID_VALUE;
        try {
            // Despite its name, this local holds the data directory returned by Environment, not a
            // cache directory.
            File externalCacheDir = Environment.getDataDirectory();
            if (!externalCacheDir.exists()) {
                return INVALID_VALUE;
            }
            StatFs stat = new StatFs(externalCacheDir.getPath());
            long blockSize = stat.getBlockSize();
            totalSpace = stat.getBlockCount() * blockSize;
        } catch (Exception e) {
            // do nothing
        }
        return totalSpace;
    }

    /**
     * Free bytes available to the app on the data filesystem, as available blocks × block size, or
     * -1 on failure.
     */
    public static long getDataAvailableSpace() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 11);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 11);
        }
        long availableSpace = INVALID_VALUE;
        try {
            File dataDirectory = Environment.getDataDirectory();
            if (!dataDirectory.exists()) {
                return INVALID_VALUE;
            }
            StatFs stat = new StatFs(dataDirectory.getPath());
            long blockSize = stat.getBlockSize();
            availableSpace = stat.getAvailableBlocks() * blockSize;
        } catch (Exception e) {
            // do nothing
        }
        return availableSpace;
    }

    /**
     * Parses the first line of /proc/meminfo, which is expected to be the MemTotal line in kB, and
     * converts it to bytes. It returns 0 when the file is empty or anything fails.
     */
    public static long getTotalMemory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 15);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 15);
        }
        FileReader fr = null;
        BufferedReader localBufferedReader = null;
        try {
            fr = new FileReader("/proc/meminfo");
            localBufferedReader = new BufferedReader(fr, 8192);
            String memInfo = localBufferedReader.readLine();
            if (memInfo != null) {
                // The number is taken between the first ':' and the first 'k'. For "MemTotal:
                // 3809124 kB" that leaves "3809124", and 3809124 × 1024 = 3,900,542,976 bytes. A
                // line without 'k' makes substring throw, which is caught.
                memInfo = memInfo.substring(memInfo.indexOf(':') + 1, memInfo.indexOf('k')).trim();
                long memTotal = Long.parseLong(memInfo) * 1024;
                return memTotal;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both the file reader and its buffered wrapper are closed independently, so an error
            // closing one still lets the other close.
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package. That is caught and
     * printed, packageInfo stays null, and the result is false. Where the platform filters package
     * visibility, installed but invisible packages also report false.
     */
    public static boolean isPackageInstalled(String packageName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 63);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 63, packageName);
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static boolean hasXposedHook() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 39);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 39);
        }
        // An exception is thrown and caught at once only to capture the current call stack
        // cheaply; its message is never used.
        try {
            throw new Exception("check xposed");
        } catch (Exception e) {
            StackTraceElement[] elements = e.getStackTrace();
            // Scans every frame for a class name containing the hook framework's package prefix.
            // The first hit is logged and reported as true, so a hooked caller anywhere on the
            // stack is detected.
            for (StackTraceElement stackTraceElement : elements) {
                if (stackTraceElement.getClassName().contains("de.robv.android.xposed")) {
                    LogTools.logInfo(LOG_TAG, "hasXposed stackTraceElement" + stackTraceElement);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills appVersionName, appVersionCode, deviceSignature and osRelease; none of these fields
     * has a lazy getter here, so they stay empty until this runs. The signature joins
     * manufacturer, SDK string and release with commas: manufacturer "maker", SDK "33" and release
     * "13" give "maker,33,13".
     */
    public static void initAppVersionInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            return;
        }
        appVersionName = AppUtils.getAppVersionName();
        appVersionCode = AppUtils.getAppVersionCode() + "";
        deviceSignature = DeviceUtils.getManufacturer() + "," + Build.VERSION.SDK + "," + Build.VERSION.RELEASE;
        osRelease = Build.VERSION.RELEASE;
    }

    /**
     * Reads the application DisplayMetrics and orders width and height, so the sides do not depend
     * on orientation. 1080×2400 and 2400×1080 both give short 1080 and long 2400. Exceptions from
     * a missing context propagate, because nothing here catches them.
     */
    public static void initScreenMetrics() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        int widthPixels = getDisplayMetrics2().widthPixels;
        int heightPixels = getDisplayMetrics2().heightPixels;
        screenShortSide = Math.min(widthPixels, heightPixels);
        screenLongSide = Math.max(widthPixels, heightPixels);
    }

    /**
     * Reads six system properties (each "" when missing), logs them with several Build values, and
     * returns true at the first rule that matches; qemu is only logged. The board and manufacturer
     * tests run only when hardware is non-empty, while the platform and abi tests have their own
     * emptiness checks.
     */
    public static boolean isEmulatorByProps() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 50);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 50);
        }
        String hardware = getPropertyQuietly("ro.hardware");
        String board = getPropertyQuietly("ro.product.board");
        String manufacturer = getPropertyQuietly("ro.product.manufacturer");
        String platform = getPropertyQuietly("ro.board.platform");
        String abi = getPropertyQuietly("ro.product.cpu.abi");
        String qemu = getPropertyQuietly("ro.kernel.qemu");
        LogTools.logInfo(LOG_TAG, "isEmulator(), FINGERPRINT = " + Build.FINGERPRINT + ",MODEL = " + DeviceInfoHook.getModel() + ",MANUFACTURER = " + Build.MANUFACTURER + ",DEVICE = " + Build.DEVICE + ",HOST = " + Build.HOST + ",BRAND = " + Build.BRAND + ",PRODUCT = " + Build.PRODUCT
                + ",hardware = " + hardware + "board = "
                + board + ",manufacturer = " + manufacturer + ",platform = " + platform + ",abi = " + abi + ",qemu = " + qemu);

        if (!TextUtils.isEmpty(hardware)) {
            // Exact, case-insensitive match of the whole hardware value against the listed names;
            // substrings do not count here.
            switch (hardware.toLowerCase()) {
                case "ttvm":
                case "nox":
                case "cancro":
                case "intel":
                case "vbox":
                case "vbox86":
                case "android_x86":
                    return true;
            }
        }

        if (!TextUtils.isEmpty(hardware)) {
            // getPropertyQuietly never returns null, so lowercasing board cannot throw even when
            // the property is absent.
            board = board.toLowerCase();
            if (board.contains("android")) {
                return true;
            } else if (board.contains("goldfish")) {
                return true;
            }
        }

        if (!TextUtils.isEmpty(hardware)) {
            manufacturer = manufacturer.toLowerCase();
            if (manufacturer.contains("genymotion")) {
                return true;
            } else if (manufacturer.contains("netease")) {
                return true;
            }
        }

        if (!TextUtils.isEmpty(platform)) {
            platform = platform.toLowerCase();
            if (platform.contains("android")) {
                return true;
            }
        }

        // Case-sensitive substring test, so both "x86" and "x86_64" ABIs match.
        if (!TextUtils.isEmpty(abi)) {
            if (abi.contains("x86")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs all five probes before combining them, so every result is computed and logged even when
     * the first one is already true. Any single positive makes the device count as an emulator.
     * The context is used only for the light-sensor probe, which turns a failure into false.
     */
    public static boolean isEmulatorDevice(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 49);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 49, context);
        }
        boolean notHasBlueTooth = isBluetoothMissing();
        boolean notHasLightSensorManager = isNoLightSensor(context);
        boolean isFeatures = hasEmulatorFingerprint();
        boolean checkIsNotRealPhone = checkIsNotRealPhone();
        boolean checkPipes = checkPipes();
        LogTools.logInfo(LOG_TAG, "isEmulator notHasBlueTooth = " + notHasBlueTooth + ",notHasLightSensorManager = "
                + notHasLightSensorManager + ",isFeatures = " + isFeatures
                + ",checkIsNotRealPhone = " + checkIsNotRealPhone + ",checkPipes = " + checkPipes);
        return notHasBlueTooth
                || notHasLightSensorManager
                || isFeatures
                || checkIsNotRealPhone
                || checkPipes;
    }

    /**
     * Pure Build and model string tests, ORed together, with no caching. "test-keys" in the
     * fingerprint marks builds signed with test keys, which also include many self-built system
     * images, not only emulators.
     */
    public static boolean hasEmulatorFingerprint() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 45);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 45);
        }
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || DeviceInfoHook.getModel().contains("google_sdk")
                || DeviceInfoHook.getModel().contains("Emulator")
                || DeviceInfoHook.getModel().contains("Android SDK built for x86")
                || (Build.MANUFACTURER.contains("Genymotion"))
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Tri-state caches for the fold checks: null means not computed yet, and a stored TRUE or
     * FALSE is returned as is for the rest of the process.
     */
    public static Boolean foldableCache;
    public static Boolean oplusFoldCache;
    public static Boolean multiDisplayCache;
    public static Boolean foldFeatureCache;

    /**
     * 是否是大屏折叠屏
     */
    public static boolean isFoldDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 64);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 64);
        }
        // After the first call the answer is fixed, so later changes in any probe's inputs are not
        // picked up.
        if (foldableCache != null) {
            return foldableCache;
        }
        // The model exclusion is checked before the feature probes, so excluded models report
        // false even if a probe would say true. The probes are then not run at all for these
        // models.
        if (isSamsungF7Model()) {
            // SM-F7、SM-W70 型号不作为折叠屏处理
            foldableCache = false;
            return foldableCache;
        }
        if (hasFoldableFeature()) {
            foldableCache = true;
            return foldableCache;
        }
        foldableCache = false;
        return foldableCache;
    }

    /**
     * 是否处于华为手机纸面模式
     */
    public static boolean isHuaweiFoldMode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 70);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 70);
        }
        // Not cached: the brand check, the posture feature and the global setting are queried on
        // every call. A device on the tablet cache path counts as true without reading the
        // setting.
        boolean huaweiFold = false;
        if (OemUtils.isHuawei() && hasHuaweiPostureSensor(UtilsConfig.getAppContext())) {
            if (TabletUtils.isTabletCached(UtilsConfig.getAppContext())) {
                huaweiFold = true;
            } else {
                huaweiFold = isHuaweiFoldDisplayModePrepared(UtilsConfig.getAppContext());
            }
        }
        return huaweiFold;
    }

    /**
     * 是否有华为折叠屏传感器
     */
    public static boolean hasHuaweiPostureSensor(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 72);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 72, context);
        }
        // A null context reports no sensor rather than throwing. The answer comes only from the
        // declared system feature string.
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        return pm != null && pm.hasSystemFeature("com.huawei.hardware.sensor.posture");
    }

    /**
     * 系统设置 hw_fold_display_mode_prepare 是否为 2
     */
    public static boolean isHuaweiFoldDisplayModePrepared(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 71);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 71, context);
        }
        // Both a null context and a null resolver yield false before any settings access.
        if (context == null) {
            return false;
        }
        boolean result = false;
        ContentResolver cr = context.getContentResolver();
        if (cr == null) {
            return false;
        }
        try {
            // getInt without a default throws SettingNotFoundException when the key is absent; the
            // catch turns that into false. Only the exact value 2 counts, so for example 1 or 0
            // gives false.
            int mode = Settings.Global.getInt(cr, "hw_fold_display_mode_prepare");
            if (mode == 2) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    /**
     * 是否是鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 57);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 57);
        }
        // Calls a static getOsBrand on a class loaded by name. A missing class or method, or a
        // null brand that fails in toString, ends in the Throwable catch and yields false. The
        // brand text is compared ignoring case.
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 是否是荣耀折叠屏设备
     */
    public static boolean isHonorFoldDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 67);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 67);
        }
        // Gated on the brand: other brands return false without touching PackageManager. A null
        // app context or PackageManager also leaves the result false.
        boolean honorFold = false;
        if (!OemUtils.isHonor()) {
            return false;
        }
        Context context = UtilsConfig.getAppContext();
        if (context == null) {
            return honorFold;
        }
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            honorFold = pm.hasSystemFeature("com.hihonor.hardware.sensor.posture");
        }
        return honorFold;
    }

    /**
     * When the environment marker property equals "1", the method returns false without running
     * any other check. Otherwise the checks run left to right and stop at the first true. Because
     * the bridge check switches hooks off as a side effect, that step is skipped whenever the
     * device is already found to be rooted.
     */
    public static boolean isRiskyDevice(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 38);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 38, context);
        }
        return isYingYongBaoDevice()
                ? false
                : (isRooted() || hasXposedBridge() || isEmulatorDevice(context)) || hasXposedHook()
                ;
    }

    public static boolean isAsusI001db() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21);
        }
        // Case-insensitive substring match on the comma-stripped model; a null or empty model
        // gives false.
        String model = getModel();
        if (Utils.isEmpty(model)) {
            return false;
        }
        return model.toLowerCase().contains("asus_i001db");
    }

    /**
     * 存在 XposedBridge 时关闭其 hook 并返回 true
     */
    public static boolean hasXposedBridge() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 42);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 42);
        }
        try {
            // loadClass and getDeclaredField throw rather than return null, so in practice the
            // null checks do not decide the outcome; failures reach the Throwable catch and give
            // false.
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            if (classLoader != null) {
                Class xposedHelpers = classLoader.loadClass("de.robv.android.xposed.XposedBridge");
                if (xposedHelpers != null) {
                    Field disableHooks = xposedHelpers.getDeclaredField("disableHooks");
                    if (disableHooks != null) {
                        // Sets the class's static disableHooks field to true through reflection
                        // and reports true. The flag stays set for the rest of the process, so
                        // calling this is not a pure query.
                        disableHooks.setAccessible(true);
                        disableHooks.set(null, true);
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // do nothing
        }
        return false;
    }

    public static boolean isFoldAdaptEnabled() {
        // Only inverts the fold-control flag from WindowBoundsUtils; there is no redirector lookup
        // and no caching here.
        return !app.fold.WindowBoundsUtils.isFoldControlDisabled();
    }

    /**
     * 是否是平板屏幕或者折叠屏设备
     */
    public static boolean isTabletOrFold() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 75);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 75);
        }
        // Short-circuits: when the screen size already counts as tablet, the fold probes are not
        // run at all.
        return isTabletScreen() || isFoldDevice();
    }

    /**
     * 屏幕类型不小于 SCREENLAYOUT_SIZE_LARGE 时视为平板屏幕
     */
    public static boolean isTabletScreen() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 37);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 37);
        }
        // SCREENLAYOUT_SIZE_LARGE (3) and XLARGE (4) pass; NORMAL (2), SMALL (1) and UNDEFINED (0)
        // do not.
        return getScreenLayout() >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 获取Configuration的屏幕类型(e.g.SCREENLAYOUT_SIZE_LARGE)
     */
    public static int getScreenLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 36);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 36);
        }
        // The size bits are read once and cached, so a later configuration change, such as a new
        // window size, does not change the answer. Any failure, including a null context, reports
        // NORMAL.
        try {
            if (screenLayout == 0) {
                Resources res = AppInitializer.getContext().getResources();
                if (res == null || res.getConfiguration() == null) {
                    return Configuration.SCREENLAYOUT_SIZE_NORMAL;
                }
                // Masking keeps only the size class, dropping the long/layout-direction bits that
                // share the same int.
                screenLayout = res.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            }
            return screenLayout;
        } catch (Throwable e) {
        }
        return Configuration.SCREENLAYOUT_SIZE_NORMAL;
    }

    public static String board;
    public static String brand;
    public static String host;

    public static String getBoard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 53);
        if (redirector != null) {
            return (String) redirector.redirect((short) 53);
        }
        // Unlike getModel, this cache tests only for null, so an empty Build value is cached. A
        // Throwable while reading stores "" so the read is not retried.
        if (board == null) {
            try {
                board = Build.BOARD;
            } catch (Throwable e) {
                board = "";
            }
        }
        return board;
    }

    public static String getBrand() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 52);
        if (redirector != null) {
            return (String) redirector.redirect((short) 52);
        }
        // Same null-only caching as getBoard: "" is stored on failure and never read again.
        if (brand == null) {
            try {
                brand = Build.BRAND;
            } catch (Throwable e) {
                brand = "";
            }
        }
        return brand;
    }

    public static String getHost() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 54);
        if (redirector != null) {
            return (String) redirector.redirect((short) 54);
        }
        // Same null-only caching as getBoard, applied to Build.HOST.
        if (host == null) {
            try {
                host = Build.HOST;
            } catch (Throwable e) {
                host = "";
            }
        }
        return host;
    }

    public static boolean isModelSkwA0() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 20);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 20);
        }
        // Case-insensitive substring match on the model; a null or empty model gives false.
        String model = getModel();
        if (Utils.isEmpty(model)) {
            return false;
        }
        return model.toLowerCase().contains("skw-a0");
    }

    public static boolean isModelSkrA0() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 19);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 19);
        }
        // Case-insensitive substring match on the model; a null or empty model gives false.
        String model = getModel();
        if (Utils.isEmpty(model)) {
            return false;
        }
        return model.toLowerCase().contains("skr-a0");
    }

    public static boolean isModel22081281ac() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 23);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 23);
        }
        // Uses a prefix test, not a substring test, after lowercasing; a model with the digits
        // later in the string does not match.
        String model = getModel();
        if (Utils.isEmpty(model)) {
            return false;
        }
        return model.toLowerCase().startsWith("22081281ac");
    }

    public static boolean isModelV1836a() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22);
        }
        // Case-insensitive substring match on the model; a null or empty model gives false.
        String model = getModel();
        if (Utils.isEmpty(model)) {
            return false;
        }
        return model.toLowerCase().contains("v1836a");
    }

    public static boolean isModelSmG9500() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 24);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 24);
        }
        // Case-insensitive substring match, so model suffixes after the listed string still match.
        String model = getModel();
        if (Utils.isEmpty(model)) {
            return false;
        }
        return model.toLowerCase().contains("sm-g9500");
    }

    public static boolean isPeum00Landscape(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 56);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 56, activity);
        }
        // Requires an exact, case-sensitive model match before consulting the activity's sides
        // from UIHelper. The model is compared by calling equals on getModel's result directly.
        return getModel().equals("PEUM00") && UIHelper.getActivityShortSide(activity) > UIHelper.getActivityLongSide(activity);
    }

    /**
     * Cached APK modification time in seconds; -1 means not read yet.
     */
    public static long apkModifiedTime;

    /**
     * @return 返回的是秒！！！！！！
     */
    public static long getApkModifiedTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 27);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 27);
        }
        // A failed read caches 0, which differs from the sentinel, so failures are not retried.
        if (apkModifiedTime != INVALID_VALUE) {
            return apkModifiedTime;
        }
        PackageManager pm = AppInitializer.getContext().getPackageManager();
        ApplicationInfo info;
        try {
            info = pm.getApplicationInfo(AppInitializer.getContext().getPackageName(), 0);
            String apkPath = info.sourceDir;
            File apkFile = new File(apkPath);
            // Milliseconds are divided down to whole seconds: 1,700,000,000,123 ms becomes
            // 1,700,000,000. A missing file gives lastModified 0, and therefore 0.
            apkModifiedTime = apkFile.lastModified() / 1000;
        } catch (Throwable e) {
            apkModifiedTime = 0;
        }
        return apkModifiedTime;
    }

    /**
     * 是否是多屏折叠手机
     */
    public static boolean isMultiDisplay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 69);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 69);
        }
        if (multiDisplayCache != null) {
            return multiDisplayCache;
        }
        // Brands other than the one tested are cached as false straight away, so the reflective
        // property read runs only on that brand.
        if (!OemUtils.isXiaomi()) {
            multiDisplayCache = false;
            return false;
        }
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);
            // Reads an integer property through the hidden getInt with default 0. Only the value 2
            // is treated as multi-display; the key is used exactly as spelled.
            int screenMainType = (int) get.invoke(c, "persist.sys.muiltdisplay_type", 0);
            multiDisplayCache = screenMainType == 2;
        } catch (Exception e) {
            e.printStackTrace();
            multiDisplayCache = false;
        }
        return multiDisplayCache;
    }

    public static String macAddress;

    public static String getMacAddress() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 31);
        if (redirector != null) {
            return (String) redirector.redirect((short) 31);
        }
        // Only a non-empty address is reused. A null lookup is stored as "", which fails this
        // test, so the lookup repeats on each call until it returns something.
        if (!TextUtils.isEmpty(macAddress)) {
            return macAddress;
        }
        macAddress = AppUtils.getDeviceMacAddr();
        if (macAddress == null) {
            macAddress = "";
        }
        return macAddress;
    }

    public static int densityCache;

    public static int getDensityDpi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 32);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 32);
        }
        // Filled once from DisplayMetrics, for example 440 dpi. A failure, such as a missing
        // context, caches 0, which is not negative, so it is not retried.
        if (densityCache < 0) {
            try {
                densityCache = DeviceUtils.getDisplayMetrics2().densityDpi;
            } catch (Exception e) {
                densityCache = 0;
            }
        }
        return densityCache;
    }

    public static int sdkIntCache;

    public static int getSdkVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 55);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 55);
        }
        // Caches Build.VERSION.SDK_INT the first time the field is found negative.
        if (sdkIntCache < 0) {
            try {
                sdkIntCache = Build.VERSION.SDK_INT;
            } catch (Exception e) {
                densityCache = 0;
            }
        }
        return sdkIntCache;
    }

    /**
     * 是否支持oplus折叠屏特性，结果会缓存
     */
    public static boolean isOplusFoldFeature() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 62);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 62);
        }
        // Cached once and reused. The cache is set to false before the reflective query, so any
        // exception or a non-Boolean result leaves false stored.
        if (oplusFoldCache != null) {
            return oplusFoldCache;
        }
        oplusFoldCache = false;
        try {
            // Gets the singleton of a vendor feature manager class by name and asks it for the
            // fold hardware feature; this works only on firmware that ships that class.
            Class<?> clazz = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            Method staticInstance = clazz.getMethod("getInstance");
            Object instance = staticInstance.invoke(null);
            Method m = clazz.getDeclaredMethod("hasFeature", String.class);
            Object result = m.invoke(instance, "oplus.hardware.type.fold");
            if (result instanceof Boolean) {
                oplusFoldCache = (Boolean) result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oplusFoldCache;
    }

    /**
     * 是否是OPPO可折叠产品
     */
    public static boolean isOppoFoldDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 66);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 66);
        }
        // Same reflective feature query as isOplusFoldFeature, but gated on the brand and not
        // cached, so it repeats on every call.
        if (!OemUtils.isOppo()) {
            return false;
        }
        boolean fold;
        try {
            Class<?> oplusFeatureConfigManager = Class.forName("com.oplus.content.OplusFeatureConfigManager");
            Method m = oplusFeatureConfigManager.getMethod("getInstance");
            Object instance = m.invoke(null);
            Method hasFeature = oplusFeatureConfigManager.getDeclaredMethod("hasFeature", String.class);
            Object result = hasFeature.invoke(instance, "oplus.hardware.type.fold");
            fold = result instanceof Boolean ? (boolean) result : false;
        } catch (Exception e) {
            fold = false;
        }
        return fold;
    }

    /**
     * 这里判断SM-F9%、SM-W202%和SM-W90%型号
     */
    public static boolean isSamsungF9Model() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 73);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 73);
        }
        String model = getModel();
        // Case-sensitive prefix tests on the comma-stripped model. A model starting "SM-W90"
        // matches, while one starting "SM-W70" does not and falls under isSamsungF7Model instead.
        return !TextUtils.isEmpty(model) && (model.startsWith("SM-F9") || model.startsWith("SM-W202") || model.startsWith("SM-W90"));
    }

    /**
     * 这里目前只判断SM-F7%和SM-W70%型号
     */
    public static boolean isSamsungF7Model() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 74);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 74);
        }
        String model = getModel();
        // Case-sensitive prefix tests; an empty or null model never matches.
        return !TextUtils.isEmpty(model) && (model.startsWith("SM-F7") || model.startsWith("SM-W70"));
    }

    /**
     * 是否是可折叠设备
     */
    public static boolean hasFoldableFeature() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 65);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 65);
        }
        if (foldFeatureCache != null) {
            return foldFeatureCache;
        }
        // API level 26 and below are cached as not foldable without running any probe; only 27 and
        // above are probed.
        if (Build.VERSION.SDK_INT <= 26) {
            foldFeatureCache = false;
            return false;
        }
        // Short-circuits in this order and caches the first answer, so the settings and tablet
        // state read by isHuaweiFoldMode are fixed at the first call. Most probes check their
        // brand first, so on one device at most one brand probe does real work; the final model
        // check needs no brand.
        foldFeatureCache = isOppoFoldDevice()
                || isHonorFoldDevice()
                || isFoldableFtDevice()
                || isMultiDisplay()
                || isHuaweiFoldMode()
                || isSamsungF9Model();
        return foldFeatureCache;
    }

    public static boolean isFoldableFtDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 68);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 68);
        }
        // Gated on the brand, and not cached.
        if (!OemUtils.isVivo()) {
            return false;
        }
        try {
            Class<?> deviceInfoClz = Class.forName("android.util.FtDeviceInfo");
            Method getDeviceType = deviceInfoClz.getMethod("getDeviceType");
            // Calls a static getDeviceType on a platform class loaded by name. Only the exact
            // string "foldable" counts; a null type or any failure gives false.
            Object type = getDeviceType.invoke(deviceInfoClz);
            if (type != null) {
                return TextUtils.equals("foldable", String.valueOf(type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否大屏筛选页支持展示的设备
     */
    public static boolean isLargeScreenDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 76);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 76);
        }
        // Plain delegation: large-screen pages use the same tablet-or-fold rule.
        return isTabletOrFold();
    }

    /**
     * @return /proc/cpuinfo 的 Hardware 行是否包含 placeholder
     */
    public static boolean isPlaceholderHardware() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 35);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 35);
        }
        // Loads lazily. If the load fails or finds no Hardware line, hardwareType stays -1, so the
        // file is read again on the next call and the answer is false.
        if (hardwareType == INVALID_VALUE) {
            loadHardwareType();
        }
        return hardwareType == HARDWARE_PLACEHOLDER;
    }

    public static int hardwareType;

    public static void loadHardwareType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 34);
        if (redirector != null) {
            redirector.redirect((short) 34);
            return;
        }
        // Scans /proc/cpuinfo for the first line starting with "Hardware" (case-sensitive) and
        // classifies only that line. For example, "Hardware : placeholder" sets 1, and any other
        // Hardware value sets 2. With no such line the field keeps its previous value.
        String Hardware = "Hardware";
        InputStreamReader in = null;
        BufferedReader br = null;
        try {
            // The file is read as UTF-8, and the scan stops at the first matching line, so later
            // lines do not matter.
            String path = "/proc/cpuinfo";
            in = new InputStreamReader(new FileInputStream(path), "UTF-8");
            br = new BufferedReader(in);
            String line = "";
            while ((line = br.readLine()) != null) {
                if (!line.startsWith(Hardware)) {
                    continue;
                }
                if (line.contains("placeholder")) {
                    hardwareType = HARDWARE_PLACEHOLDER;
                } else {
                    hardwareType = HARDWARE_OTHER;
                }
                break;
            }
        } catch (Throwable e) {
            // Any read failure resets the field to the sentinel, which marks the hardware type as
            // unknown and allows a later retry.
            hardwareType = INVALID_VALUE;
        } finally {
            // The inner stream reader and the buffered wrapper are closed separately, so an
            // IOException on one does not prevent closing the other.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static final float getMemoryScore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 10);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 10);
        }
        // Heap limit in MB divided by 48, so 256 MB scores about 5.33 and 512 MB about 10.67. The
        // memoryScore field is not written here.
        return getMaxHeapMb() / (float) 48;
    }

    public static final int getMaxHeapMb() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9);
        }
        // Runtime.maxMemory bytes are truncated to whole MB: 268,435,456 bytes give 256.
        return (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
    }

    public static String osRelease;

    public static String deviceSignature;
    public static String androidId;
    public static String imei;
    public static String imsi;
    public static String iccid;
    public static String cpuName;

    /**
     * Synchronized so concurrent first callers do not query the resolver at the same time. An
     * empty or failed result leaves the cache empty, so later calls try again; a null context
     * skips the query.
     */
    public static synchronized String getAndroidId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 25);
        if (redirector != null) {
            return (String) redirector.redirect((short) 25);
        }
        if (TextUtils.isEmpty(androidId)) {
            Context context = AppInitializer.getContext();
            if (context != null && context.getContentResolver() != null) {
                try {
                    androidId = DeviceInfoHook.getString(context.getContentResolver(), "android_id");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return androidId;
    }

    @SuppressLint("MissingPermission")
    public static String getImei() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 28);
        if (redirector != null) {
            return (String) redirector.redirect((short) 28);
        }
        // Returns "" locally without reading the imei field or any telephony service.
        return "";
    }

    public static String getImsi() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 29);
        if (redirector != null) {
            return (String) redirector.redirect((short) 29);
        }
        // Returns "" locally; the imsi field is not consulted.
        return "";
    }

    public static String getDisplay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 60);
        if (redirector != null) {
            return (String) redirector.redirect((short) 60);
        }
        // Read from Build on every call, with no caching.
        return Build.DISPLAY;
    }

    public static boolean isBluetoothMissing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 43);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 43);
        }
        // 判断是否有蓝牙设备
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth hardware, which is reported as
        // missing. An adapter with an empty name is also treated as missing.
        if (defaultAdapter == null) {
            return true;
        }
        return TextUtils.isEmpty(defaultAdapter.getName());
    }

    public static Boolean isNoLightSensor(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 44);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 44, context);
        }
        // Returns a boxed Boolean. Any exception, for example from a null context or sensor
        // service, reports false, so failures count as "sensor present" rather than as an emulator
        // sign.
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (null == sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getPlatformVersion() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 58);
        if (redirector != null) {
            return (String) redirector.redirect((short) 58);
        }
        // Empty string when the property is absent or cannot be read.
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    /**
     * 是否是应用宝环境
     */
    public static boolean isYingYongBaoDevice() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 40);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 40);
        }

        // Only the exact value "1" counts; a missing property gives "" and so false. The raw value
        // is logged on every call.
        String value = getPropertyQuietly("sys.tencent.init");
        LogTools.logInfo(LOG_TAG, "isYingYongBaoDevice property = " + value);
        return TextUtils.equals(value, "1");
    }

    public static boolean isRooted() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 41);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 41);
        }
        String[] su = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        try {
            // Each PATH entry is probed first for an "su" file; for example, PATH
            // "/sbin:/system/bin" checks /sbin/su and /system/bin/su. The fixed list is probed
            // after that. Only existence is tested, and any exception gives false.
            String path = System.getenv("PATH");
            if (!TextUtils.isEmpty(path)) {
                String[] pathList = path.split(":");
                for (String suDir : pathList) {
                    File checkFile = new File(suDir, "su");
                    if (checkFile.exists()) {
                        return true;
                    }
                }
            }
            for (String root : su) {
                File checkFile = new File(root);
                if (checkFile.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean checkIsNotRealPhone() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 46);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 46);
        }
        // readCpuInfo returns lowercase text, or "" on failure, so these lowercase tests are
        // effectively case-insensitive and a failed read yields false.
        String cpuInfo = readCpuInfo();
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            // cpuinfo 中存在intel或者amd
            return true;
        }
        return false;
    }

    public static String readCpuInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 47);
        if (redirector != null) {
            return (String) redirector.redirect((short) 47);
        }
        // Runs cat on /proc/cpuinfo as a child process and joins all output lines with no
        // separator before lowercasing. Matches can therefore span the end of one line and the
        // start of the next. It returns "" when starting or reading the process throws
        // IOException.
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            java.lang.Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine;
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean checkPipes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 48);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 48);
        }
        // Returns true as soon as any listed path exists; the paths' contents are never read.
        for (String pipe : qemuPipes) {
            File qemuFile = new File(pipe);
            if (qemuFile.exists()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Filled by the static initializer. checkPipes reads it without a null check.
     */
    public static String[] qemuPipes;

    public static DisplayMetrics getDisplayMetrics2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 4);
        if (redirector != null) {
            return (DisplayMetrics) redirector.redirect((short) 4);
        }
        // Uses the application context's resources on every call, with no caching. It throws if
        // the context is null; getDensityDpi catches that, while initScreenMetrics does not.
        return AppInitializer.getContext().getResources().getDisplayMetrics();
    }

    public static boolean isMi9Transparent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 61);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 61);
        }
        // Exact, case-sensitive comparison of the comma-stripped model with the literal name.
        return getModel().equals("MI 9 Transparent Edition");
    }

    public static int getScreenShortSide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5);
        }
        // Both sides are measured together, so calling either getter fills both. The measurement
        // is retried only while the cached value is 0.
        if (screenShortSide == 0) {
            initScreenMetrics();
        }
        return screenShortSide;
    }

    public static int getScreenLongSide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6);
        }
        // Shares the lazy measurement with getScreenShortSide; a 0 here triggers initScreenMetrics
        // again.
        if (screenLongSide == 0) {
            initScreenMetrics();
        }
        return screenLongSide;
    }

    /**
     * Free-form string held for other code. It starts as "" and is changed only through
     * setExtraInfo.
     */
    public static String extraInfo;

    /**
     * 获取Extra信息。
     */
    public static String getExtraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7);
        }
        return extraInfo;
    }

    /**
     * 设置Extra信息。
     */
    public static void setExtraInfo(String info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, info);
            return;
        }
        // Stores the reference as given, null included; getExtraInfo returns exactly what was last
        // set.
        extraInfo = info;
    }

    public static String getLanguage3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 30);
        if (redirector != null) {
            return (String) redirector.redirect((short) 30);
        }
        // After the first non-empty result, later changes to the default Locale are not reflected.
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        language = Locale.getDefault().getLanguage();
        // The language code is passed through UriUtils2.encode before caching; plain codes such as
        // "en" contain nothing that needs escaping.
        language = UriUtils2.encode(language);
        return language;
    }

    public static String getManufacturer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11665, (short) 17);
        if (redirector != null) {
            return (String) redirector.redirect((short) 17);
        }
        try {
            // Build.MANUFACTURER is cached once non-empty. An exception while reading stores
            // "unknown", which then counts as a cached value.
            if (TextUtils.isEmpty(manufacturer)) {
                manufacturer = Build.MANUFACTURER;
            }
        } catch (Exception e) {
            manufacturer = "unknown";
        }
        return manufacturer;
    }

}
