/*
 * Measures and clears cached data on disk: the Fresco main disk cache and the log, tbslog and
 * videos folders under the app's external files directory, and clearing also empties the video
 * info cache of TVKSDKMgr. getCacheSize and clearCache each rebuild the three folder paths from
 * getExternalFilesDir and keep them in shared static fields. getDirSize sums a folder recursively.
 * Each method and the static block first ask PatchRedirectCenter for a redirector by class and
 * member index, and when one is registered they hand the call to it instead of running their own
 * code.
 */
package com.tencent.videolite.android.business.personalcenter.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import com.facebook.cache.disk.FileCache;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import app.common.AppHolder;
import app.ui.util.FileUtils2;
import app.threading.ThreadDispatcher;

public class ClearCacheUtils {

    public static final String TAG = "ClearCacheUtils";

    /**
     * These three paths stay null until getCacheSize or clearCache finds an existing external
     * files directory; each such call rewrites them.
     */
    public static String logDirPath = null;

    public static String tbsLogDirPath = null;


    public static String videosDirPath = null;


    public static String getLogDirPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8);
        }
        return logDirPath;
    }

    /**
     * Stores the path and returns it, so callers can assign the result straight back to the field,
     * as clearCache does.
     */
    public static String setLogDirPath(String logDirPath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, logDirPath);
        }
        ClearCacheUtils.logDirPath = logDirPath;
        return logDirPath;
    }


    public static String getTbsLogDirPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9);
        }
        return tbsLogDirPath;
    }

    public static String setTbsLogDirPath(String tbsLogDirPath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, tbsLogDirPath);
        }
        ClearCacheUtils.tbsLogDirPath = tbsLogDirPath;
        return tbsLogDirPath;
    }


    public static String getVideosDirPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10);
        }
        return videosDirPath;
    }

    public static String setVideosDirPath(String videosDirPath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 7);
        if (redirector != null) {
            return (String) redirector.redirect((short) 7, videosDirPath);
        }
        ClearCacheUtils.videosDirPath = videosDirPath;
        return videosDirPath;
    }


    /**
     * Set while a clear runs on the IO thread so that a second clearCache arriving meanwhile does
     * no work. The static block below sets it to false at first.
     */
    public static AtomicBoolean isClearing;

    // Hot-fix hook: when a patch is registered for a member, the patch runs instead of the body below
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        } else {
            isClearing = new AtomicBoolean(false);
        }
    }

    public static void clearCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            return;
        }
        // The deletion runs on the IO thread, so clearCache returns at once and gives no signal
        // when the disk work ends.
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(247, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(247, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // A run that finds the flag set returns at once; otherwise the flag stays true
                // until the last step below.
                if (isClearing.get()) return;
                isClearing.set(true);

                // The image disk cache is emptied only when the pipeline returns one.
                FileCache diskCacheConfig = ImagePipelineFactory.getInstance().getMainFileCache();
                if (diskCacheConfig != null) {
                    diskCacheConfig.clearAll();
                }
                // Paths are rebuilt only when the external files directory exists. Otherwise the
                // fields keep earlier values, possibly null, and isValidPath decides whether each
                // folder is deleted.
                File file = AppHolder.provide().getExternalFilesDir("");
                if (file != null && file.exists()) {
                    logDirPath = ClearCacheUtils.setLogDirPath(file.getAbsolutePath() + "/log");
                    tbsLogDirPath = ClearCacheUtils.setTbsLogDirPath(file.getAbsolutePath() + "/tbslog");
                    videosDirPath = ClearCacheUtils.setVideosDirPath(file.getAbsolutePath() + "/videos");
                }
                if (FileUtils2.isValidPath(ClearCacheUtils.getLogDirPath())) {
                    FileUtils2.deleteDir(ClearCacheUtils.getLogDirPath());
                }

                if (FileUtils2.isValidPath(ClearCacheUtils.getTbsLogDirPath())) {
                    FileUtils2.deleteDir(ClearCacheUtils.getTbsLogDirPath());
                }
                if (FileUtils2.isValidPath(ClearCacheUtils.getVideosDirPath())) {
                    FileUtils2.deleteDir(ClearCacheUtils.getVideosDirPath());
                }
                TVKSDKMgr.clearAllVideoInfoCache();
                // Cleared last, after the video info cache, so a new clear can start only once
                // this one has finished.
                isClearing.set(false);
            }
        });

    }

    /**
     * Adds up the three folders and the image disk cache and returns the total as a string in GB,
     * MB or KB, using the largest unit the total reaches.
     */
    public static String getCacheSize() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }

        File file = AppHolder.provide().getExternalFilesDir("");
        if (file != null && file.exists()) {
            logDirPath = file.getAbsolutePath() + "/log";
            tbsLogDirPath = file.getAbsolutePath() + "/tbslog";
            videosDirPath = file.getAbsolutePath() + "/videos";
        }

        long totalSize = 0;
        if (FileUtils2.isValidPath(logDirPath)) {
            totalSize = totalSize + getDirSize(new File(logDirPath));
        }

        if (FileUtils2.isValidPath(tbsLogDirPath)) {
            totalSize = totalSize + getDirSize(new File(tbsLogDirPath));
        }
        if (FileUtils2.isValidPath(videosDirPath)) {
            totalSize = totalSize + getDirSize(new File(videosDirPath));
        }
        totalSize = totalSize + ImagePipelineFactory.getInstance().getMainFileCache().getSize();
        // The thresholds step by 1024. Example: 3,145,728 bytes is below 1,073,741,824 but reaches
        // 1,048,576, so it divides to 3 and returns "3.0MB".
        if (totalSize >= 1024 * 1024 * 1024) {
            return (float) (totalSize / (1024 * 1024 * 1024)) + "GB";
        } else if (totalSize >= 1024 * 1024) {
            return (float) (totalSize / (1024 * 1024)) + "MB";
        } else {
            return (float) (totalSize / 1024) + "KB";
        }

    }

    /**
     * Sums file lengths under a folder, recursing into subfolders. If listFiles returns null, as
     * for a path that is not a readable folder, the loop throws, the catch prints the trace, and
     * that call returns only what it had summed so far, which is 0.
     */
    public static long getDirSize(File file) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 4);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 4, file);
        }
        long size = 0;
        try {
            File[] files = file.listFiles();
            for (File file1 : files) {
                //判断是否是一个文件夹，如果是遍历，否则获取文件的大小累加
                if (file1.isDirectory()) {
                    //将每次遍历的文件大小进行累加起来
                    size = size + getDirSize(file1);
                } else {
                    //这里是一个文件 直接获取大小
                    size = size + file1.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Does nothing beyond the redirector hook, since every other member is static.
     */
    public ClearCacheUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(248, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
