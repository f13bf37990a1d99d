/*
 * Reports storage capacity and free space through StatFs, checks external storage and file
 * writability, and formats byte counts as short strings. Capacity reads in getStorageSize prefer
 * the 64-bit StatFs getters on API 18 and later and fall back to the int getters, using a shared
 * static switch that turns the 64-bit path off for every later call once it has thrown. Errors are
 * swallowed and reported as 0 or false rather than thrown.
 */
package app.ui.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.tencent.videolite.android.component.log.LogTools;
import app.common.AppInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StorageUtils {
    public static final String TAG = "StorageUtils";

    /**
     * Shared by all callers; getStorageSize clears it after the 64-bit getters fail, and it stays
     * false until setEnabled(true).
     */
    public static boolean enabled = true;

    /**
     * Returns number of available bytes on volume containing specified <var>dir</var>.
     *
     * @param dir directory to test
     * @return number of available bytes on volume, or 0 if the path is empty or an error occurred
     */
    public static long getAvailableBytes(String dir) {
        // A null or empty path yields 0 without touching StatFs.
        if (TextUtils.isEmpty(dir)) {
            return 0;
        }
        long result = 0;
        try {
            final StatFs stat = new StatFs(dir);
            // The long getters exist only from API 18; older releases have just the int ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                result = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            } else {
                // Widening each factor before multiplying keeps the product from overflowing int,
                // e.g. 4096 bytes times 1,000,000 blocks is above 2^31.
                result = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
            }
        } catch (Throwable e) {
        }
        // Any failure, such as a path StatFs cannot read, leaves the result at 0.
        return result;
    }

    /**
     * Usable only on API 18 and later and has no catch, so callers must check the level and any
     * error reaches them.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static long getTotalBytesLong(StatFs stat) {
        return stat.getBlockSizeLong() * stat.getBlockCountLong();
    }

    /**
     * Total capacity via the int getters widened to long; an error while computing it returns 0,
     * while one from the log call keeps the product.
     */
    @SuppressWarnings("deprecation")
    public static long getTotalBytes(StatFs stat) {
        long totalSize = 0;
        try {
            totalSize = (long) stat.getBlockSize() * (long) stat.getBlockCount();
            LogTools.V("SimpleTracer",
                    "StorageUtils", "", String.format("getStorageSize, totalSize = %s", totalSize));
        } catch (Throwable e) {
        }
        return totalSize;
    }

    /**
     * Total capacity of the volume holding path, or 0 for a null path or when StatFs cannot be
     * built.
     */
    public static long getStorageSize(String path) {
        if (null == path) {
            return 0;
        }
        long totalSize = 0;
        StatFs stat;
        try {
            stat = new StatFs(path);
        } catch (Exception e) {
            return totalSize;
        }
        try {
            // Checking isEnabled first lets a past failure skip the 64-bit getters for good.
            if (isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                totalSize = getTotalBytesLong(stat);
            } else {
                totalSize = getTotalBytes(stat);
            }
        } catch (Throwable e) {
            LogTools.V("SimpleTracer", "StorageUtils", "",
                    "getStorageSize error");
            // The switch is static, so every later call in the process goes straight to
            // getTotalBytes; this retry cannot throw because getTotalBytes catches everything.
            setEnabled(false);
            totalSize = getTotalBytes(stat);
        }
        return totalSize;
    }

    /**
     * Returns whether the external storage is built in (not removable).
     *
     * @return false below API 9, when the storage is removable, or on error.
     */
    public static boolean isExternalStorageFixed() {
        // isExternalStorageRemovable exists only from API 9, so older devices report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return false;
        }
        try {
            if (!Environment.isExternalStorageRemovable())
                return true;
            else
                return false;
        } catch (Exception e) {
            return false;
        }

    }

    public static boolean isExternalStorageAvailable() {
        // A null directory means external storage cannot be used right now.
        File ext = AppInitializer.getContext().getExternalFilesDir("");
        if (ext == null) {
            return false;
        }
        // Zero free bytes, which also covers a StatFs error, counts as unavailable.
        final boolean test = getAvailableBytes(ext.getPath()) != 0;
        return test;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Opening the stream creates the file or truncates an existing one before writing a single
     * byte; any IOException, such as a missing parent directory or denied permission, gives false.
     */
    public static boolean canWriteFile(String other) {
        OutputStream expect = null;
        try {
            expect = new FileOutputStream(other);
            expect.write(1);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // Closing in finally releases the descriptor whether or not the write worked; a close
            // error does not change the result.
            if (expect != null) {
                try {
                    expect.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static void setEnabled(boolean enabled) {
        StorageUtils.enabled = enabled;
    }

    public StorageUtils() {

    }

    /*
     *根据容量获取单位
     * */
    public static String formatSize(long size) {
        // Picks the largest unit the size reaches in steps of 1024, treating negatives as 0; e.g.
        // 1536 is at least 1024 and below 1048576, so it becomes 1.5 with unit K.
        String str = "B";
        double sizeL = Math.max(0, size);
        double kL = 1024;
        double mL = 1024 * 1024;
        double gL = (long) 1024 * 1024 * 1024;
        if (sizeL < kL) {
            str = "B";
        } else if (sizeL < mL) {
            sizeL = sizeL / kL;
            str = "K";
        } else if (sizeL < gL) {
            sizeL = sizeL / mL;
            str = "M";
        } else {
            sizeL = sizeL / gL;
            str = "G";
        }
        // The fraction is cut from the text form rather than rounded, keeping one digit, so 1.99
        // shows as 1.9.
        String[] cache = Double.toString(sizeL).split("\\.");
        String ret;
        if (null == cache || cache.length == 0) {
            ret = "0.0" + str;
        } else if (1 == cache.length) {
            ret = cache[0] + ".0" + str;
        } else {
            ret = cache[0] + "." + cache[1].charAt(0) + str;
        }
        return ret;
    }

    /*
     *根据容量获取速度单位
     * */
    public static String formatSpeed(long speed) {
        String str = "B";
        double sizeL = Math.max(0, speed);
        double kL = 1024;
        double mL = 1024 * 1024;
        // Labels sit one step above formatSize: values below 1024 keep their number with KB/s, and
        // each division by 1024 moves to M/s then G/s, e.g. 2048 gives 2.0M/s.
        if (sizeL < kL) {
            str = "KB/s";
        } else if (sizeL < mL) {
            sizeL = sizeL / kL;
            str = "M/s";
        } else {
            sizeL = sizeL / mL;
            str = "G/s";
        }
        String[] cache = Double.toString(sizeL).split("\\.");
        String ret;
        if (null == cache || cache.length == 0) {
            ret = "0.0" + str;
        } else if (1 == cache.length) {
            ret = cache[0] + ".0" + str;
        } else {
            ret = cache[0] + "." + cache[1].charAt(0) + str;
        }
        return ret;
    }
}
