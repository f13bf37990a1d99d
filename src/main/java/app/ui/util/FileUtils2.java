/*
 * Many public methods are thin aliases of one implementation (exists, deleteFile, writeBytes,
 * getDirPath, isExternalStorageMounted), so changing the core method changes every alias. The
 * directory getters go through getContext, which reads AppContextHolder, so the application
 * context must be set before they are called. Writes call prepareFile to make parent directories
 * first. IOExceptions from reading and writing are logged and returned as false or an empty
 * string, while toByteArray and unzip declare their exceptions instead.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.videolite.android.component.log.LogTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.config.flags.AppContextHolder;

/**
 * File and directory helpers: existence checks, deletion, copying, reading/writing whole files and
 * the app's working directories (under the app's external files dir, or its internal files dir
 * when no external storage is mounted).
 */
public class FileUtils2 {

    public static final String TAG = "FileUtils2";
    /**
     * Chunk size of the stream copy loops in toByteArray and writeStream.
     */
    public static final int BUFFER_SIZE = 8192;

    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }

    // ---- storage state ----

    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts; a read-only mount (MEDIA_MOUNTED_READ_ONLY) reads as not
        // mounted.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * isSdcardAvailable and hasSdcard are the same alias; none of the three checks writability.
     */
    public static boolean isExternalStorageAvailable() {
        return isExternalStorageMounted();
    }

    public static boolean isSdcardAvailable() {
        return isExternalStorageMounted();
    }

    public static boolean hasSdcard() {
        return isExternalStorageMounted();
    }

    public static boolean canUseExternalStorage() {
        // Unlike the aliases above, this also requires the shared storage root itself to be
        // writable, which can be false while mounted.
        return isExternalStorageMounted() && Environment.getExternalStorageDirectory().canWrite();
    }

    // ---- directories ----

    /** The app's working root: its external files dir when mounted, else its internal files dir. */
    public static String getRootDir() {
        // getContext must return a context here, as it is dereferenced without a check.
        Context context = getContext();
        File dir = null;
        if (isExternalStorageMounted()) {
            dir = context.getExternalFilesDir(null);
        }
        // getExternalFilesDir can return null even when mounted, so the internal files dir is the
        // fallback in both cases.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getRootPath() {
        return getRootDir();
    }

    /** A directory under the root, made when missing; name may start with "/". */
    public static String getDirPath(String name) {
        // With root R, both "video" and "/video" give R/video; a null name throws on startsWith.
        String path = getRootDir() + (name.startsWith("/") ? name : "/" + name);
        // The path is returned even if mkdirs fails, so callers can't count on the directory
        // existing.
        mkdirs(path);
        return path;
    }

    /**
     * getStoragePath and getCachePath both resolve under the root dir, not under the cache
     * directory.
     */
    public static String getStoragePath(String name) {
        return getDirPath(name);
    }

    public static String getCachePath(String name) {
        return getDirPath(name);
    }

    /** The app's cache dir (external when mounted, else internal). */
    public static String getCacheDirectory() {
        Context context = getContext();
        File dir = null;
        if (isExternalStorageMounted()) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static String getImageCacheDir() {
        // Unlike getDirPath, the image and icon dirs sit under the cache directory, which the
        // system may clear.
        String path = getCacheDirectory() + "/image";
        mkdirs(path);
        return path;
    }

    public static String getIconCacheDir() {
        String path = getCacheDirectory() + "/icon";
        mkdirs(path);
        return path;
    }

    public static String getDownloadDir() {
        return getDirPath("/download");
    }

    public static String getExportDir() {
        return getDirPath("/export");
    }

    public static String getRecordTempDir() {
        return getDirPath("/record_temp");
    }

    /** Public pictures folder, where saved images show in the gallery. */
    public static String getImageSaveDir() {
        // Not under the app's root and not created here, so the folder may be absent.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /** Root of the shared external storage. */
    public static String getStorageRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getStorageDir() {
        return getStorageRoot();
    }

    public static String getLogDirectory() {
        return LogTools.getLogDir(getContext());
    }

    // ---- checks ----

    public static boolean exists(String path) {
        // A null or empty path is false before any File is built; files and directories both count
        // as existing.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    public static boolean isFileExists(String path) {
        return exists(path);
    }

    /**
     * fileExists, isFileExists, isFileExist and isValidPath all forward to exists, so a directory
     * counts as valid.
     */
    public static boolean isFileExist(String path) {
        return exists(path);
    }

    public static boolean isValidPath(String path) {
        return exists(path);
    }

    /** A regular, non-empty file. */
    public static boolean isValidFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A directory, a missing file and a zero-byte file all give false.
        return file.isFile() && file.length() > 0;
    }

    public static long getFileLength(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        // 0 covers an empty path, a missing file and a directory alike, so callers can't tell
        // these from an empty file.
        return file.isFile() ? file.length() : 0;
    }

    // ---- deletion ----

    /** Deletes a file, or a directory with all it holds. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // The result is only that of the top-level delete, so a directory whose children could not
        // all be removed stays and gives false.
        return deleteRecursive(new File(path));
    }

    /**
     * delete, removeFile, deleteDir and deleteDirectory drop the boolean result.
     */
    public static void delete(String path) {
        deleteFile(path);
    }

    public static void removeFile(String path) {
        deleteFile(path);
    }

    public static void deleteDir(String path) {
        deleteFile(path);
    }

    public static void deleteDirectory(String path) {
        deleteFile(path);
    }

    /** Deletes what the directory holds and keeps the directory. */
    public static void clearDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // listFiles is null when the path is missing or not a directory, which makes the call a
        // no-op.
        File[] children = new File(path).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Failures of single children are ignored, and the void return leaves partial clearing
            // unreported.
            deleteRecursive(child);
        }
    }

    private static boolean deleteRecursive(File file) {
        // A missing file returns false before delete is tried.
        if (!file.exists()) {
            return false;
        }
        // Children go first because File.delete only removes an empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Child results are ignored; the final delete fails on its own if anything
                    // stayed.
                    deleteRecursive(child);
                }
            }
        }
        return file.delete();
    }

    // ---- listing ----

    /** Adds to out every file under dir (any depth) whose name ends with suffix. */
    public static void collectFiles(String dir, String suffix, List<File> out) {
        if (TextUtils.isEmpty(dir) || out == null) {
            return;
        }
        // A null suffix matches every file; directories themselves are never added.
        collect(new File(dir), suffix, out);
    }

    public static void listFiles(String dir, String suffix, List<File> out) {
        collectFiles(dir, suffix, out);
    }

    private static void collect(File dir, String suffix, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Results are appended in listFiles order, which File does not define; use
                // sortFiles for a fixed order.
                collect(child, suffix, out);
            } else if (suffix == null || child.getName().endsWith(suffix)) {
                out.add(child);
            }
        }
    }

    /** Sorts by file name, ascending or descending. */
    public static void sortFiles(List<File> files, final boolean ascending) {
        if (files == null) {
            return;
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Only names are compared, so equal names from different directories keep their
                // input order, since Collections.sort is stable.
                int result = a.getName().compareTo(b.getName());
                // Negating flips the order: "a" against "b" is negative ascending and positive
                // descending.
                return ascending ? result : -result;
            }
        });
    }

    /** The files directly in the log directory. */
    public static List<File> listLogFiles(String dir) {
        List<File> result = new ArrayList<>();
        if (TextUtils.isEmpty(dir)) {
            return result;
        }
        File[] children = new File(dir).listFiles();
        if (children == null) {
            return result;
        }
        for (File child : children) {
            // Only regular files directly in dir are taken; subdirectories are skipped, not
            // descended.
            if (child.isFile()) {
                result.add(child);
            }
        }
        return result;
    }

    // ---- copy / move ----

    public static boolean copyFile(String src, String dst) {
        // The source must be a regular file; a directory or a missing file gives false before
        // anything is opened.
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst) || !new File(src).isFile()) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            // writeStream closes the output itself, so the finally here closes only the input.
            return writeStream(in, dst);
        } catch (IOException e) {
            LogTools.logInfo2(TAG, "copyFile " + src + " -> " + dst + " failed: " + e);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public static boolean renameFile(String src, String dst) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dst)) {
            return false;
        }
        File from = new File(src);
        if (!from.exists()) {
            return false;
        }
        File to = new File(dst);
        // An existing target, file or whole directory, is deleted first so renameTo can take its
        // place; if renameTo then fails, the old target is already gone.
        if (to.exists()) {
            deleteRecursive(to);
        }
        File parent = to.getParentFile();
        // renameTo fails into a missing parent, so the parents are made first.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // renameTo can't move across filesystems, so it may return false where copyFile would
        // work.
        return from.renameTo(to);
    }

    /** Makes the file's parent directories; true when the parent stands afterwards. */
    public static boolean prepareFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // getAbsoluteFile makes a bare name like "a.txt" get the working directory as its parent
        // instead of null.
        File parent = new File(path).getAbsoluteFile().getParentFile();
        // exists is checked first because mkdirs returns false for a directory that already
        // exists.
        return parent != null && (parent.exists() || parent.mkdirs());
    }

    public static void unzip(String zipPath, String destDir) throws Exception {
        // Exceptions from ZipUtils pass straight to the caller.
        ZipUtils.unzip(zipPath, destDir);
    }

    // ---- read / write ----

    public static String readFileText(String path) {
        // A missing file, an empty path and a directory all give "", the same as an empty file or
        // a read error.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return "";
        }
        try {
            // Decoded as UTF-8; malformed sequences become replacement characters rather than
            // errors.
            return new String(toByteArray(new File(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogTools.logInfo2(TAG, "readFileText " + path + " failed: " + e);
            return "";
        }
    }

    public static byte[] toByteArray(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The file length only presizes the buffer, at least 32 bytes; the loop reads until
            // end of stream, so the result holds whatever the stream delivers.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(file.length(), 32));
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public static boolean writeBytes(byte[] data, String path) {
        // Null data, an empty path or parent directories that can't be made all give false before
        // the file is touched.
        if (data == null || TextUtils.isEmpty(path) || !prepareFile(path)) {
            return false;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so the old content is lost even if the
            // write then fails.
            out = new FileOutputStream(path);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            LogTools.logInfo2(TAG, "write " + path + " failed: " + e);
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * writeBytesToFile and writeFile(byte[], String) are aliases that take the data first.
     */
    public static boolean writeBytesToFile(byte[] data, String path) {
        return writeBytes(data, path);
    }

    public static boolean writeFile(byte[] data, String path) {
        return writeBytes(data, path);
    }

    /**
     * Here the path comes first; null content writes an empty file.
     */
    public static boolean writeFile(String path, String content) {
        return writeBytes(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8), path);
    }

    private static boolean writeStream(InputStream in, String path) throws IOException {
        // When the parent can't be made, this returns false without reading in, and copyFile
        // passes that false on.
        if (!prepareFile(path)) {
            return false;
        }
        // Opened outside the try, so a failure to open throws IOException to copyFile, which logs
        // it.
        OutputStream out = new FileOutputStream(path);
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses into memory; lossless formats such as PNG ignore quality. The boolean result
        // of compress isn't checked, so the bytes written so far, possibly none, are returned.
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }

    // ---- sharing ----

    /** A content uri for the file through the app's FileProvider (authority: package + ".fileprovider"). */
    public static Uri getUriForFile(Context context, File file) {
        // The authority must match a provider declared in the manifest, and FileProvider throws
        // IllegalArgumentException for a file outside its configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriForFile(context, file);
    }

    private static void mkdirs(String path) {
        File dir = new File(path);
        // Checking exists first skips a pointless mkdirs, and any failure to create is not
        // reported to callers.
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
