/*
 * Static file helpers for sharing: they pick a storage root, create directories under it, save
 * bitmaps as JPEG, copy files, and download a URL to disk either directly or through
 * DownloadRunnable. The root is the app's external files directory when external storage reports
 * mounted, and internal storage otherwise. The mount state is cached in the static pair isInited
 * and isSdcardExist, filled lazily by isSDCardExist, so the root helpers keep the first answer
 * until checkSDCardState runs again. Directory paths chain as getCacheDir, getCommonPath,
 * getCommonRootDir and getPath. Each method first offers the call to a PatchRedirectCenter
 * redirector and returns its result when one exists.
 */
package com.tencent.qqlive.share.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.share.ShareConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.zip.GZIPInputStream;

public class ShareFileUtil {
    public static final String APP_SDCARD_AMOUNT_ROOT_PATH = "/tencent/qqlive";
    public static final String APP_SDCARD_UNAMOUNT_ROOT_PATH = "";
    public static final String CACHE_DIR_PATH = "/cache";
    public static final String TAG = "ShareFileUtil";
    /**
     * Set only after a state query completes; while false, isSDCardExist queries before answering.
     */
    public static boolean isInited;
    public static boolean isSdcardExist;

    /**
     * DownloadRunnable delivers these on its handler's thread; errorCode -1 means downloadFile
     * returned null, -2 that it threw.
     */
    public interface OnDownloadListener {
        void onFailed(int errorCode, String errorMsg);

        void onSuccess(File file);
    }

