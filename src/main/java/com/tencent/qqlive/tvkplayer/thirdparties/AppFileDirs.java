/*
 * Builds File paths for a named sub-directory and file, under either the app's external files
 * directory or its internal cache directory. The helpers only construct File objects, so nothing
 * is created on disk. Each returns null when its base directory is unavailable.
 */
package com.tencent.qqlive.tvkplayer.thirdparties;

import android.content.Context;

import com.tencent.qqlive.tvkplayer.tools.utils.FileUtils2;

import java.io.File;

public class AppFileDirs {

    public static File getExternalFilesDir(Context context) {
        // Android returns the app's own external files root here, or null when external storage is
        // not available.
        return context.getExternalFilesDir(null);
    }

    public static File getCacheDirectory(Context context) {
        try {
            // Any Throwable from getCacheDir becomes null, so callers handle this case like a
            // missing external directory.
            return context.getCacheDir();
        } catch (Throwable ignore) {
            return null;
        }
    }

    public static File getFile(Context context, String dirName, String fileName) {
        // Example: when storage is mounted, getFile(ctx, "logs", "a.txt") gives
        // <externalFilesDir>/logs/a.txt, and otherwise <cacheDir>/logs/a.txt. If storage is
        // mounted but the external directory is null, the result is null and there is no fallback
        // to the cache.
        if (FileUtils2.isExternalStorageMounted()) {
            return getExternalFile(context, dirName, fileName);
        } else {
            return getCacheFile(context, dirName, fileName);
        }
    }

    public static File getExternalSubDirFile(Context context, String dirName) {
        File prefix = getExternalFilesDir(context);
        if (prefix == null) {
            return null;
        }
        // The path is joined as a string, so a dirName containing separators yields a nested path.
        return new File(prefix.getAbsolutePath() + File.separator + dirName);
    }

    public static File getCacheSubDirFile(Context context, String dirName) {
        File prefix = getCacheDirectory(context);
        if (prefix == null) {
            return null;
        }
        return new File(prefix.getAbsolutePath() + File.separator + dirName);
    }

    public static File getExternalFile(Context context, String dirName, String fileName) {
        File gameDir = getExternalSubDirFile(context, dirName);
        if (gameDir == null) {
            return null;
        }
        return new File(gameDir, fileName);
    }

    public static File getCacheFile(Context context, String dirName, String fileName) {

        File gameDir = getCacheSubDirFile(context, dirName);
        if (gameDir == null) {
            return null;
        }
        return new File(gameDir, fileName);

    }
}
