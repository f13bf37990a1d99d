package com.tencent.qqlive.log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

/**
 * Packs the log files of the current sink, plus the given extra files, into one zip held in
 * memory, and hands it to the callback on the calling thread.
 */
public class LogPackager {

    public interface LogPackageCallback {
        /**
         * zipCompressedPackage is null and ex set when packaging failed.
         */
        void onGetLogPackage(byte[] zipCompressedPackage, Throwable ex);
    }

    public static void getLogPackage(LogPackageCallback callback, boolean needAutoClose, long logSize,
            List<File> extraFileList) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] result = null;
        Throwable error = null;
        try {
            Logger.getInstance().packageLog(outputStream, needAutoClose, logSize, extraFileList);
            result = outputStream.toByteArray();
        } catch (Throwable t) {
            error = t;
        }
        if (callback != null) {
            callback.onGetLogPackage(result, error);
        }
    }
}
