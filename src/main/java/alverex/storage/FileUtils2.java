/*
 * Wraps file and external-storage access for the storage backends. It reads a whole file as UTF-8
 * text, writes a string into a file (creating its folder), checks whether external storage is
 * mounted, and resolves the shared root and app-private external directories. Failures are not
 * thrown. Most paths log the error, wrap it in an IllegalParamException with code 817, post an
 * ErrorReport on TaskRunner, and then return "" or false. Callers must therefore treat "" and
 * false as failure, and cannot tell a missing file from an unreadable one.
 */
package alverex.storage;

import android.content.Context;
import android.os.Environment;

import com.tencent.omgid.exception.IllegalParamException;
import com.tencent.omgid.network.ErrorReport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.alverex.AlveRexManager;
import alverex.sdk.core.util.CommonUtils;
import alverex.sdk.core.util.Log2;
import telemetry.env.OmgIdCache;
import telemetry.task.TaskRunner;

public class FileUtils2 {


    /**
     * 读的方法
     */
    public static String readFileContent(String path) {
        // A missing file returns "" without any report, the same value as an empty file or a
        // failed read.
        File file = new File(path);
        if (file.exists()) {
            FileInputStream fis = null;
            BufferedInputStream bis = null;
            byte[] b;
            try {
                fis = new FileInputStream(file);
                bis = new BufferedInputStream(fis);
                // The whole file is read in one call into a buffer sized by available(), then
                // decoded as UTF-8.
                int length = bis.available();
                b = new byte[length];
                bis.read(b);
                return new String(b, "UTF-8");
            } catch (IOException e) {
                String info = "read " + path + " " + e.toString();
                Log2.warn(info, e);
                IllegalParamException ex = new IllegalParamException(817, info);
                ex.setSourceThrowable(e);
                TaskRunner.post(new ErrorReport(AlveRexManager.getAppContext(), ex, OmgIdCache.instance));
            } finally {
                // Both streams are closed even when the read fails.
                CommonUtils.closeQuietly(fis);
                CommonUtils.closeQuietly(bis);
            }
        }
        return "";
    }

    /**
     * 写的方法
     *
     */
    public static boolean writeFileContent(String dirName, String fileName, String content) {
        // Missing parent directories are created first; if that fails, the method returns false
        // without a report.
        File dir = new File(dirName);

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return false;
            }
        }
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            File file1 = new File(dirName, fileName);
            if (!file1.exists()) {
                file1.createNewFile();
            }
            // FileOutputStream truncates an existing file, so the new content replaces the old.
            fos = new FileOutputStream(file1);

            bos = new BufferedOutputStream(fos);
            // getBytes uses the platform default charset, which is UTF-8 on Android, so
            // readFileContent decodes the text back unchanged.
            byte[] data = content.getBytes();
            bos.write(data);
            bos.flush();
            // true means the bytes were flushed. Any exception, including a null content at
            // getBytes, ends in the catch and returns false.
            return true;
        } catch (Exception e) {
            String info = "write " + dirName + " name " + fileName + " " + e.toString();
            Log2.warn(info, e);
            IllegalParamException ex = new IllegalParamException(817, info);
            ex.setSourceThrowable(e);
            TaskRunner.post(new ErrorReport(AlveRexManager.getAppContext(), ex, OmgIdCache.instance));
        } finally {
            CommonUtils.closeQuietly(fos);
            CommonUtils.closeQuietly(bos);
        }
        return false;
    }

    /**
     * SDCard 是否已挂载
     */
    public static boolean isExternalStorageAvailable() {
        try {
            // Only the MEDIA_MOUNTED state counts, so a read-only mount returns false.
            return  Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            String info = "isExtStorageAvailable " + e.toString();
            Log2.warn(info, e);
            IllegalParamException ex = new IllegalParamException(817, info);
            ex.setSourceThrowable(e);
            TaskRunner.post(new ErrorReport(AlveRexManager.getAppContext(), ex, OmgIdCache.instance));
            return false;
        }
    }

    /**
     * 获取SDCard根目录, 例如 'mnt/sdcard/'
     */
    public static String getSdcardRootPath(Context context) {
        // Returns the external storage root with a trailing separator, or "" if resolving it
        // throws. Callers append relative names directly to this string.
        String path = "";
        try {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        } catch (Throwable e) {
            String info = "getSdcardFileRootPath " + e.toString();
            Log2.warn(info, e);
            IllegalParamException ex = new IllegalParamException(817, info);
            ex.setSourceThrowable(e);
            TaskRunner.post(new ErrorReport(AlveRexManager.getAppContext(), ex, OmgIdCache.instance));
        }
        return path;
    }

    /**
     * 获取SDCard Private目录, 例如 'mnt/sdcard/Android/data/your packagename /files/'
     */
    public static String getSdcardPrivatePath(Context context) {
        String path = "";
        try {
            // getExternalFilesDir can return null when external storage is not ready; the path is
            // then built by hand under Android/data/<package>/files/. An exception is only logged
            // and leaves "". Any non-empty result ends with a separator.
            File extFile = context.getExternalFilesDir("");
            if (extFile == null) {
                path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + context.getPackageName() + "/files/";
            } else {
                path = extFile.getAbsolutePath() + File.separator;
            }
        }  catch (Exception e) {
            Log2.error("getSdcardPrivatePath", e);
        }
        return path;
    }

}
