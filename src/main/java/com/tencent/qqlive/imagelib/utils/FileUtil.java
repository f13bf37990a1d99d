/*
 * Static helpers for saving images and locating storage. getFileRootPath uses isSDCardExist to
 * choose between the app's external files directory and its internal cache directory.
 * saveBitmapFile writes a Bitmap as JPEG and can pass the written path to notifFileAdd so the
 * media scanner indexes it. The class holds no state, and the methods that need a Context get the
 * current application from AndroidUtils.
 */
package com.tencent.qqlive.imagelib.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import pelmelix.common.gourd.utils.Log;
import com.tencent.qqlive.utils.AndroidUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.facebook.common.util.UriUtil;

public class FileUtil {

    public static final String  TAG = "FileUtil";

    public FileUtil() {
    }

    public static String getFileExtension(String url) {
        int index = url.lastIndexOf("/");
        String fname = url.substring(index + 1);
        if (fname.contains(".")) {
            int index2 = fname.lastIndexOf(".");
            fname = fname.substring(index2);
        }
        return fname;
    }

    public static String getFileRootPath() {
        // Normal results end with a separator. If getting the app directory throws, the public
        // external or data directory path is returned instead.
        if (isSDCardExist()) {
            try {
                return AndroidUtils.getCurrentApplication().getExternalFilesDir("").getAbsolutePath() + File.separator;
            } catch (Exception e) {
                Log.e(TAG, "getFileRootPath: "+ e.getLocalizedMessage(), e);
                return Environment.getExternalStorageDirectory().getPath();
            }
        } else {
            try {
                return AndroidUtils.getCurrentApplication().getCacheDir().getAbsolutePath() + File.separator;
            } catch (Exception e) {
                Log.e(TAG, "getFileRootPath: "+ e.getLocalizedMessage(), e);
                return Environment.getDataDirectory().getPath();
            }
        }
    }

    public static boolean isSDCardExist() {
        boolean mounted;
        try {
            // An exception while reading the storage state counts as not mounted.
            mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return mounted;
    }

    /**
     * Accepts network, local file, content, asset, resource and data Uris as classified by
     * Fresco's UriUtil, and rejects anything else.
     */
    public static boolean isValidUri(Uri uri) {
        if(UriUtil.isNetworkUri(uri)){
            return true;
        }else if(UriUtil.isLocalFileUri(uri)){
            return true;
        }else if(UriUtil.isLocalContentUri(uri)){
            return true;
        }else if(UriUtil.isLocalAssetUri(uri)){
            return true;
        }else if(UriUtil.isLocalResourceUri(uri)){
            return true;
        }else if(UriUtil.isDataUri(uri)){
            return true;
        }
        return false;
    }

    public static void notifFileAdd(String path) {
        // Broadcasts a file Uri for the path so the media scanner indexes the new file.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(path)));
        AndroidUtils.getCurrentApplication().sendBroadcast(intent);
    }

    public static boolean saveBitmapFile(Bitmap bitmap, String path, int quality) {
        return saveBitmapFile(bitmap, path, quality, true);
    }

    public static boolean saveBitmapFile(Bitmap bitmap, String path, int quality, boolean notifyScan) {
        if(bitmap != null) {
            // Only values above 100 are clamped; lower values reach compress unchanged.
            if (quality > 100) {
                quality = 100;
            }

            File f = new File(path);
            BufferedOutputStream bos = null;

            try {
                bos = new BufferedOutputStream(new FileOutputStream(f));
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                if (notifyScan) {
                    notifFileAdd(path);
                }

                boolean saved = true;
                return saved;
            } catch (FileNotFoundException notFound) {
                Log.e(TAG, notFound);
            } catch (Exception e) {
                // Any later failure removes the partly written file; a failed delete is only
                // logged.
                if (!f.delete()) {
                    Log.i(TAG, "delete file " + f.getPath() + " failed");
                }

                Log.e(TAG, e);
            } finally {
                // The stream is closed on every path, and errors from close are ignored.
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } catch (IOException ignored) {
                    ;
                }

            }

            return false;
        } else {
            return false;
        }
    }
}
