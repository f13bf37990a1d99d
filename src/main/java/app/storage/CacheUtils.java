/*
 * Manages app storage on the device. It builds and creates data, image and video folders under one
 * root on external storage. It measures the app's internal and external cache folders by summing
 * file sizes recursively, formats byte counts for display, and empties those cache folders. The
 * folder paths are fixed once in the static initializer, so the first real use of the class
 * creates the folders; the size and clearing helpers keep no state and can be called in any order.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;

// Every member first hands the call to the hot-patch redirector when one is installed.
public class CacheUtils {
    /**
     * Top-level folder under external storage that holds the data, img and video subfolders; as a
     * compile-time constant, reading it does not run the static initializer.
     */
    public static final String ROOT_DIR_NAME = "dalang";
    public static final String IMAGE_SUFFIX = ".jpg";
    /**
     * Absolute folder paths that end in a slash, so a file name can be appended directly, as in
     * DATA_DIR_PATH + name.
     */
    public static final String DATA_DIR_PATH;
    public static final String IMG_DIR_PATH;
    public static final String VIDEO_DIR_PATH;

    /**
     * Empties the internal cache folder, then the external one; the result is true if either
     * clearDirectory call reported a subdirectory, not whether any files were deleted.
     */
    public static boolean clearAppCache(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 7);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 7, (Object) context)).booleanValue();
        }
        File externalCacheDir = context.getExternalCacheDir();
        File cacheDir = context.getCacheDir();
        // A null cache folder counts as nothing cleared rather than failing.
        boolean cacheCleared = cacheDir != null && clearDirectory(cacheDir.getAbsolutePath());
        if (externalCacheDir == null) {
            return cacheCleared;
        }
        // The external call comes first so it always runs; with cacheCleared first, a true
        // internal result would short-circuit and leave the external folder untouched.
        return clearDirectory(externalCacheDir.getAbsolutePath()) || cacheCleared;
    }

    // Deletes the files below the given directory; returns true only if it contained a subdirectory.
    public static boolean clearDirectory(String str) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 8);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 8, (Object) str)).booleanValue();
        }
        File file = new File(str);
        // Missing paths and plain files both return false without deleting anything.
        if (!file.exists()) {
            return false;
        }
        if (!file.isDirectory()) {
            return false;
        }
        String[] list = file.list();
        boolean z = false;
        for (int i = 0; i < list.length; i++) {
            // Adds a separator only when the path does not already end with one, so "/cache/" and
            // "/cache" both yield "/cache/a".
            File file2 = str.endsWith(File.separator) ? new File(str + list[i]) : new File(str + File.separator + list[i]);
            if (file2.isFile()) {
                // The delete result is ignored, so a file that cannot be removed is left in place
                // without notice.
                file2.delete();
            }
            if (file2.isDirectory()) {
                // Recursion empties the subfolder's files, but no delete is issued for the folder
                // itself, so the directory tree remains.
                clearDirectory(str + "/" + list[i]);
                z = true;
            }
        }
        return z;
    }

    public static long getCacheSize(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 9);
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 9, (Object) context)).longValue();
        }
        // getExternalCacheDir can return null when shared storage is unavailable; getDirectorySize
        // turns that into 0.
        return getDirectorySize(context.getCacheDir()) + getDirectorySize(context.getExternalCacheDir());
    }

    // Size as reported by available() on a stream over the file.
    public static long getFileSize(File file) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 6);
        long j = 0;
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 6, (Object) file)).longValue();
        }
        if (file.exists()) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                j = (long) fileInputStream.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return j;
    }

    /**
     * Sums file sizes depth-first; a null folder, or one that listFiles cannot list (not a
     * directory, or an I/O error), adds 0.
     */
    public static long getDirectorySize(File file) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 5);
        long j = 0;
        if (iPatchRedirector != null) {
            return ((Long) iPatchRedirector.redirect((short) 5, (Object) file)).longValue();
        }
        if (file == null) {
            return 0;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return 0;
        }
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    j += getDirectorySize(listFiles[i]);
                } else {
                    j += getFileSize(listFiles[i]);
                }
            }
        }
        return j;
    }

    public static String formatSize(long j) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 10);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 10, new Object[]{Long.valueOf(j)});
        }
        // Integer division drops the remainder first, so 1536 bytes becomes 1 KB and prints
        // "1.00KB". Each step divides by 1024 and stops at the first unit below 1: 3145728 gives
        // 3072 KB, then 3.0, so "3.00MB". Rounding mode 4 is HALF_UP, to two decimals.
        double d = (double) (j / 1024);
        double d2 = d / 1024.0d;
        if (d2 < 1.0d) {
            return new BigDecimal(Double.toString(d)).setScale(2, 4).toPlainString() + "KB";
        }
        double d3 = d2 / 1024.0d;
        if (d3 < 1.0d) {
            return new BigDecimal(Double.toString(d2)).setScale(2, 4).toPlainString() + "MB";
        }
        double d4 = d3 / 1024.0d;
        if (d4 < 1.0d) {
            return new BigDecimal(Double.toString(d3)).setScale(2, 4).toPlainString() + "GB";
        }
        return new BigDecimal(d4).setScale(2, 4).toPlainString() + "TB";
    }

    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 11);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 11);
            // the patched initializer leaves the paths unset
            DATA_DIR_PATH = null;
            IMG_DIR_PATH = null;
            VIDEO_DIR_PATH = null;
        } else {
            // Each getter creates its folder on external storage as a side effect, so loading the
            // class touches the disk.
            DATA_DIR_PATH = getDataDir().toString() + "/";
            IMG_DIR_PATH = getImageDir().toString() + "/";
            VIDEO_DIR_PATH = getVideoDir().toString() + "/";
        }
    }

    public static File getImageDir() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 3);
        if (iPatchRedirector != null) {
            return (File) iPatchRedirector.redirect((short) 3);
        }
        // mkdir creates only one level, so the root folder is made before the subfolder; mkdir
        // results are not checked, and the returned File may name a folder that does not exist.
        File file = new File(Environment.getExternalStorageDirectory(), ROOT_DIR_NAME);
        if (!file.isDirectory()) {
            file.mkdir();
        }
        File file2 = new File(file, "img");
        if (!file2.isDirectory()) {
            file2.mkdir();
        }
        return file2;
    }

    public static File getVideoDir() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 4);
        if (iPatchRedirector != null) {
            return (File) iPatchRedirector.redirect((short) 4);
        }
        // Same two-step creation as getImageDir, with a "video" subfolder.
        File file = new File(Environment.getExternalStorageDirectory(), ROOT_DIR_NAME);
        if (!file.isDirectory()) {
            file.mkdir();
        }
        File file2 = new File(file, "video");
        if (!file2.isDirectory()) {
            file2.mkdir();
        }
        return file2;
    }

    public static File getDataDir() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 2);
        if (iPatchRedirector != null) {
            return (File) iPatchRedirector.redirect((short) 2);
        }
        // Same two-step creation as getImageDir, with a "data" subfolder.
        File file = new File(Environment.getExternalStorageDirectory(), ROOT_DIR_NAME);
        if (!file.isDirectory()) {
            file.mkdir();
        }
        File file2 = new File(file, "data");
        if (!file2.isDirectory()) {
            file2.mkdir();
        }
        return file2;
    }

    public CacheUtils() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15325, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }
}
