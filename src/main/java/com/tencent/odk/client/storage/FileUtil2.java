/*
 * Static helpers for the file-backed store. They check whether external storage is mounted, find
 * the app's external files directory, and read a whole file as UTF-8 text. The helpers return ""
 * or false instead of throwing on a missing file or a failure.
 */
package com.tencent.odk.client.storage;

import android.content.Context;
import android.os.Environment;

import com.tencent.odk.client.utils.OdkLogger;
import com.tencent.odk.client.utils.SystemUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.apache.http.util.EncodingUtils;

public class FileUtil2 {
    public static String readFile(String str) {
        File file = new File(str);
        if (!file.exists()) {
            return "";
        }
        FileInputStream fileInputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            bufferedInputStream = new BufferedInputStream(fileInputStream);
            byte[] bArr = new byte[bufferedInputStream.available()];
            bufferedInputStream.read(bArr);
            return EncodingUtils.getString(bArr, "UTF-8");
        } catch (Throwable th) {
            // Any failure while opening, reading or decoding is logged and turned into "", the
            // same result as a missing file.
            OdkLogger.logWarnWithThrowable("read", th);
            return "";
        } finally {
            SystemUtils.closeQuietly(fileInputStream);
            SystemUtils.closeQuietly(bufferedInputStream);
        }
    }

    public static boolean isExternalStorageAvailable() {
        try {
            // getExternalStorageState returns "mounted" only when external storage is present and
            // usable. Any other state, or an exception, counts as unavailable.
            return "mounted".equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            OdkLogger.logErrorWithThrowable("isExtStorageAvailable", e);
            return false;
        }
    }

    /**
     * Returns the directory with a trailing separator, so callers can append a relative name
     * directly; for example the file store appends ".alverex/dirs/<key>". Returns "" when storage
     * is unmounted.
     */
    public static String getFileRootPath(Context context) {
        String str = "";
        if (!isExternalStorageAvailable()) {
            return str;
        }
        try {
            return context.getExternalFilesDir(str).getAbsolutePath() + File.separator;
        } catch (NullPointerException e) {
            OdkLogger.logErrorWithThrowable("getFileRootPath", e);
            return str;
        }
    }
}
