/*
 * Static probes that each read one device property and return it as text or a number: build
 * fields, storage and memory sizes, CPU frequencies, battery, display, time zone, SIM, fonts. Most
 * text results pass through cleanValue or the same inline replace chain, which removes every '='
 * and '&'. Failures usually become a sentinel string such as "CK_N" (empty or absent value) or
 * "CK_PE" (caught exception), or 0 for numeric results. The class holds no state, so calls may
 * come in any order. File reads go through FileContentReader, and font names go through
 * listSystemFonts and then StringEncoder.encode.
 */
package app.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.tencent.videolite.android.aop.DeviceInfoHook;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class DeviceInfo2 {
    /**
     * Reads the system setting screen_brightness. Both a null context and a missing setting give
     * 0, so 0 cannot be told apart from a real zero brightness.
     */
    public static int getScreenBrightness(Context context) {
        if (context != null) {
            try {
                return Settings.System.getInt(context.getContentResolver(), "screen_brightness");
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Returns "CK_N" when the SIM country ISO is null or empty. Any Throwable gives "CK_PE", and
     * that includes a null context or a null TelephonyManager, because the null dereference is
     * caught.
     */
    public static String getSimCountry(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager.getSimCountryIso() != null && !telephonyManager.getSimCountryIso().isEmpty()) {
                return telephonyManager.getSimCountryIso();
            }
            return "CK_N";
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    /**
     * Works only on API 23 or lower and only when the SECONDARY_STORAGE environment variable is
     * set; otherwise, or on any exception, it returns 0. The total is block size × block count,
     * e.g. 4096 × 1,000,000 = 4,096,000,000 bytes.
     */
    public static long getExternalStorageTotal() {
        try {
            if (Build.VERSION.SDK_INT <= 23) {
                String str = System.getenv("SECONDARY_STORAGE");
                if (str != null) {
                    StatFs statFs = new StatFs(new File(str).getPath());
                    return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
                }
            }
        } catch (Throwable th) {
        }
        return 0;
    }

    /**
     * Concatenates the sorted font names with no separator and encodes the result. "CK_N" covers
     * both a null and an empty list from listSystemFonts, and "CK_PE" covers any exception.
     */
    public static String getFontNames() {
        try {
            List<String> fontList = listSystemFonts();
            if (fontList != null && fontList.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String name : fontList) {
                    stringBuffer.append(name);
                }
                if (!TextUtils.isEmpty(stringBuffer)) {
                    return StringEncoder.encode(stringBuffer.toString());
                }
            }
            return "CK_N";
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    // Sorted, distinct font file names without extension, or null if none.
    public static List<String> listSystemFonts() {
        ArrayList<String> list2 = new ArrayList<>();
        try {
            File file = new File("/system/fonts/");
            if (!file.exists()) {
                // A missing /system/fonts directory gives null, the same result as an empty one.
                return null;
            }
            // If the directory cannot be listed, listFiles returns null and the loop throws. The
            // catch below then turns this into a null result.
            for (File file2 : file.listFiles()) {
                if (file2 != null) {
                    String str = file2.getName();
                    if (!TextUtils.isEmpty(str)) {
                        // Cuts at the first dot, so "Roboto-Regular.ttf" becomes "Roboto-Regular"
                        // and "a.b.ttf" becomes "a". A name with no dot makes substring throw, and
                        // the whole call then returns null.
                        String baseName = str.substring(0, str.indexOf("."));
                        // The linear contains check keeps names distinct when several files share
                        // a base name, e.g. "X.ttf" and "X.otf" add "X" once.
                        if (!list2.contains(baseName)) {
                            list2.add(baseName);
                        }
                    }
                }
            }
            if (list2.size() > 0) {
                Collections.sort(list2, new FontNameComparator());
                return list2;
            }
        } catch (Throwable th) {
        }
        return null;
    }

    public static String getBuildTags() {
        return cleanValue(Build.TAGS);
    }

    /**
     * Parses the first line of /proc/meminfo, such as "MemTotal:  3884532 kB". Token 1 is taken as
     * kibibytes and converted to bytes, then formatted as a human-readable size. On IOException
     * the value stays 0, so a formatted zero is returned.
     */
    public static String getTotalMemory(Context context) {
        long j = 0;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 8192);
            String readLine = bufferedReader.readLine();
            String str = "";
            for (String str2 : readLine.split("\\s+")) {
                str = str + str2 + "\t";
            }
            String[] split = readLine.split("\\s+");
            // The 1024L literal makes the product a long: 3884532 × 1024 = 3,977,760,768, which is
            // above the int maximum of 2,147,483,647.
            j = Integer.valueOf(split[1]).intValue() * 1024L;
            bufferedReader.close();
        } catch (IOException e) {
        }
        return Formatter.formatFileSize(context, j);
    }

    public static String getBuildType() {
        return cleanValue(Build.TYPE);
    }

    public static String getBuildUser() {
        return cleanValue(Build.USER);
    }

    /**
     * Returns the literal strings "exsist" or "noexsist" exactly as spelled, and "CK_N" on any
     * exception, including a null context.
     */
    public static String hasSimCard(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager.hasIccCard()) {
                return "exsist";
            }
            return "noexsist";
        } catch (Throwable th) {
            return "CK_N";
        }
    }

    /**
     * Null or empty input gives "CK_N". Otherwise every '=' and '&' is removed, e.g. "a=b&c"
     * becomes "abc".
     */
    public static String cleanValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return "CK_N";
        }
        return str.replace("=", "").replace("&", "");
    }

    /**
     * Free space on the data partition is available blocks × block size; any failure gives 0.
     */
    public static long getDataAvailableSize() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        } catch (Throwable th) {
            return 0;
        }
    }

    /**
     * Returns ActivityManager's availMem in bytes, or 0 when the context is null or the lookup
     * fails.
     */
    public static long getAvailableMemory(Context context) {
        long j = 0;
        if (context == null) {
            return 0;
        }
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
            j = memoryInfo.availMem;
        } catch (Throwable th) {
        }
        return j;
    }

    /**
     * Uses the same API-level and environment-variable gate as getExternalStorageTotal, but counts
     * free blocks instead of all blocks.
     */
    public static long getSecondaryAvailable() {
        try {
            if (Build.VERSION.SDK_INT <= 23) {
                String str = System.getenv("SECONDARY_STORAGE");
                if (str != null) {
                    StatFs statFs = new StatFs(new File(str).getPath());
                    return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
                }
            }
        } catch (Throwable th) {
        }
        return 0;
    }

    public static String getBatteryStatus(Context context) {
        if (context != null) {
            try {
                // Passing a null receiver returns the last sticky BATTERY_CHANGED intent and
                // registers nothing.
                Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                if (registerReceiver != null) {
                    int intExtra = registerReceiver.getIntExtra("status", 0);
                    int intExtra2 = registerReceiver.getIntExtra("level", 0);
                    // Formats the status and level extras as "[status,level]", e.g. "[2,85]". A
                    // missing extra defaults to 0.
                    return ("[" + intExtra + "," + intExtra2 + "]").replace("=", "").replace("&", "");
                }
            } catch (Throwable th) {
                return "CK_PE";
            }
        }
        // Reached when the context is null or no sticky battery intent exists.
        return "CK_OTHER";
    }

    public static String getBoard() {
        return cleanValue(Build.BOARD);
    }

    public static String getBootloader() {
        return cleanValue(Build.BOOTLOADER);
    }

    public static String getBrand() {
        return cleanValue(Build.BRAND);
    }

    /**
     * All three frequency getters read only cpu0's cpufreq files. They return the raw file text,
     * or "CK_PE" when the file cannot be read.
     */
    public static String getCpuCurFreq() {
        return FileContentReader.readFileText("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
    }

    public static String getCpuMaxFreq() {
        return FileContentReader.readFileText("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    public static String getCpuMinFreq() {
        return FileContentReader.readFileText("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
    }

    /**
     * Reads /proc/cpuinfo and replaces each character other than a letter, digit or ':' with a
     * space, together with any run of 'J' that follows it. It then keeps the last 15 characters.
     * The cleaned text must be at least 15 characters long, or substring throws, and this method
     * does not catch that.
     */
    public static String getCpuSerialInfo() {
        String trim = FileContentReader.readFileText("/proc/cpuinfo").trim();
        String replaceAll = trim.replaceAll("[^0-9a-zA-Z:]J*", " ");
        return replaceAll.substring(replaceAll.length() - 15);
    }

    public static String getCpuAbi() {
        // The comma is always present, so an empty second ABI gives a result such as "arm64-v8a,".
        String str = Build.CPU_ABI + "," + Build.CPU_ABI2;
        if (TextUtils.isEmpty(str)) {
            str = "CK_N";
        }
        return str.replace("=", "").replace("&", "");
    }

    /**
     * Total size of the data partition is block count × block size; any failure gives 0.
     */
    public static long getDataTotalSize() {
        try {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
        } catch (Throwable th) {
            return 0;
        }
    }

    public static String getTimeZoneDisplay() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            // Style 0 is TimeZone.SHORT with daylight time off, so the result is "[short name,zone
            // id]". The output matches SystemInfoUtil.getTimeZoneInfo.
            return ("[" + timeZone.getDisplayName(false, 0) + "," + timeZone.getID() + "]").replace("=", "").replace("&", "");
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    public static String getDevice() {
        // The only Build getter here that skips cleanValue, so its result may be null or contain
        // '=' and '&'.
        return Build.DEVICE;
    }

    public static String getDisplayId() {
        return cleanValue(Build.DISPLAY);
    }

    public static String getDisplayMetricsInfo(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Produces "[density,widthPx,heightPx,scaledDensity,xdpi,ydpi]", e.g.
            // "[2.75,1080,2340,2.75,394.0,394.0]". A null context ends in "CK_PE".
            return ("[" + displayMetrics.density + "," + displayMetrics.widthPixels + "," + displayMetrics.heightPixels + "," + displayMetrics.scaledDensity + "," + displayMetrics.xdpi + "," + displayMetrics.ydpi + "]").replace("=", "").replace("&", "");
        } catch (Throwable th) {
            return "CK_PE";
        }
    }

    public static String getFingerprint() {
        return cleanValue(Build.FINGERPRINT);
    }

    public static String getHardware() {
        return cleanValue(Build.HARDWARE);
    }

    public static String getHost() {
        return cleanValue(Build.HOST);
    }

    public static String getBuildId() {
        return cleanValue(Build.ID);
    }

    public static String getManufacturer() {
        return cleanValue(Build.MANUFACTURER);
    }

    public static String getModel() {
        // The model comes from DeviceInfoHook.getModel, not directly from Build.MODEL.
        return cleanValue(DeviceInfoHook.getModel());
    }

    public static String getProduct() {
        return cleanValue(Build.PRODUCT);
    }

    public static String getRadioVersion() {
        // Build.getRadioVersion can return null, which cleanValue turns into "CK_N".
        return cleanValue(Build.getRadioVersion());
    }
}
