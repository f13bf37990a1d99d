/*
 * File helpers for closing streams, copying an asset to a path, creating a file together with its
 * parent directory, and checking external storage state. Most IO failures are logged or turned
 * into false rather than thrown. ensureFileExists relies on ensureParentDirs to prepare the
 * directory before it creates the file.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.content.Context;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils2
{
    /**
     * Null is ignored, and an IOException from close is logged, not thrown.
     */
    public static void closeQuietly(Closeable paramCloseable)
    {
        if (paramCloseable != null) {
            try
            {
                paramCloseable.close();
                return;
            }
            catch (IOException localIOException)
            {
                LogUtil.printException("TVKIOUtil", localIOException);
            }
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. A failure while opening, reading or
     * writing is logged, and any partly written file stays in place. A failure while closing is
     * rethrown as RuntimeException, and the output stream is closed before the input.
     */
    public static void copyAssetToFile(Context paramContext, String paramString1, String paramString2)
    {
        InputStream localInputStream = null;
        FileOutputStream localFileOutputStream = null;
        try
        {
            localInputStream = paramContext.getAssets().open(paramString1);
            localFileOutputStream = new FileOutputStream(paramString2);
            byte[] arrayOfByte = new byte[4096];
            int i;
            while ((i = localInputStream.read(arrayOfByte)) != -1) {
                localFileOutputStream.write(arrayOfByte, 0, i);
            }
        }
        catch (IOException localIOException)
        {
            LogUtil.printException("TVKIOUtil", localIOException);
        }
        finally
        {
            if (localFileOutputStream != null) {
                try
                {
                    localFileOutputStream.close();
                }
                catch (IOException localIOException1)
                {
                    throw new RuntimeException(localIOException1);
                }
            }
            if (localInputStream != null) {
                try
                {
                    localInputStream.close();
                }
                catch (IOException localIOException2)
                {
                    throw new RuntimeException(localIOException2);
                }
            }
        }
    }

    /**
     * Returns true at once if the path exists, even as a directory; otherwise it prepares the
     * parent and creates an empty file. Returns false for null, when the parent cannot be
     * prepared, or when createNewFile fails or throws IOException.
     */
    public static boolean ensureFileExists(File paramFile)
    {
        boolean bool = false;
        if (paramFile == null) {
            return false;
        }
        if (!paramFile.exists())
        {
            if (!ensureParentDirs(paramFile)) {
                return false;
            }
        }
        else {
            return true;
        }
        try
        {
            bool = paramFile.createNewFile();
            return bool;
        }
        catch (IOException localIOException) {}
        return false;
    }

    /**
     * True when the parent ends up as a directory; a missing parent is created with mkdirs, and a
     * path with no parent, such as a bare relative name, gives false.
     */
    public static boolean ensureParentDirs(File paramFile)
    {
        if (paramFile == null) {
            return false;
        }
        File localFile = paramFile.getParentFile();
        if ((localFile != null) && (!localFile.exists())) {
            return localFile.mkdirs();
        }
        // a writable plain file in place of the parent directory is replaced by a directory
        if ((localFile != null) && (localFile.exists()) && (!localFile.isDirectory()) && (localFile.canWrite()) && (localFile.delete())) {
            return localFile.mkdirs();
        }
        return (localFile != null) && (localFile.isDirectory());
    }

    public static boolean isExternalStorageMounted()
    {
        try
        {
            // "mounted" is the value of Environment.MEDIA_MOUNTED; any exception from the query
            // counts as not mounted.
            boolean bool = "mounted".equals(Environment.getExternalStorageState());
            return bool;
        }
        catch (Exception localException) {}
        return false;
    }
}