    public ShareFileUtil() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void checkSDCardState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8);
            return;
        }
        try {
            // Cleared first so that if the query throws, isInited stays false and the next
            // isSDCardExist call retries rather than trusting the old isSdcardExist.
            isInited = false;
            // Matches the MEDIA_MOUNTED state only, so a read-only mount and every other state
            // count as no external storage.
            isSdcardExist = "mounted".equals(Environment.getExternalStorageState());
            isInited = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCommonRootDir() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6);
        }
        String lanchPath;
        if (isSDCardExist()) {
            try {
                // getExternalFilesDir returns null when external storage is unusable, which throws
                // here and falls back to the fixed path below.
                lanchPath = "" + ShareConfig.getAppContext().getExternalFilesDir("").getAbsolutePath();
            } catch (Throwable th) {
                th.printStackTrace();
                lanchPath = "/storage/sdcard0/" + APP_SDCARD_AMOUNT_ROOT_PATH;
            }
        } else {
            lanchPath = "" + ShareConfig.getAppContext().getFilesDir().getAbsolutePath();
        }
        File f = new File(lanchPath);
        // Created on demand so callers can write under the returned path directly.
        if (!f.exists()) {
            f.mkdirs();
        }
        return f.getAbsolutePath();
    }

    public static String getFileRootPath() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3);
        }
        String ret;
        if (isSDCardExist()) {
            try {
                // The app-directory branches end with a separator, but neither Environment
                // fallback does, so callers appending a name see both forms.
                ret = ShareConfig.getAppContext().getExternalFilesDir("").getAbsolutePath() + File.separator;
            } catch (Exception e) {
                e.printStackTrace();
                ret = Environment.getExternalStorageDirectory().getPath();
            }
        } else {
            // Without external storage this uses the cache directory, not the files directory
            // getCommonRootDir uses, so the two roots differ in that case.
            try {
                ret = ShareConfig.getAppContext().getCacheDir().getAbsolutePath() + File.separator;
            } catch (Exception e2) {
                e2.printStackTrace();
                ret = Environment.getDataDirectory().getPath();
            }
        }
        return ret;
    }

    public static String getCommonPath(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, path);
        }
        String dir = getCommonRootDir();
        // path is appended as is, so it must start with a separator: root /x plus CACHE_DIR_PATH
        // gives /x/cache; a null or empty path yields the root itself.
        if (!TextUtils.isEmpty(path)) {
            dir = dir + path;
        }
        // false means these directories get no .nomedia marker.
        return getPath(dir, false);
    }

    public static String getCacheDir() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2);
        }
        return getCommonPath(CACHE_DIR_PATH);
    }

    public static String getPath(String path, boolean bIsAvoidMeida) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, path, bIsAvoidMeida);
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
            // The marker is written only when this call created the directory; a directory that
            // already existed is left unmarked.
            if (bIsAvoidMeida) {
                File avoidFile = new File(path + File.separator + ".nomedia");
                try {
                    avoidFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    public static boolean isSDCardExist() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7);
        }
        // One-time lazy check; later mount changes go unseen until checkSDCardState is called
        // again.
        if (!isInited) {
            checkSDCardState();
        }
        return isSdcardExist;
    }

    public static void notifFileAdd(String filePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, filePath);
            return;
        }
        // Asks the media scanner to index the file so it appears in galleries, sent through the
        // ShareConfig application context.
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        ShareConfig.getAppContext().sendBroadcast(scanIntent);
    }

    public static boolean saveBitmapFile(Bitmap bitmap, String file, int quality) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 14);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 14, bitmap, file, quality);
        }
        // Delegates with autoNotify true, so images saved this way are always announced to the
        // media scanner.
        return saveBitmapFile(bitmap, file, quality, true);
    }

    public static boolean saveBitmapFile(Bitmap bitmap, String file, int quality, boolean autoNotify) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15,
                    new Object[]{bitmap, file, Integer.valueOf(quality), Boolean.valueOf(autoNotify)});
        }
        if (bitmap == null) {
            return false;
        }
        // Only the upper bound is clamped: 150 becomes 100, while a value below 0 passes through
        // to Bitmap.compress unchanged.
        if (quality > 100) {
            quality = 100;
        }
        boolean ret = true;
        File fileImg = new File(file);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(fileImg));
            // Output is JPEG whatever extension file has, and the media scan runs right after
            // compress while the stream is still open.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            if (autoNotify) {
                notifFileAdd(file);
            }
        } catch (FileNotFoundException e) {
            // The destination could not be opened, so nothing was written and there is no file to
            // delete.
            ret = false;
        } catch (Exception e2) {
            // Any other failure removes the partly written image so no broken file stays on disk.
            if (fileImg.exists()) {
                fileImg.delete();
            }
            ret = false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
        return ret;
    }

    public static boolean copy(String src, String dest) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 13);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 13, src, dest);
        }
        // Null or empty paths return false without touching the file system.
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
            return false;
        }
        File srcFile = new File(src);
        File destFile = new File(dest);
        return copy(srcFile, destFile);
    }

    public static boolean copy(File srcFile, File destFile) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, srcFile, destFile);
        }
        // Returning before destFile is opened means a missing source leaves an existing
        // destination untouched.
        if (!srcFile.exists()) {
            return false;
        }
        boolean ret = true;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            // Opening destFile truncates any existing file there; a later read or write failure
            // leaves it partial and the method returns false.
            out = new BufferedOutputStream(new FileOutputStream(destFile));
            // Copies in 4096-byte chunks until read returns -1; the last chunk can be shorter than
            // the buffer, hence write(buffer, 0, len).
            byte[] buffer = new byte[4096];
            while (true) {
                int len = in.read(buffer);
                if (len == -1) {
                    break;
                }
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (FileNotFoundException e3) {
            e3.printStackTrace();
            ret = false;
        } catch (IOException e4) {
            e4.printStackTrace();
            ret = false;
        } finally {
            // Each stream is closed in its own try so a failure closing one still closes the
            // other.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return ret;
    }

    public static File downloadFile(String fileUrl, String filePath) throws Exception {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 10);
        if (redirector != null) {
            return (File) redirector.redirect((short) 10, fileUrl, filePath);
        }
        File file = null;
        // An empty or null fileUrl skips the download and returns null.
        if (!TextUtils.isEmpty(fileUrl)) {
            String finalPath = filePath;
            // With no target path the file goes into getCacheDir, named by the current time in
            // milliseconds followed by the URL's hashCode; time 1000 and hash -42 give
            // <cache>/1000-42.
            if (TextUtils.isEmpty(filePath)) {
                String path = getCacheDir();
                String fileName = "" + fileUrl.hashCode();
                finalPath = path + "/" + new Date().getTime() + fileName;
            }
            HttpURLConnection conn = null;
            BufferedInputStream in = null;
            BufferedOutputStream out = null;
            try {
                URL url = new URL(fileUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Accept-Encoding", "gzip");
                // 8000 ms limits connecting only; reading keeps the connection's default timeout.
                conn.setConnectTimeout(8000);
                // Gzip was requested, but the body is unwrapped only when the response's
                // Content-Encoding is exactly gzip; reading this header is what opens the
                // connection.
                if ("gzip".equals(conn.getContentEncoding())) {
                    in = new BufferedInputStream(new GZIPInputStream(conn.getInputStream()));
                } else {
                    in = new BufferedInputStream(conn.getInputStream());
                }
                File file2 = new File(finalPath);
                out = new BufferedOutputStream(new FileOutputStream(file2));
                // Streams the body to disk in 8192-byte chunks until end of stream.
                byte[] buffer = new byte[8192];
                while (true) {
                    int readLen = in.read(buffer);
                    if (readLen == -1) {
                        break;
                    }
                    out.write(buffer, 0, readLen);
                }
                out.flush();
                // file is set only after the whole body was written and flushed, so any exception
                // above leaves the null result.
                file = file2;
            } catch (Exception e3) {
                // any failure is reported to the caller as a null result
            } finally {
                // Cleanup runs on success and failure alike; the streams are closed before the
                // connection is released.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return file;
    }

    public static void asyncDownloadFile(String url, String filePath, OnDownloadListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, url, filePath, listener);
            return;
        }
        // The handler is bound to the main looper, so listener callbacks run on the UI thread,
        // while the blocking download is handed to ShareThreadMgr.execIO.
        Runnable downloadRunnable = new DownloadRunnable(url, filePath, new Handler(Looper.getMainLooper()), listener);
        ShareThreadMgr.execIO(downloadRunnable);
    }

    public static boolean fileExists(String file) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, file);
        }
        // Null returns false here instead of reaching the File constructor, which rejects null.
        if (file == null) {
            return false;
        }
        File f = new File(file);
        return f.exists();
    }

    public static String getFileExtension(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11049, (short) 16);
        if (redirector != null) {
            return (String) redirector.redirect((short) 16, url);
        }
        // Takes the text after the last slash, then from its last dot: .../b/img.jpg gives .jpg,
        // but .../b/img has no dot and returns img whole. url must not be null.
        String filename = url.substring(url.lastIndexOf("/") + 1);
        return filename.contains(".") ? filename.substring(filename.lastIndexOf(".")) : filename;
    }
}
